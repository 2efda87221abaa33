/*
 * Wraps one Fragment reference, set either through the one-argument constructor or later through
 * setFragment; the no-arg constructor leaves it null.
 */
package com.dalribex.multiuseryu2le.mvp.ui.event;

import androidx.fragment.app.Fragment;

public class FragmentEvent {
    private Fragment fragment;

    public FragmentEvent() {
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public FragmentEvent(Fragment fragment) {
        this.fragment = fragment;
    }
}
