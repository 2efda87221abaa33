package com.dalribex.multiuseryu2le.di.module;

import app.contract.TemUserContract;
import com.dalribex.multiuseryu2le.mvp.model.TemTreaClientModel;

@r2.h_2
public abstract class TemTreaClientModule {
    /**
     * Has no body or state. It pairs TemTreaClientModel with TemUserContract.Model.
     */
    @r2.a_2
    abstract TemUserContract.Model bindTemTreaClientPresenter(TemTreaClientModel model);
}
