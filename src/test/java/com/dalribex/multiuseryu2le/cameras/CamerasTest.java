package com.dalribex.multiuseryu2le.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogFragment;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.dalribex.multiuseryu2le.videogo.activity.EZVideoListActivity;
import com.dalribex.multiuseryu2le.videogo.devicemgt.EZDeviceSettingActivity;
import com.dalribex.multiuseryu2le.videogo.remoteplayback.list.PlayBackListActivity;
import com.dalribex.multiuseryu2le.videogo.scan.main.CaptureActivity;
import com.dalribex.multiuseryu2le.videogo.ui.realplay.EZRealPlayActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.videogo.openapi.bean.EZDeviceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** J30 camera list, J31 live view, J32 playback, J33 settings (pond, delete), J34 channel rename, J36 feeder camera. */
@RunWith(RobolectricTestRunner.class)
public class CamerasTest {
    private StandInServer server;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        server.state().sessions.put("cameras-test-token", 1);
        PreferenceStore.getDefault(RuntimeEnvironment.getApplication()).put("loginToken", "cameras-test-token");
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> c : opened) c.destroy();
        server.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(0, c);
        return c.get();
    }

    /** The camera list as the Log tab's video tile opens it, once its rows are shown. */
    private EZVideoListActivity openListFromLogTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LogFragment log = new LogFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, log).commitNow();
        RecyclerView tiles = log.getView().findViewById(R.id.recyclerview);
        waitFor(() -> tiles.getAdapter().getItemCount() == 8);
        layOut(tiles);
        for (int i = 0; i < 8; i++) {
            View tile = tiles.findViewHolderForAdapterPosition(i).itemView;
            if (find(tile, log.getString(R.string.log_video_name)) != null) tile.performClick();
        }
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(EZVideoListActivity.class.getName(), intent.getComponent().getClassName());
        EZVideoListActivity list = open(EZVideoListActivity.class, intent);
        waitFor(() -> rows(list).getAdapter().getItemCount() == 2);
        return list;
    }

    private static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.recycler_video_list);
    }

    private static View row(Activity list, int position, int id) {
        RecyclerView rows = rows(list);
        layOut(rows);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Lays the list out tall enough for every row to have its view. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }

    private EZDeviceInfo device(Activity list, int position) {
        return (EZDeviceInfo) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows(list).getAdapter()).getItem(position);
    }

    private JsonObject camera(String serial) {
        return server.state().find("cameras", "deviceSerial", serial);
    }

    @Test
    public void listShowsTheUsersCamerasAndLiveViewReturnsTheVideoLevel() {
        EZVideoListActivity list = openListFromLogTab();
        assertEquals("1号塘摄像头", ((TextView) row(list, 0, R.id.camera_name_tv)).getText().toString());
        assertEquals("塘口录像机", ((TextView) row(list, 1, R.id.camera_name_tv)).getText().toString());

        row(list, 0, R.id.item_play_btn).performClick();
        Intent play = shadowOf(list).getNextStartedActivityForResult().intent;
        EZRealPlayActivity live = open(EZRealPlayActivity.class, play);
        assertNotNull(find(live.findViewById(R.id.topbar), "1号塘摄像头"));
        live.findViewById(R.id.radio_level_hd).performClick();
        live.finish();
        shadowOf(list).receiveResult(play, shadowOf(live).getResultCode(), shadowOf(live).getResultIntent());
        assertEquals(2, device(list, 0).getCameraInfoList().get(0).getVideoLevel());
    }

    @Test
    public void renamingAChannelInThePickerRenamesItOnTheServerAndReloads() {
        EZVideoListActivity list = openListFromLogTab();
        row(list, 1, R.id.item_play_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView channels = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).get(0);
        assertEquals(2, channels.getCount());
        channels.getOnItemLongClickListener().onItemLongClick(channels, null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = find(rename.getWindow().getDecorView(), EditText.class).get(0);
        assertEquals("投料台", name.getText().toString());
        name.setText("1号投料台");
        clickButton(rename.getWindow().getDecorView(), list.getString(R.string.common_sure));
        waitFor(() -> "1号投料台".equals(device(list, 1).getCameraInfoList().get(1).getCameraName()));
        assertEquals("1号投料台", camera("N20000002").getAsJsonArray("passageways").get(1).getAsJsonObject().get("name").getAsString());
        assertTrue(!rename.isShowing());
    }

    @Test
    public void playbackOpensOnTodayForTheOneCamera() {
        EZVideoListActivity list = openListFromLogTab();
        row(list, 0, R.id.tab_remoteplayback_btn).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayBackListActivity.class.getName(), intent.getComponent().getClassName());
        Activity playback = open(PlayBackListActivity.class, intent);
        assertNotNull(find(playback.findViewById(R.id.topbar), "1号塘摄像头"));
        assertTrue(((TextView) playback.findViewById(R.id.tv_playback_date)).getText().toString()
                .matches("Records of \\d{4}-\\d{2}-\\d{2}"));
    }

    @Test
    public void settingsMoveTheCameraToAnotherPondAndDeleteIt() {
        EZVideoListActivity list = openListFromLogTab();
        row(list, 0, R.id.tab_setdevice_btn).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        EZDeviceSettingActivity settings = open(EZDeviceSettingActivity.class, intent);
        TextView pond = settings.findViewById(R.id.tv_ez_device_pond);
        waitFor(() -> "1号塘".equals(pond.getText().toString()));

        settings.findViewById(R.id.view_ez_device_pond).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2号塘") != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2号塘").performClick();
        waitFor(() -> "2号塘".equals(pond.getText().toString()));
        assertEquals("12", camera("D10000001").get("pondId").getAsString());

        settings.findViewById(R.id.btn_ez_device_delete).performClick();
        clickButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.camera_delete));
        waitFor(settings::isFinishing);
        assertNull(camera("D10000001"));
    }

    @Test
    public void deletingACameraTheServerNoLongerHasKeepsTheSettingsOpen() {
        EZVideoListActivity list = openListFromLogTab();
        row(list, 1, R.id.tab_setdevice_btn).performClick();
        EZDeviceSettingActivity settings = open(EZDeviceSettingActivity.class, shadowOf(list).getNextStartedActivity());
        server.state().table("cameras").remove(camera("N20000002"));
        settings.findViewById(R.id.btn_ez_device_delete).performClick();
        clickButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.camera_delete));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "no such camera") != null);
        assertTrue(!settings.isFinishing());
    }

    @Test
    public void aRefusedCameraTokenShowsTheErrorState() {
        server.state().sessions.clear();
        server.state().sessions.put("cameras-test-token", 1);
        EZVideoListActivity list = openListFromLogTab();
        // the access token the list was given ends; a refresh is refused by the server
        server.state().sessions.keySet().removeIf(t -> !t.equals("cameras-test-token"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.findViewById(R.id.refresh_layout)).b0();
        com.ganxin.library.LoadDataLayout load = list.findViewById(R.id.load_view);
        waitFor(() -> load.getStatus() == 13);
        assertEquals(2, rows(list).getAdapter().getItemCount());
    }

    @Test
    public void feederCameraShowsTheFeederItOpensFrom() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EZRealPlayActivity.class)
                .putExtra("com.videogo.EXTRA_DEVICE_INFO", new EZDeviceInfo())
                .putExtra("isFromThrower", true).putExtra("deviceInfoId", "3001_10_1");
        Activity live = open(EZRealPlayActivity.class, intent);
        TextView device = live.findViewById(R.id.tv_realplay_device);
        waitFor(() -> "1号增氧机 · 1号塘".equals(device.getText().toString()));
    }

    /** Opens the scan screen from the list's add button and shows its camera a QR code. */
    private CaptureActivity scan(EZVideoListActivity list, String code) throws Exception {
        list.findViewById(R.id.btn_add).performClick();
        CaptureActivity capture = open(CaptureActivity.class, shadowOf(list).getNextStartedActivity());
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size.width, size.height);
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                nv21[y * size.width + x] = qr.get(x, y) ? 0 : (byte) 255;
            }
        }
        shadowOf(camera).invokePreviewCallback(nv21);
        return capture;
    }

    @Test
    public void aScannedCameraGoesOnToBeAddedAndTheListReloadsWhenItIs() throws Exception {
        EZVideoListActivity list = openListFromLogTab();
        CaptureActivity capture = scan(list, "F40000004\r\nABCDEF\r\nCS-C6");
        Intent result = shadowOf(capture).getNextStartedActivity();
        assertEquals("com.dalribex.multiuseryu2le.videogo.activity.ZXingResultActivity", result.getComponent().getClassName());
        assertEquals("F40000004", result.getStringExtra("serialNo"));
        assertTrue(capture.isFinishing());
        // the row userCamera/addCameraDeviceToUser adds, and the broadcast the result screen sends then
        JsonObject added = new JsonObject();
        added.addProperty("userId", 1);
        added.addProperty("deviceSerial", "F40000004");
        added.addProperty("cameraName", "2号塘摄像头");
        added.addProperty("pondId", "12");
        server.state().table("cameras").add(added);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.videogo.action.ADD_DEVICE_SUCCESS_ACTION"));
        waitFor(() -> rows(list).getAdapter().getItemCount() == 3);
        assertEquals("2号塘摄像头", device(list, 2).getCameraInfoList().get(0).getCameraName());
    }

    @Test
    public void aCodeWithoutASerialIsToldAndScanningGoesOn() throws Exception {
        EZVideoListActivity list = openListFromLogTab();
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

    private static void clickButton(View root, String label) {
        View button = find(root, label);
        assertNotNull("no button " + label, button);
        button.performClick();
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
