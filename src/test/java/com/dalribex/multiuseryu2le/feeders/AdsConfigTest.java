package com.dalribex.multiuseryu2le.feeders;

import static com.dalribex.multiuseryu2le.feeders.FeedersTest.click;
import static com.dalribex.multiuseryu2le.feeders.FeedersTest.find;
import static com.dalribex.multiuseryu2le.feeders.FeedersTest.next;
import static com.dalribex.multiuseryu2le.feeders.FeedersTest.rowOf;
import static com.dalribex.multiuseryu2le.feeders.FeedersTest.shown;
import static com.dalribex.multiuseryu2le.feeders.FeedersTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.AdsConfigFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.AdsPlaylerFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.FunctionMainFragment;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** J29: a player's template, filled with a web address, is sent to the player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AdsConfigTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        app = RuntimeEnvironment.getApplication();
        String token = server.state().newToken();
        server.state().sessions.put(token, 1);
        PreferenceStore prefs = PreferenceStore.getDefault(app);
        prefs.put("loginToken", token);
        prefs.put("userId", "1");
    }

    @After
    public void tearDown() {
        FeedersTest.drain();
        server.stop();
    }

    @Test
    public void aWebTemplateIsFilledAndSentToThePlayer() {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        SubMainActivity.start(host, FunctionMainFragment.class, null);
        SubMainActivity function = Robolectric.buildActivity(SubMainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView functions = shown(function).getView().findViewById(R.id.recyclerview);
        waitFor(() -> functions.findViewHolderForAdapterPosition(0) != null);
        click(functions.findViewHolderForAdapterPosition(0).itemView);
        SubMainActivity playersScreen = next(function, AdsPlaylerFragment.class);
        Fragment players = shown(playersScreen);
        waitFor(() -> find(players.getView(), "门店竖屏") != null);
        click(rowOf(players, "门店竖屏"));
        SubMainActivity configScreen = next(playersScreen, AdsConfigFragment.class);
        Fragment config = shown(configScreen);

        // the portrait default template "竖屏网页" holds one web item, selected
        RecyclerView content = config.getView().findViewById(R.id.recyclerview_content);
        waitFor(() -> find(config.getView(), "竖屏网页") != null && content.findViewHolderForAdapterPosition(0) != null);
        click(content.findViewHolderForAdapterPosition(0).itemView);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.btn_sure));
        assertEquals(app.getString(R.string.ads_add_weburl_hint), ShadowToast.getTextOfLatestToast());
        ((EditText) popup.getContentView().findViewById(R.id.edit)).setText("http://127.0.0.1/shop.html");
        click(popup.getContentView().findViewById(R.id.btn_sure));

        click(find(config.getView(), app.getString(R.string.common_submit)));
        waitFor(() -> stored().has("formwork_data"));
        assertEquals(3, stored().get("formwork_id").getAsInt());
        JsonObject item = JsonParser.parseString(stored().get("formwork_data").getAsString()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("2", item.get("type").getAsString());
        assertEquals("http://127.0.0.1/shop.html", item.get("contenturls").getAsString());
        waitFor(configScreen::isFinishing);
    }

    private JsonObject stored() {
        synchronized (server.state()) {
            return server.state().find("adDevices", "id", 2).deepCopy();
        }
    }
}
