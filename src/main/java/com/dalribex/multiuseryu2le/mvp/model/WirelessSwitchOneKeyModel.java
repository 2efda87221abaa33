/*
 * Sends a list of strings for a wireless switch. It joins them with commas and passes the result
 * as the third argument of WirelessSwitchApiService.updateWirelessSwitch, the same service method
 * WirelessSwitchModel.saveSwitch uses for its time values.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import app.contract.ImageUploadContract;
import com.jess.arms.di.scope.FragmentScope;
import network.api.WirelessSwitchApiService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Description: <无线开关一键操作>
 */
@FragmentScope
public class WirelessSwitchOneKeyModel extends BaseModel implements ImageUploadContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WirelessSwitchOneKeyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseEntity> uploadImages(String switchId, String key, List<String> images) {
        // 列表项以逗号拼接后提交
        StringBuffer sb = new StringBuffer();
        // For [a, b, c] the loop yields "a,b,c". A single item gives no comma, and an empty list
        // gives an empty string. A null list throws on size(), and a null item is appended as
        // "null".
        for (int i = 0; i < images.size(); i++) {
            String path = images.get(i);
            sb.append(path);
            // Comparing with size() - 1 puts the separator only between items, never after the
            // last.
            if (i < images.size() - 1) {
                sb.append(",");
            }
        }
        return mRepositoryManager.obtainRetrofitService(WirelessSwitchApiService.class).updateWirelessSwitch(switchId, key, sb.toString());
    }

    /**
     * Releases Gson and Application after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
