// Stand-in for MVPArms (com.jess.arms): the members this app calls.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.utils.ArmsUtils;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/** Tracks the live activities through the Application's lifecycle callbacks. */
public class AppManager implements Application.ActivityLifecycleCallbacks {
    private static volatile AppManager instance;

    private final Application application;
    private final List<Activity> activities = new ArrayList<>();

    public AppManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        instance = this;
    }

    /**
     * This returns whichever AppManager was constructed last, so it is null until the first one is
     * built; MVPArms instead creates its singleton on the first call.
     */
    public static AppManager getAppManager() {
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    /** The most recently created activity that is still alive, or null. */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.remove(activity);
        activities.add(activity);
        // An IActivity that is no BaseActivity gets its event bus and component here, as BaseActivity does itself.
        if (activity instanceof IActivity && !(activity instanceof BaseActivity)) {
            IActivity iActivity = (IActivity) activity;
            if (iActivity.useEventBus()) {
                EventBus.getDefault().register(activity);
            }
            iActivity.setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(activity));
        }
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        if (activity instanceof IActivity && !(activity instanceof BaseActivity) && ((IActivity) activity).useEventBus()) {
            EventBus.getDefault().unregister(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
