/*
 * Drives a terminal and channel screen by sending requests through TerminalContract.Model and
 * passing each reply to a View2 callback, usually keyed by deviceId and index. Every chain runs
 * the request on the io scheduler, delivers on the main thread, is bound to the view's lifecycle
 * and sends errors on to mErrorHandler after its own view call. Only load and exportChartCsv
 * register their subscriptions with addDispose, so unDispose cancels just those two. CSV results
 * come back later through CsvExportSubscriber and CsvExportHandler, which read stopped and
 * getView; load clears stopped, and unDispose and onDestroy set it.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.TerminalContract;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseStationSourceEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.TerminalSourceEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class JuniorTemTreasurePresenter extends BasePresenter<TerminalContract.Model, TerminalContract.View2> {
    /**
     * Each request method passes this to its subscriber; onDestroy sets it to null.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader mImageLoader;
    @Inject
    com.jess.arms.integration.AppManager mAppManager;

    @Inject
    public JuniorTemTreasurePresenter(TerminalContract.Model model, TerminalContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Requests loadChannel(name) with no retries and shows only the reply's message; the code is
     * read but does not change what is shown.
     */
    public void deviceInfo(Context context,String name){
        // The later subscribeOn(main thread) makes doOnSubscribe, and so showLoading, run on the
        // main thread, while this first subscribeOn(io) still runs the request itself on io.
        mModel.loadChannel(name).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,0))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示进度条
                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行 ,将事件序列到转换为按时间原顺序执行
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after completion, error or disposal, so the progress bar is
                    // hidden even when the lifecycle cancels the request.
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//绑定生命周期
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity model) {
                        model.getCode();
                        String message = model.getMessage();
                        // Appending "" turns a null message into the text "null" rather than
                        // passing null to the view.
                        mRootView.showMessage(message+"");
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The view message comes first; super.onError then hands the throwable to
                        // mErrorHandler.
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends loadDeviceStatus(name, deviceId), with one retry after a 3 second delay, and reports
     * the result through showDeleteStatus for deviceId and index.
     */
    public void delete(Context context,String name,String deviceId,int index){
        mModel.loadDeviceStatus(name,deviceId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,3))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示进度条
                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行 ,将事件序列到转换为按时间原顺序执行
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//绑定生命周期
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity model) {
                        // Only a code of exactly 1 counts as success; 0, 2 or any other code
                        // reports false.
                        if(model.getCode()== 1){
                            mRootView.showDeleteStatus(true,deviceId,index);
                        }else{
                            mRootView.showDeleteStatus(false,deviceId,index);
                        }
                        mRootView.showMessage(model.getMessage()+"");
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(context.getString(R.string.data_error));
                        // The error path also reports false, so the view hears about the row at
                        // index whether the request fails or returns.
                        mRootView.showDeleteStatus(false,deviceId,index);
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends updateChannel(name, deviceId) and reports the result through showChartStatus; code 1
     * gives true, any other code or an error gives false.
     */
    public void choose(Context context,String name,String deviceId,int index){
        mModel.updateChannel(name,deviceId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,3))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示进度条
                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行 ,将事件序列到转换为按时间原顺序执行
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//绑定生命周期
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity model) {
                        if(model.getCode() == 1){
                            mRootView.showChartStatus(true,deviceId,index);
                        }else{
                            mRootView.showChartStatus(false,deviceId,index);
                        }
                        mRootView.showMessage(model.getMessage()+"");
                    }
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(context.getString(R.string.data_error));
                        mRootView.showChartStatus(false,deviceId,index);
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends deleteChannel(name, deviceId) and reports the result through showSaveStatus; code 1
     * gives true, any other code or an error gives false.
     */
    public void saveChannel(Context context,String name,String deviceId,int index){
        mModel.deleteChannel(name,deviceId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,3))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示进度条
                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行 ,将事件序列到转换为按时间原顺序执行
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//绑定生命周期
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity model) {
                        if(model.getCode() == 1){
                            mRootView.showSaveStatus(true,deviceId,index);
                        }else{
                            mRootView.showSaveStatus(false,deviceId,index);
                        }
                        mRootView.showMessage(model.getMessage()+"");
                    }
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(context.getString(R.string.data_error));
                        mRootView.showSaveStatus(false,deviceId,index);
                        super.onError(t);
                    }
                });
    }

    /**
     * Only a code of 1 calls showPageIndex. Other replies and errors only show a message, so the
     * view gets no result call for index.
     */
    public void chart(Context context,String name,int index){
        // Requests loadSourceList(name) with one retry after 3 seconds.
        mModel.loadSourceList(name).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,3))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示进度条
                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行 ,将事件序列到转换为按时间原顺序执行
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//绑定生命周期
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity model) {
                        if(model.getCode() == 1){
                            mRootView.showPageIndex(index);
                        }
                        // The message is shown for every reply, after showPageIndex when the code
                        // is 1.
                        mRootView.showMessage(model.getMessage()+"");
                    }
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(context.getString(R.string.data_error));
                        super.onError(t);
                    }
                });
    }

    /**
     * Requests loadBaseStation(deviceId) with no retries and no progress bar.
     */
    public void save(Context context,String deviceId){
        mModel.loadBaseStation(deviceId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,0))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行 ,将事件序列到转换为按时间原顺序执行
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//绑定生命周期
                .subscribe(new ErrorHandleSubscriber<BaseEntity<BaseStationSourceEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<BaseStationSourceEntity> model) {
                        if(model.getCode() == 1){
                            if(model.getData()!=null){
                                BaseStationSourceEntity data = model.getData();
                                // onTerminalEmpty fires only for code 1 with non-null data and
                                // page bean and a total above 0; a total of 0, a null part or any
                                // other code makes no view call.
                                if(data.getPageBean()!=null&&data.getPageBean().getTotal()>0){
                                    mRootView.onTerminalEmpty();
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        // Errors reach only mErrorHandler; the view gets no call.
                        super.onError(t);
                    }
                });
    }

    /**
     * This is the only place that clears stopped, so CSV results reach the view
     * again after unDispose() once load runs. total is sent as text, e.g. 25 becomes "25".
     */
    public void load(Context context,String deviceName,int total,int currentPage,int pageSize){
        stopped = false;
        // The first argument is always "1".
        mModel.loadTerminalSource("1",deviceName,total+"",currentPage,pageSize).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1,3))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets unDispose cancel this request.
                    addDispose(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行 ,将事件序列到转换为按时间原顺序执行
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//绑定生命周期
                .subscribe(new ErrorHandleSubscriber<BaseEntity<TerminalSourceEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<TerminalSourceEntity> model) {
                        if(model.getCode() == 1){
                            // Code 1 with null data still calls showTerminalList(null, null), as
                            // do other codes and errors, so the view must accept a null list and
                            // page bean.
                            mRootView.showTerminalList(model.getData()!=null?model.getData().getList():null,
                                    model.getData()!=null?model.getData().getPageBean():null);
                        }else{
                            mRootView.showTerminalList(null,null);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showTerminalList(null,null);
                        super.onError(t);
                    }
                });
    }

    /**
     * CsvExportHandler checks this before delivering a CSV result. It is set in unDispose() and onDestroy
     * and cleared in load.
     */
    boolean stopped  = false;

    // Stops pending CSV results from reaching the view
    @Override
    public void unDispose(){
        // super.unDispose cancels the requests added through addDispose; the flag also covers a
        // CSV message already queued on a CsvExportHandler, which cancelling cannot reach.
        super.unDispose();
        stopped = true;
    }

    /**
     * Gives CsvExportSubscriber and CsvExportHandler the view for their showChartData calls.
     */
    TerminalContract.View2 getView(){
        return mRootView;
    }

    /**
     * Downloads a report with no retries and no progress bar; fileRes and fileHeader become the
     * subscriber's fileBase and fileTag, so the saved name is fileRes-fileHeader.csv and the view
     * gets fileHeader and index back with the rows.
     */
    public void exportChartCsv(Context context,String fileRes,String fileHeader,String startTime,String endTime,String dataType,int index){
        mModel.downloadReport(fileRes,fileHeader,startTime,endTime,dataType).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,0))
                .doOnSubscribe(disposable -> {
                    // Registered so that unDispose cancels the download.
                    addDispose(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行 ,将事件序列到转换为按时间原顺序执行
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//绑定生命周期
                .subscribe(new CsvExportSubscriber(this,mErrorHandler,context,fileRes,fileHeader,index));
    }

    /**
     * Requests loadCount("1") with no retries and passes the data to showTotal only for code 1;
     * other codes and errors make no view call.
     */
    public void count(){
        mModel.loadCount("1").subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,0))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行 ,将事件序列到转换为按时间原顺序执行
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<Integer> model) {
                        if(model.getCode() == 1){
                            // The Integer is passed as it is, so a code 1 reply with no data gives
                            // showTotal a null.
                            mRootView.showTotal(model.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the injected fields are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        // Setting stopped here makes a CSV message that arrives after destruction do nothing.
        this.stopped = true;
    }
}
