/*
 * Holds the ItemSelectorContract.View2 passed to the constructor and exposes it, along with
 * ItemSeletorModel as ItemSelectorContract.Model, through two @ActivityScope provider methods.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.ItemSelectorContract;
import com.dalribex.multiuseryu2le.mvp.model.ItemSeletorModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class ItemSeletorModule {
    /**
     * A null passed in is stored as is and only fails when the view is requested.
     */
    private ItemSelectorContract.View2 instance;

    public ItemSeletorModule(ItemSelectorContract.View2 instance) { this.instance = instance;}

    @Provides
    @ActivityScope
    ItemSelectorContract.View2 provideInstance(){
        return instance;
    }

    @Provides
    @ActivityScope
    ItemSelectorContract.Model bindModel(ItemSeletorModel model){
        return model;
    }
}
