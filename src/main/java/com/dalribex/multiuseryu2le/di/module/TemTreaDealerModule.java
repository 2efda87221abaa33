/*
 * Binds TemTreaDealerModel to TemUserListContract.Model; the graph must be able to build
 * TemTreaDealerModel.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.TemUserListContract;
import com.dalribex.multiuseryu2le.mvp.model.TemTreaDealerModel;

@dagger.Module
public abstract class TemTreaDealerModule {
    @dagger.Binds
    abstract TemUserListContract.Model bindTemTreaDealerPresenter(TemTreaDealerModel model);
}
