/*
 * Handles members being removed from a group once the base class has loaded their usernames. It
 * updates the cached member list, and also the owner when the event description yields a non-zero
 * owner uid. When the current user is among those removed, two group columns are set to 0 and the
 * group is cleared from and removed from GroupCache. A group_member_removed notice is then built
 * in the group conversation and posted through MessageNotifier when the stored flag was 0 or the
 * current user was removed; otherwise the code only logs.
 */
package cn.zensaro.biz.groupevent;

import android.content.ContentValues;

import accounts.CurrentUser;
import cn.zensaro.biz.cache.ConversationManager;
import cn.zensaro.biz.cache.GroupCache;
import cn.zensaro.biz.conversation.GroupInfoDb;
import cn.zensaro.biz.dispatch.StringUtils;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.GroupMemberEvent;
import cn.zensaro.biz.notify.MessageNotifier;
import cn.zensaro.biz.request.proto.MemberInfo;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.model.Message;
import app.log.Logger;

import java.util.List;

public class GroupMemberRemovedHandler extends GroupEventHandler {
    private static final String tag = GroupMemberRemovedHandler.class.getSimpleName();
    private static final String[] labels = {decode(""), decode(""), decode(""), decode(""), decode("")};

    public GroupMemberRemovedHandler(MemberInfo.ActionContext ctx) {
        super(ctx);
    }

    // Undoes the XOR obfuscation of a string literal.
    private static String decode(String encoded) {
        // Per-index XOR with five keys picked by index mod 5, then interned.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 72;
                    break;
                case 1:
                    key = 48;
                    break;
                case 2:
                    key = 5;
                    break;
                case 3:
                    key = 71;
                    break;
                default:
                    key = 79;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * The lock is per handler instance; the factory creates one instance per event.
     */
    private synchronized void handleMemberRemoved(long fromUid, long groupId, long eventId, List<Long> memberUids, List<String> usernames, long createTime, String description) {
        GroupCache.getInstance().updateMembers(groupId, memberUids);
        // A parsed owner value of 0 leaves the cached owner unchanged.
        long ownerUid = StringUtils.parseJsonLong(description);
        if(ownerUid != 0L) {
            GroupCache.getInstance().updateOwner(groupId, ownerUid);
        }

        // True when the current user's id is among the removed uids.
        boolean containsSelf = memberUids.contains(CurrentUser.getUserId());
        // The flag is read before the same column is set to 0 below, so the notice decision uses
        // the earlier value.
        int flag = GroupInfoDb.getFlag(groupId, labels[3]);
        if(containsSelf) {
            ContentValues values = new ContentValues();
            values.put(labels[3], Integer.valueOf(0));
            values.put(labels[1], Integer.valueOf(0));
            GroupCache.getInstance().updateGroup(groupId, values);
            GroupCache.getInstance().updateGroupMembers(groupId, (List)null);
            GroupCache.getInstance();
            GroupCache.removeGroup(groupId);
        }

        Conversation2 conversation = ConversationManager.getInstance().getOrCreateGroupConversation(groupId);
        // The fallback lookup runs only under the same condition that later allows posting, flag 0
        // or the current user removed.
        if(conversation == null && (flag == 0 || containsSelf)) {
            conversation = ConversationManager.getInstance().getGroupConversation(groupId);
        }

        // Example: with flag 1 and another member removed, nothing is posted and the else branch
        // logs.
        if(conversation != null && (flag == 0 || containsSelf)) {
            GroupMemberEvent memberEvent = GroupMemberEvent.create(groupId, fromUid, EventNotificationContent.EventNotificationType.group_member_removed, memberUids, usernames, null);
            // A null result from create means no message is built.
            if(memberEvent != null) {
                Message message = conversation.buildMessage(memberEvent, "", labels[4], "", createTime, eventId, "");
                MessageNotifier.getInstance();
                MessageNotifier.postMessageEvent(0, labels[2], message);
            }

        } else {
            Logger.debugDetailed(tag, labels[0]);
        }
    }

    @Override
    protected final void onMembersLoaded(List<String> usernames) {
        // Every event of this type takes this single path; the sender uid is passed through
        // without branching on it.
        this.handleMemberRemoved(this.event.getFromUid(), this.event.getGroupId(), this.event.getEventId(), this.event.getToUidList(), usernames, this.event.getCreateTime(), this.event.getDescription().toStringUtf8());
    }
}
