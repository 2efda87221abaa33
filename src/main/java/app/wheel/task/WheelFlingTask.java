/*
 * Animates a fling on a WheelView as a repeated timer task. Each tick moves the total scroll
 * offset by a hundredth of the current velocity, brings the velocity 20 closer to zero and posts
 * message 1000 so the view is redrawn. When j() returns false, the offset is held between the
 * first and last items. Once the velocity is within 20 of zero, the task calls b() and posts
 * message 2000, which WheelHandler turns into t with FLING.
 */
package app.wheel.task;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class WheelFlingTask extends TimerTask {
    private float velocity;
    private final WheelView wheelView;
    private final float initialVelocity;

    public WheelFlingTask(WheelView wheelView, float initialVelocity) {

        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        velocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        // Integer.MAX_VALUE marks the first tick, where the starting velocity is capped to ±2000.
        // For example, 3500 becomes 2000, while -150 stays -150.
        if (velocity == Integer.MAX_VALUE) {
            if (Math.abs(initialVelocity) > 2000F) {
                if (initialVelocity > 0.0F) {
                    velocity = 2000F;
                } else {
                    velocity = -2000F;
                }
            } else {
                velocity = initialVelocity;
            }
        }

        // A velocity from -20 to 20 ends the fling. Starting from 2000, the velocity reaches 20
        // after 99 ticks, so the fling stops on the hundredth.
        if (Math.abs(velocity) >= 0F && Math.abs(velocity) <= 20F) {
            this.wheelView.b();
            this.wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // The cast truncates. Velocity 2000 gives i = 20, so the offset drops by 20; 150 gives 1
        // and 99 gives 0.
        int i = (int) (velocity / 100F);
        WheelView view = this.wheelView;
        view.setTotalScrollY(view.getTotalScrollY() - (float) i);
        if (!this.wheelView.j()) {
            float itemHeight = this.wheelView.getItemHeight();
            // Bounds are in pixels relative to the starting item. With initPosition 2, 5 items and
            // itemHeight 50, top is -100 and bottom is 100.
            float top = (-this.wheelView.getInitPosition()) * itemHeight;
            float bottom = ((this.wheelView.getItemsCount() - 1) - this.wheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of an edge, that edge moves to the offset from before this
            // tick's step (current + i), so the check below catches the step that crossed it.
            if ((double)this.wheelView.getTotalScrollY() - itemHeight * 0.25D < (double)top) {
                top = this.wheelView.getTotalScrollY() + i;
            } else if ((double)this.wheelView.getTotalScrollY() + itemHeight * 0.25D > (double)bottom) {
                bottom = this.wheelView.getTotalScrollY() + i;
            }

            // On a hit, the offset is pinned to the bound and the velocity is set to 40 or -40.
            // After the decay below it becomes 20 or -20, so the next tick ends the fling.
            if (this.wheelView.getTotalScrollY() <= top) {
                velocity = 40F;
                this.wheelView.setTotalScrollY((int)top);
            } else if (this.wheelView.getTotalScrollY() >= bottom) {
                this.wheelView.setTotalScrollY((int)bottom);
                velocity = -40F;
            }
        }

        if (velocity < 0.0F) {
            velocity += 20F;
        } else {
            velocity -= 20F;
        }

        this.wheelView.getHandler().sendEmptyMessage(1000);
    }
}
