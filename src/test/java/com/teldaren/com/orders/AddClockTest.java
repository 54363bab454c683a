/*
 * Runs the add-clock and upgrade flows end to end against the test server. Each test books a paid
 * order through Orders, moves it on with tecAction, and opens its details. It then follows the
 * add-clock screen through choosing projects, paying in the pay dialog and returning to the
 * details. The balance of account 100001 is read before paying and again after, and it must fall
 * by exactly the amount shown, scaled by 100.
 */
package com.teldaren.com.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.teldaren.com.R;
import com.teldaren.com.business.main.basics.DndjMainActivity;
import com.teldaren.com.business.order.add_clock.ProjectAddClockActivity;
import com.teldaren.com.business.order.add_clock.ProjectOnlyAddClockActivity;
import com.teldaren.com.business.order.add_clock.add.ProjectAddClockFragment;
import com.teldaren.com.business.order.add_clock.upgrade.ProjectUpgradeFragment;
import com.teldaren.com.business.order.order_details.activity.OrderDetailsActivity;
import com.teldaren.com.testing.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Add time to a running order or upgrade one of its projects (ProjectAddClockActivity),
 * or add time right after the service (ProjectOnlyAddClockActivity), paid by balance.
 */
@RunWith(RobolectricTestRunner.class)
public class AddClockTest {

    /**
     * The login comes before the launch, so the main screen starts as that user and every later
     * screen opens over it.
     */
    @Before
    public void setUp() {
        TestApp.login(Orders.PHONE);
        TestApp.launch(DndjMainActivity.class, null);
    }

    @Test
    public void timeIsAddedToARunningOrderWithTheTotalOfTheChosenProjects() {
        int oid = Orders.bookPaid(Orders.NECK, 1);
        // Action 100 puts the order in the state the details show as 服务中; the after-service test
        // expects the same number once it has paid.
        TestApp.server().state().tecAction(oid, 100);
        // Read after the order is already paid, so the difference measured later is the add-clock
        // payment alone.
        long balance = TestApp.server().state().balance(100001);
        OrderDetailsActivity details = Orders.details(oid, "服务中");
        TestApp.click(details, "加钟或升级");
        ProjectAddClockActivity add = TestApp.next(ProjectAddClockActivity.class);
        assertNotNull(TestApp.findText(add, "项目升级"));
        // The screen opens on 项目升级, so this switches to the add-clock page before its fragment's
        // view is looked up.
        TestApp.click(add, "项目加钟");
        View list = view(add, ProjectAddClockFragment.class);
        TestApp.waitUntil("the technician's projects", () -> Screens.row(list, "足疗养生") != null);

        // nothing chosen yet
        TestApp.click(add, "去支付");
        Screens.waitToast("请先选择要加钟的项目");

        // 128 × 2 + 158 × 1, then one 足疗养生 less
        tap(list, "肩颈理疗", R.id.ivAdd);
        tap(list, "肩颈理疗", R.id.ivAdd);
        tap(list, "足疗养生", R.id.ivAdd);
        // 128 × 2 + 158 = 414, shown with one decimal after the yuan sign and a space.
        assertEquals("¥ 414.0", text(add, R.id.tvTotalPrice));
        tap(list, "足疗养生", R.id.ivMinus);
        // With 足疗养生 back at zero, 128 × 2 = 256 is left, and that is the amount the pay dialog
        // must show.
        assertEquals("¥ 256.0", text(add, R.id.tvTotalPrice));

        TestApp.click(add, "去支付");
        pay(add, "¥ 256.0");
        TestApp.waitUntil("the add-clock screen closed", add::isFinishing);
        // The ¥256.0 paid is 25600 in the server's balance, which counts in hundredths.
        assertEquals(balance - 25600, TestApp.server().state().balance(100001));
        // the details now hold 45 + 2 × 45 minutes
        TestApp.waitUntil("the longer order", () -> TestApp.findText(details, "肩颈理疗 x2") != null);
        // Matched by exact text, so the added units must bring the duration to exactly 135
        // minutes.
        assertNotNull(TestApp.findText(details, "135分钟"));
    }

    @Test
    public void aProjectOfARunningOrderIsUpgradedForThePriceDifference() {
        int oid = Orders.bookPaid(Orders.NECK, 1);
        TestApp.server().state().tecAction(oid, 100);
        long balance = TestApp.server().state().balance(100001);
        OrderDetailsActivity details = Orders.details(oid, "服务中");
        TestApp.click(details, "加钟或升级");
        ProjectAddClockActivity add = TestApp.next(ProjectAddClockActivity.class);
        // No tab switch is needed, because the screen opens on 项目升级.
        View upgrade = view(add, ProjectUpgradeFragment.class);
        // the order's project is chosen, and the dearer ones offered with the difference to pay
        TestApp.waitUntil("the upgrades", () -> Screens.row(upgrade, "足疗养生") != null);
        // The order's 肩颈理疗 costs 128, so 158 − 128 gives the 30 shown here, and a difference of 70
        // means the 中式推拿 project costs 198.
        assertNotNull(TestApp.viewWithText(Screens.row(upgrade, "足疗养生"), "需补差价:¥30.0"));
        assertNotNull(TestApp.viewWithText(Screens.row(upgrade, "中式推拿"), "需补差价:¥70.0"));

        // Tapping upgrade leads straight to the pay dialog; unlike adding time, there is no 去支付
        // tap.
        tap(upgrade, "足疗养生", R.id.tvUpgrade);
        pay(add, "¥ 30.0");
        TestApp.waitUntil("the add-clock screen closed", add::isFinishing);
        // The 30.0 paid is 3000 on the hundredths scale.
        assertEquals(balance - 3000, TestApp.server().state().balance(100001));
        TestApp.waitUntil("the upgraded order", () -> TestApp.findText(details, "足疗养生 x1") != null);
    }

    @Test
    public void timeIsAddedRightAfterTheServiceEnds() {
        int oid = Orders.bookPaid(Orders.NECK, 1);
        TestApp.server().state().tecAction(oid, 100);
        // Action 130 ends the service, which the details show as 已完成 with a 加钟 button.
        TestApp.server().state().tecAction(oid, 130);
        OrderDetailsActivity details = Orders.details(oid, "已完成");
        TestApp.click(details, "加钟");
        ProjectOnlyAddClockActivity add = TestApp.next(ProjectOnlyAddClockActivity.class);
        View list = view(add, ProjectAddClockFragment.class);
        TestApp.waitUntil("the technician's projects", () -> Screens.row(list, "肩颈理疗") != null);
        tap(list, "肩颈理疗", R.id.ivAdd);
        assertEquals("¥ 128.0", text(add, R.id.tvTotalPrice));
        TestApp.click(add, "去支付");
        pay(add, "¥ 128.0");
        TestApp.waitUntil("the add-clock screen closed", add::isFinishing);
        // the service goes on
        assertEquals(100, TestApp.server().state().orderStatus(oid));
        TestApp.waitUntil("the running order", () -> TestApp.findText(details, "服务中") != null);
    }

    /** Pays the amount shown in the pay dialog with the balance, which is preselected. */
    private static void pay(FragmentActivity screen, String amount) {
        // The pay dialog is taken to be the screen's first dialog, and its balance entry shows
        // that it has loaded its payment options.
        TestApp.waitUntil("the pay dialog", () -> TestApp.findText(screen, amount) != null
                && Screens.firstText(TestApp.dialogs(screen).get(0).getDialog().getWindow().getDecorView(), "账户余额") != null);
        TestApp.click(screen, "立即支付");
        Screens.waitToast("支付成功");
    }

    /** Taps + or - of a project; a second apart, as the list drops taps within a second of the last one. */
    private static void tap(View list, String project, int id) {
        Screens.aMomentLater();
        Screens.row(list, project).findViewById(id).performClick();
        // The short pass lets the total update before the next assertion reads it.
        TestApp.pass(50);
    }

    /**
     * Only the activity's own fragments are searched, not nested ones. The test fails when none
     * matches, but the result may still be null if that fragment has no view yet.
     */
    private static View view(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The id must name a TextView on this screen, otherwise the cast or the null result fails the
     * test.
     */
    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
