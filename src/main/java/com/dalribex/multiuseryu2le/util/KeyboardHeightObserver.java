/*
 * Detects the soft keyboard opening and closing by watching layout passes of a root view, and
 * tells registered listeners, passing the height when it opens. The constructor registers the
 * observer on the view tree and reads the platform status bar height. On each layout pass the gap
 * between the root view's height and the visible window frame is compared with a quarter of that
 * height. The keyboardShowing flag makes each open or close be reported once.
 */
package com.dalribex.multiuseryu2le.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.util.LinkedList;
import java.util.List;

public class KeyboardHeightObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    private final List<KeyboardListener> listeners;
    private final View rootView;
    private int keyboardHeight;
    private boolean keyboardShowing;
    /**
     * It stays -1 when the platform status_bar_height dimension is not found.
     */
    private int statusBarHeight; // Height of status bar.
    {
        listeners = new LinkedList<>();
        statusBarHeight = -1;
    }

    public KeyboardHeightObserver(View rootView) {
        this(rootView, false);
    }

    public KeyboardHeightObserver(View rootView, boolean keyboardShowing) {
        super();
        this.rootView = rootView;
        this.keyboardShowing = keyboardShowing;

        // Keyboard stuff.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // Screen stuff.
        int resourceId = rootView.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            statusBarHeight = rootView.getContext().getResources().getDimensionPixelSize(resourceId);
        }
    }

    private void notifyKeyboardHidden() {
        for (KeyboardListener listener : listeners) {
            // addListener accepts null, so entries are checked before each callback.
            if (listener != null) {
                listener.onKeyboardHidden();
            }
        }
    }

    private void notifyKeyboardShown(int keyboardHeight) {
        // The height is kept after the keyboard hides, so getKeyboardHeight returns the last
        // height seen.
        this.keyboardHeight = keyboardHeight;

        for (KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardShown(keyboardHeight);
            }
        }
    }

    public void addListener(KeyboardListener listener) {
        // Duplicates are allowed: a listener added twice is notified twice, and removeListener
        // removes one occurrence per call.
        listeners.add(listener);
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    public void removeListener(KeyboardListener listener) {
        listeners.remove(listener);
    }

    public void setKeyboardShowing(boolean keyboardShowing) {
        // Lets a caller resync the flag; a wrong value suppresses the next show or hide callback
        // until the opposite state is seen.
        this.keyboardShowing = keyboardShowing;
    }

    @Override
    public void onGlobalLayout() {
        Rect visibleArea = new Rect();
        rootView.getWindowVisibleDisplayFrame(visibleArea);
        // Example: a root height of 2000 px with a visible frame from 60 to 1160 gives a gap of
        // 900, above the 500 threshold, so the keyboard counts as shown; outside full screen,
        // subtracting a 60 px status bar reports 840.
        int verticalDiff = rootView.getRootView().getHeight() - (visibleArea.bottom - visibleArea.top);

        if (!keyboardShowing && verticalDiff > rootView.getRootView().getHeight() / 4) {
            keyboardShowing = true;
            if (rootView.getContext() instanceof Activity && !isFullScreen((Activity) rootView.getContext()))
                verticalDiff -= statusBarHeight;
            notifyKeyboardShown(verticalDiff);
        } else if (keyboardShowing && verticalDiff < rootView.getRootView().getHeight() / 4) {
            keyboardShowing = false;
            notifyKeyboardHidden();
        }
    }

    /**
     * Keyboard listener.
     */
    public interface KeyboardListener {
        void onKeyboardHidden();

        void onKeyboardShown(int height);
    }
}
