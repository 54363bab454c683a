// Stand-in for Jiguang's carrier one-key login SDK (JVerification: a vendor AAR that no registry
// serves; it takes the phone number from the carrier's gateway over a SIM card's mobile data).
// This host has no SIM card and no carrier network, so the SDK loads but one-key login is
// unavailable: pre-login and login answer with failure codes (the ones AuthJiguangErrorCode
// lists). Answers reach the listener on the main thread.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {

    /** Codes as listed in AuthJiguangErrorCode. */
    public static final int CODE_INIT_SUCCESS = 8000;
    public static final int CODE_NETWORK_NOT_SUPPORTED = 2016;
    public static final int CODE_LOGIN_TOKEN_FAILED = 6001;

    public interface ResultListener {
        /** content: the login token when login succeeded, else a message. */
        void onResult(int code, String content);
    }

    public static void init(Context context, ResultListener listener) {
        answer(listener, CODE_INIT_SUCCESS, "init success");
    }

    /** Fetches the number from the carrier gateway in advance: there is no carrier network here. */
    public static void preLogin(Context context, int timeoutMs, ResultListener listener) {
        answer(listener, CODE_NETWORK_NOT_SUPPORTED, "no carrier network");
    }

    /** Asks the carrier for a login token: there is no carrier network here. */
    public static void loginAuth(Context context, ResultListener listener) {
        answer(listener, CODE_LOGIN_TOKEN_FAILED, "no carrier network");
    }

    private static void answer(ResultListener listener, int code, String content) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(code, content));
    }
}
