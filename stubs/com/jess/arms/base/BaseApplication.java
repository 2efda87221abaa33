// Stand-in for MVPArms (com.jess.arms): the members this app calls.
package com.jess.arms.base;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DefaultAppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

/** Builds the AppComponent in onCreate from the ConfigModule that configModule() returns. */
public class BaseApplication extends Application implements App {
    private AppComponent appComponent;

    /** The app's global settings; the base URL must be set there. */
    protected ConfigModule configModule() {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        // Real MVPArms reads ConfigModules from manifest meta-data; this stub only uses
        // configModule().
        ConfigModule module = configModule();
        if (module != null) {
            module.applyOptions(this, builder);
        }
        appComponent = new DefaultAppComponent(this, builder.build());
    }

    @Override
    public AppComponent getAppComponent() {
        if (appComponent == null) {
            throw new IllegalStateException("AppComponent is built in BaseApplication.onCreate");
        }
        return appComponent;
    }
}
