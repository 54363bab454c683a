package com.teldaren.com.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.galnovo.base.consts.IpAddress;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.login.LoginHelper;
import com.teldaren.com.event.RefreshOrderListEvent;
import com.teldaren.com.testing.TestApp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import pbonline.Online;

/**
 * The IM socket: after login the app connects once Android reports the network, logs in
 * (cmd 1000), keeps alive (1007, every 10 s), passes order status changes on (1003), and
 * reconnects after a lost connection, waiting 2 s and doubling the wait after each failure up to
 * 640 s (ImManager). The app's timers run on a virtual clock here.
 */
@RunWith(RobolectricTestRunner.class)
public class ImSocketTest {

    /** RxJava's computation scheduler, where the app's timers run, on a virtual clock; each wait is recorded in seconds. */
    private static final class Timers extends Scheduler {
        final TestScheduler clock = new TestScheduler();
        final List<Long> waits = new CopyOnWriteArrayList<>();

        @Override
        public Worker createWorker() {
            Worker worker = clock.createWorker();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    waits.add(unit.toSeconds(delay));
                    return worker.schedule(run, delay, unit);
                }

                @Override
                public long now(TimeUnit unit) {
                    return worker.now(unit);
                }

                @Override
                public void dispose() {
                    worker.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }

        @Override
        public long now(TimeUnit unit) {
            return clock.now(unit);
        }

        void advance(long seconds) {
            clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        }

        /** The reconnect waits so far: the app's waits less each attempt's 30 s connect timeout and the 10 s keepalive. */
        List<Long> retries() {
            List<Long> list = new ArrayList<>(waits);
            list.removeAll(List.of(0L, 10L, 30L));
            return list;
        }
    }

    /** Receives what the app posts when an order's status changed. */
    public static final class OrderChanges {
        final List<RefreshOrderListEvent> seen = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(RefreshOrderListEvent event) {
            seen.add(event);
        }
    }

    private final Timers timers = new Timers();
    private long uid;

    @Before
    public void setUp() {
        TestApp.server();
        LoginHelper.INSTANCE.logout();
    }

    @After
    public void tearDown() {
        LoginHelper.INSTANCE.logout();
        RxJavaPlugins.reset();
    }

    /** Logs in and lets Android report the network, as it does for the app's network request. */
    private void loginAndConnect(long phone) {
        TestApp.login(phone);
        uid = UserConfig.INSTANCE.getUserId();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
            callback.onAvailable(network.getActiveNetwork());
        }
        waitForLogins(1);
    }

    /** The IM logins of the user the server accepted. */
    private int logins() {
        return Collections.frequency(TestApp.server().log().stream().map(l -> l.substring(20)).toList(), "im login " + uid + " -> 0");
    }

    private void waitForLogins(int count) {
        TestApp.waitUntil(count + " IM logins of " + uid, () -> logins() == count);
    }

    private void waitForRetries(int count) {
        TestApp.waitUntil(count + " reconnect timers", () -> timers.retries().size() == count);
    }

    @Test
    public void afterLoginTheSocketLogsInKeepsAlivePassesOrderChangesAndReconnects() throws InterruptedException {
        loginAndConnect(13900000471L);

        TestApp.waitUntil("the keepalive timer", () -> timers.waits.contains(10L));
        timers.advance(10);
        TestApp.waitUntil("a keepalive", () -> TestApp.server().state().reports().contains("keepalive " + uid));

        OrderChanges changes = new OrderChanges();
        EventBus.getDefault().register(changes);
        assertTrue(TestApp.server().push(uid, 1003, Online.OrderStatusChangeAck.getDefaultInstance()));
        // (each test's Application adds the app's listener again, so a later test sees it more than once)
        TestApp.waitUntil("the order change passed on", () -> !changes.seen.isEmpty());
        EventBus.getDefault().unregister(changes);

        // the network drops the connection: the app tries again after 2 s
        TestApp.server().dropIm(uid);
        waitForRetries(1);
        timers.advance(1);
        Thread.sleep(300);
        assertEquals(1, logins());
        timers.advance(1);
        waitForLogins(2);
    }

    @Test
    public void whileTheServerIsUnreachableTheWaitDoublesUpTo640Seconds() throws IOException {
        loginAndConnect(13900000472L);
        String address = IpAddress.getInstance().getTcpUrl();
        int closed;
        try (ServerSocket free = new ServerSocket(0)) {
            closed = free.getLocalPort();
        }
        List<Long> expected = List.of(2L, 4L, 8L, 16L, 32L, 64L, 128L, 256L, 512L, 640L, 640L);
        try {
            IpAddress.getInstance().setTcpUrl("127.0.0.1:" + closed);
            TestApp.server().dropIm(uid);
            for (int i = 0; i < expected.size(); i++) {
                waitForRetries(i + 1);
                timers.advance(timers.retries().get(i));
            }
            waitForRetries(expected.size() + 1);
            assertEquals(expected, timers.retries().subList(0, expected.size()));
        } finally {
            IpAddress.getInstance().setTcpUrl(address);
        }

        // the server is back: the next attempt logs in, and a later loss waits 2 s again
        timers.advance(640);
        waitForLogins(2);
        TestApp.server().dropIm(uid);
        waitForRetries(expected.size() + 2);
        assertEquals(2L, (long) timers.retries().get(expected.size() + 1));
    }
}
