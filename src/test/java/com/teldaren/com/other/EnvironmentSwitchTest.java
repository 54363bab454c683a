package com.teldaren.com.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.galnovo.base.consts.IpAddress;
import com.galnovo.base.tools.LocalDataConfig;
import com.teldaren.com.R;
import com.teldaren.com.business.login.LoginActivity;
import com.teldaren.com.network.retrofit.RetrofitManager;
import com.teldaren.com.testing.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/**
 * The hidden switch between the test and production servers (a long press on the login
 * title). It only writes the addresses; nothing here calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentSwitchTest {

    @Before
    public void setUp() {
        // the running app's network client, made before any switch: it keeps this machine's server
        TestApp.server();
        RetrofitManager.getInstance();
    }

    @After
    public void tearDown() {
        SPUtils.getInstance("ip_address").clear(true);
    }

    @Test
    public void aLongPressOnTheLoginTitleSwitchesServersKeepsThemAndExits() {
        LoginActivity login = TestApp.launch(LoginActivity.class, null);
        TextView title = login.findViewById(R.id.login_title);
        title.performLongClick();
        assertEquals("切换为测试环境成功，应用即将退出，请重新打开app~", TestApp.toast());
        // kept in the preferences that the next start reads
        SharedPreferences kept = RuntimeEnvironment.getApplication().getSharedPreferences("ip_address", Context.MODE_PRIVATE);
        assertEquals("https://app-test.service.example/", kept.getString("http_url", null));
        IpAddress ip = IpAddress.getInstance();
        assertEquals(1, ip.getAppEnvironment());
        assertEquals("https://app-test.service.example/", ip.getHttpUrl());
        assertEquals("https://face-test.service.example/", ip.getHttpFaceUrl());
        assertEquals("https://www.service.example/", ip.getH5Url());
        assertEquals("app-test.service.example", ip.getTcpUrl());
        assertTrue(LocalDataConfig.INSTANCE.getIsDebug());

        // the app closes its screens and ends its process 2.5 s later
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        TestApp.pass(2600);
        assertTrue(login.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // a second long press switches back
        LoginActivity again = TestApp.launch(LoginActivity.class, null);
        again.findViewById(R.id.login_title).performLongClick();
        assertEquals("切换为正式环境成功，应用即将退出，请重新打开app~", TestApp.toast());
        assertEquals(0, ip.getAppEnvironment());
        assertEquals("https://app.service.example/", ip.getHttpUrl());
        assertEquals("chat.service.example", ip.getTcpUrl());
        assertFalse(LocalDataConfig.INSTANCE.getIsDebug());
    }
}
