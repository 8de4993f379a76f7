package com.ali.unit.rule;

import java.util.List;
import java.util.Map;

/**
 * 单元IP规则观察者，由应用实现
 */
public interface RouterObserver {

    /**
     * @param unitIPRules 单元名 -> 该单元的IP前缀列表，规则清除时为null
     * @return 处理是否成功
     */
    boolean onUnitIPRuleChanged(Map<String, List<String>> unitIPRules);
}
