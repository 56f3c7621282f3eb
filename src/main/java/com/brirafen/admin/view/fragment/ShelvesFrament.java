/*
 * Runs a single-parcel outbound screen: a scanned or typed express number is checked, matched to a
 * courier company, optionally photographed and bag-checked, then saved as a local Order at the top
 * of a list that is later uploaded in one batch. Four tab icons set pageType and the reason
 * picker, and pageType plus the chosen reason option are stamped into each order saved to the
 * list. Both entry points, onScanResult and the insert button, go through queryExpress, then
 * handleOrder, checkOrder and saveOrder, with presenter requests in between and the View2
 * callbacks carrying the flow on. Shared fields such as pendingOrder, lastOrder, currentOrder,
 * optionIndex and itemSelected link these steps across dialogs, pickers and the camera round trip,
 * so each must be set before the step that reads it.
 */
package com.brirafen.admin.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.PackageOutContract;
import com.brirafen.admin.mvp.presenter.PackageOutPresenter2;
import com.brirafen.admin.adapter.SingleNumOutAdapter;
import com.brirafen.admin.listener.ItemActionListener;
import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.JDPaymentBean;
import com.brirafen.admin.db.bean.JudgeReCastFlagBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.BlackExpressNoController;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.controller.PictureUpdateController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.db.entity.PictureUpdate;
import com.brirafen.admin.utils.FileUtils;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.TimeUtil;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.activity.function.ShelvesActivity;
import com.brirafen.admin.view.base.BaseFragment;
import com.brirafen.admin.widget.dialog.ArrivePayDialog;
import com.brirafen.admin.widget.dialog.ConfirmDialog5;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.bag.BagInfoDialog;
import com.brirafen.admin.widget.moverecycler.SwipeItemLayout;
import com.brirafen.admin.widget.textwatch.EditTextWatcher;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public class ShelvesFrament extends BaseFragment implements PackageOutContract.View2 {

    @BindView(R.id.et_express_number)
    EditText etExpressNumber;

    @BindView(R.id.btn_insert)
    Button btn_insert;
    @BindView(R.id.rv_single_order)
    RecyclerView rvSingleOrder;
    @BindView(R.id.start_up)
    Button start_up;
    @BindView(R.id.iv_single_change)
    ImageView ivChange;
    @BindView(R.id.iv_single_sign)
    ImageView ivSign;
    @BindView(R.id.iv_single_rejection)
    ImageView ivRejection;
    @BindView(R.id.iv_single_back)
    ImageView ivBack;
    /**
     * The adapter reads the same orders list this fragment edits, so each add, remove or clear
     * here is followed by notifyDataSetChanged and updateCount.
     */
    private SingleNumOutAdapter adapter;
    private ArrayList<Order> orders = new ArrayList<>();

    @BindView(R.id.iv_listen)
    ImageView ivListen;
    @BindView(R.id.single_select_content)
    TextView singleSelectContent;
    @BindView(R.id.single_select_title)
    TextView singleSelectTitle;
    @BindView(R.id.single_select_xiala)
    ImageView singleSelectXiala;
    @BindView(R.id.single_select_et)
    EditText singleSelectEt;
    @BindView(R.id.ll_single_main)
    LinearLayout llSingleMain;
    @BindView(R.id.ll_selection1)
    LinearLayout llSelection1;
    /**
     * Tab code of the active mode, written into each saved order's type; it starts at 306 to match
     * the change tab that initData selects.
     */
    private int pageType = 306;
    private ArrivePayDialog payDialog;

    /**
     * Reason lists for the four tabs, filled by the presenter in initViews; picker positions index
     * into them and selectTab reads element 0.
     */
    private ArrayList<String> signOptions = new ArrayList<>();
    private ArrayList<String> rejectOptions = new ArrayList<>();
    private ArrayList<String> returnOptions = new ArrayList<>();
    private ArrayList<String> changeOptions = new ArrayList<>();

    private LoadingDialog loadingDialog;
    private SettingBean settings;
    /**
     * companyNames and expressCompanies need to stay aligned, because a position chosen from
     * companyNames is used as an index into expressCompanies in fillOrderAndSave.
     */
    private ArrayList<String> companyNames = new ArrayList<>();
    private ArrayList<ExpressCompany> expressCompanies = new ArrayList<>();
    /**
     * Absolute path of the file handed to the camera; onActivityResult compresses it and saveOrder
     * stores it with the picture entry.
     */
    private String photoPath;
    private BagInfoDialog bagDialog;
    /**
     * Order to save when the shared bag dialog is confirmed; refreshed on each showBagDialog call
     * because the dialog and its listener are built only once.
     */
    private Order bagOrder;
    /**
     * Order waiting for the camera result; set before the permission request so onActivityResult
     * can resume it with checkOrder.
     */
    Order currentOrder;
    /**
     * Latest stored order with the same express number, found by queryExpress; when non-null,
     * onCompanySelected updates pendingOrder instead of building a new order.
     */
    private Order lastOrder = null;
    /**
     * Copy of lastOrder prepared for re-saving under the current tab; the company picker can still
     * change its company before it is handled.
     */
    private Order pendingOrder = null;
    private boolean autoCompany = false;
    private boolean voiceEnabled = false;
    /**
     * True while a list item has been picked for editing; it locks the number field and blocks
     * delete, scan and upload until saveOrder gets past its checks and clears it.
     */
    private boolean itemSelected = false;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public static ShelvesFrament newInstance(String param1) {
        ShelvesFrament fragment = new ShelvesFrament();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    public PackageOutPresenter2 newPresenter() {
        return new PackageOutPresenter2(mContext);
    }

    /**
     * Requests the company list, asks the presenter to fill the four reason lists in place, then
     * caches the auto-company and voice switches, which are read from settings only here.
     */
    @Override
    protected void initViews() {
        ((PackageOutPresenter2) getPresenter()).loadExpressCompanies();
        ((PackageOutPresenter2) getPresenter()).loadReasonOptions(signOptions, rejectOptions, returnOptions, changeOptions);


        settings = SettingBean.getInstance(mContext);
        autoCompany = settings.isCompanyAuto();
        voiceEnabled = settings.isCompanyVioce();
    }


    /**
     * Hides the main panel, wires the adapter and swipe listener, selects the change tab and
     * requests the stored orders; selectTab reads changeOptions.get(0) here, so that list must
     * already hold an entry.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        llSingleMain.setVisibility(View.GONE);
        rvSingleOrder.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SingleNumOutAdapter(mContext, orders);

        SwipeItemLayout.SwipeTouchListener listener = new SwipeItemLayout.SwipeTouchListener(mContext);
        rvSingleOrder.addOnItemTouchListener(listener);
        rvSingleOrder.setAdapter(adapter);
        selectTab(R.id.iv_single_change);

        ((PackageOutPresenter2) getPresenter()).loadOrders();
    }


    @Override
    protected void initListeners() {
        super.initListeners();
        adapter.setListener(new ItemActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A second tap while an item is being edited is ignored, so the number field keeps
                // the first selection.
                if (itemSelected) {
                    return;
                }
                itemSelected = true;
                // The number is loaded into the field with typing and listening disabled, so the
                // insert button is left to re-save it under the current tab.
                etExpressNumber.setText(orders.get(position).getExpressNo());
                setEditTextFocusable(false, etExpressNumber);
                ivListen.setEnabled(false);
            }
            @Override
            public void onItemDelete(View view, int position) {
                if (itemSelected){
                    return;
                }
                // The database rows for the order and its pictures are removed before the list
                // entry, as each call still reads the order from orders at this position.
                OrderController.deleteOrderByExpressNoAndOperateType(orders.get(position).getExpressNo(),orders.get(position).getType());
                PictureUpdateController.deleteByOrderNo(orders.get(position).getExpressNo());
                ToastUtils.showShort(mContext, "" + orders.get(position).getExpressNo());
                orders.remove(position);
                adapter.notifyDataSetChanged();
                updateCount();
            }
        });
        etExpressNumber.addTextChangedListener(new EditTextWatcher(etExpressNumber) {
        });
    }


    /**
     * Switches mode: resets the four icons, highlights the chosen one, sets pageType and shows
     * element 0 of that tab's reason list, which throws if that list is empty; an unknown id only
     * resets icons and may clear the field.
     */
    private void selectTab(int id) {
        resetIcons();

        switch (id) {
            case R.id.iv_single_sign:
                pageType = 301;
                ivSign.setImageResource(R.drawable.icon_qianshou_true2);
                llSelection1.setVisibility(View.VISIBLE);
                singleSelectContent.setVisibility(View.VISIBLE);
                singleSelectEt.setVisibility(View.GONE);
                singleSelectXiala.setVisibility(View.VISIBLE);
                singleSelectTitle.setText("");
                singleSelectContent.setText(signOptions.get(0));

                break;
            case R.id.iv_single_rejection:
                pageType = 303;
                ivRejection.setImageResource(R.drawable.icon_jushou_true2);
                llSelection1.setVisibility(View.VISIBLE);
                singleSelectContent.setVisibility(View.VISIBLE);
                singleSelectEt.setVisibility(View.GONE);
                singleSelectXiala.setVisibility(View.VISIBLE);
                singleSelectTitle.setText("");
                singleSelectContent.setText(rejectOptions.get(0));
                break;
            case R.id.iv_single_back:
                pageType = 304;
                ivBack.setImageResource(R.drawable.icon_tuihui_true1);
                llSelection1.setVisibility(View.VISIBLE);
                singleSelectContent.setVisibility(View.VISIBLE);
                singleSelectEt.setVisibility(View.GONE);
                singleSelectXiala.setVisibility(View.VISIBLE);
                singleSelectTitle.setText("");
                singleSelectContent.setText(returnOptions.get(0));

                break;
            case R.id.iv_single_change:
                pageType = 306;
                // Only the change tab resets optionIndex; the other tabs keep whatever index the
                // last back or change picker set, and saveOrder reads it.
                optionIndex = 0;

                ivChange.setImageResource(R.drawable.icon_zhiliu_true);
                llSelection1.setVisibility(View.VISIBLE);
                singleSelectContent.setVisibility(View.VISIBLE);
                singleSelectEt.setVisibility(View.GONE);
                singleSelectXiala.setVisibility(View.VISIBLE);
                singleSelectTitle.setText("");
                singleSelectContent.setText(changeOptions.get(0));

                break;
            default:
                break;
        }

        // The field is cleared on a tab switch unless an item is being edited, so a picked number
        // can be saved under another tab.
        if (!itemSelected) {
            etExpressNumber.setText("");
        }

    }

    private void resetIcons() {
        ivSign.setImageResource(R.drawable.icon_qianshou_false2);
        ivRejection.setImageResource(R.drawable.icon_jushou_false2);
        ivBack.setImageResource(R.drawable.icon_tuihui_false2);
        ivChange.setImageResource(R.drawable.icon_zhiliu_false);

    }

    /**
     * Routes taps: tab icons call selectTab, the listen icon asks a hosting ShelvesActivity to
     * start listening, insert validates and looks up the typed number, the reason controls open
     * the picker and start_up uploads the list.
     */
    @OnClick({R.id.iv_single_back, R.id.iv_single_change, R.id.iv_single_rejection, R.id.iv_single_sign,
            R.id.btn_insert, R.id.iv_listen, R.id.single_select_content, R.id.single_select_xiala, R.id.start_up})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_single_back:
                selectTab(view.getId());
                break;
            case R.id.iv_single_change:
                selectTab(view.getId());

                break;
            case R.id.iv_single_rejection:
                selectTab(view.getId());

                break;
            case R.id.iv_single_sign:
                selectTab(view.getId());

                break;
            case R.id.iv_listen:
                FragmentActivity activity = getActivity();
                if (activity instanceof ShelvesActivity) {
                    ((ShelvesActivity) activity).startListening();
                }
                break;
            case R.id.btn_insert:
                String expressNo = etExpressNumber.getText().toString().trim();
                if (checkExpressNo(expressNo)) {
                    queryExpress(expressNo);
                }
                break;
            // The arrow opens the picker only on the back and change tabs, while the content text
            // opens it on any tab.
            case R.id.single_select_xiala:
                hideSoftInput(singleSelectContent);

                if (pageType == 304) {
                    String tmp = "";
                    showPicker(tmp);
                } else if (pageType == 306) {
                    String tmp = "";
                    showPicker(tmp);
                }
                break;
            case R.id.single_select_content:
                hideSoftInput(singleSelectContent);
                if (pageType == 301) {
                    String tmp = "";
                    showPicker(tmp);
                } else if (pageType == 303) {
                    String tmp = "";
                    showPicker(tmp);

                } else if (pageType == 304) {
                    String tmp = "";
                    showPicker(tmp);

                } else {
                    showPicker("");
                }


                break;
            case R.id.start_up:
                uploadAll();
                break;
        }
    }

    /**
     * Returns false when the number is refused: it must have at least ten characters, so a
     * nine-character number fails, and a blacklisted number is also cleared from the field.
     */
    private boolean checkExpressNo(String expressNo) {
        if (StringUtils.isEmpty(expressNo)) {
            ToastUtils.showShort(mContext, "");
            return false;
        } else if (expressNo.length() < 10) {
            ToastUtils.showShort(mContext, "快递单号必须大于等于10位");
            return false;
        }

        if (BlackExpressNoController.isBlack(expressNo)) {
            etExpressNumber.setText("");
            ToastUtils.showShort(mContext, "该运单号已被拦截");
            return false;
        }

        if((expressNo.startsWith("") || expressNo.startsWith("")) && !Pattern.compile("").matcher(expressNo).matches()){
            ToastUtils.showShort(mContext, "");
            etExpressNumber.setText("");
        }

        // On the rejection tab, numbers that StringUtils.isJdExpressNo accepts are refused with a
        // toast pointing to the back tab.
        if ( pageType == 303){
            if (StringUtils.isJdExpressNo(expressNo)){
                ToastUtils.showShort(mContext, "京东件请使用退回");
                return false;
            }
        }

        return true;
    }

    /**
     * Set while a batch upload runs so repeated taps do not start another; onUploadFinished clears
     * it.
     */
    boolean uploading = false;

    /**
     * Starts a batch upload of the whole list unless an item is being edited, an upload is already
     * running or the list is empty.
     */
    public void uploadAll() {
        if (itemSelected){
            return;
        }
        if (uploading){
            return;
        }
        if (orders.size() > 0) {
            uploading = true;
        ((PackageOutPresenter2) getPresenter()).uploadOrders(false, null, false);
        } else {
            ToastUtils.showLong(mContext, "暂无数据上传");
        }
    }


    /**
     * Entry point for a scanned number: it is shown in the field even when too short, and unlike
     * the insert button only the length rule applies before the lookup.
     */
    public void onScanResult(String expressNo) {
        if (itemSelected){
            return;
        }
        etExpressNumber.setText(expressNo);
        if (expressNo.length() < 10) {
            ToastUtils.showShort(mContext, "快递单号必须大于等于10位");
            return;
        }
        queryExpress(expressNo);
    }


    /**
     * With the camera setting on, the order waits for a photo first; otherwise it goes straight to
     * checkOrder.
     */
    private void handleOrder(Order order) {
        if (settings != null && settings.isOutPackageCamera()) {
            checkCameraPermission(order);
        } else {
            checkOrder(order);
        }

    }

    /**
     * When the presenter's check is enabled and the number passes StringUtils.isJdExpressNo, bag
     * information is requested for the order instead of saving it; any other order is saved to the
     * list directly.
     */
    private void checkOrder(Order newOrder) {
        if (((PackageOutPresenter2) getPresenter()).isJdCheckEnabled() && StringUtils.isJdExpressNo(newOrder.getExpressNo())) {
            ((PackageOutPresenter2) getPresenter()).queryBagInformation(newOrder.getExpressNo(), newOrder.getExpressCompanyId(), newOrder);

        } else {
            saveOrder(newOrder, false);
        }
    }
    /**
     * Finds the company for a number: numbers that isJdExpressNo accepts are converted with
     * getJdExpressNo and sent to the presenter, while other numbers first look for an earlier
     * local order.
     */
    private void queryExpress(String expressNo) {
        KeyboardUtils.hideSoftInput(mContext);

        if (StringUtils.isJdExpressNo(expressNo)) {
            ((PackageOutPresenter2) getPresenter()).queryExpressCompany(StringUtils.getJdExpressNo(expressNo), "");
        } else {
            lastOrder = OrderController.searchLastOrderByExPressNo(expressNo);
            if (lastOrder == null) {//判断表中是否有此类运单号
                ((PackageOutPresenter2) getPresenter()).queryExpressCompany(expressNo, "");
            } else {
                // Builds the pending order from lastOrder's values; saveOrder later overwrites its
                // type, time and upload status, and for option indexes 0 to 2 its reason, so it is
                // stored under the current tab.
                pendingOrder = new Order(null, lastOrder.getExpressNo(), lastOrder.getExpressCompanyId(), null, null, lastOrder.getExpressName(), lastOrder.getReceiverMobile(), lastOrder.getArrivePayAmount(), lastOrder.getInsteadPayAmount(), lastOrder.getHuoHao(), lastOrder.getTime(), lastOrder.getOperateUser(), lastOrder.getType(), lastOrder.getType(), lastOrder.getUpStatus(), lastOrder.getSignDirection(), lastOrder.getSignPicUrl(), lastOrder.getDeliveryUser(), lastOrder.getSignDirection(), lastOrder.getReasonType(), 4, null);
                showPaymentDialog(pendingOrder);

            }
        }
    }
    /**
     * Keeps the order for the camera round trip, then either requests the camera permission with
     * code 8000, answered in onRequestPermissionsResult, or opens the camera at once.
     */
    private void checkCameraPermission(Order or) {
        currentOrder = or;

        if (ContextCompat.checkSelfPermission(mContext, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{"android.permission.CAMERA"}, 8000);
        } else {
            startCamera();
        }


    }

    /**
     * Shows an alert when the order's arrive-pay amount parses to a non-zero number, so "0.00"
     * shows none; the dialog does not hold the flow, since handleOrder runs right after, and a
     * non-numeric amount makes Double.parseDouble throw.
     */
    private void showPaymentDialog(Order order) {

        if (StringUtils.isNotEmpty(order.getArrivePayAmount())) {

            double money = Double.parseDouble(order.getArrivePayAmount());
            if (money != 0) {
                payDialog = new ArrivePayDialog(mContext);
                if (!payDialog.isShowing()) {
                    SoundPlayer.getInstance().play(15);
                    payDialog.show();
                    payDialog.setAmount("" + money);
                    payDialog.setListener(new ConfirmDialog5.BagDialogListener() {
                        @Override
                        public void onConfirm() {
                            payDialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            payDialog.dismiss();
                        }
                    });
                }
            }
        }

        // pendingOrder rather than the parameter is handled; queryExpress is the only caller and
        // passes pendingOrder, so both are the same object.
        handleOrder(pendingOrder);


    }





    /**
     * Picker position last chosen on the back or change tab; saveOrder maps 0, 1 and 2 to a
     * reason, and any other value leaves the order's reason fields unchanged.
     */
    private int optionIndex = 0;

    OptionsPickerView companyPicker = null;

    /**
     * Builds a fresh picker on every call with the current tab's reason list; onOptionSelected
     * receives the chosen position.
     */
    private void showPicker(String title) {

        OptionsPickerView dayPicker = new OptionsPickerView.Builder(mContext, (opt1, opt2, opt3, v) -> ShelvesFrament.this.onOptionSelected(opt1, opt2, opt3, v))
                .setTitleText(title)
                .build();
        if (pageType == 301) {
            dayPicker.setPicker(signOptions);
        } else if (pageType == 304) {
            dayPicker.setPicker(returnOptions);
        } else if (pageType == 303) {

            dayPicker.setPicker(rejectOptions);
        } else if (pageType == 306) {
            dayPicker.setPicker(changeOptions);
        }

        dayPicker.setCancelable(true);
        dayPicker.show();
    }

    /**
     * Shows the chosen reason; position 4 on the back tab and position 2 on the change tab swap in
     * the free-text field instead, so picking 2 on the change tab sets optionIndex to 2 and
     * saveOrder takes the typed text.
     */
    private void onOptionSelected(int opt1, int opt2, int opt3, View v) {

        if (pageType == 301) {
            singleSelectContent.setText(signOptions.get(opt1));

        } else if (pageType == 304) {
            optionIndex = opt1;
            if (opt1 == 4) {
                singleSelectContent.setVisibility(View.GONE);
                singleSelectEt.setVisibility(View.VISIBLE);
            } else {

                singleSelectContent.setVisibility(View.VISIBLE);
                singleSelectEt.setVisibility(View.GONE);

                singleSelectContent.setText(returnOptions.get(opt1));
            }
        } else if (pageType == 303) {

            singleSelectContent.setText(rejectOptions.get(opt1));
        } else if (pageType == 306) {
            optionIndex = opt1;

            if (opt1 == 2) {
                singleSelectContent.setVisibility(View.GONE);
                singleSelectEt.setVisibility(View.VISIBLE);
            } else {

                singleSelectContent.setVisibility(View.VISIBLE);
                singleSelectEt.setVisibility(View.GONE);

                singleSelectContent.setText(changeOptions.get(opt1));
            }
        }
    }


    /**
     * Keeps the loaded companies; names are appended without clearing while expressCompanies is
     * replaced, and a null or empty list changes nothing.
     */
    @Override
    public void onExpressCompaniesLoaded(ArrayList<ExpressCompany> expressCompany) {
        if (expressCompany != null && expressCompany.size() > 0) {
            for (int i = 0; i < expressCompany.size(); i++) {
                companyNames.add(expressCompany.get(i).getExpressName());
            }

            expressCompanies.clear();
            expressCompanies.addAll(expressCompany);
        }
    }

    @Override
    public void onOrdersLoaded(ArrayList<Order> orders) {
        this.orders.clear();
        this.orders.addAll(orders);
        adapter.notifyDataSetChanged();
        updateCount();
    }

    /**
     * Copies each order's picture name from the first matching stored row, then returns the
     * fragment's own list rather than a copy, so changes by the caller show here.
     */
    @Override
    public ArrayList<Order> getUploadOrders() {
        for (int i = 0; i < orders.size(); i++) {
            List<Order> orderOne = OrderController.searchOrderByExpressNoAndBetween(orders.get(i).getExpressNo());
            if (orderOne != null && orderOne.size() > 0) {
                orders.get(i).setSignPicUrl(orderOne.get(0).getSignPicUrl());
            }
        }
        return orders;
    }

    /**
     * Ends an upload: the flag is released and the list emptied on success and failure alike; the
     * failure toast says the orders were kept in the local database.
     */
    @Override
    public void onUploadFinished(boolean result) {
        uploading = false;
        orders.clear();
        if (!result) {
            ToastUtils.showLong(mContext, "操作失败，已存入本地数据库");

        } else {
            ToastUtils.showLong(mContext, "");
        }
        adapter.notifyDataSetChanged();
        updateCount();
    }


    @Override
    public void onResponse(ResponseBooleanBean data) {

    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();

    }


    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    /**
     * With autoCompany, the first company id is used when its name is known locally, and an extra
     * sound marks more than one candidate, so two ids give ids[0] plus sound 12; otherwise the
     * company picker opens.
     */
    @Override
    public void onExpressInfoLoaded(ExpressAndPhoneBean info) {
        int size = info.getExpressCompanyIds().size();
        if (autoCompany) {
            if (size > 0) {
                int compayId = info.getExpressCompanyIds().get(0);
                String companyName = ExpressCompanyDaoManager.getExpressNameWithExpCode("" + compayId);
                if (StringUtils.isNotEmpty(companyName)) {
                    fillOrderAndSave(0, compayId);
                    if (size > 1) {
                        SoundPlayer.getInstance().play(12);

                    }
                } else {
                    selectExpressCompany();
                }
            } else {
                selectExpressCompany();
            }
        }

        // This block does not depend on the one above, so with both switches on the order is
        // filled and handled in each block, and with both off the result is not used.
        if (voiceEnabled) {
            if (size > 0) {
                int compayId = info.getExpressCompanyIds().get(0);
                String companyName = ExpressCompanyDaoManager.getExpressNameWithExpCode("" + compayId);
                if (StringUtils.isNotEmpty(companyName)) {
                    fillOrderAndSave(0, compayId);
                    SoundPlayer.getInstance().play(12);

                } else {
                    selectExpressCompany();
                }
            } else {
                selectExpressCompany();
            }
        }


    }

    /**
     * Opens the company picker, or, when no companies are loaded yet, only requests them again, so
     * the user has to retry once they arrive.
     */
    private void selectExpressCompany() {
        KeyboardUtils.hideSoftInput(mContext);

        if (expressCompanies == null || expressCompanies.size() == 0) {
            ((PackageOutPresenter2) getPresenter()).loadExpressCompanies();
        } else {
            SoundPlayer.getInstance().play(13);

            showCompanyPicker();
        }
    }

    /**
     * A failed check falls back to manual company selection; a passed check needs no action here.
     */
    @Override
    public void onExpressCheck(boolean result, String reason) {
        if (!result) {
            selectExpressCompany();
        }
    }


    /**
     * Builds a new order for the number in the field: Id -1 takes name and id from
     * expressCompanies at index, any other Id is looked up by code, and nothing is handled when
     * companies are not loaded or the field is empty.
     */
    private void fillOrderAndSave(int index, int Id) {

        Order oder = new Order();
        if (expressCompanies.size() <= 0) {
            ((PackageOutPresenter2) getPresenter()).loadExpressCompanies();
            return;
        }

        if (Id == -1) {
            oder.setExpressName(expressCompanies.get(index).getExpressName());
            oder.setExpressCompanyId(expressCompanies.get(index).getExpressId());
        } else {
            oder.setExpressCompanyId("" + Id);
            oder.setExpressName(ExpressCompanyDaoManager.getExpressNameWithExpCode("" + Id));
        }

        if (StringUtils.isEmpty(etExpressNumber.getText().toString())) {
            return;
        }
        oder.setExpressNo(etExpressNumber.getText().toString());


        oder.setOperateUser(MyApplication.getInstance().getUserInfo().getAccountId());
        handleOrder(oder);


    }


    /**
     * Final save step: a missing or -1 company reopens the company picker; otherwise the order is
     * stamped with the tab, the time in seconds and upload status 0, and gets its reason from
     * optionIndex.
     */
    public void saveOrder(Order order, boolean bagIn) {

        if (StringUtils.isEmpty(order.getExpressCompanyId()) || "-1".equals(order.getExpressCompanyId())) {
            showCompanyPicker();
            return;
        }
        order.setType(pageType);
        order.setTime(System.currentTimeMillis() / 1000);
        order.setUpStatus(0);


        switch (optionIndex) {
            case 0:
                order.setReasonType("1");
                order.setSignDirection(singleSelectContent.getText().toString());
                break;
            case 1:
                order.setReasonType("2");
                order.setSignDirection(singleSelectContent.getText().toString());
                break;
            // Index 2 takes the free-text reason and refuses to save when it is empty, leaving
            // itemSelected set.
            case 2:
                if (StringUtils.isNotEmpty(singleSelectEt.getText().toString())) {
                    order.setSignDirection(singleSelectEt.getText().toString());
                    order.setReasonType("8209");
                } else {
                    ToastUtils.showShort(mContext, "");
                    return;
                }
                break;
            default:
                break;
        }


        if (itemSelected) {
            itemSelected = false;
            setEditTextFocusable(true, etExpressNumber);
            ivListen.setEnabled(true);
        }
        updateCount();
        // The picture name is the number plus a formatted time, while photoPath still holds the
        // file the camera wrote, so both are stored together.
        if (settings != null && settings.isOutPackageCamera()) {
            String pictureName = order.getExpressNo() + "_" + TimeUtil.formatTime(System.currentTimeMillis() / 1000 + "") + ".jpg";
            order.setSignPicUrl(pictureName);
            savePicture(order, pictureName, photoPath);

        }
        // Bag-checked orders are passed straight to uploadOrders and never enter the list.
        if (bagIn) {
            ((PackageOutPresenter2) getPresenter()).uploadOrders(true, order, false);
            etExpressNumber.setText("");
            return;
        }

        // Removes any listed order with the same number before inserting the new one at the top,
        // so saving B into [A, B] gives [B, A].
        for (Iterator<Order> iterator = orders.iterator(); iterator.hasNext(); ) {
            Order pv = iterator.next();

            if ((pv.getExpressNo().equals(order.getExpressNo()))) {
                iterator.remove();
            }
        }

        orders.add(0, order);
        adapter.notifyDataSetChanged();
        etExpressNumber.setText("");
        ((PackageOutPresenter2) getPresenter()).insertOrder(order);
        updateCount();

    }

    /**
     * The button shows the count followed by ')', so three orders give "3)".
     */
    private void updateCount() {
        start_up.setText("" + orders.size() + ")");

    }

    /**
     * The picker's options come from companyNames at first build; if that list was empty then, the
     * picker is kept but not shown, and later calls show it without setting the options again.
     */
    private void showCompanyPicker() {
        if (companyPicker == null) {
            companyPicker = new OptionsPickerView.Builder(mContext, (opt1, opt2, opt3, v) -> ShelvesFrament.this.onCompanySelected(opt1, opt2, opt3, v)).setTitleText(
                    "请选择快递公司").build();
            companyPicker.setPicker(companyNames);
            companyPicker.setCancelable(true);
            if (companyNames.size() > 0) {
                if (!companyPicker.isShowing()) {
                    companyPicker.show();
                }
            } else {
                ToastUtils.showShort(mContext, "没有支持的派件快递公司，请先在平台添加");
            }
        } else {
            if (!companyPicker.isShowing()) {
                companyPicker.show();
            }
        }
    }

    /**
     * opt1 indexes companyNames; with a lastOrder present the pending copy takes the chosen
     * company and goes on through handleOrder, otherwise a new order is built from
     * expressCompanies at the same position. lastOrder changes only on queryExpress's path for
     * other numbers, so after an isJdExpressNo number it still holds the previous lookup.
     */
    private void onCompanySelected(int opt1, int opt2, int opt3, View v) {
        if (lastOrder != null) {
            pendingOrder.setExpressCompanyId(ExpressCompanyDaoManager.getExpressCodeWithExpName(companyNames.get(opt1),0));
            pendingOrder.setExpressName(companyNames.get(opt1));
            handleOrder(pendingOrder);
        } else {
            fillOrderAndSave(opt1, -1);
        }
    }


    @Override
    public void onMessage(String data) {

    }

    @Override
    public void onPictureUpdated(Order order, String url, int res) {

    }

    @Override
    public void onPayError(String data, Order order, int res) {

    }







    /**
     * Continues the camera step when request 8000 is granted; only the first result is read, and a
     * denial shows a toast and leaves the order unsaved.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 8000) {
            if (grantResults == null) {
                return;
            }
            try {
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        startCamera();
                    } else {
                        ToastUtils.showLong(mContext, "开启相机权限失败");
                    }
                }
            } catch (Exception e) {

            }

        }
    }

    /**
     * Continues after request 8001: when the camera returns RESULT_OK and the photo compresses,
     * currentOrder goes on to checkOrder; a cancel or failed compression leaves it unsaved.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8001) {
            if (resultCode == Activity.RESULT_OK) {
                if (FileUtils.compressImage(photoPath, 600)) {// 图片压缩
                    checkOrder(currentOrder);
                } else {
                    ToastUtils.showLong(mContext,"");
                }
            }
        }
    }


    /**
     * Names the photo after the text in the number field and stores its path in photoPath before
     * launching; when no app can take pictures, a toast asks to turn off the camera setting.
     */
    private void startCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(mContext.getPackageManager()) != null) {

            File photoFile = FileUtils.getPictureDir(mContext);
            String pictrue = etExpressNumber.getText().toString() + ".jpg";
            File pitureFile = new File(photoFile, pictrue);
            photoPath = pitureFile.getAbsolutePath();


            Uri photoURI;

            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                photoURI = FileProvider.getUriForFile(mContext, "com.brirafen.admin.fileprovider", pitureFile);

            } else {
                photoURI = Uri.fromFile(pitureFile);
            }
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(cameraIntent, 8001);
        } else {
            ToastUtils.showLong(mContext,"相机不可用，请在设置中关掉投柜拍照");
        }
    }

    /**
     * Records the photo for later upload, keyed by express number, with the current time in
     * seconds.
     */
    private void savePicture(Order pv, String pictureName, String uri) {

        PictureUpdateController.insertPicture(new PictureUpdate(null, pv.getExpressNo(),

                pv.getExpressCompanyId(), pv.getReceiverMobile(), pictureName, uri, System.currentTimeMillis() / 1000, 0, 0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_single_num;
    }


    @Override
    public void onJdPaymentLoaded(JDPaymentBean data, Order pv, boolean paymentType) {

    }

    @Override
    public void onReCastFlag(JudgeReCastFlagBean flag, BagInformationBean bagInformationBean, Order order) {

    }

    /**
     * Acts on the bag count: 0 refuses the parcel as not stored, more than 1 asks through the bag
     * dialog, and any other count saves the order in bag mode.
     */
    @Override
    public void onBagInfoLoaded(BagInformationBean bagInformationBean, final Order order) {
        if (bagInformationBean.getEnteredBagQuatity() == 0) {
            ToastUtils.showShort(mContext, "该运单未入库，不能出库");
            return;
        } else if (bagInformationBean.getEnteredBagQuatity() > 1) {
            //多袋
            showBagDialog(bagInformationBean,order);
        } else {
            saveOrder(order, true);

        }

    }
    /**
     * The dialog and its listener are created once with the first result; later calls pass new
     * data through showBagInfo, and cancelling only clears the number field.
     */
    private void showBagDialog(BagInformationBean result, final Order order) {
        bagOrder = order;
        if (bagDialog == null) {
            bagDialog = new BagInfoDialog(mContext, result, new ConfirmDialog5.BagDialogListener() {
                @Override
                public void onConfirm() {
                    saveOrder(bagOrder, true);
                }

                @Override
                public void onCancel() {
                    etExpressNumber.setText("");
                }
            });
        }
        bagDialog.showBagInfo(result, "");
    }

}
