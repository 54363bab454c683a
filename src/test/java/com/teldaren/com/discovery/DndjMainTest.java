/*
 * Exercises the main screen's hot and technician tabs, a technician's details, photo preview and
 * merchant info, and following. Most tests start through mainInShenzhen, which grants location,
 * opens the city chooser so the phone's city is taken, and backs out. technicianTab then switches
 * tabs and waits for the list, and detailsOf opens a technician's page by clicking the row that
 * holds her nickname. TestApp.started checks the intent a tap fired, while TestApp.next returns
 * the activity that was opened; toasts are read afterwards with TestApp.toast.
 */
package com.teldaren.com.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.teldaren.com.R;
import com.teldaren.com.business.login.LoginActivity;
import com.teldaren.com.business.login.LoginHelper;
import com.teldaren.com.business.main.basics.DndjMainActivity;
import com.teldaren.com.business.main.basics.FragmentDndjHomeProject;
import com.teldaren.com.business.main.basics.FragmentDndjHomeTec;
import com.teldaren.com.business.main.basics.mine.DndjMineActivity;
import com.teldaren.com.business.main.city.choose_city.ChooseCityActivity;
import com.teldaren.com.business.main.main_technician.ChooseTechnicianActivity;
import com.teldaren.com.business.mine.collect.CollectionActivity;
import com.teldaren.com.business.technician.business.BusinessInfoActivity;
import com.teldaren.com.business.technician.pic.PicPreviewActivity;
import com.teldaren.com.business.technician.technician_details.TechnicianDetailsActivity;
import com.teldaren.com.business.web.WebBrowserActivity;
import com.teldaren.com.testing.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The dndj main screen (DndjMainActivity, the default flavor): the "热门" and "技师" tabs, a
 * technician's details, photos and merchant info, following her and the follows in the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class DndjMainTest {

    /**
     * The app started with location allowed; the user opens the city chooser, which takes the
     * phone's city (深圳市, open), and comes back.
     */
    private static DndjMainActivity mainInShenzhen() {
        Screens.allowLocation();
        DndjMainActivity main = Screens.start(DndjMainActivity.class);
        main.findViewById(R.id.tv_select_city).performClick();
        ChooseCityActivity choose = TestApp.next(ChooseCityActivity.class);
        // The located city appears in tv_city only once locating has completed, so the wait is on
        // that text.
        TestApp.waitUntil("the located city", () -> "深圳市".equals(((TextView) choose.findViewById(R.id.tv_city)).getText().toString()));
        choose.findViewById(R.id.iv_back).performClick();
        // Lets the return to the main screen settle before callers look at it.
        TestApp.pass(100);
        return main;
    }

    private static DndjMainActivity technicianTab() {
        DndjMainActivity main = mainInShenzhen();
        TestApp.click(main, "技师");
        TestApp.waitUntil("the technicians near the phone",
                () -> Screens.inFragment(main, FragmentDndjHomeTec.class, "陈洁") != null);
        return main;
    }

    private static TechnicianDetailsActivity detailsOf(DndjMainActivity main, String nick) {
        // rowOf climbs from the nickname text to its row, so the whole row is clicked as a user
        // would click it.
        TestApp.rowOf(Screens.inFragment(main, FragmentDndjHomeTec.class, nick)).performClick();
        return TestApp.next(TechnicianDetailsActivity.class);
    }

    @Test
    public void hotTabShowsTheCitysProjectsAndOpensThem() {
        TestApp.login(13800138000L);
        DndjMainActivity main = mainInShenzhen();
        TestApp.waitUntil("the city's projects", () -> Screens.inFragment(main, FragmentDndjHomeProject.class, "中式推拿") != null);
        // recommended technicians under the projects
        TestApp.waitUntil("the recommended technicians", () -> Screens.inFragment(main, FragmentDndjHomeProject.class, "李静") != null);
        Screens.tap(main, "中式推拿");
        Intent web = TestApp.started(WebBrowserActivity.class);
        // The assertion's message is the URL itself, which shows what was opened if the check
        // fails.
        assertTrue(web.getStringExtra("key_browser_url"), web.getStringExtra("key_browser_url").contains("/h5/project/1.html"));
        Screens.tapInRow(main, "中式推拿", R.id.iv_item_support_choose);
        // The choose icon passes the project id as a string, the same 1 that appears in the
        // project's page path.
        assertEquals("1", TestApp.started(ChooseTechnicianActivity.class).getStringExtra("common_key"));
    }

    @Test
    public void technicianTabListsTechniciansNearestFirst() {
        DndjMainActivity main = technicianTab();
        // the recommended technician first, then the others nearest first
        assertEquals(Arrays.asList("王芳", "李静", "张敏", "陈洁"),
                Screens.rows(main.findViewById(R.id.rvTechnician), R.id.tv_item_support_tec_nick));
    }

    @Test
    public void viewATechniciansDetailsPhotosAndMerchant() {
        DndjMainActivity main = technicianTab();
        TechnicianDetailsActivity details = detailsOf(main, "李静");
        assertNotNull(TestApp.findText(details, "ID：200001"));
        assertNotNull(TestApp.findText(details, "58人收藏"));
        assertNotNull(TestApp.findText(details, "从业8年，擅长中式推拿与经络调理"));
        assertNotNull(TestApp.findText(details, "高级理疗师"));
        // "1/2" marks the first of two pictures, which matches the preview's page count below.
        assertNotNull(TestApp.findText(details, "1/2"));
        // a tap on the picture previews the album with her labels
        details.findViewById(R.id.img).performClick();
        PicPreviewActivity preview = TestApp.next(PicPreviewActivity.class);
        assertEquals(2, ((ViewPager2) preview.findViewById(R.id.vp_pic_preview)).getAdapter().getItemCount());
        for (String label : new String[]{"高级理疗师", "8年经验", "手法专业", "准时守约", "服务热情"}) {
            assertNotNull(label, TestApp.findText(preview, label));
        }
        // A tap on the preview's background closes it.
        preview.findViewById(R.id.cl_pic_preview).performClick();
        assertTrue(preview.isFinishing());
        details.findViewById(R.id.clLabel).performClick();
        BusinessInfoActivity business = TestApp.next(BusinessInfoActivity.class);
        // The merchant info loads from the server, and the ID number is shown masked.
        TestApp.waitUntil("the merchant info", () -> TestApp.findText(business, "身份证号：440304********2316") != null);
        assertNotNull(TestApp.findText(business, "个体工商户营业执照"));
    }

    @Test
    public void followATechnicianAndFindHerInMyFollows() {
        // A fresh account, so it starts with no follows.
        TestApp.login(13900000002L);
        DndjMainActivity main = technicianTab();
        TechnicianDetailsActivity details = detailsOf(main, "张敏");
        // the follow button: the frame around "收藏"
        details.findViewById(R.id.shapeViewFollow).performClick();
        TestApp.waitUntil("the follow", () -> TestApp.findText(details, "已收藏") != null);
        assertEquals("收藏成功", TestApp.toast());
        // Finishing the details page returns to the main screen, from which the user's page is
        // opened.
        details.finish();
        // the follows, in the drawer of the user's page
        main.findViewById(R.id.ivHead).performClick();
        DndjMineActivity mine = TestApp.next(DndjMineActivity.class);
        mine.findViewById(R.id.iv_setting).performClick();
        // the drawer slides in as frames are drawn (the host draws none by itself)
        View screen = mine.getWindow().getDecorView();
        // One bitmap-backed canvas the size of the window is reused for every frame.
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        TestApp.waitUntil("the drawer", () -> {
            // Drawing advances the drawer's slide, so each poll draws once before checking whether
            // the entry is shown.
            screen.draw(frame);
            return TestApp.findText(mine, "我的关注").isShown();
        });
        TestApp.click(mine, "我的关注");
        CollectionActivity follows = TestApp.next(CollectionActivity.class);
        TestApp.waitUntil("张敏 among the follows", () -> TestApp.findText(follows, "张敏") != null);
        // Another technician, never followed by this account, is absent from the list.
        assertNull(TestApp.findText(follows, "李静"));
    }

    @Test
    public void theFollowCountMovesByOneEachWay() {
        TestApp.login(13900000003L);
        DndjMainActivity main = technicianTab();
        TechnicianDetailsActivity details = detailsOf(main, "陈洁");
        assertNotNull(TestApp.findText(details, "20人收藏"));
        details.findViewById(R.id.shapeViewFollow).performClick();
        // Following raises the count by one, and unfollowing brings it back to 20.
        TestApp.waitUntil("the follow", () -> TestApp.findText(details, "21人收藏") != null);
        details.findViewById(R.id.shapeViewFollow).performClick();
        TestApp.waitUntil("the unfollow", () -> TestApp.findText(details, "20人收藏") != null);
        assertEquals("取消收藏成功", TestApp.toast());
        // The button text returns to the unfollowed wording.
        assertNotNull(TestApp.findText(details, "收藏"));
    }

    @Test
    public void choosingATechnicianNeedsLogin() {
        // Once logged out, the details page still opens, but choosing the technician does not go
        // ahead.
        LoginHelper.INSTANCE.logout();
        DndjMainActivity main = technicianTab();
        TechnicianDetailsActivity details = detailsOf(main, "李静");
        TestApp.click(details, "选择技师");
        assertEquals("请先登录", TestApp.toast());
        TestApp.started(LoginActivity.class);
    }

    @Test
    public void merchantInfoWithoutItsIdClosesAtOnce() {
        Screens.start(DndjMainActivity.class);
        // Launched with null as its second argument, the page finds no merchant id, shows a toast
        // and finishes at once.
        BusinessInfoActivity business = TestApp.launch(BusinessInfoActivity.class, null);
        assertEquals("获取商户ID失败，请稍后再试", TestApp.toast());
        assertTrue(business.isFinishing());
    }
}
