/*
 * Continuation that MessageStore.buildMessage chains after checkExistAsync. When the check reports
 * true it writes the captured ContentValues to the row with local id id; otherwise it logs and
 * yields a completed false Task.
 */
package cn.zensaro.biz.conversation;

import android.content.ContentValues;

import app.log.Logger;
import cn.zensaro.a.a.Continuation;
import cn.zensaro.a.a.Task;
import cn.zensaro.biz.dispatch.StringUtils;

// Stores the default app key for a loaded message once its table is known to exist.
final class MessageAppKeyUpdater implements Continuation<Boolean, Task<Boolean>> {
    private static final String[] STRINGS = MessageStore.decodeStrings(new int[]{11, 10, 6, 15, 51},
            "", "", "");
    final String appKey;
    final ContentValues values;
    final int id;

    MessageAppKeyUpdater(String appKey, ContentValues values, int id) {
        this.appKey = appKey;
        this.values = values;
        this.id = id;
    }

    @Override
    public Task<Boolean> then(Task<Boolean> task) throws Exception {
        // The result comes from checkExistAsync, which is false for an empty app key, so no update
        // is attempted then.
        if(task.getResult().booleanValue()) {
            return DatabaseHelper.updateAsync(appKey, values, StringUtils.joinWithSpaces(STRINGS[2]), new String[]{String.valueOf(id)});
        }
        Logger.debugDetailed(STRINGS[1], STRINGS[0]);
        return Task.forResult(Boolean.valueOf(false));
    }
}
