/*
 * Supplies a two-tab lazy pager over the fragment list passed in by the caller. Titles are fixed
 * by position rather than read from the fragments.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalribex.multiuseryu2le.mvp.ui.widgets.lazyviewpager.LazyFragmentPagerAdapter;

import java.util.List;

public class RelationTabPagerAdapter extends LazyFragmentPagerAdapter {
    private List<Fragment> fragments;

    public RelationTabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    protected Fragment getItem(ViewGroup container, int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Position 0 gets the superiors label, position 1 the juniors label, and any other index an
     * "unknown" label, regardless of how many fragments were supplied.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        if (position == 0) {
            title = "我的上级";
        } else if (position == 1) {
            title = "我的下级";
        } else {
            title = "未知";
        }
        return title;
    }
}
