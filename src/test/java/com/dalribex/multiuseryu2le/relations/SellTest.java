/*
 * Drives the probe-selling screens with Robolectric against a StandInServer on port 8089, starting
 * from a MainActivity that Screens.startLoggedIn has already logged in. Each test opens the
 * dealer's manager through openManager, and follow then takes each started Intent, builds the next
 * SubMainActivity from it and checks which fragment it shows. Taps go to list rows located by
 * their text: tapRow and probeRow climb from the text view to the RecyclerView's direct child.
 * Outcomes are checked on screen, in toasts and in the server's state, meaning its tables and its
 * token-to-user sessions. tearDown resets the application's app state to 0, which the tests depend
 * on.
 */
package com.dalribex.multiuseryu2le.relations;

import static com.dalribex.multiuseryu2le.Screens.click;
import static com.dalribex.multiuseryu2le.Screens.find;
import static com.dalribex.multiuseryu2le.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.Screens;
import com.dalribex.multiuseryu2le.app.LiuYuLeApplication;
import com.dalribex.multiuseryu2le.mvp.ui.activity.MainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.JuniorTemTreasureManagerFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.TemTreaClientFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.TemTreaDealerFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.TemTreasureManagerFragment;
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
 * The probe sell tree: the dealer's own probe manager, acting as a
 * sub-dealer and then as that dealer's client, and that client's probes.
 */
@RunWith(RobolectricTestRunner.class)
public class SellTest {
    /**
     * Started fresh in setUp and stopped in tearDown; tests read its state() tables and sessions
     * directly, and one test empties a table mid-test.
     */
    private StandInServer server;
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        app = RuntimeEnvironment.getApplication();
        // The logged-in MainActivity is the parent every SubMainActivity is started from.
        main = Screens.startLoggedIn();
    }

    @After
    public void tearDown() {
        // Screens are destroyed before the server stops, and the app state goes back to 0. Acting
        // as a dealer or client leaves it at 3 or 2, while choosingNoDealerAsksForOne expects 0.
        Screens.destroyAll();
        server.stop();
        LiuYuLeApplication.getInstance().setAppState(0);
    }

    /**
     * The decor view covers the whole window, so text searches also reach the top bar.
     */
    private static View root(android.app.Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Gives the fragment now in the activity's container. If the container is empty this is null,
     * and follow then fails with a NullPointerException rather than an assertion.
     */
    private static Fragment shown(SubMainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(activity.getContainerId());
    }

    /**
     * Peeking does not consume the Intent, but getNextStartedActivity does, so the next follow
     * sees only a later start. The SubMainActivity is built from that Intent whatever component it
     * names, and the assertion then checks the fragment class.
     */
    private SubMainActivity follow(Class<?> fragment) {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        SubMainActivity sub = Screens.build(SubMainActivity.class, started);
        assertEquals(fragment, shown(sub).getClass());
        return sub;
    }

    /** The dealer's manager, its probe page loaded (and the sell level known). */
    private SubMainActivity openManager() {
        SubMainActivity.start(main, TemTreasureManagerFragment.class, null);
        SubMainActivity manager = follow(TemTreasureManagerFragment.class);
        // The probe row's text is the tem_add_name prefix followed by the probe's name. Its
        // appearing shows the list has loaded, and settle then waits a further 1500 before the
        // screen is returned.
        waitFor(() -> find(root(manager), app.getString(R.string.tem_add_name) + "1号测温终端") != null);
        Screens.settle(1500);
        return manager;
    }

    /** Taps a row of a list (the row, not its text, takes the tap). */
    private static void tapRow(View root, String text) {
        View row = find(root, text);
        assertNotNull("no row shows " + text, row);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
    }

    /** The top bar's "+" (its last image button), then an item of the popup it opens. */
    private void openAddMenu(SubMainActivity activity, String item) {
        // Each ImageButton overwrites add, so the last one in the top bar's touchable order wins;
        // with none, null is clicked.
        View add = null;
        for (View v : shown(activity).getView().findViewById(R.id.topbar).getTouchables()) {
            if (v instanceof android.widget.ImageButton) {
                add = v;
            }
        }
        click(add);
        // The "+" opens a popup window whose items are rows of a list, so the item is tapped as a
        // row.
        tapRow(shadowOf(app).getLatestPopupWindow().getContentView(), item);
    }

    @Test
    public void actingAsASubDealerAndThenItsClientShowsTheClientsProbes() {
        SubMainActivity manager = openManager();
        // This opens the dealer list, through which the dealer acts as one of its sub-dealers.
        click(root(manager), app.getString(R.string.tem_change_user_title));
        SubMainActivity dealers = follow(TemTreaDealerFragment.class);
        waitFor(() -> find(root(dealers), "13800000003") != null);
        tapRow(root(dealers), "13800000003");
        click(root(dealers), app.getString(R.string.common_sure));

        SubMainActivity clients = follow(TemTreaClientFragment.class);
        PreferenceStore prefs = PreferenceStore.getDefault(app);
        // The token saved under tem_junior_dealer_token must be a server session of user 4, and
        // app state 3 marks acting as that dealer.
        assertEquals(Integer.valueOf(4), server.state().sessions.get(prefs.getString("tem_junior_dealer_token")));
        assertEquals(3, LiuYuLeApplication.getInstance().getAppState());
        // the dealer acted as comes first, then its clients
        waitFor(() -> find(root(clients), "13800000001") != null);
        tapRow(root(clients), "13800000001");
        click(root(clients), app.getString(R.string.common_sure));

        SubMainActivity client = follow(JuniorTemTreasureManagerFragment.class);
        // The second switch stores another token, which the server maps to user 2, and the app
        // state becomes 2.
        assertEquals(Integer.valueOf(2), server.state().sessions.get(prefs.getString("tem_junior_token")));
        assertEquals(2, LiuYuLeApplication.getInstance().getAppState());
        assertNotNull(find(root(client), "小李"));
        waitFor(() -> find(root(client), app.getString(R.string.tem_add_name) + "小李的测温终端") != null);
        // The client's screen must list that client's probe and not the dealer's own 1号测温终端.
        assertNull(find(root(client), app.getString(R.string.tem_add_name) + "1号测温终端"));

        openAddMenu(client, app.getString(R.string.tem_alarm_off));
        waitFor(() -> "alarms off for 1 probes".equals(ShadowToast.getTextOfLatestToast()));
        // The toast names the count of probes switched. The server row of terminal 4002 must now
        // have alarm_off set to 1.
        assertEquals(1, server.state().find("terminals", "id", "4002").get("alarm_off").getAsInt());
    }

    @Test
    public void choosingNoDealerAsksForOne() {
        SubMainActivity manager = openManager();
        click(root(manager), app.getString(R.string.tem_change_user_title));
        SubMainActivity dealers = follow(TemTreaDealerFragment.class);
        waitFor(() -> find(root(dealers), "13800000003") != null);
        // The dealer list is already on screen. Emptying the server's wdbSell table now means that
        // confirming, with no row tapped, reaches a server that holds no sell relation.
        server.state().table("wdbSell").clear();
        click(root(dealers), app.getString(R.string.common_sure));
        waitFor(() -> app.getString(R.string.tem_change_fail_server).equals(ShadowToast.getTextOfLatestToast()));
        // No screen may be started, and the app state stays 0.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, LiuYuLeApplication.getInstance().getAppState());
    }

    @Test
    public void theTopDealerAddsAUserByPhone() {
        SubMainActivity manager = openManager();
        openAddMenu(manager, app.getString(R.string.tem_add_user));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText phone = edit(dialog);
        // Ten digits is one short. The hint toast is asserted without waiting, so the rejection
        // must happen before any request is made.
        phone.setText("1380000000");
        click(dialog, app.getString(R.string.common_sure));
        assertEquals(app.getString(R.string.relation_add_phone_error_hint), ShadowToast.getTextOfLatestToast());
        phone.setText("13800000002");
        click(dialog, app.getString(R.string.common_sure));
        waitFor(() -> "added".equals(ShadowToast.getTextOfLatestToast()));
        // The 11-digit number adds a wdbSell row for user 3 under user 1 at level 1.
        JsonObject row = server.state().find("wdbSell", "child_user_id", 3);
        assertEquals(1, row.get("parent_user_id").getAsInt());
        assertEquals(1, row.get("level").getAsInt());
    }

    @Test
    public void aProbeIsDeletedAfterConfirming() {
        SubMainActivity manager = openManager();
        String row = app.getString(R.string.tem_add_name) + "1号测温终端";
        View item = find(root(manager), row);
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        // A long press opens the probe's menu dialog, and choosing delete opens a second dialog,
        // which is the latest one when the confirm button is clicked.
        item.performLongClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.tem_edit_del));
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(confirm, app.getString(R.string.alarm_rule_config_dialog_del_sure));
        // Both the server row of terminal 4001 and its list row must disappear.
        waitFor(() -> server.state().find("terminals", "id", "4001") == null);
        waitFor(() -> find(root(manager), row) == null);
    }

    @Test
    public void aProbeRowOpensItsStationAndAlarms() {
        SubMainActivity manager = openManager();
        View row = probeRow(manager, "1号测温终端");
        // The station name opens a popup showing the station's name after the tem_base_info
        // prefix, together with 2001.
        click(row.findViewById(R.id.tv_base_name));
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        assertNotNull(find(popup, app.getString(R.string.tem_base_info) + "基站1"));
        assertNotNull(find(popup, "2001"));
        shadowOf(app).getLatestPopupWindow().dismiss();

        // The row is looked up again after the popup, because probeRow returns the row as it is
        // shown now.
        click(probeRow(manager, "1号测温终端").findViewById(R.id.view_alarm));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent alarms = shadowOf(app).getNextStartedActivity();
        // The alarm screen is an AlarmLogActivity, so the started Intent is checked directly
        // instead of through follow. It carries the model 6_WDB and the probe id 4001.
        assertEquals(com.dalribex.multiuseryu2le.mvp.ui.activity.AlarmLogActivity.class.getName(), alarms.getComponent().getClassName());
        assertEquals("6_WDB", alarms.getStringExtra("deviceModel"));
        assertEquals("4001", alarms.getStringExtra("deviceId"));
    }

    @Test
    public void aProbesSensorsAndWaterLayerAreSetFromItsMenu() {
        SubMainActivity manager = openManager();
        probeRow(manager, "1号测温终端").performLongClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.tem_edit_sensor_name));
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.ed_sensor_first)).setText("上");
        ((EditText) popup.findViewById(R.id.ed_sensor_second)).setText("中");
        ((EditText) popup.findViewById(R.id.ed_sensor_third)).setText("下");
        click(popup.findViewById(R.id.btn_sure));
        // The probe row is fetched once and then re-read in both waits, so they see only changes
        // the server makes to this same object.
        JsonObject probe = server.state().find("terminals", "id", "4001");
        // The three sensor names are joined with commas in first, second, third order.
        waitFor(() -> "上,中,下".equals(probe.get("sensor_names").getAsString()));

        probeRow(manager, "1号测温终端").performLongClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.tem_set_water_layer));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // edit takes the first EditText in the dialog, which is the water layer field.
        edit(dialog).setText("2.5");
        click(dialog, app.getString(R.string.common_sure));
        waitFor(() -> probe.get("water_layer").getAsDouble() == 2.5);
    }

    /** The list row of a probe, as shown now. */
    private View probeRow(SubMainActivity activity, String name) {
        // The text is found again after the wait so that the row returned is the current view, not
        // one captured before the list rebinds.
        waitFor(() -> find(root(activity), app.getString(R.string.tem_add_name) + name) != null);
        View row = find(root(activity), app.getString(R.string.tem_add_name) + name);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Searches depth first and returns the first EditText, the root included, or null if there is
     * none.
     */
    private static EditText edit(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                EditText found = edit(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
