/*
 * Drives rating a finished order from its details screen under Robolectric, then checks what the
 * screen and the server show. Each test logs in the same phone and opens the main screen first. It
 * then books an order through Orders and opens its details in the "已完成" state. Results are judged
 * from visible texts, the visible action buttons and the order's comment id on the server: above
 * zero once rated, zero if never rated, below zero once deleted.
 */
package com.teldaren.com.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.teldaren.com.R;
import com.teldaren.com.business.main.basics.DndjMainActivity;
import com.teldaren.com.business.order.order_details.activity.OrderDetailsActivity;
import com.teldaren.com.testing.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * From the order details: rate a served order (OrderEvaluateDialog), see and delete the
 * rating. My ratings (CommentActivity) are in MainOrderListTest, as only MainActivity's mine tab
 * leads there.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    @Before
    public void setUp() {
        TestApp.login(Orders.PHONE);
        TestApp.launch(DndjMainActivity.class, null);
    }

    /**
     * Returns the first dialog the details show, so it relies on the rating dialog being the only
     * one open; it returns only once the label "手法专业" is found, so callers can tap labels straight
     * away.
     */
    private static DialogFragment openRating(OrderDetailsActivity details) {
        TestApp.click(details, "立即评价");
        TestApp.waitUntil("the labels", () -> TestApp.findText(details, "手法专业") != null);
        return TestApp.dialogs(details).get(0);
    }

    @Test
    public void aServedOrderIsRatedWithStarsLabelsAndText() {
        int oid = Orders.bookDone();
        OrderDetailsActivity details = Orders.details(oid, "已完成");
        DialogFragment rating = openRating(details);
        // Before any touch the stars start full, shown as "5.0分".
        assertNotNull(TestApp.findText(details, "5.0分"));
        Screens.clickRow(details, "手法专业");
        Screens.clickRow(details, "力度适中");
        ((EditText) rating.getDialog().findViewById(R.id.evaluate_content_edit)).setText("力度刚好，手法专业");
        // Submits with five stars, two labels and a text.
        TestApp.click(details, "提交");
        Screens.waitToast("提交评价成功");

        // the details show the rating the server keeps, and the actions of a rated order
        TestApp.waitUntil("the rating", () -> TestApp.findText(details, "力度刚好，手法专业") != null);
        assertNotNull(TestApp.findText(details, "评价信息"));
        assertNotNull(TestApp.findText(details, "力度适中"));
        // After rating, the three visible buttons read left to right, with no button to rate
        // again.
        assertEquals(Arrays.asList("申诉和退款", "申请开票", "再来一单"), Screens.actions(details));
        // A positive comment id means the server stored the rating.
        assertEquals(true, Orders.info(oid).getCommentId() > 0);
    }

    @Test
    public void aRatingWithNoStarsIsRefused() {
        int oid = Orders.bookDone();
        OrderDetailsActivity details = Orders.details(oid, "已完成");
        DialogFragment rating = openRating(details);
        // a touch on the left edge of the first star clears the stars
        Screens.touch(rating.getDialog().findViewById(R.id.evaluate_star), 1);
        // Touching at x = 1, the far left of the bar, drops the score to "0.0分".
        assertNotNull(TestApp.findText(details, "0.0分"));
        Screens.clickRow(details, "手法专业");
        ((EditText) rating.getDialog().findViewById(R.id.evaluate_content_edit)).setText("还行");
        TestApp.click(details, "提交");
        Screens.waitToast("请先选择评价星级");
        // The refused rating leaves the comment id at zero.
        assertEquals(0, Orders.info(oid).getCommentId());
    }

    @Test
    public void aRatingIsDeletedFromTheDetails() {
        // The order comes already rated with the text "很专业", which is what the wait below looks
        // for.
        int oid = Orders.bookRated();
        OrderDetailsActivity details = Orders.details(oid, "已完成");
        TestApp.waitUntil("the rating", () -> TestApp.findText(details, "很专业") != null);
        View evaluation = details.findViewById(R.id.fragmentOrderDetailsEvaluate);
        assertEquals(View.VISIBLE, evaluation.getVisibility());
        TestApp.click(details, "删除");
        TestApp.waitUntil("the question", () -> TestApp.findText(details, "确定删除评价？") != null);
        TestApp.click(details, "确定");
        TestApp.waitUntil("the rating gone", () -> evaluation.getVisibility() == View.GONE);
        // Deleting sets the comment id below zero, which is not the zero of a never-rated order.
        assertEquals(true, Orders.info(oid).getCommentId() < 0);
        // The buttons match those of a freshly rated order, so deleting does not offer rating
        // again.
        assertEquals(Arrays.asList("申诉和退款", "申请开票", "再来一单"), Screens.actions(details));
    }
}
