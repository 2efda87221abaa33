/*
 * Shows the current user's relation entries in a pull-to-refresh list, with a LoadDataLayout that
 * covers it in loading, empty or error states. initData sets up the load view and the refresh
 * layout before the list, because the list setup ends with autoRefresh, which goes through the
 * refresh listener to loadRelationData and the presenter. The presenter answers through
 * showSuperiorList and showSuperiorTotal. A long press opens a delete confirmation that calls
 * deleteRelation with the row position. Tapping an item's phone view offers SMS or a call, and
 * showSuperiorError starts the call. The entities list is the same object the adapter holds, so
 * every change edits it in place and then calls notifyDataSetChanged.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.RelationSuperiorContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.RelationSuperiorComponentImpl;
import com.dalribex.multiuseryu2le.di.module.RelationSuperiorModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.RelationSuperiorEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.RelationSuperiorPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.RelationSuperiorAdapter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * 亲情关联
 * <p>
 * ================================================
 */
public class RelationSuperiorFragment extends BaseFragment<RelationSuperiorPresenter> implements RelationSuperiorContract.View2 {

    /**
     * These three views are assigned by RelationSuperiorFragment_ViewBinding and are set back to
     * null when it unbinds.
     */
    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private RelationSuperiorAdapter adapter;
    /**
     * The adapter is built over this exact list, so it is only ever cleared, filled or trimmed in
     * place and never reassigned.
     */
    private List<RelationSuperiorEntity> entities = new ArrayList<>();
    private String phone;

    /**
     * This must run after initRefreshLayout, because the autoRefresh at the end fires the refresh
     * listener set there, and that performs the first load.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RelationSuperiorAdapter(getActivity(), entities);
        mRecyclerView.setAdapter(adapter);
        // With false, the ScaleInAnimation plays every time a row comes into view, not only the
        // first time.
        adapter.setAnimationFirstOnly(false);
        adapter.setAdapterAnimation(new ScaleInAnimation());
        // handleItemLongClick returns false, so the long press is reported as not consumed.
        adapter.setOnItemLongClickListener((baseQuickAdapter, view, position) -> handleItemLongClick(baseQuickAdapter, view, position));
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> handleItemChildClick(baseQuickAdapter, view, position));
        mSwipeRefresh.autoRefresh();
    }

    /**
     * The view starts in LOADING. A reload request sets LOADING again and queries the full list
     * again.
     */
    private void initLoadView() {
        mLoadView.setEmptyText(getString(R.string.relation_supir_no_data));
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                mLoadView.setStatus(LoadDataLayout.LOADING);
                loadRelationData();
            }
        });
    }

    private void initRefreshLayout() {
        // Loading more is off because loadRelationData always fetches the whole list, and
        // pull-down refresh is the only way to requery.
        mSwipeRefresh.setEnableLoadMore(false);
        mSwipeRefresh.setEnableRefresh(true);
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSwipeRefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadRelationData();
            }
        });
    }

    /**
     * position indexes entities directly, which is valid because the adapter displays the same
     * list.
     */
    private boolean handleItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        showDeleteDialog(entities.get(position), position);
        return false;
    }

    /**
     * Only the phone child view reacts, and the entry's parent user name value is what gets
     * dialled or texted.
     */
    private void handleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.adapter_relation_list_item_phone:
                showContactDialog(entities.get(position).getParent_user_name());
                break;
            default:
                break;
        }
    }

    public static RelationSuperiorFragment newInstance() {
        RelationSuperiorFragment fragment = new RelationSuperiorFragment();
        return fragment;
    }

    /**
     * Option 0 opens an SMS composer through a smsto: URI. Option 1 hands the number to the
     * presenter's call permission request. The dialog is dismissed after either choice.
     */
    private void showContactDialog(String phone) {
        final String[] item = {getString(R.string.relation_contact_dialog_sms), getString(R.string.relation_contact_dialog_call)};

        new QMUIDialog.g_2(getActivity())
                .setTitle(getString(R.string.relation_contact_dialog_context))
                .f(item, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SENDTO);
                            intent.setData(Uri.parse("smsto:" + phone));
                            startActivity(intent);
                        } else if (which == 1) {
                            mPresenter.requestCallPermission(getActivity(), phone);
                        }
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_relation_superior, container, false);
    }

    /**
     * Called with the list index of a deleted relation. The row is removed after a success toast.
     * When the last row goes (one row, position 0, size becomes 0), the view switches to EMPTY.
     * position must still be a valid index into entities.
     */
    @Override
    public void showSuperiorTotal( int position) {
        showMessage(getString(R.string.load_success));
        if (entities != null){
            entities.remove(position);
        }
        if (entities.size() <= 0) {
            mLoadView.setStatus(LoadDataLayout.EMPTY);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Forwards the id to the presenter's saveRelation with the fixed argument "1".
     */
    public void queryRelationDetail(String superiorId) {
        mPresenter.saveRelation(getContext(), superiorId, "1");
    }

    /**
     * Refresh, reload and onSuperiorEmpty all fetch data through this method.
     */
    public void loadRelationData () {
        mPresenter.loadRelations(getContext());
    }

    @Override
    public void showSuperiorList(List<RelationSuperiorEntity> data) {
        // status: 11 loaded, 12 empty, 13 failed
        if (data != null) {
            // An empty result only switches to EMPTY and leaves entities holding the previous
            // rows. A non-empty result replaces the contents in place.
            if (data.size() <= 0) {
                mLoadView.setStatus(LoadDataLayout.EMPTY);
            } else {
                entities.clear();
                entities.addAll(data);
                adapter.notifyDataSetChanged();
                mLoadView.setStatus(LoadDataLayout.SUCCESS);
            }
            // The refresh is finished as successful for both the empty and non-empty cases. Only a
            // null result counts as failed.
            mSwipeRefresh.finishRefresh(true);
        } else {
            mLoadView.setStatus(LoadDataLayout.ERROR);
            mSwipeRefresh.finishRefresh(false);
        }
    }

    /**
     * The message is the hint text followed by the nickname in angle brackets and a question mark.
     * Cancel only dismisses the dialog. Confirm dismisses it, then sends the entity id as a string
     * together with the list position.
     */
    public void showDeleteDialog(RelationSuperiorEntity entity, int position) {
        QMUIDialog.h_2 builder = new QMUIDialog.h_2(getActivity());
        builder.setTitle(R.string.common_title_hint)
                .d(getString(R.string.relation_superior_del_hint) + "<" + entity.getParent_user_nickname() + ">?")
                .addAction(R.string.common_cancel, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, R.string.common_sure, 2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        mPresenter.deleteRelation(getContext(), entity.getId() + "", position);
                    }
                })
                .show();
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissLoadingDialog();
    }

    /**
     * The order matters: the load view and refresh listener must exist before initRecyclerView
     * triggers autoRefresh.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initLoadView();
        initRefreshLayout();
        initRecyclerView();
    }

    /**
     * A null or empty number is ignored. Any other value is dialled directly with ACTION_CALL,
     * which Android allows only when the CALL_PHONE permission is held.
     */
    @Override
    public void showSuperiorError(String superiorInfo) {
        if(superiorInfo != null && !superiorInfo.equals("") ) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + superiorInfo));
            startActivity(intent);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails here instead of being passed on to ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // Loading display goes through the shared LoadingDialogManager instance, and hideLoading
        // dismisses the same dialog.
        LoadingDialogManager.getInstance().showLoading(getContext(), null);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void onSuperiorEmpty() {
        // Reacts to an empty signal by simply requerying the full list.
        loadRelationData();
    }

    /**
     * Builds the component around a module holding this fragment and injects mPresenter, which
     * every data call in this class depends on.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        RelationSuperiorComponentImpl
                .builder()
                .initialize(appComponent)
                .relationSuperiorModule(new RelationSuperiorModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void killMyself() {

    }
}
