// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the pull is
// androidx SwipeRefreshLayout's; load-more fires when the RecyclerView inside is scrolled to its
// end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Only the first RecyclerView found among the added children is watched, and loadingMore holds
 * back further onLoadMore calls until finishLoadMore.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    /**
     * Kept for the app's setup call; the pull shows SwipeRefreshLayout's spinner, not a header.
     */
    private static DefaultRefreshHeaderCreator headerCreator;

    private OnRefreshLoadMoreListener listener;
    private RecyclerView recyclerView;
    private boolean loadingMore;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
            if (dy > 0 && !view.canScrollVertically(1) && !loadingMore && listener != null) {
                loadingMore = true;
                listener.onLoadMore(SmartRefreshLayout.this);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onRefresh(this);
            }
        });
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // An inflated child arrives with its own children, so a RecyclerView below it is found
        // here too.
        RecyclerView found = findRecyclerView(child);
        if (recyclerView == null && found != null) {
            recyclerView = found;
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * SwipeRefreshLayout's setRefreshing(true) shows the spinner without calling its
     * OnRefreshListener, so onRefresh is called here at once, with no header animation first as in
     * the real layout.
     */
    @Override
    public void autoRefresh() {
        setRefreshing(true);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }

    /**
     * Clears only the guard that scrollListener sets; there is no footer to hide, unlike the real
     * layout.
     */
    @Override
    public void finishLoadMore() {
        loadingMore = false;
    }

    @Override
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }
}
