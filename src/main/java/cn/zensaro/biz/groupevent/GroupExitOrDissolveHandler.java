/*
 * Handles members leaving a group and groups being dissolved, updating GroupCache and posting a
 * notice message into the group conversation. After the base class loads usernames,
 * onMembersLoaded branches on the sender uid. The dissolve path clears and removes the cached
 * group and posts a group_dissolved notice. The exit path, handleMemberExit, updates the members
 * and owner, drops the group locally when the current user is among the targets, and posts a
 * group_member_exit notice. The labels entries supply the stored column keys, the message and
 * notifier arguments, and the log text.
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

public class GroupExitOrDissolveHandler extends GroupEventHandler {
    private static final String tag = GroupExitOrDissolveHandler.class.getSimpleName();
    private static final String[] labels = {decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};

    public GroupExitOrDissolveHandler(MemberInfo.ActionContext ctx) {
        super(ctx);
    }

    // Undoes the XOR obfuscation of a string literal.
    private static String decode(String encoded) {
        // Per-index XOR with five keys selected by index mod 5; the result is interned.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 100;
                    break;
                case 1:
                    key = 17;
                    break;
                case 2:
                    key = 121;
                    break;
                case 3:
                    key = 92;
                    break;
                default:
                    key = 16;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * The lock is the handler instance, and the factory builds a new instance for each event.
     */
    private synchronized void handleMemberExit(long fromUid, long groupId, long eventId, List<Long> memberUids, List<String> usernames, long createTime, String description) {
        GroupCache.getInstance().updateMembers(groupId, memberUids);
        // The owner update is skipped when the parsed value is 0.
        long ownerUid = StringUtils.parseJsonLong(description);
        if(ownerUid != 0L) {
            GroupCache.getInstance().updateOwner(groupId, ownerUid);
        }

        // True when the current user's id is among the target uids of this event.
        boolean containsSelf = memberUids.contains(CurrentUser.getUserId());
        // The flag is read before the block below writes 0 into the same column, so the later
        // checks see the value from before this event.
        int flag = GroupInfoDb.getFlag(groupId, labels[5]);
        // When the current user is a target, two group columns are set to 0, the cached member
        // list is cleared and the group is removed from the cache.
        if(containsSelf) {
            ContentValues values = new ContentValues();
            values.put(labels[5], Integer.valueOf(0));
            values.put(labels[4], Integer.valueOf(0));
            GroupCache.getInstance().updateGroup(groupId, values);
            GroupCache.getInstance().updateGroupMembers(groupId, (List)null);
            GroupCache.getInstance();
            GroupCache.removeGroup(groupId);
        }

        // getOrCreateGroupConversation is tried first; the plain lookup is only a fallback when it
        // returns null and the flag is 0 and the current user is not a target.
        Conversation2 conversation = ConversationManager.getInstance().getOrCreateGroupConversation(groupId);
        if(conversation == null && flag == 0 && !containsSelf) {
            conversation = ConversationManager.getInstance().getGroupConversation(groupId);
        }

        // A notice is posted when the flag was 0 or the current user left; e.g. with flag 1 and
        // only another member leaving, the code just logs.
        if(conversation != null && (flag == 0 || containsSelf)) {
            GroupMemberEvent memberEvent = GroupMemberEvent.create(groupId, fromUid, EventNotificationContent.EventNotificationType.group_member_exit, memberUids, usernames, null);
            // GroupMemberEvent.create can return null, and then no message is built or posted.
            if(memberEvent != null) {
                Message msg = conversation.buildMessage(memberEvent, "", labels[2], "", createTime, eventId, "");
                MessageNotifier.getInstance();
                MessageNotifier.postMessageEvent(0, labels[1], msg);
            }

        } else {
            Logger.debugDetailed(tag, labels[3]);
        }
    }

    @Override
    protected final void onMembersLoaded(List<String> usernames) {
        // a zero sender uid marks a dissolved group
        if(this.event.getFromUid() == 0L) {
            long fromUid = this.event.getFromUid();
            long groupId = this.event.getGroupId();
            long eventId = this.event.getEventId();
            long createTime = this.event.getCreateTime();
            Conversation2 conversation = ConversationManager.getInstance().getOrCreateGroupConversation(groupId);
            // Dissolution always clears the member list and removes the group, whoever the targets
            // are.
            GroupCache.getInstance().updateGroupMembers(groupId, (List)null);
            GroupCache.getInstance();
            GroupCache.removeGroup(groupId);
            // The fallback lookup runs whenever getOrCreate returned null, with no flag check on
            // this path.
            if(conversation == null) {
                conversation = ConversationManager.getInstance().getGroupConversation(groupId);
            }

            if(conversation != null) {
                // Null is passed for the member uids and names, so the dissolve notice names no
                // members.
                GroupMemberEvent memberEvent = new GroupMemberEvent(groupId, fromUid, EventNotificationContent.EventNotificationType.group_dissolved, null, null, true, null);
                Message message = conversation.buildMessage(memberEvent, "", labels[2], "", createTime, eventId, "");
                MessageNotifier.getInstance();
                MessageNotifier.postMessageEvent(0, labels[1], message);
            } else {
                Logger.debugDetailed(tag, labels[0]);
            }
        } else {
            // The description bytes are decoded as UTF-8 so handleMemberExit can parse an owner
            // uid from them.
            this.handleMemberExit(this.event.getFromUid(), this.event.getGroupId(), this.event.getEventId(), this.event.getToUidList(), usernames, this.event.getCreateTime(), this.event.getDescription().toStringUtf8());
        }

    }
}
