/*
 * Shows a list of operation records, each row holding the operation's description and the time it
 * happened, formatted by DateUtils2.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.OperaHistoryEntity;
import com.dalribex.multiuseryu2le.util.DateUtils2;

import java.util.List;

public class OperaHistoryAdapter extends BaseQuickAdapter<OperaHistoryEntity, BaseViewHolder> {

    private Context context;

    public OperaHistoryAdapter(Context context, List<OperaHistoryEntity> dataList) {
        super(R.layout.adapter_operahistory_item, dataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperaHistoryEntity item) {
        helper.setText(R.id.adapter_opera_item_context, "" + item.getOperation_describe());
        // The stored time is in seconds; multiplying by 1000L yields milliseconds as a long, so a
        // large second count is not multiplied in int arithmetic.
        helper.setText(R.id.adapter_opera_item_time, "" + DateUtils2.formatDateTime(item.getDevice_operation_time() * 1000L));
    }

}
