/*
 * Dagger factory that keeps SensorSetModule and asks its getView for the view on every get().
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.AlarmAgreeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies AlarmAgreeContract.View2 from SensorSetModule. */
public final class SensorSetViewFactory implements Factory<AlarmAgreeContract.View2> {
    private final SensorSetModule module;

    public SensorSetViewFactory(SensorSetModule module) {
        this.module = module;
    }

    public static SensorSetViewFactory create(SensorSetModule module) {
        return new SensorSetViewFactory(module);
    }

    @Override
    public AlarmAgreeContract.View2 get() {
        // Throws NullPointerException with this message when getView returns null, so callers
        // never receive null.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
