/*
 * Supplies a disaster time for each unit type, loaded lazily from diamond, with 3000 as the
 * default. getDisasterTime normalises the type, and getTime then reads the cache map; on a miss it
 * registers a diamond read and listener for that type's group and tries again. A type goes into
 * INIT_UNIT_TYPE_SET once its diamond setup completes or its retries run out, and after that a
 * miss returns the default with no further diamond calls. Later diamond pushes update the cached
 * value through initDisasterTime, which ignores values that are not numbers.
 */
package com.ali.unit.rule.help.rule;

import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.constant.RouterConstant;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.diamond.DiamondUtil;
import com.ali.unit.rule.util.lang.ConcurrentHashSet;
import com.ali.unit.rule.util.lang.StringUtils;
import com.ali.unit.rule.util.unit.UnitTypeUtil;
import com.taobao.middleware.logger.Logger;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 灾备规则的helper
 *
 */
public class RouterDisasterTimeHelp {

    private static Logger logger = LogStaticUtil.LOGGER;

    /**
     * 灾备切换,算新路由还是老路由的依赖时间
     * disaster时间map
     */
    private static Map<String, Long> DISASTER_TIME_MAP = new ConcurrentHashMap<String, Long>(8);

    /**
     * 已经初始化的单元类型列表
     */
    private static volatile Set<String> INIT_UNIT_TYPE_SET = new ConcurrentHashSet<String>(8);

    /**
     * 默认的灾备时间
     */
    private static Long DISASTER_TIME = 3000L;

    /**
     * 本地未获取到数据时,不断重试地获取的最大次数
     */
    private static int RETRY_GET_NUM = 3;

    /**
     * 获取灾备时间
     * @param unitType 单元类型
     */
    public static Long getDisasterTime(String unitType) {

        //单元类型,统一处理
        unitType = UnitTypeUtil.getUnitType(unitType);

        // The retry count starts at 0 for each lookup.
        return getTime(unitType, 0);
    }

    private static Long getTime(String unitType, int currentNum) {
        Long cacheTime = DISASTER_TIME_MAP.get(unitType);
        if (cacheTime != null) {
            return cacheTime;
        }

        // Marked but not cached means diamond gave no valid number, so the default is returned
        // without another diamond call.
        if(INIT_UNIT_TYPE_SET.contains(unitType)) {
            //如果已经负责初始化,返回默认的
            return DISASTER_TIME;
        }

        // With RETRY_GET_NUM at 3 and a start of 0, counts 0 to 3 each call initTimeDiamond, which
        // makes four attempts, and count 4 gives up and marks the type.
        if(currentNum > RETRY_GET_NUM) {
            //为RETRY_GET_NUM地获取次数超过,diamond监听异常,直接返回默认的
            LogStaticUtil.error(logger, ErrorCode.DISASTER_TIME_STATIC_EXCEPTION, "RouterDisasterTimeHelp max time,add listener," +
                    "use default time:" + DISASTER_TIME);

            //当前的类型已经初始化
            INIT_UNIT_TYPE_SET.add(unitType);
            return DISASTER_TIME;
        }

        // If the type is still unmarked after this call, the recursion checks the cache again at
        // the next count.
        initTimeDiamond(unitType);

        currentNum++;

        //再次重试,获取值
        return getTime(unitType, currentNum);
    }

    /**
     * 初始化与某种单元类型对应的灾备时间diamond和listener
     */
    private static void initTimeDiamond(final String unitType) {

        //已经初始化,直接跳过,diamond,不管有值没值,都初始化
        if(INIT_UNIT_TYPE_SET.contains(unitType)) {
            // A cheap check before locking; it is repeated inside the lock because another thread
            // may finish setup while this one waits.
            return;
        }

        //同步该类型处理
        synchronized (unitType.intern()) {

            //已经初始化,直接跳过
            if(INIT_UNIT_TYPE_SET.contains(unitType)) {
                return;
            }

            //按需初始化单元类型分组时间
            final String groupId = String.format(RouterConstant.UNIT_TYPE_GROUP_ID, unitType);

            DiamondUtil.getDiamondStrAndSetListener(RouterConstant.DISASTER_TIME_DATA_ID, groupId,
                    new DiamondUtil.CallBack() {

                        @Override
                        public void doProcess(String diamondStr) {
                            // Parses the received value into this type's cache entry.
                            initDisasterTime(diamondStr, unitType);
                        }

                        @Override
                        public void afterListenerProcess() {

                            //放在listener监听中都初始化完成后,才置为true
                            INIT_UNIT_TYPE_SET.add(unitType);

                            logger.info("initTimeDiamond,dataId:" + RouterConstant.DISASTER_TIME_DATA_ID + ",group:" + groupId + ",type:" + unitType);
                        }

                        @Override
                        public void doGetException(Exception exception) {
                            // Failures are only logged, and no cached value is set here.
                            LogStaticUtil.error(logger, ErrorCode.DISASTER_TIME_STATIC_EXCEPTION,"RouterDisasterTimeHelp doGetException static fail." +
                                    exception.getMessage(), exception);
                        }

                        @Override
                        public void doListenerException(Exception exception) {
                            LogStaticUtil.error(logger, ErrorCode.DISASTER_TIME_STATIC_EXCEPTION,"RouterDisasterTimeHelp doListenerException static fail." +
                                    exception.getMessage(), exception);
                        }
                    });
        }
    }

    private static void initDisasterTime(String newTime, String unitType) {

        //不考虑并发更新
        Long oldTime = DISASTER_TIME_MAP.get(unitType);
        // The read and the put below are not atomic, so concurrent updates for the same type can
        // interleave.
        logger.info("init_disaster_time_" + unitType,"[{}] initUnitType, old: [{}] ,new: [{}]",
                new Object[]{unitType, oldTime, newTime});

        //diamond配置异常时,不影响已有值
        //为空
        //"null"
        //非数字, 如10ms or 5s
        if(StringUtils.isBlank(newTime) || newTime.equalsIgnoreCase("null") ||
                StringUtils.isNotNumbers(newTime)) {
            logger.info("diamond str is illegal,not changed memory's value");
            return;
        }

        //否则更新值
        DISASTER_TIME_MAP.put(unitType, Long.valueOf(newTime));

        logger.info("[{}] current DISASTER_TIME is: {} ", unitType, newTime);
    }
}
