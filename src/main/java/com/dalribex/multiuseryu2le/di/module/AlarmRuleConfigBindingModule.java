/*
 * Tells Dagger to satisfy any request for AlarmRuleConfigContract.Model with an injected
 * AlarmRuleConfigModel; it adds no code of its own.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.AlarmRuleConfigContract;
import com.dalribex.multiuseryu2le.mvp.model.AlarmRuleConfigModel;
import dagger.Binds;
import dagger.Module;

@Module
public  abstract class AlarmRuleConfigBindingModule {

    @Binds
    abstract AlarmRuleConfigContract.Model bindPresenter(AlarmRuleConfigModel model);
}
