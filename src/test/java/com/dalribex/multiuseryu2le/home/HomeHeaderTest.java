/*
 * Checks the Home tab's header under a zh-rCN locale against the local server on port 8089. It
 * covers the weather shown for the saved region, the system notice pane, and the region picker
 * whose result is written back to the server's user record. setUp writes province, city and county
 * ids with their names into the default PreferenceStore before any screen starts, so Home opens on
 * 南浔区. The tests read back and assert on that same store. Each test opens Home through
 * HomeScreens.home(), which starts the app logged in and shows its Home tab.
 */
package com.dalribex.multiuseryu2le.home;

import static com.dalribex.multiuseryu2le.home.HomeScreens.click;
import static com.dalribex.multiuseryu2le.home.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.CityEntity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AddressSelectorActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.CommonAgentWebActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HomeFragment;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import server.StandInServer;

/** The Chinese layout's header: weather, system notice and region. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class HomeHeaderTest {
    private StandInServer server;
    private PreferenceStore prefs;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        // These region values have to be in place before HomeScreens.home() starts the activity,
        // because the header reads them when it opens.
        prefs = PreferenceStore.getDefault(RuntimeEnvironment.getApplication());
        prefs.put("proId", "330000");
        prefs.put("proName", "浙江省");
        prefs.put("cityId", "330500");
        prefs.put("cityName", "湖州市");
        prefs.put("countyId", "330503");
        prefs.put("countyName", "南浔区");
    }

    @After
    public void tearDown() {
        HomeScreens.destroyAll();
        server.stop();
    }

    @Test
    public void aRegionWithoutWeatherFallsBackToItsCity() {
        // The server has no weather row for either county id, only one for city 330500. So the
        // rain icon and the 小雨 text can come only from the city's entry.
        server.state().userById(1).addProperty("countyId", "330521");
        server.state().table("weather").add(JsonParser.parseString(
                "{\"location\":\"330500\",\"daily\":[{\"iconDay\":\"305\",\"textDay\":\"小雨\",\"tempMax\":\"27\",\"tempMin\":\"22\"}]}").getAsJsonObject());
        HomeFragment home = HomeScreens.home();
        // A positive lastWeatherTime in the preferences is what this test waits on before it
        // inspects the header.
        waitFor(() -> prefs.getLong("lastWeatherTime") > 0);
        assertTrue(HomeScreens.find(home.getView().findViewById(R.id.weather_chart), "") == null);
        ImageView header = home.getView().findViewById(R.id.parallax);
        // The icon is identified by the resource it was created from, R.mipmap.rain, not by its
        // pixels.
        assertEquals(R.mipmap.rain, shadowOf(header.getDrawable()).getCreatedFromResId());
        // The day's text view is the first child of the chart's first child, so this cast depends
        // on that layout nesting.
        TextView day = (TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) home.getView().findViewById(R.id.weather_chart)).getChildAt(0)).getChildAt(0);
        assertTrue(day.getText().toString().contains("小雨"));
    }

    @Test
    public void theNoticeOpensOnceAndThenStaysHidden() {
        HomeFragment home = HomeScreens.home();
        View pane = home.getView().findViewById(R.id.pane2);
        // The pane becomes visible only once the notice has loaded, so its visibility is polled.
        waitFor(() -> pane.getVisibility() == View.VISIBLE);
        assertEquals("系统将于本周日凌晨 2:00-4:00 升级维护。", ((TextView) home.getView().findViewById(R.id.tv_home_annunciate)).getText().toString());

        click(home.getView().findViewById(R.id.img_up_arrow));
        // Tapping the arrow is expected to start CommonAgentWebActivity with type_key 3, hide the
        // pane and store sys_notice as 1.
        Intent web = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(CommonAgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(3, web.getIntExtra("type_key", 0));
        assertEquals(View.GONE, pane.getVisibility());
        assertEquals(1, prefs.getInt("sys_notice"));

        // A second Home screen must keep the pane hidden. The wait includes lastWeatherTime as
        // well, so the hidden pane is checked alongside the weather load.
        HomeFragment again = HomeScreens.home();
        waitFor(() -> again.getView().findViewById(R.id.pane2).getVisibility() == View.GONE
                && prefs.getLong("lastWeatherTime") > 0);
    }

    @Test
    public void aPickedRegionIsSavedOnTheServerAndShown() {
        HomeFragment home = HomeScreens.home();
        Button city = home.getView().findViewById(R.id.main_left);
        // The button shows the countyName preference with ▼ appended.
        assertEquals("南浔区▼", city.getText().toString());
        click(city);
        ShadowActivity host = shadowOf(home.getActivity());
        // The selector is started for a result, so the pick is delivered with receiveResult on
        // that same intent.
        ShadowActivity.IntentForResult pick = host.getNextStartedActivityForResult();
        assertEquals(AddressSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        Intent picked = new Intent()
                .putExtra("province_data", city("330000", "浙江省"))
                .putExtra("city_data", city("330500", "湖州市"))
                .putExtra("area_data", city("330502", "吴兴区"));
        host.receiveResult(pick.intent, Activity.RESULT_OK, picked);

        JsonObject user = server.state().userById(1);
        waitFor(() -> "吴兴区▼".equals(city.getText().toString()));
        assertEquals("330502", user.get("countyId").getAsString());
        // The server's address joins the province, city and area names with no separator between
        // them.
        assertEquals("浙江省湖州市吴兴区", user.get("address").getAsString());
        // The picked county replaces both the id and the name in the local preferences too.
        assertEquals("330502", prefs.getString("countyId"));
        assertEquals("吴兴区", prefs.getString("countyName"));
    }

    /**
     * Builds the parcelable region entry that the selector would return, holding only its id and
     * name.
     */
    private static CityEntity city(String id, String name) {
        CityEntity c = new CityEntity();
        c.setId(id);
        c.setName(name);
        return c;
    }
}
