/*
 * Routes user ids to units and works out how unit assignment changes between two rule versions. A
 * rule string is parsed into a UnitUserBO that holds explicit id-to-unit entries and modulo bucket
 * ranges. A lookup checks the explicit entries first, then takes the id's last digits modulo the
 * rule's modulus, finds the range that holds that bucket, and falls back to CENTER. Diffing first
 * fills the buckets no range covers with CENTER ranges on both sides, then marks each unit's
 * gained and lost buckets and pairs them into from→to ranges; changeToChangeBoList groups these by
 * unit pair and getNewUnitUserBO applies them back onto a BO. Ranges are kept sorted by max, which
 * the lookup's early exit depends on, and parsing fills the caller's BO in place.
 */
package com.ali.unit.rule.util.unit;

import com.ali.unit.rule.bean.rule.UnitRuleMemBO;
import com.ali.unit.rule.bean.user.UnitChangeActualAndRangeBO;
import com.ali.unit.rule.bean.user.UnitChangeUnitBO;
import com.ali.unit.rule.bean.user.UnitUserBO;
import com.ali.unit.rule.bean.user.UnitUserChangeBO;
import com.ali.unit.rule.bean.user.UnitUserRangeBO;
import com.ali.unit.rule.client.RouterContextClient;
import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.constant.RouterConstant;
import com.ali.unit.rule.constant.internal.RouterRuleConstant;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.lang.CollectionUtils;
import com.ali.unit.rule.util.lang.StringUtils;
import com.ali.unit.rule.util.sort.SortUtil;
import com.taobao.middleware.logger.Logger;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 单位用户工具类<br/>
 *
 */
public class UnitUserUtil {

    /**
     * Error paths report through LogStaticUtil.error with an ErrorCode; only the failed pairing in
     * initChangedUsedRangeMap also writes the raw maps at info level.
     */
    private static Logger                     logger                                 = LogStaticUtil.UTIL_LOGGER;

    /**
     * Splits a lowercased range rule on runs of the characters ( % space ) i n . &; because i is
     * one of them, "(userid % 10000) % 100 in (0..9)" yields "", "user", "d", "10000", "100", "0",
     * "9", so the tail modulus sits at index 3, the bucket modulus at index 4 and range bounds
     * from index 5 on.
     */
    private static final Pattern              USER_RULE_SPLIT_PATTERN                = Pattern.compile("[(% )in.&]+");
    /**
     * Splits on runs of braces, so "{x}" and "k{x}" both put x at index 1, the piece
     * getUnitUserBODateMap0 reads from each part of a rule.
     */
    private static final Pattern              FORBIDDEN_UPDATE_RULE_KV_SPLIT_PATTERN = Pattern.compile("[{}]+");

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own formatter for the
     * yyyy-MM-dd HH:mm:ss end times of forbidden-update rules.
     */
    private static final ThreadLocal<SimpleDateFormat> DATE_FMT                            = new ThreadLocal<SimpleDateFormat>() {
                                                                                               @Override
                                                                                               protected SimpleDateFormat initialValue() {
                                                                                                   return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                                                               }

                                                                                           };

    /**
     * 获取用户id，为空时取路由上下文中的id
     * @param userId 用户id
     */
    public static String getUserId(String userId) {
        // Only null falls back to the router id held in the routing context; an empty or blank
        // string is returned unchanged.
        if (userId == null) {
            return RouterContextClient.getRouterId();
        }
        return userId;
    }

    /**
     * user rule format：(userId % 10000) % <s> in (<s1>..<s2>)&(<s3>..<s4>)&... <br/>
     * or <br/>
     * 22545,22456,7666<br/>  <---> userActualIdUnitNameMap
     * 从限制条件中匹配到用户单位名称<br/>
     *
     * @param unitUserBO 用户单位BO(必传参数)<br/>
     * @param unitName 单位名字(非必传，若是需要获取userMap : {userId:unitName}，传空)<br/>
     * @param unitUserRule 用户单位规则(必传参数)<br/>
     */
    public static boolean parseUnitUserRules(UnitUserBO unitUserBO, String unitName, String unitUserRule) {
        return parseUnitUserRules0(unitUserBO, unitName, unitUserRule);
    }

    /**
     * 获取用户路由结果
     * @param userId 用户id
     * @param unitUserBO unitUserBO
     */
    public static String getUnitByUserId(String userId, UnitUserBO unitUserBO) {
        // Throws IllegalArgumentException for a blank id; a null BO routes to CENTER.
        return getUnitByUserId0(userId,unitUserBO);
    }

    /**
     * True only when the BO itself places the id, by explicit entry or by a matching range; the
     * implicit CENTER fallback does not count, and a blank id or null BO gives false instead of
     * throwing.
     */
    public static boolean isUserIdInUnitUserBO(String userId, UnitUserBO unitUserBO) {
        return isUserIdInUnitUserBO0(userId,unitUserBO);
    }

    /**
     * Chooses between the holder's current and next user BO by the flow-regulation flag and effect
     * time before routing; a null holder routes to CENTER.
     */
    public static String getUnitByUserIdWidthUnitRuleMemBO(String userId, UnitRuleMemBO unitRuleMemBO) {
        return getUnitByUserIdWidthUnitRuleMemBO0(userId,unitRuleMemBO);
    }

    /**
     * get Changed BO
     * @param unitChangeActualAndRangeBO UnitChangeActualAndRangeBO
     * @param oldUserBO 就的信息 unitUserBO
     * @param newUserBO 新的信息 unitUserBO
     */
    public static void getChangedBO(UnitChangeActualAndRangeBO unitChangeActualAndRangeBO, UnitUserBO oldUserBO,
            UnitUserBO newUserBO) {
        getChangedBO0(unitChangeActualAndRangeBO,oldUserBO,newUserBO);
    }

    /**
     * Regroups a computed diff into one change BO per from→to unit pair; a null diff gives an
     * empty list.
     */
    public static List<UnitUserChangeBO> changeToChangeBoList(UnitChangeActualAndRangeBO unitChangeActualAndRangeBO) {
        return changeToChangeBoList0(unitChangeActualAndRangeBO);
    }

    /**
     * getUnitUserBO
     * @param originalUnitUserBO origin
     * @param unitUserChangeBOS UnitUserChangeBOS
     * @return UnitUserBO
     */
    public static UnitUserBO getNewUnitUserBO(UnitUserBO originalUnitUserBO, List<UnitUserChangeBO> unitUserChangeBOS) {
        return getNewUnitUserBO0(originalUnitUserBO,unitUserChangeBOS);
    }
    /**
     * 获取用户流量分配的百分比
     * @param unitUserRangeBOList unitUserRangeBOList
     * @return Map
     */
    public static Map<String, Float> getUnitUserRate(List<UnitUserRangeBO> unitUserRangeBOList) {
        return getUnitUserRate0(unitUserRangeBOList);
    }

    /**
     * unit user rule change to map<br/>
     * {unitName:List<UnitUserRangeBO>}<br/>
     *
     * @param unitUserRangeBOS 规则路由BO列表(必传参数)<br/>
     */
    public static Map<String, List<UnitUserRangeBO>> transUserListToMap(
                                                                        List<UnitUserRangeBO> unitUserRangeBOS) {
        // Keys are upper-cased, so names that differ only in case share one list, and each list
        // keeps the input order, so max-sorted input stays sorted per unit. Example: A 0..9, a
        // 20..29, B 10..19 gives {A:[0..9, 20..29], B:[10..19]}.
        Map<String, List<UnitUserRangeBO>> resultMap = new HashMap<String, List<UnitUserRangeBO>>(
            8);
        for (UnitUserRangeBO unitUserRangeBO : unitUserRangeBOS) {
            String unitName = unitUserRangeBO.getUnitName().toUpperCase();
            List<UnitUserRangeBO> unitUserRangeBOList = resultMap.get(unitName);
            if (unitUserRangeBOList == null) {
                unitUserRangeBOList = new ArrayList<UnitUserRangeBO>();
                resultMap.put(unitName, unitUserRangeBOList);
            }
            unitUserRangeBOList.add(unitUserRangeBO);
        }
        return resultMap;
    }

    /**
     * 单位用户rule list 是否相等<br/>
     *
     * @param unitUserRangeList 变化前单位用户rule list(必传参数)<br/>
     * @param afterRangeBOList 变化后的单位用户rule list(必传参数)<br/>
     */
    public static boolean isUnitRangeListEqual(
                                               List<UnitUserRangeBO> unitUserRangeList,
                                               List<UnitUserRangeBO> afterRangeBOList){
        // Comparison is positional with UnitUserRangeBO.equals, so the same ranges in a different
        // order count as unequal; the diff path passes per-unit lists taken from max-sorted input,
        // which keeps the order comparable.
        if(unitUserRangeList == null && afterRangeBOList == null){
            return true;
        }
        if (unitUserRangeList == null || afterRangeBOList == null) {
            return false;
        }
        int beforeSize = unitUserRangeList.size();
        int afterSize = afterRangeBOList.size();
        if(beforeSize != afterSize){
            return false;
        }
        UnitUserRangeBO beforeRangeBO;
        UnitUserRangeBO afterRangeBO;
        for(int i=0;i<beforeSize;i++){
            beforeRangeBO = unitUserRangeList.get(i);
            afterRangeBO = afterRangeBOList.get(i);
            if(!beforeRangeBO.equals(afterRangeBO)){
                return false;
            }
        }
        return true;
    }

    /**
     * 从用户实际id对应map中，获取用户的单位名称<br/>
     *
     * @param userId 用户id(必传参数)<br/>
     * @param unitUserBO 单位用户BO(必传参数)<br/>
     */
    public static String getUnitByUserIdInActual(String userId, UnitUserBO unitUserBO) {
        // Exact key lookup with no trimming or case folding; null when the BO has no map or no
        // entry, which tells getUnitByUserId0 to try the ranges.
        Map<String, String> userActualIdUnitNameMap = unitUserBO.getUserActualIdUnitNameMap();
        if (userActualIdUnitNameMap != null) {
            String unitName = userActualIdUnitNameMap.get(userId);
            if (unitName != null) {
                return unitName;
            }
        }
        return null;
    }

    /**
     * 从用户规则中，获取用户的单位名称(取最后4位数，获取分片，找到单位) <br/>
     *  若规则是×，表示其他单位的用户，那么剩下来的用户就是CENTER的用户
     * @param userId 用户id(必传参数)<br/>
     * @param unitUserBO 单位用户BO(必传参数)<br/>
     */
    public static String getUnitByUserIdInRange(String userId, UnitUserBO unitUserBO) {
        // 获取除了center的其他单位
        String unitByUserIdInRangeNoCenter = getUnitByUserIdInRangeNoCenter(userId,unitUserBO);
        // Also covers a BO without ranges and an id the numeric check rejects, since the range
        // lookup returns null for both.
        if(StringUtils.isBlank(unitByUserIdInRangeNoCenter)){
            return RouterConstant.CENTER_UNIT_NAME;
        }
        return unitByUserIdInRangeNoCenter;
    }

    /**
     * getUnitUserBODate Map
     *
     * forbiddenUserUpdateRule: key:userRule
     *                          value:time
     *
     * @param forbiddenUserUpdateRule rule
     * @return {UnitUserBO: date, UnitUserBO: date}
     */
    public static Map<UnitUserBO, Date> getUnitUserBODateMap(String forbiddenUserUpdateRule) {
        return getUnitUserBODateMap0(forbiddenUserUpdateRule);
    }

    public static boolean parseUnitUserRules0(UnitUserBO unitUserBO, String unitName,
                                              String unitUserRule){
        // Reassigning the trimmed rule here means every later step sees it without outer
        // whitespace; a null or blank rule changes nothing and returns false.
        if (unitUserRule == null || "".equals((unitUserRule = unitUserRule.trim()))) {
            return false;
        }
        boolean isActualIdUnitNameMapChanged = false;
        boolean isRangeListChanged = false;
        // A null BO is replaced by a local one, so in that case only the returned flag reaches the
        // caller.
        if(unitUserBO == null){
            unitUserBO = new UnitUserBO();
        }
        // The BO's existing map and list are filled in place, so repeated calls with different
        // unit names collect the entries of several units in one BO.
        Map<String, String> userActualIdUnitNameMap = unitUserBO.getUserActualIdUnitNameMap();
        List<UnitUserRangeBO> userRangeList = unitUserBO.getUserRangeList();
        if (userActualIdUnitNameMap == null) {
            userActualIdUnitNameMap = new HashMap<String, String>(16);
        }

        if (userRangeList == null) {
            userRangeList = new ArrayList<UnitUserRangeBO>();
        }

        // Pieces are not trimmed, so "1, 2" stores " 2" as an id; a piece must contain the text
        // userid, in any case, to be parsed as a range, and anything else becomes an explicit id
        // for unitName.
        String[] userArray = unitUserRule.split(",");

        for (String userStr : userArray) {
            if("".equals(userStr)){
                continue;
            }
            if (userStr.toLowerCase().contains("userid")) {
                if(parseRangeUsers(unitName, userStr.toLowerCase(), userRangeList)){
                    isRangeListChanged = true;
                }
            } else {
                userActualIdUnitNameMap.put(userStr, unitName);
                isActualIdUnitNameMapChanged = true;
            }

        }
        // The setters run only when something was added, so a field the rule did not touch keeps
        // its previous value, including null.
        if(isActualIdUnitNameMapChanged) {
            unitUserBO.setUserActualIdUnitNameMap(userActualIdUnitNameMap);
        }
        if(isRangeListChanged) {
            unitUserBO.setUserRangeList(userRangeList);
        }
        if (isActualIdUnitNameMapChanged || isRangeListChanged) {
            return true;
        }
        return false;
    }

    private static String getUnitByUserIdWidthUnitRuleMemBO0(String userId, UnitRuleMemBO unitRuleMemBO) {

        if (unitRuleMemBO == null) {
            return RouterConstant.CENTER_UNIT_NAME;
        }

        Boolean regulateFlowStatus = unitRuleMemBO.getRegulateFlowStatus();
        UnitUserBO currentUnitUserBO = unitRuleMemBO.getCurrentUnitUserBO();

        // 调流开启且已到下次生效时间时，使用下一个unitUserBO
        if (regulateFlowStatus != null && regulateFlowStatus) {
            // The switch is decided on each call from the wall clock, so once the effect time has
            // passed every lookup uses the next BO without any change to the holder.
            Long currentTime = System.currentTimeMillis();
            Long nextUserBOEffectTime = unitRuleMemBO.getNextUserBOEffectTime();
            if (currentTime >= nextUserBOEffectTime) {
                currentUnitUserBO = unitRuleMemBO.getNextUnitUserBO();
            }
        }

        // 2. 从新unitUserBO获取用户的router结果
        return getUnitByUserId0(userId, currentUnitUserBO);
    }

    /**
     * Order of checks: a blank id throws, a null BO gives CENTER, an explicit entry wins over
     * ranges, and the range lookup falls back to CENTER. Example: with {"42":"B"} and range A
     * 40..49 over modulus 100, id 42 routes to B.
     */
    private static String getUnitByUserId0(String userId, UnitUserBO unitUserBO){
        if (StringUtils.isBlank(userId)) {
            throw new IllegalArgumentException("userId is empty : " + userId);
        }
        if (unitUserBO == null) {
            return RouterConstant.CENTER_UNIT_NAME;
        }
        String unitByUserIdInActual = getUnitByUserIdInActual(userId, unitUserBO);
        if (unitByUserIdInActual != null) {
            return unitByUserIdInActual;
        }
        return getUnitByUserIdInRange(userId, unitUserBO);
    }

    private static boolean isUserIdInUnitUserBO0(String userId, UnitUserBO unitUserBO) {
        if (StringUtils.isBlank(userId)) {
            return false;
        }
        if (unitUserBO == null) {
            return false;
        }
        // A range explicitly named CENTER still counts here, since only the implicit fallback is
        // excluded.
        if (getUnitByUserIdInActual(userId, unitUserBO) != null) {
            return true;
        }
        if (getUnitByUserIdInRangeNoCenter(userId, unitUserBO) != null) {
            return true;
        }
        return false;
    }

    /**
     * Null for a BO without ranges or a non-numeric id, which routing then turns into CENTER.
     */
    private static String getUnitByUserIdInRangeNoCenter(String userId, UnitUserBO unitUserBO) {
        List<UnitUserRangeBO> userRangeList = unitUserBO.getUserRangeList();
        if (CollectionUtils.isEmpty(userRangeList)) {
            return null;
        }

        if(StringUtils.isNotNumbers(userId)){
            return null;
        }

        // The first range's tail length and modulus are applied to the id for every range in the
        // list.
        UnitUserRangeBO userRangeBO = userRangeList.get(0);
        Integer tailNum = userRangeBO.getTailNum();
        Long secondMod = userRangeBO.getMod();

        String userIdCalculateValue = userId;
        // A tail length of 0, or an id no longer than the tail, uses the whole id. Example: id
        // 123456789 with tail 4 keeps 6789, and with modulus 100 lands in bucket 89.
        if (tailNum > 0) {
            if (userId.length() > tailNum) {
                userIdCalculateValue = userId.substring(userId.length() - tailNum);
            }
        }

        Long userIdLast4Mod = Long.valueOf(userIdCalculateValue) % secondMod;

        int listSize = userRangeList.size();

        UnitUserRangeBO unitUserRangeBO;
        // Ranges sorted by max are walked upward: those ending below the bucket are skipped, and
        // the first one ending at or above it either holds the bucket or, for non-overlapping
        // ranges, shows no later one can. Example with A 0..9 and B 20..29: bucket 25 skips A and
        // matches B, while bucket 15 stops at B and gives null.
        for (int i = 0; i < listSize; i++) {
            unitUserRangeBO = userRangeList.get(i);
            Long max = unitUserRangeBO.getMax();

            if (userIdLast4Mod > max) {
                continue;
            }

            Long min = unitUserRangeBO.getMin();

            if (userIdLast4Mod >= min) {
                return unitUserRangeBO.getUnitName();
            } else {
                // 由于范围规则是有顺序，若从小到大排序的，userId与范围是匹配不上，则直接返回
                break;
            }
        }
        return null;
    }

    /**
     * Fills the result BO in two steps: explicit-id changes, then range changes computed after
     * both sides' uncovered buckets have become explicit CENTER ranges, so buckets moving to or
     * from the implicit CENTER show up as real differences. Both BOs are dereferenced and must be
     * non-null.
     */
    private static void getChangedBO0(UnitChangeActualAndRangeBO unitChangeActualAndRangeBO, UnitUserBO oldUserBO,
            UnitUserBO newUserBO) {

        // SOLVE actualMap
        setUserActualIdDiffActual(unitChangeActualAndRangeBO, oldUserBO, newUserBO);

        // SOLVE RANGE
        List<UnitUserRangeBO> oldUserRangeList = getHiddenCenterRangeToList(oldUserBO.getUserRangeList());
        List<UnitUserRangeBO> newUserRangeList = getHiddenCenterRangeToList(newUserBO.getUserRangeList());

        setUserRangeDiffActual(unitChangeActualAndRangeBO,oldUserRangeList,newUserRangeList);

    }

    private static List<UnitUserChangeBO> changeToChangeBoList0(UnitChangeActualAndRangeBO unitChangeActualAndRangeBO) {
        ArrayList<UnitUserChangeBO> resultList = new ArrayList<UnitUserChangeBO>();
        if (unitChangeActualAndRangeBO == null) {
            return resultList;
        }

        // UnitChangeUnitBO is used as the hash key, so ids and ranges that share one from→to pair
        // end up in the same change BO through its equals and hashCode.
        Set<UnitChangeUnitBO> allChangeUnitSet = new HashSet<UnitChangeUnitBO>();
        Map<UnitChangeUnitBO,List<String>> actualUnitMap = new HashMap<UnitChangeUnitBO, List<String>>();

        Map<String, UnitChangeUnitBO> changedUserActualIdMap = unitChangeActualAndRangeBO.getChangedUserActualIdMap();
        if (changedUserActualIdMap != null) {
            for (Map.Entry<String, UnitChangeUnitBO> entry : changedUserActualIdMap.entrySet()) {
                String actualId = entry.getKey();
                UnitChangeUnitBO value = entry.getValue();
                List<String> actualList = actualUnitMap.get(value);
                if (CollectionUtils.isEmpty(actualList)) {
                    actualList = new ArrayList<String>();
                    actualUnitMap.put(value, actualList);
                }
                actualList.add(actualId);
            }
        }

        Map<UnitChangeUnitBO,List<UnitUserRangeBO>> rangeUnitMap = new HashMap<UnitChangeUnitBO, List<UnitUserRangeBO>>();
        Map<UnitUserRangeBO, UnitChangeUnitBO> changedUserRangeMap = unitChangeActualAndRangeBO
            .getChangedUserRangeMap();
        if (changedUserRangeMap != null) {
            for (Map.Entry<UnitUserRangeBO, UnitChangeUnitBO> entry : changedUserRangeMap.entrySet()) {
                UnitUserRangeBO key = entry.getKey();
                UnitChangeUnitBO value = entry.getValue();
                List<UnitUserRangeBO> rangeBOList = rangeUnitMap.get(value);
                if (CollectionUtils.isEmpty(rangeBOList)) {
                    rangeBOList = new ArrayList<UnitUserRangeBO>();
                    rangeUnitMap.put(value, rangeBOList);
                }
                rangeBOList.add(key);
            }
        }

        // The union of both key sets gives one output entry per pair; a pair with only ids or only
        // ranges gets null for the other list, and the output order follows HashSet iteration.
        allChangeUnitSet.addAll(actualUnitMap.keySet());
        allChangeUnitSet.addAll(rangeUnitMap.keySet());

        for (UnitChangeUnitBO unitChangeUnitBO : allChangeUnitSet) {
            UnitUserChangeBO userChangeBO = new UnitUserChangeBO().setFromUnitName(unitChangeUnitBO.getFromUnitName())
                .setToUnitName(unitChangeUnitBO.getToUnitName())
                .setChangedUserActualIdList(actualUnitMap.get(unitChangeUnitBO))
                .setChangedUserRangeList(rangeUnitMap.get(unitChangeUnitBO));
            resultList.add(userChangeBO);
        }

        return resultList;
    }

    private static Map<String,Float> getUnitUserRate0(List<UnitUserRangeBO> unitUserRangeBOList) {
        if (CollectionUtils.isEmpty(unitUserRangeBOList)) {
            return new HashMap<String, Float>();
        }
        // The first range's modulus is the denominator for every unit's rate.
        Long secondMod = unitUserRangeBOList.get(0).getMod();
        Map<String, List<UnitUserRangeBO>> unitRangeMap = transUserListToMap(unitUserRangeBOList);
        Map<String, Float> resultMap = new HashMap<String, Float>(unitRangeMap.size());

        //center 的单位流量比例是逐步从百分百减去其他的比例
        BigDecimal centerRateDecimal = new BigDecimal(100);
        BigDecimal percentDecimal = new BigDecimal(100);
        BigDecimal modDecimal = new BigDecimal(secondMod);

        for (Map.Entry<String, List<UnitUserRangeBO>> unitEntry : unitRangeMap.entrySet()) {
            String unitName = unitEntry.getKey();
            //center 的百分比不用单独设置
            if (unitName.equalsIgnoreCase(RouterConstant.CENTER_UNIT_NAME)) {
                continue;
            }
            Integer unitRangeSum = 0;
            List<UnitUserRangeBO> unitRangeList = unitEntry.getValue();
            for (UnitUserRangeBO rangeBO : unitRangeList) {
                Long min = rangeBO.getMin();
                Long max = rangeBO.getMax();
                // Ranges touching the modulus value are left out of the count, as they are in the
                // other bucket-marking code here.
                if (min.equals(secondMod) || max.equals(secondMod)) {
                    continue;
                }
                // Bounds are inclusive, so 20..29 adds 10 buckets.
                long diffNum = max - min + 1;
                unitRangeSum += (int) diffNum;
            }
            BigDecimal rangeDecimal = new BigDecimal(unitRangeSum);
            // Rates are percent of the modulus rounded half-up to two places. Example with modulus
            // 100, A 0..9 and 20..29, B 50..54: A gets 20.00, B 5.00 and CENTER 75.00; with
            // modulus 3 and A 0..0, A gets 33.33 and CENTER 66.67.
            BigDecimal unitRateFloat = unitRangeSum.equals(0) ? BigDecimal.ZERO : rangeDecimal.multiply(percentDecimal).divide(modDecimal, 2, BigDecimal.ROUND_HALF_UP);
            centerRateDecimal = centerRateDecimal.subtract(unitRateFloat);
            resultMap.put(unitName, unitRateFloat.floatValue());
        }
        // CENTER is written after the loop as 100 minus the other units' rounded rates, so its own
        // ranges are never counted.
        resultMap.put(RouterConstant.CENTER_UNIT_NAME,centerRateDecimal.floatValue());
        return resultMap;
    }

    private static Map<UnitUserBO, Date> getUnitUserBODateMap0(String forbiddenUserUpdateRule) {
        Map<UnitUserBO, Date> resultMap = new HashMap<UnitUserBO, Date>(8);
        // A null, blank or NULL_TAG rule yields an empty map without logging.
        if (forbiddenUserUpdateRule == null || "".equals(forbiddenUserUpdateRule.trim()) ||
            RouterRuleConstant.NULL_TAG.equals(forbiddenUserUpdateRule.trim())) {
            return resultMap;
        }
        // Each piece is expected as a user part and a time part separated by ';', each holding its
        // value after a brace, as in "{rule};{time}".
        String[] rules = forbiddenUserUpdateRule.split(RouterRuleConstant.RULE_K_V_SPLIT);
        String errorMsg = "forbidden update rule error, current rule is : " + forbiddenUserUpdateRule;
        if(rules.length<=0){
            LogStaticUtil.error(logger, ErrorCode.F_B_U_RULE_ERROR_ILLEGAL_EXCEPTION ,errorMsg);
            return resultMap;
        }

        for(String currentRule : rules){
            String[] ruleSnippets = currentRule.split(";");
            if (ruleSnippets.length < 2) {
                LogStaticUtil.error(logger, ErrorCode.F_B_U_RULE_ERROR_ILLEGAL_EXCEPTION ,
                        errorMsg);
                continue;
            }

            String forbiddenUpTimeStr = ruleSnippets[1];
            if (null == forbiddenUpTimeStr) {
                LogStaticUtil.error(logger, ErrorCode.F_B_U_RULE_ERROR_ILLEGAL_EXCEPTION, errorMsg);
                continue;
            }

            try {
                // Any failure in one piece, such as a missing brace part, a bad date or a parse
                // exception, is logged and skips only that piece.
                String endTime = FORBIDDEN_UPDATE_RULE_KV_SPLIT_PATTERN.split(forbiddenUpTimeStr.trim())[1];
                Date endDate = DATE_FMT.get().parse(endTime);
                String forbiddenUserUpStr = FORBIDDEN_UPDATE_RULE_KV_SPLIT_PATTERN.split(ruleSnippets[0].trim())[1];
                UnitUserBO unitUserBO = new UnitUserBO();
                // The ids and ranges are parsed with an empty unit name, and the BO itself becomes
                // the map key, so lookups depend on UnitUserBO's equals and hashCode.
                UnitUserUtil.parseUnitUserRules(unitUserBO, "", forbiddenUserUpStr);
                resultMap.put(unitUserBO, endDate);

            } catch (Exception e) {
                String msg = "forbidden update rule format error, now is: " + forbiddenUpTimeStr;
                LogStaticUtil.error(logger, ErrorCode.F_B_U_RULE_ERROR_ILLEGAL_EXCEPTION, msg);
            }
        }
        return resultMap;
    }

    /**
     * parse user rule<br/>
     */
    private static boolean parseRangeUsers(String unitName, String userStr,
                                           List<UnitUserRangeBO> userRangeList) {
        String[] unitUserRuleSnippet = USER_RULE_SPLIT_PATTERN.split(userStr);

        // At least six pieces are required; the number of ranges is (pieces − 5) / 2 rounded down,
        // so an unpaired trailing bound is ignored.
        if (unitUserRuleSnippet.length < 6) {
            LogStaticUtil
                .error(
                    logger,
                    ErrorCode.UNIT_RANGE_USERS_PARSE_EXCEPTION,
                    "user rule format error,should be: (userId % 10000) % x in (y..z),now is: "
                            + userStr);
            return false;
        }
        String firstMod = unitUserRuleSnippet[3];
        // Tail length is the first modulus's digit count minus one: 10000 gives 4, meaning the
        // last four digits of the id.
        Integer tailNum = firstMod.length() - 1;
        // A non-numeric modulus or bound throws NumberFormatException out of the whole parse.
        Long secondMod = Long.parseLong(unitUserRuleSnippet[4]);

        int rangeCnt = (unitUserRuleSnippet.length - 5) / 2;

        // Example: "(userid % 10000) % 100 in (0..9)&(20..29)" gives nine pieces and two ranges,
        // 0..9 and 20..29, each with tail 4 and modulus 100 for unitName.
        for (int i = 0; i < rangeCnt; i++) {
            Long min = Long.parseLong(unitUserRuleSnippet[5 + i * 2]);
            Long max = Long.parseLong(unitUserRuleSnippet[6 + i * 2]);

            UnitUserRangeBO unitUserRangeBO = new UnitUserRangeBO(unitName, tailNum, secondMod, min,
                max);
            userRangeList.add(unitUserRangeBO);
        }

        // The whole shared list is re-sorted by max after each piece, because ranges from earlier
        // pieces, possibly of other units, may interleave with the new ones.
        sortRangeList(userRangeList);
        return true;
    }

    private static boolean setUserActualIdDiffActual(UnitChangeActualAndRangeBO unitChangeActualAndRangeBO,
                                                     UnitUserBO oldUserBO, UnitUserBO newUserBO) {
        Map<String, UnitChangeUnitBO> changedUserActualIdMap = new HashMap<String, UnitChangeUnitBO>();
        Map<String, String> oldUserActualIdUnitNameMap = oldUserBO.getUserActualIdUnitNameMap();
        Map<String, String> newUserActualIdUnitNameMap = newUserBO.getUserActualIdUnitNameMap();

        // Missing maps count as empty, so either side may have no explicit ids.
        if (oldUserActualIdUnitNameMap == null) {
            oldUserActualIdUnitNameMap = new HashMap<String, String>(8);
        }
        if (newUserActualIdUnitNameMap == null) {
            newUserActualIdUnitNameMap = new HashMap<String, String>(8);
        }

        // 旧的用户
        for (Map.Entry<String, String> oldEntry : oldUserActualIdUnitNameMap.entrySet()) {
            String oldUserId = oldEntry.getKey();
            String oldUnitName = oldEntry.getValue();
            String newUnitName = newUserActualIdUnitNameMap.get(oldUserId);
            // 新的用户名没有配置实体映射
            if(newUnitName == null){
                // 旧的虽然没有配置，但是在范围内，获取其范围内的单位
                newUnitName = getUnitByUserId0(oldUserId, newUserBO);
            }else if (newUnitName.equalsIgnoreCase(oldUnitName)) {
                // Only an explicit mapping to the same unit, ignoring case, is skipped; an id
                // dropped from the new map is always recorded with whatever unit the new BO routes
                // it to. Example: old {"42":"A"} with new ranges placing 42 in B records A→B.
                continue;
            }

            // Names are upper-cased for ids present before, while ids found only in the new map
            // keep their names as given.
            UnitChangeUnitBO unitChangeUnitBO = new UnitChangeUnitBO(oldUnitName.toUpperCase(),
                newUnitName.toUpperCase());
            changedUserActualIdMap.put(oldUserId, unitChangeUnitBO);
        }

        // 新的用户
        Set<String> oldUserIdSet = oldUserActualIdUnitNameMap.keySet();
        for (Map.Entry<String, String> newEntry : newUserActualIdUnitNameMap.entrySet()) {
            String newUserId = newEntry.getKey();
            String newUnitName = newEntry.getValue();

            // 是否为新增userId,若不是，就在上下文已经比较了
            if (oldUserIdSet.contains(newUserId)) {
                continue;
            }

            // An id added to the new map takes its old unit from routing under the old BO, so the
            // source is the range unit or CENTER. Example: new {"7":"C"} with 7 unmatched before
            // records CENTER→C.
            String oldUnitName = getUnitByUserId0(newUserId, oldUserBO);
            UnitChangeUnitBO unitChangeUnitBO = new UnitChangeUnitBO(oldUnitName, newUnitName);
            changedUserActualIdMap.put(newUserId, unitChangeUnitBO);
        }
        // The field is set only when something changed, so an unchanged id map leaves it as it
        // was; the method always returns true.
        if(!changedUserActualIdMap.isEmpty()){
            unitChangeActualAndRangeBO.setChangedUserActualIdMap(changedUserActualIdMap);
        }
        return true;
    }

    private static List<UnitUserRangeBO> getHiddenCenterRangeToList(List<UnitUserRangeBO> userRangeList) {

        List<UnitUserRangeBO> allUserRangeList = new ArrayList<UnitUserRangeBO>();
        // An empty or null list gives an empty list rather than a full CENTER range;
        // setUserRangeDiffActual builds that range itself.
        if (CollectionUtils.isEmpty(userRangeList)) {
            return allUserRangeList;
        }
        UnitUserRangeBO modRangeBO = userRangeList.get(0);
        Integer tailNum = modRangeBO.getTailNum();
        Long secondMod = modRangeBO.getMod();
        // One slot per bucket 0..mod−1; slots stay null where no range covers them.
        int arraySize = secondMod.intValue();
        // 获取数组标准大小，其余数据都按照这个来，用于判定范围存在
        Integer[] modArray = new Integer[arraySize];

        for (UnitUserRangeBO unitUserRangeBO : userRangeList) {
            // 边界为mod的范围不标记，直接保留
            Long min = unitUserRangeBO.getMin();
            Long max = unitUserRangeBO.getMax();
            // Marking a range that reaches the modulus value would index past the last slot, so
            // such ranges are copied without marking.
            if(min.equals(secondMod)||max.equals(secondMod)){
                allUserRangeList.add(unitUserRangeBO);
                continue;
            }
            for (Integer i = min.intValue(); i <= max; i++) {
                modArray[i] = 1;
            }
            allUserRangeList.add(unitUserRangeBO);
        }

        // 1 找出CENTER的范围 <最小值,最大值>
        Integer newMin = null;
        Integer newMax = null;
        Integer modVal;
        // Each maximal run of unmarked slots that ends before a marked slot becomes a CENTER
        // range, and a run reaching the end is added after the loop up to mod−1. Example with
        // modulus 100, A 0..9 and B 20..29: CENTER 10..19 and 30..99 are added, and the sorted
        // result is A, CENTER, B, CENTER.
        for (int i = 0; i < arraySize; i++) {
            modVal = modArray[i];
            if (modVal != null) {
                if (newMin != null && newMax != null) {
                    UnitUserRangeBO rangeBO = new UnitUserRangeBO(RouterConstant.CENTER_UNIT_NAME,
                        tailNum, secondMod, newMin.longValue(), newMax.longValue());
                    allUserRangeList.add(rangeBO);
                    newMax = null;
                    newMin = null;
                }
            } else {
                if (newMin == null) {
                    newMin = i;
                }
                if (newMax == null) {
                    newMax = i;
                } else if (newMax < i) {
                    newMax = i;
                }
            }
        }

        if(newMin != null && newMin.intValue() != secondMod.intValue()){
            UnitUserRangeBO rangeBO = new UnitUserRangeBO(RouterConstant.CENTER_UNIT_NAME,tailNum, secondMod, newMin.longValue(), secondMod-1);
            allUserRangeList.add(rangeBO);
        }
        sortRangeList(allUserRangeList);
        return allUserRangeList;
    }

    /**
     * 找出变更后与变更前，相差的changedUserRangeMap <br/>
     * 包括：修改，新增，删除的情况<br/>
     *
     * @param unitChangeActualAndRangeBO  unitChangeActualAndRangeBO(用于保存数据，必传参数)<br/>
     * @param oldUserRangeList oldUserRangeList(变化前的数据，必传参数)<br/>
     * @param newUserRangeList newUserRangeList(变化后的数据，必传参数)<br/>
     */
    private static void setUserRangeDiffActual(UnitChangeActualAndRangeBO unitChangeActualAndRangeBO,
                                               List<UnitUserRangeBO> oldUserRangeList,
                                               List<UnitUserRangeBO> newUserRangeList) {
        Map<UnitUserRangeBO, UnitChangeUnitBO> changedUserRangeMap = new HashMap<UnitUserRangeBO, UnitChangeUnitBO>(
            16);
        // With both sides empty an empty map is still set, unlike the id diff, which leaves its
        // field untouched.
        if(CollectionUtils.isEmpty(oldUserRangeList) && CollectionUtils.isEmpty(newUserRangeList)){
            unitChangeActualAndRangeBO.setChangedUserRangeMap(changedUserRangeMap);
            return;
        }

        // Reduce entries hold bucket runs a unit loses and add entries runs a unit gains, each
        // valued with that unit's name; initChangedUsedRangeMap later pairs them into from→to.
        Map<UnitUserRangeBO, String> reduceChangedUserRangeMap = new HashMap<UnitUserRangeBO, String>(
            16);
        Map<UnitUserRangeBO, String> addChangedUserRangeMap = new HashMap<UnitUserRangeBO, String>(
            16);

        // A side without ranges routes every bucket to CENTER.
        if (CollectionUtils.isEmpty(oldUserRangeList)) {
            // The substitute spans buckets 0..mod−1 with the other side's tail length and modulus,
            // so every named range on the other side reads as a move from or to CENTER.
            UnitUserRangeBO newModBO = newUserRangeList.get(0);
            oldUserRangeList = CollectionUtils.newArrayList(new UnitUserRangeBO(RouterConstant.CENTER_UNIT_NAME, newModBO.getTailNum(),
                newModBO.getMod(), 0L, newModBO.getMod() - 1));
        } else if (CollectionUtils.isEmpty(newUserRangeList)) {
            UnitUserRangeBO oldModBO = oldUserRangeList.get(0);
            newUserRangeList = CollectionUtils.newArrayList(new UnitUserRangeBO(RouterConstant.CENTER_UNIT_NAME, oldModBO.getTailNum(),
                oldModBO.getMod(), 0L, oldModBO.getMod() - 1));
        }

        // Grouping upper-cases names, so old and new units match by name ignoring case.
        Map<String,List<UnitUserRangeBO>> oldRangeMap = transUserListToMap(oldUserRangeList);
        Map<String,List<UnitUserRangeBO>> newRangeMap = transUserListToMap(newUserRangeList);
        // Units present before are walked first; a unit existing only in the new list gains
        // buckets another unit (CENTER included) loses, and its adds are recorded after.
        for (Map.Entry<String, List<UnitUserRangeBO>> oldEntry : oldRangeMap.entrySet()) {
            String unitName = oldEntry.getKey().toUpperCase();
            List<UnitUserRangeBO> oldRangeBOList = oldEntry.getValue();
            List<UnitUserRangeBO> newRangeBOList = newRangeMap.get(unitName);
            //NEW VALUE IS NULL OR SAME FALSE
            if (!isUnitRangeListEqual(oldRangeBOList, newRangeBOList)) {
                initRangeChangedMap(oldRangeBOList, newRangeBOList, addChangedUserRangeMap, reduceChangedUserRangeMap, unitName);
            }
        }
        for (Map.Entry<String, List<UnitUserRangeBO>> newEntry : newRangeMap.entrySet()) {
            if (!oldRangeMap.containsKey(newEntry.getKey())) {
                initRangeChangedMap(null, newEntry.getValue(), addChangedUserRangeMap, reduceChangedUserRangeMap, newEntry.getKey());
            }
        }

        // The old list is non-empty here after the substitution above, and its first range
        // supplies the tail length and modulus used for pairing.
        UnitUserRangeBO modRangeBO = oldUserRangeList.get(0);
        Integer tailNum = modRangeBO.getTailNum();
        Long secondMod = modRangeBO.getMod();

        initChangedUsedRangeMap(changedUserRangeMap, reduceChangedUserRangeMap, addChangedUserRangeMap,
                tailNum, secondMod);
        // 变更后对应新单位名称
        unitChangeActualAndRangeBO.setChangedUserRangeMap(changedUserRangeMap);
    }

    /**
     * 给changedUserRangeMap赋值，变更的范围
     */
    private static void initChangedUsedRangeMap(Map<UnitUserRangeBO, UnitChangeUnitBO> changedUserRangeMap, Map<UnitUserRangeBO, String> reduceChangedUserRangeMap,
                                                Map<UnitUserRangeBO, String> addChangedUserRangeMap, Integer tailNum, Long secondMod) {
        // Both arrays share one min/max window, which every run of either map widens, so the scan
        // covers all changed buckets.
        Integer arraySize = secondMod.intValue();
        Map<String,Integer> minMaxMap = new HashMap<String, Integer>(6);
        minMaxMap.put("min",arraySize);
        minMaxMap.put("max",0);

        // reduceChangedArray addChangedArray
        String[] reduceChangedArray = new String[arraySize];
        String[] addChangedArray = new String[arraySize];

        // Each reduce run writes its losing unit into its slots and each add run writes its
        // gaining unit, so slot i reads as from→to.
        for (Map.Entry<UnitUserRangeBO, String> reduceEntry : reduceChangedUserRangeMap.entrySet()) {
            UnitUserRangeBO key = reduceEntry.getKey();
            initUserIndexArray(CollectionUtils.newArrayList(key), reduceChangedArray, minMaxMap, reduceEntry.getValue());
        }

        for (Map.Entry<UnitUserRangeBO, String> addEntry : addChangedUserRangeMap.entrySet()) {
            UnitUserRangeBO key = addEntry.getKey();
            initUserIndexArray(CollectionUtils.newArrayList(key), addChangedArray, minMaxMap, addEntry.getValue());
        }

        UnitChangeUnitBO unitChangeUnitBO = null;
        Integer min = null;
        Integer max = null;
        Integer forMin = minMaxMap.get("min");
        Integer forMax = minMaxMap.get("max");
        for (int i = forMin; i < forMax + 1; i++) {
            String addChangedSourceUnitName = addChangedArray[i];
            String reduceChangedSourceUnitName = reduceChangedArray[i];

            boolean reduceIsNull = reduceChangedSourceUnitName == null;
            boolean addIsNull = addChangedSourceUnitName == null;
            boolean isAllNull = reduceIsNull && addIsNull;
            boolean isIllegal = (addIsNull && !reduceIsNull)||(reduceIsNull && !addIsNull);

            // Each lost bucket must be gained by some unit and the reverse; at the first slot
            // where only one side is set the method logs both maps and returns, keeping only the
            // pairs already stored.
            if(isIllegal){
                // 如果发现add和reduce不对应
                LogStaticUtil.error(logger, ErrorCode.USERS_CHANGED_VALUE_EXCEPTION,
                    "initChangedUsedRangeMap fail.index:" + i + " add and reduce not same");
                logger.info(addChangedUserRangeMap.toString());
                logger.info(reduceChangedUserRangeMap.toString());
                return;
            }

            // Consecutive slots with an equal from→to pair are merged into one range, which ends
            // at an unchanged slot, a different pair or the end of the window. Example: old A 0..9
            // and new A 0..4 plus B 5..9 over modulus 100 give the single entry 5..9 A→B.
            UnitChangeUnitBO currentUnitBO = new UnitChangeUnitBO(reduceChangedSourceUnitName,
                    addChangedSourceUnitName);

            if (isAllNull) {
                if(unitChangeUnitBO !=null) {
                    // Changed ranges carry a null unit name; the unit pair lives in the map value.
                    UnitUserRangeBO rangeBO = new UnitUserRangeBO(null,
                            tailNum, secondMod, min.longValue(), max.longValue());
                    // put map
                    changedUserRangeMap.put(rangeBO, unitChangeUnitBO);
                    unitChangeUnitBO = null;
                    max = null;
                    min = null;
                }
            } else {
                // 与当前变更单位不同时，先保存之前的连续范围
                if (unitChangeUnitBO != null && !unitChangeUnitBO.equals(currentUnitBO)) {
                    UnitUserRangeBO rangeBO = new UnitUserRangeBO(null,
                            tailNum, secondMod, min.longValue(), max.longValue());
                    // put map
                    changedUserRangeMap.put(rangeBO, unitChangeUnitBO);
                    unitChangeUnitBO = null;
                    max = null;
                    min = null;
                }

                if (unitChangeUnitBO == null)
                    unitChangeUnitBO = currentUnitBO;
                if (min == null) {
                    min = i;
                }
                if (max == null) {
                    max = i;
                } else if (max < i) {
                    max = i;
                }
            }
        }
        if (unitChangeUnitBO != null) {
            UnitUserRangeBO rangeBO = new UnitUserRangeBO(null,
                tailNum, secondMod, min.longValue(), max.longValue());
            // put map
            changedUserRangeMap.put(rangeBO, unitChangeUnitBO);
        }
    }

    /**
     * 找出变更前和变更后的变化范围.并赋值变化点<br/>
     *
     * @param oldRangeBOList  oldRangeBOList(变化前单位的范围，必传参数)<br/>
     * @param newRangeBOList newRangeBOList(变化后单位的范围，必传参数)<br/>
     * @param addChangedUserRangeMap addChangedUserRangeMap(新增的变化范围map，必传参数)<br/>
     * @param reduceChangedUserRangeMap reduceChangedUserRangeMap(减少的变化范围map，必传参数)<br/>
     * @param unitName changedUserRangeMap map的值(变化后的单位，必传参数)<br/>
     */
    private static void initRangeChangedMap(List<UnitUserRangeBO> oldRangeBOList,
                                            List<UnitUserRangeBO> newRangeBOList,
                                            Map<UnitUserRangeBO, String> addChangedUserRangeMap,
                                            Map<UnitUserRangeBO, String> reduceChangedUserRangeMap,
                                            String unitName) {

        // Tail length and modulus come from the old list, or from the new one for a unit that had
        // no ranges before.
        UnitUserRangeBO modRangeBO = CollectionUtils.isEmpty(oldRangeBOList) ? newRangeBOList.get(0) : oldRangeBOList.get(0);
        // Only the first range's tail length and modulus are read and applied to both lists.
        Integer tailNum = modRangeBO.getTailNum();
        Long secondMod = modRangeBO.getMod();

        Integer arraySize = secondMod.intValue();

        Map<String,Integer> minMaxMap = new HashMap<String, Integer>(6);
        minMaxMap.put("min",arraySize);
        minMaxMap.put("max",0);

        // Both arrays mark covered slots with "1" and widen the shared window; a null list marks
        // nothing, so a vanished unit shows only losses and a new unit only gains.
        String[] beforeArray = initUserIndexArray(oldRangeBOList,arraySize,minMaxMap);
        String[] afterArray = initUserIndexArray(newRangeBOList, arraySize, minMaxMap);

        // 对比获取变更点
        Boolean isReduce = null;
        Integer min = null;
        Integer max = null;
        Integer forMin = minMaxMap.get("min");
        Integer forMax = minMaxMap.get("max");
        // Slots set only before are losses and slots set only after are gains; a run ends at an
        // unchanged slot or when it switches between loss and gain. Example: unit A going from
        // 0..9 to 0..4 plus 10..14 records reduce 5..9 and add 10..14, both valued A.
        for (int i = forMin; i < forMax + 1; i++) {
            String beforeUserIndex = beforeArray[i];
            String afterUserIndex = afterArray[i];
            boolean isAllNull = (beforeUserIndex == null && afterUserIndex == null);
            boolean isNotNullAndEqual = (beforeUserIndex != null && afterUserIndex != null && beforeUserIndex.equals(afterUserIndex));
            if (isAllNull || isNotNullAndEqual) {
                // 变更前后都为null，或变更前变更后都不为空且相等，表示此节点没有发生改变
                if(min != null) {
                    // 保存当前连续的变化范围
                    setRangeMap(addChangedUserRangeMap, reduceChangedUserRangeMap, isReduce, unitName, tailNum, secondMod, min, max);
                }
                max = null;
                min = null;
                isReduce = null;
            } else {
                // Only one side is set in this branch, because both arrays hold just "1" or null.
                Boolean currentIsDecrease = true;
                // 表示从无到有，即新增
                if (beforeUserIndex == null && afterUserIndex != null) {
                    currentIsDecrease = false;
                }

                // 表示从有到无,即从A分组变更到B分组
                if (afterUserIndex == null && beforeUserIndex != null) {
                    currentIsDecrease = true;
                }

                if (isReduce != null && !isReduce.equals(currentIsDecrease)) {
                    //put map一个map中表示a范围分组改变，b范围由A分组改变到B分组，两个范围各自连续，但大范围不连续
                    setRangeMap(addChangedUserRangeMap, reduceChangedUserRangeMap, isReduce, unitName, tailNum, secondMod, min, max);
                    max = null;
                    min = null;
                    isReduce = null;
                }
                isReduce = currentIsDecrease;
                if (min == null) {
                    min = i;
                }
                if (max == null) {
                    max = i;
                } else if (max < i) {
                    max = i;
                }
            }
        }
        if (min != null) {
            // 保存当前连续的变化范围
            setRangeMap(addChangedUserRangeMap, reduceChangedUserRangeMap, isReduce, unitName, tailNum, secondMod,
                    min, max);
        }
    }

    /**
     * The stored range has no unit name, since the map value names the unit; isReduce is always
     * set when min is, so it is non-null here.
     */
    private static void setRangeMap(Map<UnitUserRangeBO, String> addChangedUserRangeMap, Map<UnitUserRangeBO, String> reduceChangedUserRangeMap,
                                    Boolean isReduce, String unitName, Integer tailNum, Long secondMod, Integer min, Integer max) {
        UnitUserRangeBO rangeBO = new UnitUserRangeBO(null,
            tailNum, secondMod, min.longValue(), max.longValue());
        if(isReduce){
            reduceChangedUserRangeMap.put(rangeBO,unitName);
        }else{
            addChangedUserRangeMap.put(rangeBO,unitName);
        }
    }

    /**
     * Builds the new BO by applying each change in turn to the CENTER-filled ranges the previous
     * one left; actual ids are copied then overwritten per change.
     */
    private static UnitUserBO getNewUnitUserBO0(UnitUserBO originalUnitUserBO, List<UnitUserChangeBO> unitUserChangeBOS) {

        UnitUserBO unitUserBO = new UnitUserBO();
        // Assumes the original units set is non-null, a rule without user ids has no actual-id
        // map; an unknown from or to unit skips the change.
        Set<String> units = originalUnitUserBO.getUnits();
        List<UnitUserRangeBO> userRangeList = originalUnitUserBO.getUserRangeList();
        Map<String, String> userActualIdUnitNameMap = originalUnitUserBO.getUserActualIdUnitNameMap();

        // Starting from the CENTER-filled list lets changes move buckets out of or into CENTER
        // like any named unit; with no changes, this list is the result.
        List<UnitUserRangeBO> newUserRangeList = getHiddenCenterRangeToList(userRangeList);
        Map<String, List<UnitUserRangeBO>> oldRangeMap = transUserListToMap(newUserRangeList);
        Map<String,String> newActualMap = userActualIdUnitNameMap == null ? new HashMap<String, String>()
            : new HashMap<String, String>(userActualIdUnitNameMap);

        //一次变更
        for(UnitUserChangeBO unitUserChangeBO : unitUserChangeBOS){
            String fromUnitName = unitUserChangeBO.getFromUnitName();
            String toUnitName = unitUserChangeBO.getToUnitName();

            // The unit check is an exact, case-sensitive contains, while the range groups below
            // match names ignoring case.
            if(!units.contains(fromUnitName)||!units.contains(toUnitName)){
                LogStaticUtil.error(logger, ErrorCode.ILLAGAL_UNIT_EXCEPTION, "from:"+fromUnitName+" or to:"+toUnitName+" not in units:"+units);
                continue;
            }

            List<String> changedUserActualIdList = unitUserChangeBO.getChangedUserActualIdList();

            // set new Actual
            if (CollectionUtils.isNotEmpty(changedUserActualIdList)) {
                for (String actualId : changedUserActualIdList) {
                    // A later change overwrites an earlier one for the same id, so the last change
                    // that names an id decides its unit.
                    newActualMap.put(actualId, toUnitName);
                }
            }

            List<UnitUserRangeBO> changedUserRangeList = unitUserChangeBO.getChangedUserRangeList();
            // set new range
            newUserRangeList = new ArrayList<UnitUserRangeBO>();
            for(Map.Entry<String,List<UnitUserRangeBO>> entry : oldRangeMap.entrySet()) {
                String unitName = entry.getKey();
                List<UnitUserRangeBO> value = entry.getValue();
                if (unitName.equalsIgnoreCase(fromUnitName)) {
                    List<UnitUserRangeBO> rangeBOList = reduceRangeFromChange(value, changedUserRangeList);
                    newUserRangeList.addAll(rangeBOList);
                } else if (unitName.equalsIgnoreCase(toUnitName)) {
                    List<UnitUserRangeBO> rangeBOList = addRangeFromChange(value, changedUserRangeList);
                    newUserRangeList.addAll(rangeBOList);
                } else {
                    // 其单位忽略直接加
                    newUserRangeList.addAll(value);
                }
            }
            // a target unit that owns no ranges yet takes the changed ranges as they are
            if (!oldRangeMap.containsKey(toUnitName) && CollectionUtils.isNotEmpty(changedUserRangeList)) {
                for (UnitUserRangeBO changeRangeBO : changedUserRangeList) {
                    newUserRangeList.add(new UnitUserRangeBO(toUnitName, changeRangeBO.getTailNum(),
                        changeRangeBO.getMod(), changeRangeBO.getMin(), changeRangeBO.getMax()));
                }
            }
            // Adjacent same-unit pieces left by the cut and append steps are joined before
            // regrouping for the next change.
            newUserRangeList = sortAndMergeList(newUserRangeList);
            oldRangeMap = transUserListToMap(newUserRangeList);
        }

        // Units are copied into a new set and the actual map is already a copy, so the result
        // shares no collection with the original, though range objects may be shared.
        unitUserBO.setUnits(new HashSet<String>(units)).setUserRangeList(newUserRangeList).setUserActualIdUnitNameMap(newActualMap);

        return unitUserBO;
    }

    /**
     * Appends to and returns the given list itself; a target unit with no ranges is handled by the
     * caller.
     */
    private static List<UnitUserRangeBO> addRangeFromChange(List<UnitUserRangeBO> toRangeList, List<UnitUserRangeBO> changedUserRangeList) {
        if(CollectionUtils.isEmpty(toRangeList)||CollectionUtils.isEmpty(changedUserRangeList)){
            return toRangeList;
        }

        // Each changed range is relabelled with the target's unit name, tail length and modulus
        // taken from its first range. Example: target A [0..9] with change 10..19 becomes [A 0..9,
        // A 10..19], which sortAndMergeList later joins into 0..19.
        List<UnitUserRangeBO> resultList = toRangeList;
        UnitUserRangeBO userRangeBO = toRangeList.get(0);
        String unitName = userRangeBO.getUnitName();
        Integer tailNum = userRangeBO.getTailNum();
        Long mod = userRangeBO.getMod();
        for(UnitUserRangeBO changeRangeBO : changedUserRangeList){
            Long changeMin = changeRangeBO.getMin();
            Long changeMax = changeRangeBO.getMax();
            resultList.add(new UnitUserRangeBO(unitName,tailNum,mod,changeMin,changeMax));
        }
        return resultList;
    }

    private static List<UnitUserRangeBO> reduceRangeFromChange(List<UnitUserRangeBO> fromRangeList, List<UnitUserRangeBO> changedUserRangeList) {
        // An empty change list returns the same list object, not a copy.
        if(CollectionUtils.isEmpty(fromRangeList) || CollectionUtils.isEmpty(changedUserRangeList)){
            return fromRangeList;
        }
        List<UnitUserRangeBO> resultList = new ArrayList<UnitUserRangeBO>();
        for (UnitUserRangeBO userRangeBO : fromRangeList) {
            String unitName = userRangeBO.getUnitName();
            Integer tailNum = userRangeBO.getTailNum();
            Long mod = userRangeBO.getMod();
            Long fromMin = userRangeBO.getMin();
            Long fromMax = userRangeBO.getMax();

            // 边界为mod的范围原样保留
            if (fromMin.equals(mod) || fromMax.equals(mod)) {
                resultList.add(userRangeBO);
            } else {
                boolean isChanged = false;
                for (UnitUserRangeBO changeRangeBO : changedUserRangeList) {
                    Long changeMin = changeRangeBO.getMin();
                    Long changeMax = changeRangeBO.getMax();
                    // changed 上下文
                    if (changeMin.equals(mod) || changeMax.equals(mod)) {
                        continue;
                    }
                    // from上下文
                    // 包含重叠
                    if (changeMin <= fromMax && changeMax >= fromMin) {
                        isChanged = true;
                        // 头部重叠
                        if (changeMin > fromMin) {
                            resultList.add(new UnitUserRangeBO(unitName, tailNum, mod, fromMin, changeMin-1));
                        }
                        // 尾部重叠
                        if (changeMax < fromMax) {
                            resultList.add(new UnitUserRangeBO(unitName, tailNum, mod, changeMax+1, fromMax));
                        }
                    }
                }
                if(!isChanged){
                    resultList.add(userRangeBO);
                }
            }
        }
        return resultList;
    }

    /**
     * Marks every slot of each range with "1" in a fresh array of arraySize slots.
     */
    private static String[] initUserIndexArray(List<UnitUserRangeBO> beforeRangeBOList, Integer arraySize, Map<String,Integer> minMaxMap) {
        String[] userIndexArray = new String[arraySize];
        initUserIndexArray(beforeRangeBOList,userIndexArray,minMaxMap,"1");
        return userIndexArray;
    }

    private static void initUserIndexArray(List<UnitUserRangeBO> beforeRangeBOList, String[] userIndexArray, Map<String,Integer> minMaxMap,String arrayOneValue) {

        // The window bounds are read before the empty check and written back only after marking,
        // so an empty list leaves them unchanged.
        Integer allMin = minMaxMap.get("min");
        Integer allMax = minMaxMap.get("max");
        if(CollectionUtils.isEmpty(beforeRangeBOList)){
            return;
        }
        int arrayLength = userIndexArray.length;
        for (UnitUserRangeBO unitUserRangeBO : beforeRangeBOList) {
            Integer min = unitUserRangeBO.getMin().intValue();
            Integer max = unitUserRangeBO.getMax().intValue();
            // A range starting at or past the array length is skipped and does not widen the
            // window.
            if(min >= arrayLength){
                continue;
            }
            if(min < allMin){
                allMin = min;
            }
            if(max > allMax){
                allMax = max;
            }
            for (Integer i = min; i <= max; i++) {
                userIndexArray[i] = arrayOneValue;
            }
        }
        minMaxMap.put("min",allMin);
        minMaxMap.put("max",allMax);
    }

    /**
     * Only max is compared; this orders non-overlapping ranges by position, which the early exit
     * in the range lookup relies on.
     */
    private static void sortRangeList(List<UnitUserRangeBO> allUserRangeList) {
        SortUtil.sort(allUserRangeList, new Comparator<UnitUserRangeBO>() {

            @Override
            public int compare(UnitUserRangeBO o1, UnitUserRangeBO o2) {
                // ONLY COMPARE max
                return o1.getMax().compareTo(o2.getMax());
            }
        });
    }

    private static List<UnitUserRangeBO> sortAndMergeList(Collection<UnitUserRangeBO> collection)  {
        List<UnitUserRangeBO> rangeBOList = new ArrayList<UnitUserRangeBO>();
        rangeBOList.addAll(collection);

        sortRangeList(rangeBOList);

        List<UnitUserRangeBO> resultList = new ArrayList<UnitUserRangeBO>();
        boolean isContinue = false;
        int size = rangeBOList.size();
        // Walks the sorted ranges in fixed pairs (0,1), (2,3) and so on: a pair with equal unit
        // names, where the first max is one less than the second min, becomes one range; otherwise
        // both are kept, and an odd last range is copied. Example: A 0..4, A 5..9, A 10..14 give A
        // 0..9, A 10..14 on the first pass and A 0..14 on the second.
        for(int i=0;i<size;i=i+2){
            UnitUserRangeBO currentBO = rangeBOList.get(i);
            if(i==size-1){
                resultList.add(currentBO);
            }else {
                UnitUserRangeBO nextBO = rangeBOList.get(i + 1);
                if (currentBO.getUnitName().equals(nextBO.getUnitName()) &&
                        currentBO.getMax().equals(nextBO.getMin()-1)) {
                    UnitUserRangeBO mergeBO = new UnitUserRangeBO(currentBO.getUnitName(),
                            currentBO.getTailNum(), currentBO.getMod(), currentBO.getMin(), nextBO.getMax());
                    resultList.add(mergeBO);
                    isContinue = true;
                } else {
                    resultList.add(currentBO);
                    resultList.add(nextBO);
                }
            }

        }
        // Any merge triggers another full pass on the shorter list, and a pass without merges ends
        // the recursion.
        if(isContinue){
            return sortAndMergeList(resultList);
        }else{
            return resultList;
        }
    }

}
