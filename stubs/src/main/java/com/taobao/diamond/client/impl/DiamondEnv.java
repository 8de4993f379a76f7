/*
 * Stand-in for one config service environment (not served by any registry here), file-backed: a
 * value is the file <root>/<group>/<dataId>, read as UTF-8 without its final line break; no file
 * gives null. A daemon thread looks at the watched files about once a second and tells their
 * listeners when a content changes. Written from its callers in this project.
 */
package com.taobao.diamond.client.impl;

import com.taobao.diamond.manager.ManagerListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class DiamondEnv {

    private static final long WATCH_INTERVAL_MS = 1000L;

    private final File root;

    /** watched file -> its listeners and the content they were last told */
    private final Map<File, Watch> watches = new ConcurrentHashMap<File, Watch>();

    public DiamondEnv(File root) {
        this.root = root;
        Thread watcher = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(WATCH_INTERVAL_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                    for (Map.Entry<File, Watch> entry : watches.entrySet()) {
                        entry.getValue().check(entry.getKey());
                    }
                }
            }
        }, "diamond-watcher-" + root.getName());
        watcher.setDaemon(true);
        watcher.start();
    }

    /**
     * timeoutMs is ignored because the file is read at once; the real client waits up to that long
     * for the config server.
     */
    public String getConfig(String dataId, String group, long timeoutMs) throws IOException {
        return read(file(dataId, group));
    }

    public void addListeners(String dataId, String group, List<ManagerListener> listeners) {
        for (ManagerListener listener : listeners) {
            addListener(dataId, group, listener);
        }
    }

    public void addListener(String dataId, String group, ManagerListener listener) {
        File file = file(dataId, group);
        Watch watch = watches.get(file);
        if (watch == null) {
            watches.putIfAbsent(file, new Watch(readQuietly(file)));
            watch = watches.get(file);
        }
        watch.listeners.addIfAbsent(listener);
    }

    public void removeListener(String dataId, String group, ManagerListener listener) {
        Watch watch = watches.get(file(dataId, group));
        if (watch != null) {
            watch.listeners.remove(listener);
        }
    }

    @Override
    public String toString() {
        return "DiamondEnv{" + root + "}";
    }

    private File file(String dataId, String group) {
        return new File(new File(root, group), dataId);
    }

    private static String read(File file) throws IOException {
        if (!file.isFile()) {
            return null;
        }
        String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        if (content.endsWith("\n")) {
            content = content.substring(0, content.length() - (content.endsWith("\r\n") ? 2 : 1));
        }
        return content;
    }

    private static String readQuietly(File file) {
        try {
            return read(file);
        } catch (IOException e) {
            return null;
        }
    }

    private static final class Watch {
        private final CopyOnWriteArrayList<ManagerListener> listeners = new CopyOnWriteArrayList<ManagerListener>();
        private volatile String lastContent;

        private Watch(String content) {
            this.lastContent = content;
        }

        private void check(File file) {
            final String content;
            try {
                content = read(file);
            } catch (IOException e) {
                return;
            }
            if (content == null ? lastContent == null : content.equals(lastContent)) {
                return;
            }
            lastContent = content;
            for (final ManagerListener listener : listeners) {
                Runnable tell = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            listener.receiveConfigInfo(content);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                };
                Executor executor = listener.getExecutor();
                if (executor == null) {
                    tell.run();
                } else {
                    executor.execute(tell);
                }
            }
        }
    }
}
