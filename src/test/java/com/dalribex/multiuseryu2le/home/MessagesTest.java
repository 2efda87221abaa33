/*
 * Robolectric tests for the account's in-app messages and the news screen: each test starts a
 * local server on port 8089, logs in, resets DaoManager's static instance through reflection, and
 * inserts three message rows for account 13800000000. The rows are unread at time 100 with a link
 * (type 1), unread at 200 without a link (type 2), and read at 50 (type 0). Tests then build
 * MainActivity, IMessageActivity or SubMainActivity and check the badge count, list order, the
 * effect of taps, long presses and the agree button on the DAO, and the loading layout's status.
 */
package com.dalribex.multiuseryu2le.home;

import static com.dalribex.multiuseryu2le.home.HomeScreens.click;
import static com.dalribex.multiuseryu2le.home.HomeScreens.find;
import static com.dalribex.multiuseryu2le.home.HomeScreens.row;
import static com.dalribex.multiuseryu2le.home.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.IMessageEntity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.CommonAgentWebActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.IMessageActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.MainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HomeFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.NewsFragment;
import com.dalribex.multiuseryu2le.mvp.ui.sqllite.dao.IMessageEntityDao;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.ganxin.library.LoadDataLayout;

import db.DaoManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The stored in-app messages of the account: the unread badge, the list, opening,
 * deleting and accepting; the news. No code of the app stores messages, so the tests store them as rows.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private StandInServer server;
    private Application app;
    private IMessageEntityDao dao;

    @Before
    public void setUp() throws ReflectiveOperationException {
        server = StandInServer.start(8089);
        app = RuntimeEnvironment.getApplication();
        // Logs in before the DAO is made, so the account 13800000000 used in the rows is the one
        // whose messages are shown.
        HomeScreens.login(server);
        // each test has a new application and database
        java.lang.reflect.Field instance = DaoManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the static field makes getInstance build a new manager, so the DAO is bound to
        // this test's application instead of a previous test's.
        instance.set(null, null);
        dao = DaoManager.getInstance(app).getDaoSession().getIMessageEntityDao();
        // The first row is the only one with a link; clicking it is expected to open that link.
        dao.insert(message(false, "http://127.0.0.1:8089/news/1", "13800000000", 100, 1));
        dao.insert(message(false, null, "13800000000", 200, 2));
        // This row is already read, so it never counts toward the badge.
        dao.insert(message(true, null, "13800000000", 50, 0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static IMessageEntity message(boolean read, String link, String account, long time, int type) {
        // The id is null so the DAO assigns one. The time feeds the key, title and content, so
        // "content 100" points to exactly one row, and the type fills two fields.
        return new IMessageEntity(null, read, false, type, "m" + time, 0, "title " + time, "content " + time, link,
                account, time, type);
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void theBadgeCountsUnreadMessagesUntilTheyAreOpened() {
        // another account's unread message on this phone is not counted
        dao.insert(message(false, null, "13800000001", 300, 0));
        PreferenceStore prefs = PreferenceStore.getDefault(app);
        prefs.put("is_agree_privacy", true);
        // Both preferences are set before MainActivity is built and set up.
        prefs.put("password", "123456");
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The home tab fragment is looked up by the tag "tab_" followed by the tab's view id.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.tab_home) != null
                && find(main.findViewById(R.id.topbar), "2") != null);
        assertTrue(find(main.findViewById(R.id.tab_home), "2") != null);
        // the badge's frame takes the message button's place, and the button still fills it
        View button = main.findViewById(R.id.main_right);
        // The badge's parent frame and the message button must have the same height and width.
        assertEquals(((View) button.getParent()).getHeight(), button.getHeight());
        assertEquals(((View) button.getParent()).getWidth(), button.getWidth());

        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.tab_home);
        click(home.getView().findViewById(R.id.main_right));
        // The badge disappears on the click itself, before any message has been marked read.
        assertNull(find(main.findViewById(R.id.topbar), "2"));
        assertEquals(IMessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        IMessageEntity first = dao.queryBuilder().where(IMessageEntityDao.Properties.createTimeProperty.eq(100)).unique();
        first.setIsRead(true);
        dao.update(first);
        // Pausing and resuming counts the rows again: one unread row (time 200) remains, so the
        // badge shows 1.
        controller.pause().resume();
        assertTrue(find(main.findViewById(R.id.topbar), "1") != null);
    }

    @Test
    public void theListShowsTheAccountsMessagesNewestFirstAndOpensOne() {
        // This row belongs to another account, so the list still has exactly three children.
        dao.insert(message(false, null, "13800000001", 300, 0));
        IMessageActivity messages = Robolectric.buildActivity(IMessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 3);
        assertTrue(find(list.getChildAt(0), "content 200") != null);
        // Newest first: time 200 comes first and time 50 comes last, with 100 between them.
        assertTrue(find(list.getChildAt(2), "content 50") != null);

        click(row(list, "content 100"));
        Intent web = shadowOf(messages).getNextStartedActivity();
        assertEquals(CommonAgentWebActivity.class.getName(), web.getComponent().getClassName());
        // The link opens in the web activity with type_key -1; opening the message also marks it
        // read in the DAO.
        assertEquals(-1, web.getIntExtra("type_key", 0));
        assertEquals("http://127.0.0.1:8089/news/1", web.getStringExtra("url"));
        assertTrue(dao.queryBuilder().where(IMessageEntityDao.Properties.createTimeProperty.eq(100)).unique().getIsRead());
    }

    @Test
    public void liftingTheFingerAfterALongPressOpensNothing() {
        IMessageActivity messages = Robolectric.buildActivity(IMessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 3);
        View row = row(list, "content 100");
        long down = SystemClock.uptimeMillis();
        // The touch goes down at the row's center; the looper then advances past the long-press
        // timeout by 100 ms before the finger is lifted.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, row.getWidth() / 2f, row.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, row.getWidth() / 2f, row.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // A lift after a long press neither starts an activity nor marks the message read.
        assertNull(shadowOf(messages).getNextStartedActivity());
        assertFalse(dao.queryBuilder().where(IMessageEntityDao.Properties.createTimeProperty.eq(100)).unique().getIsRead());
    }

    @Test
    public void aConfirmedLongPressDeletesTheMessage() {
        IMessageActivity messages = Robolectric.buildActivity(IMessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 3);
        row(list, "content 50").performLongClick();
        // The long press opens a dialog, and its confirm button is found by the localized "sure"
        // text.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), messages.getString(R.string.common_sure)));
        waitFor(() -> list.getChildCount() == 2 && row(list, "content 50") == null);
        // The list and the DAO both keep only the rows at 100 and 200.
        assertEquals(2, dao.queryBuilder().list().size());
    }

    @Test
    public void acceptingARequestMarksItReadAndCloses() {
        IMessageActivity messages = Robolectric.buildActivity(IMessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 3);
        // The type 2 row at time 200 shows the agree button.
        View agree = row(list, "content 200").findViewById(R.id.message_btn_agree);
        assertEquals(View.VISIBLE, agree.getVisibility());
        click(agree);
        // Agreeing finishes the activity and marks that row read.
        assertTrue(messages.isFinishing());
        assertTrue(dao.queryBuilder().where(IMessageEntityDao.Properties.createTimeProperty.eq(200)).unique().getIsRead());
    }

    @Test
    public void noMessagesShowsTheEmptyState() {
        dao.deleteAll();
        IMessageActivity messages = Robolectric.buildActivity(IMessageActivity.class).setup().get();
        // With every row deleted, the loading layout's status is 12.
        assertEquals(12, ((LoadDataLayout) messages.findViewById(R.id.load_view)).getStatus());
    }

    @Test
    public void newsOpensFromTheMessagesAndShowsTheServersArticles() {
        IMessageActivity messages = Robolectric.buildActivity(IMessageActivity.class).setup().get();
        click(messages.findViewById(R.id.view_news));
        Intent started = shadowOf(messages).getNextStartedActivity();
        // The news button starts SubMainActivity for NewsFragment; the test builds that activity
        // from the captured intent.
        assertEquals(NewsFragment.class, HomeScreens.subScreen());
        SubMainActivity sub = Robolectric.buildActivity(SubMainActivity.class, started).setup().get();
        RecyclerView list = sub.findViewById(R.id.recyclerview);
        // The server returns two articles, and the first one's title appears in the first row.
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(find(list.getChildAt(0), "对虾养殖水色管理") != null);

        // The second row opens its article's URL in the web activity with type_key -1.
        click(list.getChildAt(1));
        Intent web = shadowOf(sub).getNextStartedActivity();
        assertEquals(-1, web.getIntExtra("type_key", 0));
        assertEquals("http://127.0.0.1:8089/articles/1", web.getStringExtra("url"));
    }

    @Test
    public void newsTheServerRefusesShowsTheErrorState() {
        // With no server sessions left, the news request is refused.
        server.state().sessions.clear();
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The sub screen is started from a plain activity, with no message list in between.
        SubMainActivity.start(from, NewsFragment.class, null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        SubMainActivity sub = Robolectric.buildActivity(SubMainActivity.class, intent).setup().get();
        // The error state of the loading layout has status 13, and the server's message is shown
        // as a toast.
        waitFor(() -> ((LoadDataLayout) sub.findViewById(R.id.load_view)).getStatus() == 13);
        assertEquals("not logged in or the session has ended", ShadowToast.getTextOfLatestToast());
    }
}
