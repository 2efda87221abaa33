package com.dalribex.multiuseryu2le.di.module;

import app.contract.GenericContract;
import com.dalribex.multiuseryu2le.mvp.model.FunctionMainModel;

@r2.h_2
public abstract class FunctionMainModule {
    /**
     * Has no body or state. It pairs FunctionMainModel with GenericContract.GenericModel.
     */
    @r2.a_2
    abstract GenericContract.GenericModel bindFunctionMainPresenter(FunctionMainModel model);
}
