/*
 * Stand-in for the IP management service client (not served by any registry here), on a table file
 * named by the system property ipms.table.file: one line per IP, "<ip> <unit tag> <site>", '#'
 * starts a comment. A daemon thread reads the file again about once a second and tells each
 * listener which of the IPs it is interested in changed. An IP not in the table gives null.
 * Written from its callers in this project.
 */
package com.taobao.vipserver.client.ipms;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IPManager {

    private static final File TABLE_FILE = new File(System.getProperty("ipms.table.file", "ipms-table.txt"));

    private static final long WATCH_INTERVAL_MS = 1000L;

    /** ip -> {unit tag, site} */
    private static volatile Map<String, String[]> table = readTable();

    private static final Map<NodeListener, List<String>> LISTENERS = new ConcurrentHashMap<NodeListener, List<String>>();

    static {
        Thread watcher = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(WATCH_INTERVAL_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                    reload();
                }
            }
        }, "ipms-table-watcher");
        watcher.setDaemon(true);
        watcher.start();
    }

    public static String getUnitByIP(String ip) {
        String[] entry = table.get(ip);
        return entry == null ? null : entry[0];
    }

    public static String getSiteByIP(String ip) {
        String[] entry = table.get(ip);
        return entry == null ? null : entry[1];
    }

    public static void interests(NodeListener listener, List<String> ips) {
        LISTENERS.put(listener, new ArrayList<String>(ips));
    }

    public static void removeNodeListener(NodeListener listener) {
        LISTENERS.remove(listener);
    }

    private static void reload() {
        Map<String, String[]> newTable = readTable();
        Map<String, String[]> oldTable = table;
        table = newTable;
        for (Map.Entry<NodeListener, List<String>> entry : LISTENERS.entrySet()) {
            List<String> changed = new ArrayList<String>();
            for (String ip : entry.getValue()) {
                String[] before = oldTable.get(ip);
                String[] after = newTable.get(ip);
                if (before == null ? after != null : (after == null || !Arrays.equals(before, after))) {
                    changed.add(ip);
                }
            }
            if (!changed.isEmpty()) {
                try {
                    entry.getKey().onChanged(changed);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static Map<String, String[]> readTable() {
        if (!TABLE_FILE.isFile()) {
            return Collections.emptyMap();
        }
        List<String> lines;
        try {
            lines = Files.readAllLines(TABLE_FILE.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return table == null ? Collections.<String, String[]>emptyMap() : table;
        }
        Map<String, String[]> result = new HashMap<String, String[]>();
        for (String line : lines) {
            int comment = line.indexOf('#');
            String[] fields = (comment >= 0 ? line.substring(0, comment) : line).trim().split("\\s+");
            if (fields.length >= 3) {
                result.put(fields[0], new String[]{fields[1], fields[2]});
            }
        }
        return result;
    }
}
