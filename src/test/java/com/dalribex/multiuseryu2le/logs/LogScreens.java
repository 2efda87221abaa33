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
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.Screens;
import com.dalribex.multiuseryu2le.mvp.ui.activity.ItemSelectorActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogFragment;
import com.dalribex.multiuseryu2le.util.PreferenceStore;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Steps the log tests share: a session of the seeded user, the Log tab, taps, dialogs, waiting. */
final class LogScreens extends Screens {
    private LogScreens() {
    }

    /** Starts the server stand-in and stores a session of the seeded user, as login does. */
    static StandInServer startServer() {
        // Port 8089 is where the app sends its requests; every test stops the server in @After.
        StandInServer server = StandInServer.start(8089);
        String token = server.state().newToken();
        // The token maps to user id 1, the seeded user, which matches the "userId" stored below.
        server.state().sessions.put(token, 1);
        PreferenceStore prefs = PreferenceStore.getDefault(RuntimeEnvironment.getApplication());
        prefs.put("loginToken", token);
        prefs.put("userId", "1");
        prefs.put("nickName", "老王");
        return server;
    }

    /** The Log tab of MainActivity, after the app's silent login of the seeded user. */
    static LogFragment openLogTab() {
        return tab(startLoggedIn(), R.id.tab_log);
    }

    /** Taps the tile with the given title and returns the intent it starts. */
    static Intent tapTile(LogFragment log, int titleRes) {
        RecyclerView grid = log.getView().findViewById(R.id.recyclerview);
        // The grid must be measured and laid out before tiles exist as views that find() can
        // reach.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        View tile = find(grid, log.getString(titleRes));
        assertNotNull("no tile " + log.getString(titleRes), tile);
        // Climbs from the title text to the grid's direct child, the item view that takes the
        // click.
        while (tile.getParent() != grid) {
            tile = (View) tile.getParent();
        }
        click(tile);
        // Null when the tile started no activity.
        return shadowOf(log.getActivity()).getNextStartedActivity();
    }

    /** Starts SubMainActivity from the intent a screen started, and returns the fragment it shows. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F openSubMain(Intent started, Class<F> fragment) {
        assertEquals(SubMainActivity.class.getName(), started.getComponent().getClassName());
        SubMainActivity sub = build(SubMainActivity.class, started);
        // Runs the pending fragment transaction so the container holds the fragment before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = sub.getSupportFragmentManager().findFragmentById(sub.getContainerId());
        // Requires the exact class; a subclass fails.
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
        ItemSelectorActivity selector = build(ItemSelectorActivity.class, asked);
        RecyclerView list = selector.findViewById(R.id.recyclerview);
        // The list fills only after the server answers, so each poll lays it out again before
        // searching.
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
        // Tapping a row finishes the selector. Its result is passed back by hand, because nothing
        // in the test delivers it to the form.
        assertTrue(selector.isFinishing());
        shadowOf(f.getActivity()).receiveResult(asked, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    /** The row of the latest dialog that shows the text, or null. */
    static View inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when there is no dialog or it was dismissed, so waitFor keeps polling.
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

    static void click(Fragment f, int id) {
        click(f.getView().findViewById(id));
    }

    static boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Runs the main looper for a second, so that a reload a save started has come back. */
    static void settle() {
        // One second of looper time.
        settle(1000);
    }

    static Activity activityOf(Fragment f) {
        return f.getActivity();
    }
}
