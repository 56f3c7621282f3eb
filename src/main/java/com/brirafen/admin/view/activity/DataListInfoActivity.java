/*
 * Shows the detail rows behind one count on the statistics screen, chosen by the SendOrderType
 * extra: codes 1 to 6 load orders and codes 7 and 8 load message records, each through the
 * presenter. getParams and getMessageParams build the request maps, and showOrderList and
 * showMessageList take the replies. Paging state is shared between those two pairs: the builders
 * record which page was asked for, and the show methods then either restart or append and move the
 * page on. A search bar, filled by typing or by setSearchText, adds a Keyword to the same
 * requests, and closing the screen while searching only leaves search mode and reloads.
 */
package com.brirafen.admin.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.DataListContract;
import com.brirafen.admin.mvp.presenter.DataListPresenter;
import com.brirafen.admin.adapter.DataInfoSingleNumOutAdapter;
import com.brirafen.admin.adapter.MessageStateAdapter;
import com.brirafen.admin.adapter.PackageComeAdapter;
import com.brirafen.admin.db.bean.MessageBean;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 数据统计界面的详情点击查看的界面
 */

public class DataListInfoActivity extends BaseScanActivity
        implements DataListContract.View2 {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    //--------数据------
    private String expressCompanyId;
    /**
     * Filter values copied from the launching intent in initView and resent unchanged with every
     * page request.
     */
    private String time;
    private String type;
    /**
     * Decides which list this screen shows and is set from the intent inside getTitleText; until
     * that runs it stays 1. Values below 7 mean orders and 7 or 8 mean message records, and the
     * same value picks the adapter and the title.
     */
    private int sendOrderType = 1;
    /**
     * Next page to ask for. It starts at 1, reloadData resets it, and each non-empty reply moves
     * it on by one, so an empty reply leaves it where it was and the next load-more asks for that
     * same page again.
     */
    private int page = 1;
    /**
     * The page the latest request asked for. A reply while it is 1 replaces the rows, even when an
     * earlier reply to another page 1 request (one per typed digit) has already moved page on.
     */
    private int requestedPage = 1;

    /**
     * initView creates at most one of these adapters, depending on sendOrderType, so the else-if
     * chains that notify them reach the one in use; for a code outside 1 to 8 none exists and
     * nothing is loaded.
     */
    private PackageComeAdapter packageAdapter;
    private DataInfoSingleNumOutAdapter singleNumAdapter;
    private MessageStateAdapter messageStateAdapter;

    //-------其它-----------
    private LoadingDialog loadingDialog;
    /**
     * Backing lists handed to the adapters; they are cleared and refilled in place and never
     * replaced, so each adapter keeps working on the same object.
     */
    private List<Order> orderList = new ArrayList<>();
    private List<MessageBean> messageList = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_list_info;
    }

    @Override
    protected String getTitleText() {
        // Stores sendOrderType as a side effect. finish calls this again to restore the title,
        // which re-reads the same extra, and any code not listed gives an empty title.
        sendOrderType = getIntent().getIntExtra("SendOrderType", 1);
        String temp = "";
        switch (sendOrderType) {
            case 1:
                temp = "派件数";
                break;
            case 2:
                temp = "入库数";
                break;
            case 3:
                temp = "出库数";
                break;
            case 4:
                temp = "待入数";
                break;
            case 5:
                temp = "签收数";
                break;
            case 6:
                temp = "问题件";
                break;
            case 7:
                temp = "成功数";
                break;
            case 8:
                temp = "失败数";
                break;
        }
        return temp;
    }

    @Override
    protected void initView() {
        showRightIcon(true, R.drawable.search_icon);
        //-----init data ----
        expressCompanyId = getIntent().getStringExtra("ExpressCompanyId");
        time = getIntent().getStringExtra("Time");
        type = getIntent().getStringExtra("Type");
        //------init recycler view------
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Codes 1–4 and 5–6 both fetch orders through loadOrderList but show them with different
        // row layouts; codes 7 and 8 fetch message records.
        switch (sendOrderType) {
            case 1:
            case 2:
            case 3:
            case 4:
                packageAdapter = new PackageComeAdapter(mContext, orderList, R.layout.activity_package_come_rv_item);
                recyclerView.setAdapter(packageAdapter);
                ((DataListContract.Presenter) getPresenter()).loadOrderList(true);
                break;
            case 5:
            case 6:
                singleNumAdapter = new DataInfoSingleNumOutAdapter(mContext, orderList);
                recyclerView.setAdapter(singleNumAdapter);
                ((DataListContract.Presenter) getPresenter()).loadOrderList(true);
                break;
            case 7:
            case 8:
                messageStateAdapter = new MessageStateAdapter(mContext, messageList);
                recyclerView.setAdapter(messageStateAdapter);
                ((DataListContract.Presenter) getPresenter()).loadMessageList(true);
                break;
        }
        //-------init swipe refresh----
        swipeRefresh.a(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载下一页，不重置页码
                if (sendOrderType < 7) {
                    ((DataListContract.Presenter) getPresenter()).loadOrderList(false);
                } else {
                    ((DataListContract.Presenter) getPresenter()).loadMessageList(false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadData(false);
            }
        });
        //-----init search view-----
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Brings up the number keyboard without swapping the field's key listener.
        etSearch.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
                // Enter, the search action or the send action runs the search. Returning true stops
                // the editor from handling the key itself.
                if (arg1 == EditorInfo.IME_ACTION_SEARCH || arg1 == EditorInfo.IME_ACTION_SEND || (arg2 != null && arg2.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideKeyboard(mContext);
                    reloadData(false);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change that leaves 8 or more characters triggers a search. Typing a 10-digit
                // number fires three reloads, at 8, 9 and 10, and deleting down to 7 stops them;
                // text placed by setSearchText fires this as well.
                if(s.length()>=8){
                    reloadData(false);
                }
            }
        });
    }

    @Override
    protected void enterSearchMode() {
        // Only empties the current list and shows the bar. Nothing is fetched until the search
        // key, an entry of 8 or more characters or setSearchText calls reloadData, and those
        // requests then carry the Keyword because llSearch is visible.
        setTitleText("搜索");
        llSearch.setVisibility(View.VISIBLE);
        showRightIcon(false, R.drawable.search_icon);
        if (sendOrderType < 7) {
            orderList.clear();
        } else {
            messageList.clear();
        }
        if (packageAdapter != null) {
            packageAdapter.notifyDataSetChanged();
        } else if (singleNumAdapter != null) {
            singleNumAdapter.notifyDataSetChanged();
        } else if (messageStateAdapter != null) {
            messageStateAdapter.notifyDataSetChanged();
        }
    }

    public DataListContract.Presenter<DataListContract.View2> newPresenter() {
        return new DataListPresenter(mContext);
    }

    //以下是业务

    @OnClick({R.id.iv_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                startScan();
                break;
        }
    }

    @Override
    public void showLoading() {
        // The dialog is built on first use and then reused by every later call and by hideLoading.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(mContext);
        }
        //--------------
        this.loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Calling this before any showLoading does nothing, because the dialog is still null.
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = CommonParams.getBaseParams(mContext);
        params.put("ExpressCompanyId", expressCompanyId);
        params.put("Time", time);

        // Keyword is sent only while the search bar is visible, so after search mode ends the text
        // left in etSearch is ignored rather than cleared.
        if (llSearch.getVisibility() == View.VISIBLE) {
            params.put("Keyword", etSearch.getText().toString());
        }
        // A missing Type extra goes out as the text "null", because String.valueOf turns a null
        // reference into that word.
        params.put("Type", String.valueOf(type));
        params.put("SendOrderType", String.valueOf(sendOrderType));
        // Records the page being asked for before the reply arrives; showOrderList compares
        // against it to choose between replacing and appending.
        requestedPage = page;
        params.put("Page", String.valueOf(page));
        return params;
    }

    @Override
    public void showOrderList(List<Order> list) {
        // A reply while page 1 was asked for is a fresh load, so the old rows are dropped first and
        // the count starts from page 1 again.
        if (requestedPage == 1) {
            page = 1;
            orderList.clear();
        }
        // Example: a reload sends page 1, and a reply of 20 rows clears the list, adds them and
        // leaves page at 2, so load-more asks for 2; the reply to that appends and leaves page at
        // 3. A null or empty reply adds nothing and keeps page.
        if (list != null && list.size() > 0) {
            page++;
            orderList.addAll(list);
        }
        if (packageAdapter != null) {
            packageAdapter.notifyDataSetChanged();
        } else if (singleNumAdapter != null) {
            singleNumAdapter.notifyDataSetChanged();
        }
        swipeRefresh.m();
        swipeRefresh.l();
    }

    @Override
    public Map<String, String> getMessageParams() {
        Map<String, String> params = CommonParams.getBaseParams(mContext);
        params.put("ExpressCompanyId", expressCompanyId);
        params.put("Time", time);

        if (llSearch.getVisibility() == View.VISIBLE) {
            params.put("Keyword", etSearch.getText().toString());
        }
        params.put("Type", String.valueOf(type));
        // The message request uses its own code: 7 becomes "1" and 8 becomes "2".
        params.put("SendOrderType", sendOrderType == 7 ? "1" : "2");
        requestedPage = page;
        params.put("Page", String.valueOf(page));
        return params;
    }

    @Override
    public void finish() {
        // Any finish while searching leaves search mode instead of closing. The bar is hidden, the
        // title and icon are restored and the list reloads without a Keyword, so only a finish
        // outside search mode closes the screen.
        if (llSearch.getVisibility() == View.VISIBLE) {
            llSearch.setVisibility(View.GONE);
            setTitleText(getTitleText());
            showRightIcon(true, R.drawable.search_icon);
            reloadData(false);
        } else {
            super.finish();
        }
    }

    @Override
    public void showMessageList(List<MessageBean> list) {
        if (requestedPage == 1) {
            page = 1;
            messageList.clear();
        }

        if (list != null && list.size() > 0) {
            page++;
            messageList.addAll(list);
            // Renumbers every row as a countdown from the first row's totalCount, over the whole
            // list, on each reply. Example: the first row says 50, so 20 rows get 50 down to 31;
            // after a second page of 20 is appended, row 0 still holds 50 and the new rows get 30
            // down to 11.
            int totalCount = messageList.get(0).getTotalCount();
            for (int i = 0; i < messageList.size(); i++) {
                messageList.get(i).setTotalCount(totalCount - i);
            }
        }
        if (messageStateAdapter != null) {
            messageStateAdapter.notifyDataSetChanged();
        }
        swipeRefresh.m();
        swipeRefresh.l();
    }

    @Override
    public void setSearchText(String number) {
        // setText fires the TextWatcher, so a number of 8 or more characters starts a reload at
        // once; an empty value leaves the field as it is.
        if (StringUtils.isNotEmpty(number)) {
            etSearch.setText(number);
        }
    }

    private void reloadData(boolean isRefresh) {
        // Resets paging and empties the shown list before asking the presenter, so requestedPage
        // is 1 for this request and its reply replaces the rows; isRefresh is passed through
        // untouched.
        page = 1;
        if (sendOrderType < 7) {
            orderList.clear();
            if (packageAdapter != null) {
                packageAdapter.notifyDataSetChanged();
            } else if (singleNumAdapter != null) {
                singleNumAdapter.notifyDataSetChanged();
            }
            ((DataListContract.Presenter) getPresenter()).loadOrderList(isRefresh);
        } else {
            messageList.clear();
            if (messageStateAdapter != null) {
                messageStateAdapter.notifyDataSetChanged();
            }
            ((DataListContract.Presenter) getPresenter()).loadMessageList(isRefresh);
        }
    }

}
