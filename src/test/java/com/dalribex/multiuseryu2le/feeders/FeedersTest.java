package com.dalribex.multiuseryu2le.feeders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HomeFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.ThrowerFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.WirelessSwitchFragment;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Feeders and wireless switches (J18-J27) from the Home tab, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedersTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        app = RuntimeEnvironment.getApplication();
        String token = server.state().newToken();
        server.state().sessions.put(token, 1);
        PreferenceStore prefs = PreferenceStore.getDefault(app);
        prefs.put("loginToken", token);
        prefs.put("userId", "1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void feedersAreListedByPondAndALongPressDeletesOne() {
        SubMainActivity screen = fromHome(R.id.tvWirelessSwitch, ThrowerFragment.class);
        Fragment feeders = shown(screen);
        try { waitFor(() -> find(feeders.getView(), "1号投饵机") != null); } catch (AssertionError e) { dump(feeders.getView(), ""); System.out.println(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); throw e; }
        assertNotNull(find(feeders.getView(), "1号塘"));

        View row = find(feeders.getView(), "2号投饵机");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performLongClick();
        clickButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.del_sure_hint));
        waitFor(() -> server.state().find("devices", "deviceInfoId", "860000000000002_12_1") == null);
        waitFor(() -> find(feeders.getView(), "2号投饵机") == null);
        assertNotNull(find(feeders.getView(), "1号投饵机"));
    }

    /** Home's switch entry, the switch view, and a channel's toggle: the stored state flips and a reload shows it. */
    @Test
    public void aSwitchChannelIsTurnedOnAndTheStoredStateShowsIt() {
        SubMainActivity screen = fromHome(R.id.tvWirelessSensor, WirelessSwitchFragment.class);
        Fragment switches = shown(screen);
        waitFor(() -> find(switches.getView(), "1路") != null);
        // the top-bar icon changes to the view by switch
        click(topBarButton(switches.getView()));
        waitFor(() -> find(switches.getView(), "1号无线开关") != null);

        click(channelView(switches, "1路", R.id.item_tagstate_tBtn));
        waitFor(() -> "01".equals(state3("5001_3_1")));
        assertEquals("01", state3("5001_3_2"));
    }

    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " shown=" + v.isShown() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    // ---- helpers ----

    private String state3(String id) {
        synchronized (server.state()) {
            JsonObject d = server.state().find("devices", "deviceInfoId", id);
            return JsonParser.parseString(d.get("deviceDataState").getAsString()).getAsJsonObject().get("3").getAsString();
        }
    }

    /** The Home tab, and the SubMainActivity its entry id starts, checked to show the fragment, brought up. */
    private SubMainActivity fromHome(int entry, Class<?> fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        click(home.getView().findViewById(entry));
        Intent started = shadowOf(host).getNextStartedActivity();
        while (started != null && !SubMainActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(host).getNextStartedActivity();
        }
        assertEquals(fragment, started.getSerializableExtra("sub_main_fragment_class"));
        return Robolectric.buildActivity(SubMainActivity.class, started).setup().get();
    }

    static SubMainActivity next(android.app.Activity from, Class<?> fragment) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(SubMainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(fragment, started.getSerializableExtra("sub_main_fragment_class"));
        return Robolectric.buildActivity(SubMainActivity.class, started).setup().get();
    }

    static Fragment shown(SubMainActivity sub) {
        return sub.getSupportFragmentManager().findFragmentById(sub.getContainerId());
    }

    /** The view with the given id in the row of the channel with the given name. */
    static View channelView(Fragment f, String channel, int id) {
        View row = find(f.getView(), channel);
        while (row.findViewById(id) == null) row = (View) row.getParent();
        return row.findViewById(id);
    }

    static View topBarButton(View root) {
        if (root instanceof android.widget.ImageButton && root.getId() == 1) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = topBarButton(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    static void clickButton(View root, String text) {
        View b = find(root, text);
        assertTrue(text, b instanceof Button);
        click(b);
    }

    static void waitFor(BooleanSupplier condition) {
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

    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
