/*
 * Runs a single-parcel outbound screen: the user picks one of four operation modes, each with its
 * own reason list, then scans or types an express number. The number is validated and looked up,
 * either in the local order table or through the presenter. It gets a company from its id or from
 * a picker, is optionally photographed, and is then either saved straight away through the
 * presenter or put at the top of an on-screen list for a later batch upload. The mode, reason
 * index, edit flag, list and pending orders are fields shared across these steps, and lookup and
 * upload results arrive through the OrderView callbacks implemented here.
 */
package com.brirafen.admin.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.control.presenter.ExpressSignOutPresenter;
import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.OrderInformationBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.controller.PictureUpdateController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.db.entity.PictureUpdate;
import com.brirafen.admin.utils.BitmapUtils2;
import com.brirafen.admin.utils.DateUtils;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.activity.function.ShelvesActivity;
import com.brirafen.admin.view.base.BaseMvpFragment;
import com.brirafen.admin.widget.dialog.JdOutDialog;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.PaymentMoneyDialog;
import com.brirafen.admin.widget.dialog.bag.BagOutboundDialog;
import com.brirafen.admin.widget.moverecycler.SwipeItemLayout.SwipeItemTouchListener;
import com.brirafen.admin.widget.textwatch.ScanInputWatcher;

import app.adapter.SingleNumOutAdapter;
import app.express.contract.OrderView;
import app.net.callback.ItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public class SingleOrderFragment extends BaseMvpFragment<OrderView, ExpressSignOutPresenter> implements OrderView, View.OnClickListener {

    ImageView ivSingleSign;
    ImageView ivSingleRejection;
    ImageView ivSingleBack;
    ImageView ivSingleChange;
    RecyclerView rvSingleOrder;
    TextView singleSelectTitle;
    TextView singleSelectContent;
    LinearLayout llSelection1;
    EditText singleSelectEt;
    ImageView singleSelectXiala;
    ImageView ivListen;
    EditText etExpressNumber;
    LinearLayout llSingleMain;
    Button btnInsert;
    Button startUp;
    private SettingBean setting;
    private LoadingDialog loadingDialog;
    private SingleNumOutAdapter orderAdapter;
    private ArrayList<Order> orders = new ArrayList<>();
    /**
     * Starts as 306, the same mode that initData selects through
     * selectOperateType(R.id.iv_single_change), so the field and the highlighted icon agree from
     * the start.
     */
    private int operateType = 306;
    /**
     * These four lists are filled by the presenter in initView, and the mode code reads index 0 of
     * the matching list, so each one needs at least one entry before a mode is selected.
     */
    private ArrayList<String> signReasons = new ArrayList<>();
    private ArrayList<String> rejectReasons = new ArrayList<>();
    private ArrayList<String> returnReasons = new ArrayList<>();
    private ArrayList<String> changeReasons = new ArrayList<>();
    /**
     * The company picker shows these names, and a picked index is used to read from companies in
     * buildOrderFromBean, so both lists are read by the same position.
     */
    private ArrayList<String> companynames = new ArrayList<>();
    private ArrayList<ExpressCompany> companies = new ArrayList<>();
    /**
     * The newest local order with the scanned number, set in checkPendingOrder; the company picker
     * callback uses whether it is null to decide between updating showPriceOrder and building a
     * new order. It is only reassigned when the number is not in package format.
     */
    private Order showCompanyOrder = null;
    /**
     * A fresh copy of showCompanyOrder, so setting a company or other fields on it does not change
     * the entity that was read from the table.
     */
    private Order showPriceOrder = null;
    private PaymentMoneyDialog amountDialog;
    /**
     * Absolute path of the last file handed to the camera; onActivityResult compresses it and
     * savePictureUpdate records it as the local photo.
     */
    private String photoPath;
    /**
     * True while a list item is loaded into the input for editing; scanning, long-click delete and
     * upload are ignored until saveOrder clears it.
     */
    private boolean isEdit = false;
    /**
     * Blocks a second upload while one is running; set in startUpload and cleared in
     * showEmptyOrders.
     */
    boolean isLoaded = false;
    /**
     * Selects the reason branch in saveOrder: 0 and 1 take the label text, and 2 takes the
     * free-text field. Only the return and stranded-mode pickers change it, and switching to the
     * stranded mode resets it to 0.
     */
    private int reasonIndex = 0;
    private BagOutboundDialog holdDialog;
    /** The order the hold dialog confirms: the reused dialog's listener reads it on confirm. */
    private Order holdOrder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_single_num;
    }

    @Override
    public ExpressSignOutPresenter createPresenter() {
        return new ExpressSignOutPresenter(mContext);
    }

    @Override
    protected void initView() {
        super.initView();
        getPresenter().loadExpressCompanies();
        getPresenter().initRemarkLists(signReasons, rejectReasons, returnReasons, changeReasons);
        setting = SettingBean.getInstance(mContext);
        setting.isCompanyAuto();
        setting.isCompanyVioce();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
    }

    @Override
    protected void initListener() {
        super.initListener();
        orderAdapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isEdit) {
                    return;
                }
                isEdit = true;
                etExpressNumber.setText(orders.get(position).getExpressNo());
                setEditTextFocusable(false, etExpressNumber);
                ivListen.setEnabled(false);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                if (isEdit) {
                    return;
                }
                OrderController.deleteOrderByExpressNoAndOperateType(orders.get(position).getExpressNo(), orders.get(position).getType());
                PictureUpdateController.deleteByOrderNo(orders.get(position).getExpressNo());
                ToastUtils.showNotNull(mContext, "已删除订单:" + orders.get(position).getExpressNo());
                orders.remove(position);
                orderAdapter.notifyDataSetChanged();
                updateUploadCount();
            }
        });
        etExpressNumber.addTextChangedListener(new ScanInputWatcher(etExpressNumber) {
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ivSingleSign = getView().findViewById(R.id.iv_single_sign);
        ivSingleRejection = getView().findViewById(R.id.iv_single_rejection);
        ivSingleBack = getView().findViewById(R.id.iv_single_back);
        ivSingleChange = getView().findViewById(R.id.iv_single_change);
        rvSingleOrder = getView().findViewById(R.id.rv_single_order);
        singleSelectTitle = getView().findViewById(R.id.single_select_title);
        singleSelectContent = getView().findViewById(R.id.single_select_content);
        llSelection1 = getView().findViewById(R.id.ll_selection1);
        singleSelectEt = getView().findViewById(R.id.single_select_et);
        singleSelectXiala = getView().findViewById(R.id.single_select_xiala);
        ivListen = getView().findViewById(R.id.iv_listen);
        etExpressNumber = getView().findViewById(R.id.et_express_number);
        llSingleMain = getView().findViewById(R.id.ll_single_main);
        btnInsert = getView().findViewById(R.id.btn_insert);
        startUp = getView().findViewById(R.id.start_up);
        llSingleMain.setVisibility(View.GONE);
        rvSingleOrder.setLayoutManager(new LinearLayoutManager(mContext));
        orderAdapter = new SingleNumOutAdapter(mContext, orders);
        rvSingleOrder.addOnItemTouchListener(new SwipeItemTouchListener(mContext));
        rvSingleOrder.setAdapter(orderAdapter);
        // Reads changeReasons.get(0), so the reason lists must already be filled here.
        selectOperateType(R.id.iv_single_change);
        getPresenter().loadOrders(true);
        ivSingleSign.setOnClickListener(this);
        ivSingleRejection.setOnClickListener(this);
        ivSingleBack.setOnClickListener(this);
        ivSingleChange.setOnClickListener(this);
        singleSelectContent.setOnClickListener(this);
        ivListen.setOnClickListener(this);
        btnInsert.setOnClickListener(this);
        startUp.setOnClickListener(this);
        singleSelectXiala.setOnClickListener(this);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Handles a number from the scanner. An invalid number is dropped with no message. A short
     * number is still written to the input, so it stays visible next to the toast. Unlike the
     * insert button, this path does not run checkInput's JD/ZY pattern or the reject-mode rule.
     */
    public void handleScannedNumber(String expressNo) {
        if (isEdit) return;
        boolean isNum = OrderValidator.isValidOrderNoInApp(expressNo);
        if (!isNum) {
            return;
        }
        etExpressNumber.setText(expressNo);
        if (expressNo.length() < 10) {
            ToastUtils.showNotNull(mContext, "快递单号必须大于等于10位");
            return;
        }
        checkPendingOrder(expressNo);
    }

    @Override
    public void showOrders(ArrayList<Order> orders) {
        this.orders.clear();
        this.orders.addAll(orders);
        orderAdapter.notifyDataSetChanged();
        updateUploadCount();
    }

    @Override
    public void showOrderList(List<? extends Order> orderList) {
        orders.removeAll(orderList);
        orderAdapter.notifyDataSetChanged();
        updateUploadCount();
        showEmptyOrders();
    }

    @Override
    public void showOrderInfo(OrderInformationBean orderInformationBean) {
        int expressId = orderInformationBean.getExpressId();
        if (expressId > 0) {//有快递公司id
            String expressCompanyName =
                    ExpressCompanyDaoManager.getExpressNameWithExpCode(expressId + "");
            if (OrderValidator.isNotEmpty(expressCompanyName)) {//存在快递公司
                buildOrderFromBean(orderInformationBean, 0, expressId);
            } else {
                //选择公司
                ensureCompaniesShown();
            }
        } else {
            //选择公司
            ensureCompaniesShown();
        }

    }

    @Override
    public void showEmptyOrders() {
        isLoaded = false;
    }

    /**
     * Sends the whole list at once through outOrders with no single order. isLoaded stays true
     * until showEmptyOrders runs, so repeated taps during an upload do nothing.
     */
    public void startUpload() {
        if (isEdit) return;
        if (isLoaded) {
            return;
        }
        if (orders.size() > 0) {
            isLoaded = true;
            getPresenter().outOrders(true, null, false);
        } else {
            ToastUtils.showSafe(mContext, "暂无数据上传");
        }
    }

    @Override
    public void showOrderStatus(boolean flag, String description) {
        etExpressNumber.getText().clear();
    }

    @Override
    public ArrayList<Order> getSelectedOrders() {
        for (int i = 0; i < orders.size(); i++) {//查询一下是不是保存的有图片
            List<Order> orderList = OrderController.searchOrderByExpressNoAndBetween(orders.get(i).getExpressNo());
            if (orderList != null && orderList.size() > 0) {
                orders.get(i).setSignPicUrl(orderList.get(0).getSignPicUrl());
            }
        }
        return orders;
    }

    @Override
    public void showExpressCompanies(ArrayList<ExpressCompany> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                companynames.add(list.get(i).getExpressName());
            }
            companies.clear();
            companies.addAll(list);
        }
    }

    /**
     * Company picker, built on first use in showCompanyPicker and then reused, so its item list is
     * set only once.
     */
    com.bigkoo.pickerview.OptionsPickerView optionsPickerView = null;

    @Override
    public void bindBagOrder(BagInformationBean bagInformationBean, Order order) {
        if (bagInformationBean.getEnteredBagQuatity() == 0) {
            ToastUtils.showNotNull(mContext, "该运单未入库，不能出库");
            return;
        }
        if (bagInformationBean.getEnteredBagQuatity() > 1) {
            showHoldDialog(bagInformationBean, order);
        } else {
            saveOrder(order, true);
        }
    }

    /**
     * The dialog is built once with the first bag info, but each call passes the current bag info
     * again when it is shown.
     */
    private void showHoldDialog(BagInformationBean bagInformationBean, Order order) {
        holdOrder = order;
        if (holdDialog == null) {
            holdDialog = new BagOutboundDialog(mContext, bagInformationBean, new JdOutDialog.OnJdOutListener() {
                @Override
                public void hideCloth() {
                    etExpressNumber.setText("");
                }

                @Override
                public void showCloth() {
                    saveOrder(holdOrder, true);
                }
            });
        }
        // The dialog is reused. Cancelling clears the input, and confirming saves the latest order
        // shown straight to the database.
        holdDialog.showWarehouseConfirmAndShow(bagInformationBean, "滞留");
    }

    /**
     * Opens the picker only if companies are loaded; otherwise it requests them again, and the
     * user has to repeat the scan after they arrive.
     */
    private void ensureCompaniesShown() {
        KeyboardUtils.hideSoftInput(mContext);
        if (companies != null && companies.size() != 0) {
            SoundPlayer.getInstance().playById(13);
            showCompanyPicker();
        } else {
            getPresenter().loadExpressCompanies();
        }
    }

    /**
     * On first call, builds the picker with the current company names and shows it, or shows a
     * toast if there are none. Later calls only show the existing picker.
     */
    private void showCompanyPicker() {
        if (this.optionsPickerView == null) {
            // With a local match, the picked company is written onto the copied order, which is
            // resubmitted. Without one, a new order is built from the presenter's last order info
            // and the picked index, with expressId -1 meaning "use the index".
            com.bigkoo.pickerview.OptionsPickerView.Builder builder = new com.bigkoo.pickerview.OptionsPickerView.Builder(mContext, (options1, option2, options3, v) -> {
                if (showCompanyOrder != null) {
                    showPriceOrder.setExpressCompanyId(ExpressCompanyDaoManager.getExpressCodeWithExpName(companynames.get(options1), 0));
                    showPriceOrder.setExpressName(companynames.get(options1));
                    submitOrder(showPriceOrder);
                } else {
                    OrderInformationBean orderInformationBean = getPresenter().getOrderInfo();
                    buildOrderFromBean(orderInformationBean, options1, -1);
                }

            });
            builder.setTitleText("请选择快递公司");
            this.optionsPickerView = builder.build();

            this.optionsPickerView.setPicker(companynames);
            this.optionsPickerView.setCancelable(true);
            if (companynames.size() > 0) {
                if (!this.optionsPickerView.isShowing()) {
                    this.optionsPickerView.show();
                }
            } else {
                ToastUtils.showNotNull(mContext, "没有支持的派件快递公司，请先在平台添加");
            }
        } else {
            if (!this.optionsPickerView.isShowing()) {
                this.optionsPickerView.show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8001:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                boolean isStart = BitmapUtils2.compressImage(photoPath, 600);
                if (isStart) {
                    confirmOrder(pendingPhotoOrder);
                } else {
                    ToastUtils.showSafe(mContext, "拍照失败，请检查存储状况");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Needs a company id. An empty id or "-1" opens the picker and returns without changing the
     * order. Time is stored in whole seconds, and upStatus 0 marks the order as not yet uploaded.
     */
    public void saveOrder(Order order, boolean isSaveToDb) {
        String expressCompanyId = order.getExpressCompanyId();
        if (OrderValidator.isEmpty(expressCompanyId) || "-1".equals(expressCompanyId)) {
            showCompanyPicker();
            return;
        }
        order.setType(operateType);
        order.setTime(System.currentTimeMillis() / 1000L);
        order.setUpStatus(0);
        // reasonIndex 0 stores reason type "1" and 1 stores "2", both with the label's text. Index
        // 2 needs non-empty free text and stores it as type "8209". Any other index leaves the
        // reason fields unset.
        switch (reasonIndex) {
            case 0:
                order.setReasonType("1");
                order.setSignDirection(singleSelectContent.getText().toString());//保存原因
                break;
            case 1:
                order.setReasonType("2");
                order.setSignDirection(singleSelectContent.getText().toString());//保存原因
                break;
            case 2:
                if (!OrderValidator.isNotEmpty(singleSelectEt.getText().toString())) {
                    ToastUtils.showNotNull(mContext, "请输入滞留原因");
                    return;
                }
                order.setSignDirection(singleSelectEt.getText().toString());
                order.setReasonType("8209");
                break;
            default:
                break;
        }
        // Edit mode ends only here, after the reason checks. The early returns above leave the
        // input locked.
        if (isEdit) {
            isEdit = false;
            setEditTextFocusable(true, etExpressNumber);
            ivListen.setEnabled(true);
        }
        updateUploadCount();
        // With outbound photos on, the picture name is the number, an underscore and the formatted
        // current time. A picture-upload row is then recorded that points at the last captured
        // file in photoPath.
        if (setting != null && setting.isOutPackageCamera()) {//开启了出件拍照
            String picPath = order.getExpressNo() + "_" + DateUtils.formatTime("" + (System.currentTimeMillis() / 1000)) + ".jpg";
            order.setSignPicUrl(picPath);
            savePictureUpdate(order, picPath, photoPath);//保存图片上传
        }
        // With isSaveToDb true, the order goes straight to the presenter as a single outbound
        // order and is not added to the on-screen list.
        if (isSaveToDb) {
            getPresenter().outOrders(true, order, false);
            etExpressNumber.setText("");
            return;
        }
        // Removes every listed entry with the same number before inserting at the top, so
        // rescanning a number replaces its entry instead of adding a second one.
        for (final Iterator localIterator2 = orders.iterator(); localIterator2.hasNext(); ) {
            Order localInfo3 = (Order) localIterator2.next();
            if (localInfo3.getExpressNo().equals(order.getExpressNo())) {
                localIterator2.remove();
            }
        }
        orders.add(0, order);
        orderAdapter.notifyDataSetChanged();
        etExpressNumber.setText("");
        getPresenter().signOrder(order);
        updateUploadCount();
    }

    /**
     * Shows the current list size on the upload button, so it must be called after each change to
     * orders.
     */
    private void updateUploadCount() {
        startUp.setText("上传(" + orders.size() + ")");
    }

    /**
     * When the presenter reports a JD order and the company/number check passes, the bag lookup
     * runs instead of a save. The bag result is then handled in bindBagOrder. Every other order is
     * added to the list through saveOrder.
     */
    private void confirmOrder(Order order) {
        boolean isJd = getPresenter().isJdOrder();
        if (isJd && OrderValidator.checkCompanyOrder(order.getExpressCompanyId(), order.getExpressNo())) {
            getPresenter().expressBagOut(order.getExpressNo(), order.getExpressCompanyId(), order);
            return;
        }
        saveOrder(order, false);
    }

    /**
     * Needs companies loaded; otherwise it requests them and returns without an order. expressId
     * -1 takes the company at index in companies, and any other value takes the id and looks up
     * its name.
     */
    private void buildOrderFromBean(OrderInformationBean bean, int index, int expressId) {
        Order pOrder = new Order();
        if (companies.size() <= 0) {
            getPresenter().loadExpressCompanies();
            return;
        }
        if (expressId == -1) {
            pOrder.setExpressName(companies.get(index).getExpressName());
            pOrder.setExpressCompanyId(companies.get(index).getExpressId());
        } else {
            pOrder.setExpressCompanyId(expressId + "");
            pOrder.setExpressName(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressId + ""));
        }
        // The number comes from the input field, not from the bean, so an input cleared in the
        // meantime ends the flow here.
        if (OrderValidator.isEmpty(etExpressNumber.getText().toString())) {
            return;
        }
        if (bean != null) {
            pOrder.setSendOrderId(bean.getOrderId().toString());
            pOrder.setReceiverMobile(bean.getOutMobile());
            pOrder.setExpressNo(etExpressNumber.getText().toString());
            pOrder.setOperateUser(MyApplication.getInstance().getUserInfo().getAccountId());
            submitOrder(pOrder);
        } else {
            ToastUtils.showNonEmptyText("信息为空，请重新操作");
        }
    }

    /**
     * Saves the photo in the app's external "takePicture" folder, named after the current input
     * text. On Android 7.0 and above, the file is shared through the FileProvider authority with
     * read and write grants, because a plain file Uri cannot be passed to another app there.
     */
    private void openCamera() {
        Intent newIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (newIntent.resolveActivity(mContext.getPackageManager()) != null) {
            File externalFilesDir = MyApplication.getInstance().getExternalFilesDir("takePicture");
            String photoName = etExpressNumber.getText().toString() + ".jpg";
            File photoFile = new File(externalFilesDir, photoName);
            photoPath = photoFile.getAbsolutePath();
            Uri photoURI;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0以上
                newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                newIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                photoURI = FileProvider.getUriForFile(mContext, "com.brirafen.admin.fileprovider", photoFile);
            } else {//7.0以下
                photoURI = Uri.fromFile(photoFile);
            }
            // "output" is the extra the capture intent writes the full image to; the result
            // returns to onActivityResult with request code 8001.
            newIntent.putExtra("output", photoURI);
            startActivityForResult(newIntent, 8001);
        } else {
            ToastUtils.showSafe(mContext, "相机不可用，请在设置中关掉投柜拍照");
        }
    }

    /**
     * The order waiting for a photo; onActivityResult passes it to confirmOrder after a successful
     * capture.
     */
    Order pendingPhotoOrder;

    private void requestCameraPermission(Order order) {
        pendingPhotoOrder = order;
        // The request code 8000 is matched in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(mContext, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{"android.permission.CAMERA"}, 8000);
        } else {
            openCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 8000:
                try {
                    if (grantResults != null && grantResults.length > 0) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//允许了权限
                            openCamera();
                        } else {
                            ToastUtils.showSafe(mContext, "开启相机权限失败");
                        }
                    }
                } catch (Exception ex) {

                }
                break;
            default:
                break;
        }
    }

    /**
     * A non-empty, non-zero pay-on-arrival amount shows the amount dialog with a sound, and both
     * of its buttons only dismiss it. submitOrder runs either way, straight after the dialog
     * opens.
     */
    private void checkPayAmountThenSubmit(Order order) {
        if (OrderValidator.isNotEmpty(order.getArrivePayAmount())) {
            double amount = Double.parseDouble(order.getArrivePayAmount());
            if (amount != 0) {
                amountDialog = new PaymentMoneyDialog(mContext);
                if (!amountDialog.isShowing()) {
                    SoundPlayer.getInstance().playById(15);
                    amountDialog.show();
                    amountDialog.setMoney(amount + "");
                    amountDialog.setListener(new JdOutDialog.OnJdOutListener() {
                        @Override
                        public void hideCloth() {
                            amountDialog.dismiss();
                        }

                        @Override
                        public void showCloth() {
                            amountDialog.dismiss();
                        }
                    });
                }
            }
        }
        submitOrder(showPriceOrder);
    }

    /**
     * Records a row for a later picture upload, with the upload path, the local photo path and the
     * time in seconds, linked to the order's number, company and send-order id.
     */
    private void savePictureUpdate(Order order, String picPath, String photoPath) {
        PictureUpdate pictureUpdate = new PictureUpdate(null, order.getExpressNo(), order.getExpressCompanyId(), order.getReceiverMobile(), picPath
                , photoPath, System.currentTimeMillis() / 1000, -0, 0, 0, order.getExpressName(), "", 0);
        pictureUpdate.setSendOrderId(order.getSendOrderId());
        PictureUpdateController.insertPicture(pictureUpdate);
    }

    /**
     * With outbound photos on, the order waits for the camera result before confirmOrder;
     * otherwise it is confirmed at once.
     */
    private void submitOrder(Order order) {
        if (setting != null && setting.isOutPackageCamera()) {//开启了出件拍照
            requestCameraPermission(order);
        } else {
            confirmOrder(order);
        }
    }

    /**
     * Stores param1 in the arguments Bundle under the key "param1".
     */
    public static SingleOrderFragment newInstance(String param1) {
        SingleOrderFragment fragment = new SingleOrderFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rejects empty numbers and numbers shorter than 10 characters. A number starting with JD or
     * ZY must also match the package pattern, and in reject mode (303) a package-format number is
     * refused.
     */
    private boolean checkInput(String expressNumber) {
        if (OrderValidator.isEmpty(expressNumber)) {
            ToastUtils.showNotNull(mContext, "单号为空");
            return false;
        } else {
            if (expressNumber.length() < 10) {
                ToastUtils.showNotNull(mContext, "快递单号必须大于等于10位");
                return false;
            } else {
                if (expressNumber.startsWith("JD") || expressNumber.startsWith("ZY")) {//包含京东的单号
                    //需要判断是不是包含NJ,S的单号
                    Pattern pattern = Pattern.compile("^((JD|ZY)[0-9A-GI-MO-RT-Z]{12}\\d|ZYN000[0-9]{9})([-,N])([1-9][0-9]{0,5})([-,S])([0-9A-GI-MO-RT-Z]{1,6})([-,H]\\w{0,8})?$");
                    boolean flag = pattern.matcher(expressNumber).matches();
                    if (!flag) {
                        ToastUtils.showNotNull(mContext, "无法录入京东运单号，请录入京东包裹号");
                        etExpressNumber.setText("");
                        return false;
                    }
                }
                if (operateType == 303) {//拒收禁止扫描京东的包裹号码
                    if (OrderValidator.isValidPackageFormat(expressNumber)) {
                        ToastUtils.showNotNull(mContext, "京东件请使用退回");
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /**
     * Highlights the chosen mode and shows its first reason. Only the stranded mode resets
     * reasonIndex. Outside edit mode the input is cleared, so a number typed for one mode is not
     * saved under another.
     */
    private void selectOperateType(int id) {//操作类型切换
        resetOperateIcons();
        switch (id) {
            case R.id.iv_single_back: {//退回
                operateType = 304;
                ivSingleBack.setImageResource(R.drawable.icon_tuihui_true1);
                llSelection1.setVisibility(View.VISIBLE);
                singleSelectContent.setVisibility(View.VISIBLE);
                singleSelectEt.setVisibility(View.GONE);
                singleSelectXiala.setVisibility(View.VISIBLE);
                singleSelectTitle.setText("退回理由");
                singleSelectContent.setText(returnReasons.get(0));
            }
            break;
            case R.id.iv_single_change: {//转留
                operateType = 306;
                reasonIndex = 0;
                ivSingleChange.setImageResource(R.drawable.icon_zhiliu_true);
                llSelection1.setVisibility(View.VISIBLE);
                singleSelectContent.setVisibility(View.VISIBLE);
                singleSelectEt.setVisibility(View.GONE);
                singleSelectXiala.setVisibility(View.VISIBLE);
                singleSelectTitle.setText("滞留原因");
                singleSelectContent.setText(changeReasons.get(0));
            }
            break;
            case R.id.iv_single_rejection: {//拒收
                operateType = 303;
                ivSingleRejection.setImageResource(R.drawable.icon_jushou_true2);
                llSelection1.setVisibility(View.VISIBLE);
                singleSelectContent.setVisibility(View.VISIBLE);
                singleSelectEt.setVisibility(View.GONE);
                singleSelectXiala.setVisibility(View.VISIBLE);
                singleSelectTitle.setText("拒收理由");
                singleSelectContent.setText(rejectReasons.get(0));
            }
            break;
            case R.id.iv_single_sign: {//签收
                operateType = 301;
                ivSingleSign.setImageResource(R.drawable.icon_qianshou_true2);
                llSelection1.setVisibility(View.VISIBLE);
                singleSelectContent.setVisibility(View.VISIBLE);
                singleSelectEt.setVisibility(View.GONE);
                singleSelectXiala.setVisibility(View.VISIBLE);
                singleSelectTitle.setText("签收类型");
                singleSelectContent.setText(signReasons.get(0));
            }
            break;
            default:
                break;
        }
        if (!isEdit) {
            etExpressNumber.setText("");
        }
    }

    /**
     * Package-format numbers always go to the presenter lookup. Other numbers first try the newest
     * local order with that number. If one exists, a copy of it is submitted after the pay-amount
     * check, with no remote lookup.
     */
    private void checkPendingOrder(String expressNo) {//查单
        KeyboardUtils.hideSoftInput(mContext);
        if (OrderValidator.isValidPackageFormat(expressNo)) {
            getPresenter().queryOrderByExpressNo(expressNo, "");
        } else {
            showCompanyOrder = OrderController.searchLastOrderByExPressNo(expressNo);
            if (showCompanyOrder == null) {
                getPresenter().queryOrderByExpressNo(expressNo, "");
            } else {
                showPriceOrder = new Order(showCompanyOrder.getId(), showCompanyOrder.getExpressNo(), showCompanyOrder.getExpressCompanyId(), null, null,
                        showCompanyOrder.getExpressName(), showCompanyOrder.getReceiverMobile(), showCompanyOrder.getArrivePayAmount(), showCompanyOrder.getInsteadPayAmount(), showCompanyOrder.getHuoHao(), showCompanyOrder.getTime(), showCompanyOrder.getOperateUser(), showCompanyOrder.getType(), showCompanyOrder.getType(), showCompanyOrder.getUpStatus(), showCompanyOrder.getSignDirection(), showCompanyOrder.getSignPicUrl(),
                        showCompanyOrder.getDeliveryUser(), showCompanyOrder.getSignDirection(), showCompanyOrder.getReasonType(), 4, "");
                showPriceOrder.setSendOrderId(showCompanyOrder.getSendOrderId());
                checkPayAmountThenSubmit(showPriceOrder);
            }
        }
    }

    private void resetOperateIcons() {
        ivSingleSign.setImageResource(R.drawable.icon_qianshou_false2);
        ivSingleRejection.setImageResource(R.drawable.icon_jushou_false2);
        ivSingleBack.setImageResource(R.drawable.icon_tuihui_false2);
        ivSingleChange.setImageResource(R.drawable.icon_zhiliu_false);
    }

    /**
     * Builds a new picker on each call, filled from the reason list of the current mode. In return
     * mode (304) option 4 swaps the label for the free-text field, and in stranded mode (306)
     * option 2 does the same.
     */
    private void showReasonPicker(String title) {//显示理由
        com.bigkoo.pickerview.OptionsPickerView.Builder builder = new com.bigkoo.pickerview.OptionsPickerView.Builder(mContext, (options1, option2, options3, v) -> {
            if (operateType == 301) {//签收
                singleSelectContent.setText(signReasons.get(options1));
            } else if (operateType == 304) {//退回
                reasonIndex = options1;
                if (options1 == 4) {
                    singleSelectContent.setVisibility(View.GONE);
                    singleSelectEt.setVisibility(View.VISIBLE);
                } else {
                    singleSelectContent.setVisibility(View.VISIBLE);
                    singleSelectEt.setVisibility(View.GONE);
                    singleSelectContent.setText(returnReasons.get(options1));
                }
            } else if (operateType == 303) {//拒收
                singleSelectContent.setText(rejectReasons.get(options1));
            } else if (operateType == 306) {//滞留
                reasonIndex = options1; //选择的
                if (options1 == 2) {
                    singleSelectContent.setVisibility(View.GONE);
                    singleSelectEt.setVisibility(View.VISIBLE);
                } else {
                    singleSelectContent.setVisibility(View.VISIBLE);
                    singleSelectEt.setVisibility(View.GONE);
                    singleSelectContent.setText(changeReasons.get(options1));
                }

            }
        });
        builder.setTitleText(title);
        com.bigkoo.pickerview.OptionsPickerView pv = builder.build();

        if (operateType == 301) {
            pv.setPicker(signReasons);
        } else if (operateType == 304) {
            pv.setPicker(returnReasons);
        } else if (operateType == 303) {
            pv.setPicker(rejectReasons);
        } else if (operateType == 306) {
            pv.setPicker(changeReasons);
        }
        pv.setCancelable(true);
        pv.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_single_back:
            case R.id.iv_single_change:
            case R.id.iv_single_rejection:
            case R.id.iv_single_sign://单个操作，切换理由和图标
                selectOperateType(v.getId());
                break;
            case R.id.single_select_content:
                hideKeyboard(singleSelectContent);
                if (operateType == 301) {
                    showReasonPicker("请选择签收理由");
                } else if (operateType == 303) {
                    showReasonPicker("请选择拒收理由");
                } else if (operateType == 304) {
                    showReasonPicker("请选择退回理由");
                } else {
                    showReasonPicker("请选择滞留理由");
                }
                break;
            case R.id.single_select_xiala:
                hideKeyboard(singleSelectContent);
                if (operateType == 304) {
                    showReasonPicker("请选择退回理由");
                } else if (operateType == 306) {
                    showReasonPicker("请选择滞留理由");
                }
                break;
            case R.id.iv_listen:
                // The host is refreshed only when it is a ShelvesActivity; any other host ignores
                // the tap.
                FragmentActivity activity = getActivity();
                if (activity instanceof ShelvesActivity) {
                    ((ShelvesActivity) activity).refreshList();
                }
                break;
            case R.id.btn_insert:
                // Trims the typed number before checking it, and sends only numbers that pass
                // checkInput to the lookup.
                String expressNo = etExpressNumber.getText().toString().trim();
                boolean check = checkInput(expressNo);
                if (check) {
                    checkPendingOrder(expressNo);
                }
                break;
            case R.id.start_up:
                startUpload();
                break;
            default:
                break;
        }
    }
}
