/*
 * Supplies a ReportContract.Model by taking a SuggestionModel from the provider and passing it to
 * SuggestionModule.bindModel. Each get() runs the static provideSuggestionPresenter, which
 * resolves the model, and then provideSuggestionPresenterFromModel, which makes the module call
 * and rejects null.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.ReportContract;
import com.dalribex.multiuseryu2le.mvp.model.SuggestionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuggestionPresenterFactory implements Factory<ReportContract.Model> {
    private final SuggestionModule module;
    private final Provider<SuggestionModel> modelProvider;

    public SuggestionPresenterFactory(SuggestionModule module, Provider<SuggestionModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static SuggestionPresenterFactory create(SuggestionModule module, Provider<SuggestionModel> modelProvider) {
        return new SuggestionPresenterFactory(module, modelProvider);
    }

    public static ReportContract.Model provideSuggestionPresenter(SuggestionModule module, Provider<SuggestionModel> modelProvider) {
        // Runs modelProvider.get() on every call; whether calls share a model is up to that
        // provider.
        return provideSuggestionPresenterFromModel(module, modelProvider.get());
    }

    public static ReportContract.Model provideSuggestionPresenterFromModel(SuggestionModule module, SuggestionModel model) {
        // If bindModel returns null, checkNotNull throws a NullPointerException with this message,
        // and injection stops there.
        return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ReportContract.Model get() {
        return provideSuggestionPresenter(this.module, this.modelProvider);
    }
}
