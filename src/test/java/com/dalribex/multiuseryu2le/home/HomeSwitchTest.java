/*
 * Exercises the Home grid's switch rows against the local server. Each click on a row's state or
 * mode button sends a command, and the test waits for the row to redraw. It then checks the
 * deviceDataState string the server stored for that device. button() matches a row by both its
 * shown name and the presence of a given button id, because a sensor row may show the same name.
 * setUp waits until both the aerator row and the PLC row are drawn, and waitForSwitch polls until
 * the aerator's mode and state buttons match an expected pair.
 */
package com.dalribex.multiuseryu2le.home;

import static com.dalribex.multiuseryu2le.home.HomeScreens.click;
import static com.dalribex.multiuseryu2le.home.HomeScreens.find;
import static com.dalribex.multiuseryu2le.home.HomeScreens.row;
import static com.dalribex.multiuseryu2le.home.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The Home grid's switch and PLC commands change the device's stored state. */
@RunWith(RobolectricTestRunner.class)
public class HomeSwitchTest {
    private StandInServer server;
    private HomeFragment home;
    private RecyclerView grid;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        home = HomeScreens.home();
        grid = home.getView().findViewById(R.id.recyclerview);
        waitFor(() -> button("1号增氧机", R.id.item_tagstate_tBtn) != null && row(grid, "1号塘PLC") != null);
    }

    @After
    public void tearDown() {
        HomeScreens.destroyAll();
        server.stop();
    }

    /**
     * deviceDataState is a JSON string, so the tests match a fragment such as "3":"11" in it
     * rather than parsing it.
     */
    private String stored(String deviceId) {
        return server.state().find("devices", "deviceInfoId", deviceId).get("deviceDataState").getAsString();
    }

    /** The button of the row that shows the name (a sensor row may name its switch too). */
    private CompoundButton button(String name, int id) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            if (find(row, name) != null && row.findViewById(id) != null) {
                // The name and the id have to be found in the same row. The method returns null
                // until the grid has drawn such a row.
                return row.findViewById(id);
            }
        }
        return null;
    }

    private void waitForSwitch(boolean auto, boolean on) {
        // Every poll looks the buttons up anew instead of holding views from an earlier lookup.
        waitFor(() -> button("1号增氧机", R.id.item_tagstate_tBtn) != null
                && button("1号增氧机", R.id.item_tagstate_tBtn).getVisibility() == View.VISIBLE
                && button("1号增氧机", R.id.item_tagmodle_tBtn).isChecked() == auto
                && button("1号增氧机", R.id.item_tagstate_tBtn).isChecked() == on);
    }

    @Test
    public void switchOnOffAndModeCommandsChangeTheStoredState() {
        // The aerator starts in auto mode with the switch off.
        waitForSwitch(true, false);
        click(button("1号增氧机", R.id.item_tagstate_tBtn));
        // Switching on also leaves auto mode, and the stored value under key 3 becomes "11".
        waitForSwitch(false, true);
        assertTrue(stored("3001_10_1").contains("\"3\":\"11\""));

        click(button("1号增氧机", R.id.item_tagmodle_tBtn));
        // The mode button returns the row to auto while it stays on, and the stored value becomes
        // "01".
        waitForSwitch(true, true);
        assertTrue(stored("3001_10_1").contains("\"3\":\"01\""));

        // In auto mode the mode button sends the current state again, which makes it manual.
        click(button("1号增氧机", R.id.item_tagmodle_tBtn));
        waitForSwitch(false, true);
        click(button("1号增氧机", R.id.item_tagstate_tBtn));
        // Switching off in manual mode stores "10".
        waitForSwitch(false, false);
        assertTrue(stored("3001_10_1").contains("\"3\":\"10\""));
    }

    @Test
    public void plcOutputTurnsOnAndShowsTheAnsweredValue() {
        // The PLC row starts out showing the switch_state_10 text and shows switch_state_11 after
        // the click. Its whole stored state is then exactly {"3":"11"}.
        assertTrue(find(row(grid, "1号塘PLC"), home.getString(R.string.switch_state_10)) != null);
        click(button("1号塘PLC", R.id.item_tagstate_plc_tBtn));
        waitFor(() -> find(row(grid, "1号塘PLC"), home.getString(R.string.switch_state_11)) != null);
        assertTrue(button("1号塘PLC", R.id.item_tagstate_plc_tBtn).isChecked());
        assertEquals("{\"3\":\"11\"}", stored("3001_11_1"));
    }

    @Test
    public void aRefusedCloseIsToastedAndLeavesTheSwitchAsItWas() {
        click(button("1号增氧机", R.id.item_tagstate_tBtn));
        waitForSwitch(false, true);
        // Writing deviceOline "00" into the server's record makes the next close command be
        // refused with the offline toast.
        server.state().find("devices", "deviceInfoId", "3001_10_1").addProperty("deviceOline", "00");
        click(button("1号增氧机", R.id.item_tagstate_tBtn));
        waitFor(() -> "the device is offline".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the switch is still on and the stored value is still "11", so the
        // refusal changes neither the screen nor the server.
        waitForSwitch(false, true);
        assertTrue(stored("3001_10_1").contains("\"3\":\"11\""));
    }
}
