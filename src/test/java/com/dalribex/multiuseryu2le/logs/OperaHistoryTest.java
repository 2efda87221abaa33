/*
 * Checks that a sensor's operation history, opened from the sensor's settings on the Home tab,
 * lists only that device's operations from today. Operations are seeded straight into the server's
 * deviceOperations table. The test then walks from the sensor's card to its settings fragment, and
 * from there to the history child fragment, waiting at each step for the asynchronously loaded
 * views.
 */
package com.dalribex.multiuseryu2le.logs;

import static com.dalribex.multiuseryu2le.logs.LogScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.OperaHistoryAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HomeFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.OperaHistoryFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.SensorSetMainFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A device's operation history of a day, opened from the device's settings. */
@RunWith(RobolectricTestRunner.class)
public class OperaHistoryTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        destroyAll();
        server.stop();
    }

    /**
     * Adds a row to deviceOperations, with the time in Unix seconds.
     */
    private void operation(String device, String describe, long time) {
        JsonObject op = new JsonObject();
        op.addProperty("deviceInfoId", device);
        op.addProperty("operation_describe", describe);
        op.addProperty("device_operation_time", time);
        server.state().table("deviceOperations").add(op);
    }

    @Test
    public void todaysOperationsOfTheSensorAreListed() {
        // Of the four rows, two belong to device 3001_1 today, one is two days old and one belongs
        // to device 3002_1, so exactly two rows are expected.
        long now = System.currentTimeMillis() / 1000;
        operation("3001_1", "溶氧上限改为12", now);
        operation("3001_1", "开启增氧机", now - 1);
        operation("3001_1", "昨天的操作", now - 2 * 86400);
        operation("3002_1", "别的设备", now);

        HomeFragment home = tab(startLoggedIn(), R.id.tab_home);
        RecyclerView grid = home.getView().findViewById(R.id.recyclerview);
        // Home's device cards load after the tab opens, so the test waits for the card's title
        // text to appear.
        waitFor(() -> find(home.getView(), "1号塘溶氧仪") != null);
        View card = find(home.getView(), "1号塘溶氧仪");
        // Climbing up to the grid's direct child gives the whole card, inside which the settings
        // button can be found by id.
        while (card.getParent() != grid) {
            card = (View) card.getParent();
        }
        click(card.findViewById(R.id.item_home_set));
        SensorSetMainFragment settings = openSubMain(shadowOf(home.getActivity()).getNextStartedActivity(), SensorSetMainFragment.class);
        waitFor(() -> find(settings.getView(), settings.getString(R.string.sensor_recode_title)) != null);
        View row = find(settings.getView(), settings.getString(R.string.sensor_recode_title));
        // The history title is a text inside its row, so the test climbs to the nearest ancestor
        // that has a click listener.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        click(row);
        // Idling lets the fragment transaction started by the tap commit before the lookup.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The history fragment is added under a tag equal to its class name.
        Fragment shown = settings.getChildFragmentManager().findFragmentByTag(OperaHistoryFragment.class.getName());
        assertNotNull(shown);
        RecyclerView list = shown.getView().findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        OperaHistoryAdapter adapter = (OperaHistoryAdapter) list.getAdapter();
        // The earlier operation, one second older, comes first, so the list is in ascending time
        // order.
        assertEquals("开启增氧机", adapter.getItem(0).getOperation_describe());
        assertEquals("溶氧上限改为12", adapter.getItem(1).getOperation_describe());
    }
}
