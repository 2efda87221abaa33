package com.dalribex.multiuseryu2le.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.CityEntity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AddressSelectorActivity;
import com.dalribex.multiuseryu2le.view.AddressSelector;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The province / city / district picker against the server stand-in's area tree. */
@RunWith(RobolectricTestRunner.class)
public class AddressSelectorTest {
    private StandInServer server;
    private AddressSelectorActivity activity;
    /**
     * The picker view itself: child 0 holds the level tabs and child 2 is the list, as tab() and
     * list() read them.
     */
    private AddressSelector selector;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        activity = Robolectric.buildActivity(AddressSelectorActivity.class).setup().get();
        selector = activity.findViewById(R.id.address_selector);
        waitFor(() -> rows().size() == 4);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void threeTapsReturnProvinceCityAndDistrict() {
        tapRow("浙江省");
        waitFor(() -> rows().contains("湖州市"));
        // Only the chosen province's cities show, so earlier rows must be gone. Two cities are
        // expected here.
        assertEquals(2, rows().size());
        tapRow("湖州市");
        waitFor(() -> rows().contains("德清县"));
        tapRow("德清县");

        // Choosing at the district level is the last step: the activity must be finishing with
        // RESULT_OK and a result intent.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // Each level comes back under its own key as a Serializable CityEntity holding that
        // level's id and name.
        assertArea(result, "province_data", "330000000000", "浙江省");
        assertArea(result, "city_data", "330500000000", "湖州市");
        assertArea(result, "area_data", "330521000000", "德清县");
    }

    @Test
    public void reselectingAnEarlierTabGoesBackToThatLevel() {
        tapRow("江苏省");
        waitFor(() -> rows().contains("苏州市"));
        tapRow("苏州市");
        waitFor(() -> rows().contains("姑苏区"));

        // Going back to the first tab shows all four provinces again. The tab keeps the earlier
        // choice as its text, and the city tab turns INVISIBLE rather than GONE.
        tab(0).performClick();
        waitFor(() -> rows().size() == 4);
        assertEquals("江苏省", tab(0).getText().toString());
        assertEquals(View.INVISIBLE, tab(1).getVisibility());

        // A different province at this level loads that province's cities and does not finish the
        // activity.
        tapRow("广东省");
        waitFor(() -> rows().contains("深圳市"));
        assertEquals(2, rows().size());
        assertEquals("广东省", tab(0).getText().toString());
        assertTrue(!activity.isFinishing());
    }

    private static void assertArea(Intent result, String key, String id, String name) {
        CityEntity area = (CityEntity) result.getSerializableExtra(key);
        assertEquals(id, area.getId());
        assertEquals(name, area.getName());
    }

    private RecyclerView list() {
        // This depends on the picker's child order. If the layout changes, the cast throws a
        // ClassCastException instead of a clear failure.
        return (RecyclerView) selector.getChildAt(2);
    }

    private TextView tab(int index) {
        return (TextView) ((ViewGroup) selector.getChildAt(0)).getChildAt(index);
    }

    /** The names the list shows now. */
    private List<String> rows() {
        // Only laid-out children are read, each cast to TextView, so rows scrolled out of view are
        // not counted.
        List<String> names = new ArrayList<>();
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return names;
    }

    /**
     * Clicks the first laid-out row whose text matches, then idles the looper. If nothing matches,
     * it fails and lists the rows it saw.
     */
    private void tapRow(String name) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i)).getText().toString())) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + name + " in " + rows());
    }

    private static void idle() {
        // idleFor advances the paused main looper's clock by 50 ms and runs every task due in that
        // window, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Polls for up to 15 seconds of wall time. Each round idles the looper and sleeps 20 ms so
     * background threads can deliver. The final assert reports a timeout here rather than letting
     * a later check fail on stale views.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }
}
