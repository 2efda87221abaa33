/*
 * Sends one message as action command 3 and reports the outcome against the Message object it was
 * built with. buildRequest uses default MessageSendingOptions when none were given. When text is
 * present, it attaches the text, the notification options taken from those sending options, and
 * the offline, notification and read-receipt flags; without text, the request carries only the
 * message id. Results and failures go through handleResult and failWithMessage together with the
 * Message.
 */
package cn.zensaro.biz.task;

import cn.zensaro.biz.im.proto.Proto2;
import cn.zensaro.support.google.gson.annotations.Expose;
import cn.zensaro.support.google.protobuf.ByteString;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;

public final class SendMessageTask extends MessageTask {
    /**
     * Decoded once in the static block and used as the description when onSending fails the
     * message.
     */
    private static final String label;
    @Expose
    long msgId;
    @Expose
    String text;
    /**
     * May be null at construction. buildRequest replaces null with a default instance, and that
     * same instance is later passed to handleResult.
     */
    MessageSendingOptions sendingOptions;
    private Message message;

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
                    chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 83 : 81 : 93 : 126 : 107));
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

    public SendMessageTask(long msgId, String text, long startTimestamp, long timeout,
                           MessageSendingOptions sendingOptions, Message message) {
        super(3, timeout, startTimestamp);
        this.msgId = msgId;
        this.text = text;
        this.sendingOptions = sendingOptions;
        this.message = message;
    }

    @Override
    final Packet buildRequest(long ver, String version) {
        Proto2.ActionRequest.Builder builder = Proto2.ActionRequest.newBuilder().setMsgId(this.msgId);
        // Once buildRequest has run, sendingOptions is non-null, so onResult passes real options
        // to handleResult.
        if (this.sendingOptions == null) {
            this.sendingOptions = new MessageSendingOptions();
        }
        // With null text, no action or flags are set, and the request holds only the message id.
        if (this.text != null) {
            Proto2.SendOptions ops =
                    Proto2.SendOptions.newBuilder().setCustomNotification(this.sendingOptions.isCustomNotficationEnabled()).
                            setNotificationText(ByteString.copyFromUtf8(this.sendingOptions.getNotificationText())).
                            setNotificationTitle(ByteString.copyFromUtf8(this.sendingOptions.getNotificationTitle())).build();
            Proto2.MessageAction action =
                    Proto2.MessageAction.newBuilder().setText(ByteString.copyFromUtf8(this.text)).setSendOptions(ops).build();
            // The flags are negations of the options: retainOffline true gives noOffline false,
            // and showNotification true gives noNotification false. needReadReceipt is copied as
            // it is.
            Proto2.FlagOptions flags =
                    Proto2.FlagOptions.newBuilder().setNoOffline(!this.sendingOptions.isRetainOffline()).setNoNotification(!this.sendingOptions.
                            isShowNotification()).setReadReceipt(this.sendingOptions.isNeedReadReceipt()).build();
            builder.setAction(action);
            builder.setFlags(flags);
        }
        return new Packet(3, 1, ver, version, builder.build());
    }

    @Override
    public final void onSending() {
        failWithMessage(this.message, 871201, label);
    }

    /**
     * Passes the message and the possibly defaulted options to handleResult, which turns the
     * response into the message's outcome.
     */
    @Override
    public final void onResult(Packet msg) {
        handleResult(msg, this.message, this.sendingOptions);
    }

    @Override
    public final void onError(String msg) {
        failWithMessage(this.message, 871300, msg);
    }
}
