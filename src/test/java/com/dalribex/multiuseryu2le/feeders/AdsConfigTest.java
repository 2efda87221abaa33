/*
 * Drives the ad template screen end to end under Robolectric against a local server on port 8089.
 * Each test walks from the More tab through the function list and ad player list to the "门店竖屏" row
 * with openTemplates. It then fills the template's items through the screen's popup or the picture
 * gallery, submits, and reads back what the server recorded. stored() and uploaded() read the
 * server state under its lock. stored() returns a deep copy of the adDevices record with id 2,
 * whose formwork_id and formwork_data fields the assertions check. formwork_data is itself a JSON
 * string, so it is parsed a second time into an array of items.
 */
package com.dalribex.multiuseryu2le.feeders;

import static com.dalribex.multiuseryu2le.Screens.click;
import static com.dalribex.multiuseryu2le.Screens.find;
import static com.dalribex.multiuseryu2le.feeders.FeedersTest.next;
import static com.dalribex.multiuseryu2le.feeders.FeedersTest.rowOf;
import static com.dalribex.multiuseryu2le.feeders.FeedersTest.shown;
import static com.dalribex.multiuseryu2le.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.Screens;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.AdsConfigFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.AdsPlaylerFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.FunctionMainFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.MoreFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** A player's template, filled with a web address or images, is sent to the player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AdsConfigTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        // Every test class here uses the same port 8089, and tearDown stops the server after each
        // test.
        server = StandInServer.start(8089);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The screens are settled and destroyed before the server is stopped, so they are torn
        // down while the server still answers.
        Screens.settle(500);
        Screens.destroyAll();
        server.stop();
    }

    /** More tab -> function list -> its ad player entry -> 门店竖屏's template screen. */
    private static SubMainActivity openTemplates() {
        // Each hop passes next() the activity that was launched from and the fragment class
        // expected on the new SubMainActivity. shown() then yields that screen's fragment.
        MoreFragment more = Screens.tab(Screens.startLoggedIn(), R.id.tab_more);
        click(more.getView().findViewById(R.id.view_function));
        SubMainActivity function = next(more.getActivity(), FunctionMainFragment.class);
        RecyclerView functions = shown(function).getView().findViewById(R.id.recyclerview);
        // The function list fills from the server, so the first row's view holder is waited for
        // before it is clicked. Position 0 has to be the ad player entry, since the next hop
        // expects AdsPlaylerFragment.
        waitFor(() -> functions.findViewHolderForAdapterPosition(0) != null);
        click(functions.findViewHolderForAdapterPosition(0).itemView);
        SubMainActivity playersScreen = next(function, AdsPlaylerFragment.class);
        Fragment players = shown(playersScreen);
        // The player rows also load from the server, so the "门店竖屏" text is polled for before its
        // row is clicked.
        waitFor(() -> find(players.getView(), "门店竖屏") != null);
        click(rowOf(players, "门店竖屏"));
        // Returns the SubMainActivity that is expected to show AdsConfigFragment for the chosen
        // player.
        return next(playersScreen, AdsConfigFragment.class);
    }

    @Test
    public void aWebTemplateIsFilledAndSentToThePlayer() {
        SubMainActivity configScreen = openTemplates();
        Fragment config = shown(configScreen);

        // the portrait default template "竖屏网页" holds one web item, selected
        RecyclerView content = config.getView().findViewById(R.id.recyclerview_content);
        // Both the template title and the first content row have to be drawn before the click, or
        // the view holder lookup returns null.
        waitFor(() -> find(config.getView(), "竖屏网页") != null && content.findViewHolderForAdapterPosition(0) != null);
        click(content.findViewHolderForAdapterPosition(0).itemView);
        // The popup is taken as the application's latest one, which is the address popup that the
        // click just opened.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Confirming with an empty field is refused with the ads_add_weburl_hint toast. That is
        // checked before any address is typed.
        click(popup.getContentView().findViewById(R.id.btn_sure));
        assertEquals(app.getString(R.string.ads_add_weburl_hint), ShadowToast.getTextOfLatestToast());
        ((EditText) popup.getContentView().findViewById(R.id.edit)).setText("http://127.0.0.1/old.html");
        click(popup.getContentView().findViewById(R.id.btn_sure));

        // the address just entered is deleted, and another one entered in its place
        waitFor(() -> content.findViewHolderForAdapterPosition(1) != null);
        // Once an address is confirmed, row 0 holds the entered address and row 1 holds the add
        // entry. Deleting row 0 leaves only the add entry, which is why the item count falls back
        // to 1.
        click(content.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_del));
        waitFor(() -> content.getAdapter().getItemCount() == 1 && content.findViewHolderForAdapterPosition(0) != null);
        click(content.findViewHolderForAdapterPosition(0).itemView);
        popup = shadowOf(app).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.edit)).setText("http://127.0.0.1/shop.html");
        click(popup.getContentView().findViewById(R.id.btn_sure));

        // The submit button is found by its localized common_submit text rather than by an id.
        click(find(config.getView(), app.getString(R.string.common_submit)));
        // Submission is asynchronous, so the device record is polled until formwork_data appears.
        waitFor(() -> stored().has("formwork_data"));
        // The portrait default template is expected to carry id 3 on the server.
        assertEquals(3, stored().get("formwork_id").getAsInt());
        // formwork_data holds a JSON array as a string, and its first element is the single web
        // item.
        JsonObject item = JsonParser.parseString(stored().get("formwork_data").getAsString()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("2", item.get("type").getAsString());
        // Only the second address reaches the server. The deleted one is not sent.
        assertEquals("http://127.0.0.1/shop.html", item.get("contenturls").getAsString());
        // After a successful submit the config screen finishes itself.
        waitFor(configScreen::isFinishing);
    }

    /** A template of two image items: each item is sent with the image picked for it. */
    @Test
    public void aTwoImageTemplateSendsEachItemItsOwnImage() throws Exception {
        // A template with id 5 and two items of type "1" is added to adFormworks before the screen
        // opens. Its data field is a JSON string nested inside the JSON object.
        JsonObject twoImages = JsonParser.parseString("{\"id\": 5, \"user_id\": 0, \"title\": \"两张图片\", \"img_url\": \"\","
                + " \"device_type_id\": 2, \"data\": \"[{\\\"type\\\":\\\"1\\\"},{\\\"type\\\":\\\"1\\\"}]\"}").getAsJsonObject();
        server.state().table("adFormworks").add(twoImages);
        // These permissions are granted to the application before pickImage opens the gallery from
        // the config screen.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.VIBRATE", "android.permission.RECORD_AUDIO");
        SubMainActivity configScreen = openTemplates();
        Fragment config = shown(configScreen);
        RecyclerView models = config.getView().findViewById(R.id.recyclerview_model);
        RecyclerView items = config.getView().findViewById(R.id.recyclerview_item);
        // Two templates are listed: the one the first test uses and the one just added. Scrolling
        // to position 1 selects the added template, whose two items fill recyclerview_item.
        waitFor(() -> models.getAdapter().getItemCount() == 2);
        // swiped on to the second template
        models.scrollToPosition(1);
        waitFor(() -> items.getAdapter().getItemCount() == 2 && items.findViewHolderForAdapterPosition(1) != null);
        Screens.settle(1500);

        // Item 0 is selected by the scroll itself, so image A goes to it without a click. Item 1
        // is clicked before image B is picked.
        pickImage(configScreen, "image A");
        click(items.findViewHolderForAdapterPosition(1).itemView);
        // at a user's pace: the gallery opens again only after 800 ms
        Screens.settle(1000);
        pickImage(configScreen, "image B");
        click(find(config.getView(), app.getString(R.string.common_submit)));
        waitFor(() -> stored().has("formwork_data"));
        // The device records the added template's id 5.
        assertEquals(5, stored().get("formwork_id").getAsInt());
        JsonArray sent = JsonParser.parseString(stored().get("formwork_data").getAsString()).getAsJsonArray();
        // uploaded() maps each reported URL back to its stored object, so the content proves that
        // item 0 got A and item 1 got B, not merely that two uploads happened.
        assertEquals("image A", uploaded(sent.get(0).getAsJsonObject().get("contenturls").getAsString()));
        assertEquals("image B", uploaded(sent.get(1).getAsJsonObject().get("contenturls").getAsString()));
    }

    /** The selected item's add entry, and the gallery's answer: one picture holding the text. */
    private static void pickImage(SubMainActivity configScreen, String text) throws Exception {
        RecyclerView content = configScreen.findViewById(R.id.recyclerview_content);
        // Before a pick, the selected item's content list holds only its add entry, one row. After
        // the result it holds the picture too, two rows, which the last wait checks.
        waitFor(() -> content.getAdapter().getItemCount() == 1 && content.findViewHolderForAdapterPosition(0) != null);
        click(content.findViewHolderForAdapterPosition(0).itemView);
        // The gallery starts after the click, so the test peeks until an activity start is queued
        // and only then takes it.
        waitFor(() -> shadowOf(configScreen).peekNextStartedActivity() != null);
        Intent gallery = shadowOf(configScreen).getNextStartedActivity();
        // Only the gallery library's package prefix is checked, not the exact activity.
        assertTrue(gallery.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        // The file holds the given text instead of image bytes, so uploaded() can later compare
        // the stored content with that text.
        File picture = File.createTempFile("ads", ".png");
        Files.write(picture.toPath(), text.getBytes(StandardCharsets.UTF_8));
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        // putIntentResult packs the media list in the gallery library's own result format, and the
        // screen receives it as an OK result for the gallery intent it started.
        shadowOf(configScreen).receiveResult(gallery, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitFor(() -> content.getAdapter().getItemCount() == 2);
    }

    /** What the object store holds under the address an upload reported. */
    private String uploaded(String url) {
        synchronized (server.state()) {
            return server.state().find("ossObjects", "key", url.replaceFirst("^.*/yu2le/", "")).get("content").getAsString();
        }
    }

    private JsonObject stored() {
        synchronized (server.state()) {
            // A deep copy is returned so the caller holds a snapshot after the lock is released.
            return server.state().find("adDevices", "id", 2).deepCopy();
        }
    }
}
