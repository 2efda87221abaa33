/*
 * Base for group events. Caching is keyed by the event's own group id, and processing first
 * refreshes the user records of everyone the event names. The loaded usernames are then handed to
 * the subclass's onMembersLoaded. process, isCached and saveToCache are final, so subclasses
 * supply only onMembersLoaded. Because handle() saves to the cache right after process returns,
 * the event counts as handled even if the refresh later fails.
 */
package cn.zensaro.biz.groupevent;

import cn.zensaro.biz.cache.MemberCache;
import cn.zensaro.biz.dispatch.UserCacheRefresher;
import cn.zensaro.biz.request.proto.MemberInfo;
import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class GroupEventHandler extends AbstractEventHandler {
    private static final String tag = "";
    private static final String[] messages = {decode(""), decode(""), decode(""), decode("")};

    GroupEventHandler(MemberInfo.ActionContext event) {
        super(event);
    }

    // Undoes the XOR obfuscation of a string literal.
    private static String decode(String encoded) {
        // Per-index XOR with this class's five keys, cycling by index mod 5, then interned.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 18;
                    break;
                case 1:
                    key = 101;
                    break;
                case 2:
                    key = 3;
                    break;
                case 3:
                    key = 24;
                    break;
                default:
                    key = 85;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    @Override
    protected final void process() {
        // The list holds the target uids plus the sender when the sender is non-zero, so a zero
        // sender is never looked up; duplicates are kept, so a sender who is also a target appears
        // twice.
        List<Long> ids = new ArrayList<>();
        ids.addAll(this.event.getToUidList());
        if(this.event.getFromUid() != 0L) {
            ids.add(Long.valueOf(this.event.getFromUid()));
        }

        // The subclass hook runs inside this callback, so onMembersLoaded may run after handle()
        // has returned and after the event is already cached.
        UserCacheRefresher.refreshMembers(ids, new UserCacheRefresher.MembersCallback(false) {
            @Override
            public final void gotResult(int responseCode, String responseMessage, List<String> usernames) {
                Logger.debug(GroupEventHandler.tag, (new StringBuilder(messages[3])).append(GroupEventHandler.this.event.getToUidList()).append(messages[1]).append(usernames).append(messages[2]).append(GroupEventHandler.this.event.getEventType()).toString());
                // Only a zero response code with a non-null list reaches the subclass; any other
                // result logs a warning, and the event is not retried since it is already
                // recorded.
                if(responseCode == 0 && usernames != null) {
                    GroupEventHandler.this.onMembersLoaded(usernames);
                } else {
                    Logger.warnDetailed(GroupEventHandler.tag, messages[0]);
                }

            }
        });
    }

    @Override
    protected final boolean isCached() {
        // Group id scopes the event id, so equal event ids in two different groups are each
        // handled.
        return MemberCache.getInstance().containsMember(this.event.getGroupId(), this.event.getEventId());
    }

    @Override
    protected final void saveToCache() {
        MemberCache.getInstance().addMember(this.event.getGroupId(), this.event.getEventId(), this.event.getCreateTime());
    }

    protected abstract void onMembersLoaded(List<String> usernames);
}
