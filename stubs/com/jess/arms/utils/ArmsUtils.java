// Stand-in for MVPArms (com.jess.arms): the members this app calls.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof App)) {
            throw new IllegalStateException("The Application must implement com.jess.arms.base.App");
        }
        return ((App) app).getAppComponent();
    }

    /** Starts from the top activity, or from the Application in a new task when there is none. */
    public static void startActivity(Intent intent) {
        AppManager manager = AppManager.getAppManager();
        Activity top = manager.getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            manager.getApplication().startActivity(intent);
        }
    }

    /** Shows the text briefly (a Toast: the Material Snackbar is not on the class path). */
    public static void snackbarText(final String text) {
        final Context context = AppManager.getAppManager().getApplication();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}
