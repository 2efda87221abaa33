package com.dalribex.multiuseryu2le.mvp.model.entity;

/**
 * A created order; only its id is used, to pay for it or show its result.
 */
public class OrderEntity {

    /**
     * 0 when no id was set.
     */
    private int id;

    public int getId() {
        return id;
    }
}
