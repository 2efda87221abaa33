/*
 * Holds the view passed to its constructor and provides it to the graph, together with MoreModel
 * as the contract's model interface. MorePresenterFactory reaches the model through
 * provideMorePresenter, and the module instance must be passed in when the component is built.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.AlibabaConfigContract;
import com.dalribex.multiuseryu2le.mvp.model.MoreModel;

@dagger.Module
public class MoreModule {
    private AlibabaConfigContract.AlibabaConfigView view;

    public MoreModule(AlibabaConfigContract.AlibabaConfigView view) {
        this.view = view;
    }

    @dagger.Provides
    @com.jess.arms.di.scope.ActivityScope
    AlibabaConfigContract.AlibabaConfigView provideMoreView() {
        return this.view;
    }

    @dagger.Provides
    @com.jess.arms.di.scope.ActivityScope
    AlibabaConfigContract.AlibabaConfigModel provideMorePresenter(MoreModel model) {
        return model;
    }
}
