/*
 * Uses @Binds so that requests for FragmentHostContract.Model are met by ThrowerTimingModel, which
 * must implement that interface.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.FragmentHostContract;
import com.dalribex.multiuseryu2le.mvp.model.ThrowerTimingModel;
import dagger.Binds;
import dagger.Module;

@Module
public abstract class ThrowerTimingBindingModule {
    @Binds
    abstract FragmentHostContract.Model bindModel(ThrowerTimingModel model);
}
