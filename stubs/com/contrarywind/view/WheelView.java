// Stand-in for the contrarywind PickerView WheelView (not served): the scroll state and the
// fling / settle timers that app/wheel drives, under the names it calls (b = cancel the timer,
// j = loops, o = settled, r = fling, t = settle). It draws nothing.
package com.contrarywind.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import app.wheel.task.WheelFlingTask;
import app.wheel.task.WheelHandler;
import app.wheel.task.WheelScrollTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class WheelView extends View {

    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    private final Handler handler = new WheelHandler(this);
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;
    private float totalScrollY;
    private float itemHeight;
    private int initPosition;
    private int itemsCount;
    private boolean loop;

    public WheelView(Context context) {
        super(context);
    }

    /** Cancels the running fling or settle timer. */
    public void b() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    public boolean j() {
        return loop;
    }

    /** The wheel has settled: it is drawn at its final place. */
    public void o() {
        invalidate();
    }

    /** Flings with the given velocity. */
    public void r(float velocityY) {
        b();
        future = executor.scheduleWithFixedDelay(new WheelFlingTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    /** Settles on the nearest item. */
    public void t(ACTION action) {
        b();
        int offset = 0;
        if (itemHeight > 0) {
            offset = (int) ((totalScrollY % itemHeight + itemHeight) % itemHeight);
            if (offset > itemHeight / 2) {
                offset = (int) (itemHeight - offset);
            } else {
                offset = -offset;
            }
        }
        future = executor.scheduleWithFixedDelay(new WheelScrollTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return itemsCount;
    }
}
