/*
 * Binds the layout R.layout.activity_business_info to twelve typed child views and its
 * ConstraintLayout root: text views, two image views, three ShapeView instances and a toolbar.
 * inflate builds the tree and passes the root to bind. bind resolves each id in a fixed order and
 * either returns a complete binding or throws on the first missing one. The private constructor is
 * reached only from bind, so a caller holding an instance can use every field without null checks.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.teldaren.com.R;
import com.teldaren.com.widget.toolbar.CustomToolBar;

/**
 * Instances are immutable holders. Reading a field does not search the tree again; it returns the
 * view stored when bind ran.
 */
public final class ActivityBusinessInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView businessCerHint;

    @NonNull
    public final ImageView businessCertificate;

    @NonNull
    public final TextView businessCertificateHint;

    @NonNull
    public final ImageView businessLicense;

    @NonNull
    public final TextView businessLicenseHint;

    @NonNull
    public final TextView businessName;

    @NonNull
    public final TextView businessNameHint;

    @NonNull
    public final TextView cerName;

    /**
     * line1, line2 and line3 are declared as ShapeView. If the layout uses another view class for
     * these ids, bind throws ClassCastException when it assigns them.
     */
    @NonNull
    public final ShapeView line1;

    @NonNull
    public final ShapeView line2;

    @NonNull
    public final ShapeView line3;

    @NonNull
    public final CustomToolBar toolbar;

    /**
     * Private; only bind calls it, after all twelve lookups have succeeded. It stores references
     * and does nothing else.
     */
    private ActivityBusinessInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView businessCerHint, @NonNull ImageView businessCertificate,
            @NonNull TextView businessCertificateHint, @NonNull ImageView businessLicense,
            @NonNull TextView businessLicenseHint, @NonNull TextView businessName,
            @NonNull TextView businessNameHint, @NonNull TextView cerName, @NonNull ShapeView line1,
            @NonNull ShapeView line2, @NonNull ShapeView line3, @NonNull CustomToolBar toolbar) {
        this.rootView = rootView;
        this.businessCerHint = businessCerHint;
        this.businessCertificate = businessCertificate;
        this.businessCertificateHint = businessCertificateHint;
        this.businessLicense = businessLicense;
        this.businessLicenseHint = businessLicenseHint;
        this.businessName = businessName;
        this.businessNameHint = businessNameHint;
        this.cerName = cerName;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that bind was given, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityBusinessInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not derived from a container. The caller
        // attaches the root, for example as a screen's content.
        return inflate(inflater, null, false);
    }

    /**
     * inflate is called with attach set to false and the root is then added by hand. This way the
     * returned binding wraps the layout's root even when a parent is given, while parent still
     * supplies matching layout params. A true attachToParent requires parent to be non-null.
     */
    @NonNull
    public static ActivityBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_business_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException for the first required id that is not found, or
     * ClassCastException when a view's or the root's type differs from its declaration.
     */
    @NonNull
    public static ActivityBusinessInfoBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // Leaving the block by break means a lookup failed and id names it. Success leaves only
        // through the return.
        missingId: {
            // Assigning id before every lookup is what lets the code after the block report which
            // view was absent.
            id = R.id.business_cer_hint;
            TextView businessCerHint = ViewBindings.findChildViewById(rootView, id);
            if (businessCerHint == null) {
                break missingId;
            }

            id = R.id.business_certificate;
            ImageView businessCertificate = ViewBindings.findChildViewById(rootView, id);
            if (businessCertificate == null) {
                break missingId;
            }

            id = R.id.business_certificate_hint;
            TextView businessCertificateHint = ViewBindings.findChildViewById(rootView, id);
            if (businessCertificateHint == null) {
                break missingId;
            }

            id = R.id.business_license;
            ImageView businessLicense = ViewBindings.findChildViewById(rootView, id);
            if (businessLicense == null) {
                break missingId;
            }

            id = R.id.business_license_hint;
            TextView businessLicenseHint = ViewBindings.findChildViewById(rootView, id);
            if (businessLicenseHint == null) {
                break missingId;
            }

            id = R.id.business_name;
            TextView businessName = ViewBindings.findChildViewById(rootView, id);
            if (businessName == null) {
                break missingId;
            }

            id = R.id.business_name_hint;
            TextView businessNameHint = ViewBindings.findChildViewById(rootView, id);
            if (businessNameHint == null) {
                break missingId;
            }

            id = R.id.cer_name;
            TextView cerName = ViewBindings.findChildViewById(rootView, id);
            if (cerName == null) {
                break missingId;
            }

            // The three line lookups run in the order line1, line2, line3. If several are missing,
            // only the first is reported.
            id = R.id.line1;
            ShapeView line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            ShapeView line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            ShapeView line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all twelve views were found. The root must be a ConstraintLayout
            // or this cast throws.
            return new ActivityBusinessInfoBinding((ConstraintLayout) rootView, businessCerHint,
                    businessCertificate, businessCertificateHint, businessLicense, businessLicenseHint,
                    businessName, businessNameHint, cerName, line1, line2, line3, toolbar);
        }
        // Example: if only cer_name is missing, the first seven lookups succeed, id holds
        // R.id.cer_name, and the message ends with its full resource name. getResourceName
        // resolves the name through the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
