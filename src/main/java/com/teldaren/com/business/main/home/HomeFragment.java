/*
 * Builds the home screen: a banner carousel loaded from the server, a city label, and a tab
 * indicator bound to a ViewPager2 of child fragments, all under a pull-to-refresh layout. initView
 * wires the views, builds the pager and starts a location check whose result comes back through
 * EventBus as a CityActionEvent. onResume loads the banners the first time and refreshes the city
 * label. Pull-to-refresh fetches the banners again and rebuilds the pager, keeping the selected
 * tab through currentIndex.
 */
package com.teldaren.com.business.main.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.DebouncingUtils;
import com.galnovo.base.common.ui.FragmentBaseBusiness;
import com.galnovo.base.tools.permission.PermissionHelper;
import com.galnovo.base.tools.utils.GlideUtils;
import com.teldaren.com.R;
import com.teldaren.com.business.main.city.CityActionEvent;
import com.teldaren.com.business.main.city.CityHelper;
import com.teldaren.com.business.mine.address.map.MapHelper;
import com.teldaren.com.network.ProtoBuffUtil;
import com.teldaren.com.network.retrofit.BasePbObserver;
import com.teldaren.com.network.retrofit.RetrofitServiceManager;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.toast.CustomToast;
import com.teldaren.com.tools.ChannelHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pblobby.HttpLobby;

public class HomeFragment extends FragmentBaseBusiness {
    private XBanner bannerHome;
    private TextView tvCity;
    private MagicIndicator magicHome;
    private ViewPager2 vpHome;
    private SmartRefreshLayout smartRefreshLayout;
    private MyFragmentStateAdapter vpAdapter;

    /**
     * Set on any banner response, success or failure, so onResume fetches only once; later fetches
     * come only from pull-to-refresh.
     */
    private boolean isInitDataLoaded = false;
    /**
     * Last selected page, kept across pager rebuilds so a refresh returns to the same tab.
     */
    private int currentIndex = 0;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    private List<String> mTitleList = new ArrayList<>();
    private List<FragmentBaseBusiness> mFragments = new ArrayList<>();

    /**
     * Holds the banners on show. The image loader and click listener read it by position, so it
     * must match what was passed to setData.
     */
    List<HttpLobby.BannerInfo> bannerListBeans = new ArrayList<>();

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy. Registering here lets cityActionEvent receive
        // the event that the location check below posts.
        EventBus.getDefault().register(this);

        bannerHome = findView(R.id.bannerHome);
        tvCity = findView(R.id.tvCity);
        magicHome = findView(R.id.magicHome);
        vpHome = findView(R.id.vpHome);
        smartRefreshLayout = findView(R.id.smartRefreshLayout);

        tvCity.setOnClickListener(v -> {
            // Ignores repeat taps on the city label within 2000 ms.
            if (!DebouncingUtils.isValid(v, 2000)) {
                return;
            }
            RouterKt.toChooseCity(getActivity());
        });
        bannerHome.setPointsIsVisible(false);
        initViewPager(magicHome, vpHome);

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Closes the refresh indicator after a fixed 1000 ms delay, whenever the banner
            // request finishes.
            smartRefreshLayout.finishRefresh(1000);
            fetchBannerList();
            initViewPager(magicHome, vpHome);
        });
        smartRefreshLayout.setEnableLoadMore(false);


        // With location permission only: gets the current position, compares it with the stored
        // city and posts the result, so cityActionEvent can update the label.
        PermissionHelper.INSTANCE.hasLocationPermissions(isGranted -> {
            if (isGranted) {
                MapHelper.INSTANCE.getCurrentPosition((isGet, result) -> {
                    CityHelper.INSTANCE.isSameCity(result, (isSame, isChange) -> {
                        EventBus.getDefault().post(new CityActionEvent(isSame, isChange));
                        return null;
                    });
                    return null;
                });
            }
            return null;
        });

    }

    /**
     * Each call rebuilds the titles, fragments and adapter from HomeHelper. It returns early when
     * there is no activity, because the indicator needs one.
     */
    private void initViewPager(MagicIndicator magicIndicator, ViewPager2 viewPager2) {
        if (getActivity() == null) {
            return;
        }

        mTitleList.clear();
        mFragments.clear();

        mTitleList.addAll(HomeHelper.INSTANCE.initFragmentTitles());
        mFragments.addAll(HomeHelper.INSTANCE.initFragments());
        vpAdapter = new MyFragmentStateAdapter(this);
        vpAdapter.setData(mFragments);
        viewPager2.setAdapter(vpAdapter);
        // Removes the previous callback so repeated rebuilds leave only one listener writing
        // currentIndex.
        if (pageChangeCallback != null) {
            viewPager2.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }
        };
        viewPager2.registerOnPageChangeCallback(pageChangeCallback);

        HomeHelper.INSTANCE.initMagicIndicator7(getActivity(), magicIndicator, viewPager2, mFragments, mTitleList);
        // 恢复上次选中的页面
        viewPager2.setCurrentItem(currentIndex, false);
    }

    private void fetchBannerList() {
        HttpLobby.BannerReq bannerReq = HttpLobby.BannerReq.newBuilder()
                .setBase(
                        ProtoBuffUtil.createBaseReq()
                )
                .build();

        // The request runs on the io scheduler and the response is handled on the main thread,
        // where the banner views are touched.
        RetrofitServiceManager.getInstance().getApiService().getHomeBanner(ProtoBuffUtil
                .createRequestBody(bannerReq.toByteArray()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new BasePbObserver<ResponseBody, HttpLobby.BannerRsp>(HttpLobby.BannerRsp.class.getName()) {
                    @Override
                    protected void onResponse(boolean success, HttpLobby.BannerRsp bannerRsp) {
                        isInitDataLoaded = true;
                        if (!success || bannerRsp == null) {
                            CustomToast.showAppToast("获取首页轮播图失败");
                            return;
                        }
                        // An error code of 0 marks success; any other code shows the server's
                        // message along with the code.
                        if (bannerRsp.getBase().getErrCode() == 0) {
                            // 过滤限制市场
                            bannerListBeans.clear();
                            // When isHuaWeiChannel returns true, banners with either of two titles
                            // are left out; other channels get the full list.
                            if (ChannelHelper.getInstance().isHuaWeiChannel()) {
                                for (HttpLobby.BannerInfo b : bannerRsp.getBannersList()) {
                                    if (b.getTitle().equals("理疗师招募") || b.getTitle().equals("城市合伙人")) {
                                    } else {
                                        bannerListBeans.add(b);
                                    }
                                }
                            } else {
                                bannerListBeans.addAll(bannerRsp.getBannersList());
                            }
                            // Data is set before the adapter and click listener, and both read
                            // bannerListBeans by the same position.
                            bannerHome.setData(bannerListBeans, null);

                            // loadImage 将图片加载到imageview 中
                            bannerHome.setmAdapter((banner, model, view, position) -> {
                                // Skips loading the image once the fragment has no activity.
                                if (getActivity() != null) {
                                    GlideUtils.getInstance().loadPictures(getActivityCtx(), (ImageView) view,
                                            bannerListBeans.get(position).getImage(), R.mipmap.banner,
                                            R.mipmap.banner);
                                }
                            });

                            bannerHome.setOnItemClickListener((banner, position) -> {
                                RouterKt.toWebView(getActivity(), "标题", bannerListBeans.get(position).getUrl(), false, true, false);
                            });

                        } else {
                            CustomToast.showServiceToast("获取首页轮播图失败: " + bannerRsp.getBase().getErrMsg(),
                                    bannerRsp.getBase()
                                            .getErrCode());
                        }
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume fetches. The city label and autoplay are refreshed on every
        // resume, and onPause stops autoplay again.
        if (!isInitDataLoaded) {
            fetchBannerList();
        }
        tvCity.setText(CityHelper.INSTANCE.getUserCityName());
        bannerHome.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerHome.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityActionEvent(CityActionEvent event) {
        // The label is rewritten only when the event reports a changed city.
        if (event.isChange()) {
            tvCity.setText(CityHelper.INSTANCE.getUserCityName());
        }
    }
}
