/*
 * Lists devices a user can select to add. Each row shows a tick or an empty box for the selection
 * flag, the device name, and the name of an existing relation when there is one.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.DeviceOriginalEntity;

import java.util.List;

public class DeviceAddAdapter extends BaseQuickAdapter<DeviceOriginalEntity.DeviceListBean, BaseViewHolder> {
    private Context context;

    public DeviceAddAdapter(Context context, @Nullable List<DeviceOriginalEntity.DeviceListBean> data) {
        super(R.layout.adapter_device_add_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceOriginalEntity.DeviceListBean item) {
        // Both branches set a drawable, so a recycled row always reflects the current selection
        // flag.
        if (item.isSelector())
            helper.setImageDrawable(R.id.item_img_selector, androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.tick_blue));
        else helper.setImageDrawable(R.id.item_img_selector, androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.ic_box));
        // A non-empty relation name fills and shows the already-bound view. An empty or null name
        // hides it.
        if (!TextUtils.isEmpty(item.getRelationName())) {
            helper.setText(R.id.item_tv_already_bind_control, item.getRelationName());
            helper.setVisible(R.id.item_view_already, true);
        } else helper.setVisible(R.id.item_view_already, false);
        // Concatenation shows "null" for a missing device name rather than passing null.
        helper.setText(R.id.item_tv_device_name, "" + item.getDevice_name());
    }
}
