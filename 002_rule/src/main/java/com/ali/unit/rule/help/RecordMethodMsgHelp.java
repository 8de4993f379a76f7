/*
 * Samples method calls and reports them, with its behaviour driven by one Diamond config string.
 * The static initializer registers the required config keys, builds a bounded thread pool, and
 * loads the config and listens for changes. recordDiamondStrChanged parses that config into static
 * fields: the switch, the interval, the upload URL, the POST parameter and the method filter.
 * asynRecordMethod reads those fields and checks the switch, the method filter and a per-method
 * interval. It then hands doRecord to the pool, which logs "ip<=>method<=>time" and optionally
 * sends it by HTTP GET or POST.
 */
package com.ali.unit.rule.help;

import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.constant.RouterConstant;
import com.ali.unit.rule.util.HttpUtil;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.SystemUtil;
import com.ali.unit.rule.util.diamond.DiamondUtil;
import com.ali.unit.rule.util.thread.NamedThreadFactory;
import com.taobao.diamond.manager.ManagerListener;
import com.taobao.middleware.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 记录方法辅助类
 *
 */
public class RecordMethodMsgHelp {
    /** record 日志 */
    private static Logger recordLogger = LogStaticUtil.initLogMaxNum("RecordMethodMsgHelp_data", "record/method");
    /** log 日志 */
    private static Logger logger = LogStaticUtil.HELP_LOGGER;

    /**
     * Built once in the static initializer; with 20 busy threads and 100 queued tasks AbortPolicy
     * rejects new work, and asynRecordMethod catches that and drops the record.
     */
    private static ThreadPoolExecutor THREAD_POOLS = null;
    /** 日志分割符 */
    private static final String SPLIT_STR = "<=>";
    /** 方法记录过的时间 */
    private static Map<String, Long> METHOD_RECORD_TIME_MAP = new ConcurrentHashMap<String, Long>(60);
    /** 最小指定时间间隔 */
    private static final Long MIN_LOOP_TIME = 1000L;
    /** 记录开光是否打开 */
    private static boolean isRecordButtonOpen = false;
    /** 循环时间 / 方法调用多少ms 后记录，默认 2s */
    private static Long loopTime = 2000L;
    /** 是否使用 post 方式上报 */
    private static boolean IS_POST = false;
    /** 上报的 url, 如果包含 %s 占位符，使用 get，直接赋值，会解析占位符 */
    private static String UP_SERVER_URL = null;
    /** post param name */
    private static String POST_PARAM_NAME = null;

    /**
     * Replaced as a whole on each config change; an empty list means every method name passes
     * isNeedRecordMethod.
     */
    private static volatile List<String> RECORD_METHOD_LIST = new ArrayList<String>();

    /**
     * Compared against the lowercased keys of the parsed config; recording opens only if all five
     * appear.
     */
    private static final String RECORD_BUTTON_KEY_NAME = "record_button";
    private static final String LOOP_TIME_KEY_NAME = "loop_time";
    private static final String URL_KEY_NAME = "up_server_url";
    private static final String POST_PARAM_KEY_NAME = "post_param";
    private static final String RECORD_METHOD_LIST_KEY_NAME = "record_method_list";

    private static final List<String> DIAMOND_KEY_LIST = new ArrayList<String>();

    /** 当前配置信息 */
    private static String currentDiamondStr = null;

    static {
        logger.info("=========== start RecordMethodHelp static ===========");
        // 注册 key，如果更改，一起改
        DIAMOND_KEY_LIST.add(RECORD_BUTTON_KEY_NAME);
        DIAMOND_KEY_LIST.add(LOOP_TIME_KEY_NAME);
        DIAMOND_KEY_LIST.add(URL_KEY_NAME);
        DIAMOND_KEY_LIST.add(POST_PARAM_KEY_NAME);
        DIAMOND_KEY_LIST.add(RECORD_METHOD_LIST_KEY_NAME);

        initThreadPoolExecutor();

        // The pool is created first because the callback can switch recording on, after which
        // asynRecordMethod submits to THREAD_POOLS. doProcess applies each fetched string, and any
        // fetch or listener exception switches recording off.
        DiamondUtil.getDiamondStrAndSetListener(RecordMsgListener.RECORD_METHOD_DATA_ID,
                RouterConstant.COMMON_GROUP_ID, new RecordMsgListener(), new DiamondUtil.CallBack() {
                    @Override
                    public void doProcess(String diamondStr) {
                        recordDiamondStrChanged(diamondStr);
                    }

                    @Override
                    public void afterListenerProcess() {
                    }

                    @Override
                    public void doGetException(Exception e) {
                        isRecordButtonOpen = false;
                        LogStaticUtil.error(logger, ErrorCode.RECORD_METHOD_MSG_STATIC_EXCEPTION, "RecordMethodMsgHelp doGetException static fail."
                                + e.getMessage(), e);
                    }

                    @Override
                    public void doListenerException(Exception e) {
                        isRecordButtonOpen = false;
                        LogStaticUtil.error(logger, ErrorCode.RECORD_METHOD_MSG_STATIC_EXCEPTION,
                                "RecordMethodMsgHelp doListenerException static fail." + e.getMessage(), e);
                    }
                });

        logger.info("=========== end RecordMethodHelp static ===========");
    }

    private static void initThreadPoolExecutor() {
        int corePoolSize = 10;
        int coreMaxPoolSize = 20;
        long keepActiveTime = 200L;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(100);
        ThreadFactory threadFactory = new NamedThreadFactory("Unitrouter-method-msg");
        ThreadPoolExecutor.AbortPolicy handler = new ThreadPoolExecutor.AbortPolicy();
        THREAD_POOLS = new ThreadPoolExecutor(corePoolSize, coreMaxPoolSize, keepActiveTime, timeUnit, workQueue,
                threadFactory, handler);
    }

    /**
     * Synchronized so the initial load and listener updates apply one at a time. The switch is
     * forced off first, so it stays off if parsing returns early or throws. A null config clears
     * only the URL and POST parameter; loopTime, IS_POST and the method list keep their values.
     */
    private synchronized static void recordDiamondStrChanged(String diamondStr) {
        logger.info("recordDiamondStrChanged, old: [" + currentDiamondStr + "] ,new: [" + diamondStr + "]");
        currentDiamondStr = diamondStr;
        isRecordButtonOpen = false;

        if (diamondStr == null) {
            UP_SERVER_URL = null;
            POST_PARAM_NAME = null;
            return;
        }
        Map<String, String> keyVMap = new HashMap<String, String>(32);

        // Spaces are removed and full-width colon and semicolon become ASCII. For example
        // "loop_time <=> 500；up_server_url<=>x" becomes the two entries "loop_time<=>500" and
        // "up_server_url<=>x".
        diamondStr = diamondStr.replaceAll(" +", "").replace("：", ":").replace("；", ";");

        String[] kvArray = diamondStr.split(";");

        for (String kvStr : kvArray) {
            if ("".equals(kvStr)) {
                continue;
            }
            // Entries that do not give exactly two parts are skipped: "a<=>b<=>c" gives three
            // parts, and "a<=>" gives one because split drops trailing empty strings.
            String[] recordArray = kvStr.split(SPLIT_STR);
            if (recordArray.length != 2) {
                logger.info("[error] recordDiamondStrChanged not is k-v structure. str:" + kvStr);
                continue;
            }
            // Only the key is lowercased; if a key repeats, the later entry wins.
            keyVMap.put(recordArray[0].toLowerCase(), recordArray[1]);
        }

        boolean isLackKeyName = false;

        Set<String> keySet = keyVMap.keySet();
        // Every missing key is logged before returning, so one update reports all gaps.
        for (String keyName : DIAMOND_KEY_LIST) {
            if (!keySet.contains(keyName)) {
                isLackKeyName = true;
                logger.info("[error] recordDiamondStrChanged lack key name: " + keyName);
            }
        }
        if (isLackKeyName) {
            isRecordButtonOpen = false;
            return;
        }

        // A non-numeric value makes Long.valueOf throw NumberFormatException out of this method,
        // with the switch already off and loopTime unchanged.
        loopTime = Long.valueOf(keyVMap.get(LOOP_TIME_KEY_NAME));

        // Clamped to at least 1000 ms; a configured 500 becomes 1000.
        if (loopTime < MIN_LOOP_TIME) {
            loopTime = MIN_LOOP_TIME;
        }

        String diamondUrlStr = keyVMap.get(URL_KEY_NAME);
        // A value that DiamondUtil.isNullStr rejects means records are only logged, not uploaded.
        UP_SERVER_URL = DiamondUtil.isNullStr(diamondUrlStr) ? null : diamondUrlStr;

        String diamondPostParamStr = keyVMap.get(POST_PARAM_KEY_NAME);

        // The presence of a POST parameter name alone selects POST; otherwise uploads use GET.
        if (DiamondUtil.isNullStr(diamondPostParamStr)) {
            IS_POST = false;
            POST_PARAM_NAME = null;
        } else {
            IS_POST = true;
            POST_PARAM_NAME = diamondPostParamStr;
        }

        String diamondRecordMethodStr = keyVMap.get(RECORD_METHOD_LIST_KEY_NAME);
        if (DiamondUtil.isNullStr(diamondRecordMethodStr)) {
            RECORD_METHOD_LIST = new ArrayList<String>();
        } else {
            // A new list is filled and then swapped in, so it holds only this config's methods and
            // readers never see it half-filled.
            String[] methodArray = diamondRecordMethodStr.split(",");
            List<String> methodList = new ArrayList<String>();
            for (String methodName : methodArray) {
                // Duplicates are dropped while keeping first-seen order: "a,b,a" gives [a, b].
                if (!methodList.contains(methodName)) {
                    methodList.add(methodName);
                }
            }
            RECORD_METHOD_LIST = methodList;
        }

        // Set last, so recording opens only after every other field holds this config's values.
        isRecordButtonOpen = RouterConstant.BUTTON_OPENED.equals(keyVMap.get(RECORD_BUTTON_KEY_NAME));

        logger.info("recordDiamondStrChanged: current loopTime is " + loopTime);
        logger.info("recordDiamondStrChanged: current UP_SERVER_URL is " + UP_SERVER_URL);
        logger.info("recordDiamondStrChanged: current IS_POST is " + IS_POST);
        logger.info("recordDiamondStrChanged: current POST_PARAM_NAME is " + POST_PARAM_NAME);
        logger.info("recordDiamondStrChanged: current RECORD_METHOD_LIST is " + RECORD_METHOD_LIST);
        logger.info("recordDiamondStrChanged: current isRecordButtonOpen is " + isRecordButtonOpen);
    }

    private static class RecordMsgListener implements ManagerListener {
        protected final static String RECORD_METHOD_DATA_ID = "com.ali.unit.record_method";

        /**
         * Skips the update when both values are null or both are equal strings, so an unchanged
         * push does not reset the switch.
         */
        public void receiveConfigInfo(String diamondStr) {
            if ((diamondStr == null && currentDiamondStr == null)
                    || (diamondStr != null && currentDiamondStr != null && diamondStr.equals(currentDiamondStr))) {
                // 配置信息没有更改
                return;
            }
            recordDiamondStrChanged(diamondStr);
        }

        @Override
        public Executor getExecutor() {
            return null;
        }
    }

    /**
     * 是否是不是需要记录的方法
     * 
     * @param methodName
     * @return
     */
    private static boolean isNeedRecordMethod(String methodName) {
        // An empty filter means every method is recorded.
        return RECORD_METHOD_LIST.isEmpty() || RECORD_METHOD_LIST.contains(methodName);
    }

    /**
     * 判断方法记录时间是否改满足循环时间间隔
     * 
     * @param methodName
     * @param nowTime    当前时间
     * @return
     */
    private static boolean isInLoopTime(String methodName, Long nowTime) {

        // Unlocked fast path for the common case of a call inside the interval.
        Long lastRecordTime = METHOD_RECORD_TIME_MAP.get(methodName);
        if (lastRecordTime != null && (nowTime - lastRecordTime) < loopTime) {
            // 在时间间隔内
            return true;
        }
        // Locks on the interned name so that two threads checking the same method at once cannot
        // both pass. The re-read inside the lock decides the outcome. With loopTime 2000 and a
        // last record at 10000, a call at 11500 returns true, while one at 12000 stores 12000 and
        // returns false.
        synchronized (methodName.intern()) {
            Long synRecordTime = METHOD_RECORD_TIME_MAP.get(methodName);

            if (synRecordTime != null && (nowTime - synRecordTime) < loopTime) {
                // nowTime 变量有可能晚于 synRecordTime，所以注意时间比较先后顺序
                return true;
            }
            METHOD_RECORD_TIME_MAP.put(methodName, nowTime);
        }
        return false;
    }

    private static void doRecord(String methodName, Long recordTime) {
        String recordMsg = SystemUtil.getLocalIp() + SPLIT_STR + methodName + SPLIT_STR + recordTime;
        // 记录日志
        recordLogger.info(recordMsg);

        if (UP_SERVER_URL != null && !"".equals(UP_SERVER_URL)) {
            // POST sends the message as the single form field named POST_PARAM_NAME. GET passes
            // the URL to String.format, so each %s is replaced by the message, and a URL with no
            // placeholder is sent unchanged.
            if (IS_POST) {
                Map<String, String> params = new HashMap<String, String>(1);
                params.put(POST_PARAM_NAME, recordMsg);
                HttpUtil.doPost(UP_SERVER_URL, params);
            } else {
                // get
                String url = String.format(UP_SERVER_URL, recordMsg);
                HttpUtil.doGet(url);
            }
        }
    }

    public static String getRecordButtonStatu() {
        return isRecordButtonOpen ? "open" : "close";
    }

    /**
     * Returns null when there is no upload URL; otherwise it describes the method from whether a
     * POST parameter name is set.
     */
    public static String getUpUrl() {
        if (UP_SERVER_URL == null) {
            return null;
        }

        if (POST_PARAM_NAME == null) {
            return "get: " + UP_SERVER_URL;
        } else {
            return "post: " + UP_SERVER_URL + " , param: " + POST_PARAM_NAME;
        }
    }

    /**
     * 异步执行记录
     * 
     * @param methodName
     */
    public static void asynRecordMethod(final String methodName) {
        // The checks run from cheapest to dearest. isInLoopTime stores the timestamp before
        // submission, so a record rejected by a full pool still counts toward the interval.
        if (!isRecordButtonOpen) {
            // 开发没有打开
            return;
        }

        if (!isNeedRecordMethod(methodName)) {
            // 不是指定记录的方法
            return;
        }

        final Long nowTime = System.currentTimeMillis();

        if (isInLoopTime(methodName, nowTime)) {
            // 在循环检测内
            return;
        }

        try {
            // The time is captured at call time, so the record carries when the method ran rather
            // than when the task executed.
            THREAD_POOLS.execute(new Runnable() {
                @Override
                public void run() {
                    doRecord(methodName, nowTime);
                }
            });
        } catch (Exception e) {
            logger.info("THREAD_POOLS is full,so not continue do,e:" + e.getMessage());
        }
    }

    /**
     * 模拟打开模拟。用于测试。
     * 
     * @param isRecord
     */
    public static void testIsOpenRecord(boolean isRecord) {
        // Only overrides the switch until the next config change resets it.
        isRecordButtonOpen = isRecord;
    }
}
