/*
 * Edits the logged-in user's profile and runs real-name certification from the settings screen,
 * checking results against the test server's account records. Each test logs in its own phone
 * number. The avatar test first waits for OSSHelper's private client via reflection. It then
 * writes the picture to the cache and hands it to PictureSelectionConfig.listener as the gallery's
 * result. The certification tests check the face-check failure toast, the missing-field refusal,
 * and an already certified account's masked certificate.
 */
package com.teldaren.com.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovo.base.consts.IpAddress;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.teldaren.com.R;
import com.teldaren.com.business.config.AppConfig;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.mine.setting.SettingActivity;
import com.teldaren.com.business.mine.setting.certification.CertificationActivity;
import com.teldaren.com.business.mine.setting.certification.CertificationInfoActivity;
import com.teldaren.com.business.mine.setting.certification.face.FaceVerifyActivity;
import com.teldaren.com.business.mine.setting.edit_info.EditInfoActivity;
import com.teldaren.com.testing.TestApp;
import com.teldaren.com.tools.OSSHelper;
import com.teldaren.com.widget.edittext.WithCodeEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

/**
 * The profile (nickname, gender, avatar) and real-name certification, both opened
 * from the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** A 1x1 PNG, the picture the user picks. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

    @Before
    public void setUp() {
        TestApp.server();
        AppConfig.INSTANCE.setPrivacyAgreement(true);
    }

    @After
    public void tearDown() {
        AccountSteps.closeAll();
    }

    /**
     * Opens settings and taps the profile row. The settings screen stays underneath until tearDown
     * closes it.
     */
    private EditInfoActivity editInfo() {
        SettingActivity settings = TestApp.launch(SettingActivity.class, null);
        AccountSteps.tapRow(settings, "资料编辑");
        return TestApp.next(EditInfoActivity.class);
    }

    @Test
    public void aNewNicknameAndGenderReachTheServer() {
        TestApp.login(13900000201L);
        EditInfoActivity screen = editInfo();
        AccountSteps.tap(screen.findViewById(R.id.ll_edit_nick));
        // The nickname dialog is identified by its length hint.
        assertNotNull(TestApp.findText(screen, "昵称不长于8个文字"));
        ((EditText) TestApp.dialogs(screen).get(0).getDialog().findViewById(R.id.et_dialog_edit)).setText("小明");
        TestApp.click(screen, "保存");
        // Saving asks for confirmation in a second dialog before anything is sent.
        assertNotNull(TestApp.findText(screen, "确定修改昵称？"));
        TestApp.click(screen, "确定");
        // Waits until the server has answered and the label shows the new nickname.
        TestApp.waitUntil("the new nickname", () -> "小明".equals(((TextView) screen.findViewById(R.id.tv_edit_nick)).getText().toString()));
        assertEquals("用户信息上传成功", TestApp.toast());

        AccountSteps.tap(screen.findViewById(R.id.ll_edit_gender));
        AccountSteps.tapRow(screen, "女");
        // Tapping the "女" row stores gender 2, which the server record below matches.
        TestApp.waitUntil("the new gender", () -> UserConfig.INSTANCE.getUserGender() == 2);
        Map<String, Object> account = TestApp.server().state().account(UserConfig.INSTANCE.getUserId());
        assertEquals("小明", account.get("nick"));
        assertEquals(2, account.get("sex"));
        // the edit screen opened again starts from the new nickname
        assertEquals("小明", ((TextView) editInfo().findViewById(R.id.tv_edit_nick)).getText().toString());
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        TestApp.login(13900000202L);
        EditInfoActivity screen = editInfo();
        AccountSteps.tap(screen.findViewById(R.id.ll_edit_nick));
        TestApp.click(screen, "保存");
        // Saving an empty nickname is refused with a toast. Exactly one dialog is still open, so
        // the edit dialog stays.
        assertEquals("输入内容不能为空", TestApp.toast());
        assertEquals(1, TestApp.dialogs(screen).size());
    }

    @Test
    public void aPickedPictureIsUploadedAndBecomesTheAvatar() throws Exception {
        TestApp.login(13900000203L);
        // the app's start fetches the picture store's key (AppConfig.initSDKDefault)
        OSSHelper.INSTANCE.initOSS(RuntimeEnvironment.getApplication());
        TestApp.waitUntil("the picture store's key", ProfileTest::ossReady);
        // Camera and storage are granted so the picker's permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditInfoActivity screen = editInfo();
        AccountSteps.tap(screen.findViewById(R.id.iv_edit_info));
        TestApp.click(screen, "从相册选择");

        // the gallery (PictureSelector's own screens) answers with the picked, compressed picture
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // The decoded bytes become the picked file in the cache directory.
        Files.write(picture.toPath(), Base64.decode(PNG, Base64.DEFAULT));
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        // The path and compressed path both point at the same file, which is marked compressed, so
        // the upload reads these bytes whichever path it takes.
        media.setCompressed(true);
        // This static listener is set when "从相册选择" opens the picker, so calling it delivers the
        // result to the edit screen.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));

        long uid = UserConfig.INSTANCE.getUserId();
        // The avatar URL holds "/head/" followed by the user id and a dash; for uid 42 it contains
        // "/head/42-". It changes only once the upload and profile update are done.
        TestApp.waitUntil("the new avatar", () -> UserConfig.INSTANCE.getUserHead().contains("/head/" + uid + "-"));
        String head = (String) TestApp.server().state().account(uid).get("head");
        assertEquals(UserConfig.INSTANCE.getUserHead(), head);
        // The URL starts with the server's http address and the bucket's image path, so the test
        // server itself serves the file.
        assertTrue(head, head.startsWith(IpAddress.getInstance().getHttpUrl() + "example-bucket/image/head/" + uid + "-"));
        assertTrue(head.endsWith(".png"));
        // Downloading the URL gives back exactly the bytes that were picked.
        try (InputStream in = new URL(head).openStream()) {
            assertArrayEquals(Base64.decode(PNG, Base64.DEFAULT), in.readAllBytes());
        }
    }

    /**
     * Reads the private static "oss" field, which is non-null once initOSS has built the client. A
     * reflection failure becomes an IllegalStateException, so the wait fails at once instead of
     * looping.
     */
    private static boolean ossReady() {
        try {
            Field client = OSSHelper.class.getDeclaredField("oss");
            client.setAccessible(true);
            return client.get(null) != null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void certificationReportsThatTheFaceCheckDidNotPass() {
        TestApp.login(13900000204L);
        SettingActivity settings = TestApp.launch(SettingActivity.class, null);
        AccountSteps.tapRow(settings, "实名认证");
        CertificationActivity screen = TestApp.next(CertificationActivity.class);
        ((WithCodeEditText) screen.findViewById(R.id.et_certification_name)).setContent("李四");
        ((WithCodeEditText) screen.findViewById(R.id.et_certification_card)).setContent("11010519491231002X");
        // Committing with both fields filled starts FaceVerifyActivity.
        AccountSteps.tap(screen.findViewById(R.id.tv_certification_commit));

        FaceVerifyActivity face = TestApp.next(FaceVerifyActivity.class);
        // The face check finishes by itself here, and the certification screen reports its failure
        // status.
        TestApp.waitUntil("the face check", face::isFinishing);
        assertEquals("人脸识别失败/取消，status=4000", TestApp.toast());
        assertFalse(screen.isFinishing());
        long uid = UserConfig.INSTANCE.getUserId();
        // The server logged that certification started for this user.
        assertTrue(TestApp.server().log().stream().anyMatch(l -> l.endsWith("started for " + uid)));
        // No certified name was stored.
        assertEquals("", TestApp.server().state().account(uid).get("certName"));
    }

    @Test
    public void certificationWantsBothFields() {
        TestApp.login(13900000205L);
        CertificationActivity screen = TestApp.launch(CertificationActivity.class, null);
        ((WithCodeEditText) screen.findViewById(R.id.et_certification_name)).setContent("李四");
        AccountSteps.tap(screen.findViewById(R.id.tv_certification_commit));
        // With the card field empty, commit is refused and no activity starts.
        assertEquals("请填写完整信息", TestApp.toast());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
    }

    @Test
    public void aCertifiedAccountSeesItsCertificate() {
        // This number's account on the test server is already certified. The certificate shows its
        // name and an ID number with the middle digits masked.
        TestApp.login(13800138000L);
        SettingActivity settings = TestApp.launch(SettingActivity.class, null);
        AccountSteps.tapRow(settings, "实名认证");
        CertificationInfoActivity info = TestApp.next(CertificationInfoActivity.class);
        TestApp.waitUntil("the certificate", () -> TestApp.findText(info, "王小明") != null);
        assertNotNull(TestApp.findText(info, "4403**********1234"));
    }
}
