/*
 * Sends a request that sets one member's display name inside a group, and when the reply code is 0
 * it writes that name into the group cache. The constructor stores the group, member and name.
 * buildRequest packs them into a protobuf packet with command 85. handleResult runs the cache
 * update as a background Task, then schedules a ResultInfo built from the reply's code and UTF-8
 * body on the task's executor. execute calls report with 871201 and the static operation text, and
 * handleError calls it with 871300 and the error.
 */
package cn.zensaro.biz.task;

import cn.zensaro.biz.cache.GroupCache;
import cn.zensaro.biz.request.proto.RequestProtos.ContactUpdateRequest;
import cn.zensaro.common.concurrent.Task;
import cn.zensaro.support.google.gson.annotations.Expose;
import cn.zensaro.support.google.protobuf.ByteString;
import app.log.Logger;

import java.util.concurrent.Callable;

public class ContactUpdateTask extends ActionTask {
    private static final String operation;
    private static String tag;
    /**
     * Marked with Gson's Expose so these fields are included when the task is serialized by a Gson
     * set to use only exposed fields.
     */
    @Expose
    long groupId;
    @Expose
    long memberId;

    @Expose
    String memberName;

    public ContactUpdateTask(long groupId, long memberId, String memberName, long timestamp, long requestId) {
        // The 85 passed here is also the first Packet argument in buildRequest, so change both
        // together.
        super(85, requestId, timestamp);
        this.groupId = groupId;
        this.memberId = memberId;
        this.memberName = memberName;
    }

    @Override
    final Packet buildRequest(long time, String sessionId) {
        // memberName is not null-checked here, unlike the optional fields in GroupCreateTask, so
        // it must be set before the packet is built.
        ContactUpdateRequest request = ContactUpdateRequest.newBuilder()
                .setGroupId(groupId)
                .setMemberId(memberId)
                .setMemberName(ByteString.copyFromUtf8(memberName)).build();

        return new Packet(85, 1, time, sessionId, request);
    }

    @Override
    public final void execute() {
        report(871201, operation);
    }

    @Override
    public final void handleResult(final Packet packet) {
        // The Callable runs off the caller's thread. The ResultInfo's code and body are read from
        // the packet header now, when then() is set up, not after the cache update.
        Task.submit(new Callable() {
            private static final String logPrefix;

            static {
                char[] chars = "".toCharArray();
                int length = chars.length;
                int index = 0;
                // decode the XOR-masked text with a five-value repeating key
                do {
                    int position = index % 5;
                    chars[index] = (char) (chars[index] ^ (position == 0 ? 57 : position == 1 ? 123 : position == 2 ? 11 : position == 3 ? 21 : 102));
                    index++;
                } while (length > index);
                logPrefix = new String(chars).intern();
            }

            @Override
            public final Object call() throws Exception {
                int code = packet.header.getCode();
                // Only code 0 counts as success and updates the cached nickname. Any other code is
                // only logged, with the numeric code appended to the prefix.
                if (code == 0) {
                    GroupCache.getInstance().updateNickname(groupId, memberId, memberName);
                } else {
                    Logger.debug(tag, logPrefix + code);
                }
                // The result is unused, because the follow-on ResultInfo already carries the code
                // and body taken from the packet.
                return null;
            }
        }).then(new ResultInfo(this, packet.header.getCode(), packet.header.getBody().toStringUtf8()), getExecutor());
    }

    @Override
    public final void handleError(String error) {
        report(871300, error);
    }

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // decode the XOR-masked text with a five-value repeating key
        do {
            int position = index % 5;
            chars[index] = (char) (chars[index] ^ (position == 0 ? 122 : position == 1 ? 61 : position == 2 ? 30 : position == 3 ? 121 : 51));
            index++;
        } while (length > index);
        operation = new String(chars).intern();
        // The log tag is the simple class name, so debug lines from this task are tagged
        // ContactUpdateTask.
        tag = ContactUpdateTask.class.getSimpleName();
    }
}
