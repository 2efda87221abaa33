/*
 * Handles a message retraction. It decides which user identifies a one-to-one conversation,
 * resolves the retracting user and that target through the user cache, and replaces the retracted
 * message with a retraction prompt. If the target is not cached, it starts a user lookup whose
 * callback re-enters the retraction with the fetched user. When a conversation is found, the
 * message id is marked retracted whether or not the message itself is stored locally.
 */
package cn.zensaro.biz.groupevent;

import account.CurrentUser;
import android.util.Log;
import cn.zensaro.biz.cache.ConversationManager;
import cn.zensaro.biz.cache.UserInfoCache;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.InternalUser;
import cn.zensaro.biz.model.Message2;
import cn.zensaro.biz.httptask.task.GetUserTask;
import cn.zensaro.biz.notify.MessageNotifier;
import cn.zensaro.biz.request.proto.MemberInfo;
import cn.zensaro.reflect.EventBus2;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.event.MessageRetractEvent;

import java.util.List;

/**
 * 消息撤回
 */
public class MessageRetractHandler extends AbstractEventHandler {

    private static final String TAG = MessageRetractHandler.class.getSimpleName();
    private static final String[] messages = new String[]{
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode("")
    };

    // XOR-decodes an obfuscated string constant
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            int keyIndex = index % 5;
            chars[index] = (char) (chars[index] ^ (keyIndex == 0 ? 14 : keyIndex == 1 ? 58
                    : keyIndex == 2 ? 37 : keyIndex == 3 ? 105 : 85));
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    @Override
    protected final void process() {
        long uid = ActionParams.getFromUid();
        // The conversation is keyed by the other party: normally the sender, but when the current
        // user retracted, it is the first addressee. For example, user 5 retracting to [9] targets
        // 9, while a null or empty list falls back to 5 itself.
        long targetId = uid;
        if (uid == CurrentUser.getUserId()) {
            List<Long> addressee = ActionParams.getToUidList();
            if (addressee != null && !addressee.isEmpty()) {
                targetId = addressee.get(0);
            }
        }

        final InternalUser fromUser = UserInfoCache.getInstance().getOrLoadUser(uid);
        final InternalUser toUser = UserInfoCache.getInstance().getOrLoadUser(targetId);
        // Only a missing target triggers the lookup; fromUser may still be null, and the callback
        // substitutes the fetched user in that case.
        if (toUser == null) {
            Log.w(TAG, messages[0]);
            // The retraction then continues only if the callback reports status 0; on any other
            // status the retraction is dropped.
            new GetUserTask(targetId, new RetractUserInfoCallback(this, fromUser), false, false, true).execute();
        } else {
            retractMessage(fromUser, toUser);
        }
    }

    /**
     * Package-private so the lookup callback can finish the work. It needs a non-null toUser for
     * one-to-one chats, and a non-null fromUser whenever the current user did not send the
     * retraction.
     */
    final void retractMessage(InternalUser fromUser, InternalUser toUser) {
        long groupId = ActionParams.getTargetGid();
        long messageId = ActionParams.getRetractMessageId(); // ID of message to retract
        Conversation2 conversation;
        // A target group id of 0 means a one-to-one chat keyed by the target user's name and app
        // key; any other value selects the group conversation.
        if (groupId == 0) {
            conversation = ConversationManager.getInstance().getOrCreateSingleConversation(toUser.getUserName(), toUser.getAppKey());
        } else {
            conversation = ConversationManager.getInstance().getOrCreateGroupConversation(groupId);
        }
        if (conversation == null) {
            Log.e(TAG, messages[2]);
            return;
        }
        Message2 message = (Message2) conversation.getMessage(messageId);
        if (message != null) {
            // The prompt uses a fixed label when the current user retracted; otherwise it is the
            // sender's display name followed by a fixed suffix.
            String displayName = CurrentUser.getUserId() == ActionParams.getFromUid() ? messages[5]
                    : fromUser.getDisplayName(true) + messages[1];
            PromptContent promptContent = new PromptContent(displayName, PromptContent.PromptType.message_retract);
            Log.d(TAG, messages[4] + promptContent.getPromptText());
            // replace the message with the prompt
            conversation.replaceWithPrompt(message, promptContent);
            EventBus2.getInstance().post(new MessageRetractEvent(conversation, message));
            // Only retracting the newest message triggers a notification and a refresh of the
            // conversation's last message; retracting an older message leaves both unchanged.
            if (messageId == conversation.getLatestMessage().getServerMessageId()) {
                MessageNotifier.getInstance().notifyMessage(message);
                ConversationManager.getInstance().updateLastMessage(conversation.getType(), conversation.getTargetId(), conversation.getTargetAppKey(), message);
            }
        } else {
            Log.d(TAG, messages[3]);
        }
        // Runs after both branches, recording the id with the action's creation time even when the
        // message was not found locally.
        conversation.markRetracted(messageId, ActionParams.getCreateTime());
    }

    public MessageRetractHandler(MemberInfo.ActionContext context) {
        super(context);
    }
}
