// Stand-in for Highcharts for Android (com.highsoft.highcharts.core): the members this app calls.
package com.highsoft.highcharts.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.highsoft.highcharts.common.hichartsclasses.HISeries;
import com.highsoft.highcharts.common.hichartsclasses.k3_2;

import java.util.List;
import java.util.Map;

import v1.b_2;

/**
 * The chart view. It keeps the options set on it and draws each series of the options as a line
 * (points are {x, y} maps or plain numbers; a null y breaks the line), or the loading text while
 * one is shown. Obfuscated names kept as the app calls them: Q = showLoading, K = hideLoading,
 * D = reload, I = redraw.
 */
public class HIChartView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private k3_2 options;
    private String loadingText;

    public HIChartView(Context context) {
        this(context, null);
    }

    public HIChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOptions(k3_2 options) {
        this.options = options;
        invalidate();
    }

    /** The options last set (what a test reads the series from). */
    public k3_2 getOptions() {
        return options;
    }

    /** Shows the loading text over the chart. */
    public void Q(String text) {
        this.loadingText = text;
        invalidate();
    }

    /** Hides the loading text. */
    public void K() {
        this.loadingText = null;
        invalidate();
    }

    /** Reloads the chart from its options. */
    public void D() {
        invalidate();
    }

    /** Redraws the chart. */
    public void I() {
        invalidate();
    }

    /**
     * Unlike the real Highcharts view, which renders the options in a WebView, this stub draws
     * every series as a plain line path whatever its type, with no axes, legend or labels.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (loadingText != null) {
            canvas.drawText(loadingText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        List<?> series = options == null ? null : (List<?>) options.get("X");
        if (series == null) {
            return;
        }
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (Object s : series) {
            List<?> data = (List<?>) ((HISeries) s).get("X1");
            for (int i = 0; data != null && i < data.size(); i++) {
                Double x = x(data.get(i), i), y = y(data.get(i));
                if (x == null || y == null) continue;
                minX = Math.min(minX, x);
                maxX = Math.max(maxX, x);
                minY = Math.min(minY, y);
                maxY = Math.max(maxY, y);
            }
        }
        if (minX > maxX) {
            return;
        }
        double spanX = maxX > minX ? maxX - minX : 1, spanY = maxY > minY ? maxY - minY : 1;
        float w = getWidth(), h = getHeight();
        for (Object s : series) {
            Object color = ((HISeries) s).get("M1");
            linePaint.setColor(color instanceof b_2 ? ((b_2) color).toArgb() : Color.DKGRAY);
            List<?> data = (List<?>) ((HISeries) s).get("X1");
            Path path = new Path();
            boolean pen = false;
            for (int i = 0; data != null && i < data.size(); i++) {
                Double x = x(data.get(i), i), y = y(data.get(i));
                if (x == null || y == null) {
                    pen = false;
                    continue;
                }
                float px = (float) ((x - minX) / spanX * w), py = (float) (h - (y - minY) / spanY * h);
                if (pen) {
                    path.lineTo(px, py);
                } else {
                    path.moveTo(px, py);
                    pen = true;
                }
            }
            canvas.drawPath(path, linePaint);
        }
    }

    private static Double x(Object point, int index) {
        if (point instanceof Map && ((Map<?, ?>) point).get("x") instanceof Number) {
            return ((Number) ((Map<?, ?>) point).get("x")).doubleValue();
        }
        if (point instanceof List && !((List<?>) point).isEmpty() && ((List<?>) point).get(0) instanceof Number) {
            return ((Number) ((List<?>) point).get(0)).doubleValue();
        }
        return (double) index;
    }

    private static Double y(Object point) {
        Object y = point;
        if (point instanceof Map) {
            y = ((Map<?, ?>) point).get("y");
        } else if (point instanceof List && ((List<?>) point).size() > 1) {
            y = ((List<?>) point).get(1);
        }
        return y instanceof Number ? ((Number) y).doubleValue() : null;
    }
}
