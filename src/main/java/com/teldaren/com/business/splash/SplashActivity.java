/*
 * Starts the app once privacy consent exists. It downloads resources, stores the channel id and
 * initialises SDKs, then opens the main screen or a page named by a push payload stacked above the
 * main screen. The payload is the string extra common_key, read in onCreate and kept in extras.
 * Without stored consent, PrivacyAgreeDialog is shown first: accepting saves consent and
 * continues, while refusing shows a toast and closes the splash after 1000 ms.
 */
package com.teldaren.com.business.splash;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.galnovo.base.common.CloneBagConst;
import com.galnovo.base.common.ui.ActivityRx;
import com.galnovo.base.tools.other.MainHandler;
import com.teldaren.com.R;
import com.teldaren.com.business.config.AppConfig;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.main.basics.DndjMainActivity;
import com.teldaren.com.business.main.basics.MainActivity;
import com.teldaren.com.business.main.home.HomeHelper;
import com.teldaren.com.business.mine.message.MessageCenterActivity;
import com.teldaren.com.business.order.order_details.activity.OrderDetailsActivity;
import com.teldaren.com.push.notification.NotificationBean;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.toast.CustomToast;
import com.teldaren.com.tools.ChannelHelper;

public class SplashActivity extends ActivityRx {

    private String extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Null or empty when there is no payload, and launchApp then takes the plain main-screen
        // path.
        extras = getIntent().getStringExtra("common_key");
        isAgreeAppPrivacy();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 收到透传消息，进行不同页面跳转
     */
    private void openNotificationActivity(String extras) {

        if (TextUtils.isEmpty(extras)) {
            openNormalActivity();
        } else {
            try {
                // The payload is parsed as JSON into NotificationBean. A parse failure, or a null
                // skip value making the switch throw, lands in the catch and falls back to the
                // main screen.
                NotificationBean notificationBean = GsonUtils.fromJson(extras, NotificationBean.class);
                switch (notificationBean.getSkip()) {
                    case "order":
                        // An order link needs a positive order id; otherwise the main screen opens
                        // instead.
                        if (notificationBean.getOrderId() > 0) {
                            Intent intent = new Intent(this, OrderDetailsActivity.class);
                            intent.putExtra("key_order_id", notificationBean.getOrderId());
                            buildIntents(intent);
                        } else {
                            openNormalActivity();
                        }
                        break;
                    case "msg":
                        buildIntents(new Intent(this, MessageCenterActivity.class));
                        break;
                    default:
                        openNormalActivity();
                        break;
                }
            } catch (Exception e) {
                openNormalActivity();
            }
        }
    }

    /**
     * 加载全局配置后延时跳转主页
     */
    private void openNormalActivity() {
        // Global config is loaded first, and the main screen opens 2000 ms after its callback
        // runs.
        HomeHelper.INSTANCE.globalCfg(() -> MainHandler.getInstance().postDelayed(() -> {
            RouterKt.toMain(this);
        }, 2000));
    }

    /**
     * 是否同意APP 隐私协议
     */
    private void isAgreeAppPrivacy() {
        if (!AppConfig.INSTANCE.getPrivacyAgreement()) {
            PrivacyAgreeDialog dialog = new PrivacyAgreeDialog();
            dialog.setClickListener(new PrivacyAgreeDialog.ClickListener() {
                @Override
                public void confirm() {
                    // Consent is stored before launching, so later starts skip the dialog.
                    AppConfig.INSTANCE.setPrivacyAgreement(true);
                    launchApp();
                }

                @Override
                public void cancel() {
                    CustomToast.showAppToast("\u672a\u540c\u610f\u300a\u7528\u6237\u4f7f\u7528\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u534f\u8bae\u300b,\u6211\u4eec\u5c06\u4e0d\u80fd\u4e3a\u60a8\u63d0\u4f9b\u670d\u52a1...\u5e94\u7528\u5373\u5c06\u9000\u51fa");
                    // The toast gets 1000 ms on screen before the splash closes.
                    MainHandler.getInstance().postDelayed(() -> {
                        finish();
                    }, 1000);
                }
            });
            dialog.show(getSupportFragmentManager(), "LoginAgreeDialog");
        } else launchApp();
    }

    /**
     * 下载资源文件、初始化后进行跳转
     */
    private void launchApp() {
        // 下载资源文件
        AppConfig.INSTANCE.downloadResources();

        // Reached only after consent. The resource download is called first, then the channel id
        // is stored and the SDKs are initialised before any screen is chosen.
        UserConfig.INSTANCE.setChannelId(ChannelHelper.getInstance().getChannelId());

        //SDK 初始化配置
        AppConfig.INSTANCE.initSDKDefault();

        if (TextUtils.isEmpty(extras)) {
            openNormalActivity();
        } else {
            openNotificationActivity(extras);
        }

    }

    private void buildIntents(Intent secondIntent) {
        if ("dndj".equals(CloneBagConst.getInstance().FLAVORS_DNDJ)) {
            // The main screen is placed under the target page, so backing out of that page returns
            // to main. The flavor constant picks which main activity is used, and the splash
            // finishes in both branches.
            startActivities(new Intent[]{new Intent(this, DndjMainActivity.class), secondIntent});
            finish();
        } else {
            startActivities(new Intent[]{new Intent(this, MainActivity.class), secondIntent});
            finish();
        }
    }
}
