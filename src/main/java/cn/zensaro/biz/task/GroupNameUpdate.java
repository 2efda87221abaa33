/*
 * Renames a group by sending a NameUpdateRequest with command 59, holding the group id and, when
 * given, the UTF-8 bytes of the name. Every outcome goes straight to the AsyncTask2 callback. That
 * is the reply's header code and message, 871201 with commandName when the request cannot go out,
 * or 871300 with the error text.
 */
package cn.zensaro.biz.task;

import cn.zensaro.biz.protocol.proto.GroupProtos;
import cn.zensaro.support.google.gson.annotations.Expose;
import cn.zensaro.support.google.protobuf.ByteString;

public final class GroupNameUpdate extends AsyncTask2 {

    /**
     * Message text reported by onRequestFailed; assigned once by the static block.
     */
    private static final String commandName;

    @Expose
    long groupId;
    @Expose
    String name;

    public GroupNameUpdate(long paramLong1, String paramString, long paramLong2,
                           long paramLong3) {
        // super receives paramLong3 then paramLong2.
        super(59, paramLong3, paramLong2);
        this.groupId = paramLong1;
        this.name = paramString;
    }

    @Override
    protected final Packet buildRequest(long requestId, String requestKey) {
        GroupProtos.NameUpdateRequest.Builder builer = GroupProtos.NameUpdateRequest.newBuilder().setGroupId(this.groupId);
        // A null name leaves the proto field unset.
        if (this.name != null)
            builer.setName(ByteString.copyFromUtf8(this.name));
        return new Packet(59, 1, requestId, requestKey,
                builer.build());
    }

    @Override
    public final void onRequestFailed() {
        invokeCallback(871201, commandName);
    }

    @Override
    public final void onResponse(Packet info) {
        // The server's code and message pass through unchanged; no local group data is updated
        // here.
        invokeCallback(info.header.getCode(), info.header.getMessage().toStringUtf8());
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
                            i2 = 124;
                            break;
                        case 1:
                            i2 = 98;
                            break;
                        case 2:
                            i2 = 61;
                            break;
                        case 3:
                            i2 = 107;
                            break;
                        default:
                            i2 = 111;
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
