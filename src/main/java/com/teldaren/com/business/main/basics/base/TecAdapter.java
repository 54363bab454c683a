/*
 * Base for technician-list adapters: a BaseQuickAdapter over HttpLobby.TecItem rows, built from a
 * row layout resource.
 */
package com.teldaren.com.business.main.basics.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import pblobby.HttpLobby;

public abstract class TecAdapter extends BaseQuickAdapter<HttpLobby.TecItem, BaseViewHolder> {
    public TecAdapter(int layoutResId) {
        super(layoutResId);
    }


}
