// Stand-in for QMUI 1.x (com.qmuiteam.qmui): the members this app calls.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs with an indicator line under (or over) the selected one. Obfuscated names:
 * e0 = reset, I = addTab, a0 = notifyDataChanged, k0 = setupWithViewPager,
 * H = addOnTabSelectedListener, W = hideSignCountView.
 */
public class QMUITabSegment extends LinearLayout {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    public static class Tab {
        final CharSequence text;

        public Tab(CharSequence text) {
            this.text = text;
        }
    }

    /** Tab under its obfuscated name. */
    public static class k_2 extends Tab {
        public k_2(CharSequence text) {
            super(text);
        }
    }

    /** a = selected, b = unselected, c = reselected, d = double tap. */
    public interface i_2 {
        void a(int index);

        void b(int index);

        void c(int index);

        void d(int index);
    }

    public interface OnTabSelectedListener extends i_2 {
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<i_2> listeners = new ArrayList<>();
    private int selectedIndex = -1;
    private int mode = MODE_FIXED;
    private boolean hasIndicator = true;
    private boolean indicatorTop = false;
    private boolean indicatorWidthAdjustContent = true;
    private ViewPager viewPager;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        updateTabViews();
    }

    /** true puts the indicator above the text. */
    public void setIndicatorPosition(boolean top) {
        indicatorTop = top;
        notifyDataChanged();
    }

    /** true makes the indicator as wide as the text, false as wide as the tab. */
    public void setIndicatorWidthAdjustContent(boolean adjust) {
        indicatorWidthAdjustContent = adjust;
        notifyDataChanged();
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** reset: drops all tabs. */
    public void e0() {
        tabs.clear();
        selectedIndex = -1;
        removeAllViews();
    }

    /** addTab: shown after a0(). */
    public QMUITabSegment I(Tab tab) {
        tabs.add(tab);
        return this;
    }

    /** notifyDataChanged: rebuilds the tab views. */
    public void a0() {
        notifyDataChanged();
    }

    private void notifyDataChanged() {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            addView(tabView(i), new LayoutParams(
                    mode == MODE_FIXED ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, mode == MODE_FIXED ? 1f : 0f));
        }
        if (selectedIndex < 0 && !tabs.isEmpty()) {
            selectedIndex = viewPager != null ? viewPager.getCurrentItem() : 0;
        }
        if (selectedIndex >= tabs.size()) {
            selectedIndex = tabs.size() - 1;
        }
        updateTabViews();
    }

    private View tabView(final int index) {
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        int lineHeight = (int) (2 * getResources().getDisplayMetrics().density);
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        // The line spans the tab's padded box: the text's width or the whole tab.
        int tabPad = indicatorWidthAdjustContent ? pad : 0;
        tab.setPadding(tabPad, 0, tabPad, 0);
        TextView text = new TextView(getContext());
        text.setText(tabs.get(index).text);
        text.setGravity(Gravity.CENTER);
        text.setPadding(pad - tabPad, 0, pad - tabPad, 0);
        View line = new View(getContext());
        line.setBackgroundColor(getContext().getColor(android.R.color.holo_blue_dark));
        LayoutParams lineParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        if (indicatorTop) {
            tab.addView(line, lineParams);
            tab.addView(text, textParams);
        } else {
            tab.addView(text, textParams);
            tab.addView(line, lineParams);
        }
        tab.setOnClickListener(v -> selectTab(index));
        return tab;
    }

    private void updateTabViews() {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == selectedIndex;
            for (int k = 0; k < tab.getChildCount(); k++) {
                View child = tab.getChildAt(k);
                if (child instanceof TextView) {
                    ((TextView) child).setTextColor(selected
                            ? getContext().getColor(android.R.color.holo_blue_dark) : Color.DKGRAY);
                } else {
                    child.setVisibility(selected && hasIndicator ? VISIBLE : INVISIBLE);
                }
            }
        }
    }

    /** Selects a tab, tells the listeners and moves the attached ViewPager. */
    public void selectTab(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        if (index == selectedIndex) {
            for (i_2 listener : new ArrayList<>(listeners)) {
                listener.c(index);
            }
            return;
        }
        int old = selectedIndex;
        selectedIndex = index;
        updateTabViews();
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
        for (i_2 listener : new ArrayList<>(listeners)) {
            if (old >= 0) {
                listener.b(old);
            }
            listener.a(index);
        }
    }

    /** addOnTabSelectedListener */
    public void H(i_2 listener) {
        listeners.add(listener);
    }

    /** hideSignCountView: tabs here show no sign counts, so there is nothing to hide. */
    public void W(int index) {
    }

    /** setupWithViewPager: paging selects the tab; with useAdapterTitle the tabs come from the adapter's page titles. */
    public void k0(ViewPager pager, boolean useAdapterTitle) {
        viewPager = pager;
        if (useAdapterTitle && pager.getAdapter() != null) {
            tabs.clear();
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                tabs.add(new Tab(pager.getAdapter().getPageTitle(i)));
            }
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectedIndex = -1;
        notifyDataChanged();
    }
}
