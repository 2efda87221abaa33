package com.dalribex.multiuseryu2le.di.module;

import app.contract.AlarmConfigContract;
import com.dalribex.multiuseryu2le.mvp.model.AlarmConfigModel;
import inject.DaggerModule;
import inject.BindsAnnotation;

/**
 * This class is abstract with no state. It only declares that AlarmConfigModel stands in for
 * AlarmConfigContract.Model.
 */
@DaggerModule
public abstract class AlarmConfigBindingModule {

    @BindsAnnotation
    abstract AlarmConfigContract.Model bindAlarmConfig(AlarmConfigModel alarmConfigM);
}
