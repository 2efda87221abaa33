/*
 * Lets the user select several switches and turn them all on or off at once. The device list
 * arrives as a JSON string under the "data" argument. It is parsed with Gson into device entities
 * and shown in a WirelessSwitchOneKeyAdapter, where tapping a row toggles that row's selection.
 * The on and off buttons both go through submitControl, which gathers the selected ids and sends
 * one request through mPresenter.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.contract.ImageUploadContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerWirelessSwitchOneKeyComponent;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchParentEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.WirelessSwitchOneKeyPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.WirelessSwitchOneKeyAdapter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class WirelessSwitchOneKeyFragment extends BaseFragment<WirelessSwitchOneKeyPresenter>implements ImageUploadContract.View2 {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Holds the parsed device list along with each item's selection flag, which submitControl
     * reads.
     */
    private WirelessSwitchOneKeyAdapter adapter;

    public WirelessSwitchOneKeyFragment() {
    }

    public static WirelessSwitchOneKeyFragment newInstance() {
        WirelessSwitchOneKeyFragment fragment = new WirelessSwitchOneKeyFragment();
        return fragment;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showLoading(getContext(),null);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(),message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        getActivity().onBackPressed();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerWirelessSwitchOneKeyComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wireless_switch_one_key,container,false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        initRecyclerView();
    }

    private void initRecyclerView(){
        // Arguments must be present. The "data" string is a JSON array of device entities.
        String sendData = getArguments().getString("data");
        adapter = new WirelessSwitchOneKeyAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // The anonymous TypeToken subclass keeps the generic List element type that Gson needs at
        // runtime.
        List<WirelessSwitchParentEntity.WirelessSwitchDeviceEntity> data = new Gson().fromJson(sendData,new TypeToken<List<WirelessSwitchParentEntity.WirelessSwitchDeviceEntity>>(){}.getType());
        adapter.setNewInstance(data);
        adapter.setOnItemClickListener(this::onItemClick);
    }
    private void initTopBar() {
        mTopBar.a().setOnClickListener(this::onBackClick);
        mTopBar.q(R.string.wireless_onekey);
    }
    /**
     * Hands the row to the adapter's toggleSelector. submitControl later reads isSelector on every
     * item.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.toggleSelector(position);
    }
    private void onBackClick(View view){
        killMyself();
    }

    /**
     * ButterKnife-bound handlers for the two buttons. Both use submitControl and differ only in
     * the requested state.
     */
    @OnClick({R.id.tv_on_key_on})
    void onClickOn(){
        submitControl(true);
    }
    @OnClick({R.id.tv_on_key_off})
    void onClickOff(){
        submitControl(false);
    }
    /**
     * Collects part 2 of each selected device id split on "_", and takes part 0 of the first
     * selected id as gateWayId. For example, selecting "G1_a_5" and "G1_b_7" sends gateway "G1"
     * with ["5","7"] and the mode.
     */
    private void submitControl(boolean mode){
        List<String> offSb = new ArrayList<>();
         String gateWayId = null;
        for (int i = 0; i < adapter.getData().size(); i++) {
            WirelessSwitchParentEntity.WirelessSwitchDeviceEntity item = adapter.getData().get(i);
            if (item.isSelector()){
                String[] split = item.getDeviceInfoId().split("_");
                offSb.add(split[2]);
                // gateWayId is set only once, from the first selected id, unless that id's first
                // part is empty.
                if (gateWayId == null || gateWayId.equals("")){
                    gateWayId = split[0];
                }
            }
        }
        // With nothing selected, no request is sent and a hint is shown instead.
        if (offSb.size()>0) {
            mPresenter.setOneKey(getContext(),mode,gateWayId,offSb);
        }else {
            showMessage(getString(R.string.wireless_switch_no_selector_hint));
        }
    }
}
