/*
 * Holds four independent string slots with plain getters and setters and only the implicit no-arg
 * constructor, so every slot stays null until its own setter runs.
 */
package com.dalribex.multiuseryu2le.mvp.ui.event;

/**
 * No setter checks or trims its input, and the slots are unrelated, so any subset may be filled.
 */
public class FourStringEvent {
    private String first;
    private String second;
    private String third;
    private String fourth;

    public String getFourth() {
        return fourth;
    }

    public String getThird() {
        return third;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }

    public void setThird(String third) {
        this.third = third;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
