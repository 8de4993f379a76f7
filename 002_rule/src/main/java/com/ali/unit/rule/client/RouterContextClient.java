/*
 * Keeps the current request's router id and unit type in two places: eagleeye user data and a
 * ThreadLocal UnitContext. setUnitContext writes both and clearUnitContext removes both. The
 * getters read eagleeye first and fall back to the thread-local copy only when eagleeye holds
 * neither value.
 */
package com.ali.unit.rule.client;

import com.ali.unit.rule.bean.thread.UnitContext;
import com.ali.unit.rule.constant.EagleeyeTagConstant;
import com.ali.unit.rule.util.lang.StringUtils;
import com.ali.unit.rule.util.weakUtil.WeakEagleeyeUtil;

/**
 * 路由信息上下文。
 * 存储信息为：ThreadLocal{routerId,unitType}，同时写入eagleeye用户数据
 * 每次使用后，重新覆盖下，或者使用后清空，保证数据为线程与请求一一对应
 */
public class RouterContextClient {

    private static final ThreadLocal<UnitContext> UNIT_INFO = new ThreadLocal<UnitContext>();

    /**
     * 存储路由信息上下文
     */
    public static void setUnitContext(String routerId, String unitType) {

        // A blank value removes the eagleeye entry rather than leaving an earlier request's value
        // behind, which the getters would otherwise read ahead of the thread-local.
        if (StringUtils.isNotBlank(routerId)) {
            WeakEagleeyeUtil.putUserData(EagleeyeTagConstant.ROUTER_ID_TAG_NAME,routerId);
        }else{
            WeakEagleeyeUtil.removeUserData(EagleeyeTagConstant.ROUTER_ID_TAG_NAME);
        }
        if (StringUtils.isNotBlank(unitType)) {
            WeakEagleeyeUtil.putUserData(EagleeyeTagConstant.UNIT_TYPE_TAG_NAME,unitType);
        }else{
            WeakEagleeyeUtil.removeUserData(EagleeyeTagConstant.UNIT_TYPE_TAG_NAME);
        }

        // The thread-local object is replaced, not updated. A null argument leaves that field
        // null, because UnitContext setters skip nulls.
        UnitContext infoBO = new UnitContext();
        infoBO.setRouterId(routerId);
        infoBO.setUnitType(unitType);
        UNIT_INFO.set(infoBO);
    }

    /**
     * 清除路由信息上下文
     */
    public static void clearUnitContext() {
        WeakEagleeyeUtil.removeUserData(EagleeyeTagConstant.ROUTER_ID_TAG_NAME);
        WeakEagleeyeUtil.removeUserData(EagleeyeTagConstant.UNIT_TYPE_TAG_NAME);
        UNIT_INFO.remove();
    }

    /**
     * 路由信息上下文
     */
    public static UnitContext getUnitContext() {

        String routerId = WeakEagleeyeUtil.getUserData(EagleeyeTagConstant.ROUTER_ID_TAG_NAME);
        String unitType = WeakEagleeyeUtil.getUserData(EagleeyeTagConstant.UNIT_TYPE_TAG_NAME);
        // The thread-local is used only when both eagleeye values are blank, and it is null if
        // nothing was set or after clearUnitContext. If either value is present, the context is
        // built from eagleeye alone. For example, routerId "r1" with no unit type yields a context
        // that takes no unit type from the thread-local.
        if(StringUtils.isBlank(routerId) && StringUtils.isBlank(unitType)){
            return UNIT_INFO.get();
        }
        UnitContext infoBO = new UnitContext();
        infoBO.setRouterId(routerId);
        infoBO.setUnitType(unitType);
        return infoBO;
    }


    /**
     * unit type
     */
    public static String getUnitType() {
        String unitType = WeakEagleeyeUtil.getUserData(EagleeyeTagConstant.UNIT_TYPE_TAG_NAME);
        if(StringUtils.isNotBlank(unitType)){
            return unitType;
        }
        // getUnitContext reads eagleeye again, so the thread-local unit type is reached only when
        // the router id tag is blank too.
        UnitContext contextUnitInfo = getUnitContext();
        if(contextUnitInfo == null){
            return null;
        }
        return contextUnitInfo.getUnitType();
    }

    public static String getRouterId(){
        String routerId = WeakEagleeyeUtil.getUserData(EagleeyeTagConstant.ROUTER_ID_TAG_NAME);
        if(StringUtils.isNotBlank(routerId)){
            return routerId;
        }
        // Mirrors getUnitType: the thread-local router id is reached only when both eagleeye tags
        // are blank.
        UnitContext contextUnitInfo = getUnitContext();
        if(contextUnitInfo == null){
            return null;
        }
        return contextUnitInfo.getRouterId();



    }

}
