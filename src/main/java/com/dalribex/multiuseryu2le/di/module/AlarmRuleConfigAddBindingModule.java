/*
 * Tells Dagger that requests for QueryContract.Model are answered with AlarmRuleConfigAddModel,
 * which @Binds requires to be assignable to that interface.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.QueryContract;
import com.dalribex.multiuseryu2le.mvp.model.AlarmRuleConfigAddModel;
import dagger.Binds;
import dagger.Module;

@Module
public abstract class AlarmRuleConfigAddBindingModule {
    @Binds
    abstract QueryContract.Model bindModel(AlarmRuleConfigAddModel model);
}
