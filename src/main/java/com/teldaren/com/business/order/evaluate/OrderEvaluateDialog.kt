/*
 * Bottom sheet for rating an order, with stars, selectable labels, a technician avatar, an
 * anonymous toggle and free text. The order id arrives through the arguments set by newInstance.
 * Labels come from a config request and the avatar from the order details, and both fill in
 * asynchronously. Confirm checks, in order, the order id, a non-zero rating, at least one selected
 * label and non-empty text. Only then does it submit through EvaluateHelper. Its completion
 * callback posts two EventBus events so other screens can refresh, then dismisses the sheet.
 */
package com.teldaren.com.business.order.evaluate

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.galnovo.base.common.ui.BaseDialogFragment
import com.galnovo.base.tools.ProtoConverter
import com.galnovo.base.tools.ext.Otherwise
import com.galnovo.base.tools.utils.GlideUtils
import com.teldaren.com.R
import com.teldaren.com.business.order.EvaluateHelper
import com.teldaren.com.business.technician.technician_list.TechnicianHelper
import com.teldaren.com.event.OrderEvaluateUpdateEvent
import com.teldaren.com.event.RefreshOrderListEvent
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.widget.order.LabelAdapter
import com.teldaren.com.widget.order.RatingBar
import com.teldaren.com.widget.roundview.CustomRoundView
import org.greenrobot.eventbus.EventBus
import pblobby.HttpLobby

class OrderEvaluateDialog : BaseDialogFragment() {

    override fun getStyle(): Int = R.style.BaseDialog

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getLayoutRes(): Int {
        return R.layout.dialog_order_evaluate
    }

    override fun bindView(v: View) {
        // The id is null if the dialog was built without newInstance. In that case the avatar
        // lookup is skipped and confirm refuses to submit.
        val orderId = arguments?.getInt("common_key")

        val et = v.findViewById<EditText>(R.id.evaluate_content_edit)

        val ratingBar = v.findViewById<RatingBar>(R.id.evaluate_star)
        val evaluateScore = v.findViewById<TextView>(R.id.evaluate_star_score)
        val evaluateHead = v.findViewById<CustomRoundView>(R.id.evaluate_head)

        // Starts at 5 stars to match the initial text. The listener rewrites the text from the new
        // rating, so 4.5 becomes "4.5分".
        ratingBar.setSelectedNumber(5f)
        evaluateScore.text = "5.0分"
        ratingBar.setOnStarChangeListener { rating, _ ->
            evaluateScore.text = "$rating" + "分"
        }

        //评分反馈
        val feedbackRecyclerView = v.findViewById<RecyclerView>(R.id.evaluate_feedback_recyclerview)
        // A row layout with wrapping lets labels flow like chips onto further lines.
        val flexboxLayoutManager = FlexboxLayoutManager(feedbackRecyclerView.context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.alignItems = AlignItems.STRETCH

        feedbackRecyclerView.layoutManager = flexboxLayoutManager
        mLabelAdapter.setOnItemClickListener { _, _, position ->
            val labelItem: HttpLobby.LabelItem = mLabelAdapter.data[position]
            // 标签为不可变的 proto 消息，通过反射切换选中状态
            ProtoConverter.convert(labelItem, "isSelect_", !labelItem.isSelect)
            // Redraws only the tapped label so its selected state shows.
            mLabelAdapter.notifyItemChanged(position)
        }
        feedbackRecyclerView.adapter = mLabelAdapter
        //获取标签配置
        TechnicianHelper.requestLabelConfigs {
            // Replaces the adapter's labels with the configured list once the request returns.
            mLabelAdapter.setList(it)
        }



        if (orderId != null) {
            //处理头像
            EvaluateHelper.getTecHeadByOrderDetails(orderId) {
                // Loads the avatar once the order-details lookup hands back the image source.
                GlideUtils.getInstance().loadSimplePictures(context, evaluateHead, it)
            }
        }


        //匿名评价
        val evaluateAnonymousTxt = v.findViewById<TextView>(R.id.evaluate_anonymous_txt)
        evaluateAnonymousTxt.setOnClickListener {
            // The view's activated state is the anonymous flag that is sent on submit.
            evaluateAnonymousTxt.isActivated = !evaluateAnonymousTxt.isActivated
        }

        //按钮事件
        v.findViewById<View>(R.id.evaluate_content_cancel)
            .setOnClickListener { dismissAllowingStateLoss() }

        v.findViewById<View>(R.id.evaluate_content_confirm).setOnClickListener {

            if (orderId == null) {
                CustomToast.showAppToast("获取当前订单数据异常，请稍后再试")
                return@setOnClickListener
            }

            // A value of 0 means no star is chosen.
            if (ratingBar.selectNumber == 0f) {
                CustomToast.showAppToast("请先选择评价星级")
                return@setOnClickListener
            }

            // Collects the text of every selected label. For example, two selected labels give a
            // list of two strings.
            val labelList = mutableListOf<String>()
            mLabelAdapter.data.forEach {
                if (it.isSelect) {
                    labelList.add(it.content)
                } else {
                    Otherwise
                }
            }

            if (labelList.size == 0) {
                CustomToast.showAppToast("请先选择标签")
                return@setOnClickListener
            }


            // Only empty text is rejected. Text made only of spaces passes, since isEmpty does not
            // trim.
            if (TextUtils.isEmpty(et.text.toString())) {
                CustomToast.showAppToast("请填写评价内容")
                return@setOnClickListener
            }

            //提交评分
            EvaluateHelper.commitOrderCommons(
                orderId,
                ratingBar.selectNumber.toString(),
                labelList,
                et.text.toString(),
                evaluateAnonymousTxt.isActivated
            ) {
                // Runs in the callback passed to commitOrderCommons. The rating goes as a float
                // string, such as "5.0".
                CustomToast.showAppToast("提交评价成功")
                EventBus.getDefault().post(RefreshOrderListEvent())
                EventBus.getDefault().post(OrderEvaluateUpdateEvent())
                dismissAllowingStateLoss()
            }
        }
    }


    /**
     * Built lazily on first use in bindView, with the flag true and label text size 12F.
     */
    private val mLabelAdapter: LabelAdapter by lazy { LabelAdapter(true).setLabelTextSize(12F) }


    companion object {
        /**
         * Storing the id in arguments lets it be read back in bindView, including after the
         * fragment is recreated.
         */
        @JvmStatic
        fun newInstance(orderId: Int): OrderEvaluateDialog {

            return OrderEvaluateDialog().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putInt("common_key", orderId)
                }
            }

        }
    }
}
