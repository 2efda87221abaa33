package com.dalribex.multiuseryu2le.mvp.model.entity;

/**
 * The camera cloud access token of the user (userCamera/getCameraChildrenToken).
 */
public class EZVideoEntity {

    /**
     * Read-only: it is filled only by deserialization and is null if the answer has none.
     */
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
