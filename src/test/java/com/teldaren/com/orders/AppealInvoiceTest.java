/*
 * Tests the after-service pages of a finished order: the appeal and refund form with an uploaded
 * photo and its length rule, and the invoice application with its required fields and its record.
 * setUp logs in and goes through the launcher to the main screen. Each test then books an order
 * through Orders and opens its pages from there. Outcomes are read both from the toast and from
 * what the server holds, through Orders.info and the server log. The photo is fed in by calling
 * the picture selector's result listener directly, so no picker screen is driven.
 */
package com.teldaren.com.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.teldaren.com.R;
import com.teldaren.com.business.main.basics.DndjMainActivity;
import com.teldaren.com.business.mine.setting.invoice.InvoiceApplyActivity;
import com.teldaren.com.business.mine.setting.invoice.InvoiceOrderActivity;
import com.teldaren.com.business.mine.setting.invoice.InvoiceRecordActivity;
import com.teldaren.com.business.order.feedback.OrderFeedbackActivity;
import com.teldaren.com.business.order.order_details.activity.OrderDetailsActivity;
import com.teldaren.com.business.splash.SplashActivity;
import com.teldaren.com.testing.TestApp;
import com.teldaren.com.widget.edittext.MustEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 31 and 32 on a served and rated order: appeal and ask for a refund with evidence photos
 * uploaded to the server's storage (OrderFeedbackActivity), and apply for an invoice
 * (InvoiceOrderActivity, InvoiceApplyActivity) and see it among the records.
 */
@RunWith(RobolectricTestRunner.class)
public class AppealInvoiceTest {

    @Before
    public void setUp() {
        TestApp.login(Orders.PHONE);
        // from the launcher, which sets up the SDKs (the photo storage among them)
        TestApp.launch(SplashActivity.class, null);
        // Waits for the launcher to hand on to the main screen, so each test starts from there.
        TestApp.next(DndjMainActivity.class);
    }

    private static OrderDetailsActivity details(int oid) {
        // The order id goes to the details screen as the key_order_id extra.
        OrderDetailsActivity details = TestApp.launch(OrderDetailsActivity.class, new Intent().putExtra("key_order_id", oid));
        // Waiting for the appeal entry means the order has loaded before any tap is made.
        TestApp.waitUntil("the details", () -> TestApp.findText(details, "申诉和退款") != null);
        return details;
    }

    private static OrderFeedbackActivity openAppeal(int oid) {
        OrderDetailsActivity details = details(oid);
        TestApp.click(details, "申诉和退款");
        OrderFeedbackActivity appeal = TestApp.next(OrderFeedbackActivity.class);
        // Checked before the wait, so the technician's name must already show when the screen
        // opens.
        assertNotNull(TestApp.findText(appeal, "李静"));
        TestApp.waitUntil("the appeal types", () -> TestApp.findText(appeal, "迟到") != null);
        return appeal;
    }

    @Test
    public void anAppealIsSubmittedWithAnEvidencePhoto() throws IOException {
        int oid = Orders.bookRated();
        OrderFeedbackActivity appeal = openAppeal(oid);
        // The appeal reason is chosen by the text of its row.
        Screens.clickRow(appeal, "未按时长服务");
        ((EditText) appeal.findViewById(R.id.feedback_content_edit)).setText("理疗师迟到了四十分钟，服务时长也没有做满四十五分钟，希望退还部分费用。");

        // the album, where the user picks a photo (the picker answers the app's callback)
        appeal.findViewById(R.id.img_add).performClick();
        TestApp.pass(100);
        TestApp.click(appeal, "从相册选择");
        // The picked photo is a small file written to the app's cache directory.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "evidence.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Both paths name the same file, so the file exists whichever one the app uploads from.
        media.setCompressPath(photo.getPath());
        media.setCompressed(true);
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // One picked item should add exactly one photo to the list.
        PictureSelectionConfig.listener.onResult(picked);
        // uploaded to the server's storage, then shown before the add button
        RecyclerView photos = appeal.findViewById(R.id.feedback_content_img_recyclerview);
        // The count of two is the uploaded photo plus the add button after it.
        TestApp.waitUntil("the photo uploaded", () -> photos.getAdapter().getItemCount() == 2);
        // The storage key is matched only up to the user id and its dash, since the rest of the
        // key is not fixed here.
        assertTrue(TestApp.server().log().stream().anyMatch(l -> l.contains("oss put example-bucket/image/head/100001-")));

        ((EditText) appeal.findViewById(R.id.feedback_phone_edit)).setText("13800138000");
        TestApp.click(appeal, "提交");
        Screens.waitToast("提交成功");
        assertTrue(appeal.isFinishing());
        // A complaint id other than 0 on the order shows that the server stored the appeal.
        assertNotEquals(0, Orders.info(oid).getComplainId());
        // The first log line about the complaint must carry the reason in brackets and the photo's
        // url. An empty default makes the next assert fail with an empty message.
        String complaint = TestApp.server().log().stream().filter(l -> l.contains("complaint ")).findFirst().orElse("");
        assertTrue(complaint, complaint.contains("[未按时长服务]") && complaint.contains("/example-bucket/image/head/100001-"));
    }

    @Test
    public void anAppealOfThirtyCharactersIsRefused() {
        int oid = Orders.bookRated();
        OrderFeedbackActivity appeal = openAppeal(oid);
        Screens.clickRow(appeal, "迟到");
        // This text is exactly 30 characters, and the app asks for more than 30, so this is the
        // longest text that is refused.
        String thirty = "理疗师迟到了半个小时，服务也很敷衍，希望给个说法，谢谢处理！";
        assertEquals(30, thirty.length());
        ((EditText) appeal.findViewById(R.id.feedback_content_edit)).setText(thirty);
        TestApp.click(appeal, "提交");
        Screens.waitToast("请书写30字以上的申诉和退款内容");
        // Still 0, because nothing reached the server.
        assertEquals(0, Orders.info(oid).getComplainId());
    }

    @Test
    public void anInvoiceIsAppliedForAndShownInTheRecords() {
        int oid = Orders.bookRated();
        OrderDetailsActivity details = details(oid);
        TestApp.click(details, "申请开票");
        InvoiceOrderActivity orders = TestApp.next(InvoiceOrderActivity.class);
        TestApp.waitUntil("the order to invoice", () -> TestApp.findText(orders, "开发票") != null);
        // Taps the invoice button in the row that shows 开发票.
        Screens.clickInRow(orders, "开发票", R.id.buttonInvoice);
        InvoiceApplyActivity apply = TestApp.next(InvoiceApplyActivity.class);
        // what the server knows already: the certified name and id, the phone
        TestApp.waitUntil("the known fields", () -> "王小明".equals(field(apply, R.id.et_invoice_apply_name)));
        assertEquals("440304199001011234", field(apply, R.id.et_invoice_apply_num));
        assertEquals("13800138000", field(apply, R.id.et_invoice_apply_phone));
        fill(apply, R.id.et_invoice_apply_account, "6222020200112233");
        fill(apply, R.id.et_invoice_apply_bank, "中国工商银行深圳福田支行");
        fill(apply, R.id.et_invoice_apply_address, "深圳市福田区福华三路");
        fill(apply, R.id.et_invoice_apply_email, "xiaoming@example.com");
        TestApp.click(apply, "提交");
        Screens.waitToast("开票申请已提交");
        assertTrue(apply.isFinishing());
        // An invoice id other than 0 shows that the server linked the application to this order.
        assertNotEquals(0, Orders.info(oid).getInvoiceId());

        // opened again, the order says it is done; the records show the invoice
        InvoiceOrderActivity again = TestApp.launch(InvoiceOrderActivity.class, null);
        TestApp.waitUntil("the order", () -> TestApp.findText(again, "开发票") != null);
        Screens.clickInRow(again, "开发票", R.id.buttonInvoice);
        // Tapping the same order again now only reports that an application exists.
        Screens.waitToast("已提交申请");
        TestApp.click(again, "开票记录");
        InvoiceRecordActivity records = TestApp.next(InvoiceRecordActivity.class);
        TestApp.waitUntil("the record", () -> TestApp.findText(records, "待开票") != null);
        // The record carries the order's paid amount, 128.0.
        assertNotNull(TestApp.findText(records, "¥128.0"));
    }

    @Test
    public void anInvoiceWithAnEmptyFieldIsRefused() {
        // An order that is done but not rated is enough for the invoice page.
        int oid = Orders.bookDone();
        // 设置 → 开票申请
        InvoiceOrderActivity orders = TestApp.launch(InvoiceOrderActivity.class, null);
        TestApp.waitUntil("the order to invoice", () -> TestApp.findText(orders, "开发票") != null);
        Screens.clickInRow(orders, "开发票", R.id.buttonInvoice);
        InvoiceApplyActivity apply = TestApp.next(InvoiceApplyActivity.class);
        TestApp.waitUntil("the known fields", () -> "王小明".equals(field(apply, R.id.et_invoice_apply_name)));
        fill(apply, R.id.et_invoice_apply_account, "6222020200112233");
        fill(apply, R.id.et_invoice_apply_bank, "中国工商银行深圳福田支行");
        fill(apply, R.id.et_invoice_apply_address, "深圳市福田区福华三路");
        // no e-mail (a field the server may have kept from an earlier invoice is erased)
        fill(apply, R.id.et_invoice_apply_email, "");
        TestApp.click(apply, "提交");
        Screens.waitToast("请填写完整信息");
        // Still 0, because the refused form sent nothing.
        assertEquals(0, Orders.info(oid).getInvoiceId());
    }

    /**
     * Reads the field through MustEditText's content rather than through an EditText.
     */
    private static String field(FragmentActivity screen, int id) {
        return ((MustEditText) screen.findViewById(id)).getContent();
    }

    private static void fill(FragmentActivity screen, int id, String text) {
        ((MustEditText) screen.findViewById(id)).setContent(text);
    }
}
