package com.dalribex.multiuseryu2le.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseCityInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A level-by-level picker: a row of tabs (one per level, see {@link #setTabAmount}) above the list of
 * the current level. Tapping a row reports it to the {@link OnItemClickListener}, writes its name on
 * the current tab and moves on to the next tab, whose list stays empty until the caller hands it in
 * with {@link #setCities}. Tapping an earlier tab goes back to that level (later tabs are dropped) and
 * reports it through {@link OnTabSelectedListener}; the caller then sets that level's list again.
 */
public class AddressSelector extends LinearLayout {
    /**
     * The current tab's colour; other tabs and the rows use COLOR_NORMAL.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#2196F3");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final LinearLayout tabBar;
    private final RecyclerView recyclerView;
    private final CityAdapter adapter = new CityAdapter();
    /**
     * tabs.get(i) is the tab with index i; tabIndex is the current level.
     */
    private final List<Tab> tabs = new ArrayList<>();
    private int tabIndex;
    /**
     * Never null: setCities turns null into an empty list.
     */
    private List<? extends BaseCityInterface> cities = Collections.emptyList();
    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        addView(tabBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#DDDDDD"));
        addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Height 0 with weight 1 lets the list fill what the tab bar and the divider leave.
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // There is always at least one tab, so tabs.get(tabIndex) stays valid.
        setTabAmount(1);
    }

    /** Number of levels; starts over at the first one. */
    public void setTabAmount(int amount) {
        tabs.clear();
        tabBar.removeAllViews();
        // An amount below 1 still makes one tab; the tabs share the width equally through weight
        // 1.
        for (int i = 0; i < Math.max(1, amount); i++) {
            Tab tab = new Tab(getContext(), i);
            tabs.add(tab);
            tabBar.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        showTab(0);
    }

    /** The list of the current level (the caller keeps the list; it is shown as it is). */
    public void setCities(List<? extends BaseCityInterface> cities) {
        this.cities = cities == null ? Collections.<BaseCityInterface>emptyList() : cities;
        // The list is held, not copied; changes the caller makes to it later show only after
        // another notify.
        adapter.notifyDataSetChanged();
    }

    public void setRecyclerViewPosition(int position) {
        // Out-of-range positions are ignored, which is any position while the list is empty.
        if (position >= 0 && position < cities.size()) recyclerView.scrollToPosition(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    /** Makes tab index the current one, with its label; later tabs are emptied and hidden. */
    private void showTab(int index) {
        tabIndex = index;
        for (Tab tab : tabs) {
            // Later tabs lose their names, so going back to a level drops the picks after it.
            if (tab.index > index) tab.setText("");
            // The hint shows only on a current tab with no name, so returning to a level keeps its
            // earlier pick.
            if (tab.index == index && tab.getText().length() == 0) tab.setText(R.string.user_address_hint);
            // INVISIBLE, not GONE, so hidden tabs keep their share of the width and the visible
            // tabs do not resize.
            tab.setVisibility(tab.index > index ? INVISIBLE : VISIBLE);
            tab.setTextColor(tab.index == index ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    private void onRowClick(int position) {
        // A row already gone from the adapter (position -1) or a stale position is ignored.
        if (position < 0 || position >= cities.size()) return;
        BaseCityInterface city = cities.get(position);
        // Taken before showTab moves tabIndex, so the listener hears the level the row belonged
        // to.
        int level = tabIndex;
        tabs.get(level).setText(city.getCityName());
        // On the last level the tab stays current and its list stays, so another row can replace
        // the picked name.
        if (level + 1 < tabs.size()) {
            showTab(level + 1);
            // The previous level's rows are cleared so they cannot be picked as the next level.
            setCities(null);
        }
        // Called after the move to the next tab, so the listener can hand in the next level's list
        // with setCities right here.
        if (onItemClickListener != null) onItemClickListener.onItemClick(this, city, level, position);
    }

    private void onTabClick(Tab tab) {
        // Tabs past the current one hold no pick yet and cannot be chosen.
        if (tab.index > tabIndex) return;
        boolean reselected = tab.index == tabIndex;
        // The list is not changed here; the caller sets this level's list again from the listener.
        showTab(tab.index);
        if (onTabSelectedListener == null) return;
        if (reselected) onTabSelectedListener.onTabReselected(this, tab);
        else onTabSelectedListener.onTabSelected(this, tab);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector selector, Tab tab);

        void onTabReselected(AddressSelector selector, Tab tab);
    }

    /** One level's tab: its label is the name picked on that level. */
    public class Tab extends TextView {
        /**
         * Position in the tab row; 0 is the first level.
         */
        private final int index;

        Tab(Context context, int index) {
            super(context);
            this.index = index;
            setGravity(Gravity.CENTER);
            setSingleLine(true);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int pad = dp(12);
            // Half the padding on the sides: 6dp left and right, 12dp top and bottom.
            setPadding(pad / 2, pad, pad / 2, pad);
            setOnClickListener(v -> onTabClick(this));
        }

        public int getIndex() {
            return index;
        }
    }

    private int dp(int value) {
        // For example 12dp at density 2.0 is 24px; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private final class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setTextColor(COLOR_NORMAL);
            row.setPadding(dp(16), dp(12), dp(16), dp(12));
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
            };
            // The position is read at click time, so a recycled row reports the row it shows now.
            row.setOnClickListener(v -> onRowClick(holder.getAdapterPosition()));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(cities.get(position).getCityName());
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }
    }
}
