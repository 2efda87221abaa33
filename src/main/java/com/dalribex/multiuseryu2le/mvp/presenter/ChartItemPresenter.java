/*
 * Downloads chart CSV data in three ways: by a storage path built from a MAC address and day, by
 * serial number and day, or by device. Each reply body goes to FileUtil.downloadFile, which
 * answers through a Handler message. what == 1 with a File in obj means success. That file is
 * parsed by ChartDataFileReader and its rows are passed to the view, while any failure passes
 * null. Every subscription is registered with addDispose, and every chain is bound to the view's
 * lifecycle.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.contract.ChartDataExportContract;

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

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public class ChartItemPresenter extends BasePresenter<ChartDataExportContract.Model, ChartDataExportContract.View2> {
    /**
     * Field-injected after construction; onDestroy nulls them, and only errorHandler is read here.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;


    @Inject
    public ChartItemPresenter(ChartDataExportContract.Model model, ChartDataExportContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * super runs first, then the injected references are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Requests the file at "sensorData/" + mac with "_" turned into "/" + "/" + day without dashes
     * + "/" + deviceType + "_completion.csv". For example, mac "A_B", day "d-d" and type "T" give
     * sensorData/A/B/dd/T_completion.csv. The saved copy is named with the unchanged mac, as
     * "A_B-T.csv", under day. No retries are made.
     */
    public void downloadCompletionCsv(Context context, String mac, String day, String deviceType) {
        mModel.getChartTemplate("sensorData/"
                + mac.replace("_", "/") + "/" + day.replace("-", "") + "/" + deviceType + "_completion.csv")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> onSubscribeCompletion(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onFinallyCompletion())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(errorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that unDispose cancels this download and drops its reply.
                        addDispose(d);
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        // onNext runs on the main thread because of observeOn. The Handler built
                        // here with no Looper therefore binds to the main looper, so handleMessage
                        // can touch the view.
                        FileUtil.downloadFile(context, response, day, mac + "-" + deviceType + ".csv", new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                // Any what other than 1 counts as a failed write, and obj is not
                                // read.
                                if (msg.what != 1) {
                                    mRootView.showChartExport(null, deviceType);
                                    return;
                                }
                                File csvFile = (File) msg.obj;
                                if(csvFile != null) {
                                    // false is passed as the reader's boolean flag for completion
                                    // data. Both null and parsed lists go to showChartExport, not
                                    // to showChartPreview.
                                    List<ChartDataEntity> datas = ChartDataFileReader.readChartData(context, csvFile.getAbsolutePath(), false);
                                    mRootView.showChartExport(datas, deviceType);
                                } else {
                                    mRootView.showChartExport(null, deviceType);
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed request gives showChartExport null for this deviceType, then
                        // the throwable goes on to errorHandler.
                        mRootView.showChartExport(null, deviceType);
                        super.onError(t);
                    }
                });
    }

    /**
     * The subscribe and finally hooks here and below are empty. Loading state is not shown for
     * these downloads.
     */
    private static void onSubscribeCompletion(Disposable disposable) throws Exception {
    }

    private static void onFinallyCompletion() throws Exception {
    }

    /**
     * Dashes are stripped from day for the query string. The saved file goes under the requested
     * day, where loadLocalData looks for it.
     */
    public void downloadDayData(Context context, String serialNumber, String day, String deviceType, boolean isOxygen) {
        // No retries are made, and the saved file is named serialNumber-deviceType.csv.
        mModel.exportChartData(serialNumber, day.replace("-", ""))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> onSubscribeDay(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onFinallyDay())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(errorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that unDispose cancels this download and drops its reply.
                        addDispose(d);
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        FileUtil.downloadFile(context, response, day, serialNumber + "-" + deviceType + ".csv", new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                if (msg.what != 1) {
                                    mRootView.showChartPreview(null, deviceType);
                                    return;
                                }
                                File csvFile = (File) msg.obj;
                                if(csvFile != null) {
                                    // isOxygen is passed through as the reader's flag. Results go
                                    // to showChartPreview, the same as downloadDeviceData.
                                    List<ChartDataEntity> datas = ChartDataFileReader.readChartData(context, csvFile.getAbsolutePath(), isOxygen);
                                    mRootView.showChartPreview(datas, deviceType);
                                } else {
                                    mRootView.showChartPreview(null, deviceType);
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showChartPreview(null, deviceType);
                        super.onError(t);
                    }
                });
    }


    /**
     * Downloads the full data for serialNumber and deviceType, with no retries. The file is saved
     * under the current day and parsed with the reader flag set to true.
     */
    public void downloadDeviceData(Context context, String serialNumber, String deviceType) {
        mModel.downloadChartData(serialNumber, deviceType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> onSubscribeData(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onFinallyData())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(errorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that unDispose cancels this download and drops its reply.
                        addDispose(d);
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        // The folder name is today's date, formatted with DateUtils2.DATE_FORMAT
                        // from the device clock, not a day the caller chose.
                        FileUtil.downloadFile(context, response, DateUtils2.formatTime(System.currentTimeMillis(), DateUtils2.DATE_FORMAT), serialNumber + "-" + deviceType + ".csv", new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                if (msg.what != 1) {
                                    mRootView.showChartPreview(null, deviceType);
                                    return;
                                }
                                File csvFile = (File) msg.obj;
                                if(csvFile != null) {
                                    List<ChartDataEntity> datas = ChartDataFileReader.readChartData(context, csvFile.getAbsolutePath(), true);
                                    mRootView.showChartPreview(datas, deviceType);
                                } else {
                                    mRootView.showChartPreview(null, deviceType);
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showChartPreview(null, deviceType);
                        super.onError(t);
                    }
                });
    }

    private static void onSubscribeDay(Disposable disposable) throws Exception {
    }

    private static void onFinallyDay() throws Exception {
    }

    private static void onSubscribeData(Disposable disposable) throws Exception {
    }

    private static void onFinallyData() throws Exception {
    }
}
