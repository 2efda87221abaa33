/*
 * Builds CommonAgentWebActivity with a "type_key" and one int extra, then inspects its WebView
 * through Robolectric's shadow. The JsBridge registered as "yu2le" is called directly, in place of
 * page script. setUp plants a session on the server, mapping a token to user 1, and the same
 * token, points and names in the prefs, so no login screen is needed. The local waitFor polls for
 * up to 10 s and returns on timeout without failing, so tests assert after it.
 */
package com.dalribex.multiuseryu2le.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import app.web.bridge.JsBridge;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.Fish;
import com.dalribex.multiuseryu2le.mvp.ui.activity.CommonAgentWebActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.IntegralDetailsActivity;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** In-app web pages, points order from the page, share from the page. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private StandInServer server;
    /**
     * The live server row of user 1, so reading it after an order gives the points the server now
     * holds.
     */
    private JsonObject user;
    /**
     * The points at the start of the test, which are also the value put in the prefs.
     */
    private int points;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        // the session a login leaves: token known to the server, points and names in the prefs
        server.state().sessions.put("web-test-token", 1);
        user = server.state().userById(1);
        points = user.get("integral").getAsInt();
        PreferenceStore prefs = PreferenceStore.getDefault(RuntimeEnvironment.getApplication());
        prefs.put("loginToken", "web-test-token");
        prefs.put("integral", points);
        prefs.put("account", "13800000000");
        prefs.put("userName", "王建国");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Activity open(int type) {
        // The default extra is logType -1, which is only used by the types that read it.
        return open(type, "logType", -1);
    }

    private static Activity open(int type, String extraName, int extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonAgentWebActivity.class)
                .putExtra("type_key", type).putExtra(extraName, extra);
        // setup() takes the activity through create, start and resume, so the WebView has loaded
        // before the caller looks at it.
        return Robolectric.buildActivity(CommonAgentWebActivity.class, intent).setup().get();
    }

    private static WebView webView(Activity activity) {
        // Takes the first WebView under the container in depth-first order, and throws if there is
        // none.
        return find(activity.findViewById(R.id.web_container), WebView.class).get(0);
    }

    private static JsBridge bridge(Activity activity) {
        // Returns the object added to the WebView under the name "yu2le", or null if none was
        // added, which the first test checks.
        return (JsBridge) shadowOf(webView(activity)).getJavascriptInterface("yu2le");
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

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Each round idles the main looper so that posted callbacks run, then sleeps 20 ms to let
        // background requests to the server finish.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void typesLoadTheirPagesThroughTheBaseUrlOrAssets() throws Exception {
        Activity pointsPage = open(10);
        // Type 10 loads the points page from the server with the user's points in the query.
        assertEquals("http://127.0.0.1:8089/integral/integral2.html?userIntegral=" + points,
                shadowOf(webView(pointsPage)).getLastLoadedUrl());
        assertNotNull(bridge(pointsPage));

        Activity fish = open(104);
        assertEquals("file:///android_asset/appweb/choosefish.html?pageState=2",
                shadowOf(webView(fish)).getLastLoadedUrl());
        // AssetManager.open throws IOException if the file is missing, so this checks that the
        // loaded page exists in assets.
        fish.getAssets().open("appweb/choosefish.html").close();

        Activity log = open(108, "logType", 1);
        // With logType 1, type 108 loads the _e variant of the feeding log page.
        assertEquals("file:///android_asset/appweb/rainbowfeedinglog_e.html", shadowOf(webView(log)).getLastLoadedUrl());
    }

    @Test
    public void backKeyGoesBackInThePageThenClosesIt() {
        Activity activity = open(106);
        WebView web = webView(activity);
        // the emulated WebView does not follow links: the page and one followed link as history
        shadowOf(web).pushEntryToHistory("file:///android_asset/appweb/illform.html");
        shadowOf(web).pushEntryToHistory("file:///android_asset/appweb/illform.html#page2");
        pressBack(activity);
        // With two history entries the first back press goes back once and must keep the activity
        // open; the second, with nothing left to go back to, must finish it.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecreatedPageShowsOnePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonAgentWebActivity.class).putExtra("type_key", 106);
        ActivityController<CommonAgentWebActivity> controller = Robolectric.buildActivity(CommonAgentWebActivity.class, intent).setup();
        // rotation: the restored page is shown again, not a second one over it
        controller.recreate();
        // After recreate, exactly one fragment must be in the manager.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    private static void pressBack(Activity activity) {
        // Sends a full press, down then up, as a hardware key would.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void pickedFishGoBackAsResult() {
        Activity activity = open(104);
        bridge(activity).returnFishTypes("[{\"fishId\":\"4\",\"fishName\":\"草鱼\"}]");
        // Idling the main looper runs anything the bridge call queued on the UI thread before the
        // result is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(2, shadowOf(activity).getResultCode());
        ArrayList<Fish> fish = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("data");
        // The page's JSON is returned as result code 2, with a parcelled list of Fish in "data".
        assertEquals("草鱼", fish.get(0).getFishName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pointsOnlyOrderIsPlacedAndItsResultOpened() throws Exception {
        Activity activity = open(10);
        // 2 items paid with points only (no cash, no postage)
        int each = points / 2;
        bridge(activity).exchangeGoods("投喂机", "0", "" + each, "0", "2", "0");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntegralDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("is_result", false));
        List<JsonObject> orders = server.state().table("payOrders");
        // The order just placed is the last row of payOrders.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals(order.get("id").getAsString(), started.getStringExtra("id"));
        assertEquals("投喂机", order.get("goods_name").getAsString());
        assertEquals(2 * each, order.get("goods_actual_integral").getAsInt());
        assertEquals(points - 2 * each, user.get("integral").getAsInt());
        // the result screen shows the order
        Activity result = Robolectric.buildActivity(IntegralDetailsActivity.class, started).setup().get();
        TextView orderId = result.findViewById(R.id.tv_pay_success_orderid);
        // The result screen shows the order id after a colon.
        assertTrue(orderId.getText().toString().endsWith(":" + order.get("id").getAsString()));
        assertEquals(View.VISIBLE, result.findViewById(R.id.view_pay_success).getVisibility());
    }

    @Test
    public void tooFewPointsWarnsAndOrdersNothing() throws Exception {
        Activity activity = open(10);
        int orders = server.state().table("payOrders").size();
        // Each item costs all of the user's points, so two cost twice that. This exceeds the
        // balance only while points is above 0.
        bridge(activity).exchangeGoods("增氧机", "0", "" + points, "0", "2", "0");
        ShadowLooper.idleMainLooper();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("积分不足", find(warning.getWindow().getDecorView(), TextView.class).get(0).getText().toString());
        // The pause and idle give any request a chance to reach the server before the test checks
        // that nothing changed.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(orders, server.state().table("payOrders").size());
        assertEquals(points, user.get("integral").getAsInt());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pageSharesItsLinkThroughTheShareBoard() throws Exception {
        Activity activity = open(11);
        bridge(activity).share("积分规则", "怎样获得积分", "http://127.0.0.1:8089/integral/integralRules.html");
        ShadowLooper.idleMainLooper();
        // The share board is shown as an AlertDialog, and its first item is chosen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        String shared = activity.getString(R.string.um_shared_result_sucess);
        waitFor(() -> shared.equals(ShadowToast.getTextOfLatestToast()));
        // Asserted again because waitFor returns without failing on timeout.
        assertEquals(shared, ShadowToast.getTextOfLatestToast());
    }
}
