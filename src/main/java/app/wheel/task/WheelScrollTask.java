/*
 * Animates a settling scroll on a WheelView as a repeated timer task. currentVelocity holds the
 * pixels still to move, and each tick shifts the total offset by a tenth of it, at least one pixel
 * with the same sign, and then posts MSG_INVALIDATE. The run ends with b() and MSG_SCROLL_END once
 * at most one pixel remains or, when j() returns false, once a step would reach the first or last
 * item.
 */
package app.wheel.task;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class WheelScrollTask extends TimerTask {
    private int currentVelocity;
    private int step = 0;
    private final WheelView wheelView;
    private int initialVelocity;

    public WheelScrollTask(WheelView wheelView, int velocityY) {

        this.wheelView = wheelView;
        this.initialVelocity = velocityY;
        currentVelocity = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public final void run() {
        if (currentVelocity == Integer.MAX_VALUE) {
            currentVelocity = initialVelocity;
        }

        // Example: 50 remaining gives steps of 5, then 4 (45 * 0.1 truncated), 4, 3 and so on.
        // Below 10 the product truncates to 0, which becomes ±1.
        step = (int) (currentVelocity * 0.1F);

        if (step == 0) {
            if (currentVelocity < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }

        if (Math.abs(currentVelocity) <= 1) {
            wheelView.b();
            wheelView.getHandler().sendEmptyMessage(WheelHandler.MSG_SCROLL_END);
            return;
        }


        wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);

        if (!wheelView.j()) {
            float itemHeight = wheelView.getItemHeight();
            float top = (-wheelView.getInitPosition()) * itemHeight;
            float bottom = ((wheelView.getItemsCount() - 1) - wheelView.getInitPosition()) * itemHeight;
            if ((wheelView.getTotalScrollY() <= top) ||
                    (wheelView.getTotalScrollY() >= bottom)) {
                // Undoing the step keeps the offset strictly inside the bounds when the scroll
                // stops.
                wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                this.wheelView.b();
                this.wheelView.getHandler().sendEmptyMessage(WheelHandler.MSG_SCROLL_END);
                return;
            }
        }
        wheelView.getHandler().sendEmptyMessage(WheelHandler.MSG_INVALIDATE);
        currentVelocity -= step;
    }
}
