/*
 * Lets an operator look up parcels by a typed or scanned number, gather them in a checkable list,
 * and send the checked ones out with one chosen operation and reason. Queries and submissions go
 * through PackageOutPresenter. This fragment gives it getExpressNumber, getPageIndex and
 * getCheckedOrders, and gets answers back through showOrders, showNoOrders, showOutResult and the
 * loading callbacks. The fields orders, checkedCount and allChecked are shared state, so any path
 * that changes checks must also update the select-all box and the two count labels. operationType
 * and changeOption are set by selectOperation and the picker, and they decide the type and reason
 * written onto orders both when an order is added and again on submit.
 */
package com.brirafen.admin.view.fragment;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.R;
import com.brirafen.admin.mvp.presenter.PackageOutPresenter;
import com.brirafen.admin.adapter.PackageNumOutAdapter;
import com.brirafen.admin.db.bean.ExpressOrderBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.view.activity.function.PackageOutActivity;
import com.brirafen.admin.view.base.BaseFragment;
import com.brirafen.admin.widget.NumberTextWatcher;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PackageNumOutFragment extends BaseFragment implements PackageOutPresenter.View {

    /**
     * Backs the adapter by reference and is only changed in place, so notifyDataSetChanged is
     * enough to redraw it. The newest order is kept at index 0.
     */
    private List<Order> orders = new ArrayList<>();
    private List<String> signTypes = new ArrayList<>();

    /**
     * True only when the list is non-empty and every order in it is checked. It is mirrored by the
     * selected state of checkBox, which addOrder copies onto each new order.
     */
    private boolean allChecked;
    @BindView(R.id.fragment_package_num_cb)
    ImageView checkBox;
    @BindView(R.id.fragment_package_num_select)
    TextView tv_select_count;
    @BindView(R.id.btn_insert)
    Button btn_insert;
    @BindView(R.id.start_up)
    Button start_up;
    /**
     * Count shown in the select-all and outbound labels. Card taps change it by one,
     * toggleCheckAll sets it to 0 or the list size, and showOrders recounts it from
     * getCheckedOrders.
     */
    private int checkedCount=0;
    private PackageNumOutAdapter adapter;
    /**
     * Starts at 301, the same code selectOperation sets for the sign icon, so signing applies
     * until another icon is tapped.
     */
    private int operationType=301;
    @BindView(R.id.rl_refresh_out)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.ll_selection1)
    LinearLayout llSelection1;
    @BindView(R.id.single_select_content)
    TextView singleSelectContent;
    @BindView(R.id.single_select_xiala)
    ImageView singleSelectXiala;
    @BindView(R.id.iv_single_sign)
    ImageView ivSign;
    @BindView(R.id.iv_single_rejection)
    ImageView ivRejection;
    @BindView(R.id.iv_single_back)
    ImageView ivBack;
    @BindView(R.id.iv_single_change)
    ImageView ivChange;
    @BindView(R.id.rv_single_order)
    RecyclerView rvSingleOrder;
    @BindView(R.id.single_select_et)
    EditText singleSelectEt;
    @BindView(R.id.single_select_title)
    TextView singleSelectTitle;
    private List<String> rejectReasons = new ArrayList<>();
    private List<String> returnReasons = new ArrayList<>();
    private List<String> stayReasons = new ArrayList<>();
    private List<String> extraReasons = new ArrayList<>();
    @BindView(R.id.et_express_number)
    EditText etExpressNumber;
    @BindView(R.id.ll_all_check_out)
    LinearLayout ll_all_check_out;
    @BindView(R.id.ll_single_main)
    LinearLayout llSingleMain;
    /**
     * The trimmed query saved by queryExpressNumber. Pages after the first must use it because
     * refreshCounts empties the input box once results arrive.
     */
    private String expressNumber;
    /**
     * 1 for a fresh query and raised by load-more. On page 1, results replace the list; on later
     * pages they are added to it.
     */
    int pageIndex = 1;
    private LoadingDialog loadingDialog;

    private static final String ARG_PARAM1 = "param1";

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public static PackageNumOutFragment newInstance(String param1) {
        PackageNumOutFragment fragment = new PackageNumOutFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public PackageOutPresenter newPresenter() {
        return new PackageOutPresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_package_num;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        signTypes.add("本人签收");
        signTypes.add("他人代签");
        signTypes.add("代收点签收");

        rejectReasons.add("包裹错误");
        rejectReasons.add("包裹破损");
        rejectReasons.add("包裹遗失");

        returnReasons.add("无人签收");
        returnReasons.add("地址信息错误");
        returnReasons.add("发件人要求退回");

        stayReasons.add("送去无人，无法联系客户");
        stayReasons.add("客户要求暂放，自提");
        stayReasons.add("其他（可输入）");

        etExpressNumber.setHint("请输入手机号/取货号/运单后四位");

        rvSingleOrder.setLayoutManager(new LinearLayoutManager(context));
        // initListeners attaches its child-click listener to this adapter, so this method has to
        // run before initListeners.
        adapter = new PackageNumOutAdapter(context, orders);
        rvSingleOrder.setAdapter(adapter);
    }

    /**
     * Sets all four operation icons to their unselected images, so selectOperation can then
     * highlight exactly one.
     */
    private void resetSignIcons() {
        ivSign.setImageResource(R.drawable.icon_qianshou_false2);
        ivRejection.setImageResource(R.drawable.icon_jushou_false2);
        ivBack.setImageResource(R.drawable.icon_tuihui_false2);
        ivChange.setImageResource(R.drawable.icon_zhiliu_false);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the query, so getPageIndex reports the next
                // page and getExpressNumber returns the saved number instead of the now-empty box.
                pageIndex++;
                ((PackageOutPresenter) getPresenter()).queryOrders();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Valid means non-empty and at most 30 characters. The box is cleared after every
                // result, so pulling to refresh without retyping only stops the spinner.
                if (!isValidNumber(etExpressNumber.getText().toString())) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    // A valid refresh starts over at page 1, so showOrders replaces the list
                    // rather than adding to it.
                    pageIndex = 1;
                    queryExpressNumber();
                }
            }
        });

        adapter.setOnChildClickListener(R.id.cv_main, new BaseRecycleAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(View view, int position) {
                // Tapping a card flips that order's check and moves checkedCount by one.
                // refreshCounts then decides select-all: for example, with 3 orders of which 2 are
                // checked, tapping the third gives 3 of 3, so allChecked becomes true.
                Order order=orders.get(position);
                if (order.isCheck()){
                    order.setCheck(false);
                    checkedCount--;
                }else {
                    order.setCheck(true);
                    checkedCount++;
                }
                adapter.notifyDataSetChanged();
                refreshCounts();
            }
        });

        // The watcher is attached with no overridden methods, so only its own behaviour applies to
        // the input box.
        etExpressNumber.addTextChangedListener(new NumberTextWatcher(etExpressNumber) {

        });
    }

    /**
     * Switches the operation: it sets operationType, highlights one icon, shows the dropdown label
     * instead of the free-text field, and resets the label to the first option of the matching
     * list. It then clears the input box.
     */
    private void selectOperation(int resId) {
        resetSignIcons();
        switch (resId) {
            case R.id.iv_single_sign:
                operationType = 301;
                ivSign.setImageResource(R.drawable.icon_qianshou_true2);
                llSelection1.setVisibility(View.VISIBLE);

                singleSelectContent.setVisibility(View.VISIBLE);
                singleSelectEt.setVisibility(View.GONE);
                singleSelectXiala.setVisibility(View.VISIBLE);
                singleSelectTitle.setText("签收类型");
                singleSelectContent.setText(signTypes.get(0));
                break;
            case R.id.iv_single_rejection:
                operationType = 303;
                ivRejection.setImageResource(R.drawable.icon_jushou_true2);
                llSelection1.setVisibility(View.VISIBLE);

                singleSelectContent.setVisibility(View.VISIBLE);
                singleSelectEt.setVisibility(View.GONE);
                singleSelectXiala.setVisibility(View.VISIBLE);

                singleSelectTitle.setText("拒收理由");
                singleSelectContent.setText(rejectReasons.get(0));
                break;
            case R.id.iv_single_back:
                operationType = 304;
                ivBack.setImageResource(R.drawable.icon_tuihui_true1);
                llSelection1.setVisibility(View.VISIBLE);

                singleSelectContent.setVisibility(View.VISIBLE);
                singleSelectEt.setVisibility(View.GONE);

                singleSelectXiala.setVisibility(View.VISIBLE);

                singleSelectTitle.setText("退回理由");
                singleSelectContent.setText(returnReasons.get(0));
                break;
            case R.id.iv_single_change:
                operationType = 306;
                // Resetting to 0 makes addOrder and submitOutbound read the dropdown label rather
                // than any earlier custom stay text.
                changeOption = 0;
                ivChange.setImageResource(R.drawable.icon_zhiliu_true);
                llSelection1.setVisibility(View.VISIBLE);

                singleSelectContent.setVisibility(View.VISIBLE);
                singleSelectEt.setVisibility(View.GONE);

                singleSelectXiala.setVisibility(View.VISIBLE);

                singleSelectTitle.setText("滞留原因");
                singleSelectContent.setText(stayReasons.get(0));
                break;
        }
        etExpressNumber.setText("");
    }

    @OnClick({R.id.iv_listen,
            R.id.btn_insert, R.id.start_up,
            R.id.single_select_content,R.id.single_select_xiala,
            R.id.iv_single_sign, R.id.iv_single_rejection,
            R.id.iv_single_back, R.id.iv_single_change,R.id.ll_all_check_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_listen:
                // Voice listening belongs to the host activity, so it only starts when this
                // fragment sits inside PackageOutActivity.
                FragmentActivity activity=getActivity();
                if (activity instanceof PackageOutActivity){
                    PackageOutActivity outActivity= (PackageOutActivity) activity;
                    outActivity.startListening();
                }
                break;
            case R.id.btn_insert:
                // The keyboard is hidden and paging reset before the query, so a manual or scanned
                // search always loads page 1.
                KeyboardUtils.hideKeyboard(context);
                pageIndex = 1;
                queryExpressNumber();
                break;
            case R.id.start_up:
                submitOutbound();
                break;
            case R.id.single_select_content:
                hideSoftInput(singleSelectContent);
                // The picker title follows the current operation; any code other than 301, 303 or
                // 304 gets the stay title.
                if (operationType == 301) {
                    showOptionPicker("请选择签收理由");
                } else if (operationType == 303) {
                    showOptionPicker("请选择拒收理由");
                } else if (operationType == 304) {
                    showOptionPicker("请选择退回理由");
                } else {
                    showOptionPicker("请选择滞留理由");
                }
                break;
            case R.id.single_select_xiala:
                hideSoftInput(singleSelectContent);
                showOptionPicker("请选择滞留理由");
                break;
            case R.id.iv_single_sign:
                selectOperation(view.getId());
                break;
            case R.id.iv_single_rejection:
                selectOperation(view.getId());
                break;
            case R.id.iv_single_back:
                selectOperation(view.getId());
                break;
            case R.id.iv_single_change:
                selectOperation(view.getId());
                break;
            case R.id.ll_all_check_out:
                toggleCheckAll();
                break;
        }
    }

    /**
     * Select-all toggle. It sets the labels itself instead of calling refreshCounts, so the typed
     * query stays in the box. For an empty list it only shows a toast and changes no state.
     */
    private void toggleCheckAll() {
        if (orders.size() == 0) {
            ToastUtils.show(context, "没有可以选择的条目");
        } else {
            if (!allChecked) {
                // The count is rebuilt from zero while checking, so with 4 orders it ends at
                // exactly 4 whatever it was before.
                checkedCount = 0;
                for (int i = 0; i < orders.size(); i++) {
                    orders.get(i).setCheck(true);
                    checkedCount++;
                }
                allChecked = true;
                checkBox.setSelected(true);
            } else {
                for (int i = 0; i < orders.size(); i++) {
                    orders.get(i).setCheck(false);
                }
                allChecked = false;
                checkBox.setSelected(false);
                checkedCount = 0;
            }
            adapter.notifyDataSetChanged();
            tv_select_count.setText("全选(" + checkedCount + ")");
            start_up.setText("出库(" + checkedCount + ")");
        }
    }

    private void queryExpressNumber() {
        // The trimmed text is saved before querying so that later pages keep using it after the
        // box is cleared.
        expressNumber = etExpressNumber.getText().toString().trim();
        ((PackageOutPresenter) getPresenter()).queryOrders();
    }

    /**
     * Entry point for scanned barcodes. It fills the box and clicks the query button, so a scan
     * goes through the same page-1 query path as a manual search.
     */
    public void fillAndInsert(String barcode) {
        Log.e("TGA", barcode + "--------------->这是货号出库");
        etExpressNumber.setText(barcode);
        btn_insert.performClick();
    }

    @Override
    public String getExpressNumber() {
        // On page 1 it reads the box directly; on later pages it returns the value saved by
        // queryExpressNumber.
        return pageIndex == 1 ? etExpressNumber.getText().toString().trim() : expressNumber;
    }

    @Override
    public void showNoOrders() {
        // An empty first page clears the list and tells the user. An empty later page leaves the
        // already loaded orders untouched.
        if (pageIndex == 1) {
            orders.clear();
            adapter.notifyDataSetChanged();
            ToastUtils.showHint(context, "暂无该订单信息");
        }
    }

    @Override
    public void showOrders(List<ExpressOrderBean> expressOrderBeanList) {
        // Only page 1 clears the list; later pages are merged in through addOrder, which puts each
        // new order at the front.
        if (pageIndex == 1) {
            orders.clear();
        }
        adapter.notifyDataSetChanged();
        for (ExpressOrderBean expressOrderBean : expressOrderBeanList) {

            Order order = new Order();
            order.setExpressNo(expressOrderBean.getExpressNo());
            order.setExpressName(expressOrderBean.getExpressCompanyName());
            // Looks up the company id from the company name, using the 0 passed alongside it.
            order.setExpressCompanyId(ExpressCompanyDaoManager.getExpressCodeWithExpName(expressOrderBean.getExpressCompanyName(), 0));
            order.setReceiverMobile(expressOrderBean.getReceiverMobile());
            order.setHuoHao(expressOrderBean.getShelfNo());
            addOrder(order);
        }
        // Recounted from the check flags instead of adjusted, because addOrder may replace
        // duplicates and copy the select-all state.
        checkedCount = getCheckedOrders().size();
        refreshCounts();
    }

    /**
     * Stamps each order with the current operation, up-status 1, and the time in whole seconds
     * (for example, 12345678 ms becomes 12345), then picks its reason.
     */
    private void addOrder(Order order) {
        order.setType(operationType);
        order.setUpStatus(1);
        order.setTime(System.currentTimeMillis() / 1000);
        if (operationType == 306) {
            if (changeOption == 2) {
                // When the custom stay option is chosen but its text is empty, the order is not
                // added at all and a toast asks for a reason.
                if (!StringUtils.isNotEmpty(singleSelectEt.getText().toString())) {
                    ToastUtils.show(context, "请输入滞留原因");
                    return;
                }
                order.setSignDirection(singleSelectEt.getText().toString());
            } else {
                order.setSignDirection(singleSelectContent.getText().toString());
            }
        } else {
            order.setSignDirection(singleSelectContent.getText().toString());
        }

        // A new order starts checked exactly when the select-all box is selected, so adding
        // results to a fully checked list keeps it fully checked.
        order.setCheck(checkBox.isSelected());
        if (orders.size() == 0) {
            orders.add(0, order);
        } else {
            //不能有重复元素
            for (int i = 0; i < orders.size(); i++) {
                // Any existing order with the same express number is removed before the new one is
                // inserted at index 0, so a repeated scan moves that parcel to the top.
                if (orders.get(i).getExpressNo().equals(order.getExpressNo())) {
                    orders.remove(i);
                }
            }
            orders.add(0, order);
            // Under select-all, every order counts as checked, so the count follows the list size.
            if (allChecked)
                checkedCount = orders.size();
        }
    }

    @Override
    public void showOutResult(boolean isSuccess) {
        // On success the list and all checks are cleared. On failure the list is kept so the same
        // orders can be submitted again.
        if (isSuccess) {
            orders.clear();

            checkBox.setSelected(false);
            checkedCount = 0;
            ToastUtils.show(context, "出库成功");
        } else {
            ToastUtils.show(context, "出库失败");
        }
        refreshCounts();
    }

    @Override
    public List<Order> getCheckedOrders() {
        // Builds a new list on each call that holds the same Order objects, so setting fields on
        // its items changes the displayed orders.
        List<Order> checkOrders = new ArrayList<>();
        for (Order order : orders) {
            if (order.isCheck()) {
                checkOrders.add(order);
            }
        }
        return checkOrders;
    }

    public void refreshCounts() {

        // An empty list never counts as all checked, even though checkedCount is 0 as well.
        if (orders.size() != 0 && orders.size() == checkedCount) {
            allChecked = true;
            checkBox.setSelected(true);
        } else {
            allChecked = false;
            checkBox.setSelected(false);
        }

        adapter.notifyDataSetChanged();
        // Clears the input box after every count refresh, which is why paging keeps its own copy
        // of the query.
        etExpressNumber.setText("");
        tv_select_count.setText("全选(" + checkedCount + ")");
        start_up.setText("出库(" + checkedCount + ")");
    }

    /**
     * Rewrites the type and reason of every checked order from the current selection just before
     * submitting, so a change of operation after the orders were added still takes effect.
     */
    public void submitOutbound() {
        int needCheckedCount = 0;
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).isCheck()) {
                needCheckedCount++;
                switch (operationType) {
                    case 301:
                    case 303:
                    case 304:
                        orders.get(i).setSignDirection(singleSelectContent.getText().toString());
                        orders.get(i).setType(operationType);
                        break;
                    case 306:
                        // For the stay operation, option 2 takes the typed text; any other option
                        // takes the dropdown label.
                        if (changeOption == 2) {
                            orders.get(i).setSignDirection(singleSelectEt.getText().toString());
                        } else {
                            orders.get(i).setSignDirection(singleSelectContent.getText().toString());
                        }
                        orders.get(i).setType(operationType);
                        break;
                }
            }
        }

        // The presenter is called only when at least one order is checked; otherwise the user gets
        // a hint.
        if (needCheckedCount > 0) {
            ((PackageOutPresenter) getPresenter()).submitOutOrders();
        } else {
            ToastUtils.showHint(context, "未选择出库的订单");
        }

    }

    /**
     * Builds the picker over the list that matches operationType. The index the user picks indexes
     * that same list, so the two if-chains must stay in the same order of codes.
     */
    private void showOptionPicker(String title) {
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(context,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        if (operationType == 301) {
                            singleSelectContent.setText(signTypes.get(options1));
                        } else if (operationType == 304) {
                            singleSelectContent.setText(returnReasons.get(options1));
                        } else if (operationType == 303) {
                            singleSelectContent.setText(rejectReasons.get(options1));
                        } else if (operationType == 306) {
                            changeOption = options1;
                            // the last stay reason lets the user type a custom one
                            if (options1 == 2) {
                                showSoftInput2(singleSelectEt);
                                singleSelectContent.setVisibility(View.GONE);
                                singleSelectEt.setVisibility(View.VISIBLE);
                            } else {
                                singleSelectContent.setVisibility(View.VISIBLE);
                                singleSelectEt.setVisibility(View.GONE);
                                singleSelectContent.setText(stayReasons.get(options1));
                            }
                        }
                    }
                }).setTitleText(title).build();
        // The items are attached after the builder has made the picker, and before it is shown.
        if (operationType == 301) {
            optionsPickerView.setPicker(signTypes);
        } else if (operationType == 304) {
            optionsPickerView.setPicker(returnReasons);
        } else if (operationType == 303) {
            optionsPickerView.setPicker(rejectReasons);
        } else if (operationType == 306) {
            optionsPickerView.setPicker(stayReasons);
        }

        optionsPickerView.setCancelable(true);
        optionsPickerView.show();
    }

    private boolean isValidNumber(String number) {
        // Returns false for empty input or anything longer than 30 characters.
        return !StringUtils.isEmpty(number) && number.length() <= 30;
    }

    /**
     * Index of the last picked stay reason; 0 by default, and 2 switches to the free-text field.
     */
    private int changeOption = 0;

    @Override
    public void showLoading() {
        // The dialog is created on first use and then reused for later loads.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and the load-more indicators, since either gesture may have
        // started the load.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

}
