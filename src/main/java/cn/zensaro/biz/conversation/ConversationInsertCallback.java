/*
 * Finishes the async save started by getOrCreateConversationWithTime. Given a Boolean that says
 * whether a matching row exists, it updates that row by conversation id or inserts a new one.
 * Either way it returns a Task, so onSuccessTask chains on the write itself.
 */
package cn.zensaro.biz.conversation;

import android.content.ContentValues;

import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.lib.task.Continuation;
import cn.zensaro.lib.task.Task;

final class ConversationInsertCallback
        implements Continuation {
    /**
     * Two-entry table: STRINGS[0] is the target of both writes, and STRINGS[1] is the selection
     * bound to the conversation id.
     */
    private static final String[] STRINGS;
    /**
     * Captured when the chain is built. Its id binds the update selection, so the id must be set
     * before apply runs.
     */
    final Conversation2 conversation;
    /**
     * Row values built by toContentValues, used unchanged for either the update or the insert.
     */
    final ContentValues values;

    // Decodes the obfuscated string table.
    static {
        // Fills slot 0 on the first pass and slot 1 on the second, then assigns STRINGS.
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
                        chars[pos] = (char) (ch ^ (mod != 0 ? mod != 1 ? mod != 2 ? mod != 3 ? 101 : 25 : 72 : 32 : 93));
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

    ConversationInsertCallback(ContentValues values, Conversation2 conversation) {
        this.values = values;
        this.conversation = conversation;
    }

    @Override
    public Object apply(Task task)
            throws Exception {
        Object result;
        // The incoming result must be a Boolean. TRUE means a matching row exists, so it is
        // updated in place rather than duplicated.
        if (((Boolean) task.getResult()).booleanValue()) {
            result = DatabaseHelper.updateAsync(STRINGS[0], this.values, STRINGS[1], new String[]{this.conversation.getId()});
        } else {
            // LongPositiveMapper turns the insert's returned Long into a Boolean that is true
            // above zero.
            result = DatabaseHelper.insertAsync(STRINGS[0], this.values).onSuccess(new LongPositiveMapper(this));
        }
        return result;
    }
}
