/*
 * Stand-in for the logging library's logger (not served by any registry here), on
 * java.util.logging. An activated appender writes ${user.home}/logs/<product>/<file>, rolling by
 * size with the backup count given; "{}" placeholders are filled from the arguments in order.
 * Written from its callers in this project.
 */
package com.taobao.middleware.logger;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

public class Logger {

    private final java.util.logging.Logger delegate;

    Logger(java.util.logging.Logger delegate) {
        this.delegate = delegate;
    }

    public void info(String message) {
        delegate.log(java.util.logging.Level.INFO, message);
    }

    public void info(String format, Object... args) {
        log(java.util.logging.Level.INFO, null, format, args);
    }

    public void info(String context, String format, Object... args) {
        log(java.util.logging.Level.INFO, context, format, args);
    }

    public void warn(String message) {
        delegate.log(java.util.logging.Level.WARNING, message);
    }

    public void error(String errorCode, String message) {
        delegate.log(java.util.logging.Level.SEVERE, "[" + errorCode + "] " + message);
    }

    public void error(String errorCode, String message, Throwable t) {
        delegate.log(java.util.logging.Level.SEVERE, "[" + errorCode + "] " + message, t);
    }

    public void setLevel(Level level) {
        delegate.setLevel(level.julLevel);
    }

    public void setAdditivity(boolean additivity) {
        delegate.setUseParentHandlers(additivity);
    }

    /**
     * Writes to ${user.home}/logs/<product>/<fileName>, rolling at maxFileSize ("50MB", "512KB")
     * with maxBackupIndex files kept. java.util.logging rolls by size only, so datePattern is not
     * used.
     */
    public void activateAppenderWithTimeAndSizeRolling(String product, String fileName, String encoding,
                                                       String maxFileSize, String datePattern, int maxBackupIndex) {
        File file = new File(new File(new File(System.getProperty("user.home"), "logs"), product), fileName);
        file.getParentFile().mkdirs();
        try {
            FileHandler handler = new FileHandler(file.getPath().replace("%", "%%"), parseSize(maxFileSize),
                    Math.max(1, maxBackupIndex), true);
            handler.setEncoding(encoding);
            handler.setFormatter(new LineFormatter());
            for (java.util.logging.Handler old : delegate.getHandlers()) {
                delegate.removeHandler(old);
                old.close();
            }
            delegate.addHandler(handler);
        } catch (IOException e) {
            throw new IllegalStateException("cannot open log file " + file, e);
        }
    }

    /**
     * The handlers here write synchronously; the async appender's settings are accepted and not
     * needed.
     */
    public void activateAsync(List<Object[]> args) {
    }

    private void log(java.util.logging.Level level, String context, String format, Object... args) {
        if (!delegate.isLoggable(level)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (context != null && !context.isEmpty()) {
            sb.append('[').append(context).append("] ");
        }
        int argIndex = 0;
        int from = 0;
        int at;
        while ((at = format.indexOf("{}", from)) >= 0 && argIndex < args.length) {
            sb.append(format, from, at).append(args[argIndex++]);
            from = at + 2;
        }
        sb.append(format.substring(from));
        Throwable thrown = null;
        if (argIndex < args.length && args[args.length - 1] instanceof Throwable) {
            thrown = (Throwable) args[args.length - 1];
        }
        delegate.log(level, sb.toString(), thrown);
    }

    private static int parseSize(String size) {
        String s = size.trim().toUpperCase(Locale.ROOT);
        long unit = 1;
        if (s.endsWith("KB")) {
            unit = 1024L;
        } else if (s.endsWith("MB")) {
            unit = 1024L * 1024;
        } else if (s.endsWith("GB")) {
            unit = 1024L * 1024 * 1024;
        }
        String digits = unit == 1 ? s : s.substring(0, s.length() - 2);
        // Sizes above Integer.MAX_VALUE bytes, such as "3GB", are cut to just under 2 GB here,
        // because FileHandler takes its limit as an int.
        return (int) Math.min(Integer.MAX_VALUE, Long.parseLong(digits.trim()) * unit);
    }

    private static final class LineFormatter extends Formatter {
        @Override
        public String format(LogRecord record) {
            StringBuilder sb = new StringBuilder();
            sb.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(record.getMillis())))
                    .append(' ').append(record.getLevel().getName())
                    .append(' ').append(record.getMessage()).append(System.lineSeparator());
            if (record.getThrown() != null) {
                StringWriter trace = new StringWriter();
                record.getThrown().printStackTrace(new PrintWriter(trace));
                sb.append(trace);
            }
            return sb.toString();
        }
    }
}
