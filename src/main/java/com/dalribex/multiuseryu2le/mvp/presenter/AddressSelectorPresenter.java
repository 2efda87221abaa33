/*
 * Presenter that loads a list of cities for a parent code and hands it to the view together with
 * the level it was requested for. loadCities runs the model call on an IO thread, with the loading
 * indicator shown and hidden around it. There is no retry here, so the first failure reaches
 * onError.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.CitySelectorContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.CityEntity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AddressSelectorActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public class AddressSelectorPresenter extends BasePresenter<CitySelectorContract.Model, CitySelectorContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public AddressSelectorPresenter(CitySelectorContract.Model model, CitySelectorContract.View2 rootView) {
        super(model, rootView);
    }


    /**
     * The signature matches doOnSubscribe's Consumer. The second subscribeOn in loadCities makes
     * this method run on the main thread.
     */
    private void showLoading(Disposable d) throws Exception {
        mRootView.showLoading();
    }


    private void hideLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * cityType is only passed through, so that showCities knows which list the result belongs to.
     * The view receives null instead of a list whenever the code is not 1 or the request fails, so
     * showCities must accept a null list.
     */
    public void loadCities(String code, AddressSelectorActivity.CITY_TYPE cityType) {
        mModel.loadCities(code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) -> showLoading(disposable)).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()                )
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<List<CityEntity>>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<List<CityEntity>> cityEntities) {
                        if (cityEntities.getCode() == 1) {
                            mRootView.showCities(cityEntities.getData(), cityType);
                        } else {
                            mRootView.showCities(null, cityType);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Hands the error to the shared RxErrorHandler, then still calls
                        // showCities with null, the same as when the code is not 1.
                        super.onError(t);
                        mRootView.showCities(null, cityType);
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
