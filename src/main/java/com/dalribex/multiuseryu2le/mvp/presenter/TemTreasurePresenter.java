/*
 * Drives a fragment's station and terminal list: it loads a count and a page of terminals, loads
 * one station's detail, runs per-item edits and deletes, and exports chart data to a CSV file.
 * Each request runs the model call on the IO scheduler, runs its hooks and result callbacks on the
 * main thread, and is bound to the view's lifecycle. The edit methods report true only for
 * response code 1 and pass their position argument back to the view unchanged. The list and export
 * requests register their Disposable with addDispose. The CSV path also reads the shared destroyed
 * flag before it calls the view, so unDispose, onDestroy and the next loadTreasureList decide
 * whether an export result is delivered.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.os.Message;

import app.contract.BaseStationListContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseStationSourceEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.TerminalSourceEntity;
import com.dalribex.multiuseryu2le.util.FileUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class TemTreasurePresenter extends BasePresenter<BaseStationListContract.Model, BaseStationListContract.View2> {
    /**
     * Every subscriber here receives this handler, CsvExportSubscriber through its constructor;
     * super.onError in each callback forwards the failure to it.
     */
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * CsvExportHandler reads this flag and delivers no finished CSV result while it is true. unDispose()
     * and onDestroy set it; loadTreasureList sets it back to false.
     */
    boolean destroyed = false;

    @Inject
    public TemTreasurePresenter(BaseStationListContract.Model model, BaseStationListContract.View2 rootView) {
        super(model, rootView);
    }
    /**
     * Base cleanup runs first, then the injected references are dropped and destroyed is raised,
     * so a CSV handler message arriving after teardown is ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
        destroyed = true;
    }
    @Override
    public void unDispose() {
        // destroyed is set only after super.unDispose() returns, so any CSV result still in flight is
        // dropped rather than passed to the view.
        super.unDispose();
        destroyed = true;
    }

    /**
     * Asks getStationCount with the fixed argument "1". Only code 1 updates the view, with
     * getData() unboxed through intValue(); any other code or an error leaves the view unchanged
     * apart from whatever rxErrorHandler does.
     */
    public void loadTreasureCount(){
        this.mModel.getStationCount("1")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .doOnSubscribe(TemTreasurePresenter::onCountSubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(TemTreasurePresenter::onCountFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<Integer>>(this.rxErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<Integer> baseEntity) {
                        if (baseEntity.getCode() == 1) {
                            mRootView.showTerminalCount(baseEntity.getData().intValue());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * No-op hooks: the count request shows no loading indicator and its Disposable is not tracked
     * with addDispose.
     */
    private static void onCountSubscribe(Disposable d) throws Exception {
    }
    private static void onCountFinally() throws Exception {

    }

    /**
     * Fetches one page for deviceId and lockStatus, alongside the fixed first argument "1".
     * lockStatus is sent as text, so 2 becomes "2". RetryWithDelay(1, 3) retries a failed request
     * once after a 3-second delay.
     */
    public void loadTreasureList(final Context context, String deviceId, int lockStatus, int currentPage, int pageSize){
        // Clearing destroyed here re-enables CSV delivery after an unDispose(). An export that
        // finishes between unDispose() and this call still has its result dropped.
        this.destroyed = false;
        this.mModel.getTerminalList("1",deviceId,""+lockStatus,currentPage,pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 3))
                .doOnSubscribe(this::trackListSubscription)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(TemTreasurePresenter::onListFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<TerminalSourceEntity>>(this.rxErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<TerminalSourceEntity> baseEntity) {
                        int code = baseEntity.getCode();
                        if (code == 1) {
                            // With code 1 but null data, both the list and the page info go to the
                            // view as null instead of throwing.
                            mRootView.showTerminalList(baseEntity.getData()!=null?baseEntity.getData().getList():null,baseEntity.getData()!=null?baseEntity.getData().getPageBean():null);
                        } else {
                            mRootView.showTerminalList(null,null);
                        }
                    }
                    // A failure after the retry gets the same showTerminalList(null, null) as a
                    // non-1 code, so every finished load ends in one showTerminalList call.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showTerminalList(null,null);
                        super.onError(e);
                    }
                });
    }

    /**
     * addDispose hands the Disposable to BasePresenter, so the overridden unDispose() above also
     * cancels a list request still in progress.
     */
    private void trackListSubscription(Disposable d) throws Exception {
        addDispose(d);
    }
    private static void onListFinally() throws Exception {
    }

    /**
     * Loads one station's detail. RetryWithDelay(0, 3) allows zero retries, so the 3-second delay
     * never comes into play. A non-1 code shows the server message as it is, without the ""
     * concatenation used elsewhere, so a null message reaches showMessage as null.
     */
    public void loadStationDetail(final Context context, String deviceId){
        this.mModel.getStationSource(deviceId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 3))
                .doOnSubscribe(this::showDetailLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideDetailLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<BaseStationSourceEntity.BaseStationEntity>>(this.rxErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<BaseStationSourceEntity.BaseStationEntity> baseEntity) {
                        int code = baseEntity.getCode();
                        if (code == 1) {
                            mRootView.showStationDetail(baseEntity.getData());
                        } else {
                            mRootView.showMessage(baseEntity.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Failures show the generic data_error string before the handler sees the
                        // error.
                        mRootView.showMessage(context.getString(R.string.data_error));
                        super.onError(e);
                    }
                });
    }

    /**
     * doFinally calls the matching hide hook after success, error or disposal, so the indicator is
     * hidden again in all three cases.
     */
    private void showDetailLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    private void hideDetailLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Deletes baseId, retrying once after 3 seconds. On code 1 the view receives position through
     * showStationCount, and the server message is shown whatever the code.
     */
    public void deleteTreasure(final Context context, String baseId,int position){
        this.mModel.deleteStation(baseId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 3))
                .doOnSubscribe(this::showDeleteLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideDeleteLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(this.rxErrorHandler) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 1) {
                            mRootView.showStationCount(position);
                        }
                        mRootView.showMessage(baseEntity.getMessage() + "");
                    }
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(context.getString(R.string.data_error));
                        super.onError(e);
                    }
                });
    }
    private void showDeleteLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    private void hideDeleteLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Sends ownerId, deviceId, tmpTerminalName and deviceName to the model's submitStation and
     * reports the outcome through onTerminalSaved with position. A failure after the retry shows
     * data_error and then reports false, the same as a non-1 code.
     */
    public void addTreasureRecord(final Context context,String ownerId, String deviceId, String tmpTerminalName,String deviceName, int position){
        this.mModel.submitStation(ownerId,deviceId,tmpTerminalName, deviceName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 3))
                .doOnSubscribe(this::showAddLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideAddLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(this.rxErrorHandler) {
                   @Override
                   public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 1) {
                            mRootView.onTerminalSaved(true, position);
                        } else{
                            mRootView.onTerminalSaved(false, position);
                        }
                        mRootView.showMessage(baseEntity.getMessage() + "");
                   }
                   @Override
                   public void onError(Throwable t) {
                       mRootView.showMessage(context.getString(R.string.data_error));
                       mRootView.onTerminalSaved(false, position);
                       super.onError(t);
                   }
                });
    }
    private void showAddLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    private void hideAddLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Sends baseId and remark through the model's getStationDetail and reports through
     * onExportDone, echoing remark and position with true only for code 1.
     */
    public void updateTreasureRemark(final Context context, String baseId, String remark, int position){
        this.mModel.getStationDetail(baseId,remark)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 3))
                .doOnSubscribe(this::showUpdateRemarkLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideUpdateRemarkLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(this.rxErrorHandler) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                       if (baseEntity.getCode() == 1) {
                            mRootView.onExportDone(true, remark, position);
                        } else{
                           mRootView.onExportDone(false, remark, position);
                       }
                       mRootView.showMessage(baseEntity.getMessage() + "");
                    }
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(context.getString(R.string.data_error));
                        mRootView.onExportDone(false, remark, position);
                        super.onError(t);
                    }
                });
    }

    private void showUpdateRemarkLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    private void hideUpdateRemarkLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Sends tVoltageLimit for baseId through updateTerminal and reports via onStationSaved. The
     * message is built as "" + getMessage(), which, like the suffix form elsewhere, shows null as
     * "null".
     */
    public void updateTreasureLabel(final Context context, String baseId,String tVoltageLimit,int position){
        this.mModel.updateTerminal(baseId,tVoltageLimit)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 3))
                .doOnSubscribe(this::showUpdateLabelLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideUpdateLabelLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(this.rxErrorHandler) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 1) {
                            mRootView.onStationSaved(true, tVoltageLimit, position);
                        } else{
                            mRootView.onStationSaved(false, tVoltageLimit, position);
                        }
                        mRootView.showMessage("" + baseEntity.getMessage());
                    }
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(context.getString(R.string.data_error));
                        mRootView.onStationSaved(false, tVoltageLimit, position);
                        super.onError(t);
                    }
                });
    }
    private void showUpdateLabelLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    private void hideUpdateLabelLoading() throws Exception {
        mRootView.hideLoading();
    }


    /**
     * Here lockStatus is a String, unlike the int that loadTreasureList takes, and it is returned
     * unchanged to onTerminalUpdated.
     */
    public void updateTreasureStatus(final Context context,String baseId, String lockStatus, int position){
        this.mModel.submitTerminal(baseId,lockStatus)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 3))
                .doOnSubscribe(this::showUpdateStatusLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideUpdateStatusLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(this.rxErrorHandler) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 1) {
                            mRootView.onTerminalUpdated(true, lockStatus, position);
                        } else{
                            mRootView.onTerminalUpdated(false, lockStatus, position);
                        }
                        mRootView.showMessage(baseEntity.getMessage() + "");
                    }
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(context.getString(R.string.data_error));
                        mRootView.onTerminalUpdated(false, lockStatus, position);
                        super.onError(t);
                    }
                });
    }
    private void showUpdateStatusLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    private void hideUpdateStatusLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Renames baseId to baseName through updateStation. On error the view gets data_error and
     * onStationUpdated(false, baseName, position) before the handler runs.
     */
    public void updateTreasureName(final Context context,String baseId, String baseName, int position){
        this.mModel.updateStation(baseId,baseName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 3))
                .doOnSubscribe(this::showUpdateNameLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideUpdateNameLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(this.rxErrorHandler) {
                   @Override
                   public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 1) {
                            mRootView.onStationUpdated(true, baseName, position);
                        } else{
                            mRootView.onStationUpdated(false, baseName, position);
                        }
                       mRootView.showMessage(baseEntity.getMessage() + "");
                   }
                   @Override
                   public void onError(Throwable t) {
                       mRootView.showMessage(context.getString(R.string.data_error));
                       mRootView.onStationUpdated(false, baseName, position);
                       super.onError(t);
                   }
                });
    }

    private void showUpdateNameLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    private void hideUpdateNameLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Requests chart data for baseId and deviceId between startStamp and endStamp with utcName.
     * chartType is not sent; it only travels inside CsvExportSubscriber to the view callback.
     * There is no retry, and addDispose tracks the Disposable, so unDispose() cancels an export
     * that is still downloading.
     */
    public void exportTreasureCsv(final Context context, String baseId, String deviceId, String startStamp, String endStamp, String utcName, int chartType){
        this.mModel.exportChartFile(baseId,deviceId,startStamp,endStamp,utcName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .doOnSubscribe(this::trackExportSubscription)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(TemTreasurePresenter::onExportFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CsvExportSubscriber(this, this.rxErrorHandler, context, baseId, deviceId, chartType));
    }

    private void trackExportSubscription(Disposable d) throws Exception {
        addDispose(d);
    }
    private static void onExportFinally() throws Exception {

    }

    /**
     * A static nested class that holds the presenter as an explicit field and keeps the two ids
     * and the chart type for the file name and the showChartFile call.
     */
    private static class CsvExportSubscriber extends ErrorHandleSubscriber<ResponseBody> {
        /**
         * Gives the handler access to destroyed and mRootView.
         */
        final TemTreasurePresenter presenter;
        final Context context;

        final String stationId;
        final String terminalId;
        final int type;

        /**
         * deviceCode and deviceName receive exportTreasureCsv's baseId and deviceId, so stationId
         * holds the base id and terminalId holds the device id.
         */
        CsvExportSubscriber(TemTreasurePresenter presenter, RxErrorHandler rxErrorHandler, Context context, String deviceCode, String deviceName, int chartType) {
            super(rxErrorHandler);
            this.presenter = presenter;
            this.context = context;

            this.stationId = deviceCode;
            this.terminalId = deviceName;
            this.type = chartType;
        }

        /**
         * Names the file stationId-terminalId.csv, so baseId "12" and deviceId "A7" give
         * "12-A7.csv". The view update is left to the handler's message instead of happening here.
         */
        @Override
        public void onNext(ResponseBody responseBody) {
            FileUtil.downloadFileToTimestampDir(context,responseBody,stationId + "-" + terminalId + ".csv", new CsvExportHandler(this));
        }

        /**
         * A failed download reports a null list with the terminal id and type; unlike
         * CsvExportHandler, this path does not read destroyed.
         */
        @Override
        public void onError(Throwable t) {
            ((BaseStationListContract.View2)presenter.mRootView).showChartFile(null, this.terminalId,type);
            super.onError(t);
        }

        // Passes the saved file result to the view; what == 1 carries the list in obj
        private static class CsvExportHandler extends android.os.Handler {
            final CsvExportSubscriber subscriber;
            /**
             * The no-argument android.os.Handler constructor binds to the creating thread's
             * Looper. onNext creates this handler after observeOn(mainThread), so handleMessage
             * runs on the main thread, where the view may be touched.
             */
            CsvExportHandler(CsvExportSubscriber subscriber) {
                this.subscriber = subscriber;
            }
            @Override
            public void handleMessage(Message msg) {
                // After unDispose() has set destroyed, the result is dropped and the view is not called.
                if (!subscriber.presenter.destroyed) {
                    // Any what other than 1, for example 0, is reported as a null list, just like
                    // a failed request in onError.
                    if (msg.what == 1) {
                        // Unchecked cast. When what is 1, obj is the List<ChartDataEntity> that
                        // FileUtil read from the file; any other object throws ClassCastException here.
                        List<ChartDataEntity> list = (List<ChartDataEntity>) msg.obj;
                        ((BaseStationListContract.View2)subscriber.presenter.mRootView).showChartFile(list, subscriber.terminalId,subscriber.type);
                    } else {
                        ((BaseStationListContract.View2)subscriber.presenter.mRootView).showChartFile(null, subscriber.terminalId,subscriber.type);
                    }
                }
            }
        }
    }
}
