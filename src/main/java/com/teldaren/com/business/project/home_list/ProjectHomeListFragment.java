/*
 * Shows one tab of home-page projects, refetched on every resume and whenever a city-change event
 * arrives. A fetch first checks location permission, then loads the user's unused project coupons,
 * then requests the product list with this tab's order type. For each product it computes the
 * lowest single-coupon price, wraps the result in ProductInfoBean, optionally sorts by price and
 * refreshes the adapter. Tapping a row opens the project web page; tapping its select button
 * checks the user's level and the VIP-day rules before opening technician selection. The EventBus
 * registration made in initView is removed in onDestroy.
 */
package com.teldaren.com.business.project.home_list;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Space;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.DebouncingUtils;
import com.galnovo.base.common.ui.ActivityRx;
import com.galnovo.base.common.ui.FragmentBaseBusiness;
import com.galnovo.base.tools.ext.DensityExtKt;
import com.galnovo.base.tools.permission.PermissionHelper;
import com.galnovo.base.tools.tool.ToolRx;
import com.teldaren.com.R;
import com.teldaren.com.business.common.EmptyView;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.main.city.CityActionEvent;
import com.teldaren.com.business.main.city.CityLocationBean;
import com.teldaren.com.business.main.dialog.VipDialog;
import com.teldaren.com.business.order.project_voucher.ProjectVouchersHelper;
import com.teldaren.com.business.technician.technician_list.TechnicianHelper;
import com.teldaren.com.business.web.WebHelper;
import com.teldaren.com.network.ProtoBuffUtil;
import com.teldaren.com.network.retrofit.BasePbObserver;
import com.teldaren.com.network.retrofit.RetrofitServiceManager;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.toast.CustomToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pblobby.HttpLobby;

public class ProjectHomeListFragment extends FragmentBaseBusiness {

  private RecyclerView rvProjectList;

  /**
   * Rebuilt by fetchProjectList; row and child clicks look up items here by position.
   */
  private List<ProductInfoBean> mProjectList = new ArrayList<>();

  private ProjectHomeAdapter projectHomeAdapter;

  /**
   * Read from the fragment arguments, sent to the server as the order type, and also used to
   * decide whether to sort locally.
   */
  private int projectListType = 0;
  public static int PROJECT_HOME_LIST_ALL = 0;
  public static int PROJECT_HOME_LIST_BY_PRICE = 1;

  /**
   * Copied from the latest successful response and checked when the select button is tapped.
   */
  private boolean isVipDay = false;

  @Override
  public int getContentViewResId() {
    return R.layout.fragment_project_home_list;
  }

  @Override
  public void initView(Bundle bundle) {
    EventBus.getDefault().register(this);
    rvProjectList = findView(R.id.rvProjectList);

    projectHomeAdapter = new ProjectHomeAdapter(R.layout.item_project_home, mProjectList);
    rvProjectList.setAdapter(projectHomeAdapter);
    rvProjectList.setLayoutManager(new LinearLayoutManager(getContext()));
    // An empty 35 dp header adds top spacing above the first row.
    Space space = new Space(getContext());
    space.setMinimumWidth(1);
    space.setMinimumHeight(DensityExtKt.dp2px(35));
    projectHomeAdapter.setHeaderView(space);

    projectHomeAdapter.setOnItemClickListener((adapter, view, position) -> RouterKt.toWebView(getActivity(), "", WebHelper.INSTANCE.buildProjectUrl(mProjectList.get(position).getInfo().getUrl(), mProjectList.get(position).getInfo().getProdId()), true, true, false));
    projectHomeAdapter.addChildClickViewIds(R.id.tvSelect);
    projectHomeAdapter.setOnItemChildClickListener((adapter, view, i) -> {
      // Ignores a repeat tap on the same view within 1000 ms.
      if (!DebouncingUtils.isValid(view, 1000)) {
        return;
      }

      // A project whose required level is above the user's shows a level hint and never proceeds.
      if (mProjectList.get(i).getInfo().getVip() > UserConfig.INSTANCE.getUserLv()) {

        TechnicianHelper.INSTANCE.showLevelHintDialog(mProjectList.get(i).getInfo().getTitle(), mProjectList.get(i).getInfo().getVip());

        return;
      }

      // Only on a VIP day does a user with level 0 or below, and without a coupon bound to this
      // project, get the VIP dialog showing the now and VIP prices. The dialog's callback
      // continues to the same technician screen.
      if (isVipDay) {
        if (!mProjectList.get(i).getHasProjectCoupon() && UserConfig.INSTANCE.getUserLv() <= 0) {
          VipDialog dialog = new VipDialog();
          dialog.setPrice(mProjectList.get(i).getInfo().getNowPrice(), mProjectList.get(i).getInfo().getVipPrice());
          dialog.setFunc(() -> {
            RouterKt.toChooseTechnician(getActivity(), "" + projectHomeAdapter.getData().get(i).getInfo().getProdId());
            return null;
          });
          dialog.show(getChildFragmentManager(), "VipDialog");

          return;
        }
      }
      RouterKt.toChooseTechnician(getActivity(), "" + projectHomeAdapter.getData().get(i).getInfo().getProdId());
    });

    // getInt falls back to 0, the "all" type, when the key is absent.
    projectListType = bundle.getInt("key_home_project_type_fragment");
  }

  /**
   * Without location permission the list is cleared and the empty view asks the user to choose a
   * city instead of reporting no projects.
   */
  private void fetchHomeProjectList() {
    PermissionHelper.INSTANCE
        .hasLocationPermissions(
            hasPermission -> {
              if (hasPermission) {
                fetchProjectList();
              } else {
                setEmptyView(false);
                projectHomeAdapter.setList(null);
              }
              return null;
            });
  }

  private void fetchProjectList() {
    // The same tag is passed to dismissLoadingDialog when the response arrives.
    showLoadingDialog("ProjectHomeListFragment");
    // The product request is built inside the coupon callback, so the coupon list is in hand
    // before any prices are computed.
    ProjectVouchersHelper.INSTANCE.getCouponList(ProjectVouchersHelper.TYPE_USE_UN, ProjectVouchersHelper.TYPE_COUPON_PROJECT, couponInfos -> {
      HttpLobby.ProductListReq req = HttpLobby.ProductListReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).setOrderType(projectListType).build();
      RetrofitServiceManager.getInstance()
          .getApiService()
          .getHomeProjectList(ProtoBuffUtil.createRequestBody(req.toByteArray()))
          .compose(ToolRx.processDefault((ActivityRx) getActivityCtx()))
          .safeSubscribe(
              new BasePbObserver<ResponseBody, HttpLobby.ProductListRsp>(HttpLobby.ProductListRsp.class.getName()) {
                @Override
                protected void onResponse(boolean isOk, HttpLobby.ProductListRsp rsp) {
                  dismissLoadingDialog("ProjectHomeListFragment");
                  // The empty view is set before the result is checked, so it is in place whether
                  // the list ends up full or empty.
                  setEmptyView(true);
                  if (!isOk || rsp == null) {
                    CustomToast.showAppToast("获取首页项目列表失败");
                    return;
                  }

                  if (rsp.getBase().getErrCode() == 0) {
                    TechnicianHelper.INSTANCE.showCouponDialog(rsp.getCoupon(), rsp.getProjectCoupon());
                    mProjectList.clear();
                    CityLocationBean cityCfg = UserConfig.INSTANCE.getCityCfg();
                    // With no city, an empty city name or the unknown-city name, the list stays
                    // empty after the clear, and the VIP-day flag is left unchanged.
                    if (cityCfg == null || TextUtils.isEmpty(cityCfg.getCityName()) || cityCfg.getCityName().equals("未知城市")) {
                      projectHomeAdapter.notifyDataSetChanged();
                      return;
                    }
                    for (HttpLobby.ProductInfo info : rsp.getProdListList()) {
                      boolean hasProjectCoupon = false;
                      boolean hasCoupon = false;
                      int nowPrice = info.getNowPrice();
                      // lowest price reachable with a single applicable coupon
                      int couponPrice = nowPrice;
                      if (couponInfos != null) {
                        for (HttpLobby.CouponInfo input : couponInfos) {
                          // type 4 coupons are bound to one project and only mark it
                          if (input.getType() == 4) {
                            if (input.getServiceId() == info.getProdId()) {
                              hasProjectCoupon = true;
                            }
                            continue;
                          }
                          // A coupon applies when the price meets its threshold and does not drop
                          // below zero. Example: now price 100 with coupons (condition 80, money
                          // 20) and (condition 120, money 50). The first coupon gives 80 and the
                          // second is skipped, so couponPrice is 80.
                          if (nowPrice >= input.getCondition() && nowPrice - input.getMoney() >= 0) {
                            couponPrice = Math.min(couponPrice, nowPrice - input.getMoney());
                          }
                        }
                      }
                      // hasCoupon is set only when a coupon strictly lowers the price; a coupon
                      // worth 0 leaves it false.
                      if (couponPrice != nowPrice) {
                        hasCoupon = true;
                      }
                      ProductInfoBean bean = new ProductInfoBean(info, hasProjectCoupon, hasCoupon, couponPrice);

                      mProjectList.add(bean);
                    }

                    // Sorts ascending by coupon price, which equals the now price when no coupon
                    // applies, and breaks ties by original price.
                    if (projectListType == PROJECT_HOME_LIST_BY_PRICE) {
                      Collections.sort(mProjectList, new Comparator<ProductInfoBean>() {
                        @Override
                        public int compare(ProductInfoBean bean1, ProductInfoBean bean2) {
                          if (bean1.getCouponMoney() != bean2.getCouponMoney()) {
                            return bean1.getCouponMoney() - bean2.getCouponMoney();
                          } else {
                            return bean1.getInfo().getOriginPrice() - bean2.getInfo().getOriginPrice();
                          }
                        }
                      });
                    }

                    // The flag is kept both here for click handling and in the adapter for the
                    // price labels.
                    isVipDay = rsp.getIsVipDay();
                    projectHomeAdapter.setVipDay(rsp.getIsVipDay());
                    projectHomeAdapter.notifyDataSetChanged();
                  } else {
                    // On a server error code the previous list is left as it was.
                    CustomToast.showServiceToast("获取首页项目列表失败: " + rsp.getBase().getErrMsg(), rsp.getBase().getErrCode());
                  }
                }
              });
      // The coupon callback must return a value; null is returned since there is no result.
      return null;
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refetching on every resume picks up coupon, permission or level changes made on other
    // screens.
    fetchHomeProjectList();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Any existing empty view is removed first so only one is attached. haveCity true with a stored
   * city gives the "no projects" message; otherwise the location prompt is shown.
   */
  protected void setEmptyView(boolean haveCity) {
    if (getContext() == null) {
      return;
    }
    if (projectHomeAdapter.hasEmptyView()) {
      projectHomeAdapter.removeEmptyView();
    }
    EmptyView emptyView = new EmptyView(getContext());
    if (haveCity && (UserConfig.INSTANCE.getCityCfg() != null)) {
      emptyView.setEmptyData(R.mipmap.ic_default_empty, "暂无项目请稍后再来");
    } else {
      emptyView.setEmptyData(R.mipmap.ic_default_empty_location, "我们才能为您展示该城市可服务的项目", "请选择服务城市");
    }
    projectHomeAdapter.setEmptyView(emptyView);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void cityActionEvent(CityActionEvent event) {
    // Only city-change events trigger a refetch; other city actions are ignored.
    if (event.isChange()) {
      fetchHomeProjectList();
    }
  }
}
