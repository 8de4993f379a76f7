/*
 * Keeps on/off switches whose state comes from config entries watched through DiamondUtil in group
 * RouterConstant.COMMON_GROUP_ID. initButtonStatus asks DiamondUtil to fetch each value and
 * register a listener. Its callback sends every value to onButtonSwitchChanged, which turns a
 * case-insensitive match of RouterConstant.BUTTON_OPENED into true and anything else, null
 * included, into false, stores that and calls the optional callback. Reads go through
 * getButtonStatus, which starts setup on first use. Three concurrent maps hold the state, callback
 * and fallback for each dataId, and a set marks dataIds whose listener is registered.
 */
package com.ali.unit.rule.util.button;

import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.constant.RouterConstant;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.diamond.DiamondUtil;
import com.ali.unit.rule.util.lang.ConcurrentHashSet;
import com.ali.unit.rule.util.lang.StringUtils;
import com.taobao.middleware.logger.Logger;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 获取diamond上面的信息获取开关
 * 开关的名字key：dataId  开关状态:on为打开,其他为关闭
 */
public class ButtonSwitchUtil {
    private static Logger logger = LogStaticUtil.UTIL_LOGGER;

    /**
     * Last known state for each dataId. An entry exists only after onButtonSwitchChanged has run
     * for it.
     */
    private static Map<String, Boolean> BUTTON_OPEN_MAP = new ConcurrentHashMap<String, Boolean>(8);
    /**
     * Callback for each dataId, kept so a later init without one, such as one started by a read,
     * reuses it.
     */
    private static Map<String, ButtonSwitchInterface> BUTTON_INTERFACE_MAP = new ConcurrentHashMap<String,
        ButtonSwitchInterface>(8);
    /**
     * Fallback for each dataId, used by reads while no state is stored. With no fallback set,
     * reads give false.
     */
    private static Map<String, Boolean> BUTTON_DEFAULT_RESULT_MAP = new ConcurrentHashMap<String,
        Boolean>(8);

    /**
     * A dataId is added here only once its listener is registered, so a failed listen leaves it
     * uninitialised and a later read with no value retries.
     */
    private static volatile Set<String> INIT_BUTTON_SET = new ConcurrentHashSet<String>();

    /**
     * 判断该开关是否被打开
     */
    public static boolean isButtonOpened(String dataId) {
        return getButtonStatus(dataId);
    }

    /**
     * 判断该开关是否被关闭
     */
    public static boolean isButtonClosed(String dataId) {
        // A blank dataId gives false from getButtonStatus, so it counts as closed here.
        return !getButtonStatus(dataId);
    }

    /**
     * 初始化按钮
     */
    public static void initButton(String dataId) {
        initButtonStatus(dataId, null, null);
    }

    /**
     * 初始化按钮
     */
    public static void initButton(String dataId, Boolean defaultResult) {
        // The default only counts if no listener is registered yet. Afterwards initButtonStatus
        // returns at once and changes nothing.
        initButtonStatus(dataId, null, defaultResult);
    }

    /**
     * 初始化按钮 开关逻辑
     */
    public static void initButton(String dataId, ButtonSwitchInterface buttonSwitchInterface, Boolean defaultResult) {
        initButtonStatus(dataId, buttonSwitchInterface, defaultResult);
    }

    /**
     * 测试使用,取消diamond监听，避免重复调用initButton的情况
     */
    public static void testInitButton(String dataId, boolean isOpened) {
        // The listener is removed first, so later pushes do not overwrite the forced value. The
        // state is stored without calling any callback, and INIT_BUTTON_SET is left unchanged.
        DiamondUtil.removeListener(dataId,RouterConstant.COMMON_GROUP_ID);
        onButtonSwitchChanged(dataId, isOpened ? RouterConstant.BUTTON_OPENED : "closed", null);
    }

    /**
     * private method
     */

    private static boolean getButtonStatus(String buttonKey) {
        // Blank keys are never looked up or initialised.
        if (StringUtils.isBlank(buttonKey)) {
            return false;
        }
        Boolean isOpened = BUTTON_OPEN_MAP.get(buttonKey);
        Boolean defaultResult = BUTTON_DEFAULT_RESULT_MAP.get(buttonKey);
        // With no state and a registered listener, the fallback is returned without another init.
        // Otherwise one init is tried here, reusing any stored callback and default.
        if (isOpened == null) {
            if (INIT_BUTTON_SET.contains(buttonKey)) {
                return defaultResult == null ? false : defaultResult;
            }
            initButtonStatus(buttonKey, null, null);
            // Read again, because the init may have stored a state through its callback.
            isOpened = BUTTON_OPEN_MAP.get(buttonKey);
        }
        // Example: no state and a stored default of true gives true. No state and no default gives
        // false.
        return isOpened == null ? (defaultResult == null ? false : defaultResult) : isOpened;
    }

    /**
     * 初始化按钮，只初始化一次<br>
     * 获取或监听失败时写error日志
     */
    private synchronized static void initButtonStatus(final String dataId,
                                                      ButtonSwitchInterface buttonSwitchInterface,
                                                      Boolean defaultResult) {

        // The check and the whole registration run under the class lock, which
        // onButtonSwitchChanged also takes.
        if (INIT_BUTTON_SET.contains(dataId)) {
            // 只初始化一次，之后就可以取值了
            return;
        }
        ButtonSwitchInterface mapInterface = BUTTON_INTERFACE_MAP.get(dataId);

        // A null callback falls back to the stored one. A given one replaces it for later inits.
        if (buttonSwitchInterface == null) {
            buttonSwitchInterface = mapInterface;
        } else {
            BUTTON_INTERFACE_MAP.put(dataId, buttonSwitchInterface);
        }

        // A null default keeps any default stored earlier.
        if (defaultResult != null) {
            BUTTON_DEFAULT_RESULT_MAP.put(dataId, defaultResult);
        }
        // The parameter was reassigned above, so the anonymous class captures this final copy
        // instead.
        final ButtonSwitchInterface finalButtonSwitchInterface = buttonSwitchInterface;
        DiamondUtil.getDiamondStrAndSetListener(dataId, RouterConstant.COMMON_GROUP_ID,
                new DiamondUtil.CallBack() {
                    // Stays true unless doListenerException runs, so afterListenerProcess marks
                    // the dataId only when registering the listener did not fail.
                    private boolean isListened = true;

                    @Override
                    public void doProcess(String diamondStr) {
                        onButtonSwitchChanged(dataId, diamondStr, finalButtonSwitchInterface);
                    }

                    @Override
                    public void afterListenerProcess() {
                        if (isListened) {
                            INIT_BUTTON_SET.add(dataId);
                        }
                    }

                    @Override
                    public void doGetException(Exception e) {
                        // A failed fetch is only logged. It does not clear isListened, so the
                        // dataId can still be marked if the listener was registered.
                        LogStaticUtil.error(logger,ErrorCode.BUTTON_SWITCH_STATIC_EXCEPTION, "button switch get static fail,dataId:" + dataId +
                                " ,e:" + e.getMessage(), e);
                    }

                    @Override
                    public void doListenerException(Exception e) {
                        isListened = false;
                        LogStaticUtil.error(logger,ErrorCode.BUTTON_SWITCH_STATIC_EXCEPTION, "button switch listener static fail,dataId:" + dataId
                                + " ,e:" + e.getMessage(), e);
                    }
                }
        );
    }

    /**
     * 处理diamond推送过来的变更数据,同时调用起相关联的逻辑
     * 在初始化和按钮状态修改的时候都要实现
     */
    private synchronized static void onButtonSwitchChanged(String dataId, String diamondValue,
                                                           ButtonSwitchInterface buttonSwitchInterface) {
        // Runs under the class lock, so the callback and the map write for one change finish
        // before another change or init starts.
        logger.info("button-switch", "onButtonSwitchChanged,key:{},diamond value:{} ", dataId, diamondValue);

        Boolean resultOpened = false;
        boolean isInterfaceNotNull = buttonSwitchInterface != null;

        // The callback runs before the new state is stored, so BUTTON_OPEN_MAP still holds the
        // previous state while it runs.
        if (diamondValue != null && RouterConstant.BUTTON_OPENED.equalsIgnoreCase(diamondValue)) {
            resultOpened = true;
            if (isInterfaceNotNull) {
                buttonSwitchInterface.doWhenButtonOpened();
            }
        } else {
            if (isInterfaceNotNull) {
                buttonSwitchInterface.doWhenButtonClosed();
            }
        }
        // If a callback throws, this line is not reached and the stored state stays as it was.
        BUTTON_OPEN_MAP.put(dataId, resultOpened);

        logger.info("button-switch", "onButtonSwitchChanged,key:{},current new vipServer switch:{}", dataId, resultOpened);
    }


    /**
     * 按钮开关接口
     */
    public interface ButtonSwitchInterface {

        /**
         * 当按钮开启时
         */
        void doWhenButtonOpened();

        /**
         * 当按钮关闭时
         */
        void doWhenButtonClosed();
    }
}
