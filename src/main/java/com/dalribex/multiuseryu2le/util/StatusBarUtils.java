package com.dalribex.multiuseryu2le.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Lays pages out under a transparent status bar. The activity's window draws behind the status
 * bar, and the page keeps its content below it with a placeholder view as tall as the status
 * bar (setupStatusBar, fitStatusBar, adjustStatusBar) or a top padding on its top bar
 * (setStatusBar).
 */
public class StatusBarUtils {

    /**
     * Top bars already padded by setStatusBar, so a second call does not pad them again.
     */
    private static final Set<View> paddedBars = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    /**
     * Makes the status bar transparent and sizes statusBarView to its height.
     */
    public static void setupStatusBar(Activity activity, View statusBarView) {
        makeTransparent(activity);
        // The height is read from the placeholder's own context when there is one, otherwise from
        // the activity.
        setHeight(statusBarView, getStatusBarHeight(statusBarView != null ? statusBarView.getContext() : activity));
    }

    /**
     * Same as setupStatusBar.
     */
    public static void fitStatusBar(Activity activity, View statusBarView) {
        setupStatusBar(activity, statusBarView);
    }

    /**
     * Same as setupStatusBar.
     */
    public static void adjustStatusBar(Activity activity, View statusBarView) {
        setupStatusBar(activity, statusBarView);
    }

    /**
     * Makes the status bar of the context's activity transparent and moves topBar's content
     * below it: a top padding of the status bar height, added once, and a fixed height grown
     * by the same amount.
     */
    public static void setStatusBar(Context context, View topBar) {
        makeTransparent(findActivity(context));
        if (topBar == null) {
            return;
        }
        int height = getStatusBarHeight(topBar.getContext());
        // The || short-circuits, so a bar is recorded only when there is a height to add. A
        // repeated call on the same bar returns here instead of stacking padding. A bar seen while
        // the height is 0 can still be padded later.
        if (height <= 0 || !paddedBars.add(topBar)) {
            return;
        }
        topBar.setPadding(topBar.getPaddingLeft(), topBar.getPaddingTop() + height,
                topBar.getPaddingRight(), topBar.getPaddingBottom());
        ViewGroup.LayoutParams params = topBar.getLayoutParams();
        // Only a fixed pixel height is grown. MATCH_PARENT and WRAP_CONTENT are negative constants
        // and are left alone; for wrap_content the padding already makes the bar taller.
        if (params != null && params.height > 0) {
            params.height += height;
            topBar.setLayoutParams(params);
        }
    }

    /**
     * Height of the status bar in pixels from the framework dimen; 0 when it is not found.
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        // Looks up the framework's own dimen by name; getIdentifier returns 0 when no such dimen
        // exists.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    private static void makeTransparent(Activity activity) {
        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS need API 21, so older releases
        // keep their default status bar.
        if (activity == null || Build.VERSION.SDK_INT < 21) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // While FLAG_TRANSLUCENT_STATUS is set, the status bar color is not applied, so the flag
        // is cleared before the color is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // The new flags are ORed into the existing ones, so flags set elsewhere stay.
        // LAYOUT_FULLSCREEN lets content draw under the bar, and LAYOUT_STABLE keeps the insets
        // steady.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private static void setHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // A view with no layout params yet gets MATCH_PARENT width.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    private static Activity findActivity(Context context) {
        // Walks through wrappers such as ContextThemeWrapper to reach the activity. An application
        // or service context ends in null, and then nothing is made transparent.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
