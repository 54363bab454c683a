/*
 * Robolectric tests for the shared dialogs, each shown on a fresh AppCompatActivity's fragment
 * manager. After every show or click the main looper is drained, so fragment transactions and
 * posted work have run before the asserts. The hint dialog tests check its texts, which button
 * callback ran and whether the dialog dismissed. The bottom list test lays out its RecyclerView by
 * hand so that rows exist, then clicks one.
 */
package com.galnovo.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.base.common.ui.dialog.BottomListDialog;
import com.galnovo.base.common.ui.dialog.SimpleHintDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogsTest {

    /**
     * JUnit makes a new test instance for each test method, so this initializer gives every test
     * its own activity.
     */
    private final AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hintDialogShowsItsTextsAndCallsBackThePressedButton() {
        AtomicInteger pressed = new AtomicInteger();
        new SimpleHintDialog.Builder()
                .setContentTxt("确定删除该地址吗？")
                .setLeftTxt("再想想")
                .setRightTxt("删除")
                .setLeftClickListener(v -> pressed.set(1))
                .setRightClickListener(v -> pressed.set(2))
                .build(activity.getSupportFragmentManager());
        idle();
        // The dialog is looked up by SimpleHintDialog.TAG, so this test expects build to add it
        // under that tag.
        SimpleHintDialog dialog = (SimpleHintDialog) activity.getSupportFragmentManager().findFragmentByTag(SimpleHintDialog.TAG);
        assertEquals("确定删除该地址吗？", dialog.getContentTextView().getText().toString());
        assertEquals("再想想", dialog.getLeftTextView().getText().toString());
        assertEquals("删除", dialog.getRightTextView().getText().toString());

        dialog.getRightTextView().performClick();
        idle();
        assertEquals(2, pressed.get());
        // By default a right-button press both runs its listener and removes the dialog from the
        // fragment manager.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(SimpleHintDialog.TAG));
    }

    @Test
    public void hintDialogWithoutLeftButtonHidesItAndKeepsRightOpenWhenAsked() {
        SimpleHintDialog.Builder builder = new SimpleHintDialog.Builder()
                .setContentTxt("内容").setLeftShow(false).setIsNeedRightDismiss(false);
        builder.build(activity.getSupportFragmentManager());
        // The second build on the same builder must not add another dialog, since the test expects
        // one fragment afterwards.
        builder.build(activity.getSupportFragmentManager());
        idle();
        SimpleHintDialog dialog = (SimpleHintDialog) activity.getSupportFragmentManager().findFragmentByTag(SimpleHintDialog.TAG);
        assertEquals(View.GONE, dialog.getLeftTextView().getVisibility());
        dialog.getRightTextView().performClick();
        idle();
        // With setIsNeedRightDismiss(false), the right button leaves the dialog added.
        assertTrue(dialog.isAdded());
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void bottomListDialogListsItemsAndReportsThePickedOne() {
        AtomicInteger picked = new AtomicInteger(-1);
        BottomListDialog dialog = new BottomListDialog()
                .setTitleText("选择性别")
                .setItemSource(Arrays.asList("男", "女"), (d, adapter, view, position) -> {
                    picked.set(position);
                    return Unit.INSTANCE;
                });
        dialog.show(activity.getSupportFragmentManager(), "gender");
        idle();
        View root = dialog.requireView();
        assertEquals("选择性别", ((TextView) root.findViewById(R.id.title)).getText().toString());
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // Without a measure and layout pass the RecyclerView creates no children, so rows could
        // not be counted or clicked; the width is fixed at 1080 px and the height capped at 1920.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals(2, list.getChildCount());
        TextView second = list.getChildAt(1).findViewById(R.id.tv_item);
        assertEquals("女", second.getText().toString());

        list.getChildAt(1).performClick();
        idle();
        // The listener gets the adapter position, so the second row reports 1, and the pick also
        // closes the dialog.
        assertEquals(1, picked.get());
        assertFalse(dialog.isAdded());
    }
}
