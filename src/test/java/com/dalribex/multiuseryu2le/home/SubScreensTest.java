/*
 * Robolectric tests that build SubMainActivity screens from the same Intent SubMainActivity.start
 * produces and then check what the shown fragment renders and starts. setUp starts a StandInServer
 * on port 8089 and logs in through HomeScreens.login, and tearDown stops the server. Each test
 * seeds the server's tables before the screen is built, so the first load already sees those rows.
 * The junior test also stores a junior token and app state 1 before launch, then destroys the
 * activity and checks that both have been reset.
 */
package com.dalribex.multiuseryu2le.home;

import static com.dalribex.multiuseryu2le.home.HomeScreens.click;
import static com.dalribex.multiuseryu2le.home.HomeScreens.find;
import static com.dalribex.multiuseryu2le.home.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.app.LiuYuLeApplication;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.AdsPlaylerFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.BaseStationFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.FunctionMainFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.JuniorHomeFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.JuniorMainFragment;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.google.gson.JsonParser;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/** A junior's view of their ponds; the More functions tiles. */
@RunWith(RobolectricTestRunner.class)
public class SubScreensTest {
    /**
     * A new server is started for every test, and the tests change its session map and tables
     * directly.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        // Stopping the server in tearDown frees port 8089, so the next test can start its own
        // server on the same port.
        server = StandInServer.start(8089);
        app = RuntimeEnvironment.getApplication();
        // Logs in against this server before any screen is built, so the screens' first requests
        // are made as a logged-in user.
        HomeScreens.login(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What SubMainActivity.start hands the system for this screen and its arguments. */
    private static Intent sub(Class<?> fragment, android.os.Bundle args) {
        // SubMainActivity.start needs an Activity to launch from, so a plain one is built here
        // only to capture the Intent through its shadow.
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        SubMainActivity.start(from, fragment, args);
        // getNextStartedActivity removes the intent it returns, so each call to sub yields the
        // intent that start has just issued.
        return shadowOf(from).getNextStartedActivity();
    }

    private static Fragment shown(SubMainActivity sub) {
        // The fragment that SubMainActivity put into its own container is the screen under test.
        return sub.getSupportFragmentManager().findFragmentById(sub.getContainerId());
    }

    @Test
    public void theJuniorViewShowsTheJuniorsPondsAndEndsTheJuniorSession() {
        // what the relation screen's switch to a junior leaves: the junior's token, app state 1
        String token = server.state().newToken();
        // Binds the new token to user id 2, which is the user_id of the pond and both devices
        // seeded below.
        server.state().sessions.put(token, 2);
        // Pond id 21 is the pondId that both devices point to, so they are listed under this pond.
        server.state().table("ponds").add(JsonParser.parseString("{\"id\":21,\"user_id\":2,\"pond_name\":\"小李1号塘\","
                + "\"varieties\":\"鲈鱼\",\"numbers\":5000}").getAsJsonObject());
        // with a switch that reports only its control mode ("17") and has a config
        server.state().table("devices").add(JsonParser.parseString("{\"deviceInfoId\":\"3003_10_1\",\"pondId\":21,\"userId\":2,\"deviceInfoName\":\"小李增氧机\","
                + "\"deviceType\":\"10\",\"deviceOline\":\"01\",\"deviceDataState\":\"{\\\"17\\\":\\\"1\\\"}\",\"deviceConfig\":\"{\\\"11\\\":{}}\"}").getAsJsonObject());
        // and a switch whose state has another key after "3"
        server.state().table("devices").add(JsonParser.parseString("{\"deviceInfoId\":\"3003_10_2\",\"pondId\":21,\"userId\":2,\"deviceInfoName\":\"小李2号增氧机\","
                + "\"deviceType\":\"10\",\"deviceOline\":\"01\",\"deviceDataState\":\"{\\\"3\\\":\\\"01\\\",\\\"4\\\":\\\"00\\\",\\\"17\\\":\\\"3\\\"}\",\"deviceConfig\":\"{\\\"11\\\":{}}\"}").getAsJsonObject());
        // The test ends by checking that destroying the screen resets these two values to "" and
        // 0.
        PreferenceStore.getDefault(app).put("junior_token", token);
        LiuYuLeApplication.getInstance().setAppState(1);

        android.os.Bundle args = new android.os.Bundle();
        // The "data" argument is the junior's name, which the top bar shows after "--".
        args.putString("data", "小李");
        Intent intent = sub(JuniorMainFragment.class, args);
        ActivityController<SubMainActivity> controller = Robolectric.buildActivity(SubMainActivity.class, intent).setup();
        SubMainActivity activity = controller.get();
        JuniorMainFragment main = (JuniorMainFragment) shown(activity);
        View topBar = main.getView().findViewById(R.id.topbar);
        assertNotNull(find(topBar, app.getString(R.string.relation_own_junior) + "--小李"));
        // The first child fragment of JuniorMainFragment is the junior's home tab.
        Fragment home = main.getChildFragmentManager().getFragments().get(0);
        assertTrue(home instanceof JuniorHomeFragment);
        // The ponds load asynchronously, so the test polls until the junior's pond name appears.
        waitFor(() -> find(home.getView(), "小李1号塘") != null);
        View sw = find(home.getView(), "小李2号增氧机");
        // The name label sits inside a row, so the loop below climbs parents until it reaches the
        // view that holds the toggle.
        assertNotNull("no switch row", sw);
        while (sw.findViewById(R.id.item_tagstate_tBtn) == null) sw = (View) sw.getParent();
        // The second switch's state has "3" set to "01" followed by another key, and it must still
        // render as checked.
        assertTrue(((ToggleButton) sw.findViewById(R.id.item_tagstate_tBtn)).isChecked());
        // getCreatedFromResId compares the drawable by the resource it was loaded from, not by the
        // object.
        assertEquals(R.mipmap.icon_switch_timing, shadowOf(((ImageView) sw.findViewById(R.id.item_switch_type)).getDrawable()).getCreatedFromResId());
        // No view may carry the text 1号塘, because only the junior's own rows are listed.
        assertNull(find(home.getView(), "1号塘"));

        ((QMUITabSegment) main.getView().findViewById(R.id.tabSegment)).selectTab(1);
        // On the second tab the top bar gains a button with id 1, and tapping it must open the
        // BaseStationFragment screen.
        click(topBar.findViewById(1));
        Intent admin = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseStationFragment.class, HomeScreens.subScreen());
        ((QMUITabSegment) main.getView().findViewById(R.id.tabSegment)).selectTab(0);
        // Switching back to the first tab removes that top-bar button.
        assertNull(topBar.findViewById(1));

        // The checks below depend on the full lifecycle running down to destroy, which ends the
        // junior session.
        controller.pause().stop().destroy();
        assertEquals("", PreferenceStore.getDefault(app).getString("junior_token"));
        assertEquals(0, LiuYuLeApplication.getInstance().getAppState());
    }

    @Test
    public void theAdsTileOfMoreFunctionsOpensTheAdsPlayer() {
        // This screen is started with null arguments.
        SubMainActivity activity = Robolectric.buildActivity(SubMainActivity.class, sub(FunctionMainFragment.class, null)).setup().get();
        Fragment functions = shown(activity);
        View tile = find(functions.getView(), app.getString(R.string.ads_title));
        // The label is nested inside the tile, so the loop climbs until its parent is the
        // RecyclerView; that view is the row, and clicking it opens the screen.
        while (!(tile.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            tile = (View) tile.getParent();
        }
        click(tile);
        // Removes the started intent, which is not inspected further.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(AdsPlaylerFragment.class, HomeScreens.subScreen());
    }
}
