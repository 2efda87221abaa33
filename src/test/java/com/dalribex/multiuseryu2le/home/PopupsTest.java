/*
 * Checks that ItemRecyclerViewPoupWindow, built with two entries and a click listener, shows both
 * rows and shows the left icon only for the entry given a nonzero icon resource. It also checks
 * that a tap passes that row's position to the listener. The listener here records the position
 * and dismisses the window, so the test checks the position and that the window has closed.
 */
package com.dalribex.multiuseryu2le.home;

import static com.dalribex.multiuseryu2le.home.HomeScreens.click;
import static com.dalribex.multiuseryu2le.home.HomeScreens.row;
import static com.dalribex.multiuseryu2le.home.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.ItemRecyclerEntity;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.dialog.ItemRecyclerViewPoupWindow;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The menu popup reports the tapped row to its listener. */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    @Test
    public void theMenuPopupReportsTheTappedRow() {
        // setup() takes the activity through create, start and resume, so the popup has a window
        // to attach to.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> tapped = new ArrayList<>();
        // The first entry gets a real icon resource and the second gets 0, which is why the icon
        // must be visible on the first row and not on the second.
        ItemRecyclerViewPoupWindow popup = new ItemRecyclerViewPoupWindow.Builder(host)
                .addOneData(new ItemRecyclerEntity(R.mipmap.ic_tem_admin, "添加设备"))
                .addOneData(new ItemRecyclerEntity(0, "报警开启"))
                .setOnItemClickListener((window, position) -> {
                    // The position is zero-based, so tapping the second entry must record 1.
                    tapped.add(position);
                    // Dismissing inside the listener is what makes isShowing() false at the end;
                    // the popup is not expected to close itself.
                    window.dismiss();
                })
                .build();
        popup.showPopupWindow();
        RecyclerView list = popup.findViewById(R.id.recyclerview);
        // The rows are bound after the popup shows, so the test waits until both children exist
        // before looking rows up by text.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(View.VISIBLE, row(list, "添加设备").findViewById(R.id.img_left).getVisibility());
        assertTrue(row(list, "报警开启").findViewById(R.id.img_left).getVisibility() != View.VISIBLE);
        click(row(list, "报警开启"));
        assertEquals(1, (int) tapped.get(0));
        assertFalse(popup.isShowing());
    }
}
