/*
 * Abstract Dagger module that binds CommonAgentWebModel as the
 * CommonAgentWebContract.CommonAgentWebModel2 implementation; it holds no view and no state.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.CommonAgentWebContract;
import com.dalribex.multiuseryu2le.mvp.model.CommonAgentWebModel;
import dagger.Binds;
import dagger.Module;

@Module
public abstract class CommonAgentWebModule {
  @Binds
  abstract CommonAgentWebContract.CommonAgentWebModel2 bindModel(CommonAgentWebModel model);
}
