/*
 * Registers Diamond configuration listeners per data id and group, reads the current value once at
 * registration, and hands it to a caller's CallBack. It can also move every registration to
 * another Diamond environment. usedDiamondEnv and DIAMOND_DG_MAP are shared static state:
 * registration stores each listener in the map, changeDiamond walks the map to unregister from the
 * old environment and register on the new one, and removeListener looks listeners up there. A null
 * environment means the static Diamond client is used. Two parsers turn semicolon-separated values
 * into a key-value map or a list.
 */
package com.ali.unit.rule.util.diamond;

import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.constant.RouterConstant;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.SystemUtil;
import com.ali.unit.rule.util.lang.StringUtils;
import com.taobao.diamond.client.Diamond;
import com.taobao.diamond.client.impl.DiamondEnv;
import com.taobao.diamond.manager.ManagerListener;
import com.taobao.middleware.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class DiamondUtil {
    private static Logger                                     logger             = LogStaticUtil.UTIL_LOGGER;
    /**
     * The environment all listeners are currently registered on; null routes every call to the
     * static Diamond client. It is filled on the first registration and replaced only by
     * changeDiamond.
     */
    private static DiamondEnv                                 usedDiamondEnv     = null;

    //用户记录当前监听的业务方listener每次切换diamond 时需要用到
    private static Map<DiamondDG, DiamondListenerData> DIAMOND_DG_MAP = new ConcurrentHashMap<DiamondDG, DiamondListenerData>();

    /**
     * Wraps the callback in a listener whose pushed changes go straight to doProcess, so both the
     * initial read and later changes reach the same method.
     */
    public static void getDiamondStrAndSetListener(String diamondDataId, String diamondGroupId,
                                                   final CallBack callBack) {
        ManagerListener listener = new ManagerListener() {
            @Override
            public Executor getExecutor() {
                return null;
            }

            @Override public void receiveConfigInfo(String configInfo) {
                callBack.doProcess(configInfo);
            }
        };

        getDiamondStrAndSetListener(diamondDataId, diamondGroupId, listener, callBack);
    }

    /**
     * Registers first and records the pair afterwards. A second registration for the same data id
     * and group replaces the stored entry, so later switches and removeListener(dataId, groupId)
     * act only on the newest listener.
     */
    public static void getDiamondStrAndSetListener(String diamondDataId, String diamondGroupId,
                                                   final ManagerListener listener, final CallBack callBack) {
        // The system environment is taken until changeDiamond switches, so a registration made
        // after a switch goes to the environment the other listeners were moved to.
        if (usedDiamondEnv == null) {
            usedDiamondEnv = SystemUtil.getSysDiamondEnv();
        }

        //1.注册监听
        initDiamondAndListener(usedDiamondEnv,diamondDataId,diamondGroupId,listener,callBack);

        DIAMOND_DG_MAP.put(new DiamondDG(diamondDataId, diamondGroupId), new DiamondListenerData(listener, callBack));
    }

    /**
     * Synchronized so two switches cannot interleave. Each recorded listener is removed from the
     * old environment and re-registered on the new one, which runs afterListenerProcess and the
     * initial read with doProcess again for every callback.
     */
    public static synchronized void changeDiamond(DiamondEnv env) {
        logger.info("changeDiamond env start." + "usedDiamondEnv:" + usedDiamondEnv + " changed :" + env);

        // A null target, or one equal to the current environment, changes nothing; this keeps a
        // repeated switch to the same environment from re-registering every listener.
        if(env == null || (usedDiamondEnv!=null && env.equals(usedDiamondEnv))){
            return;
        }
        for (Map.Entry<DiamondDG, DiamondListenerData> entry : DIAMOND_DG_MAP.entrySet()) {
            DiamondDG key = entry.getKey();
            DiamondListenerData value = entry.getValue();
            String diamondDataId = key.getDiamondDataId();
            String diamondGroupId = key.getDiamondGroupId();
            ManagerListener listener = value.getListener();
            CallBack callBack = value.getCallBack();

            //1.删除旧的diamond listener
            removeListener(usedDiamondEnv,diamondDataId, diamondGroupId, listener);
            //2.重新注册一个diamond listener
            initDiamondAndListener(env,diamondDataId,diamondGroupId,listener,callBack);
        }

        // Assigned only after the loop, because removeListener inside the loop must still target
        // the old environment.
        usedDiamondEnv = env;
        logger.info("changeDiamond env end. current usedDiamondEnv:" + usedDiamondEnv);
    }


    /**
     * Unregisters the stored listener from the current environment but leaves its entry in
     * DIAMOND_DG_MAP, so a later changeDiamond registers it again. Blank ids or an unknown pair
     * only log and return.
     */
    public static synchronized void removeListener(String dataId, String groupId) {
        if (StringUtils.isBlank(dataId) || StringUtils.isBlank(groupId)) {
            logger.info("","[removeListener] fail.one is empty,dataId:{},groupId:{}", dataId, groupId);
            return;
        }
        DiamondDG diamondDG = new DiamondDG(dataId, groupId);
        DiamondListenerData diamondListenerData = DIAMOND_DG_MAP.get(diamondDG);
        if (diamondListenerData == null) {
            logger.info("","[removeListener] diamondListenerData is null,dataId:{},groupId:{}", dataId, groupId);
            return;
        }
        ManagerListener listener = diamondListenerData.getListener();
        removeListener(usedDiamondEnv,dataId, groupId, listener);
        logger.info("", "removeListener env end. dataId:{},groupId:{}", dataId, groupId);
    }

    /**
     * Case-insensitive, so "NULL" counts as null; a string of spaces does not.
     */
    public static boolean isNullStr(final String str) {
        return str == null || "".equalsIgnoreCase(str) || "null".equalsIgnoreCase(str);
    }

    public static Map<String, String> changeDiamondValueToKVMAp(String diamondValue) {
        // Uses ";" between entries and leaves keys and values in their original case.
        return changeDiamondValueToKVMAp(diamondValue, null, null, null);
    }

    /**
     * Strips line breaks and tabs, splits into entries, trims each entry and skips blank ones. It
     * keeps only entries that split into exactly two parts on RouterConstant.K_V_SPLIT. A null
     * keyUpper or valueUpper keeps the case, true uppercases and false lowercases. A repeated key
     * keeps the last value. Keys and values are not trimmed separately.
     */
    public static Map<String, String> changeDiamondValueToKVMAp(String diamondValue, String lineSplitTag, Boolean keyUpper, Boolean valueUpper) {
        Map<String, String> resultMap = new ConcurrentHashMap<String, String>(16);
        if (StringUtils.isBlank(diamondValue)) {
            return resultMap;
        }
        // Line breaks and tabs are deleted rather than turned into separators, so a value spread
        // over several lines still needs its ";" separators.
        diamondValue = diamondValue.replace("\n", "").replace("\r", "").replace("\t", "");
        // String.split treats the tag as a regular expression, so a tag such as "|" or "." must be
        // escaped by the caller.
        String[] pushEnvArray = diamondValue.split(StringUtils.isBlank(lineSplitTag) ? ";" : lineSplitTag);
        for (String oneKv : pushEnvArray) {
            oneKv = oneKv.trim();
            if (StringUtils.isBlank(oneKv)) {
                continue;
            }
            String[] kvArray = oneKv.split(RouterConstant.K_V_SPLIT);

            // Entries with no separator, or with more than one, are dropped silently.
            if (kvArray.length == 2) {
                String key = kvArray[0];
                String value = kvArray[1];
                key = (keyUpper == null ? key : (keyUpper ? key.toUpperCase() : key.toLowerCase()));
                value = (valueUpper == null ? value : (valueUpper ? value.toUpperCase() : value.toLowerCase()));
                resultMap.put(key, value);
            }
        }
        return resultMap;
    }

    /**
     * Unlike the map parser, entries are neither trimmed nor filtered. Empty entries in the middle
     * or at the start survive, but trailing ones are dropped by split: "a;;b" gives [a, "", b],
     * ";a" gives ["", a] and "a;b;" gives [a, b].
     */
    public static List<String> changeDiamondValueToList(String diamondValue) {
        if (StringUtils.isBlank(diamondValue)) {
            return new ArrayList<String>();
        }
        diamondValue = diamondValue.replace("\n", "").replace("\r", "").replace("\t", "");

        List<String> resultList = new ArrayList<String>();
        String[] pushEnvArray = diamondValue.split(";");
        for (String one : pushEnvArray) {
            resultList.add(one);
        }
        return resultList;
    }

    /**
     * Mirrors the environment choice in initDiamondAndListener, so removal goes to the same client
     * the listener was added to.
     */
    private static void removeListener(DiamondEnv env, String diamondDataId, String diamondGroupId,
                                       ManagerListener listener) {
        if (env == null) {
            Diamond.removeListener(diamondDataId, diamondGroupId, listener);
        } else {
            env.removeListener(diamondDataId, diamondGroupId, listener);
        }
    }

    /**
     * Three steps, each in its own try: register, then afterListenerProcess, then read the value
     * once and pass it to doProcess. A failure in one step is reported and does not stop the next,
     * so the initial read still happens after a failed registration.
     */
    private static void initDiamondAndListener(DiamondEnv env, String diamondDataId, String diamondGroupId,
                                               ManagerListener listener, CallBack callBack) {
        //1.注册listener
        try {
            if (env == null) {
                Diamond.addListener(diamondDataId, diamondGroupId, listener);
            } else {
                List<ManagerListener> list = new ArrayList<ManagerListener>();
                list.add(listener);
                env.addListeners(diamondDataId, diamondGroupId, list);
            }
        } catch (Exception e) {
            // Registration errors go only to the callback and are not rethrown to the caller.
            callBack.doListenerException(e);
        }
        try {
            callBack.afterListenerProcess();
        } catch (Exception e) {
            // Errors from afterListenerProcess are only logged, so the initial read below still
            // runs.
            LogStaticUtil.error(logger,ErrorCode.DIAMOND_AFTER_LISTENER_PROCESS_EXCEPTION,"after listener process error:" + e.getMessage(), e);
        }
        //2.初始化一次diamond的值
        try {
            String diamondStr;
            if(env == null){
                // The read timeout is in milliseconds. A value that changes between
                // registration and this read may reach doProcess twice.
                diamondStr = Diamond.getConfig(diamondDataId, diamondGroupId, RouterConstant.DIAMOND_READ_TIME_OUT);
            }else{
                diamondStr = env.getConfig(diamondDataId, diamondGroupId, RouterConstant.DIAMOND_READ_TIME_OUT);
            }
            // doProcess sits inside the same try as the read, so an exception thrown by doProcess
            // itself is also reported through doGetException.
            callBack.doProcess(diamondStr);

        } catch (Exception e) {
            callBack.doGetException(e);
        }
    }

    /**
     * Per registration, the calls come in this order: doListenerException only if registering
     * failed, then afterListenerProcess, then doProcess or doGetException; changeDiamond repeats
     * this sequence.
     */
    public interface CallBack {
        /**
         * 获取diamond返回的信息
         *  可能是第一次获取diamond,可能是diamond变更
         * @param configInfo
         */
        void doProcess(String configInfo);

        /**
         * 真实listener被注册完成后,业务方想特殊操作时回调这个方法
         */
        void afterListenerProcess();

        /***
         * 获取diamond异常时回调这个方法
         * @param e
         */
        void doGetException(Exception e);

        /***
         * listener注册异常时回调这个方法
         * @param e
         */
        void doListenerException(Exception e);
    }

    /**
     * diamond的dataid和group的包装
     */
    private static class DiamondDG {
        /**
         * Map key for DIAMOND_DG_MAP; equals and hashCode use both ids, so equal pairs find the
         * same stored listener.
         */
        private String diamondDataId;
        private String diamondGroupId;
        public DiamondDG() {
        }

        public DiamondDG(String diamondDataId, String diamondGroupId) {
            this.diamondDataId = diamondDataId;
            this.diamondGroupId = diamondGroupId;
        }

        public String getDiamondDataId() {
            return diamondDataId;
        }

        public String getDiamondGroupId() {
            return diamondGroupId;
        }

        @Override public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            DiamondDG diamondDG = (DiamondDG)o;

            // Null-safe comparison: two null data ids count as equal, and so do two null group
            // ids.
            if (diamondDataId != null ? !diamondDataId.equals(diamondDG.diamondDataId)
                : diamondDG.diamondDataId != null) {
                return false;
            }
            return diamondGroupId != null ? diamondGroupId.equals(diamondDG.diamondGroupId)
                : diamondDG.diamondGroupId == null;
        }

        @Override public int hashCode() {
            int result = diamondDataId != null ? diamondDataId.hashCode() : 0;
            result = 31 * result + (diamondGroupId != null ? diamondGroupId.hashCode() : 0);
            return result;
        }

        @Override public String toString() {
            return "DiamondDG{" +
                "diamondDataId='" + diamondDataId + '\'' +
                ", diamondGroupId='" + diamondGroupId + '\'' +
                '}';
        }
    }

    /**
     * 消息监听的包装
     */
    private static class DiamondListenerData {
        /**
         * The exact listener instance is kept because removal needs the same object that was
         * added.
         */
        private ManagerListener listener;
        private CallBack        callBack;

        public DiamondListenerData() {
        }

        public DiamondListenerData(ManagerListener listener, CallBack callBack) {
            this.listener = listener;
            this.callBack = callBack;
        }

        public ManagerListener getListener() {
            return listener;
        }

        public CallBack getCallBack() {
            return callBack;
        }

    }
}
