package com.dalribex.multiuseryu2le.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.contract.LoginContract;

import com.dalribex.multiuseryu2le.mvp.model.LoginModel;
import com.dalribex.multiuseryu2le.mvp.presenter.LoginPresenter;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.jess.arms.di.component.AppComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/**
 * A login goes from the presenter through the model and the AppComponent's Retrofit to the
 * server stand-in, and its answer comes back into the view.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginThroughServerTest {

    private StandInServer server;
    private LiuYuLeApplication app;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        app = (LiuYuLeApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginStoresSessionAndReportsSuccess() {
        RecordingView view = login("13800000000", "123456");
        assertEquals(Boolean.TRUE, view.result);
        PreferenceStore prefs = PreferenceStore.getDefault(app);
        assertFalse(prefs.getString("loginToken").isEmpty());
        assertEquals("1", prefs.getString("userId"));
    }

    @Test
    public void wrongPasswordReportsServerMessage() {
        RecordingView view = login("13800000000", "wrong");
        assertEquals(Boolean.FALSE, view.result);
        assertFalse(view.error.isEmpty());
        assertTrue(PreferenceStore.getDefault(app).getString("loginToken").isEmpty());
    }

    @Test
    public void tokenFollowsAppState() {
        PreferenceStore prefs = PreferenceStore.getDefault(app);
        prefs.put("loginToken", "own");
        prefs.put("tem_junior_dealer_token", "13900000000");
        okhttp3.Request request = new okhttp3.Request.Builder().url("http://127.0.0.1/x?a=1")
                .header("Domain-Name", "login").build();
        assertEquals("own", GlobalConfiguration.addToken(app, request).url().queryParameter("login_token"));
        app.setAppState(3);
        okhttp3.Request sent = GlobalConfiguration.addToken(app, request);
        app.setAppState(0);
        assertEquals("13900000000", sent.url().queryParameter("login_token"));
        assertEquals("1", sent.url().queryParameter("a"));
        assertEquals(null, sent.header("Domain-Name"));
    }

    private RecordingView login(String account, String password) {
        AppComponent component = app.getAppComponent();
        RecordingView view = new RecordingView();
        LoginModel model = new LoginModel(component.repositoryManager(), component.gson(), app);
        LoginPresenter presenter = new LoginPresenter(model, view, component.rxErrorHandler(), app,
                component.imageLoader(), component.appManager());
        presenter.login(app, account, password);
        long end = System.currentTimeMillis() + 10000;
        while (view.result == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
        return view;
    }

    static class RecordingView implements LoginContract.View2 {
        Boolean result;
        String error = "";

        @Override
        public void onLoginResult(boolean result) {
            this.result = result;
        }

        @Override
        public void showLoginError(String errorMessage) {
            error = errorMessage;
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showMessage(String message) {
        }

        @Override
        public void launchActivity(Intent intent) {
        }

        @Override
        public void killMyself() {
        }
    }
}
