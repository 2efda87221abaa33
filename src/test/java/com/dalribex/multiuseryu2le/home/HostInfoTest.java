/*
 * Opens a sensor's host information panel from the Home grid and checks its rows and upgrade
 * button against the local server's hosts table. openHostInfo clicks the row's settings button and
 * builds the started SubMainActivity from the captured intent. It then clicks the host information
 * title in SensorSetMainFragment, which shows HostInfoFragment in its child frame. One test
 * upgrades online host 3001 to firmware 1.1.0. The other expects offline host 3002 to be refused
 * and to keep 1.0.3.
 */
package com.dalribex.multiuseryu2le.home;

import static com.dalribex.multiuseryu2le.home.HomeScreens.click;
import static com.dalribex.multiuseryu2le.home.HomeScreens.find;
import static com.dalribex.multiuseryu2le.home.HomeScreens.row;
import static com.dalribex.multiuseryu2le.home.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HomeFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HostInfoFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.SensorSetMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** A sensor's host information and remote upgrade, from the Home grid's settings button. */
@RunWith(RobolectricTestRunner.class)
public class HostInfoTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
    }

    @After
    public void tearDown() {
        HomeScreens.destroyAll();
        server.stop();
    }

    /** Home -> the sensor's settings -> the top bar's host information button. */
    private HostInfoFragment openHostInfo(String sensorName) {
        HomeFragment home = HomeScreens.home();
        waitFor(() -> find(home.getView(), sensorName) != null);
        RecyclerView grid = home.getView().findViewById(R.id.recyclerview);
        // The settings button sits inside the row that shows the sensor's name, so the row is
        // found by that text first.
        click(row(grid, sensorName).findViewById(R.id.item_home_set));
        Intent started = shadowOf(home.getActivity()).getNextStartedActivity();
        // The started intent is only captured, so the sub screen is built from it by
        // HomeScreens.build.
        SubMainActivity sub = HomeScreens.build(SubMainActivity.class, started);
        SensorSetMainFragment set = (SensorSetMainFragment) sub.getSupportFragmentManager().findFragmentById(sub.getContainerId());
        click(find(set.getView(), sub.getString(R.string.host_information_title)));
        // The panel is a child fragment placed in frame_layout_set_main of the settings screen,
        // not a separate activity.
        Fragment shown = set.getChildFragmentManager().findFragmentById(R.id.frame_layout_set_main);
        assertTrue(shown instanceof HostInfoFragment);
        return (HostInfoFragment) shown;
    }

    @Test
    public void showsTheHostAndUpgradesItsFirmware() {
        HostInfoFragment info = openHostInfo("1号塘溶氧仪");
        RecyclerView list = info.getView().findViewById(R.id.recyclerview);
        // The rows come from the server, so the firmware row is waited for before the values are
        // checked.
        waitFor(() -> row(list, "固件版本") != null);
        assertTrue(find(row(list, "主机编号"), "3001") != null);
        assertTrue(find(row(list, "固件版本"), "1.0.3") != null);

        View upgrade = info.getView().findViewById(R.id.btn_host_upgrade);
        click(upgrade);
        // The toast names the target version, and the server's host 3001 record then holds 1.1.0.
        waitFor(() -> "the host is upgrading to 1.1.0".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1.1.0", server.state().find("hosts", "id", "3001").get("firmware").getAsString());
        // The list reloads to show the new firmware, and the button is enabled at the end.
        waitFor(() -> find(row(list, "固件版本"), "1.1.0") != null);
        assertTrue(upgrade.isEnabled());
    }

    @Test
    public void anOfflineHostIsNotUpgraded() {
        HostInfoFragment info = openHostInfo("2号塘水质仪");
        RecyclerView list = info.getView().findViewById(R.id.recyclerview);
        // The 状态 row shows 离线 for this host before the upgrade is tried.
        waitFor(() -> find(row(list, "状态"), "离线") != null);

        View upgrade = info.getView().findViewById(R.id.btn_host_upgrade);
        click(upgrade);
        waitFor(() -> "the host is offline".equals(ShadowToast.getTextOfLatestToast()));
        // After the offline refusal the button is left disabled and the server's firmware stays at
        // 1.0.3.
        assertFalse(upgrade.isEnabled());
        assertEquals("1.0.3", server.state().find("hosts", "id", "3002").get("firmware").getAsString());
    }
}
