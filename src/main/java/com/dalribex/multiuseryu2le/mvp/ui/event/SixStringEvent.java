/*
 * Holds six independent string slots with plain getters and setters and no explicit constructor,
 * so all six start null.
 */
package com.dalribex.multiuseryu2le.mvp.ui.event;

/**
 * The accessors are declared out of slot order, but each one reads or writes only its own field.
 */
public class SixStringEvent {
    /**
     * No setter validates its argument, so a receiver must handle any slot left null or set to an
     * empty string.
     */
    private String first;
    private String second;
    private String third;
    private String fourth;
    private String fifth;
    private String sixth;

    public String getFifth() {
        return fifth;
    }

    public String getSixth() {
        return sixth;
    }

    public String getSecond() {
        return second;
    }

    public String getThird() {
        return third;
    }

    public String getFirst() {
        return first;
    }

    public String getFourth() {
        return fourth;
    }

    public void setFifth(String fifth) {
        this.fifth = fifth;
    }

    public void setSixth(String sixth) {
        this.sixth = sixth;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setThird(String third) {
        this.third = third;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }
}
