/*
 * Robolectric tests that drive the withdrawal screens against the test server behind TestApp. Each
 * test logs in and sets the withdrawal account's review on the server's state before it opens any
 * screen. The tests then click through views and check toasts, server log lines and the server's
 * balance. The first test goes from the splash screen through the agent page's JavaScript bridge,
 * binds a new bank card and withdraws. The others check routing by review status, the whole-yuan
 * rule, the Alipay check, the bank option and the money input pattern. The private helpers find
 * views by type, turn picker wheels and hand a picked image to the picture selector's listener.
 */
package com.teldaren.com.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.teldaren.com.R;
import com.teldaren.com.business.common.TextConversionHelper;
import com.teldaren.com.business.main.basics.DndjMainActivity;
import com.teldaren.com.business.main.basics.mine.DndjMineActivity;
import com.teldaren.com.business.mine.recharge.withdraw.WithdrawActivity;
import com.teldaren.com.business.mine.recharge.withdraw.WithdrawConfigBean;
import com.teldaren.com.business.mine.recharge.withdraw.WithdrawHelper;
import com.teldaren.com.business.mine.recharge.withdraw.bind.BankSelectActivity;
import com.teldaren.com.business.mine.recharge.withdraw.bind.WithdrawAccountBindCheckActivity;
import com.teldaren.com.business.mine.recharge.withdraw.bind.WithdrawBindAccountActivity;
import com.teldaren.com.business.mine.recharge.withdraw.record.WithdrawRecordActivity;
import com.teldaren.com.business.mine.setting.certification.CertificationActivity;
import com.teldaren.com.business.splash.SplashActivity;
import com.teldaren.com.business.web.AndroidToJS;
import com.teldaren.com.business.web.WebBrowserActivity;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.testing.TestApp;
import com.teldaren.com.widget.edittext.WithCodeEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pblobby.HttpLobby;

/**
 * Binding a withdrawal account and withdrawing, reached from the web page's bridge and
 * Router.toWithdraw; the rules the withdrawal rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Test
    public void anAccountIsBoundThenAWithdrawalLowersTheServersBalance() throws Exception {
        // The review call marks this user's withdrawal account approved with an empty reason, so
        // the bridge call below opens WithdrawActivity and not a review or certification page.
        TestApp.login(RechargeTest.READY);
        TestApp.server().state().reviewWithdrawAccount(RechargeTest.READY_UID, true, "");
        // from the start: the main screen, the mine screen, the agent centre's web page
        TestApp.launch(SplashActivity.class, null);
        DndjMainActivity main = TestApp.next(DndjMainActivity.class);
        main.findViewById(R.id.ivHead).performClick();
        DndjMineActivity mine = TestApp.next(DndjMineActivity.class);
        TestApp.waitUntil("the user's info", () -> TestApp.findText(mine, "小明") != null);
        mine.findViewById(R.id.rl_agent).performClick();
        WebBrowserActivity web = TestApp.next(WebBrowserActivity.class);
        // The WebView is found by a depth-first walk of the decor view. Robolectric's shadow
        // returns the object registered as "jsCallClient", so the test calls the page's bridge
        // methods directly and runs no script.
        AndroidToJS page = (AndroidToJS) shadowOf(find(web.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("jsCallClient");

        // the page's tecdrawal(): the approved account opens the withdrawal, whose bank shows its last four digits
        page.tecdrawal();
        WithdrawActivity withdraw = TestApp.next(WithdrawActivity.class);
        // The account reaches the screen from the server after launch, so the test waits for its
        // text instead of asserting at once.
        TestApp.waitUntil("the account", () -> TestApp.findText(withdraw, "2233") != null);
        TestApp.click(withdraw, "添加提现账户");
        WithdrawBindAccountActivity bind = TestApp.next(WithdrawBindAccountActivity.class);
        WithCodeEditText name = bind.findViewById(R.id.et_withdraw_bind_account_name);
        TestApp.waitUntil("the account's data", () -> "王小明".equals(name.getContent()));

        // another bank, picked from the server's list
        bind.findViewById(R.id.et_withdraw_bind_account_bank).performClick();
        BankSelectActivity banks = TestApp.next(BankSelectActivity.class);
        TestApp.waitUntil("the banks", () -> TestApp.findText(banks, "招商银行") != null);
        TestApp.rowOf(TestApp.findText(banks, "招商银行")).performClick();
        // Time passes so that the bank picked in BankSelectActivity reaches the bind form before
        // the assertion reads it.
        TestApp.pass(200);
        assertEquals("招商银行", field(bind, R.id.et_withdraw_bind_account_bank).getContent());
        field(bind, R.id.et_withdraw_bind_account_bank_num).setContent("6214830000001234");
        // the bank's area from province.json: 广东省, 深圳市
        bind.findViewById(R.id.et_withdraw_bind_account_bank_address).performClick();
        // The address field opens a dialog, and getLatestDialog returns the latest one shown. spin
        // treats its first NumberPicker as the province wheel and its second as the city wheel.
        Dialog picker = ShadowDialog.getLatestDialog();
        // The province is turned before the city. spin fires the change listener as a swipe would,
        // so a wheel that depends on the province is updated before the city is looked up.
        spin(picker, 0, "广东省");
        spin(picker, 1, "深圳市");
        clickText(picker, "确定");
        assertEquals("广东省深圳市", field(bind, R.id.et_withdraw_bind_account_bank_address).getContent());
        field(bind, R.id.et_withdraw_bind_account_bank_branch).setContent("南山支行");
        // the SMS code to the account's phone
        WithCodeEditText code = field(bind, R.id.et_withdraw_bind_account_code);
        // SMS log lines are counted before the request, so the wait below needs a new line for
        // this send. It also waits until the send button is disabled.
        int codes = sms();
        code.findViewById(R.id.tv_with_code_sms).performClick();
        TestApp.waitUntil("the code", () -> sms() > codes && !code.findViewById(R.id.tv_with_code_sms).isEnabled());
        // The code entered is the one the test server issued for this phone number, read back from
        // the server.
        code.setContent(TestApp.server().smsCode(RechargeTest.READY));
        // both sides of the ID card, uploaded to the server's OSS
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        upload(bind, R.id.iv_withdraw_bind_front, "front.png");
        upload(bind, R.id.iv_withdraw_bind_back, "back.png");
        // Each side's upload logs a path containing "/image/head/100001-", and exactly two such
        // lines show that both sides were stored.
        assertEquals(2, TestApp.server().log().stream().filter(l -> l.contains("/image/head/100001-")).count());
        bind.findViewById(R.id.tv_withdraw_bind_sure).performClick();
        // The toast is the server's answer to the binding. On success both the bind form and the
        // withdrawal screen under it finish, as the next two checks show.
        TestApp.waitUntil("the binding's answer", () -> "提交账号信息成功".equals(TestApp.toast()));
        assertTrue(bind.isFinishing());
        assertTrue(withdraw.isFinishing());

        // under review until the reviewer approves
        page.tecdrawal();
        WithdrawAccountBindCheckActivity check = TestApp.next(WithdrawAccountBindCheckActivity.class);
        assertNotNull(TestApp.findText(check, "提现信息审核中"));
        // After the new binding, the account is under review again. Approving it on the server's
        // state makes the next bridge call open the withdrawal with the new card.
        TestApp.server().state().reviewWithdrawAccount(RechargeTest.READY_UID, true, "");
        page.tecdrawal();
        WithdrawActivity again = TestApp.next(WithdrawActivity.class);
        TestApp.waitUntil("the new account", () -> TestApp.findText(again, "1234") != null);
        // Clicking the 招商银行 row picks the new card as the payout account before the amount is
        // typed.
        TestApp.rowOf(TestApp.findText(again, "招商银行")).performClick();
        ((CheckBox) again.findViewById(R.id.withdraw_agree_check)).setChecked(true);
        ((EditText) again.findViewById(R.id.withdraw_money_edit)).setText("12");
        // The server counts money in hundredths of a yuan, so typing 12 must lower the balance by
        // 1200, from before to before − 1200.
        long before = TestApp.server().state().balance(RechargeTest.READY_UID);
        again.findViewById(R.id.withdraw_confirm).performClick();
        TestApp.pass(200);
        // The confirm button only shows this dialog. The server's balance changes only after 确定 is
        // clicked, and onlyWholeYuanAreWithdrawn shows that 再想想 leaves it unchanged.
        assertNotNull(TestApp.findText(again, "确定提现12元吗？"));
        TestApp.click(again, "确定");
        TestApp.waitUntil("the withdrawal's answer", () -> "提现成功".equals(TestApp.toast()));
        assertEquals(before - 1200, TestApp.server().state().balance(RechargeTest.READY_UID));
        // The balance title on the screen shows the new server balance, formatted by
        // getShowAmount.
        assertEquals(TextConversionHelper.getInstance().getShowAmount(before - 1200),
                Wallet.text(again, R.id.withdraw_money_title));
        TestApp.click(again, "提现记录");
        WithdrawRecordActivity records = TestApp.next(WithdrawRecordActivity.class);
        // A record row names the payout by bank name and full card number. A new withdrawal shows
        // as "¥ 12.0" with the status 审核中.
        TestApp.waitUntil("the records", () -> TestApp.findText(records, "银行卡（招商银行 6214830000001234）") != null);
        View row = TestApp.rowOf(TestApp.findText(records, "银行卡（招商银行 6214830000001234）"));
        assertNotNull(TestApp.viewWithText(row, "¥ 12.0"));
        assertNotNull(TestApp.viewWithText(row, "审核中"));
    }

    @Test
    public void routerToWithdrawFollowsTheAccountsStatus() {
        // no certified identity (a new account): the certification opens
        TestApp.login(13900139001L);
        // The same DndjMineActivity is the context for all three toWithdraw calls. Only the login
        // and the server's review state change between them.
        DndjMineActivity mine = TestApp.launch(DndjMineActivity.class, null);
        RouterKt.toWithdraw(mine);
        TestApp.next(CertificationActivity.class);
        // refused: the review page with the reason, whose button opens the binding again
        TestApp.login(RechargeTest.READY);
        // A refusal carries a reason, and the review page shows both the refused state and that
        // reason's text.
        TestApp.server().state().reviewWithdrawAccount(RechargeTest.READY_UID, false, "身份证照片不清晰");
        RouterKt.toWithdraw(mine);
        WithdrawAccountBindCheckActivity check = TestApp.next(WithdrawAccountBindCheckActivity.class);
        assertNotNull(TestApp.findText(check, "提现信息审核不通过"));
        assertNotNull(TestApp.findText(check, "身份证照片不清晰"));
        // The page's button opens the binding form again and finishes the review page.
        check.findViewById(R.id.tv_withdraw_check_btn).performClick();
        TestApp.next(WithdrawBindAccountActivity.class);
        assertTrue(check.isFinishing());
        // approved: the withdrawal
        TestApp.server().state().reviewWithdrawAccount(RechargeTest.READY_UID, true, "");
        RouterKt.toWithdraw(mine);
        TestApp.next(WithdrawActivity.class);
    }

    @Test
    public void onlyWholeYuanAreWithdrawn() {
        TestApp.login(RechargeTest.READY);
        TestApp.server().state().reviewWithdrawAccount(RechargeTest.READY_UID, true, "");
        long before = TestApp.server().state().balance(RechargeTest.READY_UID);
        // The screen is launched directly, without the router, and works because the account was
        // approved just above.
        WithdrawActivity withdraw = TestApp.launch(WithdrawActivity.class, null);
        TestApp.waitUntil("the account", () -> TestApp.findText(withdraw, "2233") != null);
        ((CheckBox) withdraw.findViewById(R.id.withdraw_agree_check)).setChecked(true);
        EditText amount = withdraw.findViewById(R.id.withdraw_money_edit);
        // "2.5" passes the two-decimal input pattern but is not a whole number of yuan. The click
        // therefore gives this toast and opens no confirm dialog.
        amount.setText("2.5");
        withdraw.findViewById(R.id.withdraw_confirm).performClick();
        assertEquals("请输入1元的整数倍金额", TestApp.toast());
        assertTrue(TestApp.dialogs(withdraw).isEmpty());
        amount.setText("3");
        TestApp.pass(1100);
        withdraw.findViewById(R.id.withdraw_confirm).performClick();
        TestApp.pass(200);
        assertNotNull(TestApp.findText(withdraw, "确定提现3元吗？"));
        // 再想想 closes the dialog without withdrawing, and after 500 ms the server's balance still
        // equals the one read before.
        TestApp.click(withdraw, "再想想");
        TestApp.pass(500);
        assertEquals(before, TestApp.server().state().balance(RechargeTest.READY_UID));
    }

    @Test
    public void theBindFormRefusesChineseInTheAlipayAccount() {
        TestApp.login(RechargeTest.READY);
        TestApp.server().state().reviewWithdrawAccount(RechargeTest.READY_UID, true, "");
        WithdrawBindAccountActivity bind = TestApp.launch(WithdrawBindAccountActivity.class, null);
        TestApp.waitUntil("the account's data", () -> "王小明".equals(field(bind, R.id.et_withdraw_bind_account_name).getContent()));
        // A valid SMS code is entered first, so the refusal below comes from the Alipay field.
        WithCodeEditText code = field(bind, R.id.et_withdraw_bind_account_code);
        code.findViewById(R.id.tv_with_code_sms).performClick();
        TestApp.waitUntil("the code", () -> !code.findViewById(R.id.tv_with_code_sms).isEnabled());
        code.setContent(TestApp.server().smsCode(RechargeTest.READY));
        // The account has Chinese characters before the @, so it fails the Alipay check even
        // though it is shaped like an email address.
        field(bind, R.id.et_withdraw_bind_account_alipay).setContent("小明@example.com");
        bind.findViewById(R.id.tv_withdraw_bind_sure).performClick();
        assertEquals("请输入正确的支付宝账号", TestApp.toast());
        // After 500 ms the form is still open and the last toast is still the error, so no later
        // answer has replaced it.
        TestApp.pass(500);
        assertFalse(bind.isFinishing());
        assertEquals("请输入正确的支付宝账号", TestApp.toast());
    }

    @Test
    public void theBankOptionShowsTheLastFourDigits() {
        // The activity is only constructed, never created, and buildPayList is called on it
        // directly with a response built from the protobuf builders.
        WithdrawActivity screen = Robolectric.buildActivity(WithdrawActivity.class).get();
        HttpLobby.CashWithdrawAccount.Builder account = HttpLobby.CashWithdrawAccount.newBuilder()
                .setAccountNumber("xiaoming@example.com").setBankName("中国工商银行").setBankNo("6222020200112233");
        List<WithdrawConfigBean> options = screen.buildPayList(HttpLobby.GetCashWithdrawAccountRsp.newBuilder()
                .setIsExists(true).setAccount(account).build());
        // The Alipay option comes first with type 1, fourth argument true and the full account.
        // The bank option comes second with type 2, fourth argument false and only the last four
        // digits: 6222020200112233 gives 2233.
        assertEquals(new WithdrawConfigBean(R.mipmap.ic_pay_ali, "支付宝", 1, true, "xiaoming@example.com"), options.get(0));
        assertEquals(new WithdrawConfigBean(R.mipmap.ic_pay_bank, "中国工商银行", 2, false, "2233"), options.get(1));
        // a number shorter than four digits is shown whole
        account.setBankNo("123");
        assertEquals("123", screen.buildPayList(HttpLobby.GetCashWithdrawAccountRsp.newBuilder()
                .setIsExists(true).setAccount(account).build()).get(1).getRecommendTxt());
    }

    @Test
    public void moneyInputTakesAtMostTwoDecimals() {
        EditText input = new EditText(RuntimeEnvironment.getApplication());
        // The accepted inputs are a whole number, one decimal, and two decimals after a lone
        // leading zero, as in 0.05.
        for (String good : Arrays.asList("12", "12.5", "0.05")) {
            input.setText(good);
            assertTrue(good, WithdrawHelper.INSTANCE.isMoneyInputCorrect(input));
        }
        // The refused inputs are a leading zero before a digit, a point with no digit after it, a
        // point with no digit before it, and three decimals. Each refusal also shows the toast
        // 请输入正确的金额.
        for (String bad : Arrays.asList("012", "1.", ".5", "1.234")) {
            input.setText(bad);
            assertFalse(bad, WithdrawHelper.INSTANCE.isMoneyInputCorrect(input));
            assertEquals(bad, "请输入正确的金额", TestApp.toast());
        }
    }

    /**
     * The return type makes the cast happen here, so an id whose view is not a WithCodeEditText
     * fails with ClassCastException.
     */
    private static WithCodeEditText field(WithdrawBindAccountActivity bind, int id) {
        return bind.findViewById(id);
    }

    private static int sms() {
        // This counts log lines for SMS sent to +86 and READY. Callers compare the count before
        // and after a send.
        return (int) TestApp.server().log().stream().filter(l -> l.contains("SMS to +86 " + RechargeTest.READY)).count();
    }

    /**
     * Turns a wheel of the picker to the name, as a swipe does.
     */
    private static void spin(Dialog picker, int wheel, String name) {
        // The wheel index counts NumberPickers in depth-first order of the dialog's views.
        NumberPicker picked = all(picker.getWindow().getDecorView(), NumberPicker.class).get(wheel);
        // indexOf gives -1 when the name is not among the displayed values, so each name passed in
        // must be one the wheel shows.
        int value = Arrays.asList(picked.getDisplayedValues()).indexOf(name);
        int old = picked.getValue();
        picked.setValue(value);
        // NumberPicker.setValue does not call the change listener. The listener stored in the
        // shadow is therefore called here with the old and new values, as a swipe would.
        NumberPicker.OnValueChangeListener listener = shadowOf(picked).getOnValueChangeListener();
        if (listener != null) {
            listener.onValueChange(picked, old, value);
        }
    }

    /**
     * The click happens only while the dialog is showing. A dismissed dialog is skipped without
     * error.
     */
    private static void clickText(Dialog dialog, String text) {
        if (dialog.isShowing()) {
            TestApp.viewWithText(dialog.getWindow().getDecorView(), text).performClick();
        }
    }

    /**
     * Takes a photo for the image view: the album's pick, a PNG, comes back to the app's listener.
     */
    private static void upload(WithdrawBindAccountActivity bind, int image, String file) throws IOException, InterruptedException {
        // "oss put" lines are counted first, so the wait at the end needs a put made by this
        // upload.
        int puts = (int) TestApp.server().log().stream().filter(l -> l.contains("oss put")).count();
        bind.findViewById(image).performClick();
        TestApp.pass(200);
        // the picker ignores a second opening within 800 ms of clock time
        Thread.sleep(800);
        TestApp.click(bind, "从相册选择");
        // An 8×8 ARGB PNG written to the cache directory serves as the album's pick.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), file);
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path and the compress path both name the same file, so whichever one the app reads
        // finds the PNG.
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setCompressPath(png.getPath());
        media.setCompressed(true);
        // The result goes straight to the listener the picker keeps in
        // PictureSelectionConfig.listener, in place of the album screen.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The upload counts as done when a new OSS put is logged and no dialog is left open on the
        // bind form.
        TestApp.waitUntil("the upload of " + file, () -> TestApp.server().log().stream().filter(l -> l.contains("oss put")).count() > puts
                && TestApp.dialogs(bind).isEmpty());
    }

    /**
     * This returns the first match in depth-first order, with a parent before its children. When
     * there is no match it throws AssertionError naming the type.
     */
    private static <T extends View> T find(View root, Class<T> cls) {
        List<T> found = all(root, cls);
        if (found.isEmpty()) {
            throw new AssertionError("no " + cls.getSimpleName());
        }
        return found.get(0);
    }

    /**
     * The walk is depth-first: the root comes before its children, and children follow in index
     * order. With no match the list is empty.
     */
    private static <T extends View> List<T> all(View root, Class<T> cls) {
        List<T> found = new ArrayList<>();
        if (cls.isInstance(root)) {
            found.add(cls.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), cls));
            }
        }
        return found;
    }
}
