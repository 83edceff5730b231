package com.lorroro.zxbb.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 helpers: passwords are sent as Md5(password + phone), and volley requests carry a
 * time-based key in their user agent.
 */
public class MD5Descode {

    /** Lower-case hex MD5 of the UTF-8 bytes of s. */
    public static String Md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Request key: the MD5 of the current Unix time in seconds. */
    public static String keyEncode() {
        return Md5(String.valueOf(System.currentTimeMillis() / 1000));
    }
}
