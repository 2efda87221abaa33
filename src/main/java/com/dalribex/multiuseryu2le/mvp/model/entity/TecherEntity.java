/*
 * Holds an id and a parent user's name and nickname as plain fields with getters and setters, all
 * starting as 0 or null.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

public class TecherEntity {

    private int id;
    /**
     * This is spelled parent_nick_name, unlike parent_user_nickname in RelationSuperiorEntity, so
     * the two classes do not share field names.
     */
    private String parent_nick_name;
    private String parent_user_name;

    public int getId() {
        return id;
    }

    public String getParent_nick_name() {
        return parent_nick_name;
    }

    public String getParent_user_name() {
        return parent_user_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParent_nick_name(String parent_nick_name) {
        this.parent_nick_name = parent_nick_name;
    }

    public void setParent_user_name(String parent_user_name) {
        this.parent_user_name = parent_user_name;
    }
}
