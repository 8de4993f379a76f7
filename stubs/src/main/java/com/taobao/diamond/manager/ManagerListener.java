/*
 * Stand-in for the config service client's listener type (not served by any registry here).
 * Written from its callers in this project: they register one per dataId and group and are told
 * each new value.
 */
package com.taobao.diamond.manager;

import java.util.concurrent.Executor;

public interface ManagerListener {

    /**
     * Where receiveConfigInfo runs; null means the watcher thread itself.
     */
    Executor getExecutor();

    void receiveConfigInfo(String configInfo);
}
