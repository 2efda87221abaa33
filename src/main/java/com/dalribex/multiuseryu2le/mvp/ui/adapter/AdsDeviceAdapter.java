/*
 * Binds each ad device's name and IMEI into a one-row layout.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.AdsDeviceEntity;

/**
 * 广告设备
 */
public class AdsDeviceAdapter extends BaseQuickAdapter<AdsDeviceEntity,BaseViewHolder>{
    private Context context;

    public AdsDeviceAdapter(Context context) {
        super(R.layout.adapter_ads_device_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdsDeviceEntity item) {
        // Both values are passed straight to setText, with no placeholder for missing ones.
        helper.setText(R.id.tv_ads_name,item.getName());
        helper.setText(R.id.tv_ads_imei,item.getImei());
    }
}
