/*
 * Drives the logged-in MainActivity under Robolectric against a StandInServer on port 8089 to
 * check a sensor's alarm switches and its alarm log. Each test starts from the Home tab, once its
 * first sensor row is found. Switch changes are checked in two places: on screen, and in the
 * server's alarmConfigs rows for device 3001_1, read through config. The static helpers home,
 * root, tap and dialog are also used by the other tests in this package.
 */
package com.dalribex.multiuseryu2le.alarms;

import static com.dalribex.multiuseryu2le.Screens.find;
import static com.dalribex.multiuseryu2le.Screens.follow;
import static com.dalribex.multiuseryu2le.Screens.waitFor;
import static com.dalribex.multiuseryu2le.alarms.ChartsTest.findById;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.Screens;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AlarmLogActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.CommonAgentWebActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.MainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HomeFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * A sensor's alarm switches (from its Home title row, through its settings), and its
 * alarm log for today with the fix advice of an alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {
    private StandInServer server;
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void setUp() {
        // The server starts first, then the logged-in app, then the Home tab is reached, and every
        // test here relies on all three.
        server = StandInServer.start(8089);
        main = Screens.startLoggedIn();
        home = home(main);
    }

    @After
    public void tearDown() {
        // Screens are closed before the server stops, the reverse of setUp.
        Screens.destroyAll();
        server.stop();
    }

    /** MainActivity's Home tab, once its first sensor row shows. */
    static HomeFragment home(MainActivity main) {
        HomeFragment home = Screens.tab(main, R.id.tab_home);
        // findById returns null for views that are not VISIBLE, so this waits until the row is
        // both present and shown.
        waitFor(() -> findById(home.getView(), R.id.item_home_set) != null);
        return home;
    }

    static View root(Activity a) {
        // The activity's content view, the root that find and findById search from.
        return a.findViewById(android.R.id.content);
    }

    /** Clicks the view, or the first of its parents that takes clicks. */
    static void tap(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // If no ancestor has a listener, the loop stops at the topmost View and clicks that.
        v.performClick();
    }

    static View dialog() {
        // The decor view of the dialog Robolectric recorded last, so it must be read after the
        // dialog opens.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private JsonObject config(String code) {
        // Scans only device 3001_1's rows and returns the first one whose alarm_code matches. It
        // returns null when none match, and callers dereference the result directly.
        for (JsonObject c : server.state().findAll("alarmConfigs", "device_info_id", "3001_1")) {
            if (code.equals(c.get("alarm_code").getAsString())) return c;
        }
        return null;
    }

    @Test
    public void alarmSwitchesOfASensorAreTurnedOffAndOn() {
        findById(home.getView(), R.id.item_home_set).performClick();
        SubMainActivity settings = follow(main, SubMainActivity.class);
        waitFor(() -> find(root(settings), settings.getString(R.string.sensor_alarm_switch_set)) != null);
        tap(find(root(settings), settings.getString(R.string.sensor_alarm_switch_set)));
        waitFor(() -> find(root(settings), "离线报警") != null);
        // The RecyclerView is taken as the grandparent of the label, so this depends on how deeply
        // the row layout nests its text.
        RecyclerView rows = (RecyclerView) find(root(settings), "离线报警").getParent().getParent();
        assertEquals(3, rows.getAdapter().getItemCount());
        // Child 1 is the second laid-out row, which the waits below tie to alarm code 02.
        ToggleButton toggle = rows.getChildAt(1).findViewById(R.id.tBtn_adapter_alarm_switch_list_tagmodle);
        assertTrue(toggle.isChecked());

        toggle.performClick();
        // A checked toggle goes with is_open 0, so turning the switch off is expected to store 1.
        waitFor(() -> config("02").get("is_open").getAsInt() == 1);
        waitFor(() -> "alarm turned off".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(((ToggleButton) rows.getChildAt(1).findViewById(R.id.tBtn_adapter_alarm_switch_list_tagmodle)).isChecked());
        // Only the clicked row's config changes; code 01 stays at 0.
        assertEquals(0, config("01").get("is_open").getAsInt());

        ((ToggleButton) rows.getChildAt(1).findViewById(R.id.tBtn_adapter_alarm_switch_list_tagmodle)).performClick();
        // A second click turns the alarm back on and stores 0 again.
        waitFor(() -> config("02").get("is_open").getAsInt() == 0);
    }

    @Test
    public void alarmLogShowsTodaysAlarmsAndOpensTheFixAdvice() {
        JsonObject alarm = new JsonObject();
        alarm.addProperty("device_info_id", "3001_1");
        alarm.addProperty("alarm_code", "01");
        // alarm_time is in epoch seconds, one minute before now, so it counts as today's alarm.
        alarm.addProperty("alarm_time", System.currentTimeMillis() / 1000 - 60);
        alarm.addProperty("is_send_number", 1);
        server.state().table("alarms").add(alarm);

        findById(home.getView(), R.id.item_home_alarm).performClick();
        AlarmLogActivity log = follow(main, AlarmLogActivity.class);
        waitFor(() -> find(root(log), "低溶氧报警") != null);
        assertNotNull(find(root(log), "溶氧低于下限，请开启增氧机"));
        // Only the seeded code-01 alarm is expected, so no row labelled 离线报警 may appear.
        assertEquals(null, find(root(log), "离线报警"));

        findById(root(log), R.id.img_adapter_alram_log_solution).performClick();
        Intent advice = shadowOf(log).getNextStartedActivity();
        assertEquals(CommonAgentWebActivity.class.getName(), advice.getComponent().getClassName());
        // The advice URL is built from the server's address and the alarm's code 01.
        assertEquals("http://127.0.0.1:8089/web/alarm/01", advice.getStringExtra("url"));
    }
}
