/*
 * Tests the timed-switch screen of PLC controllers, which differs by the kind in the last part of
 * the device id. Kind 5 opens PushOxyReserveTimedTurnFragment, kind 4 opens
 * FeedingTimedTurnFragment, and kind 2 opens PollutionTimedTurnFragment. openPlc adds a controller
 * record for pond 1, with an empty deviceConfig, to the server before Home loads, then opens its
 * hub from the row's PLC settings view. config parses what the screens saved, and pick sets slot
 * times through the time picker dialog. The class runs on a tall w400dp-h2400dp screen
 * configuration.
 */
package com.dalribex.multiuseryu2le.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.FeedingTimedTurnFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PollutionTimedTurnFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PushOxyReserveTimedTurnFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.SensorSetMainFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The timed slots of PLC controllers, by the controller kind in the id. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class TimedTurnTest extends DeviceScreens {

    /** A PLC controller of pond 1, of the given kind (the third part of its id). */
    private SensorSetMainFragment openPlc(int kind) {
        // Added before openHome, so the first load from the server already lists this controller.
        JsonObject d = new JsonObject();
        d.addProperty("deviceInfoId", "3001_11_" + kind);
        d.addProperty("hostDeviceId", "3001");
        d.addProperty("pondId", 11);
        d.addProperty("userId", 1);
        d.addProperty("deviceInfoName", "1号塘控制柜");
        d.addProperty("deviceModel", "5");
        d.addProperty("deviceType", "11");
        d.addProperty("deviceOline", "01");
        d.addProperty("deviceDataState", "{\"3\":\"01\"}");
        // An empty config means nothing has been saved yet; the tests rely on it staying empty to
        // show that a refused save wrote nothing.
        d.addProperty("deviceConfig", "");
        server.state().table("devices").add(d);
        // Controller rows are opened through item_plc_set, where sensor rows use item_home_set.
        SensorSetMainFragment hub = (SensorSetMainFragment) shown(tapInRow(openHome(), "1号塘控制柜", R.id.item_plc_set));
        idle();
        return hub;
    }

    /**
     * Only called after a wait has confirmed the stored config is no longer empty.
     */
    private JsonObject config(int kind) {
        return JsonParser.parseString(device("3001_11_" + kind).get("deviceConfig").getAsString()).getAsJsonObject();
    }

    /** Taps a view of a slot row and picks the time in the picker it opens. */
    private static void pick(Fragment f, int row, int viewId, int hour, int minute) {
        RecyclerView list = f.getView().findViewById(R.id.recyclerview);
        idle();
        // The row now bound to that slot (a changed row's old view may still be animating out).
        click(list.findViewHolderForAdapterPosition(row).itemView.findViewById(viewId));
        // The first NumberPicker found is taken as the hour; the minute goes to the next
        // NumberPicker among its siblings in the same parent.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker h = (NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class);
        h.setValue(hour);
        android.view.ViewGroup wheels = (android.view.ViewGroup) h.getParent();
        for (int i = wheels.indexOfChild(h) + 1; i < wheels.getChildCount(); i++) {
            if (wheels.getChildAt(i) instanceof NumberPicker) {
                ((NumberPicker) wheels.getChildAt(i)).setValue(minute);
                break;
            }
        }
        // Confirming with the positive button applies the chosen time to the row.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aerationSlotsAreSaved() {
        SensorSetMainFragment hub = openPlc(5);
        Fragment timed = tapItem(hub, hub.getString(R.string.switch_timed_turn_title));
        assertTrue(timed instanceof PushOxyReserveTimedTurnFragment);
        waitFor(() -> ((RecyclerView) timed.getView().findViewById(R.id.recyclerview)).getChildCount() > 0);
        // The end is set to 06:00 before the start is set to 07:30, which gives a slot that ends
        // before it starts.
        pick(timed, 0, R.id.view_for_timed_turn_end, 6, 0);
        pick(timed, 0, R.id.view_for_timed_turn_start, 7, 30);
        // A slot that ends before it starts is refused.
        click(timed.getView().findViewById(R.id.btn_device_add_sumit));
        assertEquals(hub.getString(R.string.plc_time_selector_error), ShadowToast.getTextOfLatestToast());
        // Still empty, because the refusal came before any request.
        assertEquals("", device("3001_11_5").get("deviceConfig").getAsString());

        pick(timed, 0, R.id.view_for_timed_turn_end, 9, 15);
        click(timed.getView().findViewById(R.id.btn_device_add_sumit));
        waitFor(() -> !device("3001_11_5").get("deviceConfig").getAsString().isEmpty());
        // Times are stored as HHmm with no separator, so 07:30 becomes "0730", under key 28, slot
        // 1.
        JsonObject slot = config(5).getAsJsonObject("28").getAsJsonObject("1");
        assertEquals("0730", slot.get("start").getAsString());
        assertEquals("0915", slot.get("end").getAsString());
        // Key 28 holds 8 slots even though only the first was edited, so the untouched slots are
        // saved too.
        assertEquals(8, config(5).getAsJsonObject("28").size());
        // Success is shown in an alert dialog, not in a toast.
        waitFor(() -> find(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), hub.getString(R.string.plc_time_set_success_hint)) != null);
    }

    @Test
    public void feedingTimingIsSaved() {
        SensorSetMainFragment hub = openPlc(4);
        Fragment feeding = tapItem(hub, hub.getString(R.string.switch_timed_turn_title));
        assertTrue(feeding instanceof FeedingTimedTurnFragment);
        View v = feeding.getView();
        type(v, R.id.edit_feeding_timed_turn, "30");
        type(v, R.id.edit_feeding_timed_stop, "60");
        click(v.findViewById(R.id.btn_set_params));
        // With the round field still empty, the save is refused with the common error.
        assertEquals(hub.getString(R.string.common_error_msg), ShadowToast.getTextOfLatestToast());
        type(v, R.id.edit_feeding_timed_round, "5");
        click(v.findViewById(R.id.btn_set_params));
        waitFor(() -> !device("3001_11_4").get("deviceConfig").getAsString().isEmpty());
        // cycleTimes takes the round value and end takes the stop value.
        assertEquals("5", config(4).getAsJsonObject("27").get("cycleTimes").getAsString());
        assertEquals("60", config(4).getAsJsonObject("27").get("end").getAsString());
    }

    @Test
    public void pollutionTimingIsSaved() {
        SensorSetMainFragment hub = openPlc(2);
        Fragment pollution = tapItem(hub, hub.getString(R.string.switch_timed_turn_title));
        assertTrue(pollution instanceof PollutionTimedTurnFragment);
        waitFor(() -> ((RecyclerView) pollution.getView().findViewById(R.id.recyclerview)).getChildCount() > 0);
        RecyclerView list = pollution.getView().findViewById(R.id.recyclerview);
        // The rows are laid out after the wait above, so the first one can be taken from the
        // list's children.
        type(list.getChildAt(0), R.id.edit_pollution_start_time, "45");
        click(pollution.getView().findViewById(R.id.btn_device_add_sumit));
        waitFor(() -> !device("3001_11_2").get("deviceConfig").getAsString().isEmpty());
        assertEquals("45", config(2).getAsJsonObject("25").getAsJsonObject("1").get("work").getAsString());
        // start was never typed, yet it is saved as a non-empty value.
        assertFalse(config(2).getAsJsonObject("25").getAsJsonObject("1").get("start").getAsString().isEmpty());
    }
}
