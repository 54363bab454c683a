/*
 * Binds the layout R.layout.activity_bank_select to five typed child views: an edit field, an
 * image, a list, a toolbar and a text view. inflate builds the tree and hands its root to bind.
 * bind checks each id in the order written and throws on the first absent one. Because the private
 * constructor runs only after every check passes, each field of a returned binding is a non-null
 * view from the same tree.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.widget.toolbar.CustomToolBar;

public final class ActivityBankSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText etBankName;

    @NonNull
    public final AppCompatImageView ivSearch;

    @NonNull
    public final RecyclerView rvBank;

    /**
     * Found under the id toolbar_select_bank, not the plain toolbar id used by other layouts here.
     * A layout change must keep this exact id.
     */
    @NonNull
    public final CustomToolBar toolbarSelectBank;

    @NonNull
    public final AppCompatTextView tvFindBank;

    /**
     * Private; bind is the only path that creates an instance, and it does so only with views it
     * has found.
     */
    private ActivityBankSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText etBankName, @NonNull AppCompatImageView ivSearch,
            @NonNull RecyclerView rvBank, @NonNull CustomToolBar toolbarSelectBank,
            @NonNull AppCompatTextView tvFindBank) {
        this.rootView = rootView;
        this.etBankName = etBankName;
        this.ivSearch = ivSearch;
        this.rvBank = rvBank;
        this.toolbarSelectBank = toolbarSelectBank;
        this.tvFindBank = tvFindBank;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBankSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached with parent supplying layout params, then added, so bind
     * always gets the layout's own root. attachToParent true with a null parent fails when addView
     * is called.
     */
    @NonNull
    public static ActivityBankSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bank_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBankSelectBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // Each break exits with id set to the view that was not found. Only the return leaves the
        // block on success.
        missingId: {
            // The ids here mix camel case (etBankName, ivSearch, rvBank, tvFindBank) and
            // underscores (toolbar_select_bank), and each must match the layout exactly.
            id = R.id.etBankName;
            AppCompatEditText etBankName = ViewBindings.findChildViewById(rootView, id);
            if (etBankName == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.rvBank;
            RecyclerView rvBank = ViewBindings.findChildViewById(rootView, id);
            if (rvBank == null) {
                break missingId;
            }

            id = R.id.toolbar_select_bank;
            CustomToolBar toolbarSelectBank = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSelectBank == null) {
                break missingId;
            }

            id = R.id.tvFindBank;
            AppCompatTextView tvFindBank = ViewBindings.findChildViewById(rootView, id);
            if (tvFindBank == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ActivityBankSelectBinding((ConstraintLayout) rootView, etBankName, ivSearch,
                    rvBank, toolbarSelectBank, tvFindBank);
        }
        // Example: if etBankName and ivSearch exist but rvBank does not, id is R.id.rvBank and the
        // message carries that full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
