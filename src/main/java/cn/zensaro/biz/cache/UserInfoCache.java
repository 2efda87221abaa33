/*
 * Keeps an in-memory map of InternalUser objects keyed by user id in front of the user table,
 * behind a lazily created singleton. Reads look in the map first, fall back to UserTable and store
 * what they find. Each write method first updates the database through UserTable or
 * DatabaseHelper, then patches the matching cached object if one is present, so map and table hold
 * the same values. Writes never add users to the map; only getOrLoadUser, getOrLoadUserByAppKey
 * and getUsers do. The static methods at the end go straight to UserTable and never touch the map.
 */
package cn.zensaro.biz.cache;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.log.Logger;
import app.lru.ConversationMap;
import cn.zensaro.storage.db.BatchContext;
import cn.zensaro.biz.conversation.DatabaseHelper;
import cn.zensaro.biz.conversation.UserTable;
import cn.zensaro.biz.dispatch.UserCacheRefresher;
import cn.zensaro.biz.model.InternalUser;
import cn.zensaro.biz.httptask.task.JsonModels;
import cn.zensaro.media.util.JsonUtils;
import cn.jpush.im.android.api.exceptions.JMessageException;
import cn.jpush.im.android.api.model.UserInfo;
import lrumap.ConversationHashMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户信息缓存
 * 
 */
public final class UserInfoCache {
	/**
	 * In-memory users keyed by user id. Update methods change these objects in place, so callers
	 * holding a returned InternalUser see later updates too.
	 */
	private ConversationMap<Long, InternalUser> userCache;

	/**
	 * Created on the first getInstance call; the static initializer leaves it null.
	 */
	private static UserInfoCache instance;

	/**
	 * Eighteen column and selection names, indexed by position; each update method picks its
	 * column by a fixed index into this array.
	 */
	private static final String[] columnNames;

	// Decodes the table, column and selection strings used below.
	static {
		// One slot per name; the state machine below fills slots 0 to 17 in order.
		String[] decoded = new String[18];
		String encoded = "";
		// Starting at -1 sends the first finished string through the default branch, which fills
		// slot 0 and moves to state 0.
		int state = -1;
		int index = 0;
		decodeAll:
		while (true) {
			char[] chars = encoded.toCharArray();
			int length;
			int charCount = length = chars.length;
			int position = 0;
			int pending;
			if (charCount <= 1) {
				pending = 1;
			} else {
				pending = 0;
			}
			while (true) {
				if (pending != 0) {
					int counter = position;
					while (true) {
						char current = chars[position];
						int keyIndex = counter % 5;
						// Each character is XORed with one of five values, chosen by its position
						// modulo 5, so the key repeats every five characters.
						chars[position] = (char) (current ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 95 : 60 : 124 : 77 : 94));
						counter++;
						if (length != 0) {
							break;
						}
						position = length;
					}
					position = counter;
					pending = 0;
					continue;
				}
				if (length <= position) {
					String value = new String(chars).intern();
					// Each finished string goes to decoded[index]; then state and index both
					// advance by one and the outer loop restarts with the next input, so states 0
					// through 15 fill slots 1 through 16.
					switch (state) {
						case 0:
							decoded[index] = value;
							encoded = "";
							state = 1;
							index = 2;
							continue decodeAll;
						case 1:
							decoded[index] = value;
							encoded = "";
							state = 2;
							index = 3;
							continue decodeAll;
						case 2:
							decoded[index] = value;
							encoded = "";
							state = 3;
							index = 4;
							continue decodeAll;
						case 3:
							decoded[index] = value;
							encoded = "";
							state = 4;
							index = 5;
							continue decodeAll;
						case 4:
							decoded[index] = value;
							encoded = "";
							state = 5;
							index = 6;
							continue decodeAll;
						case 5:
							decoded[index] = value;
							encoded = "";
							state = 6;
							index = 7;
							continue decodeAll;
						case 6:
							decoded[index] = value;
							encoded = "";
							state = 7;
							index = 8;
							continue decodeAll;
						case 7:
							decoded[index] = value;
							encoded = "";
							state = 8;
							index = 9;
							continue decodeAll;
						case 8:
							decoded[index] = value;
							encoded = "";
							state = 9;
							index = 10;
							continue decodeAll;
						case 9:
							decoded[index] = value;
							encoded = "";
							state = 10;
							index = 11;
							continue decodeAll;
						case 10:
							decoded[index] = value;
							encoded = "";
							state = 11;
							index = 12;
							continue decodeAll;
						case 11:
							decoded[index] = value;
							encoded = "";
							state = 12;
							index = 13;
							continue decodeAll;
						case 12:
							decoded[index] = value;
							encoded = "";
							state = 13;
							index = 14;
							continue decodeAll;
						case 13:
							decoded[index] = value;
							encoded = "";
							state = 14;
							index = 15;
							continue decodeAll;
						case 14:
							decoded[index] = value;
							encoded = "";
							state = 15;
							index = 16;
							continue decodeAll;
						case 15:
							decoded[index] = value;
							index = 17;
							encoded = "";
							state = 16;
							continue decodeAll;
						case 16:
							decoded[index] = value;
							// The array is published only after the last slot, index 17, is
							// filled.
							columnNames = decoded;
							instance = null;
							break decodeAll;
						default:
							decoded[index] = value;
							encoded = "";
							state = 0;
							index = 1;
							continue decodeAll;
					}
				}
				pending = 1;
			}
		}
	}

	private UserInfoCache() {
		// Starts empty; entries arrive only through cacheUser and putAllToCache.
		userCache = new ConversationHashMap<>();
	}

	/**
	 * Synchronized so that two threads making the first call together still create just one
	 * instance.
	 */
	public synchronized static UserInfoCache getInstance() {
		if (instance == null) {
			instance = new UserInfoCache();
		}
		return instance;
	}

	/**
	 * Sets columnNames[4] to 0 on every row matching selection columnNames[5] (no arguments), then
	 * clears the star value on every cached user. Returns true whatever the update did.
	 */
	public final boolean clearAllStarFlags() {
		ContentValues contentValues = new ContentValues();
		contentValues.put(columnNames[4], Integer.valueOf(0));
		DatabaseHelper.update(columnNames[3], contentValues, columnNames[5], null);
		for (InternalUser userInfoDO : userCache.values()) {
			if (userInfoDO != null) {
				userInfoDO.setStar(0);
			}
		}
		return true;
	}

	/**
	 * Same pattern as clearAllStarFlags: columnNames[1] is set to 0 on rows matching
	 * columnNames[12], and each cached user's no-disturb value becomes 0.
	 */
	public final boolean resetAllFlags() {
		ContentValues contentValues = new ContentValues();
		contentValues.put(columnNames[1], Integer.valueOf(0));
		DatabaseHelper.update(columnNames[3], contentValues, columnNames[12], null);
		for (InternalUser userInfoDO : userCache.values()) {
			if (userInfoDO != null) {
				userInfoDO.setNoDisturb(0);
			}
		}
		return true;
	}

	/**
	 * Three columns go in one update, so the friend value, note name and note text are cleared
	 * together; the cached users are then reset to match.
	 */
	public final boolean clearAllNotes() {
		ContentValues contentValues = new ContentValues();
		contentValues.put(columnNames[11], Integer.valueOf(0));
		contentValues.put(columnNames[10], "");
		contentValues.put(columnNames[7], "");
		DatabaseHelper.update(columnNames[3], contentValues, columnNames[13], null);
		for (InternalUser userInfoDO : userCache.values()) {
			if (userInfoDO != null) {
				userInfoDO.setFriend(false);
				userInfoDO.setNotename("");
				userInfoDO.setNoteText("");
			}
		}
		return true;
	}

	/**
	 * One batched database update for all ids, then a per-id cache patch; ids with no cached entry
	 * are skipped, not loaded.
	 */
	public final boolean updateFlagsForUsers(Collection<Long> userIDs, boolean noDisturb) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(columnNames[1], Integer.valueOf(noDisturb ? 1 : 0));
		UserTable.updateUsers(userIDs, contentValues);
		for (long userID : userIDs) {
			InternalUser userInfoDO = getCachedUser(userID);
			if (userInfoDO != null) {
				userInfoDO.setNoDisturb(noDisturb ? 1 : 0);
			}
		}
		return true;
	}

	/**
	 * Single-user setter pattern used by the methods below: write one column for this id, then
	 * copy the same value onto the cached user if present. Always returns true.
	 */
	public final boolean updateExtraField(long userID, String extra) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(columnNames[16], extra);
		UserTable.updateUser(contentValues, userID);
		InternalUser userInfoDO = getCachedUser(userID);
		if (userInfoDO != null) {
			userInfoDO.setExtra(extra);
		}
		return true;
	}

	public final boolean updateAddress(long userID, String address) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(columnNames[9], address);
		UserTable.updateUser(contentValues, userID);
		InternalUser userInfoDO = getCachedUser(userID);
		if (userInfoDO != null) {
			userInfoDO.setAddress(address);
		}
		return true;
	}

	public final boolean updateRegion(long userID, String region) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(columnNames[0], region);
		UserTable.updateUser(contentValues, userID);
		InternalUser userInfoDO = getCachedUser(userID);
		if (userInfoDO != null) {
			userInfoDO.setRegion(region);
		}
		return true;
	}

	public final boolean updateSignature(long userId, String signature) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(columnNames[14], signature);
		UserTable.updateUser(contentValues, userId);
		InternalUser userInfoDO = getCachedUser(userId);
		if (userInfoDO != null) {
			userInfoDO.setSignature(signature);
		}
		return true;
	}

	public final boolean updateBirthday(long userId, String birthday) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(columnNames[8], birthday);
		UserTable.updateUser(contentValues, userId);
		InternalUser userInfoDO = getCachedUser(userId);
		if (userInfoDO != null) {
			userInfoDO.setBirthday(birthday);
		}
		return true;
	}

	public final boolean updateGender(long userId, UserInfo.Gender gender) {
		// The gender is stored as its ordinal in text form, for example ordinal 2 becomes "2",
		// while the cached user gets the enum itself. The gender must be non-null or ordinal()
		// throws.
		String genderString = gender.ordinal() + "";
		ContentValues contentValues = new ContentValues();
		contentValues.put(columnNames[15], genderString);
		UserTable.updateUser(contentValues, userId);
		UserInfo userInfoDO = getCachedUser(userId);
		if (userInfoDO != null) {
			userInfoDO.setGender(gender);
		}
		return true;
	}

	public final boolean updateNickname(long userId, String nickname) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(columnNames[6], nickname);
		UserTable.updateUser(contentValues, userId);
		UserInfo userInfoDO = getCachedUser(userId);
		if (userInfoDO != null) {
			userInfoDO.setNickname(nickname);
		}
		return true;
	}

	public final boolean updateAge(long userId, int age) {
		ContentValues contentValues = new ContentValues();
		// Stored as an integer value rather than text.
		contentValues.put(columnNames[2], age);
		UserTable.updateUser(contentValues, userId);
		InternalUser userInfoDO = getCachedUser(userId);
		if (userInfoDO != null) {
			userInfoDO.setAge(age);
		}
		return true;
	}

	public final boolean updateNoteText(long userId, String noteText) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(columnNames[7], noteText);
		UserTable.updateUser(contentValues, userId);
		UserInfo userInfoDO = getCachedUser(userId);
		if (userInfoDO != null) {
			userInfoDO.setNoteText(noteText);
		}
		return true;
	}

	public final boolean updateBooleanFlag(long userId, boolean blacklist) {
		ContentValues contentValues = new ContentValues();
		// true writes 1 and false writes 0 to columnNames[11]; the cached user mirrors it through
		// setFriend.
		contentValues.put(columnNames[11], Integer.valueOf(blacklist ? 1 : 0));
		UserTable.updateUser(contentValues, userId);
		InternalUser userInfoDO = getCachedUser(userId);
		if (userInfoDO != null) {
			userInfoDO.setFriend(blacklist);
		}
		return true;
	}

	/**
	 * Batched form of updateStarFlag: one database update for all ids, then each cached user gets
	 * 1 or 0.
	 */
	public final boolean updateStarFlags(Collection<Long> userIDs, boolean isStar) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(columnNames[4], Integer.valueOf(isStar ? 1 : 0));
		UserTable.updateUsers(userIDs, contentValues);
		for (long userID : userIDs) {
			InternalUser userInfoDO = getCachedUser(userID);
			if (userInfoDO != null) {
				userInfoDO.setStar(isStar ? 1 : 0);
			}
		}
		return true;
	}

	public final boolean updateNoDisturbFlag(long userId, boolean noDisturb) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(columnNames[1], Integer.valueOf(noDisturb ? 1 : 0));
		UserTable.updateUser(contentValues, userId);
		InternalUser userInfoDO = getCachedUser(userId);
		if (userInfoDO != null) {
			userInfoDO.setNoDisturb(noDisturb ? 1 : 0);
		}
		return true;
	}

	public final boolean updateNotename(long userId, String notename) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(columnNames[10], notename);
		UserTable.updateUser(contentValues, userId);
		UserInfo userInfoDO = getCachedUser(userId);
		if (userInfoDO != null) {
			userInfoDO.setNotename(notename);
		}
		return true;
	}

	/**
	 * Per-id form of clearAllNotes, limited to the given ids instead of a selection.
	 */
	public final boolean clearNotesForUsers(Collection<Long> userIDs) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(columnNames[11], Integer.valueOf(0));
		contentValues.put(columnNames[10], "");
		contentValues.put(columnNames[7], "");
		UserTable.updateUsers(userIDs, contentValues);
		for (long userID : userIDs) {
			InternalUser userInfoDO = getCachedUser(userID);
			if (userInfoDO != null) {
				userInfoDO.setFriend(false);
				userInfoDO.setNotename("");
				userInfoDO.setNoteText("");
			}
		}
		return true;
	}

	public final boolean updateAvatarUrl(long userId, String avatorUrl) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(columnNames[17], avatorUrl);
		UserTable.updateUser(contentValues, userId);
		InternalUser userInfoDO = getCachedUser(userId);
		if (userInfoDO != null) {
			userInfoDO.setAvatarUrl(avatorUrl);
		}
		return true;
	}

	/**
	 * A null map returns false and changes nothing. Otherwise the work is handed to
	 * DatabaseHelper.execute and true is returned; every entry's row gets columnNames[11] = 1 and
	 * its cached user gets setFriend(true).
	 */
	public final boolean updateNoteNames(final Map<Long, JsonModels.UserNoteModel> map) {
		if (map == null) {
			return false;
		}
		// One ContentValues is shared by all entries. The columnNames[11] value is put once and
		// stays, while the two note keys are rebuilt for each entry.
		final ContentValues contentValues = new ContentValues();
		contentValues.put(columnNames[11], Integer.valueOf(1));
		DatabaseHelper.execute(new DatabaseHelper.DatabaseTask() {
			// Five log and column strings; labels[3] and labels[4] take the note name and note
			// text, labels[0] to labels[2] build the log line.
			private static final String[] labels;

			// Decodes the column names and log text used below.
			static {
				String[] decoded = new String[5];
				String encoded = "";
				int state = -1;
				int index = 0;
				decodeAll:
				while (true) {
					char[] chars = encoded.toCharArray();
					int length;
					int charCount = length = chars.length;
					int position = 0;
					int pending;
					if (charCount <= 1) {
						pending = 1;
					} else {
						pending = 0;
					}
					while (true) {
						if (pending != 0) {
							int counter = position;
							while (true) {
								char current = chars[position];
								int keyIndex = counter % 5;
								chars[position] = (char) (current ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 83 : 44 : 78 : 46 : 4));
								counter++;
								if (length != 0) {
									break;
								}
								position = length;
							}
							position = counter;
							pending = 0;
							continue;
						}
						if (length <= position) {
							String value = new String(chars).intern();
							if (state != 0) {
								if (state != 1) {
									if (state != 2) {
										if (state == 3) {
											decoded[index] = value;
											labels = decoded;
											break decodeAll;
										}
										decoded[index] = value;
										encoded = "";
										state = 0;
										index = 1;
									} else {
										decoded[index] = value;
										encoded = "";
										state = 3;
										index = 4;
									}
								} else {
									decoded[index] = value;
									encoded = "";
									state = 2;
									index = 3;
								}
							} else {
								decoded[index] = value;
								encoded = "";
								state = 1;
								index = 2;
							}
							break;
						}
						pending = 1;
					}
				}
			}

			@Override
			public final Object run(BatchContext batchContext) throws JMessageException {
				// Entries are written one at a time; a null UserNoteModel still marks the row and
				// cached user as friend.
				for (Map.Entry<Long, JsonModels.UserNoteModel> entry : map.entrySet()) {
					long userId = entry.getKey();
					JsonModels.UserNoteModel userNoteModel = entry.getValue();
					// Removing both keys first stops an earlier entry's values from leaking: if
					// user A sets notename "x" and user B's notename is null, B's row would
					// otherwise also get "x".
					contentValues.remove(labels[3]);
					contentValues.remove(labels[4]);
					if (userNoteModel != null) {
						String notename = userNoteModel.notename;
						// A null field leaves that column untouched instead of writing null, and
						// the cached user keeps its old value the same way.
						if (notename != null) {
							contentValues.put(labels[3], notename);
						}
					}
					if (userNoteModel != null) {
						String notetext = userNoteModel.noteText;
						if (notetext != null) {
							contentValues.put(labels[4], notetext);
						}
					}
					UserTable.updateUser(contentValues, userId);
					InternalUser userInfoDO = getCachedUser(userId);
					if (userInfoDO != null) {
						userInfoDO.setFriend(true);
						if (userNoteModel != null) {
							String notename = userNoteModel.notename;
							if (notename != null) {
								userInfoDO.setNotename(notename);
							}
						}
						if (userNoteModel != null) {
							String notetext = userNoteModel.noteText;
							if (notetext != null) {
								userInfoDO.setNoteText(notetext);
							}
						}
					}
					// Logs each user id together with the exact values written for it.
					Logger.log(labels[1], labels[2] + userId + labels[0] + contentValues);
				}
				return null;
			}
		});
		return true;
	}

	/**
	 * Writes each map entry as a column named by its key, then applies the recognized fields to
	 * the cached user.
	 */
	public final void updateUserInfo(long userId, Map<String, Object> map) {
		ContentValues contentValues = new ContentValues();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			// The extras value is stored as JSON text; every other value is stored through
			// String.valueOf, so a null value becomes the text "null".
			if (UserInfo.Field.extras.toString().equals(entry.getKey())) {
				contentValues.put(entry.getKey(), JsonUtils.toJson(entry.getValue()));
			} else {
				contentValues.put(entry.getKey(), String.valueOf(entry.getValue()));
			}
		}
		UserTable.updateUser(contentValues, userId);
		InternalUser userInfoDO = getCachedUser(userId);
		// The cache patch casts by field: address, birthday, region, nickname and signature must
		// be String, gender an Integer for Gender.get, and extras a Map<String, String>; another
		// type throws ClassCastException after the database write has already happened.
		if (userInfoDO != null) {
			if (map.containsKey(UserInfo.Field.address.toString())) {
				userInfoDO.setAddress((String) map.get(UserInfo.Field.address.toString()));
			}
			if (map.containsKey(UserInfo.Field.birthday.toString())) {
				userInfoDO.setBirthday((String) map.get(UserInfo.Field.birthday.toString()));
			}
			if (map.containsKey(UserInfo.Field.gender.toString())) {
				userInfoDO.setGender(UserInfo.Gender.get((Integer) map.get(UserInfo.Field.gender.toString())));
			}
			if (map.containsKey(UserInfo.Field.region.toString())) {
				userInfoDO.setRegion((String) map.get(UserInfo.Field.region.toString()));
			}
			if (map.containsKey(UserInfo.Field.nickname.toString())) {
				userInfoDO.setNickname((String) map.get(UserInfo.Field.nickname.toString()));
			}
			if (map.containsKey(UserInfo.Field.signature.toString())) {
				userInfoDO.setSignature((String) map.get(UserInfo.Field.signature.toString()));
			}
			if (map.containsKey(UserInfo.Field.extras.toString())) {
				userInfoDO.setUserExtras((Map<String, String>) map.get(UserInfo.Field.extras.toString()));
			}
		}
	}

	/**
	 * A null list returns false with no writes. The notename flag goes only to batchSaveUsers; the
	 * cache merge through updateFrom receives the other three flags.
	 */
	public final boolean updateUsers(List<InternalUser> list, boolean notename, boolean noDisturb, boolean blacklist, boolean avatorArray) {
		if (list != null) {
			UserTable.batchSaveUsers(list, notename, noDisturb, blacklist, avatorArray);
			for (InternalUser user : list) {
				InternalUser user1 = getCachedUser(user.getUserID());
				if (user1 != null) {
					user1.updateFrom(user, noDisturb, blacklist, avatorArray);
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Saves the whole user, then merges it into any cached copy with all three updateFrom flags
	 * false; a null user returns false.
	 */
	public final boolean saveUser(InternalUser user) {
		if (user != null) {
			UserTable.saveUser(user);
			InternalUser user1 = getCachedUser(user.getUserID());
			if (user1 != null) {
				user1.updateFrom(user, false, false, false);
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Single-user form of updateStarFlags.
	 */
	public final boolean updateStarFlag(long userId, boolean isStar) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(columnNames[4], Integer.valueOf(isStar ? 1 : 0));
		UserTable.updateUser(contentValues, userId);
		InternalUser userInfoDO = getCachedUser(userId);
		if (userInfoDO != null) {
			userInfoDO.setStar(isStar ? 1 : 0);
		}
		return true;
	}

	/**
	 * Upserts the user with the first flag true and the rest false. The cached copy is merged only
	 * when the upsert reports success, and that result is returned.
	 */
	public final boolean removeUser(InternalUser user) {
		if (user != null) {
			boolean success = UserTable.upsertUser(user, true, false, false, false);
			if (success) {
				InternalUser user2 = getCachedUser(user.getUserID());
				if (user2 != null) {
					user2.updateFrom(user, false, false, false);
				}
			}
			return success;
		} else {
			return false;
		}
	}

	/**
	 * On a cache miss the user is read from the table and cached. An id with no row returns null
	 * and caches nothing, so later lookups for that id query the table again.
	 */
	public final InternalUser getOrLoadUser(long userId) {
		InternalUser userInfoDO = getCachedUser(userId);
		if (userInfoDO == null) {
			userInfoDO = UserTable.getUserById(userId);
			if (userInfoDO != null) {
				cacheUser(userInfoDO);
			}
		}
		return userInfoDO;
	}

	public final InternalUser getOrLoadUserByAppKey(String canonicalAppKey, String shaAppKey) {
		// The app-key pair is first resolved to an id; from there the lookup is the same as
		// getOrLoadUser.
		long id = UserCacheRefresher.getUserId(canonicalAppKey, shaAppKey);
		InternalUser userInfoDO = getCachedUser(id);
		if (userInfoDO == null) {
			userInfoDO = UserTable.getUserById(id);
			if (userInfoDO != null) {
				cacheUser(userInfoDO);
			}
		}
		return userInfoDO;
	}

	/**
	 * Returns users in the order of their first appearance in ids, dropping any that cannot be
	 * found. Example: ids [5, 7, 5] with only 7 cached gives order 5, 7; if the table has 5 the
	 * result is [u5, u7], otherwise [u7]. A null collection returns null and an empty one returns
	 * an empty list.
	 */
	public final List<InternalUser> getUsers(Collection<Long> ids) {
		if (ids == null) {
			return null;
		} else {
			LinkedHashMap<Long, InternalUser> linkedHashMap = new LinkedHashMap<>();
			HashMap<Long, InternalUser> hashMap = new HashMap<>();
			List<InternalUser> list = new ArrayList<>();
			for (long id : ids) {
				InternalUser user = getCachedUser(id);
				// Misses are stored as null so they keep their place in the ordered map until
				// filled.
				linkedHashMap.put(id, user);
				if (user == null) {
					hashMap.put(id, null);
				}
			}
			if (hashMap.size() > 0) {
				// fillUsers fills in the misses from the table; entries it leaves null are skipped
				// by putAllToCache.
				UserTable.fillUsers(hashMap);
				putAllToCache(hashMap);
				// putAll on existing keys replaces values without moving them, so the original
				// order survives.
				linkedHashMap.putAll(hashMap);
			}
			list.addAll(linkedHashMap.values());
			// Removes every null, that is every id found neither in the cache nor in the table.
			list.removeAll(Collections.singleton(null));
			return list;
		}
	}

	/**
	 * Cache lookup only; never reads the database.
	 */
	private InternalUser getCachedUser(long userID) {
		return userCache.get(userID);
	}

	/**
	 * A null user is ignored and reported as false.
	 */
	private boolean cacheUser(InternalUser user) {
		if (user != null) {
			userCache.put(user.getUserID(), user);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Skips entries with a null key or value, so unresolved ids are not cached. Always returns
	 * true.
	 */
	private boolean putAllToCache(Map<Long, InternalUser> map) {
		for (Map.Entry<Long, InternalUser> entry : map.entrySet()) {
			if (entry.getKey() != null && entry.getValue() != null) {
				userCache.put(entry.getKey(), entry.getValue());
			}
		}
		return true;
	}

	/**
	 * Empties only the in-memory map; the table keeps its rows, and later reads reload from it.
	 */
	public final void clearCache() {
		userCache.evictAll();
	}

	/**
	 * This and the static methods below delegate directly to UserTable and neither read nor fill
	 * the cache.
	 */
	public static List<UserInfo> getAllUsers() {
		return UserTable.getAllUsers();
	}

	public static String[] getUserArrayField(long userID) {
		return UserTable.getUserNameAndAppKey(userID);
	}

	public static int getUserFlag(long userId) {
		return UserTable.countBlacklist(userId);
	}

	public static int getUserIntField(long userId) {
		return UserTable.countNoDisturb(userId);
	}

	public static int getUserStatus(long userId) {
		return UserTable.countFriends(userId);
	}

	public static String getUserStringField(long userId) {
		return UserTable.getNotename(userId);
	}

	/**
	 * Runs against the database handle the caller passes in.
	 */
	public static long queryUserId(SQLiteDatabase db, String str) {
		return UserTable.findUserId(db, str);
	}

	public static long findUserIdByName(String username, String appKey) {
		return UserTable.findUserIdByNameAndAppKey(username, appKey);
	}

	/**
	 * Returns whatever UserTable.getNoteText yields for this id.
	 */
	public static String getUserName(long userId) {
		return UserTable.getNoteText(userId);
	}
}
