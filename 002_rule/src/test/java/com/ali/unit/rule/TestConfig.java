package com.ali.unit.rule;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

/**
 * Config written by a test for the file-backed stand-ins; the router reads it at class load, so a
 * test class writes it before it touches the router (each test class runs in its own JVM).
 */
public final class TestConfig {

    public static final File DIAMOND = new File(System.getProperty("diamond.data.dir"));
    public static final File IPMS_TABLE = new File(System.getProperty("ipms.table.file"));
    public static final File CACHE = new File(System.getProperty("user.home"), "logs/router/cache");

    /** Clears what earlier test classes wrote. */
    public static void reset() {
        delete(DIAMOND);
        delete(CACHE);
        IPMS_TABLE.delete();
    }

    /** Writes the value of dataId in group; null removes it. */
    public static void put(String group, String dataId, String value) {
        File file = new File(new File(DIAMOND, group), dataId);
        if (value == null) {
            file.delete();
            return;
        }
        write(file, value);
    }

    public static void write(File file, String content) {
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits up to 10 s (the stand-ins look at their files about once a second). */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000L;
        while (!condition.call()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(100L);
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
