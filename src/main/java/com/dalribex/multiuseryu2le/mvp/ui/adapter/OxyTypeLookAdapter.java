/*
 * Read-only form of the oxygen type rows. Each row shows the item name, the chosen type value
 * (empty text when none is set) and oxyKw as plain text, with no click targets and no edit
 * handling.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.OxyTypeEntity;

import java.util.List;

public class OxyTypeLookAdapter extends BaseQuickAdapter<OxyTypeEntity, BaseViewHolder> {

    public OxyTypeLookAdapter(@Nullable List<OxyTypeEntity> data) {
        super(R.layout.adapter_pond_oxygen_type_look, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OxyTypeEntity item) {
        helper.setText(R.id.tv_pond_oxy_title, item.getItemName());
        if (item.getOxyTypeEntity() != null) {
            helper.setText(R.id.tv_pond_oxy_type, item.getOxyTypeEntity().getValue());
        } else {
            helper.setText(R.id.tv_pond_oxy_type, "");
        }
        helper.setText(R.id.tv_pond_oxy_kw, item.getOxyKw());
    }
}
