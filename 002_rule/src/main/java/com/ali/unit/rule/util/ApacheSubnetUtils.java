package com.ali.unit.rule.util;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * CIDR网段 a.b.c.d/n 转为以"."结尾的IP前缀集合
 */
public class ApacheSubnetUtils {

    /**
     * Octets allow up to three digits and the mask two. Values over 255 or 32 are rejected after
     * parsing.
     */
    private static final Pattern CIDR_PATTERN = Pattern.compile("(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})/(\\d{1,2})");

    private final int network;

    private final int maskBits;

    public ApacheSubnetUtils(String cidrNotation) {
        Matcher matcher = CIDR_PATTERN.matcher(cidrNotation == null ? "" : cidrNotation.trim());
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Could not parse [" + cidrNotation + "]");
        }
        int address = 0;
        for (int i = 1; i <= 4; i++) {
            int octet = Integer.parseInt(matcher.group(i));
            if (octet > 255) {
                throw new IllegalArgumentException("Could not parse [" + cidrNotation + "]");
            }
            address = (address << 8) | octet;
        }
        maskBits = Integer.parseInt(matcher.group(5));
        if (maskBits > 32) {
            throw new IllegalArgumentException("Could not parse [" + cidrNotation + "]");
        }
        network = maskBits == 0 ? 0 : address & (-1 << (32 - maskBits));
    }

    /**
     * The prefixes, each of whole octets and ending in ".", that together cover the subnet: /32 gives
     * the address itself ("203.0.113.155."), /24 three octets ("203.0.113."); a mask between octet
     * boundaries gives every prefix at the next finer one, so /22 gives four three-octet prefixes.
     */
    public Set<String> getIPPrefixs() {
        // Rounds the mask up to a whole octet, at least 8. /22 becomes 24, so count = 1 << 2 = 4
        // prefixes; /26 becomes 32, giving 64 whole addresses.
        int boundary = Math.max(8, (maskBits + 7) / 8 * 8);
        int count = 1 << (boundary - maskBits);
        Set<String> prefixes = new LinkedHashSet<String>();
        for (int i = 0; i < count; i++) {
            // At /32 each step is one address; otherwise each step is one unit of the boundary
            // octet.
            int address = network + (boundary == 32 ? i : i << (32 - boundary));
            StringBuilder sb = new StringBuilder();
            for (int octet = 0; octet < boundary / 8; octet++) {
                sb.append((address >>> (24 - octet * 8)) & 0xff).append('.');
            }
            prefixes.add(sb.toString());
        }
        return prefixes;
    }
}
