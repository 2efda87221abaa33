/*
 * Gives Dagger the MedictonLogContract.View2 supplied at construction and exposes
 * LogMedicitonManagerModel as MedictonLogContract.Model, each under ActivityScope.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.MedictonLogContract;
import com.dalribex.multiuseryu2le.mvp.model.LogMedicitonManagerModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class LogMedicineManagerModule {

    private MedictonLogContract.View2 presenter;

    public LogMedicineManagerModule(MedictonLogContract.View2 presenter) {
        this.presenter = presenter;
    }

    @ActivityScope
    @Provides
    MedictonLogContract.View2 provideLogMedicineManagerView() {
        // Returns the stored constructor argument, the same object on every call.
        return presenter;
    }

    @ActivityScope
    @Provides
    MedictonLogContract.Model bindLogMedicineManager(LogMedicitonManagerModel logMedicitonManagerM) {
        // The Dagger-supplied model is returned unchanged, only typed as the contract.
        return logMedicitonManagerM;
    }
}
