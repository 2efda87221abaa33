/*
 * Holds one parent-user entry: a record id, the parent's user id, name, nickname and address, as
 * plain mutable fields that start at 0 or null.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

public class RelationSuperiorEntity {

    /**
     * id and parent_user_id are separate ints, each set by its own setter, so nothing here keeps
     * them equal or related.
     */
    private int id;
    private int parent_user_id;
    private String parent_user_name;
    private String parent_user_nickname;
    private String parent_user_address;

    public int getId() {
        return id;
    }

    public int getParent_user_id() {
        return parent_user_id;
    }

    public String getParent_user_name() {
        return parent_user_name;
    }

    public String getParent_user_nickname() {
        return parent_user_nickname;
    }

    public String getParent_user_address() {
        return parent_user_address;
    }

    /**
     * The setters only assign, with no null or range check.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setParent_user_id(int parent_user_id) {
        this.parent_user_id = parent_user_id;
    }

    public void setParent_user_name(String parent_user_name) {
        this.parent_user_name = parent_user_name;
    }

    public void setParent_user_nickname(String parent_user_nickname) {
        this.parent_user_nickname = parent_user_nickname;
    }

    public void setParent_user_address(String parent_user_address) {
        this.parent_user_address = parent_user_address;
    }
}
