/*
 * Base for sync tasks built around a list of incoming action packets, which subclasses process in
 * prepare and then execute. finish hands the packets to MemberCache.syncMembers with id 0 before
 * notifying the callback with the given code and description.
 */
package cn.zensaro.biz.sync;

import cn.zensaro.biz.cache.MemberCache;
import cn.zensaro.biz.dispatch.CallbackHelper;
import cn.zensaro.biz.im.proto.Proto2;
import cn.jpush.im.api.BasicCallback;

import java.util.List;

public abstract class SyncTask {
    List<Proto2.ActionContext> packets;

    SyncTask(List<Proto2.ActionContext> packets) {
        this.packets = packets;
    }

    public abstract void prepare();

    public abstract void execute(BasicCallback callback);

    public final void finish(BasicCallback callback, int code, String desc) {
        MemberCache.getInstance().syncMembers(0L, packets);
        CallbackHelper.notifyCallback(callback, code, desc);
    }
}
