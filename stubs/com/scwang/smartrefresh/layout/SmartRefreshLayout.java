// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * A FrameLayout around one content child. Pulling down at the top refreshes, pulling up at the end
 * (or scrolling to it, with auto load-more) loads more; autoRefresh starts a refresh on the main
 * looper. Obfuscated names: g0/L/c0 = setEnableRefresh/LoadMore/AutoLoadMore, p = setRefreshHeader,
 * h = setOnRefreshListener, B = setOnRefreshLoadMoreListener, Z = setOnMultiPurposeListener,
 * b0 = autoRefresh, S = finishRefresh(success), n = finishLoadMore(success), Q = finishLoadMore,
 * x = finishLoadMore(delay), Y = finishLoadMoreWithNoMoreData, a = setNoMoreData, m = resetNoMoreData.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int pullDistance;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private View header;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnRefreshLoadMoreListener multiListener;
    private float downY;
    private boolean dragging;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = () -> {
        View content = content();
        if (enableAutoLoadMore && content != null && content.canScrollVertically(-1)
                && !content.canScrollVertically(1)) {
            startLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (64 * getResources().getDisplayMetrics().density);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void startRefresh() {
        if (refreshing || !enableRefresh) {
            return;
        }
        refreshing = true;
        if (header != null) {
            header.setVisibility(VISIBLE);
            header.bringToFront();
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        if (multiListener != null) {
            multiListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (loading || refreshing || noMoreData || !enableLoadMore
                || (loadMoreListener == null && multiListener == null)) {
            return;
        }
        loading = true;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        if (multiListener != null) {
            multiListener.onLoadMore(this);
        }
    }

    private void headerMoved(boolean isDragging, float offset) {
        // The header height passed is a fixed 64 dp, not the header's measured height, so a
        // percent of 1.5 means 96 dp of offset.
        if (multiListener instanceof SimpleMultiPurposeListener) {
            ((SimpleMultiPurposeListener) multiListener).onHeaderMoving(
                    header instanceof RefreshHeader ? (RefreshHeader) header : null, isDragging,
                    offset / pullDistance, (int) offset, pullDistance, pullDistance * 2);
        }
    }

    private boolean canPull(float dy) {
        View content = content();
        if (dy > 0) {
            return enableRefresh && !refreshing && (content == null || !content.canScrollVertically(-1));
        }
        return enableLoadMore && !loading && !noMoreData && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (Math.abs(dy) > touchSlop && canPull(dy)) {
                dragging = true;
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(dy) > touchSlop && canPull(dy)) {
                    dragging = true;
                }
                // Only the listener hears of the pull and nothing on screen moves, whereas
                // SmartRefreshLayout drags the header and content down.
                if (dragging && dy > 0) {
                    headerMoved(true, Math.min(dy / 2, pullDistance * 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dy / 2 >= pullDistance) {
                        startRefresh();
                    } else if (-dy / 2 >= pullDistance) {
                        startLoadMore();
                    }
                }
                if (dragging && !refreshing) {
                    headerMoved(false, 0);
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void g0(boolean enabled) {
        setEnableRefresh(enabled);
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void L(boolean enabled) {
        setEnableLoadMore(enabled);
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    public void c0(boolean enabled) {
        setEnableAutoLoadMore(enabled);
    }

    /** The header sits at the top, shown only while refreshing. */
    public void setRefreshHeader(RefreshHeader refreshHeader) {
        if (header != null) {
            removeView(header);
        }
        header = refreshHeader.getView();
        header.setVisibility(refreshing ? VISIBLE : GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void p(RefreshHeader refreshHeader) {
        setRefreshHeader(refreshHeader);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void h(OnRefreshListener listener) {
        setOnRefreshListener(listener);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** setOnRefreshLoadMoreListener */
    public void B(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    /** setOnMultiPurposeListener: told of refresh and load-more besides the other listeners. */
    public void Z(OnRefreshLoadMoreListener listener) {
        multiListener = listener;
    }

    /** autoRefresh: the refresh starts on the main looper, after the caller's code has run. */
    public void b0() {
        handler.post(this::startRefresh);
    }

    public void finishRefresh() {
        S(true);
    }

    /**
     * success is ignored and the header hides at once; SmartRefreshLayout first shows the result
     * on the header, then closes it.
     */
    public void S(boolean success) {
        refreshing = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
        headerMoved(false, 0);
    }

    public void n(boolean success) {
        loading = false;
    }

    public void Q() {
        loading = false;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        handler.postDelayed(() -> loading = false, delayed);
        return this;
    }

    @Override
    public RefreshLayout x(int delayed) {
        return finishLoadMore(delayed);
    }

    /** finishLoadMoreWithNoMoreData */
    public void Y() {
        loading = false;
        noMoreData = true;
    }

    /** setNoMoreData */
    public void a(boolean noMore) {
        noMoreData = noMore;
    }

    /** resetNoMoreData */
    public void m() {
        noMoreData = false;
    }
}
