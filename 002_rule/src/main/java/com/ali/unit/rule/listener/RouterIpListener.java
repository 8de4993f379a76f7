/*
 * A contract that pairs a list of IP strings with a change callback taking a string map.
 */
package com.ali.unit.rule.listener;

import java.util.List;
import java.util.Map;

public interface RouterIpListener {

    List<String> getIps();

    void onChanged(Map<String, String> map);
}
