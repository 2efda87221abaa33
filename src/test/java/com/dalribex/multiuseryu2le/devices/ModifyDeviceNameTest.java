/*
 * Checks the camera rename screen on its own. The test builds an EZDeviceInfo with the seeded
 * camera's serial and name, launches ModifyDeviceNameActivity with it, and expects the name field
 * to be filled from that extra. An empty name is refused with a toast and the screen stays open. A
 * new name is written to the server's camera record and handed back as RESULT_OK, with an updated
 * EZDeviceInfo under the same extra key.
 */
package com.dalribex.multiuseryu2le.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.videogo.devicemgt.ModifyDeviceNameActivity;
import com.google.gson.JsonObject;
import com.videogo.openapi.bean.EZDeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Renaming a camera. No screen of the app opens it yet, so it is started with the camera as
 * the EZVIZ screens hand a device on.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyDeviceNameTest extends DeviceScreens {

    @Test
    public void renamesTheCameraAndReturnsTheNewName() {
        // The record is looked up by serial before the launch; its cameraName is read again at the
        // end.
        JsonObject camera = server.state().find("cameras", "deviceSerial", "D10000001");
        EZDeviceInfo info = new EZDeviceInfo();
        info.setDeviceSerial("D10000001");
        info.setDeviceName("1号塘摄像头");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyDeviceNameActivity.class)
                .putExtra("com.videogo.EXTRA_DEVICE_INFO", info);
        ModifyDeviceNameActivity rename = launch(ModifyDeviceNameActivity.class, intent);
        View v = rename.getWindow().getDecorView();
        assertEquals("1号塘摄像头", text(v, R.id.edit_device_name));

        type(v, R.id.edit_device_name, "");
        click(v.findViewById(R.id.btn_modify_name));
        // The empty-name toast can arrive after the click returns, so the test polls for it.
        waitFor(() -> "the name is empty".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(rename.isFinishing());

        type(v, R.id.edit_device_name, "东边相机");
        click(v.findViewById(R.id.btn_modify_name));
        // The screen finishing marks the rename as done; the server record and the result intent
        // are checked only after that.
        waitFor(rename::isFinishing);
        assertEquals("东边相机", camera.get("cameraName").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(rename).getResultCode());
        EZDeviceInfo back = shadowOf(rename).getResultIntent().getParcelableExtra("com.videogo.EXTRA_DEVICE_INFO");
        assertEquals("东边相机", back.getDeviceName());
    }
}
