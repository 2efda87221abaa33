/*
 * Binds each HostInfoEntity to one row of a two-column list, writing the entity's name and its
 * value into separate text views.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.HostInfoEntity;

import java.util.List;

/**
 * describe：个人信息
 */

public class HostInfoAdapter extends BaseQuickAdapter<HostInfoEntity, BaseViewHolder> {

    public HostInfoAdapter(@Nullable List<HostInfoEntity> data) {
        super(R.layout.adapter_host_information_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HostInfoEntity item) {
        // Appending "" turns any value into text, so a null name or value shows as "null" instead
        // of throwing.
        helper.setText(R.id.tv_item_name, item.getName() + "");
        helper.setText(R.id.tv_item_val, item.getVal() + "");
    }
}
