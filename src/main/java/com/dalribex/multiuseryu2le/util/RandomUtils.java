package com.dalribex.multiuseryu2le.util;

import java.util.Random;

/**
 * Random text for file names.
 */
public class RandomUtils {

    private static final String DIGITS = "0123456789";
    private static final String LETTERS_AND_DIGITS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    /**
     * Random can be shared across threads. Its 62 characters give 62^8 ≈ 2.2e14 strings of length
     * 8.
     */
    private static final Random RANDOM = new Random();

    /**
     * A random string of the given length: digits only when numbersOnly, else letters and
     * digits.
     */
    public static String randomString(boolean numbersOnly, int length) {
        String chars = numbersOnly ? DIGITS : LETTERS_AND_DIGITS;
        // The capacity is clamped because a negative capacity throws. For length <= 0 the loop
        // does not run and "" is returned.
        StringBuilder builder = new StringBuilder(Math.max(length, 0));
        for (int i = 0; i < length; i++) {
            builder.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return builder.toString();
    }
}
