package com.dalribex.multiuseryu2le.di.module;

import app.contract.LogDeleteContract;
import com.dalribex.multiuseryu2le.mvp.model.SubMainModel;
import annotation.BindsAnnotation;
import annotation.DaggerModule;

/**
 * Only pairs SubMainModel with LogDeleteContract.Model. It has no view and no state.
 */
@DaggerModule
public abstract class SubMainModule {
  @BindsAnnotation
  abstract LogDeleteContract.Model bindModel(SubMainModel model);
}
