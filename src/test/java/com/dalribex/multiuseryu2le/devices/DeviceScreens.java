package com.dalribex.multiuseryu2le.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.Screens;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HomeFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.SensorSetMainFragment;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** The seeded user's session against the server stand-in, and the steps the device tests take. */
public abstract class DeviceScreens {
    protected StandInServer server;

    @Before
    public void startServer() {
        Screens.enableClicks();
        // Clears any screens an earlier test left open before the server starts.
        Screens.destroyAll();
        server = StandInServer.start(8089);
        // A session for user 1 is registered on the server and stored as the app's token and user
        // id. This is what lets startLoggedIn skip the login screen.
        String token = server.state().newToken();
        server.state().sessions.put(token, 1);
        PreferenceStore prefs = PreferenceStore.getDefault(RuntimeEnvironment.getApplication());
        prefs.put("loginToken", token);
        prefs.put("userId", "1");
    }

    @After
    public void stopServer() {
        Screens.destroyAll();
        server.stop();
    }

    protected <A extends Activity> A launch(Class<A> type, Intent intent) {
        return Screens.build(type, intent);
    }

    protected JsonObject device(String id) {
        return server.state().find("devices", "deviceInfoId", id);
    }

    /** The Home tab of MainActivity after the app's silent login, loaded from the server. */
    protected HomeFragment openHome() {
        HomeFragment home = Screens.tab(Screens.startLoggedIn(), R.id.tab_home);
        // Callers rely on the seeded data containing this sensor's row.
        waitFor(() -> find(home.getView(), "1号塘溶氧仪") != null);
        return home;
    }

    /** Taps a view of the Home row that shows the given text (any row with the view, if null) and follows the SubMainActivity it starts. */
    protected SubMainActivity tapInRow(HomeFragment home, String rowText, int viewId) {
        RecyclerView list = (RecyclerView) find(home.getView(), RecyclerView.class);
        // Only rows the RecyclerView has laid out are searched; a row scrolled off screen is
        // reported as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ((rowText == null || find(row, rowText) != null) && row.findViewById(viewId) != null) {
                click(row.findViewById(viewId));
                Intent started = shadowOf(home.getActivity()).getNextStartedActivity();
                assertEquals(SubMainActivity.class.getName(), started.getComponent().getClassName());
                return launch(SubMainActivity.class, started);
            }
        }
        throw new AssertionError("no row showing " + rowText);
    }

    /** The settings hub of the named sensor, opened from its Home row. */
    protected SensorSetMainFragment openHub(String deviceName) {
        SubMainActivity sub = tapInRow(openHome(), deviceName, R.id.item_home_set);
        SensorSetMainFragment hub = (SensorSetMainFragment) shown(sub);
        idle();
        return hub;
    }

    protected static Fragment shown(SubMainActivity sub) {
        // SubMainActivity shows its single fragment in the container named by getContainerId.
        return sub.getSupportFragmentManager().findFragmentById(sub.getContainerId());
    }

    /** The screen the hub shows now. */
    protected static Fragment child(SensorSetMainFragment hub) {
        // Idling first lets pending fragment transactions commit before the lookup.
        idle();
        return hub.getChildFragmentManager().findFragmentById(R.id.frame_layout_set_main);
    }

    /** Taps the hub's row or button with that text and returns the screen the hub then shows. */
    protected static Fragment tapItem(SensorSetMainFragment hub, String text) {
        View item = find(child(hub).getView(), text);
        // The shown child screen is searched first, then the whole hub including its own buttons.
        item = item != null ? item : find(hub.getView(), text);
        assertNotNull("no item " + text, item);
        tap(item);
        return child(hub);
    }

    /** Taps the button with that text in the dialog shown last, once it shows. */
    protected static void tapInDialog(String text) {
        waitFor(() -> inDialog(text) != null);
        click(inDialog(text));
        idle();
    }

    private static View inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog can still be the latest one, so it must also be showing.
        return dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView(), text);
    }

    /** Clicks the view, or the nearest of its parents that takes clicks. */
    protected static void tap(View view) {
        // With no clicking ancestor, the climb fails at the top of the view tree instead of
        // returning.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        // Idling first lets posted layout and work finish before the click.
        idle();
        view.performClick();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    /** The first shown view whose text is the given text (or that is of the given class), or null. */
    protected static View find(View root, Object what) {
        // Views that are not visible are skipped along with all their children.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A Class matches by type; any other value must equal a TextView's whole text, not just
        // part of it.
        if (what instanceof Class ? ((Class<?>) what).isInstance(root)
                : root instanceof TextView && what.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void waitFor(BooleanSupplier condition) {
        // Waits up to 15 seconds of wall-clock time. Each round advances 50 ms of looper time and
        // sleeps 20 ms so other threads can post.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The latest toast often carries the app's error, so it goes into the failure message.
        assertTrue("condition not reached in time; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
                condition.getAsBoolean());
    }
}
