package com.dalribex.multiuseryu2le.ponds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalribex.multiuseryu2le.Screens;

import java.util.function.BooleanSupplier;

/** What the ponds, base-station and Wi-Fi tests share: Screens' steps, and laying a list out. */
final class PondScreens {

    private PondScreens() {
    }

    /** Closes what the test opened, so no screen of one test hears the next one's events. */
    static void closeAll() {
        Screens.destroyAll();
    }

    static <A extends Activity> A build(Class<A> type, Intent intent) {
        // Idles the main looper so work posted during creation has run before the caller looks.
        A a = Screens.build(type, intent);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static void layout(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        // Measure must come before layout. The width is exactly 1080 and the height is at most
        // 4000, so a long list is cut there.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    static void click(View view) {
        Screens.click(view);
    }

    static View find(Activity a, String text) {
        return Screens.find(a.getWindow().getDecorView(), text);
    }

    static View find(View root, String text) {
        return Screens.find(root, text);
    }

    static void waitFor(BooleanSupplier condition) {
        Screens.waitFor(condition);
    }
}
