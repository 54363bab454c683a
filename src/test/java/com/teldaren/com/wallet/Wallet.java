package com.teldaren.com.wallet;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.teldaren.com.R;
import com.teldaren.com.network.ProtoBuffUtil;
import com.teldaren.com.network.retrofit.ApiService;
import com.teldaren.com.network.retrofit.RetrofitServiceManager;
import com.teldaren.com.testing.TestApp;

import java.io.IOException;
import java.time.LocalDate;

import pbpay.Pay;

/**
 * What the wallet tests share: list rows and the toolbar's menu.
 */
final class Wallet {

    private Wallet() {
    }

    /**
     * An order the logged-in ready account booked earlier (中式推拿 with the technician 李静,
     * tomorrow at the period given), paid from the balance and finished by the technician; the app
     * sends the booking and the payment (its booking screens are another job's).
     */
    static Pay.OrderRsp finishedBalanceOrder(int periodId) {
        try {
            ApiService api = RetrofitServiceManager.getInstance().getApiService();
            Pay.OrderReq order = Pay.OrderReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).setTecId(200001)
                    .setAddressId(1).setServerDate(LocalDate.now().plusDays(1).toString()).setPeriodId(periodId)
                    .addOrderList(Pay.OrderProdList.newBuilder().setProdId(1).setNum(1)).build();
            Pay.OrderRsp booked = Pay.OrderRsp.parseFrom(api.verifyOrderPay(ProtoBuffUtil.createRequestBody(order.toByteArray())).blockingFirst().bytes());
            assertEquals(booked.getBase().getErrMsg(), 0, booked.getBase().getErrCode());
            Pay.OrderPayReq pay = Pay.OrderPayReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).setOid(booked.getOid()).setWay(3).build();
            Pay.OrderPayRsp paid = Pay.OrderPayRsp.parseFrom(api.orderPay(ProtoBuffUtil.createRequestBody(pay.toByteArray())).blockingFirst().bytes());
            assertEquals(paid.getBase().getErrMsg(), 0, paid.getBase().getErrCode());
            TestApp.server().state().tecAction(booked.getOid(), 130);
            return booked;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String text(FragmentActivity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /**
     * Opens the toolbar's "…" menu and picks an item.
     */
    static void menu(FragmentActivity activity, String item) {
        activity.findViewById(R.id.toolbar_icon_right).performClick();
        TestApp.waitUntil("the menu", () -> TestApp.findText(activity, item) != null);
        TestApp.rowOf(TestApp.findText(activity, item)).performClick();
    }
}
