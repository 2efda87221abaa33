package com.dalribex.multiuseryu2le.alarms;

import static com.dalribex.multiuseryu2le.Screens.find;
import static com.dalribex.multiuseryu2le.Screens.follow;
import static com.dalribex.multiuseryu2le.Screens.waitFor;
import static com.dalribex.multiuseryu2le.alarms.AlarmsTest.dialog;
import static com.dalribex.multiuseryu2le.alarms.AlarmsTest.root;
import static com.dalribex.multiuseryu2le.alarms.AlarmsTest.tap;
import static com.dalribex.multiuseryu2le.alarms.ChartsTest.findById;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.Screens;
import com.dalribex.multiuseryu2le.mvp.ui.activity.MainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HomeFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * From a sensor's settings, agree to the alarm-rule terms, pick an alarm kind, and add,
 * edit and delete its close-time rules; the form's checks and the delete rule of a "first" rule.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmRulesTest {
    private StandInServer server;
    private SubMainActivity settings;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        MainActivity main = Screens.startLoggedIn();
        HomeFragment home = AlarmsTest.home(main);
        findById(home.getView(), R.id.item_home_set).performClick();
        settings = follow(main, SubMainActivity.class);
        // Setup ends only once the settings screen shows the alarm-rule entry.
        waitFor(() -> find(root(settings), settings.getString(R.string.sensor_alarm_rule_set)) != null);
    }

    @After
    public void tearDown() {
        Screens.destroyAll();
        server.stop();
    }

    private List<JsonObject> rules() {
        return server.state().table("alarmSqlConfigs");
    }

    private View shown(String text) {
        // Waits for the text to show anywhere under the screen, then returns that view.
        waitFor(() -> find(root(settings), text) != null);
        return find(root(settings), text);
    }

    /** The view with the text in the dialog on top, once it shows. */
    private View inDialog(String text) {
        // The latest dialog must exist, be showing and contain the text. Otherwise the wait runs
        // on until it times out.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(dialog(), text) != null);
        return find(dialog(), text);
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Sets the picker that the field opens to hour:minute and confirms it. */
    private void pick(int field, int hour, int minute) {
        // The dialog open before the click is remembered, so the wait ends only on a new
        // AlertDialog.
        Object before = ShadowDialog.getLatestDialog();
        findById(root(settings), field).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        // The first wheel found depth-first is the hour and the second is the minute. For example,
        // pick(end, 18, 30) gives 18:30.
        wheels.get(0).setValue(hour);
        wheels.get(1).setValue(minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the confirm's callback write the time into the field before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View v, List<NumberPicker> out) {
        // A NumberPicker's own children are not searched.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private void addDailyRule(int startHour, int endHour) {
        // Opens the form, selects the loop mode, sets the start to startHour:00 and the end to
        // endHour:30, then confirms. For example, (8, 18) gives 08:00 to 18:30.
        waitFor(() -> findById(root(settings), R.id.btn_alarm_rule_config_add) != null);
        findById(root(settings), R.id.btn_alarm_rule_config_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> findById(root(settings), R.id.alarm_rule_config_mode_loop) != null);
        findById(root(settings), R.id.alarm_rule_config_mode_loop).performClick();
        pick(R.id.tv_alarm_rule_config_add_start, startHour, 0);
        pick(R.id.tv_alarm_rule_config_add_end, endHour, 30);
        findById(root(settings), R.id.btn_alarm_rule_config_add_sure).performClick();
    }

    @Test
    public void rulesOfAnAlarmKindAreAddedEditedAndDeleted() {
        tap(shown(settings.getString(R.string.sensor_alarm_rule_set)));
        tap(inDialog(settings.getString(R.string.sensor_impower)));
        waitFor(() -> server.state().find("devices", "deviceInfoId", "3001_1").has("alarm_sql_apply")
                && server.state().find("devices", "deviceInfoId", "3001_1").get("alarm_sql_apply").getAsInt() == 1);
        tap(shown("低溶氧报警"));

        // an empty form is refused, a one-time rule needing its date first
        waitFor(() -> findById(root(settings), R.id.btn_alarm_rule_config_add) != null
                && findById(root(settings), R.id.btn_alarm_rule_config_add).isEnabled());
        // Confirming an unfilled form is refused with the date error toast. Back then leaves the
        // form.
        findById(root(settings), R.id.btn_alarm_rule_config_add).performClick();
        tap(shown(settings.getString(R.string.common_sure)));
        assertEquals(settings.getString(R.string.alarm_rule_config_add_date_turn_on_error), toast());
        settings.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // The first rule is stored under firstCloseEveryTime. Its value is a JSON string with
        // times in HH:mm:ss.
        addDailyRule(8, 18);
        waitFor(() -> rules().size() == 1);
        JsonObject rule = rules().get(0);
        assertEquals("firstCloseEveryTime", rule.get("sql_config_key").getAsString());
        JsonObject value = JsonParser.parseString(rule.get("sql_config_value").getAsString()).getAsJsonObject();
        assertEquals("08:00:00", value.get("start_every_time").getAsString());
        assertEquals("18:30:00", value.get("end_every_time").getAsString());
        waitFor(() -> settings.getString(R.string.alarm_rule_config_add_success).equals(toast()));
        // The list shows the end time without seconds.
        assertNotNull(shown("18:30"));

        // the second rule is an "other" one; the first cannot go while it stands
        addDailyRule(19, 20);
        // Any rule added after the first is stored under otherCloseEveryTime.
        waitFor(() -> rules().size() == 2);
        assertEquals("otherCloseEveryTime", rules().get(1).get("sql_config_key").getAsString());
        // The row's parent's parent is the list. Waiting for 20:30 makes sure the second row is
        // laid out.
        RecyclerView list = (RecyclerView) ((View) shown("18:30").getParent()).getParent();
        shown("20:30");
        // Row 0 is the first rule. Deleting it is refused with del_one_error while another rule
        // exists.
        list.getChildAt(0).performLongClick();
        tap(inDialog(settings.getString(R.string.alarm_rule_config_dialog_del)));
        assertEquals(settings.getString(R.string.alarm_rule_config_del_one_error), toast());

        // edit the first rule: same rule, same key, new end
        list.getChildAt(0).performLongClick();
        // Editing keeps the rule at index 0 with its key. Only its end moves, to 21:30.
        tap(inDialog(settings.getString(R.string.alarm_rule_config_dialog_edit)));
        waitFor(() -> findById(root(settings), R.id.btn_alarm_rule_config_add_sure) != null);
        pick(R.id.tv_alarm_rule_config_add_end, 21, 30);
        findById(root(settings), R.id.btn_alarm_rule_config_add_sure).performClick();
        waitFor(() -> settings.getString(R.string.alarm_rule_config_edit_success).equals(toast()));
        assertEquals(2, rules().size());
        assertEquals("firstCloseEveryTime", rules().get(0).get("sql_config_key").getAsString());
        assertEquals("21:30:00", JsonParser.parseString(rules().get(0).get("sql_config_value").getAsString())
                .getAsJsonObject().get("end_every_time").getAsString());

        // delete the other rule after confirming
        RecyclerView rows = (RecyclerView) ((View) shown("21:30").getParent()).getParent();
        shown("20:30");
        // Row 1 is the other rule. Deleting it needs a second confirmation, and afterwards only
        // the first rule is left.
        rows.getChildAt(1).performLongClick();
        tap(inDialog(settings.getString(R.string.alarm_rule_config_dialog_del)));
        tap(inDialog(settings.getString(R.string.alarm_rule_config_dialog_del_sure)));
        waitFor(() -> rules().size() == 1);
        assertEquals("firstCloseEveryTime", rules().get(0).get("sql_config_key").getAsString());
    }
}
