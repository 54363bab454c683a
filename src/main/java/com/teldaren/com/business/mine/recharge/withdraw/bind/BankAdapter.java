/*
 * Binds each bank name string of its list to the bankName text view in every row of the given item
 * layout, and holds no other state.
 */
package com.teldaren.com.business.mine.recharge.withdraw.bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldaren.com.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class BankAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BankAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable String item) {
        // The item is passed on as is, so a null entry reaches the text view unchanged.
        helper.setText(R.id.bankName, item);
    }
}
