/*
 * Binds the layout R.layout.activity_balance to typed fields, so callers reach its fourteen child
 * views without doing their own lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds each required child by id, stops at the first one that is absent,
 * and only then calls the private constructor. Because the constructor is reached only through
 * bind, every public field of a returned object holds a non-null view from one tree. getRoot
 * returns the ConstraintLayout at the top of that tree.
 */
package com.teldaren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldaren.com.R;
import com.teldaren.com.widget.toolbar.CustomToolBar;

/**
 * Instances never change after construction: all fields are final and are set once from views that
 * bind has already checked.
 */
public final class ActivityBalanceBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which the ViewBinding interface requires.
     * bind casts the root to this type, so the layout's top element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView balanceMoney;

    @NonNull
    public final TextView balanceMoneyH5;

    @NonNull
    public final TextView balanceMoneyHint;

    @NonNull
    public final LinearLayout balanceRecharge;

    @NonNull
    public final TextView balanceRechargeTxt;

    @NonNull
    public final TextView balanceRechargeTxtHint;

    @NonNull
    public final RecyclerView balanceRecyclerviewConfig;

    @NonNull
    public final RecyclerView balanceRecyclerviewPay;

    @NonNull
    public final TextView balanceRuleHint;

    @NonNull
    public final LinearLayout balanceSelectTechnician;

    @NonNull
    public final ImageView balanceSelectTechnicianHead;

    @NonNull
    public final TextView balanceSelectTechnicianHint;

    @NonNull
    public final ImageView balanceTopBg;

    @NonNull
    public final CustomToolBar toolbar;

    /**
     * Private so that only bind, after every lookup has succeeded, can create an instance. It only
     * stores the references and does not touch the views.
     */
    private ActivityBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balanceMoney,
            @NonNull TextView balanceMoneyH5, @NonNull TextView balanceMoneyHint,
            @NonNull LinearLayout balanceRecharge, @NonNull TextView balanceRechargeTxt,
            @NonNull TextView balanceRechargeTxtHint, @NonNull RecyclerView balanceRecyclerviewConfig,
            @NonNull RecyclerView balanceRecyclerviewPay, @NonNull TextView balanceRuleHint,
            @NonNull LinearLayout balanceSelectTechnician, @NonNull ImageView balanceSelectTechnicianHead,
            @NonNull TextView balanceSelectTechnicianHint, @NonNull ImageView balanceTopBg,
            @NonNull CustomToolBar toolbar) {
        this.rootView = rootView;
        this.balanceMoney = balanceMoney;
        this.balanceMoneyH5 = balanceMoneyH5;
        this.balanceMoneyHint = balanceMoneyHint;
        this.balanceRecharge = balanceRecharge;
        this.balanceRechargeTxt = balanceRechargeTxt;
        this.balanceRechargeTxtHint = balanceRechargeTxtHint;
        this.balanceRecyclerviewConfig = balanceRecyclerviewConfig;
        this.balanceRecyclerviewPay = balanceRecyclerviewPay;
        this.balanceRuleHint = balanceRuleHint;
        this.balanceSelectTechnician = balanceSelectTechnician;
        this.balanceSelectTechnicianHead = balanceSelectTechnicianHead;
        this.balanceSelectTechnicianHint = balanceSelectTechnicianHint;
        this.balanceTopBg = balanceTopBg;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container, and the caller
     * attaches the returned root itself.
     */
    @NonNull
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to build layout params of the right type for the root. Inflating
     * with attach set to false and then calling addView lets bind receive the layout's own root
     * rather than the parent, which inflate returns when it attaches. When attachToParent is true,
     * parent is dereferenced, so it must then be non-null.
     */
    @NonNull
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere from the same layout. It throws NullPointerException
     * naming the first missing id, or ClassCastException if the root or a found view has a type
     * other than the declared one.
     */
    @NonNull
    public static ActivityBalanceBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // The block's only normal exit is the return at its end. Every break leaves id holding the
        // lookup that failed, so the code after the block runs only on failure.
        missingId: {
            // Each lookup assigns id before searching, so a break reports exactly this view's id.
            id = R.id.balance_money;
            TextView balanceMoney = ViewBindings.findChildViewById(rootView, id);
            if (balanceMoney == null) {
                break missingId;
            }

            id = R.id.balance_money_h5;
            TextView balanceMoneyH5 = ViewBindings.findChildViewById(rootView, id);
            if (balanceMoneyH5 == null) {
                break missingId;
            }

            id = R.id.balance_money_hint;
            TextView balanceMoneyHint = ViewBindings.findChildViewById(rootView, id);
            if (balanceMoneyHint == null) {
                break missingId;
            }

            id = R.id.balance_recharge;
            LinearLayout balanceRecharge = ViewBindings.findChildViewById(rootView, id);
            if (balanceRecharge == null) {
                break missingId;
            }

            id = R.id.balance_recharge_txt;
            TextView balanceRechargeTxt = ViewBindings.findChildViewById(rootView, id);
            if (balanceRechargeTxt == null) {
                break missingId;
            }

            id = R.id.balance_recharge_txt_hint;
            TextView balanceRechargeTxtHint = ViewBindings.findChildViewById(rootView, id);
            if (balanceRechargeTxtHint == null) {
                break missingId;
            }

            id = R.id.balance_recyclerview_config;
            RecyclerView balanceRecyclerviewConfig = ViewBindings.findChildViewById(rootView, id);
            if (balanceRecyclerviewConfig == null) {
                break missingId;
            }

            id = R.id.balance_recyclerview_pay;
            RecyclerView balanceRecyclerviewPay = ViewBindings.findChildViewById(rootView, id);
            if (balanceRecyclerviewPay == null) {
                break missingId;
            }

            id = R.id.balance_rule_hint;
            TextView balanceRuleHint = ViewBindings.findChildViewById(rootView, id);
            if (balanceRuleHint == null) {
                break missingId;
            }

            id = R.id.balance_select_technician;
            LinearLayout balanceSelectTechnician = ViewBindings.findChildViewById(rootView, id);
            if (balanceSelectTechnician == null) {
                break missingId;
            }

            id = R.id.balance_select_technician_head;
            ImageView balanceSelectTechnicianHead = ViewBindings.findChildViewById(rootView, id);
            if (balanceSelectTechnicianHead == null) {
                break missingId;
            }

            id = R.id.balance_select_technician_hint;
            TextView balanceSelectTechnicianHint = ViewBindings.findChildViewById(rootView, id);
            if (balanceSelectTechnicianHint == null) {
                break missingId;
            }

            id = R.id.balance_top_bg;
            ImageView balanceTopBg = ViewBindings.findChildViewById(rootView, id);
            if (balanceTopBg == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. The root is passed through
            // unchanged as the binding's root.
            return new ActivityBalanceBinding((ConstraintLayout) rootView, balanceMoney, balanceMoneyH5,
                    balanceMoneyHint, balanceRecharge, balanceRechargeTxt, balanceRechargeTxtHint,
                    balanceRecyclerviewConfig, balanceRecyclerviewPay, balanceRuleHint, balanceSelectTechnician,
                    balanceSelectTechnicianHead, balanceSelectTechnicianHint, balanceTopBg, toolbar);
        }
        // For example, if every view before balance_rule_hint is found and that one is not, id
        // equals R.id.balance_rule_hint. The message then ends with its full resource name in
        // package:type/entry form, ending in id/balance_rule_hint.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
