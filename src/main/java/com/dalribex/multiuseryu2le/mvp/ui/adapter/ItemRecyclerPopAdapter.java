/*
 * Binds popup list rows that show a text and an optional image to its left.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.ItemRecyclerEntity;

public class ItemRecyclerPopAdapter extends BaseQuickAdapter<ItemRecyclerEntity, BaseViewHolder> {
    private Context context;

    /**
     * No list is passed to the base constructor, so rows come only from data given to the adapter
     * later.
     */
    public ItemRecyclerPopAdapter(Context context) {
        super(R.layout.adapter_item_recycler_pop_layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemRecyclerEntity item) {
        // A positive id is used as a drawable resource; 0 or less hides the image. The visible
        // branch has to show it again, because a recycled row keeps whatever visibility it had
        // last.
        if (item.getImgId() > 0) {
            helper.setImageResource(R.id.img_left, item.getImgId());
            helper.setVisible(R.id.img_left, true);
        } else {
            helper.setVisible(R.id.img_left, false);
        }
        helper.setText(R.id.tv_name, item.getText());
    }
}
