/*
 * Shows the service address on the order payment screen and stores the accepted address in
 * OrderOperationHelper. On creation it loads the user's default address and checks it against the
 * technician's service range, then against the device location. An address that arrives through
 * UpdateOrderPayAddressEvent goes through the same location check. Once an address is accepted,
 * the card is filled from OrderOperationHelper and UpdateOrderPayFareEvent is posted so the fare
 * view can request the trip cost. The hosting context must be an OrderPayActivity, which is also
 * cast to FragmentActivity.
 */
package com.teldaren.com.business.order.order_pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.galnovo.base.common.ui.dialog.SimpleHintDialog;
import com.galnovo.base.tools.MyActivityManager;
import com.galnovo.base.tools.other.MainHandler;
import com.galnovo.base.tools.tool.ToolNumber;
import com.galnovo.base.tools.tool.ToolText;
import com.galnovo.base.tools.utils.log.Logger;
import com.teldaren.com.R;
import com.teldaren.com.business.mine.address.AddressHelper;
import com.teldaren.com.business.mine.address.map.MapHelper;
import com.teldaren.com.business.order.common_helper.OrderOperationHelper;
import com.teldaren.com.event.UpdateOrderPayAddressEvent;
import com.teldaren.com.event.UpdateOrderPayFareEvent;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.toast.CustomToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pblobby.HttpLobby;

/**
 * 订单支付
 * 默认地址
 */

public class OrderPayAddressView extends ConstraintLayout {
    private String TAG = "OrderPayAddressView";
    private ShapeConstraintLayout clAddress;
    private AppCompatTextView tvToSelect;
    private ConstraintLayout clAddressInfo;
    private AppCompatTextView tvNick;
    private AppCompatTextView tvPhone;
    private AppCompatTextView tvAddress;

    public OrderPayAddressView(Context context) {
        super(context);
        initView(context);
    }

    public OrderPayAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderPayAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout and at once starts the asynchronous default-address load, so the card
     * keeps its select prompt until an address is accepted.
     */
    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_order_pay_address, this, true);
        clAddress = rootView.findViewById(R.id.clAddress);
        tvToSelect = rootView.findViewById(R.id.tvToSelect);
        clAddressInfo = rootView.findViewById(R.id.clAddressInfo);
        tvNick = rootView.findViewById(R.id.tvNick);
        tvPhone = rootView.findViewById(R.id.tvPhone);
        tvAddress = rootView.findViewById(R.id.tvAddress);
        AddressHelper.INSTANCE.getDataList((b, listRsp, addressInfo) -> {
            if (b && addressInfo != null) {
                HttpLobby.TecItem techData = OrderOperationHelper.getInstance().getTechnicianData();
                // Asks the server for the distance between this address and the technician with
                // the uid from getTechnicianData; a failed request ends with no message.
                AddressHelper.INSTANCE.getScopeOfServices(addressInfo.getId(), techData.getUid(), (success, getRangRsp) -> {
                    if (success) {
                        // A distance above the technician's range rejects the default address.
                        // With distance 5 and range 3 only the toast shows and nothing is stored;
                        // with 3 and 3 the address goes on to the location check.
                        if (getRangRsp.getDistance() > getRangRsp.getTecRange()) {
                            CustomToast.showAppToast("默认地址不在该理疗师服务范围");
                        } else {
                            // true marks the automatic default-address path, which shows the
                            // success toast in useDefaultAddress.
                            check1KM(addressInfo, true);
                        }
                    }
                    return null;
                });
            } else {
                // Reached both when the load fails and when it returns no default address.
                CustomToast.showAppToast("未设置地址，请前往设置服务地址");
            }
            return null;
        });
        clAddress.setOnClickListener(v -> RouterKt.toAddressManagement((FragmentActivity) getContext(), true));
    }

    /**
     * Compares the address with the device position before accepting it. With no current activity
     * it returns without a message, and a null address or blank coordinate shows an
     * invalid-address toast. If location permission is denied or locating fails, the address is
     * accepted anyway.
     */
    private void check1KM(HttpLobby.AddressInfo selectAddressInfo, boolean isNeedToast) {
        FragmentActivity activity = MyActivityManager.getInstance().currentActivity();
        if (activity == null) {
            return;
        }
        if (selectAddressInfo == null || ToolText.isEmptyOrNull(selectAddressInfo.getLat()) || ToolText.isEmptyOrNull(selectAddressInfo.getLng())) {
            CustomToast.showAppToast("无效的地址");
            return;
        }

        MapHelper.INSTANCE.checkPermissions(activity, granted -> {
            if (granted) {
                MapHelper.INSTANCE.getPosition((result, aMapLocation) -> { // 获取当前位置
                    if (result && aMapLocation != null) {
                        // Coordinates arrive as strings and are parsed with ToolNumber;
                        // calculateLineDistance gives the straight-line distance in metres.
                        LatLng addressLatLng = new LatLng(ToolNumber.toDouble(selectAddressInfo.getLat()), ToolNumber.toDouble(selectAddressInfo.getLng()));
                        LatLng locationLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        float lineDistance = AMapUtils.calculateLineDistance(addressLatLng, locationLatLng);
                        // Only a distance strictly over 1000 m reaches the dialog branch. 1200 m
                        // goes there, while exactly 1000 m or 800 m is accepted at once.
                        if (lineDistance > 1000) {
                            if (!isNeedToast) { // 自动选用默认地址时不弹窗
                                // The right button keeps the address and the left button reopens
                                // address management. Tapping outside does not close the dialog,
                                // and it is shown on the OrderPayActivity fragment manager.
                                new SimpleHintDialog.Builder()
                                        .setContentTxt("当前服务地址距您所在位置偏差较大，请确认地址是否正确")
                                        .setLeftTxt("重新选择")
                                        .setRightTxt("继续")
                                        .setCancelOutside(false)
                                        .setRightColor(R.color.c_008CFF)
                                        .setRightClickListener(v -> {
                                            Logger.write(TAG, "大于1km，使用已选位置");
                                            useDefaultAddress(selectAddressInfo, isNeedToast); // 继续使用已选位置
                                        })
                                        .setLeftClickListener(v -> RouterKt.toAddressManagement((FragmentActivity) getContext(), true))
                                        .build(((OrderPayActivity) getContext()).getSupportFragmentManager(), "SimpleHintDialog");
                            }
                        } else {
                            useDefaultAddress(selectAddressInfo, isNeedToast);
                        }
                    } else {
                        Logger.write(TAG, "定位失败，使用已选位置");
                        useDefaultAddress(selectAddressInfo, isNeedToast);
                    }
                    // Stops location after the single result, whether locating succeeded or
                    // failed.
                    MapHelper.INSTANCE.deact(); // 关闭定位
                    return null;
                });
            } else { // 无定位权限
                Logger.write(TAG, "定位无权限，使用已选位置");
                useDefaultAddress(selectAddressInfo, isNeedToast);
            }
            return null;
        });
    }


    /**
     * Stores any accepted address as the order address, including one picked by hand. The toast
     * appears only on the automatic path.
     */
    private void useDefaultAddress(HttpLobby.AddressInfo defaultAddressInfo, boolean isNeedToast) {
        if (isNeedToast) {
            CustomToast.showAppToast("已为您选用默认地址");
        }
        OrderOperationHelper.getInstance().setOrderAddressInfo(defaultAddressInfo);
        // The card refresh runs 200 ms later on the main handler and reads the address back from
        // OrderOperationHelper, not from this parameter.
        MainHandler.getInstance().postDelayed(this::updateAddressUI, 200);
    }

    /**
     * Switches the card from the select prompt to the address details and passes 80 to the
     * activity's height update. The fare event is posted even if no address is stored.
     */
    private void updateAddressUI() {
        tvToSelect.setVisibility(View.GONE);
        clAddressInfo.setVisibility(View.VISIBLE);
        ((OrderPayActivity) getContext()).updateOrderAddressViewHeight(80);
        HttpLobby.AddressInfo orderAddressInfo = OrderOperationHelper.getInstance().getOrderAddressInfo();
        if (orderAddressInfo != null) {
            tvNick.setText(orderAddressInfo.getName());
            // Appending an empty string hands text to setText, so a numeric phone value is never
            // read as a resource id.
            tvPhone.setText(orderAddressInfo.getPhone() + "");
            tvAddress.setText(orderAddressInfo.getAddress());
        }
        EventBus.getDefault().post(new UpdateOrderPayFareEvent());
    }

    /**
     * Because it is sticky, the latest posted address is delivered again as soon as this view
     * registers on attach. false suppresses the success toast and allows the 1000 m dialog.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateSelectAddress(UpdateOrderPayAddressEvent event) {
        check1KM(event.getOrderAddressInfo(), false);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Events reach this view only while it is attached. Unregistering on detach keeps the bus
        // from holding a detached view.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }


}
