package com.dalribex.multiuseryu2le.mvp.model.entity;

/**
 * One row of the host information list: a label and its value.
 */
public class HostInfoEntity {

    private String name;
    private String val;

    /**
     * With this constructor, name and val stay null.
     */
    public HostInfoEntity() {
    }

    public HostInfoEntity(String name, String val) {
        this.name = name;
        this.val = val;
    }

    public String getName() {
        return name;
    }

    public String getVal() {
        return val;
    }
}
