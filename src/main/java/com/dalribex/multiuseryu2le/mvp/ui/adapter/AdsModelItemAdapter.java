/*
 * Lists ad templates. Each row shows the template title and loads its image from the entry's URL
 * through GlideArms with the stored context.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.AdsModelEntity;

/**
 * 广告横向
 */
public class AdsModelItemAdapter extends BaseQuickAdapter<AdsModelEntity.AdsModel,BaseViewHolder>{
    private Context context;

    public AdsModelItemAdapter(Context context) {
        super(R.layout.adapter_ads_model_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdsModelEntity.AdsModel item) {
        helper.setText(R.id.tv_item_name,item.getTitle());
        ImageView img = helper.getView(R.id.img_item_sample);
        // The image loads asynchronously into the row's view, using the context given at
        // construction rather than the view's own.
        GlideArms.with(context).load(item.getImg_url()).into(img);
    }
}
