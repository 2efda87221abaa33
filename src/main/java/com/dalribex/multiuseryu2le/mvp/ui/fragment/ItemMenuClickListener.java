/*
 * Handles a pick in a terminal row's long-press menu. It routes the chosen index to the fragment's
 * rename, water-layer or underwater-limit dialog, to the calibration or alarm screen, or to the
 * presenter's delete call for the row at position.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;

class ItemMenuClickListener implements DialogInterface.OnClickListener {
    final JuniorTemTreasureFragment fragment;
    final int position;

    ItemMenuClickListener(JuniorTemTreasureFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Indices follow the label order built in showItemMenu, and any value above 4 falls
        // through to the delete call.
        if (which == 0) {
            fragment.showRenameDialog(position);
        } else if (which == 1) {
            fragment.showWaterLayerDialog(position);
        } else if (which == 2) {
            fragment.showUnderwaterLimitDialog(position);
        } else if (which == 3) {//数据校准
            Bundle mBundle = new Bundle();
            // Calibration receives the adapter's row entity itself under "data".
            mBundle.putParcelable("data", fragment.temAdapter.getData().get(position));
            SubMainActivity.start(fragment.getContext(), TemTreasureCalibrationFragment.class, mBundle);
        } else if (which == 4) {//提报警
            Bundle mBundle = new Bundle();
            // The alarm screen gets a title entity built from the row's id and name, with the same
            // model string that the alarm-log screen receives.
            HomeDataEntity.SensorTitleEntity sensorTitleEntity = new HomeDataEntity.SensorTitleEntity();
            sensorTitleEntity.setDeviceId(fragment.temAdapter.getData().get(position).getId());
            sensorTitleEntity.setDeviceName(fragment.temAdapter.getData().get(position).getName());
            sensorTitleEntity.setDeviceModel("6_WDB");
            mBundle.putParcelable("data", sensorTitleEntity);
            mBundle.putBoolean("isSwitch", true);
            SubMainActivity.start(fragment.getContext(), AlarmConfigFragment.class, mBundle);
        } else {
            //删除
            fragment.getPresenter().chart(fragment.getContext(), fragment.temAdapter.getData().get(position).getId(), position);
        }
        // Runs after every branch, so the menu closes whatever was picked.
        dialog.dismiss();
    }
}
