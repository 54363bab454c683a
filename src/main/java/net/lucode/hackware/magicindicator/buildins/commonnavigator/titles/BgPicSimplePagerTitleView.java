/*
 * A pager tab title that stays bold whether selected or not, and switches only its text color
 * between the selected and normal colors it keeps in its own fields. Its constructor applies fixed
 * padding given in dp.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class BgPicSimplePagerTitleView extends SimplePagerTitleView {
    protected int mSelectedColor;
    protected int mNormalColor;

    public BgPicSimplePagerTitleView(Context context) {
        super(context);

        // Each value is converted from dp to pixels for this context, so the padding scales with
        // screen density.
        setTransPadding(UIUtil.dip2px(context,10),UIUtil.dip2px(context,12),UIUtil.dip2px(context,15), UIUtil.dip2px(context, 4));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Bold again here, so only the color differs between the two states.
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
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
