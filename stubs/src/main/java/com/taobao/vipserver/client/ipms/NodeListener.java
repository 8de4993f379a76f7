/*
 * Stand-in for the IP management service client's listener (not served by any registry here).
 * Written from its callers in this project: it is told the IPs whose entries changed.
 */
package com.taobao.vipserver.client.ipms;

import java.util.List;

public interface NodeListener {

    boolean onChanged(List<String> changedIps);
}
