/*
 * Shows the Wi-Fi network the phone is currently joined to and, once the user enters its password,
 * hands that network's SSID, BSSID and password to a WifiConfigurator running in a background
 * task. Wi-Fi and location broadcasts feed updateWifiInfo, which stores the SSID and BSSID and
 * enables or disables the submit button. startConfig packs the stored values and the password into
 * a byte array whose order WifiConfigTask unpacks by index, while progress and result dialogs
 * report the outcome. The receiver is registered only through onPermissionGranted, which on
 * Android P and above waits for the presenter's permission request. onDestroyView marks the
 * fragment destroyed, cancels any task and unregisters the receiver.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.PermissionContract2;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.MicroBaseStationWifiComponent2;
import com.dalribex.multiuseryu2le.mvp.presenter.MicroBaseStationWifiPresenter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import wifiutil.ByteUtils;
import wifiutil.WifiBytesUtils;

import wificonfig.WifiConfigurator;
import wificonfig.ConnectionCallback;
import wificonfig.ConfigResult;
import wificonfig.ConfigHandle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * ProjectName: MultiUserYU2LE
 * Package: com.dalribex.multiuseryu2le.mvp.ui.fragment
 * Description: Fragment 配置微基站WiFi界面
 */
public class MicroBaseStationWifiFragment extends BaseFragment<MicroBaseStationWifiPresenter>
        implements PermissionContract2.View2 {

    /**
     * Marker for "no location provider enabled" in checkLocationEnabled; the flag only changes
     * from it when GPS or network location is on.
     */
    private static final int DEFAULT_VALUE = 0;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    /***
     * wifi名称
     */
    @BindView(R.id.tv_wifi_name)
    TextView mTvWifiName;

    @BindView(R.id.edit_pwd)
    EditText mEdWifiPwd;
    /***
     * 提交按钮
     */
    @BindView(R.id.btn_sure)
    Button mBtnSure;

    /**
     * Only permission results carrying this request code can lead to the receiver being
     * registered.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private RxPermissions rxPermissions;
    /***
     * 该变量用于存放手机连接的Wifi的名称
     */
    private String wifiSsid = null;

    /***
     * 该变量用于存放手机连接的Wifi的mac地址
     */
    private String wifiBssid = null;

    /**
     * Sent to the task as decimal text, so 1 becomes the bytes of "1" and is parsed back to 1 in
     * doInBackground.
     */
    private int networkPriority = 1;
    /**
     * Holds at most one running task; it is replaced in startConfig and cleared on disconnect, in
     * onDestroyView and at the end of onPostExecute.
     */
    private WifiConfigTask configTask;
    /**
     * Guards unregisterReceiver in onDestroyView, which throws IllegalArgumentException for a
     * receiver that was never registered.
     */
    private boolean receiverRegistered = false; //是否已注册
    /***
     * WIFI 广播接收者
     */
    private BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts without an action are ignored.
            if (action == null) return;

            /*获取WIFI 服务*/
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // A location on/off change carries no Wi-Fi data, so the current connection is queried
            // again to refresh the shown network.
            if (action.equals(LocationManager.PROVIDERS_CHANGED_ACTION)) {//位置服务发生变化 Action
                updateWifiInfo(wifiManager.getConnectionInfo());
            } else if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) { //WIFI状态改变
                WifiInfo connectInfo;
                // Prefers the WifiInfo delivered in the broadcast and falls back to querying
                // WifiManager when the extra is absent.
                if (intent.hasExtra(WifiManager.EXTRA_WIFI_INFO)) {
                    connectInfo = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
                } else {
                    connectInfo = wifiManager.getConnectionInfo();
                }

                updateWifiInfo(connectInfo);
            }
        }
    };

    /**
     * Handed to the configurator in doInBackground, so it can be invoked off the main thread;
     * showConnectedMessage therefore posts to the UI thread.
     */
    private ConnectionCallback connectionCallback = new ConnectionCallback() {
        @Override
        public void onConnected(ConfigResult result) {
            showConnectedMessage(result);
        }
    };

    /**
     * Set in onDestroyView so that a permission result arriving late does not register the
     * receiver on a fragment whose view is gone.
     */
    private boolean destroyed = false;

    /****
     * 检测位置服务是否有打开
     */
    private void checkLocationEnabled() {
        // A null LocationManager leaves the flag at DEFAULT_VALUE, so it is treated like both
        // providers being off.
        int flag = DEFAULT_VALUE;
        LocationManager lm = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gps || network) {
                flag = 1;
            }
        }

        if (flag == DEFAULT_VALUE) {
            showMessage(getString(R.string.location_disable_message));
        }
    }

    /**
     * On Android P and above, registration waits for the presenter's permission request and the
     * permission result; below P the receiver is registered at once.
     */
    private void checkLocationSettings() {
        if (isAndroidPOrAbove()) {
            mPresenter.requestPermissions(getContext());
        } else {
            onPermissionGranted();
        }
    }

    /***
     * 初始化TopBar
     */
    private void setupTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
        mTopBar.setTitle(R.string.micro_base_wifi_title);
    }

    private boolean isAndroidPOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static MicroBaseStationWifiFragment newInstance() {
        MicroBaseStationWifiFragment fragment = new MicroBaseStationWifiFragment();
        return fragment;
    }

    private void showConnectedMessage(final ConfigResult result) {
        getActivity().runOnUiThread(new Runnable() {//更新界面要在主线程中处理
            @Override
            public void run() {
                String msg = result.getName() + " is connected to the wifi";
                showMessage(msg);
            }
        });
    }

    private void updateWifiInfo(WifiInfo connectionInfo) {
        // Treated as not connected when the info is null, the network id is -1, or the SSID is
        // reported as "<unknown ssid>".
        boolean unconnected = connectionInfo == null ||
                connectionInfo.getNetworkId() == -1 ||
                "<unknown ssid>".equals(connectionInfo.getSSID());

        if (unconnected) {
            // Clearing both values makes startConfig refuse to run even if the button were
            // pressed.
            wifiSsid = null;
            wifiBssid = null;
            showMessage(getString(R.string.no_wifi_connection));
            mBtnSure.setEnabled(false);
            // On P and above, a missing network can be caused by location being off, so the user
            // is told when it is.
            if (isAndroidPOrAbove()) {
                checkLocationEnabled();
            }

            // A running task targets the network that was just lost, so it is cancelled and the
            // user is told why.
            if (configTask != null) {
                configTask.cancelTask();
                configTask = null;
                showMessage(getString(R.string.configure_wifi_change_message));
            }
        } else {
            String ssid = connectionInfo.getSSID();
            // The SSID is reported in quotes for UTF-8 names; for example "\"Home\"" becomes
            // "Home", while an unquoted name is kept as is.
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            wifiSsid = ssid;
            mTvWifiName.setText(ssid);
            mTvWifiName.setTag(ByteUtils.toBytes(ssid));
            byte[] bytes = WifiBytesUtils.fromWifiInfo(connectionInfo);
            mTvWifiName.setTag(bytes);
            wifiBssid = connectionInfo.getBSSID();
            mBtnSure.setEnabled(true);
            // getFrequency exists from Lollipop on and is in MHz; 5180 falls inside 4900–5900 and
            // triggers the 5 GHz warning, while 2412 does not.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int freq = connectionInfo.getFrequency();
                if (freq > 4900 && freq < 5900) {
                    showMessage(getString(R.string.wifi_5g_message));//Android 5.0后可判断是否是5.8G
                }
            }
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_micro_base_station_wifi, container, false);
    }

    @Override
    public void onPermissionGranted() {
        // Both callers can reach this after the view is destroyed, so registration is skipped
        // then.
        if (!destroyed) {
            IntentFilter filters = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);//接收WIFI 广播
            // The location action is only added on P and above, matching the branch in
            // wifiReceiver that handles it.
            if (isAndroidPOrAbove()) {
                filters.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
            }
            getContext().registerReceiver(wifiReceiver, filters);
            receiverRegistered = true;
        }
    }

    @Override
    public RxPermissions getPermissions() {
        // Created lazily on first request and reused afterwards.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The top bar is set up before the permission and registration flow starts.
        setupTopBar();
        checkLocationSettings();
    }

    @Override
    public void killMyself() {
        getActivity().onBackPressed();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting the flag first ensures any later onPermissionGranted call does nothing.
        destroyed = true;
        if (configTask != null) {
            configTask.cancelTask();
            configTask = null;
        }
        if (receiverRegistered) {
            getContext().unregisterReceiver(wifiReceiver);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Registers only when at least one result exists, the first permission was granted,
            // and the view is still alive.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && !destroyed) {
                onPermissionGranted();
            }
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        MicroBaseStationWifiComponent2.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @OnClick(R.id.btn_sure)
    void startConfig() {
        if (TextUtils.isEmpty(wifiSsid) || TextUtils.isEmpty(wifiBssid)) {
            showMessage("请将手机链接WI-FI后再操作");
            return;
        }
        String password = mEdWifiPwd.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showMessage("请输入WI-FI密码");
            return;
        }
        // The array order ssid, bssid, password, priority, hidden must match the indices read in
        // doInBackground.
        byte[] ssidBytes = ByteUtils.toBytes(wifiSsid);
        byte[] passwordBytes = ByteUtils.toBytes(password);
        byte[] bssidBytes = WifiBytesUtils.bssidToBytes(wifiBssid);
        byte[] priorityBytes = (networkPriority + "").getBytes();
        // A single byte 1 means the network is hidden; doInBackground turns it into
        // setSsidHidden(true).
        byte[] hideBytes = new byte[1];
        hideBytes[0] = 1;
        // The previous task and its dialogs are cancelled first so only one configurator runs at a
        // time.
        if (configTask != null) {
            configTask.cancelTask();
        }
        // The task keeps the fragment only through a WeakReference.
        configTask = new WifiConfigTask(this);
        configTask.execute(new byte[][]{ssidBytes, bssidBytes, passwordBytes, priorityBytes, hideBytes});
    }

    /**
     * Runs one configuration: onPreExecute shows a cancellable progress dialog, doInBackground
     * builds the configurator and blocks in start, and onPostExecute dismisses the progress dialog
     * and shows a result dialog.
     */
    private static class WifiConfigTask extends AsyncTask<byte[], Void, List<ConfigResult>> {
        private WeakReference<MicroBaseStationWifiFragment> fragmentRef;
        private ProgressDialog progressDialog;
        private AlertDialog resultDialog;
        /**
         * Guards configurator between the background thread that creates it and the dialog cancel
         * handlers on the UI thread.
         */
        private final Object lock = new Object();
        private ConfigHandle configurator;

        WifiConfigTask(MicroBaseStationWifiFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Interrupts the background work, closes both dialogs and stops the configurator if it has
         * been created yet.
         */
        void cancelTask() {
            cancel(true);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            if (resultDialog != null) {
                resultDialog.dismiss();
            }
            if (configurator != null) {
                configurator.cancel();
            }
        }

        @Override
        protected List<ConfigResult> doInBackground(byte[]... params) {
            MicroBaseStationWifiFragment fragment = fragmentRef.get();
            // Stays -1 when the priority bytes are empty; otherwise they are parsed as a decimal
            // number.
            int priority = -1;
            synchronized (lock) {
                byte[] ssidBytes = params[0];
                byte[] bssidBytes = params[1];
                byte[] pwdBytes = params[2];
                byte[] priorityBytes = params[3];
                byte[] ssidHiddenBytes = params[4];
                if (priorityBytes.length != 0) {
                    priority = Integer.parseInt(new String(priorityBytes));
                }
                Context context = fragment.getContext();
                configurator = new WifiConfigurator(ssidBytes, bssidBytes, pwdBytes, context);
                configurator.setSsidHidden(ssidHiddenBytes[0] == 1);
                configurator.setConnectionCallback(fragment.connectionCallback);
            }
            // start runs outside the lock, so the dialog cancel handlers can take the lock and
            // cancel the configurator while it is working.
            return configurator.start(priority);
        }

        @Override
        protected void onPostExecute(List<ConfigResult> results) {
            MicroBaseStationWifiFragment fragment = fragmentRef.get();
            progressDialog.dismiss();
            // A null result list is shown as a failure with its own message.
            if (results == null) {
                resultDialog = new AlertDialog.Builder(fragment.getContext()).setMessage(R.string.configure_result_failed_port)
                        .setPositiveButton(android.R.string.ok, null).show();
                resultDialog.setCanceledOnTouchOutside(false);
                return;
            }

            // The first result decides the outcome; a cancelled first result shows no dialog at
            // all.
            ConfigResult firstResult = results.get(0);
            if (!firstResult.isCancelled()) {
                if (firstResult.isSuccess()) {
                    List<String> items = new ArrayList<>(results.size());
                    resultDialog = new AlertDialog.Builder(fragment.getContext()).setTitle(R.string.configure_result_success)
                            .setItems(items.toArray(new CharSequence[items.size()]), null).setPositiveButton(android.R.string.ok, null).show();

                    resultDialog.setCanceledOnTouchOutside(false);
                } else {
                    resultDialog = new AlertDialog.Builder(fragment.getContext()).setMessage(R.string.configure_result_failed)
                            .setPositiveButton(android.R.string.ok, null).show();

                    resultDialog.setCanceledOnTouchOutside(false);
                }
            }

            // Clears the fragment's reference so a later startConfig does not cancel a finished
            // task.
            fragment.configTask = null;
        }

        @Override
        protected void onPreExecute() {
            MicroBaseStationWifiFragment fragment = fragmentRef.get();
            progressDialog = new ProgressDialog(fragment.getContext());
            progressDialog.setMessage(fragment.getString(R.string.configuring_message));
            // Outside touches do not close the dialog; the back key (onCancel) and the Cancel
            // button both cancel the configurator under the lock.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    synchronized (lock) {
                        if (configurator != null) {
                            configurator.cancel();
                        }
                    }
                }
            });
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, fragment.getText(android.R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    synchronized (lock) {
                        if (configurator != null) {
                            configurator.cancel();
                        }
                    }
                }
            });
            progressDialog.show();
        }
    }
}
