/*
 * Hosts the main screen: a two-tab pager of project and technician fragments under an indicator,
 * plus a city label, an avatar and a location-permission hint banner. On creation it registers
 * with EventBus, builds the UI, refreshes any stored token and starts update, config and
 * notification checks; onDestroy unregisters. City changes travel as CityActionEvent: this
 * activity posts them after locating the user and on every resume, and it and both fragments
 * declare handlers that refresh the label or reload lists. Back presses use a double-press-to-exit
 * window, and touches outside a focused EditText close the soft keyboard.
 */
package com.teldaren.com.business.main.basics;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeTextView;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovo.base.common.kt.CustomViewExtKt;
import com.galnovo.base.common.ui.ActivityBaseBusiness;
import com.galnovo.base.tools.other.MainHandler;
import com.galnovo.base.tools.permission.PermissionHelper;
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar;
import com.galnovo.base.tools.utils.GlideUtils;
import com.teldaren.com.ApplicationBase;
import com.teldaren.com.R;
import com.teldaren.com.business.config.AppConfig;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.login.LoginActionEvent;
import com.teldaren.com.business.login.LoginHelper;
import com.teldaren.com.business.main.basics.mine.DndjMineActivity;
import com.teldaren.com.business.main.city.CityActionEvent;
import com.teldaren.com.business.main.city.CityHelper;
import com.teldaren.com.business.main.home.HomeHelper;
import com.teldaren.com.business.main.home.UpdateHelper;
import com.teldaren.com.business.mine.address.map.MapHelper;
import com.teldaren.com.business.splash.SplashActivity;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DndjMainActivity extends ActivityBaseBusiness {

    /**
     * Time in ms of the last "press again to exit" toast; stays 0 until the first back press, then
     * is compared against a 3000 ms window in onBackKeyDown.
     */
    private long mLatestTime4ExitTip;
    private AppCompatImageView ivHead;
    private ShapeTextView tvCity;
    private View locationHintLayout;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers at the end of
        // the class only receive events between those two calls.
        EventBus.getDefault().register(this);
        ToolStatusBar.setStatusBarFullTransparent(this, true);
        initUI();
        // The token refresh is only sent when a token is stored; with an empty or null token
        // nothing is sent.
        if (!TextUtils.isEmpty(UserConfig.INSTANCE.getUserToken())) {
            LoginHelper.INSTANCE.refreshToken(UserConfig.INSTANCE.getUserToken(), false);
        }
        UpdateHelper.INSTANCE.checkUpdate();
        AppConfig.INSTANCE.initInMain();
        HomeHelper.INSTANCE.showNotificationDialog();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_dndj_main;
    }

    private void initUI() {
        ivHead = findViewById(R.id.ivHead);
        MagicIndicator iv = findViewById(R.id.magic_indicator);
        ViewPager2 vp = findViewById(R.id.vp_main);
        tvCity = findViewById(R.id.tv_select_city);
        locationHintLayout = findView(R.id.locationHintLayout);
        // Tapping the hint asks for location permission; when granted it reads the current
        // position, passes it to CityHelper.isSameCity, then updates the label and posts
        // CityActionEvent(true, true) so subscribers reload. The banner is hidden right after the
        // position request is issued, without waiting for its result; a denial leaves the banner
        // up.
        findView(R.id.location_start).setOnClickListener(v -> PermissionHelper.INSTANCE.requestLocation(true, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                if (aBoolean) {
                    MapHelper.INSTANCE.getCurrentPosition(new Function2<Boolean, AMapLocation, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean, AMapLocation aMapLocation) {
                            // Both Boolean results of isSameCity are ignored: the label update and
                            // the event happen whatever it reports.
                            CityHelper.INSTANCE.isSameCity(aMapLocation, new Function2<Boolean, Boolean, Unit>() {
                                @Override
                                public Unit invoke(Boolean aBoolean, Boolean aBoolean2) {
                                    tvCity.setText(CityHelper.INSTANCE.getUserCityName());
                                    EventBus.getDefault().post(new CityActionEvent(true,true));
                                    return null;
                                }
                            });
                            return null;
                        }
                    });
                    locationHintLayout.setVisibility(View.GONE);
                }
                return null;
            }
        }));
        findView(R.id.location_close).setOnClickListener(v -> locationHintLayout.setVisibility(View.GONE));
        // Titles and fragments are paired by index, so tab 0 shows FragmentDndjHomeProject and tab
        // 1 FragmentDndjHomeTec; a new tab needs an entry in both lists.
        List<String> title = new ArrayList<>();
        title.add("热门");
        title.add("技师");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new FragmentDndjHomeProject());
        fragmentList.add(new FragmentDndjHomeTec());
        CustomViewExtKt.init(vp, this, fragmentList, false);
        CustomViewExtKt.bindViewPager2(iv, vp, title, title, "#ffffffff",
                "#ffffffff", "#ffffffff", 20F, false, false, false,
                16D, 3D, 1D, new ArrayList<>(),
                true, index -> null);
        // The avatar opens the profile screen for a logged-in user and routes to login otherwise.
        ivHead.setOnClickListener(v -> {
            if (LoginHelper.INSTANCE.isLogin()) {
                startActivity(new Intent(this, DndjMineActivity.class));
            } else {
                RouterKt.toLogin();
            }
        });
        tvCity.setOnClickListener(v -> {
            // DebouncingUtils rejects a second tap on the same view within 2000 ms, so a double
            // tap opens the city picker once.
            if (!DebouncingUtils.isValid(v, 2000)) return;
            RouterKt.toChooseCity(this);
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isActive() is false any key press, not just back, restarts the app from
        // SplashActivity after 500 ms and is consumed.
        if (!isActive()) {
            ApplicationBase.getInstance().restartApp(SplashActivity.class, 500);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return onBackKeyDown();
        }
        // Keys other than back return false, leaving them unhandled by this activity.
        return false;
    }

    private boolean onBackKeyDown() {
        // Example: a first press at t=10000 stores the time and shows the toast; a press at 12000
        // (2000 ms later) exits; a press at 14000 instead (4000 > 3000) starts a new window with a
        // fresh toast.
        if (mLatestTime4ExitTip <= 0 || System.currentTimeMillis() - mLatestTime4ExitTip > 3000) {
            mLatestTime4ExitTip = System.currentTimeMillis();
            CustomToast.showAppToast("再按一次退出应用");
        } else {
            ApplicationBase.getInstance().exit(500);
        }
        return true;
    }

    /**
     * 触屏监听
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard is hidden at most once per gesture; the
        // event always continues to super so the touched view still gets it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(getCurrentFocus(), ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideKeyboard(View view, MotionEvent event) {
        if (view instanceof EditText) {
            // Bounds are exclusive, so a touch exactly on the border counts as outside. Example:
            // an EditText at (100, 200) sized 300x50 keeps the keyboard for raw x 101–399 and raw
            // y 201–249. Focus on any other view, or no focus, never hides it.
            int[] location = {0, 0};
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from system settings updates the banner;
        // CityActionEvent(true, false) is posted whichever way the permission check answers.
        PermissionHelper.INSTANCE.hasLocationPermissions(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                locationHintLayout.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
                EventBus.getDefault().post(new CityActionEvent(true,false));
                return null;
            }
        });
        tvCity.setText(CityHelper.INSTANCE.getUserCityName());
        GlideUtils.getInstance().loadCircle(ivHead, UserConfig.INSTANCE.getUserHead(), R.mipmap.icon_default_head);
        // bindCode is deferred 500 ms onto the main handler rather than run inside onResume.
        MainHandler.getInstance().postDelayed(() -> MainHelper.INSTANCE.bindCode(), 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityActionEvent(CityActionEvent e) {
        // Only events flagged as a change refresh the label.
        if (e.isChange()) {
            tvCity.setText(CityHelper.INSTANCE.getUserCityName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginAction(LoginActionEvent e) {
        // A login event that closes its screen triggers a token refresh with the newly stored
        // token.
        if (e.isShouldClose()) {
            LoginHelper.INSTANCE.refreshToken(UserConfig.INSTANCE.getUserToken(), false);
        }
    }
}
