/*
 * Robolectric tests for the feeding and water log forms, opened from the Log tab's tiles through
 * the LogScreens helpers and run against a StandInServer. Submitting a new log adds a row to the
 * server's feedingLogs or waterLogs table. Left and Right browse to older and newer logs, and a
 * submit while a saved log is shown changes that row instead of adding one. Clearing the server's
 * session map makes it refuse requests, so the tests can check how a refused list load is reported
 * and then retried. The last test rebuilds the activity after clearing a static field, to check
 * that an open time picker is dismissed on restore.
 */
package com.dalribex.multiuseryu2le.logs;

import static com.dalribex.multiuseryu2le.logs.LogScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogFeedingFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogWaterFragment;
import com.dalribex.multiuseryu2le.view.timepic.TimePickerDialog;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/** The feeding and water logs: new, browsed with Left/Right and edited, from the Log tab's tiles. */
@RunWith(RobolectricTestRunner.class)
public class FeedingWaterLogTest {
    /**
     * The server is started by LogScreens.startServer for each test and stopped after the screens
     * are destroyed.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        destroyAll();
        server.stop();
    }

    /** Picks the pond and waits for its sensor readings to fill temperature and oxygen. */
    private static void pickPond(Fragment form, String pond, String temp, String oxy) {
        // The pond field opens a chooser, and pick selects the entry by its visible name.
        click(form, R.id.tv_pond_size_unit);
        pick(pond);
        // The readings arrive asynchronously, so only temperature is polled; oxygen is checked
        // once temperature is filled and may be "" for a pond without that reading.
        waitFor(() -> temp.equals(text(form, R.id.edit_log_water_tem)));
        assertEquals(oxy, text(form, R.id.edit_log_oxy));
    }

    /** The time picker showing in the fragments of the manager or of their children, or null. */
    private static Dialog shownPicker(FragmentManager manager) {
        // A TimePickerDialog can sit in a fragment's child manager, so every fragment that is not
        // a picker is searched recursively; the first showing dialog is returned.
        for (Fragment f : manager.getFragments()) {
            Dialog d = f instanceof TimePickerDialog ? ((TimePickerDialog) f).getDialog() : shownPicker(f.getChildFragmentManager());
            // A picker whose dialog exists but has been dismissed is skipped, so after a dismissal
            // the method returns null.
            if (d != null && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    private static void submit(Fragment form) {
        // The submit button is found by its label text, so this works on both forms.
        click(find(form.getView(), form.getString(R.string.common_submit)));
    }

    @Test
    public void feedingLogsAreSavedBrowsedAndEdited() {
        // tapTile yields the Intent the tile starts, and openSubMain builds that screen and
        // returns its form as the given class.
        LogFeedingFragment form = openSubMain(tapTile(openLogTab(), R.string.log_day_name), LogFeedingFragment.class);
        pickPond(form, "1号塘", "26.5", "6.8");
        click(form, R.id.tv_log_weather);
        pickValue(form, "多云");
        type(form, R.id.edit_log_ingredient, "35.5");
        type(form, R.id.edit_log_feed_recorder, "老王");
        submit(form);
        // The list is the server's live table, so rows saved later appear in it without fetching
        // again.
        List<JsonObject> rows = server.state().table("feedingLogs");
        // The test waits for both the stored row and the "saved" toast, so the form has handled
        // the reply before the next step.
        waitFor(() -> rows.size() == 1 && toastIs("saved"));
        settle();
        assertEquals("35.5", rows.get(0).get("food_weight").getAsString());
        assertEquals("多云", rows.get(0).get("weather").getAsString());
        // The chosen weather is stored both as text and as a key, "2" for 多云.
        assertEquals("2", rows.get(0).get("weather_key").getAsString());
        // 1号塘 is pond id 11 in the server's data.
        assertEquals(11, rows.get(0).get("pond_id").getAsInt());

        // Add clears the form for a new log, which the empty ingredient field confirms.
        click(form, R.id.btn_add);
        assertEquals("", text(form, R.id.edit_log_ingredient));
        // The second pond has no oxygen reading, so that field stays "".
        pickPond(form, "2号塘", "25.9", "");
        click(form, R.id.tv_log_weather);
        pickValue(form, "晴");
        type(form, R.id.edit_log_ingredient, "12");
        submit(form);
        waitFor(() -> rows.size() == 2);
        settle();

        // Left goes to the older log, Right back to the newer one; no more after the oldest.
        waitFor(() -> "2号塘".equals(text(form, R.id.tv_pond_size_unit)));
        click(form, R.id.btn_left);
        assertEquals("1号塘", text(form, R.id.tv_pond_size_unit));
        assertEquals("35.5", text(form, R.id.edit_log_ingredient));
        assertEquals("多云", text(form, R.id.tv_log_weather));
        click(form, R.id.btn_left);
        // Pressing Left on the oldest log shows log_main_no_more and leaves the form unchanged.
        assertEquals(form.getString(R.string.log_main_no_more), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(form, R.id.btn_right);
        assertEquals("12", text(form, R.id.edit_log_ingredient));
        click(form, R.id.btn_right);
        // Pressing Right on the newest log shows the prompt to add a new one instead.
        assertEquals(form.getString(R.string.log_main_no_more_show_add), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Submitting a shown log edits it.
        click(form, R.id.btn_left);
        // Typing into the older, already saved log and submitting must change row 0's food_weight
        // to 40, and the row count stays at 2.
        type(form, R.id.edit_log_ingredient, "40");
        submit(form);
        waitFor(() -> "40".equals(rows.get(0).get("food_weight").getAsString()));
        assertEquals(2, rows.size());
    }

    @Test
    public void waterLogsAreSavedAndBrowsed() {
        LogWaterFragment form = openSubMain(tapTile(openLogTab(), R.string.log_waterquality_name), LogWaterFragment.class);
        pickPond(form, "1号塘", "26.5", "6.8");
        click(form, R.id.tv_log_weather);
        // In the water form the same tv_log_weather field picks the water colour, which is stored
        // as water_color.
        pickValue(form, "黄绿色");
        type(form, R.id.edit_log_ph, "7.8");
        type(form, R.id.edit_log_alkalinity, "120");
        type(form, R.id.edit_log_hardness, "150");
        submit(form);
        List<JsonObject> rows = server.state().table("waterLogs");
        waitFor(() -> rows.size() == 1 && toastIs("saved"));
        settle();
        JsonObject row = rows.get(0);
        assertEquals("黄绿色", row.get("water_color").getAsString());
        assertEquals("7.8", row.get("ph").getAsString());
        assertEquals("120", row.get("total_alkalinity").getAsString());
        assertEquals("150", row.get("total_hardness").getAsString());

        click(form, R.id.btn_add);
        assertEquals("", text(form, R.id.edit_log_ph));
        // Left from an empty new form goes to the last saved log, which loads asynchronously.
        click(form, R.id.btn_left);
        waitFor(() -> "7.8".equals(text(form, R.id.edit_log_ph)));
        assertEquals("黄绿色", text(form, R.id.tv_log_weather));
        assertEquals("150", text(form, R.id.edit_log_hardness));

        // A new log whose reload fails is still the one the next submit edits.
        server.route("GET", "farmingWater/getFarmingWaterList", r -> StandInServer.Reply.fail("list down"));
        click(form, R.id.btn_add);
        pickPond(form, "2号塘", "25.9", "");
        click(form, R.id.tv_log_weather);
        pickValue(form, "黄绿色");
        type(form, R.id.edit_log_ph, "7.1");
        submit(form);
        // The save still succeeds, so there are 2 rows, but the list reload after it fails and its
        // message is shown as a toast.
        waitFor(() -> rows.size() == 2 && toastIs("list down"));
        type(form, R.id.edit_log_ph, "7.2");
        // This second submit must change row 1, the log just added, rather than add a third row.
        submit(form);
        waitFor(() -> "7.2".equals(rows.get(1).get("ph").getAsString()));
        settle();
        assertEquals(2, rows.size());
        click(form, R.id.btn_right);
        assertEquals(form.getString(R.string.log_main_no_more_show_add), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedingSubmitNeedsPondAndWeatherAndARefusedListIsReported() {
        LogFeedingFragment form = openSubMain(tapTile(openLogTab(), R.string.log_day_name), LogFeedingFragment.class);
        android.view.View submit = find(form.getView(), form.getString(R.string.common_submit));
        pickPond(form, "1号塘", "26.5", "6.8");
        // After choosing only a pond, submit is not yet clickable; it becomes clickable once a
        // weather is also picked.
        assertFalse(submit.isClickable());
        click(form, R.id.tv_log_weather);
        pickValue(form, "晴");
        assertTrue(submit.isClickable());

        // The sessions are copied so they can be restored; while the map is empty the server
        // refuses every request.
        java.util.Map<String, Integer> sessions = new java.util.HashMap<>(server.state().sessions);
        server.state().sessions.clear();
        click(form, R.id.btn_left);
        waitFor(() -> "not logged in or the session has ended".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The refused list load leaves the form showing the pond picked before.
        assertEquals("1号塘", text(form, R.id.tv_pond_size_unit));

        // With 11 logs, a refused second page is asked again, not skipped: the 11th log follows the 10th.
        for (int i = 1; i <= 11; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("id", i);
            row.addProperty("user_id", 1);
            row.addProperty("pond_id", 11);
            row.addProperty("pond_name", "1号塘");
            row.addProperty("date", 1700000000L + i * 3600);
            row.addProperty("weather", "晴");
            row.addProperty("weather_key", "1");
            row.addProperty("food_weight", "" + i);
            server.state().table("feedingLogs").add(row);
        }
        server.state().sessions.putAll(sessions);
        // The first Left shows the newest log, 11, and the nine presses below reach 11 − 9 = 2,
        // the tenth log.
        click(form, R.id.btn_left);
        waitFor(() -> "11".equals(text(form, R.id.edit_log_ingredient)));
        for (int i = 0; i < 9; i++) {
            click(form, R.id.btn_left);
        }
        assertEquals("2", text(form, R.id.edit_log_ingredient));
        server.state().sessions.clear();
        // The toast is reset so the wait below sees a new refusal, not the identical earlier one.
        org.robolectric.shadows.ShadowToast.reset();
        click(form, R.id.btn_left);
        waitFor(() -> toastIs("not logged in or the session has ended"));
        server.state().sessions.putAll(sessions);
        // With sessions restored, the page that was refused is requested again, and after it
        // settles the next Left must show log 1 rather than skip it.
        click(form, R.id.btn_left);
        settle();
        click(form, R.id.btn_left);
        assertEquals("1", text(form, R.id.edit_log_ingredient));
    }

    @Test
    public void aTimePickerOpenWhenTheScreenIsRestoredClosesAndTheNextOneSetsTheTime() throws Exception {
        // The activity is built directly from the tile's Intent so that this test holds the
        // controller it needs for recreate.
        ActivityController<SubMainActivity> screen = Robolectric.buildActivity(SubMainActivity.class,
                tapTile(openLogTab(), R.string.log_waterquality_name)).setup();
        try {
            click(screen.get().getSupportFragmentManager().findFragmentById(R.id.sub_main_layout), R.id.tv_log_time);
            assertNotNull(shownPicker(screen.get().getSupportFragmentManager()));

            // Restored after its process was killed (the form class SubMainActivity keeps in a static is
            // gone, so the restored form stays): the picker comes back without the form's callback and
            // closes rather than stay open as a dead dialog.
            java.lang.reflect.Field pending = SubMainActivity.class.getDeclaredField("pendingFragmentClass");
            pending.setAccessible(true);
            // The receiver is null because the field is static.
            pending.set(null, null);
            // recreate destroys the activity and rebuilds it, restoring its fragments, including
            // the picker, from saved state.
            screen.recreate();
            // The main looper is run so the restored dialog is shown or dismissed before the
            // check.
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertNull(shownPicker(screen.get().getSupportFragmentManager()));

            Fragment form = screen.get().getSupportFragmentManager().findFragmentById(R.id.sub_main_layout);
            click(form, R.id.tv_log_time);
            Dialog picker = shownPicker(screen.get().getSupportFragmentManager());
            // The first NumberPicker in the dialog is the year column, which the "2020-" prefix
            // checked below confirms.
            find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(2020);
            click(((AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE));
            assertTrue(text(form, R.id.tv_log_time).startsWith("2020-"));
        } finally {
            // The controller built here is destroyed whatever the outcome of the test.
            screen.pause().stop().destroy();
        }
    }
}
