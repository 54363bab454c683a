package com.teldaren.com.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.TextureMapView;
import com.teldaren.com.R;
import com.teldaren.com.business.main.basics.MainActivity;
import com.teldaren.com.business.technician.technician_details.TechnicianEvaluateDialog;
import com.teldaren.com.business.technician.technician_find.TechnicianFindFragment;
import com.teldaren.com.business.technician.technician_list.TechnicianListFragment;
import com.teldaren.com.testing.TestApp;
import com.teldaren.com.widget.order.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The technician tab of MainActivity (a flavor other than dndj): the list and its search, the
 * map, the reviews sheet and the favourites page.
 */
@RunWith(RobolectricTestRunner.class)
public class TechnicianTabTest {

    static {
        System.setProperty("app.flavor", "teldaren");
    }

    /** The app started with location allowed (the phone is in 深圳市), on the technician tab. */
    private static MainActivity technicianTab() {
        Screens.allowLocation();
        MainActivity main = Screens.start(MainActivity.class);
        Screens.tap(main, "理疗师");
        TestApp.waitUntil("the technicians near the phone",
                () -> Screens.inFragment(main, TechnicianFindFragment.class, "陈洁") != null);
        return main;
    }

    @Test
    public void searchATechnicianByName() {
        MainActivity main = technicianTab();
        ((EditText) main.findViewById(R.id.etSearch)).setText("李静");
        TestApp.click(main, "搜索");
        TestApp.waitUntil("the search result", () -> Screens.inFragment(main, TechnicianFindFragment.class, "王芳") == null);
        assertNotNull(Screens.inFragment(main, TechnicianFindFragment.class, "李静"));
        assertNull(Screens.inFragment(main, TechnicianFindFragment.class, "陈洁"));
        // her grade of 4.9 shows as the app reads it, a whole number with one decimal
        assertEquals("5.0", rowText(main, "李静", R.id.tvTechnicianStar));
    }

    @Test
    public void emptySearchTextIsRefused() {
        MainActivity main = technicianTab();
        ((EditText) main.findViewById(R.id.etSearch)).setText("  ");
        TestApp.click(main, "搜索");
        assertEquals("请输入要搜索的内容", TestApp.toast());
        assertNotNull(Screens.inFragment(main, TechnicianFindFragment.class, "陈洁"));
    }

    @Test
    public void withoutLocationTheListAsksForIt() {
        MainActivity main = Screens.start(MainActivity.class);
        Screens.tap(main, "理疗师");
        TestApp.waitUntil("the location hint", () -> TestApp.findText(main, "开启定位才能看到附近理疗师信息哦～") != null);
    }

    @Test
    public void seeTechniciansOnTheMapAndPickOneByItsMarker() {
        MainActivity main = technicianTab();
        TestApp.click(main, "地图");
        RecyclerView cards = main.findViewById(R.id.rv_banner_map);
        // the map centres on the phone and shows the technicians around it, nearest first
        TestApp.waitUntil("the cards of the map", () -> cards.getVisibility() == View.VISIBLE
                && TestApp.viewWithText(cards, "王芳") != null);
        assertEquals("李静", ((TextView) cards.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.tvNick)).getText().toString());
        // the head markers stand once their pictures are loaded: one a technician, and the phone's
        TestApp.pass(2000);
        View map = main.findViewById(R.id.map_view);
        assertEquals(cards.getAdapter().getItemCount() + 1, ((TextureMapView) map).getMap().getMapScreenMarkers().size());
        tap(map, 5, 5);
        assertEquals(View.GONE, cards.getVisibility());
        // 王芳 works 7.6 km east of the phone: at zoom 12 her marker stands 215 px right of the
        // centre and 17 px up (the phone's own marker, at the centre, is out of reach)
        tap(map, map.getWidth() / 2f + 215, map.getHeight() / 2f - 17);
        assertEquals(View.VISIBLE, cards.getVisibility());
    }

    @Test
    public void withoutLocationTheMapSaysSo() {
        MainActivity main = Screens.start(MainActivity.class);
        Screens.tap(main, "理疗师");
        TestApp.click(main, "地图");
        assertEquals("暂未获取到定位权限，请开启", TestApp.toast());
    }

    @Test
    public void readATechniciansReviews() {
        MainActivity main = technicianTab();
        Screens.tapInRow(main, "李静", R.id.tvEvaluate);
        TestApp.waitUntil("the reviews", () -> TestApp.findText(main, "力度刚好，很专业") != null);
        assertEquals(1, TestApp.dialogs(main).stream().filter(d -> d instanceof TechnicianEvaluateDialog).count());
        assertNotNull(TestApp.findText(main, "服务很好，下次还约"));
        // a review of 4.5 fills four stars and a half
        View row = (View) TestApp.findText(main, "服务很好，下次还约").getParent();
        assertEquals(4.5f, ((RatingBar) row.findViewById(R.id.ratingBarStar)).getSelectNumber(), 0);
    }

    @Test
    public void followATechnicianAndFindHerInFavourites() {
        TestApp.login(13900000001L);
        MainActivity main = technicianTab();
        Screens.tapTitle(main, "收藏");
        TestApp.waitUntil("the empty favourites", () -> TestApp.findText(main, "你还没有收藏理疗师，赶紧去看看吧") != null);
        Screens.tapTitle(main, "理疗师");
        // 王芳 has 203 followers
        Screens.tapInRow(main, "王芳", R.id.tvCollect);
        TestApp.waitUntil("the follow", () -> "收藏成功".equals(TestApp.toast()));
        assertEquals("204", rowText(main, "王芳", R.id.tvCollect));
        Screens.tapTitle(main, "收藏");
        TestApp.waitUntil("王芳 among the favourites", () -> Screens.inFragment(main, TechnicianListFragment.class, "王芳") != null);
        assertNull(Screens.inFragment(main, TechnicianListFragment.class, "李静"));
    }

    private static String rowText(MainActivity main, String nick, int id) {
        View row = TestApp.rowOf(Screens.inFragment(main, TechnicianFindFragment.class, nick));
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestApp.pass(100);
    }
}
