/*
 * Stand-in for the tracing context (not served by any registry here): user data carried with the
 * current thread. Written from its callers in this project, which find it by reflection.
 */
package com.taobao.eagleeye;

import java.util.HashMap;
import java.util.Map;

public class EagleEye {

    private static final ThreadLocal<Map<String, String>> USER_DATA = new ThreadLocal<Map<String, String>>() {
        @Override
        protected Map<String, String> initialValue() {
            return new HashMap<String, String>();
        }
    };

    public static String getUserData(String key) {
        return USER_DATA.get().get(key);
    }

    public static String putUserData(String key, String value) {
        return USER_DATA.get().put(key, value);
    }

    public static String removeUserData(String key) {
        return USER_DATA.get().remove(key);
    }
}
