/*
 * Turns account, contact, group, chat-room and message operations into task objects that are
 * queued for execution, and runs a periodic event report. Most entry points that take a callback
 * read the current user id and report code 871300 when it is zero. Otherwise they build an
 * ActionTask, attach the callback, store the task in pendingRequests under an id and pass it to
 * RequestQueue. A heartbeat Handler on the main looper times the report, while a Task pool job
 * performs it. Login waits for a stored result code, wipes the previous session and queues a
 * register task; logout queues its request, then resets caches, queues and credentials.
 */
package cn.zensaro.biz.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jiguang.api.MultiSpHelper;
import cn.zensaro.core.task.Task;
import cn.zensaro.data.batch.BatchContext;
import cn.zensaro.biz.cache.ConversationManager;
import cn.zensaro.biz.cache.GroupCache;
import cn.zensaro.biz.cache.MemberCache;
import cn.zensaro.biz.cache.UserInfoCache;
import cn.zensaro.biz.conversation2.ConversationSyncTask;
import cn.zensaro.biz.conversation2.FileTransferCache;
import cn.zensaro.biz.dispatch.CallbackHelper;
import cn.zensaro.biz.dispatch.StringUtils;
import cn.zensaro.biz.dispatch.UserCacheRefresher;
import cn.zensaro.biz.download.MediaDownloader;
import cn.zensaro.biz.media.MediaManager;
import cn.zensaro.biz.media.MediaUploader;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.Message2;
import cn.zensaro.biz.httptask.task.GroupTaskManager;
import cn.zensaro.biz.httptask.task.HttpTask;
import cn.zensaro.biz.httptask.task.RefreshGroupTask;
import cn.zensaro.biz.notify.MessageNotifier;
import cn.zensaro.biz.request.store.CacheStore;
import cn.zensaro.biz.request.store.PushCache;
import cn.zensaro.biz.request.store.SettingsHelper;
import cn.zensaro.biz.task.ActionTask;
import cn.zensaro.biz.task.AddBlacklistRequest;
import cn.zensaro.biz.task.AddFriendRequest;
import cn.zensaro.biz.task.AddGroupAdminsRequest;
import cn.zensaro.biz.request.task.AddGroupMemberRequest;
import cn.zensaro.biz.task.AddGroupMembersTask;
import cn.zensaro.biz.task.ChatRoomInfoRequest;
import cn.zensaro.biz.task.ClearUnreadRequest;
import cn.zensaro.biz.task.ContactUpdateTask;
import cn.zensaro.biz.task.ConversationRequest;
import cn.zensaro.biz.task.CreateConversationRequest;
import cn.zensaro.biz.task.DeleteFriendsRequest;
import cn.zensaro.biz.request.task.DeleteGroupRequest;
import cn.zensaro.biz.task.GetGroupInfoRequest;
import cn.zensaro.biz.task.GetUserInfoRequest;
import cn.zensaro.biz.task.GroupAnnounce;
import cn.zensaro.biz.task.GroupApprovalSync;
import cn.zensaro.biz.request.task.GroupAvatarRequest;
import cn.zensaro.biz.task.GroupCreateTask;
import cn.zensaro.biz.request.task.GroupInfoUpdateRequest;
import cn.zensaro.biz.request.task.GroupListRequest;
import cn.zensaro.biz.task.GroupMemberRole;
import cn.zensaro.biz.task.GroupMemberSet;
import cn.zensaro.biz.task.GroupMessageSendTask;
import cn.zensaro.biz.request.task.LoginStateReportRequest;
import cn.zensaro.biz.task.LogoutRequest;
import cn.zensaro.biz.task.MarkConversationReadRequest;
import cn.zensaro.biz.task.MessageContentTask;
import cn.zensaro.biz.task.MessageRetract;
import cn.zensaro.biz.task.MessageSendTask;
import cn.zensaro.biz.request.task.MessageTask;
import cn.zensaro.biz.task.ReadMessagesTask;
import cn.zensaro.biz.task.ReceiptUpdateTask;
import cn.zensaro.biz.task.RegisterRequest;
import cn.zensaro.biz.task.RemoveFriendRequest;
import cn.zensaro.biz.task.RemoveFriendsRequest;
import cn.zensaro.biz.task.RemoveGroupAdminsRequest;
import cn.zensaro.biz.task.RemoveGroupMembersRequest;
import cn.zensaro.biz.task.RemoveGroupMembersTask;
import cn.zensaro.biz.task.ReportMessageStatusRequest;
import cn.zensaro.biz.task.SdkVersionReport;
import cn.zensaro.biz.task.SendMessageTask;
import cn.zensaro.biz.task.SendReadReceiptRequest;
import cn.zensaro.biz.task.SetConversationTopRequest;
import cn.zensaro.biz.task.SetFriendRemarkRequest;
import cn.zensaro.biz.task.SetGroupMuteRequest;
import cn.zensaro.biz.task.SetGroupShieldRequest;
import cn.zensaro.biz.task.SetNoDisturbRequest;
import cn.zensaro.biz.request.task.TransferGroupOwnerRequest;
import cn.zensaro.biz.task.UnreadMessagesTask;
import cn.zensaro.biz.task.UpdateGroupInfoRequest;
import cn.zensaro.biz.request.task.UpdateGroupMemberRequest;
import cn.zensaro.biz.task.UpdateGroupNoticeRequest;
import cn.zensaro.biz.task.UpdateUserExtrasRequest;
import cn.zensaro.biz.task.UpdateUserInfoRequest;
import cn.zensaro.biz.task.VerifyUserRequest;
import cn.zensaro.support.google.protobuf.ByteString;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.content.CompoundContent;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.GroupApprovalEvent;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Every member is static. The shared state is pendingRequests, heartbeatHandler and the decoded
 * strings table, and the static block at the end of the class sets all three.
 */
public final class RequestManager
{
    /**
     * Code and message pair that the send methods return directly instead of reporting through a
     * callback. Each setter returns this so prepareSendMessage can chain them, and a new instance
     * holds code 0 and a null message.
     */
    public static final class ResultInfo
    {

        public final ResultInfo setCode(int code)
        {
            this.code = code;
            return this;
        }

        public final ResultInfo setMessage(String message)
        {
            this.message = message;
            return this;
        }

        public final String getMessage()
        {
            return message;
        }

        public final int getCode()
        {
            return code;
        }

        /**
         * prepareSendMessage stores 0 here when it has queued a task and one of its error codes
         * otherwise.
         */
        private int code;
        private String message;
    }

    /**
     * Handler that drives the periodic report. Each what == 1 message hands one reportEvent call
     * to the Task pool and, once that call returns, posts the next message 300000 ms (five
     * minutes) later. Because it is built on the main looper, handleMessage runs on the main
     * thread and only the report itself runs elsewhere.
     */
    private static final class HeartbeatHandler extends Handler
    {

        @Override
        public final void handleMessage(android.os.Message msg)
        {
            // Only what == 1 starts a report; every message, this one included, is still passed on
            // to the base Handler.
            if(msg.what == 1)
            {
                Log2.Logger.debug(strings[0], strings[1]);
                // The report runs on the pool so the main thread does not wait on it. The next
                // beat is posted from inside call(), after reportEvent returns, so if anything
                // before that line throws, no further beat is posted until startHeartbeat or
                // stopHeartbeat sends a new message.
                Task.submit(new Callable<Object>() {

                    @Override
                    public final Object call()
                        throws Exception
                    {
                        // The user id is read once, and the session, device and app ids are all
                        // looked up for that same id.
                        long uid = Accounts.CurrentUser.getUserId();
                        Context context = Accounts.AppConfig.context;
                        RequestManager.reportEvent(Accounts.CurrentUser.getSessionId(uid), Accounts.CurrentUser.getDeviceId(uid), Accounts.CurrentUser.getAppId(uid), Accounts.CurrentUser.getEventType(), CallbackHelper.getTimestamp());
                        // Posting back to this same Handler keeps the cycle going.
                        // removeMessages(1) cancels only a message that is still waiting, so a
                        // call() already running will post a new beat afterwards.
                        HeartbeatHandler.this.sendEmptyMessageDelayed(1, 300000L);
                        return null;
                    }

                }
);
            }
            super.handleMessage(msg);
        }

        HeartbeatHandler(Looper mainLooper)
        {
            super(mainLooper);
        }

        /**
         * Two-entry table, filled once by the static block below; handleMessage reads only
         * strings[0] and strings[1].
         */
        private static final String strings[];

        /**
         * Runs once at class initialisation. decoded is sized to match encoded, so both indexes
         * read in handleMessage are filled.
         */
        static 
        {
            String encoded[] = {
                "", ""
            };
            String decoded[] = new String[2];
            for(int index = 0; index < encoded.length; index++)
                decoded[index] = decode(encoded[index]);
            strings = decoded;
        }

        // Strings are stored XOR-obfuscated with a five-value key.
        private static String decode(String value)
        {
            // Each character is XORed with one of five keys, chosen by its position modulo 5. For
            // example, index 7 uses the key from case 2 and index 10 the key from case 0. Running
            // the routine twice on a string gives back the input.
            char chars[] = value.toCharArray();
            for(int index = 0; index < chars.length; index++)
            {
                int key;
                switch(index % 5)
                {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 84;
                    break;
                case 2:
                    key = 121;
                    break;
                case 3:
                    key = 3;
                    break;
                default:
                    key = 18;
                    break;
                }
                chars[index] = (char)(chars[index] ^ key);
            }
            // Interning makes equal decoded strings share one instance.
            return (new String(chars)).intern();
        }

    }

    /**
     * Queues a GroupApprovalSync task for the given approval events. With no current user (id 0),
     * the callback receives 871300 and nothing is stored or queued.
     */
    public static void handleGroupApproval(Collection<GroupApprovalEvent> events, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L)
        {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[48])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
        } else
        {
            // This constructor takes events, then the current user, then the request id. Other
            // task constructors in this class order the ids differently, so keep each call's
            // argument order as written.
            ActionTask actiontask = new GroupApprovalSync(events, currentUserId, requestId);
            // The callback is attached before the task is stored and enqueued, so the task already
            // carries it before any other thread can reach it.
            actiontask.setCallback(callback);
            // pendingRequests is keyed by requestId, and a second request with the same id
            // replaces the earlier entry.
            RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
            RequestQueue.enqueue(actiontask);
            return;
        }
    }

    /**
     * Queues a GroupInfoUpdateRequest that carries one key/value pair for the group, after the
     * zero-user check shared by the other callback methods.
     */
    public static void updateGroupInfo(String key, String value, long groupId, long requestId, BasicCallback callback) {
        long userId = Accounts.CurrentUser.getUserId();
        if(userId == 0L) {
            Log2.Logger.debug(strings[1], strings[70]);
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new GroupInfoUpdateRequest(groupId, key, value, requestId, userId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * No login check, no callback and no pendingRequests entry: the task is enqueued even when the
     * current user id is 0, and that 0 is passed to it.
     */
    public static void markMessageRead(long conversationId, long messageId) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        RequestQueue.enqueue(new MarkConversationReadRequest(conversationId, messageId, currentUserId));
    }

    /**
     * Builds a SetGroupMuteRequest from userId and targetId. Without a user it logs strings[34]
     * with the id and reports 871300.
     */
    public static void setUserAvatar(long userId, long targetId, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[34])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new SetGroupMuteRequest(userId, targetId, requestId, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Queues a GroupMemberRole task for a single or group conversation, with no callback. It
     * returns early, after a warning that logs the user id and flags, when there is no current
     * user or flags is 0, and it also returns after a debug log for chat rooms.
     */
    public static void sendConversationRead(Conversation conversation, int flags, long messageId) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L || flags == 0) {
            Log2.Logger.warnDetailed(strings[1], (new StringBuilder(strings[20])).append(currentUserId).append(strings[19]).append(flags).toString());
            return;
        }
        // The target info is cast according to the conversation type, UserInfo for single and
        // GroupInfo for group. The object must match its type, or the cast throws
        // ClassCastException.
        Object obj = conversation.getTargetInfo();
        long target = 0L;
        int flag = 0;
        // Worked case: a group conversation with group id 500 gives flag 4 and target 500, and a
        // single conversation with user 42 gives flag 3 and target 42. Any other type reaches
        // default and continues with target 0 and flag 0.
        switch(conversation.getType()) {
        case single:
            flag = 3;
            target = ((UserInfo) obj).getUserID();
            break;
        case group:
            flag = 4;
            target = ((GroupInfo) obj).getGroupID();
            break;
        case chatroom:
            Log2.Logger.debugDetailed(strings[1], strings[21]);
            return;
        default:
            break;
        }
        // The caller's flags value is passed through unchanged next to the flag derived from the
        // conversation type.
        GroupMemberRole senderconversationread = new GroupMemberRole(target, flag, flags, messageId, currentUserId);
        Context context = Accounts.AppConfig.context;
        RequestQueue.enqueue(senderconversationread);
        return;
    }

    /**
     * Shared body of the three public send methods. It clears local file paths on a clone of the
     * message, checks the clone's text for the substring strings[16], picks a send task by target
     * type, stores it under timestamp and enqueues it. The result comes back as a ResultInfo:
     * 871300 with no user, 871318 when the substring is missing, and 0 once the task is queued.
     */
    private static ResultInfo prepareSendMessage(long userId, MessageSendingOptions options, Message msg, long timestamp) {
        ResultInfo resultinfo = new ResultInfo();
        long currentUserId = Accounts.CurrentUser.getUserId();
        String s = null;
        int i = 0;
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[14])).append(currentUserId).toString());
            i = 871300;
            s = strings[0];
        } else {
            // The cast requires msg to be a Message2. The path clearing below acts on this clone,
            // while the task later receives the original msg, not the clone.
            Message2 message2 = (Message2)((Message2) msg).clone();
            MediaContent content = null;
            // Local file paths are not sent to the server.
            switch(message2.getContentType()) {
            // content is declared as MediaContent and assigned in each case. Only image content
            // clears both the thumbnail path and the full path.
            case image:
                content = (ImageContent) message2.getContent();
                ((ImageContent) content).setLocalThumbnailPath(null);
                ((ImageContent) content).setLocalPath(null);
                break;
            case voice:
                content = (VoiceContent) message2.getContent();
                ((VoiceContent) content).setLocalPath(null);
                break;
            case file:
                content = (FileContent) message2.getContent();
                ((FileContent) content).setLocalPath(null);
                break;
            default:
                break;
            }
            // Compound content is checked by instance after the switch, because it is not one of
            // the content types the switch handles.
            if(message2.getContent() instanceof CompoundContent) {
                ((CompoundContent) message2.getContent()).clearLocalInfosWhenSend();
            }
            Log2.Logger.info(strings[17], (new StringBuilder(strings[13])).append(message2.toString()).toString());
            // The text produced from the cleaned clone is the payload every task below receives,
            // and its length is logged before the substring check.
            String s1 = message2.getText();
            Log2.Logger.info(strings[17], (new StringBuilder(strings[18])).append(s1).toString());
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[11])).append(s1.length()).toString());
            // Without the substring, the message is rejected with 871318 and strings[12], and no
            // task is built or stored.
            if(!s1.contains(strings[16])) {
                i = 871318;
                s = strings[12];
            } else {
                // The task class follows the original message's target type: single, group or chat
                // room. The chat-room constructor takes timestamp after currentUserId, while the
                // other two take it before; keep those orders.
                ConversationType msgType = msg.getTargetType();
                MessageTask task = null;
                switch(msgType) {
                case single:
                    task = new SendMessageTask(userId, s1, timestamp, currentUserId, options, msg);
                    break;
                case group:
                    task = new GroupMessageSendTask(userId, s1, timestamp, currentUserId, options, msg);
                    break;
                case chatroom:
                    task = new MessageSendTask(userId, s1, currentUserId, timestamp, msg);
                    break;
                default:
                    break;
                }
                // The key is timestamp, not a request id, so two sends with the same timestamp
                // share one entry and the later one replaces the earlier.
                RequestManager.pendingRequests.put(Long.valueOf(timestamp), task);
                Context context = Accounts.AppConfig.context;
                RequestQueue.enqueue(task);
                // Code 0 only records that the task was handed to the queue. Nothing in this
                // method learns whether the send itself succeeds.
                i = 0;
                s = strings[15];
            }
        }
        // Both branches end here; the no-user branch set its code and message in its first block.
        return resultinfo.setCode(i).setMessage(s);
    }

    /**
     * Queues a RemoveFriendRequest for the group id and user list. This constructor takes
     * currentUserId before requestId.
     */
    public static void getUsersInfo(long groupId, List<Long> userIds, long requestId, BasicCallback callback)
    {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L)
        {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[64])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
        } else
        {
            ActionTask actiontask = new RemoveFriendRequest(groupId, userIds, currentUserId, requestId);
            actiontask.setCallback(callback);
            RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
            Context context = Accounts.AppConfig.context;
            RequestQueue.enqueue(actiontask);
            return;
        }
    }

    /**
     * Queues a GroupCreateTask, with a CreateGroupCallback attached just as BasicCallback is
     * elsewhere. The constructor receives visibility before groupType, the reverse of this
     * method's parameter order, so swapping them at this call would change which value the task
     * sees.
     */
    public static void createGroup(String name, String desc, Integer maxMemberCount, int groupType, int visibility, String category, long requestId, CreateGroupCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[67])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask task = new GroupCreateTask(name, desc, maxMemberCount, visibility, groupType, category, requestId, currentUserId);
        task.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), task);
        RequestQueue.enqueue(task);
        return;
    }

    /**
     * Queues a SetConversationTopRequest built from the group id and the string, stored under
     * requestId.
     */
    public static void updateUserNickname(long groupId, String nickname, long requestId, BasicCallback callback) {
        long userId = Accounts.CurrentUser.getUserId();
        if(userId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[50])).append(userId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new SetConversationTopRequest(groupId, nickname, requestId, userId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Queues a SetGroupShieldRequest with the user id and integer flag, after the usual zero-user
     * check.
     */
    public static void updateUserProps(long userId, int flag, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[72])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new SetGroupShieldRequest(userId, flag, requestId, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Queues a RemoveGroupMembersTask for a single id, stored under requestId.
     */
    public static void exitGroup(long userId, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[45])).append(userId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new RemoveGroupMembersTask(userId, requestId, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Queues a GetGroupInfoRequest for the group id. The zero-user log appends groupId.
     */
    public static void setGroupNickname(long groupId, long requestId, BasicCallback callback) {
        long userId = Accounts.CurrentUser.getUserId();
        if(userId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[56])).append(groupId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new GetGroupInfoRequest(groupId, requestId, userId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Starts the cycle only when no beat is pending and a user is logged in, so repeated calls do
     * not stack messages. The first report runs about 2000 ms later, and later reports every
     * 300000 ms.
     */
    public static void startHeartbeat() {
        if(!heartbeatHandler.hasMessages(1) && 0L != Accounts.CurrentUser.getUserId()) {
            Log2.Logger.infoDetailed(strings[1], strings[69]);
            heartbeatHandler.sendEmptyMessageDelayed(1, 2000L);
        }
    }

    /**
     * Resets session-scoped caches, the notifier, task managers and credentials. stopAllTasks only
     * acts while the user id is non-zero, so it must run before setUserId(0L) at the end; moved
     * below that line it would do nothing. Once the last line runs, every guarded entry point
     * reports 871300.
     */
    public static void clearAllSessionData() {
        Startup.Manager.reset();
        MessageNotifier.getInstance().reset();
        CacheStore.entries.clear();
        ConversationManager.getInstance().clearAll();
        UserInfoCache.getInstance().clearCache();
        UserCacheRefresher.refresh();
        GroupCache.getInstance().clearCache();
        stopAllTasks();
        GroupTaskManager.reset();
        MemberCache.getInstance().clear();
        PushCache.getInstance().clear();
        RefreshGroupTask.reset();
        // Session id, app key and password become empty strings. The user id becomes 0, the value
        // every login check in this class tests.
        Accounts.CurrentUser.setSessionId("");
        Accounts.CurrentUser.setAppKey("");
        Accounts.CurrentUser.setPassword("");
        Accounts.CurrentUser.setUserId(0L);
    }

    /**
     * Queues a DeleteGroupRequest for the id, stored under requestId.
     */
    public static void deleteGroup(long userId, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[46])).append(userId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new DeleteGroupRequest(userId, requestId, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Used by the heartbeat as well as by direct callers. It has no login check and no callback,
     * and it passes on the current user id read here even when that id is 0.
     */
    public static void reportEvent(long conversationId, long deviceId, long appId, int eventType, long timestamp) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        RequestQueue.enqueue(new ReportMessageStatusRequest(conversationId, deviceId, appId, eventType, timestamp, currentUserId));
    }

    /**
     * Queues a ConversationRequest for the id, stored under requestId.
     */
    public static void blockUser(long groupId, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[63])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new ConversationRequest(groupId, requestId, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Queues an UpdateUserExtrasRequest carrying message ids, type and content. The task is stored
     * under timestamp, so timestamp doubles as its lookup key.
     */
    public static void updateUserInfo(long userId, long conversationId, long messageId, long recipientId, int messageType, String content, long timestamp, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[5])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new UpdateUserExtrasRequest(userId, conversationId, messageId, recipientId, messageType, content, timestamp, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(timestamp), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Returns false, with no side effects, when no user is set. Otherwise it may set the logged-in
     * mark in settings, then stores and enqueues an SdkVersionReport with no callback and returns
     * true, which means only that the report was queued.
     */
    public static boolean login(Context context, String s, long requestId)
    {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L)
            return false;
        // The stored boolean defaults to false when absent. markLoggedIn runs only when the check
        // on strings[43] passes and the stored flag is still false, so an already-set flag is not
        // written again.
        boolean flag = MultiSpHelper.getBoolean(context.getApplicationContext(), strings[44], false);
        if(CallbackHelper.isUidValid(strings[43]) && !flag)
            SettingsHelper.markLoggedIn(context, true);
        SdkVersionReport sdkversionreport = new SdkVersionReport(s, requestId, currentUserId);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), sdkversionreport);
        RequestQueue.enqueue(sdkversionreport);
        return true;
    }

    /**
     * Queues a GroupAnnounce with the id, the string and the boolean, stored under requestId.
     */
    public static void setGroupFlag(long groupId, String name, boolean flag, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[66])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new GroupAnnounce(groupId, name, flag, requestId, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Passes the long and the three strings unchanged to UpdateUserInfoRequest, in the same order.
     */
    public static void updateUserPassword(long oldPassword, String newPassword, String confirmPassword, String extra, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[49])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new UpdateUserInfoRequest(oldPassword, newPassword, confirmPassword, extra, requestId, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * LogoutRequest is built first, while the user id is still set, so it carries that id. The
     * calls after it cancel media work, drop waiting pool tasks, clear the session and reset the
     * app configuration. No callback is involved and nothing is stored in pendingRequests.
     */
    public static void logout(String appKey, long requestId) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        RequestQueue.enqueue(new LogoutRequest(appKey, requestId, currentUserId));
        MediaManager.cancelAll();
        clearTaskQueues();
        clearAllSessionData();
        Accounts.AppConfig.reset();
    }

    /**
     * A list containing the current user is rejected with 871317 and strings[3] before any task is
     * built. contains compares boxed Long values with equals, so the match is by value.
     */
    public static void addGroupMembers(List<Long> userIds, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[2])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        if(userIds.contains(Long.valueOf(currentUserId))) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[2])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871317, strings[3]);
            return;
        }
        ActionTask task = new ReadMessagesTask(userIds, requestId, currentUserId);
        task.setCallback(callback);
        pendingRequests.put(requestId, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Drops any pending beat and posts a single one 30000 ms later. That beat then reschedules
     * itself every 300000 ms, so the cycle continues. Only stopAllTasks removes beats without
     * posting a new one.
     */
    public static void stopHeartbeat() {
        if(0L != Accounts.CurrentUser.getUserId()) {
            heartbeatHandler.removeMessages(1);
            Log2.Logger.infoDetailed(strings[1], strings[4]);
            heartbeatHandler.sendEmptyMessageDelayed(1, 30000L);
        }
    }

    /**
     * After the login check, a groupId equal to the current user id is rejected with 871317 and
     * strings[3].
     */
    public static void addFriend(long groupId, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[74])).append(groupId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        if(currentUserId == groupId) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[73])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871317, strings[3]);
            return;
        }
        ActionTask actiontask = new AddFriendRequest(groupId, requestId, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Queues a GroupListRequest for the id, stored under requestId.
     */
    public static void getGroupList(long groupId, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[68])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new GroupListRequest(groupId, requestId, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Empties the waiting queues of three executors and clears BatchContext. Only queued work is
     * dropped; tasks that are already running keep running. Each executor field must be a
     * ThreadPoolExecutor, or its cast throws ClassCastException.
     */
    private static void clearTaskQueues() {
        ((ThreadPoolExecutor)Task.executor).getQueue().clear();
        BatchContext.clearAll();
        ((ThreadPoolExecutor)MediaDownloader.executor).getQueue().clear();
        ((ThreadPoolExecutor)HttpTask.executor).getQueue().clear();
    }

    /**
     * Rejects a userId equal to the current user with 871317 before queuing a
     * TransferGroupOwnerRequest.
     */
    public static void transferGroupOwner(long userId, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[61])).append(userId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        if(currentUserId == userId) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[62])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871317, strings[3]);
            return;
        }
        ActionTask actiontask = new TransferGroupOwnerRequest(userId, requestId, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Blocks the calling thread until an integer under strings[29] appears in MultiSpHelper
     * storage or about 30 s pass, then maps that value to a result. It returns true only for a
     * stored 0; every other outcome goes to the callback and returns false. Because it sleeps for
     * up to 30 s, callers run it off the main thread, as performLogin does.
     */
    public static boolean checkLoginState(Context context, BasicCallback callback)
    {
        int code = MultiSpHelper.getInt(context, strings[29], -1);
        long waited = 0L;
        // Poll every 2 s, for at most 30 s, until a result code is stored.
        for(; -1 == code && waited < 30000L; code = MultiSpHelper.getInt(context, strings[29], -1), waited += 2000L)
        {
            try
            {
                // Worked count: waited is 0, 2000, ... 28000 before each sleep, so there are at
                // most 15 sleeps and 16 reads. The loop ends early at the first read other than
                // -1.
                Thread.sleep(2000L);
            }
            catch(InterruptedException interruptedexception)
            {
                // An interrupt is printed and the wait goes on. Catching InterruptedException
                // clears the thread's interrupt status, and it is not set again here.
                interruptedexception.printStackTrace();
            }
        }

        String s;
        boolean failed;
        // -1 is the default returned for a missing value, so it means nothing has been stored yet.
        if(code != -1)
        {
            if(code == 0)
            {
                s = strings[15];
                code = 0;
                failed = false;
            } else
            {
                // Stored codes 1005 through 1009 map to 871501, 871505, 871506, 871502 and 871503
                // in that order. Any other non-zero value, say 1010, keeps its raw value and gets
                // strings[24].
                switch(code)
                {
                case 1005:
                    code = 871501;
                    s = strings[27];
                    break;

                case 1006:
                    code = 871505;
                    s = strings[28];
                    break;

                case 1007:
                    code = 871506;
                    s = strings[30];
                    break;

                case 1008:
                    code = 871502;
                    s = strings[26];
                    break;

                case 1009:
                    code = 871503;
                    s = strings[25];
                    break;

                default:
                    s = strings[24];
                    break;
                }
                failed = true;
            }
        } else
        {
            // Nothing was stored within the wait, which is reported as 871504.
            code = 871504;
            s = strings[23];
            failed = true;
        }
        // On success no callback is made; only failures are reported here, and the caller carries
        // on with the login.
        if(failed)
            CallbackHelper.notifyCallback(callback, code, s);
        return !failed;
    }

    /**
     * Stores the task under deviceId, the last id parameter, not under a request id. This
     * constructor takes currentUserId before deviceId, while removeFromBlacklist's task takes them
     * the other way round.
     */
    public static void addToBlacklist(long conversationId, List<Long> blockedIds, long deviceId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[59])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new AddBlacklistRequest(conversationId, blockedIds, currentUserId, deviceId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(deviceId), actiontask);
        Context context = Accounts.AppConfig.context;
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Queues a ClearUnreadRequest with the id, integer flag and boolean, stored under requestId.
     */
    public static void setUserFlag(long groupId, int flag, boolean enabled, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[53])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new ClearUnreadRequest(groupId, flag, enabled, requestId, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Queues an UpdateGroupNoticeRequest with the id, integer and string, stored under requestId.
     */
    public static void updateGroupMemberNickname(long groupId, int nicknameFlag, String nickname, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[42])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new UpdateGroupNoticeRequest(groupId, nicknameFlag, nickname, requestId, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Queues a SetNoDisturbRequest with the id, boolean and user list, stored under requestId.
     */
    public static void clearUnreadFlag(long groupId, boolean enabled, List<Long> userIds, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[6])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new SetNoDisturbRequest(groupId, enabled, userIds, requestId, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Acts only while a user id is set. It removes pending heartbeat messages without posting
     * another, and resets the sync and file-transfer singletons. clearAllSessionData depends on
     * calling it before it zeroes the user id.
     */
    public static void stopAllTasks() {
        if(0L != Accounts.CurrentUser.getUserId()) {
            Log2.Logger.infoDetailed(strings[1], strings[31]);
            heartbeatHandler.removeMessages(1);
            ConversationSyncTask.getInstance().reset();
            FileTransferCache.getInstance().reset();
        }
    }

    /**
     * Queues a RemoveGroupMembersRequest with the id and list, stored under requestId.
     */
    public static void removeMembers(long userId, List<Long> blockedIds, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[7])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new RemoveGroupMembersRequest(userId, blockedIds, requestId, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * After the login check, a groupId equal to the current user id is rejected with 871317 before
     * an UpdateGroupInfoRequest is queued.
     */
    public static void updateGroupDescription(long groupId, int flag, String description, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], strings[52]);
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        if(groupId == currentUserId) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[51])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871317, strings[3]);
            return;
        }
        ActionTask actiontask = new UpdateGroupInfoRequest(groupId, flag, description, requestId, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Takes a RequestCallback<Conversation> instead of a BasicCallback, and notifyCallback reports
     * 871300 to it the same way. ChatRoomInfoRequest takes currentUserId before requestId.
     */
    public static void enterChatRoom(ChatRoomInfo roomInfo, long requestId, RequestCallback<Conversation> callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], strings[65]);
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new ChatRoomInfoRequest(roomInfo, currentUserId, requestId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        Context context = Accounts.AppConfig.context;
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Queues a DeleteFriendsRequest with the id and list, stored under requestId.
     */
    public static void addGroupMember(long groupId, List<Long> userIds, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[71])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new DeleteFriendsRequest(groupId, userIds, requestId, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * ContactUpdateTask takes the user id before requestId, unlike most task constructors here.
     */
    public static void syncFriendList(long groupId, long requestId, BasicCallback callback) {
        long userId = Accounts.CurrentUser.getUserId();
        if(userId == 0L) {
            Log2.Logger.debug(strings[1], strings[8]);
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new ContactUpdateTask(groupId, userId, requestId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        Context context = Accounts.AppConfig.context;
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Sorts memberIds in place with LongComparator before building the task. The caller's list is
     * therefore reordered and must be modifiable, because Collections.sort throws
     * UnsupportedOperationException on an unmodifiable list.
     */
    public static void getGroupMemberList(long groupId, List<Long> memberIds, String roleFilter, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[41])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        Collections.sort(memberIds, new CallbackHelper.LongComparator());
        ActionTask actiontask = new GroupMemberSet(groupId, memberIds, roleFilter, requestId, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Queues a RemoveGroupAdminsRequest with the id and list, stored under requestId.
     */
    public static void removeGroupAdmins(long groupId, List<Long> adminIds, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[9])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new RemoveGroupAdminsRequest(groupId, adminIds, requestId, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Queues an AddGroupMembersTask, whose constructor takes currentUserId before requestId.
     */
    public static void addGroupMemberAdmins(long groupId, List<Long> adminIds, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[55])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new AddGroupMembersTask(groupId, adminIds, currentUserId, requestId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        Context context = Accounts.AppConfig.context;
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Hands the whole login to Task.submit, where checkLoginState's polling runs. If the username
     * matches the stored one, the callback gets code 0 and label and nothing is queued. Otherwise
     * waiting pool work and the previous session are cleared, and a RegisterRequest carrying the
     * hashed password is stored and enqueued.
     */
    public static void performLogin(final Context context, final String username, final String password, final long requestId, final BasicCallback callback) {
        Task.submit(new Callable<Object>() {

            @Override
            public final Object call()
                throws Exception
            {
                // A failed check has already notified the callback, so this path only returns.
                if(!RequestManager.checkLoginState(context, callback))
                    return null;
                if(username.equals(Accounts.CurrentUser.getUsername())) {
                    CallbackHelper.notifyCallback(callback, 0, label);
                } else {
                    // The previous session is wiped first, so the register task is built and
                    // queued while the user id is 0 and the credentials are empty.
                    RequestManager.clearTaskQueues();
                    RequestManager.clearAllSessionData();
                    // Only the result of StringUtils.digestHex goes into the task; the password
                    // string itself is not kept here.
                    String s = StringUtils.digestHex(password);
                    ActionTask actiontask = new RegisterRequest(username, s, JMessageClient.getSdkVersionString(), requestId);
                    actiontask.setCallback(callback);
                    RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
                    RequestQueue.enqueue(actiontask);
                }
                return null;
            }

            // Field initialisers of this anonymous class run when it is constructed on the
            // caller's thread, so label is ready before call() runs.
            private final String label = decodeLabel("");

            private String decodeLabel(String value)
            {
                // Uses the same position-modulo-5 XOR routine as decode, with its own five keys.
                char chars[] = value.toCharArray();
                for(int index = 0; index < chars.length; index++)
                {
                    int key;
                    switch(index % 5)
                    {
                    case 0:
                        key = 38;
                        break;
                    case 1:
                        key = 55;
                        break;
                    case 2:
                        key = 40;
                        break;
                    case 3:
                        key = 20;
                        break;
                    default:
                        key = 73;
                        break;
                    }
                    chars[index] = (char)(chars[index] ^ key);
                }
                return (new String(chars)).intern();
            }
        }
);
    }

    /**
     * Sends without options by passing null for MessageSendingOptions, and returns
     * prepareSendMessage's result directly.
     */
    public static ResultInfo sendMessage(long userId, Message message, long timestamp) {
        return prepareSendMessage(userId, null, message, timestamp);
    }

    /**
     * requestType 1 selects GetUserInfoRequest; any other value, including 0 or a negative,
     * selects CreateConversationRequest.
     */
    public static void requestUserInfo(int requestType, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], strings[60]);
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask task = null;
        if(requestType == 1)
            task = new GetUserInfoRequest(requestId, currentUserId);
        else
            task = new CreateConversationRequest(requestId, currentUserId);
        task.setCallback(callback);
        pendingRequests.put(requestId, task);
        RequestQueue.enqueue(task);
    }

    /**
     * Makes its own request id from CallbackHelper.getTimestamp, so the caller does not supply the
     * key the task is stored under. After the login check, null data is rejected with 871301.
     */
    public static void uploadAvatar(ByteString avatarData, boolean isSmall, RequestCallback<ByteString> callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], strings[36]);
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        if(avatarData == null) {
            Log2.Logger.errorDetailed(strings[1], strings[35]);
            CallbackHelper.notifyCallback(callback, 871301, strings[37]);
            return;
        }
        long requestId = CallbackHelper.getTimestamp();
        ActionTask actiontask = new MessageContentTask(currentUserId, requestId, isSmall, avatarData);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        Context context = Accounts.AppConfig.context;
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Casts message to Message2, so any other Message implementation throws ClassCastException.
     * The no-user branch reports 871300 without logging, and the task is stored under
     * conversationId.
     */
    public static void sendRoamingMessage(long recipientId, long conversationId, Conversation2 conversation, Message message, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        Message2 msg = (Message2)message;
        ActionTask actiontask = new MessageRetract(recipientId, currentUserId, conversationId, conversation, msg);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(conversationId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Enqueued without a login check, callback or pendingRequests entry; a current user id of 0 is
     * passed on as is.
     */
    public static void sendReadReceipt(long groupId, long receiptId) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        RequestQueue.enqueue(new SendReadReceiptRequest(groupId, receiptId, currentUserId));
    }

    /**
     * Enqueued without a login check, callback or pendingRequests entry, like sendReadReceipt.
     */
    public static void reportLoginState(long requestId, long offset) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        RequestQueue.enqueue(new LoginStateReportRequest(requestId, offset, currentUserId));
    }

    /**
     * Stored under deviceId, like addToBlacklist. RemoveFriendsRequest receives deviceId before
     * currentUserId.
     */
    public static void removeFromBlacklist(long conversationId, List<Long> blockedIds, long deviceId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[54])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new RemoveFriendsRequest(conversationId, blockedIds, deviceId, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(deviceId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Queues an UpdateGroupMemberRequest for the id, stored under requestId.
     */
    public static void setGroupOwner(long userId, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[22])).append(userId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new UpdateGroupMemberRequest(userId, requestId, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * In this signature the callback comes before requestId. With no user it reports 871300
     * without logging, and a null mediaInfo is rejected with 871320 and strings[58].
     */
    public static void uploadFile(MediaUploader.MediaInfo mediaInfo, BasicCallback callback, long requestId) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        if(mediaInfo == null) {
            Log2.Logger.warnDetailed(strings[1], strings[57]);
            CallbackHelper.notifyCallback(callback, 871320, strings[58]);
            return;
        }
        ActionTask actiontask = new VerifyUserRequest(currentUserId, mediaInfo, requestId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        Context context = Accounts.AppConfig.context;
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Rejects a list containing the current user with 871317, the same check addGroupMembers
     * makes, before queuing an UnreadMessagesTask.
     */
    public static void addGroupAdmins(List<Long> userIds, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[10])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        if(userIds.contains(Long.valueOf(currentUserId))) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[10])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871317, strings[3]);
            return;
        }
        ActionTask actiontask = new UnreadMessagesTask(userIds, requestId, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Queues an AddGroupAdminsRequest with the id and member list, stored under requestId.
     */
    public static void enableGroupAdminActionPermission(long userId, List<Long> memberIds, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[32])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new AddGroupAdminsRequest(userId, memberIds, requestId, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Same as sendMessageOptions except that message and options swap places in the parameter
     * list; both reach prepareSendMessage with the same arguments.
     */
    public static ResultInfo sendMessageWithOptions(long userId, Message message, MessageSendingOptions options, long timestamp) {
        return prepareSendMessage(userId, options, message, timestamp);
    }

    /**
     * Queues a ReceiptUpdateTask with the id and integer flag, stored under requestId.
     */
    public static void setGroupName(long groupId, int flag, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[33])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new ReceiptUpdateTask(groupId, flag, requestId, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    public static ResultInfo sendMessageOptions(long userId, MessageSendingOptions options, Message msg, long timestamp) {
        return prepareSendMessage(userId, options, msg, timestamp);
    }

    /**
     * Queues an AddGroupMemberRequest, whose constructor takes currentUserId before requestId.
     */
    public static void enableGroupActionPermission(long userId, List<Long> memberIds, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[38])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new AddGroupMemberRequest(userId, memberIds, currentUserId, requestId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        Context context = Accounts.AppConfig.context;
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Queues a GroupAvatarRequest with both ids and the string, stored under requestId.
     */
    public static void setGroupAvatar(long groupId, long targetId, String avatarUrl, long requestId, BasicCallback callback) {
        long userId = Accounts.CurrentUser.getUserId();
        if(userId == 0L) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[47])).append(userId).toString());
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        ActionTask actiontask = new GroupAvatarRequest(groupId, targetId, avatarUrl, requestId, userId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * After the login check, a userId equal to the current user is rejected with 871317 before a
     * SetFriendRemarkRequest is queued.
     */
    public static void deleteFriend(long userId, long requestId, BasicCallback callback) {
        long currentUserId = Accounts.CurrentUser.getUserId();
        if(currentUserId == 0L) {
            Log2.Logger.debug(strings[1], strings[39]);
            CallbackHelper.notifyCallback(callback, 871300, strings[0]);
            return;
        }
        if(userId == currentUserId) {
            Log2.Logger.debug(strings[1], (new StringBuilder(strings[40])).append(currentUserId).toString());
            CallbackHelper.notifyCallback(callback, 871317, strings[3]);
            return;
        }
        ActionTask actiontask = new SetFriendRemarkRequest(userId, requestId, currentUserId);
        actiontask.setCallback(callback);
        RequestManager.pendingRequests.put(Long.valueOf(requestId), actiontask);
        RequestQueue.enqueue(actiontask);
        return;
    }

    /**
     * Table of 75 decoded messages. Every index the methods above read, up to strings[74], is
     * filled by the static block.
     */
    private static final String strings[];
    /**
     * Public concurrent map from an id to its queued task. The id is usually requestId, but some
     * methods use timestamp, deviceId or conversationId, so ids from different methods share one
     * key space and a matching key replaces the earlier task.
     */
    public static Map<Long, ActionTask> pendingRequests;
    /**
     * The single Handler for heartbeat messages; whether a what == 1 message is pending is all the
     * state the heartbeat keeps.
     */
    private static Handler heartbeatHandler;

    /**
     * Runs in this order: the strings table, then the map, then the Handler. Binding to
     * Looper.getMainLooper() means the class can be initialised from any thread and its Handler
     * still runs on the main thread.
     */
    static 
    {
        String encoded[] = {
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", ""
        };
        // 75 slots, matching the 15 rows of five encoded entries, so the loop fills every slot.
        String decoded[] = new String[75];
        for(int index = 0; index < encoded.length; index++)
            decoded[index] = decode(encoded[index]);
        strings = decoded;
        pendingRequests = new ConcurrentHashMap<>();
        heartbeatHandler = new HeartbeatHandler(Looper.getMainLooper());
    }

    // Strings are stored XOR-obfuscated with a five-value key.
    private static String decode(String value)
    {
        // Each character is XORed with the key for its index modulo 5, so running the routine
        // twice gives back the input.
        char chars[] = value.toCharArray();
        for(int index = 0; index < chars.length; index++)
        {
            int key;
            switch(index % 5)
            {
            case 0:
                key = 107;
                break;
            case 1:
                key = 2;
                break;
            case 2:
                key = 29;
                break;
            case 3:
                key = 36;
                break;
            default:
                key = 74;
                break;
            }
            chars[index] = (char)(chars[index] ^ key);
        }
        // Interning makes equal decoded strings share one instance.
        return (new String(chars)).intern();
    }
}
