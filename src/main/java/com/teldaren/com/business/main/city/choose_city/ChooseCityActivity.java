/*
 * Shows a city picker: cities listed under index letters, a side index bar to jump between groups,
 * and a header that shows the located city or offers to turn on location. After the views are set
 * up, getList loads cities through CityHelper, copies them into the SQLite table that search uses,
 * sizes the index bar, then refreshes the location header. checkPermission runs again on every
 * resume. Picking a city or repositioning successfully passes the name to CityHelper and closes
 * the screen; the search button opens a separate search screen.
 */
package com.teldaren.com.business.main.city.choose_city;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.DebouncingUtils;
import com.galnovo.base.common.ui.ActivityBaseBusiness;
import com.galnovo.base.tools.ext.DensityExtKt;
import com.galnovo.base.tools.permission.PermissionHelper;
import com.galnovo.base.tools.tool.ToolList;
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar;
import com.teldaren.com.R;
import com.teldaren.com.business.main.city.CityHelper;
import com.teldaren.com.business.main.city.db.DBManager;
import com.teldaren.com.business.main.city.view.SideIndexBar;
import com.teldaren.com.route.RouterKt;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityActivity extends ActivityBaseBusiness implements SideIndexBar.OnIndexTouchedChangedListener {
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<CityBean>      cityList = new ArrayList<>();
    /**
     * Group labels shown by the side bar, in display order; onIndexChanged maps a bar position
     * into this list.
     */
    private List<String>        indexList = new ArrayList<>();
    private RecyclerView        rvLeft;
    private SideIndexBar        sideIndexBar;
    private AppCompatTextView   mOverlayTextView;
    private LinearLayoutManager layoutManager;
    private ChooseCityCityAdapter   cityAdapter;
    private LinearLayout        llStartLocation;
    private AppCompatTextView   tvCity, tvRepositioning;
    private DBManager dbManager;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_choose_city;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        AppCompatImageView iv_back = findView(R.id.iv_back);
        ToolStatusBar.setStatusBarFullTransparentMargin(this, iv_back, true);

        llStartLocation = findView(R.id.ll_start_position);
        tvCity = findView(R.id.tv_city);
        tvRepositioning = findView(R.id.tv_repositioning);
        rvLeft = findView(R.id.rv_left);
        sideIndexBar = findView(R.id.sidebar);
        mOverlayTextView = findView(R.id.tv_index_touch);
        // The overlay view shows the touched letter, and this activity receives the index changes.
        sideIndexBar.setOverlayTextView(mOverlayTextView).setOnIndexChangedListener(this);

        // Passing true closes the screen only when a name was obtained successfully; the returned
        // name is shown either way.
        tvRepositioning.setOnClickListener(v -> CityHelper.INSTANCE.getChooseCityName((cityName, success) -> {
            tvCity.setText(cityName);
            if (success)
                finish();
            return null;
        }, true));
        // Whatever the permission result, the header is rebuilt from the current permission state.
        findView(R.id.tv_start_location).setOnClickListener(v -> PermissionHelper.INSTANCE.requestLocation(true, success -> {
            checkPermission();
            return null;
        }));
        findView(R.id.tv_search_city).setOnClickListener(v -> {
            // Ignores repeat taps on this view within two seconds, so the search screen opens
            // once.
            if (!DebouncingUtils.isValid(v, 2000))
                return;
            RouterKt.toSearchCity(this);
        });
        iv_back.setOnClickListener(v -> finish());
        // The adapter and layout manager must exist before getList, whose callback calls
        // notifyDataSetChanged.
        initCityRv();
        getList();
    }

    /**
     * Without permission, the enable-location row and a fixed placeholder name show; with it, the
     * row hides, the reposition button shows, and the name is looked up without closing the
     * screen.
     */
    private void checkPermission() {
        PermissionHelper.INSTANCE.hasLocationPermissions(has -> {
            if (has){
                llStartLocation.setVisibility(View.GONE);
                tvRepositioning.setVisibility(View.VISIBLE);
                CityHelper.INSTANCE.getChooseCityName((cityName, success) -> {
                    tvCity.setText(cityName);
                    return null;
                }, false);
            } else {
                llStartLocation.setVisibility(View.VISIBLE);
                tvRepositioning.setVisibility(View.GONE);
                tvCity.setText("未知城市");
            }
            return null;
        });
    }

    private void getList() {
        CityHelper.INSTANCE.getChooseCityList((cities, gridList) -> {
            cityList.clear();
            indexList.clear();
            cityList.addAll(cities);
            indexList.addAll(gridList);

            //保存到数据库
            if (dbManager == null)
                dbManager = new DBManager();
            // Replaces the whole stored table with this list, so search sees the same cities as
            // the picker.
            dbManager.insetAllCities(cities);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) sideIndexBar.getLayoutParams();
            layoutParams.topMargin = DensityExtKt.dp2px(100);
            // One 25dp slot per index label, e.g. 22 labels give a 550dp bar.
            layoutParams.height = indexList.size() * DensityExtKt.dp2px(25);
            sideIndexBar.setLayoutParams(layoutParams);
            sideIndexBar.setmIndexItems(indexList);

            cityAdapter.notifyDataSetChanged();

            // Runs after the list is in place, as well as in onResume.
            checkPermission();
            return null;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkPermission();
    }

    private void initCityRv() {
        cityAdapter = new ChooseCityCityAdapter(cityList);
        rvLeft.setAdapter(cityAdapter);
        layoutManager = new LinearLayoutManager(this);
        rvLeft.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // No overlay until data has loaded.
                if (ToolList.isNullOrEmpty(indexList) || ToolList.isNullOrEmpty(cityList))
                    return;
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    mOverlayTextView.setVisibility(View.GONE);
                else {
                    mOverlayTextView.setVisibility(View.VISIBLE);
                    // While scrolling, the overlay shows the group of the first visible row.
                    int position = layoutManager.findFirstVisibleItemPosition();

                    CityBean cityBean = cityList.get(position);
                    String index = cityBean.getGroup();
                    mOverlayTextView.setText(index);
                }
            }
        });
        rvLeft.setLayoutManager(layoutManager);

        cityAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Rows with id 0 do nothing on tap and leave the screen open.
            if (cityList.get(position).getId() == 0)
                return;

            CityHelper.INSTANCE.chooseCity(cityList.get(position).getName());

            finish();
        });
    }

    @Override
    public void onIndexChanged(String id, int position) {
        // Linear scan for the first city in the touched group; offset 0 puts that row at the top.
        // If no city has that group, the list stays put.
        for(int i = 0; i < cityList.size(); i++) {
            if(cityList.get(i).getGroup().equals(indexList.get(position))){
                layoutManager.scrollToPositionWithOffset(i,0);
                return ;
            }
        }
    }
}
