/*
 * Covers the main settings list of the first pond's sensor hub: which items it shows, which screen
 * each one opens, and the actions that run from it directly. Each test opens the hub with openHub,
 * takes the list screen with child, and taps items by their string-resource text. Dialogs raised
 * by some items are confirmed through tapInDialog. Results are checked in the server's device and
 * host records, or in the text the list shows afterwards.
 */
package com.dalribex.multiuseryu2le.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.AlarmConfigFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.DeviceTimeSyncFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.DeviceWorkParamsFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HostInfoFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.SensorSetFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.SensorSetMainFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.SetKBFragment;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings hub of a sensor, opened from its Home row. */
@RunWith(RobolectricTestRunner.class)
public class SensorSetTest extends DeviceScreens {

    @Test
    public void hubListsTheSensorsSettingsAndOpensThem() {
        SensorSetMainFragment hub = openHub("1号塘溶氧仪");
        Fragment set = child(hub);
        assertTrue(set instanceof SensorSetFragment);
        // These rows must all show for this sensor; each is found by its resource text.
        for (int item : new int[]{R.string.sensor_title_type_water_tem, R.string.sensor_alarm_switch_set,
                R.string.sensor_alarm_rule_set, R.string.sensor_recode_title, R.string.move_pond_title}) {
            assertNotNull(find(set.getView(), set.getString(item)));
        }
        // Data types "0,1": no pH row; model 6_W calibrates by K/B.
        assertNull(find(set.getView(), set.getString(R.string.sensor_title_type_ph)));
        assertTrue(tapItem(hub, set.getString(R.string.sensor_work_param)) instanceof DeviceWorkParamsFragment);
        // Popping returns the hub to the list, so the next tapItem finds its row there.
        hub.getChildFragmentManager().popBackStackImmediate();
        assertTrue(tapItem(hub, set.getString(R.string.sensor_calibration)) instanceof SetKBFragment);
        hub.getChildFragmentManager().popBackStackImmediate();
        assertTrue(tapItem(hub, set.getString(R.string.sensor_time_sync)) instanceof DeviceTimeSyncFragment);
        hub.getChildFragmentManager().popBackStackImmediate();
        assertTrue(tapItem(hub, set.getString(R.string.host_information_title)) instanceof HostInfoFragment);
    }

    @Test
    public void readsTheHostNameAndSimExpiry() {
        SensorSetMainFragment hub = openHub("1号塘溶氧仪");
        Fragment set = child(hub);
        tapItem(hub, set.getString(R.string.sensor_msg));
        // The host name loads after the tap and is also stored in preferences under the host id
        // 3001.
        waitFor(() -> find(set.getView(), "WDB-501 溶氧主机") != null);
        assertEquals("WDB-501 溶氧主机", PreferenceStore.getDefault(set.getContext()).get("3001"));

        tapItem(hub, set.getString(R.string.sensor_set_expire));
        // The expected date is formatted from a fixed millisecond timestamp with DateUtils2's
        // DATE_PATTERN.
        String date = DateUtils2.formatTimestamp(1798732800000L, DateUtils2.DATE_PATTERN);
        waitFor(() -> find(set.getView(), date) != null);

        // A host with no end date on record reads as a data error.
        server.state().find("hosts", "id", "3001").remove("order_sim_enddate");
        // Tapping again asks the server anew, so the removed end date is noticed.
        tapItem(hub, set.getString(R.string.sensor_set_expire));
        waitFor(() -> find(set.getView(), set.getString(R.string.data_error)) != null);
    }

    @Test
    public void renamesTheDevice() {
        SensorSetMainFragment hub = openHub("1号塘溶氧仪");
        Fragment set = child(hub);
        tapItem(hub, set.getString(R.string.edit_sensor_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's input has no text to search by, so it is found by class.
        EditText name = (EditText) find(dialog.getWindow().getDecorView(), EditText.class);
        name.setText("");
        tapInDialog(set.getString(R.string.common_sure));
        // An empty name sends nothing and keeps the dialog open.
        assertTrue(dialog.isShowing());

        name.setText("东塘溶氧仪");
        tapInDialog(set.getString(R.string.common_sure));
        waitFor(() -> "东塘溶氧仪".equals(device("3001_1").get("deviceInfoName").getAsString()));
        // The delete row's label joins the delete prefix with the device name, so it follows the
        // rename.
        waitFor(() -> find(set.getView(), set.getString(R.string.alarm_rule_config_dialog_del) + "东塘溶氧仪") != null);
    }

    @Test
    public void movesTheDeviceToAnotherPond() {
        SensorSetMainFragment hub = openHub("1号塘溶氧仪");
        Fragment set = child(hub);
        tapItem(hub, set.getString(R.string.move_pond_title));
        // Picking 2号塘 sets the device's pondId to 12 on the server.
        tapInDialog("2号塘");
        waitFor(() -> "12".equals(device("3001_1").get("pondId").getAsString()));
    }

    @Test
    public void deletesOnlyAfterTheSecondConfirm() {
        SensorSetMainFragment hub = openHub("1号塘溶氧仪");
        Fragment set = child(hub);
        tapItem(hub, set.getString(R.string.alarm_rule_config_dialog_del) + "1号塘溶氧仪");
        // The first confirm only leads to the second dialog; the record is still there.
        tapInDialog(set.getString(R.string.del_sure_hint));
        assertNotNull(device("3001_1"));
        tapInDialog(set.getString(R.string.del_device_severity_sure_text));
        waitFor(() -> device("3001_1") == null);
    }

    @Test
    public void deleteOfADeviceTheServerNoLongerHasShowsItsAnswer() {
        SensorSetMainFragment hub = openHub("1号塘溶氧仪");
        Fragment set = child(hub);
        // The record is removed on the server while the screen still shows the device.
        server.state().table("devices").remove(device("3001_1"));
        tapItem(hub, set.getString(R.string.alarm_rule_config_dialog_del) + "1号塘溶氧仪");
        tapInDialog(set.getString(R.string.del_sure_hint));
        tapInDialog(set.getString(R.string.del_device_severity_sure_text));
        waitFor(() -> "no such device".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed delete, the hub stays on the settings list.
        assertTrue(child(hub) instanceof SensorSetFragment);
    }

    @Test
    public void alarmRulesAskForAuthorisationOnce() {
        SensorSetMainFragment hub = openHub("1号塘溶氧仪");
        Fragment set = child(hub);
        tapItem(hub, set.getString(R.string.sensor_alarm_rule_set));
        // Granting access opens AlarmConfigFragment and stores alarm_sql_apply as 1 on the device
        // record.
        tapInDialog(set.getString(R.string.sensor_impower));
        waitFor(() -> child(hub) instanceof AlarmConfigFragment);
        assertEquals(1, device("3001_1").get("alarm_sql_apply").getAsInt());
    }
}
