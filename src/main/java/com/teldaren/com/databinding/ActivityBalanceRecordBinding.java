/*
 * Binds the layout R.layout.activity_balance_record to four typed child views and its
 * ConstraintLayout root. inflate builds the tree and passes the root to bind. bind looks up each
 * id in turn and throws on the first one missing, so the private constructor only ever receives
 * non-null views. recordTitle has the app's own BalanceRecordView type, so the layout must declare
 * that class for the id.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.business.mine.recharge.record.BalanceRecordView;
import com.teldaren.com.widget.toolbar.CustomToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityBalanceRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recordRecyclerview;

    @NonNull
    public final SmartRefreshLayout recordSmartRefresh;

    @NonNull
    public final BalanceRecordView recordTitle;

    @NonNull
    public final CustomToolBar toolbar;

    /**
     * Only bind calls this, after all four lookups have succeeded.
     */
    private ActivityBalanceRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recordRecyclerview, @NonNull SmartRefreshLayout recordSmartRefresh,
            @NonNull BalanceRecordView recordTitle, @NonNull CustomToolBar toolbar) {
        this.rootView = rootView;
        this.recordRecyclerview = recordRecyclerview;
        this.recordSmartRefresh = recordSmartRefresh;
        this.recordTitle = recordTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBalanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent without attaching gives the root matching layout params. addView
     * then attaches it, so the returned binding wraps the layout's root and not the parent. A true
     * attachToParent requires a non-null parent.
     */
    @NonNull
    public static ActivityBalanceRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_balance_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBalanceRecordBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // A break leaves id set to the failed lookup. Falling out of the block therefore always
        // means a view was missing.
        missingId: {
            id = R.id.record_recyclerview;
            RecyclerView recordRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recordRecyclerview == null) {
                break missingId;
            }

            id = R.id.record_smart_refresh;
            SmartRefreshLayout recordSmartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (recordSmartRefresh == null) {
                break missingId;
            }

            id = R.id.record_title;
            BalanceRecordView recordTitle = ViewBindings.findChildViewById(rootView, id);
            if (recordTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the layout's top element is a
            // ConstraintLayout.
            return new ActivityBalanceRecordBinding((ConstraintLayout) rootView, recordRecyclerview,
                    recordSmartRefresh, recordTitle, toolbar);
        }
        // Example: a layout without record_smart_refresh stops at the second lookup, and the
        // message names that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
