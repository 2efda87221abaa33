package com.dalribex.multiuseryu2le.di.module;

import app.contract.AlarmRuleConfigContract;
import com.dalribex.multiuseryu2le.mvp.model.AlarmRuleConfigModel;
import inject.BindsAnnotation;
import inject.DaggerModule;

@DaggerModule
public  abstract class AlarmRuleConfigBindingModule {

    /**
     * Abstract binding with no body: requests for the contract Model are answered by the injected
     * AlarmRuleConfigModel.
     */
    @BindsAnnotation
    abstract AlarmRuleConfigContract.Model bindPresenter(AlarmRuleConfigModel model);
}
