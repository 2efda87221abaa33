/*
 * Queues results with addKeyWord, and show turns the ones not yet shown into RippleViews. Each
 * badge is placed with margins taken from PLACES, and every click goes to the single listener. The
 * shown counter makes repeated show calls add only the new keywords.
 */
package com.dalribex.multiuseryu2le.mvp.ui.widgets.radarscan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dalribex.multiuseryu2le.mvp.model.entity.AlgaeResultEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 随机位置关键字: shows each added result as a RippleView at its own place on the radar.
 */
public class RandomTextView extends FrameLayout {
    /** Where the badges go, as fractions of the width and height, in the order they come. */
    private static final float[][] PLACES = {{0.15f, 0.15f}, {0.6f, 0.1f}, {0.1f, 0.6f}, {0.62f, 0.55f}, {0.35f, 0.38f}};

    private final List<AlgaeResultEntity> keyWords = new ArrayList<>();
    /**
     * Count of keywords already turned into views; it only grows.
     */
    private int shown;
    private OnRippleViewClickListener listener;

    public interface OnRippleViewClickListener {
        void onRippleViewClicked(View view);
    }

    public RandomTextView(Context context) {
        this(context, null);
    }

    public RandomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRippleViewClickListener(OnRippleViewClickListener listener) {
        this.listener = listener;
    }

    public void addKeyWord(AlgaeResultEntity keyWord) {
        keyWords.add(keyWord);
    }

    /** Shows the keywords added since the last call. */
    public void show() {
        // Before layout the width is 0, so the screen width is used instead and the height falls
        // back to that width, a square.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = getHeight() > 0 ? getHeight() : width;
        for (; shown < keyWords.size(); shown++) {
            RippleView ripple = new RippleView(getContext());
            ripple.setText(keyWords.get(shown).getName());
            ripple.setOnClickListener(v -> {
                // The listener is read at click time, so it can be set after show.
                if (listener != null) {
                    listener.onRippleViewClicked(v);
                }
            });
            // Places cycle every five badges, so the sixth reuses the first. With width 1000,
            // height 800 and place {0.6, 0.1}, the margins are 600 and 80.
            float[] place = PLACES[shown % PLACES.length];
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = (int) (width * place[0]);
            params.topMargin = (int) (height * place[1]);
            addView(ripple, params);
        }
    }
}
