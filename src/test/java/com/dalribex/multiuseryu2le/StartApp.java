package com.dalribex.multiuseryu2le;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalribex.multiuseryu2le.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/**
 * The start command (see README): brings up the server stand-in, launches the launcher activity
 * in Robolectric and prints what the first screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The stop is in the finally block, so a failure while building or printing still frees
        // port 8089 for the next run.
        StandInServer server = StandInServer.start(8089);
        try {
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The loop runs 100 rounds of idling plus 20 ms of sleep, about two seconds of wall
            // time. This lets work posted from network threads run on the main looper before the
            // screen is read.
            for (int i = 0; i < 100; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            Activity shown = activity;
            // Only the first activity started by the launcher is followed. It is built from that
            // same intent, so its extras reach it.
            android.content.Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                ShadowLooper.idleMainLooper();
            }
            System.out.println("== First screen: " + shown.getClass().getSimpleName());
            print(shown.getWindow().getDecorView());
            // Only the most recently created dialog is checked, and only while it is still
            // showing.
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== Dialog on it:");
                print(dialog.getWindow().getDecorView());
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth-first and prunes any view that is not VISIBLE, together with all its
     * children. A text view with text prints its text and then its hint in parentheses, if it has
     * one. An empty text view with a hint prints only the hint. Other views print nothing, but
     * their children are still walked.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            String hint = text.getHint() == null ? "" : " (" + text.getHint() + ")";
            System.out.println("  " + view.getClass().getSimpleName() + ": " + text.getText() + hint);
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println("  " + view.getClass().getSimpleName() + ": (" + ((TextView) view).getHint() + ")");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
