/*
 * Robolectric tests drive MainActivity's start-up against a StandInServer on port 8089, with
 * session and privacy values written to PreferenceStore before each activity is built. Each test
 * seeds the stored account, password, token or privacy flag, builds the activity, then pumps the
 * main looper with waitFor until the server's answers land. It then checks the started intent, the
 * fragments, dialogs and toasts, the stored preferences and the server's state.
 * startWithStoredAccount and assertLoginOpened bundle the two outcomes most tests share: a silent
 * login that shows the tab bar, or a hand-off to LoginActivity that finishes MainActivity.
 */
package com.dalribex.multiuseryu2le.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.activity.LoginActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.MainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.DeviceFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HomeFragment;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Start gate, privacy, tabs, update check, push token, logout. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Started fresh for each test on the same port; tests read and change its state() tables,
     * sessions and seed to arrange or verify server-side effects.
     */
    private StandInServer server;
    private Application app;
    /**
     * Default preference store of the test application; setUp and the helpers write the session
     * keys here before MainActivity reads them at start-up.
     */
    private PreferenceStore prefs;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceStore.getDefault(app);
        // Pre-agrees the privacy prompt so start-up goes straight to the account check; the two
        // privacy tests remove this key to bring the dialog back.
        prefs.put("is_agree_privacy", true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void noAccountOpensLogin() {
        // With no account stored, setup() alone is enough: the redirect to LoginActivity is
        // already queued when it returns, so nothing waits on the server.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertLoginOpened(main);
    }

    @Test
    public void storedAccountLogsInSilentlyAndShowsTabs() {
        // Password 123456 matches the seeded user, so the silent login succeeds and the server
        // replaces the stored token "old" with a new one.
        MainActivity main = startWithStoredAccount("123456");
        assertNotEquals("old", prefs.getString("loginToken"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        // the update check ends in the phone-state check, refused here; the seed's version is the app's own
        waitFor(() -> main.getString(R.string.common_permission_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        clickTab(main, R.id.tab_device);
        // Tab fragments are added under the tag "tab_" followed by the tab's view id, and the
        // device fragment only appears after the looper runs the tab switch.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.tab_device) != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.tab_device) instanceof DeviceFragment);
        // Switching tabs hides the home fragment instead of removing it, so it can still be found
        // by its tag.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.tab_home).isHidden());
    }

    @Test
    public void failedSilentLoginOpensLogin() {
        // The stored password differs from the seeded user's, so the server refuses the silent
        // login that this stored account triggers.
        prefs.put("account", "13800000000");
        prefs.put("password", "changed-elsewhere");
        prefs.put("loginToken", "old");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The refusal arrives asynchronously, so the looper is pumped until the activity finishes
        // before the LoginActivity intent is checked.
        waitFor(main::isFinishing);
        assertLoginOpened(main);
    }

    @Test
    public void refusingPrivacyFinishes() {
        // With the key gone, the privacy dialog shows during setup() and the test answers it
        // through the dialog's own buttons.
        prefs.remove("is_agree_privacy");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(main.isFinishing());
        // Refusing finishes the activity without storing agreement, so the flag still reads false.
        assertTrue(!prefs.getBoolean("is_agree_privacy"));
    }

    @Test
    public void agreeingPrivacyStoresItAndGoesOn() {
        prefs.remove("is_agree_privacy");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertTrue(prefs.getBoolean("is_agree_privacy"));
        // Agreeing stores the flag and lets the start gate go on; with no account stored, that
        // gate ends at LoginActivity.
        assertLoginOpened(main);
    }

    @Test
    public void newerVersionOnServerShowsUpdateDialog() {
        // The seed object is read live by the server, so changing it before the activity starts
        // makes the update check see version code 2 and name 1.1.0, and the dialog's message must
        // mention that name.
        JsonObject version = server.state().seed.getAsJsonObject("appVersion");
        version.addProperty("code", 2);
        version.addProperty("version_number", "1.1.0");
        startWithStoredAccount("123456");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("1.1.0"));
    }

    @Test
    public void pushTokenIsReportedForTheUser() {
        // Unlike the other tests, READ_PHONE_STATE is granted, so start-up goes past the
        // phone-state check that ends with a refusal toast elsewhere.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        startWithStoredAccount("123456");
        // The row is read live, so polling has("deviceToken") sees the server's later update
        // without fetching the user again.
        JsonObject user = server.state().find("users", "loginName", "13800000000");
        waitFor(() -> user.has("deviceToken"));
        // The token saved locally under um_push_token carries the um_ prefix and must equal what
        // the server recorded for this user.
        assertTrue(prefs.getString("um_push_token").startsWith("um_"));
        assertEquals(prefs.getString("um_push_token"), user.get("deviceToken").getAsString());
    }

    @Test
    public void logoutFromMoreClearsSessionAndOpensLogin() {
        MainActivity main = startWithStoredAccount("123456");
        clickTab(main, R.id.tab_more);
        // The exit row exists only once the More fragment's view has been created after the tab
        // click.
        waitFor(() -> main.findViewById(R.id.view_person_exit) != null);
        main.findViewById(R.id.view_person_exit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog's button is found by its label text within the dialog's decor view.
        clickText(confirm.getWindow().getDecorView(), main.getString(R.string.more_exit_app));
        waitFor(main::isFinishing);
        assertLoginOpened(main);
        // Logout blanks token and password to empty strings but keeps the account for the next
        // login, and the server drops every session it held.
        assertEquals("", prefs.getString("loginToken"));
        assertEquals("", prefs.getString("password"));
        assertEquals("13800000000", prefs.getString("account"));
        assertTrue(server.state().sessions.isEmpty());
    }

    /**
     * Writes the seeded user's account with the given password and the token "old", builds
     * MainActivity and waits until a fragment fills the container, which happens once the silent
     * login has finished; the navigation bar must hold five tabs.
     */
    private MainActivity startWithStoredAccount(String password) {
        prefs.put("account", "13800000000");
        prefs.put("password", password);
        prefs.put("loginToken", "old");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        assertEquals(5, ((ViewGroup) main.findViewById(R.id.navigation)).getChildCount());
        return main;
    }

    private void assertLoginOpened(MainActivity main) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so the check applies to
        // the first activity started since the last call.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    private static void clickTab(MainActivity main, int tabId) {
        main.findViewById(tabId).performClick();
    }

    /** Clicks the view in the tree whose text is the given one. */
    private static boolean clickText(View view, String text) {
        // contentEquals accepts any CharSequence, so styled text matches too; if performClick
        // reports false, the depth-first search moves on to later siblings.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper (the IO thread answers meanwhile) until the condition holds, at most 10 s. */
    static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time because background IO threads answer in real time; each
        // round idles the main looper and then sleeps 20 ms so those threads can post their
        // results.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set instead of dropping it; the loop still polls until
                // the condition holds or the deadline passes.
                Thread.currentThread().interrupt();
            }
        }
        // A final idle runs whatever the last answer posted; a timeout does not fail here, so the
        // caller's next assertion reports it.
        ShadowLooper.idleMainLooper();
    }
}
