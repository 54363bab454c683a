/*
 * Lets the user choose how many more units of each project to add to an order, shows the running
 * total, and starts payment. initView registers with EventBus and asks OrderDetailsHelper to fetch
 * the projects, and updateUI replaces the list from GetAddClockProjectEvent. Plus and minus clicks
 * change each item's selectNum in place and recompute the total. The pay button hands the total
 * and the list to the shared OrderPayHelper, and a successful PayResultEvent starts a fresh fetch.
 */
package com.teldaren.com.business.order.add_clock.add;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.DebouncingUtils;
import com.hjq.shape.view.ShapeTextView;
import com.galnovo.base.common.ui.FragmentBaseBusiness;
import com.galnovo.base.tools.ProtoConverter;
import com.teldaren.com.R;
import com.teldaren.com.business.common.TextConversionHelper;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.order.common_helper.OrderPayHelper;
import com.teldaren.com.business.order.order_details.OrderDetailsHelper;
import com.teldaren.com.business.technician.technician_list.TechnicianHelper;
import com.teldaren.com.chinapay.PayResultEvent;
import com.teldaren.com.event.GetAddClockProjectEvent;
import com.teldaren.com.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pblobby.HttpLobby;

public class ProjectAddClockFragment extends FragmentBaseBusiness {

    private RecyclerView rvList;
    private AppCompatTextView tvTotalPrice;
    private ShapeTextView tvPay;

    private ProjectAddClockAdapter projectAddClockAdapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled, never reassigned, so the
     * adapter keeps seeing the same list object.
     */
    private List<HttpLobby.ProductInfo> mProjectList = new ArrayList<>();

    /**
     * Mirrors the adapter's flag. updateUI sets both together so the row prices and the total
     * follow the same rule.
     */
    private boolean isVipDay = false;
    private int totalPrice = 0;


    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration comes before the fetch so that a result event arriving afterwards can reach
        // updateUI. It is undone in onDestroy.
        EventBus.getDefault().register(this);
        OrderDetailsHelper.getInstance().fetchTechnicianProjectList();

        rvList = findView(R.id.rvList);
        tvTotalPrice = findView(R.id.tvTotalPrice);
        tvPay = findView(R.id.tvPay);

        projectAddClockAdapter = new ProjectAddClockAdapter(R.layout.item_project_add_clock, mProjectList);
        rvList.setAdapter(projectAddClockAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));

        projectAddClockAdapter.addChildClickViewIds(
                R.id.ivAdd,
                R.id.ivMinus
        );

        projectAddClockAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!DebouncingUtils.isValid(view)) return;

            // An item whose vip level is above the user's level cannot be changed: the hint dialog
            // is shown and neither the count nor the total moves.
            if (mProjectList.get(position).getVip() > UserConfig.INSTANCE.getUserLv()) {
                TechnicianHelper.INSTANCE.showLevelHintDialog(
                        mProjectList.get(position).getTitle(),
                        mProjectList.get(position).getVip()
                );
                return;
            }

            // The proto message is immutable, so the field "selectNum_" is written by name
            if (view.getId() == R.id.ivAdd) {
                ProtoConverter.INSTANCE.convert(
                        mProjectList.get(position),
                        "selectNum_",
                        mProjectList.get(position).getSelectNum() + 1);
                projectAddClockAdapter.notifyDataSetChanged();
                calculateTotalPrice();


            } else if (view.getId() == R.id.ivMinus) {
                // Counts never go below zero, so a minus click at zero does nothing.
                if (mProjectList.get(position).getSelectNum() > 0) {
                    ProtoConverter.INSTANCE.convert(
                            mProjectList.get(position),
                            "selectNum_",
                            mProjectList.get(position).getSelectNum() - 1);
                    projectAddClockAdapter.notifyDataSetChanged();
                    calculateTotalPrice();
                }
            }
        });

        tvPay.setOnClickListener(view -> {
            if (!DebouncingUtils.isValid(view)) return;

            // Payment starts only if at least one item has a count above zero; otherwise a toast
            // asks the user to pick a project first.
            boolean isAddClock = false;
            for (HttpLobby.ProductInfo info : mProjectList) {
                if (info.getSelectNum() > 0) {
                    isAddClock = true;
                    break;
                }
            }

            if (!isAddClock) {
                CustomToast.showAppToast("请先选择要加钟的项目");
                return;
            }


            // The whole list, including items at zero, goes to OrderPayHelper with the last
            // computed total. All three setters run before showPayTypeSelectDialog is called.
            OrderPayHelper.getInstance().setPayNumber(totalPrice);
            OrderPayHelper.getInstance().setProjectList(mProjectList);
            OrderPayHelper.getInstance().setPaySource(OrderPayHelper.PAY_SOURCE_1);
            OrderPayHelper.getInstance().showPayTypeSelectDialog();
        });
    }


    /**
     * Rebuilds the total from zero on each call, so it stays correct after any count change or
     * list swap. For example, without VIP pricing, counts 2 and 1 on items priced 5000 and 3000
     * give 5000 × 2 + 3000 × 1 = 13000, which getShowAmount then formats.
     */
    private void calculateTotalPrice() {
        totalPrice = 0;

        for (HttpLobby.ProductInfo info : mProjectList) {
            if (isVipDay && UserConfig.INSTANCE.getUserLv() > 0) {
                totalPrice = totalPrice + (info.getVipPrice() * info.getSelectNum());
            } else {
                totalPrice = totalPrice + (info.getNowPrice() * info.getSelectNum());
            }
        }

        tvTotalPrice.setText("¥ " + TextConversionHelper.getInstance().getShowAmount(totalPrice));
    }

    /**
     * Runs on the main thread because it touches the adapter and views. It replaces the list,
     * copies the VIP-day flag into the adapter, redraws and recomputes the total.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(GetAddClockProjectEvent event) {
        if (event != null) {
            mProjectList.clear();
            mProjectList.addAll(event.getProdListList());

            isVipDay = event.isVipDay();

            projectAddClockAdapter.setVipDay(event.isVipDay());

            projectAddClockAdapter.notifyDataSetChanged();
            calculateTotalPrice();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so a destroyed fragment receives no more events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultEvent event) {
        if (event.isSuccess()) {
            OrderDetailsHelper.getInstance().fetchTechnicianProjectList();
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_project_add_clock;
    }
}
