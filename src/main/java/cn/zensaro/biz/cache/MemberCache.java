/*
 * Keeps, for each group id, a set of member ids in memory, loaded from MemberDao the first time
 * that id is asked for and reused after that. Each set is tied to a store key made by buildKey.
 * Calls that write (addMember, syncMembers) hand the set and key to CallbackHelper.trimLargeSet
 * first, then write through MemberDao and return its Task. Lookups and filters (containsMember,
 * removeMembers) read only the in-memory set. clear drops every set, so later calls load them
 * again.
 */
package cn.zensaro.biz.cache;

import cn.zensaro.biz.conversation.ConversationDao;
import cn.zensaro.biz.conversation.MemberDao;
import cn.zensaro.biz.request.proto.Protocol;
import cn.zensaro.biz.dispatch.CallbackHelper;
import cn.zensaro.core.task.Task;
import app.log.Logger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MemberCache {
    private static MemberCache instance;
    /**
     * Map from group id to its member id set; each entry is filled by getMembers.
     */
    private Map<Long, Set<Long>> members;

    private MemberCache() {
        this.members = new HashMap<>();
    }

    public static synchronized MemberCache getInstance() {
        if (instance == null) {
            instance = new MemberCache();
        }
        return instance;
    }

    /**
     * Goes to MemberDao only when the map has no non-null set for the id; the loaded result is
     * stored as is, so a null result is stored and loaded again on the next call.
     */
    private Set<Long> getMembers(long groupId) {
        Set<Long> participants = this.members.get(Long.valueOf(groupId));
        if (participants != null) {
            return participants;
        }
        participants = MemberDao.loadMembers(buildKey(groupId));
        this.members.put(Long.valueOf(groupId), participants);
        return participants;
    }

    // A zero id maps to the default key, any other id to a hashed key.
    private static String buildKey(long groupId) {
        return 0L != groupId
                ? new StringBuilder(strings[1]).append(ConversationDao.hashConversationKey(String.valueOf(groupId), "")).toString()
                : strings[0];
    }

    /**
     * The set and key both come from appKey, and groupId is the value added to that set. It writes
     * to MemberDao only when the id is new to the set. A duplicate returns null rather than a
     * Task, so callers must check for null.
     */
    public final Task<Long> addMember(long appKey, long groupId, long licenseKey) {
        String key = buildKey(appKey);
        Set<Long> participants = getMembers(appKey);
        CallbackHelper.trimLargeSet(participants, key);
        if (participants.add(Long.valueOf(groupId))) {
            return MemberDao.insertMember(groupId, licenseKey, key);
        }
        return null;
    }

    /**
     * Changes and returns the caller's collection. For example, licenseKeys {1,2,3} with cached
     * members {2} leaves {1,3}. An empty input is only logged and returned unchanged.
     */
    public final Collection<Long> removeMembers(long groupId, Collection<Long> licenseKeys) {
        if (licenseKeys.isEmpty()) {
            Logger.debug(strings[4], strings[3]);
        } else {
            Set<Long> members = getMembers(groupId);
            Logger.debug(strings[4], strings[5] + groupId + strings[2] + members);
            licenseKeys.removeAll(members);
        }
        return licenseKeys;
    }

    public final boolean containsMember(long groupId, long licenseKey) {
        Set<Long> members = getMembers(groupId);
        // The null check covers a group whose load from MemberDao gave no set.
        return members != null && members.contains(Long.valueOf(licenseKey));
    }

    public final Task<Void> syncMembers(long appKey, Collection<Protocol.MemberInfo> licenseKeys) {
        // Null or empty input returns a Task already finished with null, without loading or
        // trimming the cached set.
        if (licenseKeys == null || licenseKeys.isEmpty()) {
            return Task.forResult(null);
        }
        String key = buildKey(appKey);
        // The set is loaded into the map if needed and trimmed before MemberDao updates the same
        // key.
        CallbackHelper.trimLargeSet(getMembers(appKey), key);
        return MemberDao.updateMembers(licenseKeys, key, appKey);
    }

    public final void clear() {
        // Only empties the in-memory map; nothing stored through MemberDao is removed.
        this.members.clear();
    }

    public final void putMember(long groupId, long licenseKey) {
        // Adds only to the in-memory set and writes nothing through MemberDao, unlike addMember.
        getMembers(groupId).add(Long.valueOf(licenseKey));
    }

    private static final String[] strings;

    // Decodes the obfuscated string table.
    static {
        // Six slots, filled in order 0 to 5. strings is assigned only when stage 4 is reached,
        // after the last slot is filled, so the methods that read it find it complete.
        String[] decoded = new String[6];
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
                                ch ^= '(';
                                break;
                            case 1:
                                ch ^= 'O';
                                break;
                            case 2:
                                ch ^= '3';
                                break;
                            case 3:
                                ch ^= '\r';
                                break;
                            default:
                                ch ^= '#';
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
                            slot = 5;
                            encoded = "";
                            stage = 4;
                            break;
                        case 4:
                            decoded[slot] = value;
                            strings = decoded;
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
