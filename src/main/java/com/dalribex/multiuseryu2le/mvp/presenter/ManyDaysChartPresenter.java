/*
 * Downloads one lock's chart CSV through the injected model, saves it under a dated folder, parses
 * it and hands the rows to the view. loadManyDaysChart subscribes to the download on an IO thread
 * and observes it on the main thread, tied to the view's lifecycle. A Handler callback from
 * FileUtil then reads the saved file. On an error, a missing file or any message other than 1, the
 * view still gets showChartExport with null rows.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.contract.ChartExportContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataEntity;
import com.dalribex.multiuseryu2le.util.ChartDataFileReader;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.util.FileUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class ManyDaysChartPresenter extends BasePresenter<ChartExportContract.Model, ChartExportContract.View2> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public ManyDaysChartPresenter(ChartExportContract.Model model, ChartExportContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * departId and lockId also form the saved file name: departId "7" and lockId "12" give
     * "7-12.csv", in a folder named by the current date plus "_manydays". lockId is passed back
     * with every result.
     */
    public void loadManyDaysChart(Context context, String departId, String lockId, String deviceId, String channelId, String chartTime) {
        // The first subscribeOn runs the download on IO. The second makes the doOnSubscribe hook
        // run on the main thread. observeOn delivers onNext and onError there too.
        mModel.downloadChartFile(departId, lockId, deviceId, channelId, chartTime)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> onLoadStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
               .doFinally(() -> onLoadEnd())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(errorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that unDispose cancels this download and drops its reply.
                        addDispose(d);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Save the downloaded CSV and parse it once the file is written
                        FileUtil.downloadFile(context,responseBody, DateUtils2.formatDate(System.currentTimeMillis(),DateUtils2.DATE_FORMAT)+"_manydays",
                                departId+"-"+lockId+".csv", new Handler(){
                                    // onNext runs on the main thread, so this Handler, built
                                    // without a Looper, uses the main Looper, and handleMessage
                                    // may touch mRootView.
                                    @Override
                                    public void handleMessage(Message msg) {
                                        // A what of 1 means FileUtil saved the file, with the File
                                        // in obj. Any other value is treated as a failed save.
                                        if(msg.what==1){
                                            File file = (File)msg.obj;
                                            if(file !=null){
                                                // Parsing runs here on the main thread, after the
                                                // write has finished.
                                                List<ChartDataEntity> chartDataEntityList= ChartDataFileReader.readChartData(context,file.getAbsolutePath(),true);
                                                mRootView.showChartExport(chartDataEntityList,lockId);
                                            }else{
                                                mRootView.showChartExport(null,lockId);
                                            }
                                        }else{
                                            mRootView.showChartExport(null,lockId);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The view gets its null result before the base subscriber passes the
                        // error to errorHandler.
                        mRootView.showChartExport(null,lockId);
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the injected helpers are set to null.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The start and end hooks do nothing, so the load adds no work beyond the download and parse.
     */
    private static void onLoadStart(Disposable disposable) throws Exception {
    }

    private static void onLoadEnd() throws Exception {
    }
}
