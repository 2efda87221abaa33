/*
 * Shows a list of ItemRecyclerEntity rows in a popup that slides down from above, and reports
 * which row was tapped. The Builder collects a context, the rows and a click listener. The
 * constructor binds the RecyclerView, then apply() sets a vertical linear layout, divider lines,
 * the adapter and its data. It also forwards each item click, with its position, to the Builder's
 * listener. Dismissing unbinds the RecyclerView field.
 */
package com.dalribex.multiuseryu2le.mvp.ui.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.ItemRecyclerEntity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.ItemRecyclerPopAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ItemRecyclerViewPoupWindow extends BasePopupWindow {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private Unbinder unbinder;

    private Builder mBuilder;
    private ItemRecyclerPopAdapter mAdapter;

    public ItemRecyclerViewPoupWindow(Builder builder) {
        super(builder.context);
        this.mBuilder = builder;

        unbinder = ButterKnife.bind(this, getContentView());
        apply();
    }

    private void apply() {
        // All settings are read from mBuilder once, at construction. Changes made to the Builder
        // afterwards are not reapplied.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBuilder.context));
        mAdapter = new ItemRecyclerPopAdapter(mBuilder.context);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mBuilder.context, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(mBuilder.dataList);
        // Passes the popup along so the listener can dismiss it. The position indexes the data
        // list given to the adapter.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mBuilder.onItemRecyclerViewClickListener.onClick(ItemRecyclerViewPoupWindow.this, position);
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_item_recyclerview_layout);
    }

    private Animation createVerticalAnimation(float from, float to) {
        // Moves only vertically, in units of the popup's own height: -1 is one full height above
        // the resting spot and 0 is the spot itself. So (-1, 0) slides in from above and (0, -1)
        // slides back up, each taking 500 ms and slowing toward the end.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        animation.setDuration(500);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return createVerticalAnimation(-1, 0);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return createVerticalAnimation(0, -1);
    }


    @Override
    public void onDismiss() {
        // Nulling unbinder makes a repeated dismiss skip unbind, which would otherwise throw
        // because the bindings are already cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDismiss();
    }

    public interface OnItemRecyclerViewClickListener {
        void onClick(BasePopupWindow popupWindow, int position);
    }

    public static class Builder {
        private Context context;
        private List<ItemRecyclerEntity> dataList;

        private OnItemRecyclerViewClickListener onItemRecyclerViewClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<ItemRecyclerEntity> datas) {
            this.dataList = datas;
            return this;
        }

        /**
         * Creates the list on first use. If setData supplied a list earlier, the entity is
         * appended to that same caller-owned list. Calling setData afterwards replaces everything
         * added here.
         */
        public Builder addOneData(ItemRecyclerEntity entity) {
            if (dataList == null) {
                dataList = new ArrayList<>();
            }
            dataList.add(entity);
            return this;
        }

        public Builder setOnItemClickListener(OnItemRecyclerViewClickListener listener) {
            this.onItemRecyclerViewClickListener = listener;
            return this;
        }

        public ItemRecyclerViewPoupWindow build() {
            return new ItemRecyclerViewPoupWindow(this);
        }
    }
}
