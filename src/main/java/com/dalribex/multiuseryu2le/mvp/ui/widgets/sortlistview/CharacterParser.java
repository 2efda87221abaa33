package com.dalribex.multiuseryu2le.mvp.ui.widgets.sortlistview;

import java.nio.charset.Charset;

/**
 * Spells text for the pinyin sort and search of the contact list: each common Chinese character
 * (GB2312 level 1) becomes the lower-case initial of its pinyin, found from its GB2312 code;
 * letters and digits are kept as they are and other characters are left out. For example
 * "王建国" gives "wjg" and "Li 3" gives "li3".
 */
public class CharacterParser {
    /** GB2312 codes where each pinyin initial a..z starts; i, u and v have no characters. */
    private static final int[] STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCDDA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final Charset GB2312 = Charset.forName("GB2312");

    public String getSelling(String text) {
        StringBuilder out = new StringBuilder();
        // Null gives "", never null.
        if (text == null) {
            return "";
        }
        for (char c : text.toCharArray()) {
            // ASCII other than letters and digits, including spaces, adds nothing.
            if (c < 128) {
                if (Character.isLetterOrDigit(c)) {
                    out.append(Character.toLowerCase(c));
                }
                continue;
            }
            byte[] bytes = String.valueOf(c).getBytes(GB2312);
            // A character GB2312 cannot encode does not give two bytes and is skipped.
            if (bytes.length != 2) {
                continue;
            }
            // High byte first. For example, bytes B0 A1 make 0xB0A1, the first start, which gives
            // 'a'.
            int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
            // Codes below the first start or at or after the last match no range and add nothing.
            // Equal starts leave empty ranges.
            for (int k = 0; k < 26; k++) {
                if (code >= STARTS[k] && code < STARTS[k + 1]) {
                    out.append((char) ('a' + k));
                    break;
                }
            }
        }
        return out.toString();
    }
}
