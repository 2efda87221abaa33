package com.dalribex.multiuseryu2le.home;

import android.view.View;
import android.view.ViewGroup;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.Screens;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HomeFragment;
import com.dalribex.multiuseryu2le.util.PreferenceStore;

import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** What the Home and messages tests share: a session of the seeded user, its Home tab, rows. */
final class HomeScreens extends Screens {

    private HomeScreens() {
    }

    /** The session the login leaves for the seeded user (account 13800000000). */
    static void login(StandInServer server) {
        // Activities from an earlier test are destroyed before the new session is stored.
        destroyAll();
        enableClicks();
        String token = server.state().newToken();
        // The server maps the new token to user 1, so requests that carry it act as the seeded
        // user.
        server.state().sessions.put(token, 1);
        PreferenceStore prefs = PreferenceStore.getDefault(RuntimeEnvironment.getApplication());
        prefs.put("loginToken", token);
        prefs.put("userId", "1");
        prefs.put("account", "13800000000");
        prefs.put("nickName", "老王");
    }

    /** The Home tab of MainActivity, after the app's silent login of the seeded user. */
    static HomeFragment home() {
        return tab(startLoggedIn(), R.id.tab_home);
    }

    /** The row of a list that shows the given text: the list's child that holds it. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        // Null when no child shows the text. Only children that are laid out are searched.
        return null;
    }

    /** The screen the next SubMainActivity shows: what SubMainActivity.start was last given. */
    static Class<?> subScreen() {
        try {
            // The name of this static field is tied to SubMainActivity. If it is renamed, every
            // caller fails with an AssertionError.
            java.lang.reflect.Field pending = com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity.class.getDeclaredField("pendingFragmentClass");
            pending.setAccessible(true);
            // A null target reads the static value.
            return (Class<?>) pending.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
