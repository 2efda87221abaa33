/*
 * Wraps a TemUserEntity reference; the only constructor takes it, though setUser can replace it,
 * including with null.
 */
package com.dalribex.multiuseryu2le.mvp.ui.event;

import com.dalribex.multiuseryu2le.mvp.model.entity.TemUserEntity;

public class TemUserHolder {
    private TemUserEntity user;

    public TemUserHolder(TemUserEntity user) {
        this.user = user;
    }

    public TemUserEntity getUser() {
        return user;
    }

    public void setUser(TemUserEntity user) {
        this.user = user;
    }
}
