/*
 * Covers choosing the service city on the main screen: the chooser filled from the server's open
 * cities, searching the stored city table, and re-locating the phone. Screens.allowLocation grants
 * location before the main screen starts. Without it the label reads unknown and the chooser does
 * not open. While the "app.location.city" system property is set, it supplies the located city.
 * Tests therefore set it around the locating step and clear it in a finally block, so later
 * locates get the default. setUp clears the chosen city because the settings persist between
 * tests.
 */
package com.teldaren.com.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.base.tools.permission.PermissionActivity;
import com.teldaren.com.R;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.main.basics.DndjMainActivity;
import com.teldaren.com.business.main.basics.FragmentDndjHomeProject;
import com.teldaren.com.business.main.city.choose_city.ChooseCityActivity;
import com.teldaren.com.business.main.city.choose_city.CityBean;
import com.teldaren.com.business.main.city.db.DBManager;
import com.teldaren.com.business.main.city.search_city.SearchCityActivity;
import com.teldaren.com.testing.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Choosing the service city from the dndj main screen (the default flavor): the city list from the
 * server, the search in the stored city table, re-locating the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class CityTest {

    /** As after a fresh install: no city chosen yet (the app's settings outlive a test). */
    @Before
    public void setUp() {
        // Without this, a city picked in an earlier test would already be on the label.
        UserConfig.INSTANCE.setCityCfg(null);
    }

    /** The app started with location allowed, and the city chooser opened from the city label. */
    private static ChooseCityActivity chooser(DndjMainActivity main) {
        main.findViewById(R.id.tv_select_city).performClick();
        ChooseCityActivity choose = TestApp.next(ChooseCityActivity.class);
        // Waiting for this city's name shows that the server's list has arrived, not just the
        // screen.
        TestApp.waitUntil("the open cities", () -> TestApp.findText(choose, "上海市") != null);
        return choose;
    }

    /**
     * Reads the main-screen label that the chooser writes back to.
     */
    private static String city(DndjMainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_select_city)).getText().toString();
    }

    @Test
    public void pickACityAndSeeItsProjectsAndTechnicians() {
        Screens.allowLocation();
        DndjMainActivity main = Screens.start(DndjMainActivity.class);
        ChooseCityActivity choose = chooser(main);
        // the open cities under their letters; the phone is in 深圳市, which the chooser takes
        for (String text : new String[]{"B", "北京市", "G", "广州市", "S", "上海市", "深圳市"}) {
            assertNotNull(text, TestApp.findText(choose, text));
        }
        // tv_city holds the located city, shown above the list.
        assertEquals("深圳市", ((TextView) choose.findViewById(R.id.tv_city)).getText().toString());
        // a touch on the side bar's third letter shows it over the list
        View bar = choose.findViewById(R.id.sidebar);
        long now = SystemClock.uptimeMillis();
        // y is 62.5 density-scaled pixels, which the comment above places on the third letter, S,
        // after B and G.
        float y = 2.5f * 25 * bar.getResources().getDisplayMetrics().density;
        // The overlay letter is read while the touch is still down; the ACTION_UP below ends the
        // touch.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        assertEquals("S", ((TextView) choose.findViewById(R.id.tv_index_touch)).getText().toString());
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));

        Screens.tap(choose, "北京市");
        assertTrue(choose.isFinishing());
        assertEquals("北京市", city(main));
        // The chosen city is stored together with its id, which is 110100 for this city.
        assertEquals(110100, UserConfig.INSTANCE.getCityCfg().getCityId());
        // Changing city reloads the home page projects for that city.
        TestApp.waitUntil("the city's projects", () -> Screens.inFragment(main, FragmentDndjHomeProject.class, "中式推拿") != null);
        // 孙悦 works in 北京市
        TestApp.waitUntil("the city's technicians", () -> Screens.inFragment(main, FragmentDndjHomeProject.class, "孙悦") != null);
    }

    @Test
    public void searchACityByItsPinyin() {
        Screens.allowLocation();
        DndjMainActivity main = Screens.start(DndjMainActivity.class);
        ChooseCityActivity choose = chooser(main);
        TestApp.click(choose, "搜索城市");
        SearchCityActivity search = TestApp.next(SearchCityActivity.class);
        ((EditText) search.findViewById(R.id.etSearch)).setText("guang");
        // Search results arrive after a short pass, so the tap waits for them.
        TestApp.pass(100);
        Screens.tap(search, "广州市");
        assertTrue(search.isFinishing());
        // Picking a search result also closes the chooser underneath.
        assertTrue(choose.isFinishing());
        assertEquals("广州市", city(main));
    }

    @Test
    public void aSearchThatMatchesNothingSaysSo() {
        Screens.allowLocation();
        DndjMainActivity main = Screens.start(DndjMainActivity.class);
        TestApp.click(chooser(main), "搜索城市");
        SearchCityActivity search = TestApp.next(SearchCityActivity.class);
        EditText text = search.findViewById(R.id.etSearch);
        text.setText("拉萨");
        // No pass is needed here, because the empty notice follows the text as it changes.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_empty).getVisibility());
        text.setText("");
        // Clearing the text hides the notice and empties the results rather than listing every
        // city.
        assertEquals(View.GONE, search.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rv_search_city)).getAdapter().getItemCount());
    }

    @Test
    public void relocateToTheCityThePhoneIsIn() {
        Screens.allowLocation();
        DndjMainActivity main = Screens.start(DndjMainActivity.class);
        ChooseCityActivity choose;
        // the chooser took 上海市, where the phone was; now the phone is in 深圳市
        System.setProperty("app.location.city", "上海市");
        try {
            choose = chooser(main);
            TestApp.waitUntil("the located city", () -> "上海市".equals(city(main)));
        } finally {
            // Cleared even if the wait fails, so the relocation below and later tests see the
            // phone in the default city.
            System.clearProperty("app.location.city");
        }
        TestApp.click(choose, "重新定位");
        // Locating takes time, and 500 ms lets it finish and the chooser close.
        TestApp.pass(500);
        assertTrue(choose.isFinishing());
        // Relocating to an open city applies it at once.
        assertEquals("深圳市", city(main));
    }

    @Test
    public void relocatingWhereTheServiceIsNotOpenAsksToChooseByHand() {
        Screens.allowLocation();
        DndjMainActivity main = Screens.start(DndjMainActivity.class);
        ChooseCityActivity choose = chooser(main);
        System.setProperty("app.location.city", "杭州市");
        try {
            TestApp.click(choose, "重新定位");
            // The property stays set while the relocation runs and is cleared afterwards.
            TestApp.pass(500);
        } finally {
            System.clearProperty("app.location.city");
        }
        assertNotNull(TestApp.findText(choose, "定位所在杭州市暂未开放，请手动选择就近开放城市查看"));
        // A city that is not open leaves the chooser on screen with the notice.
        assertTrue(!choose.isFinishing());
    }

    @Test
    public void withoutLocationTheChooserAsksForItAndDoesNotOpen() {
        // Location is never allowed here, so no city is known.
        DndjMainActivity main = Screens.start(DndjMainActivity.class);
        assertEquals("未知城市", city(main));
        main.findViewById(R.id.tv_select_city).performClick();
        // the permission request opens; with no answer the chooser stays closed
        TestApp.started(PermissionActivity.class);
        TestApp.pass(500);
        // The permission screen was the last start, and nothing was started after it.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void citySearchMatchesTheNameAnywhereAndThePinyinAsAPrefix() {
        Screens.start(DndjMainActivity.class);
        DBManager db = new DBManager();
        List<CityBean> cities = new ArrayList<>();
        cities.add(new CityBean("B", "北京市", 110100));
        cities.add(new CityBean("G", "广州市", 440100));
        cities.add(new CityBean("H", "杭州市", 330100));
        cities.add(new CityBean("S", "上海市", 310100));
        cities.add(new CityBean("S", "深圳市", 440300));
        db.insetAllCities(cities);
        // A query in characters matches anywhere in the name, here both names ending in 州.
        assertEquals(Arrays.asList("广州市", "杭州市"), names(db.searchCityBean("州")));
        // "zhou" finds nothing, because pinyin matches only from the start of the name.
        assertEquals(Arrays.asList(), names(db.searchCityBean("zhou")));
        // "sh" begins the pinyin of both cities under S, while "shen" begins only one.
        assertEquals(Arrays.asList("上海市", "深圳市"), names(db.searchCityBean("sh")));
        assertEquals(Arrays.asList("深圳市"), names(db.searchCityBean("shen")));
    }

    /**
     * Keeps the order of the search results so the lists compare element by element.
     */
    private static List<String> names(List<CityBean> cities) {
        List<String> names = new ArrayList<>();
        for (CityBean city : cities) {
            names.add(city.getName());
        }
        return names;
    }
}
