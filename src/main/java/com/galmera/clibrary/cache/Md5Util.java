/*
 * Hashes a string's UTF-8 bytes with a MessageDigest whose algorithm name comes from
 * StringDecoder. It returns the digest as hexadecimal, or null after printing the stack trace if
 * any exception occurs.
 */
package com.galmera.clibrary.cache;

import com.galmera.clibrary.StringDecoder;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public abstract class Md5Util {
    public static String md5(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
            digest.update(input.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number non-negative, but toString(16) drops leading zeros; for
            // example, a digest starting with byte 0x0f gives 31 characters.
            StringBuilder stringBuilder = new StringBuilder(new BigInteger(1, digest.digest()).toString(16));
            // Prepends a decoded padding string until the length reaches at least 32.
            while (stringBuilder.length() < 32) {
                stringBuilder.insert(0, StringDecoder.decode(""));
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
