/*
 * Shows a pull-to-refresh list of base stations that the presenter supplies, and sends each row's
 * actions back to the presenter. initData prepares the load-state view, the refresh layout and the
 * list, then asks the presenter for stations, which come back through showStationList. A long
 * press opens a four-item menu handled by MenuClickListener: rename, upgrade, restart or set
 * location. Choosing location stores pendingDeviceId and asks the presenter for permissions. When
 * the presenter calls onStationSaved, the map screen opens, and onActivityResult pairs the picked
 * address with pendingDeviceId and hands both to the presenter.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.contract.BaseStationContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.BaseStationComponentImpl;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseStationSourceEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.GDAddressEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PageEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.BaseStationPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AMapActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AlarmLogActivity;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.BaseStationAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.CustomQMUIDialogBuilder;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class BaseStationFragment extends BaseFragment<BaseStationPresenter> implements BaseStationContract.View2 {

    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    BaseStationAdapter adapter;

    /**
     * Id of the station whose location is being set. It is written by the menu's location choice
     * and read only in onActivityResult, which ties the map result to the row that was
     * long-pressed.
     */
    String pendingDeviceId;

    private RxPermissions rxPermissions;

    @Override
    public android.view.View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_station, container, false);
    }

    /**
     * Replaces the name of the row at position and redraws only that row; position must still
     * index the adapter's current data.
     */
    @Override
    public void showStationCount(int position, String deviceName) {
        adapter.getData().get(position).setDevice_name(deviceName);
        adapter.notifyItemChanged(position);
    }

    /**
     * Created on first use and then reused, so every caller gets the same instance bound to this
     * fragment.
     */
    @Override
    public RxPermissions getPermissions() {
        if(rxPermissions == null){
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter is created in setupRecyclerView, so all three setup steps must run before
        // loadData, whose answer is written into the adapter.
        setupLoadView();
        setupRefreshLayout();
        setupRecyclerView();
        loadData();
    }

    @Override
    public void onStationSaved() {
        // Request code 8 is the only code that onActivityResult acts on.
        startActivityForResult(new Intent(getContext(), AMapActivity.class), 8);
    }

    @Override
    public void setData(@Nullable Object object) {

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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled result, is ignored here. A missing "location"
        // parcel also saves nothing.
        if(requestCode == 8 && resultCode == Activity.RESULT_OK){
            GDAddressEntity entity = data.getExtras().getParcelable("location");
            if(entity != null){
                mPresenter.saveStationAddress(getContext(), pendingDeviceId, entity);
            }
        }
        // Called for every result, so results meant for other handlers still reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showStationList(List<BaseStationSourceEntity.BaseStationEntity> list, PageEntity pageEntity) {
        // A non-null list counts as success even when empty: an empty list gives EMPTY, three rows
        // give SUCCESS, and both end the refresh as successful. A null list is a failure: rows
        // already shown are kept and only the refresh is marked failed, while an empty adapter
        // switches to ERROR.
        if(list != null){
            adapter.setNewData(list);
            if(adapter.getData().size() <= 0){
                mLoadView.setStatus(LoadDataLayout.EMPTY);
            }else{
                mLoadView.setStatus(LoadDataLayout.SUCCESS);
            }
            mSwipeRefresh.finishRefresh(true);
        }else{
            if(adapter.getData().size() <= 0){
                mLoadView.setStatus(LoadDataLayout.ERROR);
            }
            mSwipeRefresh.finishRefresh(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        BaseStationComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Every load goes through this method: the first load, the retry button and pull-to-refresh.
     */
    private void loadData(){
        mPresenter.loadStations(getContext(), null);
    }

    private void setupRecyclerView(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseStationAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        // Child-view clicks open the alarm log, and long presses open the action menu.
        adapter.setOnItemChildClickListener(this::handleItemChildClick);
        adapter.setOnItemLongClickListener(this::showItemMenu);
    }

    private void setupLoadView(){
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setOnReloadListener(this::onLoadRetry);
    }

    private void setupRefreshLayout(){
        // Load-more is switched off, so pulling down to refresh is the only way to fetch again.
        mSwipeRefresh.setEnableAutoLoadMore(true);
        mSwipeRefresh.setEnableLoadMore(false);
        mSwipeRefresh.setEnableRefresh(true);
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSwipeRefresh.setOnRefreshListener(this::onRefresh);
    }

    private void handleItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position){
        // Only the alarm child view reacts. It passes the row's id and name, plus a fixed model
        // string, to the alarm log screen.
        if(view.getId() == R.id.view_alarm){
            Intent intent = new Intent(getContext(), AlarmLogActivity.class);
            intent.putExtra("deviceId",this.adapter.getData().get(position).getId());
            intent.putExtra("deviceName", this.adapter.getData().get(position).getDevice_name());
            intent.putExtra("deviceModel", "6_WDB");
            startActivity(intent);
        }
    }

    private boolean showItemMenu(BaseQuickAdapter adapter, android.view.View view, int position){
        // The order of these labels sets the index MenuClickListener receives: 0 rename, 1
        // upgrade, 2 restart, 3 location.
        String[] itemMenu = {getString(R.string.tem_edit_name), getString(R.string.tem_base_upgrade), getString(R.string.tem_base_restart), getString(R.string.tem_base_location)};
        QMUIDialog.c_2 builder = new QMUIDialog.c_2(getActivity());
        builder.e(itemMenu, new MenuClickListener(this, position)).create().show();
        return false;
    }

    private void onLoadRetry(android.view.View view, int v){
        // Puts the layout back into LOADING before reloading, so the error view is replaced while
        // the request runs.
        mLoadView.setStatus(LoadDataLayout.LOADING);
        loadData();
    }

    private void onRefresh(RefreshLayout refreshLayout){
        loadData();
    }

    public static BaseStationFragment newInstance() {
        BaseStationFragment fragment = new BaseStationFragment();
        return fragment;
    }

    /**
     * Asks for a new name. Empty input keeps the dialog open and shows an error toast. Non-empty
     * input closes the dialog and sends the row's id, the new name and the position to the
     * presenter, which can later report back through showStationCount.
     */
    final void showRenameDialog(final int position){
        CustomQMUIDialogBuilder builder = new CustomQMUIDialogBuilder(getActivity());
        builder.setTitle(getString(R.string.tem_edit_name))
                .setPlaceholder(getString(R.string.tem_edit_name_hint))
                .addAction(getString(R.string.common_cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(getString(R.string.common_sure), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The text is read when the button is pressed, not when the dialog is
                        // built.
                        CharSequence text = builder.getEditText().getText();
                        // 验证输入
                        if (text != null && text.length() > 0) {
                            dialog.dismiss();
                            mPresenter.renameStation(getContext(), adapter.getData().get(position).getId(), text.toString(), position);
                        } else {
                            showMessage(getString(R.string.tem_edit_name_error));
                        }
                    }
                }).show();
    }

    /**
     * Handles the long-press menu choices for the station at the given position.
     */
    static class MenuClickListener implements DialogInterface.OnClickListener {

        /**
         * The owning fragment, through which the presenter, the adapter and pendingDeviceId are
         * reached.
         */
        final BaseStationFragment owner;
        /**
         * Row index captured when the menu opened; every choice looks up the row's id at this
         * index.
         */
        final int position;

        MenuClickListener(BaseStationFragment owner, int position){
            this.owner = owner;
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if(which == 0){
                owner.showRenameDialog(position);
            }else if(which == 1){
                owner.mPresenter.upgradeStation(owner.getContext(), owner.adapter.getData().get(position).getId());
            }else if(which == 2){
                owner.mPresenter.restartStation(owner.getContext(), owner.adapter.getData().get(position).getId());
            }else if(which == 3){
                // The id is stored before the permission request because the address arrives
                // later, through onActivityResult.
                owner.pendingDeviceId = owner.adapter.getData().get(position).getId();
                owner.mPresenter.requestLocationPermissions(owner.getContext());
            }
            // Runs after every choice, including indices outside 0 to 3, which do nothing else.
            dialog.dismiss();
        }

    }

}
