// Stand-in for LoadDataLayout (com.ganxin.library): the members this app calls.
package com.ganxin.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A FrameLayout that shows its content children on SUCCESS and hides them behind a plain loading,
 * empty, error or no-network view otherwise; the empty view may show a reload button.
 */
public class LoadDataLayout extends FrameLayout {

    public static final int LOADING = 10;
    public static final int SUCCESS = 11;
    public static final int EMPTY = 12;
    public static final int ERROR = 13;
    public static final int NO_NETWORK = 14;

    /** Click-area flags: the whole empty, error or no-network view reloads when its flag is set. */
    public static final int CLICK_EMPTY = 0x01;
    public static final int CLICK_ERROR = 0x04;
    public static final int CLICK_NO_NETWORK = 0x10;

    /** Reload listener: told the view clicked and the status shown. */
    public interface OnReloadListener {
        void onReload(View v, int status);
    }

    private final LinearLayout stateView;
    private final ProgressBar progress;
    private final ImageView image;
    private final TextView message;
    private final Button reloadButton;
    private int status = SUCCESS;
    private String emptyText = "No data";
    private int emptyImage;
    private boolean emptyButtonVisible;
    private String emptyButtonText = "Reload";
    private int clickArea;
    private OnReloadListener listener;

    public LoadDataLayout(Context context) {
        this(context, null);
    }

    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        image = new ImageView(context);
        message = new TextView(context);
        message.setTextColor(Color.GRAY);
        message.setGravity(Gravity.CENTER);
        reloadButton = new Button(context);
        reloadButton.setOnClickListener(v -> reload(v));
        stateView.addView(progress);
        stateView.addView(image);
        stateView.addView(message);
        stateView.addView(reloadButton);
        stateView.setVisibility(GONE);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void reload(View v) {
        if (listener != null) {
            listener.onReload(v, status);
        }
    }

    public void setStatus(int status) {
        this.status = status;
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if (child != stateView) {
                child.setVisibility(status == SUCCESS ? VISIBLE : GONE);
            }
        }
        if (status == SUCCESS) {
            stateView.setVisibility(GONE);
            return;
        }
        stateView.setVisibility(VISIBLE);
        stateView.bringToFront();
        progress.setVisibility(status == LOADING ? VISIBLE : GONE);
        image.setVisibility(status == EMPTY && emptyImage != 0 ? VISIBLE : GONE);
        if (emptyImage != 0) {
            image.setImageResource(emptyImage);
        }
        boolean button;
        int flag;
        if (status == EMPTY) {
            message.setText(emptyText);
            reloadButton.setText(emptyButtonText);
            button = emptyButtonVisible;
            flag = CLICK_EMPTY;
        } else if (status == ERROR) {
            message.setText("Failed to load");
            reloadButton.setText("Reload");
            button = true;
            flag = CLICK_ERROR;
        } else if (status == NO_NETWORK) {
            message.setText("No network");
            reloadButton.setText("Reload");
            button = true;
            flag = CLICK_NO_NETWORK;
        } else {
            message.setText("Loading...");
            button = false;
            flag = 0;
        }
        reloadButton.setVisibility(button ? VISIBLE : GONE);
        if ((clickArea & flag) != 0) {
            stateView.setOnClickListener(v -> reload(v));
        } else {
            stateView.setOnClickListener(null);
            stateView.setClickable(status != SUCCESS);
        }
    }

    private void refresh() {
        if (status != SUCCESS) {
            setStatus(status);
        }
    }

    public int getStatus() {
        return status;
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.listener = listener;
    }

    public void setEmptyText(String text) {
        emptyText = text;
        refresh();
    }

    public void setEmptyImage(int drawableRes) {
        emptyImage = drawableRes;
        refresh();
    }

    public void setReloadBtnVisible(boolean visible) {
        emptyButtonVisible = visible;
        refresh();
    }

    /** Sets the empty view's button text and shows the button. */
    public void setReloadBtnText(String text) {
        emptyButtonText = text;
        emptyButtonVisible = true;
        refresh();
    }

    public void setReloadClickArea(int flags) {
        clickArea = flags;
        refresh();
    }
}
