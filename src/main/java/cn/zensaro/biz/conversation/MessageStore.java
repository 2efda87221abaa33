/*
 * Reads and writes message rows in a per-app-key table through DatabaseHelper, converting between
 * Message2 objects and ContentValues or Cursor rows. Most operations first run isTableReady, a
 * synchronous query that hasRows reduces to a boolean. When that check fails they log and return a
 * neutral value: false, 0, null or the unchanged list. Writes go through toContentValues or small
 * per-field ContentValues, then through updateById, updateByServerId or their async Task
 * counterparts. Reads go through readFirstMessage, getFirstMessage or readMessages, which close
 * the cursor and hand each row to buildMessage. buildMessage may also schedule async repairs of
 * the stored row while a message is loading.
 */
package cn.zensaro.biz.conversation;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import context.Accounts;
import app.log.Logger;
import cn.jiguang.api.JCoreInterface;
import cn.zensaro.a.a.Continuation;
import cn.zensaro.a.a.Task;
import cn.zensaro.media.util.JsonUtils;
import cn.zensaro.storage.batch.BatchContext;
import cn.zensaro.biz.dispatch.CallbackHelper;
import cn.zensaro.biz.dispatch.StringUtils;
import cn.zensaro.biz.model.Message2;
import cn.zensaro.biz.request.proto.ProtoRequest.ReceiptEntry;
import cn.zensaro.biz.request.handler.builder.MessageFactory;
import cn.zensaro.support.google.gson.reflect.TypeToken;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent.MessageReceiptMeta;
import cn.jpush.im.android.api.exceptions.JMessageException;
import cn.jpush.im.android.api.model.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MessageStore {
    /**
     * Decoded once at class load by decodeStrings, and used only by index across the class, so
     * removing or reordering an entry shifts the meaning of every later index.
     */
    private static final String[] STRINGS = decodeStrings(new int[]{63, 10, 44, 43, 54},
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "");
    /**
     * Decoded with its own key and used only inside batchInsert.
     */
    private static final String[] BATCH_INSERT_STRINGS = decodeStrings(new int[]{82, 100, 55, 7, 121},
            "", "", "", "");
    /**
     * Used only inside updateByIdAsync.
     */
    private static final String[] UPDATE_STRINGS = decodeStrings(new int[]{80, 116, 43, 55, 92},
            "", "", "");
    /**
     * Used only inside updateReceiptStatus, for the log line and the two keys written per entry.
     */
    private static final String[] RECEIPT_STRINGS = decodeStrings(new int[]{32, 68, 123, 1, 86},
            "", "", "", "", "", "", "");

    /**
     * Returns the int in column STRINGS[20] of the first row matching the server id, or 0 when the
     * cursor is null or empty. 0 is therefore the not-found marker that batchInsert and
     * saveMessage test for.
     */
    private static int findIdByServerId(long serverId, String appKey) {
        int id = 0;
        Cursor c = DatabaseHelper.query(appKey, new String[]{STRINGS[20]}, StringUtils.joinWithSpaces(STRINGS[7]), new String[]{String.valueOf(serverId)}, null, null);
        if(c != null && c.getCount() > 0) {
            // Only the first matching row is read; any further rows with the same server id are
            // ignored.
            c.moveToNext();
            int columnNum = c.getColumnIndex(STRINGS[20]);
            id = c.getInt(columnNum);
        }
        if(c != null) {
            c.close();
        }

        return id;
    }

    /**
     * Builds the full column set for an insert. buildMessage reads the same keys back, so a column
     * added here needs a matching read there. Enums are stored by toString and restored with
     * valueOf, and the id list is stored as JSON.
     */
    private static ContentValues toContentValues(Message2 msg) {
        ContentValues cv = new ContentValues();
        cv.put(STRINGS[14], msg.getFromName());
        cv.put(STRINGS[6], msg.getFromID());
        cv.put(STRINGS[13], msg.getDirect().toString());
        cv.put(STRINGS[4], JsonUtils.toJson(msg.getIdList()));
        // Custom content is cast so that CustomContent's own toJson is used; other types serialise
        // through MessageContent.toJson.
        if(ContentType.custom == msg.getContentType()) {
            cv.put(STRINGS[17], ((CustomContent)(msg.getContent())).toJson());
        } else {
            cv.put(STRINGS[17], msg.getContent().toJson());
        }
        cv.put(STRINGS[12], msg.getContentType().toString());
        cv.put(STRINGS[15], msg.getStatus().toString());
        cv.put(STRINGS[2], msg.getCreateTime());
        cv.put(STRINGS[18], msg.getFromAppKey());
        cv.put(STRINGS[7], msg.getServerMessageId());
        cv.put(STRINGS[3], msg.messageKey);
        cv.put(STRINGS[16], Integer.valueOf(msg.getRequestNumber().intValue()));
        // The read flag is stored as 1 or 0 and handed back to setHaveRead as an int.
        cv.put(STRINGS[5], msg.haveRead() ? 1 : 0);
        cv.put(STRINGS[9], msg.getUnreceiptCnt());
        cv.put(STRINGS[11], msg.getUnreceiptMtime());
        return cv;
    }

    /**
     * Builds a message from the first row only and closes the cursor even if building throws.
     * Returns null for a null or empty cursor.
     */
    private static Message2 getFirstMessage(Cursor cursor, String appKey, Object owner, ConversationType convType) {
        Message2 message = null;

        try {
            if(cursor != null && cursor.getCount() > 0) {
                if(cursor.moveToFirst()) {
                    message = buildMessageWithOwner(appKey, cursor, owner, convType);
                }
            }
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }

        return message;
    }

    /**
     * Returns false without deleting when the table check fails. Otherwise the result is whatever
     * DatabaseHelper.delete reports for the row with this local id.
     */
    public static Boolean deleteById(int id, String appKey) {
        if(isTableReady(appKey).booleanValue()) {
            return DatabaseHelper.delete(appKey, StringUtils.joinWithSpaces(STRINGS[20]), new String[]{String.valueOf(id)});
        } else {
            Logger.debugDetailed(STRINGS[8], STRINGS[36]);
            return Boolean.valueOf(false);
        }
    }

    /**
     * Differs from loadMessagePage only in the comparator string passed to queryMessages.
     */
    public static <T extends Message> List<T> loadMessageRange(ArrayList<T> msgs, int startId, int offset, Object owner, ConversationType convType, String appKey) throws SQLiteException {
        return queryMessages(msgs, STRINGS[35], startId, offset, owner, convType, appKey);
    }

    /**
     * Executes a fixed statement formed by appending the app key to STRINGS[26], only after the
     * table check succeeds.
     */
    public static void runTableStatement(String appKey) {
        if(isTableReady(appKey).booleanValue()) {
            DatabaseHelper.execSql(STRINGS[26] + appKey);
        } else {
            Logger.debugDetailed(STRINGS[8], STRINGS[27]);
        }

    }

    /**
     * Closes the cursor it is given, so callers must not touch that cursor afterwards. A null
     * cursor counts as having no rows.
     */
    private static boolean hasRows(Cursor cursor) {
        Boolean isTableCreated = Boolean.valueOf(false);
        if(cursor != null && cursor.getCount() > 0) {
            isTableCreated = Boolean.valueOf(true);
        }

        if(cursor != null) {
            cursor.close();
        }

        return isTableCreated.booleanValue();
    }

    /**
     * Rewrites both the content JSON and the content type column, unlike updateContentAsync, which
     * writes only the JSON.
     */
    public static boolean updateContent(String appKey, int id, MessageContent content) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(STRINGS[17], content.toJson());
        contentValues.put(STRINGS[12], String.valueOf(content.getContentType()));
        return updateById(appKey, id, contentValues).booleanValue();
    }

    public static boolean updateStatus(String appKey, int id, MessageStatus status) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(STRINGS[15], status.toString());
        return updateById(appKey, id, contentValues).booleanValue();
    }

    /**
     * Same table guard as updateById, but the selection is on the server message id column instead
     * of the local id.
     */
    private static Boolean updateByServerId(String appKey, long serverId, ContentValues values) {
        if(isTableReady(appKey).booleanValue()) {
            return DatabaseHelper.update(appKey, values, StringUtils.joinWithSpaces(STRINGS[7]), new String[]{String.valueOf(serverId)});
        } else {
            Logger.debugDetailed(STRINGS[8], STRINGS[34]);
            return Boolean.valueOf(false);
        }
    }

    /**
     * Returns 0 when the table check fails, no row matches or the cursor is null, so
     * updateUnreceiptCount treats any positive mtime as newer. The cursor is closed in a finally
     * block.
     */
    private static long getUnreceiptMtime(long serverId, String appKey) {
        Cursor cursor = null;
        long ret = 0L;
        if(isTableReady(appKey).booleanValue()) {
            try {
                cursor = DatabaseHelper.query(appKey, new String[]{STRINGS[11]}, StringUtils.joinWithSpaces(STRINGS[7]), new String[]{String.valueOf(serverId)}, null, null);
                if(cursor != null && cursor.getCount() > 0) {
                    if(cursor.moveToNext()) {
                        int columnNum = cursor.getColumnIndex(STRINGS[11]);
                        ret = cursor.getLong(columnNum);
                    }
                }
            } finally {
                if(cursor != null) {
                    cursor.close();
                }

            }
        }

        Logger.debug(STRINGS[8], STRINGS[39] + serverId + STRINGS[38] + ret);
        return ret;
    }

    /**
     * Asynchronous counterpart of isTableReady. An empty app key short-circuits to a completed
     * false Task. Otherwise the query runs through rawQueryAsync and hasRows turns the cursor into
     * the result.
     */
    private static Task<Boolean> checkExistAsync(String appKey) {
        if(TextUtils.isEmpty(appKey)) {
            return Task.forResult(Boolean.valueOf(false));
        }
        String sql = STRINGS[0] + appKey + "";
        return DatabaseHelper.rawQueryAsync(sql,null).continueWith(new Continuation<Cursor, Boolean>() {
            @Override
            public Boolean then(Task<Cursor> task) throws Exception {
                Cursor cursor = task.getResult();
                return Boolean.valueOf(MessageStore.hasRows(cursor));
            }
        });
    }

    /**
     * Runs on the calling thread, and each public method repeats it, so every call costs one extra
     * query before the real work.
     */
    private static Boolean isTableReady(String appKey) {
        if(TextUtils.isEmpty(appKey)) {
            return Boolean.valueOf(false);
        } else {
            String sql = STRINGS[0] + appKey + "";
            return Boolean.valueOf(MessageStore.hasRows(DatabaseHelper.rawQuery(sql,null)));
        }
    }

    /**
     * Runs inside DatabaseHelper.executeBatch. Returns false if the table is missing, or if uid no
     * longer equals Accounts.getUserId(), so a batch captured for one user id is dropped when the
     * current user differs.
     */
    public static Task<Boolean> batchInsert(final long uid, final Collection<Message2> messageList, final String appKey) {
        return DatabaseHelper.executeBatch(new DatabaseHelper.DatabaseTask<Boolean>() {
            @Override
            public Boolean execute(BatchContext context) throws JMessageException {
                boolean isOk = false;
                if(MessageStore.isTableReady(appKey).booleanValue()) {
                    long currentUid = Accounts.getUserId();
                    if(uid != currentUid) {
                        Logger.warnDetailed(BATCH_INSERT_STRINGS[3], BATCH_INSERT_STRINGS[2]);
                        return Boolean.valueOf(false);
                    }

                    for (Message2 msg : messageList) {
                        ContentValues contentValues = MessageStore.toContentValues(msg);
                        // A message whose server id already has a row takes that row's id instead
                        // of inserting another row.
                        int id = findIdByServerId(msg.getServerMessageId(), appKey);
                        long resultId = id;
                        if(id == 0) {
                            resultId = DatabaseHelper.insert(appKey, contentValues, 4);
                            // A non-positive insert result throws JMessageException and ends the
                            // loop, so messages later in the collection keep their previous ids.
                            if(resultId <= 0L) {
                                throw new JMessageException(BATCH_INSERT_STRINGS[1]);
                            }
                        }
                        // The long row id is narrowed to int, matching the int local ids used by
                        // the other lookups.
                        msg.setId((int)resultId);
                    }
                    isOk = true;
                } else {
                    Logger.debugDetailed(BATCH_INSERT_STRINGS[3], BATCH_INSERT_STRINGS[0]);
                }
                return Boolean.valueOf(isOk);
            }
        });
    }

    /**
     * Chains the update after checkExistAsync; a false check yields a completed false Task and no
     * update is issued.
     */
    private static Task<Boolean> updateByIdAsync(final String appKey, final int id, final ContentValues values) {
        return checkExistAsync(appKey).continueWithTask(new Continuation<Boolean, Task<Boolean>>() {
            @Override
            public Task<Boolean> then(Task<Boolean> task) throws Exception {
                if(task.getResult().booleanValue()) {
                    return DatabaseHelper.updateAsync(appKey, values, StringUtils.joinWithSpaces(UPDATE_STRINGS[2]), new String[]{String.valueOf(id)});
                } else {
                    Logger.debugDetailed(UPDATE_STRINGS[0], UPDATE_STRINGS[1]);
                    return Task.forResult(Boolean.valueOf(false));
                }
            }
        });
    }

    /**
     * Writes only the content JSON; the stored content type column keeps its old value.
     */
    public static Task<Boolean> updateContentAsync(String appKey, int id, MessageContent content) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(STRINGS[17], content.toJson());
        return updateByIdAsync(appKey, id, contentValues);
    }

    public static Task<Boolean> updateStatusAsync(String appKey, int id, MessageStatus status) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(STRINGS[15], status.toString());
        return updateByIdAsync(appKey, id, contentValues);
    }

    /**
     * Works in two passes inside one executeBatch: first it collects the stored unreceipt counts
     * for the entries' server ids, then it writes and reports only the entries whose incoming
     * count is below the stored one. For example, a stored count of 3 with an entry count of 1
     * updates the row and adds a MessageReceiptMeta, while an entry count of 3 or more is skipped.
     * The returned list holds only the changed entries.
     */
    public static Task<List<MessageReceiptMeta>> updateReceiptStatus(final String appKey, final Collection<ReceiptEntry> receiptEntries) {
        return DatabaseHelper.executeBatch(new DatabaseHelper.DatabaseTask<List<MessageReceiptMeta>>() {
            @Override
            public List<MessageReceiptMeta> execute(BatchContext context) throws JMessageException {
                // Seeded with 0 per server id, with duplicates collapsing to one key. Ids with no
                // stored row, or all ids when the table check fails, keep 0, which no non-negative
                // incoming count is below.
                Map<Long, Integer> serverIds = new HashMap();
                Iterator list = receiptEntries.iterator();

                while(list.hasNext()) {
                    ReceiptEntry readCursor = (ReceiptEntry)list.next();
                    serverIds.put(Long.valueOf(readCursor.getServerMessageId()), Integer.valueOf(0));
                }

                Logger.debug(STRINGS[8], STRINGS[23] + appKey + STRINGS[25] + serverIds);
                if(!serverIds.isEmpty()) {
                    if(MessageStore.isTableReady(appKey).booleanValue()) {
                        // StringUtils.joinLongs merges every server id into one selection, so a
                        // single query covers them all.
                        String where = StringUtils.joinLongs(STRINGS[7], serverIds.keySet());
                        Cursor countCursor = DatabaseHelper.query(appKey, new String[]{STRINGS[7], STRINGS[9]}, where, null, null, null);

                        try {
                            if(countCursor != null && countCursor.getCount() > 0) {
                                while(countCursor.moveToNext()) {
                                    int idColumnNum = countCursor.getColumnIndex(STRINGS[7]);
                                    long serverId = countCursor.getLong(idColumnNum);
                                    int cntColumnNum = countCursor.getColumnIndex(STRINGS[9]);
                                    int unreadCnt = countCursor.getInt(cntColumnNum);
                                    // Replaces the 0 seed with the stored count for each row
                                    // returned.
                                    serverIds.put(Long.valueOf(serverId), Integer.valueOf(unreadCnt));
                                }
                            }
                        } finally {
                            if(countCursor != null) {
                                countCursor.close();
                            }
                        }
                    }

                    Logger.debug(STRINGS[8], STRINGS[24] + serverIds);
                }

                ArrayList msgMetas = new ArrayList();
                // One ContentValues instance is shared across entries; each matching entry
                // overwrites both keys before its own update.
                ContentValues values = new ContentValues();
                Iterator msgItr = receiptEntries.iterator();

                while(msgItr.hasNext()) {
                    ReceiptEntry entry = (ReceiptEntry)msgItr.next();
                    Logger.debug(RECEIPT_STRINGS[5], RECEIPT_STRINGS[4] + entry.getServerMessageId() + RECEIPT_STRINGS[2] + entry.getUnreceiptMtime() + RECEIPT_STRINGS[6] + entry.getUnreceiptCount() + RECEIPT_STRINGS[3] + serverIds.get(Long.valueOf(entry.getServerMessageId())));
                    if(entry.getUnreceiptCount() < ((Integer)serverIds.get(Long.valueOf(entry.getServerMessageId()))).intValue()) {
                        values.put(RECEIPT_STRINGS[1], Integer.valueOf(entry.getUnreceiptCount()));
                        values.put(RECEIPT_STRINGS[0], Long.valueOf(entry.getUnreceiptMtime()));
                        MessageStore.updateByServerId(appKey, entry.getServerMessageId(), values);
                        msgMetas.add(new MessageReceiptStatusChangeEvent.MessageReceiptMeta(entry.getServerMessageId(), entry.getUnreceiptCount(), entry.getUnreceiptMtime()));
                    }
                }

                return msgMetas;
            }
        });
    }

    /**
     * Looks up one row by local id, ordered by STRINGS[22]. Returns null when the table check
     * fails or no row matches.
     */
    public static Message2 getById(int id, Object owner, ConversationType convType, String appKey) {
        if(isTableReady(appKey).booleanValue()) {
            String where = StringUtils.joinWithSpaces(new String[]{STRINGS[20]});
            return readFirstMessage(DatabaseHelper.query(appKey, null, where, new String[]{String.valueOf(id)}, STRINGS[22], null), appKey, owner, convType);
        } else {
            Logger.debugDetailed(STRINGS[8], STRINGS[21]);
            return null;
        }
    }

    /**
     * Same as getById but selects on the server message id column; if several rows share a server
     * id, the STRINGS[22] ordering decides which one is built.
     */
    public static Message2 getByServerId(long serverId, Object owner, ConversationType convType, String appKey) {
        if(isTableReady(appKey).booleanValue()) {
            String where = StringUtils.joinWithSpaces(new String[]{STRINGS[7]});
            return readFirstMessage(DatabaseHelper.query(appKey, null, where, new String[]{String.valueOf(serverId)}, STRINGS[22], null), appKey, owner, convType);
        } else {
            Logger.debugDetailed(STRINGS[8], STRINGS[21]);
            return null;
        }
    }

    /**
     * Behaves the same as getFirstMessage: it builds from the first row and closes the cursor in a
     * finally block.
     */
    private static Message2 readFirstMessage(Cursor cursor, String appKey, Object owner, ConversationType convType) {
        Message2 message = null;

        try {
            if(cursor != null && cursor.getCount() > 0) {
                if(cursor.moveToFirst()) {
                    message = buildMessageWithOwner(appKey, cursor, owner, convType);
                }
            }
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }

        return message;
    }

    /**
     * Queries with no selection, ordered by STRINGS[42], and builds only the first row returned.
     */
    public static Message2 getFirstMessageByOrder(Object owner, ConversationType convType, String appKey) {
        if(isTableReady(appKey).booleanValue()) {
            return getFirstMessage(DatabaseHelper.query(appKey, null, null, null, STRINGS[42], ""), appKey, owner, convType);
        } else {
            Logger.debugDetailed(STRINGS[8], STRINGS[41]);
            return null;
        }
    }

    /**
     * Turns the cursor's current row into a Message2 without moving the cursor; the caller
     * positions it first. A stored type name that ContentType.valueOf rejects becomes unknown, and
     * such a row is rebuilt by MessageFactory.createMessage from the stored key and direction
     * instead of being parsed from JSON. Shared fields are then copied from the row. Two async
     * write-backs may start: filling an empty app key, and storing a type the factory resolved.
     */
    private static Message2 buildMessage(String appKey, Cursor c) {
        if(c == null) {
            return null;
        } else {
            String contentType = c.getString(c.getColumnIndex(STRINGS[12]));
            long createTime = c.getLong(c.getColumnIndex(STRINGS[2]));
            long serverId = c.getLong(c.getColumnIndex(STRINGS[7]));
            int localId = c.getInt(c.getColumnIndex(STRINGS[20]));
            ContentType type;
            try {
                // valueOf throws IllegalArgumentException for any stored name that is not a
                // ContentType constant; that case is folded into unknown here instead of
                // propagating.
                type = ContentType.valueOf(contentType);
            } catch (java.lang.IllegalArgumentException e) {
                type = ContentType.unknown;
            }
            Message2 message;
            if(type == ContentType.unknown) {
                Logger.infoDetailed(STRINGS[8], STRINGS[10]);
                // The factory result is checked for null below before any shared field is copied
                // onto it.
                message = MessageFactory.createMessage(c.getString(c.getColumnIndex(STRINGS[3])), MessageDirect.valueOf(c.getString(c.getColumnIndex(STRINGS[13]))), createTime, serverId, 0, 0L, null, false);
            } else {
                message = new Message2();
                MessageContent content = MessageContent.fromJson(c.getString(c.getColumnIndex(STRINGS[17])), type);
                message.setContent(content);
                message.setContentType(type);
                message.setContentTypeName(contentType);
                message.setCreateTime(createTime);
                message.setServerMessageId(serverId);
            }
            if(message != null) {
                message.prepare();
                message.setId(localId);
                int nameColumn = c.getColumnIndex(STRINGS[14]);
                String fromName = c.getString(nameColumn);
                message.setFromName(fromName);
                int fromIDColumn = c.getColumnIndex(STRINGS[6]);
                String fromID = c.getString(fromIDColumn);
                message.setFromID(fromID);
                int msgDirColumn = c.getColumnIndex(STRINGS[13]);
                String msgDir = c.getString(msgDirColumn);
                // MessageDirect.valueOf here and MessageStatus.valueOf below throw
                // IllegalArgumentException when the stored text is not a constant name; unlike the
                // content type, these are not caught.
                MessageDirect direct = MessageDirect.valueOf(msgDir);
                message.setDirect(direct);
                int msgStatusColumn = c.getColumnIndex(STRINGS[15]);
                String msgStatus = c.getString(msgStatusColumn);
                MessageStatus msgSt = MessageStatus.valueOf(msgStatus);
                message.setStatus(msgSt);
                int msgRidColumn = c.getColumnIndex(STRINGS[16]);
                int msgRid = c.getInt(msgRidColumn);
                message.setRequestNumber(msgRid);
                int msgHaveReadColumn = c.getColumnIndex(STRINGS[5]);
                message.setHaveRead(c.getInt(msgHaveReadColumn));
                int unreceiptCntColumn = c.getColumnIndex(STRINGS[9]);
                int unreceiptCnt = c.getInt(unreceiptCntColumn);
                message.setUnreceiptCnt(unreceiptCnt);
                int unreceiptMtimeColumn = c.getColumnIndex(STRINGS[11]);
                long unreceiptMTime = c.getLong(unreceiptMtimeColumn);
                message.setUnreceiptMtime(unreceiptMTime);
                int idListColumn = c.getColumnIndex(STRINGS[4]);
                // Parses the id list back from the JSON written by toContentValues; the TypeToken
                // makes the elements come back as Long.
                message.setIdList(JsonUtils.fromJsonType(c.getString(idListColumn), new TypeToken<List<Long>>() {
                }));
                int table = c.getColumnIndex(STRINGS[18]);
                String appKeyFromCursor = c.getString(table);
                // A row with an empty app key gets the JCore app key in memory immediately. The
                // stored row is patched only when CallbackHelper.checkInitialized passes, through
                // checkExistAsync and then MessageAppKeyUpdater. That Task is not awaited, so the
                // returned message never waits for the write.
                if(TextUtils.isEmpty(appKeyFromCursor)) {
                    message.setFromAppKey(JCoreInterface.getAppKey());
                    int id = message.getId();
                    if(!CallbackHelper.checkInitialized(STRINGS[19])) {
                        Task.forResult(Boolean.valueOf(false));
                    } else {
                        ContentValues values = new ContentValues();
                        values.put(STRINGS[18], JCoreInterface.getAppKey());
                        MessageStore.checkExistAsync(appKey).continueWithTask(new MessageAppKeyUpdater(appKey, values, id));
                    }
                } else {
                    message.setFromAppKey(appKeyFromCursor);
                }

                // type still holds the stored type, so this is true only when the row was unknown
                // and the factory produced a known type. The resolved type and content are then
                // written back, so the next load of that row succeeds in ContentType.valueOf.
                if(type == ContentType.unknown && message.getContentType() != ContentType.unknown) {
                    int messageId = message.getId();
                    ContentType resolvedType = message.getContentType();
                    ContentValues typeValues = new ContentValues();
                    typeValues.put(STRINGS[12], resolvedType.toString());
                    MessageStore.updateByIdAsync(appKey, messageId, typeValues);
                    MessageStore.updateContentAsync(appKey, message.getId(), message.getContent());
                }
            }

            return message;
        }
    }

    /**
     * Attaches the caller's owner and conversation type, which toContentValues never stores in the
     * row.
     */
    private static Message2 buildMessageWithOwner(String appKey, Cursor cursor, Object owner, ConversationType convType) {
        Message2 message = buildMessage(appKey, cursor);
        if(message == null) {
            return null;
        } else {
            message.setOwner(owner);
            message.setConversationType(convType);
            return message;
        }
    }

    /**
     * Passes no selection or arguments to DatabaseHelper.delete, and returns false without
     * touching the table when the check fails.
     */
    public static Boolean deleteAll(String appKey) {
        if(isTableReady(appKey).booleanValue()) {
            return DatabaseHelper.delete(appKey, null, null);
        } else {
            Logger.debugDetailed(STRINGS[8], STRINGS[40]);
            return Boolean.valueOf(false);
        }
    }

    /**
     * Returns the row id used for the message, or 0 when the table check fails, in which case msg
     * keeps its previous id. A server id of 0 always inserts a new row. A nonzero server id reuses
     * the row findIdByServerId finds and inserts only when none exists. For example, server id 77
     * already stored under local id 12 returns 12 and sets the message id to 12 without writing
     * anything.
     */
    public static Long saveMessage(Message2 msg, String appKey) {
        ContentValues values = toContentValues(msg);
        long lastInsertRowId = 0L;
        if(isTableReady(appKey).booleanValue()) {
            int existId;
            // Because || short-circuits, the assignment to existId and the lookup run only when
            // the server id is nonzero.
            if(0L == msg.getServerMessageId().longValue() || 0 == (existId = findIdByServerId(msg.getServerMessageId().longValue(), appKey))) {
                lastInsertRowId = DatabaseHelper.insert(appKey, values, 4);
            } else {
                lastInsertRowId = (long)existId;
            }
            msg.setId((int)lastInsertRowId);
        } else {
            Logger.debugDetailed(STRINGS[8], STRINGS[33]);
        }

        return Long.valueOf(lastInsertRowId);
    }

    /**
     * Builds raw SQL by appending the app key and the int filter to fixed parts, then collects
     * column STRINGS[2], the create time written by toContentValues, from each row in cursor
     * order. The list is empty when the table check fails or nothing matches.
     */
    public static List<Long> queryCreateTimes(int filterValue, String appKey) {
        ArrayList times = new ArrayList();
        if(isTableReady(appKey).booleanValue()) {
            String sql = STRINGS[28] + appKey + STRINGS[32] + filterValue;
            Cursor cursor = DatabaseHelper.rawQuery(sql, null);

            try {
                if(cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        int timeColumn = cursor.getColumnIndex(STRINGS[2]);
                        long time = cursor.getLong(timeColumn);
                        times.add(Long.valueOf(time));
                    }
                }
            } finally {
                if(cursor != null) {
                    cursor.close();
                }
            }
        }

        Logger.debug(STRINGS[8], STRINGS[29] + filterValue + STRINGS[31] + appKey + STRINGS[30] + times);
        return times;
    }

    /**
     * Appends to the caller's list instead of a new one and returns that same list; the cursor is
     * closed even if building a row throws.
     */
    private static <T extends Message> List<T> readMessages(Cursor cursor, List<T> list, String appKey, Object owner, ConversationType convType) {
        try {
            if(cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    ((List) list).add(buildMessageWithOwner(appKey, cursor, owner, convType));
                }
            }
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Delegates with comparator STRINGS[1]; startId becomes the id bound and offset the row limit
     * in queryMessages.
     */
    public static <T extends Message> List<T> loadMessagePage(ArrayList<T> messages, int startId, int offset, Object owner, ConversationType convType, String appKey) throws SQLiteException {
        return queryMessages(messages, STRINGS[1], startId, offset, owner, convType, appKey);
    }

    /**
     * Loads every row, ordered by STRINGS[22], into the given list, and returns the list unchanged
     * when the table check fails.
     */
    public static <T extends Message> List<T> loadAllMessages(ArrayList<T> list, Object owner, ConversationType convType, String appKey) {
        if(isTableReady(appKey).booleanValue()) {
            return readMessages(DatabaseHelper.query(appKey, null, null, null, STRINGS[22], null), list, appKey, owner, convType);
        } else {
            Logger.debugDetailed(STRINGS[8], STRINGS[37]);
            return list;
        }
    }

    /**
     * Builds raw SQL by concatenating fixed parts with the app key, the comparator, the limit and
     * the id, so the comparator has to be one of the fragments passed by loadMessageRange or
     * loadMessagePage.
     */
    private static <T extends Message> List<T> queryMessages(ArrayList<T> list, String comparator, int id, int limit, Object owner, ConversationType convType, String appKey) {
        if (!isTableReady(appKey).booleanValue()) {
            Logger.debugDetailed(STRINGS[8], STRINGS[47]);
            return list;
        }
        String sql = STRINGS[44] + appKey + STRINGS[46] + comparator + STRINGS[43] + limit + STRINGS[45] + id;
        Cursor cursor = DatabaseHelper.rawQuery(sql, null);
        return readMessages(cursor, list, appKey, owner, convType);
    }

    /**
     * Updates only the create time column of the row with this local id, through the synchronous
     * table-checked path.
     */
    public static boolean updateCreateTime(String appKey, int id, long createTime) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(STRINGS[2], Long.valueOf(createTime));
        return updateById(appKey, id, contentValues).booleanValue();
    }

    /**
     * The boxed Long is put as given into the server message id column of the row with this local
     * id.
     */
    public static boolean updateServerMessageId(String appKey, int id, Long serverMessageId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(STRINGS[7], serverMessageId);
        return updateById(appKey, id, contentValues).booleanValue();
    }

    /**
     * Writes only when mtime is strictly newer than the stored one. For a stored 100, an mtime of
     * 100 returns false and 101 writes both the count and the mtime.
     */
    public static boolean updateUnreceiptCount(String appKey, long serverId, int unreceiptCnt, long mtime) {
        if(mtime > getUnreceiptMtime(serverId, appKey)) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(STRINGS[9], Integer.valueOf(unreceiptCnt));
            contentValues.put(STRINGS[11], Long.valueOf(mtime));
            return updateByServerId(appKey, serverId, contentValues).booleanValue();
        } else {
            return false;
        }
    }

    /**
     * Shared by the synchronous per-field updaters. Returns whatever DatabaseHelper.update
     * reports, or false when the table check fails.
     */
    private static Boolean updateById(String appKey, int id, ContentValues values) {
        if(isTableReady(appKey).booleanValue()) {
            return DatabaseHelper.update(appKey, values, StringUtils.joinWithSpaces(STRINGS[20]), new String[]{String.valueOf(id)});
        } else {
            Logger.debugDetailed(STRINGS[8], STRINGS[34]);
            return Boolean.valueOf(false);
        }
    }

    // Unmasks the stored string constants by XOR with the repeating key.
    static String[] decodeStrings(int[] key, String... encoded) {
        // Each input string is decoded independently, and the key position restarts at 0 for every
        // string.
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            for (int k = 0; k < chars.length; k++) {
                // k % key.length repeats the key over longer strings; with a five-element key,
                // character 7 uses key[2].
                chars[k] = (char) (chars[k] ^ key[k % key.length]);
            }
            // Interned so that equal decoded texts share one String instance.
            decoded[n] = new String(chars).intern();
        }
        return decoded;
    }
}
