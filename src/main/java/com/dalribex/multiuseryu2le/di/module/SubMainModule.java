/*
 * Abstract Dagger module that binds SubMainModel as the LogDeleteContract.Model implementation; it
 * holds no state.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.LogDeleteContract;
import com.dalribex.multiuseryu2le.mvp.model.SubMainModel;
import dagger.Binds;
import dagger.Module;

@Module
public abstract class SubMainModule {
  @Binds
  abstract LogDeleteContract.Model bindModel(SubMainModel model);
}
