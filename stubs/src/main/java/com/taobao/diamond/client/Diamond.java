/*
 * Stand-in for the config service client (not served by any registry here), file-backed: the value
 * of dataId in group is the content of the file <diamond.data.dir>/<group>/<dataId>; no file gives
 * null. Written from its callers in this project.
 */
package com.taobao.diamond.client;

import com.taobao.diamond.client.impl.DiamondEnv;
import com.taobao.diamond.manager.ManagerListener;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Diamond {

    private static final File ROOT = new File(System.getProperty("diamond.data.dir", "diamond"));

    private static final DiamondEnv DEFAULT_ENV = new DiamondEnv(ROOT);

    private static final Map<String, DiamondEnv> TARGET_ENVS = new ConcurrentHashMap<String, DiamondEnv>();

    public static String getConfig(String dataId, String group, long timeoutMs) throws IOException {
        return DEFAULT_ENV.getConfig(dataId, group, timeoutMs);
    }

    public static void addListener(String dataId, String group, ManagerListener listener) {
        DEFAULT_ENV.addListener(dataId, group, listener);
    }

    public static void removeListener(String dataId, String group, ManagerListener listener) {
        DEFAULT_ENV.removeListener(dataId, group, listener);
    }

    /**
     * A second store, under <diamond.data.dir>/<servers joined by ",">/; the same servers give the
     * same env.
     */
    public static DiamondEnv getTargetEnv(String... servers) {
        String name = String.join(",", servers);
        DiamondEnv env = TARGET_ENVS.get(name);
        if (env == null) {
            TARGET_ENVS.putIfAbsent(name, new DiamondEnv(new File(ROOT, name)));
            env = TARGET_ENVS.get(name);
        }
        return env;
    }
}
