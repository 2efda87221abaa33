/*
 * Declares to Dagger that any request for AlarmConfigContract.Model is met by the injected
 * AlarmConfigModel instance.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.AlarmConfigContract;
import com.dalribex.multiuseryu2le.mvp.model.AlarmConfigModel;
import dagger.Module;
import dagger.Binds;

@Module
public abstract class AlarmConfigBindingModule {

    @Binds
    abstract AlarmConfigContract.Model bindAlarmConfig(AlarmConfigModel alarmConfigM);
}
