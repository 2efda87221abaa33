/*
 * Supplies a lazy pager whose pages and tab titles are built up one pair at a time through
 * addFragment. Because the two parallel lists are filled together, the fragment and the title at
 * each index always match.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalribex.multiuseryu2le.mvp.ui.widgets.lazyviewpager.LazyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends LazyFragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Adds to both lists in one step, so the page count and the title count stay equal. Call this
     * before the pager is attached or refreshed, since getCount reads the list directly.
     */
    public  void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    protected Fragment getItem(ViewGroup container, int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Relies on addFragment having added a title for every fragment. An index outside the list
        // throws.
        return titles.get(position);
    }
}
