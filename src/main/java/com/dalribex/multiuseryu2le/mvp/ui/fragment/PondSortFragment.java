/*
 * Shows the user's ponds in a list they can reorder by dragging, and submits the new order when
 * the top bar's confirm button is tapped. initData sets up the top bar, the load-state view,
 * pull-to-refresh and drag support, then asks the presenter for the ponds. The presenter answers
 * through showPondList, which fills the adapter, sets the load view's status and ends any refresh.
 * Retry and pull-to-refresh both call loadPonds again. saveSortOrder reads the adapter's current
 * order and passes it to the presenter as two comma-separated strings.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.PondInfoContract;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ganxin.library.LoadDataLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.di.component.PondSortComponentImpl;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.presenter.PondSortPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.adapter.PondSortAdapter;
import com.dalribex.multiuseryu2le.util.LoadingDialogManager;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PondSortFragment extends BaseFragment<PondSortPresenter> implements PondInfoContract.View2 {
    private static final String TAG = "PondSortFragment";

    @BindView(R.id.topbar)
    QMUITopBarLayout    mTopBar;
    @BindView(R.id.load_view)
    LoadDataLayout      mLoadView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout  mSwipeRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView        mRecyclerView;

    private Button sureButton;
    /**
     * Created with the fragment; its data list is both what the rows show and what saveSortOrder
     * reads, so drag moves change the submitted order.
     */
    private PondSortAdapter adapter = new PondSortAdapter();

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // attachToRoot is false because the returned view is attached to the container by the
        // caller, not here.
        return layoutInflater.inflate(R.layout.fragment_pond_sort, viewGroup, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        PondSortComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        initTopBar();
        initLoadView();
        initRefreshLayout();
        // Configures the adapter's drag module before initRecyclerView attaches the adapter.
        // loadPonds comes last, once the load view is in LOADING and the list is ready for a
        // result.
        initDragSort();
        initRecyclerView();
        loadPonds();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
    }

    private void loadPonds() {
        mPresenter.loadPondList(getContext());
    }

    private void initDragSort() {
        // Tints the dragged row grey while it is held and fades it back to white on release
        class OnItemDragListenerDefault implements OnItemDragListener {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder source, int pos) {
                Log.d(TAG, "drag start");
                final BaseViewHolder holder = ((BaseViewHolder)source);
                // A light grey (245, 245, 245) shown while a row is held, against the plain white
                // it returns to.
                final int startColor = Color.rgb(245, 245, 245);
                final int endColor = Color.WHITE;

                // ValueAnimator.ofArgb exists only from API 21, so on older devices a drag works
                // but the row is not tinted.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    // Runs from white to grey over 300 ms, setting the row background on each
                    // frame.
                    ValueAnimator v = ValueAnimator.ofArgb(endColor, startColor);
                    v.addUpdateListener((animation -> tintOnDragStart(holder, animation)));
                    v.setDuration(300);
                    v.start();
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                // Logging only; nothing is sent until the confirm button calls saveSortOrder.
                Log.d(TAG, "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder source, int pos) {
                Log.d(TAG, "drag end");
                final BaseViewHolder holder = ((BaseViewHolder)source);
                final int startColor = Color.rgb(245, 245, 245);
                final int endColor = Color.WHITE;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    // Reverses the start animation, from grey back to white over 300 ms.
                    ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
                    v.addUpdateListener((animation -> tintOnDragEnd(holder, animation)));
                    v.setDuration(300);
                    v.start();
                }
            }

            private void tintOnDragStart(BaseViewHolder holder, ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                holder.itemView.setBackgroundColor(animatedValue);
            }

            private void tintOnDragEnd(BaseViewHolder holder, ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                holder.itemView.setBackgroundColor(animatedValue);
            }
        }
        OnItemDragListener listener = new OnItemDragListenerDefault();
        adapter.getDraggableModule().setDragEnabled(true);
        adapter.getDraggableModule().setOnItemDragListener(listener);
        // Sets the touch helper callback's swipe directions to horizontal, start and end.
        adapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
    }

    private void initLoadView() {
        // Stays in LOADING until the first showPondList call sets SUCCESS, EMPTY or ERROR.
        mLoadView.setStatus(LoadDataLayout.LOADING);
        mLoadView.setOnReloadListener((view, status) -> onRetryClick(view, status));
    }

    private void initRefreshLayout() {
        // Only pull-to-refresh is on; the whole list loads in one call, so there is no paging.
        mSwipeRefresh.setEnableLoadMore(false);
        mSwipeRefresh.setEnableAutoLoadMore(false);
        mSwipeRefresh.setEnableRefresh(true);
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));

        mSwipeRefresh.setOnRefreshListener((refreshLayout) -> onRefresh(refreshLayout));
    }

    private void initTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        mTopBar.setTitle(R.string.more_pond_sort);

        // The 0 is the id given to the new button. The button is kept in a field so its click can
        // be wired below.
        sureButton = mTopBar.addRightTextButton(R.string.common_sure, 0);
        sureButton.setOnClickListener(view -> onSureClick(view));
        sureButton.setVisibility(View.VISIBLE);
    }

    private void onRetryClick(View view, int state) {
        // Shows LOADING again before fetching, so the error or empty state is replaced while the
        // request runs.
        mLoadView.setStatus(LoadDataLayout.LOADING);
        loadPonds();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadPonds();
    }

    private void onBackClick(View view) {
        getActivity().onBackPressed();
    }

    private void onSureClick(View view) {
        saveSortOrder();
    }

    public static PondSortFragment newInstance() {
        PondSortFragment fragment = new PondSortFragment();
        return fragment;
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
        // Throws NullPointerException on a null message before any toast is shown.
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
        getActivity().onBackPressed();
    }

    @Override
    public void showPondList(final boolean success, List<HomeDataEntity.PondDataEntity> pondList) {
        if (success) {
            // A non-empty list replaces the adapter's data entirely. An empty one is ignored when
            // rows are already shown. For example, an empty success while three ponds are listed
            // keeps those three and leaves the status as it was.
            if (pondList != null && pondList.size() > 0) {
                adapter.setNewInstance(pondList);
                mLoadView.setStatus(LoadDataLayout.SUCCESS);
            } else {
                if (adapter.getData() == null || adapter.getData().size() <= 0) {
                    mLoadView.setStatus(LoadDataLayout.EMPTY);
                }
            }
        } else {
            // A failed reload keeps any rows already shown; ERROR appears only when nothing has
            // been loaded yet.
            if (adapter.getData() == null || adapter.getData().size() <= 0) {
                mLoadView.setStatus(LoadDataLayout.ERROR);
            }
        }

        // Reached on every branch, so the pull header always stops. This also runs on the first
        // load, when no pull was started.
        mSwipeRefresh.finishRefresh();
    }

    @Override
    public void setData(@Nullable Object o) {

    }

    @Override
    public void setPondLoading(boolean isLoading) {

    }

    // Sends the pond ids in their current list order, each paired with its position
    private void saveSortOrder() {
        // For ponds with ids 7, 3 and 9 in that order, the loop builds "7,3,9" and "0,1,2".
        final StringBuffer pondIds = new StringBuffer();
        final StringBuffer sorts = new StringBuffer();

        for(int index = 0; index < adapter.getData().size(); index++) {
            HomeDataEntity.PondDataEntity pond = adapter.getData().get(index);
            pondIds.append(pond.getPondId());
            sorts.append(index);
            // A comma is added only between items, so neither string ends with one. With no ponds
            // both strings are empty and are still sent.
            if (index < adapter.getData().size() - 1) {
                pondIds.append(",");
                sorts.append(",");
            }
        }

        mPresenter.sortPonds(getContext(), pondIds.toString(), sorts.toString());
    }
}
