/*
 * Shows the user's superior accounts, one row per entry, with the parent user's nickname, address
 * and account name.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.RelationSuperiorEntity;

import java.util.List;

public class RelationSuperiorAdapter extends BaseQuickAdapter<RelationSuperiorEntity, BaseViewHolder> {

    private Context context;

    public RelationSuperiorAdapter(Context context, List<RelationSuperiorEntity> dataList) {
        super(R.layout.adapter_relation_list_item, dataList);
        this.context = context;
        // The view that shows parent_user_name is registered as a child-click target, so taps on
        // it reach the adapter's child-click listener.
        addChildClickViewIds(R.id.adapter_relation_list_item_phone);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelationSuperiorEntity item) {
        helper.setText(R.id.adapter_relation_list_item_name, "" + item.getParent_user_nickname());
        helper.setText(R.id.adapter_relation_list_item_adress, "" + item.getParent_user_address());
        // The parent user's account name fills the view that the layout names as the phone field.
        helper.setText(R.id.adapter_relation_list_item_phone, "" + item.getParent_user_name());
    }

}
