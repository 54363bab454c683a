/*
 * Walks a technician application from the intro screen to the server and back. The form checks its
 * fields, takes age and city from wheel pickers, and uploads an album photo through the upload
 * client that a launcher start sets up, then submits. After the server refuses the application, a
 * new login and form show it filled in for resubmission, and the city must be picked again. pick
 * and find locate the NumberPicker in the latest dialog's window, and text reads a form field.
 */
package com.teldaren.com.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.teldaren.com.R;
import com.teldaren.com.business.config.AppConfig;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.enter.TecEnterActivity;
import com.teldaren.com.business.enter.TecEnterApplyActivity;
import com.teldaren.com.business.splash.SplashActivity;
import com.teldaren.com.testing.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Applying to join as a technician (age and city pickers, a photo uploaded to the app's
 * storage, the form that depends on the application's status).
 */
@RunWith(RobolectricTestRunner.class)
public class TecEnterTest {

    @Before
    public void setUp() {
        TestApp.server(); // before anything reaches the network: the app's addresses point at it
    }

    /** The app started as from the launcher, so its SDKs (the upload client among them) are set up. */
    private static void startApp() {
        // Marking the privacy agreement accepted lets the splash start go on to set up the SDKs,
        // and the 500 ms pass gives that setup time to run.
        AppConfig.INSTANCE.setPrivacyAgreement(true);
        TestApp.launch(SplashActivity.class, null);
        TestApp.pass(500);
    }

    /** Turns the wheel of the open picker to this option and confirms. */
    private static void pick(String option) {
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(picker.getWindow().getDecorView(), NumberPicker.class);
        // The wheel is set by index, meaning the option's position among the displayed values; for
        // example 广州市 becomes its index in the city list.
        wheel.setValue(List.of(wheel.getDisplayedValues()).indexOf(option));
        TestApp.viewWithText(picker.getWindow().getDecorView(), "确定").performClick();
        TestApp.pass(100);
    }

    /**
     * Searches the view tree depth first and returns the first view of the given type, or null. It
     * starts from the decor view so that views inside a dialog's own window are reached.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(TecEnterApplyActivity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    @Test
    public void applyWithAgeCityAndPhotoThenResubmitAfterARefusal() throws IOException {
        startApp();
        TestApp.login(13900000391L);
        long uid = UserConfig.INSTANCE.getUserId();
        TecEnterActivity enter = TestApp.launch(TecEnterActivity.class, null);
        // The intro's confirm button opens the form, which fills the phone field from the
        // logged-in account.
        enter.findViewById(R.id.font_confirm).performClick();
        TecEnterApplyActivity form = TestApp.next(TecEnterApplyActivity.class);
        assertEquals("提交申请", text(form, R.id.tvCommit));
        assertEquals("13900000391", text(form, R.id.etPhone));

        // the name left out: the form says so
        form.findViewById(R.id.tvCommit).performClick();
        // An empty name is refused with a toast before anything is sent.
        assertEquals("请输入名字", TestApp.toast());

        ((EditText) form.findViewById(R.id.etName)).setText("刘芳");
        form.findViewById(R.id.clAge).performClick();
        pick("30");
        form.findViewById(R.id.clCity).performClick();
        // The city picker shows only after a wait, unlike the age picker, so the test polls for a
        // dialog that is showing.
        TestApp.waitUntil("the city picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pick("广州市");
        assertEquals("30", text(form, R.id.tvAge));
        assertEquals("广州市", text(form, R.id.tvCity));

        // a photo from the album: the picker answers with the chosen image, which goes to the app's storage
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(R.id.shapeViewUploadPic).performClick();
        TestApp.pass(100);
        TestApp.click(form, "从相册选择");
        // An 8×8 PNG written to the cache becomes the chosen image, and its path is set as the
        // compressed path the app uploads.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getAbsolutePath());
        // The picker library's static result listener is called directly, as the picker would call
        // it after a choice.
        PictureSelectionConfig.listener.onResult(List.of(media));
        // The upload keeps a dialog open while it runs, so an empty dialog list marks its end.
        TestApp.waitUntil("the photo uploaded", () -> TestApp.dialogs(form).isEmpty());
        // Commit was already tapped for the name check, so the tap filter's interval must pass
        // before this tap counts.
        Screen.waitBetweenTaps(2000);
        form.findViewById(R.id.tvCommit).performClick();
        TestApp.waitUntil("the application sent", () -> "提交申请成功，请耐心等待".equals(TestApp.toast()));
        assertEquals("审核中", text(form, R.id.tvCommit));
        assertFalse(form.findViewById(R.id.tvCommit).isEnabled());
        String apply = TestApp.server().state().tecApply(uid);
        // The server's record begins with 1 and lists the fields in key order; inviteUid is empty
        // and url is the uploaded photo's address.
        assertTrue(apply, apply.startsWith("1 {age=30, city=广州市, inviteUid=, phone=13900000391, realName=刘芳, sex=1, url=http://"));
        // The photo's stored path includes the user id, which ties the upload to this account.
        assertTrue(apply, apply.contains("/example-bucket/image/head/" + uid + "-"));

        // refused: the next login knows, and the form comes back filled, to be sent again
        TestApp.server().state().reviewTecApply(uid, false);
        TestApp.login(13900000391L);
        TecEnterApplyActivity again = TestApp.launch(TecEnterApplyActivity.class, null);
        // A refused application turns the button into 重新提交.
        assertEquals("重新提交", text(again, R.id.tvCommit));
        TestApp.waitUntil("the earlier application", () -> "刘芳".equals(text(again, R.id.etName)));
        assertEquals("广州市", text(again, R.id.tvCity));
        // the city shows but must be picked again before sending
        again.findViewById(R.id.tvCommit).performClick();
        // The city shown from the earlier application does not count until it is picked again.
        assertEquals("请选择意向合作城市", TestApp.toast());
        again.findViewById(R.id.clCity).performClick();
        TestApp.waitUntil("the city picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pick("深圳市");
        // The refused send was the last tap, so the tap filter's interval has to pass again.
        Screen.waitBetweenTaps(2000);
        again.findViewById(R.id.tvCommit).performClick();
        TestApp.waitUntil("the application sent again", () -> TestApp.server().state().tecApply(uid)
                .startsWith("1 {age=30, city=深圳市, inviteUid=, phone=13900000391, realName=刘芳"));
    }
}
