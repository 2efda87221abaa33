/*
 * Binds selectable list rows: each row shows its value text and a check image that is visible only
 * while the entity's selected flag is true.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.ItemSelectorEntity;

import java.util.List;

public class ItemSelectorAdapter extends BaseQuickAdapter<ItemSelectorEntity, BaseViewHolder> {

    public ItemSelectorAdapter(@Nullable List<ItemSelectorEntity> data) {
        super(R.layout.adapter_item_selector_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemSelectorEntity item) {
        helper.setText(R.id.tv_item_selector, item.getValue());
        // Both branches set visibility, so a recycled row never keeps the check mark of the item
        // it showed before.
        if (item.isSelector()) {
            helper.setVisible(R.id.img_item_selector, true);
        } else {
            helper.setVisible(R.id.img_item_selector, false);
        }
    }
}
