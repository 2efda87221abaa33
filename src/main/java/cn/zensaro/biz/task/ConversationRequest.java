/*
 * Sends a single id to the server with command 69, wrapped in an IdRequest, and forwards every
 * outcome to the AsyncTask2 callback. A reply passes its header code and message through
 * unchanged. A request that cannot go out reports 871201 with commandName, and an error reports
 * 871300 with the error string.
 */
package cn.zensaro.biz.task;

import cn.zensaro.biz.protocol.proto.GroupProtos;
import cn.zensaro.support.google.gson.annotations.Expose;

public final class ConversationRequest extends AsyncTask2 {

    /**
     * Message text reported by onRequestFailed; assigned once by the static block.
     */
    private static final String commandName;

    @Expose
    long id;

    public ConversationRequest(long id, long requestKey, long paramLong) {
        // super receives paramLong before requestKey, the reverse of the constructor's parameter
        // order.
        super(69, paramLong, requestKey);
        this.id = id;
    }

    @Override
    final Packet buildRequest(long requestId, String requestKey) {
        return new Packet(69, 1, requestId, requestKey,
                GroupProtos.IdRequest.newBuilder().setId(this.id).build());
    }

    @Override
    public final void onRequestFailed() {
        invokeCallback(871201, commandName);
    }

    @Override
    public final void onResponse(Packet packet) {
        // The server's code and message are passed on as is, success or not; nothing is cached.
        invokeCallback(packet.header.getCode(), packet.header.getMessage().toStringUtf8());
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
                            i2 = 86;
                            break;
                        case 1:
                            i2 = 21;
                            break;
                        case 2:
                            i2 = 57;
                            break;
                        case 3:
                            i2 = 38;
                            break;
                        default:
                            i2 = 46;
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
