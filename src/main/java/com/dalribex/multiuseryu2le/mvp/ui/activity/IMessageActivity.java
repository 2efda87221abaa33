/*
 * Lists the messages stored in the local database for the account saved in preferences, newest
 * first, with loading, empty and pull-to-refresh states. initData wires the title bar, load view,
 * refresh layout and adapter, then loadMessages queries the DAO, refills the shared messages list
 * in place and lets updateUI pick the view state. A tap on a message of item type 1 or 3, or its
 * "look all" button, opens its hyperlink in CommonAgentWebActivity as type -1 and marks the
 * message read. A long press asks for confirmation before deleting the message from the database
 * and the list.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.StubContract;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.SlideInLeftAnimation;
import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.DaggerIMessageComponent;
import com.dalribex.multiuseryu2le.di.module.MessageModule;
import com.dalribex.multiuseryu2le.mvp.model.entity.IMessageEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.IMessagePresenter;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.IMessageAdapter;
import com.dalribex.multiuseryu2le.mvp.ui.event.IntHolder;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.NewsFragment;
import com.dalribex.multiuseryu2le.mvp.ui.sqllite.dao.IMessageEntityDao;
import com.dalribex.multiuseryu2le.util.PreferenceStore;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import db.DaoManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.simple.eventbus.EventBus;

public class IMessageActivity extends BaseActivity<IMessagePresenter>
        implements StubContract.View2 {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.load_view)
    LoadDataLayout mLoadView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private IMessageAdapter adapter;
    /**
     * Cleared and refilled in place, never reassigned, and it is the list object that initAdapter
     * hands to the adapter; click positions index into it.
     */
    private List<IMessageEntity> messages = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_imessage;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerIMessageComponent.newBuilder()
                .initialize(appComponent)
                .messageModule(new MessageModule(this))
                .build()
                .inject(this);
    }

    /**
     * Only item types 1 and 3 react to a tap; other types do nothing here.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        IMessageEntity entity = messages.get(position);
        if(entity.getItemType() == 1 || entity.getItemType() == 3){
            Intent intent = new Intent(this, CommonAgentWebActivity.class);
            // -1 is the type that makes CommonAgentWebActivity load the "url" extra instead of a
            // fixed page.
            intent.putExtra("type_key", -1);
            intent.putExtra("url", entity.getMsgHyperLink());
            startActivity(intent);
            // Writing back only when still unread avoids a database update and row redraw on every
            // later tap.
            if(!entity.getIsRead()){
                entity.setIsRead(true);
                getMessageDao().update(entity);
                this.adapter.notifyItemChanged(position);
            }
        }

    }

    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

        showDeleteConfirm(position);

        // Returning true reports the long press as consumed.
        return true;
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        IMessageEntity entity = messages.get(position);
        switch (view.getId()) {

            case R.id.message_btn_agree:

                // Marks the message read, posts IntHolder(2) on the EventBus for other screens,
                // then closes this screen.
                entity.setIsRead(true);
                getMessageDao().update(entity);
                EventBus.getDefault().post(new IntHolder(2));
                killMyself();
                break;
            case R.id.message_btn_lookall:

                Intent intent = new Intent(this, CommonAgentWebActivity.class);
                intent.putExtra("type_key", -1);
                intent.putExtra("url", entity.getMsgHyperLink());
                startActivity(intent);

                if(!entity.getIsRead()){
                    entity.setIsRead(true);
                    getMessageDao().update(entity);
                    this.adapter.notifyItemChanged(position);
                }

                break;

            case R.id.message_btn_collect:

                //收藏模块尚未开启
                if(entity.getIsCollect()){
                    showMessage(getString(R.string.message_is_collected));
                    return;
                }

                showMessage(getString(R.string.message_moudle_no));
                break;
        }
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the same list object that loadMessages later mutates.
        adapter = new IMessageAdapter(this, messages);
        mRecyclerView.setAdapter(adapter);
        // Animating every appearance, not only the first, replays the slide-in each time a row is
        // bound.
        adapter.setAnimationFirstOnly(false);
        adapter.setAdapterAnimation(new SlideInLeftAnimation());
    }

    private void bindAdapterListeners() {

        // Runs after initAdapter because the adapter is null until then.
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @OnClick(R.id.view_news)
    void toNews() {
        SubMainActivity.start(this, NewsFragment.class, null);
    }

    /**
     * The order matters: loadMessages ends in updateUI, which touches the adapter, the load view
     * and the refresh layout, so all three are set up beforehand.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        initTitleBar();

        initLoadView();

        initRefreshLayout();

        initAdapter();

        bindAdapterListeners();

        loadMessages();

    }

    private void initTitleBar() {
        mTopBar.q(R.string.message_record);
        mTopBar.a().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen through killMyself.
                killMyself();
            }
        });

    }

    private void initRefreshLayout() {

        // Only pull-down refresh is offered; there is no paging.
        mSwipeRefresh.setEnableLoadMore(false);
        mSwipeRefresh.setEnableRefresh(true);
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(this));
        mSwipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadMessages();
            }
        });
    }

    private void initLoadView() {

        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v,int status) {
                // Shows the loading state again before the query so the reload is visible.
                mLoadView.setStatus(LoadDataLayout.LOADING);
                loadMessages();
            }
        });
    }

    private void loadMessages() {

        // Messages are filtered by the "account" preference, so each login only sees its own rows.
        String account = PreferenceStore.getDefault(this).getString("account");
        List<IMessageEntity> entities = getMessageDao().queryBuilder()
                .where(IMessageEntityDao.Properties.userLoginIdProperty.eq(account))
                .orderDesc(IMessageEntityDao.Properties.createTimeProperty)
                .build()
                .list();
        messages.clear();
        messages.addAll(entities);
        updateUI();
    }

    private void updateUI() {
        // With rows, the list is refreshed, the content is shown and any pull-down ends as a
        // success; with none, the empty state is shown and the refresh ends as failed. It also
        // runs after the first load, when no pull-down is in progress.
        if(messages.size()>0){
            adapter.notifyDataSetChanged();
            mLoadView.setStatus(LoadDataLayout.SUCCESS);
            mSwipeRefresh.finishRefresh(true);
        }else{
            mLoadView.setStatus(LoadDataLayout.EMPTY);
            mSwipeRefresh.finishRefresh(false);
        }
    }

    private void showDeleteConfirm(int position){

        // Copied into a final local so the anonymous listener below can use it.
        final int _position = position;
        new com.qmuiteam.qmui.widget.dialog.b_2.h_2(this)
                .setTitle(R.string.common_title_hint)
                .c(R.string.message_del_hint)
                .addAction(R.string.common_cancel, new com.qmuiteam.qmui.widget.dialog.c_2.b_2() {

                    @Override
                    public void onClick(com.qmuiteam.qmui.widget.dialog.b_2 dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, R.string.common_sure, 2,
                        new com.qmuiteam.qmui.widget.dialog.c_2.b_2() {

                            @Override
                            public void onClick(com.qmuiteam.qmui.widget.dialog.b_2 dialog, int index) {
                                // Removes the chosen message from the database, the adapter and
                                // the list; updateUI then switches to the empty state if it was
                                // the last one.
                                deleteMessage(messages.get(_position));
                                adapter.notifyItemRemoved(_position);
                                messages.remove(_position);
                                updateUI();

                                dialog.dismiss();
                            }
                        })
                .show();
    }

    private IMessageEntityDao getMessageDao(){
        // Looks up the DAO from DaoManager's session on each call instead of caching it in a
        // field.
        return DaoManager.getInstance(this).getDaoSession().getIMessageEntityDao();
    }

    private void updateEntityInTx(IMessageEntity entity){
        getMessageDao().updateInTx(entity);
    }

    private void deleteMessage(IMessageEntity entity){
        getMessageDao().delete(entity);
    }

    private void deleteAllMessages(){
        getMessageDao().deleteAll();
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
    public void showMessage(@NonNull String message) {
        // Preconditions.checkNotNull throws a NullPointerException for a null message before any
        // toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Every exit path of this screen goes through here.
        finish();
    }

}
