/*
 * Builds the main screen's page list. It creates a new fragment for each of four tabs and pairs it
 * with a display label, a type string and the context in a ToolHomeBean.
 */
package com.teldaren.com.business.main.basics;

import android.content.Context;

import com.teldaren.com.business.main.home.HomeFragment;
import com.teldaren.com.business.main.main_order.MainOrderFragment;
import com.teldaren.com.business.main.main_technician.MainTechnicianFragment;
import com.teldaren.com.business.main.mine.MineFragment;

import java.util.ArrayList;
import java.util.List;

public class ToolHomeFragment {

    /**
     * Each call creates new fragment instances. The list order sets the tab order, and the types
     * home, technician, order and mine are the strings MainActivity compares tab tags against.
     */
    public static List<ToolHomeBean> getHomePageList(Context context) {
        List<ToolHomeBean> arrayList = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        MainTechnicianFragment schoolListFragment = new MainTechnicianFragment();
        MainOrderFragment orderFragment = new MainOrderFragment();
        MineFragment mineFragment = new MineFragment();

        arrayList.add(new ToolHomeBean("首页", "home", context, homeFragment));
        arrayList.add(new ToolHomeBean("理疗师", "technician", context, schoolListFragment));
        arrayList.add(new ToolHomeBean("订单", "order", context, orderFragment));
        arrayList.add(new ToolHomeBean("我的", "mine", context, mineFragment));
        return arrayList;
    }


}
