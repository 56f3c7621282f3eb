/*
 * Shows one of several statistics lists, chosen by the "SendOrderType" extra that getTitleText
 * reads: orders for kinds 1 to 6, out-of-stock rows for kind 7, and messages for kinds 8 and 9.
 * The presenter pulls request parameters through getOrderParams or getMessageParams and hands
 * results back through showOrders, showOutStockInfos or showMessages. These share the page and
 * requestedPage counters and the backing lists the adapters were built over. Refresh, search,
 * scans and the filter dialogs restart from page 1, and load-more asks for the current page. Kind
 * 7 adds row selection and a remind request whose body getRemindJson builds from the selected
 * rows.
 */
package com.brirafen.admin.view.activity.function;

import com.brirafen.courier.view.work.activity.DispatchInfoActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.DataListContract;
import com.brirafen.admin.mvp.presenter.DataListPresenter;
import com.brirafen.admin.adapter.MessageStateAdapter;
import com.brirafen.admin.adapter.PackageComeAdapter;
import com.brirafen.admin.adapter.ShelvesAdapter;
import com.brirafen.admin.adapter.OrderAdapter;
import com.brirafen.admin.db.bean.IconBean;
import com.brirafen.admin.db.bean.MessageBean;
import com.brirafen.admin.db.bean.OutStockInfoBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.ShelvesDataUpBean;
import com.brirafen.admin.db.bean.UpdateServicsToList;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.TransactionTimeDialog;
import com.brirafen.admin.widget.dialog.TransactionTypeDialog;
import com.google.gson.Gson;
import com.solbelix.framelibrary.adapter.listener.OnItemClickListener;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataListInfoActivity extends BaseScanActivity implements DataListContract.IView {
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
    @BindView(R.id.iv_select_state)
    ImageView ivSelectState;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_all_check)
    RelativeLayout llAllCheck;
    @BindView(R.id.btn_send_again)
    Button btnSendAgain;
    @BindView(R.id.ll_shelves)
    LinearLayout llShelves;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    private PackageComeAdapter packageAdapter;
    private OrderAdapter orderAdapter;
    private MessageStateAdapter messageAdapter;
    private ShelvesAdapter shelvesAdapter;

    /**
     * Defaults to 1 until getTitleText reads the extra; initData switches on it, so it relies on
     * that read having happened. Below 7 means orders, exactly 7 means out-of-stock rows, and
     * above 7 means messages; that split is repeated in reload, onLoadMore and onRightImageClick.
     */
    private int sendOrderType = 1;
    private String expressCompanyId;
    private String time;
    private String type;
    /**
     * The next page to request. reload and both filter dialogs reset it to 1, and only a reply
     * with at least one row moves it forward.
     */
    private int page = 1;
    // The page the latest request asked for. A reply while it is 1 replaces the rows, even when an
    // earlier reply to another page 1 request (one per typed digit) has already moved page on.
    private int requestedPage = 1;

    /**
     * These lists are only ever cleared and refilled, never reassigned, while the adapters created
     * in initData are given them as their data.
     */
    private List<Order> orders = new ArrayList<>();
    private List<OutStockInfoBean> outStockInfos = new ArrayList<>();
    private List<MessageBean> messages = new ArrayList<>();
    private LoadingDialog loadingDialog;

    private TransactionTypeDialog problemTypeDialog;
    private TransactionTimeDialog problemTimeDialog;
    /**
     * Filled only for kind 6, with two categories, and passed to the type dialog.
     */
    private List<IconBean> iconBeans = new ArrayList<>();
    /**
     * Null means no category filter, and then getOrderParams sends no "Category". showTypeDialog
     * sets it to "-1" before parsing it as an int.
     */
    private String category;
    /**
     * Set by the search key and the search icon and cleared by any of the three result callbacks,
     * so a second search waits for a reply. The text watcher, pull-to-refresh and the dialogs do
     * not check it.
     */
    private boolean isRequesting = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_list_info;
    }

    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    protected String getTitleText() {
        // Besides building the title, this stores the list kind for the rest of the activity; a
        // kind outside 1 to 9 gives an empty title.
        sendOrderType = getIntent().getIntExtra("SendOrderType", 1);
        String title = "";
        switch (sendOrderType) {
            case 1:
                title = "派件数";
                break;
            case 2:
                title = "入库数";
                break;
            case 3:
                title = "出库数";
                break;
            case 4:
                title = "待入库";
                break;
            case 5:
                title = "签收数";
                break;
            case 6:
                title = "问题件";
                break;
            case 7:
                title = "滞留件";
                break;
            case 8:
                title = "成功数";
                break;
            case 9:
                title = "失败数";
                break;
        }
        return title;
    }

    @Override
    protected void initData() {
        setRightIcon(true, R.drawable.search_icon);
        expressCompanyId = getIntent().getStringExtra("ExpressCompanyId");
        time = getIntent().getStringExtra("Time");
        type = getIntent().getStringExtra("Type");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Each kind gets its own adapter and loader. The first load passes true, which the
        // presenter receives as its progress flag, while later reloads pass false.
        switch (sendOrderType) {
            case 1:
            case 2:
            case 3:
            case 4:
                packageAdapter = new PackageComeAdapter(mContext, orders, R.layout.activity_package_come_rv_item);
                recyclerView.setAdapter(packageAdapter);
                ((DataListContract.IPresenter) getPresenter()).loadOrders(true);
                break;
            case 5:
            case 6:
                orderAdapter = new OrderAdapter(mContext, orders);
                recyclerView.setAdapter(orderAdapter);
                ((DataListContract.IPresenter) getPresenter()).loadOrders(true);

                // Only the problem-item kind gets the two category choices and the top bar that
                // holds the type and date filters.
                if (sendOrderType == 6) {
                    IconBean ib1 = new IconBean();
                    ib1.setKey("1");
                    ib1.setName("拒收");
                    ib1.setPicRes(R.drawable.icon_problem_refuse);
                    iconBeans.add(ib1);

                    IconBean ib2 = new IconBean();
                    ib2.setKey("2");
                    ib2.setName("退回");
                    ib2.setPicRes(R.drawable.icon_problem_return);
                    iconBeans.add(ib2);

                    rlTop.setVisibility(View.VISIBLE);
                }

                orderAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // position indexes orders directly, so it is only valid while the adapter
                        // shows that same list.
                        startActivity(new Intent(mContext, DispatchInfoActivity.class)
                        .putExtra("SendOrderId", orders.get(position).getSendOrderId()));
                    }
                });

                break;
            case 7:
                shelvesAdapter = new ShelvesAdapter(mContext, outStockInfos);
                recyclerView.setAdapter(shelvesAdapter);
                ((DataListContract.IPresenter) getPresenter()).loadOutStockInfos(true);
                llShelves.setVisibility(View.VISIBLE);

                shelvesAdapter.setOnSelectListener(new ShelvesAdapter.OnSelectListener() {
                    @Override
                    public void onSelect(int selectIndex) {
                        // Counts every row again on each toggle instead of tracking a running
                        // total, so the label always matches the rows' own flags.
                        updateSelectCount(countSelected());
                    }
                });

                break;
            case 8:
            case 9:
                messageAdapter = new MessageStateAdapter(mContext, messages);
                recyclerView.setAdapter(messageAdapter);
                ((DataListContract.IPresenter) getPresenter()).loadMessages(true);
                break;
        }

        // Pull-to-refresh goes through reload, which starts again from page 1 without the dialog.
        // Load-more sends the current page, which the last non-empty reply already advanced.
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reload(false);
            }

            // 加载下一页
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (sendOrderType < 7) ((DataListContract.IPresenter) getPresenter()).loadOrders(false);
                else if (sendOrderType == 7) ((DataListContract.IPresenter) getPresenter()).loadOutStockInfos(false);
                else ((DataListContract.IPresenter) getPresenter()).loadMessages(false);
            }
        });

        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Raw input type brings up a numeric keypad but does not filter what is typed or pasted.
        etSearch.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, Send and a hardware Enter all count as a search. It returns true even
                // while a request is pending, so the key is consumed and not passed on.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_SEND) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    if (!isRequesting) {
                        isRequesting = true;
                        KeyboardUtils.hideKeyboard(mContext);
                        reload(false);
                    }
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
            public void afterTextChanged(Editable editable) {
                // Searches automatically once the text reaches 8 characters, and each further edit
                // at that length sends another page-1 request.
                if (editable.length() >= 8) {
                    reload(false);
                }
            }
        });
    }

    public DataListContract.IPresenter<DataListContract.IView> createPresenter() {
        return new DataListPresenter(mContext);
    }

    @OnClick({R.id.iv_search, R.id.iv_select_state, R.id.btn_send_again, R.id.tv_type, R.id.tv_date, R.id.iv_ocr})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                if (!isRequesting) {
                    isRequesting = true;
                    KeyboardUtils.hideKeyboard(mContext);
                    reload(false);
                }
                break;
            case R.id.iv_select_state:
                toggleSelectAll();
                break;
            case R.id.btn_send_again:
                List<ShelvesDataUpBean> listS = getSelectedShelves();
                // getSelectedShelves never returns null; an empty list means nothing is selected,
                // so a toast shows instead of the remind request.
                if (listS == null || listS.size() <= 0) {
                    ToastUtils.showToast(mContext, "请选中需要催提的运单");
                } else {
                    ((DataListContract.IPresenter) getPresenter()).remindPickUp();
                }
                break;

            case R.id.tv_type:
                showTypeDialog();
                break;

            case R.id.tv_date:
                showTimeDialog();
                break;

            case R.id.iv_ocr:
                requestCameraAndCapture(0);
                break;
        }
    }

    /**
     * 进行网络请求时，显示正在加载
     */
    @Override
    public void showLoading() {
        // The dialog is created on first use and reused afterwards, so repeated loads do not stack
        // dialogs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    /**
     * 网路请求完成后，关闭正在加载
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 进行订单请求时，进行的参数设置
     */
    @Override
    public Map<String, String> getOrderParams() {
        // "Keyword" is sent only while the search bar is visible, so leaving search mode drops the
        // filter. "Category" is sent only when a type has been chosen.
        Map<String, String> parames = ParamUtils.getBaseParams(mContext);
        parames.put("ExpressCompanyId", expressCompanyId);
        parames.put("Time", time);
        if (llSearch.getVisibility() == View.VISIBLE)
            parames.put("Keyword", etSearch.getText().toString());
        parames.put("Type", type);
        if (StringUtils.isNotEmpty(category))
            parames.put("Category", category);
        parames.put("SendOrderType", String.valueOf(sendOrderType));
        // Records the page being sent, so the reply can tell whether it answers a first-page
        // request.
        requestedPage = page;
        parames.put("Page", String.valueOf(page));
        return parames;
    }

    /**
     * 获得网络请求结果，显示在界面上
     */
    @Override
    public void showOrders(List<Order> orderList) {
        isRequesting = false;

        // A reply while page 1 was asked for replaces the list and counts from page 1 again, and
        // later pages append. Only a non-empty result advances the page. For example, page 1 with
        // 20 rows sets page to 2, while an empty page leaves it unchanged for the next load.
        if (requestedPage == 1) {
            page = 1;
            orders.clear();
        }

        if (orderList != null && orderList.size() > 0) {
            page++;
            orders.addAll(orderList);
        }

        // For order kinds only one of these adapters exists, so the first non-null one is the
        // adapter on screen.
        if (packageAdapter != null) packageAdapter.notifyDataSetChanged();
        else if (shelvesAdapter != null) shelvesAdapter.notifyDataSetChanged();
        else if (orderAdapter != null) orderAdapter.notifyDataSetChanged();

        swipeRefresh.finishLoadMore();
        swipeRefresh.finishRefresh();
    }

    /**
     * 获得出库数据，显示在界面上
     */
    @Override
    public void showOutStockInfos(List<OutStockInfoBean> outStockInfos) {
        isRequesting = false;

        // Same page handling as showOrders: a first-page reply clears the rows, and a non-empty
        // reply advances the page.
        if (requestedPage == 1) {
            page = 1;
            this.outStockInfos.clear();
        }
        if (outStockInfos != null && outStockInfos.size() > 0) {
            page++;
            this.outStockInfos.addAll(outStockInfos);
        }

        // Logs the next page and the number of rows now held.
        Log.e("TGA",page+"-------------->"+this.outStockInfos.size());

        if (packageAdapter != null) packageAdapter.notifyDataSetChanged();
        else if (orderAdapter != null) orderAdapter.notifyDataSetChanged();
        else if (shelvesAdapter != null) shelvesAdapter.notifyDataSetChanged();

        swipeRefresh.finishLoadMore();
        swipeRefresh.finishRefresh();
    }

    /**
     * 成功数和失败数列表的请求参数
     */
    @Override
    public Map<String, String> getMessageParams() {
        Map<String, String> parames = ParamUtils.getBaseParams(mContext);
        parames.put("ExpressCompanyId", expressCompanyId);
        parames.put("Time", time);
        if (llSearch.getVisibility() == View.VISIBLE)
            parames.put("Keyword", etSearch.getText().toString());
        parames.put("Type", String.valueOf(type));
        // Kind 8 is sent as "1" and kind 9 as "2"; the other parameters match getOrderParams apart
        // from "Category".
        parames.put("SendOrderType", sendOrderType == 8 ? "1" : "2");
        requestedPage = page;
        parames.put("Page", String.valueOf(page));
        return parames;
    }

    /**
     * 获得成功/失败数据列表
     */
    @Override
    public void showMessages(List<MessageBean> messages) {
        isRequesting = false;

        if (requestedPage == 1) {
            page = 1;
            this.messages.clear();
        }

        if (messages != null && messages.size() > 0) {
            page++;
            this.messages.addAll(messages);
            // Renumbers every held row downwards from the first row's total. For example, a total
            // of 50 with 3 rows gives 50, 49 and 48. After a second page is appended, the whole
            // list is renumbered again from the first row's value.
            int total = this.messages.get(0).getTotalCount();
            for (int i = 0; i < this.messages.size(); i++) {
                this.messages.get(i).setTotalCount(total - i);
            }
        }

        if (messageAdapter != null) messageAdapter.notifyDataSetChanged();

        swipeRefresh.finishLoadMore();
        swipeRefresh.finishRefresh();
    }

    /**
     * 获得返回的数据结果
     */
    @Override
    public void showRemindResult(ResponseBooleanBean response) {
        // A null response shows nothing; otherwise the server's message is shown as a toast.
        if (response != null)
            ToastUtils.showToast(mContext, response.getExcuteMsg());
    }

    /**
     * 选中运单的催提请求数据
     */
    @Override
    public String getRemindJson() {
        // The body combines the base parameters, one entry per selected row and a signature,
        // serialised with Gson.
        UpdateServicsToList updateServicsToList = new UpdateServicsToList<>(ParamUtils.getBaseParams(mContext), getSelectedShelves(), ParamUtils.getSign());
        Gson gson = new Gson();
        return gson.toJson(updateServicsToList);
    }

    private void reload(boolean showProgress) {
        // Clears the current list and notifies its adapter before the request, so old rows
        // disappear at once instead of staying until the reply.
        page = 1;
        if (sendOrderType < 7) {
            orders.clear();
            if (packageAdapter != null) packageAdapter.notifyDataSetChanged();
            else if (orderAdapter != null) orderAdapter.notifyDataSetChanged();
            ((DataListContract.IPresenter) getPresenter()).loadOrders(showProgress);
        } else if (sendOrderType == 7) {
            outStockInfos.clear();
            if (shelvesAdapter != null) shelvesAdapter.notifyDataSetChanged();
            ((DataListContract.IPresenter) getPresenter()).loadOutStockInfos(showProgress);
        } else {
            messages.clear();
            if (messageAdapter != null) messageAdapter.notifyDataSetChanged();
            ((DataListContract.IPresenter) getPresenter()).loadMessages(showProgress);
        }
    }

    @Override
    public void finish() {
        // While the search bar is open, finishing closes search instead, restores the title and
        // search icon, and reloads the unfiltered list. Only a second finish leaves the activity.
        if (llSearch.getVisibility() == View.VISIBLE) {
            llSearch.setVisibility(View.GONE);
            setTitleText(getTitleText());
            setRightIcon(true, R.drawable.search_icon);
            reload(false);
        } else {
            super.finish();
        }
    }

    @Override
    protected void onRightImageClick() {
        // Entering search mode hides the search icon and empties the list, so only search results
        // appear. No request is sent until the user searches.
        setTitleText("搜索");
        llSearch.setVisibility(View.VISIBLE);
        setRightIcon(false, R.drawable.search_icon);

        if (sendOrderType < 7) this.orders.clear();
        else if (sendOrderType == 7) this.outStockInfos.clear();
        else this.messages.clear();

        if (packageAdapter != null) packageAdapter.notifyDataSetChanged();
        else if (shelvesAdapter != null) shelvesAdapter.notifyDataSetChanged();
        else if (orderAdapter != null) orderAdapter.notifyDataSetChanged();
        else if (messageAdapter != null) messageAdapter.notifyDataSetChanged();
    }


    private void toggleSelectAll() {
        int selectCount = countSelected();
        for (int i = 0; i < outStockInfos.size(); i++) {
            // If every row is selected, all are cleared; otherwise all are selected. For example,
            // 3 of 5 selected gives 5 selected and a count of 5, while 5 of 5 gives 0. With no
            // rows, 0 equals 0 and the count stays 0.
            outStockInfos.get(i).setSelect(selectCount == outStockInfos.size() ? false : true);
        }

        shelvesAdapter.notifyDataSetChanged();
        updateSelectCount(selectCount == outStockInfos.size() ? 0 : outStockInfos.size());
    }

    private int countSelected() {
        int selectCount = 0;
        for (int i = 0; i < outStockInfos.size(); i++) {
            if (outStockInfos.get(i).isSelect()) selectCount++;
        }

        return selectCount;
    }

    private void updateSelectCount(int selectCount) {
        // The checked icon shows only when the count equals the number of rows, which is also true
        // for 0 of 0.
        ivSelectState.setImageResource(selectCount == outStockInfos.size() ? R.drawable.cb_checked : R.drawable.cb_uncheck);
        tvSelectCount.setText(String.format("全选(%s)", selectCount));
        btnSendAgain.setText(String.format("催提(%s)", selectCount));
    }

    @Override
    public void onScanResult(String result) {
        String orderNo = result;
        if (StringUtils.isNotEmpty(orderNo)) {
            // Setting the text fires the text watcher, so a scanned number of 8 or more characters
            // starts a search by itself.
            etSearch.setText(orderNo);
        }
    }

    private void showTypeDialog() {
        // "-1" stands for no category here; parseInt throws on a key that is not numeric.
        if (StringUtils.isEmpty(category)) category = "-1";
        problemTypeDialog = new TransactionTypeDialog(mContext, Integer.parseInt(category), iconBeans);
        problemTypeDialog.showAsDropDown(rlTop);
        problemTypeDialog.setOnSelectListener(new TransactionTypeDialog.TransactionTypeSelectListener() {
            @Override
            public void onSelect(IconBean iconBean) {
                // The list is not cleared here; showOrders clears it because page 1 is asked for.
                page = 1;
                tvType.setText(iconBean.getName());
                // Picking the "-1" entry removes the category filter instead of sending it.
                if (StringUtils.isEquals(iconBean.getKey(), "-1")) {
                    category = null;
                } else {
                    category = iconBean.getKey();
                }
                ((DataListContract.IPresenter) getPresenter()).loadOrders(true);
            }
        });
    }

    private void showTimeDialog() {
        problemTimeDialog = new TransactionTimeDialog(mContext);
        problemTimeDialog.showAsDropDown(rlTop);
        problemTimeDialog.setOnQueryListener(new TransactionTimeDialog.TransactionTimeQueryListener() {
            @Override
            public void onQuery(int timeType, String timeStart, String timeEnd) {
                page = 1;
                // A time type of 0 sends type "2" with "-01 00:00:00" appended to the start. Any
                // other type sends type "1" with " 00:00:00" appended.
                type = timeType == 0 ? "2" : "1";
                if (timeType == 0) {
                    time = timeStart + "-01 00:00:00";
                } else {
                    time = timeStart + " 00:00:00";
                }
                ((DataListContract.IPresenter) getPresenter()).loadOrders(true);
            }
        });
    }

    /**
     * Builds one upload entry per selected row from its express number, company id and station id.
     * It returns an empty list when nothing is selected.
     */
    private List<ShelvesDataUpBean> getSelectedShelves() {
        List<ShelvesDataUpBean> listS = new ArrayList<>();
        for (int i = 0; i < outStockInfos.size(); i++) {
            if (outStockInfos.get(i).isSelect())
                listS.add(new ShelvesDataUpBean(outStockInfos.get(i).getExpressNo(),
                        outStockInfos.get(i).getExpressCompanyId(), outStockInfos.get(i).getStationId()));
        }
        return listS;
    }
}
