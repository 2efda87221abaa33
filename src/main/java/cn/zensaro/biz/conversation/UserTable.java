/*
 * Stores and reads user rows in a local SQLite table through DatabaseHelper, and after each
 * successful write pushes the new values into the user cache and the matching single conversation.
 * Saves check for an existing row by user name and app key, then update it or insert a new one.
 * There is a blocking form (upsertUser, used one user at a time by batchSaveUsers) and a
 * Task-chained form (saveUser, updateUser, updateUsers); both end in syncUserCache on success.
 * Reads go through small cursor helpers that close the cursor they read and fall back to null, 0,
 * an empty string or an empty result when nothing matches. Every table name, column key and log
 * text is taken by index from sqlNames, and many public methods return early when
 * CallbackHelper.checkInitialized fails.
 */
package cn.zensaro.biz.conversation;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import accounts.AppConfig;
import cn.jiguang.api.JCoreInterface;
import cn.zensaro.biz.cache.ConversationManager;
import cn.zensaro.biz.cache.UserInfoCache;
import cn.zensaro.biz.dispatch.CallbackHelper;
import cn.zensaro.biz.dispatch.StringUtils;
import cn.zensaro.biz.dispatch.UserCacheRefresher;
import cn.zensaro.biz.model.InternalUser;
import cn.zensaro.db.batch.BatchContext;
import cn.zensaro.lib.bolts.Continuation;
import cn.zensaro.lib.bolts.Task;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.exceptions.JMessageException;
import cn.jpush.im.android.api.model.UserInfo;
import app.log.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class UserTable {

    /**
     * Decoded once when the class loads; every query, column key and log call indexes into this
     * array, so the position of each entry must stay fixed or every lookup that uses it reads the
     * wrong name.
     */
    static final String[] sqlNames = decodeAll(new String[]{
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", ""
    }, new int[]{67, 1, 64, 21, 55});

    // Each char is XOR-ed with the key entry at its position modulo the key length.
    private static String[] decodeAll(String[] encoded, int[] key) {
        // The output array has the same length as the input, so an index into sqlNames picks the
        // decoded form of the encoded entry at that same index.
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            char[] chars = encoded[i].toCharArray();
            for (int j = 0; j < chars.length; j++) {
                // The key repeats along the string: with this five-entry key, character 7 uses
                // key[2] and character 10 uses key[0].
                chars[j] = (char) (chars[j] ^ key[j % key.length]);
            }
            // Interning makes equal decoded names share one pooled String instance.
            decoded[i] = new String(chars).intern();
        }
        return decoded;
    }

    /**
     * Returns {user name, app key} for the row with this id; returns null when not initialized,
     * and an array holding two nulls when no row matches.
     */
    public static String[] getUserNameAndAppKey(final long userId) {
        if (!CallbackHelper.checkInitialized(sqlNames[32])) {
            return null;
        } else {
            // The selection comes from StringUtils.joinWithSpaces over one column name, and its
            // single argument is the id as text.
            Cursor c = DatabaseHelper.query(sqlNames[1],
                    new String[]{sqlNames[10], sqlNames[12]}, StringUtils.joinWithSpaces(sqlNames[0]), new String[]{String.valueOf(userId)}, null, null);
            return readUserNameAndAppKey(c);
        }
    }

    /**
     * Fills userMap in place: each row found for the map's keys is read into a fresh InternalUser
     * and replaces the value under its id, while ids with no row keep whatever value they had.
     */
    public static void fillUsers(Map<Long, InternalUser> userMap) {
        if (!CallbackHelper.checkInitialized(sqlNames[5])){
            return;
        }
        String userKeys = StringUtils.joinLongs(sqlNames[0], userMap.keySet());
        String sql = null;
        // When joinLongs yields empty text, sql stays null and the method logs and returns below
        // without running a query.
        if (TextUtils.isEmpty(userKeys)){
            Logger.debug(sqlNames[3], sqlNames[6]);
        }else {
            sql = sqlNames[7] + userKeys;
        }
        if (sql == null){
            Logger.warn(sqlNames[3], sqlNames[4]);
            return;
        }
        Cursor c = DatabaseHelper.rawQuery(sql, null);
        readUsersInto(c, userMap);
    }

    /**
     * Updates the row with this id in the background; only when the update reports success is the
     * user fetched through UserInfoCache and the same values pushed to the caches.
     */
    public static Task<Boolean> updateUser(final ContentValues contentValues, final long userId) {
        if (!(CallbackHelper.checkInitialized(sqlNames[2]))) {
            return Task.forResult(false);
        } else {
            return DatabaseHelper
                    .updateAsync(sqlNames[1], contentValues, StringUtils.joinWithSpaces(sqlNames[0]),
                            new String[]{String.valueOf(userId)})
                    .onSuccess(new Continuation<Boolean, Boolean>() {
                        @Override
                        public Boolean then(Task<Boolean> task) throws Exception {
                            Boolean updated = task.getResult();
                            if (updated) {
                                // getOrLoadUser may yield null; syncUserCache returns at once for
                                // a null user, so the update result is still returned.
                                InternalUser user = UserInfoCache.getInstance().getOrLoadUser(userId);
                                syncUserCache(user, contentValues);
                            }
                            return updated;
                        }
                    });
        }

    }

    /**
     * Blocking insert-or-update keyed by (user name, app key); returns true when the update
     * succeeds or the insert returns a positive row id. The three refresh flags only decide which
     * optional column groups an update writes; an insert always writes all of them, and
     * refreshCache only gates the cache sync after an update.
     */
    public static boolean upsertUser(final InternalUser user, boolean refreshCache, boolean refreshblacklist, boolean refreshNodisturb, boolean refreshFriend) {
        boolean result = false;
        if (user == null) {
            Logger.errorDetailed(sqlNames[3], sqlNames[9]);
            return false;
        } else {
            // Gender is normalised before any database work, so the enum on the user matches its
            // gender string when the values are built and cached.
            applyGender(user);
        }
        String userName = user.getUserName();
        String appKey = user.getAppKey();
        Cursor c = null;
        // When not initialized, c stays null, hasRows(null) is false, and control takes the insert
        // branch.
        if (CallbackHelper.checkInitialized(sqlNames[8])) {
            // The existence query is bound to the user name and app key; hasRows then reads the
            // integer in column sqlNames[14] to decide update versus insert.
            c = DatabaseHelper.rawQuery(sqlNames[11] + StringUtils.joinWithSpaces(sqlNames[10], sqlNames[12]), new String[]{userName, appKey});
        }
        boolean upsert = hasRows(c);
        if (upsert) {
            if (CallbackHelper.checkInitialized(sqlNames[2])) {
                ContentValues contentValues = buildContentValues(user, refreshblacklist, refreshNodisturb, refreshFriend);
                result = DatabaseHelper.update(sqlNames[1], contentValues, StringUtils.joinWithSpaces(sqlNames[10], sqlNames[12]), new String[]{user.getUserName(), user.getAppKey()});
                if (result && refreshCache) {
                    syncUserCache(user, contentValues);
                }
            }
        } else {
            ContentValues contentValues = buildContentValues(user, true, true, true);
            long id = DatabaseHelper.insert(sqlNames[1], contentValues, 4);
            // The cache is synced after an insert whatever refreshCache says; only a positive id
            // counts as success.
            if (id > 0) {
                syncUserCache(user, contentValues);
            }
            result = id > 0;
        }

        return result;
    }



    /**
     * Task-based counterpart of upsertUser: an existence check is chained with onSuccessTask into
     * either an update or an insert, so the write starts only after the check finishes, and a
     * faulted or cancelled step skips the later continuations and passes its error through.
     */
    public static Task<Boolean> saveUser(final InternalUser user) {
        if (user == null) {
            Logger.errorDetailed(sqlNames[3], sqlNames[16]);
            return Task.forResult(false);
        } else {
            applyGender(user);
        }

        final String userName = user.getUserName();
        final String appKey = user.getAppKey();
        Task<Boolean> existsTask;
        if (!CallbackHelper.checkInitialized(sqlNames[8])) {
            // With the check skipped, the result false sends the chain into the insert branch.
            existsTask = Task.forResult(false);
        } else {
            existsTask = DatabaseHelper
                    .rawQueryAsync(new StringBuilder(sqlNames[11]).append(StringUtils.joinWithSpaces(sqlNames[10], sqlNames[12])).toString(), new String[]{userName, appKey})
                    .onSuccess(new Continuation<Cursor, Boolean>() {
                        @Override
                        public Boolean then(Task<Cursor> task) throws Exception {
                            return hasRows(task.getResult());
                        }
                    });
        }
        return existsTask.onSuccessTask(new Continuation<Boolean, Task<Boolean>>() {
                        @Override
                        public Task<Boolean> then(Task<Boolean> task) throws Exception {
                            if (task.getResult()) {
                                if (!CallbackHelper.checkInitialized(sqlNames[2]) || user == null) {
                                    return Task.forResult(false);
                                } else {
                                    // The update leaves out the blacklist, no-disturb and friend
                                    // groups, so those stored values survive a profile save; an
                                    // insert below writes all groups.
                                    final ContentValues contentValues = buildContentValues(user, false, false, false);
                                    return DatabaseHelper
                                            .updateAsync(sqlNames[1], contentValues, StringUtils.joinWithSpaces(sqlNames[10], sqlNames[12]), new String[]{user.getUserName(), user.getAppKey()})
                                            .onSuccess(new Continuation<Boolean, Boolean>() {
                                                @Override
                                                public Boolean then(Task<Boolean> task) throws Exception {
                                                    Boolean result = task.getResult();
                                                    if (result) {
                                                        syncUserCache(user, contentValues);
                                                    }

                                                    return result;
                                                }
                                            });
                                }
                            } else {
                                final ContentValues contentValues = buildContentValues(user, true, true, true);
                                return DatabaseHelper.insertAsync(sqlNames[1], contentValues)
                                        .onSuccessTask(new Continuation<Long, Task<Long>>() {
                                            @Override
                                            public Task<Long> then(Task<Long> task2) throws Exception {
                                                // The id task is passed on unchanged so the next
                                                // continuation can turn it into a Boolean; the cache
                                                // is synced only for a positive id.
                                                final long newId = task2.getResult();
                                                if (newId > 0) {
                                                    syncUserCache(user, contentValues);
                                                }
                                                return task2;
                                            }
                                        })
                                        .onSuccess(new Continuation<Long, Boolean>() {
                                            @Override
                                            public Boolean then(Task<Long> task2) throws Exception {
                                                // For example, an insert that returns -1 resolves
                                                // the chain to false.
                                                return task2.getResult() > 0;
                                            }
                                        });
                            }
                        }
                    });

    }

    /**
     * Always puts the same thirteen profile columns; blacklist adds one column, disturb adds one,
     * and friend adds three (friend flag, note name, note text). A column left out is not touched
     * by an update that uses these values.
     */
    static ContentValues buildContentValues(InternalUser user, boolean blacklist, boolean disturb, boolean friend) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(sqlNames[0], user.getUserID());
        contentValues.put(sqlNames[10], user.getUserName());
        contentValues.put(sqlNames[29], user.getNickname());
        contentValues.put(sqlNames[24], user.getSignature());
        contentValues.put(sqlNames[26], user.getGenderString());
        contentValues.put(sqlNames[22], user.getBirthdayString());
        contentValues.put(sqlNames[23], user.getRegion());
        contentValues.put(sqlNames[17], user.getAvatar());
        contentValues.put(sqlNames[12], user.getAppKey());
        contentValues.put(sqlNames[27], user.getStar());
        contentValues.put(sqlNames[20], user.getAddress());
        contentValues.put(sqlNames[28], user.getmTime());
        contentValues.put(sqlNames[19], user.getExtrasJson());
        if (blacklist) {
            contentValues.put(sqlNames[21], user.getBlacklist());
        }
        if (disturb) {
            contentValues.put(sqlNames[18], user.getNoDisturb());
        }
        if (friend) {
            // The friend flag is stored as 1 or 0, which readUserFromCursor turns back into a
            // boolean by comparing with 1.
            contentValues.put(sqlNames[15], user.isFriend() ? 1 : 0);
            contentValues.put(sqlNames[25], user.getNotename());
            contentValues.put(sqlNames[30], user.getNoteText());
        }

        return contentValues;
    }

    /**
     * Applies one set of values to every row whose id is in userIds, using a where clause built by
     * joinLongs and no bound arguments; a null or empty collection returns false without a query.
     */
    public static Task<Boolean> updateUsers(final Collection<Long> userIds, final ContentValues contentValues) {
        if (!CallbackHelper.checkInitialized(sqlNames[2])) {
            return Task.forResult(false);
        } else {
            if (userIds == null || userIds.isEmpty()) {
                return Task.forResult(false);
            }
            String sql = StringUtils.joinLongs(sqlNames[0], userIds);
            return DatabaseHelper.updateAsync(sqlNames[1], contentValues, sql, null).onSuccess(new Continuation<Boolean, Boolean>() {
                @Override
                public Boolean then(Task<Boolean> task) throws Exception {
                    if (task.getResult()) {
                        // After a successful bulk update each id is loaded through the cache and
                        // synced with the same values, one user at a time.
                        for (Long userId : userIds) {
                            InternalUser user = UserInfoCache.getInstance().getOrLoadUser(userId);
                            syncUserCache(user, contentValues);
                        }
                    }
                    return task.getResult();
                }
            });
        }
    }

    /**
     * Runs the upserts one after another inside a single DatabaseHelper.executeAsync task; each
     * goes through upsertUser, so a null entry is logged and skipped, per-user results are
     * dropped, and the task result is always null.
     */
    public static Task<Void> batchSaveUsers(final List<InternalUser> users, final boolean syncCache, final boolean refreshBlacklist, final boolean refreshDisturb, final boolean refreshFriend) {
        return DatabaseHelper.executeAsync(new DatabaseHelper.DatabaseTask<Void>() {
            @Override
            public Void execute(BatchContext context) throws JMessageException {
                Logger.debug(messages[0], messages[1]);
                for (InternalUser user : users) {
                    UserTable.upsertUser(user, syncCache, refreshBlacklist, refreshDisturb, refreshFriend);
                }
                Logger.debug(messages[0], messages[2]);
                return null;
            }

            // Instance field of the anonymous task, initialized when the task object is built and
            // so ready before execute runs; it only supplies the two log lines.
            private final String[] messages = decodeAll(new String[]{"", "", ""}, new int[]{119, 68, 58, 117, 10});
        });
    }

    /**
     * Reads every column of the row with this id; returns null when not initialized or when no row
     * matches.
     */
    public static InternalUser getUserById(long userId) {
        String selection = StringUtils.joinWithSpaces(sqlNames[0]);
        String[] selectionArgs = new String[]{String.valueOf(userId)};
        InternalUser user = null;
        if (!CallbackHelper.checkInitialized(sqlNames[8])) {
            return user;
        } else {
            Cursor c = DatabaseHelper.query(sqlNames[1], null, selection, selectionArgs, null, null);
            user = readSingleUser(c);
            return user;
        }
    }


    /**
     * Compares the gender string with three values in order and sets the matching enum for the
     * first hit; if none matches, the user's gender is left as it was.
     */
    private static void applyGender(InternalUser user) {
        UserInfo.Gender gender;
        String g = user.getGenderString();
        if (g.equals("")) {
            gender = UserInfo.Gender.unknown;
        } else if (g.equals("")) {
            gender = UserInfo.Gender.male;
        } else if (g.equals("")) {
            gender = UserInfo.Gender.female;
        } else {
            return;
        }
        user.setGender(gender);
    }

    /**
     * Reads every row but keeps only the last one; the cursor is closed in finally even if a read
     * throws.
     */
    private static InternalUser readSingleUser(Cursor cursor) {
        InternalUser user = null;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    user = readUserFromCursor(cursor);
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return user;
    }

    /**
     * Returns null when not initialized, otherwise a list of every row matched by selection
     * sqlNames[41], which is empty when nothing matches.
     */
    public static List<UserInfo> getAllUsers() {
        if (!CallbackHelper.checkInitialized(sqlNames[42])) {
            return null;
        } else {
            Cursor c = DatabaseHelper.query(sqlNames[1], null, sqlNames[41], null, null, null);
            return readUserList(c);
        }
    }

    /**
     * Yields an empty list, never null, for a null or empty cursor.
     */
    private static List<UserInfo> readUserList(Cursor cursor) {
        List<UserInfo> users = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    users.add(readUserFromCursor(cursor));
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return users;
    }

    /**
     * Builds one user from the cursor's current row, reading each column by name; the caller owns
     * the cursor and must close it.
     */
    private static InternalUser readUserFromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        } else {
            InternalUser user = new InternalUser();
            user.setUserID(cursor.getLong(cursor.getColumnIndex(sqlNames[0])));
            user.setUserName(cursor.getString(cursor.getColumnIndex(sqlNames[10])));
            user.setNickname(cursor.getString(cursor.getColumnIndex(sqlNames[29])));
            user.setNotename(cursor.getString(cursor.getColumnIndex(sqlNames[25])));
            user.setNoteText(cursor.getString(cursor.getColumnIndex(sqlNames[30])));
            user.setSignature(cursor.getString(cursor.getColumnIndex(sqlNames[24])));
            user.setBirthdayString(cursor.getString(cursor.getColumnIndex(sqlNames[22])));
            user.setRegion(cursor.getString(cursor.getColumnIndex(sqlNames[23])));
            user.setAddress(cursor.getString(cursor.getColumnIndex(sqlNames[20])));
            user.setStar(cursor.getInt(cursor.getColumnIndex(sqlNames[27])));
            user.setBlacklist(cursor.getInt(cursor.getColumnIndex(sqlNames[21])));
            user.setNoDisturb(cursor.getInt(cursor.getColumnIndex(sqlNames[18])));
            String gender = cursor.getString(cursor.getColumnIndex(sqlNames[26]));
            user.setFriend(cursor.getInt(cursor.getColumnIndex(sqlNames[15])) == 1);
            user.setExtrasJson(cursor.getString(cursor.getColumnIndex(sqlNames[19])));
            // The raw gender string is set first so applyGender can derive the enum from the
            // stored text.
            user.setGenderString(gender);
            applyGender(user);
            user.setAvatar(cursor.getString(cursor.getColumnIndex(sqlNames[17])));
            user.setmTime(cursor.getInt(cursor.getColumnIndex(sqlNames[28])));
            String appKey = cursor.getString(cursor.getColumnIndex(sqlNames[12]));
            // A row with an empty app key gets the current key from JCoreInterface; when
            // initialized and the user name is known, a background update writes that key to every
            // row with this user name and the user returns without waiting for it.
            if (TextUtils.isEmpty(appKey)) {
                appKey = JCoreInterface.getAppKey();
                user.setAppKey(appKey);
                String username = user.getUserName();

                if (CallbackHelper.checkInitialized(sqlNames[39])) {
                    if (username != null) {
                        ContentValues values = new ContentValues();
                        values.put(sqlNames[12], JCoreInterface.getAppKey());
                        DatabaseHelper.updateAsync(sqlNames[1], values, StringUtils.joinWithSpaces(sqlNames[10]), new String[]{username});
                        return user;
                    }
                    // Reached only when the user name is null; the row is left as it is and the
                    // user still gets the current app key.
                    Logger.warnDetailed(sqlNames[3], sqlNames[40]);
                }
                Task.forResult(false);
            } else {
                user.setAppKey(appKey);
            }

            return user;
        }
    }

    /**
     * Reads the integer column sqlNames[14] on each row and keeps the last value; true only when
     * that value is above zero, so a null or empty cursor gives false.
     */
    static boolean hasRows(Cursor cursor) {
        int dataSize = 0;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    dataSize = cursor.getInt(cursor.getColumnIndex(sqlNames[14]));
                }
            } finally {
                cursor.close();
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dataSize > 0;
    }

    /**
     * Returns the integer stored in column sqlNames[21] of the row with this id, through
     * countWhere; 0 when no row matches.
     */
    public static int countBlacklist(final long userId) {
        return countWhere(sqlNames[0], new String[]{String.valueOf(userId)},
                sqlNames[21]);
    }

    /**
     * Same lookup as countBlacklist but reads column sqlNames[18].
     */
    public static int countNoDisturb(final long userId) {
        return countWhere(sqlNames[0], new String[]{String.valueOf(userId)},
                sqlNames[18]);
    }

    /**
     * Same lookup as countBlacklist but reads column sqlNames[15], where buildContentValues stores
     * the friend flag as 1 or 0.
     */
    public static int countFriends(final long userId) {
    return countWhere(sqlNames[0], new String[]{String.valueOf(userId)},
    sqlNames[15]);
    }

    /**
     * Runs against the database the caller passes in, not through DatabaseHelper; returns 0 when
     * not initialized or when no row has this user name.
     */
    public static long findUserIdByUserName(SQLiteDatabase database, final String username) {
        if (!CallbackHelper.checkInitialized(sqlNames[33])) {
            return 0L;
        }
        Cursor c = database.query(sqlNames[1], new String[]{sqlNames[0]},
                StringUtils.joinWithSpaces(sqlNames[10]), new String[]{username}, null, null, null);
        return readFirstLong(c);
    }

    /**
     * Looks up the id by user name and app key together; 0 means not initialized or no match.
     */
    public static long findUserIdByNameAndAppKey(final String username, final String appKey) {
        if (!CallbackHelper.checkInitialized(sqlNames[31])) {
            return 0L;
        } else {
            Cursor c = DatabaseHelper.query(sqlNames[1], new String[]{sqlNames[0]},
                    StringUtils.joinWithSpaces(sqlNames[10], sqlNames[12]), new String[]{username, appKey}, null, null);
            return readFirstLong(c);
        }
    }

    /**
     * Returns the note name column for this id, or an empty string when no row matches.
     */
    public static String getNotename(final long userId) {
        return queryString(sqlNames[0],
                new String[]{String.valueOf(userId)}, sqlNames[25]);
    }

    /**
     * Returns the note text column for this id, or an empty string when no row matches.
     */
    public static String getNoteText(final long userId) {
        return queryString(sqlNames[0], new String[]{String.valueOf(userId)}, sqlNames[30]);
    }


    /**
     * Reads one column from the first row only; gives an empty string for a null or empty cursor,
     * while a row whose column is NULL gives null.
     */
    private static String readStringColumn(Cursor c, String columnName) {
        if (c != null && c.getCount() > 0) {
            String s4;
            try {
                if (!c.moveToNext()) {
                    return "";
                }

                s4 = c.getString(c.getColumnIndex(columnName));
            } finally {
                c.close();
            }

            return s4;
        } else {
            if (c != null) {
                c.close();
            }
            return "";
        }
    }

    /**
     * Reads column sqlNames[0] from the first row only; 0 when there is no row.
     */
    private static long readFirstLong(Cursor c) {
        long l = 0L;
        if (c != null && c.getCount() > 0) {
            try {
                if (c.moveToNext()) {
                    l = c.getLong(c.getColumnIndex(sqlNames[0]));
                }
            } finally {
                c.close();
            }
        } else if (c != null) {
            c.close();
        }

        return l;
    }


    /**
     * Reads the named integer column from the first row only, with 0 as the default; the cursor is
     * always closed.
     */
    private static int readIntColumn(Cursor c, String columnName) {
        int dataSize = 0;
        if (c != null && c.getCount() > 0) {
            try {
                if (c.moveToNext()) {
                    dataSize = c.getInt(c.getColumnIndex(columnName));
                }
            } finally {
                c.close();
            }
        } else if (c != null) {
            c.close();
        }
        return dataSize;
    }

    /**
     * The selection is the given column name followed by sqlNames[13], with selectionArgs bound
     * into it; only columnToRead is fetched.
     */
    private static String queryString(final String columnName, final String[] selectionArgs, final String columnToRead) {
        final Cursor cursor2 = DatabaseHelper.query(sqlNames[1],
                new String[]{columnToRead}, columnName + sqlNames[13], selectionArgs, null, null);
        return readStringColumn(cursor2, columnToRead);
    }

    /**
     * Same query shape as queryString, but the single column is read as an int.
     */
    private static int countWhere(final String columnName, final String[] selectionArgs, final String columnToRead) {
        final Cursor cursor2 = DatabaseHelper.query(sqlNames[1],
                new String[]{columnToRead}, columnName + sqlNames[13], selectionArgs, null, null);
        return readIntColumn(cursor2, columnToRead);
    }


    /**
     * Slot 0 holds the user name and slot 1 the app key; both stay null when there is no row.
     */
    private static String[] readUserNameAndAppKey(Cursor cursor) {
        String[] data = new String[2];

        if (cursor != null && cursor.getCount() > 0) {
            try {
                if (cursor.moveToNext()) {
                    data[0] = cursor.getString(cursor.getColumnIndex(sqlNames[10]));
                    data[1] = cursor.getString(cursor.getColumnIndex(sqlNames[12]));
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }

        return data;
    }

    /**
     * Each row is keyed by its own id, so a later row with the same id replaces an earlier one.
     */
    private static void readUsersInto(Cursor cursor, Map<Long, InternalUser> users) {
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    InternalUser user = readUserFromCursor(cursor);
                    users.put(user.getUserID(), user);
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }

        users.values();
    }

    /**
     * Pushes a successful write into the in-memory state: it picks a display name for the single
     * conversation, updates the avatar path, hands the values to ConversationManager, signals
     * AppConfig when the values include the no-disturb column, and finally refreshes the user
     * cache. A null user does nothing.
     */
    static void syncUserCache(InternalUser user, ContentValues contentValues) {
        if (user == null) {
            return;
        }
        String username = user.getUserName();
        String appKey = user.getAppKey();
        long userId = user.getUserID();

        boolean needRefreshConversation = true;
        String nickname = contentValues.getAsString(sqlNames[29]);
        String displayName = contentValues.getAsString(sqlNames[25]);
        // Order of choice: a non-empty note name in the values wins; otherwise a non-empty new
        // nickname is used only when no note name is stored. For example, a nickname in the values
        // with a stored note name leaves the conversation name untouched.
        if (!TextUtils.isEmpty(displayName)) {
            Logger.debug(sqlNames[3], sqlNames[36]);
        } else if (!TextUtils.isEmpty(nickname)) {
            // a stored note name takes precedence over the new nickname
            if (TextUtils.isEmpty(queryString(sqlNames[0], new String[]{String.valueOf(userId)}, sqlNames[25]))) {
                Logger.debug(sqlNames[3], sqlNames[35]);
            } else {
                nickname = null;
                needRefreshConversation = false;
            }
            displayName = nickname;
        } else if (displayName != null
                && !TextUtils.isEmpty(displayName = queryString(sqlNames[0], new String[]{String.valueOf(userId)}, sqlNames[29]))) {
            // Reached when the values carry an empty note name and no nickname: the stored
            // nickname is read, and if it is non-empty it becomes the display name.
            Logger.debug(sqlNames[3], sqlNames[34]);
        } else {
            // With no usable name from the values or the table, the conversation's display name is
            // not touched.
            displayName = null;
            needRefreshConversation = false;
        }
        if (needRefreshConversation) {
            Logger.debug(sqlNames[3], sqlNames[37] + displayName);
            ConversationManager.getInstance().updateExtras(ConversationType.single, username, appKey, displayName);
        }

        // The avatar comes from the user object, not from contentValues, so only a user whose
        // avatar file is set changes the conversation's avatar path.
        if (user.getAvatarFile() != null) {
            Logger.debug(sqlNames[3], sqlNames[38] + user.getAvatarFile());
            ConversationManager.getInstance().updateStatus(ConversationType.single, username, appKey, user.getAvatarFile().getAbsolutePath());
        }

        ConversationManager.getInstance().updateUserInfo(username, appKey, contentValues);
        // Checks only that the key is present, not that the value changed, so any write that
        // includes the no-disturb column triggers the callback.
        if (contentValues.containsKey(sqlNames[18])) {
            AppConfig.onNoDisturbChanged();
        }

        // Runs last, after the conversation and the user info in ConversationManager have already
        // been updated.
        UserCacheRefresher.refresh(username, appKey, userId);
    }

}
