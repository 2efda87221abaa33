package cn.zensaro.biz.cache;

import android.content.ContentValues;
import android.text.TextUtils;

import account.CurrentUser;
import cn.zensaro.biz.conversation.GroupDb;
import cn.zensaro.biz.conversation.GroupInfoDb;
import cn.zensaro.biz.conversation.GroupStateDb;
import cn.zensaro.biz.model.Group;
import cn.zensaro.biz.model.GroupInfo2;
import cn.zensaro.biz.model.Member;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupAnnouncement;
import app.log.Logger;
import app.lru.ConversationMap;
import lruimpl.ConversationHashMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class GroupCache {
    private static final String[] strings;
    private static final String TAG;
    private static GroupCache instance;
    private ConversationMap<Long, Group> groups;

    private GroupCache() {
        this.groups = new ConversationHashMap<>();
    }

    public static synchronized GroupCache getInstance() {
        if (instance == null) {
            instance = new GroupCache();
        }
        return instance;
    }

    public static void setGroupType(long groupID, int type) {
        GroupDb.setGroupType(groupID, type);
    }

    public static void updateSetting(long groupID, int portrait, boolean msgSet, long timeoutSet) {
        ContentValues values = new ContentValues();
        values.put(strings[11], Boolean.valueOf(msgSet));
        values.put(strings[10], Long.valueOf(timeoutSet));
        GroupDb.updateSetting(groupID, portrait, values);
    }

    public static void updateGroupInfo(GroupInfo2 gi) {
        long groupID = gi.getGroupID();
        if (GroupDb.exists(groupID)) {
            GroupDb.updateInfo(gi);
        }
    }

    public static void removeGroup(long groupID) {
        GroupDb.clearGroup(groupID);
    }

    public static <T extends GroupAnnouncement> void updateAnnouncements(long groupID, Collection<T> groupAnnouncement) {
        if (!GroupDb.exists(groupID) || GroupDb.clearGroup(groupID)) {
            GroupDb.saveAnnouncements(groupAnnouncement);
        }
    }

    public static List<GroupInfo2> getGroupMembers(long groupID) {
        return GroupDb.fillGroupMembers(new ArrayList<>(), groupID);
    }

    public static List<GroupAnnouncement> getAnnouncements(long groupID) {
        return GroupDb.fillAnnouncements(new ArrayList<>(), groupID);
    }

    public static boolean isUnavailable(long groupID) {
        return !GroupStateDb.hasStoredState(groupID) || !GroupStateDb.isStateValid(groupID);
    }

    public static boolean isNotStored(long groupID) {
        return !GroupDb.exists(groupID);
    }

    private Group getCachedGroup(long groupId) {
        return this.groups.get(Long.valueOf(groupId));
    }

    private void syncConversationTitle(long groupId) {
        Group group = getGroup(groupId);
        Conversation conversation = ConversationManager.getInstance().getOrCreateGroupConversation(groupId);
        if (group != null && TextUtils.isEmpty(group.getGroupName()) && conversation != null && (TextUtils.isEmpty(conversation.getTitle()) || conversation.getTitle().equalsIgnoreCase(conversation.getTargetId()) || group.getMembers().size() <= 5)) {
            Logger.debug(TAG, strings[9]);
            ConversationManager.getInstance().updateExtras(ConversationType.group, String.valueOf(groupId), "", group.buildTitle(conversation.getTitle()));
        }
    }

    public final synchronized Group getGroup(long groupID) {
        Group group;
        group = getCachedGroup(groupID);
        if (group == null) {
            group = GroupInfoDb.loadGroup(groupID);
            if (group != null) {
                this.groups.put(Long.valueOf(group.getGroupID()), group);
            }
        }
        return group;
    }

    public final void updateOwner(long groupID, long owner) {
        long oldOwner = GroupStateDb.getOwner(groupID);
        if (oldOwner != owner && GroupStateDb.updateOwner(groupID, oldOwner, owner)) {
            Group group = getCachedGroup(groupID);
            if (group != null) {
                group.updateOwner(oldOwner, owner);
            }
        }
    }

    public final void updateNickname(long groupID, long mid, String nickname) {
        if (nickname != null && GroupStateDb.updateNickname(groupID, mid, nickname)) {
            Group group = getCachedGroup(groupID);
            if (group != null) {
                group.updateNickname(mid, nickname);
            }
        }
    }

    public final void updateMembers(long groupID, Collection<Long> mids) {
        if (mids != null) {
            Group group = getCachedGroup(groupID);
            if (mids.contains(CurrentUser.getUserId())) {
                GroupStateDb.removeGroupState(groupID);
                if (group != null) {
                    group.setMembers(null);
                    return;
                }
            } else if (GroupStateDb.updateMembers(groupID, mids) && group != null) {
                group.removeMembers(mids);
            }
        }
    }

    public final void updateMemberType(long groupID, List<Long> mids, int type) {
        if (mids != null && mids.size() > 0) {
            ContentValues map = new ContentValues();
            map.put(strings[7], Integer.valueOf(type));
            if (GroupStateDb.updateMemberValues(groupID, mids, map)) {
                Group group = getCachedGroup(groupID);
                if (group != null) {
                    group.updateMemberType(mids, type);
                }
            }
        }
    }

    public final void updateMemberFlag(long groupID, List<Long> mids, boolean mute) {
        if (mids != null && mids.size() > 0) {
            ContentValues map = new ContentValues();
            map.put(strings[8], Boolean.valueOf(mute));
            if (GroupStateDb.updateMemberValues(groupID, mids, map)) {
                Group group = getCachedGroup(groupID);
                if (group != null) {
                    group.updateMemberFlag(mids, mute);
                }
            }
        }
    }

    public final void updateGroupMembers(long groupID, Map<Long, Member> members) {
        boolean membersNotSynced = true;
        Group group = getCachedGroup(groupID);
        if (members != null) {
            if (GroupStateDb.hasStoredState(groupID) && !GroupStateDb.isSynced(groupID)) {
                membersNotSynced = false;
            }
            if (membersNotSynced && GroupStateDb.isMembersChanged(groupID, members.values())) {
                if (group != null) {
                    group.setMembers(members);
                    group.refresh();
                }
                syncConversationTitle(groupID);
                return;
            }
            return;
        }
        GroupStateDb.removeGroupState(groupID);
        if (group != null) {
            group.setMembers(null);
        }
    }

    public final boolean updateGroup(long groupID, ContentValues map) {
        if (GroupInfoDb.updateGroup(groupID, map)) {
            Group group = getCachedGroup(groupID);
            if (group != null) {
                if (map.containsKey(strings[2])) {
                    group.setName(map.getAsString(strings[2]));
                }
                if (map.containsKey(strings[6])) {
                    group.setDescription(map.getAsString(strings[6]));
                }
                if (map.containsKey(strings[3])) {
                    group.setMaxMembers(map.getAsInteger(strings[3]));
                }
                if (map.containsKey(strings[1])) {
                    group.setMemberCount(map.getAsInteger(strings[1]));
                }
                if (map.containsKey(strings[0])) {
                    group.setAvatarPath(map.getAsString(strings[0]));
                }
                if (map.containsKey(strings[4])) {
                    group.setType(map.getAsInteger(strings[4]));
                }
                if (map.containsKey(strings[5])) {
                    group.setStatus(map.getAsInteger(strings[5]));
                }
            }
            return true;
        }
        return false;
    }

    public final boolean saveGroup(Group group, boolean isRefreshed, boolean isSync) {
        if (group == null || !GroupInfoDb.saveGroup(group, isRefreshed, isSync)) {
            return false;
        }
        Group memoryGroup = getCachedGroup(group.getGroupID());
        if (memoryGroup != null) {
            memoryGroup.updateGroup(group, isRefreshed, isSync);
        }
        return true;
    }

    public final void clearCache() {
        this.groups.evictAll();
    }

    public final void refreshMembers(long groupID, Map<Long, Member> members) {
        if (GroupStateDb.hasStoredState(groupID) && GroupStateDb.isMembersChanged(groupID, members.values())) {
            Group group = getCachedGroup(groupID);
            if (group != null) {
                group.syncMembers(members);
            }
            syncConversationTitle(groupID);
        }
    }

    // Decodes the obfuscated string table and sets up the static state.
    static {
        String[] decoded = new String[12];
        String encoded = "";
        int stage = -1;
        int slot = 0;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            boolean xorPending = length <= 1;
            while (true) {
                if (xorPending) {
                    int next = pos;
                    while (true) {
                        char ch = chars[pos];
                        switch (next % 5) {
                            case 0:
                                ch ^= '\u000f';
                                break;
                            case 1:
                                ch ^= '?';
                                break;
                            case 2:
                                ch ^= 'x';
                                break;
                            case 3:
                                ch ^= '5';
                                break;
                            default:
                                ch ^= 'V';
                                break;
                        }
                        chars[pos] = ch;
                        next++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    xorPending = false;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (stage) {
                        case 0:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 1;
                            slot = 2;
                            break;
                        case 1:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 2;
                            slot = 3;
                            break;
                        case 2:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 3;
                            slot = 4;
                            break;
                        case 3:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 4;
                            slot = 5;
                            break;
                        case 4:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 5;
                            slot = 6;
                            break;
                        case 5:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 6;
                            slot = 7;
                            break;
                        case 6:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 7;
                            slot = 8;
                            break;
                        case 7:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 8;
                            slot = 9;
                            break;
                        case 8:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 9;
                            slot = 10;
                            break;
                        case 9:
                            decoded[slot] = value;
                            slot = 11;
                            encoded = "";
                            stage = 10;
                            break;
                        case 10:
                            decoded[slot] = value;
                            strings = decoded;
                            TAG = GroupCache.class.getSimpleName();
                            instance = null;
                            break decode;
                        default:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 0;
                            slot = 1;
                            break;
                    }
                    break;
                }
                xorPending = true;
            }
        }
    }
}
