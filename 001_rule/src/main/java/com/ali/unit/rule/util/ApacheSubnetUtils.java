/*
 * Every constructor and method of ApacheSubnetUtils throws a RuntimeException instead of doing any
 * work, so no instance can be created and no subnet value is ever computed. The message joins the
 * class name, the text " was loaded by ", the class's loader and a note that another container
 * should load the class. A bootstrap loader returns null, which string concatenation prints as
 * "null". There is no static initializer, so loading the class succeeds and the failure appears at
 * the first constructor call.
 */
package com.ali.unit.rule.util;

import java.util.Set;

public class ApacheSubnetUtils {

    /**
     * Throws before any state exists, so the CIDR string is never parsed or checked, even when it
     * is null or malformed.
     */
    public ApacheSubnetUtils(String cidrNotation) {
        throw new RuntimeException(com.ali.unit.rule.util.ApacheSubnetUtils.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.ApacheSubnetUtils.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * Behaves like the CIDR constructor: address and mask are ignored and the exception escapes
     * from new.
     */
    public ApacheSubnetUtils(String address, String mask) {
        throw new RuntimeException(com.ali.unit.rule.util.ApacheSubnetUtils.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.ApacheSubnetUtils.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * No instance can reach this method, because neither constructor completes, and the method
     * produces no boolean.
     */
    public boolean isInclusiveHostCount() {
        throw new RuntimeException(com.ali.unit.rule.util.ApacheSubnetUtils.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.ApacheSubnetUtils.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The flag is not stored anywhere, so later reads could not observe it.
     */
    public void setInclusiveHostCount(boolean inclusiveHostCount) {
        throw new RuntimeException(com.ali.unit.rule.util.ApacheSubnetUtils.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.ApacheSubnetUtils.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }

    /**
     * The declared Set is never built or returned, so callers cannot receive an empty set or null
     * from it.
     */
    public Set<String> getIPPrefixs() {
        throw new RuntimeException(com.ali.unit.rule.util.ApacheSubnetUtils.class.getName()
                                   + " was loaded by "
                                   + com.ali.unit.rule.util.ApacheSubnetUtils.class.getClassLoader()
                                   + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://gitlab.internal.example/middleware-container/pandora-boot/wikis/faq for the solution.");
    }
}
