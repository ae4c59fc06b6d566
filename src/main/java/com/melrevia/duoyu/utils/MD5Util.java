/*
 * Hashes a string's UTF-8 bytes with MD5 and hex-encodes the 16-byte digest into 32 lowercase
 * characters.
 */
package com.melrevia.duoyu.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 签名
 */
public class MD5Util {

    /**
     * @return 32 位小写十六进制
     */
    public static String getMD5(String text) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder(32);
        for (byte b : bytes) {
            // Each byte is written high nibble first, then low nibble. The mask drops sign bits,
            // so byte -1 becomes 15 and 15, which forDigit writes as ff.
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
