/*
 * Feeds a view passed in from outside into the graph and exposes AddressSelectorModel as the
 * CitySelectorContract.Model. Because the constructor takes the view, the module instance must be
 * supplied when the component is built.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.CitySelectorContract;
import com.dalribex.multiuseryu2le.mvp.model.AddressSelectorModel;

@dagger.Module
public class AddressSelectorModule {
    private CitySelectorContract.View2 view;

    public AddressSelectorModule(CitySelectorContract.View2 view) {
        this.view = view;
    }

    @dagger.Provides
    @com.jess.arms.di.scope.ActivityScope
    CitySelectorContract.View2 provideAddressSelectorView() {
        return this.view;
    }

    @dagger.Provides
    @com.jess.arms.di.scope.ActivityScope
    CitySelectorContract.Model provideAddressSelectorPresenter(AddressSelectorModel model) {
        return model;
    }
}
