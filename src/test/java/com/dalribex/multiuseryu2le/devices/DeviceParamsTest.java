/*
 * Exercises the parameter screens reached from the first pond's sensor hub. Each test opens a
 * screen with tapItem, types into its fields, saves, and reads the stored deviceConfig on the
 * server. Several then change the stored config directly and press sync to see the fields
 * refilled. The device records on the server are the only state the tests share: config parses a
 * record's deviceConfig JSON string, and setConfig replaces it. Bad input is checked through the
 * toast it raises and by showing that the stored config string did not change.
 */
package com.dalribex.multiuseryu2le.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.BoundSetFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.DeviceTimeSyncFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.DeviceWorkParamsFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.SensorCalibrationFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.SensorSetMainFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.SetKBFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The sensor's parameter screens of the hub: work parameters, ranges, K/B, calibration, clock. */
@RunWith(RobolectricTestRunner.class)
public class DeviceParamsTest extends DeviceScreens {

    /**
     * deviceConfig is kept as a JSON string inside the record, so it is parsed anew on each call.
     * Edits to the returned object reach the server only when written back with setConfig.
     */
    private JsonObject config(String id) {
        return JsonParser.parseString(device(id).get("deviceConfig").getAsString()).getAsJsonObject();
    }

    /**
     * Replaces the whole stored string; the screens see it on their next sync.
     */
    private void setConfig(String id, String json) {
        device(id).addProperty("deviceConfig", json);
    }

    @Test
    public void workParamsAreSavedAndSyncedFromTheDevice() {
        SensorSetMainFragment hub = openHub("1号塘溶氧仪");
        Fragment work = tapItem(hub, hub.getString(R.string.sensor_work_param));
        assertTrue(work instanceof DeviceWorkParamsFragment);
        View v = work.getView();
        // The seeded values load with the lower and upper limits shown to one decimal and the high
        // value as a whole number.
        assertEquals("4.0", text(v, R.id.edit_oxy_set_bottom));
        assertEquals("8.0", text(v, R.id.edit_oxy_set_top));
        assertEquals("12", text(v, R.id.edit_oxy_set_high));
        type(v, R.id.edit_oxy_set_bottom, "4.5");
        // The time fields are typed as HH:mm but saved space-separated, so "12:00" is stored as
        // "12 00".
        type(v, R.id.tv_work_add_oxy_noon, "12:00");
        type(v, R.id.tv_work_add_oxy_noon_end, "14:00");
        type(v, R.id.tv_work_add_oxy_night, "01:00");
        type(v, R.id.tv_work_add_oxy_night_end, "05:00");
        click(v.findViewById(R.id.btn_work_save));
        // The save reaches the server asynchronously, so the test polls on the lower limit.
        waitFor(() -> config("3001_1").getAsJsonObject("1").get("low").getAsDouble() == 4.5);
        JsonObject saved = config("3001_1");
        assertEquals(4.5, saved.getAsJsonObject("1").get("low").getAsDouble(), 0);
        assertEquals(3.0, saved.getAsJsonObject("1").get("low2").getAsDouble(), 0);
        assertEquals("12 00", saved.getAsJsonObject("4").get("start").getAsString());
        assertEquals("05 00", saved.getAsJsonObject("5").get("end").getAsString());
        // This value is the one the salt field shows back after sync, below.
        assertEquals("0", saved.getAsJsonObject("2").get("2").getAsString());

        // What the device holds now comes back on sync.
        setConfig("3001_1", "{\"1\":{\"low2\":2.5,\"low\":5,\"ceiling\":7,\"high\":20},\"2\":{\"2\":\"12\"},"
                + "\"4\":{\"start\":\"11 30\",\"end\":\"13 30\"},\"5\":{\"start\":\"02 00\",\"end\":\"04 00\"}}");
        // No save happens between setConfig and this sync, so the fields can only show these
        // values if they come from the server.
        click(v.findViewById(R.id.btn_work_sync));
        // The stored 5 comes back as "5.0", in the one-decimal format of the limits, while high 20
        // stays "20".
        waitFor(() -> "5.0".equals(text(v, R.id.edit_oxy_set_bottom)));
        assertEquals("20", text(v, R.id.edit_oxy_set_high));
        assertEquals("12", text(v, R.id.edit_work_other_salt));
        assertEquals("11:30", text(v, R.id.tv_work_add_oxy_noon));
        // Model 6_W's warn field shows the synced low2 too, so a save does not send the old one back.
        assertEquals("2.5", text(v, R.id.edit_oxy_set_warn));
    }

    @Test
    public void workParamsNeedTheLowerLimit() {
        SensorSetMainFragment hub = openHub("1号塘溶氧仪");
        View v = tapItem(hub, hub.getString(R.string.sensor_work_param)).getView();
        // A snapshot of the raw string, so a write of any kind, even an unchanged one, would fail
        // the final check.
        String before = device("3001_1").get("deviceConfig").getAsString();
        type(v, R.id.edit_oxy_set_bottom, "");
        click(v.findViewById(R.id.btn_work_save));
        assertEquals(hub.getString(R.string.work_params_set_oxy_limit_not_null), ShadowToast.getTextOfLatestToast());
        assertEquals(before, device("3001_1").get("deviceConfig").getAsString());
    }

    @Test
    public void aLoneMinusSignIsRefusedWithAMessage() {
        SensorSetMainFragment hub = openHub("1号塘溶氧仪");
        String before = device("3001_1").get("deviceConfig").getAsString();
        View v = tapItem(hub, hub.getString(R.string.sensor_work_param)).getView();
        // A lone "-" is not a number. Each of the three screens must refuse it with its own
        // message and not save.
        type(v, R.id.edit_oxy_set_bottom, "-");
        click(v.findViewById(R.id.btn_work_save));
        assertEquals(hub.getString(R.string.data_error), ShadowToast.getTextOfLatestToast());
        // Popping returns the hub to its settings list, so the next tapItem finds its item there.
        hub.getChildFragmentManager().popBackStackImmediate();

        v = tapItem(hub, hub.getString(R.string.sensor_title_type_water_tem)).getView();
        type(v, R.id.edit_tem_bottom, "-");
        click(v.findViewById(R.id.btn_bound_save));
        assertEquals(hub.getString(R.string.bound_set_total_error), ShadowToast.getTextOfLatestToast());
        hub.getChildFragmentManager().popBackStackImmediate();

        // Sensor type 1 calibrates B alone.
        v = tapItem(hub, hub.getString(R.string.sensor_calibration)).getView();
        type(v, R.id.edit_calibration_b, "-");
        click(v.findViewById(R.id.btn_kb_save));
        // The expected message is the B hint followed by its unit.
        assertEquals(hub.getString(R.string.calibration501_B_hint) + hub.getString(R.string.calibration501_B_BJ_unit),
                ShadowToast.getTextOfLatestToast());
        // Checked once after all three screens, to prove none of them wrote to the server.
        assertEquals(before, device("3001_1").get("deviceConfig").getAsString());
    }

    @Test
    public void waterTemperatureRangeIsSavedAndReadBack() {
        SensorSetMainFragment hub = openHub("1号塘溶氧仪");
        Fragment bound = tapItem(hub, hub.getString(R.string.sensor_title_type_water_tem));
        assertTrue(bound instanceof BoundSetFragment);
        View v = bound.getView();
        // A bottom of 30 above a top of 20 must be refused with a toast ending in the bottom
        // error.
        type(v, R.id.edit_tem_bottom, "30");
        type(v, R.id.edit_tem_top, "20");
        click(v.findViewById(R.id.btn_bound_save));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(hub.getString(R.string.bound_set_total_bottom_error)));
        // Checked at once, because the refusal happens before any request, so the seeded start of
        // 15 remains.
        assertEquals("15", config("3001_1").getAsJsonObject("11").get("start").getAsString());

        type(v, R.id.edit_tem_bottom, "18");
        type(v, R.id.edit_tem_top, "32");
        click(v.findViewById(R.id.btn_bound_save));
        waitFor(() -> "18".equals(config("3001_1").getAsJsonObject("11").get("start").getAsString()));

        // Clearing the fields before sync means the values seen afterwards can only come from the
        // server.
        type(v, R.id.edit_tem_bottom, "");
        type(v, R.id.edit_tem_top, "");
        click(v.findViewById(R.id.btn_bound_sync));
        waitFor(() -> "18".equals(text(v, R.id.edit_tem_bottom)));
        assertEquals("32", text(v, R.id.edit_tem_top));
    }

    @Test
    public void aRangeSavedForADeviceThatHadNoneIsShownAsSaved() {
        // Key 11 is removed and the config stored back, so the device starts with no water
        // temperature range.
        JsonObject stored = config("3001_1");
        stored.remove("11");
        setConfig("3001_1", stored.toString());
        SensorSetMainFragment hub = openHub("1号塘溶氧仪");
        View v = tapItem(hub, hub.getString(R.string.sensor_title_type_water_tem)).getView();
        type(v, R.id.edit_tem_bottom, "18");
        type(v, R.id.edit_tem_top, "32");
        click(v.findViewById(R.id.btn_bound_save));
        // Waiting on the "saved" toast shows that success is reported even when there was no entry
        // to update.
        waitFor(() -> "saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("32", config("3001_1").getAsJsonObject("11").get("end").getAsString());
    }

    @Test
    public void kbCalibrationIsSavedAndSynced() {
        SensorSetMainFragment hub = openHub("1号塘溶氧仪");
        Fragment kb = tapItem(hub, hub.getString(R.string.sensor_calibration));
        assertTrue(kb instanceof SetKBFragment);
        View v = kb.getView();
        // Sensor type 1 calibrates B alone.
        type(v, R.id.edit_calibration_b, "");
        click(v.findViewById(R.id.btn_kb_save));
        assertEquals(hub.getString(R.string.calibration501_kb_set_null_error), ShadowToast.getTextOfLatestToast());
        type(v, R.id.edit_calibration_b, "1.5");
        click(v.findViewById(R.id.btn_kb_save));
        // The saved B is stored as b under key 23.
        waitFor(() -> config("3001_1").getAsJsonObject("23").get("b").getAsDouble() == 1.5);

        type(v, R.id.edit_calibration_b, "");
        click(v.findViewById(R.id.btn_kb_sync));
        waitFor(() -> "1.5".equals(text(v, R.id.edit_calibration_b)));
    }

    @Test
    public void oxygenSensorOfModel3IsCalibratedAndTheClockSynced() {
        // With the model set to 3, the calibration item opens SensorCalibrationFragment instead of
        // the K/B screen, as the instanceof check below asserts.
        device("3001_1").addProperty("deviceModel", "3");
        SensorSetMainFragment hub = openHub("1号塘溶氧仪");
        Fragment calibration = tapItem(hub, hub.getString(R.string.sensor_calibration));
        assertTrue(calibration instanceof SensorCalibrationFragment);
        click(calibration.getView().findViewById(R.id.btn_calibration_sure));
        // The calibration is recorded as oxygenCalibrationTime on the device record, and the
        // screen then shows view_sen_calib.
        waitFor(() -> device("3001_1").has("oxygenCalibrationTime"));
        waitFor(() -> calibration.getView().findViewById(R.id.view_sen_calib).getVisibility() == View.VISIBLE);
        hub.getChildFragmentManager().popBackStackImmediate();

        // The host has no clock before the sync, so the later has check proves that this sync
        // wrote it.
        assertNull(server.state().find("hosts", "id", "3001").get("clock"));
        Fragment sync = tapItem(hub, hub.getString(R.string.sensor_time_sync));
        assertTrue(sync instanceof DeviceTimeSyncFragment);
        // Taken in seconds, like the clock stored on the host, and read before the click so the
        // 60-second margin covers the request.
        long now = System.currentTimeMillis() / 1000;
        click(sync.getView().findViewById(R.id.time_sync_btn));
        waitFor(() -> server.state().find("hosts", "id", "3001").has("clock"));
        assertTrue(Math.abs(server.state().find("hosts", "id", "3001").get("clock").getAsLong() - now) < 60);
    }
}
