/*
 * Retracts a sent message. buildRequest wraps messageId in a RetractRequest with command 55. On a
 * zero reply code, a Task.call step replaces the local message's content with a retract prompt and
 * refreshes the conversation's last message if the retracted one was the latest. ResultInfo,
 * continued on getExecutor(), then reports the code and header message. Send failures and errors
 * report 871201 with commandName or 871300 with the error string.
 */
package cn.zensaro.biz.task;

import cn.zensaro.biz.cache.ConversationManager;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.Message2;
import cn.zensaro.biz.protocol.proto.MessageProtos;
import cn.zensaro.common.task.Task;
import cn.zensaro.support.google.gson.annotations.Expose;
import cn.jpush.im.android.api.content.PromptContent;

import java.util.concurrent.Callable;

public class MessageRetract extends AsyncTask2 {

    @Expose
    long messageId;

    Conversation2 conversation;
    Message2 message;

    public MessageRetract(long messageId, long localId, long sequence, Conversation2 conversation, Message2 message) {
        // super receives localId then sequence.
        super(55, localId, sequence);
        this.messageId = messageId;
        this.conversation = conversation;
        this.message = message;
    }

    private static final String tag;
    private static final String commandName;

    @Override
    final Packet buildRequest(long requestId, String requestKey) {
        MessageProtos.RetractRequest.Builder builder = MessageProtos.RetractRequest.newBuilder();
        builder.setMessageId(this.messageId);
        return new Packet(55, 1, requestId, requestKey, builder.build());
    }

    @Override
    public final void onRequestFailed() {
        // commandName is the text reported when the request cannot be sent.
        invokeCallback(871201, commandName);
    }

    @Override
    public final void onResponse(final Packet packet) {
        // The code and message are read once into finals, so the callable and ResultInfo see the
        // same values.
        final int code = packet.header.getCode();
        final String requestKey = packet.header.getMessage().toStringUtf8();
        Task.call(new Callable() {
            private static final String promptText;

            @Override
            public final Object call() throws Exception {
                // A non-zero code leaves the local message untouched; only ResultInfo reports the
                // failure.
                if (code == 0) {
                    // The prompt content, typed message_retract, carries promptText and replaces
                    // the message's original content.
                    PromptContent content = new PromptContent(promptText, PromptContent.PromptType.message_retract);
                    conversation.updateMessageContent(message, content);
                    // This comparison needs a non-null server id on the message and a latest
                    // message in the conversation. Only when the retracted message is the latest
                    // does the conversation's stored last message get refreshed through
                    // ConversationManager.
                    if (message.getServerMessageId().equals(conversation.getLatestMessage().getServerMessageId())) {
                        ConversationManager.getInstance().updateLastMessage(conversation.getType(), conversation.getTargetId(),
                                conversation.getTargetAppKey(), message);
                    }
                }
                return null;
            }

            // XOR-decodes the prompt text
            static {
                char[] chars = "\u4f09\u64dd\u56e4\u4eec\u4e3f\u6708\u6df1\u6055".toCharArray();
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
                                    i2 = 105;
                                    break;
                                case 1:
                                    i2 = 121;
                                    break;
                                case 2:
                                    i2 = 58;
                                    break;
                                case 3:
                                    i2 = 106;
                                    break;
                                default:
                                    i2 = 63;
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
                promptText = new String(chars).intern();
            }
        }).continueWith(new ResultInfo(this, code, requestKey), getExecutor());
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
                            i2 = 71;
                            break;
                        case 1:
                            i2 = 72;
                            break;
                        case 2:
                            i2 = 117;
                            break;
                        case 3:
                            i2 = 1;
                            break;
                        default:
                            i2 = 77;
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
        // tag is set to the simple class name after commandName.
        tag = MessageRetract.class.getSimpleName();
    }
}
