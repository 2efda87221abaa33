/*
 * Robolectric tests for the Home grid: each test starts a local server on port 8089, opens the
 * Home fragment through HomeScreens, and waits for its RecyclerView to be filled. Each test then
 * clicks a view in the statistics strip, a row or the footer, and checks which activity or sub
 * screen is started and with which extras. rowView finds a row's child view by item type and id,
 * and next() pops the started intents in order. Some tests change the server's device state and
 * pull to refresh; others post EventBus events and then read the adapter's rows.
 */
package com.dalribex.multiuseryu2le.home;

import static com.dalribex.multiuseryu2le.home.HomeScreens.click;
import static com.dalribex.multiuseryu2le.home.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.app.LiuYuLeApplication;
import com.dalribex.multiuseryu2le.mvp.model.entity.DeviceWorkParamsEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AlarmLogActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.CommonAgentWebActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.MainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.HomeAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.event.LabelEvent;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.ChartFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.DeviceAddFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HomeFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogHistoryFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PondManagerFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.RelationFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.ThrowerFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.WirelessSwitchFragment;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.WaveLoadingView;
import com.dalribex.multiuseryu2le.videogo.activity.EZVideoListActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;

import server.StandInServer;

/** The links of the statistics strip, the rows and the footer of the Home grid. */
@RunWith(RobolectricTestRunner.class)
public class HomeGridTest {
    private StandInServer server;
    private HomeFragment home;
    private RecyclerView grid;
    private HomeAdapter adapter;

    @Before
    public void setUp() {
        // Each test gets its own server on the same port; tearDown stops it after the screens are
        // destroyed.
        server = StandInServer.start(8089);
        home = HomeScreens.home();
        grid = home.getView().findViewById(R.id.recyclerview);
        adapter = (HomeAdapter) grid.getAdapter();
        // The wait needs both conditions: the adapter may hold rows before the RecyclerView has
        // laid them out, and rowView can only reach rows that have view holders.
        waitFor(() -> adapter.getData().size() > 5 && grid.getChildCount() > 5);
    }

    @After
    public void tearDown() {
        HomeScreens.destroyAll();
        server.stop();
    }

    /** The view of the first row of this type whose device (or pond) id is the given one. */
    private View rowView(int itemType, String id, int viewId) {
        // Type 0 rows are matched by pond id and every other type by device id, so the same id can
        // name a pond row and a device row without clashing.
        List<HomeDataEntity> rows = adapter.getData();
        for (int i = 0; i < rows.size(); i++) {
            HomeDataEntity row = rows.get(i);
            String rowId = itemType == 0 ? row.getPondId() : row.getDeviceId();
            if (row.getItemType() == itemType && id.equals(rowId)) {
                // Adapter positions count the header views, so the header count is added to the
                // data index. A row that is not laid out has no view holder, and this line then
                // throws instead of returning null.
                return grid.findViewHolderForAdapterPosition(i + adapter.getHeaderLayoutCount()).itemView.findViewById(viewId);
            }
        }
        // A null result lets callers wait for a row to disappear after a refresh.
        return null;
    }

    private Intent next() {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call reads
        // the next intent that was started.
        return shadowOf(home.getActivity()).getNextStartedActivity();
    }

    private void assertOpensSub(View view, Class<?> fragment) {
        click(view);
        // The started intent is consumed here so that the next call to next() in the test reads
        // the intent that follows it.
        next();
        assertEquals(fragment, HomeScreens.subScreen());
    }

    @Test
    public void theStatisticsLinksOpenTheFeedLogAndThePointsPages() {
        click(home.getView().findViewById(R.id.tv_day_inventory));
        Intent log = next();
        assertEquals(LogHistoryFragment.class, HomeScreens.subScreen());
        // The default of 0 differs from the expected value, so a missing extra fails the assertion
        // rather than passing.
        assertEquals(1, log.getIntExtra("logType", 0));
        click(home.getView().findViewById(R.id.tv_integral_num));
        Intent store = next();
        assertEquals(CommonAgentWebActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(10, store.getIntExtra("type_key", 0));
        click(home.getView().findViewById(R.id.tv_yesday_boottime));
        // After the points link, the third link starts the same kind of page with a different
        // type_key.
        assertEquals(12, next().getIntExtra("type_key", 0));
    }

    @Test
    public void rowsAndFooterHandTheirDataToTheScreensTheyOpen() {
        // Pond rows have type 0 and are found by pond id; the wave of device 3001_1 is a type 2
        // row.
        assertOpensSub(rowView(0, "11", R.id.item_home_pond_set), PondManagerFragment.class);
        assertOpensSub(rowView(2, "3001_1", R.id.item_home_wave), ChartFragment.class);

        // The alarm button of a type 1 row starts AlarmLogActivity directly and hands over the
        // device's id and display name.
        click(rowView(1, "3001_1", R.id.item_home_alarm));
        Intent alarms = next();
        assertEquals(AlarmLogActivity.class.getName(), alarms.getComponent().getClassName());
        assertEquals("3001_1", alarms.getStringExtra("deviceId"));
        assertEquals("1号塘溶氧仪", alarms.getStringExtra("deviceName"));

        // only the pond with a camera shows the camera button
        assertEquals(View.GONE, rowView(0, "12", R.id.item_home_pond_camera).getVisibility());
        // The default of -1 makes an absent video_flag fail, because the pond with a camera is
        // expected to send 0.
        click(rowView(0, "11", R.id.item_home_pond_camera));
        Intent video = next();
        assertEquals(EZVideoListActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(0, video.getIntExtra("video_flag", -1));

        // The footer sits outside the adapter's data, so its buttons are reached through
        // getFooterLayout instead of rowView.
        View footer = adapter.getFooterLayout();
        click(footer.findViewById(R.id.btn_home_add_pond));
        Intent addPond = next();
        assertEquals(PondManagerFragment.class, HomeScreens.subScreen());
        // Adding a pond opens the same pond screen as a row's settings, but with no "data" parcel,
        // unlike editing pond 11.
        assertNull(addPond.getParcelableExtra("data"));
        click(footer.findViewById(R.id.btn_home_add_device));
        Intent addDevice = next();
        assertEquals(DeviceAddFragment.class, HomeScreens.subScreen());
        // The add-device screen receives a list of two parcels in "data".
        assertEquals(2, addDevice.getParcelableArrayListExtra("data").size());

        // The wireless sensor label leads to WirelessSwitchFragment, and the wireless switch label
        // leads to ThrowerFragment.
        assertOpensSub(home.getView().findViewById(R.id.tvWirelessSensor), WirelessSwitchFragment.class);
        assertOpensSub(home.getView().findViewById(R.id.tvWirelessSwitch), ThrowerFragment.class);
    }

    @Test
    public void aPullShowsAnEmptyReadingAtZeroAndLeavesOutASwitchThatReportsOnlyItsMode() {
        // The server's stored state is changed before the pull: device 3002_1 reports key "0" with
        // an empty string, and the switch reports only key "17".
        server.state().find("devices", "deviceInfoId", "3002_1").addProperty("deviceDataState", "{\"0\":\"\"}");
        server.state().find("devices", "deviceInfoId", "3001_10_1").addProperty("deviceDataState", "{\"17\":\"1\"}");
        ((SmartRefreshLayout) home.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh has finished once the switch row is gone from the grid; rowView returns null
        // when no row matches.
        waitFor(() -> rowView(3, "3001_10_1", R.id.item_tagstate_tBtn) == null);
        // Draining the main looper runs the UI updates still queued, so the wave view's title is
        // read after it is set; the empty reading shows as 0.0.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("0.0℃", ((WaveLoadingView) rowView(2, "3002_1", R.id.item_home_wave)).getCenterTitle());
    }

    @Test
    public void aPullShowsTheStateOfKey3OfASwitchWhoseStateHasMoreKeys() {
        // Key "3" holds "01", key "4" holds "00", and key "17" holds "3".
        server.state().find("devices", "deviceInfoId", "3001_10_1").addProperty("deviceDataState", "{\"3\":\"01\",\"4\":\"00\",\"17\":\"3\"}");
        ((SmartRefreshLayout) home.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // The wait ends once no switch row holds "00", the value under key "4", so a row still
        // read from that key keeps the test waiting.
        waitFor(() -> adapter.getData().stream().noneMatch(r -> r instanceof HomeDataEntity.SwitchEntity && "00".equals(((HomeDataEntity.SwitchEntity) r).getValue())));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ToggleButton state = (ToggleButton) rowView(3, "3001_10_1", R.id.item_tagstate_tBtn);
        assertNotNull("no switch row", state);
        // State "01" checks the state toggle; the mode toggle is also checked, and the type icon
        // comes from the timing resource.
        assertTrue(state.isChecked());
        assertTrue(((ToggleButton) rowView(3, "3001_10_1", R.id.item_tagmodle_tBtn)).isChecked());
        assertEquals(R.mipmap.icon_switch_timing, shadowOf(((ImageView) rowView(3, "3001_10_1", R.id.item_switch_type)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void settingsSavedElsewhereUpdateTheTappedSensorAndItsWaveRows() {
        // a bound posted before any row was tapped changes nothing
        DeviceWorkParamsEntity bounds = new DeviceWorkParamsEntity();
        // The same bound object is posted before and after the tap, and the wave rows are compared
        // to it by identity.
        DeviceWorkParamsEntity.WorkBoundEntity bound = new DeviceWorkParamsEntity.WorkBoundEntity();
        bound.setLow(5);
        bounds.setWorkBoundEntity(bound);
        // Posted before any settings row was tapped, so no row is updated yet.
        EventBus.getDefault().post(bounds);

        // Tapping the settings button of sensor 3002_1 makes it the row that the later events
        // update.
        assertOpensSub(rowView(1, "3002_1", R.id.item_home_set), com.dalribex.multiuseryu2le.mvp.ui.fragment.SensorSetMainFragment.class);
        LabelEvent name = new LabelEvent();
        name.setText("2号塘新水质仪");
        EventBus.getDefault().post(name);
        EventBus.getDefault().post(bounds);
        // The looper is drained so that event handlers delivered on the main thread have run
        // before the rows are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        for (HomeDataEntity row : adapter.getData()) {
            if ("3002_1".equals(row.getDeviceId()) && row.getItemType() == 1) {
                assertEquals("2号塘新水质仪", row.getDeviceName());
                // getLow is compared as a floating value with zero tolerance, so it must equal 5
                // exactly.
                assertEquals(5, ((HomeDataEntity.SensorTitleEntity) row).getDeviceWorkParamsEntity().getWorkBoundEntity().getLow(), 0);
            }
            if (row.getItemType() == 2) {
                HomeDataEntity.SensorDataEntity wave = (HomeDataEntity.SensorDataEntity) row;
                // Only the wave rows of 3002_1 share the posted bound object; the wave rows of
                // every other device must hold a different one.
                assertEquals("3002_1".equals(row.getDeviceId()), wave.getWorkBoundEntity() == bound);
            }
        }
    }

    @Test
    public void aRenameInTheJuniorViewLeavesTheHomeRowsAsTheyWere() {
        // the junior 小李 (user 2) has a pond with a sensor of their own
        JsonObject pond = server.state().find("ponds", "id", 11).deepCopy();
        // The copy of pond 11 gets id 21 and is owned by user 2, so it belongs to the junior
        // account rather than to Home's user.
        pond.addProperty("id", 21);
        pond.addProperty("user_id", 2);
        server.state().table("ponds").add(pond);
        JsonObject sensor = server.state().find("devices", "deviceInfoId", "3002_1").deepCopy();
        // The copied sensor gets its own id, pond, owner and name, so the junior view can be found
        // by that name.
        sensor.addProperty("deviceInfoId", "3003_1");
        sensor.addProperty("pondId", 21);
        sensor.addProperty("userId", 2);
        sensor.addProperty("deviceInfoName", "小李的水质仪");
        server.state().table("devices").add(sensor);

        // Home's own switch is turned on, then the junior's sensor is renamed from the junior view
        click(rowView(3, "3001_10_1", R.id.item_tagstate_tBtn));
        // The wait goes on until the server's stored state contains "3":"11", which confirms that
        // the click reached the server before the app moves to the junior view.
        waitFor(() -> server.state().find("devices", "deviceInfoId", "3001_10_1").get("deviceDataState").getAsString().contains("\"3\":\"11\""));
        MainActivity main = (MainActivity) home.getActivity();
        // The junior list belongs to the relation tab of the same MainActivity that hosts Home.
        ListView juniors = HomeScreens.<RelationFragment>tab(main, R.id.tab_relation).getView().findViewById(R.id.listview_relation_junior);
        waitFor(() -> juniors.getChildCount() > 0 && HomeScreens.find(juniors.getChildAt(0), "小李") != null);
        juniors.performItemClick(juniors.getChildAt(0), 0, 0);
        // The click starts an activity; HomeScreens.follow then builds the SubMainActivity from
        // that intent.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        View junior = HomeScreens.follow(main, SubMainActivity.class).getWindow().getDecorView();
        waitFor(() -> HomeScreens.find(junior, "小李的水质仪") != null);
        View row = HomeScreens.find(junior, "小李的水质仪");
        while (row.findViewById(R.id.item_home_set) == null) row = (View) row.getParent();
        click(row.findViewById(R.id.item_home_set));
        View set = HomeScreens.follow(main, SubMainActivity.class).getWindow().getDecorView();
        waitFor(() -> HomeScreens.find(set, home.getString(R.string.edit_sensor_name)) != null);
        View item = HomeScreens.find(set, home.getString(R.string.edit_sensor_name));
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        click(item);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        HomeScreens.find(dialog, EditText.class).setText("小李新水质仪");
        click(HomeScreens.find(dialog, home.getString(R.string.common_sure)));
        // The rename is only checked on the server; the Home rows are read after it.
        waitFor(() -> "小李新水质仪".equals(server.state().find("devices", "deviceInfoId", "3003_1").get("deviceInfoName").getAsString()));
        // Sets the application's state back to 0 before the Home rows are checked.
        LiuYuLeApplication.getInstance().setAppState(0);

        for (HomeDataEntity r : adapter.getData()) {
            // No Home row may take a name from the junior's data, whether the new name or the old
            // one.
            assertTrue(r.getDeviceName() == null || !r.getDeviceName().startsWith("小李"));
        }
        // A Home device row is still shown after the visit to the junior view.
        assertNotNull(HomeScreens.find(grid, "1号增氧机"));
    }
}
