/*
 * One tab cell of the bottom bar: a text label and an icon inflated from tab_item. setTabContent
 * takes the name and type from a ToolHomeBean. setTabSelected stores the state and repaints the
 * text colour and icon, and getBottomIconDrawable picks the icon from the stored type.
 * setTabContent must run before any selection call, because the icon lookup switches on that type.
 */
package com.teldaren.com.widget.bottom_navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.teldaren.com.R;
import com.teldaren.com.business.main.basics.ToolHomeBean;

public class TabItemView extends FrameLayout {
    private AppCompatTextView mTabNameView;
    private AppCompatImageView ivTab;
    /**
     * Selection state read by updateUI; it is set only through setTabSelected.
     */
    private boolean isSelected;
    private String mTabName;
    private String mTabType;
    private Context mContext;

    public TabItemView(Context context) {
        this(context, null);
    }

    public TabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TabItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }

    private void init() {
        // The row is inflated without attaching and then added, so it gets layout params generated
        // for this FrameLayout and becomes its only child.
        View tabView = LayoutInflater.from(mContext).inflate(R.layout.tab_item, this, false);
        mTabNameView = tabView.findViewById(R.id.tv_tab);
        ivTab = tabView.findViewById(R.id.iv_tab);
        addView(tabView);
    }

    /**
     * 更新选中文字和icon颜色
     */
    private void setSelectedUI() {
        mTabNameView.setTextColor(ContextCompat.getColor(getContext(), R.color.c_FE5E10));
        ivTab.setImageResource(getBottomIconDrawable(true));
    }

    /**
     * 更新未选中的文字和icon颜色
     */
    private void setUnselectedUI() {
        mTabNameView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        ivTab.setImageResource(getBottomIconDrawable(false));
    }

    /**
     * updata UI
     */
    public void updateUI() {
        if (isSelected) {
            setSelectedUI();
        } else {
            setUnselectedUI();
        }
    }

    /**
     * Returns this so the call can be chained after setTabContent.
     */
    public TabItemView setTabSelected(boolean selected) {
        isSelected = selected;
        updateUI();
        return this;
    }

    /**
     * Only stores the name and type; the icon is not set until a selection call runs updateUI.
     */
    public TabItemView setTabContent(ToolHomeBean item) {
        mTabName = item.getName();
        mTabNameView.setText(mTabName);
        mTabType = item.getType();
        return this;
    }
    public int getBottomIconDrawable(boolean isSelect) {
        // Any type other than the four constants leaves the result at 0, and that value is then
        // passed to setImageResource.
        int result = 0;
        // Switching on a String throws NullPointerException when mTabType is null, which it is
        // until setTabContent has run.
        switch (mTabType) {
            case BottomTabNavigation.TAB_HOME:
                result = isSelect ? R.mipmap.bottom_icon_home_y : R.mipmap.bottom_icon_home_n;
                break;
            case BottomTabNavigation.TAB_ORDER:
                result = isSelect ? R.mipmap.bottom_icon_order_y : R.mipmap.bottom_icon_order_n;
                break;
            case BottomTabNavigation.TAB_TECHNICIAN:
                result = isSelect ? R.mipmap.bottom_icon_technician_y : R.mipmap.bottom_icon_technician_n;
                break;
            case BottomTabNavigation.TAB_MINE:
                result = isSelect ? R.mipmap.bottom_icon_mine_y : R.mipmap.bottom_icon_mine_n;
                break;
        }
        return result;
     }
}
