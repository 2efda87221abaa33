// Stand-in for MVPArms (com.jess.arms): the members this app calls.
package com.jess.arms.integration;

import android.content.Context;

import com.jess.arms.di.module.GlobalConfigModule;

/** The app's global settings; BaseApplication.configModule() returns one. */
public interface ConfigModule {
    void applyOptions(Context context, GlobalConfigModule.Builder builder);
}
