package com.ali.unit.rule;

/**
 * 路由规则变化监听，由应用实现
 */
public interface RouterRuleListener {

    /**
     * @param routerRule 当前的路由规则原文
     */
    void onChanged(String routerRule);
}
