package com.dalribex.multiuseryu2le.mvp.model.entity;

/**
 * The session token for acting as a junior account.
 */
public class JuniorTokenEntity {

    /**
     * Read-only: it is filled only by deserialization and is null if the answer has none.
     */
    private String token;

    public String getToken() {
        return token;
    }
}
