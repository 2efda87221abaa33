/*
 * Seeds sensorValues rows for device 3001_1, opens a sensor's charts from its Home row, and checks
 * the values handed to the Highcharts views by reading them back through getOptions. setUp adds
 * today's readings of types 0, 1 and 3 plus one type-1 reading from the day before, and tests add
 * more before the app starts. Two tests hold chosen server routes with latches, so that a second
 * day or range is picked while the first request is still pending. They then check that only the
 * later pick's values are shown. findById is shared with the other tests in the package.
 */
package com.dalribex.multiuseryu2le.alarms;

import static com.dalribex.multiuseryu2le.Screens.find;
import static com.dalribex.multiuseryu2le.Screens.follow;
import static com.dalribex.multiuseryu2le.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.Screens;
import com.dalribex.multiuseryu2le.mvp.ui.activity.MainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.ChartFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.ChartItemFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HomeFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.ManyDaysChartFragment;
import com.google.gson.JsonObject;
import com.highsoft.highcharts.common.hichartsclasses.HISeries;
import com.highsoft.highcharts.common.hichartsclasses.HIYAxis;
import com.highsoft.highcharts.core.HIChartView;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * A sensor's charts, opened from its Home row: today's, the day before (from the
 * day's completion file), and the 3-day history; the charts show the server's values. A day or
 * range picked while the one before still loads shows only its own values.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartsTest {
    private StandInServer server;
    /**
     * Epoch seconds at local midnight, the base for every seeded time. For example, today - 80000
     * is 22 h 13 min 20 s before midnight, which lands on the previous day.
     */
    private final long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        // Today's readings fall at 01:00 (today + 3600) and 02:00 (today + 7200). Type 1 gets two
        // of them.
        value("0", "27.5", today + 3600);
        value("1", "5.5", today + 3600);
        value("1", "7.25", today + 7200);
        value("3", "1", today + 3600);
        value("1", "4.5", today - 80000);
    }

    @After
    public void tearDown() {
        Screens.destroyAll();
        server.stop();
    }

    /**
     * Values are stored as strings and times as epoch seconds.
     */
    private void value(String type, String value, long time) {
        JsonObject row = new JsonObject();
        row.addProperty("deviceInfoId", "3001_1");
        row.addProperty("type", type);
        row.addProperty("value", value);
        row.addProperty("time", time);
        server.state().table("sensorValues").add(row);
    }

    @Test
    public void homeRowOpensTheDaysChartsAndTheHistory() {
        // Gives temperature a second point at 02:00 that is below zero.
        value("0", "-8", today + 7200);
        MainActivity main = Screens.startLoggedIn();
        HomeFragment home = AlarmsTest.home(main);
        findById(home.getView(), R.id.item_home_wave).performClick();

        SubMainActivity sub = follow(main, SubMainActivity.class);
        ChartFragment chart = (ChartFragment) sub.getSupportFragmentManager().findFragmentByTag(ChartFragment.class.getName());
        assertEquals(LocalDate.now().toString(), text(chart, R.id.tv_chart_date));
        ChartItemFragment day = (ChartItemFragment) chart.getChildFragmentManager().getFragments().get(0);
        RecyclerView cards = day.getView().findViewById(R.id.recyclerview);
        // Three types have readings today but two cards are expected, so the type-3 reading does
        // not get a card of its own. Waiting on getChildCount as well matters because series reads
        // laid-out children, not adapter items.
        waitFor(() -> cards.getAdapter().getItemCount() == 2 && cards.getChildCount() == 2);
        // types sorted: temperature, then oxygen with its running line
        assertEquals(points(27.5f, -8f), ys(cards, 0, 0));
        // the frost reading is inside the y-axis, not clipped below its minimum
        HIChartView temperature = cards.getChildAt(0).findViewById(R.id.hi_chart);
        // The first entry of the axis list under "d0". Its "b2" value must fall below the -8
        // reading.
        HIYAxis yAxis = (HIYAxis) ((List<?>) temperature.getOptions().get("d0")).get(0);
        assertTrue(((Number) yAxis.get("b2")).doubleValue() < -8);
        assertEquals(points(5.5f, 7.25f), ys(cards, 1, 0));
        // The chart's x values are in milliseconds, while the stored times are in seconds.
        assertEquals((today + 7200) * 1000, ((Map<?, ?>) ((List<?>) series(cards, 1).get(0).get("X1")).get(1)).get("x"));
        assertEquals(2, series(cards, 1).size());
        // On today the next button is disabled, and after stepping back it is enabled.
        assertTrue(!chart.getView().findViewById(R.id.btn_chart_next).isEnabled());

        chart.getView().findViewById(R.id.btn_chart_prev).performClick();
        // Stepping back leaves only the 4.5 type-1 reading, so a single card with a single point
        // is expected.
        waitFor(() -> LocalDate.now().minusDays(1).toString().equals(text(chart, R.id.tv_chart_date)));
        waitFor(() -> cards.getAdapter().getItemCount() == 1 && cards.getChildCount() == 1);
        assertEquals(points(4.5f), ys(cards, 0, 0));
        assertTrue(chart.getView().findViewById(R.id.btn_chart_next).isEnabled());

        find(chart.getView(), sub.getString(R.string.history_chart_days)).performClick();
        SubMainActivity historyHost = follow(sub, SubMainActivity.class);
        Fragment history = historyHost.getSupportFragmentManager().findFragmentByTag(ManyDaysChartFragment.class.getName());
        RecyclerView historyCards = history.getView().findViewById(R.id.recyclerview);
        // The history's oxygen card runs oldest first: yesterday's 4.5, then today's 5.5 and 7.25.
        waitFor(() -> historyCards.getAdapter().getItemCount() == 2 && historyCards.getChildCount() == 2);
        assertEquals(points(4.5f, 5.5f, 7.25f), ys(historyCards, 1, 0));
    }

    @Test
    public void theDayBeforePickedWhileTodayLoadsShowsOnlyItsOwnCharts() {
        CountDownLatch entered = new CountDownLatch(1);
        // Both of the day chart's routes are held, so whichever one the screen calls first stops
        // at the latch.
        CountDownLatch release = hold(entered, "homePage/getDeviceNowTimeData", "homePage/getDeviceOneDayData");
        MainActivity main = Screens.startLoggedIn();
        findById(AlarmsTest.home(main).getView(), R.id.item_home_wave).performClick();
        ChartFragment chart = chart(follow(main, SubMainActivity.class));
        ChartItemFragment day = (ChartItemFragment) chart.getChildFragmentManager().getFragments().get(0);
        // The click must come only once today's request is really pending, or the overlap this
        // test checks never happens.
        waitFor(() -> entered.getCount() == 0);

        chart.getView().findViewById(R.id.btn_chart_prev).performClick();
        // Released after the click, so today's late reply comes back after yesterday was already
        // picked.
        release.countDown();
        RecyclerView cards = day.getView().findViewById(R.id.recyclerview);
        waitFor(() -> cards.getAdapter().getItemCount() == 1 && cards.getChildCount() == 1);
        assertEquals(points(4.5f), ys(cards, 0, 0));
        // Yesterday's oxygen card carries a single series, not the two that today's shows.
        assertEquals(1, series(cards, 0).size());
    }

    @Test
    public void fiveDaysPickedWhileThreeLoadShowsOnlyTheFiveDays() {
        // Readings fall at noon three days ago (43200 s = 12 h).
        long threeDaysAgo = LocalDate.now().minusDays(3).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        value("0", "21", threeDaysAgo + 43200);
        value("1", "6", threeDaysAgo + 43200);
        MainActivity main = Screens.startLoggedIn();
        findById(AlarmsTest.home(main).getView(), R.id.item_home_wave).performClick();
        SubMainActivity sub = follow(main, SubMainActivity.class);
        CountDownLatch entered = new CountDownLatch(1);
        // The hold is installed after the day chart has loaded, so only the history screen's
        // request is held.
        CountDownLatch release = hold(entered, "homePage/getDeviceHistoryData");
        find(chart(sub).getView(), sub.getString(R.string.history_chart_days)).performClick();
        SubMainActivity historyHost = follow(sub, SubMainActivity.class);
        Fragment history = historyHost.getSupportFragmentManager().findFragmentByTag(ManyDaysChartFragment.class.getName());
        waitFor(() -> entered.getCount() == 0);

        // The range label is the days_three text followed by ▼.
        find(history.getView(), sub.getString(R.string.days_three) + "▼").performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), sub.getString(R.string.days_five)).performClick();
        release.countDown();
        RecyclerView cards = history.getView().findViewById(R.id.recyclerview);
        waitFor(() -> cards.getAdapter().getItemCount() == 2 && cards.getChildCount() == 2);
        // The five-day range includes the readings from three days ago, ahead of the later ones.
        assertEquals(points(21f, 27.5f), ys(cards, 0, 0));
        assertEquals(points(6f, 4.5f, 5.5f, 7.25f), ys(cards, 1, 0));
    }

    /** Every call of the given routes waits (entered counting down) until the returned latch is released. */
    private CountDownLatch hold(CountDownLatch entered, String... paths) {
        // One release latch and one entered latch are shared by every path, so a single countDown
        // frees all held calls.
        CountDownLatch release = new CountDownLatch(1);
        for (String path : paths) {
            // The filter r -> true passes every request on the route to the hold.
            Screens.hold(server, path, r -> true, entered, release);
        }
        return release;
    }

    private static ChartFragment chart(SubMainActivity sub) {
        return (ChartFragment) sub.getSupportFragmentManager().findFragmentByTag(ChartFragment.class.getName());
    }

    private static List<HISeries> series(RecyclerView cards, int card) {
        HIChartView view = cards.getChildAt(card).findViewById(R.id.hi_chart);
        List<HISeries> out = new ArrayList<>();
        // The list under "X" is cast entry by entry to HISeries, and the card index is a
        // RecyclerView child index.
        for (Object s : (List<?>) view.getOptions().get("X")) out.add((HISeries) s);
        return out;
    }

    private static List<Object> ys(RecyclerView cards, int card, int line) {
        List<Object> out = new ArrayList<>();
        // Collects the "y" of each point map under "X1" of the chosen series.
        for (Object p : (List<?>) series(cards, card).get(line).get("X1")) out.add(((Map<?, ?>) p).get("y"));
        return out;
    }

    private static List<Object> points(Object... ys) {
        // The result is compared with ys through List.equals, where Float and Double of the same
        // value are unequal, so callers pass the boxed type the chart holds.
        List<Object> out = new ArrayList<>();
        for (Object y : ys) out.add(y);
        return out;
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    static View findById(View root, int id) {
        // Depth-first search that skips any view that is not VISIBLE, together with its whole
        // subtree. It returns the first match in child order, or null when nothing matches or root
        // is null.
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findById(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
