/*
 * A no-argument action, run only for its side effects.
 */
package com.ali.unit.rule.bean.core;

/**
 * 一段待执行的处理逻辑
 */
public interface ProcessCallBack {

    void doProcess();
}
