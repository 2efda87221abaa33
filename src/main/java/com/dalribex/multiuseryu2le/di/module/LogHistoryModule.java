/*
 * Exposes the DailyLogContract.View2 passed at construction and binds LogHistoryModel to
 * DailyLogContract.Model, both within ActivityScope.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.DailyLogContract;
import com.dalribex.multiuseryu2le.mvp.model.LogHistoryModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class LogHistoryModule {

    private DailyLogContract.View2 presenter;

    public LogHistoryModule(DailyLogContract.View2 presenter) {
        this.presenter = presenter;
    }

    @ActivityScope
    @Provides
    DailyLogContract.View2 provideLogHistoryView() {
        return presenter;
    }

    @ActivityScope
    @Provides
    DailyLogContract.Model bindLogHistory(LogHistoryModel logHistoryM) {
        // Hands back the Dagger-supplied LogHistoryModel unchanged, typed as the contract
        // interface.
        return logHistoryM;
    }
}
