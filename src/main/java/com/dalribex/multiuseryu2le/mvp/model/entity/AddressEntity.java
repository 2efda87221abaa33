package com.dalribex.multiuseryu2le.mvp.model.entity;

import java.io.Serializable;

/**
 * A receiving address of the user. Passed between screens as Serializable under "data". state 0
 * marks the default address.
 */
public class AddressEntity implements Serializable {

    /**
     * Fixed so a serialized address still reads back after fields are added. Changing it makes
     * older data unreadable.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private String phone;
    private String address_one;
    private String address_second;
    private int state;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress_one() {
        return address_one;
    }

    public String getAddress_second() {
        return address_second;
    }

    public int getState() {
        return state;
    }

    /**
     * state is the only writable field, so the default mark (0) can move without rebuilding the
     * address.
     */
    public void setState(int state) {
        this.state = state;
    }
}
