/*
 * Requests a file from the model for a given timestamp, reads the whole response body as UTF-8
 * text and hands it to the view through onDownloadFinished. If the request or the read fails, the
 * view gets null instead. The download runs on the io scheduler with one delayed retry, results
 * arrive on the main thread, and the subscription ends with the view's lifecycle.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.FileDownloadContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

import com.jess.arms.di.scope.FragmentScope;

/**
 * ================================================
 * Description:  预测藻类
 * <p>
 * ================================================
 */
@FragmentScope
public class AlgaeDetectionPresenter extends BasePresenter<FileDownloadContract.Model, FileDownloadContract.View2> {

    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public AlgaeDetectionPresenter(FileDownloadContract.Model model, FileDownloadContract.View2 rootView) {
        super(model, rootView);
    }


    /**
     * 查询最新藻类预测数据
     *
     * @param timestamp
     */
    public void detectAlgae(String timestamp) {
        // RetryWithDelay(1, 15) resubscribes once, fifteen seconds after a failure, so the view
        // may wait that long before it sees null.
        mModel.downloadFile(timestamp)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 15))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        // The entire body is buffered into one string before the view gets it. If
                        // reading throws, RxJava passes the exception to the error consumer below,
                        // so the view receives null in that case too.
                        mRootView.onDownloadFinished(body.source().readByteString().utf8().toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors reach only this consumer and not the injected RxErrorHandler, so
                        // onDownloadFinished(null) is the view's only failure signal.
                        mRootView.onDownloadFinished(null);
                    }
                });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
