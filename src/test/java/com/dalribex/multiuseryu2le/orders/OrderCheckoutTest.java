/*
 * Robolectric tests of the points-shop check-out, IntegralDetailsActivity, with its address list,
 * address form and payment result, against the server on port 8089. setUp maps a session token to
 * user 1 directly in the server and the prefs, so no login runs, and stores a points balance of
 * 120. Every activity goes through open, which keeps its controller newest first; tearDown
 * destroys them all, resets PayTask's answer to 4000 and stops the server. Payment and location
 * are driven through hooks: PayTask.answerWith sets the Alipay result, WXPayEntryActivity.onResp
 * receives a PayResp, and AMapLocationClient.reportLocation supplies a position.
 */
package com.dalribex.multiuseryu2le.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocationClient;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AddOrEditAddressActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.IntegralDetailsActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.UserAddressActivity;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.dalribex.multiuseryu2le.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Check-out, pay result, addresses (pick, default, delete, add). */
@RunWith(RobolectricTestRunner.class)
public class OrderCheckoutTest {

    private StandInServer server;
    /** Destroyed after each test, so that none stays registered on the event bus. */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        // Maps the token to user id 1, so any request carrying it acts as the seeded user without
        // a login.
        server.state().sessions.put("orders-test-token", 1);
        PreferenceStore prefs = PreferenceStore.getDefault(RuntimeEnvironment.getApplication());
        prefs.put("loginToken", "orders-test-token");
        // Stores a points balance of 120 in prefs before the check-out opens.
        prefs.put("integral", 120);
    }

    @After
    public void tearDown() {
        // Destroys every activity opened in this test, newest first, so none stays registered on
        // the event bus.
        for (ActivityController<? extends Activity> c : opened) c.destroy();
        // Puts Alipay's answer back to 4000, so a test that switched it to 9000 does not carry
        // that into the next one.
        PayTask.answerWith("4000");
        server.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        // Inserted at the front: tearDown destroys newest first, and opened.remove(0) takes the
        // latest check-out.
        opened.add(0, c);
        return c.get();
    }

    /** The check-out as the points page opens it: 2 items of 10 yuan + 20 points, postage needed. */
    private Activity openCheckout() throws InterruptedException {
        // All amounts travel as strings; needPostage "1" makes the screen load an address and the
        // postage for its region.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegralDetailsActivity.class)
                .putExtra("is_result", false).putExtra("goods_details", "增氧机").putExtra("payment", "30")
                .putExtra("total_money", "20").putExtra("pay_money", "10").putExtra("express_money", "2")
                .putExtra("needPostage", "1");
        Activity checkout = open(IntegralDetailsActivity.class, intent);
        // view_address_have turns visible once the default address has arrived from the server.
        waitFor(() -> checkout.findViewById(R.id.view_address_have).getVisibility() == View.VISIBLE);
        return checkout;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Advances the main looper's clock 20 ms per round so delayed posts run, while the
            // sleep lets IO threads answer; unlike StartTest's helper, a timeout fails here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerview);
    }

    private static View row(Activity activity, int position, int id) {
        // Works only for rows the RecyclerView has laid out; a position without a view holder
        // throws NullPointerException.
        return list(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private List<JsonObject> addresses() {
        return server.state().findAll("addresses", "user_id", 1);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add((T) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    private static void clickButton(View root, String label) {
        for (Button b : find(root, Button.class)) {
            if (label.equals(b.getText().toString())) {
                b.performClick();
                return;
            }
        }
        // Fails the test when no button in the tree carries the label.
        throw new AssertionError("no button " + label);
    }

    @Test
    public void checkoutPicksAnAddressPaysByWeChatAndShowsTheResult() throws Exception {
        Activity checkout = openCheckout();
        // the server's default address, in Zhejiang: postage 8
        assertEquals("王建国", text(checkout, R.id.tv_receiving_name));
        assertEquals("浙江省湖州市南浔区和孚镇荻港村12号", text(checkout, R.id.tv_receiving_address));
        assertEquals("8元", text(checkout, R.id.tv_indent_express_money));
        // Two items at 10 yuan make 20, plus 8 postage gives 28; two items at 20 points give 40.
        assertEquals("￥28元 + 40积分", text(checkout, R.id.tv_total_money));

        // another address through the address list: postage 12
        checkout.findViewById(R.id.view_address_have).performClick();
        // The address row starts UserAddressActivity for a result; the test builds that activity
        // itself from the captured intent.
        Intent pick = shadowOf(checkout).getNextStartedActivityForResult().intent;
        Activity addresses = open(UserAddressActivity.class, pick);
        // The server holds two addresses for user 1, so the list has two rows.
        waitFor(() -> list(addresses).getChildCount() == 2);
        list(addresses).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(addresses.isFinishing());
        // Hands the list's result code and intent back to the check-out as the framework would,
        // which updates the address and postage.
        shadowOf(checkout).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("北京市北京市朝阳区望京街道8号", text(checkout, R.id.tv_receiving_address));
        assertEquals("12元", text(checkout, R.id.tv_indent_express_money));
        // Same items, new postage: 20 plus 12 gives 32, points still 40.
        assertEquals("￥32元 + 40积分", text(checkout, R.id.tv_total_money));

        // WeChat pay: the order is stored unpaid, then WeChat reports success
        int orders = server.state().table("payOrders").size();
        checkout.findViewById(R.id.radiobtn_wx).performClick();
        checkout.findViewById(R.id.btn_submint).performClick();
        waitFor(() -> server.state().table("payOrders").size() == orders + 1);
        JsonObject order = server.state().table("payOrders").get(orders);
        // Money is stored multiplied by 100: 32 becomes 3200 and the postage 12 becomes 1200;
        // points are stored unscaled.
        assertEquals("3200", order.get("googs_actual_price").getAsString());
        assertEquals("1200", order.get("order_postage").getAsString());
        assertEquals("40", order.get("goods_actual_integral").getAsString());
        assertEquals("北京市北京市朝阳区望京街道8号", order.get("buyer_address").getAsString());
        assertEquals(0, order.get("order_state").getAsInt());
        Thread.sleep(300); // the wxWapPayAPP call
        shadowOf(Looper.getMainLooper()).idle();

        // Opened with no intent only to call onResp; errCode 0 reports success and the check-out
        // swaps in its success view.
        WXPayEntryActivity wx = open(WXPayEntryActivity.class, null);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        wx.onResp(paid);
        // The result views are added later, so the order-id text exists only once a result shows.
        waitFor(() -> checkout.findViewById(R.id.tv_pay_success_orderid) != null);
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.view_pay_success).getVisibility());
        // The order-id label ends with a colon followed by the server's order id.
        assertTrue(text(checkout, R.id.tv_pay_success_orderid).endsWith(":" + order.get("id").getAsString()));
    }

    /** Submits the check-out with Alipay left chosen; returns the stored order once a result view shows. */
    private JsonObject payByAlipay(Activity checkout) throws InterruptedException {
        int orders = server.state().table("payOrders").size();
        // Alipay is checked by default on a new check-out, so no radio click is needed.
        assertTrue(((RadioButton) checkout.findViewById(R.id.radiobtn_apliy)).isChecked());
        checkout.findViewById(R.id.btn_submint).performClick();
        // view_pay_fail exists once the result layout is in place, whether payment failed or
        // succeeded.
        waitFor(() -> checkout.findViewById(R.id.view_pay_fail) != null);
        return server.state().table("payOrders").get(orders);
    }

    @Test
    public void alipayUnpaidShowsTheFailureAndPaidShowsTheSuccess() throws Exception {
        Activity checkout = openCheckout();
        JsonObject order = payByAlipay(checkout);
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.view_pay_fail).getVisibility());
        assertEquals(View.GONE, checkout.findViewById(R.id.view_pay_success).getVisibility());
        assertTrue(text(checkout, R.id.tv_pay_fail_orderid).endsWith(":" + order.get("id").getAsString()));
        assertEquals(0, order.get("order_state").getAsInt());

        opened.remove(0).destroy(); // off the event bus, so that only the next check-out swaps in its result
        // With the answer set to 9000, the second check-out's Alipay payment shows the success
        // view.
        PayTask.answerWith("9000");
        Activity again = openCheckout();
        JsonObject paid = payByAlipay(again);
        assertEquals(View.VISIBLE, again.findViewById(R.id.view_pay_success).getVisibility());
        assertTrue(text(again, R.id.tv_pay_success_orderid).endsWith(":" + paid.get("id").getAsString()));
    }

    @Test
    public void addressesAreAddedMadeDefaultAndDeleted() throws Exception {
        Activity checkout = openCheckout();
        checkout.findViewById(R.id.view_address_have).performClick();
        Activity addresses = open(UserAddressActivity.class, shadowOf(checkout).getNextStartedActivityForResult().intent);
        waitFor(() -> list(addresses).getChildCount() == 2);

        // add: the location fills the region, the rest is typed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The add button sits in the top bar and is found by its label.
        clickButton(addresses.findViewById(R.id.topbar), addresses.getString(R.string.integral_market_address_add));
        Intent add = shadowOf(addresses).getNextStartedActivityForResult().intent;
        Activity form = open(AddOrEditAddressActivity.class, add);
        // Longitude and latitude come first, then province, city and district; the form joins the
        // three names into tv_address_main.
        AMapLocationClient.reportLocation(120.13, 30.27, "浙江省", "杭州市", "西湖区");
        waitFor(() -> text(form, R.id.tv_address_main).equals("浙江省杭州市西湖区"));
        ((TextView) form.findViewById(R.id.ed_address_name)).setText("王小明");
        ((TextView) form.findViewById(R.id.ed_address_phone)).setText("13900000000");
        ((TextView) form.findViewById(R.id.ed_address_details)).setText("文三路1号");
        form.findViewById(R.id.btn_submint).performClick();
        waitFor(form::isFinishing);
        // Result code 15 tells the address list that an address was saved.
        assertEquals(15, shadowOf(form).getResultCode());
        // The new address is user 1's third; state 1 marks a non-default address and 0 the
        // default, as the next steps show.
        JsonObject added = addresses().get(2);
        assertEquals("浙江省杭州市西湖区", added.get("address_one").getAsString());
        assertEquals(1, added.get("state").getAsInt());
        // Passing code 15 back makes the list reload, now with three rows.
        shadowOf(addresses).receiveResult(add, 15, null);
        waitFor(() -> list(addresses).getChildCount() == 3);
        assertEquals("王小明", ((TextView) row(addresses, 2, R.id.tv_receiving_name)).getText().toString());

        // the new address becomes the default
        row(addresses, 2, R.id.tv_address_default).performClick();
        // Polls the live row until the server makes it the default, state 0; the old default at
        // index 0 turns to 1.
        waitFor(() -> added.get("state").getAsInt() == 0);
        assertEquals(1, addresses().get(0).get("state").getAsInt());
        // The default row's default button is disabled and the others are enabled.
        waitFor(() -> !row(addresses, 2, R.id.tv_address_default).isEnabled());
        assertTrue(row(addresses, 0, R.id.tv_address_default).isEnabled());

        // delete the first address after confirming
        row(addresses, 0, R.id.tv_address_del).performClick();
        // Deleting asks for confirmation; the dialog's button is found by its label.
        clickButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除");
        waitFor(() -> list(addresses).getChildCount() == 2);
        assertEquals(2, addresses().size());
        // The Beijing address, second before, is now first.
        assertEquals("北京市北京市朝阳区", addresses().get(0).get("address_one").getAsString());
    }

    @Test
    public void incompleteAddressIsNotSent() throws Exception {
        // Opened directly with no location report, so the region field stays empty.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddOrEditAddressActivity.class)
                .putExtra("isEdit", false);
        Activity form = open(AddOrEditAddressActivity.class, add);
        ((TextView) form.findViewById(R.id.ed_address_name)).setText("王小明");
        ((TextView) form.findViewById(R.id.ed_address_phone)).setText("13900000000");
        ((TextView) form.findViewById(R.id.ed_address_details)).setText("文三路1号");
        form.findViewById(R.id.btn_submint).performClick();
        // The check is local: one idle shows the tip dialog, whose first TextView carries the
        // message.
        shadowOf(Looper.getMainLooper()).idle();
        TextView tip = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).get(0);
        assertEquals("请补全信息", tip.getText().toString());
        // A short real-time wait gives any request time to reach the server before checking the
        // table still holds its two seeded addresses.
        Thread.sleep(200);
        assertEquals(2, addresses().size());
        assertFalse(form.isFinishing());
    }
}
