/*
 * A pager tab title that swaps both typeface and text color on selection: selected uses selectType
 * and the selected color, while deselected uses normalType (or the platform's normal style when it
 * is unset) and the normal color. The typeface setters only store the value, so a change shows on
 * the next onSelected or onDeselected call.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;

/**
 * 选中时使用 selectType 字体，未选中时使用 normalType 字体（未设置时为默认字体）
 */
public class NoChangeSimplePagerTitleView extends SimplePagerTitleView {
    protected int mSelectedColor;
    protected int mNormalColor;
    protected Typeface selectType;
    protected Typeface normalType;

    public NoChangeSimplePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Unlike onDeselected, no fallback is applied here when selectType was never set.
        setTypeface(selectType);
        setTextColor(mSelectedColor);
    }

    public void setSelectType(Typeface selectType) {
        this.selectType = selectType;
    }

    public void setNormalType(Typeface normalType) {
        this.normalType = normalType;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTypeface(normalType == null ? Typeface.defaultFromStyle(Typeface.NORMAL)
                : normalType);
        setTextColor(mNormalColor);
    }

    @Override
    public int getSelectedColor() {
        return mSelectedColor;
    }

    @Override
    public void setSelectedColor(int selectedColor) {
        this.mSelectedColor = selectedColor;
    }

    @Override
    public int getNormalColor() {
        return mNormalColor;
    }

    @Override
    public void setNormalColor(int normalColor) {
        this.mNormalColor = normalColor;
    }
}
