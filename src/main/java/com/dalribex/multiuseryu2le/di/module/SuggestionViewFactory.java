/*
 * Supplies a ReportContract.View2 from SuggestionModule.getView; only the module is stored, so the
 * view is read from it on every get().
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.ReportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuggestionViewFactory implements Factory<ReportContract.View2> {
    private final SuggestionModule module;

    public SuggestionViewFactory(SuggestionModule module) {
        this.module = module;
    }

    public static SuggestionViewFactory create(SuggestionModule module) {
        return new SuggestionViewFactory(module);
    }

    public static ReportContract.View2 provideSuggestionView(SuggestionModule module) {
        return provideSuggestionViewFromModule(module);
    }

    public static ReportContract.View2 provideSuggestionViewFromModule(SuggestionModule module) {
        // If getView returns null, checkNotNull throws a NullPointerException with this message
        // rather than injecting null.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ReportContract.View2 get() {
        return provideSuggestionView(this.module);
    }
}
