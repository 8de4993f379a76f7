/*
 * Builds help links for error codes and records the messages of errors raised through this class.
 * At class load, the static block reads a base link from Diamond with a 5000 ms timeout and keeps
 * the built-in default when the value is blank or the read throws IOException. errorHelpUrl
 * appends the code to that base. throwRunTimeException adds the message to a concurrent set,
 * prints the stack trace and throws; getConsoleErrorSet returns a copy of that set.
 */
package com.ali.unit.rule.util.error;

import com.ali.unit.rule.constant.RouterConstant;
import com.ali.unit.rule.util.LogStaticUtil;
import com.ali.unit.rule.util.lang.ConcurrentHashSet;
import com.ali.unit.rule.util.lang.StringUtils;
import com.taobao.diamond.client.Diamond;
import com.taobao.middleware.logger.Logger;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class ErrorUtil {
    private static String       HELP_URL = "https://docs.example/issue/";

    private final static Logger logger   = LogStaticUtil.UTIL_LOGGER;

    private static Set<String>  CONSOLE_ERROR_SET = new ConcurrentHashSet<String>();

    static {
        try {
            // 获取diamond验证错误url
            String diamondValue = Diamond.getConfig(RouterConstant.ERROR_CODE_URL_DATA_ID,
                    RouterConstant.COMMON_GROUP_ID, 5000L);

            if(StringUtils.isNotBlank(diamondValue)){
                HELP_URL = diamondValue;
            }
        } catch (IOException e) {
            logger.info("error code url from diamond failed，e:" + e.getMessage());
        }
    }

    public static String errorHelpUrl(String code){
        return HELP_URL + code;
    }

    public static Set<String> getConsoleErrorSet(){
        // Returns a copy, so callers cannot change the shared set and see a snapshot.
        return new HashSet<String>(CONSOLE_ERROR_SET);
    }
    /**
     * 控制台输出异常,同时抛出运行时异常
     * @param errorMsg
     * @param isHaveInitOk 是否初始化成功
     */
    public static void consoleError(String errorMsg,boolean isHaveInitOk) {
        throwRunTimeException(errorMsg);
    }

    public static void throwRunTimeException(String errorMsg){
        RuntimeException e = new RuntimeException(errorMsg);
        // The set is never cleared and holds each distinct message once, however often it is
        // raised.
        CONSOLE_ERROR_SET.add(errorMsg);
        e.printStackTrace();
        throw e;
    }

}
