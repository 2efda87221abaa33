/*
 * Binds PondSortModel as the PondInfoContract.Model implementation for any injection of that
 * interface.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.PondInfoContract;
import com.dalribex.multiuseryu2le.mvp.model.PondSortModel;

@dagger.Module
public abstract class PondSortModule {
    @dagger.Binds
    abstract PondInfoContract.Model bindPondSortPresenter(PondSortModel model);
}
