/*
 * Drives a sensor settings screen by sending one-off requests through the injected model and
 * reporting each outcome to the view. Each public method builds the same RxJava chain. The request
 * runs on an IO thread, the loading indicator is shown and hidden on the main thread, and results
 * arrive on the main thread. The subscription is tied to the view's lifecycle. queryDeviceInfo is
 * the one method that shows no loading indicator, and retry settings differ per method. A response
 * code of 1 counts as success. Any other code, or a network failure left after the retries, is
 * reported as failure with the server message or a string resource read from the caller's Context.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.AlarmAgreeContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmRuleIsAgreeEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ExpireEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.jess.arms.di.scope.ActivityScope;

/**
 * Dagger gives one instance per Activity scope; the generic arguments fix which contract model and
 * view this presenter reaches through mModel and mRootView.
 */
@ActivityScope
public class SensorSetPresenter extends BasePresenter<AlarmAgreeContract.Model, AlarmAgreeContract.View2> {
    /**
     * Passed to every ErrorHandleSubscriber, so a failure reaches this shared handler after the
     * local onError work has run; set to null in onDestroy.
     */
    @Inject
    RxErrorHandler rxErrorHandler;
    /**
     * Injected like the other fields below but not read by any method here; all are released in
     * onDestroy.
     */
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public SensorSetPresenter(AlarmAgreeContract.Model model, AlarmAgreeContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Loading helpers come in show and hide pairs, one pair per request. The Disposable parameter
     * and the throws clause match what doOnSubscribe and doFinally accept, so these can be called
     * from those lambdas.
     */
    private void showSaveLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideSaveLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showUpdateLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideUpdateLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showDeleteLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideDeleteLoading() throws Exception {
        mRootView.hideLoading();
    }


    /**
     * Asks the model to remove the sensor identified by both ids, then reports the outcome to the
     * view together with sensorId.
     */
    public void submitSensorConfig(Context context, String sensorPkid, String sensorId) {
        // The first subscribeOn puts the request on an IO thread. The second, placed after
        // doOnSubscribe, makes the loading callback run on the main thread. RetryWithDelay(1, 2)
        // resubscribes once, two seconds after a failure, before onError is reached. doFinally
        // hides the indicator after success, error or disposal. bindToLifecycle disposes the chain
        // when the view's lifecycle ends, so no callback reaches a view that is gone.
        mModel.requestRemove(sensorPkid, sensorId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> showSaveLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideSaveLoading())
                .compose(RxLifecycleUtils.<BaseEntity>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseEntity t) {
                        // Only code 1 counts as a successful removal; the server message is shown
                        // afterwards in both cases.
                        if (t.getCode() == 1) {
                            mRootView.showRemoveResult(true, sensorId);
                        } else {
                            mRootView.showRemoveResult(false, sensorId);
                        }
                        mRootView.showMessage(t.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure counts as a failed removal; calling super last also
                        // hands the error to rxErrorHandler.
                        mRootView.showRemoveResult(false, sensorId);
                        mRootView.showMessage(context.getString(R.string.loading_fail));
                        super.onError(e);
                    }
                });
    }

    private void showExpireLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideExpireLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Sends a confirm request for the sensor. On code 1 it only asks the view to refresh; the
     * server message is shown only when the code is something else.
     */
    public void submitSensorUpdate(Context context, String sensorPkid, String sensorId) {
        // Same threading and lifecycle chain as submitSensorConfig, but a failure waits ten
        // seconds before its single retry.
        mModel.requestConfirm(sensorPkid, sensorId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .doOnSubscribe(disposable -> showUpdateLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideUpdateLoading())
                .compose(RxLifecycleUtils.<BaseEntity>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(rxErrorHandler) {
                               @Override
                               public void onNext(BaseEntity t) {
                                   if (t.getCode() == 1) {
                                       mRootView.onRefreshDone();
                                   } else {
                                       // Concatenating with an empty string turns a null message
                                       // into the text "null" rather than passing null to the
                                       // view.
                                       mRootView.showMessage("" + t.getMessage());
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   mRootView.showMessage(context.getString(R.string.loading_server_error));
                                   super.onError(e);
                               }
                           }
                );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup and drops the injected collaborators, so the presenter no
        // longer refers to them once the screen is destroyed.
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Sends a cancel request for s. The view's agree state becomes true only for code 1; a failure
     * code or a network error sets it to false.
     */
    public void deleteSensor(Context context, String s) {
        mModel.requestCancel(s)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> showDeleteLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideDeleteLoading())
                .compose(RxLifecycleUtils.<BaseEntity>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseEntity t) {
                        if (t.getCode() == 1) {
                            mRootView.showMessage(t.getMessage());
                            mRootView.setAgreeState(true);
                        } else {
                            mRootView.setAgreeState(false);
                            mRootView.showMessage(t.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.setAgreeState(false);
                        mRootView.showMessage(context.getString(R.string.del_fail));
                        super.onError(e);
                    }
                });


    }

    /**
     * Reads the agree state for s and hands the view one string taken from the response data. Both
     * hooks below are empty, so no loading indicator appears.
     */
    public void queryDeviceInfo(Context context, String s) {
        mModel.requestAgreeState(s)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(_disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.<BaseEntity>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseEntity t) {
                        if (t.getCode() == 1) {
                            String target = null;
                            // Data without braces is passed on as its string form, for example
                            // data 42 gives target "42". Object-shaped data is read two levels
                            // deep instead.
                            String tempStr = t.getData().toString();

                            // The brace test only picks the branch. Text that has braces but is
                            // not valid JSON ends in the catch and leaves target null.
                            if (tempStr.contains("{") && tempStr.contains("}")) {
                                try {
                                    JSONObject jsonObject = new JSONObject(t.getData().toString());
                                    //取第一个键对应对象中的第一个值
                                    JSONArray jsonArray1 = jsonObject.names();
                                    if (jsonArray1 != null && jsonArray1.length() >= 1) {
                                        // Example: data {"a":{"x":"5","y":"6"}} gives first key
                                        // "a", then its object, then first key "x", and target
                                        // "5". If the first value is not an object, optJSONObject
                                        // returns null and target stays null.
                                        JSONObject obj1 = jsonObject.optJSONObject("" + jsonArray1.get(0));
                                        JSONArray jsonArray = obj1 == null ? null : obj1.names();
                                        if (jsonArray != null && jsonArray.length() >= 1) {
                                            // optString also turns a non-string value, such as the
                                            // number 5, into "5".
                                            target = obj1.optString("" + jsonArray.get(0));
                                        }
                                    }
                                } catch (JSONException e2) {
                                    target = null;
                                }
                            } else {
                                target = tempStr;
                            }
                            // Success is reported for any code-1 response, even when target ended
                            // up null.
                            mRootView.showAgreeResult(true, target);
                        } else {
                            mRootView.showAgreeResult(false, "" + t.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showAgreeResult(false, context.getString(R.string.data_error));
                        super.onError(e);
                    }
                });


    }

    /**
     * Loads expiry information for sensorId and passes the data to the view, or null with a
     * message on a failure code or network error.
     */
    public void fetchExpireInfo(Context context, String sensorId) {
        // RetryWithDelay(0, 10) allows no retries, so the first failure goes straight to onError.
        mModel.getExpire(sensorId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 10))
                .doOnSubscribe(disposable -> showExpireLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideExpireLoading())
                .compose(RxLifecycleUtils.<BaseEntity<ExpireEntity>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<ExpireEntity>>(rxErrorHandler) {
                               @Override
                               public void onNext(BaseEntity<ExpireEntity> t) {
                                   if (t.getCode() == 1) {
                                       // The data is handed over unchecked; a code-1 response
                                       // without data reaches the view as null.
                                       mRootView.showExpire(t.getData());
                                   } else {
                                       mRootView.showExpire(null);
                                       mRootView.showMessage("" + t.getMessage());
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   mRootView.showExpire(null);
                                   mRootView.showMessage(context.getString(R.string.loading_server_error));
                                   super.onError(e);
                               }
                           }
                );
    }

    /**
     * 获取鱼塘列表
     */
    public void fetchPondList(Context context) {
        // Loads the pond list. Code 1 passes the list inside the response data to the view; any
        // failure passes false with a null list and a message.
        mModel.getPondInfo(
        ).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> showPondLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hidePondLoading())
                .compose(RxLifecycleUtils.<BaseEntity<PondInfoEntity>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<PondInfoEntity>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<PondInfoEntity> applyExpireEntityBaseEntity) {
                        if (applyExpireEntityBaseEntity.getCode() == 1) {
                            mRootView.showPondData(true, applyExpireEntityBaseEntity.getData().getList());
                        } else {
                            mRootView.showPondData(false, null);
                            mRootView.showMessage(applyExpireEntityBaseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showPondData(false, null);
                        mRootView.showMessage(context.getString(R.string.loading_fail));
                        super.onError(e);
                    }
                });

    }

    /**
     * Checks the alarm rule state for deviceKey and routes the answer to one of two view
     * callbacks; failures only show a message.
     */
    public void fetchAlarmRuleStatus(Context context, String deviceKey) {
        mModel.getAlarmRuleIsAgree(deviceKey)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .doOnSubscribe(disposable -> showAlarmRuleLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideAlarmRuleLoading())
                .compose(RxLifecycleUtils.<BaseEntity<AlarmRuleIsAgreeEntity>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<AlarmRuleIsAgreeEntity>>(rxErrorHandler) {
                               @Override
                               public void onNext(BaseEntity<AlarmRuleIsAgreeEntity> t) {
                                   if (t.getCode() == 1) {
                                       if (t.getData() != null) {
                                           // alarm_sql_apply equal to 1 calls onDeleteDone; any
                                           // other value, 0 for example, calls onSaveSuccess.
                                           if (t.getData().getAlarm_sql_apply() == 1) {
                                               mRootView.onDeleteDone();
                                           } else {
                                               mRootView.onSaveSuccess();
                                           }
                                       } else {
                                           // A code-1 response with no data is reported as a parse
                                           // error rather than as either state.
                                           mRootView.showMessage(context.getString(R.string.data_parse_error));
                                       }
                                   } else {
                                       mRootView.showMessage("" + t.getMessage());
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   mRootView.showMessage(context.getString(R.string.loading_server_error));
                                   super.onError(e);
                               }
                           }

                );
    }


    private void showPondLoading(Disposable _disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hidePondLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showAlarmRuleLoading(Disposable _disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideAlarmRuleLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Updates parameter key to val for index, and returns key and val to the view with the result.
     */
    public void submitSensorParams(Context context, String index, String key, String val) {
        mModel.requestUpdate(index, key, val)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> showParamLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideParamLoading())
                .compose(RxLifecycleUtils.<BaseEntity>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseEntity t) {
                        // As with removal, the server message is shown whether or not the code is
                        // 1.
                        if (t.getCode() == 1) {
                            mRootView.showUpdateResult(true, key, val);
                        } else {
                            mRootView.showUpdateResult(false, key, val);
                        }
                        mRootView.showMessage(t.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showUpdateResult(false, key, val);
                        mRootView.showMessage(context.getString(R.string.loading_fail));
                        super.onError(e);
                    }
                });
    }

    private void showParamLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideParamLoading() throws Exception {
        mRootView.hideLoading();
    }

}
