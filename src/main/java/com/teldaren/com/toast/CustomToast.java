/*
 * Shows user-facing messages. App messages appear as short toasts. Server errors become a route
 * change, a blocking dialog or a toast, chosen by error code. An empty message is replaced with
 * fixed fallback text, which for server errors includes the code.
 */
package com.teldaren.com.toast;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.galnovo.base.common.ui.dialog.SimpleHintDialog;
import com.galnovo.base.tools.MyActivityManager;
import com.galnovo.base.tools.tool.ToolText;
import com.teldaren.com.route.RouterKt;

public class CustomToast {

    public static void showAppToast(String message){
        if(ToolText.isNotEmpty(message)){
            ToastUtils.showShort(message);
        }else {
            ToastUtils.showShort("有问题没toast，请查一下~");
        }
    }

    public static void showServiceToast(String message, int errorCode){

        // Codes 1024, 429 and 687 are matched before the message is examined, so the message is
        // ignored for the first two and only the 687 dialog uses it.
        if(errorCode == 1024){
            RouterKt.toLogin();
        }else if(errorCode == 429){
            RouterKt.toLoginWithClear(1);
        }else if(errorCode == 687){
            showTimeBreakDialog(message);
        }else {
            if(ToolText.isNotEmpty(message)){
                ToastUtils.showShort(message);
            }else {
                ToastUtils.showShort("服务端错误，未抛出提示，errorCode为: "+errorCode);
            }
        }
    }


    private static void showTimeBreakDialog(final String message){
        FragmentActivity activity = MyActivityManager.getInstance().currentActivity();
        // With no current activity or an empty message, code 687 shows nothing at all.
        if(activity != null && !TextUtils.isEmpty(message)){
            new SimpleHintDialog.Builder()
                    .setContentTxt(message)
                    .setLeftShow(false)
                    .setRightTxt("确定")
                    .setCancelOutside(false)
                    .build(activity.getSupportFragmentManager(),"SimpleHintDialog-TimeBreak");
        }
    }
}
