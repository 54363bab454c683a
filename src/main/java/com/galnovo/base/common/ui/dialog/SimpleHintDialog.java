/*
 * Shows a two-button hint dialog whose text, sizes, colours, dimensions and callbacks come from a
 * Builder. The Builder keeps one dialog instance, hands itself over before show, and bindView then
 * reads its fields to fill the layout, while the gravity and size overrides read it as well. A
 * prepare-show flag, set by each build call and cleared in onResume, makes builds ignored while a
 * show is pending. Zero or empty Builder values mean keep the layout or base class default.
 */
package com.galnovo.base.common.ui.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.galnovo.base.R;
import com.galnovo.base.common.ui.BaseDialogFragment;
import com.galnovo.base.tools.ext.DensityExtKt;

public class SimpleHintDialog extends BaseDialogFragment {
    /**
     * Tag used by build(manager) when no tag is given.
     */
    public static final String TAG = "SimpleHintDialog";
    private TextView tvContent;
    private TextView tvRight;
    private TextView tvLeft;
    private Builder builder;
    /**
     * Set by a Builder build call and cleared in onResume; while true, further builds on the same
     * Builder return without showing.
     */
    private boolean isPrepareShow = false;

    public boolean isPrepareShow() {
        return isPrepareShow;
    }

    public void setPrepareShow(boolean prepareShow) {
        isPrepareShow = prepareShow;
    }

    /**
     * Must be set before the gravity and size overrides run, since they read builder without a
     * null check; only bindView falls back to a default Builder.
     */
    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    @Override
    protected int getStyle() {
        return R.style.BottomDialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_simple_hint;
    }

    @Override
    protected int getGravity() {
        int gravity = super.getGravity();
        // A nonzero builder gravity wins; the Builder starts at Gravity.CENTER, so an untouched
        // Builder yields CENTER.
        return builder.getGravity() != 0 ? builder.getGravity() : gravity;
    }

    @Override
    public int getWidth() {
        int width = super.getWidth();
        int res = builder.getWidth() != 0 ? builder.getWidth() : width;
        // Padding beats width: with the default 45dp padding the result is the screen width minus
        // twice dp2px(45), whatever setWidth said; only setPadding(0) lets a nonzero builder
        // width, or else the base width, through.
        return builder.padding != 0 ? DensityExtKt.getScreenWidth() - DensityExtKt.dp2px(builder.padding) * 2 : res;
    }

    @Override
    public int getHeight() {
        int height = super.getHeight();
        // A zero builder height keeps the base class height.
        return builder.getHeight() != 0 ? builder.getHeight() : height;
    }

    @Override
    public void bindView(View view) {
        tvContent = view.findViewById(R.id.dialog_simple_content);
        tvRight = view.findViewById(R.id.dialog_simple_right);
        tvLeft = view.findViewById(R.id.dialog_simple_left);
        View viewLineBottom = view.findViewById(R.id.view_dialog_simple2);
        // Without a Builder, every field keeps the defaults declared in Builder.
        if (builder == null) {
            builder = new Builder();
        }
        // The left button and the extra line view are shown or hidden together.
        if (builder.isLeftShow) {
            tvLeft.setVisibility(View.VISIBLE);
            viewLineBottom.setVisibility(View.VISIBLE);
        } else {
            tvLeft.setVisibility(View.GONE);
            viewLineBottom.setVisibility(View.GONE);
        }
        // Null or empty text keeps whatever the layout sets.
        if (!TextUtils.isEmpty(builder.rightTxt)) {
            tvRight.setText(builder.rightTxt);
        }
        if (!TextUtils.isEmpty(builder.leftTxt)) {
            tvLeft.setText(builder.leftTxt);
        }
        if (!TextUtils.isEmpty(builder.contentTxt)) {
            tvContent.setText(builder.contentTxt);
        }
        // Sizes are in sp and zero keeps the layout size; a value of 16 gives 16sp.
        if (builder.contentTextSize != 0) {
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
        }
        if (builder.rightTextSize != 0) {
            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.rightTextSize);
        }
        if (builder.leftTextSize != 0) {
            tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.leftTextSize);
        }
        // Colour fields hold colour resource ids resolved through getResources, not colour values;
        // zero leaves the layout colour.
        if (builder.rightColor != 0) {
            tvRight.setTextColor(getResources().getColor(builder.rightColor));
        }

        if (builder.leftColor != 0) {
            tvLeft.setTextColor(getResources().getColor(builder.leftColor));
        }
        if (builder.contentColor != 0) {
            tvContent.setTextColor(getResources().getColor(builder.contentColor));
        }
        tvLeft.setOnClickListener(v -> {
            // The left button always dismisses, before its listener runs.
            dismissAllowingStateLoss();
            if (builder.leftClickListener != null) {
                builder.leftClickListener.onClick(v);
            }
        });
        tvRight.setOnClickListener(v -> {
            // Dismissal happens only while isNeedRightDismiss is true, its default; with false the
            // dialog stays up and only the listener runs.
            if (builder.isNeedRightDismiss) {
                dismissAllowingStateLoss();
            }
            if (builder.rightClickListener != null) {
                builder.rightClickListener.onClick(v);
            }
        });
        // setCancelable(false) keeps back presses and outside taps from cancelling the dialog.
        setCancelable(builder.cancelOutside);
        setDimAmount(builder.dimAmount);
    }

    /**
     * These getters return null until bindView has run.
     */
    public TextView getRightTextView() {
        return tvRight;
    }

    public TextView getLeftTextView() {
        return tvLeft;
    }

    public TextView getContentTextView() {
        return tvContent;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (builder.dialogDismissListener != null) {
            // The dismiss callback reuses the click listener type and receives a null view.
            builder.dialogDismissListener.onClick(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag lets the Builder show again. onShow fires on every resume, so
        // returning from the background calls it again.
        setPrepareShow(false);
        if (builder.mOnShowListener != null) {
            builder.mOnShowListener.onShow();
        }
    }

    public static class Builder {
        /**
         * One dialog per Builder, created on the first build and reused by later ones.
         */
        private SimpleHintDialog dialog;
        private int gravity = Gravity.CENTER;
        private String rightTxt;
        private String leftTxt;
        private String contentTxt;
        private int width;
        private int height;
        private int rightColor;
        private int leftColor;
        private int titleColor;
        private int contentColor;
        private float rightTextSize;
        private float leftTextSize;
        private float titleTextSize;
        private float contentTextSize;
        private boolean titleBold = true;
        private boolean isLeftShow = true;
        private boolean isNeedRightDismiss = true;
        private boolean cancelOutside = true;
        /**
         * Handed to setDimAmount in bindView.
         */
        private float dimAmount = 0.5f;
        /**
         * Any nonzero value makes getWidth ignore the width field.
         */
        private float padding = 45;//dp
        private OnShowListener mOnShowListener;
        /**
         * Listeners may stay null; each is checked before use.
         */
        private View.OnClickListener leftClickListener;
        private View.OnClickListener rightClickListener;
        private View.OnClickListener dialogDismissListener;

        public int getGravity() {
            return gravity;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public int getHeight() {
            return height;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public int getWidth() {
            return width;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public String getRightTxt() {
            return rightTxt;
        }

        public Builder setRightTxt(String rightTxt) {
            this.rightTxt = rightTxt;
            return this;
        }

        public String getLeftTxt() {
            return leftTxt;
        }

        public Builder setLeftTxt(String leftTxt) {
            this.leftTxt = leftTxt;
            return this;
        }

        public String getContentTxt() {
            return contentTxt;
        }

        public Builder setContentTxt(String contentTxt) {
            this.contentTxt = contentTxt;
            return this;
        }

        public int getRightColor() {
            return rightColor;
        }

        public Builder setRightColor(int rightColor) {
            this.rightColor = rightColor;
            return this;
        }

        public int getLeftColor() {
            return leftColor;
        }

        public Builder setLeftColor(int leftColor) {
            this.leftColor = leftColor;
            return this;
        }

        public int getTitleColor() {
            return titleColor;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public int getContentColor() {
            return contentColor;
        }

        public Builder setContentColor(int contentColor) {
            this.contentColor = contentColor;
            return this;
        }

        public float getRightTextSize() {
            return rightTextSize;
        }

        public Builder setRightTextSize(float rightTextSize) {
            this.rightTextSize = rightTextSize;
            return this;
        }

        public float getLeftTextSize() {
            return leftTextSize;
        }

        public Builder setLeftTextSize(float leftTextSize) {
            this.leftTextSize = leftTextSize;
            return this;
        }

        public float getTitleTextSize() {
            return titleTextSize;
        }

        public Builder setTitleTextSize(float titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public float getContentTextSize() {
            return contentTextSize;
        }

        public Builder setContentTextSize(float contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public boolean isTitleBold() {
            return titleBold;
        }

        public Builder setTitleBold(boolean titleBold) {
            this.titleBold = titleBold;
            return this;
        }

        public boolean isCancelOutside() {
            return cancelOutside;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public float getDimAmount() {
            return dimAmount;
        }

        public Builder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public Builder setIsNeedRightDismiss(boolean isNeedRightDismiss) {
            this.isNeedRightDismiss = isNeedRightDismiss;
            return this;
        }

        public boolean isLeftShow() {
            return isLeftShow;
        }

        public Builder setLeftShow(boolean leftShow) {
            isLeftShow = leftShow;
            return this;
        }

        public float getPadding() {
            return padding;
        }

        public Builder setPadding(float padding) {
            this.padding = padding;
            return this;
        }

        public View.OnClickListener getLeftClickListener() {
            return leftClickListener;
        }

        public Builder setLeftClickListener(View.OnClickListener leftClickListener) {
            this.leftClickListener = leftClickListener;
            return this;
        }

        public View.OnClickListener getRightClickListener() {
            return rightClickListener;
        }

        public Builder setRightClickListener(View.OnClickListener rightClickListener) {
            this.rightClickListener = rightClickListener;
            return this;
        }

        public View.OnClickListener getDialogDismissListener() {
            return dialogDismissListener;
        }

        public Builder setDialogDismissListener(View.OnClickListener dialogDismissListener) {
            this.dialogDismissListener = dialogDismissListener;
            return this;
        }

        public OnShowListener getOnShowListener() {
            return mOnShowListener;
        }

        public Builder setOnShowListener(OnShowListener onShowListener) {
            mOnShowListener = onShowListener;
            return this;
        }

        public Builder() {
        }


        /**
         * Shows with TAG. The prepare flag stays true from here until the dialog's onResume, so a
         * second call in between, such as from a double tap, is ignored.
         */
        public void build(FragmentManager manager) {
            if (dialog == null) {
                dialog = new SimpleHintDialog();
            }
            if (dialog.isPrepareShow()) {
                return;
            }
            dialog.setPrepareShow(true);
            dialog.setBuilder(this);
            dialog.show(manager, TAG);
        }

        /**
         * Same as build(manager) but shows under the caller's tag.
         */
        public void build(FragmentManager manager, String tag) {
            if (dialog == null) {
                dialog = new SimpleHintDialog();
            }
            if (dialog.isPrepareShow()) {
                return;
            }
            dialog.setPrepareShow(true);
            dialog.setBuilder(this);
            dialog.show(manager, tag);
        }

        /**
         * Returns the dialog that was shown, or null when a show is still pending.
         */
        public SimpleHintDialog buildDialog(FragmentManager manager, String tag) {
            if (dialog == null) {
                dialog = new SimpleHintDialog();
            }
            if (dialog.isPrepareShow()) {
                return null;
            }
            dialog.setPrepareShow(true);
            dialog.setBuilder(this);
            dialog.show(manager, tag);
            return dialog;
        }

    }

    /**
     * Called from onResume each time the dialog resumes.
     */
    public interface OnShowListener {
        void onShow();
    }


}
