/*
 * Maps the Integer row count from CursorCountMapper to a Boolean that is true only for counts
 * above zero, and logs that outcome before returning it.
 */
package cn.zensaro.biz.conversation;

import cn.zensaro.lib.task.Continuation;
import cn.zensaro.lib.task.Task;
import app.log.Logger;

final class IntPositiveMapper
        implements Continuation {
    /**
     * Two entries: STRINGS[1] is passed first to Logger.debug, and STRINGS[0] prefixes the logged
     * result.
     */
    private static final String[] STRINGS;

    // Decodes the obfuscated string table.
    static {
        // Fills slot 0, then slot 1, then assigns STRINGS; apply reads both.
        String[] table = new String[2];
        String encoded = "";
        int state = -1;
        int slot = 0;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length;
            int total = length = chars.length;
            int pos = 0;
            int pending;
            if (total <= 1) {
                pending = 1;
            } else {
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int next = pos;
                    while (true) {
                        char ch = chars[pos];
                        int mod = next % 5;
                        chars[pos] = (char) (ch ^ (mod != 0 ? mod != 1 ? mod != 2 ? mod != 3 ? 115 : 17 : 59 : 111 : 78));
                        next++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    String decoded = new String(chars).intern();
                    if (state != 0) {
                        table[slot] = decoded;
                        state = 0;
                        slot = 1;
                        encoded = "";
                        break;
                    }
                    table[slot] = decoded;
                    STRINGS = table;
                    break decode;
                }
                pending = 1;
            }
        }
    }

    @Override
    public Object apply(Task task)
            throws Exception {
        // The task's result must be an Integer, or the cast throws. For example, a count of 2
        // yields true, while 0 or any negative count yields false, which sends
        // ConversationInsertCallback to its insert branch.
        Logger.debug(STRINGS[1], STRINGS[0] + (((Integer) task.getResult()).intValue() > 0));
        return ((Integer) task.getResult()).intValue() > 0;
    }
}
