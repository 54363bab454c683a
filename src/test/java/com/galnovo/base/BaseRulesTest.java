/*
 * Robolectric tests that pin down text formatting: amounts, countdowns in seconds shown as
 * hh:mm:ss, and message ages in relative units.
 */
package com.galnovo.base;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.Utils;
import com.galnovo.base.tools.other.BusinessTime;
import com.galnovo.base.tools.tool.ToolDate;
import com.galnovo.base.tools.tool.ToolText;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    @Test
    public void moneyInCentsIsShownInYuanWithoutRoundingUp() {
        assertEquals("123.45", ToolText.format(12345L));
        assertEquals("0.09", ToolText.format(9L));
        // 12399 is 1.2399 in units of 万: formatOnePointNoEnter keeps one decimal (1.2) and
        // formatNoZero keeps two (1.24), while 9999 stays below the unit and is printed as is.
        assertEquals("1.2万", ToolText.formatOnePointNoEnter(12399L, true));
        assertEquals("1.24万", ToolText.formatNoZero(12399L, true));
        assertEquals("9999", ToolText.formatNoZero(9999L, true));
    }

    @Test
    public void countdownsAndMessageAgesUseTheirUnits() {
        assertEquals("00:04:05", ToolDate.secToTime(245));
        assertEquals("01:00:01", ToolDate.secToTime(3601));
        // BusinessTime is called only after Utils has been initialised with the application.
        Utils.init(ApplicationProvider.getApplicationContext());
        assertEquals("1秒前", BusinessTime.getShowMessageTime(0, false));
        assertEquals("2分钟前", BusinessTime.getShowMessageTime(150, false));
        assertEquals("3天前", BusinessTime.getShowMessageTime(3 * 86400, false));
        // With the flag true, an age of 40 days gives an empty string instead of a relative time.
        assertEquals("", BusinessTime.getShowMessageTime(40 * 86400, true));
    }
}
