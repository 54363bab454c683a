// Replacement for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener, written for this project
// (the 1.x library is served by no registry): one listener for both refresh and load-more.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
