/*
 * Wraps the native EzLink libraries in one shared instance that starts the SDK and its pairing
 * module, keeps the paired-device list and sends commands and queries to devices. Callers'
 * requests are sent either directly or on one background executor thread. Their callbacks are
 * parked in maps under a string key (device serial, or a name plus a value from the shared seqId
 * counter). The EzLinkCallBack methods below rebuild that key from each result and answer the
 * waiting callback on the main thread. A delayed main-thread Runnable answers it with a timeout
 * code if nothing has removed the entry by then. The paired-device list lives in
 * cachePairedDeviceList and is rewritten as a JSON array under "local_device_list" in
 * EzlinkDataCache after each change. startEzlink must have set startFlag before messages can be
 * sent, and the pairing module must be initialised before pair or unpair calls.
 */
package com.videogo.ezlink;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.videogo.ezlink.bean.FeatureConfigInfo;
import com.videogo.ezlink.bean.OtapMessageInfo;
import com.videogo.ezlink.bean.PairDeviceInfo;
import com.videogo.ezlink.bean.SearchRecordByMonthResultInfo;
import com.videogo.ezlink.bean.SearchRecordResultInfo;
import com.videogo.ezlink.bean.UpdateOneLocalKeyInfo;
import com.videogo.ezlink.callback.EzLinkCallBack;
import com.videogo.ezlink.local.EzlinkDataCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements EzLinkCallBack: the overridden on* methods take results for requests started here and
 * hand them to the matching stored callbacks through uiHandler.
 */
public class EzLinkManager implements EzLinkCallBack {
    /**
     * Operation names passed as the last argument of sendMsg; set and get go with CMD_ATTR,
     * operate goes with CMD_EVENT.
     */
    public final static String CMD_ACTION = "operate";
    public final static String CMD_SET_ATTR = "set";
    public final static String CMD_GET_ATTR = "get";

    /**
     * dataType values passed to sendMsg and sendMsgBeforePair next to the operation names above.
     */
    public final static int CMD_ATTR = 1;
    public final static int CMD_EVENT = 0;

    private final static String TAG = "EzLinkManager";

    /**
     * Created on first use by getInstance and kept for the life of the process.
     */
    private static EzLinkManager INSTANCE = null;

    /**
     * Private, so it runs only through getInstance; System.loadLibrary throws UnsatisfiedLinkError
     * if a library is missing, and that error escapes getInstance, leaving INSTANCE null.
     */
    private EzLinkManager() {
        System.loadLibrary("c++_shared");
        System.loadLibrary("ezlinkapp");
        System.loadLibrary("ezlinksdk");
        // Every Runnable given to this executor runs one at a time in submission order, so a
        // stopEzlink queued after a send runs only when that send has finished.
        singleThreadPool = Executors.newSingleThreadExecutor();
        // Bound to the main looper; results and timeouts are posted here, so callers' callbacks
        // run on the main thread.
        uiHandler = new Handler(Looper.getMainLooper());
        deviceConfigMap = new HashMap<>();
        statusChangeCallBackMap = new WeakHashMap<>();
        queryPairDeviceCallBackMap = new WeakHashMap<>();
        pairDeviceCallBackMap = new WeakHashMap<>();
        unpairDeviceCallBackMap = new WeakHashMap<>();
        msgResultCallBackMap = new WeakHashMap<>();
        deviceFeatureInfoResultCallBackMap = new WeakHashMap<>();
        searchRecordResultCallBackMap = new HashMap<>();
        searchRecordByMonthResultCallBackMap = new WeakHashMap<>();
        cachePairedDeviceList = new ArrayList<>();
        // Devices found by the latest query plus those loaded from storage, keyed by serial;
        // sendCmdBeforePair looks devices up here rather than in the paired list.
        queryPairedDeviceInfoMap = new ConcurrentHashMap<>();
        // One counter shared by record searches and messages, starting at 1; getAndIncrement hands
        // each request a distinct value, which becomes the last part of its callback key.
        seqId = new AtomicInteger(1);
    }

    private ExecutorService singleThreadPool;
    private Handler uiHandler;
    /**
     * Volatile because it is written on the executor thread by stopEzlink and read on caller
     * threads.
     */
    private volatile boolean startFlag = false;
    private volatile boolean pairModelInit = false;
    private AtomicInteger seqId;

    //key为设备序列号_feature
    private Map<String, FeatureConfigInfo> deviceConfigMap;

    /**
     * Used as a weak set of listeners: WeakHashMap drops a key once the listener has no other
     * strong reference, so a listener must be kept alive by its owner to keep getting updates.
     */
    private Map<DeviceStateChangeCallBack, Object> statusChangeCallBackMap;
    private Map<PairDeviceListCallBack, Object> queryPairDeviceCallBackMap;
    /**
     * Keyed by device serial, so a second pairing request for the same serial replaces the earlier
     * callback before any result arrives.
     */
    private Map<String, PairDeviceResultCallBack> pairDeviceCallBackMap;
    private Map<String, UnPairDeviceResultCallBack> unpairDeviceCallBackMap;
    //key: domain_identifier_seqID, value 为回调
    private Map<String, OnMessageResultCallBack> msgResultCallBackMap;
    /**
     * Keyed by plain device serial; the feature cache in deviceConfigMap uses serial plus
     * "_feature" instead.
     */
    private Map<String, OnDeviceFeatureInfoCallBack> deviceFeatureInfoResultCallBackMap;
    /**
     * Keys have the form RecordByTime_ followed by the seqId value, rebuilt in
     * onSearchRecordResult.
     */
    private Map<String, OnSearchRecordResultCallBack> searchRecordResultCallBackMap;
    /**
     * Keys have the form year_month_seq, rebuilt in onSearchRecordByMonthResult from the result's
     * own fields.
     */
    private Map<String, OnSearchRecordByMonthResultCallBack> searchRecordByMonthResultCallBackMap;

    /**
     * Paired devices, the in-memory copy of "local_device_list"; this same list object is returned
     * by getLocalPairedDevices and passed to state listeners, so changes here show up in their
     * hands.
     */
    private List<PairDeviceInfo> cachePairedDeviceList;
    private Map<String, PairDeviceInfo> queryPairedDeviceInfoMap;

    /**
     * Matches by serial: an entry with identical toString text leaves everything untouched and
     * skips the write, a changed entry is overwritten in place with copyFrom, and a new serial is
     * appended. Null input or an empty serial is ignored.
     */
    private void addOrUpdatePairedDeviceInfo(PairDeviceInfo pairDeviceInfo) {
        if (pairDeviceInfo == null || TextUtils.isEmpty(pairDeviceInfo.deviceSerial)) {
            return;
        }

        boolean needUpdate = false;
        // 先检查是否已经在列表中
        for (int i = 0; i < cachePairedDeviceList.size(); i++) {
            if (cachePairedDeviceList.get(i).deviceSerial.equals(pairDeviceInfo.deviceSerial)) {
                if (pairDeviceInfo.toString().equals(cachePairedDeviceList.get(i).toString())) {
                    return;
                }
                // Keeps the existing list object and copies the new fields into it, so earlier
                // references to that entry see the update.
                cachePairedDeviceList.get(i).copyFrom(pairDeviceInfo);
                needUpdate = true;
                break;
            }
        }
        if (!needUpdate) {
            cachePairedDeviceList.add(pairDeviceInfo);
        }
        // The full list is serialised again each time; with entries A and B cached and B updated,
        // the stored text is the JSON array of A and the updated B.
        JSONArray tmp = new JSONArray();
        for (int i = 0; i < cachePairedDeviceList.size(); i++) {
            tmp.put(cachePairedDeviceList.get(i).toJSONObj());
        }

        xlog("EzLinkManager: addOrUpdate device list: " + tmp.toString());
        EzlinkDataCache.getInstance().putString("local_device_list", tmp.toString());
    }

    /**
     * Double-checked creation: the unlocked check serves the common case, and the check inside the
     * lock stops two racing first calls from building two instances.
     */
    public static EzLinkManager getInstance() {
        if (INSTANCE != null) {
            return INSTANCE;
        }
        synchronized (EzLinkManager.class) {
            if (INSTANCE == null) {
                INSTANCE = new EzLinkManager();
            }
        }
        return INSTANCE;
    }

    /**
     * Linear search by serial returning the first match or null; calling equals on the argument
     * means a null serial throws NullPointerException.
     */
    private PairDeviceInfo getLocalPairDeviceInfo(String deviceSerial) {
        //遍历整个集合
        PairDeviceInfo result = null;
        for (int i = 0; i < cachePairedDeviceList.size(); i++) {
            if (deviceSerial.equals(cachePairedDeviceList.get(i).deviceSerial)) {
                result = cachePairedDeviceList.get(i);
                break;
            }
        }
        return result;

    }

    /**
     * Static and independent of the SDK state; it asks ConnectivityManager for the TYPE_WIFI
     * network and reports whether that one is connected.
     */
    public static boolean isWifiConnected(Context context) {
        //获取系统的网络服务
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isWifiConnect = false;
        //获取WIFI连接的信息
        NetworkInfo wifiNetworkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        isWifiConnect = wifiNetworkInfo.isConnected();
        return isWifiConnect;
    }

    /**
     * Only changes devices already in the paired list: an unknown serial, or an IP equal to the
     * stored one, returns without writing storage.
     */
    private void onlyUpdatePairedDeviceIp(String deviceSerial, String ipAddr) {
        if (TextUtils.isEmpty(deviceSerial) || TextUtils.isEmpty(ipAddr)) {
            return;
        }

        boolean needUpdate = false;
        // 先检查是否已经在列表中
        for (int i = 0; i < cachePairedDeviceList.size(); i++) {
            if (cachePairedDeviceList.get(i).deviceSerial.equals(deviceSerial)) {
                if (ipAddr.equals(cachePairedDeviceList.get(i).deviceIP)) {
                    return;
                }
                // The new IP goes into the cached entry, which is what sendMsg2Ezlink and
                // isDeviceSleep read when addressing the device.
                cachePairedDeviceList.get(i).deviceIP = ipAddr;
                needUpdate = true;
                break;
            }
        }
        if (!needUpdate) {
            return;
        }

        JSONArray tmp = new JSONArray();
        for (int i = 0; i < cachePairedDeviceList.size(); i++) {
            tmp.put(cachePairedDeviceList.get(i).toJSONObj());
        }
        xlog("EzLinkManager: addOrUpdate device list: " + tmp.toString());
        EzlinkDataCache.getInstance().putString("local_device_list", tmp.toString());

    }

    /**
     * Builds the JSON of the remaining entries in the same pass that finds the target, so storage
     * leaves out every entry with that serial; if the serial is absent the unchanged list is still
     * written back.
     */
    private void removePairedDeviceInfo(String deviceSerial) {
        if (TextUtils.isEmpty(deviceSerial)) {
            return;
        }
        JSONArray tmp = new JSONArray();
        int targetIndex = -1;
        for (int i = 0; i < cachePairedDeviceList.size(); i++) {
            if (cachePairedDeviceList.get(i).deviceSerial.equals(deviceSerial)) {
                targetIndex = i;
                continue;
            }
            tmp.put(cachePairedDeviceList.get(i).toJSONObj());
        }

        if (targetIndex != -1) {
            // targetIndex holds the last matching position, and only that entry is removed from
            // memory.
            cachePairedDeviceList.remove(targetIndex);
        }
        xlog("EzLinkManager: save device list: " + tmp.toString());
        EzlinkDataCache.getInstance().putString("local_device_list", tmp.toString());
    }

    //=================================JNI 方法
    private native int initEzLink(String ssidKey, String pwdKey, String brand, String appKey, List<PairDeviceInfo> pairDeviceInfoList);
    private native int releaseEzLink();
    private native int initStreamModule();
    private native int openDebugLog();
    private native int unBindEzLink(String deviceSerial);
    /**
     * sendMsg2Ezlink treats a return of 0 as sent and any other value as an error code handed
     * straight to the caller's callback.
     */
    private native int sendMsg(String deviceSerial, String subDeviceSerial, String deviceIPAddr,
                               String resourceId, String resourceType, String domain, String identifier, String body, int seqID, int dataType, String operate);
    private native int getDeviceFeatureInfo(String deviceSerial);
    private native int requestTopology();

    private native int searchRecordsByMonth(String deviceSerial, int year, int month);
    private native int searchRecordsByTime(String deviceSerial, String startTime, String endTime);

    //=================================配对
    private native String createOneLocalKey();
    private native String createGroupID();
    private native int initEzLinkPair(String onelocalkey, String groupID);

    /**
     * isDeviceSleep reports true when this returns 1 and false for any other value.
     */
    private native int isDeviceWeakup(String deviceSerial, String ipAddr);

    private native int releaseEzLinkPair();

    private native int startEzLinkPairQuery();

    /**
     * doPairDevice passes the device's deviceRand in the verCode position and the caller's verCode
     * in the pwd position.
     */
    private native int doEzLinkPair(String deviceSerial, String ipAddr, String verCode, String pwd);

    private native int sendMsgBeforePair(String pairCode, String deviceSerial, String subDeviceSerial,
                                         String deviceIPAddr, String resourceId, String resourceType, String domain, String identifier, String body, int seqID, int dataType, String operate);

    /**
     * Log output routed through the native library, so it only works once the constructor has
     * loaded it.
     */
    private native void xlog(String log);

    /**
     * 启动屋内Ezlink SDK
     *
     * @param context
     * @param aesKey       appkey
     * @param accessToken  accessToken
     * @param secretToken  secretToken
     * @return 0: 启动成功
     */
    public int startEzlink(Context context, final String aesKey,
                                    final String accessToken, final String secretToken) {
        // A second start returns 0x1A90 without touching the native side; stopEzlink must clear
        // startFlag before a restart.
        if (startFlag) {
            Log.d("start", "已经完成初始化，无需再执行初始化");
            return 0x1A90;
        }
        int iRet;
        try {
            // Loads the stored device list first so initEzLink receives the paired devices in
            // cachePairedDeviceList.
            getLocalPairedDevices(context);
            // Arguments are mapped by position: accessToken goes in as ssidKey, secretToken as
            // pwdKey, the manufacturer as brand and aesKey as appKey.
            iRet = initEzLink(accessToken, secretToken, Build.MANUFACTURER, aesKey, cachePairedDeviceList);
            startFlag = (iRet == 0);
            Log.d("start", "初始化结果： " + iRet);
            // Pairing init runs whatever initEzLink returned, and its code then replaces iRet;
            // with initEzLink giving 5 and pairing giving 0, the method returns 0 while startFlag
            // stays false.
            if (!pairModelInit) {
                iRet = initEzlinkPair();
                pairModelInit = (iRet == 0);
                Log.d("start", "初始化配对结果： " + iRet);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            iRet = 0x1AE8;
        }
        return iRet;
    }

    /**
     * Initialises EzlinkDataCache with the context on first use, then rebuilds the in-memory list
     * from "local_device_list"; the live list is returned, not a copy.
     */
    public List<PairDeviceInfo> getLocalPairedDevices(Context context) {
        if (EzlinkDataCache.getInstance().hasNotInit()) {
            EzlinkDataCache.getInstance().initDataCache(context);
        }
        String localData = EzlinkDataCache.getInstance().getString("local_device_list");
        xlog( "EzLinkManager: local saved data: " + localData);
        // Cleared before parsing, so a missing or empty stored value leaves an empty list.
        cachePairedDeviceList.clear();
        if (!TextUtils.isEmpty(localData)) {
            try {
                List<String> pairedDeviceList = new ArrayList<>();
                JSONArray tmpArray = new JSONArray(localData);
                for (int i = 0; i < tmpArray.length(); i++) {
                    if (tmpArray.getJSONObject(i) == null) {
                        break;
                    }
                    // Duplicate serials in storage keep only the first occurrence.
                    if (pairedDeviceList.contains(tmpArray.getJSONObject(i).getString("deviceSerial"))) {
                        continue;
                    }

                    PairDeviceInfo tmp = new PairDeviceInfo();
                    tmp.parseFromJSONObj(tmpArray.getJSONObject(i));
                    // Every loaded device starts offline until onDeviceStatusChanged reports
                    // status 1.
                    tmp.isDeviceOnline = false;

                    // The stored group ID replaces whatever group ID was saved with each device.
                    tmp.deviceGroupID = EzlinkDataCache.getInstance().getString("local_group_id");
                    Log.d(TAG, "deviceGroupID: " + tmp.deviceGroupID);

                    pairedDeviceList.add(tmp.deviceSerial);
                    cachePairedDeviceList.add(tmp);
                    // Loaded devices also go into the query map, so sendCmdBeforePair can reach
                    // them before any query has run.
                    queryPairedDeviceInfoMap.put(tmp.deviceSerial, tmp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return cachePairedDeviceList;
    }

    /**
     * 初始化配对模块，本地没有保存的key或groupID时重新生成并保存
     *
     * @return 0:成功
     */
    public int initEzlinkPair() {
        // Returns 0x1A90 when already initialised, the same code startEzlink uses for a repeated
        // start.
        if (pairModelInit) {
            Log.d("start", "已经完成初始化，无需再执行初始化");
            return 0x1A90;
        }
        String localOneLocalKey = EzlinkDataCache.getInstance().getString("local_one_local_key");
        String localGroupID = EzlinkDataCache.getInstance().getString("local_group_id");
        xlog( "EzLinkManager: localGroupID: " + localGroupID);

        // If either the key or the group ID is missing, both are created and stored again, so they
        // are only ever replaced as a pair.
        if (TextUtils.isEmpty(localGroupID) || TextUtils.isEmpty(localOneLocalKey)) {
            localOneLocalKey = createOneLocalKey();
            localGroupID = createGroupID();
            EzlinkDataCache.getInstance().putString("local_one_local_key", localOneLocalKey);
            EzlinkDataCache.getInstance().putString("local_group_id", localGroupID);
        }

        xlog( "EzLinkManager: init pair localGroupID: " + localGroupID);
        int ret = initEzLinkPair(localOneLocalKey, localGroupID);
        // Only a return of 0 marks the module ready; doPairDevice and unPairDevice refuse work
        // until then.
        pairModelInit = (ret == 0);
        return ret;
    }

    public void initStreamNativeModule() {
        initStreamModule();
    }

    /**
     * Clearing first means listeners see only devices reported by this query; paired devices
     * loaded at start are dropped from the map too, so sendCmdBeforePair cannot reach them until
     * the query reports them again.
     */
    public int queryDevices(){
        queryPairedDeviceInfoMap.clear();
        return startEzLinkPairQuery();
    }

    public int queryDevicesWithTimeout(int timeoutInMs ){
        queryPairedDeviceInfoMap.clear();
        return startEzLinkPairQuery();
    }

    /**
     * Checks fail synchronously: the callback runs on the caller's thread and the same code is
     * returned; callBack must be non-null because it is invoked without a check.
     */
    public int doPairDevice(final PairDeviceInfo device, String verCode, final PairDeviceResultCallBack callBack){

        if (!pairModelInit) {
            callBack.onPairDeviceResult(0x1A94, null);
            return 0x1A94;
        }
        // Serial, IP and deviceRand all come from a device found by queryDevices, since
        // onQueryDeviceCallback fills them.
        if (TextUtils.isEmpty(verCode) || device == null
                || TextUtils.isEmpty(device.deviceSerial)
                || TextUtils.isEmpty(device.deviceIP) || TextUtils.isEmpty(device.deviceRand)) {
            callBack.onPairDeviceResult(0x1AF3, null);
            return 0x1AF3;
        }
        // Stored before the native call so onPairResult can find it; no timeout is armed, so the
        // callback waits until a pairing result for this serial arrives.
        pairDeviceCallBackMap.put(device.deviceSerial, callBack);
        return doEzLinkPair(device.deviceSerial, device.deviceIP, device.deviceRand, verCode);

    }

    /**
     * 不检测设备状态，直接解绑定
     */
    public int unPairDevice(final String deviceSerial, final UnPairDeviceResultCallBack callBack) {
        // Without an initialised pairing module the callback gets false on the caller's thread and
        // 0x1A94 is returned.
        if (!pairModelInit) {
            callBack.onUnPairDeviceResult(false);
            return 0x1A94;
        }
        unpairDeviceCallBackMap.put(deviceSerial, callBack);
        // The timeout and onUnpairResult both run on the main thread and each removes the entry
        // after using it, so the callback fires once, from whichever runs first; the timeout is
        // 5000 ms.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UnPairDeviceResultCallBack callBack = unpairDeviceCallBackMap.get(deviceSerial);
                if (callBack != null) {
                    Log.d(TAG, "unPairDevice 超时回调：map key: " + deviceSerial);
                    callBack.onUnPairDeviceResult(false);
                    unpairDeviceCallBackMap.remove(deviceSerial);
                }

            }
        }, 5 * 1000);

        // Returns the native code straight away; the real outcome comes later through the
        // callback.
        return unBindEzLink(deviceSerial);
    }

    public void openEzlinkDebugLog(){
        // Ignored until startEzlink has set startFlag.
        if (startFlag) {
            openDebugLog();
        }
    }


    public void registerStatusChangeCallBack(DeviceStateChangeCallBack callBack){
        statusChangeCallBackMap.put(callBack, this);
    }

    public void registerQueryPairDeviceCallBack(PairDeviceListCallBack callBack){
        queryPairDeviceCallBackMap.put(callBack, this);
    }

    /**
     * Empties the whole listener set, whichever listener is passed in.
     */
    public void clearQueryPairDeviceCallBack(PairDeviceListCallBack callBack){
        queryPairDeviceCallBackMap.clear();
    }

    public void removeQueryPairDeviceCallBack(PairDeviceListCallBack callBack){
        queryPairDeviceCallBackMap.remove(callBack);
    }


    /**
     * The seqId value only reaches the result side through msgInfo.seqId: with counter value 7 the
     * key is RecordByTime_7, and a result is matched only if it carries seqId 7.
     */
    public void queryRecordByTime(final String deviceSerial,  final String startTime, final String stopTime, final OnSearchRecordResultCallBack callBack) {
        final int seqIDVal = seqId.getAndIncrement();
        // Registered before the native call so a result arriving at once still finds its callback.
        searchRecordResultCallBackMap.put("RecordByTime_" + seqIDVal, callBack);
        xlog("EzLinkManager: searchRecordResultCallBackMap add key: RecordByTime_" + seqIDVal);
        searchRecordsByTime(deviceSerial, startTime, stopTime);
        // After 5000 ms the callback gets 0x1A98 and null, unless onSearchRecordResult already
        // removed the entry; a result arriving later finds no entry and is dropped.
        uiHandler.postDelayed(new Runnable() {
                                  @Override
                                  public void run() {
                                      String msgKey = "RecordByTime_" + seqIDVal;
                                      OnSearchRecordResultCallBack callBack_ = searchRecordResultCallBackMap.get(msgKey);
                                      if (callBack_ != null) {
                                          xlog("EzLinkManager: queryRecordByTime 超时回调");
                                          callBack_.onSearchRecordResult(0x1A98, null);
                                          searchRecordResultCallBackMap.remove(msgKey);
                                      }
                                  }
                              }, 5 * 1000
        );
    }

    public void queryRecordByMonth(String deviceSerial, int year, int month, final OnSearchRecordByMonthResultCallBack callBack) {
        // Year and month are joined without padding, so the key matches only when the result
        // reports the same year, month and seqId numbers in the same form.
        final String msgKey = year + "_" + month + "_" + seqId.getAndIncrement();
        xlog("EzLinkManager: queryRecordByMonth add key: " + msgKey);
        searchRecordByMonthResultCallBackMap.put(msgKey, callBack);
        searchRecordsByMonth(deviceSerial, year, month);
        // Same 5000 ms timeout pattern as queryRecordByTime, reporting 0x1A98 and null.
        uiHandler.postDelayed(new Runnable() {
                                  @Override
                                  public void run() {
                                      OnSearchRecordByMonthResultCallBack callBack_ = searchRecordByMonthResultCallBackMap.get(msgKey);
                                      if (callBack_ != null) {
                                          xlog("EzLinkManager: queryRecordByMonth 超时回调：map key: " + msgKey);
                                          callBack_.onSearchRecordByMonthResult(0x1A98, null);
                                          searchRecordByMonthResultCallBackMap.remove(msgKey);
                                      }
                                  }
                              }, 5 * 1000
        );
    }

    @Override
    public void onSearchRecordByMonthResult(final SearchRecordByMonthResultInfo msgInfo) {
        Log.d(TAG, "onSearchRecordByMonthResult: " + msgInfo);
        // Lookup and removal both run on the main thread, where the timeout Runnable also runs, so
        // a result and its timeout cannot both fire the callback.
        uiHandler.post(new Runnable() {
                           @Override
                           public void run() {
                               String msgKey = msgInfo.searchYear + "_" + msgInfo.searchMonth + "_" + msgInfo.seqId;
                               xlog("EzLinkManager: msgKey: " + msgKey);
                               xlog("EzLinkManager: searchRecordByMonthResultCallBackMap: " + searchRecordByMonthResultCallBackMap);
                               OnSearchRecordByMonthResultCallBack callBack = searchRecordByMonthResultCallBackMap.get(msgKey);
                               if (callBack != null) {
                                   callBack.onSearchRecordByMonthResult(0, msgInfo);
                                   searchRecordByMonthResultCallBackMap.remove(msgKey);
                               }
                           }
                       }
        );
    }

    @Override
    public void onSearchRecordResult(final SearchRecordResultInfo msgInfo) {
        Log.d(TAG, "onSearchRecordResult: " + msgInfo);
        // Rebuilds the RecordByTime_ key from the result's seqId on the main thread and fires the
        // callback once with result 0.
        uiHandler.post(new Runnable() {
                           @Override
                           public void run() {
                               String msgKey = "RecordByTime_" + msgInfo.seqId;
                               xlog("EzLinkManager: msgKey: " + msgKey);
                               xlog("EzLinkManager: searchRecordResultCallBackMap: " + searchRecordResultCallBackMap);
                               OnSearchRecordResultCallBack callBack_ = searchRecordResultCallBackMap.get(msgKey);
                               if (callBack_ != null) {
                                   callBack_.onSearchRecordResult(0, msgInfo);
                                   searchRecordResultCallBackMap.remove(msgKey);
                               }
                           }
                       }
        );
    }


    /**
     * In this class result 0 comes with msgInfo, and any other code comes with null.
     */
    public interface OnMessageResultCallBack {
        void onMessageResult(int result, OtapMessageInfo msgInfo);
    }

    public interface OnSearchRecordResultCallBack {
        void onSearchRecordResult(int result, SearchRecordResultInfo result_info);
    }

    public interface OnSearchRecordByMonthResultCallBack {
        void onSearchRecordByMonthResult(int result, SearchRecordByMonthResultInfo result_info);
    }

    public interface OnDeviceFeatureInfoCallBack {
        void onDeviceFeatureInfoResult(int result, FeatureConfigInfo info);
    }

    /**
     * Receives the shared cachePairedDeviceList itself, not a copy.
     */
    public interface DeviceStateChangeCallBack {
        void onDeviceStateChanged(List<PairDeviceInfo> pairedDevices);
    }

    public interface PairDeviceResultCallBack {
        void onPairDeviceResult(int result, PairDeviceInfo deviceInfo);
    }

    /**
     * Receives a new ArrayList of the query map's values on each change.
     */
    public interface PairDeviceListCallBack {
        void onQueryPairDeviceChanged(List<PairDeviceInfo> deviceList);
    }

    public interface UnPairDeviceResultCallBack {
        void onUnPairDeviceResult(boolean result);
    }

    /**
     * 释放屋内EZLINK SDK
     */
    public void stopEzlink() {
        // Queued on the executor, so it runs after sends already submitted; the pairing module is
        // released before the SDK, and startFlag is cleared even when a release throws.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (startFlag) {
                    try {
                        if (pairModelInit) {
                            releaseEzLinkPair();
                            pairModelInit = false;
                        }
                        releaseEzLink();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    startFlag = false;
                }
            }
        });

    }

    public void stopEzlinkPair() {
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // pairModelInit ends false whether or not a release was needed.
                if (pairModelInit) {
                    releaseEzLinkPair();
                }
                pairModelInit = false;
            }
        });

    }

    /**
     * 更新拓扑结构
     */
    public void updateTopology() {
        // Queued on the executor behind earlier sends; errors from the native call are only
        // printed.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    requestTopology();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reports the online flag kept by onDeviceStatusChanged; a serial not in the paired list gives
     * false.
     */
    public boolean isDeviceLinked(String deviceSerial){
        for(PairDeviceInfo tmp : cachePairedDeviceList){
            if(tmp.deviceSerial.equals(deviceSerial)){
                return tmp.isDeviceOnline;
            }
        }
        return false;
    }

    /**
     * An unknown or offline device counts as sleeping without asking the native side; otherwise
     * the cached IP is checked and only a return of 1 gives true.
     */
    public boolean isDeviceSleep(String deviceSerial) {
        PairDeviceInfo tmp = getLocalPairDeviceInfo(deviceSerial);
        if (tmp == null || !tmp.isDeviceOnline) {
            return true;
        }
        int ret = isDeviceWeakup(deviceSerial, tmp.deviceIP);
        return ret == 1;
    }

    // 空实现
    public void registerOtapPushListener(final OtapMessageInfo msgInfo, final OnMessageResultCallBack msgCallBack, long timeout, int dataType, String operate) {

    }

    /**
     * Unlike sendMsg2Ezlink, the target may be any device in the query map, including one not yet
     * paired, and pwd is passed along with each send.
     */
    public void sendCmdBeforePair(final String pwd, final OtapMessageInfo cmdMsg, final OnMessageResultCallBack callBack, final long timeout, final int dataType, final String operate) {
        if (!startFlag) {
            if (callBack != null) {
                callBack.onMessageResult(0x1A96, null);
            }
            return;
        }

        xlog("EzLinkManager: sendCmdBeforePair: " + queryPairedDeviceInfoMap.toString());
        // Serial not found in the query map is reported as 0x1A95 on the caller's thread.
        final PairDeviceInfo pairDeviceInfo = queryPairedDeviceInfoMap.get(cmdMsg.deviceSerial);
        if (pairDeviceInfo == null) {
            if (callBack != null) {
                callBack.onMessageResult(0x1A95, null);
            }
            return;
        }

        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    int seqIDVal = seqId.getAndIncrement();
                    // Writes the sequence into the caller's cmdMsg object, so a reply carrying
                    // msgSeq can be matched.
                    cmdMsg.msgSeq = seqIDVal;
                    Log.d(TAG, "cmdMsg: " + cmdMsg.toString());
                    final String msgKey = cmdMsg.domain + "_" + cmdMsg.identifier + "_" + seqIDVal;
                    // Registered before the first send, so a reply arriving between resends can be
                    // matched and removed, which then ends the loop early.
                    msgResultCallBackMap.put(msgKey, callBack);
                    int result = -1;
                    // Sends up to five times, 400 ms apart, so one call can hold the executor for
                    // about 2000 ms and delay every task queued behind it.
                    for (int i = 0; i < 5; i++) {
                        // From the second pass on, a missing entry means onMessageResult already
                        // answered this key, so no further copies are sent; without a callback all
                        // five sends happen.
                        if (i > 0 && callBack != null) {
                            OnMessageResultCallBack tmpCallback = msgResultCallBackMap.get(msgKey);
                            if (tmpCallback == null) {
                                xlog("EzLinkManager: 回调为空，" + msgKey + " 发送成功, 并且回调已返回， 不继续发送");
                                return;
                            }
                        }
                        xlog("EzLinkManager: sendCmdBeforePair with msgKey: " + msgKey);
                        result = sendMsgBeforePair(pwd, cmdMsg.deviceSerial, cmdMsg.subDeviceSerial, pairDeviceInfo.deviceIP, cmdMsg.resourceId, cmdMsg.resourceType, cmdMsg.domain, cmdMsg.identifier, cmdMsg.body, seqIDVal, dataType, operate);
                        Thread.sleep(400);
                    }
                    if (callBack == null) {
                        Log.d(TAG, "sendCmdBeforePair without callback");
                    } else {
                        Log.d(TAG, "sendCmdBeforePair result ： " + result);
                        // Only the last send's code decides the path: 0 arms the timeout, anything
                        // else goes to the callback as its result.
                        if (result == 0) {
                            // The timeout starts after the sending loop ends, not at the first
                            // send.
                            uiHandler.postDelayed(new Runnable() {
                                                      @Override
                                                      public void run() {
                                                          OnMessageResultCallBack callBack = msgResultCallBackMap.get(msgKey);
                                                          if (callBack != null) {
                                                              xlog("EzLinkManager: sendCmdBeforePair 超时回调：map key: " + msgKey);
                                                              callBack.onMessageResult(0x1A98, null);
                                                              msgResultCallBackMap.remove(msgKey);
                                                          }
                                                      }
                                                  }, timeout
                            );
                        } else {
                            final int resultCode = result;
                            uiHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callBack != null) {
                                        callBack.onMessageResult(resultCode, null);
                                    }
                                }
                            });
                        }

                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.onMessageResult(0x1AE8, null);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Requires a started SDK and a device in the paired list; either failure reaches the callback
     * on the caller's thread, with 0x1A96 or 0x1A95.
     */
    public void sendMsg2Ezlink(final OtapMessageInfo cmdMsg, final OnMessageResultCallBack callBack, final long timeout, final int dataType, final String operate) {
        if (!startFlag) {
            if (callBack != null) {
                callBack.onMessageResult(0x1A96, null);
            }
            return;
        }

        final PairDeviceInfo pairDeviceInfo = getLocalPairDeviceInfo(cmdMsg.deviceSerial);
        if (pairDeviceInfo == null) {
            if (callBack != null) {
                callBack.onMessageResult(0x1A95, null);
            }
            return;
        }

        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    int seqIDVal = seqId.getAndIncrement();
                    // With domain power, identifier switch and counter 12 the key is
                    // power_switch_12; the fallback in onMessageResult reads the third
                    // underscore-separated part, which is the counter only when domain and
                    // identifier hold no underscore.
                    final String msgKey = cmdMsg.domain + "_" + cmdMsg.identifier + "_" + seqIDVal;
                    xlog( "EzLinkManager: sendMsg2Ezlink with msgKey: " + msgKey);
                    int result = sendMsg(cmdMsg.deviceSerial, cmdMsg.subDeviceSerial, pairDeviceInfo.deviceIP, cmdMsg.resourceId, cmdMsg.resourceType, cmdMsg.domain, cmdMsg.identifier, cmdMsg.body, seqIDVal, dataType, operate);
                    if (callBack == null) {
                        Log.d(TAG, "send without callback");
                    } else {
                        Log.d(TAG, "send result: " + result + ", timeout: " + timeout);
                        if (result == 0) {
                            // The callback is stored only after the send returned 0; on any other
                            // code it is told that code directly and never stored.
                            msgResultCallBackMap.put(msgKey, callBack);
                            // After timeout milliseconds the callback gets 0x1A98 and null if no
                            // reply has removed the key by then.
                            uiHandler.postDelayed(new Runnable() {
                                                      @Override
                                                      public void run() {
                                                          OnMessageResultCallBack callBack = msgResultCallBackMap.get(msgKey);
                                                          if (callBack != null) {
                                                              xlog("EzLinkManager: sendMsg2Ezlink 超时回调：map key: " + msgKey);
                                                              callBack.onMessageResult(0x1A98, null);
                                                              msgResultCallBackMap.remove(msgKey);
                                                          }
                                                      }
                                                  }, timeout
                            );
                        } else {
                            final int resultCode = result;
                            uiHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callBack != null) {
                                        callBack.onMessageResult(resultCode, null);
                                    }
                                }
                            });
                        }

                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.onMessageResult(0x1AE8, null);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Attribute write: dataType CMD_ATTR with operation set.
     */
    public void sendMsgSetAttr(final OtapMessageInfo cmdMsg, final OnMessageResultCallBack callBack, final long timeout) {
        sendMsg2Ezlink(cmdMsg, callBack, timeout, CMD_ATTR, CMD_SET_ATTR);
    }

    /**
     * Attribute read: dataType CMD_ATTR with operation get.
     */
    public void sendMsgReadAttr(final OtapMessageInfo cmdMsg, final OnMessageResultCallBack callBack, final long timeout) {
        sendMsg2Ezlink(cmdMsg, callBack, timeout, CMD_ATTR, CMD_GET_ATTR);
    }

    /**
     * Action call: dataType CMD_EVENT with operation operate.
     */
    public void sendMsgDoAction(final OtapMessageInfo cmdMsg, final OnMessageResultCallBack callBack, final long timeout) {
        sendMsg2Ezlink(cmdMsg, callBack, timeout, CMD_EVENT, CMD_ACTION);
    }

    /**
     * An empty serial fails with 0x1AF3, and a cached feature set is answered with 0; both run the
     * callback synchronously on the caller's thread.
     */
    public int queryDeviceFeatureInfo(final String deviceSerial, OnDeviceFeatureInfoCallBack callBack) {
        if (TextUtils.isEmpty(deviceSerial)) {
            callBack.onDeviceFeatureInfoResult(0x1AF3, null);
            return 0x1AF3;
        }
        if (deviceConfigMap.containsKey(deviceSerial + "_feature")) {
            FeatureConfigInfo cacheInfo = deviceConfigMap.get(deviceSerial + "_feature");
            Log.d(TAG, "cache feature data: " + cacheInfo);

            // Long text is logged in 2000-character pieces: for 4500 characters the loop logs 0 to
            // 2000 and 2000 to 4000, then the tail from 4000 is logged after the loop.
            int length = cacheInfo.toString().length();
            int parsedLength = 2000;
            if (length > parsedLength) {
                Log.d(TAG, "length: " + length);
                int i = 0;
                while (i + parsedLength < length) {
                    Log.d(TAG, "onDeviceFeatureResult: " + cacheInfo.toString().substring(i, i + parsedLength));
                    i = i + parsedLength;
                }
                Log.d(TAG, "onDeviceFeatureResult : " + cacheInfo.toString().substring(i));
            } else {
                Log.d(TAG, "onDeviceFeatureResult: " + cacheInfo);
            }
            callBack.onDeviceFeatureInfoResult(0, cacheInfo);
            return 0;
        }
        // On a cache miss the callback waits up to 15000 ms for onDeviceFeatureResult before
        // 0x1A98 is reported; the returned value is the native call's code.
        deviceFeatureInfoResultCallBackMap.put(deviceSerial, callBack);
        uiHandler.postDelayed(new Runnable() {
                                  @Override
                                  public void run() {
                                      OnDeviceFeatureInfoCallBack callBack = deviceFeatureInfoResultCallBackMap.get(deviceSerial);
                                      if (callBack != null) {
                                          Log.d(TAG, "queryDeviceFeatureInfo 超时回调：map key: " + deviceSerial);
                                          callBack.onDeviceFeatureInfoResult(0x1A98, null);
                                          deviceFeatureInfoResultCallBackMap.remove(deviceSerial);
                                      }
                                  }
                              }, 15 * 1000
        );
        return getDeviceFeatureInfo(deviceSerial);
    }

    //=============================== 回调接口

    @Override
    public void onDeviceIpChanged(final String deviceSerial, final String ipAddr) {
        // Devices that are not paired are ignored.
        PairDeviceInfo tmp = getLocalPairDeviceInfo(deviceSerial);
        if (tmp == null) {
            return;
        }
        xlog("EzLinkManager: onDeviceIpChanged: " + deviceSerial + " ipAddr： " + ipAddr);
        // Storage is rewritten only if the IP really changed, but listeners below are notified in
        // either case.
        onlyUpdatePairedDeviceIp(deviceSerial, ipAddr);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DeviceStateChangeCallBack callBack : statusChangeCallBackMap.keySet()) {
                    callBack.onDeviceStateChanged(cachePairedDeviceList);
                }
            }
        });
    }

    @Override
    public void onDeviceStatusChanged(final String deviceSerial, int deviceStatus) {
        // Status 1 means online; every other value means offline.
        boolean isOnline = deviceStatus == 1;
        PairDeviceInfo tmp = getLocalPairDeviceInfo(deviceSerial);
        if (tmp == null) {
            return;
        }

        // Listeners are notified only when the online flag actually flips.
        if (tmp.isDeviceOnline != isOnline) {
            xlog("EzLinkManager: onDeviceStatusChanged: " + deviceSerial + " isOnline： " + isOnline);
            tmp.isDeviceOnline = isOnline;
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (DeviceStateChangeCallBack callBack : statusChangeCallBackMap.keySet()) {
                        callBack.onDeviceStateChanged(cachePairedDeviceList);
                    }
                }
            });
        }
    }


    @Override
    public void onMessageResult(final OtapMessageInfo msgInfo) {
        // The key is rebuilt in the same domain_identifier_seq form used when sending; when domain
        // or identifier is empty, stored keys are searched by their third part instead.
        String usefulKey = "";
        if (!TextUtils.isEmpty(msgInfo.domain) && !TextUtils.isEmpty(msgInfo.identifier)) {
            usefulKey = msgInfo.domain + "_" + msgInfo.identifier + "_" + msgInfo.msgSeq;
        } else {
            // For a reply with empty domain and msgSeq 12, a stored key power_switch_12 is picked
            // because its third part is 12.
            for (String msgKey : msgResultCallBackMap.keySet()) {
                String[] keys = msgKey.split("_");
                String seqKey = keys[2];
                if (seqKey.equals(msgInfo.msgSeq + "")) {
                    usefulKey = msgKey;
                    break;
                }
            }
        }
        // When nothing matched, the direct key is built anyway and the lookup below simply finds
        // no callback.
        if (TextUtils.isEmpty(usefulKey)) {
            usefulKey = msgInfo.domain + "_" + msgInfo.identifier + "_" + msgInfo.msgSeq;
        }
        xlog( "EzLinkManager: onMessageResult: " + usefulKey);
        OnMessageResultCallBack resultCallBack = msgResultCallBackMap.get(usefulKey);
        if (resultCallBack != null) {
            final String msgKey = usefulKey;
            final OnMessageResultCallBack callBack = resultCallBack;
            uiHandler.post(new Runnable() {
                               @Override
                               public void run() {
                                   // verifyFlag 0 passes the reply on with result 0; any other
                                   // flag gives 0x1A9A and no message.
                                   if (msgInfo.verifyFlag == 0) {
                                       callBack.onMessageResult(0, msgInfo);
                                   } else {
                                       callBack.onMessageResult(0x1A9A, null);
                                   }
                                   // Removing the key here also tells the sendCmdBeforePair loop
                                   // to stop resending and makes the pending timeout do nothing.
                                   msgResultCallBackMap.remove(msgKey);
                               }
                           }
            );
        }
    }

    @Override
    public void onDeviceFeatureResult(final FeatureConfigInfo featureInfo) {

        int length = featureInfo.toString().length();
        int parsedLength = 2000;
        if (length > parsedLength) {
            Log.d(TAG, "length: " + length);
            int i = 0;
            while (i + parsedLength < length) {
                Log.d(TAG, "onDeviceFeatureResult: " + featureInfo.toString().substring(i, i + parsedLength));
                i = i + parsedLength;
            }
            Log.d(TAG, "onDeviceFeatureResult : " + featureInfo.toString().substring(i));
        } else {
            Log.d(TAG, "onDeviceFeatureResult: " + featureInfo);
        }

        // The feature cache is filled only when a callback for this serial is still waiting; a
        // result after the 15000 ms timeout is neither cached nor delivered.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                String key = featureInfo.deviceSerial;
                OnDeviceFeatureInfoCallBack callback = deviceFeatureInfoResultCallBackMap.get(key);
                if (callback != null) {
                    deviceConfigMap.put(key + "_feature", featureInfo);
                    callback.onDeviceFeatureInfoResult(0, featureInfo);
                    deviceFeatureInfoResultCallBackMap.remove(key);
                }
            }
        });
    }

    @Override
    public void onQueryDeviceCallback(final PairDeviceInfo val) {
        // Repeated reports of a device with the same IP and deviceRand are dropped, so listeners
        // hear only new devices or changed ones.
        xlog("EzLinkManager: onQueryDeviceCallback: " + val.deviceSerial);
        if (queryPairedDeviceInfoMap.containsKey(val.deviceSerial)) {
            // 如果已经存在，且ip和请求rand没有变化，则不重复提示
            PairDeviceInfo tmp = queryPairedDeviceInfoMap.get(val.deviceSerial);
            // Assumes the stored entry's deviceIP and deviceRand are non-null, since equals is
            // called on them.
            if (tmp.deviceIP.equals(val.deviceIP) && tmp.deviceRand.equals(val.deviceRand)) {
                return;
            }
        }

        queryPairedDeviceInfoMap.put(val.deviceSerial, val);
        // A rediscovered paired device with a new IP also gets the new IP in the stored paired
        // list.
        onlyUpdatePairedDeviceIp(val.deviceSerial, val.deviceIP);
        uiHandler.post(new Runnable() {
                           @Override
                           public void run() {
                               for (PairDeviceListCallBack callBack : queryPairDeviceCallBackMap.keySet()) {
                                   callBack.onQueryPairDeviceChanged(new ArrayList<>(queryPairedDeviceInfoMap.values()));
                               }
                           }
                       }
        );
    }

    @Override
    public void onPairResult(final PairDeviceInfo val) {
        xlog("EzLinkManager: onReceivePairDevice: " + val);

        // Only pairResult 0 adds the device, with the stored group ID, to the query map and the
        // paired list.
        if (val.pairResult == 0) {
            val.deviceGroupID = EzlinkDataCache.getInstance().getString("local_group_id");
            queryPairedDeviceInfoMap.put(val.deviceSerial, val);
            addOrUpdatePairedDeviceInfo(val);
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                PairDeviceResultCallBack callback = pairDeviceCallBackMap.get(val.deviceSerial);
                if (callback != null) {
                    // The result argument here is 0 whatever happened; callers read the outcome
                    // from deviceInfo.pairResult.
                    callback.onPairDeviceResult(0, val);
                    pairDeviceCallBackMap.remove(val.deviceSerial);
                }
            }
        });
    }

    @Override
    public void onUnpairResult(final String deviceSN) {
        // true only if the device was in the query map, from a query or from loading at start;
        // storage loses the serial either way.
        final boolean result = queryPairedDeviceInfoMap.containsKey(deviceSN);
        queryPairedDeviceInfoMap.remove(deviceSN);
        removePairedDeviceInfo(deviceSN);
        uiHandler.post(new Runnable() {
                           @Override
                           public void run() {
                               UnPairDeviceResultCallBack callBack = unpairDeviceCallBackMap.get(deviceSN);
                               if (callBack != null) {
                                   callBack.onUnPairDeviceResult(result);
                                   unpairDeviceCallBackMap.remove(deviceSN);
                               }
                           }
                       }
        );
    }

    @Override
    public void onUpdateOneLocalKeyCallback(final UpdateOneLocalKeyInfo updateInfo) {
        // Unlike the other handlers, the whole list update runs on the main thread; the device's
        // local key, version and time fields are replaced, and unknown serials are ignored.
        xlog("EzLinkManager: onUpdateOneLocalKeyCallback: " + updateInfo);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {

                boolean currentDevFlag = false;
                for (int index = 0; index < cachePairedDeviceList.size(); index++) {
                    if (cachePairedDeviceList.get(index).deviceSerial.equals(updateInfo.deviceSerial)) {
                        // 替换掉该设备的数据
                        Log.d(TAG, "update device: " + updateInfo.deviceSerial);
                        cachePairedDeviceList.get(index).deviceOneLocalKey = updateInfo.oneLocalKey;
                        cachePairedDeviceList.get(index).version = updateInfo.version;
                        cachePairedDeviceList.get(index).timeInMill = updateInfo.timeInMill;
                        cachePairedDeviceList.get(index).timeInSec = updateInfo.timeInSec;
                        currentDevFlag = true;
                        break;
                    }
                }
                if (!currentDevFlag) {
                    xlog("EzLinkManager: 更新的数据不在本地已配对设备列表里 ");
                    return;
                }else {
                    // The whole list is written back only when a paired device was changed.
                    JSONArray tmp = new JSONArray();
                    for (int i = 0; i < cachePairedDeviceList.size(); i++) {
                        tmp.put(cachePairedDeviceList.get(i).toJSONObj());
                    }

                    xlog("EzLinkManager: update save device list: " + tmp.toString());
                    EzlinkDataCache.getInstance().putString("local_device_list", tmp.toString());
                }

            }
        });

    }

}
