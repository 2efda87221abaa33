/*
 * Lists a host's information and starts its remote upgrade through the presenter. initData derives
 * the host id from the argument row, sets up an empty HostInfoAdapter and asks the presenter to
 * load. showError turns JSON text into name and value rows for the adapter. setNextEnabled
 * re-enables the upgrade button and, when enabled, reloads the information. The upgrade button
 * stays disabled from the click until setNextEnabled is called.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.contract.PasswordContract;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerHostInfoComponent;
import com.dalribex.multiuseryu2le.di.module.HostInfoModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HostInfoEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.HostInfoPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.HostInfoAdapter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The information of a device's host (argument "data", the device row; the host id is the
 * device id up to its first "_") as a name / value list, and the host's remote upgrade.
 */
public class HostInfoFragment extends BaseFragment<HostInfoPresenter> implements PasswordContract.View2 {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_host_upgrade)
    Button mBtnUpgrade;

    /**
     * Created empty in initData; showError replaces its whole list on each call.
     */
    private HostInfoAdapter adapter;
    /**
     * Set once in initData and used for every load and upgrade request.
     */
    private String hostId;

    public static HostInfoFragment newInstance() {
        return new HostInfoFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHostInfoComponent
                .builder()
                .appComponent(appComponent)
                .hostInfoModule(new HostInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_host_info, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        HomeDataEntity homeData = getArguments().getParcelable("data");
        String deviceId = homeData.getDeviceId();
        // The id up to its first "_": "A12_3" gives "A12", "A_B_C" gives "A", and an id without
        // "_" is used whole. A null deviceId throws here.
        hostId = deviceId.contains("_") ? deviceId.substring(0, deviceId.indexOf("_")) : deviceId;
        adapter = new HostInfoAdapter(new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // The first load starts as soon as the view is set up.
        mPresenter.loadHostInfo(getContext(), hostId);
    }

    @OnClick(R.id.btn_host_upgrade)
    void upgrade() {
        // The button is disabled before the request, so a second click cannot send another upgrade
        // until setNextEnabled runs.
        mBtnUpgrade.setEnabled(false);
        mPresenter.saveHostInfo(getContext(), hostId);
    }

    /**
     * The upgrade's answer: a started upgrade leaves the button usable and reloads the host's
     * information; a refused one leaves it disabled.
     */
    @Override
    public void setNextEnabled(boolean enabled) {
        mBtnUpgrade.setEnabled(enabled);
        if (enabled) {
            // The information is reloaded only when the button comes back enabled.
            mPresenter.loadHostInfo(getContext(), hostId);
        }
    }

    /**
     * The host's information as JSON text of name -> value, or null when it could not be read.
     */
    @Override
    public void showError(String message) {
        List<HostInfoEntity> rows = new ArrayList<>();
        if (message != null) {
            // Text that is not valid JSON, or not a JSON object, throws here instead of producing
            // rows.
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(message).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                // Primitives become their plain text and objects or arrays their JSON text;
                // {"a":"x","b":[1,2]} gives the rows ("a","x") and ("b","[1,2]").
                rows.add(new HostInfoEntity(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString()));
            }
        }
        // A null message gives an empty list, which clears any rows shown before.
        adapter.setList(rows);
    }

    @Override
    public void setData(@Nullable Object data) {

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
        // A null message fails the check before any toast is shown.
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
}
