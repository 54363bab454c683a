/*
 * Tests the in-app browser and its script bridge. The agent centre is opened from the profile
 * screen and its address is checked for the user's token and id. The bridge object registered as
 * jsCallClient is then called directly, as the page's script would call it, and each call's
 * visible effect is checked: the title, toasts, a saved file, a started screen, and the page
 * closing. A second test opens the browser with no address.
 */
package com.teldaren.com.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;
import android.webkit.WebView;

import com.teldaren.com.R;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.main.basics.mine.DndjMineActivity;
import com.teldaren.com.business.mine.recharge.balance.BalanceActivity;
import com.teldaren.com.business.web.AndroidToJS;
import com.teldaren.com.business.web.WebBrowserActivity;
import com.teldaren.com.business.web.consts.HtmlConst;
import com.teldaren.com.testing.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * An in-app web page (the agent centre) and what its script asks of the app through
 * "jsCallClient": title, WeChat shares, saving the shared picture, recharge, closing.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    @Before
    public void setUp() {
        TestApp.server();
    }

    @Test
    public void theAgentCentrePageDrivesTheAppThroughItsBridge() {
        TestApp.login(13900000401L);
        DndjMineActivity mine = TestApp.launch(DndjMineActivity.class, null);
        TestApp.waitUntil("the profile", () -> TestApp.findText(mine, "用户" + UserConfig.INSTANCE.getUserId()) != null);
        mine.findViewById(R.id.rl_agent).performClick();
        WebBrowserActivity web = TestApp.next(WebBrowserActivity.class);
        WebView page = web.findViewById(R.id.web_view);
        assertEquals(HtmlConst.AGENT + "?token=" + UserConfig.INSTANCE.getUserToken() + "&uid=" + UserConfig.INSTANCE.getUserId()
                + "&applicationId=com.xhc.dndj&apkId=", shadowOf(page).getLastLoadedUrl().replaceAll("apkId=.*", "apkId="));
        assertNotNull(TestApp.findText(web, "代理中心"));
        // Robolectric records the interfaces added to the WebView, so the bridge can be fetched
        // and called without running any script.
        AndroidToJS js = (AndroidToJS) shadowOf(page).getJavascriptInterface("jsCallClient");

        js.updateTitle("我的推广");
        TestApp.pass(100);
        assertNotNull(TestApp.findText(web, "我的推广"));

        // a link shared to WeChat: the app's own check finds no WeChat on this phone
        js.shareLink("来到家服务", "https://h5.example/invite", "领取100元优惠券");
        TestApp.pass(100);
        TestApp.click(web, "微信");
        assertEquals("您还未安装微信客户端", TestApp.toast());
        // Sharing the invite code goes through the same WeChat check and gives the same toast.
        js.shareInviteCode(1, 100001);
        assertEquals("您还未安装微信客户端", TestApp.toast());

        // the page's poster: none made, then saved to the pictures
        js.shareHB("", 4);
        assertEquals("图片生成失败", TestApp.toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // A 20×20 PNG sent as a base64 data URL is saved, using the storage permission granted
        // just above.
        js.shareHB("data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP), 4);
        TestApp.pass(100);
        assertEquals("保存成功", TestApp.toast());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        // Exactly one file, with a name ending in h5_share.png, lands in the public pictures
        // folder.
        assertTrue(saved[0].getName().endsWith("h5_share.png"));

        js.H5toRecharge();
        assertEquals(BalanceActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        js.closeWeb();
        assertTrue(web.isFinishing());
    }

    @Test
    public void aPageWithoutAnAddressSaysSoAndLoadsNothing() {
        WebBrowserActivity web = TestApp.launch(WebBrowserActivity.class, new Intent().putExtra("key_browser_title", "帮助"));
        assertEquals("网页地址为空，已关闭网页", TestApp.toast());
        // With no address the WebView loads nothing, so its last loaded URL stays null.
        assertEquals(null, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
