/*
 * Binds the layout R.layout.activity_certification to seven typed child views: two
 * WithCodeEditText fields, a toolbar and four text views. inflate builds the tree and gives its
 * root to bind. bind looks up each id in a fixed order and throws on the first missing one. Only
 * after that does the private constructor store the views, so a returned binding never holds a
 * null field, and getRoot yields the ConstraintLayout the views live in.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.widget.edittext.WithCodeEditText;
import com.teldaren.com.widget.toolbar.CustomToolBar;

/**
 * Immutable once built: each field is final and holds the view found when bind ran.
 */
public final class ActivityCertificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both edit fields use the app's own WithCodeEditText type, so the layout must declare that
     * class, or a subclass, for these ids.
     */
    @NonNull
    public final WithCodeEditText etCertificationCard;

    @NonNull
    public final WithCodeEditText etCertificationName;

    /**
     * This layout uses the id toolbar_certification rather than the plain toolbar id seen in other
     * layouts.
     */
    @NonNull
    public final CustomToolBar toolbarCertification;

    @NonNull
    public final TextView tvCertificationCommit;

    @NonNull
    public final TextView tvCertificationCustomer;

    @NonNull
    public final TextView tvCertificationTip;

    @NonNull
    public final TextView tvPlease;

    /**
     * Private; created only by bind, after all seven lookups have passed.
     */
    private ActivityCertificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull WithCodeEditText etCertificationCard, @NonNull WithCodeEditText etCertificationName,
            @NonNull CustomToolBar toolbarCertification, @NonNull TextView tvCertificationCommit,
            @NonNull TextView tvCertificationCustomer, @NonNull TextView tvCertificationTip,
            @NonNull TextView tvPlease) {
        this.rootView = rootView;
        this.etCertificationCard = etCertificationCard;
        this.etCertificationName = etCertificationName;
        this.toolbarCertification = toolbarCertification;
        this.tvCertificationCommit = tvCertificationCommit;
        this.tvCertificationCustomer = tvCertificationCustomer;
        this.tvCertificationTip = tvCertificationTip;
        this.tvPlease = tvPlease;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent without attaching gives the root layout params of the parent's
     * type. addView then attaches it, so bind still receives the layout root itself. A null parent
     * with attachToParent true fails at addView.
     */
    @NonNull
    public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_certification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails with NullPointerException naming the first id not found. It fails with
     * ClassCastException if a view or the root has a different type than declared.
     */
    @NonNull
    public static ActivityCertificationBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // A break always leaves id set to the lookup that failed. The code after the block
        // therefore runs only when a view is missing.
        missingId: {
            // id is set before each search so that the failure message points at this exact view.
            id = R.id.et_certification_card;
            WithCodeEditText etCertificationCard = ViewBindings.findChildViewById(rootView, id);
            if (etCertificationCard == null) {
                break missingId;
            }

            id = R.id.et_certification_name;
            WithCodeEditText etCertificationName = ViewBindings.findChildViewById(rootView, id);
            if (etCertificationName == null) {
                break missingId;
            }

            id = R.id.toolbar_certification;
            CustomToolBar toolbarCertification = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCertification == null) {
                break missingId;
            }

            id = R.id.tv_certification_commit;
            TextView tvCertificationCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCertificationCommit == null) {
                break missingId;
            }

            id = R.id.tv_certification_customer;
            TextView tvCertificationCustomer = ViewBindings.findChildViewById(rootView, id);
            if (tvCertificationCustomer == null) {
                break missingId;
            }

            id = R.id.tv_certification_tip;
            TextView tvCertificationTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCertificationTip == null) {
                break missingId;
            }

            id = R.id.tv_please;
            TextView tvPlease = ViewBindings.findChildViewById(rootView, id);
            if (tvPlease == null) {
                break missingId;
            }

            // Runs only when all seven views exist. The root must be a ConstraintLayout or the
            // cast throws.
            return new ActivityCertificationBinding((ConstraintLayout) rootView, etCertificationCard,
                    etCertificationName, toolbarCertification, tvCertificationCommit,
                    tvCertificationCustomer, tvCertificationTip, tvPlease);
        }
        // Example: a layout lacking tv_please passes six lookups and stops at the seventh. The
        // message then names R.id.tv_please by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
