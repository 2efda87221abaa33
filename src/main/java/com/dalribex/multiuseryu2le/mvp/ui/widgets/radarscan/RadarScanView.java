/*
 * Draws a radar face in onDraw: four rings and one sweep line at the current angle. The turn
 * Runnable reposts itself every 40 ms while scanning, adding 6 degrees and redrawing each time.
 * startScan and stopScan switch that loop, and detaching from the window stops it.
 */
package com.dalribex.multiuseryu2le.mvp.ui.widgets.radarscan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 雷达扫描视图: concentric rings and a sweep line that turns while a scan runs.
 */
public class RadarScanView extends View {
    /**
     * Delay between sweep steps in ms; at 6 degrees a step, one full turn takes 60 steps, 2.4 s.
     */
    private static final long FRAME = 40;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float degrees;
    private boolean scanning;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // The modulo keeps the angle between 0 and 354, so it never grows without bound.
            degrees = (degrees + 6) % 360;
            invalidate();
            // The flag check stops a run already under way from reposting after stopScan.
            if (scanning) {
                postDelayed(this, FRAME);
            }
        }
    };

    public RadarScanView(Context context) {
        this(context, null);
    }

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.argb(160, 255, 255, 255));
        ringPaint.setStrokeWidth(2);
        sweepPaint.setColor(Color.argb(200, 120, 255, 160));
        sweepPaint.setStrokeWidth(4);
    }

    public void startScan() {
        // The guard keeps a second call from starting a parallel chain that would double the
        // speed.
        if (!scanning) {
            scanning = true;
            post(turn);
        }
    }

    public void stopScan() {
        scanning = false;
        removeCallbacks(turn);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A 4px inset keeps the outer ring's stroke inside the view.
        float radius = Math.min(cx, cy) - 4;
        for (int i = 1; i <= 4; i++) {
            canvas.drawCircle(cx, cy, radius * i / 4, ringPaint);
        }
        double angle = Math.toRadians(degrees);
        // Zero degrees points right, and because screen y grows downward the line turns clockwise.
        canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), sweepPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending step keeps the runnable from posting after the view leaves the
        // window.
        stopScan();
        super.onDetachedFromWindow();
    }
}
