/*
 * Computes MD5 digests of text as 32 lower-case hex characters through one shared instance. Each
 * call creates its own MessageDigest, so the instance holds no state and can be used from any
 * thread.
 */
package com.ali.unit.rule.util.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要工具
 */
public class Md5Util {

    private static final Md5Util INSTANCE = new Md5Util();

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static Md5Util getInstance() {
        return INSTANCE;
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text; null when there is no text, as when no rule is loaded.
     */
    public String getMD5String(String text) {
        if (text == null) {
            return null;
        }
        byte[] digest;
        try {
            // Every Java platform must support MD5, so the exception branch is not expected to
            // run.
            digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        char[] chars = new char[digest.length * 2];
        for (int i = 0; i < digest.length; i++) {
            // Each byte becomes two characters, high nibble first. Masking with 0xf drops the sign
            // extension, so byte -1 (0xff) gives "ff".
            chars[i * 2] = HEX[(digest[i] >> 4) & 0xf];
            chars[i * 2 + 1] = HEX[digest[i] & 0xf];
        }
        return new String(chars);
    }
}
