/*
 * A shared base for fragments that show a technician list in a RecyclerView with pull-to-refresh
 * and load-more, where callers pass each fetched page to setData. mCurrentType selects the list
 * variant and decides which refresh controls are on, which empty view appears and how booking
 * proceeds. Item and child-view clicks are debounced and routed to the detail, album preview,
 * booking and follow helpers. A follow result is posted over EventBus and received by updateFollow
 * in every registered instance, which patches the matching item in place.
 */
package com.teldaren.com.business.technician.common;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.DebouncingUtils;
import com.galnovo.base.common.ui.FragmentBaseBusiness;
import com.galnovo.base.tools.MyActivityManager;
import com.galnovo.base.tools.ProtoConverter;
import com.galnovo.base.tools.permission.PermissionHelper;
import com.galnovo.base.tools.tool.ToolList;
import com.teldaren.com.R;
import com.teldaren.com.business.common.EmptyView;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.main.city.CityHelper;
import com.teldaren.com.business.main.main_technician.event.FollowEvent;
import com.teldaren.com.business.order.common_helper.OrderOperationHelper;
import com.teldaren.com.business.technician.technician_details.TechnicianDetailsHelper;
import com.teldaren.com.business.technician.technician_list.TechnicianListAdapter;
import com.teldaren.com.route.RouterKt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pblobby.HttpLobby;

public abstract class TechnicianListCommonFragment extends FragmentBaseBusiness {
    /**
     * The list variant, one of the TECH_TYPE_ constants at the end of the class; it defaults to
     * the plain list.
     */
    protected int mCurrentType = TECH_TYPE_DEFAULT;
    /**
     * The product id is read only when booking from a project-recommend list, where it is passed
     * to checkCanSubscribeDirect.
     */
    protected int prod_id = 0;
    protected RecyclerView rvTechnician;
    protected SmartRefreshLayout smartRefreshLayout;
    /**
     * While this is 0, the next setData(List) replaces the list instead of appending.
     */
    protected int pageIndex = 0;
    protected int orderType = 0;
    /**
     * Set once any non-null page arrives; nothing here clears it.
     */
    protected boolean isInitDataLoaded = false;
    /**
     * Cleared in resetStatus after each delivery; setting it is left to the code that starts a
     * request.
     */
    protected boolean isLoading = false;
    protected TechnicianListAdapter technicianListAdapter;
    /**
     * Scratch set of the uids already shown, rebuilt on each appended page to drop repeats.
     */
    private Set<Long> mTotalUserIds = new HashSet<>();

    /**
     * rvTechnician and technicianListAdapter must be assigned before this is called.
     */
    protected void initRecyclerViewAdapter() {
        rvTechnician.setAdapter(technicianListAdapter);
        rvTechnician.setLayoutManager(new LinearLayoutManager(getContext()));

        technicianListAdapter.addChildClickViewIds(R.id.tvEvaluate, R.id.tvCollect, R.id.tvToOrder, R.id.ivHead);
        technicianListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Taps on the same child view within two seconds are ignored, so a double tap cannot
            // fire two album loads or two follow toggles.
            if (!DebouncingUtils.isValid(view, 2000L)) return;

            List<HttpLobby.TecItem> itemList = technicianListAdapter.getData();
            switch (view.getId()) {
                case R.id.ivHead:
                    // Loads the album for the uid, then previews the head image from the response
                    // first, followed by the main and other description images; nothing opens if
                    // no activity is current.
                    TechnicianDetailsHelper.getInstance().getAlbum(itemList.get(position).getUid(), rsp -> {
                        FragmentActivity activity = MyActivityManager.getInstance().currentActivity();
                        if (activity != null) {
                            ArrayList<String> imageList = new ArrayList<>();
                            imageList.addAll(itemList.get(position).getMainDescriptionList());
                            imageList.addAll(itemList.get(position).getDescriptionList());
                            ArrayList<String> temp = new ArrayList<>();
                            temp.add(rsp.getTecHead());
                            RouterKt.toPicPreview(activity, 0, temp, imageList, false);
                        }
                    });
                    break;
                case R.id.tvEvaluate:
                    if (!ToolList.isNullOrEmpty(itemList) && itemList.size() >= position) {
                        // Passes false, whereas a tap on the whole row passes true.
                        TechnicianDetailsHelper.getInstance().readyToShowTechnicianDetails(itemList.get(position).getUid(), false);
                    }
                    break;
                case R.id.tvToOrder:
                    //预约前的规则引导
                    if (!ToolList.isNullOrEmpty(itemList) && itemList.size() >= position) {
                        // Booking first shows the rules dialog, and only its callback records the
                        // chosen technician and starts the subscribe check.
                        OrderOperationHelper.getInstance().showOrderShouldKnowDialog(() -> {
                            OrderOperationHelper.getInstance().recordTechnicianDetails(itemList.get(position));
                            // Project-recommend lists book the fixed prod_id directly; every other
                            // type goes through the general check.
                            if (mCurrentType == TECH_TYPE_PROJECT_RECOMMEND) {  //项目推荐类型，直接创建订单
                                OrderOperationHelper.getInstance().checkCanSubscribeDirect(prod_id);
                            } else {
                                OrderOperationHelper.getInstance().checkCanSubscribe(true);
                            }
                            // Returns null to satisfy the Kotlin Unit-returning callback.
                            return null;
                        });
                    }
                    break;
                case R.id.tvCollect:
                    HttpLobby.TecItem item = itemList.get(position);
                    boolean isFollow = item.getIsFollow();
                    // Requests the opposite of the item's current follow state and posts the
                    // result as a FollowEvent, so this list and any other registered one update
                    // the row through updateFollow.
                    TechnicianDetailsHelper.getInstance().follow(!isFollow, item.getUid(), follow -> {
                        EventBus.getDefault().post(new FollowEvent(item.getUid(), follow));
                    });
                    break;
            }
        });

        technicianListAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Row taps use a shorter one-second debounce than child-view taps.
            if (!DebouncingUtils.isValid(view1, 1000L)) return;

            List<HttpLobby.TecItem> itemList = technicianListAdapter.getData();
            if (!ToolList.isNullOrEmpty(itemList) && itemList.size() >= position) {
                TechnicianDetailsHelper.getInstance().readyToShowTechnicianDetails(itemList.get(position).getUid(), true);
            }
        });
    }

    protected void resetLoadMoreAndRefresh() {
        // Recommend and both collect types show a single page, so load-more is off; all other
        // types page.
        if (mCurrentType == TECH_TYPE_RECOMMEND || mCurrentType == TECH_TYPE_COLLECT || mCurrentType == TECH_TYPE_COLLECT_MINE) {
            smartRefreshLayout.setEnableRefresh(true);
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
        // Refresh is finally decided here, overriding the branch above: it is off for the two
        // search types and on for all others.
        smartRefreshLayout.setEnableRefresh(mCurrentType != TECH_TYPE_DEFAULT_SEARCH ? (mCurrentType != TECH_TYPE_PROJECT_RECOMMEND_SEARCH) : false);
    }

    /**
     * Runs at the end of every setData call, so spinners and the loading dialog stop even for a
     * null or empty page.
     */
    protected void resetStatus() {
        isLoading = false;
        dismissLoadingDialog("TechnicianListFragment");
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * Drops items flagged invisible and treats the page as a refresh when pageIndex is 0; for
     * example, page 0 with 3 items, 1 of them invisible, replaces the list with 2.
     */
    protected void setData(List<HttpLobby.TecItem> listData) {
        if (ToolList.isNotEmpty(listData)) {
            List<HttpLobby.TecItem> temp = new ArrayList<>();
            for (HttpLobby.TecItem item : listData) {
                if (!item.getInvisible()) {
                    temp.add(item);
                }
            }
            setData(temp, pageIndex == 0);
        } else {
            setData(listData, pageIndex == 0);
        }
    }

    protected void setData(List<HttpLobby.TecItem> listData, boolean isRefresh) {
        // The empty view is rebuilt first, so it matches the current type whether or not the page
        // is empty.
        setEmptyView();
        if (listData != null) {
            isInitDataLoaded = true;
        }
        if (isRefresh) {
            // A refresh replaces the data, and a null list is passed straight to the adapter.
            technicianListAdapter.setList(listData);
        } else if (listData != null) {
            // Appending keeps the first occurrence: if the list holds uids 1 and 2 and the page
            // brings 2 and 3, only 3 is added. Repeats inside the incoming page are not filtered,
            // because the set is not updated while adding.
            mTotalUserIds.clear();
            for (HttpLobby.TecItem item : technicianListAdapter.getData()) {
                mTotalUserIds.add(item.getUid());
            }
            for (HttpLobby.TecItem item : listData) {
                if (!mTotalUserIds.contains(item.getUid())) {
                    technicianListAdapter.addData(item);
                }
            }
        }
        resetStatus();
    }

    protected void setEmptyView() {
        // Once the fragment is detached there is no context to build an EmptyView with.
        if (getContext() == null) {
            return;
        }
        // The old empty view is removed before a new one is made for the current type.
        if (technicianListAdapter.hasEmptyView()) {
            technicianListAdapter.removeEmptyView();
        }
        EmptyView emptyView = new EmptyView(getContext());
        switch (mCurrentType) {
            case TECH_TYPE_COLLECT:
                emptyView.setEmptyData(R.mipmap.ic_default_empty_collect, "你还没有收藏理疗师，赶紧去看看吧");
                technicianListAdapter.setEmptyView(emptyView);
                break;
            case TECH_TYPE_RECOMMEND:
                // With no city config, the prompt asks the user to choose a service city instead
                // of saying there is nothing recommended.
                if (UserConfig.INSTANCE.getCityCfg() == null) {
                    emptyView.setEmptyData(R.mipmap.ic_default_empty_location, "我们才能为您展示该城市可服务的理疗师", "请选择服务城市");
                } else {
                    emptyView.setEmptyData(R.mipmap.ic_default_empty, "暂无推荐");
                }
                technicianListAdapter.setEmptyView(emptyView);
                break;
            case TECH_TYPE_DEFAULT:
            case TECH_TYPE_PROJECT_RECOMMEND:
                // The text depends on the location permission and is filled in by the callback,
                // while the view is attached below in either case. Without permission, a button is
                // shown whose tap calls CityHelper.setFirstPermissionCity.
                PermissionHelper.INSTANCE.hasLocationPermissions(has -> {
                    if (has) {
                        if (UserConfig.INSTANCE.getCityCfg() == null) {
                            //切换城市
                            emptyView.setEmptyData(R.mipmap.ic_default_empty_location, "我们才能为您展示该城市可服务的理疗师", "请选择服务城市");
                        } else {
                            emptyView.setEmptyData(R.mipmap.ic_default_empty, "暂无理疗师请稍后再来");
                        }
                    } else {
                        emptyView.setEmptyDataWithButton(R.mipmap.ic_default_empty_location, "开启定位才能看到附近理疗师信息哦～",
                                null, new Function1<View, Unit>() {
                                    @Override
                                    public Unit invoke(View view) {
                                        CityHelper.INSTANCE.setFirstPermissionCity();
                                        return null;
                                    }
                                });
                    }
                    return null;
                });

                technicianListAdapter.setEmptyView(emptyView);
                break;
            default:
                // Other types, including the search types and collect-mine, get an EmptyView with
                // no data set here.
                technicianListAdapter.setEmptyView(emptyView);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, not just while the view exists, so follow
        // changes made elsewhere still reach this list.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed fragment stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFollow(FollowEvent event) {
        try {
            // An event can arrive before the adapter is created or filled.
            if (technicianListAdapter == null || technicianListAdapter.getData().size() == 0) return;
            for (int i = 0; i < technicianListAdapter.getData().size(); i++) {
                HttpLobby.TecItem item = technicianListAdapter.getData().get(i);
                if (item.getUid() == event.getUid()) {
                    // The item is updated through ProtoConverter by field name, because it exposes
                    // only getters here; for example, following an item with a subscribe count of
                    // 10 makes it 11, and unfollowing makes it 9.
                    ProtoConverter.INSTANCE.convert(item, "isFollow_",event.isFollow());
                    ProtoConverter.INSTANCE.convert(item, "subscribe_",event.isFollow() ? item.getSubscribe() + 1 : item.getSubscribe() - 1);
                    technicianListAdapter.notifyItemChanged(i);
                    // Only the first item with a matching uid is updated.
                    return;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a conversion error, is only logged and the list is left as it
            // was.
            e.printStackTrace();
        }
    }

    //--------------------------------------------【技师列表】--------------------------------------------
    public static final int TECH_TYPE_DEFAULT = 0; //普通
    /**
     * Collect and collect-mine both disable load-more, but only collect gets its own empty-view
     * text.
     */
    public static final int TECH_TYPE_COLLECT = 1; //收藏
    public static final int TECH_TYPE_RECOMMEND = 2;//推荐
    public static final int TECH_TYPE_PROJECT_RECOMMEND = 3;//项目推荐
    public static final int TECH_TYPE_PROJECT_RECOMMEND_SEARCH = 4;//项目推荐(搜索技师)
    public static final int TECH_TYPE_DEFAULT_SEARCH = 5;//普通(搜索技师)
    public static final int TECH_TYPE_COLLECT_MINE = 6; //收藏（我的）
}
