/*
 * Decides whether an application still uses the old unit sequence, from two semicolon-separated
 * app-name lists read through DiamondUtil when the class loads, with a listener for each. Each
 * list update is parsed into a fresh upper-cased, trimmed set under the class lock and assigned to
 * a volatile field as a whole, so isInOldUnitSequence reads a finished set and never one being
 * filled. The white list wins first: a listed name is on the new sequence. Otherwise the all-black
 * flag or the black list decides.
 */
package com.ali.unit.rule.help.tddl.trade;

import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.constant.RouterConstant;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.diamond.DiamondUtil;
import com.ali.unit.rule.util.error.ErrorUtil;
import com.ali.unit.rule.util.lang.StringUtils;
import com.taobao.middleware.logger.Logger;

import java.util.HashSet;

public class TddlTradeOldHelp {
    private static Logger logger = LogStaticUtil.TDDL_LOGGER;

    /**
     * Names on the new unit sequence; isInOldUnitSequence checks this set before any black-list
     * rule.
     */
    private static volatile HashSet<String> WHITE_APP_NAME_SET = new HashSet<String>();
    private static volatile HashSet<String> BLACK_APP_NAME_SET = new HashSet<String>();
    /**
     * Starts true, so until a black-list value is parsed every app not in the white list counts as
     * old.
     */
    private static volatile Boolean IS_ALL_BLACK = true;
    /**
     * Matched with contains, so a "*" anywhere in the value switches on all-black mode, not only a
     * value that is exactly "*".
     */
    private static final String ALL_BLACK_VALUE = "*";
    private static Boolean IS_INIT_BLACK = false;
    private static Boolean IS_INIT_WHITE = false;

    static {
        logger.info("start init tddl trade old help");
        // The black list is registered before the white list; each doProcess callback hands its
        // raw value to initBlack or initWhite.
        initBlackDiamond();
        initWhiteDiamond();
        logger.info("end init tddl trade old help");
    }

    private static void initWhiteDiamond() {
        DiamondUtil.getDiamondStrAndSetListener(RouterConstant.TRADE_TDDL_SEQUENCE_WHITE_DATA_ID, RouterConstant.COMMON_GROUP_ID, new DiamondUtil.CallBack() {
            @Override
            public void doProcess(String diamondStr) {
                TddlTradeOldHelp.initWhite(diamondStr);
            }

            @Override
            public void afterListenerProcess() {

            }

            @Override
            public void doGetException(Exception e) {
                String error = LogStaticUtil.error(logger, ErrorCode.TDDL_TRADE_WHITE_BLACK_APP_NAME_STATIC_EXCEPTION, "[trade] white old sequence get static fail:" + e.getMessage(), e);
                ErrorUtil.consoleError(error, IS_INIT_WHITE);
            }

            @Override
            public void doListenerException(Exception e) {
                String error = LogStaticUtil.error(logger, ErrorCode.TDDL_TRADE_WHITE_BLACK_APP_NAME_STATIC_EXCEPTION, "[trade] white old sequence listener static fail:" + e.getMessage(), e);
                ErrorUtil.consoleError(error, IS_INIT_WHITE);
            }
        });
    }

    private static void initBlackDiamond() {
        DiamondUtil.getDiamondStrAndSetListener(RouterConstant.TRADE_TDDL_SEQUENCE_BLACK_DATA_ID, RouterConstant.COMMON_GROUP_ID, new DiamondUtil.CallBack() {
            @Override
            public void doProcess(String diamondStr) {
                TddlTradeOldHelp.initBlack(diamondStr);
            }

            @Override
            public void afterListenerProcess() {

            }

            @Override
            public void doGetException(Exception e) {
                String error = LogStaticUtil.error(logger, ErrorCode.TDDL_TRADE_WHITE_BLACK_APP_NAME_STATIC_EXCEPTION, "[trade] black old sequence listener static fail:" + e.getMessage(), e);
                ErrorUtil.consoleError(error, IS_INIT_BLACK);
            }

            @Override
            public void doListenerException(Exception e) {
                String error = LogStaticUtil.error(logger, ErrorCode.TDDL_TRADE_WHITE_BLACK_APP_NAME_STATIC_EXCEPTION, "[trade] black old sequence listener static fail:" + e.getMessage(), e);
                ErrorUtil.consoleError(error, IS_INIT_BLACK);
            }
        });
    }

    private synchronized static void initBlack(String diamondStr) {
        // A blank value or one such as "APPA;*" sets all-black mode and empties the list, since
        // isInOldUnitSequence returns before reading the list while the flag is set.
        if (StringUtils.isBlank(diamondStr) || diamondStr.contains(ALL_BLACK_VALUE)) {
            IS_ALL_BLACK = true;
            BLACK_APP_NAME_SET = new HashSet<String>();
            logger.info("init black ok, set is empty，IS_ALL_BLACK:" + IS_ALL_BLACK);
            return;
        }

        HashSet<String> set = new HashSet<String>();
        // Example: " appA ; appb;;" gives {"APPA", "APPB"}; the empty pieces are trimmed to blank
        // and skipped.
        String[] split = diamondStr.split(";");
        for (String appName : split) {
            appName = appName.toUpperCase().trim();
            if (!StringUtils.isBlank(appName)) {
                set.add(appName);
            }
        }
        // The flag is cleared only when an explicit list is parsed, so apps missing from that list
        // fall through to the new sequence.
        IS_ALL_BLACK = false;
        BLACK_APP_NAME_SET = set;
        logger.info("", "init black ok,IS_ALL_BLACK:{},black list:{}", IS_ALL_BLACK, BLACK_APP_NAME_SET);
    }

    private synchronized static void initWhite(String diamondStr) {
        // A blank value clears the white list. "*" has no special meaning here and would be stored
        // as a literal name.
        if (StringUtils.isBlank(diamondStr)) {
            WHITE_APP_NAME_SET = new HashSet<String>();
            logger.info("diamond value is empty,white_set set empty.");
            return;
        }

        HashSet<String> set = new HashSet<String>();
        String[] split = diamondStr.split(";");
        for (String appName : split) {
            appName = appName.toUpperCase().trim();
            if (!StringUtils.isBlank(appName)) {
                set.add(appName);
            }
        }

        // Replaces the whole set instead of changing the live one, which callers may be reading.
        WHITE_APP_NAME_SET = set;
        logger.info("", "init white ok,set:{}", WHITE_APP_NAME_SET);
    }

    /**
     * 判断一个应用是否在老的单元化序列下,
     * true表示在老的单元化序列，false 表示在新的单元化序列
     * 白名单为新的单元化序列
     */
    public static Boolean isInOldUnitSequence(String appName) {
        // A blank app name cannot be matched against either list, so it is treated as old.
        if (StringUtils.isBlank(appName)) {
            return true;
        }
        // Normalised the same way as the list entries, so "appa " matches "APPA".
        appName = appName.toUpperCase().trim();
        if (WHITE_APP_NAME_SET.contains(appName)) {
            return false;
        }

        // In all-black mode every name not in the white list is old.
        if (IS_ALL_BLACK) {
            return true;
        }

        if (BLACK_APP_NAME_SET.contains(appName)) {
            return true;
        }
        // Example with black "APPA" and white "APPB": "appb" gives false, "appa" gives true and
        // "appc" gives false.
        return false;
    }

}
