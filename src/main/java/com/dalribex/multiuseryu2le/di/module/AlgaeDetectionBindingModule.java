package com.dalribex.multiuseryu2le.di.module;

import app.contract.FileDownloadContract;
import com.dalribex.multiuseryu2le.mvp.model.AlgaeDetectionModel;
import inject.BindsAnnotation;
import inject.DaggerModule;

@DaggerModule
public  abstract class AlgaeDetectionBindingModule {

    /**
     * Abstract binding: FileDownloadContract.Model is served by the injected AlgaeDetectionModel.
     */
    @BindsAnnotation
    abstract FileDownloadContract.Model bindPresenter(AlgaeDetectionModel model);
}
