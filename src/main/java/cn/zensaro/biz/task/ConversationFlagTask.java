/*
 * Sends a command-88 request that sets a typed flag with a pinned state on a conversation, and on
 * reply code 0 stores that setting in the group cache. The three exposed fields are captured by
 * the constructor and packed into the protobuf request by buildRequest. handleResult does the
 * cache write as a background Task, then hands a ResultInfo with the reply's code and body to the
 * executor. execute and handleError report 871201 with the operation text and 871300 with the
 * error.
 */
package cn.zensaro.biz.task;

import cn.zensaro.biz.cache.GroupCache;
import cn.zensaro.biz.request.proto.RequestProtos.ConversationFlagRequest;
import cn.zensaro.common.concurrent.Task;
import cn.zensaro.support.google.gson.annotations.Expose;

import java.util.concurrent.Callable;

public class ConversationFlagTask extends ActionTask {
    private static final String operation;
    private static final String tag;
    @Expose
    private long conversationId;

    @Expose
    private int type;

    @Expose
    private boolean pinned;

    public ConversationFlagTask(long conversationId, int type, boolean pin, long timestamp, long requestId) {
        super(88, requestId, timestamp);
        this.conversationId = conversationId;
        this.type = type;
        this.pinned = pin;
    }

    @Override
    final Packet buildRequest(long time, String sessionId) {
        ConversationFlagRequest.Builder request = ConversationFlagRequest.newBuilder();
        request.setConversationId(conversationId).setType(type).setPinned(pinned);
        return new Packet(88, 1, time, sessionId, request.build());
    }

    @Override
    public final void execute() {
        report(871201, operation);
    }

    @Override
    public final void handleResult(final Packet packet) {
        Task.submit(new Callable() {
            @Override
            public final Object call() throws Exception {
                if (packet.header.getCode() == 0) {
                    // The timestamp is read only when pinning, by casting the reply data to
                    // ConversationFlagRequest. When unpinning, 0 is stored and the packet data is
                    // never touched: for example pinned=false gives timestamp 0L.
                    long timestamp = (pinned) ? ((ConversationFlagRequest) packet.getData()).getTimestamp() : 0L;
                    GroupCache.getInstance();
                    // updateSetting is static, so it is invoked on the class; the instance
                    // returned by the line above is not used.
                    GroupCache.updateSetting(conversationId, type, pinned, timestamp);
                }
                return null;
            }
        }).then(new ResultInfo(this, packet.header.getCode(), packet.header.getBody().toStringUtf8()), getExecutor());
    }

    @Override
    public final void handleError(String error) {
        // Failures are reported with 871300 and the raw error text. No cache change is made.
        report(871300, error);
    }

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // decode the XOR-masked text with a five-value repeating key
        do {
            int position = index % 5;
            chars[index] = (char) (chars[index] ^ (position == 0 ? 115 : position == 1 ? 24 : position == 2 ? 13 : position == 3 ? 115 : 70));
            index++;
        } while (length > index);
        operation = new String(chars).intern();
        tag = ConversationFlagTask.class.getSimpleName();
    }
}
