/*
 * Loads the pond list and paged medication log records for a screen, and submits new medication
 * records. Each operation is a model request run as an RxJava chain whose result is pushed into
 * the View2 view. The chains share one pattern: the network call runs on the io scheduler, and a
 * loading indicator is shown on the main thread at subscription and hidden in doFinally. Each
 * chain is also tied to the view's lifecycle. A response counts as successful only when its code
 * equals 1; any other code, or an exception, gives the view an empty or failure result plus a
 * message.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.MedictonLogContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogMedictonEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public class LogMedicitonManagerPresenter extends BasePresenter<MedictonLogContract.Model, MedictonLogContract.View2> {

    /**
     * Handed to every ErrorHandleSubscriber so that a failure reaches app-wide error handling
     * after this presenter has updated the view. It is set to null in onDestroy, so a request
     * started after destruction would pass a null handler to its subscriber.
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
    public LogMedicitonManagerPresenter(MedictonLogContract.Model model, MedictonLogContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * The six show/hide helpers all toggle the same single loading indicator, so overlapping
     * requests share it and whichever finishes first hides it. The Disposable argument is ignored.
     * The signatures and throws clause match RxJava's Consumer and Action, so the helpers fit
     * doOnSubscribe and doFinally as lambdas.
     */
    private void showLoadingForLogs(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForLogs() throws Exception {
        mRootView.hideLoading();
    }

    private void showLoadingForPonds(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForPonds() throws Exception {
        mRootView.hideLoading();
    }

    private void showLoadingForAdd(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForAdd() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Fetches the pond list and reports it through showPondData(true, list) on success, or
     * showPondData(false, null) on a failure code or an exception.
     */
    public void loadPonds(Context context) {
        mModel.getPondInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 5))
                .doOnSubscribe(disposable -> showLoadingForPonds(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForPonds())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<PondInfoEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<PondInfoEntity> listBaseEntity) {
                        // Code 1 marks success. Any other code clears the pond data and shows the
                        // server's own message.
                        if (listBaseEntity.getCode() == 1) {
                            mRootView.showPondData(true, listBaseEntity.getData().getList());
                        } else {
                            mRootView.showPondData(false, null);
                            mRootView.showMessage(listBaseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showPondData(false, null);
                        mRootView.showMessage(context.getString(R.string.loading_fail));
                        // The view is updated first; the throwable is then forwarded to the
                        // RxErrorHandler via the superclass.
                        super.onError(t);
                    }
                });
    }

    /**
     * Loads one page of medication logs for a pond. The page number is passed through as a string.
     * The view receives the converted records and the total count from the page info.
     */
    public void loadMedicationLogs(Context context, String pondId, String pageNum) {
        mModel.getMedictonLogs(pondId, pageNum)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> showLoadingForLogs(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForLogs())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<BaseLogEntity<LogMedictonEntity.MedictonOriginalEntity>>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<BaseLogEntity<LogMedictonEntity.MedictonOriginalEntity>> data) {
                        if (data.getCode() == 1) {
                            List<LogMedictonEntity> list = new ArrayList<>();
                            // Flattens each raw record into a LogMedictonEntity. The pond id and
                            // name arrive as separate fields and are wrapped into one
                            // PondDataEntity. An empty raw list yields an empty result list, and
                            // the total is still reported.
                            for (int i = 0; i < data.getData().getList().size(); i++) {
                                LogMedictonEntity.MedictonOriginalEntity input = data.getData().getList().get(i);
                                LogMedictonEntity bean = new LogMedictonEntity();
                                bean.setId(input.getId());
                                HomeDataEntity.PondDataEntity p = new HomeDataEntity.PondDataEntity();
                                p.setId(input.getPond_id());
                                p.setPond_name(input.getPond_name());
                                bean.setPondModel(p);
                                bean.setDate(input.getDate());
                                bean.setDiseaseSymptoms(input.getDisease_symptoms());
                                bean.setPreventionMethods(input.getPrevention_methods());
                                bean.setTreatmentProcess(input.getTreatment_process());
                                bean.setMedicineRecord(input.getMedicine_record());
                                bean.setMedicineNames(input.getMedicine_names());
                                bean.setMedicineIntroduce(input.getMedicine_introduce());
                                bean.setMedicineEffect(input.getMedicine_effect());
                                bean.setMedicineUsed(input.getMedicine_used());
                                bean.setMedicineSource(input.getMedicine_source());
                                bean.setPurchaseNumber(input.getPurchase_number());
                                bean.setProcurement(input.getProcurement());
                                bean.setRemark(input.getRemark());
                                list.add(bean);
                            }
                            // The total comes from getPageBean, not from the list size. A page of
                            // 10 records out of 35 reports 35, which lets the view decide whether
                            // more pages exist.
                            mRootView.showMedictonLogs(list, data.getData().getPageBean().getTotal());
                        } else {
                            // Prefixing "" turns a null message into the text "null" instead of
                            // passing null to showMessage.
                            mRootView.showMessage("" + data.getMessage());
                            // A null list with total -1 is the failure signal. The else branch and
                            // onError both use it.
                            mRootView.showMedictonLogs(null, -1);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(context.getString(R.string.data_error));
                        mRootView.showMedictonLogs(null, -1);
                        super.onError(e);
                    }
                });
    }

    /**
     * Submits a new medication record. Every field is forwarded to the model unchanged, as
     * strings, in parameter order.
     */
    public void addMedicton(Context context,
                            String userId,
                            String enterprise_id,
                            String pondId,
                            String date,
                            String diseaseSymptom,
                            String preventionMethod,
                            String treatmentProcess,
                            String medicineId,
                            String medicineName,
                            String usedDose,
                            String medicionUsed,
                            String medicionSource,
                            String buyNum,
                            String procurement,
                            String weather,
                            String remark) {
        mModel.submitMedicton(userId,
                enterprise_id,
                pondId,
                date,
                diseaseSymptom,
                preventionMethod,
                treatmentProcess,
                medicineId,
                medicineName,
                usedDose,
                medicionUsed,
                medicionSource,
                buyNum,
                procurement,
                weather,
                remark)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> showLoadingForAdd(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForAdd())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<Integer>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<Integer> data) {
                        // On success the response data is an Integer count passed to
                        // showMedictonCount. The server message is shown in both branches.
                        if (data.getCode() == 1) {//操作成功
                            mRootView.showMedictonCount(data.getData());
                            mRootView.showMessage("" + data.getMessage());
                        } else {
                            mRootView.showMessage("" + data.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Exceptions get a fixed server-error string from resources; this is what
                        // the Context parameter is used for.
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        super.onError(e);
                    }
                });
    }

    /**
     * Runs the base cleanup first, then drops the injected references so the destroyed presenter
     * no longer holds them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
