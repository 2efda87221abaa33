package com.dalribex.multiuseryu2le.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalribex.multiuseryu2le.util.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Request;

/**
 * The session token every call carries follows the app state.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalConfigurationTest {

    @Test
    public void tokenFollowsAppState() {
        LiuYuLeApplication app = (LiuYuLeApplication) RuntimeEnvironment.getApplication();
        PreferenceStore prefs = PreferenceStore.getDefault(app);
        prefs.put("loginToken", "own");
        prefs.put("tem_junior_dealer_token", "13900000000");
        Request request = new Request.Builder().url("http://127.0.0.1/x?a=1")
                .header("Domain-Name", "login").build();
        assertEquals("own", GlobalConfiguration.addToken(app, request).url().queryParameter("login_token"));
        app.setAppState(3);
        Request sent = GlobalConfiguration.addToken(app, request);
        app.setAppState(0);
        assertEquals("13900000000", sent.url().queryParameter("login_token"));
        assertEquals("1", sent.url().queryParameter("a"));
        assertNull(sent.header("Domain-Name"));
    }
}
