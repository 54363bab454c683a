/*
 * Runs the profile screen: a header with head image, nickname, ID and balance, six order tabs in a
 * ViewPager2 tied to a MagicIndicator, and a right-side drawer hosting SettingFragment. getInfo
 * fills or resets the header according to login state. It runs from initView and on every
 * onResume, and the response it caches in userInfoRsp gates the clicks. Clicks first require
 * login, then a loaded response, then route by view id; back closes an open drawer before leaving
 * the screen.
 */
package com.teldaren.com.business.main.basics.mine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ToastUtils;
import com.galnovo.base.common.kt.CustomViewExtKt;
import com.galnovo.base.common.ui.ActivityBaseBusiness;
import com.galnovo.base.common.ui.FragmentBaseBusiness;
import com.galnovo.base.tools.tool.ToolClip;
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar;
import com.galnovo.base.tools.utils.GlideUtils;
import com.teldaren.com.R;
import com.teldaren.com.business.common.TextConversionHelper;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.login.LoginHelper;
import com.teldaren.com.business.login.psw.LoginPhoneActivity;
import com.teldaren.com.business.web.consts.HtmlConst;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.widget.roundview.CustomRoundView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pblobby.HttpLobby;

public class DndjMineActivity extends ActivityBaseBusiness {
    private MagicIndicator magicIndicator;
    private ViewPager2 viewPager2;
    private TextView tvNick;
    private TextView tvID;
    private TextView tvBalance;
    private CustomRoundView ivHead;
    /**
     * Last user info received; it is null until the first fetch answers, and onViewClick refuses
     * actions while it is null.
     */
    private HttpLobby.GetUserInfoRsp userInfoRsp;
    private ImageView ivID;
    private ImageView ivCopy;
    private DrawerLayout drawerLayout;
    private RelativeLayout rlAgent;
    private RelativeLayout rlInvite;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_dndj_mine;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ToolStatusBar.setStatusBarFullTransparent(this, true);

        magicIndicator = findViewById(R.id.magic_mine);
        viewPager2 = findViewById(R.id.vp_mine);
        ImageView ivBack = findViewById(R.id.iv_back);
        ImageView ivCustomer = findViewById(R.id.iv_customer);
        ImageView ivSetting = findViewById(R.id.iv_setting);
        ivCopy = findViewById(R.id.iv_copy);
        ivID = findViewById(R.id.iv_id);
        tvNick = findViewById(R.id.tv_nick);
        tvID = findViewById(R.id.tv_id);
        tvBalance = findViewById(R.id.tv_balance);
        TextView tvRecharge = findViewById(R.id.tv_recharge);
        ivHead = findViewById(R.id.iv_head);
        drawerLayout = findViewById(R.id.drawerLayout);
        rlAgent = findViewById(R.id.rl_agent);
        rlInvite = findViewById(R.id.rl_invite);
        tvNick.setOnClickListener(this);
        ivID.setOnClickListener(this);
        tvID.setOnClickListener(this);
        ivCopy.setOnClickListener(this);
        ivHead.setOnClickListener(this);
        rlAgent.setOnClickListener(this);
        rlInvite.setOnClickListener(this);
        ivCustomer.setOnClickListener(this);
        tvRecharge.setOnClickListener(this);
        // Back and settings use their own listeners, so they skip the login and user-info checks
        // in onViewClick.
        ivBack.setOnClickListener(v -> finish());
        ivSetting.setOnClickListener(v -> drawerLayout.openDrawer(Gravity.RIGHT));

        getInfo();


        initRightFragment();

        initVp();

    }

    private void initVp() {
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("进行中");
        titles.add("待补单");
        titles.add("已完成");
        titles.add("待反馈");
        titles.add("已取消");
        List<FragmentBaseBusiness> fragmentList = new ArrayList<>();
        // Fragment i gets order type i, so this list must stay in step with the titles: index 0 is
        // 全部 with type 0, through index 5, 已取消 with type 5.
        fragmentList.add(createFragment(0));
        fragmentList.add(createFragment(1));
        fragmentList.add(createFragment(2));
        fragmentList.add(createFragment(3));
        fragmentList.add(createFragment(4));
        fragmentList.add(createFragment(5));

        CustomViewExtKt.init(viewPager2, this,fragmentList,true);
        CustomViewExtKt.bindViewPager2(magicIndicator, viewPager2,
                titles,
                titles,
                "#ff666666",
                "#ff26CE9A",
                "#1426CE9A",
                14f,
                true,
                false,
                true,
                50.0,
                30.0,
                13.0,
                new ArrayList<>(),
                false,
                integer -> null);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        // Login is checked before userInfoRsp because a logged-out user may still hold a response
        // from an earlier fetch.
        if (!LoginHelper.INSTANCE.isLogin()) {
            RouterKt.toLogin();
            return;
        }
        // A logged-in user whose info has not arrived yet gets a toast instead of acting on
        // missing data.
        if (userInfoRsp == null) {
            ToastUtils.showShort("用户信息异常");
            return;
        }
        switch (view.getId()) {
            // The three ID views share one action, which copies the numeric uid as text.
            case R.id.iv_copy:
            case R.id.iv_id:
            case R.id.tv_id:
                ToolClip.copyToClipboard(this, String.valueOf(userInfoRsp.getUid()));
                break;
            case R.id.iv_head:
                RouterKt.toEditInfo(this);
                break;
            case R.id.iv_customer:
                RouterKt.toWebView(this, "客服", "https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true", false,
                        true, false);
                break;
            case R.id.tv_recharge:
                // A phone value of 0 means no phone is bound, so recharge first routes to phone
                // binding; otherwise it opens the balance screen.
                if (UserConfig.INSTANCE.getUserPhone() == 0) {
                    RouterKt.toLoginPhone(this, LoginPhoneActivity.TYPE_PHONE_BINDING);
                } else {
                    RouterKt.toBalance(this);
                }
                break;
            case R.id.rl_agent:
                RouterKt.toWebView(this, "代理中心", HtmlConst.AGENT, false,
                        true, false);
                break;
            case R.id.rl_invite:
                RouterKt.toWebView(this, "邀请好友", HtmlConst.INVITE_FRIEND, false,
                        true, false);
                break;
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes the right drawer if it is open and consumes the key; otherwise the base
            // handling runs.
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initRightFragment() {
        // The instance is built before the check and is discarded when a fragment already sits in
        // mine_frame.
        SettingFragment mSettingFragment = new SettingFragment();

        FragmentManager fm = getSupportFragmentManager();
        // A recreated screen gets its settings fragment back from the fragment manager.
        if (fm.findFragmentById(R.id.mine_frame) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(R.id.mine_frame, mSettingFragment, mSettingFragment.getClass().getSimpleName());

        // commitAllowingStateLoss does not throw if state was already saved, at the cost that this
        // add may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();

    }

    @Override
    protected void onResume() {
        super.onResume();
        getInfo();
    }

    private void getInfo() {
        if (LoginHelper.INSTANCE.isLogin()) {
            // The callback is a Kotlin function type returning Unit, so the Java lambda ends with
            // return null.
            LoginHelper.INSTANCE.getUserInfo(UserConfig.INSTANCE.getUserId(), userInfoRsp -> {
                // Caching the response before updating the views lets onViewClick act on it.
                this.userInfoRsp = userInfoRsp;
                GlideUtils.getInstance().loadCircle(ivHead, userInfoRsp.getHead(), R.mipmap.icon_default_head);
                tvNick.setText(userInfoRsp.getNick());
                tvID.setText(String.valueOf(userInfoRsp.getUid()));
                // The ID, copy, invite and agent views are made visible here because the
                // logged-out branch sets them to GONE.
                tvID.setVisibility(View.VISIBLE);
                rlInvite.setVisibility(View.VISIBLE);
                rlAgent.setVisibility(View.VISIBLE);
                ivID.setVisibility(View.VISIBLE);
                ivCopy.setVisibility(View.VISIBLE);
                tvBalance.setText(TextConversionHelper.getInstance().getShowAmount(userInfoRsp.getMoney()));
                return null;
            });
        } else {
            // userInfoRsp is left as it is here; the login check in onViewClick keeps it from
            // being used.
            tvID.setVisibility(View.GONE);
            ivID.setVisibility(View.GONE);
            ivCopy.setVisibility(View.GONE);
            rlInvite.setVisibility(View.GONE);
            rlAgent.setVisibility(View.GONE);
            // Tapping the nickname reaches onViewClick, whose login check routes to login; tv_nick
            // has no case of its own.
            tvNick.setText("点击登录");
            tvBalance.setText("0");
            ivHead.setImageResource(R.mipmap.icon_default_head);
        }
    }

    /**
     * Each OrderFragment carries its type in its arguments under KEY_MAIN_ORDER_TYPE.
     */
    private FragmentBaseBusiness createFragment(int type) {
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_MAIN_ORDER_TYPE", type);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }


}
