/*
 * Builds, in each onCreateDialog, an AlertDialog holding a plain ListView of the camera names of
 * the device set through setEZDeviceInfo. The setters have to be called before the dialog is
 * created, since the list and title are read from the fields at that moment. Both listeners close
 * the dialog first and then call the CameraItemClick, if one was set.
 */
package com.dalribex.multiuseryu2le.videogo.ui.cameralist;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the cameras of one device: a tap reports the camera's index, a long press reports the
 * camera itself, both to the {@link CameraItemClick} set on the dialog.
 */
public class SelectCameraDialog extends DialogFragment {

    /**
     * onCameraItemClick receives the whole device and the list position, while
     * onCameraItemLongClick receives the camera at that position.
     */
    public interface CameraItemClick {
        void onCameraItemClick(EZDeviceInfo deviceInfo, int position);

        void onCameraItemLongClick(EZCameraInfo cameraInfo, int position);
    }

    private EZDeviceInfo deviceInfo;
    private CameraItemClick cameraItemClick;

    public void setEZDeviceInfo(EZDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setCameraItemClick(CameraItemClick cameraItemClick) {
        this.cameraItemClick = cameraItemClick;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A missing device or camera list becomes an empty list, so the dialog still opens, with
        // no rows.
        final List<EZCameraInfo> cameras = deviceInfo == null || deviceInfo.getCameraInfoList() == null
                ? new ArrayList<>() : deviceInfo.getCameraInfoList();
        // names[i] is the name of cameras.get(i), so a list position indexes the camera list
        // directly.
        List<String> names = new ArrayList<>();
        for (EZCameraInfo camera : cameras) {
            names.add(camera.getCameraName());
        }
        ListView list = new ListView(getActivity());
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Every tap closes the dialog, whether or not a listener is set.
            dismiss();
            if (cameraItemClick != null) {
                cameraItemClick.onCameraItemClick(deviceInfo, position);
            }
        });
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            dismiss();
            if (cameraItemClick != null) {
                cameraItemClick.onCameraItemLongClick(cameras.get(position), position);
            }
            // Returning true consumes the long press, so no ordinary item click follows it.
            return true;
        });
        return new AlertDialog.Builder(getActivity())
                .setTitle(deviceInfo == null ? null : deviceInfo.getDeviceName())
                .setView(list)
                .create();
    }
}
