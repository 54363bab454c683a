/*
 * Shows the time slots of one date in a four-column grid and lets the user pick one. The date
 * comes from the fragment arguments, and the slots come from the work-plan response held by
 * OrderOperationHelper, which is shared with the other day pages. For today, past slots are
 * dropped and near ones adjusted. Tapping an available slot marks it as the only selected item
 * across all dates in that shared response and posts UpdateTimeSelectEvent. Every registered day
 * page handles that event by redrawing its grid.
 */
package com.teldaren.com.business.order.order_pay.order_time_select;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.galnovo.base.common.ui.FragmentBaseBusiness;
import com.galnovo.base.tools.ProtoConverter;
import com.teldaren.com.R;
import com.teldaren.com.business.order.common_helper.OrderOperationHelper;
import com.teldaren.com.business.order.common_helper.OrderPayHelper;
import com.teldaren.com.event.UpdateTimeSelectEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pblobby.HttpLobby;

/**
 * 单个日
 */
public class OrderTimeSelectFragment extends FragmentBaseBusiness {
    //时间段列表
    private List<HttpLobby.PlanItem> mTimeList = new ArrayList<>();
    //当前页对应的日期
    public String date = "";
    //时间适配器
    private OrderTimeSelectAdapter orderTimeSelectAdapter;

    private RecyclerView rvDate;
    private AppCompatTextView tvNoTime;
    //排班返回
    private HttpLobby.GetTecWorkPlanRsp getTecWorkPlanRsp;


    /**
     * Returns the date this page was built for; it is empty until initView runs.
     */
    public String getDate() {
        return date;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_order_time_select;
    }

    @Override
    public void initView(Bundle bundle) {
        // Pairs with unregister in onDestroy. Registration happens before the adapter is built,
        // which is why updateListUI checks for null.
        EventBus.getDefault().register(this);
        rvDate = findView(R.id.rvDate);
        tvNoTime = findView(R.id.tvNoTime);

        // The date must be in yyyy-MM-dd form, because it is compared with today's date in that
        // format and parsed together with a begin time below.
        date = bundle.getString("key_order_pay_time_select_fragment");
        // The adapter is built on mTimeList itself, so the list is later refilled in place and
        // followed by notifyDataSetChanged rather than replaced.
        orderTimeSelectAdapter = new OrderTimeSelectAdapter(R.layout.item_order_time_select, mTimeList, date);
        rvDate.setAdapter(orderTimeSelectAdapter);
        rvDate.setLayoutManager(new GridLayoutManager(getContext(), 4));
        getTecWorkPlanRsp = OrderOperationHelper.getInstance().getGetTecWorkPlanRsp();
        // Only the first entry whose date matches is used. If none matches, the list stays empty
        // and the grid and empty text keep the visibility the layout gave them.
        for (HttpLobby.AllPlanItem allPlanItem : getTecWorkPlanRsp.getAllPlansList()) {
            if (allPlanItem.getDate().equals(date)) {
                if (date.equals(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")))) {
                    //今天只保留当前时间之后的时段
                    List<HttpLobby.PlanItem> plansList = allPlanItem.getPlansList();

                    List<HttpLobby.PlanItem> itemTemp = new ArrayList<HttpLobby.PlanItem>();
                    for (HttpLobby.PlanItem planItem : plansList) {
                        //排班时间
                        long timeLong = TimeUtils.string2Millis(date + " " + planItem.getBeginTime(), "yyyy-MM-dd HH:mm");
                        if (System.currentTimeMillis() < timeLong) {
                            // Slots more than HALF_HOUR_TIME away are kept as they are. A sooner
                            // slot is kept only if its status is 1, and its beginTime_ is
                            // rewritten through ProtoConverter to now plus HALF_HOUR_TIME in
                            // HH:mm. This rewrite is made on the shared response's own item, so
                            // the new time persists beyond this page.
                            if (System.currentTimeMillis() + OrderPayHelper.HALF_HOUR_TIME < timeLong) {
                                itemTemp.add(planItem);
                            } else {
                                if (planItem.getStatus() == 1) {
                                    ProtoConverter.INSTANCE.convert(planItem, "beginTime_", TimeUtils.millis2String(System.currentTimeMillis() + OrderPayHelper.HALF_HOUR_TIME, "HH:mm"));
                                    itemTemp.add(planItem);
                                }
                            }
                        }
                    }
                    // Both branches clear first, then show the empty text or the grid depending on
                    // whether any slot is left.
                    mTimeList.clear();
                    if (itemTemp.size() == 0) {
                        tvNoTime.setVisibility(View.VISIBLE);
                        rvDate.setVisibility(View.GONE);
                    } else {
                        tvNoTime.setVisibility(View.GONE);
                        rvDate.setVisibility(View.VISIBLE);
                        mTimeList.addAll(itemTemp);
                    }
                } else {
                    mTimeList.clear();
                    if (allPlanItem.getPlansList().size() == 0) {
                        tvNoTime.setVisibility(View.VISIBLE);
                        rvDate.setVisibility(View.GONE);
                    } else {
                        tvNoTime.setVisibility(View.GONE);
                        rvDate.setVisibility(View.VISIBLE);
                        mTimeList.addAll(allPlanItem.getPlansList());
                    }
                }
                orderTimeSelectAdapter.notifyDataSetChanged();
                break;
            }
        }

        orderTimeSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A begin time that cannot be parsed gives -1, which this check lets through.
            // Otherwise the slot must start more than 16 minutes from now, so a slot 20 minutes
            // away can be picked and one 10 minutes away cannot.
            long time = TimeUtils.string2Millis(date + " " + mTimeList.get(position).getBeginTime(), "yyyy-MM-dd HH:mm");
            //16分钟 = 960000毫秒
            if (time == -1L || time > System.currentTimeMillis()  + 1000 * 60 * 16) {
                // Only status 1 slots can be selected; taps on other slots do nothing. Once the
                // flags are set, the posted event makes every registered page redraw.
                if (mTimeList.get(position).getStatus() == 1) {
                    // Every item on every date is rewritten, with true only for the tapped
                    // periodId on this page's date, so other day pages lose any earlier selection.
                    // The items in mTimeList are the same objects taken from this response, so the
                    // change appears here on the next redraw.
                    for (HttpLobby.AllPlanItem allPlanItem : getTecWorkPlanRsp.getAllPlansList()) {
                        for (HttpLobby.PlanItem planItem : allPlanItem.getPlansList()) {
                            if (allPlanItem.getDate().equals(date)) {
                                if (planItem.getPeriodId() == mTimeList.get(position).getPeriodId()) {
                                    ProtoConverter.INSTANCE.convert(planItem, "isSelect_", true);
                                } else {
                                    ProtoConverter.INSTANCE.convert(planItem, "isSelect_", false);
                                }
                            } else {
                                ProtoConverter.INSTANCE.convert(planItem, "isSelect_", false);
                            }
                        }
                    }
                    //更新时间选择
                    EventBus.getDefault().post(new UpdateTimeSelectEvent());
                }
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateListUI(UpdateTimeSelectEvent event) {
        // The null check covers an event that arrives before initView has built the adapter.
        if (orderTimeSelectAdapter != null) {
            orderTimeSelectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, events posted to the bus no longer reach this page.
        EventBus.getDefault().unregister(this);
    }
}
