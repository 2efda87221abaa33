/*
 * Sends a read-messages request, command 18, for a list of ids. On a response, a submitted task
 * sets the star flag to true in UserInfoCache for each id when the code is 0. The response's code
 * and message are then delivered through onComplete with the executor from getExecutor. The
 * sending-hook and error paths fail with 871201 and 871300.
 */
package cn.zensaro.biz.task;

import cn.zensaro.biz.cache.UserInfoCache;
import cn.zensaro.biz.im.proto.MessageProto;
import cn.zensaro.common.concurrent.Task;
import cn.zensaro.support.google.gson.annotations.Expose;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class ReadMessagesTask extends ActionTask {
    /**
     * Decoded once in the static block and used as the description for the onSending failure.
     */
    private static final String label;
    @Expose
    List<Long> ids;

    // Decodes the class's string constant.
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int pos = 0;
        if (length <= 1 || length > pos) {
            do {
                int next = pos;
                while (true) {
                    char ch = chars[pos];
                    int keyIndex = next % 5;
                    chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 106 : 110 : 49 : 84 : 102));
                    next++;
                    if (length != 0) {
                        break;
                    }
                    pos = length;
                }
                pos = next;
            } while (length > pos);
        }
        label = new String(chars).intern();
    }

    /**
     * The constructor takes startTimestamp before timeout, but the superclass receives them in the
     * reverse order.
     */
    public ReadMessagesTask(List<Long> ids, long startTimestamp, long timeout) {
        super(18, timeout, startTimestamp);
        this.ids = ids;
    }

    /**
     * The ids are copied into the request with addAllIds, so the list must be non-null here.
     */
    @Override
    final Packet buildRequest(long ver, String version) {
        MessageProto.ReadMessagesRequest request = MessageProto.ReadMessagesRequest.newBuilder().addAllIds(this.ids).build();
        return new Packet(18, 1, ver, version, request);
    }

    @Override
    public final void onSending() {
        fail(871201, label);
    }

    @Override
    public final void onResult(final Packet msg) {
        // The cache update runs as a submitted Task. The ResultInfo with the response's code and
        // message is attached through onComplete and runs on the executor from getExecutor.
        Task.submit(new Callable<Object>() {
            @Override
            public final Object call() throws Exception {
                // Only a zero code with a non-null id list touches the cache. The ResultInfo
                // carries the response code either way, so a failure still reaches the caller with
                // its code.
                if (msg.response.getCode() == 0 && ids != null) {
                    Iterator<Long> iterator = ids.iterator();
                    while (iterator.hasNext()) {
                        long str = iterator.next();
                        UserInfoCache.getInstance().updateStarFlag(str, true);
                    }
                }
                return null;
            }
        }).onComplete(new ActionTask.ResultInfo(this, msg.response.getCode(), msg.response.getMessageBytes().
                toStringUtf8()), getExecutor());
    }

    @Override
    public final void onError(String msg) {
        fail(871300, msg);
    }
}
