/*
 * Fills the log menu list. Each entry shows its icon, title and subtitle, and a badge image that
 * appears only when the entry's integral flag is set.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogViewEntity;

import java.util.List;

public class LogViewAdapter extends BaseQuickAdapter<LogViewEntity, BaseViewHolder> {


    private Context context;

    public LogViewAdapter(Context context, List<LogViewEntity> data) {
        super(R.layout.adapter_logmain_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogViewEntity item) {
        // getImgId is used directly as a drawable resource id.
        helper.setImageResource(R.id.log_breed_img, item.getImgId());
        // Visibility is set on every bind, so a recycled row never keeps the badge of the item it
        // showed before.
        helper.setVisible(R.id.img_is_integral, item.isIntegral());
        helper.setText(R.id.log_breed_name, item.getTitle());
        helper.setText(R.id.log_breed_name_hint, item.getSubHeadTitle());
    }
}
