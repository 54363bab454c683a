/*
 * Turns raw business values into display strings: placeholder text for an empty introduction or
 * user name, pay channel labels, prices, amounts, grades, durations and gender. Each method
 * formats or looks up only its argument, and callers reach them through the single shared instance
 * from getInstance.
 */
package com.teldaren.com.business.common;

import com.galnovo.base.tools.tool.ToolNumber;
import com.galnovo.base.tools.tool.ToolText;
import com.teldaren.com.chinapay.PayResultEvent;

/**
 * 文案转换
 */
public class TextConversionHelper {

    private static TextConversionHelper mInstance;

    private TextConversionHelper() {

    }

    /**
     * The method is already synchronized on the class, so the inner null check and synchronized
     * block repeat that guard; the first call creates the instance and every later call returns
     * the same object.
     */
    public static synchronized TextConversionHelper getInstance() {

        if (mInstance == null) {

            synchronized (TextConversionHelper.class) {

                if (mInstance == null)
                    mInstance = new TextConversionHelper();
            }
        }
        return mInstance;
    }

    /**
     * 获取技师简介
     */
    public String getTechnicianIntroduce(String introduce) {

        if (ToolText.isNotEmpty(introduce))
            return introduce;
        return "暂无描述";
    }

    /**
     *  获取用户名
     */
    public String getEvaluateUserName(String userName) {

        if (ToolText.isNotEmpty(userName))
            return userName;
        return "匿名用户";
    }

    /**
     * 获取支付渠道
     */
    public String getPayTypeName(int payType) {

        if (payType == PayResultEvent.PAY_BALANCE)
            return "余额支付";
        if (payType == PayResultEvent.PAY_ALIPAY)
            return "支付宝支付";
        if (payType == PayResultEvent.PAY_WE_CHAT)
            return "微信支付";
        // Any pay type other than balance, Alipay or WeChat gets an empty label rather than an
        // error.
        return "";
    }

    /**
     * 获取项目价格
     *
     * @param price        原始价
     * @param hasSymbol    是否添加人民币符号
     */
    public String getShowProjectPrice(long price, boolean hasSymbol) {

        // The yuan sign U+00A5 is put in front of the formatted integer only when hasSymbol is
        // true.
        return (hasSymbol ? "\u00A5" : "") + ToolText.formatInteger(price);
    }

    public String getShowProjectPrice(int price, boolean hasSymbol) {
        return getShowProjectPrice((long) price, hasSymbol);
    }

    /**
     * 钱相关的文案规范
     */
    public String getShowAmount(long amount) {
        // Negative amounts show as "0", so -500 gives "0", while zero and positive values go to
        // formatAmount.
        if (amount >= 0)
            return ToolText.formatAmount(amount);
        return "0";
    }

    public String getShowAmount(int amount) {
        return getShowAmount((long) amount);
    }

    /**
     * 技师评分
     */
    public String getTechnicianGrade(String orderGrade) {

        if (ToolText.isEmptyOrNull(orderGrade) || orderGrade.equals("")) {
            return "0.0";
        }else {

            // The grade string goes through ToolNumber.toInt before formatting, not through a
            // float parse as in getOrderGradeStar.
            return ToolText.formatGrade(ToolNumber.toInt(orderGrade));
        }
    }

    /**
     * 评分
     */
    public Float getOrderGradeStar(String orderGrade) {

        if (ToolText.isEmptyOrNull(orderGrade) || orderGrade.equals("")) {
            return 0.0f;
        }else {

            try {

                return Float.parseFloat(orderGrade);
            } catch (Exception e) {

                e.printStackTrace();
            }
            // A string that does not parse as a float, such as "abc", logs the stack trace and
            // gives 0.0 stars, the same as empty input.
            return 0.0f;
        }
    }

    /**
     * 获取服务时间
     */
    public String getShowTime(int minutes) {

        return minutes / 60 + "分钟";
    }

    public String getGender(int gender){
        // Only the value 1 maps to male; 0, 2 or any other code falls through to female.
        if(gender == 1){
            return "男";
        }
        return "女";
    }

    /**
     * 数字转换
     */
    public long getLongAmount(long amount) {

        return amount;
    }
}
