/*
 * Keeps key-value pairs in a LinkedHashMap ordered by access, and evicts the least recently used
 * entries whenever the sum of sizeOf over the stored values exceeds maxSize. put and remove update
 * the running size under the instance lock. put then calls trimToSize, which removes entries from
 * the head of the map one at a time until the size fits. Subclasses define sizeOf, and it has to
 * give the same result for a value each time, otherwise size drifts and trimToSize throws. The
 * exception texts come from MESSAGES.
 */
package app.lru;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 最久未使用缓存
 */

public abstract class LruCache2<Key, Value> implements ConversationMap<Key, Value> {


    private final LinkedHashMap<Key, Value> map;
    private final int maxSize;

    private int size;

    public abstract int sizeOf(Value value);

    public LruCache2(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException(MESSAGES[2]);
        }

        this.maxSize = maxSize;
        // Passing true as the third argument selects access order, so get and put move an entry to
        // the tail and the head is always the least recently used entry.
        this.map = new LinkedHashMap<Key, Value>(0, 0.75f, true);
    }

    private void trimToSize(int maxSize) {
        while (true) {
            Map.Entry<Key, Value> toEvict;
            Key key;
            Value value;
            synchronized (this) {
                // A negative total, or an empty map that still reports a size, means sizeOf gave
                // different results for the same value at insertion and at removal.
                if (size < 0 || (map.isEmpty() && size != 0)) {
                    throw new IllegalStateException(getClass().getName() + MESSAGES[0]);
                }

                if (size <= maxSize || map.isEmpty()) {
                    break;
                }

                // Evicts the eldest entry, one per pass, and releases the lock between passes.
                toEvict = map.entrySet().iterator().next();
                if (toEvict == null) {
                    break;
                }

                key = toEvict.getKey();
                value = toEvict.getValue();
                map.remove(key);
                size -= sizeOf(value);
            }
        }
    }

    @Override
    public final Collection<Value> values() {
        return map.values();
    }

    @Override
    public final boolean put(Key key, Value value) {
        if (key == null || value == null) {
            throw new NullPointerException(MESSAGES[4]);
        }

        synchronized (this) {
            // Example: with maxSize 10 and sizeOf returning 4, a third distinct put raises size to
            // 12, so trimToSize drops the eldest entry and size goes back to 8. Putting an
            // existing key again adds the new value's size and subtracts the old one's.
            size += sizeOf(value);
            Value previous = map.put(key, value);
            if (previous != null) size -= sizeOf(previous);
        }


        trimToSize(maxSize);
        return true;
    }

    @Override
    public final Value remove(Key key) {
        if (key == null) {
            throw new NullPointerException(MESSAGES[1]);
        }

        synchronized (this) {
            Value previous = map.remove(key);
            if (previous != null) size -= sizeOf(previous);
            return previous;
        }
    }

    /**
     * Size never drops below zero, so size <= -1 never holds, and the loop ends only once the map
     * is empty.
     */
    @Override
    public final void evictAll() {
        trimToSize(-1); // -1 will evict 0-sized elements
    }

    @Override
    public final Value get(Key key) {
        if (key == null) {
            throw new NullPointerException(MESSAGES[1]);
        }

        synchronized (this) {
            return map.get(key);
        }
    }

    @Override
    public final synchronized String toString() {
        return String.format(MESSAGES[3], maxSize);
    }

    private static final String[] MESSAGES;

    static {

        // Each message is XORed character by character with a key chosen by position modulo 5. The
        // indexes are used as follows: 0 for the inconsistent-size error, 1 for a null key, 2 for
        // a bad maxSize, 3 for the toString format that takes maxSize, and 4 for a null put
        // argument.
        String[] itemData = new String[5];
        String[] encoded = {"", "", "", "", ""};
        int itemOffset;
        char[] chars;
        int length;
        int pos;
        char tempChar;
        int remainder;
        for (itemOffset = 0; itemOffset < encoded.length; itemOffset++) {
            chars = encoded[itemOffset].toCharArray();
            length = chars.length;
            pos = 0;

            // decodes each message; the first character is always processed
            do {
                tempChar = chars[pos];
                remainder = pos % 5;
                chars[pos] = (char) (tempChar ^
                        (remainder == 0 ? 88 :
                                (remainder == 1 ? 121 :
                                        (remainder == 2 ? 46 :
                                                (remainder == 3 ? 81 : 90))))
                );
                pos++;
            } while (pos < length);

            itemData[itemOffset] = (new String(chars)).intern();
        }

        MESSAGES = itemData;
    }
}
