package com.dalribex.multiuseryu2le.app;

import com.jess.arms.base.BaseApplication;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.jess.arms.integration.ConfigModule;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.dalribex.multiuseryu2le.push.AlarmPushHandler;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The app: builds the MVPArms AppComponent from GlobalConfiguration and keeps which account view
 * is active (appState, which picks the token sent with every call) and the tags of device commands
 * still waiting for an answer.
 */
public class LiuYuLeApplication extends BaseApplication {

    /**
     * Null until onCreate runs; there is one instance per process.
     */
    private static LiuYuLeApplication instance;
    /**
     * Synchronized because tags can be added, checked and cleared from different threads; adding a
     * tag twice keeps one entry.
     */
    private static final Set<String> pendingTags = Collections.synchronizedSet(new HashSet<String>());

    /**
     * 0 = the user's own account, 1 = a junior account, 2 = a client's view, 3 = a dealer's view.
     */
    private volatile int appState;

    public static LiuYuLeApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate() so that code run during the base setup already gets a
        // non-null getInstance().
        instance = this;
        super.onCreate();
        // The push token that MainActivity reports for the user (userInfo/subYouMengInfo).
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // Each successful registration overwrites the stored token.
                PreferenceStore.getDefault(LiuYuLeApplication.this).put("um_push_token", deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
        // Alarm pushes play the alarm voice and notify (J10-J12).
        PushAgent.getInstance(this).setMessageHandler(new AlarmPushHandler());
    }

    @Override
    protected ConfigModule configModule() {
        return new GlobalConfiguration();
    }

    public int getAppState() {
        return appState;
    }

    public void setAppState(int appState) {
        // The field is volatile, so a view switch made on one thread is seen by calls built on
        // another.
        this.appState = appState;
    }

    public static void addPendingTag(String tag) {
        pendingTags.add(tag);
    }

    public static void clearPendingTags() {
        pendingTags.clear();
    }

    /**
     * Only an exact string match counts.
     */
    public static boolean containsPendingTag(String tag) {
        return pendingTags.contains(tag);
    }
}
