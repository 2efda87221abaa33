/*
 * Binds TemTreaClientModel as the TemUserContract.Model implementation for injection.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.TemUserContract;
import com.dalribex.multiuseryu2le.mvp.model.TemTreaClientModel;

@dagger.Module
public abstract class TemTreaClientModule {
    @dagger.Binds
    abstract TemUserContract.Model bindTemTreaClientPresenter(TemTreaClientModel model);
}
