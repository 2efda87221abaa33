package com.dalribex.multiuseryu2le.di.module;

import app.contract.DailyLogContract;
import com.dalribex.multiuseryu2le.mvp.model.LogHistoryModel;
import inject.DaggerModule;
import inject.DaggerProvides;
import scope.ActivityScope;

/**
 * Holds the view given to the constructor and returns that same object. LogHistoryViewFactory
 * throws if it is null.
 */
@DaggerModule
public class LogHistoryModule {

    private DailyLogContract.View2 presenter;

    public LogHistoryModule(DailyLogContract.View2 presenter) {
        this.presenter = presenter;
    }

    @ActivityScope
    @DaggerProvides
    DailyLogContract.View2 provideLogHistoryView() {
        return presenter;
    }

    @ActivityScope
    @DaggerProvides
    DailyLogContract.Model bindLogHistory(LogHistoryModel logHistoryM) {
        return logHistoryM;
    }
}
