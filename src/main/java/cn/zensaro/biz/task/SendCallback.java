/*
 * Completes an announcement that was also sent as a group message. When the send finishes, it
 * reports the server's original code, request key and GroupInfo2, plus the sent Message, through
 * the GroupAnnounce callback.
 */
package cn.zensaro.biz.task;

import cn.zensaro.biz.model.GroupInfo2;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

final class SendCallback extends BasicCallback {

    final AnnounceTask announceTask;
    final int code;
    final String requestKey;
    final GroupInfo2 groupInfo;
    final Message message;

    SendCallback(AnnounceTask task, int code, String requestKey, GroupInfo2 groupInfo, Message message) {
        this.announceTask = task;
        this.code = code;
        this.requestKey = requestKey;
        this.groupInfo = groupInfo;
        this.message = message;
    }

    @Override
    public final void gotResult(int errorCode, String errorMessage) {
        // errorCode and errorMessage from the send are not forwarded; the caller receives the
        // announce reply's code whatever the send result.
        announceTask.groupAnnounce.invokeCallback(this.code, this.requestKey, this.groupInfo, this.message);
    }
}
