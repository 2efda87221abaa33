/*
 * Draws a round gauge on each onDraw pass. The pass clips to a circle, fills a sine-edged wave up
 * to progressValue percent, strokes the rim and up to three dashes, then draws the two titles.
 * Every setter except setInitialValue stores its value and calls invalidate, so a change shows on
 * the next draw. onDraw drives the animation: while animating is true, each draw moves phase on
 * and asks for another frame.
 */
package com.dalribex.multiuseryu2le.mvp.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round gauge filled with a wave up to the progress percentage: the top title above the
 * centre, the centre title (the reading) in the middle, and dashes on the rim at the top, centre
 * and bottom line values (alarm bounds) on a scale of 0 to the total line value. While animated
 * the wave moves sideways.
 */
public class WaveLoadingView extends View {
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String topTitle = "";
    private String centerTitle = "";
    private float totalLineValue = 100;
    private float topLineValue;
    private float centerLineValue;
    private float bottomLineValue;
    private float initialValue;
    private int progressValue;
    private boolean animating;
    /**
     * Horizontal pixel offset fed into the wave's sine. It grows by r/30 on every animated frame
     * and is never reset, so a restarted animation carries on from where the wave stopped.
     */
    private float phase;

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.rgb(0, 160, 232));
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(Color.LTGRAY);
        // The rim is 2dp wide, and onDraw subtracts this width from the radius so the circle stays
        // inside the view.
        rimPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTopTitle(String topTitle) {
        // Null becomes empty so that drawText in onDraw always gets a string.
        this.topTitle = topTitle == null ? "" : topTitle;
        invalidate();
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setCenterTitle(String centerTitle) {
        this.centerTitle = centerTitle == null ? "" : centerTitle;
        invalidate();
    }

    public String getCenterTitle() {
        return centerTitle;
    }

    public void setTotalLineValue(float totalLineValue) {
        this.totalLineValue = totalLineValue;
        invalidate();
    }

    public float getTotalLineValue() {
        return totalLineValue;
    }

    public void setTopLineValue(float topLineValue) {
        this.topLineValue = topLineValue;
        invalidate();
    }

    public float getTopLineValue() {
        return topLineValue;
    }

    public void setCenterLineValue(float centerLineValue) {
        this.centerLineValue = centerLineValue;
        invalidate();
    }

    public float getCenterLineValue() {
        return centerLineValue;
    }

    public void setBottomLineValue(float bottomLineValue) {
        this.bottomLineValue = bottomLineValue;
        invalidate();
    }

    public float getBottomLineValue() {
        return bottomLineValue;
    }

    /** The reading itself, kept with the gauge. */
    public void setInitialValue(float initialValue) {
        // No invalidate here because onDraw never reads this value.
        this.initialValue = initialValue;
    }

    public float getInitialValue() {
        return initialValue;
    }

    /** How full the gauge is, 0 to 100. */
    public void setProgressValue(int progressValue) {
        // Clamped so that the wave level in onDraw stays inside the circle; for example 130
        // becomes 100 and -5 becomes 0.
        this.progressValue = Math.max(0, Math.min(100, progressValue));
        invalidate();
    }

    public int getProgressValue() {
        return progressValue;
    }

    public void setWaveColor(int color) {
        wavePaint.setColor(color);
        invalidate();
    }

    public int getWaveColor() {
        return wavePaint.getColor();
    }

    public void startAnimation() {
        animating = true;
        // Draws only one frame itself; onDraw keeps posting frames while animating stays true.
        postInvalidateOnAnimation();
    }

    public void cancelAnimation() {
        // No redraw is asked for; the frame already posted still draws but no longer schedules
        // another.
        animating = false;
    }

    public boolean isAnimating() {
        return animating;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2f - rimPaint.getStrokeWidth();
        // A view not yet laid out, or smaller than twice the stroke width, draws nothing.
        if (r <= 0) {
            return;
        }
        float cx = w / 2f, cy = h / 2f;
        canvas.save();
        Path clip = new Path();
        clip.addCircle(cx, cy, r, Path.Direction.CW);
        // Clipping to the circle trims the wave's straight sides and bottom; the save/restore pair
        // keeps the rim and text out of the clip.
        canvas.clipPath(clip);
        // Y of the water surface, at the circle's bottom for 0% and its top for 100%; with cy 150,
        // r 100 and 25% it is 150 + 100 - 50 = 200.
        float level = cy + r - 2 * r * progressValue / 100f;
        Path wave = new Path();
        wave.moveTo(cx - r, cy + r);
        // Samples every 4px across the diameter; the amplitude is 5% of r and one sine period
        // spans r pixels, so two crests fit across the circle.
        for (float x = cx - r; x <= cx + r; x += 4) {
            wave.lineTo(x, level + (float) Math.sin((x + phase) / r * Math.PI * 2) * r * 0.05f);
        }
        // Joins the last sample, which can fall up to 4px short of the right edge, and drops to
        // the bottom so the fill lies below the surface.
        wave.lineTo(cx + r, cy + r);
        wave.close();
        canvas.drawPath(wave, wavePaint);
        canvas.restore();
        canvas.drawCircle(cx, cy, r, rimPaint);
        // Values of zero or less are skipped, and a non-positive total skips all three, avoiding
        // division by zero; values above the total sit at the top. With total 100, r 100, cy 150
        // and value 30, y = 250 - 60 = 190, and the dash covers the outer fifth of the radius on
        // the right.
        for (float value : new float[]{topLineValue, centerLineValue, bottomLineValue}) {
            if (value > 0 && totalLineValue > 0) {
                float y = cy + r - 2 * r * Math.min(value / totalLineValue, 1f);
                canvas.drawLine(cx + r * 0.8f, y, cx + r, y, rimPaint);
            }
        }
        // Both text sizes scale with the radius, so the titles keep their proportions at any view
        // size.
        textPaint.setTextSize(r / 5f);
        canvas.drawText(topTitle, cx, cy - r / 3f, textPaint);
        textPaint.setTextSize(r / 3.5f);
        canvas.drawText(centerTitle, cx, cy + r / 8f, textPaint);
        if (animating) {
            // Steps the wave by r/30 pixels per frame, so it crosses one period every 30 frames at
            // any size.
            phase += r / 30f;
            postInvalidateOnAnimation();
        }
    }
}
