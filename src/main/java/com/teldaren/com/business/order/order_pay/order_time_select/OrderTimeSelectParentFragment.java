/*
 * Shows a technician's bookable time slots as one tab and page per date, and records which slot
 * the user picks. Each time the fragment is shown, and on its first hidden-state change, it
 * fetches the work plan and stores the response in OrderOperationHelper. It then marks a default
 * or previously chosen slot as selected, builds one OrderTimeSelectFragment per date, wires the
 * pager and indicator, and jumps to the selected date's tab. The confirm button scans that stored
 * response for selected slots, saves the choice, posts fare and detail update events, and closes
 * the view.
 */
package com.teldaren.com.business.order.order_pay.order_time_select;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.TimeUtils;
import com.hjq.shape.view.ShapeTextView;
import com.galnovo.base.common.ui.FragmentBaseBusiness;
import com.galnovo.base.tools.ProtoConverter;
import com.galnovo.base.tools.tool.ToolNumber;
import com.teldaren.com.R;
import com.teldaren.com.business.main.home.HomeHelper;
import com.teldaren.com.business.main.home.MyFragmentStateAdapter;
import com.teldaren.com.business.order.common_helper.OrderOperationHelper;
import com.teldaren.com.business.order.common_helper.OrderPayHelper;
import com.teldaren.com.event.UpdateOrderPayDetailsEvent;
import com.teldaren.com.event.UpdateOrderPayFareEvent;
import com.teldaren.com.network.ProtoBuffUtil;
import com.teldaren.com.network.retrofit.BasePbObserver;
import com.teldaren.com.network.retrofit.RetrofitServiceManager;
import com.teldaren.com.toast.CustomToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import pblobby.HttpLobby;

public class OrderTimeSelectParentFragment extends FragmentBaseBusiness {
    /**
     * Lets the very first onHiddenChanged call load data even when it reports hidden; after that,
     * loads happen only when the fragment is shown.
     */
    private boolean isFirstLoad = true;
    private MagicIndicator magicDate;
    private ViewPager2 vpDateList;
    private ShapeTextView shapeTextViewSure;
    private ConstraintLayout clParent;

    private MyFragmentStateAdapter vpAdapter;

    /**
     * Kept index-aligned with timeSelectFragments and with the response's date list: entry i of
     * each belongs to the same date. Both lists are cleared before every rebuild.
     */
    private List<String> timeSelectTitleList = new ArrayList<>();
    private List<FragmentBaseBusiness> timeSelectFragments = new ArrayList<>();
    private View loadingView;

    @Override
    public void initView(Bundle savedInstanceState) {
        magicDate = findView(R.id.magicDate);
        vpDateList = findView(R.id.vpDateList);
        shapeTextViewSure = findView(R.id.shapeTextViewSure);
        clParent = findView(R.id.clParent);
        loadingView = findView(R.id.lottie_view);

        // Walks every date and every slot of the stored response. Each slot flagged selected is
        // saved as an OrderTimeSelectBean of date, period id and "date beginTime" (pattern
        // yyyy-MM-dd HH:mm), in date-then-slot order.
        shapeTextViewSure.setOnClickListener((view) -> {
            List<HttpLobby.AllPlanItem> allPlansList = OrderOperationHelper.getInstance().getGetTecWorkPlanRsp().getAllPlansList();
            for (HttpLobby.AllPlanItem allPlanItem : allPlansList) {
                for (HttpLobby.PlanItem planItem : allPlanItem.getPlansList()) {
                    if (planItem.getIsSelect()) {
                        OrderTimeSelectBean orderTimeSelectBean = new OrderTimeSelectBean(allPlanItem.getDate(),
                                planItem.getPeriodId(), allPlanItem.getDate() + " " + planItem.getBeginTime());
                        OrderOperationHelper.getInstance().setSelectTime(orderTimeSelectBean);
                    }
                }
            }

            // Posted only after the selection is saved, so listeners recomputing fare and details
            // see the new time.
            EventBus.getDefault().post(new UpdateOrderPayFareEvent());
            EventBus.getDefault().post(new UpdateOrderPayDetailsEvent());

            OrderOperationHelper.getInstance().closeOrderTimeSelectView();
        });

        // Tapping the outer container closes the view without saving anything.
        clParent.setOnClickListener((view) -> {
            OrderOperationHelper.getInstance().closeOrderTimeSelectView();
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // First call always loads; later calls load only when hidden is false, so hiding never
        // triggers a request.
        if (isFirstLoad || !hidden) {
            isFirstLoad = false;
            requestData();
        }
    }

    private void requestData() {
        // Stays visible until onResponse hides it, which happens on both the success and the
        // failure paths.
        loadingView.setVisibility(View.VISIBLE);
        HttpLobby.GetTecWorkPlanReq getTecWorkPlanReq = HttpLobby.GetTecWorkPlanReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setTecId(OrderOperationHelper.getInstance().getTechnicianData().getUid())
                .build();
        RetrofitServiceManager.getInstance().getApiService()
                .requestOrderPayDateList(ProtoBuffUtil.createRequestBody(getTecWorkPlanReq.toByteArray()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new BasePbObserver<ResponseBody, HttpLobby.GetTecWorkPlanRsp>(HttpLobby.GetTecWorkPlanRsp.class.getName()) {
                    @Override
                    protected void onResponse(boolean success, HttpLobby.GetTecWorkPlanRsp rsp) {
                        loadingView.setVisibility(View.GONE);
                        if (success && rsp != null) {
                            if (rsp.getBase().getErrCode() == 0) {
                                // Stored before calculateRecentlyTime marks slots, so the confirm
                                // button later reads the same slot objects that carry the
                                // selection flags. The title and fragment lists are cleared so a
                                // reload does not append duplicate tabs.
                                OrderOperationHelper.getInstance().setGetTecWorkPlanRsp(rsp);
                                timeSelectTitleList.clear();
                                timeSelectFragments.clear();

                                // Order matters: this fills the title and fragment lists, initVpUI
                                // builds the adapter from them, and setTab needs that adapter in
                                // place to move the pager.
                                calculateRecentlyTime(rsp.getAllPlansList());
                                initVpUI();
                                setTab(rsp.getAllPlansList());
                            } else {
                                // A non-zero error code shows the server's message together with
                                // the code; a failed or empty response gets the generic toast
                                // below.
                                CustomToast.showServiceToast("获取理疗师服务时间列表失败: " + rsp.getBase().getErrMsg(), rsp.getBase().getErrCode());
                            }
                        } else {
                            CustomToast.showAppToast("获取理疗师服务时间列表失败");
                        }
                    }
                });
    }

    // 计算最近时间是什么
    private void calculateRecentlyTime(List<HttpLobby.AllPlanItem> allPlansList) {
        // 最近的时间 select 为选中 状态
        boolean isSelectStatus = false;

        // For each date, walks its slots. The first open slot (status 1) whose start is not in the
        // past becomes the default, but only while OrderOperationHelper's record-first-time flag
        // is unset, so auto-selection happens once. On every pass, any slot matching the saved
        // date and period id is re-marked selected.
        for (HttpLobby.AllPlanItem allPlanItem : allPlansList) {
            String date = allPlanItem.getDate();
            List<HttpLobby.PlanItem> planList = new ArrayList<>();
            for (int i = 0; i < allPlanItem.getPlansList().size(); i++) {
                HttpLobby.PlanItem planItem = allPlanItem.getPlansList().get(i);
                // TimeUtils.string2Millis returns -1 when the text does not parse, and such slots
                // can never become the default.
                long string2Millis = TimeUtils.string2Millis(date + " " + planItem.getBeginTime(), "yyyy-MM-dd HH:mm");
                if (planItem.getStatus() == 1) {
                    if (string2Millis != -1) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (currentTimeMillis <= string2Millis) {
                            // Setting the flag first makes every later open slot in this and
                            // future loads skip the default branch.
                            if (!OrderOperationHelper.getInstance().isRecordFirstTime()) {
                                OrderOperationHelper.getInstance().setRecordFirstTime(true);
                                ProtoConverter.INSTANCE.convert(planItem, "isSelect_", true);
                                // 判断是否是当天的时间
                                String nowString = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
                                // For today only, a slot starting within HALF_HOUR_TIME of now has
                                // its begin time rewritten to now plus that offset, formatted
                                // HH:mm. With a 30-minute offset at 14:10, a 14:30 slot gets 14:40
                                // because 14:40 is at or after 14:30.
                                if (date.equals(nowString)) {
                                    long targetTime = System.currentTimeMillis() + OrderPayHelper.HALF_HOUR_TIME;
                                    if (targetTime >= string2Millis) {
                                        ProtoConverter.INSTANCE.convert(planItem, "beginTime_",
                                            TimeUtils.millis2String(System.currentTimeMillis() + OrderPayHelper.HALF_HOUR_TIME, "HH:mm"));
                                    }
                                }

                                // 默认选中时间
                                OrderTimeSelectBean orderTimeSelectBean = new OrderTimeSelectBean(date,
                                        planItem.getPeriodId(), date + " " + planItem.getBeginTime());
                                // Built after the rewrite, so the saved time string uses the
                                // adjusted begin time.
                                OrderOperationHelper.getInstance().setSelectTime(orderTimeSelectBean);

                                EventBus.getDefault().post(new UpdateOrderPayFareEvent());
                                EventBus.getDefault().post(new UpdateOrderPayDetailsEvent());
                                isSelectStatus = true;
                            }
                        }
                    }
                }

                // 第二次进来的话 找到选中最新的
                OrderTimeSelectBean orderTimeSelectBean = OrderOperationHelper.getInstance().getOrderTimeSelectBean();
                // Runs in the same pass as the default branch, so a default saved a moment ago
                // also matches here.
                if (orderTimeSelectBean != null) {
                    if (orderTimeSelectBean.getSelectTimeDate().equals(date)) {
                        if (orderTimeSelectBean.getSelectTimeId() == planItem.getPeriodId()) {
                            ProtoConverter.INSTANCE.convert(planItem, "isSelect_", true);
                        }
                    }
                }

                planList.add(planItem);
            }

            // 日期tab
            timeSelectTitleList.add(TimeSelectHelper.INSTANCE.formatDateTab(date));
            Bundle bundle = new Bundle();
            // The page receives its date under this key.
            bundle.putString("key_order_pay_time_select_fragment", date);
            OrderTimeSelectFragment orderTimeSelectFragment = new OrderTimeSelectFragment();
            orderTimeSelectFragment.setArguments(bundle);
            timeSelectFragments.add(orderTimeSelectFragment);
        }

        //不管怎么说 都要更新 方便后面更新时间
        if (!isSelectStatus) {
            // When no default was chosen in this pass, the details event is still posted so the
            // details view refreshes; the fare event is sent only on auto-selection or confirm.
            EventBus.getDefault().post(new UpdateOrderPayDetailsEvent());
        }
    }

    private void initVpUI() {
        // Without an attached activity the adapter cannot be created, so the pager and indicator
        // are left unbuilt.
        if (getActivity() == null) return;
        vpAdapter = new MyFragmentStateAdapter(getActivity());
        vpAdapter.setData(timeSelectFragments);
        vpDateList.setAdapter(vpAdapter);

        vpDateList.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
            }
        });

        // Binds the indicator to the pager using the same index-aligned fragment and title lists.
        HomeHelper.INSTANCE.initMagicIndicator7(getActivity(), magicDate, vpDateList, timeSelectFragments, timeSelectTitleList);
    }

    private void setTab(List<HttpLobby.AllPlanItem> allPlansList) {
        // Moves to the page whose date equals the saved selection's date, without animation. With
        // no saved selection, or a date not in the list, it falls back to page 0.
        OrderTimeSelectBean orderTimeSelectBean = OrderOperationHelper.getInstance().getOrderTimeSelectBean();
        int selectTab = 0;
        if (orderTimeSelectBean != null) {
            for (int i = 0; i < allPlansList.size(); i++) {
                if (orderTimeSelectBean.getSelectTimeDate().equals(allPlansList.get(i).getDate())) {
                    selectTab = i;
                    vpDateList.setCurrentItem(selectTab, false);
                    // 直接返回
                    return;
                }
            }
        }

        vpDateList.setCurrentItem(selectTab, false);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_order_time_select_parent;
    }
}
