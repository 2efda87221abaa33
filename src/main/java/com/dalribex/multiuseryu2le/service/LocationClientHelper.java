/*
 * Wraps one AMap location client per instance. The constructor creates the client with a cached
 * default option that asks for a single high-accuracy fix with address lookup. Callers then add
 * listeners, may swap in a new option, start the client and finally destroy it. Construction,
 * startLocation and destroy synchronize on a per-instance lock, while the listener and option
 * methods do not. After destroy the client field is null, so the listener and option methods must
 * not be called then, because they use the client without a null check.
 */
package com.dalribex.multiuseryu2le.service;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationClientOption.AMapLocationProtocol;
import com.amap.api.location.AMapLocationListener;

public class LocationClientHelper {
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption defaultOption = null;
    private AMapLocationClientOption currentOption = null;
    /**
     * Per-instance lock, so it orders only calls made on the same helper.
     */
    private Object lock = new Object();

    public LocationClientHelper(Context context) throws Exception
    {
        synchronized (lock) {
            //初始化定位
            if (locationClient == null) {
                locationClient = new AMapLocationClient(context);
                locationClient.setLocationOption(getDefaultOption());
            }
        }
    }

    /**
     * 默认的定位参数
     */
    public AMapLocationClientOption getDefaultOption()
    {
        // Built once and cached, so every call returns the same object and any edits a caller
        // makes to it persist.
        if (null == defaultOption) {
            defaultOption = new AMapLocationClientOption();
            defaultOption.setLocationMode(AMapLocationMode.Hight_Accuracy);//可选，设置定位模式
            defaultOption.setGpsFirst(false);//可选，设置是否gps优先
            defaultOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
            defaultOption.setInterval(2000);//可选，设置定位间隔
            defaultOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
            defaultOption.setOnceLocation(true);//可选，设置是否单次定位
            defaultOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
            // Called statically, so this setting is not tied to this option object.
            AMapLocationClientOption.setLocationProtocol(AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议
            defaultOption.setSensorEnable(false);//可选，设置是否使用传感器
            defaultOption.setWifiScan(true); //可选，设置是否开启wifi扫描
            defaultOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        }
        return defaultOption;
    }

    public AMapLocationClientOption getCurrentOption()
    {
        // Null until setLocationOption2 receives a non-null option; the default option is never
        // stored here.
        return currentOption;
    }

    /**
     * 设置alapclient定位监听器
     * @param listener 定位监听器
     * @return 参数核查结果
     */
    public boolean setLocationListener(AMapLocationListener listener)
    {
        // A null listener is rejected without touching the client; the result tells whether the
        // listener was registered.
        boolean check = listener != null;
        if (check) {
            locationClient.setLocationListener(listener);
        }
        return check;
    }

    /**
     * 设置定位参数，启动定位发生改变时用。
     * @param option 设置定位参数
     * @return 始终为false
     */
    public boolean setLocationOption2(AMapLocationClientOption option)
    {
        if (null != option)
        {
            // A running client is stopped before the option changes and is not restarted here, so
            // callers must call startLocation afterwards; a null option changes nothing.
            if (locationClient.isStarted()) {
                locationClient.stopLocation();
            }
            //赋值最新的定位参数。
            currentOption = option;
            locationClient.setLocationOption(option);
        }
        return false;
    }

    /**
     * 启动定位
     */
    public void startLocation()
    {
        synchronized (lock)
        {
            // Skips a destroyed client and does not start a client that is already running.
            if (null != locationClient && !locationClient.isStarted())
            {
                locationClient.startLocation();
            }
        }
    }

    /**
     * 销毁定位客户端实例
     */
    public void destroy()
    {
        synchronized (lock)
        {
            // A started client is stopped first; any existing client is then destroyed and released.
            if (null != locationClient)
            {
                if (locationClient.isStarted()) {
                    locationClient.stopLocation();
                }
                locationClient.onDestroy();
                // With the field cleared, later startLocation and destroy calls do nothing.
                locationClient = null;
            }
        }
    }

    /**
     * 移除定位监听
     * @param listener 定位监听
     */
    public void removeLocationListener(AMapLocationListener listener) {
        // Null listeners are ignored.
        if (listener != null) {
            locationClient.unRegisterLocationListener(listener);
        }
    }
}
