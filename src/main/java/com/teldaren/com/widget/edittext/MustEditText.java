/*
 * A labelled text field made of a title, an optional required marker and an EditText, inflated
 * from must_edittext and configured from XML attributes. The two-argument constructor reads the
 * attributes and builds the view. The other constructors do not inflate, so editText stays null
 * and every accessor either does nothing or returns an empty string.
 */
package com.teldaren.com.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnovo.base.tools.tool.ToolText;
import com.teldaren.com.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MustEditText extends ConstraintLayout {

    private String title;
    private String hint;
    private boolean showMust = false;
    private String content;
    private EditText editText;

    /**
     * Left margin of the field in dp; it is 118 unless the attribute gives another value.
     */
    private float marginStart = 118;

    public MustEditText(Context context) {
        super(context);
    }

    public MustEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MustEditText);
        // Attributes are read by their position in the R.styleable.MustEditText array, so these
        // indices must follow that array's order.
        title = typedArray.getString(2);
        hint = typedArray.getString(1);
        showMust = typedArray.getBoolean(3, false);
        content = typedArray.getString(0);
        marginStart = typedArray.getFloat(4, 118);
        // The values are copied into fields before this call because initView reads those fields.
        initView(context);
        typedArray.recycle();
    }

    public MustEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.must_edittext, this);

        TextView tvTitle = rootView.findViewById(R.id.tv_must_edittext_title);
        TextView tvMust = rootView.findViewById(R.id.tv_must_edittext_must);
        editText = rootView.findViewById(R.id.et_must_edittext);
        tvTitle.setText(title);
        tvMust.setVisibility(showMust ? VISIBLE : GONE);
        // Preset content wins over the hint; the hint is set only when the content is empty.
        if (ToolText.isNotEmpty(content)) {
            editText.setText(content);
        } else {
            editText.setHint(hint);
        }

        LayoutParams layoutParams = (LayoutParams) editText.getLayoutParams();
        // The dp value is converted to pixels before it becomes the left margin.
        layoutParams.leftMargin = UIUtil.dip2px(context, marginStart);
        editText.setLayoutParams(layoutParams);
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
     * Returns true when the text is empty or only whitespace, for example "  ". It is also true
     * when the view was never inflated, since getContent then returns an empty string.
     */
    public boolean isNotEdit() {
        return ToolText.isEmptyOrNull(getContent().trim());
    }
}
