/*
 * Builds a RoleRequest with command 66 from a group id, a member id and a role. The failure,
 * response and error handlers are empty, so no callback fires for any outcome.
 */
package cn.zensaro.biz.task;

import cn.zensaro.biz.protocol.proto.MemberProtos;
import cn.zensaro.support.google.gson.annotations.Expose;

public final class GroupMemberRole extends AsyncTask2 {
    @Expose
    long groupId;
    @Expose
    int role;
    @Expose
    int memberId;

    /**
     * The first int parameter becomes memberId and the second becomes role, the opposite of the
     * field declaration order.
     */
    public GroupMemberRole(long paramLong1, int paramInt1, int paramInt2, long paramLong2, long paramLong3) {
        // super receives paramLong3 then paramLong2.
        super(66, paramLong3, paramLong2);
        this.groupId = paramLong1;
        this.role = paramInt2;
        this.memberId = paramInt1;
    }

    @Override
    final Packet buildRequest(long requestId, String requestKey) {
        MemberProtos.RoleRequest.Builder builder = MemberProtos.RoleRequest.newBuilder();
        builder.setRole(this.role).setGroupId(this.groupId).setMemberId(this.memberId);
        return new Packet(66, 1, requestId, requestKey,
                builder.build());
    }

    @Override
    public final void onRequestFailed() {}

    @Override
    public final void onResponse(Packet paramPacket) {}

    @Override
    public final void onError(String paramString) {}
}
