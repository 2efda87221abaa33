package com.dalribex.multiuseryu2le.util;

/**
 * Number text helpers.
 */
public class StringPadUtil {

    /**
     * Drops the zeros after the decimal point and then a bare point: "12.50" gives "12.5",
     * "12.0" gives "12". Text without a point, and null, are returned unchanged.
     */
    public static String trimTrailingZeros(String number) {
        if (number == null || number.indexOf('.') < 0) {
            return number;
        }
        // Stripping stops at the point, so zeros before it are kept: "100.0" gives "100.", which
        // becomes "100".
        String trimmed = number.trim().replaceAll("0+$", "");
        if (trimmed.endsWith(".")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        // ".00" strips down to "", and that is returned as "0".
        return trimmed.isEmpty() ? "0" : trimmed;
    }
}
