/*
 * Normalises the unit type to upper case. A blank value falls back to the type in
 * RouterContextClient and then to the trade constant. The trade checks treat a blank type as
 * trade, which matches that fallback.
 */
package com.ali.unit.rule.util.unit;

import com.ali.unit.rule.client.RouterContextClient;
import com.ali.unit.rule.constant.UnitTypeConstant;
import com.ali.unit.rule.util.lang.StringUtils;

/**
 * 特点:
 * def:单元化 层次的规则类型
 */
public class UnitTypeUtil {

    /**
     *
     * 如果是空先取用户的context里面的unitType,如果还是空,就用TRADE
     *
     * @param unitType
     * @return
     */
    public static String getUnitType(String unitType){
        if (StringUtils.isBlank(unitType)) {
            unitType = RouterContextClient.getUnitType();
            if (StringUtils.isBlank(unitType)) {
                unitType = UnitTypeConstant.UNIT_TYPE_OF_TRADE;
            }
        }
        // Upper-casing gives callers one spelling to compare, whichever source supplied the value.
        return unitType.toUpperCase();
    }


    public static Boolean isNotTradeType(String unitType) {
        return !isTradeType(unitType);
    }

    public static Boolean isTradeType(String unitType) {
        // A blank type counts as trade because getUnitType would resolve it to trade when the
        // context is also blank.
        if (StringUtils.isBlank(unitType) || unitType.equalsIgnoreCase(UnitTypeConstant.UNIT_TYPE_OF_TRADE)) {
            return true;
        }
        return false;
    }


}
