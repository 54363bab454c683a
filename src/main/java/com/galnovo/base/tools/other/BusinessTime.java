/*
 * Turns an elapsed time in seconds into a localized relative label. It picks a unit from fixed
 * thresholds and fills that unit's string resource with the count from transformTime. From
 * 31536000 seconds on, transformTime instead formats an absolute date: the current clock minus the
 * distance. The constant names lag one unit behind their values; each value is also the number of
 * seconds in the unit that follows it.
 */
package com.galnovo.base.tools.other;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.galnovo.base.R;
import com.galnovo.base.tools.tool.ToolDate;

public interface BusinessTime {
    // Each value is the upper bound in seconds below which a distance is shown in that unit
    long SECOND = 60L;
    /**
     * transformTime also divides by this value as seconds per day. For example, 172800 s lies
     * between 86400 and 604800 and gives 172800 / 86400 = 2 days.
     */
    long HOUR = 86400L;
    long DAY = 604800L;
    long WEEK = 2592000L;
    long MONTH = 31536000L;
    long MINUTE = 3600L;

    static String getShowMessageTime(long distance, boolean hideOverWeek) {
        Context context = Utils.getApp();
        StringBuilder showTime = new StringBuilder();
        // Both methods test the same thresholds in the same order, so the chosen resource and the
        // number always refer to one unit. For example, 7200 s selects message_time_hour and
        // transformTime gives 7200 / 3600 = 2.
        if (distance < SECOND) {
            showTime.append(String.format(context.getString(R.string.message_time_second), transformTime(distance)));
        } else if (distance < MINUTE) {
            showTime.append(String.format(context.getString(R.string.message_time_minute), transformTime(distance)));
        } else if (distance < HOUR) {
            showTime.append(String.format(context.getString(R.string.message_time_hour), transformTime(distance)));
        } else if (distance < DAY) {
            showTime.append(String.format(context.getString(R.string.message_time_day), transformTime(distance)));
        } else if (distance < WEEK) {
            showTime.append(String.format(context.getString(R.string.message_time_week), transformTime(distance)));
        } else {
            // With hideOverWeek set, any distance of 2592000 s or more gives an empty string.
            if (hideOverWeek) return "";
            if (distance < MONTH) {
                showTime.append(String.format(context.getString(R.string.message_time_month), transformTime(distance)));
            } else {
                // At 31536000 s or more, transformTime returns a formatted date, which is appended
                // without a resource template.
                showTime.append(transformTime(distance));
            }
        }
        return showTime.toString();
    }

    static String transformTime(long distance) {
        if (distance < BusinessTime.SECOND) {
            // A zero distance is shown as 1, so the label never reads zero seconds. Negative
            // distances are returned unchanged.
            if (distance == 0) return 1 + "";
            return distance + "";
        } else if (distance < BusinessTime.MINUTE) {
            // Integer division truncates, so 119 s gives 1 minute.
            return distance / BusinessTime.SECOND + "";
        } else if (distance < BusinessTime.HOUR) {
            return distance / BusinessTime.MINUTE + "";
        } else if (distance < BusinessTime.DAY) {
            return distance / BusinessTime.HOUR + "";
        } else if (distance < BusinessTime.WEEK) {
            return distance / BusinessTime.DAY + "";
        } else if (distance < BusinessTime.MONTH) {
            return distance / BusinessTime.WEEK + "";
        } else {
            // The clock is converted to seconds to match distance; subtracting distance then gives
            // the moment the time refers to.
            long millis = System.currentTimeMillis() / 1000;
            return ToolDate.getFormatDate(millis - distance, "yyyy-MM-dd HH:mm:ss");
        }
    }

}
