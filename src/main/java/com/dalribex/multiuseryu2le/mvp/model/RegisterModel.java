/*
 * Phone-based account requests for an activity-scoped screen. Each method gets the LoginApi
 * service from the repository manager and returns the call's Observable with no mapping or retry.
 * gson and application arrive through the constructor, not field injection, so they are set before
 * any method runs. onDestroy runs the base teardown first and then drops both references. Every
 * request here yields a BaseEntity wrapping a String.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.UserInfo;
import com.dalribex.multiuseryu2le.util.UserInfoMapper;
import app.contract.UserContract;
import network.api.LoginApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RegisterModel extends BaseModel implements UserContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public RegisterModel(IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseEntity<String>> fetchUserToken(String phone) {
        // The phone goes to getSysArea, and the subscriber receives whatever String the server
        // puts in the entity.
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).getSysArea(phone);
    }

    @Override
    public Observable<BaseEntity<String>> submitPair(String phone, String code) {
        // phone and code are sent together in that order. Swapping them would send the code where
        // the phone is expected.
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).submitVerificationCode(phone, code);
    }

    @Override
    public Observable<BaseEntity<String>> sendCode(String phone) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).getPhoneCode(phone);
    }

    @Override
    public Observable<BaseEntity<String>> updateUserInfo(String token, UserInfo userInfo) {
        // UserInfoMapper.toMap runs now, while the arguments are evaluated, not when the
        // Observable is subscribed. A failure in the mapping is therefore thrown from this call
        // instead of reaching the subscriber's onError.
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).submitUserInfo(token, UserInfoMapper.toMap(userInfo));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseEntity<String>> resetPassword(String customerId, String password) {
        // customerId and password go to submitPassword exactly as given, with no local check or
        // transformation.
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).submitPassword(customerId, password);
    }
}
