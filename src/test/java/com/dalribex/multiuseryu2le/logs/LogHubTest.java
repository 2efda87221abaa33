/*
 * Checks Log tab tiles that open pages rather than forms, the feeding form's add-pond link, and
 * the feeding history's paging and pond filter against a per-test StandInServer. Tiles are tapped
 * by their title text, and each started intent is checked for its target class and extras. For the
 * history, 25 feeding rows are seeded in the server before the form opens. The test then expects
 * one page, then all rows after a pull-up, then only one pond's rows after a choice in the picker
 * dialog.
 */
package com.dalribex.multiuseryu2le.logs;

import static com.dalribex.multiuseryu2le.logs.LogScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.Screens;
import com.dalribex.multiuseryu2le.mvp.ui.activity.CommonAgentWebActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogFeedingFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogHistoryFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PondManagerFragment;
import com.dalribex.multiuseryu2le.videogo.activity.EZVideoListActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The Log tab's tiles that open pages rather than forms, a form's add-pond link, and the history list's filters. */
@RunWith(RobolectricTestRunner.class)
public class LogHubTest {
    /**
     * Each test starts its own server with a fresh table state and session.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        // Activities go before the server, so no screen from this test is still open when the next
        // test starts.
        destroyAll();
        server.stop();
    }

    @Test
    public void tilesOpenTheirPages() {
        LogFragment tab = openLogTab();
        // The disease tile must open CommonAgentWebActivity with type_key 106, and the energy tile
        // must carry type_key 12.
        Intent disease = tapTile(tab, R.string.log_disease_name);
        assertEquals(CommonAgentWebActivity.class.getName(), disease.getComponent().getClassName());
        assertEquals(106, disease.getIntExtra("type_key", 0));
        Intent energy = tapTile(tab, R.string.log_energy_name);
        assertEquals(12, energy.getIntExtra("type_key", 0));
        // The video tile opens EZVideoListActivity with a video_flag of 0.
        Intent video = tapTile(tab, R.string.log_video_name);
        assertEquals(EZVideoListActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(0, video.getIntExtra("video_flag", -1));
        // The statistics tile starts nothing and only shows the not-developed toast, so tapTile
        // returns null.
        assertNull(tapTile(tab, R.string.log_static_name));
        assertEquals(tab.getString(R.string.log_no_develpment), ShadowToast.getTextOfLatestToast());

        LogFeedingFragment form = openSubMain(tapTile(tab, R.string.log_day_name), LogFeedingFragment.class);
        // The add-pond link starts an activity whose "data" extra is present but null. That intent
        // must open PondManagerFragment inside SubMainActivity.
        click(form, R.id.tv_pond_add);
        Intent add = shadowOf(form.getActivity()).getNextStartedActivity();
        assertTrue(add.hasExtra("data"));
        assertNull(add.getParcelableExtra("data"));
        openSubMain(add, PondManagerFragment.class);
    }

    /**
     * Builds a feeding row in the shape the feedingLogs table holds; user_id 1 matches the seeded
     * user whose session startServer stores.
     */
    private static JsonObject feeding(int id, int pondId, String pond, long date, String weight) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("user_id", 1);
        row.addProperty("pond_id", pondId);
        row.addProperty("pond_name", pond);
        row.addProperty("date", date);
        row.addProperty("weather", "晴");
        row.addProperty("weather_key", "1");
        row.addProperty("food_weight", weight);
        return row;
    }

    private static int cards(LogHistoryFragment history) {
        RecyclerView list = history.getView().findViewById(R.id.recyclerview);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void historyPagesAndFiltersByPond() {
        // Dates are Unix seconds, and row i is placed i hours back, so row 1 is the newest and row
        // 25 the oldest.
        long now = System.currentTimeMillis() / 1000;
        // Only rows 5, 10, 15, 20 and 25 go to pond 12, "2号塘". The other 20 rows go to pond 11,
        // which is what the later count of 5 relies on.
        for (int i = 1; i <= 25; i++) {
            server.state().table("feedingLogs").add(i % 5 == 0
                    ? feeding(i, 12, "2号塘", now - i * 3600, "" + i)
                    : feeding(i, 11, "1号塘", now - i * 3600, "" + i));
        }
        LogFeedingFragment form = openSubMain(tapTile(openLogTab(), R.string.log_day_name), LogFeedingFragment.class);
        click(form, R.id.btn_history);
        LogHistoryFragment history = openSubMain(shadowOf(form.getActivity()).getNextStartedActivity(), LogHistoryFragment.class);
        // The first load shows 20 of the 25 rows; pulling up the refresh layout loads the
        // remaining 5.
        waitFor(() -> cards(history) == 20);
        assertEquals(View.VISIBLE, history.getView().findViewById(R.id.total_main_title_tv_right_feed).getVisibility());
        Screens.pullUp(history.getView().findViewById(R.id.refresh_layout));
        waitFor(() -> cards(history) == 25);

        click(history, R.id.tv_log_total_history_pond);
        // The pond picker is an AlertDialog built after the tap, so the test waits until one is
        // showing before reading it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker wheel = findWheel(picker.getWindow().getDecorView());
        // The wheel's entry at index 2 must be "2号塘"; setting the value to 2 and confirming
        // filters the list to that pond's 5 rows.
        assertEquals("2号塘", wheel.getDisplayedValues()[2]);
        wheel.setValue(2);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> cards(history) == 5);
        assertEquals("2号塘", text(history, R.id.tv_log_total_history_pond));
    }

    /**
     * Searches depth-first through the view tree and returns the first NumberPicker found, or null
     * if there is none.
     */
    private static NumberPicker findWheel(View root) {
        if (root instanceof NumberPicker) {
            return (NumberPicker) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                NumberPicker found = findWheel(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
