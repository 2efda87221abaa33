package com.dalribex.multiuseryu2le.di.module;

import app.contract.TemUserListContract;
import com.dalribex.multiuseryu2le.mvp.model.TemTreaDealerModel;

@r2.h_2
public abstract class TemTreaDealerModule {
    /**
     * Has no body or state. It pairs TemTreaDealerModel with TemUserListContract.Model.
     */
    @r2.a_2
    abstract TemUserListContract.Model bindTemTreaDealerPresenter(TemTreaDealerModel model);
}
