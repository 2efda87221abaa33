/*
 * Pairs a Fragment with an int position; with only the implicit constructor, position starts at 0
 * and fragment at null until their setters run.
 */
package com.dalribex.multiuseryu2le.mvp.ui.event;

import androidx.fragment.app.Fragment;

public class FragmentPositionEvent {
    private int position;
    private Fragment fragment;

    public Fragment getFragment() {
        return fragment;
    }

    public int getPosition() {
        return position;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
