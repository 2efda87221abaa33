/*
 * Sends command 83 to set a read-receipt flag on a conversation. On reply code 0 it writes the
 * flag into the cached group through a ContentValues update. Any other code is logged under logTag
 * with the code appended. The conversation id and flag come from the constructor and are packed by
 * buildRequest. The cache work runs as a background Task, and a ResultInfo built from the reply's
 * code and body follows on the executor. execute and handleError report 871201 and 871300.
 */
package cn.zensaro.biz.task;

import android.content.ContentValues;

import cn.zensaro.biz.cache.GroupCache;
import cn.zensaro.biz.request.proto.RequestProtos.ReadReceiptRequest;
import cn.zensaro.common.concurrent.Task;
import cn.zensaro.support.google.gson.annotations.Expose;
import app.log.Logger;

import java.util.concurrent.Callable;

public class ReceiptUpdateTask extends ActionTask {
    private static final String logTag;
    private static final String operation;

    @Expose
    private long conversationId;

    @Expose
    private int flag;

    /**
     * timestamp comes before requestId here, and they are passed to super in the order requestId,
     * timestamp.
     */
    public ReceiptUpdateTask(long conversationId, int flag, long timestamp, long requestId) {
        super(83, requestId, timestamp);
        this.conversationId = conversationId;
        this.flag = flag;
    }

    @Override
    final Packet buildRequest(long time, String sessionId) {
        // The flag is sent as given. No range check is made before packing.
        ReadReceiptRequest request = ReadReceiptRequest.newBuilder()
                .setConversationId(conversationId)
                .setFlag(flag).build();
        return new Packet(83, 1, time, sessionId, request);
    }

    @Override
    public final void execute() {
        report(871201, operation);
    }

    @Override
    public final void handleResult(final Packet packet) {
        Task.submit(new Callable() {
            private static final String[] texts;

            static {
                String[] encoded = {"", ""};
                String[] decoded = new String[encoded.length];
                for (int n = 0; n < encoded.length; n++) {
                    char[] chars = encoded[n].toCharArray();
                    int length = chars.length;
                    int index = 0;
                    // decode the XOR-masked text with a five-value repeating key
                    do {
                        int position = index % 5;
                        chars[index] = (char) (chars[index] ^ (position == 0 ? 111 : position == 1 ? 125 : position == 2 ? 85 : position == 3 ? 56 : 55));
                        index++;
                    } while (length > index);
                    decoded[n] = new String(chars).intern();
                }
                texts = decoded;
            }

            @Override
            public final Object call() throws Exception {
                int code = packet.header.getCode();
                if (code == 0) {
                    // The ContentValues holds exactly one key/value pair, the flag, so updateGroup
                    // receives only that change for this conversation.
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(texts[1], flag);
                    GroupCache.getInstance().updateGroup(conversationId, contentValues);
                } else {
                    // The numeric failure code is appended to the prefix, so logs show which code
                    // caused the skipped update.
                    Logger.debug(logTag, texts[0] + code);
                }
                return null;
            }
        }).then(new ResultInfo(this, packet.header.getCode(), packet.header.getBody().toStringUtf8()), getExecutor());
    }

    @Override
    public final void handleError(String error) {
        // Reported with 871300 and the error text. No cache update is attempted.
        report(871300, error);
    }

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // decode the XOR-masked text with a five-value repeating key
        do {
            int position = index % 5;
            chars[index] = (char) (chars[index] ^ (position == 0 ? 101 : position == 1 ? 71 : position == 2 ? 31 : position == 3 ? 48 : 10));
            index++;
        } while (length > index);
        operation = new String(chars).intern();
        // Set from the simple class name, so failure logs in handleResult carry ReceiptUpdateTask
        // as their tag.
        logTag = ReceiptUpdateTask.class.getSimpleName();
    }
}
