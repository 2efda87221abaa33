/*
 * Handles each incoming event at most once per cache key. handle() asks MemberCache whether the
 * event id is already recorded. If it is not, handle() runs the subclass's process() and then
 * records the event with its create time; if it is, handle() only logs the repeat. The base class
 * keys its cache entries with group id 0L, and subclasses may override isCached and saveToCache to
 * use another key.
 */
package cn.zensaro.biz.groupevent;

import cn.zensaro.biz.cache.MemberCache;
import cn.zensaro.biz.request.proto.MemberInfo;
import app.log.Logger;

public abstract class AbstractEventHandler {
    private static final String tag = AbstractEventHandler.class.getSimpleName();
    private static final String prefix = decode("");
    MemberInfo.ActionContext event;

    AbstractEventHandler(MemberInfo.ActionContext event) {
        this.event = event;
    }

    // Undoes the XOR obfuscation of a string literal.
    private static String decode(String encoded) {
        // Each char is XORed with one of five keys picked by its index mod 5, so indexes 0, 5, 10
        // share the first key; the result is interned.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 75;
                    break;
                case 1:
                    key = 85;
                    break;
                case 2:
                    key = 58;
                    break;
                case 3:
                    key = 108;
                    break;
                default:
                    key = 33;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    protected abstract void process();

    /**
     * saveToCache runs as soon as process() returns, so a process() that only starts asynchronous
     * work has its event recorded before that work finishes.
     */
    public final void handle() {
        if(!this.isCached()) {
            this.process();
            this.saveToCache();
        } else {
            Logger.debugDetailed(tag, (new StringBuilder(prefix)).append(this.event.getEventId()).toString());
        }

    }

    protected boolean isCached() {
        // Group slot 0L is the key this base version uses, paired with the event id.
        return MemberCache.getInstance().containsMember(0L, this.event.getEventId());
    }

    protected void saveToCache() {
        MemberCache.getInstance().addMember(0L, this.event.getEventId(), this.event.getCreateTime());
    }
}
