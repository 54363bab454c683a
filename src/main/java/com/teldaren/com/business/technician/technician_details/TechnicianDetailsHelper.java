/*
 * A single shared instance that loads a technician's comment-list response from the server and
 * keeps its parts for the detail screens to read: the whole response, the comments, the album and
 * the labels. readyToShowTechnicianDetails stores the technician id and requests the data. On
 * success the cache is replaced, and then, depending on a flag, either the details activity opens
 * or the evaluation dialog appears over the current activity. follow sends a follow or unfollow
 * request and reports success through a callback. getAlbum fetches the same response for any id
 * without touching the cache.
 */
package com.teldaren.com.business.technician.technician_details;

import androidx.fragment.app.FragmentActivity;

import com.galnovo.base.common.ui.ActivityRx;
import com.galnovo.base.tools.MyActivityManager;
import com.galnovo.base.tools.tool.ToolRx;
import com.teldaren.com.business.login.LoginHelper;
import com.teldaren.com.business.technician.interfaces.OnFollowCallBack;
import com.teldaren.com.business.technician.interfaces.RequestCommentListCallback;
import com.teldaren.com.network.ProtoBuffUtil;
import com.teldaren.com.network.retrofit.BasePbObserver;
import com.teldaren.com.network.retrofit.RetrofitServiceManager;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.toast.CustomToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import pblobby.HttpLobby;

public class TechnicianDetailsHelper {
    private TechnicianDetailsHelper(){};
    private List<HttpLobby.Comments> commentList = new ArrayList<>();
    /**
     * Stays null until the first successful load, and the details activity relies on it being set.
     */
    private HttpLobby.GetCommentListRsp commentRsp = null;
    private static TechnicianDetailsHelper mInstance;
    private TechnicianEvaluateDialog technicianEvaluateDialog;
    /**
     * Holds the id for the next requestCommentList call; calling requestCommentList directly
     * reuses the last id stored, or 0 before any.
     */
    private  long currentTechnicianId = 0;
    private List<String> albumList=new ArrayList<>();
    /**
     * Holds the main descriptions first, then the other descriptions, and is rebuilt on each
     * successful load.
     */
    private ArrayList<String>labelList=new ArrayList<>();

    /**
     * Creates the single instance lazily; the method-level lock ensures it is created only once
     * across threads.
     */
    public static synchronized TechnicianDetailsHelper getInstance() {
        if (mInstance == null) {
            synchronized (TechnicianDetailsHelper.class) {
                if (mInstance == null)
                    mInstance = new TechnicianDetailsHelper();
            }
        }
        return mInstance;
    }


    public void readyToShowTechnicianDetails(long tecId, boolean isJumpTechnicianDetailsActivity) {
        currentTechnicianId = tecId;
        requestCommentList(isJumpTechnicianDetailsActivity);
    }





    public void requestCommentList(boolean isJumpTechnicianDetailsActivity) {

        // A foreground activity is needed both to bind the request and to open the next screen;
        // without one, the request is skipped with no message.
        FragmentActivity currentActivity = MyActivityManager.getInstance().currentActivity();
        if(currentActivity == null) return;
        HttpLobby.GetCommentListReq getCommentListReq = HttpLobby.GetCommentListReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setTecId(currentTechnicianId)
                .build();


        RetrofitServiceManager.getInstance()
                .getApiService()
                .requestCommentList(ProtoBuffUtil.createRequestBody(getCommentListReq.toByteArray()))
                .compose(ToolRx.processDefault((ActivityRx) currentActivity) )
                .safeSubscribe(new BasePbObserver<ResponseBody, HttpLobby.GetCommentListRsp>(HttpLobby.GetCommentListRsp.class.getName()) {
                    @Override
                    protected void onResponse(boolean isRspTrue, HttpLobby.GetCommentListRsp pbRsp) {
                        // There are three outcomes. Success (flag true, a body, and error code 0)
                        // updates the cache. A nonzero code shows the server's message. Anything
                        // else shows a generic failure toast.
                        if (isRspTrue && pbRsp != null) {
                            if (pbRsp.getBase().getErrCode() == 0) {
                                // The cache is overwritten only on success, so a failed request
                                // leaves the previous technician's data in place.
                                commentRsp = pbRsp;
                                setCommentList(pbRsp.getCommentListList());
                                albumList.clear();
                                albumList.addAll(pbRsp.getAlbumList());

                                labelList.clear();
                                labelList.addAll(pbRsp.getMainDescriptionList());
                                labelList.addAll(pbRsp.getDescriptionList());
                                // When true, the details activity opens. When false, the
                                // evaluation dialog is shown: one dialog instance is reused, and
                                // show is skipped while it is already added, which prevents a
                                // second copy on repeated requests.
                                if (isJumpTechnicianDetailsActivity) {
                                    RouterKt.toTechnicianDetails(currentActivity);
                                } else {
                                    if (technicianEvaluateDialog == null)
                                        technicianEvaluateDialog = new TechnicianEvaluateDialog();
                                    if (!technicianEvaluateDialog.isAdded())
                                        technicianEvaluateDialog.show(currentActivity.getSupportFragmentManager(),getClass().getName());
                                }
                            } else {
                                CustomToast.showServiceToast("评论列表  " + pbRsp.getBase().getErrMsg(),pbRsp.getBase().getErrCode());
                            }
                        } else {
                            CustomToast.showAppToast("获取理疗师详情失败");
                        }
                    }
                });
    }



    public List<String> getAlbumList() {

        return albumList;
    }

    /**
     * Returns the live list rather than a copy, and the activity passes it straight to the
     * preview.
     */
    public ArrayList<String> getLabelList() {

        return labelList;
    }


    /**
     * Replaces the list instance, so the next successful load clears and refills this
     * caller-supplied list.
     */
    public void setLabelList(ArrayList<String> list){
        this.labelList=list;
    }


    public List<HttpLobby.Comments> getCommentList() {
        return commentList;
    }

    /**
     * Refills the existing list in place, so references already obtained from getCommentList see
     * the new comments.
     */
    public void setCommentList(List<HttpLobby.Comments> comments) {
        commentList.clear();
        commentList.addAll(comments);
    }

    public HttpLobby.GetCommentListRsp getCommentRsp() {
        return commentRsp;
    }

    public void setCommentRsp(HttpLobby.GetCommentListRsp rsp) {
        commentRsp = rsp;
    }



    /**
     * If the user is not logged in, it opens login and never calls the callback. Otherwise it
     * sends the request on an io thread and handles the reply on the main thread. The callback
     * receives the requested state isSelect, and only when the server returns error code 0.
     */
    public void follow(boolean isSelect,long tecId, OnFollowCallBack callBack) {
        if (!LoginHelper.INSTANCE.isLogin()) {
            RouterKt.toLogin();
            return;
        }
        HttpLobby.FollowReq req = HttpLobby.FollowReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setTecId(tecId)
                .setFollow(isSelect)
                .build();
        RetrofitServiceManager.getInstance().getApiService()
                .follow(ProtoBuffUtil.createRequestBody(req.toByteArray()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new BasePbObserver<ResponseBody, HttpLobby.FollowRsp>(HttpLobby.FollowRsp.class.getName()) {
                    @Override
                    protected void onResponse(boolean isRspTrue, HttpLobby.FollowRsp pbRsp) {
                       if (isRspTrue&&pbRsp!=null){
                           if(pbRsp.getBase().getErrCode()==0){
                               if (callBack!=null){
                                   callBack.onFollow(isSelect);
                               }
                               CustomToast.showAppToast(isSelect ?"收藏成功":"取消收藏成功" );
                           }else {
                               CustomToast.showServiceToast("收藏"+pbRsp.getBase().getErrMsg(),pbRsp.getBase().getErrCode());
                           }
                       } else {
                           CustomToast.showAppToast(isSelect ?"收藏失败":"取消收藏失败" );
                       }
                    }
                });



    }


    /**
     * Fetches the same comment-list data for any technician id without changing
     * currentTechnicianId or the cache. A null tecId throws when it is unboxed. The callback runs
     * only on success and must be non-null by then.
     */
    public void getAlbum(Long tecId, RequestCommentListCallback callback) {
        FragmentActivity currentActivity = MyActivityManager.getInstance().currentActivity();
        if(currentActivity == null) return;

        HttpLobby.GetCommentListReq getCommentListReq = HttpLobby.GetCommentListReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setTecId(tecId)
                .build();


        RetrofitServiceManager.getInstance()
                .getApiService()
                .requestCommentList(ProtoBuffUtil.createRequestBody(getCommentListReq.toByteArray()))
                .compose(ToolRx.processDefault((ActivityRx) currentActivity))
                .safeSubscribe(new BasePbObserver<ResponseBody, HttpLobby.GetCommentListRsp>(HttpLobby.GetCommentListRsp.class.getName()) {
                    @Override
                    protected void onResponse(boolean isRspTrue, HttpLobby.GetCommentListRsp pbRsp) {
                        if (isRspTrue && pbRsp != null) {
                            if (pbRsp.getBase().getErrCode() == 0) {
                                callback.callback(pbRsp);
                            } else {
                                CustomToast.showServiceToast("获取理疗师详情失败  " + pbRsp.getBase().getErrMsg(),pbRsp.getBase().getErrCode());
                            }
                        } else {
                            CustomToast.showAppToast("获取理疗师详情失败");
                        }
                    }
                });
    }
}
