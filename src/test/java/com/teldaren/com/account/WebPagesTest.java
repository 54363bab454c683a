/*
 * Robolectric tests for the web pages the app opens, from the settings and about-us rows and by
 * calling RouterKt.toWebView directly. Each test checks the title the web screen shows and the
 * last URL its WebView loaded, or the refusal given instead. setUp and tearDown match
 * SettingsTest: the stub server is touched, consent is given, and screens are closed afterwards.
 */
package com.teldaren.com.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.galnovo.base.common.CloneBagConst;
import com.galnovo.base.consts.IpAddress;
import com.teldaren.com.R;
import com.teldaren.com.business.config.AppConfig;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.login.LoginActivity;
import com.teldaren.com.business.login.LoginHelper;
import com.teldaren.com.business.mine.setting.SettingActivity;
import com.teldaren.com.business.mine.setting.about_us.AboutUsActivity;
import com.teldaren.com.business.web.WebBrowserActivity;
import com.teldaren.com.business.web.consts.HtmlConst;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.testing.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Agreements and information pages, opened through Router.toWebView in the web screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Before
    public void setUp() {
        TestApp.server();
        AppConfig.INSTANCE.setPrivacyAgreement(true);
    }

    @After
    public void tearDown() {
        AccountSteps.closeAll();
    }

    /**
     * Reads the URL from Robolectric's shadow of the screen's web_view, since no real page is
     * loaded.
     */
    private static String loadedUrl(WebBrowserActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void theInformationListOpensWithTheSessionInItsAddress() {
        TestApp.login(13900000401L);
        SettingActivity settings = TestApp.launch(SettingActivity.class, null);
        AccountSteps.tapRow(settings, "个人信息收集清单");
        WebBrowserActivity web = TestApp.next(WebBrowserActivity.class);
        assertNotNull(TestApp.findText(web, "个人信息收集清单"));
        // The expected address is the H5 base, the page name, then token, uid, applicationId and
        // apkId as query parameters, in this order; a change in parameter order fails the test.
        assertEquals(IpAddress.getInstance().getH5Url() + "person_info.html?token=" + UserConfig.INSTANCE.getUserToken()
                        + "&uid=" + UserConfig.INSTANCE.getUserId() + "&applicationId=com.xhc.dndj&apkId="
                        + CloneBagConst.getInstance().getApkid("dndj"),
                loadedUrl(web));
    }

    @Test
    public void theAgreementsOpenFromAboutUs() {
        AboutUsActivity about = TestApp.launch(AboutUsActivity.class, null);
        AccountSteps.tapRow(about, "软件使用协议");
        WebBrowserActivity web = TestApp.next(WebBrowserActivity.class);
        assertNotNull(TestApp.findText(web, "软件使用协议"));
        // Run without a login; only the part before "?" is compared, so the query parameters may
        // vary.
        assertEquals(HtmlConst.APP_USE_HTML, loadedUrl(web).substring(0, loadedUrl(web).indexOf('?')));
    }

    @Test
    public void anEmptyAddressOpensNothing() {
        TestApp.login(13900000402L);
        SettingActivity settings = TestApp.launch(SettingActivity.class, null);
        // Called directly with an empty address.
        RouterKt.toWebView(settings, "空", "", false, true, false);
        assertEquals("跳转地址为空~", TestApp.toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // the empty address is refused before the login check, so the session stays
        assertEquals(true, LoginHelper.INSTANCE.isLogin());
    }

    @Test
    public void aPageNeedingTheSessionSendsALoggedOutUserToLogin() {
        // Logs out explicitly, so the page below, which needs a session, cannot be shown.
        LoginHelper.INSTANCE.logout();
        SettingActivity settings = TestApp.launch(SettingActivity.class, null);
        RouterKt.toWebView(settings, "会员等级", HtmlConst.NOTIFICATION_MINE_LEVEL, false, true, false);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The router starts the login screen instead of the web screen.
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
