/*
 * Binds OperaHistoryContract.OperaHistoryModel2 to OperaHistoryModel for Dagger; the abstract
 * method is only a declaration and is never called.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.OperaHistoryContract;
import com.dalribex.multiuseryu2le.mvp.model.OperaHistoryModel;
import dagger.Module;
import dagger.Binds;

@Module
public abstract class OperaHistoryBindingModule {

    @Binds
    abstract OperaHistoryContract.OperaHistoryModel2 bindOperaHistory(OperaHistoryModel operaHistoryM);
}
