/*
 * Sends a raw ByteString payload under command 1000 together with a notify flag. It uses the
 * Packet constructor that takes the id, session, flag and bytes instead of a protobuf message.
 * handleResult casts the reply data back to ByteString and passes it to the callback on the
 * calling thread, with the code and UTF-8 body, then removes the request from pendingRequests.
 * execute and handleError report 871201 and 871300.
 */
package cn.zensaro.biz.task;

import cn.zensaro.biz.dispatch.CallbackHelper;
import cn.zensaro.biz.request.RequestManager;
import cn.zensaro.support.google.protobuf.ByteString;

public final class MessageContentTask extends ActionTask {
    private static final String operation;
    /**
     * The only constructor always overwrites this default with its notify argument.
     */
    private boolean enabled = true;
    private ByteString payload;

    public MessageContentTask(long requestId, long timestamp, boolean notify, ByteString content) {
        super(1000, requestId, timestamp);
        this.payload = content;
        this.enabled = notify;
    }

    @Override
    final Packet buildRequest(long requestId, String sessionId) {
        return new Packet(requestId, sessionId, enabled, payload);
    }

    @Override
    public final void execute() {
        report(871201, operation);
    }

    @Override
    public final void handleResult(Packet packet) {
        // Handled synchronously, with no background Task, because there is no cache to update
        // before the callback runs.
        ByteString content = (ByteString) packet.getData();
        CallbackHelper.notifyCallback(this.callback, packet.header.getCode(), packet.header.getBody().toStringUtf8(), content);
        RequestManager.pendingRequests.remove(Long.valueOf(requestId));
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
            chars[index] = (char) (chars[index] ^ (position == 0 ? 75 : position == 1 ? 52 : position == 2 ? 103 : position == 3 ? 97 : 71));
            index++;
        } while (length > index);
        operation = new String(chars).intern();
    }
}
