package com.dalribex.multiuseryu2le.di.module;

import app.contract.ModifyDeviceNameContract;
import com.dalribex.multiuseryu2le.mvp.model.ModifyDeviceNameModel;

@r2.h_2
public class ModifyDeviceNameModule {
    /**
     * Set only by the constructor. A null view is accepted here and only fails later, in the view
     * factory's null check.
     */
    private ModifyDeviceNameContract.ModifyDeviceNameView view;

    public ModifyDeviceNameModule(ModifyDeviceNameContract.ModifyDeviceNameView view) {
        this.view = view;
    }

    @r2.i_2
    @x1.a_2
    ModifyDeviceNameContract.ModifyDeviceNameView provideModifyDeviceNameView() {
        return this.view;
    }

    @r2.i_2
    @x1.a_2
    ModifyDeviceNameContract.Model provideModifyDeviceNamePresenter(ModifyDeviceNameModel model) {
        return model;
    }
}
