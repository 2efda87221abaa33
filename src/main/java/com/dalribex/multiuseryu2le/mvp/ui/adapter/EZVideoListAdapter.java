/*
 * Shows camera devices with a cover image, name, online overlay and action buttons. Each row takes
 * camera info from the device's first camera through EZUtils. Device status controls the offline
 * overlay and play button, and the camera's sharing value controls the alarm list and settings
 * buttons. The play, playback and settings buttons are registered for child clicks in both
 * constructors.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.videogo.ui.util.EZUtils;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.List;

public class EZVideoListAdapter extends BaseQuickAdapter<EZDeviceInfo, BaseViewHolder> {
    /**
     * Holds the same list reference handed to the base class.
     */
    private List<EZDeviceInfo> deviceList;
    public EZVideoListAdapter(List<EZDeviceInfo> data) {
        super(R.layout.cameralist_small_item, data);
        deviceList = data;
        addChildClickViewIds(R.id.item_play_btn, R.id.tab_remoteplayback_btn,R.id.tab_setdevice_btn);
    }

    /**
     * Lets a caller pick another layout. That layout must still contain the three child-click ids
     * registered below.
     */
    public EZVideoListAdapter(int layoutResId, List<EZDeviceInfo> data) {
        super(layoutResId, data);
        deviceList = data;
        addChildClickViewIds(R.id.item_play_btn, R.id.tab_remoteplayback_btn,R.id.tab_setdevice_btn);
    }

    @Override
    protected void convert(BaseViewHolder helper, EZDeviceInfo info) {
        // Index 0 selects the device's first camera. The sharing checks below read only that
        // camera.
        EZCameraInfo cameraInfo = EZUtils.getCameraInfoFromDevice(info, 0);

        if (info != null) {
            // Status 2 shows the offline overlay, hides play, and makes the defence row INVISIBLE
            // so it keeps its space. Any other status reverses all four.
            if(info.getStatus() == 2){
                helper.setVisible(R.id.item_offline,true);
                helper.setVisible(R.id.offline_bg,true);
                helper.setVisible(R.id.item_play_btn, false);
                helper.getView(R.id.tab_devicedefence_rl).setVisibility(View.INVISIBLE);
            }else{
                helper.setVisible(R.id.item_offline,false);
                helper.setVisible(R.id.offline_bg,false);
                helper.setVisible(R.id.item_play_btn, true);
                helper.setVisible(R.id.tab_devicedefence_rl,true);
            }
            helper.setText(R.id.camera_name_tv, info.getDeviceName());
            helper.setVisible(R.id.item_icon, true);
            String pictUrl = info.getDeviceCover();
            // The cover is loaded only when its URL is non-empty.
            if(!TextUtils.isEmpty(pictUrl)){
                Glide.with(getContext())
                        .load(pictUrl)
                        .into((ImageView) helper.getView(R.id.item_icon));
            }
        }
        if (cameraInfo != null) {
            // Sharing values 0 and 1 show the alarm list and settings buttons. Any other value
            // hides both.
            if(cameraInfo.getIsShared() == 0||cameraInfo.getIsShared() == 1){
                helper.setVisible(R.id.tab_alarmlist_btn, true);
                helper.setVisible(R.id.tab_setdevice_btn, true);
            }else{
                helper.setVisible(R.id.tab_alarmlist_btn, false);
                helper.setVisible(R.id.tab_setdevice_btn, false);
            }

        }
    }
}
