/*
 * Collects conversation-settings updates carried in sync packets and applies them to local
 * conversations. prepare must run before execute, since execute only reads the map that prepare
 * fills. prepare parses each packet's JSON content, skips packets sent under the current uid, and
 * merges updates per target id. execute walks that map: type 3 targets go through a member refresh
 * to reach a single conversation, and type 4 targets go straight to a group conversation. A shared
 * countdown lets finish fire once the last target is handled.
 */
package cn.zensaro.biz.sync;

import cn.jiguang.api.JCoreInterface;
import cn.zensaro.biz.cache.ConversationManager;
import cn.zensaro.biz.dispatch.UserCacheRefresher;
import cn.zensaro.biz.httptask.task.JsonModels;
import cn.zensaro.biz.im.proto.Proto2;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.media.util.JsonUtils;
import cn.jpush.im.api.BasicCallback;
import app.log.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ConversationSettingsSyncTask extends SyncTask {
    /**
     * The four strings decoded by the static block, used as log texts and as the description
     * passed to finish.
     */
    private static final String[] STRINGS;
    private static final String TAG;
    /**
     * Keyed by target id so that several packets for one conversation collapse into a single
     * entry. The first update seen for a target stays in the map, and later updates are merged
     * into it.
     */
    private Map<Long, JsonModels.ConversationSettingsUpdate> settings = new HashMap<Long, JsonModels.ConversationSettingsUpdate>();

    // Decodes the class's string constants.
    static {
        String[] decoded = new String[4];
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
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 25 : 64 : 65 : 112 : 34));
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
                    // The stage value picks the slot for each decoded string: stage -1 fills slot
                    // 0, 0 fills 1, 1 fills 2 and 2 fills 3. The stage-2 pass also publishes
                    // STRINGS and TAG and leaves the outer loop.
                    if (stage != 0) {
                        if (stage != 1) {
                            if (stage == 2) {
                                decoded[slot] = value;
                                STRINGS = decoded;
                                TAG = ConversationSettingsSyncTask.class.getSimpleName();
                                break decode;
                            }
                            decoded[slot] = value;
                            encoded = "";
                            stage = 0;
                            slot = 1;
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

    public ConversationSettingsSyncTask(List<Proto2.ActionContext> packets) {
        super(packets);
    }

    /**
     * Builds the per-target settings map from the packets and logs each parsed update and the
     * final map.
     */
    @Override
    public final void prepare() {
        for (Proto2.ActionContext context : packets) {
            // Packets whose uid equals the one JCoreInterface reports are skipped with a warning,
            // so only actions from other senders are applied.
            if (JCoreInterface.getUid() == context.getUid()) {
                Logger.warn(TAG, STRINGS[3]);
                continue;
            }
            JsonModels.ConversationSettingsUpdate update =
                    JsonUtils.fromJsonClass(context.getContent().toStringUtf8(), JsonModels.ConversationSettingsUpdate.class);
            // The settings are taken from the packet context and set on the object parsed from the
            // JSON body.
            update.setSettings(context.getSettings());

            JsonModels.ConversationSettingsUpdate cache = settings.get(update.targetId);
            Logger.debug(TAG, STRINGS[2] + update);
            // A repeated target is merged, not replaced. Packets A then B for target 42 leave one
            // entry, A's object, with B's settings merged into it through mergeSettings.
            if (cache != null) {
                cache.mergeSettings(update.getSettings());
            } else {
                settings.put(update.targetId, update);
            }
        }
        Logger.debug(TAG, STRINGS[1] + settings);
    }

    /**
     * An empty map finishes at once with code 0. Otherwise each target decrements the shared
     * counter, and finish runs when it reaches zero.
     */
    @Override
    public final void execute(final BasicCallback callback) {
        if (settings.isEmpty()) {
            finish(callback, 0, STRINGS[0]);
            return;
        }
        // The counter starts at the map size and is shared between this loop and the member
        // callbacks, so its decrements are done atomically.
        final AtomicInteger pending = new AtomicInteger(settings.size());
        for (final JsonModels.ConversationSettingsUpdate setting : settings.values()) {
            final Long id = setting.targetId;
            int type = setting.type;
            // For type 3, refreshMembers resolves the target id. The first returned member name,
            // together with the app key looked up for the id, identifies the single conversation,
            // which is fetched or created before the settings are applied.
            if (3 == type) {
                UserCacheRefresher.refreshMembers(setting.targetId, new UserCacheRefresher.MembersCallback() {
                    @Override
                    public final void gotResult(int code, String desc, List<String> members) {
                        // Settings are applied only when the code is 0 and the member list is
                        // non-empty. The counter is decremented in every case.
                        if (code == 0 && !members.isEmpty()) {
                            String username = members.get(0);
                            String appKey = UserCacheRefresher.getAppKey(id);
                            Conversation2 conversation = ConversationManager.getInstance().
                                    getOrCreateSingleConversation(username, appKey);

                            if (conversation != null) {
                                conversation.applySettings(setting.getSettings());
                            }
                        }
                        // The target that completes last decides the result: a type 3 target
                        // passes on the refresh's code and desc, while a type 4 target reports 0.
                        if (pending.decrementAndGet() == 0) {
                            finish(callback, code, desc);
                        }
                    }
                });
            } else if (4 == type) {
                Conversation2 conversation = ConversationManager.getInstance().
                        getOrCreateGroupConversation(setting.targetId);
                if (conversation != null) {
                    conversation.applySettings(setting.getSettings());
                }
                if (pending.decrementAndGet() == 0) {
                    finish(callback, 0, STRINGS[0]);
                }
            }
        }
    }
}
