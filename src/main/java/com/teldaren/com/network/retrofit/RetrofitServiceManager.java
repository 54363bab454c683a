/*
 * Returns cached Retrofit service proxies, each created on first request: ApiService from the
 * RetrofitManager singleton, and FaceService from a separate RetrofitManager aimed at the face
 * address. The holder class creates the single manager instance on the first getInstance call.
 */
package com.teldaren.com.network.retrofit;

import com.galnovo.base.consts.IpAddress;
import com.teldaren.com.network.face.FaceService;

public class RetrofitServiceManager {
    public static RetrofitServiceManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ApiService apiService;
    private FaceService faceService;

    private static class InstanceHolder {
        private static final RetrofitServiceManager INSTANCE = new RetrofitServiceManager();
    }

    private RetrofitServiceManager() {
    }

    public ApiService getApiService() {

        if (apiService == null) {
            apiService = RetrofitManager.getInstance().createService(ApiService.class);
        }

        return apiService;
    }

    public FaceService getFaceService() {
        if (faceService == null) {
            // Built only on the first call, so the face address read from IpAddress here is never
            // refreshed.
            RetrofitManager manager = new RetrofitManager(IpAddress.getInstance().getHttpFaceUrl(), true);
            faceService = manager.createService(FaceService.class);
        }

        return faceService;
    }
}
