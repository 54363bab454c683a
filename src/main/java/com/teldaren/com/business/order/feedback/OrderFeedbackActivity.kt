/*
 * Builds the order complaint and refund screen, which needs a Pay.OrderInfoRsp and a non-zero
 * order id from the intent and closes otherwise. Reason labels come from TechnicianHelper into a
 * wrapping flexbox list and toggle on tap. Evidence images upload through OSSHelper one at a time.
 * Each success changes the LocalMedia in mImageAdapter and its URL in imgUrls at matching indices,
 * and the add footer stays only while fewer than three images exist. Submit validates labels,
 * text, images and phone in order, then calls EvaluateHelper.submitComplaint and refreshes order
 * details before finishing.
 */
package com.teldaren.com.business.order.feedback

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.luck.picture.lib.entity.LocalMedia
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.common.ui.ActivityRx
import com.galnovo.base.tools.ProtoConverter
import com.galnovo.base.tools.ext.isTrue
import com.galnovo.base.tools.ext.otherwise
import com.galnovo.base.tools.tool.ToolPhone
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.business.common.dialog.TakePhotoDialog
import com.teldaren.com.business.order.EvaluateHelper
import com.teldaren.com.business.order.order_details.OrderDetailsHelper
import com.teldaren.com.business.technician.technician_list.TechnicianHelper
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.tools.OSSHelper
import com.teldaren.com.widget.order.LabelAdapter
import com.teldaren.com.widget.toolbar.CustomToolBar
import pbpay.Pay

/**
 *订单,申诉和退款页面
 */
class OrderFeedbackActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {

    /**
     * Selection state lives in each item's isSelect, which submit reads to build the label list.
     */
    private val mLabelAdapter: LabelAdapter by lazy { LabelAdapter(true).setLabelTextSize(12f) }

    private val mImageAdapter: ImageAdapter by lazy { ImageAdapter() }

    /**
     * Holds uploaded image URLs, index-aligned with mImageAdapter.data: every add, replace and
     * delete changes both lists at the same position, so submit sends the URLs in display order.
     */
    private val imgUrls = mutableListOf<String>()

    /** Images picked from the add footer whose upload has not finished yet. */
    private var pendingUploads = 0

    override fun getContentViewResId(): Int = R.layout.activity_order_feedback

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar: CustomToolBar = findViewById(R.id.toolbar)
        toolbar.setCenterTitle("申诉和退款")
        ToolStatusBar.setStatusBarFullTransparentMargin(this, toolbar, true)

        // Both extras are required: a missing response, or an order id of 0 (the default when the
        // extra is absent), ends the screen before any view is wired.
        val orderInfoRsp: Pay.OrderInfoRsp? = intent?.getSerializableExtra("common_key") as Pay.OrderInfoRsp?
        val orderId: Int = intent?.getIntExtra("common_key_second", 0) ?: 0
        if (orderInfoRsp == null || orderId == 0) {
            CustomToast.showAppToast("获取订单信息失败，请稍后再试")
            finish()
            return
        }

        findView<TextView>(R.id.feedback_tech_name).text = orderInfoRsp.tecNick

        // labels
        val typeRecyclerView: RecyclerView = findView(R.id.feedback_type_recyclerview)
        // A flexbox row with wrapping lets labels of different widths flow onto several lines
        // instead of one scrolling row.
        val layoutManager = FlexboxLayoutManager(typeRecyclerView.context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.alignItems = AlignItems.STRETCH
        typeRecyclerView.layoutManager = layoutManager
        // Flips isSelect in place by writing the field isSelect_ through ProtoConverter, so the
        // same item object in data changes; notifyItemChanged then redraws only that chip.
        mLabelAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mLabelAdapter.data[position]
            // toggle the generated proto field directly
            ProtoConverter.convert(item, "isSelect_", !item.isSelect)
            mLabelAdapter.notifyItemChanged(position)
        }
        typeRecyclerView.adapter = mLabelAdapter

        // Labels load asynchronously with argument 2. Until the callback sets the list, the grid
        // is empty and submit rejects for lack of a selected label.
        TechnicianHelper.requestLabelConfigs(2) {
            mLabelAdapter.setList(it)
        }

        // imgrecyclerview
        val imgRecyclerView: RecyclerView = findView(R.id.feedback_content_img_recyclerview)
        imgRecyclerView.layoutManager = LinearLayoutManager(imgRecyclerView.context, RecyclerView.HORIZONTAL, false)
        // The footer is the add tile, built from the same item_img layout. Inflating with a null
        // parent leaves it without layout params, so WRAP_CONTENT params are set explicitly next.
        val footView = LayoutInflater.from(imgRecyclerView.context).inflate(R.layout.item_img, null)
        footView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Registering both buttons routes taps inside image rows to the child click listener
        // below, together with the row's position.
        mImageAdapter.addChildClickViewIds(R.id.img_add, R.id.img_delete)
        mImageAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item: LocalMedia = mImageAdapter.data[position]
            when (view.id) {
                // Tapping an existing image replaces it: one photo is picked and, once uploaded,
                // overwrites both the adapter entry and the URL at that same position.
                R.id.img_add -> {
                    val takePhotoDialog = TakePhotoDialog()
                    takePhotoDialog.setSelectMax(1)
                    takePhotoDialog.setOnPhotoSelectListener { result ->
                        if (result != null) {
                            for (r in result) {
                                val compressPath = r.compressPath
                                // The adapter and URL list change only when the upload returns
                                // code 0; on any other code the old image stays and a toast is
                                // shown.
                                OSSHelper.upload(compressPath, this) { code, imgUrl ->
                                    if (code == 0) {
                                        mImageAdapter.setData(position, r)
                                        imgUrls[position] = imgUrl
                                    } else {
                                        CustomToast.showAppToast("添加失败")
                                    }
                                }
                            }
                        }
                    }
                    takePhotoDialog.show(supportFragmentManager, "TakePhotoDialog")
                }
                R.id.img_delete -> {
                    // The URL is removed before the adapter row at the same index. needFootView
                    // then restores the add tile once the count drops below three.
                    if (mImageAdapter.data.contains(item)) {
                        imgUrls.removeAt(position)
                        mImageAdapter.removeAt(position)
                        needFootView(mImageAdapter, footView)
                    } else
                        CustomToast.showAppToast("删除失败")
                }
            }
        }
        // Footer taps append new images instead of replacing one.
        footView.findViewById<ImageView>(R.id.img_add).setOnClickListener {
            val takePhotoDialog = TakePhotoDialog()
            // Caps the total at three images, counting uploads still in progress. With two already
            // added, only one more can be picked.
            val remaining = 3 - mImageAdapter.data.size - pendingUploads
            // Nothing opens once the cap is reached; for example, 2 shown plus 1 pending gives 0.
            if (remaining <= 0) return@setOnClickListener
            takePhotoDialog.setSelectMax(remaining)
            takePhotoDialog.setOnPhotoSelectListener { result ->
                if (result != null) {
                    for (r in result) {
                        val compressPath = r.compressPath
                        // Counted before the upload starts and released at the start of its
                        // callback for either outcome, so a second footer tap during uploads
                        // cannot push the total past three.
                        pendingUploads++
                        OSSHelper.upload(compressPath, this) { code, imgUrl ->
                            pendingUploads--
                            if (code == 0) {
                                //addData 已经加到list中了
                                mImageAdapter.addData(r)
                                // Images append in the order uploads complete, so with several
                                // uploads the display order and imgUrls follow completion order
                                // together.
                                imgUrls.add(imgUrl)
                                // Re-checks the footer, which is removed when the third image
                                // lands.
                                needFootView(mImageAdapter, footView)
                            } else {
                                CustomToast.showAppToast("添加失败")
                            }
                        }
                    }
                }
            }
            takePhotoDialog.show(supportFragmentManager, "TakePhotoDialog")
        }
        // With footerWithEmptyEnable set, the footer may show alongside an empty view, so the add
        // tile is reachable before any image exists.
        mImageAdapter.addFooterView(footView)
        mImageAdapter.footerWithEmptyEnable = true
        imgRecyclerView.adapter = mImageAdapter

        // submit
        val feedbackContentEdit: EditText = findView(R.id.feedback_content_edit)
        val feedbackPhoneEdit: EditText = findView(R.id.feedback_phone_edit)
        findView<View>(R.id.feedback_confirm).setOnClickListener {
            // Checks stop at the first failure, in this order: a selected label, non-blank trimmed
            // text longer than 30 characters, at least one uploaded URL, a phone passing
            // ToolPhone.isValidPhone, and finally the debounce.
            val labelList = mutableListOf<String>()
            for (item in mLabelAdapter.data) {
                item.isSelect.isTrue {
                    labelList.add(item.content)
                }.otherwise {

                }
            }
            if (labelList.size == 0) {
                CustomToast.showAppToast("请先选择申诉和退款类型")
                return@setOnClickListener
            }

            val feedbackContent = feedbackContentEdit.text.toString().trim()
            if (TextUtils.isEmpty(feedbackContent)) {
                CustomToast.showAppToast("请填写申诉和退款内容")
                return@setOnClickListener
            }

            // The length is taken from the trimmed text, and exactly 30 fails: a 30-character text
            // is rejected, while 31 passes.
            if (feedbackContent.length <= 30) {
                CustomToast.showAppToast("请书写30字以上的申诉和退款内容")
                return@setOnClickListener
            }

            // Reads imgUrls rather than the adapter, so only finished uploads count and pending
            // ones do not satisfy this.
            if (imgUrls.size == 0) {
                CustomToast.showAppToast("请先上传凭证")
                return@setOnClickListener
            }

            val feedbackPhone = feedbackPhoneEdit.text.toString()
            if (TextUtils.isEmpty(feedbackPhone)) {
                CustomToast.showAppToast("请填写联系方式")
                return@setOnClickListener
            }
            if (!ToolPhone.isValidPhone(feedbackPhone)) {
                CustomToast.showAppToast("请输入正确手机号")
                return@setOnClickListener
            }

            // 防抖
            if (!DebouncingUtils.isValid(it, 2000)) {
                // Reached when the same view was accepted less than 2000 ms earlier. Because this
                // check comes after validation, rejected attempts never record a click time.
                CustomToast.showAppToast("点击过快")
                return@setOnClickListener
            }
            // tecId is converted with toInt() before sending. The trailing block shows a success
            // toast, asks OrderDetailsHelper to refetch order details, then finishes the screen.
            EvaluateHelper.submitComplaint(this as ActivityRx, orderId, labelList, feedbackContent, feedbackPhone, orderInfoRsp.tecId.toInt(), imgUrls) {
                CustomToast.showAppToast("提交成功")
                val mOrderDetail = OrderDetailsHelper.getInstance()
                mOrderDetail.fetchOrderDetails()
                finish()
            }
        }
    }

    /**
     * Keeps the add tile only while fewer than three images are shown. Below three it is added if
     * missing, with hasFooterLayout preventing a second copy; at three or more it is removed.
     */
    private fun needFootView(adapter: ImageAdapter, footView: View) {
        if (adapter.data.size < 3) {
            if (adapter.hasFooterLayout() == false) {
                adapter.addFooterView(footView)
            }
        } else {
            adapter.removeFooterView(footView)
        }
    }
}
