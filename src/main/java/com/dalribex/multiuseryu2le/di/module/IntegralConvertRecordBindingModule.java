/*
 * Binds ConvertOrderContract.Model to IntegralConvertRecordModel, so Dagger resolves that
 * interface by building the concrete model instead of calling a provider method.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.ConvertOrderContract;
import com.dalribex.multiuseryu2le.mvp.model.IntegralConvertRecordModel;
import dagger.Binds;
import dagger.Module;

@Module
public abstract class IntegralConvertRecordBindingModule {
    @Binds
    abstract ConvertOrderContract.Model bindModel(IntegralConvertRecordModel model);
}
