/*
 * Declares static helpers for user-to-unit lookups, rule parsing, change lists and range maps over
 * UnitUserBO and UnitUserRangeBO, but no body does any of that work. The constructor and each
 * method consist of a single throw of RuntimeException whose message names the class loader that
 * loaded this class. No value is ever returned, and no argument is read or changed. No state is
 * shared and call order does not matter: the first call into the class fails, instantiation
 * included.
 */
package com.ali.unit.rule.util.unit;

import com.ali.unit.rule.bean.rule.UnitRuleMemBO;
import com.ali.unit.rule.bean.user.UnitChangeActualAndRangeBO;
import com.ali.unit.rule.bean.user.UnitUserBO;
import com.ali.unit.rule.bean.user.UnitUserChangeBO;
import com.ali.unit.rule.bean.user.UnitUserRangeBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Placeholder class: every member fails, the real implementation is supplied by the Pandora container.
 */
public class UnitUserUtil {
    /**
     * Throwing here makes new UnitUserUtil() fail too, so the class can be used neither statically
     * nor as an instance.
     */
    public UnitUserUtil() {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitUserUtil was loaded by " + UnitUserUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Nothing is derived from userId, since the throw runs before any use of it, so null, empty
     * and valid ids all fail alike.
     */
    public static String getUserId(String userId) {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitUserUtil was loaded by " + UnitUserUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Always throws instead of returning, so neither true nor false ever reaches the caller, and
     * unitUserBO is left as passed in.
     */
    public static boolean parseUnitUserRules(UnitUserBO unitUserBO, String unitName, String unitUserRule) {
        // The message concatenates the loader object, so its text depends on that loader's
        // toString; getClassLoader returns null for the bootstrap loader, which then appears as
        // the word null.
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitUserUtil was loaded by " + UnitUserUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The lookup through unitUserBO is never attempted, so callers get an exception rather than a
     * null or empty unit name for unknown users.
     */
    public static String getUnitByUserId(String userId, UnitUserBO unitUserBO) {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitUserUtil was loaded by " + UnitUserUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * No membership test runs, so callers that branch on the result never reach either branch.
     */
    public static boolean isUserIdInUnitUserBO(String userId, UnitUserBO unitUserBO) {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitUserUtil was loaded by " + UnitUserUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }



     /**
      * Fails the same way for every userId and unitRuleMemBO, null or not.
      */
     public static String getUnitByUserIdWidthUnitRuleMemBO(String userId, UnitRuleMemBO unitRuleMemBO) {
         throw new RuntimeException("com.ali.unit.rule.util.unit.UnitUserUtil was loaded by " + UnitUserUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Nothing is written into unitChangeActualAndRangeBO before the throw, so callers never get to read it
     * afterwards.
     */
    public static void getChangedBO(UnitChangeActualAndRangeBO unitChangeActualAndRangeBO,
                                                                   UnitUserBO oldUserBO,
                                                                   UnitUserBO newUserBO){
        // RuntimeException is unchecked, so the void signature declares nothing and callers
        // compile without a try block even though the call always fails.
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitUserUtil was loaded by " + UnitUserUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Converts nothing: no list, empty or otherwise, is built from unitChangeActualAndRangeBO
     * before the throw.
     */
    public static List<UnitUserChangeBO> changeToChangeBoList(UnitChangeActualAndRangeBO unitChangeActualAndRangeBO){
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitUserUtil was loaded by " + UnitUserUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * originalUnitUserBO is not copied or edited and unitUserChangeBOS is not walked, so no new
     * UnitUserBO is produced for any input.
     */
    public static UnitUserBO getNewUnitUserBO(UnitUserBO originalUnitUserBO,
                                              List<UnitUserChangeBO> unitUserChangeBOS){
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitUserUtil was loaded by " + UnitUserUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * unitUserRangeBOS is never inspected, so an empty or null list also ends in the exception.
     */
    public static Map<String, List<UnitUserRangeBO>> transUserListToMap(
            List<UnitUserRangeBO> unitUserRangeBOS) {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitUserUtil was loaded by " + UnitUserUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }



    /**
     * Equality of the two range lists is never checked, so even the same list passed twice, or two
     * nulls, ends in the exception.
     */
    public static boolean isUnitRangeListEqual(List<UnitUserRangeBO> rangeList1,
                                                                 List<UnitUserRangeBO> rangeList2) {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitUserUtil was loaded by " + UnitUserUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

     /**
      * No part of unitUserBO is read before the throw, so the result never tells an unknown user
      * apart from a known one.
      */
     public static String getUnitByUserIdInActual(String userId,
                                                              UnitUserBO unitUserBO) {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitUserUtil was loaded by " + UnitUserUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

     /**
      * Like the other lookups, this ignores userId and unitUserBO and fails before any range is
      * searched.
      */
     public static String getUnitByUserIdInRange(String userId, UnitUserBO unitUserBO) {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitUserUtil was loaded by " + UnitUserUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * forbiddenUserUpdateRule is never parsed, and any input, null included, ends in the same exception.
     */
    public static Map<UnitUserBO, Date> getUnitUserBODateMap(String forbiddenUserUpdateRule) {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitUserUtil was loaded by " + UnitUserUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }








    /**
     * No rate is computed for any unitUserRangeBOList, empty included.
     */
    public static Map<String, Float> getUnitUserRate(List<UnitUserRangeBO> unitUserRangeBOList) {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitUserUtil was loaded by " + UnitUserUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Takes the same parameters as parseUnitUserRules and fails the same way, so swapping one call
     * for the other changes nothing at run time.
     */
    public static boolean parseUnitUserRules0(UnitUserBO unitUserBO, String unitName,String unitUserRule) {
        throw new RuntimeException("com.ali.unit.rule.util.unit.UnitUserUtil was loaded by " + UnitUserUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

}
