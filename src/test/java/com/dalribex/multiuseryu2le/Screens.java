package com.dalribex.multiuseryu2le;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.activity.MainActivity;
import com.dalribex.multiuseryu2le.util.PreferenceStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;

import server.StandInServer;

/** Steps the tests share: start the app with the seeded account, open its tabs, find and tap views, wait. */
public class Screens {
    /** The activities a test built, destroyed after it so that none stays on the event bus. */
    private static final List<ActivityController<?>> BUILT = new ArrayList<>();

    protected Screens() {
    }

    public static <A extends Activity> A build(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        BUILT.add(controller);
        return controller.get();
    }

    /** Builds the activity that the given one started last. */
    public static <A extends Activity> A follow(Activity from, Class<A> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return build(type, started);
    }

    /**
     * Destroys what the test built, and takes off the event bus whatever an earlier test class left
     * subscribed, so that no screen of one test hears the next one's events.
     */
    public static void destroyAll() {
        for (int i = BUILT.size() - 1; i >= 0; i--) {
            try {
                BUILT.get(i).pause().stop().destroy();
            } catch (RuntimeException finishedAlready) {
                // an activity the test closed is gone already
            }
        }
        BUILT.clear();
        try {
            java.lang.reflect.Field subscriptions = EventBus.class.getDeclaredField("subscriptions");
            subscriptions.setAccessible(true);
            ((List<?>) subscriptions.get(EventBus.getDefault())).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps MainActivity's tab and returns the fragment it shows for it. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F tab(MainActivity main, int tabId) {
        main.findViewById(tabId).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("tab_" + tabId) != null);
        shadowOf(Looper.getMainLooper()).idle();
        return (F) main.getSupportFragmentManager().findFragmentByTag("tab_" + tabId);
    }

    /**
     * ButterKnife drops clicks until a main-looper message re-enables them; a message left from an
     * earlier test is gone with that test's looper, so a test starts enabled.
     */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Drags the list in the refresh layout up past its end, as a user asks for the next page. */
    public static void pullUp(View refresh) {
        refresh.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 1080, 20000);
        long t = android.os.SystemClock.uptimeMillis();
        for (float[] step : new float[][]{{MotionEvent.ACTION_DOWN, 1500}, {MotionEvent.ACTION_MOVE, 1000},
                {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_UP, 500}}) {
            MotionEvent e = MotionEvent.obtain(t, t, (int) step[0], 540, step[1], 0);
            refresh.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** The app's start with a stored account (silent login), as far as its tabs. */
    public static MainActivity startLoggedIn() {
        destroyAll();
        enableClicks();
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

    public static void waitFor(BooleanSupplier condition) {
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

    /**
     * Every GET of the server's path that the test picks waits (entered counting down) until
     * release is released; the others are answered at once.
     */
    public static void hold(StandInServer server, String path, Predicate<StandInServer.Request> which,
            CountDownLatch entered, CountDownLatch release) {
        StandInServer.Handler[] real = new StandInServer.Handler[1];
        real[0] = server.route("GET", path, r -> {
            if (which.test(r)) {
                entered.countDown();
                try {
                    release.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            return real[0].handle(r);
        });
    }

    /** Lets the main looper and the server run for a while (a list that loads twice settles). */
    public static void settle(long millis) {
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
    public static View find(View root, String text) {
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

    /** The first shown view of the given type, or null. */
    public static <V extends View> V find(View root, Class<V> type) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        click(view);
    }

    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
