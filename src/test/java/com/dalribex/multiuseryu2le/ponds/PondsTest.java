/*
 * Walks the pond screens from the logged-in main activity: Home's add button and a row's settings
 * button open SubMainActivity hosting PondManagerFragment, whose child pages (basic data,
 * aerators, look, settings) the tests fill in and submit; it also covers More's order page and
 * ZXingResultActivity for a scanned camera. Robolectric only records activities a screen starts,
 * so the tests read the next started intent, build the target or make up its result, and feed it
 * back with receiveResult. waitFor polls for replies from the StandInServer started in setUp, and
 * layout forces RecyclerView children to exist before they are searched. The ponds, cameras and
 * ossObjects tables are checked after the screen finishes; the seeded ponds are 1号塘 with id 11 and
 * 2号塘 with id 12.
 */
package com.dalribex.multiuseryu2le.ponds;

import static com.dalribex.multiuseryu2le.ponds.PondScreens.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.Screens;
import com.dalribex.multiuseryu2le.mvp.model.entity.Fish;
import com.dalribex.multiuseryu2le.mvp.ui.activity.CommonAgentWebActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.ItemSelectorActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HomeFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.MoreFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PondEditBasicFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PondEditBreedFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PondLookFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PondManagerFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PondSetFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PondSortFragment;
import com.dalribex.multiuseryu2le.videogo.activity.ZXingResultActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
 * Ponds: the add wizard from Home, the settings page of a Home row with
 * its details, edits, picture and delete, the order page of More, and a scanned camera joining a
 * pond, from the app's start with the seeded account and MainActivity's tabs, against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PondsTest {
    /**
     * Started in setUp and stopped in tearDown; tests read its tables after a screen submits.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
    }

    @After
    public void tearDown() {
        // Screens are destroyed before the server stops, so none of them handles a reply or event
        // after this test.
        Screens.destroyAll();
        server.stop();
    }

    @Test
    public void addPondWizardCreatesThePond() {
        // A null name makes openPond press Home's add button, which shows PondEditBasicFragment
        // first.
        Activity sub = openPond(home(), null);
        PondEditBasicFragment basic = child(sub, PondEditBasicFragment.class);

        type(basic, R.id.edit_pond_name, "3号塘");
        type(basic, R.id.edit_pond_deep, "2");
        type(basic, R.id.edit_pond_size, "5");
        type(basic, R.id.edit_pond_density, "1000");
        click(basic.getView().findViewById(R.id.tv_pond_breed));
        // The breed page is CommonAgentWebActivity; it is never built, and the test returns result
        // code 2 with two Fish under "data".
        Intent breedPage = shadowOf(sub).getNextStartedActivity();
        assertEquals(CommonAgentWebActivity.class.getName(), breedPage.getComponent().getClassName());
        assertEquals(104, breedPage.getIntExtra("type_key", 0));
        ArrayList<Fish> fish = new ArrayList<>();
        fish.add(fish("1", "南美白对虾"));
        fish.add(fish("4", "草鱼"));
        shadowOf(sub).receiveResult(breedPage, 2, new Intent().putParcelableArrayListExtra("data", fish));
        // The basic page joins the returned fish names with commas, in list order.
        assertEquals("南美白对虾,草鱼", text(basic, R.id.tv_pond_breed));
        // Next moves on to PondEditBreedFragment only when the fields are filled in, as
        // formsRefuseAnEmptyFieldOrAerator shows.
        click(find(sub, sub.getString(R.string.common_next)));

        PondEditBreedFragment breed = child(sub, PondEditBreedFragment.class);
        RecyclerView rows = breed.getView().findViewById(R.id.recyclerview_for_pond_breed);
        layout(rows);
        // The footer adds row 2, row 2's delete takes it away again.
        click(footer(rows));
        // Layout is rerun after each click so the added or removed row is reflected in the
        // children searched next.
        layout(rows);
        // Each aerator row is labelled with the pond_oxy_mehtod text followed by its 1-based
        // number, so "…2" is the second row.
        assertNotNull(find(rows, sub.getString(R.string.pond_oxy_mehtod) + "2"));
        click(rows.getChildAt(1).findViewById(R.id.tv_pond_oxygen_del));
        layout(rows);
        assertNull(find(rows, sub.getString(R.string.pond_oxy_mehtod) + "2"));

        click(rows.getChildAt(0).findViewById(R.id.tv_pond_oxy_type));
        Intent selector = shadowOf(sub).getNextStartedActivity();
        assertEquals(ItemSelectorActivity.class.getName(), selector.getComponent().getClassName());
        // The selector receives the pond_oxy_type text as its dataFlay extra; pick builds it from
        // this same intent.
        assertEquals(sub.getString(R.string.pond_oxy_type), selector.getStringExtra("dataFlay"));
        pick(sub, selector, "叶轮式");
        layout(rows);
        ((EditText) rows.getChildAt(0).findViewById(R.id.edit_pond_oxy_kw)).setText("1.5");
        click(find(sub, sub.getString(R.string.common_submit)));

        waitFor(sub::isFinishing);
        JsonObject pond = server.state().find("ponds", "pond_name", "3号塘");
        assertEquals("2", pond.get("deep").getAsString());
        assertEquals("5", pond.get("size").getAsString());
        assertEquals("1000", pond.get("density").getAsString());
        // Fish ids 1 and 4 are joined in picking order, matching the names in varieties.
        assertEquals("1,4", pond.get("varieties_key").getAsString());
        assertEquals("南美白对虾,草鱼", pond.get("varieties").getAsString());
        assertEquals("叶轮式", pond.get("oxy_type_names").getAsString());
        assertEquals("1.5", pond.get("oxy_kw_names").getAsString());
        // oxy_kw pairs each row's type key with its kW in braces; 叶轮式 has key 1, so one row of 1.5
        // gives "[{1,1.5}]".
        assertEquals("[{1,1.5}]", pond.get("oxy_kw").getAsString());
    }

    @Test
    public void formsRefuseAnEmptyFieldOrAerator() {
        // Only the name is typed, so Next must toast pond_error_hint and keep the basic page
        // visible.
        Activity sub = openPond(home(), null);
        PondEditBasicFragment basic = child(sub, PondEditBasicFragment.class);
        type(basic, R.id.edit_pond_name, "3号塘");
        click(find(sub, sub.getString(R.string.common_next)));
        assertEquals(sub.getString(R.string.pond_error_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(basic.isVisible());

        // An aerator row without a type is refused too, and nothing reaches the server.
        Activity edit = openPond(home(), "1号塘");
        // The existing pond 1号塘 is opened at its aerator editor, which already holds one row.
        click(edit.findViewById(R.id.pond_set_edit_breed));
        PondEditBreedFragment breed = child(edit, PondEditBreedFragment.class);
        RecyclerView rows = breed.getView().findViewById(R.id.recyclerview_for_pond_breed);
        layout(rows);
        // The added row 1 gets a kW of 2 but no type.
        click(footer(rows));
        layout(rows);
        ((EditText) rows.getChildAt(1).findViewById(R.id.edit_pond_oxy_kw)).setText("2");
        // The toast is reset so the assertion below sees the toast of this submit, not the same
        // text left from the first half.
        ShadowToast.reset();
        click(find(edit, edit.getString(R.string.common_submit)));
        assertEquals(edit.getString(R.string.pond_error_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // oxy_type_keys is still "1", so the refused form sent nothing to the server.
        assertEquals("1", server.state().find("ponds", "id", 11).get("oxy_type_keys").getAsString());
    }

    @Test
    public void settingsShowAndEditThePond() {
        Activity sub = openPond(home(), "1号塘");
        PondSetFragment set = child(sub, PondSetFragment.class);
        // The settings title joins the pond name and pond_set_title with "--".
        assertNotNull(find(sub, "1号塘--" + sub.getString(R.string.pond_set_title)));

        click(set.getView().findViewById(R.id.pond_set_look));
        PondLookFragment look = child(sub, PondLookFragment.class);
        // The look page shows the seeded depth 1.8, the breed and the aerator type of 1号塘.
        assertEquals("1.8", text(look, R.id.edit_pond_deep));
        assertEquals("南美白对虾", text(look, R.id.tv_pond_breed));
        RecyclerView oxy = look.getView().findViewById(R.id.recyclerview_for_pond_look);
        layout(oxy);
        assertNotNull(find(oxy, "叶轮式"));
        // Back pops the look page; idling runs that transaction so PondSetFragment is shown again
        // before its next button is clicked.
        sub.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        click(set.getView().findViewById(R.id.pond_set_edit_basic));
        PondEditBasicFragment basic = child(sub, PondEditBasicFragment.class);
        assertEquals("1号塘", text(basic, R.id.edit_pond_name));
        // Only name and depth change; the submit still keeps the existing varieties_key "1".
        type(basic, R.id.edit_pond_name, "东塘");
        type(basic, R.id.edit_pond_deep, "2.2");
        click(find(sub, sub.getString(R.string.common_submit)));
        waitFor(sub::isFinishing);
        JsonObject pond = server.state().find("ponds", "id", 11);
        assertEquals("东塘", pond.get("pond_name").getAsString());
        assertEquals("2.2", pond.get("deep").getAsString());
        assertEquals("1", pond.get("varieties_key").getAsString());
    }

    @Test
    public void editAeratorsSavesTheRows() {
        Activity sub = openPond(home(), "1号塘");
        click(sub.findViewById(R.id.pond_set_edit_breed));
        PondEditBreedFragment breed = child(sub, PondEditBreedFragment.class);
        RecyclerView rows = breed.getView().findViewById(R.id.recyclerview_for_pond_breed);
        layout(rows);
        // The seeded aerator's kW, 1.5, is loaded into row 0 before anything is edited.
        assertEquals("1.5", ((EditText) rows.getChildAt(0).findViewById(R.id.edit_pond_oxy_kw)).getText().toString());
        click(footer(rows));
        layout(rows);
        click(rows.getChildAt(1).findViewById(R.id.tv_pond_oxy_type));
        Intent selector = shadowOf(sub).getNextStartedActivity();
        // The new row 1 gets 水车式, which the server records with key 2.
        pick(sub, selector, "水车式");
        layout(rows);
        ((EditText) rows.getChildAt(1).findViewById(R.id.edit_pond_oxy_kw)).setText("0.75");
        click(find(sub, sub.getString(R.string.common_submit)));
        waitFor(sub::isFinishing);
        JsonObject pond = server.state().find("ponds", "id", 11);
        // Keys, names and kW values are joined in row order, and oxy_kw pairs them: {1,1.5} then
        // {2,0.75}.
        assertEquals("1,2", pond.get("oxy_type_keys").getAsString());
        assertEquals("叶轮式,水车式", pond.get("oxy_type_names").getAsString());
        assertEquals("1.5,0.75", pond.get("oxy_kw_names").getAsString());
        assertEquals("[{1,1.5},{2,0.75}]", pond.get("oxy_kw").getAsString());
    }

    @Test
    public void deletedPondLeavesServerAndHome() {
        // The Home fragment is kept so its list can be checked after the settings screen finishes.
        HomeFragment home = home();
        Activity sub = openPond(home, "2号塘");
        click(sub.findViewById(R.id.pond_set_del));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog's button is found by the del_sure_hint text.
        click(find(confirm.getWindow().getDecorView(), sub.getString(R.string.del_sure_hint)));
        waitFor(sub::isFinishing);
        assertNull(server.state().find("ponds", "id", 12));
        // Home refreshes on its own: 2号塘 leaves its list while 1号塘 stays.
        waitFor(() -> find(home.getView(), "2号塘") == null);
        assertNotNull(find(home.getView(), "1号塘"));
    }

    @Test
    public void pondPictureGoesThroughOssAndWaitsForReview() throws Exception {
        // Permissions are granted before the picture button is pressed; the test then expects a
        // picker activity to be started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.VIBRATE", "android.permission.RECORD_AUDIO");
        Activity sub = openPond(home(), "1号塘");
        PondSetFragment set = child(sub, PondSetFragment.class);
        click(sub.findViewById(R.id.pond_set_edit_pond_img));
        Intent picker = shadowOf(sub).getNextStartedActivity();
        // Only the picker's package is checked; it is never built, and the test hands the result
        // straight to the fragment below.
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib."));

        // The temporary file holds a known text, so the stored OSS object can be compared with it.
        File picture = File.createTempFile("pond", ".png");
        Files.write(picture.toPath(), "pond picture".getBytes(StandardCharsets.UTF_8));
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        // PictureSelector.putIntentResult builds the result intent holding the one LocalMedia,
        // passed to onActivityResult with request code 188.
        set.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        // The state text turns to pond_pic_state_auditing once the upload and the save of the
        // picture key have finished.
        waitFor(() -> sub.getString(R.string.pond_pic_state_auditing).equals(text(set, R.id.pond_set_edit_pond_img_state)));
        JsonObject pond = server.state().find("ponds", "id", 11);
        assertEquals(1, pond.get("pond_pic_state").getAsInt());
        String key = pond.get("pond_pic").getAsString();
        // pond_pic holds a path ending in the OSS key; dropping everything up to "/yu2le/" gives
        // the key stored in ossObjects, e.g. ".../yu2le/a.png" becomes "a.png".
        JsonObject stored = server.state().find("ossObjects", "key", key.replaceFirst("^.*/yu2le/", ""));
        assertEquals("pond picture", stored.get("content").getAsString());
    }

    @Test
    public void refusedUploadLeavesThePictureAlone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.VIBRATE", "android.permission.RECORD_AUDIO");
        Activity sub = openPond(home(), "1号塘");
        PondSetFragment set = child(sub, PondSetFragment.class);
        // Sessions are cleared after the pond has loaded, so only the upload is refused.
        server.state().sessions.clear();
        File picture = File.createTempFile("pond", ".png");
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        set.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitFor(() -> sub.getString(R.string.pond_upload_fail).equals(ShadowToast.getTextOfLatestToast()));
        // The pond keeps pond_pic_state 0 and the state text stays empty.
        assertEquals(0, server.state().find("ponds", "id", 11).get("pond_pic_state").getAsInt());
        assertEquals("", text(set, R.id.pond_set_edit_pond_img_state));
    }

    @Test
    public void pondOrderIsSaved() {
        // The More tab of the logged-in main activity; its pond-order button opens
        // PondSortFragment in SubMainActivity.
        MoreFragment more = Screens.tab(Screens.startLoggedIn(), R.id.tab_more);
        click(more.getView().findViewById(R.id.view_pond_sort));
        Activity sub = startNext(more.getActivity());
        PondSortFragment sort = child(sub, PondSortFragment.class);
        RecyclerView list = sort.getView().findViewById(R.id.recyclerview);
        // Exactly two rows, the two seeded ponds of user 1, before the drag is simulated.
        waitFor(() -> {
            layout(list);
            return list.getChildCount() == 2;
        });
        assertNotNull(find(list, "草鱼"));
        // Drag row 2 onto row 1, as the touch helper does.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // onMove and then onMoved are called on the draggable module's callback, the calls
        // ItemTouchHelper makes when a row is dropped from position 1 onto 0.
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getDraggableModule()
                .getItemTouchHelperCallback().onMove(list, second, first);
        ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getDraggableModule()
                .getItemTouchHelperCallback().onMoved(list, second, 1, first, 0, 0, 0);
        // Sure sends the new order; the list from findAll for user 1 must then start with 2号塘.
        click(find(sub, sub.getString(R.string.common_sure)));
        waitFor(sub::isFinishing);
        List<JsonObject> ponds = server.state().findAll("ponds", "user_id", 1);
        assertEquals("2号塘", ponds.get(0).get("pond_name").getAsString());
        assertEquals("1号塘", ponds.get(1).get("pond_name").getAsString());
    }

    @Test
    public void scannedCameraJoinsThePickedPond() {
        Screens.startLoggedIn();
        // The camera count before adding, so the refused second add can be shown to leave it one
        // higher.
        int cameras = server.state().table("cameras").size();
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), ZXingResultActivity.class)
                .putExtra("serialNo", "D12345678");
        Activity result = build(ZXingResultActivity.class, scanned);
        Spinner ponds = result.findViewById(R.id.spinner_pond);
        // The spinner is filled from the server with the account's two ponds.
        waitFor(() -> ponds.getAdapter() != null && ponds.getAdapter().getCount() == 2);
        // The first argument is the longitude, 120.1; the pond saved below is expected to get this
        // fix.
        AMapLocationClient.reportLocation(120.1, 30.2, "浙江省", "湖州市", "南浔区");
        // Position 1 is 2号塘, so the camera must be stored with pondId 12.
        ponds.setSelection(1);
        ((EditText) result.findViewById(R.id.edit_camera_name)).setText("塘边");
        click(result.findViewById(R.id.btn_add_camera));
        waitFor(result::isFinishing);
        JsonObject camera = server.state().find("cameras", "deviceSerial", "D12345678");
        assertEquals("12", camera.get("pondId").getAsString());
        assertEquals("塘边", camera.get("cameraName").getAsString());
        // A successful add also broadcasts com.videogo.action.ADD_DEVICE_SUCCESS_ACTION.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.videogo.action.ADD_DEVICE_SUCCESS_ACTION".equals(i.getAction())));
        JsonObject pond = server.state().find("ponds", "id", 12);
        // The pond's coordinates are written after the camera, so the test polls for longitude.
        waitFor(() -> pond.has("longitude"));
        assertEquals(120.1, pond.get("longitude").getAsDouble(), 0.001);
        assertEquals(30.2, pond.get("latitude").getAsDouble(), 0.001);

        // The same camera again: the server refuses and the page stays with the reason.
        Activity again = build(ZXingResultActivity.class, scanned);
        // Only the adapter is awaited here; the default spinner selection is kept for the second
        // add.
        waitFor(() -> ((Spinner) again.findViewById(R.id.spinner_pond)).getAdapter() != null);
        ((EditText) again.findViewById(R.id.edit_camera_name)).setText("塘边");
        click(again.findViewById(R.id.btn_add_camera));
        // The server's refusal reason is shown in a dialog, and the page does not finish.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "the camera is already added") != null);
        assertFalse(again.isFinishing());
        assertEquals(cameras + 1, server.state().table("cameras").size());
    }

    // ---- helpers ----

    /** The Home tab after the app's start, its pond list loaded and settled. */
    private static HomeFragment home() {
        // Waits until the add button and the 2号塘 row are shown, then lets Screens.settle run for
        // 1500 before returning.
        HomeFragment home = Screens.tab(Screens.startLoggedIn(), R.id.tab_home);
        waitFor(() -> home.getView().findViewById(R.id.btn_home_add_pond) != null && find(home.getView(), "2号塘") != null);
        Screens.settle(1500);
        return home;
    }

    /** PondManagerFragment from Home: the add button (name null) or the named pond row's settings button. */
    private static Activity openPond(HomeFragment home, String name) {
        // With a name, the search walks up from the name's view to the first ancestor holding
        // item_home_pond_set, the row's settings button; the name must be shown in Home.
        View button = home.getView().findViewById(R.id.btn_home_add_pond);
        if (name != null) {
            button = find(home.getView(), name);
            while (button.findViewById(R.id.item_home_pond_set) == null) {
                button = (View) button.getParent();
            }
            button = button.findViewById(R.id.item_home_pond_set);
        }
        click(button);
        Activity sub = startNext(home.getActivity());
        // Both Home buttons must lead to a SubMainActivity hosting PondManagerFragment.
        assertTrue(((FragmentActivity) sub).getSupportFragmentManager().findFragmentById(R.id.sub_main_layout) instanceof PondManagerFragment);
        return sub;
    }

    private static Activity startNext(Activity from) {
        // Screens.follow gives the SubMainActivity started from this activity; idling then
        // attaches its fragments.
        Activity next = Screens.follow(from, SubMainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    /** Picks a value in the real value list and hands its result back to the screen that asked. */
    private static void pick(Activity sub, Intent selector, String value) {
        // The selector is built from the intent the screen started, so it lists the real values
        // for that dataFlay.
        ItemSelectorActivity list = build(ItemSelectorActivity.class, selector);
        waitFor(() -> {
            layout(list.getWindow().getDecorView());
            return find(list, value) != null;
        });
        View row = find(list, value);
        // The click goes to the RecyclerView's direct child, the whole row, not to the text view
        // inside it.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
        assertTrue(list.isFinishing());
        // The selector's result code and intent are delivered to the screen that started it.
        shadowOf(sub).receiveResult(selector, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    private static Fish fish(String id, String name) {
        Fish f = new Fish();
        f.setFishId(id);
        f.setFishName(name);
        return f;
    }

    /** The shown child of the pond screen of this class. */
    private static <F extends Fragment> F child(Activity sub, Class<F> type) {
        // Idling first runs pending fragment transactions; the host fragment is returned if it has
        // the type, otherwise its child tagged with the class name.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment manager = ((FragmentActivity) sub).getSupportFragmentManager().findFragmentById(R.id.sub_main_layout);
        F f = type.cast(type.isInstance(manager) ? manager : manager.getChildFragmentManager().findFragmentByTag(type.getName()));
        // The page must be visible, so a page hidden behind another one fails here.
        assertTrue(f.isVisible());
        return f;
    }

    private static void type(Fragment f, int id, String value) {
        ((EditText) f.getView().findViewById(id)).setText(value);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** The footer row that adds an aerator. */
    private static View footer(RecyclerView rows) {
        // The first child of the adapter's footer layout is the add-aerator row that is clicked.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getFooterLayout().getChildAt(0);
    }

}
