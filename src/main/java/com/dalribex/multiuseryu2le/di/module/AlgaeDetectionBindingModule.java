/*
 * Binds FileDownloadContract.Model to AlgaeDetectionModel, so Dagger injects that class wherever
 * this contract's model interface is requested.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.FileDownloadContract;
import com.dalribex.multiuseryu2le.mvp.model.AlgaeDetectionModel;
import dagger.Binds;
import dagger.Module;

@Module
public  abstract class AlgaeDetectionBindingModule {

    @Binds
    abstract FileDownloadContract.Model bindPresenter(AlgaeDetectionModel model);
}
