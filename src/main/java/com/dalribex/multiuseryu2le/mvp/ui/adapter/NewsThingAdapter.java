/*
 * Binds news entries into list rows. Each row gets a picture that Glide loads from the entry's
 * picture URL, with the name as the title and the profile as the body text; the stored context is
 * what Glide's requests are tied to.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.NewsThingsEntity;

import java.util.List;

public class NewsThingAdapter extends BaseQuickAdapter<NewsThingsEntity.News, BaseViewHolder> {

    private Context context;

    public NewsThingAdapter(Context context, List<NewsThingsEntity.News> dataList) {
        super(R.layout.adapter_newsthing_item, dataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsThingsEntity.News item) {
        // The launcher icon fills the image while loading and again if loading fails; centerCrop
        // fills the view, and dontAnimate skips the fade when a recycled row swaps images.
        RequestOptions options = RequestOptions.placeholderOf(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .centerCrop()
                .dontAnimate();
        Glide.with(context).load(item.getPic_url()).apply(options).into((ImageView) helper.getView(R.id.img_icon));
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_content, item.getProfile());
    }

}
