package com.dalribex.multiuseryu2le.di.module;

import app.contract.OperaHistoryContract;
import com.dalribex.multiuseryu2le.mvp.model.OperaHistoryModel;
import inject.DaggerModule;
import inject.BindsAnnotation;

/**
 * This class is abstract with no state. It only declares that OperaHistoryModel stands in for
 * OperaHistoryContract.OperaHistoryModel2.
 */
@DaggerModule
public abstract class OperaHistoryBindingModule {

    @BindsAnnotation
    abstract OperaHistoryContract.OperaHistoryModel2 bindOperaHistory(OperaHistoryModel operaHistoryM);
}
