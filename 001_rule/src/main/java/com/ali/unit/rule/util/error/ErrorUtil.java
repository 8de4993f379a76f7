package com.ali.unit.rule.util.error;

import java.util.Set;

/**
 * Every constructor and method in this class throws RuntimeException unconditionally, so no call
 * here ever returns or has any other effect. Callers only get working behaviour when a different
 * class loader supplies this class.
 */
public class ErrorUtil {
    public ErrorUtil() {
        // The message includes the class loader that loaded this class, so a failure log shows
        // which loader picked up this copy.
        throw new RuntimeException(
            "com.ali.unit.rule.util.error.ErrorUtil was loaded by " + ErrorUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    /**
     * Always throws before reading code, so null or unknown codes make no difference here.
     */
    public static String errorHelpUrl(String code) {
        throw new RuntimeException(
            "com.ali.unit.rule.util.error.ErrorUtil was loaded by " + ErrorUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    /**
     * Never returns a set, not even an empty one. A caller that treats a missing result as empty
     * will fail with this exception instead.
     */
    public static Set<String> getConsoleErrorSet() {
        throw new RuntimeException(
            "com.ali.unit.rule.util.error.ErrorUtil was loaded by " + ErrorUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    /**
     * Neither argument is read. The call always throws, whatever isHaveInitOk is set to.
     */
    public static void consoleError(String errorMsg, boolean isHaveInitOk) {
        throw new RuntimeException(
            "com.ali.unit.rule.util.error.ErrorUtil was loaded by " + ErrorUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    /**
     * Throws RuntimeException whatever errorMsg is, but the message is about the class loader and
     * not about errorMsg.
     */
    public static void throwRunTimeException(String errorMsg) {
        throw new RuntimeException(
            "com.ali.unit.rule.util.error.ErrorUtil was loaded by " + ErrorUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

}
