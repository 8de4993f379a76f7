package com.ali.unit.rule.client;

import java.util.Date;
import java.util.Set;

/**
 * RouterClient 用来给客户端提供基础查询接口：
 * 1. 单元是否启用UNITRULE功能
 * 2. userid所在系统单元
 * 3. 本机所在系统单元
 * 4. 判断是否本单元userid判断
 * RouterClient
 *
 */
public class RouterClient {

    public RouterClient() {
        // Every method of this class, including this constructor, throws unconditionally with the
        // class loader in the message. No unit query here yields an answer from this copy of the
        // class.
        throw new RuntimeException("com.ali.unit.rule.client.RouterClient was loaded by " + RouterClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>isUnitMode.</p>
     *
     * @param unitType a {@link java.lang.String} object.
     * @return a boolean.
     */
    public static boolean isUnitMode(String unitType) {
        // Callers that treat false as "unit mode off" never reach that branch. The call throws
        // before any value is returned, whatever unitType is, including null.
        throw new RuntimeException("com.ali.unit.rule.client.RouterClient was loaded by " + RouterClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>getUnitByUserId.</p>
     *
     * @param userId  a {@link java.lang.String} object.
     * @param unitType a {@link java.lang.String} object.
     * @return a String.
     */
    public static String getUnitByUserId(String userId, String unitType) {
        // Throws for any userId and unitType, including null or empty ones. The routing answer is
        // never returned from this copy, so callers cannot fall back on a null unit.
        throw new RuntimeException("com.ali.unit.rule.client.RouterClient was loaded by " + RouterClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>getUserUpdateDateForbiddened.</p>
     *
     * @param userId  a {@link java.lang.String} object.
     * @param unitType a {@link java.lang.String} object.
     * @return a {@link java.util.Date} object.
     */
    public static Date getUserUpdateDateForbiddened(String userId, String unitType) {
        // Throws before any Date is produced, so callers cannot rely on a null return meaning "no
        // forbidden period".
        throw new RuntimeException("com.ali.unit.rule.client.RouterClient was loaded by " + RouterClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>isUserForbiddened.</p>
     *
     * @param userId  a {@link java.lang.String} object.
     * @param unitType a {@link java.lang.String} object.
     * @return a boolean.
     */
    public static boolean isUserForbiddened(String userId, String unitType) {
        // Throws for every input. No default of false is ever returned from this method.
        throw new RuntimeException("com.ali.unit.rule.client.RouterClient was loaded by " + RouterClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 判断用户是否本单元
     *
     * @param userId  需要判断的用户
     * @param unitType 单元类型
     * @return 是否本单元  true: 本单元  false：非本单元
     */
    public static boolean isInCurrentUnit(String userId, String unitType) {
        // Throws for every input. A caller that routes locally on true and remotely on false gets
        // neither path.
        throw new RuntimeException("com.ali.unit.rule.client.RouterClient was loaded by " + RouterClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 判断用户是否和本单元在同一个数据库，只给HSF或者其他远程调用方式使用
     *
     * @param userId  需要判断的用户
     * @param unitType 单元类型
     * @return 是否同一个数据库单元
     */
    public static boolean isInSameDbUnitForHsf(String userId, String unitType) {
        // Throws for every input, so callers that use this to decide between local and remote
        // invocation fail before either choice is made.
        throw new RuntimeException("com.ali.unit.rule.client.RouterClient was loaded by " + RouterClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 判断是否中心单元
     *
     * @return true:如果是中心单元
     */
    public static boolean isCenterUnit() {
        // Takes no arguments yet still throws. Merely checking the center-unit flag during startup
        // is enough to raise the exception.
        throw new RuntimeException("com.ali.unit.rule.client.RouterClient was loaded by " + RouterClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 获取当前unit
     *
     * @return 当前单元名称
     */
    public static String getCurrentUnit() {
        // Throws, so the current unit name is never available from this class, not even as null.
        throw new RuntimeException("com.ali.unit.rule.client.RouterClient was loaded by " + RouterClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>isInCenterUnit.</p>
     *
     * @param ip a {@link java.lang.String} object.
     * @return a boolean.
     */
    public static boolean isInCenterUnit(String ip) {
        // Throws whatever ip string is passed, including null.
        throw new RuntimeException("com.ali.unit.rule.client.RouterClient was loaded by " + RouterClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * 获取所有单元名称
     *
     * @param unitType 单元类型
     * @return 所有单元名称
     */
    public static Set<String> getUnits(String unitType) {
        // Throws before any Set is built. Callers cannot tell an empty unit list apart, because no
        // list ever comes back.
        throw new RuntimeException("com.ali.unit.rule.client.RouterClient was loaded by " + RouterClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>getUnitByIP.</p>
     *
     * @param ip a {@link java.lang.String} object.
     * @return a String.
     */
    public static String getUnitByIP(String ip) {
        // Throws for every ip. No unit derived from the host address is ever computed here.
        throw new RuntimeException("com.ali.unit.rule.client.RouterClient was loaded by " + RouterClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>getSiteByIP.</p>
     *
     * @param ip a {@link java.lang.String} object.
     * @return a String.
     */
    public static String getSiteByIP(String ip) {
        // Throws for every ip, like the unit lookup by address above.
        throw new RuntimeException("com.ali.unit.rule.client.RouterClient was loaded by " + RouterClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * <p>init.</p>
     */
    public static void init() {
        // Initialization throws too. Calling init early in startup makes startup fail at that
        // point, and any later query would fail the same way.
        throw new RuntimeException("com.ali.unit.rule.client.RouterClient was loaded by " + RouterClient.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
