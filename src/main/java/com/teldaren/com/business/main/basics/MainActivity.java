/*
 * Runs the app's main screen with a bottom tab bar. initView registers with EventBus and has
 * initUI add every page fragment to one container. Selecting a tab runs displayFragment, which
 * shows that tab's fragment and hides the others. EventBus subscribers switch tabs on request,
 * hold a sticky new-user event that onResume turns into a coupon dialog, and refresh the login
 * token after a login action. Leaving the app takes two back presses within three seconds, and a
 * tap outside a focused EditText hides the keyboard.
 */
package com.teldaren.com.business.main.basics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovo.base.common.ui.ActivityBaseBusiness;
import com.galnovo.base.common.ui.FragmentBaseBusiness;
import com.galnovo.base.tools.other.MainHandler;
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar;
import com.teldaren.com.ApplicationBase;
import com.teldaren.com.R;
import com.teldaren.com.business.config.AppConfig;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.login.LoginActionEvent;
import com.teldaren.com.business.login.LoginHelper;
import com.teldaren.com.business.login.unbind.LoginNewUserEvent;
import com.teldaren.com.business.main.home.HomeHelper;
import com.teldaren.com.business.main.home.UpdateHelper;
import com.teldaren.com.business.main.home.dialog.NewUserDialog;
import com.teldaren.com.business.splash.SplashActivity;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.toast.CustomToast;
import com.teldaren.com.widget.bottom_navigation.BottomTabNavigation;
import com.teldaren.com.widget.bottom_navigation.TabItemView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends ActivityBaseBusiness  {

    /**
     * Stays null when the page list is empty, because initUI returns before assigning it;
     * changeTab checks for that.
     */
    private BottomTabNavigation tabLayout;

    /**
     * The order of this list is the tab order. displayFragment walks it to match type strings.
     */
    private List<ToolHomeBean> mHomeList = new ArrayList<>();

    /**
     * Holds the tag of the last requested tab, even when no fragment in the list matches it.
     */
    public String currentType;

    /**
     * Null until displayFragment first finds a match. onKeyDown treats null as a broken state and
     * restarts the app.
     */
    private FragmentBaseBusiness mCurrentFragment;

    /**
     * A pending new-user event saved by the sticky subscriber. onResume consumes it and clears it
     * once the dialog has been shown.
     */
    private LoginNewUserEvent event;

    /**
     * Zero means no earlier back press has been recorded.
     */
    private long mLatestTime4ExitTip;

    @Override
    public void initView(Bundle savedInstanceState) {
        // EventBus hands stored sticky events to a subscriber as soon as it registers. A
        // LoginNewUserEvent posted earlier therefore arrives here. The matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        ToolStatusBar.setStatusBarFullTransparent(this,true);

        initUI();

        // The token is refreshed only when one is stored. This call passes true, while
        // onLoginAction passes false.
        if (!TextUtils.isEmpty(UserConfig.INSTANCE.getUserToken())) {
            LoginHelper.INSTANCE.refreshToken(UserConfig.INSTANCE.getUserToken(), true);
        }

        UpdateHelper.INSTANCE.checkUpdate();
        AppConfig.INSTANCE.initInMain();
        HomeHelper.INSTANCE.showNotificationDialog();
    }

    private void initUI() {
        // The list is cleared before the add, so a repeat call does not duplicate pages.
        mHomeList.clear();
        mHomeList.addAll(ToolHomeFragment.getHomePageList(this));
        if (mHomeList.size() == 0) return;
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < mHomeList.size(); i++) {
            // Each fragment is added and capped at STARTED, so none reaches RESUMED until
            // displayFragment lifts the cap for the selected one.
            fm.beginTransaction().add(R.id.main_fl_main_container, mHomeList.get(i).getFragment())
                    .setMaxLifecycle(mHomeList.get(i).getFragment(), Lifecycle.State.STARTED)
                    .commitAllowingStateLoss();
        }

        tabLayout = findView(R.id.main_tab);
        tabLayout.setTabItems(mHomeList);
        tabLayout.addOnTabSelectedListener(new BottomTabNavigation.TabSelectedListener() {
            @Override
            public boolean tabPreSelected(TabItemView tab) {
                // The tag is cast to String and compared by equals, so every tab tag must be a
                // non-null String.
                if (((String) tab.getTag()).equals("order")) {
                    if (!LoginHelper.INSTANCE.isLogin()) {
                        RouterKt.toLogin();
                        return true;
                    }
                }

                return false;
            }
            @Override
            public void tabSelected(TabItemView tab) {
                String type = (String) tab.getTag();
                displayFragment(type);
            }

            @Override
            public void tabUnselected(TabItemView tab) {

            }
        });
        // The string home must equal a page type from ToolHomeFragment for any fragment to be
        // shown.
        tabLayout.selectTab("home");
    }

    /**
     * Only the fragment whose type equals type is shown and allowed to reach RESUMED. All others
     * are hidden and capped at STARTED. If no type matches, everything is hidden and
     * mCurrentFragment keeps its old value. commitAllowingStateLoss does not throw if state has already been saved.
     */
    private void displayFragment(String type){
        // The type is recorded before the empty-list check, so it is kept even when there are no
        // pages.
        currentType=type;
        if (mHomeList.size() == 0) return;
        FragmentManager fm = getSupportFragmentManager();

        for (int i = 0; i < mHomeList.size(); i++) {
            if (mHomeList.get(i).getType().equals(currentType)) {
                fm.beginTransaction().show(mHomeList.get(i).getFragment())
                        .setMaxLifecycle(mHomeList.get(i).getFragment(), Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss();
                mCurrentFragment = (FragmentBaseBusiness) mHomeList.get(i).getFragment();
            } else {
                fm.beginTransaction().hide(mHomeList.get(i).getFragment())
                        .setMaxLifecycle(mHomeList.get(i).getFragment(), Lifecycle.State.STARTED)
                        .commitAllowingStateLoss();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTab(MainTabEvent event) {
        // The tab switch waits 300 ms. For the technician tab, the index event follows 200 ms
        // after that, which is 500 ms after this event arrived.
        MainHandler.getInstance().postDelayed(() -> {
            if (tabLayout != null) {
                tabLayout.selectTab(event.getTabType());

                if (event.getTabType().equals("technician")){
                    MainHandler.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new MainOrderTabIndexEvent(event.getIndex()));
                        }
                    }, 200);
                }
            }
        }, 300);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs 500 ms after each resume. The dialog is skipped while fragment state is saved,
        // because DialogFragment.show commits a transaction and would throw then. The event is
        // cleared only once it has been shown, so it stays pending until a later resume.
        MainHandler.getInstance().postDelayed(()->{
            MainHelper.INSTANCE.bindCode();
            if (event != null && event.isNew() && !getSupportFragmentManager().isStateSaved()) {
                showNewUser(event.getCouponMoney());
                event = null;
            }
        },500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the activity reports it is inactive, or no active fragment is shown, any key
        // restarts the app from the splash screen after 500 ms and consumes the key.
        if (!isActive() || mCurrentFragment == null || !mCurrentFragment.isActive()) {
            ApplicationBase.getInstance().restartApp(SplashActivity.class, 500);
            return true;
        }
        // Only the back key is handled. Other keys return false and get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) return onBackKeyDown();
        return false;
    }

    private boolean onBackKeyDown() {
        // Example: the first press at time t stores t and shows the press-again toast. A press at
        // t+2000 exits. A press at t+3500 is outside the window, so it only restarts the timer and
        // shows the toast again.
        if (mLatestTime4ExitTip > 0x00L && System.currentTimeMillis() - mLatestTime4ExitTip <= 3000L) {
            ApplicationBase.getInstance().exit(500);
        } else {
            mLatestTime4ExitTip = System.currentTimeMillis();
            CustomToast.showAppToast("再按一次退出应用");
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs only on ACTION_DOWN. Every event still goes to super, so normal dispatch
        // is unchanged.
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(getCurrentFocus(), ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // A null focus also returns false, since instanceof is false for null.
        if (!(v instanceof EditText)) return false;

        // getLocationOnScreen gives screen coordinates, which matches the screen-relative getRawX
        // and getRawY.
        int[] location = {0, 0};
        v.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int bottom = top + v.getHeight();
        int right = left + v.getWidth();

        // The bounds are exclusive. With left 100 and width 200, right is 300, so a touch at rawX
        // 300 counts as outside and hides the keyboard.
        boolean touchOutside = !(event.getRawX() > left && event.getRawX() < right && event.getRawY() > top && event
                .getRawY() < bottom);
        return touchOutside;
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginNewUserEvent(LoginNewUserEvent event) {
        // Removing the sticky copy means the event is handled once and is not redelivered on a
        // later registration.
        EventBus.getDefault().removeStickyEvent(event);
        this.event = event;
    }

    private void showNewUser(int couponMoney) {
        // A coupon amount of zero or less shows no dialog.
        if (couponMoney > 0) {
            NewUserDialog newUserDialog = new NewUserDialog();
            newUserDialog.setCouponMoney(couponMoney);
            newUserDialog.show(getSupportFragmentManager(), "NewUserDialog");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginAction(LoginActionEvent event) {
        if(event.isShouldClose()) {
            // Runs only when the event asks to close. It passes false, unlike the call in
            // initView.
            LoginHelper.INSTANCE.refreshToken(UserConfig.INSTANCE.getUserToken(), false);
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }
}
