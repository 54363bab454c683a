/*
 * Robolectric tests for the permission helper and the logger. setUp repeats the application's
 * lifecycle wiring, so MyActivityManager tracks the current activity and PermissionHelper sees
 * each activity's creation and destruction. The permission tests drive a request through
 * PermissionActivity's result and the hint dialog that follows. The logger test writes a line and
 * checks that the stored file lacks the plain text. It then finds that text again in the upload
 * zip.
 */
package com.galnovo.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.galnovo.base.common.ui.dialog.SimpleHintDialog;
import com.galnovo.base.tools.MyActivityManager;
import com.galnovo.base.tools.permission.PermissionActivity;
import com.galnovo.base.tools.permission.PermissionBean;
import com.galnovo.base.tools.permission.PermissionHelper;
import com.galnovo.base.tools.utils.log.Logger;
import com.galnovo.base.tools.utils.log.LoggerHelper;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class PermissionAndLogTest {

    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        Utils.init(app);
        MMKV.initialize(app, app.getFilesDir().getAbsolutePath() + "/mmkv");
        // what the application does for every activity (MyLifecycleHandler)
        app.registerActivityLifecycleCallbacks(MyActivityManager.getInstance());
        // Only creation and destruction are forwarded to PermissionHelper; the other callbacks are
        // left empty.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { PermissionHelper.INSTANCE.onActivityCreated(a, b); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { PermissionHelper.INSTANCE.onActivityDestroyed(a); }
        });
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void permissionIsAskedOnceAndADenialShowsTheSettingsHint() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // The requests below run on whatever activity the manager reports as current, so the test
        // first checks it is this one.
        assertEquals(activity, MyActivityManager.getInstance().currentActivity());
        List<Boolean> answers = new ArrayList<>();

        // The permission is not granted, so the request starts PermissionActivity for a result
        // instead of answering at once; the permissions travel as a PermissionBean list under
        // COMMON_KEY.
        PermissionHelper.INSTANCE.requestCallPhone(true, agree -> { answers.add(agree); return Unit.INSTANCE; });
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        assertEquals(PermissionActivity.class.getName(), asked.intent.getComponent().getClassName());
        ArrayList<PermissionBean> requested = asked.intent.getParcelableArrayListExtra(PermissionHelper.COMMON_KEY);
        assertEquals(Manifest.permission.CALL_PHONE, requested.get(0).getPermission());

        // PermissionActivity answers that the permission was denied
        Bundle extras = new Bundle();
        // The beans go back unchanged under COMMON_KEY_RESULT, and the helper reads them as not
        // granted, so the callback receives false.
        extras.putParcelableArrayList(PermissionHelper.COMMON_KEY_RESULT, requested);
        // receiveResult delivers the answer through the activity's result path, and idle then runs
        // what the helper posts.
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtras(extras));
        idle();
        assertEquals(List.of(false), answers);
        // The denial opens a hint dialog under the tag "SimpleHintDialog-permission" whose right
        // button reads settings; the left-button click dismisses it before the second request.
        SimpleHintDialog hint = (SimpleHintDialog) activity.getSupportFragmentManager().findFragmentByTag("SimpleHintDialog-permission");
        assertNotNull(hint);
        assertEquals("设置", hint.getRightTextView().getText().toString());
        hint.getLeftTextView().performClick();
        idle();

        // the system prompt is not asked for a second time: the hint comes back instead
        PermissionHelper.INSTANCE.requestCallPhone(true, agree -> { answers.add(agree); return Unit.INSTANCE; });
        idle();
        // No second PermissionActivity is started and the callback gets false again, so the helper
        // remembers the earlier denial between requests.
        assertNull(shadow.getNextStartedActivityForResult());
        assertEquals(List.of(false, false), answers);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("SimpleHintDialog-permission"));
    }

    @Test
    public void grantedPermissionAnswersTrueWithoutAsking() {
        // The permission is granted before the activity exists, so requestCallPhone answers
        // synchronously: answer is set without idling and nothing is launched.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        AtomicReference<Boolean> answer = new AtomicReference<>();
        PermissionHelper.INSTANCE.requestCallPhone(true, agree -> { answer.set(agree); return Unit.INSTANCE; });
        assertTrue(answer.get());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void loggerWritesEncryptedLinesAndUploadZipsThemReadable() throws Exception {
        // After init, each write is expected in one file per day under ROOT/log/ plus the day as
        // yyyy-MM-dd.
        LoggerHelper.getInstance().init(app);
        Logger.write("Order", "订单 42 已支付");
        // Locale.US keeps the date digits ASCII so that the name matches the day folder the test
        // expects the logger to use.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        File dayFolder = new File(LoggerHelper.getInstance().getROOT() + "/log/" + today);
        File[] files = dayFolder.listFiles();
        assertEquals(1, files.length);
        String stored = new String(readAll(new FileInputStream(files[0])), StandardCharsets.UTF_8);
        // This check only shows that the stored bytes lack the plain characters; the zip read
        // below shows that upload restores them.
        assertFalse("stored encrypted", stored.contains("订单"));

        AtomicReference<File> zipped = new AtomicReference<>();
        // The callback's third argument is the zip file; the test keeps it and ignores the other
        // two.
        LoggerHelper.getInstance().upload(1000L, today, "反馈", 2, (saver, unsafe, zip) -> zipped.set(zip));
        assertNotNull(zipped.get());
        String text = "";
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipped.get()))) {
            // All non-directory entries are joined together, so the assertion holds whatever names
            // the zip gives its files.
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                if (!entry.isDirectory()) {
                    text += new String(readAll(zip), StandardCharsets.UTF_8);
                }
            }
        }
        // The decoded line is expected as the tag, a colon and a space, then the message.
        assertTrue(text, text.contains("Order: 订单 42 已支付"));
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        // InputStream.readAllBytes needs Java 9 or later and reads until end of stream, which for
        // a ZipInputStream is the end of the current entry.
        return in.readAllBytes();
    }
}
