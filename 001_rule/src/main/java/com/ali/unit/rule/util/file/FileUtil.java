/*
 * Every constructor and static method here throws a RuntimeException as soon as it is entered, so
 * no list is ever read from a file and nothing is ever written to disk. The message is built from
 * the class name plus the result of getClassLoader(), and says the class is expected to be loaded
 * by a different container. No state is shared and no call order matters, since no call returns
 * normally.
 */
package com.ali.unit.rule.util.file;

import java.util.Collection;
import java.util.List;

public class FileUtil {
    public FileUtil() {
        throw new RuntimeException(
            "com.ali.unit.rule.util.file.FileUtil was loaded by " + FileUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    /**
     * The generic BO parameter and classType are never used, so the caller's choice of element
     * type cannot change the outcome.
     */
    public static <BO> List<BO> getListFromFile(String fileName, Class<BO> classType) {
        throw new RuntimeException(
            "com.ali.unit.rule.util.file.FileUtil was loaded by " + FileUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    /**
     * Same behaviour as the two-argument overload: fileName is never checked, and nothing is returned.
     */
    public static <BO> List<BO> getListFromFile(String fileName, String splitTag, Class<BO> classType) {
        throw new RuntimeException(
            "com.ali.unit.rule.util.file.FileUtil was loaded by " + FileUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    /**
     * Neither fileName nor data is read, so a null or empty collection fails with the same message
     * as a full one.
     */
    public static <BO> void writeAllHosts2Disk(String fileName, Collection<BO> data) {
        throw new RuntimeException(
            "com.ali.unit.rule.util.file.FileUtil was loaded by " + FileUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    /**
     * Being static synchronized, this overload takes the FileUtil class lock before throwing, so
     * concurrent callers briefly queue on that lock; the two-argument overload takes no lock.
     */
    public synchronized static <BO> void writeAllHosts2Disk(String fileName, String splitTag, Collection<BO> data) {
        throw new RuntimeException(
            "com.ali.unit.rule.util.file.FileUtil was loaded by " + FileUtil.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

}
