/*
 * Lists users by name and login name and marks one row with a check image. selectedPosition is the
 * single shared choice; replacing the data moves it back to the first row only when the new list
 * is not empty.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.TemUserEntity;

import java.util.List;

public class TemSellUserAdapter extends BaseQuickAdapter<TemUserEntity, BaseViewHolder> {

    public int selectedPosition = 0;

    public TemSellUserAdapter() {
        super(R.layout.adapter_tem_sell_user_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, TemUserEntity item) {
        helper.setText(R.id.tv_item_name, item.getName());
        helper.setText(R.id.tv_item_phone, item.getLogin_name());
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setVisible(R.id.img_item_selector, true);
        } else {
            helper.setVisible(R.id.img_item_selector, false);
        }
    }


    /**
     * Reads the data list at selectedPosition, so the list must contain that index.
     */
    public TemUserEntity getSelectedItem() {
        return getData().get(selectedPosition);
    }


    public void setSelectedPosition(int selectedPosition) {

        // Out-of-range positions are ignored. With three rows, 3 is rejected because it exceeds
        // size - 1 = 2; on an empty list even 0 is rejected, so the old selection stays.
        if (selectedPosition <= getData().size() - 1) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }

    @Override
    public void setNewInstance(@Nullable List<TemUserEntity> list) {
        super.setNewInstance(list);
        setSelectedPosition(0);
    }
}
