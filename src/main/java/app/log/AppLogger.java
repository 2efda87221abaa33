/*
 * Supplies the default BaseLogger that Logger starts with. Its only override returns a common tag
 * that the static initializer builds once, by XORing each character of a constant string with a
 * key that cycles through five values.
 */
package app.log;

import cn.jiguang.api.BaseLogger;

public final class AppLogger extends BaseLogger {

    private static final String commonTag;

    @Override
    public final String getCommonTag() {
        return commonTag;
    }

    static {
        char[] chars =
                "".toCharArray();
        int length = chars.length;
        int index = 0;

        // decodes the tag; the first character is always processed
        do {
            int key;
            // The key depends on the position modulo 5. For example, index 7 gives 7 % 5 = 2, so
            // that character is XORed with 28.
            switch (index % 5) {
                case 0:
                    key = 18;
                    break;
                case 1:
                    key = 86;
                    break;
                case 2:
                    key = 28;
                    break;
                case 3:
                    key = 11;
                    break;
                default:
                    key = 38;
            }

            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (index < length);

        commonTag = (new String(chars)).intern();
    }
}
