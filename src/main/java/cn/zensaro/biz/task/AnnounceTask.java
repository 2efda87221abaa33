/*
 * Finishes a group-announcement request once the server's reply packet arrives;
 * GroupAnnounce.onResponse runs it through Task.call. On a zero header code it builds a GroupInfo2
 * from the request's group id, text and uid, plus the announce id and ctime from the reply body,
 * and stores it in GroupCache. When sendAsMessage is set, it also sends the text as a group
 * message, and SendCallback reports the result once that send completes. Otherwise, or when no
 * conversation or message can be made, it reports the code and header message straight to the
 * GroupAnnounce callback.
 */
package cn.zensaro.biz.task;

import cn.zensaro.biz.cache.ConversationManager;
import cn.zensaro.biz.cache.GroupCache;
import cn.zensaro.biz.model.GroupInfo2;
import cn.zensaro.biz.protocol.proto.GroupProtos;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import java.util.concurrent.Callable;

final class AnnounceTask implements Callable {

    final Packet packet;
    final GroupAnnounce groupAnnounce;
    /**
     * Key under which the announcement JSON is attached to the outgoing text message; assigned
     * once by the static block.
     */
    private static final String extraKey;

    AnnounceTask(GroupAnnounce announce, Packet packet) {
        this.groupAnnounce = announce;
        this.packet = packet;
    }

    @Override
    public final Object call() throws Exception {
        int code = packet.header.getCode();
        // The header message travels to every callback as its text, on both the success and the
        // failure path.
        String requestKey = packet.header.getMessage().toStringUtf8();
        if (code == 0) {
            // The body is cast to Announcement only when the code is zero; the body of an error
            // reply is never read.
            int announceId = ((GroupProtos.Announcement) packet.getBody()).getAnnounceId();
            long ctime = ((GroupProtos.Announcement) packet.getBody()).getCtime();
            GroupInfo2 groupInfo = new GroupInfo2(this.groupAnnounce.groupId, announceId, groupAnnounce.text, groupAnnounce.uid, ctime);
            GroupCache.getInstance();
            GroupCache.updateGroupInfo(groupInfo);
            if (this.groupAnnounce.sendAsMessage) {
                // Gets or creates the group's conversation, falling back to a plain lookup when
                // creation yields null; with both null, control falls through to the direct
                // callback below.
                Conversation conversation = ConversationManager.getInstance().getOrCreateGroupConversation(this.groupAnnounce.groupId);
                if (conversation == null) {
                    conversation = ConversationManager.getInstance().getGroupConversation(this.groupAnnounce.groupId);
                }
                if (conversation != null) {
                    MessageContent msgContent = new TextContent(this.groupAnnounce.text);
                    // Attaches the JSON built by GroupAnnounce.toAnnouncementJson, so the message
                    // carries the announce id, text, publisher, ctime and group id alongside its
                    // visible text.
                    msgContent.setStringExtra(extraKey, GroupAnnounce.toAnnouncementJson(groupInfo));
                    Message message = conversation.createSendMessage(msgContent);
                    if (message != null) {
                        // Returning here leaves the final callback to SendCallback, which fires
                        // after the send completes; the direct callback below is skipped, so the
                        // caller hears once on this path.
                        message.setOnSendCompleteCallback(new SendCallback(this, code, requestKey, groupInfo, message));
                        JMessageClient.sendMessage(message);
                        return null;
                    }
                }
            }
            // Reached on success when sendAsMessage is false or no conversation or message was
            // made; the callback gets groupInfo but no Message.
            this.groupAnnounce.invokeCallback(code, requestKey, groupInfo);
        } else {
            // A non-zero code skips the cache update; the callback gets only the code and the
            // header text.
            this.groupAnnounce.invokeCallback(code, requestKey);
        }

        return null;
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
                            i2 = 109;
                            break;
                        case 1:
                            i2 = 112;
                            break;
                        case 2:
                            i2 = 64;
                            break;
                        case 3:
                            i2 = 127;
                            break;
                        default:
                            i2 = 23;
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
        extraKey = new String(chars).intern();
    }
}
