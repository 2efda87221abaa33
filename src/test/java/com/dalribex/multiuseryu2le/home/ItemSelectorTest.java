/*
 * Opens ItemSelectorActivity directly with a dataFlay extra that names a value list, after
 * HomeScreens.login has written a session for user 1. It then checks what the list shows and
 * returns. A picked row finishes the activity and returns the entry as a parcelable under "data"
 * with a result code. A list name the server does not know produces the server's message as a
 * toast and leaves the list empty. tearDown only stops the server.
 */
package com.dalribex.multiuseryu2le.home;

import static com.dalribex.multiuseryu2le.home.HomeScreens.click;
import static com.dalribex.multiuseryu2le.home.HomeScreens.row;
import static com.dalribex.multiuseryu2le.home.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.ItemSelectorEntity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.ItemSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The value list of the server that the pond and log forms open for a pick. */
@RunWith(RobolectricTestRunner.class)
public class ItemSelectorTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        app = RuntimeEnvironment.getApplication();
        HomeScreens.login(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ItemSelectorActivity open(String dataFlay) {
        Intent intent = new Intent(app, ItemSelectorActivity.class).putExtra("dataFlay", dataFlay);
        // setup() takes the activity through create, start and resume, so its list request is
        // under way before the test waits.
        return Robolectric.buildActivity(ItemSelectorActivity.class, intent).setup().get();
    }

    @Test
    public void aPickedWaterColourGoesBackWithTheWaterLogsResultCode() {
        // The list is named by the localized log_water_color string itself, so the extra depends
        // on the test's locale.
        ItemSelectorActivity selector = open(app.getString(R.string.log_water_color));
        RecyclerView list = selector.findViewById(R.id.recyclerview);
        // The server's water colour list has three entries, and the wait also needs the 黄绿色 row
        // drawn before the click.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && row(list, "黄绿色") != null);

        click(row(list, "黄绿色"));
        assertTrue(selector.isFinishing());
        // For this list the result code is 18. The returned entry keeps its key1 of "2" together
        // with the shown value.
        assertEquals(18, shadowOf(selector).getResultCode());
        ItemSelectorEntity picked = shadowOf(selector).getResultIntent().getParcelableExtra("data");
        assertEquals("2", picked.getKey1());
        assertEquals("黄绿色", picked.getValue());
    }

    @Test
    public void aListTheServerLacksShowsItsMessageAndNoRows() {
        ItemSelectorActivity selector = open("no such list");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast repeats the server's message, which includes the requested list name.
        assertEquals("no such value list: no such list", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) selector.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
