// Replacement for SmartRefreshLayout 1.x's RefreshLayout interface, written for this project (the
// 1.x library is served by no registry): what the refresh and load-more listeners receive.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();

    void finishLoadMore();
}
