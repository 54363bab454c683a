/*
 * Shows the order details on the payment screen: technician name, booking time, coupon, project
 * voucher, remark and a time tip. Values come from the shared OrderOperationHelper state and are
 * refreshed through EventBus. UpdateOrderPayDetailsEvent carries the time,
 * UpdateOrderPayCouponEvent the coupon and voucher changes, and UpdateOrderPayTotalPriceEvent the
 * tip, which the fare view posts after storing the trip cost. The remark typed here is written
 * back to OrderOperationHelper. The voucher count is fetched again from the server each time the
 * window becomes visible.
 */
package com.teldaren.com.business.order.order_pay;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.allen.library.SuperTextView;
import com.galnovo.base.tools.ext.DensityExtKt;
import com.teldaren.com.R;
import com.teldaren.com.business.common.TextConversionHelper;
import com.teldaren.com.business.order.common_helper.OrderOperationHelper;
import com.teldaren.com.business.order.order_pay.order_time_select.TimeSelectHelper;
import com.teldaren.com.business.order.project_voucher.ProjectVouchersHelper;
import com.teldaren.com.event.UpdateOrderPayCouponEvent;
import com.teldaren.com.event.UpdateOrderPayDetailsEvent;
import com.teldaren.com.event.UpdateOrderPayTotalPriceEvent;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.widget.edittext.SimpleTextWatcher;

import java.util.List;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pblobby.HttpLobby;

public class OrderPayDetailsView extends ConstraintLayout {
    private SuperTextView stvTechnicianName;
    private SuperTextView stvOrderTime;
    private SuperTextView stvOrderCoupon;
    private TextView tvCouponProject;
    private View vCouponProjectLayout;

    private EditText etOrderRemark;
    private AppCompatTextView tvTip;

    public OrderPayDetailsView(Context context) {
        super(context);
        initView(context);
    }

    public OrderPayDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderPayDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout and binds the rows. The technician name is set only here, so later
     * changes to the technician data are not shown.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_order_pay_details, this, true);
        stvTechnicianName = findViewById(R.id.stvTechnicianName);
        stvOrderTime = findViewById(R.id.stvOrderTime);
        stvOrderCoupon = findViewById(R.id.stvOrderCoupon);
        vCouponProjectLayout = findViewById(R.id.coupon_project);
        tvCouponProject = findViewById(R.id.tvCouponProject);
        etOrderRemark = findViewById(R.id.etOrderRemark);
        tvTip = findViewById(R.id.tvOrderTimeTip);

        etOrderRemark.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Each change overwrites the stored remark with the whole field text, so the
                // helper holds the current content rather than the last edit.
                OrderOperationHelper.getInstance().setRemark(etOrderRemark.getText().toString());
            }
        });

        HttpLobby.TecItem mTechData = OrderOperationHelper.getInstance().getTechnicianData();
        // Without technician data the name row keeps its layout default.
        if (mTechData != null) {
            // 技师昵称
            stvTechnicianName.setRightString(mTechData.getNick());
            stvTechnicianName.setRightTextIsBold(true);
        }
        stvOrderTime.setRightTextIsBold(true);
        // 添加点击事件
        stvOrderTime.setOnClickListener(view1 -> OrderOperationHelper.getInstance().openOrderTimeSelectView());
        // The coupon screen receives the undiscounted total of the selected projects.
        stvOrderCoupon.setOnClickListener(v -> {
            long priceTotal = 0;
            List<HttpLobby.ProductInfo> mList = OrderOperationHelper.getInstance().getSelectProjectList();
            for (HttpLobby.ProductInfo tmp : mList) {
                // Casting to long before multiplying keeps a large count times price from
                // overflowing int. For example, two items at 9900 and one at 5000 give 24800.
                priceTotal += ((long) tmp.getSelectNum()) * tmp.getNowPrice();
            }
            RouterKt.toCoupon((FragmentActivity) getContext(), priceTotal);
        });
        vCouponProjectLayout.setOnClickListener(v -> RouterKt.toCouponProject((FragmentActivity) getContext()));
        // Sets the initial voucher label; it is fetched again when the window becomes visible and
        // on project voucher events.
        updateCouponProject();
    }

    @Override
    protected void onWindowVisibilityChanged(int w) {
        super.onWindowVisibilityChanged(w);
        // Refreshes the voucher label each time the window becomes visible again, for example
        // after another activity covered it.
        if (w == VISIBLE) { // 更新项目券状态
            updateCouponProject();
        }
    }

    /**
     * Loads the user's unused project vouchers and puts the label in one of three states.
     * filterCouponProjectList takes whether a coupon is in use and the selected projects, and the
     * first item of its Pair is the list of usable vouchers. With no voucher chosen and none
     * usable, the label shows a grey placeholder. With none chosen and three usable, it shows the
     * count badge "3张可用". With a voucher chosen, it shows the voucher amount.
     */
    private void updateCouponProject() { // 请求用户券信息
        ProjectVouchersHelper.INSTANCE.getCouponList(ProjectVouchersHelper.TYPE_USE_UN, ProjectVouchersHelper.TYPE_PROJECT, list -> { // 获取券项目券列表
            boolean useCoupon = OrderOperationHelper.getInstance().getCouponInfo() != null; // 是否使用优惠券
            List<HttpLobby.ProductInfo> selectProjects = OrderOperationHelper.getInstance().getSelectProjectList(); // 已选择的项目
            Pair couponProject = ProjectVouchersHelper.INSTANCE.filterCouponProjectList(useCoupon, selectProjects, list); // 获取可用项目
            if (OrderOperationHelper.getInstance().getCouponProjectInfo() == null) { // 未使用券
                if (((List) couponProject.getFirst()).isEmpty()) { // 暂无可用
                    tvCouponProject.setBackground(null);
                    tvCouponProject.setText("暂无可用");
                    tvCouponProject.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    tvCouponProject.setPadding(0, 0, 0, 0);
                    tvCouponProject.setTextColor(ContextCompat.getColor(tvCouponProject.getContext(), R.color.c_A8A8A8));
                } else { // 有券可用
                    tvCouponProject.setBackgroundResource(R.mipmap.bg_coupon_project_num);
                    tvCouponProject.setText(((List) couponProject.getFirst()).size() + "张可用");
                    tvCouponProject.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    tvCouponProject.setPadding(DensityExtKt.dp2px(6), 0, DensityExtKt.dp2px(6), 0);
                    tvCouponProject.setTextColor(ContextCompat.getColor(tvCouponProject.getContext(), R.color.c_FE5E10));
                }
            } else { // 使用项目券
                tvCouponProject.setBackground(null);
                // getShowAmount formats the voucher money for display, and the minus sign is added
                // here.
                tvCouponProject.setText("-¥" + TextConversionHelper.getInstance().getShowAmount(OrderOperationHelper.getInstance().getCouponProjectInfo().getMoney()));
                tvCouponProject.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvCouponProject.setPadding(0, 0, 0, 0);
                tvCouponProject.setTextColor(ContextCompat.getColor(tvCouponProject.getContext(), R.color.c_FE5E10));
            }
            return null;
        });
    }

    /**
     * 注册EventBus
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because it is sticky, the latest time selection is applied as soon as the view registers.
     * Without a selected time the row shows the not-bookable text.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateSelectTime(UpdateOrderPayDetailsEvent event) {
        if (OrderOperationHelper.getInstance().getOrderTimeSelectBean() != null) {
            String time = OrderOperationHelper.getInstance().getOrderTimeSelectBean().getSelectTimeString();
            stvOrderTime.setRightString("预计" + TimeSelectHelper.INSTANCE.formatDate(time));
        } else {
            stvOrderTime.setRightString("暂不可约");
        }
    }

    /**
     * This handler is not sticky, so coupon changes arrive only while the view is attached. The
     * event type chooses the row: TYPE_COUPON updates the coupon row from the event and shows an
     * amount only above 0, while TYPE_PROJECT reloads the voucher label from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrderCoupon(UpdateOrderPayCouponEvent event) {
        if (event != null && event.getType() == ProjectVouchersHelper.TYPE_COUPON) { // 优惠券
            if (stvOrderCoupon != null && event.getCouponInfo() != null && event.getCouponInfo().getMoney() > 0) {
                stvOrderCoupon.setRightString("¥ -" + TextConversionHelper.getInstance().getShowAmount(event.getCouponInfo().getMoney()));
                stvOrderCoupon.setRightTextColor(ContextCompat.getColor(getContext(), R.color.c_FE5E10));
            } else { // 未使用
                stvOrderCoupon.setRightString("请选择");
                stvOrderCoupon.setRightTextColor(ContextCompat.getColor(getContext(), R.color.c_A8A8A8));
            }
        }
        if (tvCouponProject != null && event != null && event.getType() == ProjectVouchersHelper.TYPE_PROJECT) { // 项目券
            updateCouponProject();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTotalPrice(UpdateOrderPayTotalPriceEvent event) {
        // The tip comes from the fare response that the fare view stored before posting this
        // event.
        tvTip.setText(OrderOperationHelper.getInstance().getOrderFareBean().getTip1());
    }

}
