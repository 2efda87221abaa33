/*
 * Runs wheel view updates on the handler's thread by turning the message codes that the fling and
 * scroll timer tasks post into calls on the WheelView.
 */
package app.wheel.task;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelHandler extends Handler {
    private final WheelView wheelView;
    public final static int MSG_INVALIDATE = 1000;
    public final static int MSG_FLING = 2000;
    public final static int MSG_SCROLL_END = 3000;

    public WheelHandler(WheelView view) {
        this.wheelView = view;
    }

    @Override
    public final void handleMessage(Message msg) {
        int i = msg.what;
        // Codes other than 1000, 2000 and 3000 are ignored.
        switch (i) {
            case MSG_INVALIDATE:
                wheelView.invalidate();
                break;
            case MSG_FLING:
                wheelView.t(WheelView.ACTION.FLING);
                break;
            case MSG_SCROLL_END:
                this.wheelView.o();
                break;
        }
    }
}
