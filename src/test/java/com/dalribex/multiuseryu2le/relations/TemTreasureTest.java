/*
 * Robolectric tests that drive the app's temperature-probe screens with real taps, then check both
 * the views and the StandInServer's tables. Each test starts the server in setUp; tearDown
 * destroys every screen, stops the server and resets the application state. The helpers chain
 * together: juniorView opens the Relation tab and taps the first junior to capture the started
 * Intent, follow builds the SubMainActivity from that Intent, showProbeTab and openJuniorProbes
 * bring up the junior's probe list, and openMenuItem long-presses a row and picks a dialog item.
 * Loading is asynchronous, so steps poll with waitFor or wait with Screens.settle.
 */
package com.dalribex.multiuseryu2le.relations;

import static com.dalribex.multiuseryu2le.Screens.click;
import static com.dalribex.multiuseryu2le.Screens.find;
import static com.dalribex.multiuseryu2le.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.Screens;
import com.dalribex.multiuseryu2le.app.LiuYuLeApplication;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AMapActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.MainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.AddTemTreaureFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.JuniorTemTreasureFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.TemTreasureCalibrationFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.TemTreasureFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.TemTreasureManagerFragment;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * Temperature probes: a junior's probes from the Relation tab,
 * their menu, calibration, search, and adding a probe or base station with a location.
 */
@RunWith(RobolectricTestRunner.class)
public class TemTreasureTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        // Started before every test and stopped in tearDown, so each test talks to a running
        // server that it owns.
        server = StandInServer.start(8089);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Screens are destroyed while the server is still running, and only then is the server
        // stopped.
        Screens.destroyAll();
        server.stop();
        // The application singleton outlives a single test, so its state is set back to 0 for the
        // next test.
        LiuYuLeApplication.getInstance().setAppState(0);
    }

    /** A probe row's name as the list shows it. */
    private String probeRow(String name) {
        // The list puts the tem_add_name text in front of each name, so a text search must add the
        // same prefix. For example, probeRow("塘口东") is that label followed by 塘口东.
        return app.getString(R.string.tem_add_name) + name;
    }

    private JsonObject probe(String id) {
        // Gives null when no "terminals" row has that id, which the tests use to confirm a delete
        // or a probe that was not added.
        return server.state().find("terminals", "id", id);
    }

    private static FragmentActivity follow(Intent started) {
        // Checks the target before building it, so a tap that opened some other screen fails here
        // with a clear message.
        assertEquals(SubMainActivity.class.getName(), started.getComponent().getClassName());
        return Screens.build(SubMainActivity.class, started);
    }

    private static androidx.fragment.app.Fragment shown(FragmentActivity activity) {
        // The container id comes from SubMainActivity, so this cast only works for that activity.
        return activity.getSupportFragmentManager().findFragmentById(((SubMainActivity) activity).getContainerId());
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Relation tab -> 小李: what the tap starts, the junior view. */
    private Intent juniorView() {
        MainActivity main = Screens.startLoggedIn();
        click(main.findViewById(R.id.tab_relation));
        // The relation list loads asynchronously, so the row is tapped only after 小李 appears in
        // it.
        waitFor(() -> find(root(main), "小李") != null);
        ListView juniors = main.findViewById(R.id.listview_relation_junior);
        // Position 0 is tapped, so 小李 must be the first junior row.
        juniors.performItemClick(juniors.getChildAt(0), 0, 0);
        // peek waits without consuming the Intent; the get below consumes it, so later checks see
        // only newer starts.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The junior view's probe tab. */
    private void showProbeTab(FragmentActivity junior) {
        waitFor(() -> find(root(junior), app.getString(R.string.tem_title)) != null);
        // The tap goes to the parent of the title text, not to the text view itself.
        click((View) find(root(junior), app.getString(R.string.tem_title)).getParent());
    }

    /** Relation tab -> 小李 -> the junior view's probe tab, with 小李's probe shown. */
    private FragmentActivity openJuniorProbes() {
        FragmentActivity junior = follow(juniorView());
        showProbeTab(junior);
        waitFor(() -> find(root(junior), probeRow("小李的测温终端")) != null);
        // the list loads again (shown, then searched); a row tapped while it is rebound drops the tap
        Screens.settle(1500);
        return junior;
    }

    private void openMenuItem(FragmentActivity activity, String name, String item) {
        View row = find(root(activity), name);
        // Climbs from the matched text view to the item view whose direct parent is the
        // RecyclerView, and long-presses that item.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // The long press opens a dialog, and the menu item is clicked by its text in the newest
        // dialog.
        click(root(ShadowDialog.getLatestDialog()), item);
    }

    private static View root(android.app.Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void aJuniorsProbeIsRenamedFromItsMenu() {
        FragmentActivity junior = openJuniorProbes();
        // 1号测温终端 appears on the dealer's own page in the search test, so its absence here shows
        // the junior view lists only the junior's probes.
        assertNull(find(root(junior), "1号测温终端"));
        openMenuItem(junior, probeRow("小李的测温终端"), app.getString(R.string.tem_edit_name));
        View dialog = root(ShadowDialog.getLatestDialog());
        // Confirming with the field still empty gives the tem_edit_name_error toast, and the same
        // dialog is reused below.
        click(dialog, app.getString(R.string.common_sure));
        assertEquals(app.getString(R.string.tem_edit_name_error), ShadowToast.getTextOfLatestToast());
        ((EditText) findEdit(dialog)).setText("塘口东");
        // After a valid name, the list reloads with the new row, and the server row 4002 (小李's
        // probe) carries the new name.
        click(dialog, app.getString(R.string.common_sure));
        waitFor(() -> find(root(junior), probeRow("塘口东")) != null);
        assertEquals("塘口东", probe("4002").get("name").getAsString());
    }

    @Test
    public void aJuniorsProbeIsDeletedFromItsMenu() {
        FragmentActivity junior = openJuniorProbes();
        // This menu item has no confirm step; the test waits first for the server row to go, then
        // for the row to leave the list.
        openMenuItem(junior, probeRow("小李的测温终端"), app.getString(R.string.tem_edit_del));
        waitFor(() -> probe("4002") == null);
        waitFor(() -> find(root(junior), probeRow("小李的测温终端")) == null);
    }

    @Test
    public void calibrationSendsTheThreeOffsets() {
        FragmentActivity junior = openJuniorProbes();
        openMenuItem(junior, probeRow("小李的测温终端"), app.getString(R.string.tem_calibartion_title));
        FragmentActivity calibration = follow(shadowOf(app).getNextStartedActivity());
        assertEquals(TemTreasureCalibrationFragment.class, shown(calibration).getClass());
        EditText surface = calibration.findViewById(R.id.ed_water_surface);
        // The surface field opens showing the stored offset, 0.0.
        assertEquals("0.0", surface.getText().toString());
        surface.setText("0.5");
        ((EditText) calibration.findViewById(R.id.ed_water)).setText("-0.3");
        ((EditText) calibration.findViewById(R.id.ed_bed)).setText("abc");
        click(calibration.findViewById(R.id.btn_sure));
        // One field that does not parse rejects the whole save. The server's surface offset stays
        // 0 even though 0.5 was typed.
        waitFor(() -> "bedErrorConfig must be a number".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, probe("4002").get("water_surface_error_config").getAsDouble(), 0);

        ((EditText) calibration.findViewById(R.id.ed_bed)).setText("1.2");
        click(calibration.findViewById(R.id.btn_sure));
        // Once all three fields parse, one save stores 0.5, -0.3 and 1.2. A delta of 0 asks for
        // exact values.
        waitFor(() -> "calibration saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0.5, probe("4002").get("water_surface_error_config").getAsDouble(), 0);
        assertEquals(-0.3, probe("4002").get("water_error_config").getAsDouble(), 0);
        assertEquals(1.2, probe("4002").get("bed_error_config").getAsDouble(), 0);
    }

    /** The add screen as the probe manager's "+" menu opens it, logged in as the seeded user. */
    private FragmentActivity openAdd(boolean base) {
        MainActivity main = Screens.startLoggedIn();
        Bundle bundle = new Bundle();
        // The isAddBase flag chooses between the probe form and the base-station form on the same
        // add screen.
        bundle.putBoolean("isAddBase", base);
        SubMainActivity.start(main, AddTemTreaureFragment.class, bundle);
        FragmentActivity add = follow(shadowOf(app).getNextStartedActivity());
        assertEquals(AddTemTreaureFragment.class, shown(add).getClass());
        return add;
    }

    private void pickLocation(FragmentActivity add, RegeocodeAddress place) {
        // Permissions are granted first, so the tv_location tap is expected to start the map
        // screen for a result.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(add.findViewById(R.id.tv_location));
        Intent map = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(AMapActivity.class.getName(), map.getComponent().getClassName());
        // the map screen: located, then the point under the pin reverse-geocoded
        GeocodeSearch.answerWith(place);
        Activity picker = Screens.build(AMapActivity.class, map);
        // The arguments are longitude 120.42 and latitude 30.85; aProbeIsAddedWithItsPlace later
        // reads 30.85 back as the saved latitude.
        AMapLocationClient.reportLocation(120.42, 30.85, "浙江省", "湖州市", "南浔区");
        waitFor(() -> place.getFormatAddress().equals(((android.widget.TextView) picker.findViewById(R.id.tv_result)).getText().toString()));
        click(picker.getWindow().getDecorView(), app.getString(R.string.common_sure));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result is handed to the add screen by hand. The two activities were built
        // separately, so Robolectric does not pass the result between them.
        shadowOf(add).receiveResult(map, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(place.getFormatAddress(), ((android.widget.TextView) add.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void aProbeIsAddedWithItsPlace() {
        FragmentActivity add = openAdd(false);
        ((EditText) add.findViewById(R.id.ed_device_id)).setText("4009");
        ((EditText) add.findViewById(R.id.ed_device_name)).setText("3号塘测温");
        click(add.findViewById(R.id.btn_sure));
        // Saving before a place is picked gives the tem_location_seletor_title toast, and no row
        // 4009 is stored.
        assertEquals(app.getString(R.string.tem_location_seletor_title), ShadowToast.getTextOfLatestToast());
        assertNull(probe("4009"));

        // a point at sea has no district code: the map screen still confirms it
        pickLocation(add, new RegeocodeAddress("东海", "", "", "", ""));
        // The second pick replaces the first, so countyId 330503 and 南浔区 come from this address.
        pickLocation(add, new RegeocodeAddress("浙江省湖州市南浔区和孚镇", "330503", "浙江省", "湖州市", "南浔区"));
        click(add.findViewById(R.id.btn_sure));
        waitFor(() -> "saved".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject added = probe("4009");
        assertEquals("3号塘测温", added.get("name").getAsString());
        // user_id 1 is the seeded user that openAdd logs in as.
        assertEquals(1, added.get("user_id").getAsInt());
        assertEquals("南浔区", added.get("countyName").getAsString());
        // Matches the 30.85 latitude from reportLocation, with a 0.01 tolerance.
        assertEquals(30.85, added.get("latitude").getAsDouble(), 0.01);
        assertEquals("330503", added.get("countyId").getAsString());
    }

    /** The add screen opened for a base station adds the station of the typed number, with its place. */
    @Test
    public void aBaseStationIsAddedWithItsPlace() {
        FragmentActivity add = openAdd(true);
        ((EditText) add.findViewById(R.id.ed_device_id)).setText("2009");
        ((EditText) add.findViewById(R.id.ed_device_name)).setText("3号塘基站");
        pickLocation(add, new RegeocodeAddress("浙江省湖州市南浔区和孚镇", "330503", "浙江省", "湖州市", "南浔区"));
        click(add.findViewById(R.id.btn_sure));
        waitFor(() -> "base station saved".equals(ShadowToast.getTextOfLatestToast()));
        // Base stations are stored in "baseStations" rather than "terminals", with the name in
        // device_name.
        JsonObject added = server.state().find("baseStations", "id", "2009");
        assertEquals("3号塘基站", added.get("device_name").getAsString());
        assertEquals(1, added.get("user_id").getAsInt());
        assertEquals("南浔区", added.get("countyName").getAsString());
    }

    /** Closing the junior view just after its probe tab shows: the search the tab queued does not run. */
    @Test
    public void theJuniorViewClosesRightAfterItsProbeTabShows() {
        // Built through its own controller rather than follow, so the test can drive the
        // activity's lifecycle by hand.
        ActivityController<SubMainActivity> controller = Robolectric.buildActivity(SubMainActivity.class, juniorView()).setup();
        showProbeTab(controller.get());
        // back before the search that the tab's refresh queued for 400 ms later
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // Gives the queued search time to come due after the destroy. The test passes if nothing
        // throws.
        Screens.settle(1000);
    }

    /** Eleven more probes of the given probe's user, named 塘口1号 to 塘口11号, after it by sort. */
    private void addProbes(String of) {
        for (int i = 1; i <= 11; i++) {
            // Each copy keeps the original's user, so the new probes belong to the same owner.
            // Their ids run from 4101 to 4111 and their sort from 2 to 12.
            JsonObject more = probe(of).deepCopy();
            more.addProperty("id", "" + (4100 + i));
            more.addProperty("name", "塘口" + i + "号");
            more.addProperty("sort", 1 + i);
            server.state().table("terminals").add(more);
        }
    }

    /** A page of the screen's tab pager. */
    private static <F extends Fragment> F page(FragmentActivity activity, Class<F> type) {
        // Searches the shown fragment's child fragments, that is, the pager pages. It throws
        // AssertionError if none matches.
        for (Fragment f : shown(activity).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static int rows(Fragment probes) {
        RecyclerView list = probes.getView().findViewById(R.id.recyclerview);
        // Counts the adapter's data rather than the child views, so rows scrolled out of view
        // still count.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The dealer's own probe page: a name typed after "load more" shows the first page of its matches. */
    @Test
    public void aProbeSearchTypedAfterLoadMoreShowsItsMatches() {
        addProbes("4001");
        SubMainActivity.start(Screens.startLoggedIn(), TemTreasureManagerFragment.class, null);
        ActivityController<SubMainActivity> manager = Robolectric.buildActivity(SubMainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        TemTreasureFragment probes = page(manager.get(), TemTreasureFragment.class);
        // The original probe plus 11 copies makes 12: the first page holds 10, and one pull-up
        // loads the other 2.
        waitFor(() -> rows(probes) == 10);
        Screens.settle(1500);
        Screens.pullUp(probes.getView().findViewById(R.id.refresh_layout));
        waitFor(() -> rows(probes) == 12);
        // leaving the screen and coming back reloads the first page, not page 2 once more
        manager.pause().resume();
        // After the pause and resume, the list must be back to the first page of 10.
        Screens.settle(1500);
        assertEquals(10, rows(probes));
        Screens.pullUp(probes.getView().findViewById(R.id.refresh_layout));
        waitFor(() -> rows(probes) == 12);
        ((EditText) probes.getView().findViewById(R.id.ed_search)).setText("测温");
        // Only 1号测温终端 contains 测温, because every copy is named 塘口N号.
        waitFor(() -> rows(probes) == 1);
        assertNotNull(find(probes.getView(), probeRow("1号测温终端")));
        manager.pause().stop().destroy();
    }

    /** The junior view's probes: the search button after "load more" shows the first page of the matches. */
    @Test
    public void aJuniorsProbeSearchAfterLoadMoreShowsItsMatches() throws InterruptedException {
        addProbes("4002");
        FragmentActivity junior = openJuniorProbes();
        JuniorTemTreasureFragment probes = page(junior, JuniorTemTreasureFragment.class);
        waitFor(() -> rows(probes) == 10);
        Screens.settle(1500);
        Screens.pullUp(probes.getView().findViewById(R.id.refresh_layout));
        waitFor(() -> rows(probes) == 12);
        Screens.settle(1500);
        ((EditText) probes.getView().findViewById(R.id.ed_search)).setText("小李");
        click(probes.getView().findViewById(R.id.tv_search));
        // the tap's answer, with the clock held before the search the typing queued for 400 ms later
        for (long end = System.currentTimeMillis() + 15000; rows(probes) != 1 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails here instead of passing silently.
        assertEquals(1, rows(probes));
    }

    private static View findEdit(View root) {
        // A depth-first search that returns the first EditText in child order, or null when the
        // tree has none.
        if (root instanceof EditText) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = findEdit(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
