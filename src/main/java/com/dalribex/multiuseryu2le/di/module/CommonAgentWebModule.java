package com.dalribex.multiuseryu2le.di.module;

import app.contract.CommonAgentWebContract;
import com.dalribex.multiuseryu2le.mvp.model.CommonAgentWebModel;
import annotation.BindsAnnotation;
import annotation.DaggerModule;

/**
 * Only pairs CommonAgentWebModel with CommonAgentWebContract.CommonAgentWebModel2. It has no view
 * and no state.
 */
@DaggerModule
public abstract class CommonAgentWebModule {
  @BindsAnnotation
  abstract CommonAgentWebContract.CommonAgentWebModel2 bindModel(CommonAgentWebModel model);
}
