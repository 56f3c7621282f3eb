/*
 * Screen for taking scanned parcels out of storage: a scanned or typed waybill number goes to the
 * presenter, and its lookup results come back through onExpressInfo and become Order rows at the
 * top of a selectable list. The orders list is shared by the adapter, the selection handlers and
 * the submit step. checkedCount and allChecked are kept in step by toggleCheckAll, item clicks,
 * deletes and refreshSelection, which also redraws the counters. When a lookup returns more than
 * one receiver mobile, a picker is shown and a second query is made with the chosen number instead
 * of adding rows. Submitting calls the presenter, which reports back through onOutResult.
 */
package com.brirafen.admin.oldscan.activity;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.PackageOutContract2;
import com.brirafen.admin.mvp.presenter.PackageOutScanPresenter;
import com.brirafen.admin.adapter.OrderAdapter;
import com.brirafen.admin.adapter.OrderItemListeners;
import com.brirafen.admin.db.bean.ExpressOrderBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.activity.sendphone.BaseOcrActivity;
import com.brirafen.admin.widget.dialog.ArrivePayDialog;
import com.brirafen.admin.widget.dialog.ConfirmDialog5;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.textwatch.EditTextWatcher;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class PreviewPackageOutActivity extends BaseOcrActivity implements View.OnClickListener, PackageOutContract2.View2 {

    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.ll_reason_choose)
    LinearLayout llChooseReason;
    @BindView(R.id.et_express_number)
    EditText etExpressNumber;
    @BindView(R.id.ll_all_check_out)
    LinearLayout allCheck;

    @BindView(R.id.iv_audio)
    ImageView ivAudio;
    @BindView(R.id.tv_scan_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_check)
    ImageView checkBox;
    @BindView(R.id.rv_out)
    RecyclerView rv;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_select_count)
    TextView tv_select_count;
    @BindView(R.id.start_up)
    TextView start_up;

    private LoadingDialog loadingDialog2;

    /**
     * Returned by getScanState; showNoOrderInfo shows its not-found toast only while this is 1,
     * and nothing in this class changes it.
     */
    int scanState = 1;

    /**
     * True when every row is checked; addOrder reads it so a new row counts toward an all-checked
     * selection.
     */
    private boolean allChecked;
    private int checkedCount = 0;// 选中的条目数
    /**
     * Filled from the intent in initData and shown by the reason picker.
     */
    List<String> reasons = new ArrayList<>();
    /**
     * The same list instance is handed to OrderAdapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private List<Order> orders = new ArrayList<>();
    List<Order> allOrders = new ArrayList<>();
    private OrderAdapter adapter;
    private int entrance;
    private ArrivePayDialog countDialog;
    protected OptionsPickerView optionsPicker;

    /**
     * Passed to queryExpressInfo: false when the query uses the typed waybill number, true when it
     * uses a mobile chosen in showMobilePicker.
     */
    private boolean mobileFromPicker = false;
    private String selectedPhone;
    /**
     * Last waybill accepted from the scanner; the phone watcher writes a typed mobile onto the row
     * with this number.
     */
    public String lastExpressNo;
    /**
     * Distinct receiver mobiles from the latest lookup, rebuilt by collectMobiles.
     */
    List<String> mobileList = new ArrayList<>();
    private String signReason;
    /**
     * createPresenter returns this object, and the handlers below cast getPresenter() to
     * PackageOutContract2.Presenter to call it.
     */
    public PackageOutContract2.Presenter<PackageOutContract2.View2> applyScanModel() {
        return new PackageOutScanPresenter(mContext);
    }

    @Override
    public BasePresenter createPresenter() {
        return applyScanModel();
    }



    @Override
    public void initData() {
        Intent intent = getIntent();
        entrance = intent.getIntExtra("Entrance", 0);
        signReason = intent.getStringExtra("reason_sign");
        reasons = (List<String>) intent.getExtras().getSerializable("reason_list");
        // For entrances 306 and 304 the last reason is dropped before the picker sees it, so the
        // list passed in must be non-empty.
        if (entrance == 306 || entrance == 304) {
            reasons.remove(reasons.size() - 1);
        }
    }

    @Override
    public void initListeners() {
        // The title starts as the reason passed in; addOrder copies this text into each new order
        // as its sign direction, and the reason picker replaces it.
        tvTitle.setText(signReason);
        tvExpressName.setText("快递公司");

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OrderAdapter(mContext, orders);
        rv.setAdapter(adapter);

        setBottomMargin(10f);
        setScanLinePosition(7);
        scheduleScanModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refocusing the waybill field means that moving focus away later fires its lookup
        // listener.
        etExpressNumber.requestFocus();
    }

    @OnClick({R.id.iv_audio, R.id.iv_back, R.id.ll_all_check_out,
            R.id.iv_right, R.id.start_up, R.id.ll_reason_choose})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // Flips the selected state, then starts or stops scanning to match it.
                ivRight.setSelected(!ivRight.isSelected());
                if (ivRight.isSelected()) {
                    startScan();
                } else {
                    stopScan();
                }
                break;
            case R.id.ll_reason_choose:
                // The picker title follows the entrance: 304 asks for a return reason, 301 a sign
                // reason, 306 a retention reason, 303 a reject reason; any other entrance shows no
                // picker.
                if (entrance == 304) {
                    showReasonPicker(reasons, tvTitle, "请选择退回理由");
                } else if (entrance == 301) {
                    showReasonPicker(reasons, tvTitle, "请选择签收理由");
                } else if (entrance == 306) {
                    showReasonPicker(reasons, tvTitle, "请选择滞留理由");
                }else if (entrance == 303) {
                    showReasonPicker(reasons, tvTitle, "请选择拒收理由");
                }
                break;
            case R.id.ll_all_check_out:
                toggleCheckAll();
                break;
            case R.id.iv_audio:
                ((PackageOutContract2.Presenter) getPresenter()).switchAudio();
                break;
            case R.id.start_up:
                reloadOnScanModeChange();
                break;
        }
    }

    @Override
    public void handleScanResult(String s, String s1) {
        // Empty scan results are ignored.
        if (!StringUtils.isNotEmpty(s)) {
            return;
        }
        // Accepts only 10 to 30 uppercase letters, digits or hyphens; for example ABC-1234567 (11
        // characters) passes, and abc1234567 fails on the lowercase letters.
        Pattern patternExpress = Pattern.compile("[A-Z0-9-]{10,30}$");
        if (!patternExpress.matcher(s).matches()) {
            return;
        }
        // A scan equal to the waybill already in the field only shows a toast that it was already
        // entered.
        if (etExpressNumber.getText().toString().equals(s)) {
            ToastUtils.showShort(mContext, "该运单已录入");
            return;
        }
        etExpressNumber.setText(s);
        // Moving focus to the phone field makes the waybill field lose focus, which runs the
        // lookup listener; the phone is cleared so the watcher waits for a fresh number.
        etPhoneNumber.requestFocus();
        etPhoneNumber.setFocusable(true);
        SoundPlayer.getInstance().play(14);
        lastExpressNo = s;
        etPhoneNumber.setText("");
    }

    @Override
    public void initEvents() {
        etExpressNumber.addTextChangedListener(new EditTextWatcher(etExpressNumber) {
        });
        // 最好改为用户输入完成后，点击回车或者失去焦点获取。
        etExpressNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    // The lookup runs only on focus loss with at least 10 characters after
                    // trimming, matching the scanner pattern's minimum; the untrimmed text is
                    // sent.
                    if (etExpressNumber.getText().toString().trim().length() < 10) return;
                    mobileFromPicker = false;
                    ((PackageOutContract2.Presenter) getPresenter()).queryExpressInfo(etExpressNumber.getText().toString(), mobileFromPicker);
                }
            }
        });

        // Tapping a row flips its check and moves checkedCount by one; refreshSelection then
        // recomputes allChecked and also clears the waybill field.
        adapter.setOnItemChildClickListener(R.id.rl_main, new BaseRecycleAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                Order order = orders.get(position);
                if (order.isCheck()) {
                    order.setCheck(false);
                    checkedCount--;
                } else {
                    order.setCheck(true);
                    checkedCount++;
                }
                adapter.notifyDataSetChanged();
                refreshSelection();
            }
        });

        adapter.setOnItemDeleteListener(new OrderItemListeners.OnItemDeleteListener() {
            @Override
            public void onItemDelete(View view, int position) {
                Order order = orders.get(position);
                if (order.isCheck()) {
                    order.setCheck(false);
                    // The count is lowered before removal so checkedCount keeps matching the
                    // number of checked rows.
                    checkedCount--;
                }
                orders.remove(position);
                adapter.notifyDataSetChanged();
                refreshSelection();
            }
        });

        etPhoneNumber.addTextChangedListener(new EditTextWatcher(etPhoneNumber) {
            @Override
            public void afterTextChanged(Editable editable) {
                String mobile = editable.toString().trim();
                String waybill = etExpressNumber.getText().toString().trim();
                // Only a valid mobile together with a waybill of at least 10 characters updates
                // the scan tip and copies the untrimmed text onto every row whose number equals
                // lastExpressNo.
                if (StringUtils.isMobile(mobile) && StringUtils.isNotEmpty(waybill) && waybill.length() >= 10) {
                    updateScanTip(ocrScanModel);
                    for (int i = 0; i < orders.size(); i++) {
                        Order order = orders.get(i);
                        if (order.getExpressNo().equals(lastExpressNo)) {
                            order.setReceiverMobile(editable.toString());
                        }
                    }
                }
            }
        });
    }

    private void updateScanTip(int scanMode) {
        // For mode 4 the hint depends on settingBean.getScanMode(): 2 asks for the phone number
        // near the blue line, anything else asks for it inside the frame; other modes ask for the
        // whole label. The mode is then applied through setScanModel.
        if (scanMode == 4) {
            if (settingBean.getScanMode() == 2) {
                tvType.setText("请将手机号靠近蓝线");
            } else {
                tvType.setText("请将手机号放入扫描框内");
            }
        } else {
            tvType.setText("请将整张面单放入扫描框");
        }
        setScanModel(scanMode);
    }

    @Override
    public List<Order> getSelectedOrders() {
        // Builds a new list of the checked rows, newest first. The Order objects are the adapter's
        // own, so they carry the sign direction and type set in reloadOnScanModeChange.
        List<Order> orders = new ArrayList<>();
        for (int i = 0; i < this.orders.size(); i++) {
            Order order = this.orders.get(i);
            if (order.isCheck()) {
                orders.add(order);
            }
        }
        return orders;
    }

    @Override
    public void showLoading() {
        // One loading dialog is created lazily and reused, and hideLoading2 dismisses it only
        // while it is showing.
        if (loadingDialog2 == null) {
            loadingDialog2 = new LoadingDialog(mContext);
        }
        loadingDialog2.show();
    }

    @Override
    public void hideLoading2() {
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
    }

    private void showCountDialog(int arrivePayCount) {
        // Nothing is shown when no looked-up order has a nonzero arrive-pay amount. Otherwise a
        // new dialog is built on each call, sound 15 plays, the count appears, and both buttons
        // only dismiss it.
        if (arrivePayCount == 0) {
            return;
        }
        countDialog = new ArrivePayDialog(mContext);
        if (countDialog != null && !countDialog.isShowing()) {
            SoundPlayer.getInstance().play(15);
            countDialog.show();
            countDialog.setCount("" + arrivePayCount);
            countDialog.setDialogListener(new ConfirmDialog5.BagDialogListener() {
                @Override
                public void onCancel() {
                    countDialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    countDialog.dismiss();
                }
            });
        }
    }

    private void addOrder(Order order) {
        // Stamps the entrance, upload status 1, the current time in Unix seconds and the title
        // text, and takes the checked state from the select-all box.
        order.setType(entrance);
        order.setUpStatus(1);
        order.setTime(System.currentTimeMillis() / 1000);
        order.setSignDirection(tvTitle.getText().toString());
        order.setCheck(checkBox.isSelected());
        if (orders.size() == 0) {
            orders.add(0, order);
        } else {
            for (int i = 0; i < orders.size(); i++) {
                // A row with the same waybill number is replaced; if it was checked, its check is
                // first taken off checkedCount.
                if (orders.get(i).getExpressNo().equals(order.getExpressNo())) {//单号相同则替换
                    if (orders.get(i).isCheck()) {
                        checkedCount--;
                    }
                    orders.remove(i);
                }
            }
            // Both branches insert at index 0, so the newest order is always shown first.
            orders.add(0, order);//新的运单详情放在最前面
            // 之前已经全选的情况下。
            if (allChecked) {
                // With everything already checked, the new row is checked too, so the count
                // becomes the list size; for example, 3 checked rows plus a new one gives 4.
                checkedCount = orders.size();
            }
        }
    }

    /**
     * 点击全选
     */
    private void toggleCheckAll() {
        // With no rows it only shows a toast.
        if (orders.size() == 0) {
            ToastUtils.showShort(mContext, "没有可以选择的条目");
            return;
        }
        // Flips between all unchecked (count 0) and all checked (count equal to list size). Unlike
        // refreshSelection, it leaves the waybill field untouched.
        if (allChecked) {
            for (int i = 0; i < orders.size(); i++) {
                orders.get(i).setCheck(false);
            }
            allChecked = false;
            checkBox.setSelected(false);
            checkedCount = 0;
        } else {
            checkedCount = 0;
            for (int i = 0; i < orders.size(); i++) {
                orders.get(i).setCheck(true);
                checkedCount++;
            }
            allChecked = true;
            checkBox.setSelected(true);
        }
        adapter.notifyDataSetChanged();
        // The labels read select all (n) and out (n), both showing checkedCount.
        tv_select_count.setText("全选(" + checkedCount + ")");
        start_up.setText("出库" + "(" + checkedCount + ")");
    }

    public void refreshSelection() {
        // Derives allChecked from checkedCount: true only for a non-empty list where every row is
        // counted, for example 3 rows with a count of 3; an empty list is never all-checked.
        boolean isAllChecked = orders.size() == 0 ? false : orders.size() == checkedCount;
        if (isAllChecked) {
            allChecked = true;
            checkBox.setSelected(true);
        } else {
            allChecked = false;
            checkBox.setSelected(false);
        }
        adapter.notifyDataSetChanged();
        // Clearing the waybill field readies it for the next scan after every list change.
        etExpressNumber.setText("");
        tv_select_count.setText("全选(" + checkedCount + ")");
        start_up.setText("出库" + "(" + checkedCount + ")");
    }

    /**
     * 将选中的订单提交出库
     */
    public void reloadOnScanModeChange() {
        // Each checked row is restamped with the current title and entrance before submitting, so
        // a reason chosen after scanning still applies; with none checked, only a toast appears.
        int count = 0;
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).isCheck()) {
                count++;
                orders.get(i).setSignDirection(tvTitle.getText().toString());
                orders.get(i).setType(entrance);

            }
        }
        if (count > 0) {
            ((PackageOutContract2.Presenter) getPresenter()).submitOutStorage();
        } else {
            ToastUtils.showLong(mContext, "未选择出库的订单");
        }
    }

    @Override
    public void onOutResult(boolean b) {
        // On success the list is emptied and the counts reset; in both cases refreshSelection
        // redraws the counters.
        if (b) {
            orders.clear();
            checkBox.setSelected(false);
            checkedCount = 0;
            ToastUtils.showShort(mContext, "出库成功");
        } else {
            ToastUtils.showShort(mContext, "出库失败");
        }
        refreshSelection();
    }

    private void showMobilePicker(final List<String> mobiles) {
        hideSoftInput(tvTitle);
        // A new picker is built on each call; choosing an entry stores it in selectedPhone and
        // queries again with that mobile, so the next onExpressInfo reflects the chosen receiver.
        OptionsPickerView build = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                selectedPhone = mobiles.get(options1);
                mobileFromPicker = true;
                ((PackageOutContract2.Presenter) getPresenter()).queryExpressInfo(selectedPhone, mobileFromPicker);
            }
        }).setTitleText("选择手机号").build();
        build.setPicker(mobiles);
        build.setCancelable(true);
        build.show();
    }

    private void collectMobiles(List<ExpressOrderBean> beanList) {
        mobileList.clear();
        // The first bean's mobile is added unconditionally, so beanList must be non-empty. The
        // loop then adds only non-empty mobiles not yet present, in first-seen order; for example,
        // mobiles A, A, B give A, B.
        mobileList.add(beanList.get(0).getReceiverMobile());
        for (int i = 0; i < beanList.size(); i++) {
            ExpressOrderBean bean = beanList.get(i);
            String mobile = bean.getReceiverMobile();
            if (StringUtils.isNotEmpty(mobile)) {
                int index = mobileList.indexOf(mobile);
                if (index == -1) {
                    mobileList.add(mobile);
                }
            }
        }
    }

    /**
     * Counts looked-up orders with a nonzero arrive-pay amount; it is reset on each lookup.
     */
    int arrivePayCount = 0;

    @Override
    public void fillPhoneNumber(String mobile) {
        // Setting the text runs the phone watcher, which may update rows for lastExpressNo.
        etPhoneNumber.setText(mobile);
    }

    @Override
    public void onExpressInfo(List<ExpressOrderBean> beanList) {
        collectMobiles(beanList);
        // More than one distinct mobile stops here at the picker, so no rows are added until a
        // query yields a single mobile.
        if (mobileList.size() > 1) {
            showMobilePicker(mobileList);
            return;
        }
        SoundPlayer.getInstance().play(10);
        etExpressNumber.requestFocus();
        // The company label shows only the first bean's company, although every bean becomes its
        // own row below.
        tvExpressName.setText(beanList.get(0).getExpressCompanyName());
        etExpressNumber.requestFocus();
        if (etExpressNumber != null && StringUtils.isNotEmpty(etExpressNumber.getText().toString())) {
            etExpressNumber.setSelection(etExpressNumber.getText().toString().length());
        }
        arrivePayCount = 0;
        for (ExpressOrderBean bean : beanList) {
            if (bean.getArrivePayAmount() != 0) arrivePayCount++;
            Order order = new Order();
            order.setExpressNo(bean.getExpressNo());
            order.setExpressName(bean.getExpressCompanyName());
            order.setExpressCompanyId(ExpressCompanyDaoManager.getExpressCodeWithExpName(bean.getExpressCompanyName(), 0));
            order.setReceiverMobile(bean.getReceiverMobile());
            order.setHuoHao(bean.getShelfNo());
            addOrder(order);
        }
        // The arrive-pay dialog runs before refreshSelection redraws the list and counters.
        showCountDialog(arrivePayCount);
        refreshSelection();
    }

    @Override
    public int getScanState() {
        return scanState;
    }

    @Override
    public void showNoOrderInfo() {
        etExpressNumber.requestFocus();
        // Puts the cursor at the end of the waybill text so it can be corrected.
        if (etExpressNumber != null && StringUtils.isNotEmpty(etExpressNumber.getText().toString())) {
            etExpressNumber.setSelection(etExpressNumber.getText().toString().length());
        }
        if (scanState == 1) {
            ToastUtils.showLong(mContext, "暂无该订单信息");
        }
    }

    protected void showReasonPicker(final List<String> reasonList, final TextView txtView, String title) {
        hideSoftInput(txtView);

        // A null or empty list shows nothing.
        if (reasonList == null || reasonList.size() == 0) {
            return;
        }
        // The picker is built once, with the first call's list, view and title, and later calls
        // only show it again.
        if (optionsPicker == null) {
            optionsPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int optionsItem, int options3, View v) {
                    txtView.setText(reasonList.get(options1));
                }
            }).setSubmitText("确认").setCancelText("取消").setTitleText(title).build();
            optionsPicker.setPicker(reasonList);
            optionsPicker.show();
        } else {
            optionsPicker.show();
        }
        // Moving focus to the phone field can make the waybill field lose focus and run its
        // lookup.
        etPhoneNumber.requestFocus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_out;
    }
}
