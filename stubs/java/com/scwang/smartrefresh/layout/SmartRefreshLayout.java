// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry): holds its
// content; a pull down at the top starts a refresh, a pull up at the bottom a load-more; the listeners are
// called and the header/footer shown until finishRefresh/finishLoadMore. Methods carry the library's 1.x names.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreater headerCreater;
    private static DefaultRefreshFooterCreater footerCreater;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshHeader header;
    private RefreshFooter footer;
    private boolean refreshing, loading, noMoreData;
    private boolean enableRefresh = true, enableLoadMore = true;
    private int[] primaryColorIds;
    private final int touchSlop;
    private float downY;
    private int pull; // 1 pulled down, -1 pulled up, 0 none

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        headerCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        footerCreater = creater;
    }

    public RefreshHeader getRefreshHeader() {
        if (header == null) {
            header = headerCreater != null ? headerCreater.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            header.getView().setVisibility(GONE);
            applyColors();
            addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return header;
    }

    private RefreshFooter getRefreshFooter() {
        if (footer == null) {
            footer = footerCreater != null ? footerCreater.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            footer.getView().setVisibility(GONE);
            footer.onNoMoreData(noMoreData);
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return footer;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        if (footer != null) footer.onNoMoreData(noMore);
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        primaryColorIds = colorIds;
        applyColors();
        return this;
    }

    /**
     * Colours reach only the header here; the library hands the primary colours to the footer as
     * well.
     */
    private void applyColors() {
        if (header == null || primaryColorIds == null) return;
        if (primaryColorIds.length > 0) header.getView().setBackgroundColor(getContext().getColor(primaryColorIds[0]));
        if (primaryColorIds.length > 1 && header instanceof ClassicsHeader) {
            int accent = getContext().getColor(primaryColorIds[1]);
            ((ClassicsHeader) header).getTitleText().setTextColor(accent);
            ((ClassicsHeader) header).getLastUpdateText().setTextColor(accent);
        }
    }

    /** Starts a refresh after the given delay (ms), as a pull down would; false while one is running. */
    public boolean autoRefresh(int delayed) {
        if (refreshing || loading) return false;
        // The library slides the header into view before the refresh begins; here the refresh
        // simply starts after the delay, with no animation.
        postDelayed(this::startRefresh, delayed);
        return true;
    }

    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    private void startRefresh() {
        if (refreshing || loading) return;
        refreshing = true;
        RefreshHeader h = getRefreshHeader();
        h.onRefreshState(false);
        h.getView().setVisibility(VISIBLE);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (refreshing || loading) return;
        loading = true;
        getRefreshFooter().getView().setVisibility(VISIBLE);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // The header is hidden at once, so its finished title is set but never seen; the library
        // keeps the header open briefly on that title before it closes.
        if (refreshing) {
            refreshing = false;
            header.onRefreshState(true);
            header.getView().setVisibility(GONE);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (loading) {
            loading = false;
            footer.getView().setVisibility(GONE);
        }
        return this;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) return child;
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            View content = content();
            if (dy > touchSlop && enableRefresh && (content == null || !content.canScrollVertically(-1))) {
                pull = 1;
            } else if (-dy > touchSlop && enableLoadMore && !noMoreData && (content == null || !content.canScrollVertically(1))) {
                pull = -1;
            }
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE && pull == 0) {
            onInterceptTouchEvent(ev);
        } else if (action == MotionEvent.ACTION_UP) {
            if (pull == 1) startRefresh();
            else if (pull == -1) startLoadMore();
            pull = 0;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            pull = 0;
        }
        return true;
    }
}
