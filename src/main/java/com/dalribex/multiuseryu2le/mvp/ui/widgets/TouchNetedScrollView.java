package com.dalribex.multiuseryu2le.mvp.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that also reads the touches handed to {@link #onTouch}: a mostly horizontal
 * move of at least a fifth of its width, from down to up, is a swipe, reported to the
 * {@link SlideFragment.onSlideTouch} and shown on the ViewFlipper.
 */
public class TouchNetedScrollView extends NestedScrollView implements View.OnTouchListener {
    private ViewFlipper viewFlipper;
    private SlideFragment.onSlideTouch onTouchInterface;
    private float downX;
    private float downY;

    public TouchNetedScrollView(Context context) {
        super(context);
    }

    public TouchNetedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewFlipper(ViewFlipper viewFlipper) {
        this.viewFlipper = viewFlipper;
    }

    public void setOnTouchInterface(SlideFragment.onSlideTouch onTouchInterface) {
        this.onTouchInterface = onTouchInterface;
    }

    public SlideFragment.onSlideTouch getOnTouchInterface() {
        return onTouchInterface;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (onTouchInterface == null || Math.abs(dx) < getWidth() / 5f || Math.abs(dx) <= Math.abs(dy)) {
                    return false;
                }
                if (dx > 0) {
                    if (viewFlipper != null) viewFlipper.showPrevious();
                    onTouchInterface.onLeft();
                } else {
                    if (viewFlipper != null) viewFlipper.showNext();
                    onTouchInterface.onRight();
                }
                return true;
        }
        return false;
    }
}
