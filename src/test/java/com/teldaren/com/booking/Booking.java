package com.teldaren.com.booking;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.teldaren.com.R;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.main.basics.DndjMainActivity;
import com.teldaren.com.business.order.common_helper.OrderOperationHelper;
import com.teldaren.com.business.order.order_pay.OrderPayActivity;
import com.teldaren.com.testing.TestApp;

import org.robolectric.RuntimeEnvironment;

/**
 * The booking steps the job tests share: the ready account on the main screen, a technician's
 * row, the pay screen once it has its address, time and fare.
 */
final class Booking {

    /** The ready account of the server's data file: VIP level 1, balance 1000 元, a default address. */
    static final long READY = 13800138000L;

    private Booking() {
    }

    /** The ready account's main screen on its technician tab (see mainScreen). */
    static DndjMainActivity technicianTab() {
        return technicianTab(READY);
    }

    /** The main screen of the account of this phone on its technician tab, the technicians shown. */
    static DndjMainActivity technicianTab(long phone) {
        DndjMainActivity main = mainScreen(phone);
        TestApp.click(main, "技师");
        TestApp.waitUntil("the technicians", () -> TestApp.findText(main, "李静") != null);
        return main;
    }

    /**
     * The account of this phone logged in (a new phone is a new account, with no address),
     * location allowed (the phone is in 深圳市), the booking notice not yet seen today, no VIP day;
     * then the main screen on its project tab, the city's projects shown.
     */
    static DndjMainActivity mainScreen(long phone) {
        TestApp.server().state().setVipDay(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TestApp.login(phone);
        UserConfig.INSTANCE.setOrderShouldKnowDialog("");
        DndjMainActivity main = TestApp.launch(DndjMainActivity.class, null);
        main.findViewById(R.id.location_start).performClick();
        TestApp.waitUntil("the city's projects", () -> TestApp.findText(main, "中式推拿") != null);
        return main;
    }

    /**
     * Taps the view with this id in the list row that shows the text.
     */
    static void clickInRow(FragmentActivity activity, String text, int id) {
        TestApp.row(activity, text).findViewById(id).performClick();
        TestApp.pass(100);
    }

    /**
     * Taps the list row that shows the text.
     */
    static void clickRow(FragmentActivity activity, String text) {
        TestApp.row(activity, text).performClick();
        TestApp.pass(100);
    }

    /**
     * From the technician tab: opens the commit dialog of the technician, adds one of each project
     * and taps "立即支付"; the pay screen the app opens, started.
     */
    static OrderPayActivity commit(DndjMainActivity main, String technician, String... projects) {
        clickInRow(main, technician, R.id.tvToOrder);
        TestApp.waitUntil("the commit dialog", () -> TestApp.findText(main, "立即支付") != null);
        for (String project : projects) {
            clickInRow(main, project, R.id.ivAdd);
        }
        TestApp.click(main, "立即支付");
        return TestApp.next(OrderPayActivity.class);
    }

    /** Ticks the agreement and taps "去支付". */
    static void pay(OrderPayActivity pay, boolean agree) {
        pay.<CheckBox>findViewById(R.id.cbAgreement).setChecked(agree);
        TestApp.click(pay, "去支付");
        TestApp.pass(500);
    }

    /** The total the pay bar shows. */
    static String total(OrderPayActivity pay) {
        return pay.findViewById(R.id.orderPayToPayView).<TextView>findViewById(R.id.tvPrice).getText().toString();
    }

    /**
     * Waits until the pay screen has applied the default address, chosen the first free time and
     * loaded the fare.
     */
    static OrderPayActivity ready(OrderPayActivity pay) {
        TestApp.waitUntil("the address, time and fare", () -> OrderOperationHelper.getInstance().getOrderAddressInfo() != null
                && OrderOperationHelper.getInstance().getOrderTimeSelectBean() != null
                && OrderOperationHelper.getInstance().getOrderFareBean() != null);
        TestApp.pass(300);
        return pay;
    }
}
