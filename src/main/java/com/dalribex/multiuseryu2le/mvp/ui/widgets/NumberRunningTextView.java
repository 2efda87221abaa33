package com.dalribex.multiuseryu2le.mvp.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that counts up to the whole number it is given, from the number it showed before.
 * Text that is not a whole number is shown as it is.
 */
public class NumberRunningTextView extends AppCompatTextView {
    private static final long DURATION_MS = 800;

    private ValueAnimator animator;
    private String content;

    public NumberRunningTextView(Context context) {
        super(context);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows content, counting up to it when it and the current text are whole numbers. */
    public void setContent(String content) {
        if (animator != null) {
            animator.cancel();
        }
        this.content = content;
        int from;
        int to;
        try {
            to = Integer.parseInt(content.trim());
            from = getText().length() == 0 ? 0 : Integer.parseInt(getText().toString().trim());
        } catch (NumberFormatException e) {
            setText(content);
            return;
        }
        if (from == to) {
            setText(content);
            return;
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(a -> setText(String.valueOf(a.getAnimatedValue())));
        animator.start();
    }

    /** The last content given, which the text reaches when the count ends. */
    public String getContent() {
        return content;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}
