package com.dalribex.multiuseryu2le.mvp.model.entity;

import java.util.List;

/**
 * A page of list answers, wrapped inside BaseEntity.
 */
public class BaseData<T> {

    /**
     * Null when the server sends no list. Callers get null, not an empty list.
     */
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
