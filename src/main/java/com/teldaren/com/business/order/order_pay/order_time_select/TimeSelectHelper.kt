package com.teldaren.com.business.order.order_pay.order_time_select

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Texts of the booking time: plan dates come as "yyyy-MM-dd", a chosen time as
 * "yyyy-MM-dd HH:mm".
 */
object TimeSelectHelper {

    /**
     * The date tab: "今天", "明天" or "后天", else "MM月dd日"; text that is not a date comes back
     * unchanged.
     */
    fun formatDateTab(date: String): String {
        val day = parse(date, "yyyy-MM-dd") ?: return date
        return dayName(day) ?: SimpleDateFormat("MM月dd日", Locale.CHINA).format(day.time)
    }

    /**
     * The chosen time, e.g. "明天 14:30" or "12月20日 14:30".
     */
    fun formatDate(selectTime: String): String {
        val time = parse(selectTime, "yyyy-MM-dd HH:mm") ?: return selectTime
        val clock = SimpleDateFormat("HH:mm", Locale.CHINA).format(time.time)
        return (dayName(time) ?: SimpleDateFormat("MM月dd日", Locale.CHINA).format(time.time)) + " " + clock
    }

    private fun parse(text: String, pattern: String): Calendar? = try {
        Calendar.getInstance().apply { this.time = SimpleDateFormat(pattern, Locale.CHINA).parse(text)!! }
    } catch (e: Exception) {
        null
    }

    private fun dayName(day: Calendar): String? {
        val today = Calendar.getInstance()
        for ((offset, name) in listOf(0 to "今天", 1 to "明天", 2 to "后天")) {
            val other = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, offset) }
            if (other.get(Calendar.YEAR) == day.get(Calendar.YEAR) && other.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                return name
            }
        }
        return null
    }
}
