/*
 * Drives a screen for leasing locker cells at one station: it reads the device group, station and
 * serial from the launching intent, asks the presenter for box details, and fills two lists, four
 * size rows with counts and prices and the lease-duration options. The user either adjusts counts
 * per size or picks specific cells in a second screen, whose result overwrites the counts; the
 * chosen duration sets each row's price and the total shown. On lease it asks the presenter for a
 * count-based or a cell-based order, and the request parameters and upload JSON exposed through
 * the View contract are built from this state. The order dialog and an optional password dialog
 * then lead to payment, ending in the result screen.
 */
package com.brirafen.courier.view.work.activity;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.request.ParamSigner;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.JsonHelper;
import com.brirafen.admin.utils.MoneyUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.OrderDialog;
import com.brirafen.admin.widget.dialog.PasswordDialog;
import com.brirafen.courier.mvp.contract.SmartBoxContract;
import com.brirafen.courier.mvp.presenter.SmartBoxPresenter;
import com.brirafen.courier.adapter.SmartCountAdpater;
import com.brirafen.courier.adapter.SmartTimeAdpater;
import com.brirafen.courier.bean.BoxCountBean;
import com.brirafen.courier.bean.BoxDetailBean;
import com.brirafen.courier.bean.BoxInfoBean;
import com.brirafen.courier.bean.BoxTimeBean;
import com.brirafen.courier.bean.LeaseOrderInfo;
import com.brirafen.courier.bean.UploadLeaseBoxInfoBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartBoxInfoActivity extends BaseManyActivity implements SmartBoxContract.View {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_select_box)
    Button btnSelectBox;
    @BindView(R.id.recycler_box)
    RecyclerView recyclerBox;
    @BindView(R.id.recycler_time)
    RecyclerView recyclerTime;
    @BindView(R.id.tv_lease)
    TextView tvLease;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Launch extras read in initData; any extra absent from the intent stays null.
     */
    private String deviceGroupId,stationId,deviceGroupSN;
    private LoadingDialog loadingDialog;
    private PasswordDialog passwordDialog;
    private OrderDialog leaseDialog;

    /**
     * Set once the presenter reports details; the select-cell click is ignored until then, and
     * getRequestParams and getUploadJson dereference it, so they must only run after details have
     * loaded.
     */
    private BoxDetailBean boxDetail;
    /**
     * Last order returned by the presenter; showOrderDialog reads it again when the password
     * dialog's back action reopens the order dialog.
     */
    private LeaseOrderInfo leaseOrder;
    /**
     * Entered in the password dialog and kept so getPayPassword can hand it over for the password
     * payment.
     */
    private String payPassword;
    /**
     * Four rows in the fixed order oversize, large, medium, small once details load; every read at
     * positions 0 to 3 relies on that order.
     */
    private List<BoxCountBean> boxCounts = new ArrayList<>();
    /**
     * Lease-duration options from the details; each carries one fee per cell size, and the time
     * adapter renders this same list instance.
     */
    private List<BoxTimeBean> boxTimes = new ArrayList<>();
    /**
     * Specific cells returned by the cell-picker screen; when non-empty, the lease button creates
     * the cell-based order instead of the count-based one.
     */
    private List<BoxInfoBean> boxInfos = new ArrayList<>();
    private SmartCountAdpater countAdapter;
    private SmartTimeAdpater timeAdapter;
    /**
     * Index into boxTimes; starts at 0 to match the option refreshBoxViews marks selected.
     */
    private int selectedTimeIndex = 0;

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Kept separate from createPresenter so the presenter is typed with the contract; it is built
     * with the base class's context.
     */
    public SmartBoxContract.Presenter<SmartBoxContract.View> buildPresenter() {
        return new SmartBoxPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_box_info;
    }

    @Override
    protected String getTitleText() {
        return "格口租赁";
    }

    @Override
    protected void initData() {
        super.initData();
        // Each extra is read only if present, so a missing one leaves its field null.
        if (getIntent().hasExtra("params_one")) {
            deviceGroupId = getIntent().getStringExtra("params_one");
        }
        if (getIntent().hasExtra("params_two")) {
            stationId = getIntent().getStringExtra("params_two");
        }
        if (getIntent().hasExtra("params_three")) {
            deviceGroupSN = getIntent().getStringExtra("params_three");
        }
    }

    @Override
    protected void initView() {
        // Both adapters wrap the list fields themselves, so later appends in refreshBoxViews
        // appear after a notify without re-creating adapters.
        recyclerBox.setLayoutManager(new LinearLayoutManager(context));
        countAdapter = new SmartCountAdpater(context, boxCounts);
        recyclerBox.setAdapter(countAdapter);
        timeAdapter = new SmartTimeAdpater(context, boxTimes);
        recyclerTime.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerTime.setAdapter(timeAdapter);
        ((SmartBoxContract.Presenter) getPresenter()).loadBoxDetail();

        // Reduce and add taps map to adjustBoxCount types 1 and 2 for the tapped row.
        countAdapter.setListener(new SmartCountAdpater.OnCountChangeListener() {
            @Override
            public void onReduceClick(int position) {
                adjustBoxCount(1, position);
            }

            @Override
            public void onAddClick(int position) {
                adjustBoxCount(2, position);
            }
        });
        // A duration tap reprices all four rows via selectTimeItem.
        timeAdapter.setListener(new SmartTimeAdpater.OnTimeClickListener() {
            @Override
            public void onClick(int position) {
                selectTimeItem(position);
            }
        });

    }

    /**
     * Both views are routed here by the generated binding, which debounces repeated taps.
     */
    @OnClick({R.id.tv_lease, R.id.btn_select_box})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_select_box:
                //选格
                if (boxDetail != null) {
                    // Request code 1001 is matched in onActivityResult, where the picked cells
                    // come back.
                    startActivityForResult(new Intent(context, LeaseBoxInfoActivity.class)
                                    .putExtra("params_one", deviceGroupId)
                                    .putExtra("params_two", boxDetail.getDeviceId())
                            , 1001);
                }
                break;
            case R.id.tv_lease:
                //格口租赁
                if (getSelectedCount() > 0) {
                    // Picked cells take precedence: with any in boxInfos the cell-based order is
                    // created, otherwise the count-based one; either way the total count must be
                    // positive, e.g. all four rows at zero shows the toast instead.
                    if (boxInfos.size() > 0) {
                        ((SmartBoxContract.Presenter) getPresenter()).createCellLeaseOrder();
                    } else {
                        ((SmartBoxContract.Presenter) getPresenter()).createLeaseOrder();
                    }
                } else {
                    ToastUtils.show(context, "您未选择格口");
                }

                break;
        }
    }

    @Override
    public String getDeviceGroupId() {
        return deviceGroupId;
    }

    @Override
    public String getStationIdValue() {
        return stationId;
    }

    @Override
    public String getDeviceGroupSNValue() {
        return deviceGroupSN;
    }

    @Override
    public void showLoading() {
        // The dialog is created lazily and reused across calls.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Checks both existence and visibility so onStop can call it whether or not loading was
        // ever shown.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void onBoxDetailLoaded(BoxDetailBean bean) {
        // Stored before refreshing, since refreshBoxViews reads only the field.
        boxDetail = bean;
        refreshBoxViews();
    }

    @Override
    public Map<String, String> getRequestParams() {
        // Count-based order parameters as strings with LeaseMode 1; the four grid counts come from
        // rows 0 to 3 and the fees from the selected duration, formatted by MoneyUtils.
        Map<String, String> params = CommonParams.getBaseParams(context);
        params.put("StationName", boxDetail.getStationName());
        params.put("StationArea", boxDetail.getStationArea());
        // Rows are added four at a time, so a non-empty list covers indices 0 to 3.
        if (boxCounts.size() > 0) {
            params.put("OversizeGrid", "" + boxCounts.get(0).getSelectCount());
            params.put("LargeGrid", "" + boxCounts.get(1).getSelectCount());
            params.put("MediumGrid", "" + boxCounts.get(2).getSelectCount());
            params.put("SmallGrid", "" + boxCounts.get(3).getSelectCount());
        }
        if (boxTimes.size() > 0) {
            params.put("OversizeGridFee", MoneyUtils.format(boxTimes.get(selectedTimeIndex).getOversizeFee()));
            params.put("LargeGridFee", MoneyUtils.format(boxTimes.get(selectedTimeIndex).getLargeFee()));
            params.put("MediumGridFee", MoneyUtils.format(boxTimes.get(selectedTimeIndex).getMediumFee()));
            params.put("SmallGridFee", MoneyUtils.format(boxTimes.get(selectedTimeIndex).getSmallFee()));
            params.put("Time", boxTimes.get(selectedTimeIndex).getTime() + "");
        }
        // Amount repeats computeTotalAmount, so it reflects the counts and prices at call time.
        params.put("Amount", MoneyUtils.format(computeTotalAmount()));
        params.put("DeviceGroupSN", deviceGroupSN);
        params.put("LeaseMode", "1");
        params.put("DeviceGroupId", deviceGroupId);
        params.put("StationId", stationId);
        return params;
    }

    @Override
    public String getUploadJson() {
        // Cell-based upload: the bean carries the base params, counts, fees, duration, LeaseMode 2
        // and the picked cells, then gets a signature over a parallel string map, and the whole
        // bean is serialized with a plain Gson.
        Map<String, String> params = CommonParams.getBaseParams(context);
        UploadLeaseBoxInfoBean bean = new UploadLeaseBoxInfoBean(params);
        bean.setStationName(boxDetail.getStationName());
        bean.setStationArea(boxDetail.getStationArea());
        if (boxCounts.size() > 0) {
            bean.setOversizeGrid(boxCounts.get(0).getSelectCount());
            bean.setLargeGrid(boxCounts.get(1).getSelectCount());
            bean.setMediumGrid(boxCounts.get(2).getSelectCount());
            bean.setSmallGrid(boxCounts.get(3).getSelectCount());
        }
        if (boxTimes.size() > 0) {
            bean.setOversizeGridFee(boxTimes.get(selectedTimeIndex).getOversizeFee());
            bean.setLargeGridFee(boxTimes.get(selectedTimeIndex).getLargeFee());
            bean.setMediumGridFee(boxTimes.get(selectedTimeIndex).getMediumFee());
            bean.setSmallGridFee(boxTimes.get(selectedTimeIndex).getSmallFee());
            bean.setTime(boxTimes.get(selectedTimeIndex).getTime());
        }
        bean.setAmount(MoneyUtils.format(computeTotalAmount()));
        bean.setDeviceGroupSN(deviceGroupSN);
        bean.setLeaseMode(2);
        bean.setData(boxInfos);
        bean.setDeviceGroupId(deviceGroupId);
        bean.setStationId(stationId);
        // 签名
        Map<String, String> signparams = new HashMap<>();
        signparams.putAll(params);
        signparams.put("StationName", boxDetail.getStationName());
        signparams.put("StationArea", boxDetail.getStationArea());
        if (boxCounts.size() > 0) {
            signparams.put("OversizeGrid", "" + boxCounts.get(0).getSelectCount());
            signparams.put("LargeGrid", "" + boxCounts.get(1).getSelectCount());
            signparams.put("MediumGrid", "" + boxCounts.get(2).getSelectCount());
            signparams.put("SmallGrid", "" + boxCounts.get(3).getSelectCount());
        }
        if (boxTimes.size() > 0) {
            // Fees here use the raw double text, e.g. a fee of 5.0 goes in as 5.0, not the
            // MoneyUtils.format string used for Amount and in getRequestParams.
            signparams.put("OversizeGridFee", boxTimes.get(selectedTimeIndex).getOversizeFee() + "");
            signparams.put("LargeGridFee", boxTimes.get(selectedTimeIndex).getLargeFee() + "");
            signparams.put("MediumGridFee", boxTimes.get(selectedTimeIndex).getMediumFee() + "");
            signparams.put("SmallGridFee", boxTimes.get(selectedTimeIndex).getSmallFee() + "");
            signparams.put("Time", boxTimes.get(selectedTimeIndex).getTime() + "");
        }
        signparams.put("Amount", MoneyUtils.format(computeTotalAmount()));
        signparams.put("DeviceGroupSN", deviceGroupSN);
        signparams.put("LeaseMode", "2");
        signparams.put("DeviceGroupId", deviceGroupId);
        signparams.put("StationId", stationId);
        // The cell list written here already has each CellStatus set to 0 by syncCountsFromCells.
        signparams.put("Data", toBoxInfoJson());
        // Signed with the shared key from CommonParams; the signature is set last so it covers
        // every value put above.
        bean.setSignature(ParamSigner.getSignature(signparams, CommonParams.getSignKey()));
        return new Gson().toJson(bean);
    }

    @Override
    public void onLeaseOrderLoaded(LeaseOrderInfo bean) {
        // Kept before showing so a later password back action can rebuild the dialog from it.
        leaseOrder = bean;
        showOrderDialog();
    }

    @Override
    public void onStartResult(ResponseBooleanBean bean) {
    }

    @Override
    public void onLeaseResult(ResponseBooleanBean bean) {
        // On success the result screen opens and this one finishes, so back does not return to the
        // filled form; otherwise the server message is toasted.
        if (bean.isExcuteResult()) {
            startActivity(new Intent(this, LeaseBoxResultActivity.class));
            finish();
        } else {
            ToastUtils.show(context, bean.getExcuteMsg());
        }
    }

    @Override
    public LeaseOrderInfo getLeaseOrder() {
        return leaseOrder;
    }

    @Override
    public String getPayPassword() {
        return payPassword;
    }

    @Override
    protected void onStop() {
        // All dialogs are dismissed on stop so none stays attached when the activity leaves the
        // screen.
        super.onStop();
        hideLoading();
        if (passwordDialog != null && passwordDialog.isShowing())
            passwordDialog.dismiss();
        if (leaseDialog != null && leaseDialog.isShowing())
            leaseDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cell-picker request is handled; a picker returning no intent leaves cells and
        // counts unchanged.
        switch (requestCode) {
            case 1001:
                //选格
                if (data != null) {
                    String boxData = data.getStringExtra("params_four");
                    // Cleared even when the returned extra is empty; then syncCountsFromCells
                    // returns early, the row counts keep their last values, and the lease button
                    // falls back to the count-based order.
                    boxInfos.clear();
                    if (StringUtils.isNotEmpty(boxData)) {
                        boxInfos.addAll(JsonHelper.parseList(boxData, BoxInfoBean.class));
                    }
                    syncCountsFromCells();
                }
                break;
        }
    }

    /**
     * Fills the header and both lists from boxDetail; with durations present, the first is marked
     * selected and its fees become the initial row prices, otherwise every row is priced 0.0. Each
     * row is built from its name, the details' grid total for that size, the price and 0.
     */
    private void refreshBoxViews() {
        if (boxDetail != null) {
            tvName.setText(boxDetail.getStationName());
            tvAddress.setText(boxDetail.getStationArea());
            if (boxDetail.getData() != null && boxDetail.getData().size() > 0) {
                // Appends rather than replaces, so this relies on running once per screen.
                boxTimes.addAll(boxDetail.getData());

                boxTimes.get(0).setSelect(true);
                boxCounts.add(new BoxCountBean("超大格口", boxDetail.getOversizeGrid(), boxTimes.get(0).getOversizeFee(), 0));
                boxCounts.add(new BoxCountBean("大格口", boxDetail.getLargeGrid(), boxTimes.get(0).getLargeFee(), 0));
                boxCounts.add(new BoxCountBean("中格口", boxDetail.getMediumGrid(), boxTimes.get(0).getMediumFee(), 0));
                boxCounts.add(new BoxCountBean("小格口", boxDetail.getSmallGrid(), boxTimes.get(0).getSmallFee(), 0));
            } else {
                boxCounts.add(new BoxCountBean("超大格口", boxDetail.getOversizeGrid(), 0.0, 0));
                boxCounts.add(new BoxCountBean("大格口", boxDetail.getLargeGrid(), 0.0, 0));
                boxCounts.add(new BoxCountBean("中格口", boxDetail.getMediumGrid(), 0.0, 0));
                boxCounts.add(new BoxCountBean("小格口", boxDetail.getSmallGrid(), 0.0, 0));
            }

            timeAdapter.notifyDataSetChanged();
            countAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Type 1 decrements and type 2 increments the row's selected count, bounded by 0 and the row's
     * rest count; at a bound it returns with nothing redrawn. For example rest 3 with 3 selected
     * ignores add, while 1 selected becomes 0 on reduce. Any other type writes back the unchanged
     * count.
     */
    private void adjustBoxCount(int type, int position) {
        int count = boxCounts.get(position).getSelectCount();
        switch (type) {
            case 1: //-
                if (count > 0) {
                    count = count - 1;
                } else {
                    return;
                }
                break;
            case 2: //+
                if (count < boxCounts.get(position).getRestCount()) {
                    count = count + 1;
                } else {
                    return;
                }
                break;
        }
        boxCounts.get(position).setSelectCount(count);
        countAdapter.notifyItemChanged(position);
        // The total is recomputed from all rows after every change.
        tvMoney.setText("￥" + MoneyUtils.format(computeTotalAmount()));
    }

    /**
     * Sum of selected count times price per row; e.g. 2 large at 3.0 plus 1 small at 1.5 gives
     * 7.5, and no rows gives 0.0.
     */
    private double computeTotalAmount() {
        double allPrice = 0.0;
        for (int i = 0; i < boxCounts.size(); i++) {
            allPrice += boxCounts.get(i).getSelectCount() * boxCounts.get(i).getPrice();
        }
        return allPrice;
    }

    /**
     * Total cells chosen across rows; the lease click needs it positive.
     */
    private int getSelectedCount() {
        int selectCount = 0;
        for (int i = 0; i < boxCounts.size(); i++) {
            selectCount += boxCounts.get(i).getSelectCount();
        }
        return selectCount;
    }

    /**
     * Marks only the tapped duration selected, copies its four fees into rows 0 to 3 in
     * oversize-to-small order, and redraws both lists and the total; counts stay as they were.
     */
    private void selectTimeItem(int position) {
        selectedTimeIndex = position;
        boxTimes.get(position).setSelect(true);
        for (int i = 0; i < boxTimes.size(); i++) {
            if (i == position) {
                boxTimes.get(i).setSelect(true);
            } else {
                boxTimes.get(i).setSelect(false);
            }
        }
        boxCounts.get(0).setPrice(boxTimes.get(position).getOversizeFee());
        boxCounts.get(1).setPrice(boxTimes.get(position).getLargeFee());
        boxCounts.get(2).setPrice(boxTimes.get(position).getMediumFee());
        boxCounts.get(3).setPrice(boxTimes.get(position).getSmallFee());

        timeAdapter.notifyDataSetChanged();
        countAdapter.notifyDataSetChanged();

        tvMoney.setText("￥" + MoneyUtils.format(computeTotalAmount()));
    }

    /**
     * Opens the order dialog only when the order has data and a tran type of 2 or 3; any other
     * result toasts the server message, or a generic failure text when no order came back. Each
     * call builds a new dialog, so the password back action gets a fresh one.
     */
    private void showOrderDialog() {
        if (leaseOrder != null && leaseOrder.getData() != null) {
            if (leaseOrder.getTranType() == 2 || leaseOrder.getTranType() == 3) {
                leaseDialog = new OrderDialog(context);
                leaseDialog.show();
                leaseDialog.setOrderInfo(leaseOrder);
                leaseDialog.setOnOrderActionListener(new OrderDialog.OnOrderActionListener() {
                    @Override
                    public void onConfirm() {
                        leaseDialog.dismiss();
                        ((SmartBoxContract.Presenter) getPresenter()).payOrder();

                    }

                    @Override
                    public void onPasswordRequested() {
                        // The order dialog is closed before the password dialog opens, so only one
                        // is shown at a time.
                        leaseDialog.dismiss();
                        showPasswordDialog();
                    }
                });
            } else {
                ToastUtils.show(context, leaseOrder.getExcuteMsg());
            }
        } else {
            if (leaseOrder != null) {
                ToastUtils.show(context, leaseOrder.getExcuteMsg());
            } else {
                ToastUtils.show(context, "下单失败，请重试");
            }
        }
    }

    private void showPasswordDialog() {
        // A new dialog per call; the password is stored before payOrderWithPassword so
        // getPayPassword returns it by then.
        passwordDialog = new PasswordDialog(context);
        passwordDialog.show();
        passwordDialog.setOnPasswordListener(new PasswordDialog.OnPasswordListener() {
            @Override
            public void onCancel() {
                passwordDialog.dismiss();
            }

            @Override
            public void onConfirm(String password) {
                // An empty entry keeps the dialog open with a toast.
                if (StringUtils.isEmpty(password)) {
                    ToastUtils.show(context, "请输入支付密码");
                } else {
                    passwordDialog.dismiss();
                    payPassword = password;
                    ((SmartBoxContract.Presenter) getPresenter()).payOrderWithPassword();
                }
            }

            @Override
            public void onBack() {
                passwordDialog.dismiss();
                // Back returns to an order dialog built again from leaseOrder.
                showOrderDialog();
            }
        });
    }

    /**
     * Turns the picked cells into per-size counts: each cell's status is set to 0, then types 1 to
     * 4 are tallied as small, medium, large and oversize, and any other type is not counted. For
     * example types 1, 1 and 4 set row 0 to 1, row 3 to 2, and rows 1 and 2 to 0.
     */
    private void syncCountsFromCells() {
        if (boxInfos == null || boxInfos.size() == 0) return;
        // cell types 1..4 run from small to oversize; boxCounts is ordered oversize first
        int small = 0, medium = 0, large = 0, big = 0;
        for (int i = 0; i < boxInfos.size(); i++) {
            boxInfos.get(i).setCellStatus(0);
            switch (boxInfos.get(i).getCellType()) {
                case 1:
                    small += 1;
                    break;
                case 2:
                    medium += 1;
                    break;
                case 3:
                    large += 1;
                    break;
                case 4:
                    big += 1;
                    break;
            }
        }
        // Rows exist only after details load; before that the cells are kept but no counts or
        // total change.
        if (boxCounts.size() > 0) {
            boxCounts.get(0).setSelectCount(big);
            boxCounts.get(1).setSelectCount(large);
            boxCounts.get(2).setSelectCount(medium);
            boxCounts.get(3).setSelectCount(small);
            countAdapter.notifyDataSetChanged();
            tvMoney.setText("￥" + MoneyUtils.format(computeTotalAmount()));
        }
    }

    /**
     * Serializes boxInfos with a type adapter that writes ten fields under fixed capitalized keys
     * in a fixed order, giving the string for the signed Data entry; read returns null, so this
     * Gson is only for writing.
     */
    private String toBoxInfoJson() {
        Gson gson = new GsonBuilder().registerTypeAdapter(BoxInfoBean.class, new TypeAdapter<BoxInfoBean>() {

            @Override
            public void write(JsonWriter out, BoxInfoBean value) throws IOException {
                BoxInfoBean bean = value;
                out.beginObject();
                out.name("SmartBoxId").value(bean.getSmartBoxId());
                out.name("CellSN").value(bean.getCellSN());
                out.name("CellSize").value(bean.getCellSize());
                out.name("CellType").value(bean.getCellType());
                out.name("SubsidiaryCode").value(bean.getSubsidiaryCode());
                out.name("SubsidiaryBoxCode").value(bean.getSubsidiaryBoxCode());
                out.name("DeskAB").value(bean.getDeskAB());
                out.name("CellPosition").value(bean.getCellPosition());
                out.name("CellStatus").value(bean.getCellStatus());
                out.name("SingleFee").value(bean.getSingleFee());
                out.endObject();
            }

            @Override
            public BoxInfoBean read(JsonReader in) throws IOException {
                return null;
            }
        }).create();
        return gson.toJson(boxInfos);
    }
}
