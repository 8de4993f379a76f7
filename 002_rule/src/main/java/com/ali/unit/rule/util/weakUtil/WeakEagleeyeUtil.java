/*
 * Wraps the user data calls of the EagleEye class, found by reflection when this class loads, so
 * code can read, write and remove string entries without depending on it at compile time. Each
 * public method hands its arguments to one shared invoker, which returns null if the lookup
 * failed, any argument is null or the call throws.
 */
package com.ali.unit.rule.util.weakUtil;

import com.ali.unit.rule.constant.ErrorCode;
import com.ali.unit.rule.util.LogStaticUtil;
import com.taobao.middleware.logger.Logger;

import java.lang.reflect.Method;

public class WeakEagleeyeUtil {
    private static Logger logger = LogStaticUtil.UTIL_LOGGER;
    /**
     * Set true only after the class and all three methods resolve, so a partial lookup leaves
     * every call disabled.
     */
    private static boolean IS_SUPPORT_EAGLEEYE = false;
    private static Class<?> EAGLEEYE_DRIVER_CLIENT_CLASS = null;
    private static final String GET_USER_DATA_METHOD_NAME = "getUserData";
    private static final String PUT_USER_DATA_METHOD_NAME = "putUserData";
    private static final String REMOVE_USER_DATA_METHOD_NAME = "removeUserData";
    private static Method GET_USER_DATA_METHOD = null;
    private static Method PUT_USER_DATA_METHOD = null;
    private static Method REMOVE_USER_DATA_METHOD = null;
    // EagleEye is an optional dependency, so its user data methods are resolved reflectively
    static {
        try {
            EAGLEEYE_DRIVER_CLIENT_CLASS = Class.forName("com.taobao.eagleeye.EagleEye");
            GET_USER_DATA_METHOD = EAGLEEYE_DRIVER_CLIENT_CLASS.getDeclaredMethod(GET_USER_DATA_METHOD_NAME, String.class);
            PUT_USER_DATA_METHOD = EAGLEEYE_DRIVER_CLIENT_CLASS.getDeclaredMethod(PUT_USER_DATA_METHOD_NAME, String.class, String.class);
            REMOVE_USER_DATA_METHOD = EAGLEEYE_DRIVER_CLIENT_CLASS.getDeclaredMethod(REMOVE_USER_DATA_METHOD_NAME, String.class);
            IS_SUPPORT_EAGLEEYE = true;
        } catch (Exception e) {
            // The failure is only logged, and every method then returns null.
            LogStaticUtil.error(logger, ErrorCode.INIT_WEAK_EAGLEEYE_EXCEPTION, "EagleeyeToolHelp static fail，don't worry,it just used to use unit tag,e:" + e.getMessage(), e);
        }
    }

    /**
     * Null arguments short-circuit before reflection, so putUserData("k", null) returns null
     * without calling EagleEye.
     */
    private static String doMethod(Method method,String... params){
        if (IS_SUPPORT_EAGLEEYE && method != null){
            for (String str : params){
                if (str == null) {
                    return null;
                }
            }
            try {
                return (String) method.invoke(null,params);
            } catch (Exception e) {
                // Invocation errors, including a result that is not a String, become null, the
                // same as an absent value.
                return null;
            }
        } else {
            return null;
        }
    }

    public static String getUserData(String key){
        return doMethod(GET_USER_DATA_METHOD,key);
    }

    public static String putUserData(String key,String value){
        return doMethod(PUT_USER_DATA_METHOD,key,value);
    }

    public static String removeUserData(String key){
        return doMethod(REMOVE_USER_DATA_METHOD,key);
    }

    /**
     * Tells callers whether a null result may mean the lookup failed rather than an absent entry.
     */
    public static boolean isIsSupportEagleeye() {
        return IS_SUPPORT_EAGLEEYE;
    }
}
