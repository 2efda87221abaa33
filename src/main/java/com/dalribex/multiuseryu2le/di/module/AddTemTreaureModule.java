package com.dalribex.multiuseryu2le.di.module;

import app.contract.AddTemTreaureContract;
import com.dalribex.multiuseryu2le.mvp.model.AddTemTreaureModel;

@r2.h_2
public abstract class AddTemTreaureModule {
    /**
     * Has no body or state. It pairs AddTemTreaureModel with
     * AddTemTreaureContract.AddTemTreaureContractModel.
     */
    @r2.a_2
    abstract AddTemTreaureContract.AddTemTreaureContractModel bindAddTemTreaurePresenter(AddTemTreaureModel model);
}
