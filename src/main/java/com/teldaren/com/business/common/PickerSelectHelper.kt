/*
 * Shows a styled single-column option picker over the current activity and reports the chosen
 * index and item through a callback. If no activity is current, nothing is shown.
 */
package com.teldaren.com.business.common

import androidx.core.content.ContextCompat
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.galnovo.base.tools.MyActivityManager
import com.galnovo.base.tools.ext.dp2px
import com.teldaren.com.R

/**
 * 选择器的帮助类 使用时调用该类的方法即可
 **/
object PickerSelectHelper {

    fun showCityPicker(list:List<String>, func:((Int, Any)->Unit)? ){
        val activity = MyActivityManager.getInstance().currentActivity() ?: return
        val picker = OptionPicker(activity)
        picker.setBackgroundResource(R.drawable.bg_10r_white_only_top)
        // Items appear in list order, and the reported index refers to this list.
        picker.setData(list)
        // 设置按钮文字颜色
        picker.cancelView.setTextColor(ContextCompat.getColor(activity,R.color.c_FE5E10))
        picker.okView.setTextColor(ContextCompat.getColor(activity,R.color.c_FE5E10))
        picker.topLineView.setBackgroundColor(ContextCompat.getColor(activity,R.color.C_F0F0F0))
        // 设置中间文字颜色
        val wheelLayout = picker.wheelLayout
        wheelLayout.setTextColor(ContextCompat.getColor(activity,R.color.black))
        wheelLayout.setSelectedTextColor(ContextCompat.getColor(activity,R.color.black))
        // 设置中间字体大小
        wheelLayout.setTextSize(15f.dp2px())
        wheelLayout.setItemSpace(3f.dp2px())
        wheelLayout.setVisibleItemCount(7) // 设置列表项数量
        wheelLayout.setSelectedTextSize(15f.dp2px())
        wheelLayout.setIndicatorColor(ContextCompat.getColor(activity,R.color.C_F0F0F0))
        wheelLayout.wheelView.setPadding(0,8f.dp2px(),0,8f.dp2px())
        // Height is set on the existing layout params, so the wheel view must already have params
        // here.
        wheelLayout.wheelView.layoutParams.height = 230f.dp2px()
        // With a null func the selection is ignored.
        picker.setOnOptionPickedListener{index, item -> func?.invoke(index,item) }

        picker.show()
    }

}
