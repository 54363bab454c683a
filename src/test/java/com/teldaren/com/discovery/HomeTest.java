package com.teldaren.com.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.xbanner.XBanner;
import com.teldaren.com.R;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.main.basics.MainActivity;
import com.teldaren.com.business.main.city.CityLocationBean;
import com.teldaren.com.business.main.dialog.CouponDialog;
import com.teldaren.com.business.main.home.HomeFragment;
import com.teldaren.com.business.main.main_technician.ChooseTechnicianActivity;
import com.teldaren.com.business.project.home_list.ProjectHomeListFragment;
import com.teldaren.com.business.web.WebBrowserActivity;
import com.teldaren.com.testing.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The home page of MainActivity (a flavor other than dndj): the city label with the switch to the
 * located city, the banners and the service projects by "全部项目" and "价格".
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static {
        System.setProperty("app.flavor", "teldaren");
    }

    /** The project list of the page showing (the resumed one). */
    private static RecyclerView projects(MainActivity main) {
        for (Fragment page : home(main).getChildFragmentManager().getFragments()) {
            if (page instanceof ProjectHomeListFragment && page.isResumed()) {
                return page.getView().findViewById(R.id.rvProjectList);
            }
        }
        throw new AssertionError("no project page shows");
    }

    private static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home page");
    }

    private static List<String> titles(MainActivity main) {
        return Screens.rows(projects(main), R.id.tvProjectName);
    }

    @Test
    public void browseTheBannersAndTheCitysProjects() {
        TestApp.login(13800138000L);
        Screens.allowLocation();
        MainActivity main = Screens.start(MainActivity.class);
        TestApp.waitUntil("the city's projects", () -> titles(main).size() == 6);
        assertNotNull(TestApp.findText(main, "深圳市"));
        assertEquals(Arrays.asList("中式推拿", "精油SPA", "足疗养生", "肩颈理疗", "艾灸调理", "尊享全身护理"), titles(main));
        // three banners; a tap opens the banner's page
        XBanner banner = main.findViewById(R.id.bannerHome);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        TestApp.waitUntil("the banners", () -> pages.getAdapter().getCount() == 3);
        ((ViewGroup) pages).getChildAt(0).performClick();
        assertTrue(TestApp.started(WebBrowserActivity.class).getStringExtra("key_browser_url").contains("/h5/activity/new.html"));
        // a project opens its page, "选择" the choice of its technicians
        Screens.tap(main, "中式推拿");
        assertTrue(TestApp.started(WebBrowserActivity.class).getStringExtra("key_browser_url").contains("/h5/project/1.html"));
        Screens.tapInRow(main, "中式推拿", R.id.tvSelect);
        assertEquals("1", TestApp.started(ChooseTechnicianActivity.class).getStringExtra("common_key"));
    }

    @Test
    public void pricePageSortsByThePriceAfterTheBestCoupon() {
        TestApp.login(13900000011L);
        // 70 yuan off from 150: 足疗养生 (158) now costs 88, less than 肩颈理疗 (128 less 30)
        TestApp.server().state().grantCoupon(UserConfig.INSTANCE.getUserId(), 0, 7000, 15000);
        Screens.allowLocation();
        MainActivity main = Screens.start(MainActivity.class);
        TestApp.waitUntil("the city's projects", () -> titles(main).size() == 6);
        // the new coupons are told once: 120 yuan of coupons (30 + 20 + 70) and one project coupon
        View told = TestApp.dialogs(main).stream().filter(d -> d instanceof CouponDialog).findFirst()
                .get().getDialog().getWindow().getDecorView();
        assertNotNull(TestApp.viewWithText(told, "120"));
        assertNotNull(TestApp.viewWithText(told, "1"));
        Screens.tapTitle(main, "价格");
        TestApp.waitUntil("the projects by price", () -> titles(main).size() == 6);
        assertEquals(Arrays.asList("足疗养生", "肩颈理疗", "中式推拿", "艾灸调理", "精油SPA", "尊享全身护理"), titles(main));
    }

    @Test
    public void pullingTheHomePageDownReloadsIt() {
        TestApp.login(13900000012L);
        // on a VIP day (the 8th, 18th and 28th) the page shows VIP prices instead
        TestApp.server().state().setVipDay(false);
        Screens.allowLocation();
        MainActivity main = Screens.start(MainActivity.class);
        TestApp.waitUntil("the city's projects", () -> titles(main).size() == 6);
        // the new user's best coupon (30 yuan off from 100) leaves 足疗养生 (158) at 128
        assertEquals("128", price(main, "足疗养生"));
        TestApp.server().state().grantCoupon(UserConfig.INSTANCE.getUserId(), 0, 7000, 15000);
        Screens.pullDown(main.findViewById(R.id.smartRefreshLayout));
        TestApp.waitUntil("the new price", () -> "88".equals(price(main, "足疗养生")));
    }

    private static String price(MainActivity main, String title) {
        View name = TestApp.viewWithText(projects(main), title);
        if (name == null) {
            return null; // the list is being rebuilt
        }
        return ((TextView) TestApp.rowOf(name).findViewById(R.id.tvNowPrice)).getText().toString();
    }

    @Test
    public void theAppOffersToSwitchToTheCityThePhoneIsIn() {
        Screens.allowLocation();
        // the city chosen last time: 北京市; the phone is in 深圳市
        UserConfig.INSTANCE.setCityCfg(new CityLocationBean(110100, "北京市", true));
        MainActivity main = Screens.start(MainActivity.class);
        TestApp.waitUntil("the prompt", () -> TestApp.findText(main, "您当前定位到深圳市，是否切换到深圳市") != null);
        TestApp.click(main, "切换");
        assertEquals("深圳市", UserConfig.INSTANCE.getCityCfg().getCityName());
        TestApp.waitUntil("the label", () -> TestApp.findText(main, "深圳市") != null);
    }

    @Test
    public void withoutLocationTheHomePageAsksForACity() {
        MainActivity main = Screens.start(MainActivity.class);
        TestApp.waitUntil("the hint", () -> TestApp.findText(main, "请选择服务城市") != null);
        assertEquals(Arrays.asList(), titles(main));
    }
}
