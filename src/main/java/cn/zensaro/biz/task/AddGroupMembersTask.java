/*
 * Requests that members be added to a group, as command 130, using a group id and a list of member
 * ids. Every outcome goes through fail: the sending hook with 871201 and the decoded label, a
 * response with its own code and message, and an error with 871300.
 */
package cn.zensaro.biz.task;

import cn.zensaro.biz.im.proto.ReceiveProto;
import cn.zensaro.support.google.gson.annotations.Expose;

import java.util.List;

public final class AddGroupMembersTask extends ActionTask {
    /**
     * Decoded once in the static block and used as the description when onSending fails the task.
     */
    private static final String label;
    @Expose
    private long groupId;

    @Expose
    private List<Long> memberIds;

    // Decodes the class's string constant.
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int pos = 0;
        if (length <= 1 || length > pos) {
            do {
                int next = pos;
                while (true) {
                    char ch = chars[pos];
                    int keyIndex = next % 5;
                    chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 67 : 59 : 105 : 74 : 114));
                    next++;
                    if (length != 0) {
                        break;
                    }
                    pos = length;
                }
                pos = next;
            } while (length > pos);
        }
        label = new String(chars).intern();
    }

    public AddGroupMembersTask(long groupId, List<Long> memberIds, long timeout, long startTimestamp) {
        super(130, timeout, startTimestamp);
        this.groupId = groupId;
        this.memberIds = memberIds;
    }

    /**
     * The packet carries command 130 with the caller's seqno and version. memberIds must be
     * non-null, because addAllMemberIds iterates it.
     */
    @Override
    final Packet buildRequest(long seqno, String version) {
        ReceiveProto.AddMembersRequest request = ReceiveProto.AddMembersRequest.newBuilder().
                setGroupId(this.groupId).addAllMemberIds(this.memberIds).build();
        return new Packet(130, 1, seqno, version, request);
    }

    @Override
    public final void onSending() {
        fail(871201, label);
    }

    /**
     * The response's code and UTF-8 message go to fail unchanged, so the caller gets the server's
     * code whatever its value.
     */
    @Override
    public final void onResult(Packet msg) {
        fail(msg.response.getCode(), msg.response.getMessageBytes().toStringUtf8());
    }

    @Override
    public final void onError(String msg) {
        fail(871300, msg);
    }
}
