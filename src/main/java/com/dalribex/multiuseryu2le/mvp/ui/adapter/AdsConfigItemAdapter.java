/*
 * Lists the ad types a user can pick. Each row shows a name and a sample icon chosen from the
 * entry's numeric type code. A row whose entry is selected is disabled.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.AdsItemEntity;

/**
 * 广告横向
 */
public class AdsConfigItemAdapter extends BaseQuickAdapter<AdsItemEntity,BaseViewHolder>{
    private Context context;

    public AdsConfigItemAdapter(Context context) {
        super(R.layout.adapter_ads_config_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdsItemEntity item) {
        // A selected entry disables its row, and an unselected one re-enables it, so recycled rows
        // never keep a stale state.
        helper.getView(R.id.item_view).setEnabled(!item.isSelector());
        ImageView ivSample = helper.getView(R.id.img_item_sample);
        TextView tvName = helper.getView(R.id.tv_item_name);
        // Codes 1, 2 and 3 mean image, link and video, matching the item types used by the content
        // adapter.
        switch (Integer.valueOf(item.getType())){
            case 1:
                tvName.setText(R.string.ads_type_image);
                ivSample.setImageResource(R.drawable.ic_image);
                break;
            case 3:
                tvName.setText(R.string.ads_type_video);
                ivSample.setImageResource(R.drawable.ic_video);
                break;
            case 2:
                tvName.setText(R.string.ads_type_link);
                ivSample.setImageResource(R.drawable.ic_link);
                break;
            default:
                tvName.setText(R.string.chart_type_unknow);
                // The unknown case clears the icon so a recycled row does not keep the previous
                // type's picture.
                ivSample.setImageDrawable(null);
                break;
        }
    }
}
