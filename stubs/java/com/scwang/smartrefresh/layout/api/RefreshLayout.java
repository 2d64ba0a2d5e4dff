// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the calls this app makes
// on a refresh layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {

    /**
     * Shows the refresh indicator and calls onRefresh, as a pull would.
     */
    void autoRefresh();

    /**
     * Hides the refresh indicator.
     */
    void finishRefresh();

    /**
     * Ends a load-more, so the end of the list can ask for the next page again.
     */
    void finishLoadMore();

    void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);
}
