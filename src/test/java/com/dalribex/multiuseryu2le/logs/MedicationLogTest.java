/*
 * Checks the medication log form, in which one host fragment holds three child page fragments
 * whose fields are all saved together as one row in the server's medicationLogs table. The first
 * test maps each field to its stored key, starts and saves a second log, and browses between the
 * two with Left and Right. It then edits the first log in place. The second test checks that
 * submit stays disabled until a pond is chosen, and that a refusal from the server is shown while
 * nothing is stored.
 */
package com.dalribex.multiuseryu2le.logs;

import static com.dalribex.multiuseryu2le.logs.LogScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogMedicitonManagerFragment;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The medication log: its three pages saved as one log, browsed with Left/Right and edited. */
@RunWith(RobolectricTestRunner.class)
public class MedicationLogTest {
    /**
     * Each test gets a fresh server, with its seeded ponds and a session for user 1.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        // Screens are destroyed first, so the next test starts from a new MainActivity.
        destroyAll();
        server.stop();
    }

    /**
     * The pages are child fragments of the host, looked up by the id of the container each sits
     * in.
     */
    private static Fragment page(Fragment host, int container) {
        return host.getChildFragmentManager().findFragmentById(container);
    }

    /**
     * The button is found by its common_submit text on the given fragment's view, here always the
     * host.
     */
    private static void submit(Fragment form) {
        click(find(form.getView(), form.getString(R.string.common_submit)));
    }

    @Test
    public void medicationLogsAreSavedBrowsedAndEdited() {
        LogMedicitonManagerFragment host = openSubMain(tapTile(openLogTab(), R.string.log_pharmacy_name),
                LogMedicitonManagerFragment.class);
        Fragment disease = page(host, R.id.log_medicine_disease_page);
        Fragment measure = page(host, R.id.log_medicine_measure_page);
        Fragment record = page(host, R.id.log_medicine_record_page);
        click(disease, R.id.tv_pond_size_unit);
        pick("1号塘");
        assertEquals("1号塘", text(disease, R.id.tv_pond_size_unit));
        type(disease, R.id.edit_log_disease, "烂鳃");
        type(disease, R.id.edit_log_htf, "换水");
        type(measure, R.id.edit_log_disease, "全池泼洒");
        type(measure, R.id.edit_log_htf, "连用三天");
        // The drug name is typed with spaces around it, and the stored medicine_names has them
        // trimmed.
        type(record, R.id.edit_log_record_drug, " 二氧化氯 ");
        type(record, R.id.edit_log_medicine_record_usage, "每亩200克");
        type(record, R.id.edit_log_medicine_record_number, "5");
        type(record, R.id.edit_log_medicine_record_person, "老王");
        type(record, R.id.edit_log_remark, "阴天");
        submit(host);
        List<JsonObject> rows = server.state().table("medicationLogs");
        waitFor(() -> rows.size() == 1 && "saved".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        JsonObject row = rows.get(0);
        // "1号塘" is pond 11 among the seeded ponds.
        assertEquals(11, row.get("pond_id").getAsInt());
        // The stored date is a whole hour: seconds divisible by 3600.
        assertEquals(0, row.get("date").getAsLong() % 3600);
        assertEquals("烂鳃", row.get("disease_symptoms").getAsString());
        assertEquals("换水", row.get("prevention_methods").getAsString());
        // The measure page reuses the disease page's field ids but saves them as treatment_process
        // and medicine_record; looking fields up per page keeps the two apart.
        assertEquals("全池泼洒", row.get("treatment_process").getAsString());
        assertEquals("连用三天", row.get("medicine_record").getAsString());
        assertEquals("二氧化氯", row.get("medicine_names").getAsString());
        assertEquals("每亩200克", row.get("medicine_used").getAsString());
        assertEquals("5", row.get("purchase_number").getAsString());
        assertEquals("老王", row.get("procurement").getAsString());
        assertEquals("阴天", row.get("remark").getAsString());

        click(host, R.id.btn_add);
        // btn_add clears every page, including the pond.
        assertEquals("", text(disease, R.id.tv_pond_size_unit));
        assertEquals("", text(measure, R.id.edit_log_disease));
        assertEquals("", text(record, R.id.edit_log_record_drug));
        click(disease, R.id.tv_pond_size_unit);
        pick("2号塘");
        type(disease, R.id.edit_log_disease, "白斑");
        submit(host);
        // The wait also checks that the form still shows the second log after saving, rather than
        // jumping to another one.
        waitFor(() -> rows.size() == 2 && "白斑".equals(text(disease, R.id.edit_log_disease)));
        settle();

        // Left from the newest log shows the first one, a second Left has nothing older and shows
        // the no-more toast, and Right comes back to the second log.
        click(host, R.id.btn_left);
        assertEquals("1号塘", text(disease, R.id.tv_pond_size_unit));
        assertEquals("烂鳃", text(disease, R.id.edit_log_disease));
        assertEquals("连用三天", text(measure, R.id.edit_log_htf));
        assertEquals("每亩200克", text(record, R.id.edit_log_medicine_record_usage));
        click(host, R.id.btn_left);
        assertEquals(host.getString(R.string.log_main_no_more), ShadowToast.getTextOfLatestToast());
        click(host, R.id.btn_right);
        assertEquals("白斑", text(disease, R.id.edit_log_disease));

        // Submitting a shown log edits it.
        click(host, R.id.btn_left);
        type(record, R.id.edit_log_medicine_record_effect, "好转");
        submit(host);
        // row is the object held in the server's table, so the wait sees the edit land on the
        // first log, and the size check shows that no row was added.
        waitFor(() -> row.has("medicine_effect") && "好转".equals(row.get("medicine_effect").getAsString()));
        assertEquals(2, rows.size());
    }

    @Test
    public void submitWaitsForAPondAndShowsTheServersRefusal() {
        LogMedicitonManagerFragment host = openSubMain(tapTile(openLogTab(), R.string.log_pharmacy_name),
                LogMedicitonManagerFragment.class);
        Fragment disease = page(host, R.id.log_medicine_disease_page);
        android.view.View submit = find(host.getView(), host.getString(R.string.common_submit));
        // Submit is not clickable until a pond is picked.
        assertFalse(submit.isClickable());
        click(disease, R.id.tv_pond_size_unit);
        pick("2号塘");
        assertTrue(submit.isClickable());
        // The pond is gone from the account before the save arrives.
        server.state().table("ponds").removeIf(p -> p.get("id").getAsInt() == 12);
        submit(host);
        waitFor(() -> "choose one of your ponds".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.state().table("medicationLogs").isEmpty());
        // Moving to the next log is refused while the current log is unsaved.
        click(host, R.id.btn_right);
        assertEquals(host.getString(R.string.log_main_please_complete_current), ShadowToast.getTextOfLatestToast());
    }
}
