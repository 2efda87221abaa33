/*
 * Converts the Long result of the insert chained in ConversationInsertCallback into a Boolean:
 * true above zero, false for zero or any negative value.
 */
package cn.zensaro.biz.conversation;

import cn.zensaro.lib.task.Continuation;
import cn.zensaro.lib.task.Task;

final class LongPositiveMapper
        implements Continuation {
    final ConversationInsertCallback this$0;

    LongPositiveMapper(ConversationInsertCallback callback) {
        this.this$0 = callback;
    }

    @Override
    public Object apply(Task task)
            throws Exception {
        return (Long) task.getResult() > 0L;
    }
}
