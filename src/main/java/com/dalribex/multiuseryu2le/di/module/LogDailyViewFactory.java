/*
 * Supplies a LogDailyApi.LogDailyView from LogDailyModule.getView; only the module is stored, so
 * the view is read from it on every get().
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.LogDailyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogDailyViewFactory implements Factory<LogDailyApi.LogDailyView> {
    private final LogDailyModule module;

    public LogDailyViewFactory(LogDailyModule module) {
        this.module = module;
    }

    public static LogDailyViewFactory create(LogDailyModule module) {
        return new LogDailyViewFactory(module);
    }

    public static LogDailyApi.LogDailyView provideLogDailyView(LogDailyModule module) {
        return provideLogDailyViewFromModule(module);
    }

    public static LogDailyApi.LogDailyView provideLogDailyViewFromModule(LogDailyModule module) {
        // If getView returns null, checkNotNull throws a NullPointerException with this message
        // rather than injecting null.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LogDailyApi.LogDailyView get() {
        return provideLogDailyView(this.module);
    }
}
