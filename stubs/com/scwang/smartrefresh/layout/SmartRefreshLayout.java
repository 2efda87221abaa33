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
 * looper.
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

    /**
     * No footer view is shown while loading here; the library shows its footer as the content is
     * pulled up and while it loads.
     */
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

    /**
     * A fixed 64dp is passed as the header height whatever the header measures, and twice it as
     * the drag limit; the library passes the header's own measured height.
     */
    private void headerMoved(boolean isDragging, float offset) {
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
                // Only the listener hears of the pull here; neither header nor content moves with
                // the finger, unlike the library, which slides them by the offset.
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

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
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

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    /** Told of refresh and load-more besides the other listeners. */
    public void setOnMultiPurposeListener(OnRefreshLoadMoreListener listener) {
        multiListener = listener;
    }

    /** The refresh starts on the main looper, after the caller's code has run. */
    public void autoRefresh() {
        // No header opens by animation before the listener runs, as it does in the library.
        handler.post(this::startRefresh);
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    /**
     * success is ignored and the header hides at once; the library's header can first show a
     * success or failure state.
     */
    public void finishRefresh(boolean success) {
        refreshing = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
        headerMoved(false, 0);
    }

    public void finishLoadMore(boolean success) {
        loading = false;
    }

    public void finishLoadMore() {
        loading = false;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        handler.postDelayed(() -> loading = false, delayed);
        return this;
    }

    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
    }

    public void setNoMoreData(boolean noMore) {
        noMoreData = noMore;
    }

    public void resetNoMoreData() {
        noMoreData = false;
    }
}
