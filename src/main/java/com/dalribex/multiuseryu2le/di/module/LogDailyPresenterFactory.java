/*
 * Supplies a LogDailyApi.LogDailyContractModel by taking a LogDailyModel from the provider and
 * passing it to LogDailyModule.bindModel. Each get() runs the static provideLogDailyPresenter,
 * which resolves the model, and then provideLogDailyPresenterFromModel, which makes the module
 * call and rejects null.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.LogDailyApi;
import com.dalribex.multiuseryu2le.mvp.model.LogDailyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogDailyPresenterFactory implements Factory<LogDailyApi.LogDailyContractModel> {
    private final LogDailyModule module;
    private final Provider<LogDailyModel> modelProvider;

    public LogDailyPresenterFactory(LogDailyModule module, Provider<LogDailyModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static LogDailyPresenterFactory create(LogDailyModule module, Provider<LogDailyModel> modelProvider) {
        return new LogDailyPresenterFactory(module, modelProvider);
    }

    public static LogDailyApi.LogDailyContractModel provideLogDailyPresenter(LogDailyModule module, Provider<LogDailyModel> modelProvider) {
        // Runs modelProvider.get() on every call; whether calls share a model is up to that
        // provider.
        return provideLogDailyPresenterFromModel(module, modelProvider.get());
    }

    public static LogDailyApi.LogDailyContractModel provideLogDailyPresenterFromModel(LogDailyModule module, LogDailyModel model) {
        // If bindModel returns null, checkNotNull throws a NullPointerException with this message,
        // and injection stops there.
        return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LogDailyApi.LogDailyContractModel get() {
        return provideLogDailyPresenter(this.module, this.modelProvider);
    }
}
