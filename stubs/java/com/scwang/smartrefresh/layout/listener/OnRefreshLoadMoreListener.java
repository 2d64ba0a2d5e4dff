// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the pull and the
// end-of-list callbacks.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {

    /**
     * On a pull, or on autoRefresh().
     */
    void onRefresh(RefreshLayout refreshLayout);

    /**
     * When the list is scrolled to its end.
     */
    void onLoadMore(RefreshLayout refreshLayout);
}
