/*
 * Drives the add-device flow from the Home screen in two ways. openAdd grants runtime permissions,
 * opens Home, clicks the add button in the list adapter's footer, launches the SubMainActivity
 * that click recorded, and returns the fragment that activity shows. The scan test answers the
 * scanner with a result, checks that submit is refused until a pond is picked, and checks that the
 * chosen devices land in that pond on the server. The serial test types a number the server lacks
 * and checks that the list stays empty.
 */
package com.dalribex.multiuseryu2le.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.DeviceAddFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HomeFragment;
import com.google.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Adding a host's devices to a pond from the Home footer, by QR code or typed serial. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAddTest extends DeviceScreens {

    /**
     * Set by openAdd and used afterwards, because the scanner intent and the finish check belong
     * to this activity and not to Home.
     */
    private SubMainActivity sub;

    private DeviceAddFragment openAdd() {
        // Granted before any screen opens, so permission checks made by the add screen succeed
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.VIBRATE, Manifest.permission.RECORD_AUDIO);
        HomeFragment home = openHome();
        RecyclerView list = (RecyclerView) find(home.getView(), RecyclerView.class);
        // The add button is reached through the adapter's footer layout and not through the list's
        // rows.
        click(((BaseQuickAdapter<?, ?>) list.getAdapter()).getFooterLayout().findViewById(R.id.btn_home_add_device));
        // Robolectric only records the intent a click starts, so the intent is taken from Home's
        // activity and the activity is built by hand.
        sub = launch(SubMainActivity.class, shadowOf(home.getActivity()).getNextStartedActivity());
        idle();
        // Idling first lets the activity's fragment transaction run before the container is read.
        return (DeviceAddFragment) shown(sub);
    }

    @Test
    public void scannedHostsDevicesAreAddedToThePickedPond() {
        DeviceAddFragment add = openAdd();
        // The screen opens the scanner at once; its answer names the host between commas.
        Intent scan = shadowOf(sub).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Answers the scanner intent as CaptureActivity would, carrying the scanned text under
        // qr_scan_result.
        shadowOf(sub).receiveResult(scan, 161, new Intent().putExtra("qr_scan_result", "WDB,860000000000101,5"));
        View v = add.getView();
        // The device list loads from the server after the scan, so the test polls for it instead
        // of asserting at once.
        waitFor(() -> find(v, "3号塘溶氧仪") != null);
        // The aerator bound to the sensor is listed with it, not as a row of its own.
        assertNotNull(find(v, "3号增氧机"));

        // With no pond chosen yet, this first submit only raises the pond hint toast.
        click(v.findViewById(R.id.btn_device_add_sumit));
        assertEquals(add.getString(R.string.log_pond_selector_hint), ShadowToast.getTextOfLatestToast());
        click(v.findViewById(R.id.spinner_selector_pond));
        tapInDialog("2号塘");
        // tap climbs to the row's clickable parent, because the name text itself has no listener.
        tap(find(v, "3号塘溶氧仪"));
        click(v.findViewById(R.id.btn_device_add_sumit));
        // The aerator's record appearing on the server marks the submit as done. The sensor record
        // then carries the picked pond's id and names the aerator in deviceControllerIds.
        waitFor(() -> device("860000000000101_10_1") != null);
        assertEquals("12", device("860000000000101_1_1").get("pondId").getAsString());
        assertEquals("860000000000101_10_1", device("860000000000101_1_1").get("deviceControllerIds").getAsString());
        waitFor(() -> sub.isFinishing());
    }

    @Test
    public void anUnknownSerialListsNothing() {
        DeviceAddFragment add = openAdd();
        View v = add.getView();
        // Typing the serial is enough to start the lookup; no button is pressed.
        type(v, R.id.edit_device_serial_no, "869999999999999");
        waitFor(() -> "no host with the number 869999999999999".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(find(v, "3号塘溶氧仪"));
        // The adapter count is checked as well, because find only sees views that are laid out and
        // visible.
        assertTrue(((RecyclerView) v.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 0);
    }
}
