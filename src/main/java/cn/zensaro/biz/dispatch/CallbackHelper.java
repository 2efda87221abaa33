/*
 * Holds static helpers for the messaging API layer. Precondition checks for initialization, login,
 * uid and non-null or non-empty parameters log any failure and report a numeric error code to a
 * BasicCallback. Results flow from notifyCallback to dispatchCallback to invokeCallback, which
 * runs the callback on the UI or background executor and swallows anything it throws. Per-message
 * progress and completion callbacks are looked up in MessageMediaCache, and completion callbacks
 * are cleared once reported. The class also provides sorting comparators, display-name lookup
 * through the group and user caches, a lazily built shared HTTP client and a server-clock
 * estimate, with log text taken from the STRINGS and PROGRESS_STRINGS arrays that unmask restores
 * at class load.
 */
package cn.zensaro.biz.dispatch;

import android.text.TextUtils;

import app.log.Logger;
import cn.zensaro.base.clock.Clock;
import cn.zensaro.biz.cache.GroupCache;
import cn.zensaro.biz.cache.UserInfoCache;
import cn.zensaro.biz.conversation.ConversationCache;
import cn.zensaro.biz.conversation.MemberDao;
import cn.zensaro.biz.httptask.task.JsonModels;
import cn.zensaro.biz.message.MessageStatusHelper;
import cn.zensaro.biz.model.Group;
import cn.zensaro.biz.model.InternalUser;
import cn.zensaro.biz.model.Member;
import cn.zensaro.common.task.Task;
import cn.zensaro.network.nativehttp.client.NativeHttpClient;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.GroupAnnouncement;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;
import state.AppConfig;
import state.CurrentUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * 用来检测API参数或登录状态等基本条件是否符合要求，并分发用户回调
 */
public final class CallbackHelper {

  /**
   * Orders rank entries by rank descending, then by user ID ascending; for example ranks 10 and 5
   * put the rank-10 entry first, and two rank-7 entries with IDs 3 and 9 put ID 3 first.
   */
  public final static class UserRankComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
      JsonModels.UserRankEntry first = (JsonModels.UserRankEntry)o1;
      JsonModels.UserRankEntry second = (JsonModels.UserRankEntry)o2;
      long firstRank = first.rank;
      long secondRank = second.rank;
      if(firstRank > secondRank) return -1;
      if(firstRank < secondRank) return 1;
      if(first.user.getUserID() > second.user.getUserID()) return 1;
      if(first.user.getUserID() < second.user.getUserID())return -1;
      return 0;
    }
  }

  /**
   * An announcement with a later top time sorts first; on equal top times, the one with the larger
   * creation time sorts first, so pinned and then newer items lead.
   */
  public final static class AnnouncementComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        GroupAnnouncement first = (GroupAnnouncement)o1;
        GroupAnnouncement second = (GroupAnnouncement)o2;
        if(first.getTopTime() > second.getTopTime()) return -1;
        if(first.getTopTime() < second.getTopTime()) return 1;
        if(first.getCtime() > second.getCtime()) return -1;
        return first.getCtime() >= second.getCtime()?0:1;
    }
}

  /**
   * An earlier join time sorts first; on a tie it falls back to the Member sort key ascending, so
   * both arguments must be Member instances or the cast throws ClassCastException.
   */
  public final static class GroupMemberComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
      GroupMemberInfo first = (GroupMemberInfo)o1;
      GroupMemberInfo second = (GroupMemberInfo)o2;
      if(first.getJoinGroupTime() > second.getJoinGroupTime()) return 1;
      if(first.getJoinGroupTime() < second.getJoinGroupTime())return -1;
      Member firstMember = (Member)first;
      long firstKey = firstMember.getSortKey();
      Member secondMember = (Member)second;
      if(firstKey > secondMember.getSortKey()) return 1;
      if(firstMember.getSortKey() < secondMember.getSortKey()) return -1;
      return 0;
    }
  }

  /**
   * Plain ascending order; unboxing through longValue means a null element throws
   * NullPointerException.
   */
  public final static class LongComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
      Long first = (Long)o1;

      Long second = (Long)o2;
      return first.longValue() > second.longValue()?1:(first.longValue() < second.longValue()?-1:0);
    }
  }

  /**
   * Sorts messages oldest first by creation time, with equal times treated as equal.
   */
  public final static class MessageTimeComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
      Message first = (Message)o1;

      Message second = (Message)o2;
      return first.getCreateTime() > second.getCreateTime()?1:(first.getCreateTime() < second.getCreateTime()?-1:0);
    }
}

  /**
   * Ascending by user ID, with equal IDs treated as equal.
   */
  public final static class UserIdComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
      UserInfo first = (UserInfo)o1;
      UserInfo second = (UserInfo)o2;
      if(first.getUserID() > second.getUserID()) return 1;
      return first.getUserID() < second.getUserID()?-1:0;
    }
}

    /**
     * Created on the first getClient call and shared afterwards; it is only read or written inside
     * the synchronized getClient.
     */
    private static NativeHttpClient client;

    /**
     * Restored once during class initialization with five mask values; index 3 is the log tag
     * passed to every Logger call here, and the other indexes are the message parts.
     */
    private static final String[] STRINGS = unmask(new String[] {
            "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", ""
    }, 72, 44, 101, 85, 104);

    /**
     * Holds the log tag, log message and result text for progress delivery, restored the same way
     * as STRINGS but with a different set of masks.
     */
    private static final String[] PROGRESS_STRINGS = unmask(new String[] {
            "", "", ""
    }, 15, 92, 11, 84, 89);

    /**
     * 还原经过XOR掩码处理的字符串，第i个字符使用第(i % 5)个掩码值
     */
    private static String[] unmask(String[] masked, int m0, int m1, int m2, int m3, int m4) {
        String[] plain = new String[masked.length];
        for (int i = 0; i < masked.length; i++) {
            char[] chars = masked[i].toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int mask;
                // The mask cycles by character position, so characters 0, 5 and 10 use m0 and
                // character 6 uses m1; XOR with the same mask is its own inverse.
                switch (j % 5) {
                    case 0:
                        mask = m0;
                        break;
                    case 1:
                        mask = m1;
                        break;
                    case 2:
                        mask = m2;
                        break;
                    case 3:
                        mask = m3;
                        break;
                    default:
                        mask = m4;
                        break;
                }
                chars[j] = (char) (chars[j] ^ mask);
            }
            // Interning makes equal restored strings share one instance.
            plain[i] = new String(chars).intern();
        }
        return plain;
    }

    /**
     * Synchronization ensures concurrent first calls build only one client, configured from the
     * current user's client config at that moment; later config changes do not reach the client
     * that already exists.
     */
    public synchronized static NativeHttpClient getClient() {
        if (client == null) {
            client = new NativeHttpClient(CurrentUser.getClientConfig());
        }
        return client;
    }

    /**
     * method: getDisplayNames 
     * method describe : 根据群id和群成员id获取群成员名称。如果缓存没有群成员信息，直接取用户的名称
     * @param groupId
     * @param memberUserIds
     * @return
     */
    public static List<String> getDisplayNames(long groupId, List<Long> memberUserIds) {
        Group tempGroup = GroupCache.getInstance().getGroup(groupId);
        // When the ID list is null or the group is not cached, it falls back to plain user names,
        // and a null list yields an empty result.
        if (null == memberUserIds || tempGroup == null) {
            return getUserNames(memberUserIds);
        }
        List<String> members = new ArrayList<String>();
        for (Long tempUserId : memberUserIds) {
            // 优先取群里面的name
            String memberName = null;
            // The group-specific member entry, when present, supplies the name in preference to
            // the user record.
            GroupMemberInfo memberInfo = tempGroup.getMemberInfo(tempUserId);
            if (null != memberInfo) {
                memberName = memberInfo.getDisplayName();
            } else {
                InternalUser user = UserInfoCache.getInstance().getOrLoadUser(tempUserId);
                // IDs found neither in the group nor through the user cache are skipped, so the
                // result can be shorter than the input and its positions need not match the input
                // positions.
                if (null == user) {
                    continue;
                }
                memberName = user.getDisplayName(true);
            }
            members.add(memberName);
        }
        return members;
    }

    /**
     * method: getUserNames
     * method describe : 根据用户列表获取用户昵称。
     * @param memberUserIds
     * @return
     */
    private static List<String> getUserNames(List<Long> memberUserIds) {
        List<String> usernames = new ArrayList<String>();
        if (null != memberUserIds) {
            List<UserInfo> members = UserInfoCache.getInstance().getUsers(memberUserIds);
            for (UserInfo tempInfo : members) {
                // The cast assumes the user cache returns InternalUser objects;
                // getDisplayName(true) is the same form used by the fallback in getDisplayNames.
                usernames.add(((InternalUser) tempInfo).getDisplayName(true));
            }
        }
        return usernames;
    }

    public static void notifyCallback(BasicCallback callback, int responseCode, String msg, Object... args) {
        dispatchCallback(false, callback, responseCode, msg, args);
    }

    public static void notifyProgress(String appKey, final String key, int msgId, final double progress) {
        // Progress listeners are keyed by app key, key and message ID; when none are registered,
        // nothing happens.
        Collection<ProgressUpdateCallback> callbacks = MessageMediaCache.getProgressCallbacks(appKey, key, msgId);
        if (null == callbacks) {
            return;
        }
        for (final ProgressUpdateCallback callback : callbacks) {
            // Each callback chooses its own thread through isRunInUIThread.
            Executor executor = (callback.isRunInUIThread()) ? Task.UI_THREAD_EXECUTOR : Task.BACKGROUND_EXECUTOR;
            Task.call(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    try {
                        // Progress arrives as the single extra argument with code 0;
                        // notifyCallback queues delivery again, so this try only catches
                        // scheduling failures, while exceptions thrown by the callback itself are
                        // caught in invokeCallback.
                        notifyCallback(callback, 0, PROGRESS_STRINGS[2], progress);
                    } catch (Throwable e) {
                        Logger.errorDetailedWithThrowable(PROGRESS_STRINGS[1], PROGRESS_STRINGS[0], e);
                    }
                    return null;
                }
            }, executor);
        }

    }

    public static void completeMessageCallbacks(String appKey, String key, ConversationType type, int msgId, int responseCode, String msg) {
        // Every registered completion callback receives the same code and message, each delivered
        // asynchronously.
        Collection<BasicCallback> callbacks = MessageMediaCache.getCallbacks(appKey, key, msgId);
        if (null != callbacks) {
            for (BasicCallback callback : callbacks) {
                notifyCallback(callback, responseCode, msg);
            }
        }
        // The callbacks are cleared even when none were registered, and this happens before the
        // status helper is told the message has finished.
        MessageMediaCache.clearCallbacks(appKey, key, msgId);
        MessageStatusHelper.onMessageFinished(appKey, key, type, msgId);
    }

    public static void trimLargeSet(Set<Long> collectLandMarkMsgId, String key) {
        // 超过500条时，丢弃前300条
        if (500 < collectLandMarkMsgId.size()) {
            Logger.debug(STRINGS[3], STRINGS[1] + collectLandMarkMsgId.size());
            // Copies the set into a list in the set's iteration order and keeps only the elements
            // from position 300 on; for example 520 IDs leave 220. Which IDs are dropped depends
            // on that iteration order.
            List<Long> removeingCollctingIds = new ArrayList<Long>(collectLandMarkMsgId);
            removeingCollctingIds = removeingCollctingIds.subList(300, removeingCollctingIds.size());
            collectLandMarkMsgId.retainAll(removeingCollctingIds);
            // The key prefix decides which component is told about the trim; a key matching
            // neither prefix notifies none.
            if (key.startsWith(STRINGS[4])) {
                ConversationCache.onKeyTrimmed(key);
            } else if (key.startsWith(STRINGS[2])) {
                MemberDao.onKeyTrimmed(key);
            }
            Logger.debug(STRINGS[3], STRINGS[0] + collectLandMarkMsgId.size());
        }
    }

    public static void dispatchCallback(boolean isForceSync, final BasicCallback callback, final int code, final String msg, final Object... t) {
        if (callback != null) {
            // With isForceSync the callback runs on the calling thread before this returns;
            // otherwise it is queued on the executor the callback asks for and the result arrives
            // later.
            if (isForceSync) {
                invokeCallback(callback, code, msg, t);
            } else {
                Executor executor = callback.isRunInUIThread() ? Task.UI_THREAD_EXECUTOR : Task.BACKGROUND_EXECUTOR;
                Task.call(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        invokeCallback(callback, code, msg, t);
                        return null;
                    }
                }, executor);
            }
        } else {
            // A null callback is only logged, so callers can pass null safely when they want no
            // result.
            Logger.debug(STRINGS[3], STRINGS[10]);
        }
    }

    public static boolean isUidValid(String key) {
        // A uid of 0 counts as having no valid user.
        if (0 == CurrentUser.getUid()) {
            Logger.errorDetailed(STRINGS[3], key + STRINGS[17]);
            return false;
        }
        return true;
    }

    /**
     * 检查是否满足API调用前置条件：
     * 1. 初始化完毕
     * 2. 用户已经登录
     * @param key param key
     * @param callback user callback
     * @return  true or false
     */
    public static boolean checkPreconditions(String key, BasicCallback callback) {
        // Checks run in a fixed order of initialization, login, then uid, and the first failure
        // reports its code (871308, 871310 or 871300) and stops, so an uninitialized state never
        // reports a login error.
        if (!checkInitialized(key)) {
            CallbackHelper.notifyCallback(callback, 871308, STRINGS[20]);
            return false;
        }

        if (!CurrentUser.isLoggedIn()) {
            CallbackHelper.notifyCallback(callback, 871310, STRINGS[19]);
            return false;
        }

        if (!isUidValid(key)) {
            CallbackHelper.notifyCallback(callback, 871300, STRINGS[18]);
            return false;
        }
        return true;
    }

    public static boolean checkParamsNotNull(String key, Object... params) {
        // 只检查第一个参数
        for (int i = 0; i <= 0; i++) {
            // A Collection in that position additionally passes through checkCollectionSize.
            if (params[i] == null) {
                Logger.errorDetailed(STRINGS[3], key + STRINGS[15]);
                return false;
            } else if (params[i] instanceof Collection) {
                if (!checkCollectionSize(key, (Collection) params[i])) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean checkStringsNotEmpty(String key, String... args) {
        // An empty argument list counts as a failure rather than a vacuous pass.
        if (args.length <= 0) {
            Logger.errorDetailed(STRINGS[3], key + STRINGS[11]);
            return false;
        }
        for (int i = 0; i <= args.length - 1; i++) {
            // Whitespace-only strings are rejected as well, and the failure log includes the index
            // of the offending argument.
            if (TextUtils.isEmpty(args[i]) || TextUtils.isEmpty(args[i].trim())) {
                Logger.errorDetailed(STRINGS[3], key + STRINGS[13] + i + STRINGS[12]);
                return false;
            }
        }
        return true;
    }

    private static boolean checkCollectionSize(String key, Collection... list) {
        for (int i = 0; i <= list.length - 1; i++) {
            if (list[i].isEmpty()) {
                Logger.errorDetailed(STRINGS[3], key + STRINGS[6]);
                return false;
            } else if (list[i].contains(null)) {
                return false;
            }else if (500 < list[i].size()) {
                Logger.errorDetailed(STRINGS[3], key + STRINGS[5]);
                return false;
            }
        }
        return true;
    }

    /**
     * Synchronized so that producing the timestamp and logging it happen as one step across
     * threads.
     */
    public synchronized static long getTimestamp() {
        long ts = Clock.nextTimestamp();
        Logger.debug(STRINGS[3], STRINGS[16] + ts);
        return ts;
    }

    public static boolean checkInitialized(String key) {
        if (AppConfig.context == null) {
            Logger.errorDetailed(STRINGS[3], key + STRINGS[7]);
            return false;
        }
        return true;
    }

    /**
     * 检查是否初始化完毕以及用户id是否有效，不检查登录状态。
     */
    public static boolean checkLoginState(String key, BasicCallback callback) {
        // Uses the same codes and messages as checkPreconditions, so callers see identical errors
        // for these two cases.
        if (!checkInitialized(key)) {
            CallbackHelper.notifyCallback(callback, 871308, STRINGS[20]);
            return false;
        }

        if (!isUidValid(key)) {
            CallbackHelper.notifyCallback(callback, 871300, STRINGS[18]);
            return false;
        }
        return true;
    }

    public static long getServerTimeMillis() {
        long serverTimeMillis = CurrentUser.getSyncServerTime();
        long localTimeMillis = CurrentUser.getSyncLocalTime();
        Logger.debug(STRINGS[3], STRINGS[9] + serverTimeMillis + STRINGS[8] + localTimeMillis);
        // Adds the local time elapsed since the last sync to the server time recorded then; for
        // example, server 1,000,000 and local 400,000 at sync, with local now 400,500, give
        // 1,000,500.
        long serverTime = serverTimeMillis + (System.currentTimeMillis() - localTimeMillis);
        return serverTime;
    }

    private static void invokeCallback(BasicCallback callback, int code, String msg, Object... t) {
        try {
            // Any Exception from the callback is logged and swallowed, so a failing user callback
            // never propagates into the executor or the caller.
            callback.gotResult(code, msg, t);
        } catch (Exception e) {
            Logger.warnDetailed(STRINGS[3], STRINGS[14] + e.getMessage());
            e.printStackTrace();
        }
    }
}
