/*
 * Creates a group through command 8. The request always carries type and visibility; name,
 * description, member cap and avatar are added only when non-null. On reply code 0, the
 * server-assigned id and cap are used to build a Group, which is saved in the cache. A member map
 * holding just the current user as owner is stored with it. A continuation on the executor then
 * notifies the callback with the code, the body and the group id, which is 0 on failure. Every
 * exit path removes this requestId from RequestManager.pendingRequests after notifying.
 */
package cn.zensaro.biz.task;

import account.CurrentUser;
import cn.zensaro.biz.cache.GroupCache;
import cn.zensaro.biz.dispatch.CallbackHelper;
import cn.zensaro.biz.model.Group;
import cn.zensaro.biz.model.Member;
import cn.zensaro.biz.request.RequestManager;
import cn.zensaro.biz.request.proto.RequestProtos.GroupCreateRequest;
import cn.zensaro.common.concurrent.Continuation;
import cn.zensaro.common.concurrent.Task;
import cn.zensaro.support.google.gson.annotations.Expose;
import cn.zensaro.support.google.protobuf.ByteString;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import app.log.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class GroupCreateTask extends ActionTask {

    @Expose
    String groupName;

    @Expose
    String avatarUrl;

    @Expose
    String description;

    @Expose
    int groupType;

    /**
     * Boxed so that null means the cap is not sent at all, rather than sending 0.
     */
    @Expose
    Integer maxMembers;

    @Expose
    int visibility;

    /**
     * Parameters are not in field order: capacity fills maxMembers and mediaId fills avatarUrl.
     */
    public GroupCreateTask(String groupName, String description, Integer capacity, int groupType,
            int visibility, String mediaId, long timestamp, long requestId) {
        super(8, requestId, timestamp);
        this.groupName = groupName;
        this.description = description;
        this.maxMembers = capacity;
        this.groupType = groupType;
        this.visibility = visibility;
        this.avatarUrl = mediaId;
    }

    @Override
    protected final Packet buildRequest(long time, String sessionId) {
        GroupCreateRequest.Builder builder = GroupCreateRequest
                .newBuilder().setGroupType(groupType)
                .setVisibility(visibility);

        // Each optional value is set only when non-null, so an unset field is simply absent from
        // the request instead of being encoded.
        if (groupName != null) {
            builder.setName(ByteString.copyFromUtf8(groupName));
        }

        if (description != null) {
            builder.setDescription(ByteString.copyFromUtf8(description));
        }

        if (maxMembers != null) {
            builder.setMaxMembers(maxMembers);
        }

        if (avatarUrl != null) {
            builder.setAvatarUrl(ByteString.copyFromUtf8(avatarUrl));
        }

        return new Packet(8, 1, time, sessionId, builder.build());
    }

    @Override
    public final void execute() {
        CallbackHelper.notifyCallback(getCallback(), 871201, operation, 0L);
        // Notification happens before removal from pendingRequests, the same order used in the
        // continuation and in handleError.
        RequestManager.pendingRequests.remove(Long.valueOf(this.requestId));
    }

    @Override
    public final void handleResult(final Packet packet) {
        Task.submit(new Callable() {
            private static final String[] texts;

            static {
                String[] encoded = {"", "", "", ""};
                String[] decoded = new String[encoded.length];
                for (int n = 0; n < encoded.length; n++) {
                    char[] chars = encoded[n].toCharArray();
                    int length = chars.length;
                    int index = 0;
                    // decode the XOR-masked text with a five-value repeating key
                    do {
                        int position = index % 5;
                        chars[index] = (char) (chars[index] ^ (position == 0 ? 15 : position == 1 ? 77 : position == 2 ? 43 : position == 3 ? 125 : 1));
                        index++;
                    } while (length > index);
                    decoded[n] = new String(chars).intern();
                }
                texts = decoded;
            }

            @Override
            public final Object call() throws Exception {
                // Stays 0 unless the code is 0, so a failed create hands 0 to the callback as its
                // result.
                long groupId = 0;
                int code = packet.header.getCode();
                if (code == 0) {
                    // The id and the cap come from the reply data, not from this task. If
                    // maxMembers was null when sent, the cached cap is whatever the server
                    // returned.
                    GroupCreateRequest request = (GroupCreateRequest) packet.getData();
                    groupId = request.getGroupId();
                    int maxMembers = request.getMaxMembers();
                    Logger.debug(texts[2], texts[3] + groupId + texts[1] + request);

                    Group group = new Group();
                    group.setId(groupId);
                    // The descriptive fields are copied from the task's own values as sent, since
                    // only the id and the cap are taken from the reply.
                    group.setDescription(GroupCreateTask.this.description);
                    group.setVisibility(GroupCreateTask.this.visibility);
                    group.setGroupType(GroupCreateTask.this.groupType);
                    group.setName(GroupCreateTask.this.groupName);
                    group.setAvatarUrl(GroupCreateTask.this.avatarUrl);
                    group.setMaxMembers(maxMembers);
                    GroupCache.getInstance().saveGroup(group, false, false);
                    long userId = CurrentUser.getUserId();
                    // The creator is built from the current user id and the app key in the reply,
                    // then marked with the group-owner type value.
                    Member member = new Member(userId, request.getAppKey());
                    member.setType(GroupMemberInfo.Type.group_owner.getValue());
                    // The map holds only the creator, keyed by user id, so the cache starts with a
                    // one-member list for the new group.
                    Map<Long, Member> members = new HashMap<>();
                    members.put(userId, member);
                    GroupCache.getInstance().updateGroupMembers(groupId, members);
                } else {
                    Logger.debug(texts[2], texts[0] + code);
                }
                return groupId;
            }
        }).then(new Continuation() {
            @Override
            public final Object resume(Task task) throws Exception {
                // task.getResult() is the groupId returned by call(), so the callback gets either
                // the new id or 0.
                CallbackHelper.notifyCallback(GroupCreateTask.this.callback, packet.header.getCode(), packet.header.getBody().toStringUtf8(), task.getResult());
                RequestManager.pendingRequests.remove(Long.valueOf(GroupCreateTask.this.requestId));
                return null;
            }
        }, getExecutor());

    }

    @Override
    public final void handleError(final String error) {
        // Passes 0L as the result, the same value a failed reply produces in handleResult.
        CallbackHelper.notifyCallback(callback, 871300, error, 0L);
        RequestManager.pendingRequests.remove(Long.valueOf(requestId));
    }

    private static final String operation;
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // decode the XOR-masked text with a five-value repeating key
        do {
            int position = index % 5;
            chars[index] = (char) (chars[index] ^ (position == 0 ? 21 : position == 1 ? 25 : position == 2 ? 65 : position == 3 ? 82 : 42));
            index++;
        } while (length > index);
        operation = new String(chars).intern();
    }
}
