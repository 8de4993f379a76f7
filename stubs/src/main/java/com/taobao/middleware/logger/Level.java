/*
 * Stand-in for the logging library's level (not served by any registry here), mapped onto
 * java.util.logging. Written from its callers in this project.
 */
package com.taobao.middleware.logger;

public enum Level {
    DEBUG(java.util.logging.Level.FINE),
    INFO(java.util.logging.Level.INFO),
    WARN(java.util.logging.Level.WARNING),
    ERROR(java.util.logging.Level.SEVERE);

    final java.util.logging.Level julLevel;

    Level(java.util.logging.Level julLevel) {
        this.julLevel = julLevel;
    }
}
