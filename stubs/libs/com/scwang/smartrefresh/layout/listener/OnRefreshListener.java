// Replacement for SmartRefreshLayout 1.x's OnRefreshListener, written for this project (the 1.x
// library is served by no registry).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
