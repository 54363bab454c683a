/*
 * Shared base for fragments that show technicians in a pull-to-refresh RecyclerView. Subclasses
 * must assign smartRefreshLayout, rvTec and tecAdapter, and set mCurrentType, before calling
 * initRecyclerViewAdapter, which dereferences them. Each loaded page goes through setData, which
 * rebuilds the empty view, updates the adapter list and sets the refresh and load-more switches
 * according to mCurrentType. Row clicks open details, toggle follow, start an order or preview the
 * photo. Follow results travel as a FollowEvent over EventBus to updateFollow in every registered
 * instance, which patches the matching row.
 */
package com.teldaren.com.business.main.basics.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.DebouncingUtils;
import com.galnovo.base.common.ui.FragmentBaseBusiness;
import com.galnovo.base.tools.MyActivityManager;
import com.galnovo.base.tools.ProtoConverter;
import com.galnovo.base.tools.tool.ToolList;
import com.teldaren.com.R;
import com.teldaren.com.business.common.EmptyView;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.main.city.CityHelper;
import com.teldaren.com.business.main.main_technician.event.FollowEvent;
import com.teldaren.com.business.order.common_helper.OrderOperationHelper;
import com.teldaren.com.business.technician.technician_details.TechnicianDetailsHelper;
import com.teldaren.com.route.RouterKt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pblobby.HttpLobby;

public abstract class TecCommonFragment extends FragmentBaseBusiness  {

    protected SmartRefreshLayout smartRefreshLayout;
    protected RecyclerView rvTec;
    protected TecAdapter tecAdapter;

    /**
     * mCurrentType takes one of these values. It selects the empty-view text, which pull actions
     * are enabled and the ordering path.
     */
    public static final  int TECH_TYPE_DEFAULT = 0;
    public static final  int TECH_TYPE_COLLECT = 1;
    public static final  int TECH_TYPE_RECOMMEND = 2;
    public static final  int TECH_TYPE_PROJECT_RECOMMEND = 3;
    public static final  int TECH_TYPE_PROJECT_RECOMMEND_SEARCH = 4;
    public static final  int TECH_TYPE_DEFAULT_SEARCH = 5;
    public static final  int TECH_TYPE_COLLECT_MINE = 6;
    public static final  int TECH_TYPE_COLLECT_HOME = 7;

    protected int mCurrentType = TECH_TYPE_DEFAULT;
    /**
     * Used only when an order starts from a TECH_TYPE_PROJECT_RECOMMEND list.
     */
    protected int prod_id = 0;


    /**
     * A value of 0 marks the first page; setData(list) treats it as a refresh that replaces rows.
     */
    protected int pageIndex = 0;
    protected int orderType = 0;
    /**
     * Set to true once a non-empty list arrives; nothing here resets it.
     */
    protected boolean isInitDataLoaded = false;

    protected boolean isLoading = false;

    protected void initRecyclerViewAdapter() {
        rvTec.setAdapter(tecAdapter);
        // A placeholder empty view; setEmptyView later replaces it with one chosen by type.
        tecAdapter.setEmptyView(new EmptyView(getContext()));
        rvTec.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only views with these ids fire the child click listener below.
        tecAdapter.addChildClickViewIds(R.id.tvEvaluate, R.id.tvCollect,R.id.tvToOrder, R.id.ivHead);

        tecAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Debouncing is per view, so a quick repeat tap on the same button is ignored.
            if (!DebouncingUtils.isValid(view)) return;
            List<HttpLobby.TecItem> data = tecAdapter.getData();
            switch (view.getId()) {
                case R.id.tvEvaluate:
                    if (ToolList.isNullOrEmpty(data) || data.size() < position) return;
                    TechnicianDetailsHelper.getInstance().readyToShowTechnicianDetails(data.get(position).getUid(),false);
                    break;
                case R.id.tvCollect:
                    // Sends the opposite of the row's current follow state. The result is posted
                    // as a FollowEvent, which updateFollow in every registered list fragment uses
                    // to patch its copy of the row.
                    HttpLobby.TecItem tecItem = data.get(position);
                    boolean isFollow = tecItem.getIsFollow();
                    TechnicianDetailsHelper.getInstance().follow(!isFollow, tecItem.getUid(),result -> {
                        EventBus.getDefault().post(new FollowEvent(tecItem.getUid(),result));
                    });
                    break;
                case R.id.tvToOrder:
                    if (ToolList.isNullOrEmpty(data) || data.size() < position) return;
                    OrderOperationHelper.getInstance().recordTechnicianDetails(data.get(position));
                    // Project-recommend lists take the direct path with prod_id; all other types
                    // use the general check.
                    if (mCurrentType == TECH_TYPE_PROJECT_RECOMMEND) {
                        OrderOperationHelper.getInstance().checkCanSubscribeDirect(prod_id);
                    } else {
                        OrderOperationHelper.getInstance().checkCanSubscribe(true);
                    }
                    break;
                case R.id.ivHead:
                    // data and position are read again when the album response arrives. The
                    // preview opens at index 0 with one image, the head from the response, plus
                    // the row's main and other description lists. Nothing opens when there is no
                    // current activity.
                    TechnicianDetailsHelper.getInstance().getAlbum(data.get(position).getUid(),rsp->{
                        FragmentActivity activity= MyActivityManager.getInstance().currentActivity();
                        ArrayList<String> uniqList = new ArrayList<>();
                        if (activity != null) {
                            ArrayList<String> list = new ArrayList<>();
                            uniqList.addAll(data.get(position).getMainDescriptionList());
                            uniqList.addAll(data.get(position).getDescriptionList());
                            list.add(rsp.getTecHead());
                            RouterKt.toPicPreview(activity,0,list,uniqList,false);
                        }
                    });
                    break;
            }
        });

        // A whole-row click opens details with true, where the evaluate button passes false.
        tecAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<HttpLobby.TecItem> data = tecAdapter.getData();
            if (ToolList.isNullOrEmpty(data) || data.size() < position) return;
            TechnicianDetailsHelper.getInstance().readyToShowTechnicianDetails(data.get(position).getUid(), true);
        });
    }

    /**
     * Net result: load-more is off for every type, and refresh is on for all types except the two
     * search types. For example, TECH_TYPE_DEFAULT_SEARCH (5) ends with refresh off.
     */
    protected void resetLoadMoreAndRefresh() {
        if (mCurrentType == TECH_TYPE_RECOMMEND || mCurrentType == TECH_TYPE_COLLECT_HOME) {
            smartRefreshLayout.setEnableRefresh(true);
            smartRefreshLayout.setEnableLoadMore(false);
        }
        smartRefreshLayout.setEnableLoadMore(false);
        boolean enableRefresh = !(mCurrentType == TECH_TYPE_DEFAULT_SEARCH || mCurrentType == TECH_TYPE_PROJECT_RECOMMEND_SEARCH);
        smartRefreshLayout.setEnableRefresh(enableRefresh);
    }

    protected void resetStatus() {
        // Stops both refresh and load-more indicators and clears isLoading.
        isLoading = false;
        dismissLoadingDialog("TechnicianListFragment");
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Load-more stays on only for the default and project-recommend types, and only while the
        // adapter has rows. A default list with 0 rows turns it off.
        boolean enableLoadMore = mCurrentType == TECH_TYPE_DEFAULT || mCurrentType == TECH_TYPE_PROJECT_RECOMMEND;
        enableLoadMore &= tecAdapter.getData().size() != 0;
        smartRefreshLayout.setEnableLoadMore(enableLoadMore);
    }


    protected void setData(List<HttpLobby.TecItem> m_recItemList) {
        // pageIndex 0 replaces the list; any other page appends to it.
        setData(m_recItemList, pageIndex == 0);
    }

    protected void setData(List<HttpLobby.TecItem> m_recItemList, boolean isRefresh) {
        // The empty view and status are reset first, so the indicators stop even when the city
        // check returns early.
        setEmptyView();
        resetStatus();

        if(ToolList.isNotEmpty(m_recItemList)) {
            isInitDataLoaded = true;
        }

        // When the city name equals the unknown-city label, the adapter rows are left unchanged.
        // The new empty view and the stopped indicators from above still apply.
        if(CityHelper.INSTANCE.getUserCityName().equals("未知城市")){
            return;
        }

        if (isRefresh) {
            tecAdapter.setList(m_recItemList);
        } else {
            // A refresh replaces the whole list. An append skips a null list.
            if (m_recItemList != null) tecAdapter.addData(m_recItemList);
        }
        // A second reset is needed because load-more depends on the row count. Example: a first
        // page of 20 rows on an empty adapter turns load-more off in the first call and on here.
        resetStatus();
    }

    protected void setEmptyView() {
        // Skipped while detached, because EmptyView needs a context.
        if (getContext() == null) return;

        // Any old empty view is removed before a new one is built, so each call starts from a
        // fresh view.
        if (tecAdapter.hasEmptyView()) {
            tecAdapter.removeEmptyView();
        }
        EmptyView emptyView = new EmptyView(getContext());
        switch (mCurrentType) {
            case TECH_TYPE_DEFAULT:
            case TECH_TYPE_PROJECT_RECOMMEND:
                // With no city config the view prompts the user to choose a service city.
                // Otherwise it says no technicians are available yet.
                if (UserConfig.INSTANCE.getCityCfg() == null) {
                    emptyView.setEmptyData(
                            R.mipmap.ic_default_empty_location,
                            "我们才能为您展示该城市可服务的技师",
                            "请选择服务城市");
                } else {
                    emptyView.setEmptyData(
                            R.mipmap.ic_default_empty,
                            "暂无技师请稍后再来");
                }
                tecAdapter.setEmptyView(emptyView);
                break;
            case TECH_TYPE_COLLECT:
                emptyView.setEmptyData(
                        R.mipmap.ic_default_empty_collect,
                        "你还没有收藏技师，赶紧去看看吧");
                tecAdapter.setEmptyView(emptyView);
                break;
            case TECH_TYPE_RECOMMEND:
                if (UserConfig.INSTANCE.getCityCfg() == null) {
                    emptyView.setEmptyData(
                            R.mipmap.ic_default_empty_location,
                            "我们才能为您展示该城市可服务的技师",
                            "请选择服务城市");
                } else {
                    emptyView.setEmptyData(
                            R.mipmap.ic_default_empty,
                            "暂无推荐");
                }
                tecAdapter.setEmptyView(emptyView);
                break;
            // The search, collect-mine, collect-home and project-recommend-search types get an
            // EmptyView without setEmptyData.
            default:
                tecAdapter.setEmptyView(emptyView);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts for the fragment's whole life, so hidden fragments also receive
        // FollowEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFollow(FollowEvent event) {
        try {
            // Only the first row with a matching uid is changed; the loop then stops. Its
            // isFollow_ and subscribe_ fields are written through ProtoConverter, and subscribe
            // moves by one: 10 becomes 11 on follow and 9 on unfollow. Any exception is printed
            // and not rethrown.
            if (tecAdapter != null && tecAdapter.getData().size() != 0) {
                for (int i = 0; i < tecAdapter.getData().size(); i++) {
                    HttpLobby.TecItem tecItem = tecAdapter.getData().get(i);
                    if (tecItem.getUid() == event.getUid()) {
                        ProtoConverter.INSTANCE.convert(tecItem, "isFollow_", event.isFollow());
                        ProtoConverter.INSTANCE.convert(tecItem, "subscribe_",
                                event.isFollow() ?
                                        tecItem.getSubscribe() + 1
                                        : tecItem.getSubscribe() - 1);
                        tecAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
