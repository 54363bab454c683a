/*
 * Routes pushed socket messages from ImManager by command number. Order status changes refetch the
 * open order details screen and broadcast a list refresh event. Head-dress changes trigger a new
 * resource fetch, and upload-log commands start a log upload. Nothing is handled until
 * initTcpListener registers the listener.
 */
package com.teldaren.com.business.common

import android.util.Log
import com.galnovo.base.tools.MyActivityManager
import com.teldaren.com.business.order.order_details.OrderDetailsHelper
import com.teldaren.com.business.order.order_details.activity.OrderDetailsActivity
import com.teldaren.com.event.RefreshOrderListEvent
import com.teldaren.com.network.im.ImManager
import com.teldaren.com.route.toLoginWithClear
import com.teldaren.com.socket.OnMsgReceiveListener
import com.teldaren.com.tools.UpLoadLogHelper
import org.greenrobot.eventbus.EventBus
import pbonline.Online

object TcpHelper {

    val TAG = "TcpHelper"

    fun initTcpListener() {
        ImManager.getInstance().addOnMsgReceiveListener(mOnMsgReceiveListener)
    }


    /**
     * Although declared after initTcpListener, this is initialized when the object is first
     * loaded, before any of its methods run.
     */
    private val mOnMsgReceiveListener: OnMsgReceiveListener = OnMsgReceiveListener { outMessage ->
        val messagebyte: ByteArray = outMessage.messagebyte
        val cmd = outMessage.cmd
        val ret = outMessage.ret
        Log.i(TAG, "cmd:  $cmd   ret:  $ret")
        // A non-zero ret stops handling; ret 2010 also sends the user to login via
        // toLoginWithClear(1).
        if (ret != 0) {
            if (ret == 2010) toLoginWithClear(1)
            return@OnMsgReceiveListener
        }
        when (cmd) {
            1003 -> { //订单状态变化
                // Parse errors are caught and printed so one malformed message does not escape the
                // listener.
                try {
                    val changeHeadDressAck = Online.OrderStatusChangeAck.parseFrom(messagebyte)
                    if (changeHeadDressAck != null) {
                        // Details are refetched only when the order details screen is on top; the
                        // list event is posted in every case.
                        if (MyActivityManager.getInstance().currentActivity() is OrderDetailsActivity)
                            OrderDetailsHelper.getInstance().fetchOrderDetails()
                        EventBus.getDefault().post(RefreshOrderListEvent())
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            1009 -> { //头饰资源变化
                try {
                    val changeHeadDressAck = Online.ChangeHeadDressAck.parseFrom(messagebyte)
                    if (changeHeadDressAck != null) {
                        DownLoadResourceHelper.downloadHeadResource()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            1013 -> { //上传日志到服务器
                try {
                    val uploadLogAck = Online.UploadLogAck.parseFrom(messagebyte)
                    // The upload uses the uid, date, logId and type carried in the server's
                    // message.
                    UpLoadLogHelper.upload(uploadLogAck.uid, uploadLogAck.date, uploadLogAck.logId, uploadLogAck.type)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            else -> {}
        }
    }
}
