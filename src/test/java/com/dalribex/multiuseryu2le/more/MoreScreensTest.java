/*
 * Robolectric tests of the screens the More tab opens, each hosted in SubMainActivity and run
 * against the server on port 8089. A click on a More row is checked by MoreTabTest.assertOpens;
 * the started intent is then built into a SubMainActivity with Screens.build, and the fragment in
 * its container is driven directly. setUp logs in through MoreTabTest.login so the session
 * preferences are filled, and tearDown destroys every activity Screens built before stopping the
 * server. Assertions read the server's tables and seed as well as the local PreferenceStore, so a
 * submit is checked both where it was stored and where it is mirrored locally.
 */
package com.dalribex.multiuseryu2le.more;

import static com.dalribex.multiuseryu2le.Screens.click;
import static com.dalribex.multiuseryu2le.Screens.find;
import static com.dalribex.multiuseryu2le.Screens.waitFor;
import static com.dalribex.multiuseryu2le.more.MoreTabTest.assertOpens;
import static com.dalribex.multiuseryu2le.more.MoreTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.Screens;
import com.dalribex.multiuseryu2le.app.LiuYuLeApplication;
import com.dalribex.multiuseryu2le.mvp.model.entity.CityEntity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.AboutFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.FunctionMainFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.IntegralConvertRecordFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PersonMsgUpdateFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PondSortFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.SuggestionFragment;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The screens the More tab opens in SubMainActivity, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {
    private StandInServer server;
    /**
     * Kept as the app's own application type, which login needs for its AppComponent.
     */
    private LiuYuLeApplication app;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        app = (LiuYuLeApplication) RuntimeEnvironment.getApplication();
        // Logging in before each test gives every screen a valid session in the preferences.
        MoreTabTest.login(app);
    }

    @After
    public void tearDown() {
        // Activities built through Screens are destroyed before the server stops, so none outlives
        // the test.
        Screens.destroyAll();
        server.stop();
    }

    @Test
    public void aboutShowsVersionAndChecksForUpdate() {
        SubMainActivity sub = openFromMore(R.id.view_person_about, AboutFragment.class);
        Fragment about = shown(sub);
        // The label is the hint string directly followed by the version name 1.0.0, with no
        // separator.
        assertEquals(app.getString(R.string.about_version_hint) + "1.0.0", text(about, R.id.tv_version_name));

        click(about.getView().findViewById(R.id.btn_check_version));
        // First check: the seed's version is not newer, so only the no-new-version toast appears.
        waitFor(() -> app.getString(R.string.about_no_new_version).equals(ShadowToast.getTextOfLatestToast()));

        // The seed is read live, so raising it between the two clicks makes the second check find
        // code 2 and open a dialog whose title names 1.1.0.
        server.state().seed.getAsJsonObject("appVersion").addProperty("code", 2);
        server.state().seed.getAsJsonObject("appVersion").addProperty("version_number", "1.1.0");
        click(about.getView().findViewById(R.id.btn_check_version));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(shadowTitle(ShadowAlertDialog.getLatestAlertDialog()).contains("1.1.0"));
    }

    @Test
    public void suggestionIsStoredByServer() {
        SubMainActivity sub = openFromMore(R.id.view_person_suggesstion, SuggestionFragment.class);
        Fragment suggestion = shown(sub);
        ((EditText) suggestion.getView().findViewById(R.id.edit_suggestion)).setText("水温曲线想看一周的");
        // Choosing the second radio option is what the server records as type "2".
        click(suggestion.getView().findViewById(R.id.sugges_rd02));
        // The submit button is found by its label within the fragment's view.
        click(find(suggestion.getView(), app.getString(R.string.common_submit)));

        // The activity finishes once the server has accepted the opinion, so the table can be read
        // right after.
        waitFor(sub::isFinishing);
        List<JsonObject> opinions = server.state().table("opinions");
        assertEquals(1, opinions.size());
        assertEquals("水温曲线想看一周的", opinions.get(0).get("content").getAsString());
        assertEquals("2", opinions.get(0).get("type").getAsString());
        // userLoginName comes from the session that login set up, not from anything typed into the
        // form.
        assertEquals("13800000000", opinions.get(0).get("userLoginName").getAsString());
    }

    @Test
    public void emptySuggestionIsRefused() {
        Fragment suggestion = shown(openFromMore(R.id.view_person_suggesstion, SuggestionFragment.class));
        // With no text typed, the check fails locally: the error toast shows and nothing reaches
        // the opinions table.
        click(find(suggestion.getView(), app.getString(R.string.common_submit)));
        assertEquals(app.getString(R.string.suggestion_edit_null_error), ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().table("opinions").isEmpty());
    }

    @Test
    public void personMsgSavesNicknameAndAddress() {
        SubMainActivity sub = openFromMore(R.id.view_person_info, PersonMsgUpdateFragment.class);
        Fragment edit = shown(sub);
        // The form opens prefilled with the seeded user's current nickname.
        assertEquals("老王", ((EditText) edit.getView().findViewById(R.id.et_name)).getText().toString());
        ((EditText) edit.getView().findViewById(R.id.et_name)).setText("王老板");
        // The address picker (AddressSelectorActivity) answers request 1001 with three CityEntity extras.
        edit.onActivityResult(1001, Activity.RESULT_OK, new Intent()
                .putExtra("province_data", city("330000", "浙江省"))
                .putExtra("city_data", city("330100", "杭州市"))
                .putExtra("area_data", city("330106", "西湖区")));
        // The activity finishes only after the server accepts the update, which the wait below
        // relies on.
        click(edit.getView().findViewById(R.id.btn_complete));

        waitFor(sub::isFinishing);
        JsonObject user = MoreTabTest.seededUserOf(server);
        assertEquals("王老板", user.get("nickname").getAsString());
        // The address is the three region names joined with no separator, and countyId is the
        // area's id; the city name is kept in prefs as well.
        assertEquals("浙江省杭州市西湖区", user.get("address").getAsString());
        assertEquals("330106", user.get("countyId").getAsString());
        PreferenceStore prefs = PreferenceStore.getDefault(app);
        assertEquals("王老板", prefs.getString("nickName"));
        assertEquals("杭州市", prefs.getString("cityName"));
        assertEquals("330106", prefs.getString("countyId"));
    }

    @Test
    public void subMainSharesImageAndReportsIt() {
        SubMainActivity sub = openFromMore(R.id.view_person_about, AboutFragment.class);
        // A small blank bitmap is enough, since only the share report is checked, not the image.
        Bitmap chart = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        String[] kinds = {"annualFeeConversion", "curveSharing"};
        // board is both the dialog item index and the index into kinds: item 0 is recorded as
        // annualFeeConversion, item 1 as curveSharing.
        for (int board = 0; board < kinds.length; board++) {
            sub.shareImage(chart, false);
            // The board lists WeChat first, then Moments.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(board);
            final String kind = kinds[board];
            // The share row for this round's kind must reach the server before the success toast
            // is awaited.
            waitFor(() -> server.state().find("shares", "kind", kind) != null);
            waitFor(() -> app.getString(R.string.share_success).equals(ShadowToast.getTextOfLatestToast()));
            // Resetting the toast record makes the next round wait for a fresh success toast
            // rather than finding this one.
            ShadowToast.reset();
        }
        // One share row per board, two in all.
        assertEquals(2, server.state().table("shares").size());
    }


    /**
     * Opens the More tab, clicks the row and checks the intent targets SubMainActivity with the
     * given fragment, then builds a new SubMainActivity from that intent for the test to drive.
     */
    private SubMainActivity openFromMore(int itemId, Class<?> fragment) {
        Intent intent = assertOpens(MoreTabTest.openMore(), itemId, SubMainActivity.class, fragment);
        return Screens.build(SubMainActivity.class, intent);
    }

    private static Fragment shown(SubMainActivity sub) {
        // SubMainActivity hosts its chosen screen in the container whose id getContainerId
        // returns.
        return sub.getSupportFragmentManager().findFragmentById(sub.getContainerId());
    }

    /**
     * Builds the CityEntity extras the address result carries; only id and name are set.
     */
    private static CityEntity city(String id, String name) {
        CityEntity c = new CityEntity();
        c.setId(id);
        c.setName(name);
        return c;
    }

    private static String shadowTitle(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getTitle());
    }

    /**
     * Local overload typed to AlertDialog, so getTitle and clickOnItem resolve on
     * ShadowAlertDialog without a static import of shadowOf.
     */
    private static org.robolectric.shadows.ShadowAlertDialog shadowOf(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog);
    }
}
