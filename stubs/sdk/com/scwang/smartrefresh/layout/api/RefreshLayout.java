/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here
 * serves. Only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as the listeners see it. */
public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();

    void setNoMoreData(boolean noMoreData);

    void setEnableRefresh(boolean enabled);
}
