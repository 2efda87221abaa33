/*
 * Checks two charts built from server tables. One is the feeding chart, reached from the Log tab
 * through a day-log form and its history; the other is the sensitivity trend in a sensor's
 * settings. Feeding rows go to feedingLogs and sensitivity rows to sensitivities, with times in
 * epoch seconds. Each test seeds its rows before starting the logged-in app, then reads the
 * chart's series and x-axis back through getOptions. Tapping and view lookup come from AlarmsTest
 * and ChartsTest.
 */
package com.dalribex.multiuseryu2le.alarms;

import static com.dalribex.multiuseryu2le.Screens.find;
import static com.dalribex.multiuseryu2le.Screens.follow;
import static com.dalribex.multiuseryu2le.Screens.waitFor;
import static com.dalribex.multiuseryu2le.alarms.ChartsTest.findById;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.Screens;
import com.dalribex.multiuseryu2le.mvp.ui.activity.CommonAgentWebActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.MainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HomeFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogFeedingChartFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogFragment;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.google.gson.JsonObject;
import com.highsoft.highcharts.common.hichartsclasses.HISeries;
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis;
import com.highsoft.highcharts.core.HIChartView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * A model-3 sensor's sensitivity trend, from its settings, and the feeding chart, opened
 * from the Log tab's history; both chart the server's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class LogChartsTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
    }

    @After
    public void tearDown() {
        Screens.destroyAll();
        server.stop();
    }

    private void feeding(int id, long date, String weight) {
        // One feedingLogs row for user 1 and pond 11. The weight is stored as a string and the
        // date in epoch seconds.
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("user_id", 1);
        row.addProperty("pond_id", 11);
        row.addProperty("pond_name", "1号塘");
        row.addProperty("date", date);
        row.addProperty("food_weight", weight);
        server.state().table("feedingLogs").add(row);
    }

    @Test
    public void historyOpensTheFeedingChartOfTheLastMonth() {
        long now = System.currentTimeMillis() / 1000;
        // Rows three days and one day old fall inside the last month, while the 40-day-old row
        // falls outside it.
        feeding(1, now - 3 * 86400, "12.5");
        feeding(2, now - 86400, "0.25");
        feeding(3, now - 40 * 86400, "100");
        MainActivity main = Screens.startLoggedIn();
        LogFragment tab = Screens.tab(main, R.id.tab_log);
        RecyclerView grid = tab.getView().findViewById(R.id.recyclerview);
        // The grid is measured and laid out by hand at 1080x4000 so that its items exist as child
        // views for find to reach.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        AlarmsTest.tap(find(grid, tab.getString(R.string.log_day_name)));
        SubMainActivity form = follow(main, SubMainActivity.class);
        findById(AlarmsTest.root(form), R.id.btn_history).performClick();
        SubMainActivity history = follow(form, SubMainActivity.class);
        findById(AlarmsTest.root(history), R.id.total_main_title_tv_right_feed).performClick();
        SubMainActivity sub = follow(history, SubMainActivity.class);
        LogFeedingChartFragment chart = (LogFeedingChartFragment) sub.getSupportFragmentManager().findFragmentById(sub.getContainerId());
        TextView total = chart.getView().findViewById(R.id.tv_total_feed);
        waitFor(() -> total.getText().length() > 0);
        // The total is 12.5 + 0.25 = 12.75, shown as 12.750 between the hint and the unit. The 100
        // from 40 days ago is not counted.
        assertEquals(chart.getString(R.string.log_feed_total_hint) + "12.750" + chart.getString(R.string.log_chart_unit),
                total.getText().toString());
        // oldest first; the log older than 31 days is left out
        HIChartView view = chart.getView().findViewById(R.id.chart_view);
        assertEquals(Arrays.asList(12.5f, 0.25f), ys(view));
        // The axis list under "c0". Its "r1" entries are the two dates formatted from milliseconds
        // with DATE_PATTERN.
        HIXAxis x = (HIXAxis) ((List<?>) view.getOptions().get("c0")).get(0);
        assertEquals(Arrays.asList(DateUtils2.formatDate((now - 3 * 86400) * 1000, DateUtils2.DATE_PATTERN),
                DateUtils2.formatDate((now - 86400) * 1000, DateUtils2.DATE_PATTERN)), x.get("r1"));
    }

    @Test
    public void sensitivityTrendOfTheLastDaysAndTheMaintenancePage() {
        long now = System.currentTimeMillis() / 1000;
        // Set before startLoggedIn, so the app reads the device as model 3 from the start.
        server.state().find("devices", "deviceInfoId", "3001_1").addProperty("deviceModel", "3");
        // stored out of time order; the trend runs oldest first
        sensitivity(now - 86400, "9");
        // Ten days old means outside the 7-day view but inside the 15-day one.
        sensitivity(now - 10 * 86400, "3");
        sensitivity(now - 2 * 86400, "5.5");
        MainActivity main = Screens.startLoggedIn();
        HomeFragment home = AlarmsTest.home(main);
        findById(home.getView(), R.id.item_home_set).performClick();
        SubMainActivity settings = follow(main, SubMainActivity.class);
        String title = settings.getString(R.string.sensor_sensivity_title);
        waitFor(() -> find(AlarmsTest.root(settings), title) != null);
        AlarmsTest.tap(find(AlarmsTest.root(settings), title));
        waitFor(() -> findById(AlarmsTest.root(settings), R.id.tv_to_maintain) != null);
        HIChartView view = (HIChartView) findById(AlarmsTest.root(settings), R.id.chart_view);
        // the last 7 days first, then the 15 days picked
        waitFor(() -> view.getOptions() != null);
        // Two days ago (5.5) comes before one day ago (9). These are doubles, unlike the feeding
        // chart's floats.
        assertEquals(Arrays.asList(5.5, 9.0), ys(view));
        findById(AlarmsTest.root(settings), R.id.tv_sensitivity_filter_date).performClick();
        AlarmsTest.tap(find(AlarmsTest.dialog(), settings.getString(R.string.sensitivity_hand_title_15)));
        // Picking 15 days brings in the ten-day-old 3 as a third point at the front.
        waitFor(() -> ys(view).size() == 3);
        assertEquals(Arrays.asList(3.0, 5.5, 9.0), ys(view));

        findById(AlarmsTest.root(settings), R.id.tv_to_maintain).performClick();
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(CommonAgentWebActivity.class.getName(), web.getComponent().getClassName());
        // getIntExtra defaults to 0 here, so a missing extra fails the assertion.
        assertEquals(7, web.getIntExtra("type_key", 0));
    }

    private void sensitivity(long time, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("device_info_id", "3001_1");
        row.addProperty("sensor_sensitivity", value);
        // create_time is in epoch seconds.
        row.addProperty("create_time", time);
        server.state().table("sensitivities").add(row);
    }

    private static List<Object> ys(HIChartView view) {
        // Reads only the first series under "X".
        HISeries line = (HISeries) ((List<?>) view.getOptions().get("X")).get(0);
        List<Object> ys = new ArrayList<>();
        for (Object p : (List<?>) line.get("X1")) ys.add(((Map<?, ?>) p).get("y"));
        return ys;
    }
}
