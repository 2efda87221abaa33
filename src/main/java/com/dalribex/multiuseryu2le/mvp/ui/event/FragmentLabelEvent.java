/*
 * Pairs a Fragment with a display label and an int position, each readable and replaceable through
 * its own accessor.
 */
package com.dalribex.multiuseryu2le.mvp.ui.event;

import androidx.fragment.app.Fragment;

public class FragmentLabelEvent {
    private int position;
    private Fragment fragment;
    private String label;

    public FragmentLabelEvent() {
    }

    public Fragment getFragment() {
        return fragment;
    }

    public int getPosition() {
        return position;
    }

    public String getLabel() {
        return label;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The two-argument form leaves position at the int default 0, so a receiver cannot tell it
     * apart from an explicit position 0.
     */
    public FragmentLabelEvent(String label, Fragment fragment) {
        this.label = label;
        this.fragment = fragment;
    }

    /**
     * Sets all three fields; the argument order is position, label, fragment, unlike the field
     * order.
     */
    public FragmentLabelEvent(int position, String label, Fragment fragment) {
        this.position = position;
        this.fragment = fragment;
        this.label = label;
    }
}
