package com.dalribex.multiuseryu2le.relations;

import static com.dalribex.multiuseryu2le.Screens.click;
import static com.dalribex.multiuseryu2le.Screens.find;
import static com.dalribex.multiuseryu2le.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.Screens;
import com.dalribex.multiuseryu2le.app.LiuYuLeApplication;
import com.dalribex.multiuseryu2le.mvp.ui.activity.MainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.google.gson.JsonObject;
import com.highsoft.highcharts.common.hichartsclasses.HIFoundation;
import com.highsoft.highcharts.core.HIChartView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** A probe's 3-day mini chart and its many-days chart. */
@RunWith(RobolectricTestRunner.class)
public class ProbeChartsTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        app = RuntimeEnvironment.getApplication();
        long hour = System.currentTimeMillis() / 1000 / 3600 * 3600 - 3600;
        value("55", "24.5", hour);
        value("23", "22.5", hour);
        value("24", "20.5", hour - 3600);
        value("24", "21.5", hour);
        value("24", "19.5", hour - 5 * 86400);
    }

    @After
    public void tearDown() {
        Screens.destroyAll();
        server.stop();
        LiuYuLeApplication.getInstance().setAppState(0);
    }

    private void value(String type, String value, long time) {
        JsonObject row = new JsonObject();
        row.addProperty("deviceInfoId", "4002");
        row.addProperty("type", type);
        row.addProperty("value", value);
        row.addProperty("time", time);
        server.state().table("sensorValues").add(row);
    }

    /** The y values of every line of the first chart under root, in order. */
    private static List<List<Object>> lines(View root) {
        HIChartView chart = findChart(root);
        if (chart == null || chart.getOptions() == null || chart.getOptions().get("X") == null) {
            return null;
        }
        List<List<Object>> out = new ArrayList<>();
        for (Object s : (List<?>) chart.getOptions().get("X")) {
            List<Object> ys = new ArrayList<>();
            Object points = ((HIFoundation) s).get("X1");
            if (points != null) {
                for (Object p : (List<?>) points) ys.add(((Map<?, ?>) p).get("y"));
            }
            out.add(ys);
        }
        return out;
    }

    private static HIChartView findChart(View root) {
        if (root instanceof HIChartView) return (HIChartView) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                HIChartView found = findChart(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The junior's view, once its probe row's mini chart shows the five lines and the list has settled. */
    private View juniorView() {
        MainActivity main = Screens.startLoggedIn();
        click(main.findViewById(R.id.tab_relation));
        waitFor(() -> find(main.getWindow().getDecorView(), "小李") != null);
        ListView juniors = main.findViewById(R.id.listview_relation_junior);
        juniors.performItemClick(juniors.getChildAt(0), 0, 0);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        FragmentActivity junior = Screens.build(SubMainActivity.class, shadowOf(app).getNextStartedActivity());
        View root = junior.getWindow().getDecorView();
        waitFor(() -> find(root, app.getString(R.string.tem_title)) != null);
        click((View) find(root, app.getString(R.string.tem_title)).getParent());
        // the junior view's five lines (air 4, light 21, then 55, 23, 24), and accumulated mean(24) x 72
        waitFor(() -> "[[], [], [24.5], [22.5], [20.5, 21.5]]".equals(String.valueOf(lines(root)))
                && find(root, "1512.0℃·h") != null);

        // the list loads again (shown, then searched); a row tapped while it is rebound drops the tap
        Screens.settle(1500);
        return root;
    }

    /** Taps the probe row's chart button in the junior's view; the many-days chart's root. */
    private View manyDaysChart(View root) {
        View row = find(root, app.getString(R.string.tem_add_name) + "小李的测温终端");
        while (row.findViewById(R.id.img_screen) == null) row = (View) row.getParent();
        click(row.findViewById(R.id.img_screen));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the chart button started nothing", started);
        return Screens.build(SubMainActivity.class, started).getWindow().getDecorView();
    }

    /**
     * Every history call of the given type and interval (days x 10) waits (entered counting down)
     * until the returned latch is released; the stand-in answers one call at a time, so the held
     * one is answered first.
     */
    private CountDownLatch hold(CountDownLatch entered, String dataType, String interval) {
        CountDownLatch release = new CountDownLatch(1);
        Screens.hold(server, "homePage/getDeviceHistoryData",
                r -> dataType.equals(r.param("dataType")) && interval.equals(r.param("interval")), entered, release);
        return release;
    }

    @Test
    public void aProbesMiniChartAndManyDaysChartShowItsTemperatures() {
        View daysRoot = manyDaysChart(juniorView());
        waitFor(() -> lines(daysRoot) != null);
        assertEquals("[[24.5], [22.5], [20.5, 21.5]]", lines(daysRoot).toString());

        // 7 days take in the older reading, one a 70 minutes
        click(daysRoot, app.getString(R.string.days_three) + "▼");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.days_seven));
        waitFor(() -> "[[24.5], [22.5], [19.5, 20.5]]".equals(String.valueOf(lines(daysRoot))));

        // the share poster goes to the share board
        click(daysRoot, app.getString(R.string.share_title));
        assertEquals(4, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
    }

    @Test
    public void sevenDaysPickedWhileThreeLoadShowsOnlyTheSevenDays() {
        View root = juniorView();
        CountDownLatch entered = new CountDownLatch(1);
        // the 3 days' temperatures (24), the line that differs from the 7 days'
        CountDownLatch release = hold(entered, "24", "30");
        View daysRoot = manyDaysChart(root);
        waitFor(() -> entered.getCount() == 0);

        click(daysRoot, app.getString(R.string.days_three) + "▼");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.days_seven));
        release.countDown();
        waitFor(() -> lines(daysRoot) != null);
        assertEquals("[[24.5], [22.5], [19.5, 20.5]]", lines(daysRoot).toString());
    }
}
