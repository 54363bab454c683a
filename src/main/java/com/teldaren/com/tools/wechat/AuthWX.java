/*
 * Wraps one WeChat OpenAPI handle for login and content sharing. init must run before login or
 * share: it creates and registers the handle once and keeps the application context for later
 * resource loads. share registers the app again, builds a message and a request, and a per-type
 * helper fills them in. Text and app-data requests are sent on the caller's thread, while image,
 * music, video and web-page requests are finished and sent on BaseHandlerThread after their
 * bitmaps are fetched. Every public action first passes isInitSuccess, which shows a toast and
 * stops when the handle is missing or WeChat is not installed.
 */
package com.teldaren.com.tools.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.galnovo.base.common.CloneBagConst;
import com.galnovo.base.tools.other.BaseHandlerThread;
import com.galnovo.base.tools.utils.GlideUtils;
import com.teldaren.com.china.WXShareContent;
import com.teldaren.com.china.WXUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.ExecutionException;

/**
 * Function: 第三方授权功能
 */

public class AuthWX {
    /**
     * Holder is loaded on the first getInstance call, so the JVM's class initialization creates
     * the instance lazily and only once.
     */
    private static class Holder {
        public static AuthWX instance = new AuthWX();
    }

    public static AuthWX getInstance() {
        return Holder.instance;
    }

    /**
     * Application context stored by the first init and used for icons, resources and Glide; it is
     * null until init runs.
     */
    private Context mContext;

    /**
     * App id read when the singleton is constructed; it is used both to create the handle and to
     * register it.
     */
    private String mAppId = CloneBagConst.getInstance().getWx_AppId("dndj");
    private static final String SCOPE = "snsapi_userinfo";
    private static final String STATE = "nddj";
    // IWXAPI 是第三方app和微信通信的openApi接口
    private IWXAPI api;
    /**
     * Edge length in pixels of the square thumbnails built here and in shareAsync.
     */
    private static final int THUMB_SIZE = 150;


    /**
     * Only a call made while api is null builds the handle. Later calls keep the existing handle
     * and context and ignore their argument.
     */
    public AuthWX init(Context context) {
        if (api == null) {
            mContext = context.getApplicationContext();
            api = WXAPIFactory.createWXAPI(mContext, mAppId, true);
            api.registerApp(mAppId);
        }
        return this;
    }

    /**
     * Requests authorization with the fixed scope and state. The boolean from sendReq is dropped,
     * so nothing here reports whether WeChat accepted the request.
     */
    public void login() {
        if (!isInitSuccess()) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = SCOPE;
        req.state = STATE;
        api.sendReq(req);
    }

    public void share(WXShareContent mWXShareContent) {
        if (!isInitSuccess()) {
            return;
        }
        // Registration is repeated before each share, on top of the one in init.
        api.registerApp(mAppId);
        WXMediaMessage msg = new WXMediaMessage();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A type with no case here returns silently and nothing is sent.
        switch (mWXShareContent.getType()) {
            case Text:
                shareText(mWXShareContent, msg, req);
                break;
            case Image:
                sharePicture(mWXShareContent, msg, req);
                break;
            case WebPage:
                shareWebPage(mWXShareContent, msg, req);
                break;
            case Music:
                shareMusic(mWXShareContent, msg, req);
                break;
            case Video:
                shareVideo(mWXShareContent, msg, req);
                break;
            case Appdata:
                shareAppData(mWXShareContent, msg, req);
                break;
        }
    }

    /**
     * Reads the file at the app-data path (offset 0 and length -1, as passed to
     * WXUtil.readFromFile) into the extension object. It uses the app icon as the thumbnail and
     * sends at once on the calling thread.
     */
    private void shareAppData(WXShareContent mWXShareContent, WXMediaMessage msg, SendMessageToWX.Req req) {
        WXAppExtendObject appdata = new WXAppExtendObject();
        byte[] fileData = WXUtil.readFromFile(mWXShareContent.getApp_data_path(), 0, -1);
        appdata.fileData = fileData;
        appdata.extInfo = "this is ext info";
        msg.mediaObject = appdata;
        msg.title = mWXShareContent.getTitle();
        msg.description = mWXShareContent.getDescription();
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), AppUtils.getAppIconId());
        msg.setThumbImage(thumb);
        req.transaction = buildTransaction("appdata");
        req.message = msg;
        req.scene = mWXShareContent.getScene();
        api.sendReq(req);
    }

    /**
     * The music link becomes the media object. The thumbnail comes later from shareAsync, which
     * downloads the image url, crops it to 150x150 and then sends.
     */
    private void shareMusic(WXShareContent mWXShareContent, WXMediaMessage msg, SendMessageToWX.Req req) {
        // 初始化一个WXMusicObject，填充url
        WXMusicObject music = new WXMusicObject();
        music.musicUrl = mWXShareContent.getMusic_url();
        msg.mediaObject = music;
        msg.title = mWXShareContent.getTitle();
        msg.description = mWXShareContent.getDescription();
        req.transaction = buildTransaction("music");
        req.message = msg;
        req.scene = mWXShareContent.getScene();
        shareAsync(mWXShareContent.getImage_url(), req, true);
    }

    /**
     * Same flow as shareMusic, but with a video link.
     */
    private void shareVideo(WXShareContent mWXShareContent, WXMediaMessage msg, SendMessageToWX.Req req) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = mWXShareContent.getVideo_url();
        msg.mediaObject = video;
        msg.title = mWXShareContent.getTitle();
        msg.description = mWXShareContent.getDescription();
        req.transaction = buildTransaction("video");
        req.message = msg;
        req.scene = mWXShareContent.getScene();
        shareAsync(mWXShareContent.getImage_url(), req, true);
    }


    /**
     * The app icon supplies the initial image and thumbnail. shareAsync is then called with false,
     * so when the image url loads, its bitmap replaces both the media object and the thumbnail
     * before sending. If loading yields null, the icon-based message is sent.
     */
    private void sharePicture(WXShareContent mWXShareContent, WXMediaMessage msg, SendMessageToWX.Req req) {
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), AppUtils.getAppIconId());
        WXImageObject imgObj = new WXImageObject(bmp);
        msg.mediaObject = imgObj;
        // 设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = WXUtil.bmpToByteArray(thumbBmp, true);
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.transaction = buildTransaction("image");
        req.message = msg;
        req.scene = mWXShareContent.getScene();
        shareAsync(mWXShareContent.getImage_url(), req, false);
    }


    private void shareWebPage(WXShareContent mWXShareContent, WXMediaMessage msg, SendMessageToWX.Req req) {
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = mWXShareContent.getWeb_url();
        msg.mediaObject = wxWebpageObject;
        msg.title = mWXShareContent.getTitle();
        msg.description = mWXShareContent.getDescription();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = mWXShareContent.getScene();
        // Runs on BaseHandlerThread because Glide's get() blocks until the image is loaded.
        BaseHandlerThread.getInstance().post(() -> {
            try {
                // Loads a 360x480 bitmap from the url converted by GlideUtils and sets it as the
                // thumbnail. shareAsync then downloads the original url again and, if that
                // succeeds, overwrites thumbData with a 150x150 crop.
                Bitmap bmp = Glide.with(mContext)
                        .asBitmap().load(GlideUtils.getInstance().oldPicUrlToNewPicUrl(mWXShareContent.getImage_url())).submit(360, 480)
                        .get();
                msg.setThumbImage(bmp);
                shareAsync(mWXShareContent.getImage_url(), req, true);

            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                msg.setThumbImage(BitmapFactory.decodeResource(mContext.getResources(), AppUtils.getAppIconId()));
                shareAsync(mWXShareContent.getImage_url(), req, true);
            }

        });
    }

    private void shareText(WXShareContent mWXShareContent, WXMediaMessage msg, SendMessageToWX.Req req) {
        // Empty text stops the share with a toast, and nothing is sent.
        if (mWXShareContent == null || TextUtils.isEmpty(mWXShareContent.getText())) {
            ToastUtils.showShort("分享内容不能为空");
            return;
        }

        WXTextObject textObj = new WXTextObject();
        textObj.text = mWXShareContent.getText();
        msg.mediaObject = textObj;
        // The text is also used as the description, and the app icon as the thumbnail.
        msg.description = mWXShareContent.getText();

        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), AppUtils.getAppIconId());
        msg.setThumbImage(bmp);
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = mWXShareContent.getScene();
        api.sendReq(req);
    }

    /**
     * Posts to BaseHandlerThread, downloads uri and changes req.message in place before sending.
     * With isThumbData true, only thumbData is set; with false, the media object is also replaced
     * by the full bitmap. The request is sent even when the download returns null, carrying
     * whatever the caller already filled in.
     */
    private void shareAsync(final String uri,
                            final SendMessageToWX.Req req,
                            final boolean isThumbData) {
        BaseHandlerThread.getInstance().post(() -> {
            Bitmap bmp = WXUtil.getBitmapFromUrl(uri);
            if (bmp != null) {
                if (isThumbData) {
                    req.message.thumbData = WXUtil.bmpToByteArray(WXUtil.scaleCenterCrop(bmp, THUMB_SIZE, THUMB_SIZE), true);
                } else {
                    req.message.mediaObject = new WXImageObject(bmp);
                    req.message.thumbData = WXUtil.bmpToByteArray(WXUtil.scaleCenterCrop(bmp, THUMB_SIZE, THUMB_SIZE), true);
                }
                // The downloaded bitmap is recycled only after both uses above have read it.
                bmp.recycle();
            }
            // 调用api接口发送消息到微信
            api.sendReq(req);

        });
    }

    /**
     * Appends the current time in milliseconds so each request gets its own tag; for example,
     * "video" at 12345 ms gives "video12345", and a null type yields the digits alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Shows a toast naming the reason and returns false when init has not built the handle or
     * WeChat is not installed.
     */
    private boolean isInitSuccess() {
        if (api == null) {
            ToastUtils.showShort("微信SDK初始化失败，请稍后再试");
            return false;
        }
        if (!this.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return false;
        }
        return true;
    }

    /**
     * Returns false before init instead of failing on a null handle.
     */
    public boolean isWXAppInstalled() {
        if (api != null) {
            return api.isWXAppInstalled();
        }
        return false;
    }

    /**
     * May be null until init has run.
     */
    public IWXAPI getWxApi() {
        return api;
    }

}
