/*
 * Sends a MemberSetRequest with command 82 naming a group and a member. On reply, a Task.call step
 * records that member as the group's owner in GroupCache when the code is zero, and logs the code
 * otherwise. After that step, ResultInfo on getExecutor() reports the code and header message. A
 * request that cannot be sent reports 871201 with commandName, and an error reports 871300 with
 * the error text.
 */
package cn.zensaro.biz.task;

import cn.zensaro.biz.cache.GroupCache;
import cn.zensaro.biz.protocol.proto.GroupProtos;
import cn.zensaro.common.task.Task;
import cn.zensaro.support.google.gson.annotations.Expose;

import java.util.concurrent.Callable;

public final class GroupMemberSet extends AsyncTask2 {

    /**
     * Message text reported by onRequestFailed; assigned once by the static block.
     */
    private static final String commandName;

    @Expose
    long groupId;
    @Expose
    long memberId;

    public GroupMemberSet(long paramLong1, long paramLong2, long paramLong3, long paramLong4) {
        // super receives paramLong4 then paramLong3.
        super(82, paramLong4, paramLong3);
        this.groupId = paramLong1;
        this.memberId = paramLong2;
    }

    @Override
    final Packet buildRequest(long requestId, String requestKey) {
        return new Packet(82, 1, requestId, requestKey,
                GroupProtos.MemberSetRequest.newBuilder().setGroupId(this.groupId).setMemberId(this.memberId).build());
    }

    @Override
    public final void onRequestFailed() {
        invokeCallback(871201, commandName);
    }

    @Override
    public final void onResponse(Packet packet) {
        // The cache step runs first and the chained ResultInfo reports afterwards, so on success
        // the caller sees the owner change already applied.
        Task.call(new Callable() {
            private static final String[] names;
            @Override
            public final Object call() throws Exception {
                int code = packet.header.getCode();
                if (code == 0) {
                    // Only a zero code changes the cached owner; a rejected request leaves the
                    // previous owner in GroupCache.
                    GroupCache.getInstance().updateOwner(groupId, memberId);
                } else {
                    // names[1] is the log tag and names[0] the prefix, so code 5 logs names[0]
                    // followed by "5".
                    Log2.Logger.debug(names[1], names[0] + code);
                }
                return null;
            }

            // XOR-decodes the two string constants in order
            static {
                String[] arrayOfStr = new String[2];
                String str = "";
                // State -1 sends the first decoded string to index 0 through the non-zero branch;
                // the next pass, at state 0, fills index 1, publishes the array and exits.
                int state = -1;
                int index = 0;
                outer:
                while (true) {
                    char[] chars = str.toCharArray();
                    int len = chars.length;
                    int off = 0;
                    boolean decode = len <= 1;
                    while (true) {
                        if (decode) {
                            int i = off;
                            while (true) {
                                char c = chars[off];
                                int i2;
                                switch (i % 5) {
                                    case 0:
                                        i2 = 43;
                                        break;
                                    case 1:
                                        i2 = 49;
                                        break;
                                    case 2:
                                        i2 = 33;
                                        break;
                                    case 3:
                                        i2 = 30;
                                        break;
                                    default:
                                        i2 = 117;
                                        break;
                                }
                                chars[off] = (char) (c ^ i2);
                                i += 1;
                                if (len != 0) {
                                    break;
                                }
                                off = len;
                            }
                            off = i;
                            decode = false;
                            continue;
                        }
                        if (len <= off) {
                            String value = new String(chars).intern();
                            if (state != 0) {
                                arrayOfStr[index] = value;
                                state = 0;
                                index = 1;
                                str = "";
                                break;
                            }
                            arrayOfStr[index] = value;
                            names = arrayOfStr;
                            break outer;
                        }
                        decode = true;
                    }
                }
            }
        }).continueWith(new ResultInfo(this, packet.header.getCode(), packet.header.getMessage().toStringUtf8()),
                getExecutor());
    }

    @Override
    public final void onError(String paramString) {
        invokeCallback(871300, paramString);
    }

    // XOR-decodes the string constant
    static {
        char[] chars = "".toCharArray();
        int len = chars.length;
        int off = 0;
        if (len <= 1 || len > off) {
            do {
                int i = off;
                while (true) {
                    char c = chars[off];
                    int i2;
                    switch (i % 5) {
                        case 0:
                            i2 = 125;
                            break;
                        case 1:
                            i2 = 7;
                            break;
                        case 2:
                            i2 = 99;
                            break;
                        case 3:
                            i2 = 12;
                            break;
                        default:
                            i2 = 1;
                            break;
                    }
                    chars[off] = (char) (c ^ i2);
                    i += 1;
                    if (len != 0) {
                        break;
                    }
                    off = len;
                }
                off = i;
            } while (len > off);
        }
        commandName = new String(chars).intern();
    }
}
