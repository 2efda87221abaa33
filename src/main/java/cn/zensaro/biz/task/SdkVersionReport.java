/*
 * Reports a version string to the server with command 23, leaving the field unset when value is
 * null. On a zero reply code it records JMessageClient's SDK version string on the current
 * account. No callback is invoked for any outcome, and failures and errors are ignored.
 */
package cn.zensaro.biz.task;

import cn.zensaro.biz.protocol.proto.ClientProtos;
import cn.zensaro.support.google.gson.annotations.Expose;
import cn.zensaro.support.google.protobuf.ByteString;
import cn.jpush.im.android.api.JMessageClient;

public final class SdkVersionReport extends AsyncTask2 {
    @Expose
    String value;

    public SdkVersionReport(String value, long paramLong1, long paramLong2) {
        // super receives paramLong2 then paramLong1.
        super(23, paramLong2, paramLong1);
        this.value = value;
    }

    @Override
    final Packet buildRequest(long requestId, String requestKey) {
        ClientProtos.VersionReport.Builder builder = ClientProtos.VersionReport.newBuilder();
        if (this.value != null)
            builder.setValue(ByteString.copyFromUtf8(value));
        return new Packet(23, 1, requestId, requestKey, builder.build());
    }

    @Override
    public final void onRequestFailed() {}

    @Override
    public final void onResponse(Packet paramPacket) {
        if (paramPacket.header.getCode() == 0) {
            // Stores the SDK's own version string, not the value field sent in the request.
            Accounts.CurrentUser.setSdkVersion(JMessageClient.getSdkVersionString());
        }
    }

    @Override
    public final void onError(String paramString) {}
}
