/*
 * Popup with four sort options; a tap stores the option's type in ChooseConditionType, posts the
 * chosen ChoosePopBean on the default EventBus and closes the popup.
 */
package com.teldaren.com.business.technician.technician_find.choose_pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldaren.com.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

public class ChooseConditionPop extends PopupWindow {
    /**
     * rvPop has to be found before initRv runs, because initRv attaches the adapter to it; the
     * popup size is fixed at 145×122 dp, converted to pixels by UIUtil.
     */
    public ChooseConditionPop(Context context) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_choose_condition, null);
        rvPop = view.findViewById(R.id.rv_pop);
        initRv(context);
        // 点击空白区域的时候关闭popupWindow
        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.setWidth((int) UIUtil.dip2px(context, 145));
        this.setHeight((int) UIUtil.dip2px(context, 122));
    }

    private RecyclerView rvPop;
    private void initRv(Context context){
        List<ChoosePopBean> list = new ArrayList<>();
        // Each option's type equals its list position, 0 to 3, and the click handler looks the
        // bean up by that position.
        list.add(new ChoosePopBean("综合", 0));
        list.add(new ChoosePopBean("距离", 1));
        list.add(new ChoosePopBean("订单", 2));
        list.add(new ChoosePopBean("评分", 3));
        AdapterChooseCondition adapterChooseCondition = new AdapterChooseCondition(list);
        rvPop.setAdapter(adapterChooseCondition);
        rvPop.setLayoutManager(new LinearLayoutManager(context));
        adapterChooseCondition.setOnItemClickListener((adapter, view, position) -> {
            // The type is stored before the event is posted, so a subscriber reading
            // ChooseConditionType sees the new value.
            ChooseConditionType.INSTANCE.setType(list.get(position).getType());
            EventBus.getDefault().post(list.get(position));
            this.dismiss();
        });
    }
}
