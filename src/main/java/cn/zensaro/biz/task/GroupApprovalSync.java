/*
 * Sends one approval request with command 84. The request carries the event ids of the given
 * GroupApprovalEvent collection, plus status, includeRead and an optional reason. The constructor
 * sets status 0, includeRead false and a null reason, so those values go out unless the fields are
 * changed before buildRequest runs. The reply's code and message reach the caller through
 * ResultInfo, continued on getExecutor() after an empty Task.call step; failures report 871201 or
 * 871300.
 */
package cn.zensaro.biz.task;

import cn.zensaro.biz.protocol.proto.GroupProtos;
import cn.zensaro.common.task.Task;
import cn.zensaro.support.google.protobuf.ByteString;
import cn.jpush.im.android.api.event.GroupApprovalEvent;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

public final class GroupApprovalSync extends AsyncTask2 {

    /**
     * Message text reported by onRequestFailed; assigned once by the static block.
     */
    private static final String commandName;

    Collection<GroupApprovalEvent> approvalEvents;
    int status;
    boolean includeRead;
    String reason;

    public GroupApprovalSync(Collection<GroupApprovalEvent> events, long requestKey, long paramLong) {
        // Unlike the sibling tasks, super receives requestKey then paramLong in parameter order.
        super(84, requestKey, paramLong);
        this.approvalEvents = events;
        this.reason = null;
        this.status = 0;
        this.includeRead = false;
    }

    @Override
    final Packet buildRequest(long requestId, String requestKey) {
        // Duplicate event ids collapse in the set, so each id is sent once; the order follows
        // HashSet iteration, not the collection's order.
        Set eventIds = new HashSet<>();
        for(GroupApprovalEvent event : approvalEvents) {
            eventIds.add(event.getEventId());
        }
        GroupProtos.ApprovalRequest.Builder builder = GroupProtos.ApprovalRequest.newBuilder().addAllEventIds(eventIds)
                .setStatus(this.status).setIncludeRead(this.includeRead);
        // A null reason leaves the proto field unset.
        if (this.reason != null) {
            builder.setReason(ByteString.copyFromUtf8(this.reason));
        }
        return new Packet(84, 1, requestId, requestKey, builder.build());
    }

    @Override
    public final void onRequestFailed() {
        invokeCallback(871201, commandName);
    }

    @Override
    public final void onResponse(Packet packet) {
        // The callable returns null without doing any work; the callback comes from the ResultInfo
        // continuation, which runs on getExecutor() after it completes.
        Task.call(new Callable() {
            @Override
            public final Object call() throws Exception {
                return null;
            }
        }).continueWith(new ResultInfo(this, packet.header.getCode(), packet.header.getMessage().toStringUtf8()),
                getExecutor());
    }

    @Override
    public final void onError(String paramString) {
        invokeCallback(871300, paramString);
    }

    // XOR-decodes the string constant
    static {
        char[] chars = "".toCharArray();
        int len = chars.length;
        int off = 0;
        if (len <= 1 || len > off) {
            do {
                int i = off;
                while (true) {
                    char c = chars[off];
                    int i2;
                    switch (i % 5) {
                        case 0:
                            i2 = 89;
                            break;
                        case 1:
                            i2 = 40;
                            break;
                        case 2:
                            i2 = 26;
                            break;
                        case 3:
                            i2 = 118;
                            break;
                        default:
                            i2 = 55;
                            break;
                    }
                    chars[off] = (char) (c ^ i2);
                    i += 1;
                    if (len != 0) {
                        break;
                    }
                    off = len;
                }
                off = i;
            } while (len > off);
        }
        commandName = new String(chars).intern();
    }
}
