// Stand-in for MVPArms (com.jess.arms): the members this app calls.
package com.jess.arms.integration.cache;

public enum CacheType {
    ACTIVITY_CACHE(80);

    private final int maxSize;

    CacheType(int maxSize) {
        this.maxSize = maxSize;
    }

    public int maxSize() {
        return maxSize;
    }
}
