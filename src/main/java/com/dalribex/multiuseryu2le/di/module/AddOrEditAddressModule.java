/*
 * Binds AddOrEditAddressModel as the DetailContract.Model implementation; the graph must be able
 * to build AddOrEditAddressModel itself.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.DetailContract;
import com.dalribex.multiuseryu2le.mvp.model.AddOrEditAddressModel;

@dagger.Module
public abstract class AddOrEditAddressModule {
    @dagger.Binds
    abstract DetailContract.Model bindAddOrEditAddressPresenter(AddOrEditAddressModel model);
}
