/*
 * Robolectric tests that run RegisterActivity through its steps (phone, SMS code, password, then
 * name and location) against a StandInServer on port 8089, plus the change-password mode selected
 * by a true "data" extra. launch starts the activity the way the app does, and reachCodeStep and
 * reachPasswordStep chain onto it with the code the server last sent. type and click act on the
 * view of the fragment currently in the register container. click runs the main looper, and
 * waitFor polls for work that finishes asynchronously. canLogIn confirms the result through the
 * app's own login call.
 */
package com.dalribex.multiuseryu2le.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocationClient;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.app.LiuYuLeApplication;
import com.dalribex.multiuseryu2le.mvp.ui.activity.RegisterActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.RegisterLastFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.RegisterPasswordFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.RegisterPhoneFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.RegisterVerificationCodeFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import network.api.HomeApi;
import server.StandInServer;

/** Register (four steps) and change password, through RegisterActivity and its fragments. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private StandInServer server;
    /**
     * Set by launch, which every test calls first, directly or through the step helpers; the other
     * helpers read it.
     */
    private RegisterActivity activity;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    @Config(qualifiers = "zh")
    public void newUserRegistersInFourStepsAndCanLogIn() {
        // Runs under the zh qualifier, and the address, name and toast checks below use its
        // strings.
        Application app = RuntimeEnvironment.getApplication();
        // The last step reads a location, so both location permissions are granted before the flow
        // starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        reachPasswordStep(null, "13900001111");
        type(R.id.et_password, "abc12345");
        click(R.id.btn_password_submit);
        waitFor(() -> current() instanceof RegisterLastFragment);

        // The AMap fix, then the server's county for it (area/getSysArea) while the spinner shows.
        AMapLocationClient.reportLocation(120.42, 30.85, "浙江省", "湖州市", "南浔区");
        // The address is filled only after the location fix and the server's county lookup both
        // complete.
        TextView address = activity.findViewById(R.id.tv_address);
        waitFor(() -> address.getText().length() > 0);
        // Waiting for the text alone is not enough: the spinner shown for the lookup must also be
        // gone.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The address joins province, city and district with no separators.
        assertEquals("浙江省湖州市南浔区", address.getText().toString());

        type(R.id.et_name, "李明");
        click(R.id.btn_register_complete);
        // Completing the last step finishes the activity with RESULT_OK and a success toast.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(activity.getString(R.string.register) + activity.getString(R.string.load_success) + "!",
                ShadowToast.getTextOfLatestToast());

        JsonObject user = server.state().find("users", "loginName", "13900001111");
        assertEquals("李明", user.get("name").getAsString());
        // The county id comes from the server's lookup for the reported location, and it is stored
        // with the new user.
        assertEquals("330503000000", user.get("countyId").getAsString());
        assertEquals("南浔区", user.get("countyName").getAsString());
        assertTrue(canLogIn("13900001111", "abc12345"));
    }

    @Test
    public void wrongSmsCodeStaysOnCodeStep() {
        reachCodeStep(null, "13900002222");
        String code = server.lastSmsCode();
        // Picks a code guaranteed to differ from the one sent: "111111" if the sent code is
        // "000000", otherwise "000000".
        type(R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(R.id.btn_code_submit);
        waitFor(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(current() instanceof RegisterVerificationCodeFragment);
        // A wrong code also clears the code field.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_code)).getText().toString());
    }

    @Test
    public void anotherNumberDuringTheCountdownGetsItsOwnCode() {
        reachCodeStep(null, "13900004444");
        String first = server.lastSmsCode();
        activity.onBackPressed();
        idle();
        type(R.id.et_phone, "13900004444");
        click(R.id.btn_phone_next);
        // Within the countdown the same number moves straight to the code step, and no new code is
        // sent, so lastSmsCode is unchanged.
        assertTrue(current() instanceof RegisterVerificationCodeFragment);
        assertEquals(first, server.lastSmsCode());

        // a different number within the 60 s: a code of its own, and verifying it creates that account
        activity.onBackPressed();
        idle();
        type(R.id.et_phone, "13900005555");
        click(R.id.btn_phone_next);
        waitFor(() -> current() instanceof RegisterVerificationCodeFragment);
        type(R.id.et_code, server.lastSmsCode());
        click(R.id.btn_code_submit);
        waitFor(() -> current() instanceof RegisterPasswordFragment);
        type(R.id.et_password, "abc12345");
        click(R.id.btn_password_submit);
        waitFor(activity::isFinishing);
        assertTrue(canLogIn("13900005555", "abc12345"));
        // Only the verified number gets an account, and the first number never does.
        assertNull(server.state().find("users", "loginName", "13900004444"));
    }

    @Test
    public void changePasswordModeChangesTheSeededPassword() {
        // One-element arrays let the lambda record the body and reach the handler that route
        // returns.
        String[] sentBody = new String[1];
        StandInServer.Handler[] real = new StandInServer.Handler[1];
        real[0] = server.route("POST", "userLogin/verificationCodeSubmitPassword", r -> {
            sentBody[0] = r.body;
            // The request is passed on to the earlier handler so the password really changes on
            // the server.
            return real[0].handle(r);
        });
        Bundle extras = new Bundle();
        // A true "data" extra puts RegisterActivity in change-password mode.
        extras.putBoolean("data", true);
        // 13800000000 is an account that already exists on the server with password 123456, as the
        // second check below shows.
        reachPasswordStep(extras, "13800000000");
        type(R.id.et_password, "654321");
        click(R.id.btn_password_submit);
        waitFor(activity::isFinishing);
        assertTrue(canLogIn("13800000000", "654321"));
        assertFalse(canLogIn("13800000000", "123456"));
        // the new password travels in the form body, not in the address
        assertEquals("password=654321", sentBody[0]);
    }

    @Test
    public void emptyPhoneIsRefused() {
        launch(null);
        click(R.id.btn_phone_next);
        // An empty phone number is refused with a toast equal to the field's hint, and no code is
        // sent, so lastSmsCode stays null.
        assertEquals(view(R.id.et_phone).getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof RegisterPhoneFragment);
        assertNull(server.lastSmsCode());
    }

    @Test
    public void shortPasswordIsRefused() {
        reachPasswordStep(null, "13900003333");
        // Five characters are refused here, while the six-character password in the change test is
        // accepted.
        type(R.id.et_password, "12345");
        click(R.id.btn_password_submit);
        assertEquals(view(R.id.et_password).getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof RegisterPasswordFragment);
        assertNull(server.state().find("users", "loginName", "13900003333"));
    }

    /** RegisterActivity.start as the app calls it (from an activity), then the started intent run. */
    private void launch(Bundle extras) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RegisterActivity.start(host, RegisterPhoneFragment.class, extras);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // RegisterActivity is built from the intent that start produced, with the same extras.
        activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        // The looper is run so the first step's fragment is in place before the test touches it.
        idle();
    }

    private void reachCodeStep(Bundle extras, String phone) {
        launch(extras);
        type(R.id.et_phone, phone);
        click(R.id.btn_phone_next);
        waitFor(() -> current() instanceof RegisterVerificationCodeFragment);
    }

    private void reachPasswordStep(Bundle extras, String phone) {
        reachCodeStep(extras, phone);
        type(R.id.et_code, server.lastSmsCode());
        click(R.id.btn_code_submit);
        waitFor(() -> current() instanceof RegisterPasswordFragment);
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_register);
    }

    /** The view in the current step (hidden earlier steps keep their views). */
    private <T extends TextView> T view(int id) {
        // Hidden earlier steps keep their views, so lookups go only through the current fragment;
        // requireView throws if that fragment has no view.
        return current().requireView().findViewById(id);
    }

    private void type(int id, String text) {
        // The explicit type argument is needed because the result is used only as the receiver of
        // setText.
        this.<TextView>view(id).setText(text);
    }

    private void click(int id) {
        view(id).performClick();
        // Running the looper after each click lets posted work and fragment changes finish before
        // the next check.
        idle();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 seconds of wall-clock time, and each pass runs the main looper and
        // then sleeps 20 ms while the server answers.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure.
                throw new AssertionError(e);
            }
        }
    }

    private static boolean canLogIn(String account, String password) {
        LiuYuLeApplication app = (LiuYuLeApplication) RuntimeEnvironment.getApplication();
        // blockingFirst waits for the login reply, and a code of 1 counts as a successful login.
        return app.getAppComponent().repositoryManager().obtainRetrofitService(HomeApi.class)
                .loginByPassword(account, password).blockingFirst().getCode() == 1;
    }
}
