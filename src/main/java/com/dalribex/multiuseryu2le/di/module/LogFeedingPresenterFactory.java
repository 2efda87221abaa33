/*
 * Supplies a PondSensorContract.Model by pulling a LogFeedingModel from its provider and routing
 * it through LogFeedingModule.provideLogFeedingPresenter, which returns it unchanged. get() calls
 * the static provideLogFeedingPresenter, which resolves the model and hands it to
 * provideLogFeedingPresenterFromModel for the module call and null check.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.PondSensorContract;
import com.dalribex.multiuseryu2le.mvp.model.LogFeedingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogFeedingPresenterFactory implements Factory<PondSensorContract.Model> {
    private final LogFeedingModule module;
    private final Provider<LogFeedingModel> modelProvider;

    public LogFeedingPresenterFactory(LogFeedingModule module, Provider<LogFeedingModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static LogFeedingPresenterFactory create(LogFeedingModule module, Provider<LogFeedingModel> modelProvider) {
        return new LogFeedingPresenterFactory(module, modelProvider);
    }

    public static PondSensorContract.Model provideLogFeedingPresenter(LogFeedingModule module, Provider<LogFeedingModel> modelProvider) {
        // Asks the provider on each call; this class keeps no model between calls.
        return provideLogFeedingPresenterFromModel(module, modelProvider.get());
    }

    public static PondSensorContract.Model provideLogFeedingPresenterFromModel(LogFeedingModule module, LogFeedingModel model) {
        // Because the module returns its argument as is, a null here means the provider gave null,
        // and checkNotNull then throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideLogFeedingPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PondSensorContract.Model get() {
        return provideLogFeedingPresenter(this.module, this.modelProvider);
    }
}
