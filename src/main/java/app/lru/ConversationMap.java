/*
 * Declares a keyed store with put, lookup, removal, listing of values and clearing, which
 * LruCache2 implements.
 */
package app.lru;

import java.util.Collection;

public interface ConversationMap<Key, Value> {

    boolean put(Key key, Value value);

    Value remove(Key key);

    Value get(Key key);

    Collection<Value> values();

    void evictAll();

}
