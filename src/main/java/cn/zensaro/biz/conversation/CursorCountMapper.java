/*
 * Turns the cursor from the async count query into an Integer through ConversationDao.readCount,
 * which also closes that cursor.
 */
package cn.zensaro.biz.conversation;

import android.database.Cursor;

import cn.zensaro.lib.task.Continuation;
import cn.zensaro.lib.task.Task;

final class CursorCountMapper
        implements Continuation {
    @Override
    public Object apply(Task task)
            throws Exception {
        return Integer.valueOf(ConversationDao.readCount((Cursor) task.getResult()));
    }
}
