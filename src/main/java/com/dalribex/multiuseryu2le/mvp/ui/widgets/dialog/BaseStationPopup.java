/*
 * A centred popup from pop_base_station_layout. setData fills the name, number and online labels
 * from one station entity and returns the popup, so a caller can chain straight into showing it.
 */
package com.dalribex.multiuseryu2le.mvp.ui.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseStationSourceEntity;

import razerdp.basepopup.BasePopupWindow;

/**
 * A centred popup with one base station's name, number and online state.
 */
public class BaseStationPopup extends BasePopupWindow {
    private final TextView mTvName;
    private final TextView mTvId;
    private final TextView mTvOnline;

    public BaseStationPopup(Context context) {
        super(context);
        mTvName = findViewById(R.id.tv_base_name);
        mTvId = findViewById(R.id.tv_base_id);
        mTvOnline = findViewById(R.id.tv_online);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_base_station_layout);
    }

    public BaseStationPopup setData(BaseStationSourceEntity.BaseStationEntity entity) {
        // The name follows the tem_base_info string as a prefix.
        mTvName.setText(getContext().getString(R.string.tem_base_info) + entity.getDevice_name());
        mTvId.setText(entity.getId());
        // Only the exact string "01" shows online; any other value, null included, shows offline
        // because equals is called on the literal.
        mTvOnline.setText("01".equals(entity.getOnline()) ? R.string.common_online : R.string.common_offline);
        return this;
    }
}
