/*
 * Holds a pond's numeric id and its name in a plain bean; an id never set stays 0 because the
 * field is a primitive int.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

public class EZCameraAtPondEntity {

    private int pond_id;
    private String pond_name;

    public int getPond_id() {
        return pond_id;
    }

    public String getPond_name() {
        return pond_name;
    }

    public void setPond_id(int pond_id) {
        this.pond_id = pond_id;
    }

    public void setPond_name(String pond_name) {
        this.pond_name = pond_name;
    }
}
