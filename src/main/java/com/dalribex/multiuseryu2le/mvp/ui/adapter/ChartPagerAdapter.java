/*
 * Supplies a lazy-loading pager with chart fragments taken from a list supplied by the caller.
 * Each page index maps directly to the fragment at that index, and the page count is the list's
 * size.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalribex.multiuseryu2le.mvp.ui.fragment.ChartItemFragment;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.lazyviewpager.LazyFragmentPagerAdapter;

import java.util.List;

public class ChartPagerAdapter extends LazyFragmentPagerAdapter {
    private List<ChartItemFragment> fragments;
    private FragmentManager fragmentManager;

    public ChartPagerAdapter(FragmentManager fm, List<ChartItemFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    protected Fragment getItem(ViewGroup container, int position) {
        // Returns the caller's existing fragment instance rather than creating one, so the list
        // must not change while the pager is showing it.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
