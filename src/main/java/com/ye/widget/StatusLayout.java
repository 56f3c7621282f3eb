/*
 * A FrameLayout that stacks four full-size status pages (empty, loading, load error, network
 * error) at child indexes 0 to 3 and treats one more child at index 4 as the content, showing one
 * chosen child and hiding the others. Pages come from the static StatusLayoutProvider when one was
 * set before construction, else from the built-in page classes. A page's retry view, when present,
 * calls the OnRetryListener. The views map must stay in step with child order, because showPage
 * walks children by index and looks each one up in views.
 */
package com.ye.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ye.widget.status.BasicStatusLayout;
import com.ye.widget.status.EmptyLayout;
import com.ye.widget.status.LoadErrorLayout;
import com.ye.widget.status.LoadingLayout;
import com.ye.widget.status.NetworkErrorLayout;
import com.ye.widget.status.StatusLayoutProvider;

/**
 * 载入中、加载失败、空等页面
 *
 */

public class StatusLayout extends FrameLayout {

    /**
     * Shared by all instances and read only in initViews, so it affects only layouts constructed
     * after it is set.
     */
    private static StatusLayoutProvider defaultStatusCreator;
    /**
     * Keys 0 to 3 hold the status pages and key 4 the content view, matching their child
     * positions.
     */
    private SparseArray<View> views;
    private OnRetryListener retryListener;

    public StatusLayout(@NonNull Context context) {
        this(context, null);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }
    private void initViews(){
        views = new SparseArray<>();

        if (defaultStatusCreator != null) {
            views.put(0, defaultStatusCreator.getEmptyLayout());
            views.put(1, defaultStatusCreator.getLoadingLayout());
            views.put(2, defaultStatusCreator.getLoadErrorLayout());
            views.put(3, defaultStatusCreator.getNetworkErrorLayout());
        } else {
            views.put(0, new EmptyLayout(getContext()));
            views.put(1, new LoadingLayout(getContext()));
            views.put(2, new LoadErrorLayout(getContext()));
            views.put(3, new NetworkErrorLayout(getContext()));
        }
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        addView(views.get(0), layoutParams);
        addView(views.get(1), layoutParams);
        addView(views.get(2), layoutParams);
        addView(views.get(3), layoutParams);

        // Only the four status pages are children here, so count is 4 and every cast succeeds; all
        // start GONE, so the content stays visible until a show method is called.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            BasicStatusLayout child = (BasicStatusLayout) getChildAt(i);
            child.setVisibility(View.GONE);
            View view = child.findViewById(child.getRetryId());
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches to the loading page before notifying, so the user sees the
                        // retry at once.
                        if (retryListener != null) {
                            showLoading();
                            retryListener.onRetry();
                        }
                    }
                });
            }
        }
    }

    private void showPage(int pos) {
        // Registers the content child if dispatchDraw has not done so yet, as when a show method
        // runs before the first draw.
        if (views.size() != getChildCount()) {
            views.put(4, getChildAt(4));
        }
        // Example: showPage(1) makes child 1 visible and hides 0, 2, 3 and 4; with no content
        // child the loop ends after index 3.
        for (int i = 0; i < getChildCount(); i++) {
            if (i == pos) {
                views.get(pos).setVisibility(VISIBLE);
            } else {
                if (views.get(i).getVisibility() != GONE) {
                    views.get(i).setVisibility(GONE);
                }
            }
        }

    }

    public static void setDefaultStatusCreator(StatusLayoutProvider creator) {
        defaultStatusCreator = creator;


    }

    public void showContent() {
        showPage(4);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Allows one content view beyond the four status pages; a sixth child makes drawing throw.
        if (getChildCount() > 5) {
            throw new ArrayIndexOutOfBoundsException("子view 数量超出5，contentView只能有一个");
        }
        // Registers the content child once it exists, keeping views in step with the child list.
        if (views.size() != getChildCount() && getChildAt(4) != null) {
            views.put(4, getChildAt(4));
        }
    }

    public void showEmpty() {
        showPage(0);
    }

    public void showLoadError() {
        showPage(2);
    }

    public void showLoading() {
        showPage(1);
    }

    public void showNetworkError() {
        showPage(3);
    }

    /**
     * Replaces the page at pos (0 to 3) in both the map and the child list at the same index, so
     * the index lookup in showPage stays valid.
     */
    public void setBasicStatusLayout(BasicStatusLayout newLayout, int pos) {
        newLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (newLayout.findViewById(newLayout.getRetryId()) != null) {
            @SuppressLint("ResourceType")
            View view = newLayout.findViewById(newLayout.getRetryId());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This handler calls the listener without first switching to the loading page.
                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                }
            });
        }
        // The new page inherits visibility from the page it replaces, so a hidden page stays
        // hidden.
        if (views.get(pos).getVisibility() != VISIBLE) {
            newLayout.setVisibility(GONE);
        }
        views.put(pos, newLayout);
        // Removing before adding at the same position leaves the other children's indexes
        // unchanged.
        removeViewAt(pos);
        addView(newLayout, pos);
    }

    public void setEmptyView(BasicStatusLayout emptyLayout) {
        setBasicStatusLayout(emptyLayout, 0);
    }

    public void setLoadErrorView(BasicStatusLayout loadErrorLayout) {
        setBasicStatusLayout(loadErrorLayout, 2);
    }

    public void setLoadingView(BasicStatusLayout loadingLayout) {
        setBasicStatusLayout(loadingLayout, 1);
    }

    public void setNetworkError(BasicStatusLayout networkError) {
        setBasicStatusLayout(networkError, 3);
    }


    /**
     * With a null listener, retry clicks do nothing.
     */
    public void setOnRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }


    public interface OnRetryListener {
        void onRetry();
    }
}
