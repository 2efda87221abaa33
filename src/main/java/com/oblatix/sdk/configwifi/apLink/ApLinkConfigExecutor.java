/*
 * Adapts AP-link provisioning to the shared config-executor contract. It keeps one eager singleton
 * that stores the callback and ApConfigParam given to it, validates them on start, and hands the
 * device serial, router credentials, verify code and hotspot settings to EZWiFiConfigImp. init
 * must supply the Context before start or stop can reach EZWiFiConfigImp.
 */
package com.oblatix.sdk.configwifi.apLink;

import android.content.Context;

import com.oblatix.sdk.configwifi.EZConfigWifiErrorEnum;
import com.oblatix.sdk.configwifi.EZWiFiConfigImp;
import com.oblatix.sdk.configwifi.ap.ApConfigParam;
import com.oblatix.sdk.configwifi.common.ConfigExecutorAbstract;
import com.oblatix.sdk.configwifi.common.ConfigParamAbstract;
import com.oblatix.sdk.configwifi.common.EZConfigWifiCallback;

public class ApLinkConfigExecutor extends ConfigExecutorAbstract {

    private static final String TAG = "ApLinkConfigExecutor";

    private EZConfigWifiCallback mCallback;
    private ApConfigParam mParam;
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static ApLinkConfigExecutor mInstance = new ApLinkConfigExecutor();

    public static ApLinkConfigExecutor getInstance() {
        return mInstance;
    }

    public void init(Context context) {
        mContext = context;
    }

    @Override
    protected boolean checkParam(ConfigParamAbstract configParam) {
        return super.checkParam(configParam);
    }

    @Override
    public void setCallback(EZConfigWifiCallback callback) {
        super.setCallback(callback);
        mCallback = callback;
    }

    public void setParam(ApConfigParam param) {
        super.setCommonParam(param);
        mParam = param;
    }

    @Override
    public void start() throws Exception {
        super.start();
        // On invalid parameters it reports WRONG_CONFIG_PARAM and clears isExecuting, so a later
        // start is not blocked.
        if (!checkParam(mParam)) {
            reportError(EZConfigWifiErrorEnum.WRONG_CONFIG_PARAM);
            isExecuting = false;
            return;
        }

        // The parameters and callback are set before provisioning starts, so the session sees them
        // from its first step.
        EZWiFiConfigImp.getInstance(mContext).setParams(mParam.deviceSerial, mParam.routerWifiSsid, mParam.routerWifiPwd);
        EZWiFiConfigImp.getInstance(mContext).setAPLinkConfigWifiCallback(mCallback);
        EZWiFiConfigImp.getInstance(mContext).startAPLinkConfigWifi(mParam.deviceVerifyCode, mParam.deviceHotspotSsid, mParam.deviceHotspotPwd, mParam.autoConnect);
    }

    @Override
    public void stop() {
        super.stop();
        // If init was never called, no AP-link session can exist, so only the base stop runs.
        if (mContext != null) {
            EZWiFiConfigImp.getInstance(mContext).stopAPLinkConfigWifi();
        }
    }
}
