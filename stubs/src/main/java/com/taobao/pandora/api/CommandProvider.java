/*
 * Stand-in for the container's console command API (the container is not rebuilt here). A plug-in
 * implements it; its public methods _<command> are the commands. Written from its callers in this
 * project.
 */
package com.taobao.pandora.api;

public interface CommandProvider {

    String getHelp();

    String getHelp(String args);
}
