package com.dalribex.multiuseryu2le.di.module;

import app.contract.MedictonLogContract;
import com.dalribex.multiuseryu2le.mvp.model.LogMedicitonManagerModel;
import inject.DaggerModule;
import inject.DaggerProvides;
import scope.ActivityScope;

/**
 * Holds the view given to the constructor and returns that same object each time. The model is
 * passed through unchanged.
 */
@DaggerModule
public class LogMedicineManagerModule {

    private MedictonLogContract.View2 presenter;

    public LogMedicineManagerModule(MedictonLogContract.View2 presenter) {
        this.presenter = presenter;
    }

    @ActivityScope
    @DaggerProvides
    MedictonLogContract.View2 provideLogMedicineManagerView() {
        return presenter;
    }

    @ActivityScope
    @DaggerProvides
    MedictonLogContract.Model bindLogMedicineManager(LogMedicitonManagerModel logMedicitonManagerM) {
        return logMedicitonManagerM;
    }
}
