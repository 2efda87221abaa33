/*
 * Drives the harvest log form through the Log tab against a StandInServer that is started and
 * given a seeded session before each test, and stopped after it. The test fills the form with a
 * pond from a dialog, a date from a picker and species returned by a web page. It submits and
 * checks the row stored in the server's harvestLogs table. It then browses back to that log, opens
 * the history list and the report page, and makes the list reload fail after a second save to show
 * that the new log is still the one being edited.
 */
package com.dalribex.multiuseryu2le.logs;

import static com.dalribex.multiuseryu2le.logs.LogScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.Fish;
import com.dalribex.multiuseryu2le.mvp.ui.activity.CommonAgentWebActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogCastMiaoFishFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogHistoryFragment;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The stocking/harvest log, and the history list and report page that the forms open. */
@RunWith(RobolectricTestRunner.class)
public class HarvestHistoryTest {
    /**
     * A new server is made for each test, so rows and routes never carry over between tests.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        // Screens are destroyed before the server stops, so each test starts with no activities
        // from the previous one.
        destroyAll();
        server.stop();
    }

    /**
     * The submit button is found by its text, common_submit, not by an id.
     */
    private static void submit(Fragment form) {
        click(find(form.getView(), form.getString(R.string.common_submit)));
    }

    /** Presses the sure button of the latest picker dialog. */
    private static void sure() {
        // Idling the main looper first lets the picker dialog finish showing, so the latest dialog
        // is the picker and not an earlier one.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * RecyclerView only binds rows once it has been measured and laid out, so the list is given a
     * fixed 1080 by 6000 size before any search for text.
     */
    private static RecyclerView list(Fragment history) {
        RecyclerView list = history.getView().findViewById(R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    private static boolean shows(Fragment history, String text) {
        return find(list(history), text) != null;
    }

    /**
     * This counts the adapter's items, which include rows that are not bound on screen.
     */
    private static int cards(Fragment history) {
        return list(history).getAdapter().getItemCount();
    }

    @Test
    public void harvestLogIsSavedBrowsedAndShownInHistory() throws Exception {
        LogCastMiaoFishFragment form = openSubMain(tapTile(openLogTab(), R.string.log_catchrate_name), LogCastMiaoFishFragment.class);
        click(form, R.id.tv_pond_size_unit);
        pick("2号塘");
        click(form, R.id.tv_log_stock_time);
        sure();
        click(form, R.id.tv_log_breed);
        // The species field opens a web page and not a list: the intent must target
        // CommonAgentWebActivity with type_key 104.
        Intent web = shadowOf(form.getActivity()).getNextStartedActivity();
        assertEquals(CommonAgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(104, web.getIntExtra("type_key", 0));
        ArrayList<Fish> fish = new ArrayList<>();
        for (String[] f : new String[][]{{"4", "草鱼"}, {"5", "鲢鱼"}}) {
            Fish one = new Fish();
            one.setFishId(f[0]);
            one.setFishName(f[1]);
            fish.add(one);
        }
        // The page's reply is simulated with result code 2 and a "data" list of two Fish, ids 4
        // and 5. The form joins the names with a comma for display.
        shadowOf(form.getActivity()).receiveResult(web, 2, new Intent().putParcelableArrayListExtra("data", fish));
        assertEquals("草鱼,鲢鱼", text(form, R.id.tv_log_breed));
        type(form, R.id.edit_log_stock_weight, "500");
        type(form, R.id.edit_log_stock_arrear, "20000");
        submit(form);
        List<JsonObject> rows = server.state().table("harvestLogs");
        // rows is the server's live table list, so its size grows when the save lands; the "saved"
        // toast confirms the app saw the reply.
        waitFor(() -> rows.size() == 1 && "saved".equals(ShadowToast.getTextOfLatestToast()));
        // The save starts a reload of the list, and settling lets it finish before the form is
        // used again.
        settle();
        JsonObject row = rows.get(0);
        // Ids and names are stored comma-joined in the order picked. grazing_number comes from the
        // stock_arrear field. catching_date stays 0 because no catch was entered, while
        // grazing_date comes from the picker and is positive.
        assertEquals("4,5", row.get("grazing_species_key").getAsString());
        assertEquals("草鱼,鲢鱼", row.get("grazing_species").getAsString());
        assertEquals("20000", row.get("grazing_number").getAsString());
        assertEquals(0, row.get("catching_date").getAsLong());
        assertTrue(row.get("grazing_date").getAsLong() > 0);

        // btn_add starts a blank log; btn_left then loads the saved one back, which happens
        // asynchronously and is why the next check waits.
        click(form, R.id.btn_add);
        assertEquals("", text(form, R.id.tv_log_breed));
        click(form, R.id.btn_left);
        waitFor(() -> "草鱼,鲢鱼".equals(text(form, R.id.tv_log_breed)));
        assertEquals("500", text(form, R.id.edit_log_stock_weight));

        click(form, R.id.btn_history);
        LogHistoryFragment history = openSubMain(shadowOf(form.getActivity()).getNextStartedActivity(), LogHistoryFragment.class);
        waitFor(() -> cards(history) == 1);
        assertEquals(form.getString(R.string.log_catchrate_name), text(history, R.id.total_main_title_tv_center));
        assertTrue(shows(history, "2号塘"));
        assertTrue(shows(history, form.getString(R.string.log_castmiao_breed) + ":草鱼,鲢鱼"));
        // The breed label is followed by an ASCII colon and the arrear label by a full-width
        // colon; the text must match exactly.
        assertTrue(shows(history, form.getString(R.string.log_castmiao_stock_arrear) + "：20000"));
        // Stocking date, species, weight and number; no catch yet, so no catch date line.
        assertEquals(4, ((ViewGroup) list(history).getChildAt(0).findViewById(R.id.afl_cotent)).getChildCount());

        // The report page reads the list, all rows, from the stored URL.
        click(history, R.id.total_main_title_tv_right);
        // The report intent must carry type_key 108 and logType 4.
        Intent report = shadowOf(history.getActivity()).getNextStartedActivity();
        assertEquals(108, report.getIntExtra("type_key", 0));
        assertEquals(4, report.getIntExtra("logType", -1));
        String url = PreferenceStore.getDefault(history.getContext()).getString("log_report_url");
        // The URL is read back from preferences; passing it as the message shows the actual value
        // if the prefix check fails.
        assertTrue(url, url.startsWith("http://127.0.0.1:8089/farmingHarvest/getFarmingHarvestList?login_token="));
        try (InputStream in = new URL(url).openStream()) {
            // A Scanner with the "\A" delimiter returns the whole response body as one token.
            String body = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(body, body.contains("\"grazing_species\":\"草鱼,鲢鱼\""));
        }

        // A new log whose reload fails is still the one the next submit edits.
        server.route("GET", "farmingHarvest/getFarmingHarvestList", r -> StandInServer.Reply.fail("list down"));
        click(form, R.id.btn_add);
        click(form, R.id.tv_pond_size_unit);
        pick("1号塘");
        type(form, R.id.edit_log_stock_weight, "300");
        submit(form);
        // The save itself succeeds, with a second row stored, while the reload that follows fails
        // and shows its error as a toast.
        waitFor(() -> rows.size() == 2 && "list down".equals(ShadowToast.getTextOfLatestToast()));
        type(form, R.id.edit_log_stock_weight, "320");
        submit(form);
        // Row index 1 is changed in place to 320, and the final size check proves that no third
        // row was added.
        waitFor(() -> "320".equals(rows.get(1).get("grazing_weight").getAsString())
                && "saved".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertEquals(2, rows.size());
    }
}
