package com.dalribex.multiuseryu2le.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.activity.MainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.DeviceFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HomeFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.RelationFragment;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.ganxin.library.LoadDataLayout;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        PreferenceStore prefs = PreferenceStore.getDefault(RuntimeEnvironment.getApplication());
        prefs.put("is_agree_privacy", true);
        prefs.put("account", "13800000000");
        prefs.put("password", "123456");
        prefs.put("loginToken", "old");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeShowsThePondsAndStatisticsOfTheServer() {
        HomeFragment home = open(R.id.tab_home);
        waitFor(() -> find(home.getView(), "1号塘") != null && find(home.getView(), "2号塘") != null);
        assertNotNull(find(home.getView(), "南美白对虾"));
        assertNotNull(find(home.getView(), "1号塘溶氧仪"));
        waitFor(() -> "120".equals(text(home, R.id.tv_integral_num)));
        assertEquals("12.50kg", text(home, R.id.tv_day_inventory));
    }

    @Test
    public void deviceOpensWithItsTopBar() {
        DeviceFragment device = open(R.id.tab_device);
        assertNotNull(find(device.getView(), "呵呵呵"));
        assertEquals(LoadDataLayout.SUCCESS, ((LoadDataLayout) device.getView().findViewById(R.id.load_view)).getStatus());
    }

    @Test
    public void logShowsItsEightTiles() {
        LogFragment log = open(R.id.tab_log);
        waitFor(() -> find(log.getView(), log.getString(R.string.log_day_name)) != null);
        assertNotNull(find(log.getView(), log.getString(R.string.log_pharmacy_name)));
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
    @SuppressWarnings("unchecked")
    private <F extends Fragment> F open(int tabId) {
        main.findViewById(tabId).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("tab_" + tabId) != null);
        return (F) main.getSupportFragmentManager().findFragmentByTag("tab_" + tabId);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** The shown view whose text is the given text, or null. */
    private static View find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }
}
