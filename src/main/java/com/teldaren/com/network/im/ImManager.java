/*
 * Keeps one IM long connection open for the logged-in user. It owns a single Client, reconnects
 * with doubling backoff, limits each attempt with a connect timeout, sends login and heartbeat
 * packets, and passes every received message to the registered listeners. connect() starts the
 * timeout and calls Client.connect; onConnect then either resets the backoff or schedules a retry
 * through delayConnect, which calls connect again. heartBeat sets the session flag and sends
 * keepAlive every 10 seconds until a failed tick or cancelHeartbeat clears it. Each path checks
 * LoginHelper first and tears the timers down when the user is logged out.
 */
package com.teldaren.com.network.im;

import android.os.Build;
import android.util.Log;

import com.galnovo.base.tools.manager.PhoneEventManager;
import com.galnovo.base.tools.manager.PhoneEventManager.PhoneEvent.EventType;
import com.galnovo.base.tools.other.BaseHandlerThread;
import com.galnovo.base.tools.utils.log.Logger;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.login.LoginHelper;
import com.teldaren.com.socket.Client;
import com.teldaren.com.socket.IMMsgBean;
import com.teldaren.com.socket.OnMsgReceiveListener;
import com.teldaren.com.socket.event.BaseEventObserver;
import com.teldaren.com.tools.UDIDUtil;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import pbonline.Online;

public class ImManager implements OnMsgReceiveListener {
    private static final String TAG = "TCP_LOG";
    /**
     * Holder idiom: the instance is created on the first getInstance() call, and class
     * initialisation makes sure it is created only once.
     */
    private static class InstanceHolder {
        private static ImManager instance = new ImManager();
    }

    public static ImManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Session flag: heartBeat and setLogin set it, and cancelHeartbeat clears it. While it is
     * true, connect() returns at once.
     */
    private  boolean isLogin;

    /**
     * Last result passed to onConnect; login() uses it to choose between connecting and sending
     * the login packet.
     */
    private boolean isConnect;

    /**
     * Seconds before the next retry. Each delayConnect doubles it, and success or logout resets it
     * to the minimum.
     */
    private int mDelayConnect = ImConst.MIN_DELAY_CONNECT;

    private int mConnectTimeout = ImConst.MAX_CONNECT_TIMEOUT;
    private Disposable mDelayConnectDisposable;
    private Disposable mConnectTimeoutDisposable;
    private Client mClient;
    /**
     * Drives the 10-second heartbeat; it is null when stopped, so heartBeat builds a new one.
     */
    private BaseEventObserver<Long> mHeartbeatObserver;

    /**
     * Copy-on-write, so dispatch walks a snapshot and listeners may add or remove themselves
     * during delivery. Duplicates are allowed: a listener added twice is called twice, and
     * remove() drops only one copy.
     */
    private final CopyOnWriteArrayList<OnMsgReceiveListener> msgReceiveListeners = new CopyOnWriteArrayList<>();

    /**
     * The null check makes only the first call create the Client and subscribe to phone events.
     */
    public void init() {
        if (mClient == null) {
            mClient = new Client();
            mClient.setOnMsgReceiveListener(this);
            registerPhoneEvent();
        }
    }

    /**
     * If not connected, it forces a new connection. If connected but the session flag is false, it
     * sends the login packet. If already logged in, it does nothing.
     */
    public void login() {
        if (!LoginHelper.INSTANCE.isLogin())
            return;
        if (!isConnect) {
            connect(true);
        } else {
            if (isLogin) return;
                sendLoginEvent();
        }
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void wakeup() {
        if (LoginHelper.INSTANCE.isLogin()){
            // Runs on the io scheduler without force, so an attempt already in progress is left
            // alone.
            Schedulers.io().scheduleDirect(()-> connect(false));
        }
    }

    /**
     * 发送心跳需要进行前置检测
     *
     */
    public void heartBeat() {
        isLogin = true;
        if (mHeartbeatObserver == null) {
            mHeartbeatObserver = new BaseEventObserver<Long>() {
                @Override
                protected void onResponse(boolean isSuccess, Long aLong) {
                    // A failed tick or a cleared flag stops the heartbeat; cancelHeartbeat nulls
                    // the observer, so the next heartBeat starts over.
                    if (isSuccess && isLogin) {
                        keepAlive();
                    }else{
                        cancelHeartbeat();
                    }
                    Logger.write(TAG,"isLogin === heartBeat ==="+isLogin);
                }
            };
        }
        // It subscribes only when the observer reports itself disposed. While a subscription is
        // live, the call returns without starting another; the interval first fires after 10
        // seconds.
        if (!mHeartbeatObserver.isDisposed())
            return;
        Observable.interval(10, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe(mHeartbeatObserver);
    }

    public void cancelHeartbeat() {
        isLogin = false;
        if (mHeartbeatObserver != null) {
            mHeartbeatObserver.disposed();
            mHeartbeatObserver = null;
        }
    }

    /**
     * 获取连接结果
     *
     * @param connected
     */
    public synchronized void onConnect(boolean connected) {
        // Failure ends the attempt (its connect timeout) and schedules a backoff retry. Success
        // resets the backoff and cancels both the pending retry and the connect timeout.
        isConnect = connected;
        if (!connected) {
            cancelConnectTimeout();
            delayConnect();
        } else {
            resetDelayConnectTime();
            cancelDelayConnect();
            cancelConnectTimeout();
        }
    }



    /**
     * 重置连接时间
     */
    private void resetDelayConnectTime() {
        mDelayConnect = ImConst.MIN_DELAY_CONNECT;
    }

    /**
     * 延迟连接
     */
    private void delayConnect() {
        // When logged out, no retry is scheduled and the backoff goes back to the minimum.
        if (!LoginHelper.INSTANCE.isLogin()){
            cancelDelayConnect();
            resetDelayConnectTime();
            return ;
        }
        try {
            // A retry that is already pending wins, so repeated failures neither stack timers nor
            // double the delay again.
            if (mDelayConnectDisposable != null && !mDelayConnectDisposable.isDisposed())
                return;
        }catch (Exception e){
            e.printStackTrace();
        }
        mDelayConnectDisposable = Single.timer(mDelayConnect, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe(l -> {
                    cancelDelayConnect();
                    connect(false);
                });

        // The doubling applies to the next retry: the first failure waits 2 s, then 4, 8 and so
        // on, and 512 doubles to 1024, which is clamped to 640.
        mDelayConnect *= 2;
        if (mDelayConnect > ImConst.MAX_DELAY_CONNECT)
            mDelayConnect = ImConst.MAX_DELAY_CONNECT;
    }

    /**
     * 取消连接超时定时器
     */
    private void cancelConnectTimeout() {
        if (mConnectTimeoutDisposable != null && !mConnectTimeoutDisposable.isDisposed()) {
            mConnectTimeoutDisposable.dispose();
            mConnectTimeoutDisposable = null;
        }
    }

    /**
     * 取消延时连接
     */
    private void cancelDelayConnect() {
        try{
            if (mDelayConnectDisposable != null && !mDelayConnectDisposable.isDisposed()) {
                mDelayConnectDisposable.dispose();
                mDelayConnectDisposable = null;
            }
        }catch (Exception e){
            Logger.write(getClass().getSimpleName(),"取消延时连接："+e);
        }

    }

    /**
     * 建立长连接
     *
     * @param isForce 是否强制执行
     */
    private void connect(boolean isForce) {
        // When logged out, every timer and the heartbeat are torn down, so nothing retries.
        if (!LoginHelper.INSTANCE.isLogin()){
            resetDelayConnectTime();
            cancelDelayConnect();
            cancelConnectTimeout();
            cancelHeartbeat();
            return;
        }
        // init() creates the Client, so the recursive call runs once and reaches the checks below.
        if (mClient == null) {
            // 初始化长连接linkService
            init();
            connect(isForce);
            return;
        }

        if (isLogin) {
            return;
        }

        // A forced call restarts even an attempt in flight; countDownConnectTimeout replaces its
        // timer.
        if (!isForce) {
            if (isConnecting()) {
                return;
            }
        }
        // 重新建立新连接
        cancelDelayConnect();
        // The timer starts before Client.connect, so it already exists when onConnect comes to
        // cancel it.
        countDownConnectTimeout();
        mClient.connect();
    }


    /**
     * 正在连接中
     *
     * @return
     */
    private boolean isConnecting() {
        // "Connecting" means the connect-timeout timer is still live. onConnect (either answer)
        // cancels it, or it ends with a forced disconnect.
        return mConnectTimeoutDisposable != null && !mConnectTimeoutDisposable.isDisposed();
    }

    /**
     * 倒计时连接超时
     */
    private void countDownConnectTimeout() {
        cancelConnectTimeout();

        // Waits 30 seconds (MAX_CONNECT_TIMEOUT); on expiry the client is disconnected.
        mConnectTimeoutDisposable = Single.timer(mConnectTimeout, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe(l -> {
                    cancelConnectTimeout();
                    mClient.disconnect(); // 强制断开连接 防止状态异常
                });
    }


    /**
     * 添加消息接收器
     *
     * @param listener
     */
    public void addOnMsgReceiveListener(OnMsgReceiveListener listener) {
        msgReceiveListeners.add(listener);
    }

    /**
     * 移除消息接收器
     *
     * @param listener
     */
    public void removeMsgReceiveListener(OnMsgReceiveListener listener) {
        msgReceiveListeners.remove(listener);
    }

    /**
     * 移除所有消息接收器
     */
    public void removeAllMsgReceiveListener() {
        msgReceiveListeners.clear();
    }

    /**
     * Hands each message to every listener in registration order, on the thread that delivered it.
     */
    @Override
    public void onMsgReceive(IMMsgBean msgBean) {
        for (OnMsgReceiveListener listener : msgReceiveListeners) {
            listener.onMsgReceive(msgBean);
        }
    }

    /**
     * Stops the heartbeat (clearing the session flag), the pending retry and the timeout, then
     * disconnects; the backoff delay is kept.
     */
    public void shutdown() {
        cancelHeartbeat();
        cancelDelayConnect();
        cancelConnectTimeout();
        if (mClient != null)
            mClient.disconnect();
    }

    /**
     * 发送TCP消息 普通消息
     *
     * @param cmd
     * @param seq
     * @param body
     */

    private void sendMessageCommon(int cmd, int seq, byte[] body) {
        if (mClient == null) {
            mClient = new Client();
            mClient.setOnMsgReceiveListener(this);
        }
        Logger.write(TAG,"sendMessageCommon: cmd = "+cmd+",ret="+seq);
        // The write runs on BaseHandlerThread instead of the caller's thread, and mClient is read
        // when the task runs.
        BaseHandlerThread.getInstance().post(()-> mClient.sendMessage(cmd, seq, body));
    }

    /**
     * 切换网络和WIFI 手机进入屏幕后重连IM
     */
    public void registerPhoneEvent() {
        PhoneEventManager
                .getInstance()
                .register()
                .filterEventType(EventType.NETWORK_AVAILABLE, EventType.NETWORK_LOST, EventType.APP_FOREGROUND, EventType.APP_BACKGROUND)
                .observeOn(Schedulers.io())
                .safeSubscribe(new BaseEventObserver<PhoneEventManager.PhoneEvent>() {
                    @Override
                    protected void onResponse(boolean isSuccess, PhoneEventManager.PhoneEvent event) {
                        if (!isSuccess)
                            return;
                        // The app going to the background passes the filter but is ignored. Network
                        // up forces a connect and network down shuts everything down.
                        if (event.getEventType() == EventType.NETWORK_AVAILABLE) {
                            isNetworkAvailable = true;
                            connect(true);
                        } else if (event.getEventType() == EventType.NETWORK_LOST) {
                            isNetworkAvailable = false;
                            shutdown();
                        } else if (event.getEventType() == EventType.APP_FOREGROUND) {
                            // Foreground uses wakeup, a connect on the io scheduler without force.
                            wakeup();
                        }

                    }
                });
    }


    /**
     * Written only by the phone-event handler: true after NETWORK_AVAILABLE, false after
     * NETWORK_LOST.
     */
    private boolean isNetworkAvailable;

    /**
     * 发送心跳包
     */
    public void keepAlive() {
        // Command 1007 with sequence 1, carrying the user id and user type 1.
        sendMessageCommon( 1007, 1, Online.Keepalive.newBuilder().setUserId(UserConfig.INSTANCE.getUserId()).setUserType(1).build().toByteArray());
    }

    private void sendLoginEvent() {
        Log.i(TAG, "sendLoginEvent" + "-----------------------------------------sendLoginEvent");
        // Command 1000 with sequence 1, carrying the token, the device id and a description built
        // from brand, model and SDK level, for example "BRAND:X      MODEL:Y[33]".
        sendMessageCommon( 1000, 1, Online.Login.newBuilder().setUserId(UserConfig.INSTANCE.getUserId())
                .setDeviceType(1).setToken(UserConfig.INSTANCE.getUserToken()).setSubChannel("")

                .setMobileCode(UDIDUtil.getUDID())
                .setDevDesc("BRAND:" + Build.BRAND + "      MODEL:" + Build.MODEL+"["+Build.VERSION.SDK_INT+ "]")
                .setVer("2.5.2")
                .setBundleId("com.xhc.dndj")
                .setUserType(1).build().toByteArray());
    }

}
