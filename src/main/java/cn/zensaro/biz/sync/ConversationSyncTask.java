/*
 * Gathers last-message-date updates from sync packets and writes them only to conversations that
 * already exist locally. prepare parses each packet's JSON and skips packets from the current uid.
 * It stamps each update with the packet's lastMsgDate and keeps, per target id, only the update
 * with the latest date. execute resolves type 3 targets through a member refresh to a single
 * conversation and type 4 targets by using the id as the group name. A shared countdown makes
 * finish fire after the last target.
 */
package cn.zensaro.biz.sync;

import cn.jiguang.api.JCoreInterface;
import cn.zensaro.biz.cache.ConversationManager;
import cn.zensaro.biz.dispatch.UserCacheRefresher;
import cn.zensaro.biz.httptask.task.JsonModels;
import cn.zensaro.biz.im.proto.Proto2;
import cn.zensaro.media.util.JsonUtils;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.api.BasicCallback;
import app.log.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ConversationSyncTask extends SyncTask {
    private static final String[] STRINGS;
    private final static String TAG;
    /**
     * Holds the newest update per target id. Unlike the settings task, a newer update replaces the
     * older one instead of being merged into it.
     */
    private Map<Long, JsonModels.ConversationUpdate> conversations = new HashMap<Long, JsonModels.ConversationUpdate>();

    // Decodes the class's string constants.
    static {
        String[] decoded = new String[5];
        String encoded = "";
        int stage = -1;
        int slot = 0;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int xorPending;
            if (length <= 1) {
                xorPending = 1;
            } else {
                xorPending = 0;
            }
            while (true) {
                if (xorPending != 0) {
                    int next = pos;
                    while (true) {
                        char ch = chars[pos];
                        int keyIndex = next % 5;
                        // Each char is XORed with one of five constants, chosen by its index
                        // modulo 5.
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 2 : 4 : 101 : 94 : 110));
                        next++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    xorPending = 0;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    // Slots fill in order 0 to 4 as stage advances from -1 to 3. The stage-3 pass
                    // stores slot 4, publishes STRINGS and TAG, and leaves the outer loop.
                    if (stage != 0) {
                        if (stage != 1) {
                            if (stage != 2) {
                                if (stage == 3) {
                                    decoded[slot] = value;
                                    STRINGS = decoded;
                                    TAG = ConversationSyncTask.class.getSimpleName();
                                    break decode;
                                }
                                decoded[slot] = value;
                                encoded = "";
                                stage = 0;
                                slot = 1;
                            } else {
                                decoded[slot] = value;
                                encoded = "";
                                stage = 3;
                                slot = 4;
                            }
                        } else {
                            decoded[slot] = value;
                            encoded = "";
                            stage = 2;
                            slot = 3;
                        }
                    } else {
                        decoded[slot] = value;
                        encoded = "";
                        stage = 1;
                        slot = 2;
                    }
                    break;
                }
                xorPending = 1;
            }
        }
    }

    public ConversationSyncTask(List<Proto2.ActionContext> packets) {
        super(packets);
    }

    /**
     * Must run before execute. It fills the map that execute iterates and logs each parsed update
     * and the final map.
     */
    @Override
    public final void prepare() {
        for (Proto2.ActionContext context : packets) {
            // Packets whose uid equals the one JCoreInterface reports are skipped with a warning.
            if (JCoreInterface.getUid() == context.getUid()) {
                Logger.warn(TAG, STRINGS[0]);
                continue;
            }
            JsonModels.ConversationUpdate conversation =
                    JsonUtils.fromJsonClass(context.getContent().toStringUtf8(), JsonModels.ConversationUpdate.class);
            // The date comes from the packet context, overwriting the parsed field, and it is the
            // value the comparison below uses.
            conversation.lastMsgDate = context.getLastMsgDate();

            JsonModels.ConversationUpdate previous = conversations.get(conversation.targetId);
            Logger.debug(TAG, STRINGS[2] + conversation);
            // Keeps the newer update. With dates 100 then 90 for one target, the entry dated 100
            // stays; with 90 then 100, it is replaced. On equal dates the first update seen is
            // kept.
            if (previous == null || previous.lastMsgDate < conversation.lastMsgDate) {
                conversations.put(conversation.targetId, conversation);
            }
        }
        Logger.debug(TAG, STRINGS[1] + conversations);
    }

    /**
     * An empty map finishes at once with code 0 and STRINGS[4].
     */
    @Override
    public final void execute(final BasicCallback callback) {
        if (conversations.isEmpty()) {
            finish(callback, 0, STRINGS[4]);
            return;
        }
        // The countdown starts at the map size and is shared between this loop and the
        // asynchronous member callbacks.
        final AtomicInteger pending = new AtomicInteger(conversations.size());
        for (final JsonModels.ConversationUpdate conversation : conversations.values()) {
            Logger.debug(TAG, STRINGS[3] + conversation);
            switch (conversation.type) {
                case 3:
                    // For type 3, the first member returned for the target id, together with the
                    // app key looked up for that id, names the single conversation. Members are
                    // checked for null and emptiness, but the code is not checked.
                    UserCacheRefresher.refreshMembers(conversation.targetId, new UserCacheRefresher.MembersCallback(false) {
                        @Override
                        public final void gotResult(int code, String desc, List<String> members) {
                            if (members != null && !members.isEmpty()) {
                                String username = members.get(0);
                                String appKey = UserCacheRefresher.getAppKey(conversation.targetId);
                                ConversationType type = ConversationType.single;
                                // Only an existing conversation gets the new date; a null from
                                // getConversation leaves nothing written, and no conversation is
                                // created.
                                if (ConversationManager.getInstance().getConversation(type, username, appKey) != null) {
                                    ConversationManager.getInstance().updateLastMsgDate(type, username, appKey, conversation.lastMsgDate);
                                }
                            }
                            // If this target is last, the refresh's code and desc become the
                            // task's result.
                            if (pending.decrementAndGet() == 0) {
                                finish(callback, code, desc);
                            }
                        }
                    });
                    break;
                case 4:
                    // A group is looked up by the target id written as a decimal string, with an
                    // empty app key; for example, target 1001 becomes username "1001".
                    String username = String.valueOf(conversation.targetId);
                    ConversationType type = ConversationType.group;
                    if (ConversationManager.getInstance().getConversation(type, username, "") != null) {
                        ConversationManager.getInstance().updateLastMsgDate(type, username, "", conversation.lastMsgDate);
                    }
                    // A group target that completes last reports code 0 with STRINGS[4].
                    if (pending.decrementAndGet() == 0) {
                        finish(callback, 0, STRINGS[4]);
                    }
                    break;
            }
        }
    }
}
