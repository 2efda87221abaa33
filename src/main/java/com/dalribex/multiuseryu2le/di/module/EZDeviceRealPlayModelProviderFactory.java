/*
 * Dagger factory whose get() takes a fresh EZDeviceRealPlayModel from its provider and hands it to
 * the module's providePresenter. The result is what callers receive as the DeviceOperaLogModel. It
 * stores no result, so both the provider and the module method run again on every call.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.DeviceOperaLogContract;
import com.dalribex.multiuseryu2le.mvp.model.EZDeviceRealPlayModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Supplies the DeviceOperaLogModel: the EZDeviceRealPlayModel passed through the module. */
public final class EZDeviceRealPlayModelProviderFactory implements Factory<DeviceOperaLogContract.DeviceOperaLogModel> {
    private final EZDeviceRealPlayModule module;
    private final Provider<EZDeviceRealPlayModel> modelProvider;

    public EZDeviceRealPlayModelProviderFactory(EZDeviceRealPlayModule module, Provider<EZDeviceRealPlayModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static EZDeviceRealPlayModelProviderFactory create(EZDeviceRealPlayModule module, Provider<EZDeviceRealPlayModel> modelProvider) {
        return new EZDeviceRealPlayModelProviderFactory(module, modelProvider);
    }

    @Override
    public DeviceOperaLogContract.DeviceOperaLogModel get() {
        // The provider's get() runs before providePresenter, so its failure surfaces first. If
        // providePresenter returns null, this throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
