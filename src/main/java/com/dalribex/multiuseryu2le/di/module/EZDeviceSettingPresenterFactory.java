/*
 * Builds PondContract.PondModel for Dagger by routing through
 * EZDeviceSettingModule.providePresenter. get() delegates to provideInstance, which fetches a
 * model from modelProvider and passes it to provideChecked for the null check. The static helpers
 * give the same result without an instance.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.PondContract;
import com.dalribex.multiuseryu2le.mvp.model.EZDeviceSettingModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EZDeviceSettingPresenterFactory implements Factory<PondContract.PondModel> {
    private final EZDeviceSettingModule module;

    /**
     * Queried once per get(); the factory keeps no reference to any model it returned.
     */
    private final Provider<EZDeviceSettingModel> modelProvider;

    public EZDeviceSettingPresenterFactory(
            EZDeviceSettingModule module, Provider<EZDeviceSettingModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static EZDeviceSettingPresenterFactory create(
            EZDeviceSettingModule module, Provider<EZDeviceSettingModel> modelProvider) {
        return new EZDeviceSettingPresenterFactory(module, modelProvider);
    }

    /**
     * Repeats the full lookup on each call, so any single-instance behaviour must come from the
     * provider or the component.
     */
    @Override
    public PondContract.PondModel get() {
        return provideInstance(module, modelProvider);
    }

    public static PondContract.PondModel provideInstance(
            EZDeviceSettingModule module, Provider<EZDeviceSettingModel> modelProvider) {
        return provideChecked(module, modelProvider.get());
    }

    /**
     * Turns a null from providePresenter, which only happens if the supplied model is null, into a
     * NullPointerException with the message below.
     */
    public static PondContract.PondModel provideChecked(
            EZDeviceSettingModule module, EZDeviceSettingModel model) {
        return Preconditions.checkNotNull(
                module.providePresenter(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
