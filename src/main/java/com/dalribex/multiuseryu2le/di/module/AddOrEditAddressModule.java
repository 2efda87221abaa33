package com.dalribex.multiuseryu2le.di.module;

import app.contract.DetailContract;
import com.dalribex.multiuseryu2le.mvp.model.AddOrEditAddressModel;

@r2.h_2
public abstract class AddOrEditAddressModule {
    /**
     * Has no body or state. It pairs AddOrEditAddressModel with DetailContract.Model.
     */
    @r2.a_2
    abstract DetailContract.Model bindAddOrEditAddressPresenter(AddOrEditAddressModel model);
}
