/*
 * Lists ponds by name and breed for reordering. Implementing DraggableModule lets the library's
 * drag support move rows, and the data is supplied later because the constructor takes only the
 * layout.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;

public class PondSortAdapter extends BaseQuickAdapter<HomeDataEntity.PondDataEntity, BaseViewHolder> implements DraggableModule {

    public PondSortAdapter() {
        super(R.layout.adapter_pond_sort_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataEntity.PondDataEntity item) {
        helper.setText(R.id.tv_pond_name, item.getPondName());
        helper.setText(R.id.tv_pond_breed, item.getVarieties());
    }
}
