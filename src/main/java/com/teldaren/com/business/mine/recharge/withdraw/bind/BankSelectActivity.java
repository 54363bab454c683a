/*
 * Lets the user pick a bank, either from a list fetched from the server or by typing a name into a
 * dialog. The search icon and the keyboard search action both call getBankList. That method
 * fetches the whole list each time and, when the search text is non-empty, keeps only the names
 * containing it before refreshing the adapter. A choice is posted as a sticky SelectBankEvent and
 * the activity finishes, so the result travels over the event bus.
 */
package com.teldaren.com.business.mine.recharge.withdraw.bind;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.galnovo.base.common.ui.ActivityBaseBusiness;
import com.galnovo.base.tools.tool.ToolRx;
import com.galnovo.base.tools.tool.ToolText;
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar;
import com.teldaren.com.R;
import com.teldaren.com.business.common.dialog.EditDialog;
import com.teldaren.com.network.ProtoBuffUtil;
import com.teldaren.com.network.retrofit.BasePbObserver;
import com.teldaren.com.network.retrofit.RetrofitServiceManager;
import com.teldaren.com.widget.toolbar.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import pblobby.HttpLobby;

/**
 * 选择银行
 */
public class BankSelectActivity extends ActivityBaseBusiness {

    private AppCompatEditText etBankName;
    private AppCompatImageView ivSearch;
    private AppCompatTextView tvFindBank;
    private RecyclerView rvBank;
    private BankAdapter bankAdapter;
    /**
     * Filled in place by getBankList and read by position in the item click handler, so it must
     * stay in the same order as the rows shown.
     */
    private List<String> bankList = new ArrayList<>();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_bank_select;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        CustomToolBar toolBar = findViewById(R.id.toolbar_select_bank);
        // Makes the bar transparent with dark icons and moves the toolbar down by the bar height.
        ToolStatusBar.setStatusBarFullTransparentMargin(this,toolBar,true);
        toolBar.setCenterTitle("选择银行");
        ivSearch = findViewById(R.id.ivSearch);
        etBankName = findViewById(R.id.etBankName);
        rvBank = findViewById(R.id.rvBank);
        tvFindBank = findViewById(R.id.tvFindBank);

        ivSearch.setOnClickListener(v -> {
            // Non-empty text runs a filtered search and shows a toast; null or empty text reloads
            // the full list.
            if (etBankName.getText() != null && ToolText.isNotEmpty(etBankName.getText().toString())) {
                ToastUtils.showShort("开始搜索对应银行...");
                getBankList(etBankName.getText().toString());
            } else {
                getBankList("");
            }
        });
        bankAdapter = new BankAdapter(R.layout.item_back_list, bankList);
        rvBank.setLayoutManager(new LinearLayoutManager(this));
        rvBank.setAdapter(bankAdapter);
        bankAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The event is sticky, so it stays on the bus for subscribers that register after this
            // screen is gone.
            EventBus.getDefault().postSticky(new SelectBankEvent(bankList.get(position)));
            finish();
        });
        tvFindBank.setOnClickListener(v -> {
            EditDialog editDialog = new EditDialog();
            editDialog.setHint("输入所属银行");
            editDialog.show(getSupportFragmentManager(),"EditDialog");
            // A typed name goes out the same way as a list pick, with no check against the fetched
            // list; the listener expects a return value and gets null.
            editDialog.setListener(content -> {
                EventBus.getDefault().postSticky(new SelectBankEvent(content));
                finish();
                return null;
            });
        });
        // The second parameter holds the editor action id; only the search action is consumed, and
        // any other action returns false so default handling still runs.
        etBankName.setOnEditorActionListener((v, keyCode, event) -> {
            if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The search runs only while the input method is active; otherwise the action is
                // still consumed, but no search runs.
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
                    if (etBankName.getText()!=null && ToolText.isNotEmpty(etBankName.getText().toString())){
                        ToastUtils.showShort("开始搜索对应银行...");
                        getBankList(etBankName.getText().toString());
                    }else {
                        getBankList("");
                    }
                }
                return true;
            }
            return false;
        });
        // The first load passes no filter, so every bank is shown.
        getBankList("");
    }

    private void getBankList(String searchContent) {
        // Only the base request is sent, so the server returns every bank and the filtering
        // happens here on the client.
        RetrofitServiceManager.getInstance().getApiService().getBankList(ProtoBuffUtil.createRequestBody(ProtoBuffUtil.createBaseReq().toByteArray()))
                .compose(ToolRx.processDefault(this))
                .safeSubscribe(new BasePbObserver<ResponseBody, HttpLobby.WithdrawBankRsp>(HttpLobby.WithdrawBankRsp.class.getName()) {
                    @Override
                    protected void onResponse(boolean success, HttpLobby.WithdrawBankRsp rsp) {
                        if (success && rsp != null) {
                            // An error code of 0 means success; any other code shows the server's
                            // message and leaves the current list as it is.
                            if (rsp.getBase().getErrCode() == 0) {
                                // Cleared first so results of an earlier search do not remain.
                                bankList.clear();
                                if (ToolText.isNotEmpty(searchContent)) {
                                    for (int i = 0; i < rsp.getDataList().size(); i++) {
                                        // A case-sensitive substring match against the field's
                                        // text as it reads when the response arrives: with "Agri"
                                        // typed, "Agricultural Bank" is kept but "agricultural
                                        // bank" is not.
                                        if (rsp.getDataList().get(i).contains(etBankName.getText().toString())) {
                                            bankList.add(rsp.getDataList().get(i));
                                        }
                                    }
                                } else {
                                    bankList.addAll(rsp.getDataList());
                                }
                                bankAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showShort(rsp.getBase().getErrMsg());
                            }
                        } else {
                            // Covers a failed request as well as a missing response.
                            ToastUtils.showShort("获取银行列表数据异常");
                        }
                    }
                });
    }
}
