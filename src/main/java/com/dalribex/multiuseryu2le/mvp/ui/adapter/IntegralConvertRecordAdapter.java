/*
 * Renders records of goods exchanged for points. Each row shows the order id, the goods name, a
 * cash-plus-points price, the creation time and a status label picked from the numeric order
 * state.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.ConvertOrderEntity;
import com.dalribex.multiuseryu2le.util.DateUtils2;

import java.util.List;

public class  IntegralConvertRecordAdapter extends BaseQuickAdapter<ConvertOrderEntity, BaseViewHolder> {
    private Context context;

    public IntegralConvertRecordAdapter(Context mContext,
                                        List<ConvertOrderEntity> data) {
        super(R.layout.adapter_convert_order_item, data);

        context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConvertOrderEntity item) {
        helper.setText(R.id.tv_adapter_convert_order_num, context.getString(R.string.order_num) + " : " + item.getId());
        helper.setText(R.id.tv_adapter_conver_order_name, item.getGoods_name() + "");
        // The cash price is stored in hundredths and divided by 100.0, so 1250 shows as 12.5. The
        // points amount follows, labelled with the integral title string after its full-width
        // colon is removed.
        helper.setText(R.id.tv_adapter_convert_order_price, "￥" + (item.getGoogs_actual_price() / 100.0) + " + "
                + item.getGoods_actual_integral() + context.getString(R.string.integral_title).replace("：", ""));
        // create_time is in seconds; multiplying by 1000L gives milliseconds as a long, so the
        // product cannot overflow int before it reaches the formatter.
        helper.setText(R.id.tv_adapter_convert_order_time, DateUtils2.formatTimestamp(item.getCreate_time() * 1000L));
        String orderState;
        // States 0 to 5 each map to a fixed label; any other value, including a negative one,
        // falls through to the default label.
        switch (item.getOrder_state()) {
            case 0:
                orderState = "未支付";
                break;

            case 1:
                orderState = "购买成功";
                break;

            case 2:
                orderState = "支付失败";
                break;

            case 3:
                orderState = "订单取消";
                break;

            case 4:
                orderState = "已发货";
                break;

            case 5:
                orderState = "订单完成";
                break;
            default:
                orderState = "订单异常";
                break;
        }
        helper.setText(R.id.tv_adapter_convert_order_state, orderState);


    }

}
