/*
 * Drives the app's camera screens under Robolectric against a local server whose state each test
 * seeds, reads or edits. Every test logs in afresh in setUp, and tearDown destroys every screen
 * and stops the server, so no state carries from one test to the next. Most tests reach the camera
 * list through openListFromLogTab and then walk on with Screens.follow, which takes the activity
 * the previous screen started. The rows, row and device helpers read the list, camera reads the
 * server's copy of a camera, and the find helpers search view trees by type or by text. scan
 * grants the camera permission and feeds a QR code in as preview frames.
 */
package com.dalribex.multiuseryu2le.cameras;

import static com.dalribex.multiuseryu2le.Screens.click;
import static com.dalribex.multiuseryu2le.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.Screens;
import com.dalribex.multiuseryu2le.mvp.ui.activity.MainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogFragment;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.dalribex.multiuseryu2le.videogo.activity.EZVideoListActivity;
import com.dalribex.multiuseryu2le.videogo.activity.ZXingResultActivity;
import com.dalribex.multiuseryu2le.videogo.devicemgt.EZDeviceSettingActivity;
import com.dalribex.multiuseryu2le.videogo.remoteplayback.list.PlayBackListActivity;
import com.dalribex.multiuseryu2le.videogo.scan.main.CaptureActivity;
import com.dalribex.multiuseryu2le.videogo.ui.realplay.EZRealPlayActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZDeviceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import server.StandInServer;

/** Camera list, live view, playback, settings (pond, delete), channel rename, adding by scan, feeder camera. */
@RunWith(RobolectricTestRunner.class)
public class CamerasTest {
    /**
     * The server for this test; its state() is what the assertions read after the app's requests.
     */
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        main = Screens.startLoggedIn();
    }

    @After
    public void tearDown() {
        // The screens are destroyed before the server stops, so no open screen is left running
        // against a stopped server.
        Screens.destroyAll();
        server.stop();
    }

    /** The camera list as the Log tab's video tile opens it, once its rows are shown. */
    private EZVideoListActivity openListFromLogTab() {
        LogFragment log = Screens.tab(main, R.id.tab_log);
        RecyclerView tiles = log.getView().findViewById(R.id.recyclerview);
        // Waits for all 8 tiles, the count the loop below walks; with fewer,
        // findViewHolderForAdapterPosition would return null inside the loop.
        waitFor(() -> tiles.getAdapter().getItemCount() == 8);
        // An unlaid-out RecyclerView has no view holders, so the list must be measured and laid
        // out before the loop asks for them.
        layOut(tiles);
        for (int i = 0; i < 8; i++) {
            View tile = tiles.findViewHolderForAdapterPosition(i).itemView;
            // The video tile is found by its label rather than by a fixed position, so reordering
            // the tiles does not break the lookup.
            if (find(tile, log.getString(R.string.log_video_name)) != null) tile.performClick();
        }
        EZVideoListActivity list = Screens.follow(main, EZVideoListActivity.class);
        // The server holds two cameras for this user; the tests read rows 0 and 1.
        waitFor(() -> rows(list).getAdapter().getItemCount() == 2);
        return list;
    }

    private static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.recycler_video_list);
    }

    private static View row(Activity list, int position, int id) {
        RecyclerView rows = rows(list);
        // Lays out again on every call, because rows can be added after the last layout, as when a
        // scanned camera becomes row 2.
        layOut(rows);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Lays the list out tall enough for every row to have its view. */
    private static void layOut(RecyclerView list) {
        // An exact 8000 px height gives every row a bound view, whether the list holds the 8 Log
        // tiles or the 3 cameras after a scan.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }

    private EZDeviceInfo device(Activity list, int position) {
        // The adapter is a BaseQuickAdapter, and its getItem returns the EZDeviceInfo behind the
        // row; the cast fails if the list uses another adapter type.
        return (EZDeviceInfo) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows(list).getAdapter()).getItem(position);
    }

    private JsonObject camera(String serial) {
        // Returns null when the server has no camera with that serial, which the delete test
        // relies on.
        return server.state().find("cameras", "deviceSerial", serial);
    }

    private static ListView pickerList() {
        // Idles the main looper so the dialog the click posted is showing before ShadowDialog
        // reads it; the first ListView in its window is the channel list.
        shadowOf(Looper.getMainLooper()).idle();
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).get(0);
    }

    @Test
    public void listShowsTheUsersCamerasAndLiveViewReturnsTheVideoLevel() {
        EZVideoListActivity list = openListFromLogTab();
        assertEquals("1号塘摄像头", ((TextView) row(list, 0, R.id.camera_name_tv)).getText().toString());
        assertEquals("塘口录像机", ((TextView) row(list, 1, R.id.camera_name_tv)).getText().toString());

        // The play button starts the live view for a result. The test builds that activity from
        // the intent itself and hands its result back with receiveResult, as the system would
        // after finish.
        row(list, 0, R.id.item_play_btn).performClick();
        Intent play = shadowOf(list).getNextStartedActivityForResult().intent;
        EZRealPlayActivity live = Screens.build(EZRealPlayActivity.class, play);
        assertNotNull(find(live.findViewById(R.id.topbar), "1号塘摄像头"));
        live.findViewById(R.id.radio_level_hd).performClick();
        live.finish();
        shadowOf(list).receiveResult(play, shadowOf(live).getResultCode(), shadowOf(live).getResultIntent());
        // Picking HD in the live view must come back to the list as video level 2 on the row's
        // first channel.
        assertEquals(2, device(list, 0).getCameraInfoList().get(0).getVideoLevel());
    }

    @Test
    public void renamingAChannelInThePickerRenamesItOnTheServerAndReloads() {
        EZVideoListActivity list = openListFromLogTab();
        // The recorder's row has two channels, so play opens a channel picker instead of the live
        // view.
        row(list, 1, R.id.item_play_btn).performClick();
        ListView channels = pickerList();
        assertEquals(2, channels.getCount());
        // A long press on position 1, the second channel, opens the rename dialog with that
        // channel's current name filled in.
        channels.getOnItemLongClickListener().onItemLongClick(channels, null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = find(rename.getWindow().getDecorView(), EditText.class).get(0);
        assertEquals("投料台", name.getText().toString());
        name.setText("1号投料台");
        clickButton(rename.getWindow().getDecorView(), list.getString(R.string.common_sure));
        // Waits for the reloaded list to show the new name, then checks that the server stored it
        // in the camera's passageways.
        waitFor(() -> "1号投料台".equals(device(list, 1).getCameraInfoList().get(1).getCameraName()));
        assertEquals("1号投料台", camera("N20000002").getAsJsonArray("passageways").get(1).getAsJsonObject().get("name").getAsString());
        assertTrue(!rename.isShowing());
    }

    private static Calendar at(Calendar day, int hour, int minute) {
        // Works on a clone so the caller's day is not moved; the seconds are zeroed so a record
        // prints as "08:00:00".
        Calendar time = (Calendar) day.clone();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        return time;
    }

    @Test
    public void playbackListsTodaysRecordingsOfTheStartedCamera() {
        Calendar today = Calendar.getInstance();
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Three recordings: the first camera has one today and one yesterday, and the recorder's
        // is on channel number 1. Only the first camera's 08:00 recording belongs on its page for
        // today.
        EZOpenSDK.recorded("D10000001", 1, at(today, 8, 0), at(today, 8, 30));
        EZOpenSDK.recorded("D10000001", 1, at(yesterday, 9, 0), at(yesterday, 9, 30));
        EZOpenSDK.recorded("N20000002", 1, at(today, 10, 0), at(today, 10, 30));
        EZVideoListActivity list = openListFromLogTab();
        row(list, 0, R.id.tab_remoteplayback_btn).performClick();
        Activity playback = Screens.follow(list, PlayBackListActivity.class);
        assertNotNull(find(playback.findViewById(R.id.topbar), "1号塘摄像头"));
        assertEquals("Records of " + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(today.getTime()),
                ((TextView) playback.findViewById(R.id.tv_playback_date)).getText().toString());
        ListView records = playback.findViewById(R.id.list_playback_records);
        waitFor(() -> records.getAdapter() != null);
        assertEquals(1, records.getAdapter().getCount());
        assertEquals("08:00:00 - 08:30:00", records.getAdapter().getItem(0));
        assertEquals(View.GONE, playback.findViewById(R.id.tv_playback_empty).getVisibility());

        // the recorder's second channel, picked in the camera dialog, recorded nothing today
        row(list, 1, R.id.tab_remoteplayback_btn).performClick();
        ListView channels = pickerList();
        // Position 1 is the recorder's second channel, which has nothing today, so its page must
        // list 0 records and show the no-records text.
        channels.performItemClick(null, 1, 1);
        Activity none = Screens.follow(list, PlayBackListActivity.class);
        ListView noRecords = none.findViewById(R.id.list_playback_records);
        waitFor(() -> noRecords.getAdapter() != null);
        assertEquals(0, noRecords.getAdapter().getCount());
        assertNotNull(Screens.find(none.getWindow().getDecorView(), none.getString(R.string.camera_no_records)));
    }

    @Test
    public void settingsMoveTheCameraToAnotherPondAndDeleteIt() {
        EZVideoListActivity list = openListFromLogTab();
        row(list, 0, R.id.tab_setdevice_btn).performClick();
        EZDeviceSettingActivity settings = Screens.follow(list, EZDeviceSettingActivity.class);
        TextView pond = settings.findViewById(R.id.tv_ez_device_pond);
        // The pond name loads from the server after the screen opens, hence the wait.
        waitFor(() -> "1号塘".equals(pond.getText().toString()));
        assertEquals("Serial: D10000001", ((TextView) settings.findViewById(R.id.tv_ez_device_serial)).getText().toString());

        click(settings.findViewById(R.id.view_ez_device_pond));
        // The pond picker fills from the server, so the test waits until "2号塘" is in the dialog
        // before tapping it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2号塘") != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2号塘").performClick();
        waitFor(() -> "2号塘".equals(pond.getText().toString()));
        // After the move, the server holds the camera under pond id 12, the id of 2号塘.
        assertEquals("12", camera("D10000001").get("pondId").getAsString());

        click(settings.findViewById(R.id.btn_ez_device_delete));
        clickButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.camera_delete));
        // The screen finishes only after a successful delete, and then the server no longer has
        // the camera.
        waitFor(settings::isFinishing);
        assertNull(camera("D10000001"));
    }

    @Test
    public void deletingACameraTheServerNoLongerHasKeepsTheSettingsOpen() {
        EZVideoListActivity list = openListFromLogTab();
        row(list, 1, R.id.tab_setdevice_btn).performClick();
        EZDeviceSettingActivity settings = Screens.follow(list, EZDeviceSettingActivity.class);
        // The camera is removed from the server after the settings screen has opened. The app
        // still asks to delete it, the server's "no such camera" answer is shown in a dialog, and
        // the screen stays open.
        server.state().table("cameras").remove(camera("N20000002"));
        click(settings.findViewById(R.id.btn_ez_device_delete));
        clickButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.camera_delete));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "no such camera") != null);
        assertTrue(!settings.isFinishing());
    }

    @Test
    public void aRefusedCameraTokenShowsTheErrorState() {
        EZVideoListActivity list = openListFromLogTab();
        // the access token the list was given ends; a refresh is refused by the server
        String login = PreferenceStore.getDefault(RuntimeEnvironment.getApplication()).getString("loginToken");
        // Keeps a copy of every session, then drops all but the login token, so the refresh of the
        // camera list's token is refused while the user stays logged in.
        java.util.Map<String, Integer> sessions = new java.util.HashMap<>(server.state().sessions);
        server.state().sessions.keySet().removeIf(t -> !t.equals(login));
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        refresh.autoRefresh();
        com.ganxin.library.LoadDataLayout load = list.findViewById(R.id.load_view);
        // Waits for the load view to reach status 13, which the refused refresh leads to; the two
        // rows already shown are kept.
        waitFor(() -> load.getStatus() == 13);
        assertEquals(2, rows(list).getAdapter().getItemCount());

        // once the token is good again, pulling to refresh loads the list again
        server.state().sessions.putAll(sessions);
        refresh.autoRefresh();
        waitFor(() -> load.getStatus() == com.ganxin.library.LoadDataLayout.SUCCESS);
        assertEquals(2, rows(list).getAdapter().getItemCount());
    }

    @Test
    public void feederCameraShowsTheFeederItOpensFrom() {
        click(Screens.<Fragment>tab(main, R.id.tab_home).getView().findViewById(R.id.tvWirelessSwitch));
        SubMainActivity feeders = Screens.follow(main, SubMainActivity.class);
        View root = feeders.getWindow().getDecorView();
        waitFor(() -> find(root, "2号投饵机") != null);
        View row = find(root, "2号投饵机");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        click(row.findViewById(R.id.ivAITag));
        waitFor(() -> shadowOf(feeders).peekNextStartedActivity() != null);
        Activity live = Screens.follow(feeders, EZRealPlayActivity.class);
        TextView device = live.findViewById(R.id.tv_realplay_device);
        // The live view opened from a feeder labels itself with the feeder's name and its pond's
        // name.
        waitFor(() -> "2号投饵机 · 1号塘".equals(device.getText().toString()));
    }

    /**
     * Opens the scan screen from the list's add button, allows it the camera when it asks, and
     * shows the camera's preview a QR code, which stays in view for two frames.
     */
    private CaptureActivity scan(EZVideoListActivity list, String code) throws Exception {
        click(list.findViewById(R.id.btn_add));
        CaptureActivity capture = Screens.follow(list, CaptureActivity.class);
        SurfaceView preview = capture.findViewById(R.id.surface_capture_preview);
        // Robolectric creates no real surface, so every registered callback is told the surface
        // exists, as the system would tell them.
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(preview.getHolder());
        // Until the permission is granted, the screen must not have opened the camera.
        assertNull("the camera opened before it was allowed", ReflectionHelpers.getField(capture, "camera"));
        ShadowActivity.PermissionsRequest ask = shadowOf(capture).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, ask.requestedPermissions[0]);
        // Asking for a permission starts the system's request activity; the test checks that
        // intent and answers the request itself.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(capture).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The permission is granted in the shadow application before the result is delivered, so
        // the screen's own permission check passes when it opens the camera.
        capture.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        assertSame(preview.getHolder(), shadowOf(camera).getPreviewDisplay());
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The QR code is drawn at the preview's size, so each module maps straight onto preview
        // pixels.
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size.width, size.height);
        // An NV21 frame is a full-size luma plane followed by interleaved chroma at a quarter
        // resolution, so it takes width × height × 3 / 2 bytes; a 640×480 preview would need
        // 460800.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma, which leaves a grey-scale image once the luma is written.
        java.util.Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Luma only: 0 (black) where the code has a module and 255 (white) elsewhere.
                nv21[y * size.width + x] = qr.get(x, y) ? 0 : (byte) 255;
            }
        }
        shadowOf(camera).invokePreviewCallback(nv21);
        // A second frame of the same code lets the caller check that the result screen still opens
        // only once.
        shadowOf(camera).invokePreviewCallback(nv21);
        return capture;
    }

    @Test
    public void aScannedCameraIsAddedToThePickedPondAndTheListShowsIt() throws Exception {
        EZVideoListActivity list = openListFromLogTab();
        // The code has three lines split by CRLF; the first line is the serial the result screen
        // must show.
        CaptureActivity capture = scan(list, "F40000004\r\nABCDEF\r\nCS-C6");
        assertTrue(capture.isFinishing());
        Activity result = Screens.follow(capture, ZXingResultActivity.class);
        assertNull("the result screen opened twice", shadowOf(capture).getNextStartedActivity());
        assertEquals("F40000004", ((TextView) result.findViewById(R.id.tv_camera_serial)).getText().toString());
        Spinner ponds = result.findViewById(R.id.spinner_pond);
        waitFor(() -> ponds.getAdapter() != null && ponds.getAdapter().getCount() == 2);
        // Picks the second pond, which the server then records as pond id 12.
        ponds.setSelection(1);
        ((EditText) result.findViewById(R.id.edit_camera_name)).setText("2号塘摄像头");
        click(result.findViewById(R.id.btn_add_camera));
        // Adding the camera reloads the list, which grows to 3 rows with the new camera last.
        waitFor(() -> rows(list).getAdapter().getItemCount() == 3);
        assertEquals("2号塘摄像头", device(list, 2).getCameraInfoList().get(0).getCameraName());
        assertEquals("12", camera("F40000004").get("pondId").getAsString());
    }

    @Test
    public void aCodeWithoutASerialIsToldAndScanningGoesOn() throws Exception {
        EZVideoListActivity list = openListFromLogTab();
        // A code without a serial line opens nothing, shows a toast and leaves the scan screen
        // open for another try.
        CaptureActivity capture = scan(list, "https://shop/item?id=7");
        assertNull(shadowOf(capture).getNextStartedActivity());
        assertEquals(capture.getString(R.string.camera_scan_unknown), ShadowToast.getTextOfLatestToast());
        assertTrue(!capture.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add((T) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The view whose text is the given text, or null. */
    private static View find(View root, String text) {
        for (TextView t : find(root, TextView.class)) {
            if (text.equals(t.getText().toString())) return t;
        }
        return null;
    }

    /**
     * Fails the test with the label when nothing shows it, rather than throwing a null pointer.
     */
    private static void clickButton(View root, String label) {
        View button = find(root, label);
        assertNotNull("no button " + label, button);
        button.performClick();
    }
}
