/*
 * Opens each of MainActivity's tabs through Screens.tab after Screens.startLoggedIn, with a
 * StandInServer on port 8089 started and stopped around every test. Each test then checks that the
 * tab's fragment shows what that server holds.
 */
package com.dalribex.multiuseryu2le.tabs;

import static com.dalribex.multiuseryu2le.Screens.find;
import static com.dalribex.multiuseryu2le.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.Screens;
import com.dalribex.multiuseryu2le.mvp.ui.activity.MainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.DeviceFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HomeFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.RelationFragment;
import com.ganxin.library.LoadDataLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * The four tabs MainActivity shows (Home, Device, Log, Relation), each opened from MainActivity's
 * tab bar after the silent login of the seeded user against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        main = Screens.startLoggedIn();
    }

    @After
    public void tearDown() {
        Screens.destroyAll();
        server.stop();
    }

    @Test
    public void homeShowsThePondsAndStatisticsOfTheServer() {
        HomeFragment home = open(R.id.tab_home);
        // Both ponds must be present before the species and the device row of 1号塘 are checked.
        waitFor(() -> find(home.getView(), "1号塘") != null && find(home.getView(), "2号塘") != null);
        assertNotNull(find(home.getView(), "南美白对虾"));
        assertNotNull(find(home.getView(), "1号塘溶氧仪"));
        // Only the points figure is waited for. The day inventory is asserted right after, so it
        // must already be shown by then, formatted with two decimals and kg.
        waitFor(() -> "120".equals(text(home, R.id.tv_integral_num)));
        assertEquals("12.50kg", text(home, R.id.tv_day_inventory));
    }

    @Test
    public void deviceOpensWithItsTopBar() {
        DeviceFragment device = open(R.id.tab_device);
        assertNotNull(find(device.getView(), "呵呵呵"));
        // The device tab's load layout must end in SUCCESS instead of an empty or error view.
        assertEquals(LoadDataLayout.SUCCESS, ((LoadDataLayout) device.getView().findViewById(R.id.load_view)).getStatus());
    }

    @Test
    public void logShowsItsEightTiles() {
        LogFragment log = open(R.id.tab_log);
        waitFor(() -> find(log.getView(), log.getString(R.string.log_day_name)) != null);
        assertNotNull(find(log.getView(), log.getString(R.string.log_pharmacy_name)));
        // The log tab's list adapter must hold exactly eight tiles.
        assertEquals(8, ((RecyclerView) log.getView().findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void relationShowsTheJuniorsAndSuperiorsOfTheServer() {
        RelationFragment relation = open(R.id.tab_relation);
        waitFor(() -> find(relation.getView(), "小李") != null);
        assertNotNull(find(relation.getView(), "13800000001"));
        waitFor(() -> find(relation.getView(), "张老师") != null);
        assertNotNull(find(relation.getView(), "13800000002"));
    }

    /** Taps the tab and returns the fragment MainActivity shows for it. */
    private <F extends Fragment> F open(int tabId) {
        // The cast to F is unchecked, so asking for the wrong fragment type fails with a
        // ClassCastException at the caller's assignment.
        return Screens.tab(main, tabId);
    }

    private static String text(Fragment f, int id) {
        // Throws a NullPointerException if the fragment has no view or lacks the id.
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }
}
