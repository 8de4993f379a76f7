/*
 * Two unit type names: TRADE for trade and HS for store.
 */
package com.ali.unit.rule.constant;

/**
 * 单元类型常量
 * 
 */
public class UnitTypeConstant {
    public static final String UNIT_TYPE_OF_TRADE               = "TRADE";           //交易
    public static final String UNIT_TYPE_OF_HEMA_STORE          = "HS";           //门店
}
