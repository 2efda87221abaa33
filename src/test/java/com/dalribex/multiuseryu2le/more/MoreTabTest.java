/*
 * Robolectric tests of MainActivity's More tab, plus static helpers that MoreScreensTest imports.
 * Each test starts the server on port 8089, logs in through the app's LoginPresenter so the
 * session preferences are filled, then opens the tab through Screens.startLoggedIn and Screens.tab
 * and drives its rows with Screens.click. Results are read from three places: the fragment's
 * views, the PreferenceStore and the server's tables. The seeded user is looked up by id 1 and
 * read live, so changes the server makes show without refetching. tearDown destroys what Screens
 * built before stopping the server.
 */
package com.dalribex.multiuseryu2le.more;

import static com.dalribex.multiuseryu2le.Screens.click;
import static com.dalribex.multiuseryu2le.Screens.find;
import static com.dalribex.multiuseryu2le.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import app.contract.LoginContract;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.Screens;
import com.dalribex.multiuseryu2le.app.LiuYuLeApplication;
import com.dalribex.multiuseryu2le.mvp.model.LoginModel;
import com.dalribex.multiuseryu2le.mvp.presenter.LoginPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.CommonAgentWebActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.RegisterActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.AboutFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.FunctionMainFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.IntegralConvertRecordFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.MoreFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PersonMsgUpdateFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PondSortFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.SuggestionFragment;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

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
 * The More tab of MainActivity, logged in as the seeded user, against the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {
    private StandInServer server;
    private LiuYuLeApplication app;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        app = (LiuYuLeApplication) RuntimeEnvironment.getApplication();
        // login needs the server already running, so it follows start.
        login(app);
    }

    @After
    public void tearDown() {
        Screens.destroyAll();
        server.stop();
    }

    @Test
    public void showsPointsFromServer() {
        // Edits the live user row before the tab opens, so the profile the tab loads carries 300
        // points; the tab shows them and stores them under integral.
        seededUser().addProperty("integral", 300);
        MoreFragment more = openMore();
        waitFor(() -> "300".equals(text(more, R.id.tv_integral)));
        assertEquals(300, PreferenceStore.getDefault(app).getInt("integral"));
    }

    @Test
    public void dailySignInOnce() {
        MoreFragment more = openMore();
        TextView signIn = more.getView().findViewById(R.id.tv_more_sign_in);
        // The sign-in view is clicked only after it becomes enabled, once the tab's data has
        // loaded.
        waitFor(signIn::isEnabled);
        click(signIn);
        // After one sign-in the seeded user holds 125 points; the label switches to the signed
        // text and the view is disabled.
        waitFor(() -> app.getString(R.string.integral_signed).equals(signIn.getText().toString())
                && "125".equals(text(more, R.id.tv_integral)));
        assertFalse(signIn.isEnabled());
        assertEquals(125, seededUser().get("integral").getAsInt());

        // A newly opened More tab shows the new balance; clicking sign-in there reaches the
        // server, which refuses a second sign-in the same day.
        MoreFragment again = openMore();
        waitFor(() -> "125".equals(text(again, R.id.tv_integral)));
        click(again.getView().findViewById(R.id.tv_more_sign_in));
        waitFor(() -> "already signed in today".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the points unchanged and adds no second sign-in record.
        assertEquals(125, seededUser().get("integral").getAsInt());
        assertEquals(1, server.state().table("signRecords").size());
    }

    @Test
    public void alarmLoopAsksFirstOnceDoesNot() {
        MoreFragment more = openMore();
        View row = more.getView().findViewById(R.id.view_person_alarm_modle);
        // Default mode is once: sys_alarm_voice_modle is unset and reads false.
        assertEquals(app.getString(R.string.more_sys_alarm_once), text(more, R.id.tv_alarm_type));
        click(row);
        // Switching to loop asks first; the pref and label change only after the confirm button is
        // clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertFalse(PreferenceStore.getDefault(app).getBoolean("sys_alarm_voice_modle"));
        click(find(confirm.getWindow().getDecorView(), app.getString(R.string.more_sys_alarm_voice_sure_hint)));
        assertTrue(PreferenceStore.getDefault(app).getBoolean("sys_alarm_voice_modle"));
        assertEquals(app.getString(R.string.more_sys_alarm_loop), text(more, R.id.tv_alarm_type));

        // Switching back to once needs no dialog: the latest dialog is still the earlier confirm,
        // and the change applies at once.
        click(row);
        assertEquals(confirm, ShadowDialog.getLatestDialog());
        assertFalse(PreferenceStore.getDefault(app).getBoolean("sys_alarm_voice_modle"));
        assertEquals(app.getString(R.string.more_sys_alarm_once), text(more, R.id.tv_alarm_type));
    }

    @Test
    public void avatarUploadGoesThroughOssToProfile() throws Exception {
        // With these granted, the click on the avatar starts an activity from the
        // com.luck.picture.lib package, which the next lines check.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.VIBRATE", "android.permission.RECORD_AUDIO");
        MoreFragment more = openMore();
        click(more.getView().findViewById(R.id.img_more_head_portrait));
        Intent picker = shadowOf(more.getActivity()).getNextStartedActivity();
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib."));

        // The upload keeps the file's bytes as they are, so plain text serves as the picture and
        // can be compared on the server.
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), "not really a png".getBytes(StandardCharsets.UTF_8));
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        // Request code 188 with PictureSelector's result intent hands the chosen media back to the
        // fragment as the picker would.
        more.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        // The upload puts the bytes into the server's OSS store, then saves the object URL under
        // head_img_url and as the user's imgUrl.
        waitFor(() -> PreferenceStore.getDefault(app).getString("head_img_url").startsWith("http://127.0.0.1:8089/yu2le/"));
        String url = PreferenceStore.getDefault(app).getString("head_img_url");
        assertEquals(url, seededUser().get("imgUrl").getAsString());
        // Stripping the bucket prefix from the URL leaves the object key, under which ossObjects
        // holds the uploaded content.
        JsonObject stored = server.state().find("ossObjects", "key", url.substring("http://127.0.0.1:8089/yu2le/".length()));
        assertEquals("not really a png", stored.get("content").getAsString());
    }

    @Test
    public void eachItemOpensItsScreen() {
        MoreFragment more = openMore();
        assertOpens(more, R.id.view_person_about, SubMainActivity.class, AboutFragment.class);
        assertOpens(more, R.id.view_person_suggesstion, SubMainActivity.class, SuggestionFragment.class);
        assertOpens(more, R.id.view_person_info, SubMainActivity.class, PersonMsgUpdateFragment.class);
        assertOpens(more, R.id.view_pond_sort, SubMainActivity.class, PondSortFragment.class);
        assertOpens(more, R.id.view_function, SubMainActivity.class, FunctionMainFragment.class);
        assertOpens(more, R.id.img_more_integral_order_record, SubMainActivity.class, IntegralConvertRecordFragment.class);
        // The password row opens RegisterActivity, which hosts no SubMain fragment to check.
        assertOpens(more, R.id.view_person_pwd, RegisterActivity.class, null);
        int[] webItems = {R.id.view_person_yudaquan, R.id.view_person_bug_parts, R.id.view_person_instruction,
                R.id.tv_more_integral_rule, R.id.tv_more_integral_convert};
        // Each web row passes its page kind as type_key, paired with webItems by index; for
        // example the third row, instruction, sends 2.
        int[] webTypes = {3, 5, 2, 11, 10};
        for (int i = 0; i < webItems.length; i++) {
            Intent web = assertOpens(more, webItems[i], CommonAgentWebActivity.class, null);
            assertEquals(webTypes[i], web.getIntExtra("type_key", -1));
        }
        // After-sale service goes to WeChat, which is not installed: the SDK declines and nothing opens.
        click(more.getView().findViewById(R.id.view_person_service));
        assertEquals(null, shadowOf(more.getActivity()).getNextStartedActivity());
    }

    // ---- shared with MoreScreensTest ----

    static JsonObject seededUserOf(StandInServer server) {
        // User id 1 is the seeded account 13800000000 that login uses; the row returned is the
        // server's own, so later changes show in it.
        return server.state().userById(1);
    }

    private JsonObject seededUser() {
        return seededUserOf(server);
    }

    /** Logs in as the seeded user through the app's login presenter, which fills the session prefs. */
    static void login(LiuYuLeApplication app) {
        Screens.enableClicks();
        AppComponent c = app.getAppComponent();
        // A one-element array lets the anonymous view store the outcome; null means no answer yet,
        // which waitFor polls for.
        final Boolean[] result = {null};
        // Only the two result callbacks record anything; the rest do nothing because no screen is
        // attached.
        LoginContract.View2 view = new LoginContract.View2() {
            public void onLoginResult(boolean ok) { result[0] = ok; }
            public void showLoginError(String message) { result[0] = false; }
            public void showLoading() { }
            public void hideLoading() { }
            public void showMessage(String message) { }
            public void launchActivity(Intent intent) { }
            public void killMyself() { }
        };
        // The presenter is built from the AppComponent's parts and logs in with the seeded
        // credentials, filling the same prefs a real login would.
        new LoginPresenter(new LoginModel(c.repositoryManager(), c.gson(), app), view, c.rxErrorHandler(), app,
                c.imageLoader(), c.appManager()).login(app, "13800000000", "123456");
        waitFor(() -> result[0] != null);
        // False means the server refused or the login failed, which fails setUp before any test
        // runs.
        assertTrue(result[0]);
    }

    /** The More tab of MainActivity, after the app's silent login of the seeded user. */
    static MoreFragment openMore() {
        // startLoggedIn builds MainActivity with the session in place; tab clicks the More tab and
        // returns its fragment.
        return Screens.tab(Screens.startLoggedIn(), R.id.tab_more);
    }

    /** Clicks an item and checks the activity (and SubMain fragment) it starts; returns the intent. */
    static Intent assertOpens(MoreFragment more, int itemId, Class<?> activity, Class<?> fragment) {
        click(more.getView().findViewById(itemId));
        // getNextStartedActivity takes the intent off the queue, so successive calls in
        // eachItemOpensItsScreen each see only their own row's start.
        Intent started = shadowOf(more.getActivity()).getNextStartedActivity();
        assertEquals(activity.getName(), started.getComponent().getClassName());
        if (fragment != null) {
            // When a fragment is expected, the intent is built into a real SubMainActivity to see
            // which fragment its extras select.
            SubMainActivity sub = Screens.build(SubMainActivity.class, started);
            assertEquals(fragment, sub.getSupportFragmentManager().findFragmentById(sub.getContainerId()).getClass());
        }
        return started;
    }

    static String text(androidx.fragment.app.Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }
}
