package com.ali.unit.rule;

/**
 * 禁止规则变化监听，由应用实现
 */
public interface RouterForbiddenListener {

    /**
     * @param forbiddenRule 交易类型为封禁用户规则原文，其他单元类型为禁止时间的毫秒数
     */
    void onChanged(String forbiddenRule);
}
