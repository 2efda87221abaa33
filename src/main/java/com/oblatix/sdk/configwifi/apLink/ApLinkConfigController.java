/*
 * Drives AP-mode Wi-Fi provisioning of one device through EzLink: it optionally joins the device
 * hotspot, then finds and pairs the device, sends it the router SSID and password, and restores
 * the phone's normal network. A start call tears down any earlier session, arms an overall
 * CountDownTimer, and submits the pairing task to a single-thread executor. That happens at once,
 * or after the hotspot connector reports success. The task, its pairing and message callbacks, and
 * the main-looper watchdogs all share the instance fields. connectFailedHandler unwinds EzLink and
 * resubmits the task after 5 s until it succeeds, times out or is stopped. Stop cancels the timer,
 * sets isTimeOut and shuts the executor so no further retry is queued.
 */
package com.oblatix.sdk.configwifi.apLink;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.oblatix.sdk.configwifi.Config;
import com.oblatix.sdk.configwifi.EZConfigWifiErrorEnum;
import com.oblatix.sdk.configwifi.EZConfigWifiInfoEnum;
import com.oblatix.sdk.configwifi.ap.WiFiConnectResultListener;
import com.oblatix.sdk.configwifi.ap.WiFiConnectorAbstract;
import com.oblatix.sdk.configwifi.ap.WiFiConnectorManager;
import com.oblatix.sdk.configwifi.common.EZConfigWifiCallback;
import com.oblatix.utils.AppUtil;
import com.google.gson.Gson;
import com.videogo.ezlink.EzLinkManager;
import com.videogo.ezlink.bean.OtapMessageInfo;
import com.videogo.ezlink.bean.PairDeviceInfo;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

@SuppressLint("MissingPermission")
public class ApLinkConfigController {
    private static final String TAG = "APLinkWifiConfig";
    private Context mContext;
    /**
     * Single worker, so pairing attempts run one at a time; it is replaced on each start because a
     * shut-down executor accepts no new tasks.
     */
    private ExecutorService cachedThreadPool;
    private CountDownTimer countDownTimer;
    private WifiManager mWifiManager;

    private String mSSID;// 加入的wifi
    private String mPassword;
    private String mDeviceSerial;
    private String mVerifyCode;
    private EZConfigWifiCallback mLinkConfigCallback;
    private String mDeviceWifiSSID = null;// 设备热点id
    private int mTimeOutSecond = Config.mTimeoutSecond;
    private boolean isAutoConnectDeviceHotSpot = false;// 是否自动连接设备热点，默认为false
    private WiFiConnectorAbstract mWiFiConnector;

    @SuppressLint("StaticFieldLeak")
    private static ApLinkConfigController mLinkWifiConfig;
    /**
     * Volatile because the timer, stop and start write it while the worker thread reads it at the
     * top of run().
     */
    private volatile boolean isTimeOut;

    /**
     * Lazily creates one shared instance with no locking, so every caller gets the same session
     * state.
     */
    public static ApLinkConfigController getInstance() {
        if (null == mLinkWifiConfig) {
            mLinkWifiConfig = new ApLinkConfigController();
        }
        return mLinkWifiConfig;
    }

    private ApLinkConfigController() {
        cachedThreadPool = Executors.newSingleThreadExecutor();
    }

    public void setApLinkConfigCallback(EZConfigWifiCallback mEzConfigWifiCallback) {
        this.mLinkConfigCallback = mEzConfigWifiCallback;
    }

    public void startAPLinkConfigWifiWithSsid(Context context, String ssid, String pwd, String deviceSerial, String verifyCode) {
        // An empty hotspot SSID and password fall back to the defaults built in the full overload,
        // and autoConnect is forced to true.
        startAPLinkConfigWifiWithSsid(context, ssid, pwd, deviceSerial, verifyCode, "", "", true);
    }

    public void stopAPLinkConfigWifiWithSsid() {
        Log.i(TAG, "stopAPLinkConfigWifiWithSsid");
        // Unpairs the serial from the last start; the result is only logged.
        EzLinkManager.getInstance().unPairDevice(mDeviceSerial, new EzLinkManager.UnPairDeviceResultCallBack() {
            @Override
            public void onUnPairDeviceResult(boolean b) {
                Log.d(TAG, "ezlink unPairDevice:" + mDeviceSerial + ", result:" + b);
            }
        });

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // isTimeOut makes any queued run() return at once, and shutdown makes the isShutdown
        // checks in connectFailedHandler skip resubmitting.
        isTimeOut = true;
        cachedThreadPool.shutdown();
        if (mWiFiConnector != null) {
            mWiFiConnector.stop();
        }
    }

    public void startAPLinkConfigWifiWithSsid(Context context, String ssid, String pwd, String deviceSerial, String verifyCode,
                                              String deviceHotspotSsid, String deviceHotspotPwd, boolean autoConnect) {
        Log.i(TAG, "startAPLinkConfigWifiWithSsid");

        mContext = context;
        isAutoConnectDeviceHotSpot = autoConnect;
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The previous session is torn down as in stop, but without unpairing, before the new one
        // is set up.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        isTimeOut = true;
        cachedThreadPool.shutdown();
        if (mWiFiConnector != null) {
            mWiFiConnector.stop();
        }
        // This is always true right after shutdown(), so every start gets a fresh executor.
        if (cachedThreadPool.isShutdown()) {
            cachedThreadPool = Executors.newSingleThreadExecutor();
        }

        // A timeout of 60 s gives 60000 ms in total; ticks every 1000 ms do nothing, and only
        // onFinish matters.
        countDownTimer = new CountDownTimer(mTimeOutSecond * 1000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                isTimeOut = true;
                if (mLinkConfigCallback != null) {
                    mLinkConfigCallback.reportError(EZConfigWifiErrorEnum.CONFIG_TIMEOUT);
                }
                stopAPLinkConfigWifiWithSsid();
            }
        };
        countDownTimer.start();

        // Read before any switch to the hotspot, so it describes the network the phone is on now,
        // which is normally the router.
        WifiInfo connectionInfo = mWifiManager.getConnectionInfo();

        // Cleared only after the old session is torn down and the timer is armed, so run() may
        // proceed from here on.
        isTimeOut = false;
        this.mSSID = ssid;
        this.mPassword = pwd;
        this.mDeviceSerial = deviceSerial;
        this.mVerifyCode = verifyCode;
        // With autoConnect, the current BSSID becomes the macAddress sent to the device, and the
        // network id is kept so the phone can rejoin it below API 29. Without autoConnect the
        // address stays null and the config carries "undefined".
        this.mTargetWifiMacAddress = isAutoConnectDeviceHotSpot ? connectionInfo.getBSSID() : null;
        this.mTargetWifiNetId = isAutoConnectDeviceHotSpot ? connectionInfo.getNetworkId() : -1;

        // Without autoConnect the phone is expected to be on the device hotspot already, so
        // pairing starts right away.
        if (!isAutoConnectDeviceHotSpot) {
            cachedThreadPool.submit(mTryToPaireDeviceAndConfigWifiTask);
            return;
        }
        // Defaults: serial "ABC" gives hotspot "OBLATIX_ABC", and verify code "XYZ" gives password
        // "OBLATIX_XYZ".
        mDeviceWifiSSID = TextUtils.isEmpty(deviceHotspotSsid) ? "OBLATIX_" + deviceSerial : deviceHotspotSsid;
        deviceHotspotPwd = TextUtils.isEmpty(deviceHotspotPwd) ? "OBLATIX_" + verifyCode : deviceHotspotPwd;
        // The connector is chosen by OS version and given the hotspot SSID and password built
        // above.
        mWiFiConnector = WiFiConnectorManager.getWiFiConnectorByOsVersion(mContext, mDeviceWifiSSID, deviceHotspotPwd);
        mWiFiConnector.setListener(new WiFiConnectResultListener() {

            @Override
            public void onSuccess() {
                Log.d(TAG, "WiFiConnecter onSuccess");

                // Waits 5 s after joining the hotspot before the first pairing attempt; this
                // Handler posts on the Looper of the thread that calls onSuccess.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cachedThreadPool.submit(mTryToPaireDeviceAndConfigWifiTask);
                    }
                }, 5000);
            }

            @Override
            public void onFailure(int errorCode) {
                Log.d(TAG, "WiFiConnecter onFailure " + errorCode);
                // The connector's error code is forwarded unchanged; nothing retries here, and the
                // overall timer keeps running.
                mLinkConfigCallback.onError(errorCode, null);
            }
        });
        mWiFiConnector.start();
    }

    /**
     * Both are set in start and read by the task, one for the macAddress field and one to rejoin
     * the network after success.
     */
    private int mTargetWifiNetId;
    private String mTargetWifiMacAddress;

    // 搜索设备、配对并下发wifi配置，失败时重试
    private Runnable mTryToPaireDeviceAndConfigWifiTask = new Runnable() {

        private void sendWifiConfig(EzLinkManager.OnMessageResultCallBack callBack) {
            // An empty password selects "disable"; any other password selects "WPA-personal".
            String securityMode = mPassword.length() > 0 ? "WPA-personal" : "disable";
            String otapValueBody =
                    "{\"data\":{\"Value\":[{\"SSID\":%s,\"wirelessSecurity\":{\"securityMode\":\"%s\"},\"password\":%s,\"macAddress\":\"%s\"}]}}";
            // JSONObject.quote supplies the surrounding quotes and escapes, which is why the SSID
            // and password placeholders are unquoted: SSID a"b becomes "a\"b". The MAC address is
            // inserted raw inside quotes.
            String valuebody = String.format(otapValueBody, JSONObject.quote(mSSID), securityMode, JSONObject.quote(mPassword),
                    TextUtils.isEmpty(mTargetWifiMacAddress) ? "undefined" : mTargetWifiMacAddress);
            OtapMessageInfo messageInfo = new OtapMessageInfo();
            messageInfo.deviceSerial = mDeviceSerial;
            messageInfo.subDeviceSerial = "";
            messageInfo.resourceId = "1";
            messageInfo.resourceType = "Global";
            messageInfo.domain = "WIFIMgr";
            messageInfo.identifier = "WirelessConfigList";
            messageInfo.body = valuebody;
            Log.d("sendMsgSetAttr", "OtapMessageInfo: " + messageInfo.deviceSerial + ", " + messageInfo.domain + ", " + messageInfo.identifier);

            EzLinkManager.getInstance().sendMsgSetAttr(messageInfo, callBack, 5000);
        }

        // Picks the first device whose serial contains mDeviceSerial as a substring, so "ABC" also
        // matches "XABC1". If nothing matches, it goes to the retry path.
        private void doPaireDevice(List<PairDeviceInfo> pairDeviceInfos) {
            PairDeviceInfo targetPairDevice = null;

            for (PairDeviceInfo pairDeviceInfo : pairDeviceInfos) {
                if (pairDeviceInfo.deviceSerial.contains(mDeviceSerial)) {
                    targetPairDevice = pairDeviceInfo;
                    break;
                }
            }

            if (targetPairDevice == null) {
                connectFailedHandler();
                return;
            }

            // A 10 s watchdog on the main looper is armed only when doPairDevice returns 0. The
            // pairing callback removes it; if it fires, the retry path runs on the main thread.
            final Handler handler = new Handler(Looper.getMainLooper());
            Runnable overTime = new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "ezlink doPairDevice overtime");
                    connectFailedHandler();
                }
            };

            int state = EzLinkManager.getInstance().doPairDevice(targetPairDevice, mVerifyCode, new EzLinkManager.PairDeviceResultCallBack() {
                @Override
                public void onPairDeviceResult(int code, PairDeviceInfo pairDeviceInfo) {
                    Log.d(TAG, "doPairDevice result: " + code);
                    handler.removeCallbacks(overTime);

                    EzLinkManager.OnMessageResultCallBack onMessageResultCallBack = new EzLinkManager.OnMessageResultCallBack() {
                        @Override
                        public void onMessageResult(int i, OtapMessageInfo otapMessageInfo) {
                            Log.d(TAG, "ezlink device receive wifi info, start connect to wifi");
                            // Success is a pairing code of 6808, or a status of 200 in the reply
                            // body. Anything else, including a null reply, which gives -1,
                            // retries.
                            if(code == 6808 || getStatusCode(otapMessageInfo) == 200){
                                Log.w(TAG, "config wifi success");

                                // Below API 29 the phone re-enables the network saved at start.
                                // From 29 on this is not attempted.
                                if(Build.VERSION.SDK_INT < 29){
                                    boolean enable = mWifiManager.enableNetwork(mTargetWifiNetId, true);
                                    Log.w(TAG, "connect to target wifi : " + enable);
                                }

                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                    countDownTimer = null;
                                }

                                if (mLinkConfigCallback != null) {
                                    mLinkConfigCallback.reportInfo(EZConfigWifiInfoEnum.CONNECTING_SENT_CONFIGURATION_TO_DEVICE);
                                }
                                // Stop runs before the process binding is released, so no retry is
                                // queued once the config is delivered.
                                stopAPLinkConfigWifiWithSsid();
                                recoveryAppToNormalNetwork();
                            }else{
                                connectFailedHandler();
                            }
                        }
                    };
                    sendWifiConfig(onMessageResultCallBack);
                }
            });
            Log.v(TAG, "doPairDevice return code : " + state);

            // A non-zero return means the callback will not fire, so the code retries at once
            // instead of arming the watchdog.
            if (state == 0) {
                Log.v(TAG, "doPairDevice succerss:" + state);
                handler.postDelayed(overTime, 10 * 1000);
            } else {
                Log.e(TAG, "doPairDevice failed");
                connectFailedHandler();
            }
        }

        // Stops EzLink, unbinds the process from Wi-Fi, and resumes a paused hotspot connector if
        // the phone has left the device hotspot. The 5 s wait blocks a worker thread; on the main
        // thread, where a watchdog fires, the resubmit is posted with that delay instead.
        private void connectFailedHandler() {
            Log.v(TAG, "connectFailedHandler");
            EzLinkManager.getInstance().stopEzlink();
            recoveryAppToNormalNetwork();

            if(isAutoConnectDeviceHotSpot && !isConnectedToDeviceWifi()){
                if(mWiFiConnector != null && mWiFiConnector.isPaused()){
                    Log.v(TAG, "not connected to device wifi, try to connect again!");
                    mWiFiConnector.resume();
                }
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!cachedThreadPool.isShutdown()) {
                            cachedThreadPool.submit(mTryToPaireDeviceAndConfigWifiTask);
                        }
                    }
                }, 5000);
                return;
            }
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (!cachedThreadPool.isShutdown()) {
                cachedThreadPool.submit(mTryToPaireDeviceAndConfigWifiTask);
            }

        }

        // Android reports SSIDs wrapped in quotes, so the check uses contains rather than equals
        // against the bare hotspot name.
        private boolean isConnectedToDeviceWifi(){
            boolean isNeededDeviceSSID = false;
            if (mWifiManager != null) {
                if (mWifiManager.getConnectionInfo() != null) {
                    if (mWifiManager.getConnectionInfo().getSSID() != null) {
                        String currentWifiSSID = mWifiManager.getConnectionInfo().getSSID();

                        Log.v(TAG, "deviceWifiSSID: " + mDeviceWifiSSID);
                        Log.v(TAG, "currentWifiSSID: " + currentWifiSSID);
                        if (currentWifiSSID != null && mDeviceWifiSSID != null) {
                            isNeededDeviceSSID = currentWifiSSID.contains(mDeviceWifiSSID);
                        }
                    }
                }
            }
            Log.e(TAG, "isConnectedToDeviceWifi: " + isNeededDeviceSSID);
            return isNeededDeviceSSID;
        }

        @Override
        public void run() {
            // Returns when the timer fired or stop ran, which ends the retry chain.
            if(isTimeOut){
                return;
            }
            // Process traffic is bound to Wi-Fi before EzLink starts, so its traffic goes out over
            // the device hotspot.
            bindAppToTargetDeviceNetwork();

            // Uses the first 10 characters of the terminal id, so that id must be at least 10
            // characters long, or substring throws.
            String shortAppKey = AppUtil.getInstance(mContext).getTerminalId().substring(0, 10);
            // The shared C++ runtime is loaded before EzLink is started.
            System.loadLibrary("c++_shared");
            EzLinkManager.getInstance();
            if (Config.LOGGING) {
                EzLinkManager.getInstance().openEzlinkDebugLog();
            }
            int ezlinkState = EzLinkManager.getInstance().startEzlink(mContext, "", shortAppKey, Build.MANUFACTURER);
            Log.v(TAG, "startEzlink return state : " + ezlinkState);
            // Return values 0 and 6800 both count as started; any other value retries.
            if (ezlinkState != 0 && ezlinkState != 6800) {
                Log.e(TAG, "start ezlink failed");
                connectFailedHandler();
                return;
            }

            final Handler handler = new Handler(Looper.getMainLooper());
            Runnable overTime = new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "ezlink search device overtime");
                    connectFailedHandler();
                }
            };

            // Clears earlier query callbacks so that callbacks from previous attempts are cleared
            // before a new one is registered.
            EzLinkManager.getInstance().clearQueryPairDeviceCallBack(null);
            EzLinkManager.getInstance().registerQueryPairDeviceCallBack(new EzLinkManager.PairDeviceListCallBack() {
                @Override
                public void onQueryPairDeviceChanged(List<PairDeviceInfo> list) {
                    Log.v(TAG, "onQueryPairDeviceChanged:" + new Gson().toJson(list));
                    handler.removeCallbacks(overTime);
                    // A null or empty device list counts as a failure and retries, like the
                    // watchdog does.
                    if (list == null || list.size() == 0) {
                        connectFailedHandler();
                    } else {
                        doPaireDevice(list);
                    }
                }
            });
            // The 10 s search watchdog is armed only if the query was accepted; otherwise the code
            // retries at once.
            int state = EzLinkManager.getInstance().queryDevices();
            if (state == 0) {
                handler.postDelayed(overTime, 10 * 1000);
                Log.v(TAG, "registerQueryPairDeviceCallBack succerss:" + state);
            } else {
                Log.e(TAG, "registerQueryPairDeviceCallBack failed:" + state);
                connectFailedHandler();
            }
        }

        // Returns the "status" field of the reply body, 0 if that field is absent, and -1 for a
        // null reply or a body that is not JSON.
        private int getStatusCode(OtapMessageInfo info){
            try {
                if(info != null){
                    JSONObject jsonObject = new JSONObject(info.body);
                    return jsonObject.optInt("status");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return -1;
        }

        @SuppressLint("NewApi")
        private void bindAppToTargetDeviceNetwork() {
            try {
                ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    boolean isSuccess = false;

                    Network[] networks = cm.getAllNetworks();
                    // Binds to each Wi-Fi network in turn, so the last one listed stays bound.
                    // Before API 23 nothing is bound.
                    for (Network network : networks) {
                        NetworkInfo networkInfo = cm.getNetworkInfo(network);
                        if (networkInfo != null) {
                            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                                cm.bindProcessToNetwork(network);
                                isSuccess = true;
                            }
                        }
                    }
                    Log.d(TAG, "the result of binding app net traffic to wifi is: " + isSuccess);
                } else {
                    Log.d(TAG, "do not need  binding app net traffic to wifi");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @SuppressLint("NewApi")
        private void recoveryAppToNormalNetwork() {
            try {
                ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Passing null clears the process binding, so traffic follows the default
                    // network again.
                    cm.bindProcessToNetwork(null);
                }
                Log.d(TAG, "binding app net traffic to null (recovery normal)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

}
