/*
 * Turns a group blacklist event into a GroupBlackListChangedEvent posted on EventCenter. The
 * inherited process() first refreshes the users named in the event; onMembersLoaded then builds a
 * single change entry from the sub event type. Sub type 89 marks the target uids as added to the
 * blacklist and 90 as removed from it; any other sub type is logged and nothing is posted.
 */
package cn.zensaro.biz.groupevent;

import cn.zensaro.biz.request.proto.MemberInfo;
import cn.zensaro.common.event.EventCenter;
import cn.jpush.im.android.api.event.GroupBlackListChangedEvent;
import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class GroupBlackListHandler extends GroupEventHandler {
    private static final String tag = GroupBlackListHandler.class.getSimpleName();
    private static final String prefix = decode("");

    public GroupBlackListHandler(MemberInfo.ActionContext ctx) {
        super(ctx);
    }

    // Undoes the XOR obfuscation of a string literal.
    private static String decode(String encoded) {
        // Per-index XOR with five keys chosen by index mod 5, then interned.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 20;
                    break;
                case 1:
                    key = 61;
                    break;
                case 2:
                    key = 49;
                    break;
                case 3:
                    key = 123;
                    break;
                default:
                    key = 81;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * The method is static and public, so a change entry can be built from a context alone, and it
     * returns null for unknown sub types, which every caller must check. The entry carries the
     * operator uid, the target uid list and the create time; e.g. sub type 90 with targets [7, 9]
     * yields a users_deleted_from_blackList entry naming 7 and 9.
     */
    public static GroupBlackListChangedEvent.ChangeEntity createChangeEntity(MemberInfo.ActionContext ctx) {
        GroupBlackListChangedEvent.ChangeEntity changeEntity;
        switch(ctx.getSubEventType()) {
            case 89:
                changeEntity = new GroupBlackListChangedEvent.ChangeEntity(ctx.getFromUid(), GroupBlackListChangedEvent.ChangeEntity.Type.users_added_into_blackList, ctx.getToUidList(), ctx.getCreateTime());
                break;
            case 90:
                changeEntity = new GroupBlackListChangedEvent.ChangeEntity(ctx.getFromUid(), GroupBlackListChangedEvent.ChangeEntity.Type.users_deleted_from_blackList, ctx.getToUidList(), ctx.getCreateTime());
                break;
            default:
                // The unknown sub type value is appended to the debug line so it can be traced.
                Logger.debugDetailed(tag, (new StringBuilder(prefix)).append(ctx.getSubEventType()).toString());
                changeEntity = null;
        }

        return changeEntity;
    }

    @Override
    protected final void onMembersLoaded(List<String> usernames) {
        GroupBlackListChangedEvent.ChangeEntity changeEntity;
        // Nothing is posted when the sub type is unknown; the event is still recorded in the cache
        // by handle().
        if((changeEntity = createChangeEntity(this.event)) != null) {
            // The event constructor takes a list of changes, so the single entry is wrapped in a
            // one-element list.
            List<GroupBlackListChangedEvent.ChangeEntity> changes = new ArrayList<>();
            changes.add(changeEntity);
            GroupBlackListChangedEvent changedEvent = new GroupBlackListChangedEvent(this.event.getGroupId(), changes);
            EventCenter.getInstance().post(changedEvent);
        }

    }
}
