/*
 * Shows the device list returned by the SDK in a pull-to-refresh list. initData builds the list
 * and its adapter, registers a broadcast receiver, and then asks the presenter for an access
 * token. When getVideoTokenNewResult delivers the token, it is set on the SDK and page 0 of the
 * devices is fetched by a background task. Refresh, load-more and the add-success broadcast all go
 * through getCameraInfoList, whose task replaces or extends the shared mEZDataList that the
 * adapter renders. Item buttons open live view or playback directly for single-camera devices, or
 * through a camera picker whose callbacks read mClickType.
 */
package com.dalribex.multiuseryu2le.videogo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.VideoTokenContract;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.animation.SlideInRightAnimation;
import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerEZVideoListComponent;
import com.dalribex.multiuseryu2le.di.module.EZVideoListModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.EZVideoEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.EZVideoListPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.EZVideoListAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.dialog.CustomEditBuilder;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.dalribex.multiuseryu2le.videogo.EZOpenSDKManager;
import com.dalribex.multiuseryu2le.videogo.devicemgt.EZDeviceSettingActivity;
import com.dalribex.multiuseryu2le.videogo.remoteplayback.list.PlayBackListActivity;
import com.dalribex.multiuseryu2le.videogo.scan.main.CaptureActivity;
import com.dalribex.multiuseryu2le.videogo.ui.cameralist.SelectCameraDialog;
import com.dalribex.multiuseryu2le.videogo.ui.realplay.EZRealPlayActivity;
import com.dalribex.multiuseryu2le.videogo.ui.util.EZUtils;
import com.qmuiteam.qmui.util.m_2;
import com.qmuiteam.qmui.widget.dialog.b_2;
import com.qmuiteam.qmui.widget.dialog.c_2;
import com.qmuiteam.qmui.widget.dialog.g_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Implements the camera picker's click interface and the token view interface, so both the picker
 * dialog and the presenter call back into this activity.
 */
public class EZVideoListActivity extends BaseActivity<EZVideoListPresenter> implements SelectCameraDialog.CameraItemClick, VideoTokenContract.VideoTokenView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;
    @BindView(R.id.recycler_video_list)
    RecyclerView mRecyclerView;

    /**
     * Created in initPullLoadMore over mEZDataList, so it is null until that runs; initAdapter and
     * the background task both depend on it.
     */
    private EZVideoListAdapter mEZAdapter;
    private final String TAG = EZVideoListActivity.class.getSimpleName();
    /**
     * The same list object backs the adapter and is changed in place and never reassigned, so
     * notifyDataSetChanged is enough to show changes, and click positions index straight into it.
     */
    private List<EZDeviceInfo> mEZDataList = new ArrayList<>();

    /**
     * Values for mClickType, so a single picker dialog can tell which item button opened it.
     */
    public static final int TAG_CLICK_PLAY = 1;
    public static final int TAG_CLICK_REMOTE_PLAY_BACK = 2;
    public static final int TAG_CLICK_SET_DEVICE = 3;
    public static final int TAG_CLICK_ALARM_LIST = 4;

    /**
     * Set by the item button just before the picker opens, and read later in onCameraItemClick and
     * onCameraItemLongClick.
     */
    private int mClickType;
    /**
     * Kept so that updateDeviceChannelNameSuccessed can close the rename dialog once the presenter
     * reports success.
     */
    private b_2 mUpdataChannelNameDialog = null;

    /**
     * Created in registerReceiver and unregistered in onDestroy when it is non-null.
     */
    private BroadcastReceiver mReceiver;

    /**
     * 是否被设置过萤石云token
     **/
    private boolean isSetToken = false;
    private boolean bIsFromSetting = false;

    public static final int RESULT_CODE = 101;
    /**
     * 打开实时播放界面的请求码
     **/
    private static final int REQUEST_CODE = 100;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Unregisters the add-success receiver; the null check covers a teardown that happens before
     * registerReceiver ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }


    /**
     * Both buttons reach this method through the view binding's debouncing listeners.
     */
    @OnClick({R.id.btn_return, R.id.btn_add})
    void Click(View v){
        switch (v.getId()){
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_add://添加设备
                startActivity(new Intent(this, CaptureActivity.class));
                break;
        }
    }

    /**
     * 添加设备区域
     *
     * @param data          new data list <br>
     * @param isPullRefresh is pull down to refresh data list, or pull up to load more data
     */
    private void addCameraList(List<EZDeviceInfo> data, boolean isPullRefresh) {
        // Only refresh replaces the rows, and only when the new page is non-empty, so an empty
        // refresh keeps the old rows on screen; load-more appends each item in order.
        int count = data.size();
        if (isPullRefresh) {
            if (count > 0) {
                mEZDataList.clear();
                mEZDataList.addAll(data);
            }
        } else {
            for (EZDeviceInfo item : data) {
                this.mEZDataList.add(item);
            }
        }

        // Both finish calls run in either mode, so whichever indicator is active stops.
        mEZAdapter.notifyDataSetChanged();
        mSwipeRefresh.finishRefresh(true);
        mSwipeRefresh.finishLoadMore();
    }


    /**
     * if header or footer, set header param true, otherwise set false;
     *
     * @param mHeaderOrFooter
     */
    private void getCameraInfoList(boolean mHeaderOrFooter) {
        // Does not start a task once the activity is finishing, because the task updates views
        // when it completes.
        if (isFinishing()) {
            return;
        }
        GetCamersInfoListTask mGetCamersInfoListTask = new GetCamersInfoListTask(mHeaderOrFooter);
        mGetCamersInfoListTask.execute();
    }

    /**
     * Fetches one page of 20 devices off the main thread. Errors are stored in mErrorCode instead
     * of being thrown, and onPostExecute applies the list and the load-view status on the main
     * thread.
     */
    private class GetCamersInfoListTask extends AsyncTask<Void, Void, List<EZDeviceInfo>> {
        // 错误码为0表示没有错误
        private int mErrorCode = 0;
        // 是否是上拉或者下拉，true为下拉刷新，false为上拉刷新
        private boolean mHeaderOrFooter;

        public GetCamersInfoListTask(boolean headerOrFooter) {
            this.mHeaderOrFooter = headerOrFooter;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<EZDeviceInfo> doInBackground(Void... params) {
            if (isFinishing()) {
                return null;
            }
            List<EZDeviceInfo> result = null;
            // With no network the task returns null with a fixed code, so onPostExecute shows
            // EMPTY and then passes the code to onError.
            if (!ConnectionDetector.isNetworkAvailable(EZVideoListActivity.this)) {
                mErrorCode = 120006;
                return result;
            }
            try {
                // Refresh always requests page 0.
                if (mHeaderOrFooter) {
                    result = EZOpenSDKManager.getOpenSDK().getDeviceList(0, 20);
                } else {
                    // The next page index is the row count divided by 20, rounded up. For example,
                    // 40 rows give 40/20 + 0 = page 2, and 45 rows give 45/20 + 1 = page 3.
                    int size = mEZAdapter.getItemCount();
                    //处理页码
                    int pageStart = (size / 20) + (size % 20 > 0 ? 1 : 0);
                    result = EZOpenSDKManager.getOpenSDK().getDeviceList(pageStart, 20);
                }

            } catch (BaseException e) {
                // Takes the SDK's own error code from the exception; result stays null and leads
                // to the EMPTY branch.
                mErrorCode = e.getObject().errorCode;
            }
            return result;
        }

        @Override
        protected void onPostExecute(List<EZDeviceInfo> result) {
            super.onPostExecute(result);
            // SUCCESS is set first so that the later branches and onError can override it with
            // EMPTY or an error status.
            if (mLoadView != null) {
                mLoadView.setStatus(LoadDataLayout.SUCCESS);
            }

            //判断界面是否结束
            if (isFinishing()) {
                return;
            }

            if (result != null) {
                int count = mEZAdapter.getItemCount();

                // EMPTY is shown only when the list on screen and the new page are both empty;
                // addCameraList still runs so the refresh indicators stop.
                if (count == 0 && result.size() == 0) {
                    if (mLoadView != null) {
                        mLoadView.setStatus(LoadDataLayout.EMPTY);
                    }
                }
                addCameraList(result, mHeaderOrFooter);
            } else {
                // A null result never reaches addCameraList, so the indicators are stopped here
                // instead.
                if (mLoadView != null) {
                    mLoadView.setStatus(LoadDataLayout.EMPTY);
                }
                mSwipeRefresh.finishRefresh(true);
                mSwipeRefresh.finishLoadMore();
            }
            // Runs after the status is set, so the status chosen by onError replaces the EMPTY or
            // SUCCESS set above.
            if (mErrorCode != 0) {
                onError(mErrorCode);
            }
        }

        protected void onError(int errorCode) {
            // Two specific SDK codes show the error page. Any other code shows the no-network page
            // when no rows exist, or only a warning dialog when rows are already shown, so the
            // loaded devices stay visible.
            switch (errorCode) {
                case 110002:
                case 110003:
                    mLoadView.setStatus(LoadDataLayout.ERROR);
                    break;
                default:
                    //加载更多异常提示
                    if (mEZAdapter.getItemCount() == 0) {
                        mLoadView.setStatus(LoadDataLayout.NO_NETWORK);
                    } else {
                        showQMUIWarningDialog(getString(R.string.get_camera_list_fail));
                    }
                    break;
            }

        }

    }

    /**
     * 初始化界面，先走token获取是否成功后，获取device信息
     **/
    @Override
    public void initData(Bundle savedInstanceState) {
        // The order matters: initPullLoadMore creates mEZAdapter before initAdapter sets its click
        // listener, and the token request comes last because its success path loads devices into
        // that adapter.
        initTitleBar();
        initLoadingState();
        initPullLoadMore();
        initAdapter();
        registerReceiver();
        getVideoToken();//这里发起获取token请求
    }


    private void registerReceiver() {

        // Any broadcast with the add-success action reloads page 0, so a newly added device
        // appears.
        mReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals("com.videogo.action.ADD_DEVICE_SUCCESS_ACTION")) {
                    //添加设备后，刷新界面
                    getCameraInfoList(true);
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.videogo.action.ADD_DEVICE_SUCCESS_ACTION");
        registerReceiver(mReceiver, intentFilter);
    }

    private void initAdapter() {
        // position indexes mEZDataList, the same list the adapter displays.
        mEZAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            EZDeviceInfo info = mEZDataList.get(position);
            SelectCameraDialog cameraDialog = new SelectCameraDialog();

            switch (view.getId()) {
                case R.id.item_play_btn:
                    mClickType = TAG_CLICK_PLAY;
                    // 有通道信息
                    if (info.getCameraNum() > 0) {
                        if (info.getCameraInfoList() != null
                                && info.getCameraInfoList().size() > 0) {
                            if (info.getCameraNum() == 1 && info.getCameraInfoList() != null
                                    && info.getCameraInfoList().size() == 1) {
                                // 一个摄像头
                                EZCameraInfo cameraInfo = EZUtils
                                        .getCameraInfoFromDevice(info, 0);
                                if (cameraInfo == null) {
                                    // break leaves the switch, so no screen opens when the camera
                                    // cannot be taken from the device.
                                    break;
                                }
                                Intent intent = new Intent(EZVideoListActivity.this, EZRealPlayActivity.class);
                                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", info);
                                // Started for a result so that onActivityResult can copy a changed
                                // video level back into the list.
                                startActivityForResult(intent, REQUEST_CODE);
                            } else {
                                // 有多个摄像头
                                cameraDialog.setEZDeviceInfo(info);
                                cameraDialog.setCameraItemClick(this);
                                cameraDialog.show(getFragmentManager(), "onPlayClick");
                            }
                        }
                    }
                    break;
                case R.id.tab_remoteplayback_btn:
                    mClickType = TAG_CLICK_REMOTE_PLAY_BACK;
                    // 远程回放
                    // 有通道信息
                    if (info.getCameraNum() > 0
                            && info.getCameraInfoList() != null
                            && info.getCameraInfoList().size() > 0) {
                        if (info.getCameraNum() == 1
                                && info.getCameraInfoList() != null
                                && info.getCameraInfoList().size() == 1) {
                            // 一个摄像头
                            LogUtil.d(TAG, "cameralist have one camera");
                            EZCameraInfo cameraInfo = EZUtils
                                    .getCameraInfoFromDevice(info, 0);
                            if (cameraInfo != null) {
                                Intent intent = new Intent(EZVideoListActivity.this, PlayBackListActivity.class);
                                intent.putExtra("queryDate", DateTimeUtil.getNow());
                                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                                startActivity(intent);
                            }
                        } else {
                            // 有多个摄像头
                            cameraDialog.setEZDeviceInfo(info);
                            cameraDialog.setCameraItemClick(this);
                            cameraDialog.show(getFragmentManager(),
                                    "RemotePlayBackClick");
                        }
                    } else {
                        LogUtil.d(TAG, "cameralist is null or cameralist size is 0");
                    }
                    break;
                case R.id.tab_setdevice_btn:
                    //设备设置
                    mClickType = TAG_CLICK_SET_DEVICE;

                    // Settings needs only the device, so it never goes through the picker.
                    Intent i = new Intent(EZVideoListActivity.this, EZDeviceSettingActivity.class);
                    i.putExtra("com.videogo.EXTRA_DEVICE_INFO", info);
                    startActivity(i);
                    bIsFromSetting = true;
                    break;
            }
        });


    }

    private void initLoadingState() {
        // Retry starts again from the token request rather than from the device list, because the
        // list is fetched only after a token has been set.
        mLoadView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                mLoadView.setStatus(LoadDataLayout.LOADING);
                getVideoToken();//这里发起获取token请求
            }
        });
        mLoadView.setStatus(LoadDataLayout.LOADING);
    }

    private void initTitleBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        m_2.u(this);
    }

    private void initPullLoadMore() {
        // Auto load-more requests the next page as the user nears the end. Both callbacks go
        // through getCameraInfoList, which does nothing while the activity is finishing.
        mSwipeRefresh.setEnableLoadMore(true);
        mSwipeRefresh.setEnableAutoLoadMore(true);
        mSwipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getCameraInfoList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getCameraInfoList(true);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mEZAdapter = new EZVideoListAdapter(mEZDataList);
        mRecyclerView.setAdapter(mEZAdapter);
        // The slide-in animation plays only the first time each row appears, not when a row is
        // rebound on scroll.
        mEZAdapter.setAnimationFirstOnly(true);
        mEZAdapter.setAdapterAnimation(new SlideInRightAnimation());
    }



    /**
     * The token is set on the shared SDK instance before the first device list request, which runs
     * right after; isSetToken records that this happened.
     */
    private void setEZOpenToken(String token) {
        EZOpenSDKManager.getOpenSDK().setAccessToken(token);
        isSetToken = true;
        // 获取设备列表
        getCameraInfoList(true);
    }

    @Override
    public void onCameraItemClick(EZDeviceInfo deviceInfo, int pos) {

        // mClickType was set by the button that opened the picker, so the same dialog serves play
        // and playback; pos is the camera's index within the device.
        switch (mClickType) {

            case TAG_CLICK_PLAY://点击播放
                EZCameraInfo cameraInfo = EZUtils.getCameraInfoFromDevice(deviceInfo, pos);
                if (cameraInfo == null) {
                    return;
                }

                Intent intent = new Intent(EZVideoListActivity.this, EZRealPlayActivity.class);
                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", deviceInfo);
                startActivityForResult(intent, REQUEST_CODE);
                break;

            case TAG_CLICK_REMOTE_PLAY_BACK://点击回放
                EZCameraInfo remoteInfo = EZUtils.getCameraInfoFromDevice(deviceInfo, pos);
                if (remoteInfo == null) {
                    return;
                }
                Intent remoteIntent = new Intent(EZVideoListActivity.this, PlayBackListActivity.class);
                remoteIntent.putExtra("queryDate", DateTimeUtil.getNow());
                remoteIntent.putExtra("com.videogo.EXTRA_CAMERA_INFO", remoteInfo);
                startActivity(remoteIntent);
                break;
        }

    }

    @Override
    public void onCameraItemLongClick(EZCameraInfo cameraInfo, int pos) {

        // Only the play and playback pickers lead to the rename dialog, because settings never
        // opens the picker.
        switch (mClickType) {

            case TAG_CLICK_PLAY://长按弹出修改通道名称
            case TAG_CLICK_REMOTE_PLAY_BACK:
                //长按弹出修改摄像头名称对话框
                showEditTextDialog(cameraInfo);
                break;
        }

    }


    private void showEditTextDialog(EZCameraInfo cameraInfo) {

        // builder1 is captured by the confirm action so that it can read the typed text when
        // pressed.
        CustomEditBuilder builder1 = new CustomEditBuilder(EZVideoListActivity.this, 15);
        mUpdataChannelNameDialog = builder1
                .setTitle(getString(R.string.edit_sensor_name))
                .setPlaceholder(getString(R.string.edit_sensor_name_hint))
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .setDefaultText(cameraInfo.getCameraName()+"")
                .addAction(getString(R.string.common_cancel),
                        new c_2.b_2() {
                            @Override
                            public void onClick(b_2 dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                .addAction(getString(R.string.common_sure),
                        new c_2.b_2() {
                            @Override
                            public void onClick(b_2 dialog, int index) {
                                // An empty entry does nothing and leaves the dialog open.
                                // Otherwise the presenter sends the rename, and
                                // updateDeviceChannelNameSuccessed closes the dialog.
                                CharSequence text = builder1.getEditText().getText();
                                if (text != null && text.length() > 0) {
                                    mPresenter.updateChannelName(EZVideoListActivity.this,
                                            cameraInfo.getCameraNo() + "",
                                            cameraInfo.getDeviceSerial(), text.toString());
                                }
                            }
                        })
                .create();

        mUpdataChannelNameDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Copies a video level chosen in live view into the matching camera. A -1 default means
        // the extra was absent, so nothing changes. For example, serial S, camera 1 and level 2
        // set level 2 on camera 1 of device S and redraw the list.
        if (requestCode == REQUEST_CODE) {
            if (requestCode == REQUEST_CODE) {
                String deviceSerial = data.getStringExtra("com.videogo.EXTRA_DEVICE_ID");
                int cameraNo = data.getIntExtra("com.videogo.EXTRA_CAMERA_NO", -1);
                int videoLevel = data.getIntExtra("video_level", -1);
                if (TextUtils.isEmpty(deviceSerial)) {
                    return;
                }
                if (videoLevel != -1 && cameraNo != -1) {
                    if (mEZDataList != null) {
                        for (EZDeviceInfo device : mEZDataList) {
                            // Matches by serial first, then by camera number within that device;
                            // every match is updated.
                            if (device.getDeviceSerial().equals(deviceSerial)) {
                                if (device.getCameraInfoList() != null) {
                                    for (EZCameraInfo camera : device.getCameraInfoList()) {
                                        if (camera.getCameraNo() == cameraNo) {// 两个ID相等，是同一个通道
                                            camera.setVideoLevel(videoLevel);
                                            mEZAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }



    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The component is given the app component and a module that holds this activity as the
        // view, then inject supplies mPresenter, which is used by getVideoToken and the rename
        // action.
        DaggerEZVideoListComponent.builder()
                .initialize(appComponent)
                .eZVideoListModule(new EZVideoListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_video_list_layout;
    }




    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(this, null);

    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        // Null messages fail here instead of inside the toast call.
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(this, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 加载videoToken
     **/
    private void getVideoToken() {
        // The reply arrives through getVideoTokenNewResult, which either loads the devices or
        // shows EMPTY.
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mPresenter.loadVideoToken();
    }

    /**
     * get性请求videoToken的返回结果
     * 封装meidaToken
     **/
    @Override
    public void getVideoTokenNewResult(EZVideoEntity entity) {

        // A null entity means no token, so no device list request is made and only the retry on
        // the load view can continue.
        if (entity != null) {
            setEZOpenToken(entity.getAccessToken());
        } else {
            mLoadView.setStatus(LoadDataLayout.EMPTY);
        }

    }

    /**
     * The tip closes after 200 ms per character, capped at 5000 ms: a 10-character message stays
     * 2000 ms, and 25 or more characters stay 5000 ms.
     */
    @Override
    public void showQMUITipDialog(boolean x, String mes) {
        Preconditions.checkNotNull(mes);
        g_2 tipDialog = new g_2.a_2(this)
                .c(x ? 2 : 3)
                .d(mes)
                .a();
        tipDialog.show();
        final g_2 finalTipDialog = tipDialog;
        // 按文字长度延时关闭，最长5秒
        new Handler().postDelayed(() -> {
            if (finalTipDialog != null) {
                finalTipDialog.dismiss();
            }
        }, mes.length() * 200 > 5000 ? 5000 : mes.length() * 200);
    }

    @Override
    public void updateDeviceChannelNameSuccessed() {
        // autoRefresh fires onRefresh, which reloads page 0 so that the renamed channel is shown.
        mSwipeRefresh.autoRefresh();

        if (mUpdataChannelNameDialog != null && mUpdataChannelNameDialog.isShowing()) {
            mUpdataChannelNameDialog.dismiss();
        }
    }

    /**
     * Uses the same length-based timing as showQMUITipDialog, 200 ms per character capped at 5000
     * ms; it is used for failed list loads when rows are already shown.
     */
    private void showQMUIWarningDialog(String load) {
        Preconditions.checkNotNull(load);
        final g_2 dialog =
                new g_2.a_2(this)
                        .c(4)
                        .d(load)
                        .a();
        dialog.show();
        // 按文字长度延时关闭，最长5秒
        new Handler().postDelayed(() -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        }, load.length() * 200 > 5000 ? 5000 : load.length() * 200);
    }
}
