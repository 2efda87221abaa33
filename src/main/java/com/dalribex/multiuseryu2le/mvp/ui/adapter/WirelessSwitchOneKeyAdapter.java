/*
 * Shows wireless switch devices as a multi-select list. Each entity carries its own selector flag,
 * drawn as a tick or an empty box. toggleSelector flips that flag and redraws just that row, and
 * the selection stays in the adapter's data for the caller to read.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchParentEntity;

public class WirelessSwitchOneKeyAdapter extends BaseQuickAdapter<WirelessSwitchParentEntity.WirelessSwitchDeviceEntity, BaseViewHolder> {

    public WirelessSwitchOneKeyAdapter() {
        super(R.layout.adapter_wireless_switch_one_key_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, WirelessSwitchParentEntity.WirelessSwitchDeviceEntity item) {
        // A selected device shows the tick image; an unselected one shows the empty box.
        if (item.isSelector())
            holder.setImageDrawable(R.id.item_img_selector, ContextCompat.getDrawable(getContext(), R.mipmap.tick_blue));
        else
            holder.setImageDrawable(R.id.item_img_selector, ContextCompat.getDrawable(getContext(), R.mipmap.ic_box));

        holder.setText(R.id.item_switch_name, item.getDeviceInfoName());
    }

    public void toggleSelector(int pos) {
        // pos must be a valid index into getData(); the flag is changed on the stored entity
        // itself.
        getData().get(pos).setSelector(!getData().get(pos).isSelector());
        // Only this row is rebound, which redraws its tick or box from the new flag.
        notifyItemChanged(pos);
    }
}
