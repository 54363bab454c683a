/*
 * Drives the app's ApiService against a MockWebServer and checks the wire side of each call. It
 * covers the path and headers of a request, the base fields ProtoBuffUtil.createBaseReq fills
 * before and after UserConfig holds a token, user id and city, and how relative and root-relative
 * service paths resolve against a base url that has a path. It also covers which error codes
 * BasePbObserver hands to onResponse as a success. setUp points IpAddress at the one server the
 * class shares, and each test queues one response per call it makes, because the server answers in
 * queue order.
 */
package com.teldaren.com.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galnovo.base.consts.IpAddress;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.main.city.CityLocationBean;
import com.teldaren.com.network.retrofit.ApiService;
import com.teldaren.com.network.retrofit.BasePbObserver;
import com.teldaren.com.network.retrofit.RetrofitServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import pbauth.Auth;
import pbbase.Base;
import pbpay.Pay;

/**
 * The network layer: what a request carries, how responses reach the observer, how paths resolve.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /**
     * Static and started on first use, so every test of the class talks to the same server and
     * port.
     */
    private static MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // Only the first test starts the server and later ones reuse it, because a MockWebServer
        // cannot be started twice.
        if (server == null) {
            server = new MockWebServer();
            server.start();
        }
        // the base url carries a path, so relative and root-relative paths differ
        IpAddress.getInstance().setHttpUrl(server.url("/v2/").toString());
    }

    /**
     * Taken on each call, after setUp has pointed IpAddress at the server.
     */
    private static ApiService api() {
        return RetrofitServiceManager.getInstance().getApiService();
    }

    /**
     * Wraps a message's serialized bytes as the body of a mock response, the form the ApiService
     * calls read back.
     */
    private static MockResponse protobuf(com.google.protobuf.MessageLite message) {
        return new MockResponse().setBody(new Buffer().write(message.toByteArray()));
    }

    @Test
    public void requestCarriesTheBaseFieldsThatAreSetAndTheSignatureHeaders() throws Exception {
        // Two responses are queued, one for each sendCode call below, and they are answered in
        // that order.
        server.enqueue(protobuf(Auth.SendCodeRsp.getDefaultInstance()));
        server.enqueue(protobuf(Auth.SendCodeRsp.getDefaultInstance()));
        // Whole seconds, like the timestamp in the base, so the later check can bracket the sent
        // value between this moment and the moment after the call.
        long before = System.currentTimeMillis() / 1000;

        // This first call is made before this test sets any token, user id or city; blockingFirst
        // waits for the response body and close releases it.
        api().sendCode(ProtoBuffUtil.createRequestBody(Auth.SendCodeReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq()).setPhone(13800138000L).build().toByteArray())).blockingFirst().close();
        // takeRequest returns requests in arrival order, so this is the first call.
        RecordedRequest loggedOut = server.takeRequest();
        assertEquals("/auth/send_code", loggedOut.getPath());
        assertEquals("application/x-protobuf", loggedOut.getHeader("Content-Type"));
        // Only the header names are checked, not their values.
        for (String header : new String[]{"token", "sign", "timestamp", "signature"}) {
            assertTrue(header, loggedOut.getHeaders().names().contains(header));
        }
        // The body holds the SendCodeReq bytes, so parsing them shows the base the client actually
        // sent.
        Base.OyeBaseReq base = Auth.SendCodeReq.parseFrom(loggedOut.getBody().readByteArray()).getBase();
        assertEquals("android", base.getPlatform());
        assertTrue(base.getTimestamp() >= before && base.getTimestamp() <= System.currentTimeMillis() / 1000);
        // With nothing set, the token, uid and city id keep their protobuf defaults.
        assertEquals("", base.getToken());
        assertEquals(0, base.getMyUid());
        assertEquals(0, base.getCityId());

        // Once these three values are set, the next createBaseReq reads them into the base, and
        // the token also goes into the token header.
        UserConfig.INSTANCE.setUserToken("token-42");
        UserConfig.INSTANCE.setUserId(42L);
        UserConfig.INSTANCE.setCityCfg(new CityLocationBean(440300, "深圳市", false));
        api().sendCode(ProtoBuffUtil.createRequestBody(Auth.SendCodeReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq()).build().toByteArray())).blockingFirst().close();
        RecordedRequest loggedIn = server.takeRequest();
        base = Auth.SendCodeReq.parseFrom(loggedIn.getBody().readByteArray()).getBase();
        assertEquals("token-42", base.getToken());
        assertEquals(42L, base.getMyUid());
        assertEquals(440300, base.getCityId());
        assertEquals("token-42", loggedIn.getHeader("token"));
    }

    /**
     * Because the base url ends in /v2/, a path without a leading slash resolves under it, giving
     * /v2/pay/order_pay. A path with a leading slash replaces it, giving /pay/order.
     */
    @Test
    public void relativePathsKeepTheBaseUrlPathAndRootRelativeOnesDropIt() throws Exception {
        server.enqueue(protobuf(Pay.OrderPayRsp.getDefaultInstance()));
        server.enqueue(protobuf(Pay.OrderPayRsp.getDefaultInstance()));
        // An empty body is enough, because only the request path is checked.
        api().orderPay(ProtoBuffUtil.createRequestBody(new byte[0])).blockingFirst().close();
        assertEquals("/v2/pay/order_pay", server.takeRequest().getPath());
        api().verifyOrderPay(ProtoBuffUtil.createRequestBody(new byte[0])).blockingFirst().close();
        assertEquals("/pay/order", server.takeRequest().getPath());
    }

    @Test
    public void observerHandsOnParsedResponsesAndTurnsListedErrorCodesIntoTheErrorPath() {
        List<String> seen = new ArrayList<>();
        // Each code queues one response and subscribes one observer. The assert reads seen right
        // after the loop, so it relies on each call reaching its observer before the next one
        // starts.
        for (int errCode : new int[]{0, 687, 17}) {
            // The msgid records which response arrived, and every response carries the same error
            // message.
            server.enqueue(protobuf(Auth.SendCodeRsp.newBuilder().setMsgid("m" + errCode)
                    .setBase(Base.OyeBaseRsp.newBuilder().setErrCode(errCode).setErrMsg("错误")).build()));
            api().sendCode(ProtoBuffUtil.createRequestBody(new byte[0]))
                    .safeSubscribe(new BasePbObserver<ResponseBody, Auth.SendCodeRsp>(Auth.SendCodeRsp.class.getName()) {
                        @Override
                        protected void onResponse(boolean isSuccess, Auth.SendCodeRsp rsp) {
                            // A null response shows as null, which is what the error path delivers
                            // for code 17.
                            seen.add(isSuccess + ":" + (rsp == null ? null : rsp.getMsgid()));
                        }
                    });
        }
        // 0 and an unlisted code reach onResponse with the message; 17 (LOGIN_REPEAT) is an error
        assertEquals(List.of("true:m0", "true:m687", "false:null"), seen);
        assertFalse(seen.contains("true:m17"));
    }
}
