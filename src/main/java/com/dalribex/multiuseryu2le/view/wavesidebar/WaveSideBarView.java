/*
 * A strip that draws 27 index letters evenly down its height and maps a touch's y position to one
 * of them. The listener hears a letter only when the finger moves onto a different one. choose
 * holds the last reported index; lifting or cancelling the touch resets it to -1, so the same
 * letter is reported again on the next touch.
 */
package com.dalribex.multiuseryu2le.view.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index at the side of a contact list: A to Z and "#" top to bottom. Touching or
 * dragging over it reports the letter under the finger.
 */
public class WaveSideBarView extends View {

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterChangeListener listener;
    private int choose = -1;

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal cell of the height. A baseline at three quarters of a cell
        // places the text near the cell's middle.
        float cell = getHeight() / (float) LETTERS.length;
        for (int k = 0; k < LETTERS.length; k++) {
            canvas.drawText(LETTERS[k], getWidth() / 2f, cell * k + cell * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            return true;
        }
        // Uses the same cell mapping as onDraw. Example: a height of 540 gives cells of 20, so y
        // 45 maps to index 2, "C". A touch far enough outside the view gives an index out of range
        // and is ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // index != choose stops repeated reports while the finger stays within one cell.
        if (index >= 0 && index < LETTERS.length && index != choose) {
            choose = index;
            if (listener != null) {
                listener.onLetterChange(LETTERS[index]);
            }
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
