// Replacement for the MagicIndicator library class, written for this project (MagicIndicator is not on any Maven registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/** Centred single-line text title: selectedColor when selected, normalColor otherwise. */
public class SimplePagerTitleView extends TextView implements IMeasurablePagerTitleView {
    protected int mSelectedColor;
    protected int mNormalColor;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        // The MagicIndicator class also sets an end ellipsis (TextUtils.TruncateAt.END) here; this
        // stub does not.
        setSingleLine();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(getSelectedColor());
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(getNormalColor());
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    private float textWidth() {
        CharSequence text = getText();
        float w = text == null ? 0 : getPaint().measureText(text.toString());
        return Math.min(w, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private float textHeight() {
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        return Math.min(fm.bottom - fm.top, getHeight() - getPaddingTop() - getPaddingBottom());
    }

    private float innerCenterX() {
        return getLeft() + getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float innerCenterY() {
        return getTop() + getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    public int getContentLeft() {
        return Math.round(innerCenterX() - textWidth() / 2f);
    }

    @Override
    public int getContentTop() {
        return Math.round(innerCenterY() - textHeight() / 2f);
    }

    @Override
    public int getContentRight() {
        return Math.round(innerCenterX() + textWidth() / 2f);
    }

    @Override
    public int getContentBottom() {
        return Math.round(innerCenterY() + textHeight() / 2f);
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    /** Sets the view padding, in pixels. */
    public void setTransPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }
}
