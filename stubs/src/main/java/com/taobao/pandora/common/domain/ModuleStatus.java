/*
 * Stand-in for the container's module status (the container is not rebuilt here). Written from its
 * callers in this project.
 */
package com.taobao.pandora.common.domain;

public class ModuleStatus {
    private boolean ok;
    private String status;
    private String moduleName;

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    @Override
    public String toString() {
        return "moduleName:" + moduleName + ", ok:" + ok + ", status:" + status;
    }
}
