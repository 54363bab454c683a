/*
 * Searches stored cities as the user types and lets them pick one. Each text change clears the
 * shared result list, queries DBManager when the text is non-empty, toggles the clear button and
 * empty-state view, and refreshes the adapter. Choosing a result passes its name to CityHelper and
 * closes both this screen and the city picker.
 */
package com.teldaren.com.business.main.city.search_city;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovo.base.common.ui.ActivityBaseBusiness;
import com.galnovo.base.tools.MyActivityManager;
import com.galnovo.base.tools.tool.ToolList;
import com.galnovo.base.tools.tool.ToolText;
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar;
import com.teldaren.com.R;
import com.teldaren.com.business.main.city.CityHelper;
import com.teldaren.com.business.main.city.choose_city.ChooseCityActivity;
import com.teldaren.com.business.main.city.choose_city.CityBean;
import com.teldaren.com.business.main.city.db.DBManager;

import java.util.ArrayList;
import java.util.List;

public class SearchCityActivity extends ActivityBaseBusiness {

    private EditText etSearch;
    private AppCompatImageView ivClear;
    private RecyclerView rvSearch;
    private TextView tvEmpty;
    private DBManager dbManager;
    private SearchCityAdapter adapter;
    /**
     * Result list shared with the adapter; it is refilled in place on each text change.
     */
    private List<CityBean> list = new ArrayList<>();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_search_city;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        AppCompatImageView iv_back = findView(R.id.iv_back);
        ToolStatusBar.setStatusBarFullTransparentMargin(this, iv_back, true);

        ivClear = findView(R.id.ivSearchClear);
        rvSearch = findView(R.id.rv_search_city);
        etSearch = findView(R.id.etSearch);
        tvEmpty = findView(R.id.tv_empty);

        iv_back.setOnClickListener(v -> finish());
        // Setting empty text goes through afterTextChanged, which clears the results and hides
        // this button.
        ivClear.setOnClickListener(v -> etSearch.setText(""));

        // Posted so focus and the soft keyboard are requested after the view is attached.
        etSearch.post(() -> {
            etSearch.requestFocus();
            KeyboardUtils.showSoftInput(etSearch);
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                list.clear();
                // Empty text hides the empty-state message too, so it appears only for a search
                // that found nothing.
                if (ToolText.isEmptyOrNull(s.toString())) {
                    ivClear.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    // The database helper is created on the first non-empty search.
                    if (dbManager == null)
                        dbManager = new DBManager();
                    list.addAll(dbManager.searchCityBean(s.toString()));
                    tvEmpty.setVisibility(ToolList.isNullOrEmpty(list) ? View.VISIBLE : View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The watcher uses adapter, which is created here, before any text can be typed.
        initRv();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideSoftInput(etSearch);
    }

    private void initRv() {
        adapter = new SearchCityAdapter(list);
        rvSearch.setAdapter(adapter);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));

        adapter.setOnItemClickListener((clickedAdapter, view, position) -> {
            CityHelper.INSTANCE.chooseCity(list.get(position).getName());
            // Closing the picker too means the user returns past both screens.
            MyActivityManager.getInstance().finishActivity(ChooseCityActivity.class);
            finish();
        });
    }
}
