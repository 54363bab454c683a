/*
 * Offers image, text and link sharing to a WeChat chat or moment. Each public method checks its
 * input, fills a WXShareContent with the scene, content and type, and hands it to AuthWX, which is
 * initialized on the way if needed.
 */
package com.teldaren.com.tools.wechat;

import android.content.Context;
import android.text.TextUtils;

import com.teldaren.com.china.WXShareContent;

import java.io.File;

/**
 * Share分享
 */
public class ShareHelper {

    /**
     * Scene values passed straight to WXShareContent.setScene.
     */
    public static final int WECHAT = 0;
    public static final int WECHAT_MOMENT = 1;
    public static ShareHelper instance;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static ShareHelper getInstance() {

        if (instance == null) {
            synchronized (ShareHelper.class) {
                instance = new ShareHelper();
            }
        }
        return instance;
    }

    /***
     * 分享图片
     * @param activity
     * @param fileForShare  图片路径
     * @param shareType    分享类型
     */

    public void shareImage(Context activity, File fileForShare, int shareType) {
        // A null file shares nothing, and only the application context is passed on.
        if (fileForShare == null) {
            return;
        }
        shareImageByWechat(activity.getApplicationContext(), fileForShare, shareType);
    }


    /***
     * 分享文字或者链接
     * @param activity
     * @param pageUrl
     * @param imageUrl
     * @param title
     * @param desc
     * @param shareType
     */
    public void shareTextOrWeb(Context activity, String pageUrl, String imageUrl, String title, String desc, int shareType) {
        // Returns without sharing only when both the page url and the description are empty.
        // Otherwise the content is sent as a web page, even with an empty url.
        if (TextUtils.isEmpty(pageUrl) && TextUtils.isEmpty(desc)) {
            return;
        }
        shareByWechat(activity, shareType, pageUrl, imageUrl, title, desc, false);
    }

    public void shareText(Context activity, String desc, int shareType) {
        if (TextUtils.isEmpty(desc)) {
            return;
        }
        // Empty url, image and title are passed; AuthWX's text path reads only the text and the
        // scene.
        shareByWechat(activity, shareType, "", "", "", desc, true);
    }

    /***
     * 公用分享
     * @param activity
     * @param shareType 分享类型
     * @param pageUrl
     * @param imageUrl
     * @param desc
     */

    private void shareByWechat(Context activity, int shareType, String pageUrl, String imageUrl, String title, String desc, boolean isText) {
        // Maps shareType to a scene. For example, shareType 5 matches no case, so the scene stays
        // WECHAT (0).
        int shareTypeTmp = WECHAT;
        switch (shareType) {
            case WECHAT:
                shareTypeTmp =  WECHAT;
                break;
            case WECHAT_MOMENT:
                shareTypeTmp =  WECHAT_MOMENT;
                break;
        }
        WXShareContent mWXShareContent = new WXShareContent();
        // The description is also stored as the text, so one string serves either type.
        mWXShareContent.setScene(shareTypeTmp).setWeb_url(pageUrl).setDescription(desc).setTitle(title).setText(desc).setImage_url(imageUrl)
                .setType(isText ? WXShareContent.WXShareType.Text : WXShareContent.WXShareType.WebPage);
        AuthWX.getInstance().init(activity).share(mWXShareContent);
    }

    private void shareImageByWechat(Context activity, File fileForShare, int shareType) {
        int shareTypeTmp = WECHAT;
        switch (shareType) {
            case WECHAT:
                shareTypeTmp =  WECHAT;
                break;
            case WECHAT_MOMENT:
                shareTypeTmp =  WECHAT_MOMENT;
                break;
        }
        WXShareContent mWXShareContent = new WXShareContent();
        // The absolute file path is passed as the image url, which AuthWX's picture path loads in
        // shareAsync.
        mWXShareContent.setScene(shareTypeTmp).setImage_url(fileForShare.getAbsolutePath()).setType(WXShareContent.WXShareType.Image);
        AuthWX.getInstance().init(activity).share(mWXShareContent);
    }
}
