/*
 * Applies a group mute or unmute action once member names are loaded. Action type 1 mutes and type
 * 2 unmutes the listed members in the group cache. Then, if a stored group flag is zero or the
 * current user is among the targets, a group event message is written into the group's
 * conversation and handed to the message notifier. If no conversation is available, or the flag is
 * set and the current user is not a target, only a warning is logged.
 */
package cn.zensaro.biz.groupevent;

import account.CurrentUser;
import android.util.Log;
import cn.zensaro.biz.cache.ConversationManager;
import cn.zensaro.biz.cache.GroupCache;
import cn.zensaro.biz.conversation.GroupInfoDb;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.GroupMemberEvent;
import cn.zensaro.biz.notify.MessageNotifier;
import cn.zensaro.biz.request.proto.MemberInfo;
import cn.jpush.im.android.api.content.EventNotificationContent.EventNotificationType;
import cn.jpush.im.android.api.model.Message;

import java.util.List;

/**
 * 群禁言/取消禁言 事件
 */
public class GroupSilenceHandler extends GroupEventHandler {

    private static final String TAG = GroupSilenceHandler.class.getSimpleName();

    private static final String[] keys = new String[] {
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
            chars[index] = (char) (chars[index] ^ (keyIndex == 0 ? 111 : keyIndex == 1 ? 11
                    : keyIndex == 2 ? 22 : keyIndex == 3 ? 46 : 43));
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    public GroupSilenceHandler(MemberInfo.ActionContext context) {
        super(context);
    }

    @Override
    protected final void onMembersLoaded(List<String> memberNames) {
        // Every argument comes from the action envelope, except the names list, which the base
        // class loaded and which pairs with the target uid list.
        applyGroupSilence(ActionParams.getFromUid(), ActionParams.getGid(), ActionParams.getServerMessageId(),
                ActionParams.getToUidList(), memberNames, ActionParams.getCreateTime(), ActionParams.getActionType());
    }

    /**
     * Synchronized on the handler instance, so overlapping calls on the same handler run one after
     * the other; separate handler instances are not serialized against each other.
     */
    private synchronized void applyGroupSilence(long uid, long gid, long serverMessageId,
            final List<Long> addressee, List<String> addresseeName, long timestamp, int actionType) {
        // The boxed Boolean keeps a third state: it stays null for any action type other than 1 or
        // 2, and then member flags are not touched and the event gets a null notification type.
        Boolean ginSilence = null;
        if (actionType == 1) {
            ginSilence = true;
        }else if(actionType == 2){
            ginSilence = false;
        }
        if(null != ginSilence) {
            GroupCache.getInstance().updateMemberFlag(gid, addressee, ginSilence);
        }

        // The long user id is autoboxed to Long, so contains compares it by value against the
        // target list.
        boolean isIncludeMe = addressee.contains(CurrentUser.getUserId());
        Conversation2 conversation = ConversationManager.getInstance()
                .getOrCreateGroupConversation(gid);
        // A non-zero flag suppresses the event message unless the current user is a target; for
        // example, flag 1 with the user not listed goes straight to the warning branch.
        int forbid = GroupInfoDb.queryFlag(gid, keys[2]);
        // If getOrCreate returned null, a plain lookup is tried once more before giving up.
        if (conversation == null && (forbid == 0 || isIncludeMe)) {
            conversation = ConversationManager.getInstance().getGroupConversation(gid);
        }
        if (conversation != null && (forbid == 0 || isIncludeMe)) {
            EventNotificationType notificationType = null;
            if(actionType == 1) {
                notificationType = EventNotificationType.group_member_keep_silence;
            }else if(actionType == 2){
                notificationType = EventNotificationType.group_member_keep_silence_cancel;
            }
            GroupMemberEvent event = GroupMemberEvent
                    .create(gid, uid, notificationType, addressee, addresseeName, null);
            // The factory may return null, and then nothing is posted and no warning is logged.
            if (event != null) {
                Message m =
                        conversation.createEventMessage(event, "", keys[3], "", timestamp,
                                serverMessageId, "");
                MessageNotifier.getInstance().postMessageEvent(
                        0, keys[0], m);
            }
        } else {
            Log.w(TAG, keys[1]);
        }
    }

}
