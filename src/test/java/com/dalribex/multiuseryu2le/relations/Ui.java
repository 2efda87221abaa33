package com.dalribex.multiuseryu2le.relations;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.activity.MainActivity;
import com.dalribex.multiuseryu2le.util.PreferenceStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Steps the relation tests share: start the app with the seeded account, find and tap views, wait. */
final class Ui {
    /** The activities a test built, destroyed after it so that none stays on the event bus. */
    private static final List<ActivityController<?>> BUILT = new ArrayList<>();

    private Ui() {
    }

    static <A extends Activity> A build(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        BUILT.add(controller);
        return controller.get();
    }

    static void destroyAll() {
        for (int i = BUILT.size() - 1; i >= 0; i--) {
            BUILT.get(i).pause().stop().destroy();
        }
        BUILT.clear();
    }

    /** The app's start with a stored account (silent login), as far as its tabs. */
    static MainActivity startLoggedIn() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        PreferenceStore prefs = PreferenceStore.getDefault(RuntimeEnvironment.getApplication());
        prefs.put("is_agree_privacy", true);
        prefs.put("account", "13800000000");
        prefs.put("password", "123456");
        prefs.put("loginToken", "old");
        MainActivity main = build(MainActivity.class, null);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) != null
                && !"old".equals(prefs.getString("loginToken")));
        return main;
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

    /** Lets the main looper and the server run for a while (a list that loads twice settles). */
    static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The shown view whose text is the given one, or null. */
    static View find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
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

    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        click(view);
    }

    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
