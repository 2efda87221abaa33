/*
 * Publishes a group announcement. buildRequest packs the group id and optional text into an
 * Announcement packet with command 86, and onResponse hands the reply to an AnnounceTask on
 * Task.call, which updates the cache and may send the text as a message. The labels array, filled
 * once by the static block, supplies the JSON property names used by toAnnouncementJson and the
 * failure message used by onRequestFailed.
 */
package cn.zensaro.biz.task;

import cn.zensaro.biz.model.GroupInfo2;
import cn.zensaro.biz.protocol.proto.GroupProtos;
import cn.zensaro.common.task.Task;
import cn.zensaro.media.util.JsonUtils;
import cn.zensaro.support.google.gson.JsonObject;
import cn.zensaro.support.google.gson.annotations.Expose;
import cn.zensaro.support.google.protobuf.ByteString;

public class GroupAnnounce extends AsyncTask2 {

    @Expose
    long groupId;
    @Expose
    String text;
    boolean sendAsMessage;

    public GroupAnnounce(long paramLong1, String paramString, boolean paramBoolean, long paramLong2, long paramLong3) {
        // super receives paramLong3 then paramLong2, the reverse of their parameter order.
        super(86, paramLong3, paramLong2);
        this.groupId = paramLong1;
        this.text = paramString;
        this.sendAsMessage = paramBoolean;
    }

    /**
     * Set to the class's simple name, after all six labels are stored.
     */
    private static final String tag;
    /**
     * Six strings: indices 0 to 4 are the JSON keys toAnnouncementJson uses for group id,
     * publisher uid, ctime, text and announce id; index 5 is the failure message.
     */
    static final String[] labels;

    // XOR-decodes the six string constants in order
    static {
        String[] arrayOfStr = new String[6];
        String str = "";
        // Each outer pass decodes one string and the switch stores it. State -1 reaches the
        // default case and fills index 0, and states 0 to 3 fill indices 1 to 4. State 4 fills
        // index 5, publishes the array and leaves the loop.
        int state = -1;
        int index = 0;
        outer:
        while (true) {
            char[] chars = str.toCharArray();
            int len = chars.length;
            int off = 0;
            boolean decode = len <= 1;
            while (true) {
                if (decode) {
                    int i = off;
                    while (true) {
                        char c = chars[off];
                        int i2;
                        switch (i % 5) {
                            case 0:
                                i2 = 106;
                                break;
                            case 1:
                                i2 = 74;
                                break;
                            case 2:
                                i2 = 8;
                                break;
                            default:
                                i2 = 25;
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
                    decode = false;
                    continue;
                }
                if (len <= off) {
                    String value = new String(chars).intern();
                    switch (state) {
                        case 0:
                            arrayOfStr[index] = value;
                            str = "";
                            state = 1;
                            index = 2;
                            break;
                        case 1:
                            arrayOfStr[index] = value;
                            str = "";
                            state = 2;
                            index = 3;
                            break;
                        case 2:
                            arrayOfStr[index] = value;
                            str = "";
                            state = 3;
                            index = 4;
                            break;
                        case 3:
                            arrayOfStr[index] = value;
                            index = 5;
                            str = "";
                            state = 4;
                            break;
                        case 4:
                            arrayOfStr[index] = value;
                            labels = arrayOfStr;
                            tag = GroupAnnounce.class.getSimpleName();
                            break outer;
                        default:
                            arrayOfStr[index] = value;
                            str = "";
                            state = 0;
                            index = 1;
                            break;
                    }
                    break;
                }
                decode = true;
            }
        }
    }

    static String toAnnouncementJson(GroupInfo2 groupInfo) {
        JsonObject json = new JsonObject();
        String[] labels = GroupAnnounce.labels;
        // Each value comes from the matching GroupInfo2 getter; numbers are boxed so addProperty
        // stores them as JSON numbers.
        json.addProperty(labels[4], Integer.valueOf(groupInfo.getAnnounceID()));
        json.addProperty(labels[3], groupInfo.getText());
        json.addProperty(labels[1], Long.valueOf(groupInfo.getPublisherUid()));
        json.addProperty(labels[2], Long.valueOf(groupInfo.getCtime()));
        json.addProperty(labels[0], Long.valueOf(groupInfo.getGroupID()));
        // The JSON string becomes the message extra attached in AnnounceTask.
        return JsonUtils.toJson(json);
    }

    @Override
    final Packet buildRequest(long requestId, String requestKey) {
        GroupProtos.Announcement.Builder builder = GroupProtos.Announcement.newBuilder();
        builder.setGroupId(this.groupId);
        // A null text leaves the proto field unset instead of encoding anything.
        if (this.text != null) {
            builder.setText(ByteString.copyFromUtf8(this.text));
        }
        return new Packet(86, 1, requestId, requestKey, builder.build());
    }

    @Override
    public final void onRequestFailed() {
        // labels[5] is the text reported when the request cannot be sent.
        invokeCallback(871201, labels[5]);
    }

    @Override
    public final void onResponse(Packet paramPacket) {
        // Cache updates, the optional message send and the choice of callback all happen in
        // AnnounceTask, off the calling thread.
        Task.call(new AnnounceTask(this, paramPacket));
    }

    @Override
    public final void onError(String paramString) {
        invokeCallback(871300, paramString);
    }
}
