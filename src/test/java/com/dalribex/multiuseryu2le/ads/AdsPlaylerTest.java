package com.dalribex.multiuseryu2le.ads;

import static com.dalribex.multiuseryu2le.Screens.click;
import static com.dalribex.multiuseryu2le.Screens.find;
import static com.dalribex.multiuseryu2le.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.Screens;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.AdsModelItemAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.AdsConfigFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.AdsPlaylerFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.MoreFragment;
import com.ganxin.library.LoadDataLayout;
import com.google.gson.JsonObject;
import com.google.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Ad players, from the More tab's function list, and the opening of a player's template screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsPlaylerTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        app = RuntimeEnvironment.getApplication();
        // The application's shadow grants these permissions up front, so permission checks in
        // these screens pass.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.VIBRATE, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        Screens.destroyAll();
        server.stop();
    }

    @Test
    public void functionItemListsTheUsersPlayersAndAPlayerOpensItsTemplates() {
        SubMainActivity function = openFunctions();
        // Row 0 of the function list must lead to AdsPlaylerFragment, which next() then checks.
        clickRow(shown(function), 0);
        SubMainActivity playersScreen = next(function, AdsPlaylerFragment.class);
        Fragment players = shown(playersScreen);

        // The list must show exactly these two names in this order. The wait also covers the
        // reply's arrival.
        waitFor(() -> rowNames(players).equals(Arrays.asList("塘边大屏", "门店竖屏")));
        // The player's IMEI must appear as text somewhere in the fragment's views.
        assertNotNull(find(players.getView(), "860000000000001"));
        // The load layout must end in its SUCCESS state and no other.
        assertEquals(LoadDataLayout.SUCCESS, loadStatus(players));

        clickRow(players, 0);
        SubMainActivity configScreen = next(playersScreen, AdsConfigFragment.class);
        Fragment config = shown(configScreen);
        // Player 1 is landscape (type 1): the two default landscape templates and the user's own.
        RecyclerView models = config.getView().findViewById(R.id.recyclerview_model);
        // The templates are counted before their titles are read, since they come from more than
        // one reply.
        waitFor(() -> ((AdsModelItemAdapter) models.getAdapter()).getData().size() == 3);
        List<String> titles = new ArrayList<>();
        ((AdsModelItemAdapter) models.getAdapter()).getData().forEach(m -> titles.add(m.getTitle()));
        // the defaults and the user's own come in two answers, in either order
        assertEquals(new java.util.HashSet<>(Arrays.asList("图片轮播", "视频加图片", "我的横屏模板")), new java.util.HashSet<>(titles));
        assertEquals(LoadDataLayout.SUCCESS, loadStatus(config));
    }

    @Test
    public void scannedPlayerIsActivatedUnderItsNameAndTheListReloads() {
        SubMainActivity function = openFunctions();
        clickRow(shown(function), 0);
        SubMainActivity screen = next(function, AdsPlaylerFragment.class);
        Fragment players = shown(screen);
        // Both players must be listed first, so a later count of three means exactly one was
        // added.
        waitFor(() -> rowNames(players).size() == 2);

        // The top bar's add button opens the QR scanner; the scanner answers 161 with the player's QR text.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // earlier starts (this screen's own) are not the scan
        }
        // The add button has no resource id, so it is found by walking the view tree.
        click(addButton(players.getView()));
        // The click must have started the scanner for a result.
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The QR text is JSON with imei, width and height. The stored row later shows width as
        // min_ratio_long and height as min_ratio_wide.
        shadowOf(screen).receiveResult(scan.intent, 161,
                new Intent().putExtra("qr_scan_result", "{\"imei\":\"860000000000009\",\"width\":\"1920\",\"height\":\"1080\"}"));
        // The scan result opens a name popup. The application shadow records the latest popup
        // window.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        EditText name = popup.getContentView().findViewById(R.id.edit);

        // More than 10 characters is refused on the spot.
        name.setText("一二三四五六七八九十一");
        // Eleven characters are rejected with a toast and the popup stays open. Nothing is stored:
        // adDevices still holds its 3 rows.
        click(popup.getContentView().findViewById(R.id.btn_sure));
        assertEquals(app.getString(R.string.ads_name_error_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
        assertEquals(3, server.state().table("adDevices").size());

        // A five-character name is accepted. The activation is stored and the reloaded list shows
        // the new player last.
        name.setText("鱼塘二号屏");
        click(popup.getContentView().findViewById(R.id.btn_sure));
        waitFor(() -> rowNames(players).size() == 3);
        assertEquals(Arrays.asList("塘边大屏", "门店竖屏", "鱼塘二号屏"), rowNames(players));
        assertEquals(LoadDataLayout.SUCCESS, loadStatus(players));
        // The stored row is looked up by the scanned IMEI. Its name comes from the popup, user_id
        // is 1, the size comes from the QR text and device_type_id is 1.
        JsonObject stored = server.state().find("adDevices", "imei", "860000000000009");
        assertEquals("鱼塘二号屏", stored.get("name").getAsString());
        assertEquals(1, stored.get("user_id").getAsInt());
        assertEquals("1920", stored.get("min_ratio_long").getAsString());
        assertEquals("1080", stored.get("min_ratio_wide").getAsString());
        assertEquals(1, stored.get("device_type_id").getAsInt());
    }

    /** More tab -> the function item: the list of functions. */
    private static SubMainActivity openFunctions() {
        // Starts the app logged in, selects the More tab and clicks the function item. follow()
        // then gives the SubMainActivity that the main screen started.
        MoreFragment more = Screens.tab(Screens.startLoggedIn(), R.id.tab_more);
        click(more.getView().findViewById(R.id.view_function));
        return Screens.follow(more.getActivity(), SubMainActivity.class);
    }

    /** The SubMainActivity the last tap started, checked to show the given fragment, brought up. */
    private static SubMainActivity next(SubMainActivity from, Class<?> fragment) {
        // If nothing was started, started is null and the next line throws.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(SubMainActivity.class.getName(), started.getComponent().getClassName());
        SubMainActivity sub = Screens.build(SubMainActivity.class, started);
        // The class must match exactly, so a subclass of the expected fragment fails the check.
        assertEquals(fragment, shown(sub).getClass());
        return sub;
    }

    private static Fragment shown(SubMainActivity sub) {
        return sub.getSupportFragmentManager().findFragmentById(sub.getContainerId());
    }

    private static int loadStatus(Fragment f) {
        return ((LoadDataLayout) f.getView().findViewById(R.id.load_view)).getStatus();
    }

    private static List<String> rowNames(Fragment players) {
        RecyclerView list = players.getView().findViewById(R.id.recyclerview);
        List<String> names = new ArrayList<>();
        // isShown also checks ancestors, so a hidden list counts as no rows. A wait on names
        // cannot pass on rows the user cannot see.
        if (list.isShown()) {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Each row's name is read from its tv_ads_name view.
                names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_ads_name)).getText().toString());
            }
        }
        return names;
    }

    private static void clickRow(Fragment f, int position) {
        RecyclerView list = f.getView().findViewById(R.id.recyclerview);
        // Waits until a holder is bound at that adapter position, since rows appear only after the
        // reply arrives.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The top bar's add button: the image button AdsPlaylerFragment adds under id 1. */
    private static View addButton(View root) {
        // Depth-first search that returns the first ImageButton whose id is 1, or null if there is
        // none.
        if (root instanceof ImageButton && root.getId() == 1) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = addButton(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
