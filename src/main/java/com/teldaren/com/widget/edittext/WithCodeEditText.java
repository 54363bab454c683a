/*
 * A labelled input row with an optional action button and arrow, inflated from with_code_edittext
 * and set up from XML attributes. The two-argument constructor reads the attributes and calls
 * initView. The others skip inflation, so editText and tvBtn stay null and the guarded methods do
 * nothing. Button taps go to whatever listener setClickListener last stored, and setBtnStyle can
 * later change the button's label, colour and enabled state.
 */
package com.teldaren.com.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.galnovo.base.tools.tool.ToolText;
import com.teldaren.com.R;

public class WithCodeEditText extends ConstraintLayout {

    private String title;
    private String hint;
    private boolean showBtn = false;
    private String content;
    private EditText editText;
    private String btnMsg;
    private TextView tvBtn;
    /**
     * Read when the button is tapped, so it may be set before or after inflation.
     */
    private OnClickListener clickListener;
    /**
     * When false, the field shows text but cannot be focused or typed into.
     */
    private boolean canEdit = true;
    private ImageView ivArrow;
    private boolean showArrow = false;
    public WithCodeEditText(Context context) {
        super(context);
    }

    public WithCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WithCodeEditText);
        // Indices are positions in the R.styleable.WithCodeEditText array and must follow that
        // array's order.
        title = typedArray.getString(4);
        content = typedArray.getString(2);
        hint = typedArray.getString(3);
        btnMsg = typedArray.getString(0);
        showBtn = typedArray.getBoolean(6, false);
        showArrow = typedArray.getBoolean(5, false);
        // Editing is on by default when the attribute is missing.
        canEdit = typedArray.getBoolean(1, true);
        initView(context);
        typedArray.recycle();
    }

    public WithCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.with_code_edittext, this);
        TextView tvTitle = rootView.findViewById(R.id.tv_with_code_title);
        editText = rootView.findViewById(R.id.et_with_code_content);
        tvBtn = rootView.findViewById(R.id.tv_with_code_sms);
        ivArrow = rootView.findViewById(R.id.iv_arrow);
        tvTitle.setText(title);
        tvBtn.setVisibility(showBtn ? VISIBLE : GONE);
        tvBtn.setText(btnMsg);
        ivArrow.setVisibility(showArrow?VISIBLE:GONE);

        // Preset content takes precedence; the hint is used only when the content is empty.
        if (ToolText.isNotEmpty(content)) {
            editText.setText(content);
        } else {
            editText.setHint(hint);
        }

        // All four flags follow canEdit, so a read-only field takes no focus and shows no cursor.
        editText.setClickable(canEdit);
        editText.setFocusable(canEdit);
        editText.setFocusableInTouchMode(canEdit);
        editText.setCursorVisible(canEdit);
        if (!canEdit) {
            // Dropping the key listener stops keyboard input, and dropping the movement method
            // stops cursor movement and selection; setContent can still change the text from code.
            editText.setMovementMethod(null);
            editText.setKeyListener(null);
        }

        // The lambda reads clickListener at tap time instead of capturing a value, so a listener
        // set later still receives the click.
        tvBtn.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });
    }


    /**
     * 设置内容
     */
    public void setContent(String result) {
        if (editText == null) return;
        editText.setText(result);
    }


    /**
     * 获取输入框内容
     *
     * @return 返回输入内容
     */
    public String getContent() {
        if (editText == null) {
            return "";
        }
        return editText.getText().toString();
    }

    public void setInputType(int type) {
        if (editText == null) return;
        editText.setInputType(type);
    }

    public void setMaxEms(int count) {
        if (editText == null) return;
        editText.setMaxEms(count);
    }


    /**
     * color is a colour resource id, resolved through ContextCompat.getColor; a disabled button no
     * longer responds to taps.
     */
    public void setBtnStyle(String msg, int color, boolean enable) {
        if (tvBtn != null) {
            tvBtn.setText(msg);
            tvBtn.setTextColor(ContextCompat.getColor(getContext(), color));
            tvBtn.setEnabled(enable);

        }
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Returns true for empty or whitespace-only text, and also when the view was never inflated.
     */
    public boolean isNotEdit() {
        if (editText == null) return true;
        return ToolText.isEmptyOrNull(editText.getText().toString().trim());
    }
}
