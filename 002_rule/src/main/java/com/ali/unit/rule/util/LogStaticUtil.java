/*
 * Sets up the module's shared loggers and builds error messages that carry a help link. The static
 * block gives each of the five named loggers its own file through setLogger, which sets level
 * INFO, rolls files daily and at 50MB in GBK with a limit of 30, and turns off additivity so lines
 * do not also reach parent loggers. It then tries to switch each logger to asynchronous output.
 * initLog and initLogMaxNum build loggers for callers in the same way. Both error methods add the
 * help link for the error code at most once and return the final text.
 */
package com.ali.unit.rule.util;

import com.ali.unit.rule.util.error.ErrorUtil;
import com.taobao.middleware.logger.Level;
import com.taobao.middleware.logger.Logger;
import com.taobao.middleware.logger.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志管理：
 * 时间和文件大小维度的切分日志
 */
public class LogStaticUtil {
    /**
     * Root logger of the module, written to router.log by the static block.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("ali.unit");

    public static final Logger TDDL_LOGGER = LoggerFactory.getLogger("ali.unit.tddl");
    public static final Logger HELP_LOGGER = LoggerFactory.getLogger("ali.unit.help");
    public static final Logger CLIENT_LOGGER = LoggerFactory.getLogger("ali.unit.client");
    public static final Logger UTIL_LOGGER = LoggerFactory.getLogger("ali.unit.util");
    /**
     * Marks a message that already has its help link, so passing a message through error twice
     * adds only one link.
     */
    private static final String MORE_URL_PREFIX = ",More: ";


    static {
        // Runs at class load, so every logger field is configured before any caller can use it.
        setLogger(LOGGER, "router");
        setLogger(CLIENT_LOGGER, "client");
        setLogger(UTIL_LOGGER, "util");
        setLogger(TDDL_LOGGER, "tddl");
        setLogger(HELP_LOGGER, "help");
    }

    /**
     * 使用自定义的Logger,日志文件名为logName.log
     */
    public static Logger initLog(Class<?> clazz, String logName) {
        Logger logger = LoggerFactory.getLogger(clazz);
        setLogger(logger, logName);
        return logger;
    }

    /**
     * Same as initLog but keyed by a class name, with 100MB files and a limit of 10, and without
     * the async step that setLogger adds.
     */
    public static Logger initLogMaxNum(String className, String logName) {
        Logger logger = LoggerFactory.getLogger(className);
        logger.setLevel(Level.INFO);
        logger.activateAppenderWithTimeAndSizeRolling("router", logName + ".log", "GBK", "100MB", "yyyy-MM-dd", 10);
        logger.setAdditivity(false);

        return logger;
    }

    /**
     * Example: code E1 with message "fail" becomes "fail,More: " followed by
     * ErrorUtil.errorHelpUrl("E1"). A null log only builds and returns the text, so the caller can
     * reuse it, for instance as an exception message. A null message throws NullPointerException
     * at contains.
     */
    public static String error(Logger log, String errorCode, String message, Throwable e) {
        if (!message.contains(MORE_URL_PREFIX)) {
            message += MORE_URL_PREFIX + ErrorUtil.errorHelpUrl(errorCode);
        }
        if (log != null) {
            log.error(errorCode,message,e);
        }
        return message;
    }

    /**
     * Same as the method above, for errors that have no throwable.
     */
    public static String error(Logger log, String errorCode, String message) {
        if (!message.contains(MORE_URL_PREFIX)) {
            message += MORE_URL_PREFIX + ErrorUtil.errorHelpUrl(errorCode);
        }
        if (log != null) {
            log.error(errorCode,message);
        }
        return message;
    }

    private static void setLogger(Logger logger, String logName) {
        logger.setLevel(Level.INFO);
        logger.activateAppenderWithTimeAndSizeRolling("router", logName + ".log", "GBK", "50MB", "yyyy-MM-dd", 30);
        logger.setAdditivity(false);
        
        // Non-blocking with a buffer of 1024, applied after the appender is in place.
        activateAsync(logger, false, 1024);
    }

    /**
     * Each setting is given to logger.activateAsync as a method name, its parameter types and its
     * argument.
     */
    private static void activateAsync(Logger logger, boolean blocking, int bufferSize) {
        List<Object[]> args = new ArrayList<Object[]>();
        args.add(new Object[]{
                "setBufferSize",
                new Class[]{int.class},
                bufferSize});
        args.add(new Object[]{
                "setBlocking",
                new Class[]{boolean.class},
                blocking}
        );
        // Any failure only writes a warning, so the static block, and with it class loading, still
        // completes.
        try {
            logger.activateAsync(args);
        } catch (Throwable e) {
            logger.warn("[UNITROUTER-LOGGER] activate async failed! Please use logback and upgrade logger" +
                    ".api to 0.2.3 or above" + e.getMessage());
        }

    }
}
