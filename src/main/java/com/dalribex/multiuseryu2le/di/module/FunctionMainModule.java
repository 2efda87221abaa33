/*
 * Binds FunctionMainModel to GenericContract.GenericModel, so requests for that interface receive
 * a FunctionMainModel from the graph.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.GenericContract;
import com.dalribex.multiuseryu2le.mvp.model.FunctionMainModel;

@dagger.Module
public abstract class FunctionMainModule {
    @dagger.Binds
    abstract GenericContract.GenericModel bindFunctionMainPresenter(FunctionMainModel model);
}
