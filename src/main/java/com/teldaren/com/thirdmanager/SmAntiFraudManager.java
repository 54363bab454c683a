/*
 * Wraps the anti-fraud SDK behind a lazily created singleton and reports app activation to the
 * server. init configures the SDK. activeApp then waits for the SDK's device id and skips the work
 * if UserConfig already records activation. Otherwise it fetches the OAID, sends a protobuf
 * activation request on an IO thread and stores the activation flag from the reply.
 */
package com.teldaren.com.thirdmanager;

import android.content.Context;
import android.text.TextUtils;

import com.ishumei.smantifraud.SmAntiFraud;
import com.galnovo.base.tools.other.MainHandler;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.network.ProtoBuffUtil;
import com.teldaren.com.network.retrofit.BasePbObserver;
import com.teldaren.com.network.retrofit.RetrofitServiceManager;
import com.teldaren.com.tools.DeviceUtil;

import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import pblobby.HttpLobby;

public class SmAntiFraudManager {

    private SmAntiFraudManager() {
    }

    private static SmAntiFraudManager mInstance;

    public static synchronized SmAntiFraudManager getInstance() {
        if (null == mInstance) {
            mInstance = new SmAntiFraudManager();
        }
        return mInstance;
    }


    public void init(Context context) {
        SmAntiFraud.SmOption smOption = new SmAntiFraud.SmOption();
        smOption.setOrganization("YOUR_ORGANIZATION_ID");
        smOption.setChannel("default");
        SmAntiFraud.create(context, smOption);
    }

    public String getDeviceId() {
        return SmAntiFraud.getDeviceId();
    }

    public void activeApp(final Context context) {
        // Retry until the anti-fraud SDK has produced a device id
        if (TextUtils.isEmpty(getDeviceId())) {
            // Polls every 2000 ms on the main handler, recursing with the same context until a
            // non-empty id appears; there is no retry limit.
            MainHandler.getInstance().postDelayed(()-> activeApp(context), 2000);
            return;
        }

        // Checked only after the device id is present, so a delayed retry still stops here once
        // activation has been stored.
        if (UserConfig.INSTANCE.isActive()) {
            return;
        }

        DeviceUtil.INSTANCE.getOaid(context, oaid -> {
            HttpLobby.AppActiveReq req = HttpLobby.AppActiveReq.newBuilder()
                    .setBase(ProtoBuffUtil.createBaseReq())
                    .setOaid(oaid)
                    .build();

            RetrofitServiceManager.getInstance().getApiService()
                    .appActive(ProtoBuffUtil.createRequestBody(req.toByteArray()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .safeSubscribe(new BasePbObserver<ResponseBody, HttpLobby.AppActiveRsp>(HttpLobby.AppActiveRsp.class.getName()) {
                        @Override
                        protected void onResponse(boolean success, HttpLobby.AppActiveRsp data) {
                            if (success && null != data) {
                                // A base error code of 0 stores true and any other code stores
                                // false. A failed call or a null reply leaves the stored flag as
                                // it was.
                                UserConfig.INSTANCE.setActive(data.getBase().getErrCode() == 0);
                            }
                        }
                    });
            // The OAID callback must return a value; null is returned because nothing uses it.
            return null;
        });
    }

}
