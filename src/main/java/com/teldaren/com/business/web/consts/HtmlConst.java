/*
 * Each page address is the h5 base, read once from IpAddress when the class is first loaded,
 * followed by the page's file name. The constants do not follow a base that changes after that.
 */
package com.teldaren.com.business.web.consts;

import com.galnovo.base.consts.IpAddress;

/**
 * The app's web pages, served under IpAddress's h5 address.
 */
public class HtmlConst {

    /**
     * Page names are appended with no separator, so the base must carry the trailing slash. For
     * example, REGISTER_HTML is the base followed directly by "register.html".
     */
    private static final String H5 = IpAddress.getInstance().getH5Url();

    public static final String REGISTER_HTML = H5 + "register.html";
    public static final String PRIVACY_POLICY_HTML = H5 + "privacy_policy.html";
    public static final String APP_USE_HTML = H5 + "app_use.html";
    public static final String PERSON_INFO_HTML = H5 + "person_info.html";
    public static final String THIRD_MSG_HTML = H5 + "third_msg.html";
    public static final String LOGOUT = H5 + "logout.html";
    public static final String BUSINESS_RULE = H5 + "business_rule.html";
    public static final String NOTIFICATION_HELP_H5 = H5 + "notification_help.html";
    public static final String NOTIFICATION_MINE_LEVEL = H5 + "mine_level.html";
    public static final String AGENT = H5 + "agent.html";
    public static final String INVITE_FRIEND = H5 + "invite_friend.html";
    public static final String DOWNLOAD = H5 + "download.html";
    public static final String FEEDBACK = H5 + "feedback.html";
    public static final String COMPLAINTS = H5 + "complaints.html";
    public static final String JISHIZHAOMU = H5 + "jishizhaomu.html";
}
