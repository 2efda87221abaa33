package com.dalribex.multiuseryu2le.di.module;

import app.contract.SimpleContract;
import com.dalribex.multiuseryu2le.mvp.model.ThrowerTimingEditModel;
import dagger.Binds;
import dagger.Module;

@Module
public abstract class ThrowerTimingEditBindingModule {
    /**
     * Requests for SimpleContract.SimpleModel receive ThrowerTimingEditModel, which must implement that
     * interface.
     */
    @Binds
    abstract SimpleContract.SimpleModel bindModel(ThrowerTimingEditModel model);
}
