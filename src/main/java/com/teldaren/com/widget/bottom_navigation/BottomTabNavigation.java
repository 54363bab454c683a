/*
 * Builds a horizontal row of TabItemView children, one per ToolHomeBean, and tracks which tab type
 * is selected. setTabItems rebuilds the row, onClick handles taps and selectTab switches tabs from
 * code. onClick and selectTab walk tabList by index and pair each entry with the child at that
 * index, so the list and the children must stay in the same order. A single TabSelectedListener is
 * asked before a tap switches tabs and is then told about each selected and unselected child.
 */
package com.teldaren.com.widget.bottom_navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.StringDef;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.teldaren.com.business.main.basics.ToolHomeBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * @功能 底部bottom  导航
 */
public class BottomTabNavigation extends LinearLayout implements View.OnClickListener {
    /**
     * 首页 tab
     */
    public static final String TAB_HOME = "home";
    /**
     * 订单 tab
     */
    public static final String TAB_ORDER = "order";
    /**
     * 技师 tab
     */
    public static final String TAB_TECHNICIAN = "technician";
    /**
     * 我的 tab
     */
    public static final String TAB_MINE = "mine";
    /**
     * Source retention means this only lets lint check arguments such as selectTab's against the
     * four constants; nothing is checked at run time.
     */
    @StringDef({TAB_HOME, TAB_ORDER, TAB_TECHNICIAN, TAB_MINE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BottomTabType {
    }

    private Context mContext;
    /**
     * Holds the caller's list itself, not a copy, so later changes to that list change what
     * onClick and selectTab iterate over.
     */
    private List<ToolHomeBean> tabList = new ArrayList<>();
    /**
     * Type of the current tab; every setTabItems call resets it to home.
     */
    private String selectedTabType = TAB_HOME;
    private TabSelectedListener tabSelectedListener;
    public BottomTabNavigation(Context context) {
        this(context, null);
    }

    public BottomTabNavigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTabNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BottomTabNavigation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext=context;
        setOrientation(HORIZONTAL);
    }

    /**
     * @param tabList 设置底部bottom数据
     */
    public void setTabItems(List<ToolHomeBean> tabList) {
        // Old children are removed first, so a null or empty list leaves an empty row.
        removeAllViews();
        this.tabList = tabList == null ? new ArrayList<>() : tabList;
        selectedTabType = TAB_HOME;
        if (tabList == null || tabList.size() == 0) {
            return;
        }
        for (int i = 0; i < tabList.size(); i++) {
            ToolHomeBean item = tabList.get(i);
            TabItemView itemView = new TabItemView(mContext);
             itemView.setTabContent(item);
            // Only a tab whose type is home starts highlighted; if the list has no such tab, no
            // child is highlighted while selectedTabType still reads home.
            itemView.setTabSelected(item.getType().equals(TAB_HOME));
            itemView.setOnClickListener(this);
            // The type tag is how onClick and selectTab recognise each child.
            itemView.setTag(item.getType());
            // Each tab gets an equal share of the screen width and a 49 dp height; for example,
            // 1080 px over 4 tabs gives 270 px each.
            addView(itemView, ScreenUtils.getScreenWidth()/tabList.size(), SizeUtils.dp2px(49));
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getTag() == null) {
            return;
        }
        String tabType = (String) v.getTag();
        // Tapping the tab that is already current does nothing.
        if (tabType.equals(selectedTabType)) {
            return;
        }
        // 未设置监听时不切换 Tab
        if (tabSelectedListener != null) {
            TabItemView itemView = (TabItemView) v;
            // Returning true from tabPreSelected consumes the tap, and the selection and all
            // children stay as they were.
            if (tabSelectedListener.tabPreSelected(itemView)) {
                return;
            }
            selectedTabType = tabType;
            // The clicked view is marked selected. Every other child gets tabUnselected before its
            // UI is reset, including children that were already unselected.
            for (int i = 0; i < tabList.size(); i++) {
                if (tabType.equals(tabList.get(i).getType())) {
                    itemView.setTabSelected(true);
                    tabSelectedListener.tabSelected(itemView);
                } else {
                    TabItemView childAt = (TabItemView) getChildAt(i);
                    tabSelectedListener.tabUnselected(childAt);
                    childAt.setTabSelected(false);
                }
            }
        }
    }

    /**
     * 外部调用，选中指定Tab
     * @param selectedTabType
     */
    public void selectTab(@BottomTabType String selectedTabType){
        // Unlike a tap, this runs even without a listener, skips tabPreSelected and still fires
        // tabSelected when the type is already selected. A type with no matching child leaves
        // every child unselected.
        this.selectedTabType=selectedTabType;
        for (int i = 0; i < tabList.size(); i++) {
            TabItemView childAt = (TabItemView) getChildAt(i);
            if (selectedTabType.equals(childAt.getTag())) {
                childAt.setTabSelected(true);
                if (tabSelectedListener != null) {
                    tabSelectedListener.tabSelected(childAt);
                }
            } else {
                if (tabSelectedListener != null) {
                    tabSelectedListener.tabUnselected(childAt);
                }
                childAt.setTabSelected(false);
            }

        }
    }


    /**
     * Only one listener is kept, so a new call replaces the old one; passing null turns tap
     * switching off.
     */
    public void addOnTabSelectedListener(TabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    public interface TabSelectedListener {
        /**
         * 选择之前
         *
         * @param tab tabItem
         * @return 是否处理点击事件
         */
        boolean tabPreSelected(TabItemView tab);

        /**
         * 选中 Tab
         *
         * @param tab tabItem
         */
        void tabSelected(TabItemView tab);

        /**
         * 反选
         *
         * @param tab tabItem
         */
        void tabUnselected(TabItemView tab);


    }
}
