/*
 * Exercises the Relation tab of the logged-in main screen against a local server on port 8089. The
 * tests seed the server's tables and later read them back: relationships, devices, relationApplies
 * and sessions. setUp makes user 4 a second junior who owns one alarming device, logs in, opens
 * the tab and waits for the first junior's row, so every test starts with the juniors' list
 * loaded. The tests then act through clicks, popups and dialogs and check both the screen and the
 * server's stored rows. tearDown destroys the screens and stops the server, so no test's rows or
 * sessions carry into the next.
 */
package com.dalribex.multiuseryu2le.relations;

import static com.dalribex.multiuseryu2le.Screens.click;
import static com.dalribex.multiuseryu2le.Screens.find;
import static com.dalribex.multiuseryu2le.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.Screens;
import com.dalribex.multiuseryu2le.app.LiuYuLeApplication;
import com.dalribex.multiuseryu2le.mvp.ui.activity.MainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.JuniorMainFragment;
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

/** The Relation tab, from the app's start with the seeded account. */
@RunWith(RobolectricTestRunner.class)
public class RelationTest {
    /**
     * Started fresh in setUp and stopped in tearDown. Tests both seed it and inspect its tables
     * after acting on the screen.
     */
    private StandInServer server;
    private Application app;
    /**
     * The logged-in main activity; root() and juniors() read their views from it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        app = RuntimeEnvironment.getApplication();
        // 赵经理 (user 4) is a second junior, with one alarming device
        JsonObject rel = new JsonObject();
        // Parent user 1 is the logged-in account, as the invitation test confirms when it finds
        // its stored apply.
        rel.addProperty("id", 9);
        rel.addProperty("parent_user_id", 1);
        rel.addProperty("child_user_id", 4);
        server.state().table("relationships").add(rel);
        JsonObject device = new JsonObject();
        // Giving user 4 a device is what lets the device filter tell the two juniors apart.
        device.addProperty("deviceInfoId", "5001_1");
        device.addProperty("userId", 4);
        device.addProperty("deviceAlarmCode", "01");
        server.state().table("devices").add(device);
        // Logging in and opening the tab happen after seeding, so the first load of the list
        // already includes user 4.
        main = Screens.startLoggedIn();
        click(main.findViewById(R.id.tab_relation));
        // The first junior's row appearing means the list has loaded, and every test relies on
        // that.
        waitFor(() -> find(root(), "小李") != null);
    }

    @After
    public void tearDown() {
        Screens.destroyAll();
        server.stop();
    }

    private View root() {
        return main.getWindow().getDecorView();
    }

    private ListView juniors() {
        return main.findViewById(R.id.listview_relation_junior);
    }

    /** The tab strip's second tab (the tab, not its label, takes the tap). */
    private void showSuperiors() {
        click((View) find(root(), app.getString(R.string.relation_own_superior)).getParent());
    }

    /** The superiors' list row that shows the name, or null. */
    private View superiorRow(String name) {
        // Finds the name inside the first RecyclerView, then climbs to the ancestor whose parent
        // is the RecyclerView, which is the row itself. It returns null when the name is not
        // shown.
        View row = find(find(root(), androidx.recyclerview.widget.RecyclerView.class), name);
        while (row != null && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private void typeInPopup(String phone) {
        // Asserting that the popup is showing stops a test from typing into a popup that is
        // already dismissed.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((EditText) popup.getContentView().findViewById(R.id.edit)).setText(phone);
        click(popup.getContentView().findViewById(R.id.btn_sure));
    }

    @Test
    public void juniorsAreSortedByPinyinAndFilteredBySearchAndDevices() {
        // Waiting for user 4's row ensures the list is complete; the count of 2 then shows it
        // holds exactly the two juniors.
        waitFor(() -> find(root(), "赵经理") != null);
        assertEquals(2, juniors().getAdapter().getCount());
        // 小李 (X) sorts before 赵经理 (Z)
        assertNotNull(find(juniors().getChildAt(0), "小李"));
        assertNotNull(find(juniors().getChildAt(1), "赵经理"));

        ((EditText) main.findViewById(R.id.edit_relation_junior_search)).setText("赵");
        waitFor(() -> find(root(), "小李") == null);
        assertNotNull(find(root(), "赵经理"));

        ((EditText) main.findViewById(R.id.edit_relation_junior_search)).setText("");
        waitFor(() -> find(root(), "小李") != null);
        // Choosing the no-device filter hides user 4, who owns the seeded device, keeps the first
        // junior, and puts the chosen filter's label in the filter field.
        click(main.findViewById(R.id.view_relation_junior_device));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.relation_junior_filter_device_none));
        waitFor(() -> find(root(), "赵经理") == null);
        assertNotNull(find(root(), "小李"));
        assertEquals(app.getString(R.string.relation_junior_filter_device_none),
                ((android.widget.TextView) main.findViewById(R.id.tv_relation_junior_filter_device)).getText().toString());
    }

    @Test
    public void inviteAJuniorByPhone() {
        click(root(), app.getString(R.string.relation_add_junior));
        // A ten-digit number is refused with the phone format hint.
        typeInPopup("1380000000");
        assertEquals(app.getString(R.string.relation_add_phone_error_hint), ShadowToast.getTextOfLatestToast());

        // Dismissing the popup before reopening it makes getLatestPopupWindow return the new popup
        // in typeInPopup.
        shadowOf(app).getLatestPopupWindow().dismiss();
        click(root(), app.getString(R.string.relation_add_junior));
        typeInPopup("13800000002");
        waitFor(() -> app.getString(R.string.relation_add_junior_apply_success).equals(ShadowToast.getTextOfLatestToast()));
        // The stored apply links user 3, the owner of this number, as child to user 1 as parent.
        JsonObject apply = server.state().find("relationApplies", "child_user_id", 3);
        assertEquals(1, apply.get("parent_user_id").getAsInt());

        // Inviting the same number again while the first apply is open gets the server's waiting
        // message instead of a second success.
        click(root(), app.getString(R.string.relation_add_junior));
        typeInPopup("13800000002");
        waitFor(() -> "the invitation is waiting for an answer".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tappingAJuniorActsAsThatJunior() {
        // Tapping the first junior (user 2) opens SubMainActivity on JuniorMainFragment acting as
        // that user.
        juniors().performItemClick(juniors().getChildAt(0), 0, 0);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SubMainActivity.class.getName(), started.getComponent().getClassName());
        SubMainActivity junior = Screens.build(SubMainActivity.class, started);
        assertEquals(JuniorMainFragment.class, junior.getSupportFragmentManager().findFragmentById(junior.getContainerId()).getClass());
        // The junior token saved in preferences maps to user 2 in the server's sessions, and the
        // application state switches to 1.
        String token = PreferenceStore.getDefault(app).getString("junior_token");
        assertEquals(Integer.valueOf(2), server.state().sessions.get(token));
        assertEquals(1, LiuYuLeApplication.getInstance().getAppState());
        // The application state lives on the application singleton, so it is reset here rather
        // than left for the next test.
        LiuYuLeApplication.getInstance().setAppState(0);
    }

    @Test
    public void actingAsAUserWhoIsNoLongerAJuniorShowsTheServersAnswer() {
        // Removing user 2's relationship makes the server refuse the switch: its message is shown,
        // nothing is started and the state stays 0.
        server.state().table("relationships").remove(server.state().find("relationships", "child_user_id", 2));
        juniors().performItemClick(juniors().getChildAt(0), 0, 0);
        waitFor(() -> "this user is not your junior".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, LiuYuLeApplication.getInstance().getAppState());
    }

    @Test
    public void aJuniorsPhoneOffersSmsAndCall() {
        // The phone icon in the junior's row opens a dialog with SMS and call options. SMS starts
        // an ACTION_SENDTO intent to the junior's number.
        click(juniors().getChildAt(0).findViewById(R.id.adapter_relation_list_item_phone));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.relation_contact_dialog_sms));
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000001", sms.getDataString());

        // The call permission is granted before the call option is chosen. Its intent is polled
        // for, unlike the SMS intent, which is read at once.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(juniors().getChildAt(0).findViewById(R.id.adapter_relation_list_item_phone));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.relation_contact_dialog_call));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
    }

    @Test
    public void superiorsAreListedAddedAndRemoved() {
        showSuperiors();
        waitFor(() -> find(root(), "张老师") != null);

        // This number belongs to user 4, who is already a junior, so the superiors' list gains
        // that user beside the existing superior.
        click(root(), app.getString(R.string.relation_add_superior));
        typeInPopup("13800000003");
        // 赵经理 is a junior too: wait for the superiors' list to hold both rows
        waitFor(() -> superiorRow("赵经理") != null && superiorRow("张老师") != null);

        // The confirm text is the delete hint followed by the name in angle brackets and a
        // question mark.
        String hint = app.getString(R.string.relation_superior_del_hint) + "<张老师>?";
        // Each poll long-presses whatever row currently shows the name, so a press lost while the
        // list is rebound after the add is simply repeated until the confirm dialog appears.
        waitFor(() -> {
            View row = superiorRow("张老师");
            if (row != null) {
                row.performLongClick();
            }
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), hint) != null;
        });
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog, app.getString(R.string.common_sure));
        // After confirming, only the removed superior's row goes, and the server keeps no
        // relationship with user 3 as parent.
        waitFor(() -> find(root(), "张老师") == null);
        assertNotNull(find(root(), "赵经理"));
        assertNull(server.state().find("relationships", "parent_user_id", 3));
    }

    @Test
    public void anInvitationIsAnsweredWhenTheTabIsShownAgain() {
        // Leaving the tab and showing it again brings up the pending invitation dialog, which the
        // test agrees to.
        click(main.findViewById(R.id.tab_home));
        click(main.findViewById(R.id.tab_relation));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, app.getString(R.string.relation_junior_look_request_title)));
        click(dialog, app.getString(R.string.relation_junior_look_request_agree));
        // the answer is stored before the superiors' list is shown (赵经理 shows already, as a junior)
        waitFor(() -> server.state().find("relationApplies", "id", 1).get("state").getAsInt() == 1);
        showSuperiors();
        // Opening the superiors' tab must then lead to a relationship whose parent is user 4.
        waitFor(() -> server.state().find("relationships", "parent_user_id", 4) != null);
    }
}
