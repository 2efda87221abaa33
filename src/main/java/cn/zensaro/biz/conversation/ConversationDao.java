/*
 * Stores chat conversations as rows matched by type and target id, plus the target app key for
 * types other than group and chat room, and rebuilds conversation objects from those rows. Every
 * lookup, update and delete builds its match with buildSelection and buildSelectionArgs, which
 * must agree on how many terms a type uses. getOrCreateConversationWithTime first asks
 * ConversationManager while holding the shared lock. Only on a cache miss does it build a new
 * object, run its table statements, and fill the title and avatar from the user or group caches.
 * It then writes the row, either synchronously or through an async chain of CursorCountMapper,
 * IntPositiveMapper and ConversationInsertCallback. The list, first-row, count and unread readers
 * each close any non-null cursor they receive, and the async update helpers resolve to FALSE when
 * the store is not initialized or the target id is null.
 */
package cn.zensaro.biz.conversation;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import account.AppConfig;
import account.CurrentUser;
import cn.jiguang.api.JCoreInterface;
import cn.zensaro.biz.cache.ConversationManager;
import cn.zensaro.biz.cache.GroupCache;
import cn.zensaro.biz.cache.UserInfoCache;
import cn.zensaro.biz.dispatch.CallbackHelper;
import cn.zensaro.biz.dispatch.StringUtils;
import cn.zensaro.biz.model.ChatRoomConversation;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.Group2;
import cn.zensaro.biz.model.Message2;
import cn.zensaro.biz.storage.sql.HashUtils;
import cn.zensaro.lib.task.Continuation;
import cn.zensaro.lib.task.Task;
import cn.zensaro.media.util.FileUtils;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import app.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * All members are static and read STRINGS, and getOrCreateConversationWithTime also reads lock, so
 * both must be assigned by class initialization before any method runs.
 */
public final class ConversationDao {
    /**
     * Text table that the methods index for ContentValues keys, SQL text passed to rawQuery and
     * execSQL, selections, and log text; indices are fixed, so changing the table order changes
     * every caller.
     */
    private static final String[] STRINGS;
    /**
     * Monitor held by getOrCreateConversationWithTime around the cache lookup, table creation and
     * first row write, so concurrent creators for the same target run one after another.
     */
    private static final Object lock;

    // Decodes the obfuscated string table.
    static {
        // Each pass of the outer loop turns one entry into an interned string, stores it at the
        // current slot and advances state and slot together; the default branch handles the
        // starting state of -1 for slot 0, and case 59 stores slot 60, the last of the 61 entries.
        String[] table = new String[61];
        String encoded = "";
        int state = -1;
        int slot = 0;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length;
            int total = length = chars.length;
            int pos = 0;
            int pending;
            if (total <= 1) {
                pending = 1;
            } else {
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int next = pos;
                    while (true) {
                        char ch = chars[pos];
                        int mod = next % 5;
                        // Each character is XORed with one of five constants chosen by its
                        // position modulo 5, one character per pass of the inner loop.
                        chars[pos] = (char) (ch ^ (mod != 0 ? mod != 1 ? mod != 2 ? mod != 3 ? 10 : 109 : 73 : 115 : 39));
                        next++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    // Reached once pos has passed the last character, so the whole entry is
                    // transformed before it is interned and stored.
                    String decoded = new String(chars).intern();
                    switch (state) {
                        case 0:
                            table[slot] = decoded;
                            encoded = "";
                            state = 1;
                            slot = 2;
                            continue decode;
                        case 1:
                            table[slot] = decoded;
                            encoded = "";
                            state = 2;
                            slot = 3;
                            continue decode;
                        case 2:
                            table[slot] = decoded;
                            encoded = "";
                            state = 3;
                            slot = 4;
                            continue decode;
                        case 3:
                            table[slot] = decoded;
                            encoded = "";
                            state = 4;
                            slot = 5;
                            continue decode;
                        case 4:
                            table[slot] = decoded;
                            encoded = "";
                            state = 5;
                            slot = 6;
                            continue decode;
                        case 5:
                            table[slot] = decoded;
                            encoded = "";
                            state = 6;
                            slot = 7;
                            continue decode;
                        case 6:
                            table[slot] = decoded;
                            encoded = "";
                            state = 7;
                            slot = 8;
                            continue decode;
                        case 7:
                            table[slot] = decoded;
                            encoded = "";
                            state = 8;
                            slot = 9;
                            continue decode;
                        case 8:
                            table[slot] = decoded;
                            encoded = "";
                            state = 9;
                            slot = 10;
                            continue decode;
                        case 9:
                            table[slot] = decoded;
                            encoded = "";
                            state = 10;
                            slot = 11;
                            continue decode;
                        case 10:
                            table[slot] = decoded;
                            encoded = "";
                            state = 11;
                            slot = 12;
                            continue decode;
                        case 11:
                            table[slot] = decoded;
                            encoded = "";
                            state = 12;
                            slot = 13;
                            continue decode;
                        case 12:
                            table[slot] = decoded;
                            encoded = "";
                            state = 13;
                            slot = 14;
                            continue decode;
                        case 13:
                            table[slot] = decoded;
                            encoded = "";
                            state = 14;
                            slot = 15;
                            continue decode;
                        case 14:
                            table[slot] = decoded;
                            encoded = "";
                            state = 15;
                            slot = 16;
                            continue decode;
                        case 15:
                            table[slot] = decoded;
                            encoded = "";
                            state = 16;
                            slot = 17;
                            continue decode;
                        case 16:
                            table[slot] = decoded;
                            encoded = "";
                            state = 17;
                            slot = 18;
                            continue decode;
                        case 17:
                            table[slot] = decoded;
                            encoded = "";
                            state = 18;
                            slot = 19;
                            continue decode;
                        case 18:
                            table[slot] = decoded;
                            encoded = "";
                            state = 19;
                            slot = 20;
                            continue decode;
                        case 19:
                            table[slot] = decoded;
                            slot = 21;
                            encoded = "";
                            state = 20;
                            continue decode;
                        case 20:
                            table[slot] = decoded;
                            slot = 22;
                            encoded = "";
                            state = 21;
                            continue decode;
                        case 21:
                            table[slot] = decoded;
                            slot = 23;
                            encoded = "";
                            state = 22;
                            continue decode;
                        case 22:
                            table[slot] = decoded;
                            slot = 24;
                            encoded = "";
                            state = 23;
                            continue decode;
                        case 23:
                            table[slot] = decoded;
                            slot = 25;
                            encoded = "";
                            state = 24;
                            continue decode;
                        case 24:
                            table[slot] = decoded;
                            slot = 26;
                            encoded = "";
                            state = 25;
                            continue decode;
                        case 25:
                            table[slot] = decoded;
                            slot = 27;
                            encoded = "";
                            state = 26;
                            continue decode;
                        case 26:
                            table[slot] = decoded;
                            slot = 28;
                            encoded = "";
                            state = 27;
                            continue decode;
                        case 27:
                            table[slot] = decoded;
                            slot = 29;
                            encoded = "";
                            state = 28;
                            continue decode;
                        case 28:
                            table[slot] = decoded;
                            slot = 30;
                            encoded = "";
                            state = 29;
                            continue decode;
                        case 29:
                            table[slot] = decoded;
                            slot = 31;
                            encoded = "";
                            state = 30;
                            continue decode;
                        case 30:
                            table[slot] = decoded;
                            slot = 32;
                            encoded = "";
                            state = 31;
                            continue decode;
                        case 31:
                            table[slot] = decoded;
                            slot = 33;
                            encoded = "";
                            state = 32;
                            continue decode;
                        case 32:
                            table[slot] = decoded;
                            slot = 34;
                            encoded = "";
                            state = 33;
                            continue decode;
                        case 33:
                            table[slot] = decoded;
                            slot = 35;
                            encoded = "";
                            state = 34;
                            continue decode;
                        case 34:
                            table[slot] = decoded;
                            slot = 36;
                            encoded = "";
                            state = 35;
                            continue decode;
                        case 35:
                            table[slot] = decoded;
                            slot = 37;
                            encoded = "";
                            state = 36;
                            continue decode;
                        case 36:
                            table[slot] = decoded;
                            slot = 38;
                            encoded = "";
                            state = 37;
                            continue decode;
                        case 37:
                            table[slot] = decoded;
                            encoded = "";
                            state = 38;
                            slot = 39;
                            continue decode;
                        case 38:
                            table[slot] = decoded;
                            slot = 40;
                            encoded = "";
                            state = 39;
                            continue decode;
                        case 39:
                            table[slot] = decoded;
                            slot = 41;
                            encoded = "";
                            state = 40;
                            continue decode;
                        case 40:
                            table[slot] = decoded;
                            slot = 42;
                            encoded = "";
                            state = 41;
                            continue decode;
                        case 41:
                            table[slot] = decoded;
                            slot = 43;
                            encoded = "";
                            state = 42;
                            continue decode;
                        case 42:
                            table[slot] = decoded;
                            slot = 44;
                            encoded = "";
                            state = 43;
                            continue decode;
                        case 43:
                            table[slot] = decoded;
                            slot = 45;
                            encoded = "";
                            state = 44;
                            continue decode;
                        case 44:
                            table[slot] = decoded;
                            slot = 46;
                            encoded = "";
                            state = 45;
                            continue decode;
                        case 45:
                            table[slot] = decoded;
                            slot = 47;
                            encoded = "";
                            state = 46;
                            continue decode;
                        case 46:
                            table[slot] = decoded;
                            slot = 48;
                            encoded = "";
                            state = 47;
                            continue decode;
                        case 47:
                            table[slot] = decoded;
                            slot = 49;
                            encoded = "";
                            state = 48;
                            continue decode;
                        case 48:
                            table[slot] = decoded;
                            slot = 50;
                            encoded = "";
                            state = 49;
                            continue decode;
                        case 49:
                            table[slot] = decoded;
                            slot = 51;
                            encoded = "";
                            state = 50;
                            continue decode;
                        case 50:
                            table[slot] = decoded;
                            slot = 52;
                            encoded = "";
                            state = 51;
                            continue decode;
                        case 51:
                            table[slot] = decoded;
                            slot = 53;
                            encoded = "";
                            state = 52;
                            continue decode;
                        case 52:
                            table[slot] = decoded;
                            slot = 54;
                            encoded = "";
                            state = 53;
                            continue decode;
                        case 53:
                            table[slot] = decoded;
                            slot = 55;
                            encoded = "";
                            state = 54;
                            continue decode;
                        case 54:
                            table[slot] = decoded;
                            slot = 56;
                            encoded = "";
                            state = 55;
                            continue decode;
                        case 55:
                            table[slot] = decoded;
                            slot = 57;
                            encoded = "";
                            state = 56;
                            continue decode;
                        case 56:
                            table[slot] = decoded;
                            slot = 58;
                            encoded = "";
                            state = 57;
                            continue decode;
                        case 57:
                            table[slot] = decoded;
                            slot = 59;
                            encoded = "";
                            state = 58;
                            continue decode;
                        case 58:
                            table[slot] = decoded;
                            slot = 60;
                            encoded = "";
                            state = 59;
                            continue decode;
                        case 59:
                            table[slot] = decoded;
                            // STRINGS and lock are assigned only in this last case, after all 61
                            // slots are filled, so no method can see a partly filled table once
                            // class initialization completes.
                            STRINGS = table;
                            lock = new Object();
                            break decode;
                        // Handles the initial state of -1: it fills slot 0 and moves on to state 0
                        // and slot 1, after which the numbered cases follow in order.
                        default:
                            table[slot] = decoded;
                            encoded = "";
                            state = 0;
                            slot = 1;
                            continue decode;
                    }
                }
                pending = 1;
            }
        }
    }

    /**
     * Group and chat room rows are matched on the STRINGS[3] and STRINGS[2] terms only, while
     * every other type adds the STRINGS[4] term. These keys are the ones toContentValues fills
     * with the type name, the target id and the target app key. The two-or-three choice must stay
     * identical to the branch in buildSelectionArgs, or the arguments will not line up with the
     * selection text.
     */
    private static String buildSelection(ConversationType conversationType) {
        String cursorBatchGroupTable = ConversationType.group == conversationType || ConversationType.chatroom == conversationType ?
                StringUtils.joinWithSpaces(new String[]{STRINGS[3], STRINGS[2]}) :
                StringUtils.joinWithSpaces(new String[]{STRINGS[3], STRINGS[2], STRINGS[4]});
        return cursorBatchGroupTable;
    }

    /**
     * Returns the values in the same order as buildSelection's terms: the type string, the target
     * id and, for types other than group and chat room, the app key. For a single chat with id
     * "u1" and key "k" the result is {type.toString(), "u1", "k"}. For group "42" it is
     * {type.toString(), "42"}, and any app key passed in is dropped.
     */
    private static String[] buildSelectionArgs(ConversationType conversationType, String targetId, String targetAppkey) {
        String[] args;
        if (ConversationType.group == conversationType || ConversationType.chatroom == conversationType) {
            args = new String[]{conversationType.toString(), targetId};
        } else {
            args = new String[]{conversationType.toString(), targetId, targetAppkey};
        }
        return args;
    }

    /**
     * Writes 0 under STRINGS[7], the key toContentValues fills from getUnReadMsgCnt and
     * readUnreadCount reads back. Because it goes through updateConversation, it resolves to FALSE
     * when the store is not initialized or targetId is null.
     */
    public static Task<Boolean> clearUnreadCount(ConversationType conversationType, String targetId, String targetAppKey) {
        ContentValues values = new ContentValues();
        values.put(STRINGS[7], Integer.valueOf(0));
        return updateConversation(conversationType, targetId, targetAppKey, values);
    }

    /**
     * Appends STRINGS[1] and the selection to the base STRINGS[0] text only when the selection is
     * non-empty, so a null or empty selection runs the base text alone. The result is the value
     * readCount takes from the last row, or 0 when the query gives no cursor or no rows.
     */
    public static int countRows(String selection, String[] selectionArgs) {
        String sql = STRINGS[0];
        if (!TextUtils.isEmpty(selection)) {
            sql = sql + STRINGS[1] + selection;
        }
        return readCount(DatabaseHelper.rawQuery(sql, selectionArgs));
    }

    /**
     * The key is the absolute value of the String hash of the two parts joined, with a null part
     * joined as the text "null". For id "a" and key "b", "ab".hashCode() is 97*31+98 = 3105, so
     * the result is "3105". Math.abs leaves Integer.MIN_VALUE unchanged, so only that hash yields
     * a negative key. getOrCreateConversationWithTime and readConversation both rely on getting
     * the same key from the same inputs.
     */
    public static String hashConversationKey(String targetId, String targetAppK) {
        Logger.debug(STRINGS[16], STRINGS[28] + targetId + STRINGS[26] + targetAppK);
        Logger.debug(STRINGS[16], STRINGS[27] + Math.abs((targetId + targetAppK).hashCode()));
        return String.valueOf(Math.abs((targetId + targetAppK).hashCode()));
    }

    /**
     * Despite its name, this returns every stored STRINGS[5] value, which is the key
     * toContentValues fills from getMessageTableName. It gives an empty list when the query yields
     * no cursor or no rows.
     */
    public static List<String> getAllTargetIds() {
        return readTargetIds(DatabaseHelper.query(STRINGS[6], new String[]{STRINGS[5]}, null, null, null, null));
    }

    /**
     * Uses the current server time as the last-message date, passes no explicit title so the title
     * comes from the user or group caches, and persists a new row through the async path.
     */
    public static Conversation2 getOrCreateConversation(ConversationType conversationType, String targetId, String targetAppKey) {
        return getOrCreateConversationWithTime(conversationType, targetId, targetAppKey, null, CallbackHelper.getServerTimeMillis(), true);
    }

    /**
     * On a cache hit, this returns the cached object without writing anything. On a miss, it
     * creates, titles and persists a new conversation. appName, when non-empty, becomes the title.
     * isNotifyRefreshDb chooses the async write (true) or the synchronous write (false). It
     * returns null when the user is not logged in, when the type is null, when the id is empty, or
     * when a group or chat room id is not numeric.
     */
    public static Conversation2 getOrCreateConversationWithTime(ConversationType conversationType,
                                                                           String targetId, String targetAppKey,
                                                                           String appName, long conversationTime,
                                                                           boolean isNotifyRefreshDb) {
        // The login check comes first, so nothing is validated, cached or written for a logged-out
        // user.
        if (!CallbackHelper.checkLoginState(STRINGS[35], null)) {
            return null;
        }
        if (conversationType == null || TextUtils.isEmpty(targetId)) {
            Logger.errorDetailed(STRINGS[16], STRINGS[39] + conversationType + STRINGS[21] + targetId);
            return null;
        }
        // Group and chat room ids must parse as a long. updateTitleAndAvatar later calls
        // Long.parseLong on group ids, so this check keeps that call from throwing for
        // conversations created here. For example, "42" passes and "g42" returns null.
        if (conversationType == ConversationType.group || conversationType == ConversationType.chatroom) {
            try {
                Long.parseLong(targetId);
            } catch (NumberFormatException e) {
                Logger.errorDetailedWithThrowable(STRINGS[16], STRINGS[33], e);
                return null;
            }
        }
        // A single chat with no app key falls back to this app's own key before the cache lookup
        // and hashing, so "u1" with a null key and "u1" with the app's key resolve to the same
        // conversation and table names.
        if (conversationType == ConversationType.single && TextUtils.isEmpty(targetAppKey)) {
            targetAppKey = JCoreInterface.getAppKey();
        }
        // The lookup, table creation and row write all happen under this lock, so two threads
        // asking for the same new target do not both build and store it.
        synchronized (lock) {
            Conversation2 conversation = ConversationManager.getInstance().getOrCreateConversation(conversationType, targetId, targetAppKey);
            // Only a cache miss reaches creation. A type other than single, group or chat room
            // leaves conversation null here.
            if (conversation == null) {
                if (conversationType == ConversationType.single || conversationType == ConversationType.group) {
                    conversation = new Conversation2();
                    conversation.setType(conversationType);
                    conversation.setTargetId(targetId);
                    conversation.setLastMsgDate(conversationTime);
                    conversation.setTargetAppKey(targetAppKey);
                    // Both calls hash the same id and key, so the two values are equal and the
                    // message and secondary names differ only by their prefixes. For id "a" and
                    // key "b", the names become STRINGS[41]+"3105" and STRINGS[37]+"3105".
                    String hashedKey = hashConversationKey(conversation.getTargetId(),
                            conversation.getTargetAppKey());
                    String hashedKey2 = hashConversationKey(conversation.getTargetId(),
                            conversation.getTargetAppKey());
                    conversation.setMessageTableName(STRINGS[41] + hashedKey);
                    conversation.setSecondaryTableName(STRINGS[37] + hashedKey2);
                    Logger.debug(STRINGS[16], STRINGS[31] + conversation.getSecondaryTableName());
                    String conversationId = conversation.getMessageTableName();
                    // Runs the statement built around the message table name and then the
                    // HashUtils statement for the secondary name. Both run before the row is
                    // written, and both run synchronously even when the row write is async.
                    DatabaseHelper.execSQL(STRINGS[36] + conversationId + STRINGS[29]);
                    DatabaseHelper.execSQL(HashUtils.createTableSql(conversation.getSecondaryTableName()));
                } else if (conversationType == ConversationType.chatroom) {
                    conversation = new ChatRoomConversation();
                    conversation.setType(conversationType);
                    conversation.setTargetId(targetId);
                    conversation.setLastMsgDate(conversationTime);
                }
                // appName is treated as the explicit title, so a non-empty value overrides the
                // note name, nickname or group name.
                updateTitleAndAvatar(conversation, appName);
                // Async path: count the matching rows, turn the count into "row exists", then
                // update or insert in ConversationInsertCallback.
                if (isNotifyRefreshDb) {
                    ContentValues contentValues = toContentValues(conversation);
                    ConversationType type = conversation.getType();
                    String tid = conversation.getTargetId();
                    String targetAppKey2 = conversation.getTargetAppKey();
                    Task task;
                    // A FALSE result here, from an uninitialized store or a missing type or id,
                    // makes ConversationInsertCallback take its insert branch instead of updating.
                    if (!CallbackHelper.checkInitialized(STRINGS[30])) {
                        task = Task.forResult(Boolean.FALSE);
                    } else if (type != null && tid != null) {
                        String selection = buildSelection(type);
                        String[] selectionArgs = buildSelectionArgs(type, tid, targetAppKey2);
                        String sql = STRINGS[0];
                        // Builds the same statement as countRows, but runs it through
                        // rawQueryAsync. CursorCountMapper turns the cursor into an Integer, and
                        // IntPositiveMapper turns that into a Boolean that is true only when the
                        // count is above zero.
                        task = DatabaseHelper.rawQueryAsync(!TextUtils.isEmpty(selection) ? sql + STRINGS[1] + selection : sql, selectionArgs)
                                .onSuccess(new CursorCountMapper())
                                .onSuccess(new IntPositiveMapper());
                    } else {
                        Logger.warnDetailed(STRINGS[16], STRINGS[32] + type + STRINGS[21] + tid + STRINGS[19] + targetAppKey2);
                        task = Task.forResult(Boolean.FALSE);
                    }
                    // The chained Task is not kept or returned, so this method returns before the
                    // write finishes and callers cannot see whether it succeeded.
                    task.onSuccessTask(new ConversationInsertCallback(contentValues, conversation));
                } else {
                    // Synchronous path: the same exists check and update-or-insert choice as the
                    // async chain, done on the calling thread while the lock is still held.
                    ContentValues contentValues = toContentValues(conversation);
                    ConversationType type = conversation.getType();
                    String tid = conversation.getTargetId();
                    String targetAppKey2 = conversation.getTargetAppKey();
                    boolean hasRow = false;
                    if (CallbackHelper.checkInitialized(STRINGS[38])) {
                        if (type != null && tid != null) {
                            // hasRow stays false when the store is not initialized or the type or
                            // id is missing, so those cases fall through to the insert below.
                            hasRow = countRows(buildSelection(type), buildSelectionArgs(type, tid, targetAppKey2)) > 0;
                        } else {
                            Logger.warnDetailed(STRINGS[16], STRINGS[40] + type + STRINGS[21] + tid + STRINGS[19] + targetAppKey2);
                        }
                    }
                    if (hasRow) {
                        // An existing row is updated through the STRINGS[34] selection, which is
                        // bound to the conversation id rather than to the type, target and key
                        // selection.
                        DatabaseHelper.update(STRINGS[6],
                                contentValues,
                                STRINGS[34], new String[]{conversation.getId()});
                    } else {
                        DatabaseHelper.insertWithOnConflict(STRINGS[6], contentValues, 4);
                    }
                }
            }
            // The lock is released on return. In the async case, the new object can reach the
            // caller before its row exists in storage.
            return conversation;
        }
    }

    /**
     * Maps a conversation onto the storage keys that readConversation reads back; the type must be
     * non-null because its string form is stored.
     */
    private static ContentValues toContentValues(Conversation2 conversation) {
        ContentValues values = new ContentValues();
        values.put(STRINGS[52], conversation.getId());
        values.put(STRINGS[3], conversation.getType().toString());
        values.put(STRINGS[2], conversation.getTargetId());
        values.put(STRINGS[7], Integer.valueOf(conversation.getUnReadMsgCnt()));
        values.put(STRINGS[5], conversation.getMessageTableName());
        values.put(STRINGS[48], conversation.getTitle());
        values.put(STRINGS[4], conversation.getTargetAppKey());
        values.put(STRINGS[50], Long.valueOf(conversation.getLastModified()));
        values.put(STRINGS[44], conversation.getExtra());
        // The avatar path is added only when the file exists on disk. Otherwise the key is absent,
        // so an update with these values leaves any stored path unchanged.
        File avatarFile = conversation.getAvatarFile();
        if (avatarFile != null && avatarFile.exists()) {
            values.put(STRINGS[56], avatarFile.getAbsolutePath());
        }
        // The latest message is cast to Message2, so getLatestMessage must return that class or
        // null.
        Message2 m = (Message2) conversation.getLatestMessage();
        if (m != null) {
            values.put(STRINGS[51], m.getContentType().toString());
            // Only text content stores its text. Every other content type, including prompts,
            // stores an empty string, unlike updateLatestMessage, which also keeps prompt text.
            if (m.getContentType().compareTo(ContentType.text) == 0) {
                TextContent textContent =
                        (TextContent) m.getContent();
                values.put(STRINGS[43], textContent.getText());
            } else {
                values.put(STRINGS[43], "");
            }
            values.put(STRINGS[46], Long.valueOf(m.getCreateTime()));
        } else {
            values.put(STRINGS[51], ContentType.text.toString());
            values.put(STRINGS[43], "");
            values.put(STRINGS[46], Long.valueOf(conversation.getLastMsgDate()));
        }
        return values;
    }

    /**
     * Despite its name, this deletes the conversation's row through deleteAsync and, on success,
     * can also remove related storage. It resolves to FALSE at once when the type or target id is
     * null.
     */
    public static Task<Boolean> updateAvatarIfExists(ConversationType conversationType, String targetId, String targetAppKey, String targetAvatar) {
        if (conversationType == null || targetId == null) {
            Logger.warnDetailed(STRINGS[16], STRINGS[60] + conversationType + STRINGS[25] + targetId + STRINGS[59] + targetAppKey);
            return Task.forResult(Boolean.FALSE);
        } else {
            return DatabaseHelper.deleteAsync(STRINGS[6],
                    buildSelection(conversationType),
                    buildSelectionArgs(conversationType, targetId, targetAppKey)).onSuccess(new Continuation() {
                @Override
                public Object apply(Task task) throws Exception {
                    // Cleanup runs only when the delete reports TRUE and targetAvatar is non-null.
                    // targetAvatar is passed to MessageStore.dropTable as the table to drop, and
                    // the files are removed under basePath, uid, type, target id and app key.
                    if (((Boolean) task.getResult()).booleanValue() && targetAvatar != null) {
                        MessageStore.dropTable(targetAvatar);
                        FileUtils.deleteFile(AppConfig.basePath,
                                String.valueOf(CurrentUser.getUid()),
                                conversationType.toString(),
                                targetId,
                                targetAppKey);
                    }
                    // TRUE is returned whether or not cleanup ran, so callers cannot tell a
                    // deleted row from a delete that matched nothing.
                    return Boolean.TRUE;
                }
            });
        }
    }

    /**
     * Stores avatarPath under STRINGS[56], the same key toContentValues fills with the avatar
     * file's absolute path.
     */
    public static Task<Boolean> updateAvatarPath(ConversationType conversationType, String targetId, String targetAppKey, String avatarPath) {
        ContentValues values = new ContentValues();
        values.put(STRINGS[56], avatarPath);
        return updateConversation(conversationType, targetId, targetAppKey, values);
    }

    /**
     * Shared async updater for the single-field setters. It matches rows with buildSelection and
     * buildSelectionArgs, so for group and chat room types the app key is ignored.
     */
    public static Task<Boolean> updateConversation(ConversationType conversationType,
                                                   String targetId, String targetAppKey,
                                                   ContentValues values) {
        if (!CallbackHelper.checkInitialized(STRINGS[24])) {
            return Task.forResult(Boolean.FALSE);
        }
        // Only a null targetId is rejected here. An empty id passes through and simply matches
        // whatever rows have that id.
        if (targetId == null) {
            Logger.warnDetailed(STRINGS[16], STRINGS[23] + conversationType + STRINGS[25] + targetId);
            return Task.forResult(Boolean.FALSE);
        } else {
            return DatabaseHelper.updateAsync(STRINGS[6], values, buildSelection(conversationType), buildSelectionArgs(conversationType, targetId, targetAppKey));
        }
    }

    /**
     * The one setter that writes synchronously: it returns the boolean from updateSync instead of
     * a Task.
     */
    public static boolean updateExtra(ConversationType conversationType, String targetId, String targetAppKey, String extra) {
        ContentValues values = new ContentValues();
        values.put(STRINGS[44], extra);
        return updateSync(conversationType, targetId, targetAppKey, values);
    }

    /**
     * Stores the latest message's type, summary and time. Text keeps its text, prompt keeps its
     * prompt text, and every other content type stores an empty summary.
     */
    public static Task<Boolean> updateLatestMessage(ConversationType conversationType,
                                                    String targetId, String targetAppKey,
                                                    Message msg) {
        ContentValues values = new ContentValues();
        String latestMsgSummary;
        if (msg != null) {
            values.put(STRINGS[51], msg.getContentType().toString());
            latestMsgSummary = "";
            if (ContentType.text == msg.getContentType()) {
                latestMsgSummary = ((TextContent) msg.getContent()).getText();
            } else {
                if (ContentType.prompt == msg.getContentType()) {
                    latestMsgSummary = ((PromptContent) msg.getContent()).getPromptText();
                }
            }
            values.put(STRINGS[43], latestMsgSummary);
            values.put(STRINGS[46], Long.valueOf(msg.getCreateTime()));
        } else {
            values.put(STRINGS[51], ContentType.text.toString());
            values.put(STRINGS[43], "");
        }
        return updateConversation(conversationType, targetId, targetAppKey, values);
    }

    /**
     * Stores title under STRINGS[48], the key that readConversation reads back for chat room
     * conversations.
     */
    public static Task<Boolean> updateTitle(ConversationType conversationType, String targetId, String targetAppKey, String title) {
        ContentValues values = new ContentValues();
        values.put(STRINGS[48], title);
        return updateConversation(conversationType, targetId, targetAppKey, values);
    }

    /**
     * Synchronous twin of updateConversation with the same checks. It returns false instead of a
     * FALSE Task, and logs the values before writing.
     */
    public static boolean updateSync(ConversationType conversationType, String targetId, String targetAppKey, ContentValues values) {
        if (!CallbackHelper.checkInitialized(STRINGS[53])) {
            return false;
        }
        if (targetId == null) {
            Logger.warnDetailed(STRINGS[16], STRINGS[55] + conversationType + STRINGS[25] + targetId);
            return false;
        } else {
            Logger.debug(STRINGS[16], STRINGS[54] + values);
            return DatabaseHelper.update(STRINGS[6], values, buildSelection(conversationType), buildSelectionArgs(conversationType, targetId, targetAppKey));
        }
    }

    /**
     * Builds a conversation from the cursor's current row without moving or closing the cursor;
     * callers position it and own its closing.
     */
    private static Conversation2 readConversation(Cursor c) {
        if (c == null) {
            return null;
        }
        String targetId = c.getString(c.getColumnIndex(STRINGS[2]));
        Conversation2 conversation = null;
        String title = null;
        // Enum.valueOf throws IllegalArgumentException when the stored type string matches no
        // constant.
        ConversationType conversationType = ConversationType.valueOf(c.getString(c.getColumnIndex(STRINGS[3])));
        // The stored title is read only for chat rooms. For single and group chats, title stays
        // null, so updateTitleAndAvatar derives it from the user or group caches on every read.
        if (conversationType == ConversationType.single || conversationType == ConversationType.group) {
            conversation = new Conversation2();
        } else if (conversationType == ConversationType.chatroom) {
            conversation = new ChatRoomConversation();

            title = c.getString(c.getColumnIndex(STRINGS[48]));
        }
        conversation.setId(c.getString(c.getColumnIndex(STRINGS[52])));
        conversation.setTargetId(targetId);
        conversation.setType(conversationType);
        conversation.setLatestType(ContentType.valueOf(c.getString(c.getColumnIndex(STRINGS[51]))));
        conversation.setLatestText(c.getString(c.getColumnIndex(STRINGS[43])));
        conversation.setLastMsgDate(c.getLong(c.getColumnIndex(STRINGS[46])));
        conversation.setUnReadMsgCnt(c.getInt(c.getColumnIndex(STRINGS[7])));
        conversation.setMessageTableName(c.getString(c.getColumnIndex(STRINGS[5])));
        conversation.setExtra(c.getString(c.getColumnIndex(STRINGS[44])));
        String targetAppKey = c.getString(c.getColumnIndex(STRINGS[4]));
        // A single chat row with no stored app key gets this app's key in memory and, when the
        // store is initialized, in storage too. The write matches on type and target id only,
        // since the stored key is exactly what is missing.
        if (TextUtils.isEmpty(targetAppKey) && conversationType == ConversationType.single) {
            JCoreInterface.getAppKey();
            conversation.setTargetAppKey(JCoreInterface.getAppKey());
            if (CallbackHelper.checkInitialized(STRINGS[42])) {
                if (targetId != null) {
                    ContentValues values = new ContentValues();
                    values.put(STRINGS[4], JCoreInterface.getAppKey());
                    // The update's Task is discarded, so the key is written in the background and
                    // the returned object does not wait for it.
                    DatabaseHelper.updateAsync(STRINGS[6],
                            values,
                            StringUtils.joinWithSpaces(STRINGS[3],
                                    STRINGS[2]),
                            new String[]{conversationType.toString(), targetId});
                } else {
                    Logger.warnDetailed(STRINGS[16], STRINGS[47]);
                    Task.forResult(Boolean.FALSE);
                }
            } else {
                Task.forResult(Boolean.FALSE);
            }
        } else {
            conversation.setTargetAppKey(targetAppKey);
        }
        updateTitleAndAvatar(conversation, title);
        // The secondary name is recomputed from the id and the possibly backfilled key, rather
        // than read from the row. For id "a" and key "b" it becomes STRINGS[37]+"3105", the same
        // name the create path built.
        String hashedKey = hashConversationKey(conversation.getTargetId(), conversation.getTargetAppKey());
        conversation.setSecondaryTableName(STRINGS[37] + hashedKey);
        conversation.setLastModified(c.getLong(c.getColumnIndex(STRINGS[50])));
        Logger.debug(STRINGS[16], STRINGS[49] + conversation.getSecondaryTableName());
        Logger.debug(STRINGS[16], STRINGS[45] + conversation);
        return conversation;
    }

    /**
     * Chooses a title and sets an avatar path from the conversation's type and the caches. A
     * non-empty title argument always wins, and the target id is the last fallback. The avatar
     * path is set only when a cached avatar file exists, and is left as it was otherwise.
     */
    private static void updateTitleAndAvatar(Conversation2 conversation, String title) {
        String noteName = null;
        String nickName = null;
        File avatarFile = null;
        ConversationType type = conversation.getType();
        String targetId = conversation.getTargetId();
        String targetAppKey = conversation.getTargetAppKey();
        if (ConversationType.single == type) {
            // For single chats with cached user info, the order is title argument, then note name,
            // then nickname, then target id. For example, with a null title, an empty note name
            // and nickname "nick", the title becomes "nick".
            UserInfo userInfo = UserInfoCache.getInstance().getOrLoadUserByAppKey(targetId, targetAppKey);
            if (userInfo != null) {
                nickName = userInfo.getNickname();
                noteName = userInfo.getNotename();
                avatarFile = userInfo.getAvatarFile();
                if (!TextUtils.isEmpty(title)) {
                    Logger.debug(STRINGS[16], STRINGS[9] + title);
                    conversation.setTitle(title);
                } else if (!TextUtils.isEmpty(noteName)) {
                    Logger.debug(STRINGS[16], STRINGS[8] + noteName);
                    title = noteName;
                    conversation.setTitle(title);
                } else if (TextUtils.isEmpty(nickName)) {
                    Logger.debug(STRINGS[16], STRINGS[14]);
                    conversation.setTitle(targetId);
                } else {
                    Logger.debug(STRINGS[16], STRINGS[12] + nickName);
                    title = nickName;
                    conversation.setTitle(title);
                }
            } else if (!TextUtils.isEmpty(title)) {
                Logger.debug(STRINGS[16], STRINGS[9] + title);
                conversation.setTitle(title);
            } else {
                Logger.debug(STRINGS[16], STRINGS[10]);
                conversation.setTitle(targetId);
            }
        } else if (ConversationType.group == type) {
            // Long.parseLong throws NumberFormatException for a non-numeric group id. The create
            // path rejects such ids, but rows read from storage are not checked here.
            long groupId = Long.parseLong(conversation.getTargetId());
            Group2 group = GroupCache.getInstance().getGroup(groupId);
            if (group != null) {
                avatarFile = group.getAvatarFile();
            }
            if (!TextUtils.isEmpty(title)) {
                Logger.debug(STRINGS[16], STRINGS[9] + title);
                conversation.setTitle(title);
            } else if ((group != null) && (!TextUtils.isEmpty(group.getGroupName()))) {
                Logger.debug(STRINGS[16], STRINGS[13] + group.getGroupName());
                title = String.valueOf(group.getGroupName());
                conversation.setTitle(title);
            } else if (group == null) {
                Logger.debug(STRINGS[16], STRINGS[11]);
                conversation.setTitle(targetId);
            } else {
                Logger.debug(STRINGS[16], STRINGS[15]);
                // This branch is reached with a null or empty title and a group whose name is
                // empty, so the group supplies its own default from getDefaultTitle.
                title = group.getDefaultTitle(title);
                conversation.setTitle(title);
            }
        } else if (ConversationType.chatroom == type) {
            // Chat rooms use the given title, or the target id when it is null or empty. They
            // never set an avatar, because avatarFile stays null.
            if (TextUtils.isEmpty(title)) {
                conversation.setTitle(targetId);
            } else {
                Logger.debug(STRINGS[16], STRINGS[9] + title);
                conversation.setTitle(title);
            }
        }
        if ((avatarFile != null) && (avatarFile.exists())) {
            Logger.debug(STRINGS[16], STRINGS[17] + avatarFile.getAbsolutePath());
            conversation.setAvatarPath(avatarFile.getAbsolutePath());
        }
    }

    /**
     * Takes ownership of the cursor. A null cursor returns an empty list with nothing to close, an
     * empty cursor is closed and returns an empty list, and otherwise every row's STRINGS[5] value
     * is collected in cursor order.
     */
    private static List<String> readTargetIds(Cursor c) {
        List<String> list = new ArrayList<>();
        if ((c == null) || (c.getCount() <= 0)) {
            if (c == null) {
                return list;
            }
        } else {
            try {
                while (c.moveToNext()) {
                    String id = c.getString(c.getColumnIndex(STRINGS[5]));
                    list.add(id);
                }
            } catch (Throwable e) {
                c.close();
                throw e;
            }
        }
        c.close();
        return list;
    }

    /**
     * Appends one readConversation result per row to the caller's list and returns that same list.
     * Like readTargetIds, it closes any non-null cursor it receives. The cast to T is unchecked,
     * so a caller asking for a narrower subtype can meet a ClassCastException later.
     */
    private static <T extends Conversation> List<T> fillConversations(Cursor c, List<T> conversations) {
        if ((c == null) || (c.getCount() <= 0)) {
            if (c == null) {
                return conversations;
            }
        } else {
            try {
                while (c.moveToNext()) {
                    Conversation conversation = readConversation(c);
                    conversations.add((T) conversation);
                }
            } catch (Throwable e) {
                c.close();
                throw e;
            }
        }
        c.close();
        return conversations;
    }

    /**
     * Loads every stored row, with all keys, into the given list. STRINGS[22] is passed in the
     * same argument position as in queryConversation.
     */
    public static <T extends Conversation> List<T> queryAllConversations(List<T> conversations) {
        return fillConversations(DatabaseHelper.query(STRINGS[6],
                null,
                null,
                null,
                STRINGS[22],
                null),
                conversations);
    }

    /**
     * Reads only the first row, so when several rows match the selection, the rest are ignored. It
     * returns null for a null or empty cursor and closes any non-null cursor.
     */
    private static Conversation2 readFirstConversation(Cursor c) {
        Conversation2 conv = null;
        if ((c == null) || (c.getCount() <= 0)) {
            if (c == null) {
                return conv;
            }
        } else {
            try {
                if (c.moveToFirst()) {
                    conv = readConversation(c);
                }
            } catch (Throwable e) {
                c.close();
                throw e;
            }
        }
        c.close();
        return conv;
    }

    /**
     * Returns null when the type or id is null, or when the store is not initialized. Otherwise,
     * it returns the first row matched by the shared selection, or null if no row matches.
     */
    public static Conversation2 queryConversation(ConversationType conversationType, String targetId, String targetAppKey) {
        String selection;
        String[] selectionArgs;
        if ((conversationType == null) || (targetId == null)) {
            Logger.warnDetailed(STRINGS[16], STRINGS[18] + conversationType + STRINGS[21] + targetId + STRINGS[19] + targetAppKey);
            return null;
        } else {
            selection = buildSelection(conversationType);
            selectionArgs = buildSelectionArgs(conversationType, targetId, targetAppKey);
            Conversation2 conv = null;
            if (CallbackHelper.checkInitialized(STRINGS[20])) {
                conv = readFirstConversation(DatabaseHelper.query(STRINGS[6], null, selection, selectionArgs, STRINGS[22], null));
            }
            return conv;
        }
    }

    /**
     * Reads STRINGS[57] from each row in turn, so the last row wins. For example, rows holding 3
     * and 5 return 5, and no rows return 0. Package-private so that CursorCountMapper can reuse it
     * for the async count.
     */
    static int readCount(Cursor c) {
        int count = 0;
        if ((c == null) || (c.getCount() <= 0)) {
            if (c != null) {
                c.close();
            }
        } else {
            try {
                while (c.moveToNext()) {
                    count = c.getInt(c.getColumnIndex(STRINGS[57]));
                }
            } finally {
                c.close();
            }
        }
        Logger.debug(STRINGS[16], STRINGS[58] + count);
        return count;
    }

    /**
     * Same last-row rule as readCount, but for the STRINGS[7] unread value. It returns 0 for a
     * null or empty cursor.
     */
    private static int readUnreadCount(Cursor c) {
        int unReadCount = 0;
        if ((c == null) || (c.getCount() <= 0)) {
            if (c == null) {
                return unReadCount;
            }
        } else {
            try {
                while (c.moveToNext()) {
                    unReadCount = c.getInt(c.getColumnIndex(STRINGS[7]));
                }
            } catch (Throwable e) {
                c.close();
                throw e;
            }
        }
        c.close();
        return unReadCount;
    }

    /**
     * Queries only the STRINGS[7] value for the matching rows and returns the last one, or 0 when
     * no row matches.
     */
    public static int getUnreadCount(ConversationType type, String targetId, String targetAppKey) {
        return readUnreadCount(DatabaseHelper.query(STRINGS[6],
                new String[]{STRINGS[7]},
                buildSelection(type),
                buildSelectionArgs(type, targetId, targetAppKey),
                null,
                null));
    }
}
