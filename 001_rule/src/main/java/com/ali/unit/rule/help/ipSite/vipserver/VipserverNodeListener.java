/*
 * Implements the NodeListener callback so that any node-list change ends in a RuntimeException
 * naming this class's loader.
 */
package com.ali.unit.rule.help.ipSite.vipserver;

import com.taobao.vipserver.client.ipms.NodeListener;

import java.util.List;

final class VipserverNodeListener implements NodeListener {

    @Override
    public boolean onChanged(List<String> data) {
        // No boolean is ever returned; the message names VipserverHelp$2, and data, null or empty
        // included, is not read.
        throw new RuntimeException("com.ali.unit.rule.help.ipSite.vipserver.VipserverHelp$2 was loaded by " + VipserverNodeListener.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
