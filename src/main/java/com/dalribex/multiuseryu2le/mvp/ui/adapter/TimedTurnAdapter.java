/*
 * Lists timed periods as numbered rows showing a start and an end time. Each stored time string
 * gets a ":" inserted after its first two characters, so "0830" is shown as "08:30". Taps on the
 * start and end views are reported as child clicks.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.PlcConfigEntity;

import java.util.List;

public class TimedTurnAdapter extends BaseQuickAdapter<PlcConfigEntity, BaseViewHolder> {
    private Context context;
    private int selectedPosition=-1;
    public TimedTurnAdapter( Context context,int selectedPosition,@Nullable List<PlcConfigEntity> data) {
        super(R.layout.adapter_timed_turn_item, data);
        this.context=context;
        this.selectedPosition=selectedPosition;

        addChildClickViewIds(R.id.view_for_timed_turn_start,R.id.view_for_timed_turn_end);

    }

    @Override
    protected void convert(BaseViewHolder helper, PlcConfigEntity item) {
        // Numbering follows the layout position, so the first row reads "1.".
        helper.setText(R.id.item_tv_timed_num, helper.getLayoutPosition()+1+".");

        String start = item.getStart();
        // Every item must be a PushOxyReserEntity, because the end time is only read through that
        // subtype; any other PlcConfigEntity would throw ClassCastException here.
        String end = ((PlcConfigEntity.PushOxyReserEntity)(item)).getEnd();

        StringBuffer startBuffer=new StringBuffer(start);
        // insert(2, ...) needs a string of at least two characters, or it throws
        // StringIndexOutOfBoundsException.
        startBuffer.insert(2,":");

        StringBuffer endBuffer=new StringBuffer(end);
        endBuffer.insert(2,":");
        helper.setText(R.id.item_tv_timed_buk_start,startBuffer.toString());
        helper.setText(R.id.item_tv_timed_buk_end,endBuffer.toString());

    }
}
