/*
 * Shows the privacy consent dialog: body text with two tappable agreement titles that open their
 * web pages, plus a refuse button and an accept button. Text, button labels and size start from
 * defaults and can be replaced through setData and setSize before the dialog is shown; bindView
 * reads the texts once while filling the view. Each button reports to the optional ClickListener
 * first and then dismisses the dialog.
 */
package com.teldaren.com.business.splash;

import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.galnovo.base.common.ui.BaseDialogFragment;
import com.galnovo.base.tools.tool.ToolSize;
import com.teldaren.com.ApplicationBase;
import com.teldaren.com.R;
import com.teldaren.com.business.web.consts.HtmlConst;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.widget.text.ClickSpanTextView;
import com.teldaren.com.widget.text.CustomClickSpan;
import com.teldaren.com.widget.text.CustomLinkedMethod;

public class PrivacyAgreeDialog extends BaseDialogFragment {
    /**
     * These defaults are read from application resources when the dialog object is created. The
     * two titles also mark where the clickable spans are placed.
     */
    private String registerAgreement = ApplicationBase.getInstance().getString(R.string.login_user_register_agreement);
    private String privacyAgreement = ApplicationBase.getInstance().getString(R.string.login_user_privacy_agreement);
    private String agreementTxt = ApplicationBase.getInstance().getString(R.string.login_dialog_tip_text);
    private String leftTxt = "不同意";
    private String rightTxt = "同意";
    private ClickListener clickListener;
    /**
     * Height and width are in dp; getHeight and getWidth convert them with dp2Px.
     */
    private int height = 460;
    private int width = 295;
    private boolean cancelOutside = false;

    public interface ClickListener {
        void cancel();

        void confirm();
    }

    @Override
    public void bindView(View v) {
        ClickSpanTextView text = v.findViewById(R.id.text);
        TextView cancelTxt = v.findViewById(R.id.cancel);
        TextView confirmTxt = v.findViewById(R.id.confirm);

        cancelTxt.setText(leftTxt);
        confirmTxt.setText(rightTxt);

        cancelTxt.setOnClickListener(view -> {
            // The listener is optional, and the dialog dismisses even when none is set.
            // dismissAllowingStateLoss lets the dismissal go through even after the host's state
            // has been saved.
            if (clickListener != null) clickListener.cancel();
            this.dismissAllowingStateLoss();
        });

        confirmTxt.setOnClickListener(view -> {
            if (clickListener != null) clickListener.confirm();
            this.dismissAllowingStateLoss();
        });

        // agreementTxt is a format string whose two placeholders receive the register and privacy
        // titles. Each span then starts at the first occurrence of its title, so both titles must
        // appear in the formatted text.
        String agreement = String.format(agreementTxt, registerAgreement, privacyAgreement);
        int start_pos = agreement.indexOf(registerAgreement);
        int start_ploy_pos = agreement.indexOf(privacyAgreement);

        // Both spans use the same colour and open an in-app web page titled with the agreement
        // name; the three false flags are passed to toWebView as is.
        CustomClickSpan clickableSpan_register = new CustomClickSpan(view -> {
            RouterKt.toWebView(getActivity(), getString(R.string.login_user_register_agreement), HtmlConst.REGISTER_HTML, false, false, false);
        }, "#FE5E10");

        CustomClickSpan clickableSpan_privacy = new CustomClickSpan(view -> {
            RouterKt.toWebView(getActivity(), getString(R.string.login_user_privacy_agreement), HtmlConst.PRIVACY_POLICY_HTML, false, false, false);
        }, "#FE5E10");
        SpannableString spannableString = new SpannableString(agreement);
        spannableString.setSpan(clickableSpan_register, start_pos, start_pos + registerAgreement.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan_privacy, start_ploy_pos, start_ploy_pos + privacyAgreement.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // One CustomLinkedMethod instance serves as both the link touch method and the movement
        // method of the text view.
        CustomLinkedMethod method = new CustomLinkedMethod();
        text.setLinkTouchMovementMethod(method);
        text.setMovementMethod(method);
        text.setText(spannableString);

        //如果不设置属性，则点击文本背景变色
        text.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    public void setData(String contentTxt, String leftTxt, String rightTxt) {
        this.agreementTxt = contentTxt;
        this.leftTxt = leftTxt;
        this.rightTxt = rightTxt;
    }

    public void setSize(int height, int width, boolean cancelOutside) {
        this.height = height;
        this.width = width;
        this.cancelOutside = cancelOutside;
    }

    @Override
    public boolean getCancelOutside() {
        return cancelOutside;
    }

    @Override
    public int getHeight() {
        // Returns 0 while the dialog is detached, since the dp conversion needs a context.
        if (getContext() == null)
            return 0;
        return ToolSize.dp2Px(getContext(), height);
    }

    @Override
    public int getWidth() {
        if (getContext() == null)
            return 0;
        return ToolSize.dp2Px(getContext(), width);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_agree_privacy;
    }

    @Override
    protected int getStyle() {
        return R.style.BottomDialog;
    }
}
