/*
 * Lists the timing rules stored as arrays under key "21" in a sensor's device-config JSON, and
 * routes changes through the edit screen. The add button and each row's edit icon launch
 * ThrowerTimingEditFragment with the sensor and an index, -1 for add. The edit screen posts a
 * JsonArrayEvent back, and onTimingChangeEvent merges it into the sensor's config string and
 * reloads the list. On destroy, this fragment rewrites key "21" from the adapter's rows and posts
 * a ThrowerSensorEvent carrying the sensor, so the adapter rows must stay in step with the config
 * string.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerThrowerTimingComponent;
import com.dalribex.multiuseryu2le.mvp.model.entity.ThrowerSensorEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.ThrowerTimingPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.ThrowerTimingAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.event.JsonArrayEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.ThrowerSensorEvent;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import app.contract.FragmentHostContract;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 抛料-定时下料管理页
 */
public class ThrowerTimingFragment extends BaseFragment<ThrowerTimingPresenter> implements FragmentHostContract.IFragmentHost {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.recyclerView)
    RecyclerView mRvTimingView;

    /**
     * Holds the device config string. onTimingChangeEvent and onDestroy update it in place, and it
     * is posted on destroy.
     */
    private ThrowerSensorEntity sensor;
    /**
     * Its data list, not the config string, is what onDestroy saves back under key "21".
     */
    private ThrowerTimingAdapter adapter;

    private void readArguments() {
        sensor = getArguments().getParcelable("data");
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private void initAdapter() {
        adapter = new ThrowerTimingAdapter();
        mRvTimingView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this::onChildClick);
    }

    private void initTopBar() {
        mTopBar.a().setOnClickListener(this::onTopBarBackClick);
        mTopBar.r(sensor.getDeviceInfoName() + "--" + getString(R.string.thrower_timing_title));
        mTopBar.g(R.mipmap.my_add, 1).setOnClickListener(this::onAddClick);
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the edit icon reacts. The row position becomes the index that the edit screen looks
        // up in key "21", so rows must stay in config order.
        if (view.getId() == R.id.iv_edit) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            bundle.putParcelable("data", sensor);
            SubMainActivity.start(mContext, ThrowerTimingEditFragment.class, bundle);
        }
    }

    private void onTopBarBackClick(View v) {
        killMyself();
    }

    private void onAddClick(View v) {
        Bundle bundle = new Bundle();
        // -1 puts the edit screen in add mode and makes the returned event append a new rule.
        bundle.putInt("index", -1);
        bundle.putParcelable("data", sensor);
        SubMainActivity.start(mContext, ThrowerTimingEditFragment.class, bundle);
    }

    public static ThrowerTimingFragment newInstance() {
        return new ThrowerTimingFragment();
    }

    /**
     * Adds each element of key "21" as one row, in config order. If the key is missing, the array
     * is empty, or parsing throws, the adapter keeps its previous rows.
     */
    private void loadTimings() {
        try {
            Gson gson = new Gson();
            JsonObject deviceConfig = gson.fromJson(sensor.getDeviceConfig(), JsonObject.class);
            if (deviceConfig.has("21")) {
                JsonArray timingRules = deviceConfig.get("21").getAsJsonArray();
                // 每个元素为一个长度是5个的数组
                List<JsonArray> timingList = new ArrayList<>();
                for (int i = 0; i < timingRules.size(); i++) {
                    timingList.add(timingRules.get(i).getAsJsonArray());
                }
                if (timingList.size() > 0) {
                    adapter.setNewInstance(timingList);
                }
            }
        } catch (Exception e) {

        }
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_thrower_timing, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // readArguments runs first because the top bar title and loadTimings both read sensor.
        // initAdapter must come before loadTimings, which fills the adapter.
        readArguments();
        initTopBar();
        initAdapter();
        initListeners();
        loadTimings();
    }

    /**
     * 打开新的Activity
     *
     * @param params 跳转所携带的信息
     */
    @Override
    public void launchActivity(@NonNull Intent params) {
        Preconditions.checkNotNull(params);
        ArmsUtils.startActivity(params);
    }

    /**
     * 当隐藏当前所在的Activity的时候,默认使用onBackPressed()
     */
    @Override
    public void killMyself() {
        getActivity().onBackPressed();
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getActivity(), null);
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    /**
     * 显示信息
     *
     * @param message 消息内容, 不能为 {@code null}
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerThrowerTimingComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    private void initListeners() {

    }

    @Override
    public void onDestroy() {
        try {
            // Rebuilds key "21" from the rows now in the adapter. An empty list removes the key
            // instead of storing an empty array.
            Gson gson = new Gson();
            JsonObject deviceConfig = gson.fromJson(sensor.getDeviceConfig(), JsonObject.class);
            // 更新配置 key 21
            JsonArray toSaveArray = new JsonArray();
            for (JsonArray array : adapter.getData()) {
                toSaveArray.add(array);
            }
            if(toSaveArray.size() > 0
            ){
                deviceConfig.add("21",toSaveArray);
            }else{
                deviceConfig.remove("21");
            }
            sensor.setDeviceConfig(gson.toJson(deviceConfig));
        } catch (Exception e) {

        }finally {
            // Posted in finally, so subscribers receive the sensor even when the rewrite throws.
            // In that case its config string is left as it was.
            EventBus.getDefault().post(new ThrowerSensorEvent(sensor));
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread for each rule the edit screen posts.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onTimingChangeEvent(JsonArrayEvent event){
        try {
            Gson gson = new Gson();
            JsonObject deviceConfig = gson.fromJson(sensor.getDeviceConfig(), JsonObject.class);
            // A null parse result starts from an empty config object, so the first rule can still
            // be added.
            if (deviceConfig == null) {
                deviceConfig = new JsonObject();
            }
            // 更新配置 key 21
            JsonArray toSaveArray =deviceConfig.has("21")? deviceConfig.getAsJsonArray("21"):new JsonArray();
            if (event.getIndex() < 0) { // 增加
                toSaveArray.add(event.getArray());
            } else {
                // Replaces the element at the edited position. An index at or past the array's
                // size throws, and the change is dropped without touching the sensor.
                toSaveArray.set(event.getIndex(), event.getArray());
            }
            deviceConfig.add("21", toSaveArray);
            sensor.setDeviceConfig(gson.toJson(deviceConfig));
            // The rows are rebuilt from the updated config string, not patched directly.
            loadTimings();
        } catch (Exception e) {

        }
    }
}
