/*
 * Drives the base-station list under Robolectric, opened as BaseStationFragment inside
 * SubMainActivity, against a StandInServer whose baseStations table setUp extends with two more
 * rows. Each test logs in by registering a new token in the server's sessions and storing it in
 * PreferenceStore, then reads the rendered rows, long-press menus, dialogs and toasts, and checks
 * the server rows the screen changed. The PondScreens helpers idle the main looper and lay the
 * RecyclerView out, because rows exist as children only after a measure and layout pass. tearDown
 * closes every screen, resets the GeocodeSearch answer and stops the server, in that order.
 */
package com.dalribex.multiuseryu2le.ponds;

import static com.dalribex.multiuseryu2le.ponds.PondScreens.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.Screens;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AMapActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AlarmLogActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.BaseStationFragment;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.google.gson.JsonObject;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * Base stations: the station list with its alarm-log hand-off and the
 * long-press menu (rename, upgrade, restart, location), against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseStationTest {
    /**
     * Started in setUp and stopped in tearDown; tests edit its state() tables to arrange data and
     * read them back to see what the app sent.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // Started before any screen is built, so the first list request from a screen finds it
        // running.
        server = StandInServer.start(8089);
        // The token maps to user 1 in sessions and is saved as loginToken and userId, so the
        // screen's requests are accepted; clearing sessions, as the error test does, makes them
        // refused.
        String token = server.state().newToken();
        server.state().sessions.put(token, 1);
        PreferenceStore prefs = PreferenceStore.getDefault(RuntimeEnvironment.getApplication());
        prefs.put("loginToken", token);
        prefs.put("userId", "1");
        // deepCopy keeps the edits below off seeded station 2001, whose name 基站1, signal 26 and
        // version 1.2.0 the list test still expects in row 0.
        JsonObject offline = server.state().find("baseStations", "id", "2001").deepCopy();
        offline.addProperty("id", "2002");
        offline.addProperty("device_name", "基站2");
        offline.addProperty("device_model", "6_SWDB");
        // With online "00", alarm_code "3" and this data, the second row shows the offline,
        // power-ex and have-alarm texts that listShowsTheStationsOfTheTwoModels checks.
        offline.addProperty("online", "00");
        offline.addProperty("alarm_code", "3");
        offline.addProperty("data", "{\"27\":\"1\"}");
        server.state().table("baseStations").add(offline);
        // A copy of the offline row with model 7_XX; the list test counts only two rows, so this
        // station does not appear in the list.
        JsonObject other = offline.deepCopy();
        other.addProperty("id", "2003");
        other.addProperty("device_name", "别的型号");
        other.addProperty("device_model", "7_XX");
        server.state().table("baseStations").add(other);
        Screens.enableClicks();
    }

    @After
    public void tearDown() {
        // Screens are closed before the server stops, so no screen of this test handles a later
        // reply or event.
        closeAll();
        GeocodeSearch.answerWith(null);
        server.stop();
    }

    @Test
    public void listShowsTheStationsOfTheTwoModels() {
        Activity sub = openStations();
        RecyclerView list = rows(sub);
        // Two children, 2001 then 2002; the third station, 2003, is not among them.
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("基站1", text(first, R.id.tv_base_name));
        assertEquals("2001", text(first, R.id.tv_base_imei));
        assertEquals(sub.getString(R.string.common_online), text(first, R.id.tv_online));
        assertEquals("26", text(first, R.id.tv_online_signal));
        assertEquals("1.2.0", text(first, R.id.tv_version));
        assertEquals(sub.getString(R.string.tem_base_power_dc), text(first, R.id.tv_base_power_state));
        assertEquals(sub.getString(R.string.switch_no), text(first, R.id.tv_alarm_state));
        View second = list.getChildAt(1);
        assertEquals(sub.getString(R.string.common_offline), text(second, R.id.tv_online));
        assertEquals(sub.getString(R.string.tem_base_power_ex), text(second, R.id.tv_base_power_state));
        assertEquals(sub.getString(R.string.switch_have), text(second, R.id.tv_alarm_state));

        // The alarm button on row 0 starts AlarmLogActivity; getNextStartedActivity only reads the
        // recorded intent, so the log screen itself is never built.
        click(first.findViewById(R.id.view_alarm));
        Intent log = shadowOf(sub).getNextStartedActivity();
        assertEquals(AlarmLogActivity.class.getName(), log.getComponent().getClassName());
        assertEquals("2001", log.getStringExtra("deviceId"));
        assertEquals("基站1", log.getStringExtra("deviceName"));
        // The model extra comes from the row's own data, 6_WDB, not from the 6_SWDB copy.
        assertEquals("6_WDB", log.getStringExtra("deviceModel"));
    }

    @Test
    public void listShowsTheErrorStateWhenTheServerRefuses() {
        // With no session left, the token from setUp is refused, and the list's LoadDataLayout
        // must reach its ERROR state once the reply arrives.
        server.state().sessions.clear();
        Activity sub = openStations();
        com.ganxin.library.LoadDataLayout load = sub.findViewById(R.id.load_view);
        waitFor(() -> load.getStatus() == com.ganxin.library.LoadDataLayout.ERROR);
    }

    @Test
    public void renameNeedsANameAndRenamesTheRow() {
        Activity sub = openStations();
        RecyclerView list = rows(sub);
        menu(sub, list, 0, R.string.tem_edit_name);
        Dialog rename = ShadowDialog.getLatestDialog();
        // Pressing Sure with the field still empty must toast tem_edit_name_error and keep the
        // dialog, so the same dialog's EditText is filled next.
        click(find(rename.getWindow().getDecorView(), sub.getString(R.string.common_sure)));
        assertEquals(sub.getString(R.string.tem_edit_name_error), ShadowToast.getTextOfLatestToast());
        EditText name = findEdit(rename.getWindow().getDecorView());
        name.setText("东基站");
        click(find(rename.getWindow().getDecorView(), sub.getString(R.string.common_sure)));
        // The list is laid out again on each poll, because the renamed text reaches the row's
        // views only after a layout pass.
        waitFor(() -> {
            layout(list);
            return "东基站".equals(text(list.getChildAt(0), R.id.tv_base_name));
        });
        // The new name must also be on the server row, not only in the adapter.
        assertEquals("东基站", server.state().find("baseStations", "id", "2001").get("device_name").getAsString());
    }

    @Test
    public void upgradeAndRestartReachOnlyAnOnlineStation() {
        Activity sub = openStations();
        RecyclerView list = rows(sub);
        // Row 0 is the online station 2001: upgrade toasts its name and leaves pending_command
        // "upgrade" on the server row.
        menu(sub, list, 0, R.string.tem_base_upgrade);
        waitFor(() -> "upgrade sent to 基站1".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("upgrade", server.state().find("baseStations", "id", "2001").get("pending_command").getAsString());
        // Row 1 is the offline station 2002: restart is refused with a toast and no
        // pending_command is written, so get returns null.
        menu(sub, list, 1, R.string.tem_base_restart);
        waitFor(() -> "the base station is offline".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.state().find("baseStations", "id", "2002").get("pending_command"));
        menu(sub, list, 0, R.string.tem_base_restart);
        waitFor(() -> "restart sent to 基站1".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void locationPickedOnTheMapIsSaved() {
        // Permissions are granted before the menu is used; the test then expects AMapActivity as
        // the next started activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Activity sub = openStations();
        RecyclerView list = rows(sub);
        menu(sub, list, 0, R.string.tem_base_location);
        Intent pick = shadowOf(sub).getNextStartedActivity();
        assertEquals(AMapActivity.class.getName(), pick.getComponent().getClassName());

        // Sets the reverse-geocode reply before the map screen is built; its address, county id
        // 330503 and city are what the station is saved with.
        GeocodeSearch.answerWith(new RegeocodeAddress("浙江省湖州市南浔区练市镇", "330503", "浙江省", "湖州市", "南浔区"));
        Activity map = build(AMapActivity.class, pick);
        // The first argument is the longitude, 120.43, and the second the latitude, 30.71, as the
        // assertions at the end show.
        AMapLocationClient.reportLocation(120.43, 30.71, "浙江省", "湖州市", "南浔区");
        waitFor(() -> "浙江省湖州市南浔区练市镇".equals(((TextView) map.findViewById(R.id.tv_result)).getText().toString()));
        // Sure finishes the map screen with a result, which receiveResult then delivers to the
        // list screen as the system would.
        click(find(map.getWindow().getDecorView(), map.getString(R.string.common_sure)));
        assertTrue(map.isFinishing());
        shadowOf(sub).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());

        JsonObject station = server.state().find("baseStations", "id", "2001");
        // The save runs after the result is handled, so the test polls until the server row has an
        // address.
        waitFor(() -> station.has("address"));
        assertEquals("浙江省湖州市南浔区练市镇", station.get("address").getAsString());
        assertEquals("330503", station.get("countyId").getAsString());
        assertEquals("湖州市", station.get("cityName").getAsString());
        // Coordinates are compared within 0.01, so rounding on the way to the server does not fail
        // the test.
        assertEquals(30.71, station.get("latitude").getAsDouble(), 0.01);
        assertEquals(120.43, station.get("longitude").getAsDouble(), 0.01);
    }

    // ---- helpers ----

    /** The list as the junior page's admin button opens it (SubMainActivity.start). */
    private static Activity openStations() {
        // A plain host Activity calls SubMainActivity.start with the fragment class, and the
        // started intent is built into the SubMainActivity under test.
        Activity host = build(Activity.class, null);
        SubMainActivity.start(host, BaseStationFragment.class, null);
        return build(SubMainActivity.class, shadowOf(host).getNextStartedActivity());
    }

    private static RecyclerView rows(Activity sub) {
        RecyclerView list = sub.findViewById(R.id.recyclerview);
        // At least one child means the list reply has arrived and been bound; layout is rerun on
        // each poll so the children exist.
        waitFor(() -> {
            layout(list);
            return list.getChildCount() > 0;
        });
        return list;
    }

    /** Long-presses a row and picks a menu item. */
    private static void menu(Activity sub, RecyclerView list, int row, int item) {
        // Layout and an idle looper make sure the row child exists and its long-press handler runs
        // before the menu dialog is read.
        layout(list);
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(row).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The menu item is found by the text of the given string resource, so item must be a
        // string id.
        click(find(menu.getWindow().getDecorView(), sub.getString(item)));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search in child order that returns the first EditText under root, or null when
     * there is none.
     */
    private static EditText findEdit(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText e = findEdit(((ViewGroup) root).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

}
