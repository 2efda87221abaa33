package com.dalribex.multiuseryu2le.util;

import com.google.gson.Gson;

/**
 * One Gson shared by code that has no injected one.
 */
public class GsonHolder {

    /**
     * A Gson instance can be shared across threads, so one serves every caller.
     */
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
