/*
 * Loads a device's time slots from its JSON config, shows them as an editable list padded to eight
 * entries, and submits the list through the presenter. initData reads the arguments, prepares the
 * load view, the refresh header and the list, then parses the config into slots. The adapter and
 * the parser share the entities list, so each parse replaces its contents in place and notifies
 * the adapter. Item child clicks open a picker whose callback writes "HHmm" strings back into that
 * list. The submit button checks every slot before handing the list to the presenter, and
 * setUploadEnabled(true) shows the success hint.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.qqtheme.framework.picker.i_2;

import app.contract.UploadContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.PushOxyReserveTimedTurnComponentImpl;
import com.dalribex.multiuseryu2le.di.module.TimedTurnAltModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PlcConfigEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.TimedTurnPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.TimedTurnAdapter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.b_2;
import com.qmuiteam.qmui.widget.dialog.c_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushOxyReserveTimedTurnFragment extends BaseFragment<TimedTurnPresenter> implements UploadContract.View2 {
    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Created in setupRecyclerView; loadDeviceConfig and the picker callback both notify it, so
     * setupRecyclerView must run before either of them.
     */
    private TimedTurnAdapter adapter;
    /**
     * Read from the arguments; it selects the entity subclass, the top-level key of the config
     * JSON (26 reads the "26" object) and the parsing branch, and is sent back as a string on
     * submit.
     */
    private int dataType = -1;
    /**
     * Declared as the base type, but holds a SwitchEntity when dataType is 21 and a
     * PLCDeviceEntity otherwise; the later casts rely on that pairing.
     */
    private HomeDataEntity deviceData = null;
    /**
     * The same list instance is handed to the adapter, so it is refilled in place with clear and
     * addAll; reassigning it would detach it from the adapter.
     */
    private List<PlcConfigEntity> entities = new ArrayList<>();

    /**
     * Must run before loadDeviceConfig, and the cast chosen here must match the one
     * loadDeviceConfig uses for the same dataType. If "data" is absent, getParcelable yields null
     * and loadDeviceConfig returns without filling the list.
     */
    private void readArguments() {
        dataType = getArguments().getInt("dataType");
        if (dataType == 21) {
            deviceData = (HomeDataEntity.SwitchEntity) getArguments().getParcelable("data");
        } else {
            deviceData = (HomeDataEntity.PLCDeviceEntity) getArguments().getParcelable("data");
        }
    }

    /**
     * Only dataType is stored here; readArguments also reads a "data" parcelable, which the caller
     * has to add to these arguments.
     */
    public static PushOxyReserveTimedTurnFragment newInstance(int dataLevel) {
        PushOxyReserveTimedTurnFragment fragment = new PushOxyReserveTimedTurnFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dataLevel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_timed_turn, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: the arguments come first and the views and adapter next, because
        // loadDeviceConfig reads dataType and deviceData and calls adapter.notifyDataSetChanged.
        readArguments();
        setupLoadView();
        setupRefresh();
        setupRecyclerView();
        setupItemClick();
        loadDeviceConfig();
    }

    /**
     * Builds the slot list from the device's config string. config[dataType] is an object whose
     * values are either slot objects or groups of slot objects, depending on dataType. Each start
     * and end is normalised to at least four digits, and the list is padded to eight entries
     * before it replaces entities.
     */
    private void loadDeviceConfig() {
        // Returning here skips the padding and the SUCCESS status, so the list stays empty and the
        // load view stays in LOADING.
        if (deviceData == null) {
            return;
        }
        if (TextUtils.isEmpty(deviceData.getDeviceId())) {
            return;
        }
        List<PlcConfigEntity.PushOxyReserEntity> timeList = new ArrayList<>();
        String deviceConfig = null;
        if (dataType == 21) {
            deviceConfig = ((HomeDataEntity.SwitchEntity) deviceData).getDeviceConfig();
        } else {
            deviceConfig = ((HomeDataEntity.PLCDeviceEntity) deviceData).getDeviceConfig();
        }
        // Any parse error lands in the empty catch; slots parsed before the error are kept and
        // still padded to eight.
        try {
            JSONObject allObject = new JSONObject(deviceConfig);
            JSONObject mainObject = allObject.optJSONObject(dataType + "");
            JSONArray keyArray = mainObject.names();
            int count = keyArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject mObject = mainObject.optJSONObject(keyArray.get(i) + "");
                // Types 26 and 24: every value under config[dataType] is a group, and each child
                // of that group becomes one slot.
                if (dataType == 26 || dataType == 24) {
                    JSONArray childKeyArray = mObject.names();
                    int childCount = childKeyArray.length();
                    for (int j = 0; j < childCount; j++) {

                        JSONObject childObject = mObject.optJSONObject(childKeyArray.get(j) + "");
                        PlcConfigEntity.PushOxyReserEntity entity = new PlcConfigEntity.PushOxyReserEntity();
                        // optInt returns 0 for a missing or non-numeric key, so start and end are
                        // never empty here; a stored 930 becomes "930".
                        String start = childObject.optInt("start") + "";
                        String end = childObject.optInt("end") + "";
                        // sN and eN are the digit counts used below to left-pad each value to four
                        // characters.
                        int sN = 0;
                        int eN = 0;
                        if (TextUtils.isEmpty(start)) {
                            if (!TextUtils.isEmpty(end)) {
                                eN = end.length();
                            }
                        } else {
                            sN = start.length();
                            if (!TextUtils.isEmpty(end)) {
                                eN = end.length();
                            }
                        }
                        // Left-pads to four digits: "930" (sN 3) becomes "0930", "5" becomes
                        // "0005", "0" becomes "0000" and length 0 gives "0000". Values of four or
                        // more digits, such as "1230", are left as they are.
                        if (sN <= 3) {
                            if (sN == 3) {
                                start = "0" + start;
                            } else if (sN == 2) {
                                start = "00" + start;
                            } else if (sN == 1) {
                                start = "000" + start;
                            } else {
                                start = "0000";
                            }
                        }
                        if (eN <= 3) {
                            if (eN == 3) {
                                end = "0" + end;
                            } else if (eN == 2) {
                                end = "00" + end;
                            } else if (eN == 1) {
                                end = "000" + end;
                            } else {
                                end = "0000";
                            }
                        }
                        entity.setStart(start);
                        entity.setEnd(end);
                        timeList.add(entity);
                    }
                } else if (dataType == 28 || dataType == 21) {
                    PlcConfigEntity.PushOxyReserEntity entity = new PlcConfigEntity.PushOxyReserEntity();
                    String start = null;
                    String end = null;
                    // A slot with its own start and end is read as strings with spaces removed; a
                    // missing key gives "" from optString, which the padding turns into "0000".
                    if (mObject.has("start") || mObject.has("end")) {
                        start = "" + mObject.optString("start").replace(" ", "");
                        end = "" + mObject.optString("end").replace(" ", "");
                    } else {
                        // Otherwise start and end are read as integers from the slot's child
                        // objects.
                        JSONArray childKeyArray = mObject.names();
                        int childCount = childKeyArray.length();
                        for (int j = 0; j < childCount; j++) {

                            JSONObject childObject = mObject.optJSONObject(childKeyArray.get(j) + "");
                            start = "" + childObject.optInt("start");
                            end = "" + childObject.optInt("end");
                        }
                    }

                    // The same padding rules as in the 26/24 branch apply, so "800" becomes
                    // "0800".
                    int sN = 0;
                    int eN = 0;
                    if (TextUtils.isEmpty(start)) {
                        if (!TextUtils.isEmpty(end)) {
                            eN = end.length();
                        }
                    } else {
                        sN = start.length();
                        if (!TextUtils.isEmpty(end)) {
                            eN = end.length();
                        }
                    }
                    if (sN <= 3) {
                        if (sN == 3) {
                            start = "0" + start;
                        } else if (sN == 2) {
                            start = "00" + start;
                        } else if (sN == 1) {
                            start = "000" + start;
                        } else {
                            start = "0000";
                        }
                    }
                    if (eN <= 3) {
                        if (eN == 3) {
                            end = "0" + end;
                        } else if (eN == 2) {
                            end = "00" + end;
                        } else if (eN == 1) {
                            end = "000" + end;
                        } else {
                            end = "0000";
                        }
                    }
                    entity.setStart(start);
                    entity.setEnd(end);
                    timeList.add(entity);
                }
            }
        } catch (Exception e) {
        }
        // always show eight time slots, filling the rest with empty times
        int have_num = timeList.size();
        // Three parsed slots get five "0000"/"0000" slots added; nine parsed slots get none, and
        // all nine are shown.
        if (have_num < 8) {
            int m = 8 - have_num;
            for (int i = 0; i < m; i++) {
                PlcConfigEntity.PushOxyReserEntity entity = new PlcConfigEntity.PushOxyReserEntity();
                entity.setStart("0000");
                entity.setEnd("0000");
                timeList.add(entity);
            }
        }
        // Replaced in place so that the adapter, which was given this list, sees the new slots.
        entities.clear();
        entities.addAll(timeList);
        adapter.notifyDataSetChanged();
        mLoadView.setStatus(LoadDataLayout.SUCCESS);
    }


    /**
     * The load view starts in LOADING and only loadDeviceConfig moves it to SUCCESS; the reload
     * action reruns the same parse.
     */
    private void setupLoadView() {
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int status) {
                mLoadView.setStatus(LoadDataLayout.LOADING);
                loadDeviceConfig();
            }
        });
    }

    /**
     * Only pull-to-refresh is enabled; loading more is turned off.
     */
    private void setupRefresh() {
        mSwipeRefresh.setEnableAutoLoadMore(false);
        mSwipeRefresh.setEnableLoadMore(false);
        mSwipeRefresh.setEnableRefresh(true);
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        mSwipeRefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // loadDeviceConfig runs synchronously on the stored config string, so the refresh
                // can be finished right after it returns.
                loadDeviceConfig();
                mSwipeRefresh.finishRefresh();
            }
        });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // entities is passed here, and loadDeviceConfig later refills it in place and then calls
        // notify.
        adapter = new TimedTurnAdapter(getContext(), 24, entities);
        mRecyclerView.setAdapter(adapter);
        // The scale-in animation plays only the first time an item is shown, not on every rebind.
        adapter.setAnimationFirstOnly(true);
        adapter.setAdapterAnimation(new ScaleInAnimation());
    }

    private void setupItemClick() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

    }

    /**
     * Dispatches on the clicked child view: the start area edits the slot's start time and the end
     * area edits its end time. Other children are ignored.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.view_for_timed_turn_start:
                showTimePicker(position, false);
                break;
            case R.id.view_for_timed_turn_end:
                showTimePicker(position, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected before it can be shown as a short toast.
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component from the app component and a module wrapping this view;
        // inject(this) supplies the presenter that submitTimes calls.
        PushOxyReserveTimedTurnComponentImpl
                .builder()
                .initialize(appComponent)
                .timedTurnAltModule(new TimedTurnAltModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.btn_device_add_sumit)
    void sumit() {
        submitTimes();
    }

    /**
     * Checks every slot before sending. Start and end are compared as integers parsed from their
     * "HHmm" strings, and the first slot whose end is earlier than its start aborts with an error
     * hint. Equal times pass.
     */
    private void submitTimes() {
        int N = entities.size();
        // The list is empty only when loadDeviceConfig returned early, for example when there is
        // no device id.
        if (N <= 0) {
            showMessage(getString(R.string.common_error_msg));
            return;
        }
        boolean hasTimeError = false;
        for (int i = 0; i < N; i++) {
            PlcConfigEntity.PushOxyReserEntity entity = (PlcConfigEntity.PushOxyReserEntity) entities.get(i);
            // Integer.valueOf drops leading zeros, so "0930" is 930; a start of "1800" with an end
            // of "0600" fails because 600 < 1800. A non-numeric string would throw
            // NumberFormatException here.
            int s = Integer.valueOf(entity.getStart());
            int e = Integer.valueOf(entity.getEnd());
            if (e < s) {
                hasTimeError = true;
                break;
            }
        }
        if (hasTimeError) {
            showMessage(getString(R.string.plc_time_selector_error));
            return;
        }
        // Sends dataType as a string together with the device id and the full slot list, including
        // any unedited "0000" padding slots.
        mPresenter.submitTurnConfig(getContext(), dataType + "", deviceData.getDeviceId(), entities);
    }


    @Override
    public void setUploadEnabled(boolean enable) {
        // Only true shows anything: a prompt built from the title, the success hint and one
        // acknowledge action that dismisses it. False is ignored.
        if (enable) {
            b_2.h_2 builder = new b_2.h_2(getActivity());
            builder.setTitle(getString(R.string.common_title_hint)).d(getString(R.string.plc_time_set_success_hint)).addAction(getString(R.string.common_know), new c_2.b_2() {
                @Override
                public void onClick(b_2 dialog, int index) {
                    dialog.dismiss();
                }
            }).create().show();
        }
    }

    /**
     * Opens a picker for one slot, and flagEnd chooses whether its start or its end is edited. The
     * initial hour and minute are cut from the stored "HHmm" strings, which must be at least four
     * characters long for the substrings below.
     */
    private void showTimePicker(final int position, final boolean flagEnd) {
        i_2 picker = new i_2(getActivity());
        if (flagEnd) {
            picker.b0(getString(R.string.plc_time_selector_end_time_hint));
        } else {
            picker.b0(getString(R.string.plc_time_selector_start_time_hint));
        }
        picker.B1(getString(R.string.time_hour), getString(R.string.time_minute));
        picker.F1(0, 0);
        picker.E1(23, 59);
        // Read before the branch because the end case also needs it for the comparison.
        String start = entities.get(position).getStart();
        if (flagEnd) {
            String end = ((PlcConfigEntity.PushOxyReserEntity) entities.get(position)).getEnd();
            int s = Integer.valueOf(start);
            int e = Integer.valueOf(end);
            // When the slot's end is earlier than its start, the end picker opens at the start
            // time instead; a start of "0930" with an end of "0000" opens at 9 and 30.
            if (s > e) {
                picker.G1(Integer.valueOf(start.substring(0, 2)), Integer.valueOf(start.substring(2, 4)));
            } else {
                picker.G1(Integer.valueOf(end.substring(0, 2)), Integer.valueOf(end.substring(2, 4)));
            }
        } else {
            picker.G1(Integer.valueOf(start.substring(0, 2)), Integer.valueOf(start.substring(2, 4)));
        }
        // The callback stores hour and minute joined together, so the slot keeps the
        // four-character "HHmm" form only if both arrive as two-character strings.
        picker.C1(new i_2.c_2() {
            @Override
            public void a(String hour, String minute) {
                if (flagEnd) {
                    ((PlcConfigEntity.PushOxyReserEntity) entities.get(position)).setEnd(hour + minute);
                } else {
                    ((PlcConfigEntity.PushOxyReserEntity) entities.get(position)).setStart(hour + minute);
                }
                // Redraws just this row so that the new time is shown.
                adapter.notifyItemChanged(position);
            }
        });

        picker.C();

    }
}
