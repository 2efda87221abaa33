package com.dalribex.multiuseryu2le.mvp.ui.widgets.lazyviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager that hosts a {@link LazyFragmentPagerAdapter}; the adapter does the lazy part
 * (a Laziable page is added only when it becomes the current page).
 */
public class LazyViewPager extends ViewPager {

    /**
     * Adds nothing to ViewPager. The two constructors let it be built in code or inflated from
     * XML.
     */
    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
