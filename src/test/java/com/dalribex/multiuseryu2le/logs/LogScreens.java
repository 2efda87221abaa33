package com.dalribex.multiuseryu2le.logs;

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
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.activity.ItemSelectorActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogFragment;
import com.dalribex.multiuseryu2le.util.PreferenceStore;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Steps the log tests share: a session of the seeded user, the Log tab, taps, dialogs, waiting. */
final class LogScreens {
    private LogScreens() {
    }

    /** Starts the server stand-in and stores a session of the seeded user, as login does. */
    static StandInServer startLoggedIn() {
        StandInServer server = StandInServer.start(8089);
        String token = server.state().newToken();
        server.state().sessions.put(token, 1);
        PreferenceStore prefs = PreferenceStore.getDefault(RuntimeEnvironment.getApplication());
        prefs.put("loginToken", token);
        prefs.put("userId", "1");
        prefs.put("nickName", "老王");
        return server;
    }

    /** The Log tab, hosted the way MainActivity adds it. */
    static LogFragment openLogTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LogFragment log = LogFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, log).commitNow();
        return log;
    }

    /** Taps the tile with the given title and returns the intent it starts. */
    static Intent tapTile(LogFragment log, int titleRes) {
        RecyclerView grid = log.getView().findViewById(R.id.recyclerview);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        View tile = find(grid, log.getString(titleRes));
        assertNotNull("no tile " + log.getString(titleRes), tile);
        while (tile.getParent() != grid) {
            tile = (View) tile.getParent();
        }
        click(tile);
        return shadowOf(log.getActivity()).getNextStartedActivity();
    }

    /** Starts SubMainActivity from the intent a screen started, and returns the fragment it shows. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F openSubMain(Intent started, Class<F> fragment) {
        assertEquals(SubMainActivity.class.getName(), started.getComponent().getClassName());
        SubMainActivity sub = Robolectric.buildActivity(SubMainActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = sub.getSupportFragmentManager().findFragmentById(sub.getContainerId());
        assertEquals(fragment, shown.getClass());
        return (F) shown;
    }

    /**
     * Opens the ItemSelectorActivity the form started, taps the value in its list (loaded from the
     * server) and hands its result back to the form.
     */
    static void pickValue(Fragment f, String value) {
        Intent asked = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(ItemSelectorActivity.class.getName(), asked.getComponent().getClassName());
        ItemSelectorActivity selector = Robolectric.buildActivity(ItemSelectorActivity.class, asked).setup().get();
        RecyclerView list = selector.findViewById(R.id.recyclerview);
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return find(list, value) != null;
        });
        View row = find(list, value);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        click(row);
        assertTrue(selector.isFinishing());
        shadowOf(f.getActivity()).receiveResult(asked, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    /** The row of the latest dialog that shows the text, or null. */
    static View inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView(), text);
    }

    /** Waits for the latest dialog to show the text, and taps that row. */
    static void pick(String text) {
        waitFor(() -> inDialog(text) != null);
        inDialog(text).performClick();
    }

    static void type(Fragment f, int id, String text) {
        ((EditText) f.getView().findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Fragment f, int id) {
        return text(f.getView(), id);
    }

    /**
     * Clicks after the main looper has run, as between two real taps; runs it again after, so
     * ButterKnife's debounce is lifted before the test (and the next test) goes on.
     */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Fragment f, int id) {
        click(f.getView().findViewById(id));
    }

    static boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** The shown view whose text is the given text, or null. */
    static View find(View root, String text) {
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

    /** Runs the main looper for a second, so that a reload a save started has come back. */
    static void settle() {
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static Activity activityOf(Fragment f) {
        return f.getActivity();
    }
}
