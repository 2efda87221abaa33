/*
 * Sends a text message to a conversation as command 47, and leaves every outcome to MessageTask
 * helpers, passing the Message object held here. execute reports 871201 with the operation text.
 * handleError reports 871300 with the error. handleResult passes the reply and the Message to
 * handleMessageResult with null as its third argument.
 */
package cn.zensaro.biz.task;

import cn.zensaro.biz.request.proto.MessageProtos.MessageSendRequest;
import cn.zensaro.support.google.gson.annotations.Expose;
import cn.zensaro.support.google.protobuf.ByteString;
import cn.jpush.im.android.api.model.Message;

public final class MessageSendTask extends MessageTask {

    @Expose
    long conversationId;

    @Expose
    String text;

    /**
     * Not marked Expose, so an expose-only Gson skips it and serializes only conversationId and
     * text.
     */
    private Message message;

    public MessageSendTask(long conversationId, String text, long requestId, long timestamp, Message msg) {
        // Note the argument order: requestId comes before timestamp here, matching the
        // constructor's own parameter order.
        super(47, requestId, timestamp);
        this.conversationId = conversationId;
        this.text = text;
        this.message = msg;
    }

    @Override
    final Packet buildRequest(long builderId, String sessionId) {
        // copyFromUtf8 gets no null guard, so text must be non-null when the packet is built.
        MessageSendRequest request = MessageSendRequest.newBuilder()
                .setText(ByteString.copyFromUtf8(text))
                .setConversationId(conversationId).build();
        return new Packet(47, 1, builderId, sessionId, request);
    }

    @Override
    public final void execute() {
        reportMessage(message, 871201, operation);
    }

    @Override
    public final void handleResult(Packet packet) {
        // Success and failure codes are both handled inside handleMessageResult, which receives
        // the held Message.
        handleMessageResult(packet, message, null);
    }

    @Override
    public final void handleError(String error) {
        reportMessage(message, 871300, error);
    }

    private static final String operation;
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // decode the XOR-masked text with a five-value repeating key
        do {
            int position = index % 5;
            chars[index] = (char) (chars[index] ^ (position == 0 ? 51 : position == 1 ? 106 : position == 2 ? 70 : position == 3 ? 32 : 42));
            index++;
        } while (length > index);
        operation = new String(chars).intern();
    }
}
