/*
 * Checks the login screen reached from MainActivity when no login token is stored, against a
 * StandInServer that has the seeded account but no session. Each test types an account and
 * password, taps login and waits until either an activity starts or a toast appears. The correct
 * password must open MainActivity with its tabs and leave exactly one server session, a wrong
 * password must show the server's error, and an empty password must stop before any request is
 * sent.
 */
package com.dalribex.multiuseryu2le.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.activity.LoginActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.MainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HomeFragment;
import com.dalribex.multiuseryu2le.util.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The login screen as the launcher opens it when no account is stored. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * No session is stored for this server, which is why MainActivity starts the login screen.
     */
    private StandInServer server;
    private Application app;
    private LoginActivity login;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        app = RuntimeEnvironment.getApplication();
        // Privacy agreement is set before MainActivity is built; the activity it starts next is
        // then used as the login intent.
        PreferenceStore.getDefault(app).put("is_agree_privacy", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent toLogin = shadowOf(app).getNextStartedActivity();
        login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void seededAccountLandsOnMainWithTabs() {
        Intent toMain = submit("13800000000", "123456");
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // A successful login stores a non-empty token in preferences.
        assertFalse(PreferenceStore.getDefault(app).getString("loginToken").isEmpty());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // The Home tab is added asynchronously, so the test waits for the container to hold a
        // fragment.
        StartTest.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        assertEquals(5, ((ViewGroup) main.findViewById(R.id.navigation)).getChildCount());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        // Exactly one session means MainActivity reused the stored token instead of logging in
        // again.
        assertEquals(1, server.state().sessions.size()); // MainActivity does not log in a second time
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStays() {
        assertNull(submit("13800000000", "654321"));
        assertEquals("wrong account or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyPasswordSendsNothing() {
        assertNull(submit("13800000000", ""));
        assertEquals(login.getString(R.string.main_ui_login_password_hint), ShadowToast.getTextOfLatestToast());
        // Waiting half a second gives any request that was sent time to reach the server before
        // the empty-sessions check.
        long until = System.currentTimeMillis() + 500;
        StartTest.waitFor(() -> System.currentTimeMillis() > until);
        assertTrue(server.state().sessions.isEmpty()); // no login reached the server
    }

    /** Types the account and password, taps login, and returns the activity started, if any. */
    private Intent submit(String account, String password) {
        ((EditText) login.findViewById(R.id.et_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        // The account and password are set directly on the fields before the button is clicked.
        login.findViewById(R.id.btn_login).performClick();
        // peekNextStartedActivity leaves the intent in place. getNextStartedActivity then takes
        // it, or returns null when only a toast was shown.
        StartTest.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null
                || ShadowToast.getTextOfLatestToast() != null);
        return shadowOf(app).getNextStartedActivity();
    }
}
