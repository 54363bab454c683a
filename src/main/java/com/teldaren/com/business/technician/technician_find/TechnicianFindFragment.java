/*
 * Shows a paged technician list with a city picker, and switches between browsing and keyword
 * search. The mode lives in the shared mCurrentType field: 0 and 3 browse, and 3 also filters by
 * prod_id. Modes 5 and 4 are their search counterparts, and changeType moves between each pair.
 * Every load goes through fetchTechnicianList, which uses isLoading to drop requests while one is
 * pending and pageIndex to pick the page. Refresh, load-more, search, resume and city events each
 * set or advance pageIndex before calling it, and the browse callback clears isLoading and hands
 * the list to setData.
 */
package com.teldaren.com.business.technician.technician_find;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galnovo.base.tools.ext.DensityExtKt;
import com.galnovo.base.tools.other.MainHandler;
import com.galnovo.base.tools.permission.PermissionHelper;
import com.galnovo.base.tools.tool.ToolText;
import com.teldaren.com.R;
import com.teldaren.com.business.main.city.CityActionEvent;
import com.teldaren.com.business.main.city.CityHelper;
import com.teldaren.com.business.technician.common.TechnicianListCommonFragment;
import com.teldaren.com.business.technician.technician_list.TechnicianHelper;
import com.teldaren.com.business.technician.technician_list.TechnicianListAdapter;
import com.teldaren.com.event.EmptyCityEvent;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.toast.CustomToast;
import com.teldaren.com.widget.edittext.SimpleTextWatcher;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pblobby.HttpLobby;

public class TechnicianFindFragment extends TechnicianListCommonFragment {

    /**
     * Packs the mode under "common_key" and the product id under "common_key_second"; initView
     * reads the same two keys back from saved state.
     */
    public static TechnicianFindFragment getInstance(int page, int prodId) {
        TechnicianFindFragment technicianListFragment = new TechnicianFindFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("common_key", page);
        bundle.putInt("common_key_second", prodId);
        technicianListFragment.setArguments(bundle);
        return technicianListFragment;
    }

    private AppCompatTextView tvCity;
    private EditText etSearch;
    private TextView tvSearch;
    private AppCompatImageView ivSearchClear;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_technician_find;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Restores mode and product id after recreation; a missing key gives 0, and with no saved
        // state the fields keep their current values.
        if (savedInstanceState != null) {
            mCurrentType = savedInstanceState.getInt("common_key", 0);
            prod_id = savedInstanceState.getInt("common_key_second", 0);
        }
        etSearch = findView(R.id.etSearch);
        tvSearch = findView(R.id.search_button);
        tvCity = findView(R.id.tvCity);
        ivSearchClear = findView(R.id.ivSearchClear);

        // The city picker is active only in mode 0, where it gets a drop-down icon 3 dp from the
        // text; every other mode leaves the label disabled and without the icon.
        if (mCurrentType == 0) {
            tvCity.setEnabled(true);
            Drawable attentionDrawable = ContextCompat.getDrawable(tvCity.getContext(), R.mipmap.icon_pull_down);
            //与前面的TextView的距离
            tvCity.setCompoundDrawablePadding(DensityExtKt.dp2px(3));
            tvCity.setCompoundDrawablesWithIntrinsicBounds(null, null, attentionDrawable, null);
        } else {
            tvCity.setEnabled(false);
        }
        rvTechnician = findView(R.id.rvTechnician);
        smartRefreshLayout = findView(R.id.smartRefreshLayout);
        technicianListAdapter = new TechnicianListAdapter(R.layout.item_technician_list);

        initRecyclerViewAdapter();
        tvCity.setText(CityHelper.INSTANCE.getUserCityName());

        tvCity.setOnClickListener(v -> {
            // Opening the city chooser is blocked while a request is pending, and DebouncingUtils
            // lets through one click per 2000 ms on this view, so a quick double tap opens it
            // once.
            if (isLoading) {
                ToastUtils.showShort("加载中，请稍后");
                return;
            }
            if (!DebouncingUtils.isValid(v, 2000)) {
                return;
            }
            RouterKt.toChooseCity(getActivity());
        });

        tvSearch.setOnClickListener(v -> {
            // 判断输入值是否为空
            String search_content = etSearch.getText().toString().trim();
            // Whitespace-only input counts as empty and is rejected with a prompt; otherwise the
            // mode switches to search (0→5 or 3→4) and page 0 is fetched with the loading dialog.
            if (TextUtils.isEmpty(search_content)) {
                CustomToast.showAppToast("请输入要搜索的内容");
            } else {
                changeTypeAndRequest(true);
            }
        });

        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Emptying the box, by typing or by setText, leaves search mode and reloads page 0
                // of the browse list; non-empty text only reveals the clear button and does not
                // search until the search button is pressed.
                if (ToolText.isEmptyOrNull(editable.toString())) {
                    ivSearchClear.setVisibility(View.GONE);
                    KeyboardUtils.hideSoftInput(etSearch);
                    changeTypeAndRequest(false);
                } else {
                    ivSearchClear.setVisibility(View.VISIBLE);
                }
            }
        });
        ivSearchClear.setOnClickListener(v -> {
            // When the box held text, setText("") fires the watcher above, which already switches
            // back to browse and reloads; changeType(false) then finds mode 0 or 3 and returns.
            etSearch.setText("");
            ivSearchClear.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(etSearch);
            changeType(false);
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page; if that load fails, the fetch callback steps it
                // back.
                pageIndex++;
                fetchTechnicianList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 0 without the loading dialog.
                pageIndex = 0;
                fetchTechnicianList(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
            // The first load waits on the location-permission check: granted loads page 0 with the
            // dialog, denied clears the list via setData(null); once isInitDataLoaded is true,
            // later resumes only refresh the city label.
            PermissionHelper.INSTANCE.hasLocationPermissions((isEnable) -> {
                if (!isInitDataLoaded) {
                    if (isEnable) {
                        pageIndex = 0;
                        fetchTechnicianList(true);
                    } else {
                        setData(null);
                    }
                }
                return null;
            });
        tvCity.setText(CityHelper.INSTANCE.getUserCityName());
    }

    /**
     * Returns at once while isLoading is set, so overlapping triggers are dropped rather than
     * queued; callers must set pageIndex before calling.
     */
    private void fetchTechnicianList(boolean showLoading) {
        if (isLoading) {
            return;
        }
        resetLoadMoreAndRefresh();
        if (showLoading){
            showLoadingDialog("TechnicianListFragment");
        }
        isLoading = true;
        Function3 function3 = new Function3<Boolean, List, HttpLobby.SelectTecListRsp, Unit>() {
            @Override
            public Unit invoke(Boolean success, List list, HttpLobby.SelectTecListRsp rsp) {
                isLoading = false;
                // A null success shows the unknown-city placeholder in the label, and the list is
                // still passed to setData below.
                tvCity.setText(success == null ? "未知城市" : CityHelper.INSTANCE.getUserCityName());
                //优惠券活动提示
                if (null != rsp){
                    // The coupon dialog is offered whenever a response arrives, including failed
                    // loads.
                    TechnicianHelper.INSTANCE.showCouponDialog(rsp.getCoupon(),rsp.getProjectCoupon());
                }
                if (success != null) {
                    if (!success) {
                        // On failure the page is rolled back so the next load-more retries it:
                        // pageIndex 2 fails → 1, the next onLoadMore makes it 2 again; page 0
                        // stays 0.
                        if (pageIndex > 0) pageIndex--;
                        resetStatus();
                        return null;
                    }
                }
                setData(list);
                return null;
            }
        };
        // Mode 0 browses with no product filter, mode 3 passes prod_id and starts 200 ms later on
        // the main handler, and modes 5 and 4 run a keyword search.
        if (mCurrentType == 0) {
            TechnicianHelper.INSTANCE.fetchTechnicianList(pageIndex, orderType, null, function3);
        } else if (mCurrentType == 3) {
            MainHandler.getInstance().postDelayed(() -> {
                TechnicianHelper.INSTANCE.fetchTechnicianList(pageIndex, orderType,prod_id,function3);
            },200);

        } else if (mCurrentType == 5 || mCurrentType == 4) {
            String content = etSearch.getText().toString();
            if (TextUtils.isEmpty(content)) {
                resetStatus();
                CustomToast.showAppToast("请输入要搜索的内容");
                return;
            }
            if (TextUtils.isEmpty(content.trim())) {
                resetStatus();
                CustomToast.showAppToast("请输入要搜索的内容");
                return;
            }
            // Only mode 4 passes prod_id; the text is sent untrimmed, and the results go to
            // setData with the extra true flag.
            TechnicianHelper.INSTANCE.searchTech(
                    mCurrentType == 4 ? prod_id : null, content,
                    list -> {
                        setData(list,true);
                        return null;
                    });
        }
    }

    /**
     * Maps browse and search in pairs, 0↔5 and 3↔4. Entering search from any other value gives 5,
     * and leaving search from any other value gives 0. A call that is already in its target group
     * does nothing.
     */
    private void changeType(boolean isSearch){
        if (isSearch){
            if (mCurrentType == 5 || mCurrentType == 4){
                return;
            }
            if (mCurrentType == 0){
                mCurrentType = 5;
            }else if (mCurrentType == 3){
                mCurrentType = 4;
            }else {
                mCurrentType = 5;
            }
        }else {
            if (mCurrentType == 0 ||
                    mCurrentType == 3){
                return;
            }
            if (mCurrentType == 5){
                mCurrentType = 0;
            }else if (mCurrentType == 4){
                mCurrentType = 3;
            }else {
                mCurrentType = 0;
            }
        }
    }

    /**
     * Always restarts at page 0 with the loading dialog, even when changeType changed nothing, so
     * pressing search again re-runs the query.
     */
    private void changeTypeAndRequest(boolean isSearch){
        pageIndex = 0;
        changeType(isSearch);
        fetchTechnicianList(true);
    }

    /**
     * Reloads page 0 for the new city only when the event reports a change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityActionEvent(CityActionEvent cityActionEvent) {
        if (cityActionEvent.isChange()) {
            tvCity.setText(CityHelper.INSTANCE.getUserCityName());
            pageIndex = 0;
            fetchTechnicianList(true);
        }
    }
    /**
     * A saved city reloads page 0; otherwise the list is cleared with setData(null).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void emptyCityEvent(EmptyCityEvent emptyCityEvent){
        if (emptyCityEvent.isSaveCity()) {
            tvCity.setText(CityHelper.INSTANCE.getUserCityName());
            pageIndex = 0;
            fetchTechnicianList(true);
        }else {
            setData(null);
        }
    }
}
