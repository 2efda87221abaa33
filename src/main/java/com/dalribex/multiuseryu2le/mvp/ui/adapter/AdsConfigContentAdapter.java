package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.DateUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.AdsContentEntity;
import com.qmuiteam.qmui.util.e_2;

/**
 * 某个项目的内容adapter
 */
public class AdsConfigContentAdapter extends BaseQuickAdapter<AdsContentEntity,BaseViewHolder>  {
    /**
     * View types from getItemViewType. The add row has no entry of its own and always sits at
     * position getData().size().
     */
    public static final int TYPE_ADD = 1;//添加广告状态
    public static final int TYPE_ITEM = 2;//广告内容
    /**
     * At most this many content rows. Below this count, one extra add row follows the data.
     */
    private int maxItemCount = 9;
    private Context context;

    public AdsConfigContentAdapter(Context context) {
        super(R.layout.adapter_ads_config_content_item);
        this.context = context;
        // Delete taps reach the caller as child clicks. The add row hides this view.
        addChildClickViewIds(R.id.ll_del);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdsContentEntity item) {
        // The add row has no entry behind it, so the row kind comes from the holder's position,
        // not from item.
        ImageView ivContent = helper.getView(R.id.img_content);
        //判断显示需要是那种
        if (getItemViewType(helper.getAdapterPosition()) == AdsConfigContentAdapter.TYPE_ADD) {
            helper.setImageResource(R.id.img_content,R.mipmap.add_img);
            ivContent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            helper.setVisible(R.id.ll_del,false);
        }else{
            TextView tvDuration = helper.getView(R.id.tv_duration);
            // wight is 70% of the value from e_2.o, and content rows are wight/2.8 high. A value
            // of 1000 gives 700 and a height of 250.
            int wight =  (int)(e_2.o(getContext()) * 0.7f) ;
            // Types 1 and 3 share one layout, and the media type then decides whether the duration
            // label shows. Other types leave the row unchanged.
            switch (item.getItemType()){
                case 1://图片
                case 3://视频
                    GlideArms.with(context).load(item.getLocalPath()).into(ivContent);
                    ivContent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,(int)(wight/2.8f)));
                    if(item.getMediclType() == PictureMimeType.ofImage()){
                        tvDuration.setVisibility(View.GONE);
                    }else if(item.getMediclType() == PictureMimeType.ofVideo()){
                        String time = DateUtils.formatDurationTime(item.getDuration() );
                        tvDuration.setText(time);
                        tvDuration.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2://链接
                    ivContent.setImageResource(R.drawable.ic_link);
                    ivContent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,(int)(wight/2.8f)));
                    tvDuration.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * The add row has no entry behind it: its position gives null, as the adapter library this was
     * written for did, instead of throwing.
     */
    @Override
    public AdsContentEntity getItem(int position) {
        return getItemOrNull(position);
    }

    /**
     * The add row has no entry behind it, so it is bound with none.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, getItemOrNull(position));
    }

    /**
     * 3 entries give 4 rows, with the add row at position 3. 9 entries give 9 rows and no add row.
     */
    @Override
    public int getItemCount() {
        //如果小于 maxItemCount 的话显示添加状态
        if(getData().size() < maxItemCount){
            return getData().size()+1;
        }
        return getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return TYPE_ADD;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * 判断当前position是否是添加状态
     */
    private boolean isAddPosition(int position) {
        int size = getData().size();
        return position == size;
    }
}
