/*
 * Drives the feeder and wireless-switch screens reached from the Home tab, each a SubMainActivity
 * hosting one fragment, under Robolectric on a fixed 360×780dp screen. Tests edit or read the
 * server's device, gateway and timing records while holding the state's monitor. fromHome logs in,
 * taps a Home entry and returns the next SubMainActivity, and next checks which fragment it shows.
 * Screens the test must later pause, resume or destroy are built with Robolectric.buildActivity
 * from the intent startedFrom takes. rowOf, channelView and topBarButton find views by text or id
 * by climbing or walking the view tree, and state3, feederConfig and timingAction read what the
 * app sent to the server.
 */
package com.dalribex.multiuseryu2le.feeders;

import static com.dalribex.multiuseryu2le.Screens.click;
import static com.dalribex.multiuseryu2le.Screens.find;
import static com.dalribex.multiuseryu2le.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.Screens;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HomeFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.ThrowerFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.ThrowerSettingFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.ThrowerTimingEditFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.ThrowerTimingFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.WirelessSwitchAddTimingFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.WirelessSwitchFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.WirelessSwitchOneKeyFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.WirelessSwitchSetFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.WirelessSwitchTimingFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Feeders and wireless switches from the Home tab, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FeedersTest {
    /**
     * The server for this test; every read or edit of its state below is made while holding
     * state()'s monitor.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // the answers still on their way reach the screens before they close and the server stops
        Screens.settle(500);
        Screens.destroyAll();
        server.stop();
    }

    @Test
    public void feedersAreListedByPondAndALongPressDeletesOne() {
        // The tvWirelessSwitch entry opens the feeder list, ThrowerFragment.
        SubMainActivity screen = fromHome(R.id.tvWirelessSwitch, ThrowerFragment.class);
        Fragment feeders = shown(screen);
        waitFor(() -> find(feeders.getView(), "1号投饵机") != null && find(feeders.getView(), "2号投饵机") != null);
        assertNotNull(find(feeders.getView(), "1号塘"));

        // A long press on the row asks for confirmation; the del_sure_hint button confirms the
        // delete.
        rowOf(feeders, "2号投饵机").performLongClick();
        clickButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.del_sure_hint));
        // Waits first for the server to drop the device, then for the list to stop showing it; the
        // other feeder must remain.
        waitFor(() -> {
            synchronized (server.state()) {
                return server.state().find("devices", "deviceInfoId", "860000000000002_12_1") == null;
            }
        });
        waitFor(() -> find(feeders.getView(), "2号投饵机") == null);
        assertNotNull(find(feeders.getView(), "1号投饵机"));
    }

    @Test
    public void feederSettingsAreSentAndItsRunStateSwitches() {
        // a feeder that reported no data state still shows its config
        synchronized (server.state()) {
            // Removes the first feeder's data state, so its settings page must still load from the
            // config alone.
            server.state().find("devices", "deviceInfoId", "860000000000001_12_1").remove("deviceDataState");
        }
        Fragment settings = shown(firstFeederSettings());
        SeekBar speed = settings.getView().findViewById(R.id.seekbar_dw);
        // 50 is the stored speed that the seek bar loads.
        assertEquals(50, speed.getProgress());
        speed.setProgress(70);
        click(settings.getView().findViewById(R.id.tv_mode_hand));
        ((SeekBar) settings.getView().findViewById(R.id.seekbar_countdown)).setProgress(5);
        click(settings.getView().findViewById(R.id.btn_submit));
        // The config is read back from the server's stored JSON string, so the wait ends only
        // after the app's submit has been stored.
        waitFor(() -> feederConfig().get("runspeed").getAsInt() == 70);
        JsonObject config = feederConfig();
        assertEquals(0, config.get("runmode").getAsInt());
        assertEquals(5, config.get("stopfeedcnt").getAsInt());
        // A hand-mode submit carries no "21" key, the key that holds the timer slots in the tests
        // below.
        assertTrue(!config.has("21"));

        // the run toggle: on (state 1) to stopped (state 3)
        ToggleButton run = settings.getView().findViewById(R.id.toggle_switch_state);
        assertTrue(run.isChecked());
        // press, not click, because the toggle acts only while it is pressed; the run state goes
        // from 1 to 3.
        press(run);
        waitFor(() -> feederConfig().get("runstate").getAsInt() == 3);
    }

    /** An AI feeder's tag opens the live view of its pond's camera. */
    @Test
    public void theAiFeedersTagOpensItsPondsCamera() {
        SubMainActivity screen = fromHome(R.id.tvWirelessSwitch, ThrowerFragment.class);
        Fragment feeders = shown(screen);
        waitFor(() -> find(feeders.getView(), "2号投饵机") != null);
        click(rowOf(feeders, "2号投饵机").findViewById(R.id.ivAITag));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent off the shadow's queue, so it is read once here.
        Intent live = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.dalribex.multiuseryu2le.videogo.ui.realplay.EZRealPlayActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("860000000000002_12_1", live.getStringExtra("deviceInfoId"));
        com.videogo.openapi.bean.EZCameraInfo camera = live.getParcelableExtra("com.videogo.EXTRA_CAMERA_INFO");
        // The feeder's tag opens the camera of its pond, D10000001, and passes the feeder's
        // deviceInfoId with it.
        assertEquals("D10000001", camera.getDeviceSerial());
    }

    /** The user leaves the feeders while the tag's camera is still asked for: no live view opens and nothing crashes. */
    @Test
    public void leavingTheFeedersWhileTheCameraIsAskedForOpensNothing() {
        CountDownLatch entered = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // Holds the server's answer to the user-camera-list request: entered counts down when the
        // request arrives, and the answer is sent only after release counts down.
        Screens.hold(server, "userCameraDevice/getUserCameraDeviceList", r -> true, entered, release);
        HomeFragment home = Screens.tab(Screens.startLoggedIn(), R.id.tab_home);
        click(home.getView().findViewById(R.id.tvWirelessSwitch));
        org.robolectric.android.controller.ActivityController<SubMainActivity> controller =
                Robolectric.buildActivity(SubMainActivity.class, startedFrom(home.getActivity(), ThrowerFragment.class)).setup();
        SubMainActivity screen = controller.get();
        Fragment feeders = shown(screen);
        waitFor(() -> find(feeders.getView(), "2号投饵机") != null);
        click(rowOf(feeders, "2号投饵机").findViewById(R.id.ivAITag));
        // Once entered reaches 0, the tag's camera request is at the server and still unanswered.
        waitFor(() -> entered.getCount() == 0);

        screen.onBackPressed();
        // The screen is left and destroyed while the request is still held.
        controller.pause().stop().destroy();
        release.countDown();
        // Releasing the answer and settling lets it reach the destroyed screen; it must start no
        // live view.
        Screens.settle(1000);
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }

    /** A timer slot added on the timing screen reaches the settings page, and its submit sends it. */
    @Test
    public void aFeederTimerSlotIsAddedAndSent() {
        SubMainActivity settingsScreen = firstFeederSettings();
        Fragment settings = shown(settingsScreen);
        click(settings.getView().findViewById(R.id.iv_timing_set));
        org.robolectric.android.controller.ActivityController<SubMainActivity> timingController =
                Robolectric.buildActivity(SubMainActivity.class, startedFrom(settingsScreen, ThrowerTimingFragment.class)).setup();
        SubMainActivity timingScreen = timingController.get();
        Fragment timing = shown(timingScreen);
        RecyclerView slots = timing.getView().findViewById(R.id.recyclerView);
        // The first feeder has one stored slot.
        waitFor(() -> slots.getChildCount() == 1);

        // The top-bar button opens the slot editor.
        click(topBarButton(timing.getView()));
        SubMainActivity editScreen = next(timingScreen, ThrowerTimingEditFragment.class);
        Fragment edit = shown(editScreen);
        pickTime(edit.getView().findViewById(R.id.tv_alarm_rule_config_add_start), 9, 30);
        // An end of 08:00 before a start of 09:30 is refused with the date-error toast, and
        // nothing is added.
        pickTime(edit.getView().findViewById(R.id.tv_alarm_rule_config_add_end), 8, 0);
        click(edit.getView().findViewById(R.id.btn_alarm_rule_config_add_sure));
        assertEquals(app.getString(R.string.alarm_rule_config_add_date_error), ShadowToast.getTextOfLatestToast());
        pickTime(edit.getView().findViewById(R.id.tv_alarm_rule_config_add_end), 10, 15);
        click(edit.getView().findViewById(R.id.btn_alarm_rule_config_add_sure));
        // After 10:15 is picked as the end, the slot is accepted and the list holds 2.
        waitFor(() -> slots.getAdapter().getItemCount() == 2);
        // back to the settings page, which takes the slots when the timing screen closes
        timingScreen.onBackPressed();
        timingController.pause().stop().destroy();

        click(settings.getView().findViewById(R.id.btn_submit));
        waitFor(() -> feederConfig().get("21").getAsJsonArray().size() == 2);
        // Slot 1 is sent as start hour and minute, end hour and minute, then a trailing 1.
        assertEquals("[9,30,10,15,1]", feederConfig().get("21").getAsJsonArray().get(1).toString());
    }

    /** A feeder with no stored config keeps its first timer slot, and auto mode's submit sends it. */
    @Test
    public void aFeederWithNoConfigKeepsAndSendsItsFirstTimerSlot() {
        synchronized (server.state()) {
            // An empty deviceConfig leaves the page with no stored config; feederConfig reads it
            // as an object with no keys.
            server.state().find("devices", "deviceInfoId", "860000000000001_12_1").addProperty("deviceConfig", "");
        }
        SubMainActivity settingsScreen = firstFeederSettings();
        Fragment settings = shown(settingsScreen);
        // Auto mode is chosen first, so the submit sends the timer slots under "21".
        click(settings.getView().findViewById(R.id.tv_mode_auto));
        click(settings.getView().findViewById(R.id.iv_timing_set));
        org.robolectric.android.controller.ActivityController<SubMainActivity> timingController =
                Robolectric.buildActivity(SubMainActivity.class, startedFrom(settingsScreen, ThrowerTimingFragment.class)).setup();
        SubMainActivity timingScreen = timingController.get();
        Fragment timing = shown(timingScreen);
        click(topBarButton(timing.getView()));
        Fragment edit = shown(next(timingScreen, ThrowerTimingEditFragment.class));
        pickTime(edit.getView().findViewById(R.id.tv_alarm_rule_config_add_start), 9, 30);
        pickTime(edit.getView().findViewById(R.id.tv_alarm_rule_config_add_end), 10, 15);
        click(edit.getView().findViewById(R.id.btn_alarm_rule_config_add_sure));
        RecyclerView slots = timing.getView().findViewById(R.id.recyclerView);
        // With no config, the list holds just the new slot, and the submit must send it as the
        // only one.
        waitFor(() -> slots.getAdapter().getItemCount() == 1);
        timingScreen.onBackPressed();
        timingController.pause().stop().destroy();

        click(settings.getView().findViewById(R.id.btn_submit));
        waitFor(() -> feederConfig().has("21"));
        assertEquals("[[9,30,10,15,1]]", feederConfig().get("21").toString());
    }

    private static void pickTime(View field, int hour, int minute) {
        click(field);
        // Idles so the time dialog the click posted is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        // The first two wheels in tree order are taken as hour and minute.
        wheels.get(0).setValue(hour);
        wheels.get(1).setValue(minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles again so the picked time reaches the field before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View v, List<NumberPicker> out) {
        // A NumberPicker's own children are not searched, so each wheel is collected once.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Opens 1号投饵机's settings page from Home's feeder list. */
    private SubMainActivity firstFeederSettings() {
        SubMainActivity screen = fromHome(R.id.tvWirelessSwitch, ThrowerFragment.class);
        Fragment feeders = shown(screen);
        waitFor(() -> find(feeders.getView(), "1号投饵机") != null);
        click(rowOf(feeders, "1号投饵机"));
        return next(screen, ThrowerSettingFragment.class);
    }

    /**
     * deviceConfig is JSON stored as a string inside the device, so it is parsed anew on every
     * call; an empty string gives an empty object, on which has() is false.
     */
    private JsonObject feederConfig() {
        synchronized (server.state()) {
            JsonObject d = server.state().find("devices", "deviceInfoId", "860000000000001_12_1");
            String config = d.get("deviceConfig").getAsString();
            return config.isEmpty() ? new JsonObject() : JsonParser.parseString(config).getAsJsonObject();
        }
    }

    /**
     * Home's switch entry, the pond view with its online count, the switch view, and a channel's
     * toggle: the stored state flips and a reload shows it.
     */
    @Test
    public void aSwitchChannelIsTurnedOnAndTheStoredStateShowsIt() {
        SubMainActivity screen = fromHome(R.id.tvWirelessSensor, WirelessSwitchFragment.class);
        Fragment switches = shown(screen);
        waitFor(() -> find(switches.getView(), "1路") != null);
        // both channels of 2号塘 are online ("01")
        assertEquals("2/2", ((android.widget.TextView) channelView(switches, "2号塘", R.id.item_home_pond_online)).getText().toString());
        // the top-bar icon changes to the view by switch
        click(topBarButton(switches.getView()));
        waitFor(() -> find(switches.getView(), "1号无线开关") != null);

        click(channelView(switches, "1路", R.id.item_tagstate_tBtn));
        // After the toggle, channel 1's key "3" reads "01", and channel 2 keeps "01".
        waitFor(() -> "01".equals(state3("5001_3_1")));
        assertEquals("01", state3("5001_3_2"));
    }

    /** The switch view by switch, ready. */
    private Fragment switchesBySwitch(SubMainActivity[] screen) {
        screen[0] = fromHome(R.id.tvWirelessSensor, WirelessSwitchFragment.class);
        Fragment switches = shown(screen[0]);
        waitFor(() -> find(switches.getView(), "1路") != null);
        click(topBarButton(switches.getView()));
        waitFor(() -> find(switches.getView(), "1号无线开关") != null);
        return switches;
    }

    /** A channel that reported no data state is listed by pond and by switch, and shows the no-data view. */
    @Test
    public void aChannelWithNoDataStateShowsNoData() {
        synchronized (server.state()) {
            // Channel 1 loses its data state, so only its row shows the no-data view.
            server.state().find("devices", "deviceInfoId", "5001_3_1").remove("deviceDataState");
        }
        Fragment switches = switchesBySwitch(new SubMainActivity[1]);
        assertEquals(View.VISIBLE, channelView(switches, "1路", R.id.item_switch_nodata).getVisibility());
        assertTrue(channelView(switches, "2路", R.id.item_switch_nodata).getVisibility() != View.VISIBLE);
    }

    @Test
    public void oneKeyTurnsTheChosenChannelsOff() {
        SubMainActivity[] screen = new SubMainActivity[1];
        Fragment switches = switchesBySwitch(screen);
        click(channelView(switches, "1号无线开关", R.id.tvTurn));
        SubMainActivity oneKeyScreen = next(screen[0], WirelessSwitchOneKeyFragment.class);
        Fragment oneKey = shown(oneKeyScreen);
        View off = oneKey.getView().findViewById(R.id.tv_on_key_off);
        click(off);
        // Off with no channel picked is refused with a toast.
        assertEquals(app.getString(R.string.wireless_switch_no_selector_hint), ShadowToast.getTextOfLatestToast());

        waitFor(() -> find(oneKey.getView(), "2路") != null);
        click(rowOf(oneKey, "1路"));
        click(rowOf(oneKey, "2路"));
        // Both channels picked, then off: each one's key "3" reads "00".
        click(off);
        waitFor(() -> "00".equals(state3("5001_3_2")));
        assertEquals("00", state3("5001_3_1"));
    }

    @Test
    public void timingListTogglesAnActionAndAddsOne() {
        SubMainActivity[] screen = new SubMainActivity[1];
        Fragment switches = switchesBySwitch(screen);
        click(channelView(switches, "1号无线开关", R.id.tvTiming));
        org.robolectric.android.controller.ActivityController<SubMainActivity> timingController =
                Robolectric.buildActivity(SubMainActivity.class, startedFrom(screen[0], WirelessSwitchTimingFragment.class)).setup();
        Fragment timing = shown(timingController.get());
        RecyclerView list = timing.getView().findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 1);
        // the seeded action: channel 1 on, Monday to Friday
        String line = app.getString(R.string.wireless_switch_timing_line);
        assertNotNull(find(timing.getView(), line + "1"));
        assertNotNull(find(timing.getView(), app.getString(R.string.wireless_switch_timing_type_loop)));
        assertEquals(View.VISIBLE, channelView(timing, line + "1", R.id.viewRepeat).getVisibility());

        // press, because the toggle acts only while pressed; the seeded action's "val" becomes 0.
        press(list.getChildAt(0).findViewById(R.id.item_tagstate_tBtn));
        waitFor(() -> timingAction("0").get("val").getAsInt() == 0);

        click(topBarButton(timing.getView()));
        SubMainActivity addScreen = next(timingController.get(), WirelessSwitchAddTimingFragment.class);
        Fragment add = shown(addScreen);
        waitFor(() -> find(add.getView(), "2路") != null);
        // The add screen refuses first a missing channel, then a missing time, each with its own
        // toast.
        click(add.getView().findViewById(R.id.btnSure));
        assertEquals(app.getString(R.string.wireless_switch_no_selector_hint), ShadowToast.getTextOfLatestToast());
        click(rowOf(add, "2路"));
        click(add.getView().findViewById(R.id.btnSure));
        assertEquals(app.getString(R.string.wireless_switch_timing_time_slect), ShadowToast.getTextOfLatestToast());

        click(add.getView().findViewById(R.id.viewTime));
        // Accepts the time dialog with its default time.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(add.getView().findViewById(R.id.viewState));
        clickButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.wireless_switch_status_off));
        click(add.getView().findViewById(R.id.btnSure));
        waitFor(() -> timingAction("1") != null);
        JsonObject added = timingAction("1");
        // The new action goes in at index 1 with the off cmd, channel 2 and rept 0, and the add
        // screen closes.
        assertEquals(CMD_OFF, added.get("cmd").getAsInt());
        assertEquals("[2]", added.get("numbers").toString());
        assertEquals(0, added.get("rept").getAsInt());
        waitFor(addScreen::isFinishing);

        // Pausing and resuming the timing screen reloads the list, which now has 2 rows.
        timingController.pause().resume();
        waitFor(() -> list.getChildCount() == 2);
        // a one-off action has no repeat row
        assertEquals(View.GONE, channelView(timing, line + "2", R.id.viewRepeat).getVisibility());
    }

    @Test
    public void aLoopingActionNeedsItsDaysAndAnEditKeepsItsIndex() {
        SubMainActivity[] screen = new SubMainActivity[1];
        Fragment switches = switchesBySwitch(screen);
        click(channelView(switches, "1号无线开关", R.id.tvTiming));
        SubMainActivity timingScreen = next(screen[0], WirelessSwitchTimingFragment.class);
        Fragment timing = shown(timingScreen);
        RecyclerView list = timing.getView().findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 1);
        click(list.getChildAt(0));
        Fragment edit = shown(next(timingScreen, WirelessSwitchAddTimingFragment.class));
        waitFor(() -> find(edit.getView(), "2路") != null);
        // loaded: a loop on Monday to Friday; the days are cleared in the dialog
        click(edit.getView().findViewById(R.id.viewRepeat));
        Dialog days = ShadowDialog.getLatestDialog();
        for (String day : new String[]{"week_mon", "week_tue", "week_wed", "week_thurs", "week_fri"}) {
            // The day labels are string resources looked up by name; tapping each weekday clears
            // it.
            click(find(days.getWindow().getDecorView(), app.getString(app.getResources().getIdentifier(day, "string", app.getPackageName()))));
        }
        clickButton(days.getWindow().getDecorView(), app.getString(R.string.common_sure));
        click(edit.getView().findViewById(R.id.btnSure));
        // A looping action with no day left is refused with the repeat toast.
        assertEquals(app.getString(R.string.wireless_switch_timing_repeat_slect), ShadowToast.getTextOfLatestToast());

        click(edit.getView().findViewById(R.id.viewRepeat));
        days = ShadowDialog.getLatestDialog();
        click(find(days.getWindow().getDecorView(), app.getString(R.string.week_sun)));
        clickButton(days.getWindow().getDecorView(), app.getString(R.string.common_sure));
        click(edit.getView().findViewById(R.id.btnSure));
        // Adding Sunday lets the edit save: index 0 now has rept 1, and no index 1 appears, so the
        // edit replaced the action instead of adding one.
        waitFor(() -> timingAction("0").get("rept").getAsInt() == 1);
        assertNull(timingAction("1"));
    }

    @Test
    public void aChannelIsRenamedAndSetToManual() {
        SubMainActivity[] screen = new SubMainActivity[1];
        Fragment switches = switchesBySwitch(screen);
        click(channelView(switches, "1路", R.id.item_switch_set));
        SubMainActivity setScreen = next(screen[0], WirelessSwitchSetFragment.class);
        Fragment set = shown(setScreen);
        EditText name = set.getView().findViewById(R.id.et_switch_name);
        assertEquals("1路", name.getText().toString());
        // A blank name is refused with the name hint toast.
        name.setText(" ");
        click(set.getView().findViewById(R.id.btn_switch_save));
        assertEquals(app.getString(R.string.edit_sensor_name_hint), ShadowToast.getTextOfLatestToast());

        name.setText("进水泵");
        ToggleButton mode = set.getView().findViewById(R.id.tb_switch_mode);
        assertTrue(mode.isChecked());
        // The mode toggle starts checked; after the click and save, channel 1's key "3" reads "10"
        // and the new name is stored.
        click(mode);
        click(set.getView().findViewById(R.id.btn_switch_save));
        waitFor(() -> "10".equals(state3("5001_3_1")));
        assertEquals("进水泵", server.state().find("devices", "deviceInfoId", "5001_3_1").get("deviceInfoName").getAsString());
        waitFor(setScreen::isFinishing);
    }

    private JsonObject timingAction(String index) {
        synchronized (server.state()) {
            JsonObject t = server.state().find("switchGateways", "id", "5001").getAsJsonObject("timings");
            // Returns a deep copy, so the caller reads it outside the lock without sharing the
            // server's object; null when no action has that index.
            return t.has(index) ? t.getAsJsonObject(index).deepCopy() : null;
        }
    }

    /**
     * The cmd value expected for an action added with the off state.
     */
    private static final int CMD_OFF = 0xA2;

    private static Intent startedFrom(android.app.Activity from, Class<?> fragment) {
        // Takes the next started intent off the shadow's queue and checks that it starts
        // SubMainActivity.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(SubMainActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    // ---- helpers ----

    private String state3(String id) {
        synchronized (server.state()) {
            JsonObject d = server.state().find("devices", "deviceInfoId", id);
            // deviceDataState is a JSON string; the value under its "3" key is returned.
            return JsonParser.parseString(d.get("deviceDataState").getAsString()).getAsJsonObject().get("3").getAsString();
        }
    }

    /** The app's start, its Home tab, and the SubMainActivity the Home entry id starts, checked to show the fragment. */
    private static SubMainActivity fromHome(int entry, Class<?> fragment) {
        HomeFragment home = Screens.tab(Screens.startLoggedIn(), R.id.tab_home);
        click(home.getView().findViewById(entry));
        // next also checks that the opened screen shows the expected fragment.
        return next(home.getActivity(), fragment);
    }

    static SubMainActivity next(android.app.Activity from, Class<?> fragment) {
        SubMainActivity sub = Screens.follow(from, SubMainActivity.class);
        // Fails when the started screen shows another fragment than the one expected.
        assertEquals(fragment, shown(sub).getClass());
        return sub;
    }

    static Fragment shown(SubMainActivity sub) {
        // The fragment in the activity's container, the one the screen is showing.
        return sub.getSupportFragmentManager().findFragmentById(sub.getContainerId());
    }

    /** The view with the given id in the row of the channel with the given name. */
    static View channelView(Fragment f, String channel, int id) {
        View row = find(f.getView(), channel);
        while (row.findViewById(id) == null) row = (View) row.getParent();
        return row.findViewById(id);
    }

    /** The list row that shows the text. */
    static View rowOf(Fragment f, String text) {
        View row = find(f.getView(), text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    static View topBarButton(View root) {
        // The first ImageButton with id 1, in tree order, is taken as the top-bar button.
        if (root instanceof android.widget.ImageButton && root.getId() == 1) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = topBarButton(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap as a finger makes it: the toggles act only on a view that is pressed while it changes. */
    static void press(View view) {
        // Lets pending work run first, so the toggle shows its loaded state before it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    static void clickButton(View root, String text) {
        View b = find(root, text);
        // Unlike the find by text, this demands a real Button, so a plain label with the same text
        // fails the test.
        assertTrue(text, b instanceof Button);
        click(b);
    }

}
