/*
 * Opens the points-order list from the More tab, checks its two rows, and cancels orders through a
 * long press and a confirm dialog. Row 0 is the unpaid order with id 1 and row 1 is the paid order
 * with id 2 in the server's payOrders table. Cancelling the unpaid order is checked on the server,
 * where its order_state becomes 3, and in the list, which drops the row. The paid order must keep
 * state 1, and both rows must stay.
 */
package com.dalribex.multiuseryu2le.cameras;

import static com.dalribex.multiuseryu2le.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.Screens;
import com.dalribex.multiuseryu2le.mvp.ui.activity.MainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.MoreFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.StandInServer;

/** The points orders from More, cancelling one. */
@RunWith(RobolectricTestRunner.class)
public class OrderRecordsTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        main = Screens.startLoggedIn();
    }

    @After
    public void tearDown() {
        Screens.destroyAll();
        server.stop();
    }

    private RecyclerView openRecords() {
        MoreFragment more = Screens.tab(main, R.id.tab_more);
        more.getView().findViewById(R.id.img_more_integral_order_record).performClick();
        SubMainActivity sub = Screens.follow(main, SubMainActivity.class);
        RecyclerView rows = sub.findViewById(R.id.recyclerview);
        // Both rows are waited for before layout, so both are bound.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Without this manual layout, findViewHolderForAdapterPosition would have no holders to
        // return.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows;
    }

    private static String text(RecyclerView rows, int position, int id) {
        // Works only for positions that are laid out; otherwise the holder lookup yields null.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersShowAndCancellingOneRemovesIt() {
        RecyclerView rows = openRecords();
        assertEquals("增氧机叶轮", text(rows, 0, R.id.tv_adapter_conver_order_name));
        assertEquals("未支付", text(rows, 0, R.id.tv_adapter_convert_order_state));
        // startsWith leaves the rest of the price text unchecked.
        assertTrue(text(rows, 0, R.id.tv_adapter_convert_order_price).startsWith("￥18.0 + 20"));
        assertEquals("购买成功", text(rows, 1, R.id.tv_adapter_convert_order_state));

        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // The long press opens the dialog, and its common_sure button confirms the cancel.
        clickButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), rows.getContext().getString(R.string.common_sure));
        waitFor(() -> server.state().find("payOrders", "id", 1).get("order_state").getAsInt() == 3);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Laid out again after the removal, so position 0 is rebound to the remaining order.
        rows.layout(0, 0, 1080, 4000);
        assertEquals("溶氧探头", text(rows, 0, R.id.tv_adapter_conver_order_name));
    }

    @Test
    public void aPaidOrderCannotBeCancelled() {
        RecyclerView rows = openRecords();
        rows.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        clickButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), rows.getContext().getString(R.string.common_sure));
        // A change that must not happen has nothing to wait for, so the main looper runs through 2
        // seconds of clock before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, server.state().find("payOrders", "id", 2).get("order_state").getAsInt());
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    private static void clickButton(View root, String label) {
        // Depth-first. It clicks each TextView whose text equals label and keeps searching the
        // siblings after a match, so two matching views would both be clicked.
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickButton(((ViewGroup) root).getChildAt(i), label);
            }
        }
    }
}
