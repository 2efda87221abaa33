package com.dalribex.multiuseryu2le.di.module;

import app.contract.PondInfoContract;
import com.dalribex.multiuseryu2le.mvp.model.PondSortModel;

@r2.h_2
public abstract class PondSortModule {
    /**
     * Has no body or state. It pairs PondSortModel with the PondInfoContract.Model contract.
     */
    @r2.a_2
    abstract PondInfoContract.Model bindPondSortPresenter(PondSortModel model);
}
