/*
 * Builds the common protobuf header for requests and wraps serialized protobuf bytes in an OkHttp
 * request body. createBaseReq reads the token, user id and city from UserConfig on every call, so
 * each header carries the current session's values.
 */
package com.teldaren.com.network;

import com.galnovo.base.tools.tool.ToolText;
import com.galnovo.base.tools.utils.RadomNum;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.main.city.CityLocationBean;
import com.teldaren.com.thirdmanager.SmAntiFraudManager;
import com.teldaren.com.tools.UDIDUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pbbase.Base;

public class ProtoBuffUtil {
    /**
     * protocol buffer 请求的基础信息
     */
    public static Base.OyeBaseReq createBaseReq() {

        // Fixed identity fields, device ids, a fresh nonce and the timestamp in whole seconds: for
        // example, 1,234,567 ms becomes 1,234 s.
        Base.OyeBaseReq.Builder replenishBaseReq = Base.OyeBaseReq.newBuilder()
                .setPlatform("android")
                .setAppId("nddj")
                .setBundleId("com.xhc.dndj")
                .setDevDesc("")
                .setDevUuid(UDIDUtil.getUDID())
                .setShumeiDeviceId(SmAntiFraudManager.getInstance().getDeviceId())
                .setKey("horoscope")
                .setNonce(RadomNum.getRadomNum(10))
                .setVer("2.5.2")
                .setFlavors(UserConfig.INSTANCE.getChannelId())
                .setUserType(1)
                .setTimestamp(System.currentTimeMillis() / 1000);

        String userToken = UserConfig.INSTANCE.getUserToken();

        // The optional fields (token, uid, city) are set only when present: an empty token, a zero
        // uid, or a null or zero-id city leaves that field at its protobuf default.
        if (ToolText.isNotEmpty(userToken))
            replenishBaseReq.setToken(userToken);

        long uid = UserConfig.INSTANCE.getUserId();
        if (uid != 0)
            replenishBaseReq.setMyUid(uid);

        CityLocationBean cityCfg = UserConfig.INSTANCE.getCityCfg();

        if (cityCfg != null && cityCfg.getCityId() != 0)
            replenishBaseReq.setCityId(cityCfg.getCityId());
        return replenishBaseReq.build();
    }

    public static RequestBody createRequestBody(byte[] bytes) {
        // Tags the body with the protobuf content type and sends the bytes as given.
        return RequestBody.create(MediaType.parse("application/x-protobuf"), bytes);
    }
}
