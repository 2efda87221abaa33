/*
 * Maps requests for AddTemTreaureContract.AddTemTreaureContractModel to AddTemTreaureModel, which
 * the graph must be able to build.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.AddTemTreaureContract;
import com.dalribex.multiuseryu2le.mvp.model.AddTemTreaureModel;

@dagger.Module
public abstract class AddTemTreaureModule {
    @dagger.Binds
    abstract AddTemTreaureContract.AddTemTreaureContractModel bindAddTemTreaurePresenter(AddTemTreaureModel model);
}
