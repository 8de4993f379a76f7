/*
 * Stand-in for the logging library's factory (not served by any registry here), on
 * java.util.logging. Written from its callers in this project.
 */
package com.taobao.middleware.logger;

public class LoggerFactory {

    public static Logger getLogger(String name) {
        return new Logger(java.util.logging.Logger.getLogger(name));
    }

    public static Logger getLogger(Class<?> clazz) {
        return getLogger(clazz.getName());
    }
}
