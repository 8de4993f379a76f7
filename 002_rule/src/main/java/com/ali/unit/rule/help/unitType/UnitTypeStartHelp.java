/*
 * Saves which unit types were started and which unit types or app/group pairs were blocked from
 * traffic, so they can be restored on restart. When the class loads it resolves three cache file
 * paths under user.home/logs/router/cache, which system properties can replace, reads the files
 * into sets and replays the start calls for each entry. After that, addUnitTypeStart and
 * addForbiddenUpInfoStart add new entries and rewrite the whole file on a four-thread pool.
 * IS_INIT_STATIC_OK blocks writes until the static block has finished.
 */
package com.ali.unit.rule.help.unitType;

import com.ali.unit.rule.bean.core.ProcessCallBack;
import com.ali.unit.rule.bean.tddl.TddlAppGroupBO;
import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.help.rule.UnitRuleHelp;
import com.ali.unit.rule.help.tddl.forbiddenUp.TddlForbiddenUpHelp;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.file.FileUtil;
import com.ali.unit.rule.util.lang.ConcurrentHashSet;
import com.ali.unit.rule.util.lang.StringUtils;
import com.ali.unit.rule.util.thread.ThreadUtil;
import com.ali.unit.rule.util.unit.UnitTypeUtil;
import com.taobao.middleware.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

public class UnitTypeStartHelp {

    private static Logger logger = LogStaticUtil.LOGGER;

    // 创建常规线程池
    private static ThreadPoolExecutor THREAD_POOLS = ThreadUtil.initThreadPoolExecutorAbort(4);
    // 文件中存在的值
    private static Set<String> FILE_CACHE_UNIT_TYPE_SET = new ConcurrentHashSet<String>();
    // 禁止上流量单元类型集合
    private static Set<String> FORBIDDEN_UP_UNIT_TYPE_SET = new ConcurrentHashSet<String>();
    // 禁止上流量的 appName->groupKey
    private static Set<TddlAppGroupBO> FORBIDDEN_UP_APP_GROUP_SET = new ConcurrentHashSet<TddlAppGroupBO>();

    private static final String SAVE_VALUE_SPLIT_VALUE = "\n";

    /**
     * Set at the end of the static block even when loading failed, so saving still works after a
     * bad file.
     */
    private static boolean IS_INIT_STATIC_OK = false;

    private static final String FILE_HEADER;

    private static String SAVE_USER_UNIT_TYPE_FILE_NAME;
    private static String SAVE_F_UP_UNIT_TYPE_FILE_NAME;
    private static String SAVE_F_UP_APP_GROUP_FILE_NAME;

    static {
        FILE_HEADER = System.getProperty("user.home") + File.separator + "logs" + File.separator + "router" + File.separator + "cache";

        SAVE_USER_UNIT_TYPE_FILE_NAME = FILE_HEADER + File.separator + "unit_type_start_cache";
        SAVE_F_UP_UNIT_TYPE_FILE_NAME = FILE_HEADER + File.separator + "unit_type_f_up_cache";
        SAVE_F_UP_APP_GROUP_FILE_NAME = FILE_HEADER + File.separator + "app_group_f_up_cache";
        logger.info("start static unit type start help");
        try {
            // Overrides are applied first, so the files read next are the overridden ones.
            initChangeCacheFileName();
            initFileValueToMemory();
        } catch (Exception e) {
            // A load failure is logged and does not stop class loading; entries loaded before the
            // failure stay in the sets.
            logger.error(ErrorCode.PARSE_FROM_FILE_EXCEPTION, "init file value fail.e:" + e.getMessage(), e);
        }
        IS_INIT_STATIC_OK = true;

        logger.info("end static unit type start help");

    }

    // The file's entries join the sets, so a later save writes them back with the new ones.
    private static void initFileValueToMemory() {
        List<String> list = initCacheUserUnitTypeFile();
        // For each cached unit type this starts its rules and its health listener.
        initUnitTypeDo(list);

        // Entries are not upper-cased here, unlike the started-unit-type file.
        List<String> fUpUnitTypeList = FileUtil.getListFromFile(SAVE_F_UP_UNIT_TYPE_FILE_NAME, SAVE_VALUE_SPLIT_VALUE, String.class);
        FORBIDDEN_UP_UNIT_TYPE_SET.addAll(fUpUnitTypeList);
        for (String unitType : fUpUnitTypeList) {
            // Unit-type entries are replayed with null app name and group key.
            TddlForbiddenUpHelp.startMethod(unitType, null, null);
        }

        List<TddlAppGroupBO> fUpAppGroupList = FileUtil.getListFromFile(SAVE_F_UP_APP_GROUP_FILE_NAME, SAVE_VALUE_SPLIT_VALUE, TddlAppGroupBO.class);
        FORBIDDEN_UP_APP_GROUP_SET.addAll(fUpAppGroupList);
        for (TddlAppGroupBO tddlAppGroupBO : fUpAppGroupList) {
            // App/group entries are replayed with a null unit type.
            TddlForbiddenUpHelp.startMethod(null, tddlAppGroupBO.getAppName(), tddlAppGroupBO.getGroupKey());
        }
    }

    private static void initChangeCacheFileName() {
        // Each property name matches the default file name it replaces.
        String unit_type_start_cache = System.getProperty("unit_type_start_cache");
        if (StringUtils.isNotBlank(unit_type_start_cache)) {
            SAVE_USER_UNIT_TYPE_FILE_NAME = unit_type_start_cache;
        }
        String unit_type_f_up_cache = System.getProperty("unit_type_f_up_cache");
        if (StringUtils.isNotBlank(unit_type_f_up_cache)) {
            SAVE_F_UP_UNIT_TYPE_FILE_NAME = unit_type_f_up_cache;
        }
        String app_group_f_up_cache = System.getProperty("app_group_f_up_cache");
        if (StringUtils.isNotBlank(app_group_f_up_cache)) {
            SAVE_F_UP_APP_GROUP_FILE_NAME = app_group_f_up_cache;
        }
    }

    // 触发类加载，执行静态初始化
    public static void init() {

    }

    private static void initUnitTypeDo(List<String> list) {
        for (String unitType : list) {
            FILE_CACHE_UNIT_TYPE_SET.add(unitType);
            UnitRuleHelp.startMethod(unitType);
            CheckDiamondHealthHelp.initUnitTypeHealth(unitType);
        }
    }

    private synchronized static List<String> initCacheUserUnitTypeFile() {
        List<String> resultList = new ArrayList<String>();
        List<String> listFromFile = FileUtil.getListFromFile(SAVE_USER_UNIT_TYPE_FILE_NAME, SAVE_VALUE_SPLIT_VALUE, String.class);
        for (String s : listFromFile) {
            // upper
            resultList.add(s.toUpperCase());
        }
        return resultList;
    }

    public static void addUnitTypeStart(String unitType) {
        unitType = UnitTypeUtil.getUnitType(unitType);
        final String finalUnitType = unitType;

        // 存储文件
        saveToFile(FILE_CACHE_UNIT_TYPE_SET, unitType, SAVE_USER_UNIT_TYPE_FILE_NAME, SAVE_VALUE_SPLIT_VALUE, new ProcessCallBack() {
            @Override
            public void doProcess() {
                CheckDiamondHealthHelp.initUnitTypeHealth(finalUnitType);
            }
        });
    }

    /**
     * 记录禁止上流量的单元类型或应用分组，并保存到文件
     */
    public static void addForbiddenUpInfoStart(String unitType, String tddlAppName, String tddlGroupKey) {
        unitType = UnitTypeUtil.getUnitType(unitType);

        // Calls arriving while the static block is still running return without saving.
        if (!IS_INIT_STATIC_OK) {
            return;
        }

        boolean appIsBlank = StringUtils.isBlank(tddlAppName);

        // A blank app name records the unit type; otherwise the app/group pair is recorded and the
        // unit type is not used.
        if (appIsBlank) {
            // 单元类型禁止上流量，只在第一次调用的时候写入
            saveToFile(FORBIDDEN_UP_UNIT_TYPE_SET, unitType, SAVE_F_UP_UNIT_TYPE_FILE_NAME, SAVE_VALUE_SPLIT_VALUE);
        } else {
            TddlAppGroupBO tddlAppGroupBO = new TddlAppGroupBO(tddlAppName, tddlGroupKey);
            saveToFile(FORBIDDEN_UP_APP_GROUP_SET, tddlAppGroupBO, SAVE_F_UP_APP_GROUP_FILE_NAME, SAVE_VALUE_SPLIT_VALUE);
        }

    }

    private static <T> void saveToFile(Collection<T> saveCollection, T saveValue, final String fileName, final String splitTag) {
        // Same as the method below with a callback that does nothing.
        saveToFile(saveCollection, saveValue, fileName, splitTag, new ProcessCallBack() {
            @Override
            public void doProcess() {

            }
        });
    }

    private static <T> void saveToFile(final Collection<T> saveCollection, T saveValue, final String fileName, final String splitTag, final ProcessCallBack processCallBack) {
        if (!IS_INIT_STATIC_OK) {
            return;
        }

        // Already present means already written or queued, so nothing more is done.
        if (saveCollection.contains(saveValue)) {
            return;
        }

        // Added before the write is queued, so a duplicate is turned away at once even while the
        // write is still pending.
        saveCollection.add(saveValue);
        try {
            THREAD_POOLS.execute(new Runnable() {
                @Override
                public void run() {
                    // Writes the whole collection, not only the new value, so the file always
                    // holds every entry.
                    FileUtil.writeAllHosts2Disk(fileName, splitTag, saveCollection);
                    // Runs on the pool thread after the write.
                    processCallBack.doProcess();
                }
            });
        } catch (Exception e) {
            // The value stays in the set, so a retry with the same value returns early, and it
            // reaches the file only when another new entry triggers a full rewrite.
            logger.error(ErrorCode.SAVE_TO_FILE_EXCEPTION, "thread save to file fail,fileName:" + fileName + ",e:" + e.getMessage(), e);
        }
    }

}
