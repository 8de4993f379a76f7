/*
 * Converts unit routing rule strings into UnitUserBO and UnitRuleMemBO objects and back again.
 * getUnitRuleMemBO splits a configuration value into original rule, new rule, change list and
 * effect time. It parses the rules through getUnitUserBOByUnitRule or getUnitChangeUserByUnitRule,
 * then decides whether traffic is regulated and when the next rule and its forbidden window start.
 * getUnitRuleByUnitUserBO renders a UnitUserBO back to text using the two private grouping
 * helpers. Every method is static and shares a logger and a per-thread date formatter.
 */
package com.ali.unit.rule.util.unit;

import com.ali.unit.rule.bean.rule.UnitRuleMemBO;
import com.ali.unit.rule.bean.user.UnitChangeActualAndRangeBO;
import com.ali.unit.rule.bean.user.UnitUserBO;
import com.ali.unit.rule.bean.user.UnitUserChangeBO;
import com.ali.unit.rule.bean.user.UnitUserRangeBO;
import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.constant.RouterConstant;
import com.ali.unit.rule.constant.internal.RouterRuleConstant;
import com.ali.unit.rule.help.rule.RouterDisasterTimeHelp;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.diamond.DiamondUtil;
import com.ali.unit.rule.util.lang.CollectionUtils;
import com.ali.unit.rule.util.lang.StringUtils;
import com.taobao.middleware.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 负责处理rule相关的逻辑
 */
public class UnitRuleUtil {


    /**
     * or:originalRule
     * nr:nextRule
     * nt:nextRuleTime
     * nc:nextChange
     *
     * @param unitType
     * @param unitRule
     * @return unitRule为空时返回null;
     * 不调流量(原始流量)：新规则与变更用户都为空,或新规则与原始规则相同
     * 调流量(goto unit)：其他情况
     */
    public static UnitRuleMemBO getUnitRuleMemBO(String unitType, String unitRule) {
        // The result object is built before the blank check, but a blank rule still returns null,
        // so callers must handle null.
        UnitRuleMemBO unitRuleMemBO = new UnitRuleMemBO();
        if (StringUtils.isBlank(unitRule)) {
            LogStaticUtil.error(logger, ErrorCode.RULE_ILLEGAL_EXCEPTION, "not have rule:" + unitRule);
            return null;
        }
        Map<String, String> map = DiamondUtil.changeDiamondValueToKVMAp(unitRule, RouterRuleConstant.RULE_K_V_SPLIT, false, false);
        String originalRule = map.get(RouterRuleConstant.ORIGINAL_RULE_K_NAME);
        String newRule = map.get(RouterRuleConstant.NEW_RULE_K_NAME);
        String newChangedUser = map.get(RouterRuleConstant.NEW_CHANGE_K_NAME);
        String newEffectTime = map.get(RouterRuleConstant.NEW_EFFECT_OF_TIME_K_NAME);
        // When the configuration has no original-rule key, the whole value is treated as a plain
        // rule.
        if (StringUtils.isBlank(originalRule)) {
            originalRule = unitRule;
        }
        UnitUserBO originalUnitUserBO = getUnitUserBOByUnitRule(originalRule);
        unitRuleMemBO.setCurrentUnitUserBO(originalUnitUserBO);
        boolean isNewChangedUserEmpty = StringUtils.isEmpty(newChangedUser);
        boolean isNewRuleEmpty = StringUtils.isEmpty(newRule);
        // Comparison ignores case, so a new rule differing from the original only in letter case
        // is treated as no change.
        boolean isNotChangeRule = !isNewRuleEmpty && newRule.equalsIgnoreCase(originalRule);
        // Traffic stays on the original rule when neither a new rule nor a change list is given,
        // or when the new rule matches the original. A change list alone still leads to
        // regulation.
        if ((isNewRuleEmpty && isNewChangedUserEmpty) || isNotChangeRule) {
            logger.info("new rule and time have empty.it is normal ,used original rule");
            unitRuleMemBO.setNotRegulateFlowStatus();
            return unitRuleMemBO;
        }
        Long currentTime = System.currentTimeMillis();
        List<UnitUserChangeBO> unitUserChangeBOS = new ArrayList<UnitUserChangeBO>();
        UnitUserBO newUnitUserBO;
        // When both a new rule and a change list are present, the new rule wins and the changes
        // are derived by diffing the two full rules. Otherwise the next user set is built by
        // applying the change list to the original.
        if (!isNewRuleEmpty) {
            newUnitUserBO = getUnitUserBOByUnitRule(newRule);
            UnitChangeActualAndRangeBO unitChangeActualAndRangeBO = new UnitChangeActualAndRangeBO();
            UnitUserUtil.getChangedBO(unitChangeActualAndRangeBO, originalUnitUserBO, newUnitUserBO);
            unitUserChangeBOS = UnitUserUtil.changeToChangeBoList(unitChangeActualAndRangeBO);
        } else {

            //差异规则统计
            unitUserChangeBOS = getUnitChangeUserByUnitRule(newChangedUser);
            newUnitUserBO = UnitUserUtil.getNewUnitUserBO(originalUnitUserBO, unitUserChangeBOS);
        }
        // The default start is now plus the disaster delay for this unit type. The NULL_TAG marker
        // and unparseable dates both keep this default, and a parse failure is only logged.
        Long disasterTime = RouterDisasterTimeHelp.getDisasterTime(unitType);
        Long startTime = currentTime + disasterTime;
        if (StringUtils.isNotBlank(newEffectTime)) {
            // Braces are stripped so that a value such as "{12345}" is read as epoch milliseconds
            // 12345. Non-numeric text must match yyyy-MM-dd HH:mm:ss.
            newEffectTime = newEffectTime.replace("{", "").replace("}", "").trim();
            if (newEffectTime.equalsIgnoreCase(RouterRuleConstant.NULL_TAG)) {
                //这是逻辑里设置的不明时间.过
            } else if (StringUtils.isNumbers(newEffectTime)) {
                startTime = Long.valueOf(newEffectTime);
            } else {
                try {
                    Date parse = DATE_FMT.get().parse(newEffectTime);
                    startTime = parse.getTime();
                } catch (ParseException e) {
                    LogStaticUtil.error(logger, ErrorCode.DATE_PARSE_ILLEGAL_EXCEPTION, "need:[yyyy-MM-dd HH:mm:ss],but now:" +
                        newEffectTime);
                }
            }
        }
        // The forbidden window opens one disaster delay before the start. With the default start
        // it begins at the current time. With a delay of 60000 and an explicit start T, it begins
        // at T-60000.
        Long startForbiddenTime = startTime - disasterTime;
        Date startForbiddenTimeDate = new Date(startForbiddenTime);
        // Forbidden time and forbidden up time both receive the same value.
        unitRuleMemBO
            .setOkRegulateFlowStatus()
            .setNextUnitUserBO(newUnitUserBO)
            .setUnitUserChangeBOS(unitUserChangeBOS)
            .setNextUserBOEffectTime(startTime)
            .setForbiddenTime(startForbiddenTime)
            .setForbiddenUpTime(startForbiddenTime)
            .setForbiddenUpTimeDate(startForbiddenTimeDate);
        return unitRuleMemBO;
    }

    /**
     * Splits the rule on ";" and then splits each entry with the unit split pattern into a unit
     * name and a user rule. Entries with fewer than two parts are logged and skipped, and the db
     * unit is skipped by exact case-insensitive match. Names are upper-cased, and
     * parseUnitUserRules accumulates every unit into the one returned object.
     */
    public static UnitUserBO getUnitUserBOByUnitRule(String ruleStr) {
        UnitUserBO originalUnitUserBO = new UnitUserBO();
        Set<String> units = new HashSet<String>();
        String[] unitArray = ruleStr.split(";");
        for (String unitStr : unitArray) {
            String[] unitRuleArray = RouterRuleConstant.DEFAULT_UNIT_RULE_SPLIT_PATTERN.split(unitStr);
            if (unitRuleArray == null || unitRuleArray.length < 2) {
                String msg = "[continue] rule not unsz:{xxxx},current is:" + unitStr;
                LogStaticUtil.error(logger, ErrorCode.RULE_ILLEGAL_EXCEPTION, msg);
                continue;
            }
            String unitName = unitRuleArray[0].trim().toUpperCase();
            if(unitName.equalsIgnoreCase(RouterConstant.UNIT_DB_KEY)){
                continue ;
            }
            String unitUserRuleStr = unitRuleArray[1].trim();
            units.add(unitName);
            UnitUserUtil.parseUnitUserRules(originalUnitUserBO, unitName, unitUserRuleStr);
        }
        originalUnitUserBO.setUnits(units);
        return originalUnitUserBO;
    }

    /**
     * Renders each unit as its lower-cased name, then ":{", an optional "(userId % 10^tail) % mod
     * in (min..max && ...)" clause, any actual ids separated by commas, and "}". Units are joined
     * with ";". For tailNum 2, mod 100 and range 0..49 the text is "(userId % 100) % 100 in
     * (0..49)".
     */
    public static String getUnitRuleByUnitUserBO(UnitUserBO unitUserBO) {
        Map<String, List<UnitUserRangeBO>> unitRangeMap = getUnitRangeListMap(unitUserBO);
        Map<String, List<String>> unitActualIdMap = getUnitActualIdListMap(unitUserBO);
        Set<String> units = unitUserBO.getUnits();
        List<String> unitShowList = new ArrayList<String>();
        for (String unit : units) {
            // Upper-casing matches the keys written by the two grouping helpers, so a lower-case
            // unit name in the set still finds its ranges and ids.
            unit = unit.toUpperCase();
            List<UnitUserRangeBO> rangeBOList = unitRangeMap.get(unit);
            if (rangeBOList == null) {
                rangeBOList = new ArrayList<UnitUserRangeBO>();
            }
            List<String> rangeShowList = new ArrayList<String>();
            for (UnitUserRangeBO userRangeBO : rangeBOList) {
                rangeShowList.add(userRangeBO.getMin() + ".." + userRangeBO.getMax());
            }
            StringBuilder sb = new StringBuilder();
            sb.append(unit.toLowerCase()).append(":{");
            if (!rangeShowList.isEmpty()) {
                // Only the first range's tail length and modulus are printed, so all ranges of one
                // unit are expected to share them.
                UnitUserRangeBO oneBO = rangeBOList.get(0);
                double pow = Math.pow(10, oneBO.getTailNum());
                sb.append("(userId % ").append((int) pow).append(") % ").append(oneBO.getMod())
                    .append(" in (").append(
                        StringUtils.join(rangeShowList, " && ")
                    ).append(")");
            }
            List<String> actualList = unitActualIdMap.get(unit);
            if (CollectionUtils.isNotEmpty(actualList)) {
                sb.append(",").append(StringUtils.join(actualList, ","));
            }
            sb.append("}");
            unitShowList.add(sb.toString());
        }
        return StringUtils.join(unitShowList, ";");
    }


    /**
     * Parses entries in the form key-split-rule separated by ";". The key is split by
     * CHANGE_USER_K_V_SPLIT into source and target unit names. Any entry or key that does not give
     * exactly two parts is logged and skipped. The rule is parsed as if it belonged to the source
     * unit into a scratch UnitUserBO, whose actual ids and ranges become the changed users.
     */
    public static List<UnitUserChangeBO> getUnitChangeUserByUnitRule(String ruleString) {
        List<UnitUserChangeBO> list = new ArrayList<UnitUserChangeBO>();
        String[] changeArray = ruleString.split(";");
        for (String oneStr : changeArray) {
            String[] unitRuleArray = RouterRuleConstant.DEFAULT_UNIT_RULE_SPLIT_PATTERN.split(oneStr);
            if (unitRuleArray.length != 2) {
                LogStaticUtil.error(logger, ErrorCode.CHANGE_USER_ILLEGAL_EXCEPTION, "illegal change user:" + oneStr);
                continue;
            }
            // The key is upper-cased here but only trimmed after the split, so spaces around the
            // separator are dropped from each unit name.
            String changeUnitStr = unitRuleArray[0].toUpperCase();
            String unitUserRuleStr = unitRuleArray[1];
            String[] changeUnitArray = changeUnitStr.split(RouterRuleConstant.CHANGE_USER_K_V_SPLIT);
            if (changeUnitArray.length != 2) {
                LogStaticUtil.error(logger, ErrorCode.CHANGE_USER_ILLEGAL_EXCEPTION, "illegal change user:" + oneStr);
                continue;
            }
            UnitUserChangeBO changeBO = new UnitUserChangeBO();
            String fromUnit = changeUnitArray[0].trim();
            String toUnit = changeUnitArray[1].trim();
            changeBO.setFromUnitName(fromUnit).setToUnitName(toUnit);
            UnitUserBO originalUnitUserBO = new UnitUserBO();
            UnitUserUtil.parseUnitUserRules(originalUnitUserBO, fromUnit, unitUserRuleStr);
            Map<String, String> userActualIdUnitNameMap = originalUnitUserBO.getUserActualIdUnitNameMap();
            List<UnitUserRangeBO> userRangeList = originalUnitUserBO.getUserRangeList();
            if (userActualIdUnitNameMap != null) {
                changeBO.setChangedUserActualIdList(new ArrayList<String>(userActualIdUnitNameMap.keySet()));
            }
            // The range list is copied over as returned, even when it is null, whereas the
            // actual-id map is null-checked first.
            changeBO.setChangedUserRangeList(userRangeList);
            list.add(changeBO);
        }
        return list;
    }

    private static Logger logger = LogStaticUtil.UTIL_LOGGER;

    /**
     * SimpleDateFormat keeps mutable parse state, so each thread gets its own instance rather than
     * sharing one.
     */
    private static final ThreadLocal<SimpleDateFormat> DATE_FMT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    /**
     * 注意毕竟不是什么稳定类库,有可能以后改造.请记得不要直接外部直接用这些中间方法
     *
     * @param unitUserBO
     * @return
     */
    private static Map<String, List<UnitUserRangeBO>> getUnitRangeListMap(UnitUserBO unitUserBO) {
        // Groups ranges into lists keyed by upper-cased unit name, preserving their order within
        // each unit.
        List<UnitUserRangeBO> rangeList = unitUserBO.getUserRangeList();
        Map<String, List<UnitUserRangeBO>> unitRangeMap = new HashMap<String, List<UnitUserRangeBO>>(8);
        for (UnitUserRangeBO userRangeBO : rangeList) {
            String unitName = userRangeBO.getUnitName();
            List<UnitUserRangeBO> rangeBOList = unitRangeMap.get(unitName);
            if (CollectionUtils.isEmpty(rangeBOList)) {
                rangeBOList = new ArrayList<UnitUserRangeBO>();
                unitRangeMap.put(unitName.toUpperCase(), rangeBOList);
            }
            rangeBOList.add(userRangeBO);
        }
        return unitRangeMap;
    }

    /**
     * Inverts the actual-id-to-unit map into unit-to-id lists under upper-cased keys. A null map
     * yields an empty result.
     */
    private static Map<String, List<String>> getUnitActualIdListMap(UnitUserBO unitUserBO) {
        Map<String, String> userActualIdUnitNameMap = unitUserBO.getUserActualIdUnitNameMap();
        Map<String, List<String>> unitActualIdMap = new HashMap<String, List<String>>();
        if (userActualIdUnitNameMap != null) {
            Set<Map.Entry<String, String>> entries = userActualIdUnitNameMap.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                String id = entry.getKey();
                String unitName = entry.getValue();
                List<String> list = unitActualIdMap.get(unitName);
                if (CollectionUtils.isEmpty(list)) {
                    list = new ArrayList<String>();
                    unitActualIdMap.put(unitName.toUpperCase(), list);
                }
                list.add(id);
            }
        }
        return unitActualIdMap;
    }


}
