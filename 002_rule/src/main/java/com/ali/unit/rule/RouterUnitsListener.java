/*
 * Two status values; each onChanged call receives one.
 */
package com.ali.unit.rule;

/**
 * 单元数量变化监听，由应用实现：单元数量达到预期时通知BEGIN，结束时通知END
 */
public interface RouterUnitsListener {

    enum STATUS {
        BEGIN, END
    }

    void onChanged(STATUS status);
}
