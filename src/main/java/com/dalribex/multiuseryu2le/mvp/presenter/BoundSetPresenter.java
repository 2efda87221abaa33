/*
 * Loads and saves a device's oxygen time window, a start and an end value, through the injected
 * model and reports each outcome to the view. loadOxygenTime fetches the reply and unwraps two
 * levels of nested JSON objects to reach the start and end fields, then hands the view an entity
 * or null. sendDeviceConfig wraps the entity in a one-item JSON array tagged with a configType
 * derived from cmdCode and uploads it for the serial number. Both calls show loading when
 * subscribed and hide it in doFinally, and both are bound to the view's lifecycle.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.OxygenTimeContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.DeviceWorkParamsEntity;
import com.dalribex.multiuseryu2le.util.ReflectJsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public class BoundSetPresenter extends BasePresenter<OxygenTimeContract.Model, OxygenTimeContract.View2> {

    /**
     * Filled by field injection after construction. onDestroy nulls all four; in this class only
     * errorHandler is read, by the ErrorHandleSubscribers.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;


    /**
     * Dagger supplies the model and view; super keeps them, and they are used below as mModel and
     * mRootView.
     */
    @Inject
    public BoundSetPresenter(OxygenTimeContract.Model model, OxygenTimeContract.View2 rootView) {
        super(model, rootView);
    }


    /**
     * Walks str once, counting matches of key, and cuts out the character at the n-th match. For
     * example, "a,b,c" with n = 2 and key ',' gives "a,bc". When n is zero or less, or larger than
     * the number of matches, str comes back unchanged.
     */
    public static  String removeNthOccurrence(String str, int n, char key) {
        int c = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == key) {
                c++;
                // After the cut, c moves past n on any later match, so at most one character is
                // removed. The character that shifts into index i is skipped by i++, but by then
                // that no longer matters.
                if (c == n) {
                    str = str.substring(0, i) + str.substring(i + 1);
                }
            }
        }
        return str;
    }

    /**
     * Builds a body of the form [{"configType":X,"data":"<entity json>"}] with the JSON UTF-8
     * media type. For example, cmdCode 8 gives configType 15.
     */
    private RequestBody buildConfigRequestBody(int cmdCode, DeviceWorkParamsEntity.OxygenTimeEntity data) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONArray array = null;
        try {
            array = new JSONArray();
            JSONObject item = new JSONObject();
            // Only cmdCodes 0, 8, 10, 15 and 42 set configType. Any other code sends the item with
            // no configType key.
            switch (cmdCode) {
                case 0:
                    item.put("configType", 11);
                    break;
                case 8:
                    item.put("configType", 15);
                    break;
                case 10:
                    item.put("configType", 17);
                    break;
                case 15:
                    item.put("configType", 13);
                    break;
                case 42:
                    item.put("configType", 2);
                    break;
            }
            // The entity is stored as a JSON string value, so the server receives it quoted and
            // escaped, not as a nested object.
            String string1 = ReflectJsonUtil.toJson(data);
            item.put("data", string1);
            array.put(item);
        } catch (Exception ignored) {
        }
        // array is assigned first inside the try, so it is non-null here. If a later put throws,
        // the exception is swallowed and the body carries whatever the array held, which may be
        // just [].
        return array != null ? RequestBody.create(mediaType, array.toString()) : null;
    }

    /**
     * Uploads the oxygen time for serialNumber and tells the view the result through onOxygenSaved
     * and showMessage. RetryWithDelay(0, 5) allows no retries, so one failure goes straight to
     * onError.
     */
    public void sendDeviceConfig(Context context, int cmdCode, String serialNumber, DeviceWorkParamsEntity.OxygenTimeEntity data) {
        // The body is built right away on the calling thread, before subscription. The first
        // subscribeOn puts the request on io. The second subscribeOn makes doOnSubscribe, and with
        // it showLoading, run on the main thread.
        mModel
                .uploadOxygenTime(serialNumber, buildConfigRequestBody(cmdCode, data))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 5))
                .doOnSubscribe(disposable -> showLoadingForSave(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingForSave)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity data) {
                        // A code of 1 counts as saved. Here "" + turns a null message into the
                        // text "null", while the other branch passes the message unchanged.
                        if (data.getCode() == 1) {
                            mRootView.onOxygenSaved(true);
                            mRootView.showMessage("" + data.getMessage());
                        } else {
                            mRootView.onOxygenSaved(false);
                            mRootView.showMessage(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport or parse failure reports not saved with the data_error
                        // string. super then passes the throwable on to errorHandler.
                        mRootView.onOxygenSaved(false);
                        mRootView.showMessage(context.getString(R.string.data_error));
                        super.onError(t);
                    }
                });
    }

    /**
     * The query and save helper pairs do the same thing. They exist as separate method references
     * for the two chains, and their Disposable argument is ignored.
     */
    private void showLoadingForQuery(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForQuery() throws Exception {
        mRootView.hideLoading();
    }

    private void showLoadingForSave(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForSave() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * super runs first. The injected references are then dropped so that the presenter no longer
     * holds them.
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
     * Fetches the oxygen time for serialNumber with the token. RetryWithDelay(1, 2) allows one
     * retry two seconds after a failure, before onError runs.
     */
    public void loadOxygenTime(Context context, String serialNumber, String token) {
        mModel.getOxygenTime(serialNumber, token)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> showLoadingForQuery(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingForQuery)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity data) {
                        if (data.getCode() == 1) {
                            data.getData().toString();
                            try {
                                // Parses the payload's string form and descends twice, each time
                                // into the value under the first name that names() lists. For
                                // example, {"d":{"c":{"start":"s","end":"e"}}} yields an entity
                                // with start "s" and end "e".
                                JSONObject jo = new JSONObject(data.getData().toString());
                                JSONArray ja = jo.names();
                                // If either level has no names, showOxygenTime is not called at
                                // all, and only the message below reaches the view.
                                if (ja != null && ja.length() >= 1) {
                                    jo = jo.getJSONObject("" + ja.get(0));
                                    ja = jo.names();
                                    if (ja != null && ja.length() >= 1) {
                                        jo = jo.getJSONObject("" + ja.get(0));
                                        DeviceWorkParamsEntity.OxygenTimeEntity oxygenTimeEntity = new DeviceWorkParamsEntity.OxygenTimeEntity();
                                        // A missing key leaves that field at the entity's default
                                        // instead of setting it to an empty string.
                                        if(jo.has("start")) {
                                            oxygenTimeEntity.setStart(jo.optString("start"));
                                        }
                                        if(jo.has("end")) {
                                            oxygenTimeEntity.setEnd(jo.optString("end"));
                                        }
                                        mRootView.showOxygenTime(oxygenTimeEntity);
                                    }
                                }
                            } catch (JSONException e) {
                                // The catch is reached when the payload is not a JSON object, or
                                // when a first-name value is not an object.
                                mRootView.showOxygenTime(null);
                            }
                        } else {
                            mRootView.showOxygenTime(null);
                        }
                        // The server's message is shown after every onNext, whether the code was 1
                        // or not.
                        mRootView.showMessage(data.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure clears the view with null and shows the loading_fail string
                        // before errorHandler sees the throwable.
                        mRootView.showOxygenTime(null);
                        mRootView.showMessage(context.getString(R.string.loading_fail));
                        super.onError(t);
                    }
                });

    }
}
