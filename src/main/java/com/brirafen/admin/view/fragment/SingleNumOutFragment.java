/*
 * Runs a one-number-at-a-time package-out screen: a tracking number typed, passed in or captured
 * is validated, matched to an express company and turned into an Order that is either queued in a
 * local list or routed through bag, payment and return-review checks before going straight to
 * upload. Control goes submitExpressNo or onExpressNoReceived, then handleExpressNo, the presenter
 * lookup and its callbacks, buildOrder, dispatchOrder (with an optional camera step), verifyOrder
 * and finally saveOrder. The presenter answers asynchronously through the View2 callbacks, so
 * dialogs and listeners read shared fields such as bagOrder, paymentOrder and pendingOrder rather
 * than captured arguments. signType, set by the three icons, picks the option list, a validation
 * rule and the type stamped on each saved Order.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.adapter.SingleNumOutAdapter;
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
import com.brirafen.admin.listener.ItemActionListener;
import com.brirafen.admin.mvp.contract.PackageOutContract;
import com.brirafen.admin.mvp.presenter.PackageOutPresenter2;
import com.brirafen.admin.utils.FileUtils;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.TimeUtil;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.activity.function.PackageOutActivity;
import com.brirafen.admin.view.base.BaseFragment;
import com.brirafen.admin.widget.dialog.ArrivePayDialog;
import com.brirafen.admin.widget.dialog.ConfirmDialog5;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.MessageDialog;
import com.brirafen.admin.widget.dialog.JdOutDialog;
import com.brirafen.admin.widget.dialog.JdPayDialog;
import com.brirafen.admin.widget.dialog.bag.BagInfoDialog;
import com.brirafen.admin.widget.dialog.bag.PayConfirmDialog;
import com.brirafen.admin.widget.dialog.bag.ReturnAuditDialog;
import com.brirafen.admin.widget.moverecycler.SwipeItemLayout;
import com.brirafen.admin.widget.textwatch.EditTextWatcher;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Acts as the View2 side of the package-out contract: the presenter calls the on... methods with
 * the results of its lookups and uploads, and reads the pending list through getUploadOrders.
 */
public class SingleNumOutFragment extends BaseFragment implements PackageOutContract.View2 {

    /**
     * ButterKnife binds these views by id; onExpressNoReceived treats a null etExpressNumber as a
     * reason to finish the host activity instead of handling the number.
     */
    @BindView(R.id.et_express_number)
    EditText etExpressNumber;
    @BindView(R.id.btn_insert)
    Button btn_insert;
    @BindView(R.id.iv_listen)
    ImageView ivListen;
    @BindView(R.id.start_up)
    Button start_up;
    @BindView(R.id.rv_single_order)
    RecyclerView rvSingleOrder;
    @BindView(R.id.iv_single_sign)
    ImageView ivSign;
    @BindView(R.id.iv_single_rejection)
    ImageView ivRejection;
    @BindView(R.id.iv_single_back)
    ImageView ivBack;
    @BindView(R.id.ll_selection1)
    LinearLayout llSelection1;
    @BindView(R.id.ll_single_main)
    LinearLayout llSingleMain;
    @BindView(R.id.single_select_xiala)
    ImageView singleSelectXiala;
    @BindView(R.id.single_select_content)
    TextView singleSelectContent;
    @BindView(R.id.single_select_et)
    EditText singleSelectEt;
    @BindView(R.id.single_select_title)
    TextView singleSelectTitle;
    /**
     * Shared by showReviewDialog and showMessageDialog; each show resets the texts and the
     * listener, so whichever method showed it last decides what its buttons do.
     */
    MessageDialog messageDialog;
    private SingleNumOutAdapter orderAdapter;
    /**
     * The adapter is built with this list instance, so every change is made in place (clear,
     * addAll, add, remove) and followed by notifyDataSetChanged.
     */
    private List<Order> orders = new ArrayList<>();

    /**
     * Starts at 301 and is changed only by selectSignType: 301 for the sign icon, 303 for the
     * rejection icon, 304 for the back icon.
     */
    private int signType = 301;
    private BagInfoDialog bagDialog;
    // What the reused bag, bag quantity and payment dialogs act on: set on each show, read on each click.
    private BagInformationBean bagInfo;
    private Order bagOrder;
    /**
     * Kept in a field because the bag quantity dialog and its listener are created only once, on
     * first show; the listener reads this field so it submits the most recent number.
     */
    private String reCastExpressNo;
    private String paymentExpressNo;
    private Order paymentOrder;
    private PayConfirmDialog paymentResultDialog;
    private ReturnAuditDialog bagQuantityDialog;
    private LoadingDialog loadingDialog;
    /**
     * Filled by the presenter in initViews; selectSignType reads index 0 of the list for the
     * chosen type, so that list needs at least one entry before an icon is tapped.
     */
    private ArrayList<String> signOptions = new ArrayList<>();
    private ArrayList<String> rejectOptions = new ArrayList<>();
    private ArrayList<String> returnOptions = new ArrayList<>();
    private ArrayList<String> otherOptions = new ArrayList<>();
    /**
     * A picker index taken from expressCompanyNames is used in buildOrder to index
     * expressCompanies, so the two lists are expected to line up position by position.
     */
    private List<String> expressCompanyNames = new ArrayList<>();
    private List<ExpressCompany> expressCompanies = new ArrayList<>();
    private ArrivePayDialog priceDialog;
    /**
     * lastOrder is the newest local record for the current number; while it is non-null
     * onCompanySelected amends copiedOrder instead of building a fresh order.
     */
    private Order lastOrder = null;
    private Order copiedOrder = null;

    /**
     * Copied from SettingBean only in initViews; either flag makes onExpressInfoLoaded build the
     * order from the first company id the lookup returns.
     */
    private boolean autoSelectCompany = false;
    private boolean voiceEnabled = false;
    private SettingBean setting;
    private JDPaymentBean payment;
    /**
     * Set when a row is tapped; blocks a second tap, row deletion and upload, and makes
     * onExpressNoReceived ignore empty numbers, until saveOrder clears it.
     */
    private boolean isEditing = false;
    /**
     * Guards uploadAll against a second upload; only onUploadFinished resets it.
     */
    boolean submitting = false;
    /**
     * Holds the order across the camera permission request and the camera activity, so
     * onActivityResult can pass it on to verifyOrder.
     */
    Order pendingOrder;

    /**
     * Absolute path of the camera output file set by openCamera; compressed in onActivityResult
     * and stored with the picture record in saveOrder.
     */
    private String photoPath;
    private int returnReasonIndex = 0;
    /**
     * Reset to 0 on every loaded payment; onPayError reopens the payment dialog only while it is
     * 0, so a failing query reopens it at most once per loaded payment.
     */
    private int payRetryCount;
    /**
     * Built lazily by showCompanyPicker and then reused for every later show.
     */
    OptionsPickerView expressCompanyPicker = null;
    private JdPayDialog paymentDialog;

    /**
     * Bag number from the latest bag info in sign mode; the payment dialogs and the status updates
     * use it as the number to pay for.
     */
    String bagExpressNo;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * param1 is a tracking number submitted right after setup; sign_type is one of three strings
     * that preselects the matching icon, and any other value keeps the sign default.
     */
    public static SingleNumOutFragment newInstance(String param1, String sign_type) {
        SingleNumOutFragment fragment = new SingleNumOutFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("sign_type", sign_type);
        fragment.setArguments(args);
        return fragment;
    }

    public PackageOutPresenter2 newPresenter() {
        return new PackageOutPresenter2(context);
    }

    @Override
    protected void initViews() {
        ((PackageOutPresenter2) getPresenter()).loadExpressCompanies();
        ((PackageOutPresenter2) getPresenter()).loadSignOptions(signOptions, rejectOptions, returnOptions, otherOptions);
        // The settings are read once here, so later changes to them do not reach this fragment
        // until it is set up again.
        setting = SettingBean.getInstance(context);
        autoSelectCompany = setting.isCompanyAuto();
        voiceEnabled = setting.isCompanyVioce();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rvSingleOrder.setLayoutManager(new LinearLayoutManager(context));
        // The adapter shares the orders list itself, not a copy, which is why later code only
        // notifies it after changing the list.
        orderAdapter = new SingleNumOutAdapter(context, orders);
        rvSingleOrder.addOnItemTouchListener(new SwipeItemLayout.SwipeTouchListener(context));
        rvSingleOrder.setAdapter(orderAdapter);

        // Requires the arguments bundle set by newInstance; a fragment created another way has no
        // arguments here.
        String mParam1 = getArguments().getString("param1");
        String mParam3 = getArguments().getString("sign_type");

        if (StringUtils.isNotEmpty(mParam3)) {
            switch (mParam3) {
                case "EXPRESS_PAGE_SIGN":
                    // performClick goes through the bound onClick handler, so preselection runs
                    // exactly the same selectSignType path as a tap by the user.
                    ivSign.performClick();
                    break;
                case "EXPRESS_PAGE_REFUSE":
                    ivRejection.performClick();
                    break;
                case "EXPRESS_PAGE_RETURN":
                    ivBack.performClick();
                    break;
                default:
                    break;
            }
        }
        // A passed-in number is placed in the field with the cursor at its end and then goes
        // through the same checks as the insert button.
        if (StringUtils.isNotEmpty(mParam1)) {
            etExpressNumber.setText(mParam1);
            etExpressNumber.setSelection(mParam1.length());
            submitExpressNo();
        }
        ((PackageOutPresenter2) getPresenter()).loadOrders();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        orderAdapter.setListener(new ItemActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Loads the tapped row's number into the field and locks the field and the listen
                // button; the next saveOrder of that number replaces the row, since saveOrder
                // removes entries with the same number.
                if (isEditing) {
                    return;
                }
                isEditing = true;
                etExpressNumber.setText(orders.get(position).getExpressNo());
                setEditTextFocusable(false, etExpressNumber);
                ivListen.setEnabled(false);
            }

            @Override
            public void onItemDelete(View view, int position) {
                if (isEditing) {
                    return;
                }
                // Deletes by number and operate type from the database and removes the number's
                // stored pictures before removing the row, then updates the count shown on the
                // upload button.
                OrderController.deleteOrderByExpressNoAndOperateType(orders.get(position).getExpressNo(), orders.get(position).getType());
                PictureUpdateController.deleteByOrderNo(orders.get(position).getExpressNo());
                ToastUtils.showShort(context, "" + orders.get(position).getExpressNo());
                orders.remove(position);
                orderAdapter.notifyDataSetChanged();
                refreshCount();

            }
        });

        etExpressNumber.addTextChangedListener(new EditTextWatcher(etExpressNumber) {
        });
    }

    private void resetSignIcons() {
        ivSign.setImageResource(R.drawable.icon_qianshou_false2);
        ivRejection.setImageResource(R.drawable.icon_jushou_false2);
        ivBack.setImageResource(R.drawable.icon_tuihui_false2);
    }

    /**
     * Resets all three icons, then highlights one and shows the first option of its list; for
     * example tapping the back icon sets signType to 304 and shows returnOptions.get(0).
     */
    private void selectSignType(int viewId) {
        resetSignIcons();

        switch (viewId) {
            case R.id.iv_single_sign:
                signType = 301;
                ivSign.setImageResource(R.drawable.icon_qianshou_true2);
                llSelection1.setVisibility(View.VISIBLE);
                singleSelectContent.setVisibility(View.VISIBLE);
                singleSelectEt.setVisibility(View.GONE);
                singleSelectXiala.setVisibility(View.VISIBLE);
                singleSelectTitle.setText("");
                singleSelectContent.setText(signOptions.get(0));

                break;
            case R.id.iv_single_rejection:
                signType = 303;
                ivRejection.setImageResource(R.drawable.icon_jushou_true2);
                llSelection1.setVisibility(View.VISIBLE);
                singleSelectContent.setVisibility(View.VISIBLE);
                singleSelectEt.setVisibility(View.GONE);
                singleSelectXiala.setVisibility(View.VISIBLE);
                singleSelectTitle.setText("");

                singleSelectContent.setText(rejectOptions.get(0));
                break;
            case R.id.iv_single_back:
                signType = 304;
                ivBack.setImageResource(R.drawable.icon_tuihui_true1);
                llSelection1.setVisibility(View.VISIBLE);
                singleSelectContent.setVisibility(View.VISIBLE);
                singleSelectEt.setVisibility(View.GONE);
                singleSelectXiala.setVisibility(View.VISIBLE);
                singleSelectTitle.setText("");
                singleSelectContent.setText(returnOptions.get(0));
                break;
            default:
                break;
        }
        if (isEditing) {

        }
    }

    @OnClick({R.id.btn_insert, R.id.iv_listen, R.id.iv_single_sign, R.id.iv_single_rejection,
            R.id.iv_single_back, R.id.start_up, R.id.single_select_xiala, R.id.single_select_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_insert:
                submitExpressNo();
                break;
            case R.id.start_up:
                uploadAll();
                break;
            case R.id.iv_single_sign:
                selectSignType(view.getId());
                break;
            case R.id.iv_single_rejection:
                selectSignType(view.getId());
                break;
            case R.id.iv_single_back:
                selectSignType(view.getId());
                break;
            // The listen button only delegates when the host is a PackageOutActivity; in any other
            // host the tap does nothing.
            case R.id.iv_listen:
                FragmentActivity activity = getActivity();
                if (activity instanceof PackageOutActivity) {
                    ((PackageOutActivity) activity).startListening();
                }
                break;
            // The arrow and the text both open the option picker; the soft keyboard is hidden
            // first so it does not cover the picker.
            case R.id.single_select_xiala:
            case R.id.single_select_content:
                hideSoftInput(singleSelectContent);
                if (signType == 301) {
                    showOptionPicker("");
                } else if (signType == 303) {
                    showOptionPicker("");
                } else if (signType == 304) {
                    showOptionPicker("");
                }
                break;
        }
    }

    private void submitExpressNo() {
        // The text is trimmed before checking, so surrounding spaces neither count toward the
        // length limit nor reach the lookup.
        String content = etExpressNumber.getText().toString().trim();
        if (checkExpressNo(content)) {
            handleExpressNo(content);
        }
    }

    /**
     * 判断快递单号是否合法
     *
     * @param content 获取textview中抓取到的快递单号
     * @return 返回快递单号是否合法 true  合法 false 不合法
     */
    private boolean checkExpressNo(String content) {
        // Checks run in order and stop at the first failure: empty, shorter than 10 characters (a
        // 9-character number fails), blacklisted (which also clears the field), then the extra
        // rules below only when the presenter's check is enabled.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showShort(context, "");
            return false;
        }
        if (content.length() < 10) {
            ToastUtils.showShort(context, "快递单号必须大于等于10位");
            return false;
        }
        if (BlackExpressNoController.isBlack(content)) {
            etExpressNumber.setText("");
            ToastUtils.showShort(context, "该运单号已被拦截");
            return false;
        }

        if (!((PackageOutPresenter2) getPresenter()).isJdCheckEnabled()) {
            return true;
        }

        // A number that starts with either prefix but does not fully match the pattern is rejected
        // and the field is cleared.
        boolean expressNoRegular =
                (content.startsWith("") ||
                        content.startsWith(""))
                        &&
                        !Pattern.compile
                                ("")
                                .matcher(content).matches();

        if (expressNoRegular) {
            ToastUtils.showShort(context, "");
            etExpressNumber.setText("");
            return false;
        }
        // In rejection mode numbers accepted by isJdExpressNo are refused, because the bag flow in
        // onBagInfoLoaded only handles sign and return.
        if (signType == 303) {
            if (StringUtils.isJdExpressNo(content)) {
                ToastUtils.showShort(context, "京东件请使用退回");
                return false;
            }
        }
        return true;

    }

    /**
     * 将快递单提交到服务器
     */
    public void uploadAll() {
        // Returns silently while a row is being edited or an upload is in flight; with an empty
        // list it only shows a toast.
        if (isEditing || submitting) {
            return;
        }
        if (orders.size() > 0) {
            submitting = true;
            ((PackageOutPresenter2) getPresenter()).uploadOrders(false, null, true);
        } else {
            ToastUtils.showLong(context, "暂无数据上传");
        }
    }

    /**
     * Entry point for numbers captured outside the text field; here only the length rule is
     * applied before handleExpressNo, not the other checks of checkExpressNo.
     */
    public void onExpressNoReceived(String expressNo) {
        if (etExpressNumber == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        if (isEditing && StringUtils.isEmpty(expressNo)) {
            return;
        }
        etExpressNumber.setText(expressNo);
        // 抓取号码长度判断
        if (expressNo.length() < 10) {
            ToastUtils.showShort(context, "快递单号必须大于等于10位");
            return;
        }
        handleExpressNo(expressNo);
    }

    /**
     * Chooses one of three routes: numbers accepted by isJdExpressNo are looked up in their
     * getJdExpressNo form; other numbers use the newest local record if there is one, otherwise
     * they are looked up by the presenter.
     */
    private void handleExpressNo(String expressNo) {
        KeyboardUtils.hideKeyboard(context);
        if (StringUtils.isJdExpressNo(expressNo)) {
            ((PackageOutPresenter2) getPresenter()).queryExpressCompany(StringUtils.getJdExpressNo(expressNo), "");
        } else {
            // A local hit skips the network lookup: the record's fields are copied into a new
            // Order with a null id, and that copy continues through checkPayAmount.
            lastOrder = OrderController.searchLastOrderByExPressNo(expressNo);
            if (lastOrder == null) {
                ((PackageOutPresenter2) getPresenter()).queryExpressCompany(expressNo, "");
            } else {
                // 该快递单号已有本地记录，复制一份
                copiedOrder = new Order(null,
                        lastOrder.getExpressNo(),
                        lastOrder.getExpressCompanyId(),
                        null,
                        null,
                        lastOrder.getExpressName(),
                        lastOrder.getReceiverMobile(),
                        lastOrder.getArrivePayAmount(),
                        lastOrder.getInsteadPayAmount(),
                        lastOrder.getHuoHao(),
                        lastOrder.getTime(),
                        lastOrder.getOperateUser(),
                        lastOrder.getType(),
                        lastOrder.getType(),
                        lastOrder.getUpStatus(),
                        lastOrder.getSignDirection(),
                        lastOrder.getSignPicUrl(),
                        lastOrder.getDeliveryUser(),
                        lastOrder.getSignDirection(),
                        lastOrder.getReasonType(), 4, null);
                checkPayAmount(copiedOrder);
            }
        }
    }

    /**
     * Stores the order before asking, because the permission result arrives later in
     * onRequestPermissionsResult under request code 8000; 0 is PackageManager.PERMISSION_GRANTED.
     */
    private void checkCameraPermission(Order order) {
        pendingOrder = order;
        if (ContextCompat.checkSelfPermission
                (context, "android.permission.CAMERA")
                != 0) {
            requestPermissions(new String[]{"android.permission.CAMERA"}, 8000);
        } else {
            // 已有权限，直接使用
            openCamera();
        }
    }

    /**
     * The amount dialog only informs, since both of its buttons just dismiss it; the order is
     * dispatched straight away whether or not the dialog appears.
     */
    private void checkPayAmount(Order order) {
        if (StringUtils.isNotEmpty(order.getArrivePayAmount())) {
            showPriceDialog(order.getArrivePayAmount());
        }
        dispatchOrder(copiedOrder);
    }

    /**
     * parseDouble needs a numeric string; an amount such as "12.5" shows the dialog, while "0" or
     * "0.00" show nothing.
     */
    private void showPriceDialog(String order) {
        if (Double.parseDouble(order) != 0) {
            priceDialog = new ArrivePayDialog(context);
            if (!priceDialog.isShowing()) {
                SoundPlayer.getInstance().play(15);
                priceDialog.show();
                priceDialog.setAmount(order);
                priceDialog.setListener(new ConfirmDialog5.BagDialogListener() {
                    @Override
                    public void onConfirm() {
                        priceDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        priceDialog.dismiss();
                    }
                });

            }
        }
    }

    /**
     * Builds a new picker on every call over the option list for the current signType; the chosen
     * index comes back in onOptionSelected.
     */
    private void showOptionPicker(String companyName) {
        OptionsPickerView expressCompanyPicker = new OptionsPickerView.Builder
                (context, this::onOptionSelected)
                .setTitleText(companyName).build();
        if (signType == 301) {
            expressCompanyPicker.setPicker(signOptions);
        } else if (signType == 304) {
            expressCompanyPicker.setPicker(returnOptions);
        } else if (signType == 303) {
            expressCompanyPicker.setPicker(rejectOptions);
        }
        expressCompanyPicker.setCancelable(true);
        expressCompanyPicker.show();
    }

    /**
     * options1 is the index into the list for the current signType; in return mode it is also
     * stored so saveOrder can map it to a reason code.
     */
    private void onOptionSelected(int options1, int options2, int options3, View v) {
        {
            if (signType == 301) {
                singleSelectContent.setText(signOptions.get(options1));
            } else if (signType == 304) {
                //退回原因
                returnReasonIndex = options1;
                // Return option 4 swaps the label for a free-text field; saveOrder then uses that
                // text and refuses to save while it is empty.
                if (options1 == 4) {
                    singleSelectContent.setVisibility(View.GONE);
                    singleSelectEt.setVisibility(View.VISIBLE);
                    singleSelectEt.setText("");
                    singleSelectEt.setHint("");

                } else {
                    singleSelectContent.setVisibility(View.VISIBLE);
                    singleSelectEt.setVisibility(View.GONE);
                    singleSelectContent.setText(returnOptions.get(options1));
                }
            } else if (signType == 303) {
                singleSelectContent.setText(rejectOptions.get(options1));
            }

        }
    }

    @Override
    public void onExpressCompaniesLoaded(ArrayList<ExpressCompany> expressCompanies) {
        if (expressCompanies != null && expressCompanies.size() > 0) {
            for (int x = 0; x < expressCompanies.size(); x++) {
                this.expressCompanyNames.add(expressCompanies.get(x).getExpressName());
            }
            this.expressCompanies.clear();
            this.expressCompanies.addAll(expressCompanies);
        }
    }

    @Override
    public void onOrdersLoaded(ArrayList<Order> orders) {
        this.orders.clear();
        this.orders.addAll(orders);
        orderAdapter.notifyDataSetChanged();
        refreshCount();
    }

    @Override
    public ArrayList<Order> getUploadOrders() {

        for (int x = 0; x < orders.size(); x++) {
            List<Order> temp = OrderController.searchOrderByExpressNoAndBetween(orders.get(x).getExpressNo());
            if (temp != null && temp.size() > 0) {
                orders.get(x).setSignPicUrl(temp.get(0).getSignPicUrl());
            }
        }
        // The cast holds because orders is only ever the ArrayList created at its declaration.
        return (ArrayList<Order>) orders;
    }

    @Override
    public void onUploadFinished(boolean success) {
        submitting = false;
        orders.clear();
        orderAdapter.notifyDataSetChanged();
        refreshCount();
    }

    @Override
    public void showLoading() {
        // One loading dialog is created on first use and reused for every later show and hide.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onExpressInfoLoaded(ExpressAndPhoneBean expressAndPhoneBean) {
        // 设置了自动选择快递公司 只选择第一个公司自动完成
        if (autoSelectCompany) {
            if (expressAndPhoneBean.getExpressCompanyIds().size() > 0) {
                int companyId = expressAndPhoneBean.getExpressCompanyIds().get(0);
                String name = ExpressCompanyDaoManager.getExpressNameWithExpCode("" + companyId);
                // 根据单号找到相应的快递公司
                if (StringUtils.isNotEmpty(name)) {
                    buildOrder(0, companyId);
                    if (expressAndPhoneBean.getExpressCompanyIds().size() > 1) {
                        SoundPlayer.getInstance().play(12);
                    }
                } else {
                    showSelectCompany();
                }
            } else {
                showSelectCompany();
            }
        }
        // The voice setting repeats the same first-company rule but plays the sound whenever it
        // succeeds; with neither setting on, nothing here builds an order.
        if (voiceEnabled) {
            if (expressAndPhoneBean.getExpressCompanyIds().size() > 0) {
                int companyId = expressAndPhoneBean.getExpressCompanyIds().get(0);
                String name = ExpressCompanyDaoManager.getExpressNameWithExpCode("" + companyId);
                if (StringUtils.isNotEmpty(name)) {
                    buildOrder(0, companyId);
                    SoundPlayer.getInstance().play(12);
                } else {
                    showSelectCompany();
                }
            } else {
                showSelectCompany();
            }
        }
        // The looked-up price is shown through the same dialog as a stored arrive-pay amount; for
        // example a price of 8.0 is passed on as "8.0".
        if (expressAndPhoneBean.getPrice() > 0) {
            showPriceDialog(expressAndPhoneBean.getPrice() + "");
        }
    }

    /**
     * When no companies are loaded yet this only starts loading them, and the picker is not shown
     * on this call.
     */
    private void showSelectCompany() {
        KeyboardUtils.hideKeyboard(context);
        if (expressCompanies == null || expressCompanies.size() == 0) {
            ((PackageOutPresenter2) getPresenter()).loadExpressCompanies();
        } else {
            SoundPlayer.getInstance().play(13);
            showCompanyPicker();
        }
    }

    @Override
    public void onExpressCheck(boolean isPass, String msg) {
        if (!isPass) {
            showSelectCompany();
        }
    }

    /**
     * A code of -1 means index points into expressCompanies, as chosen in the picker; any other
     * code is a company id, so buildOrder(0, 57) sets id "57" with the name the local table has
     * for it and ignores the index.
     */
    private void buildOrder(int index, int code) {
        Order order = new Order();
        if (expressCompanies.size() <= 0) {
            ((PackageOutPresenter2) getPresenter()).loadExpressCompanies();
            return;
        }
        if (code == -1) {
            order.setExpressName(expressCompanies.get(index).getExpressName());
            order.setExpressCompanyId(expressCompanies.get(index).getExpressId());
        } else {
            order.setExpressCompanyId("" + code);
            order.setExpressName(ExpressCompanyDaoManager.getExpressNameWithExpCode("" + code));
        }

        // The number is read from the field when the order is built, so an empty field drops the
        // order here without any message.
        if (StringUtils.isEmpty(etExpressNumber.getText().toString())) {
            return;
        }
        order.setExpressNo(etExpressNumber.getText().toString());
        order.setOperateUser(MyApplication.getInstance().getUserInfo().getAccountId());

        dispatchOrder(order);
    }

    /**
     * 根据设置检查照片配置 决定是否添加照片
     *
     * @param order
     */
    private void dispatchOrder(Order order) {
        // With the camera setting on, the order waits for permission, the camera and compression
        // before verifyOrder; otherwise it goes straight on.
        if (setting != null && setting.isOutPackageCamera()) {
            checkCameraPermission(order);
        } else {
            verifyOrder(order);
        }
    }

    /**
     * 拿到赋值之后的order判断京东件和其他件 走不同的接口，
     * 如果是其他件 走保存的流程
     *
     * @param order
     */
    private void verifyOrder(Order order) {
        // Both the presenter's check and isJdExpressNo must hold for the bag route; that reply
        // comes back in onBagInfoLoaded together with this same order.
        if (((PackageOutPresenter2) getPresenter()).isJdCheckEnabled() &&
                StringUtils.isJdExpressNo(order.getExpressNo())) {
            // 京东件
            ((PackageOutPresenter2) getPresenter()).queryBagInformation(order.getExpressNo(), order.getExpressCompanyId(), order);
        } else {
            saveOrder(order, false);
        }
    }

    private void saveOrder(Order order, boolean isJD) {
        // A missing company id, or "-1", reopens the company picker and saves nothing; the order
        // then has to be rebuilt from the picker choice.
        if (StringUtils.isEmpty(order.getExpressCompanyId()) || "-1".equals(order.getExpressCompanyId())) {
            showCompanyPicker();
            return;
        }
        // Stamps the current sign type, the time in whole seconds and upStatus 0 on the order
        // before it is stored or uploaded.
        order.setType(signType);
        order.setTime(System.currentTimeMillis() / 1000);
        order.setUpStatus(0);

        switch (signType) {
            case 301:
            case 303:
                // Sign and rejection store the text shown in the selector as the sign direction.
                order.setSignDirection(singleSelectContent.getText().toString());
                break;
            case 304:

                // Each return option index maps to a fixed reason code; for example index 2 stores
                // reason "3" together with the option text shown in the selector.
                switch (returnReasonIndex) {
                    case 0:
                        order.setReasonType("6");
                        order.setSignDirection(singleSelectContent.getText().toString());
                        break;
                    case 1:
                        order.setReasonType("8201");
                        order.setSignDirection(singleSelectContent.getText().toString());
                        break;
                    case 2:
                        order.setReasonType("3");
                        order.setSignDirection(singleSelectContent.getText().toString());
                        break;
                    case 3:
                        order.setReasonType("8209");
                        order.setSignDirection(singleSelectContent.getText().toString());
                        break;
                    case 4:
                        order.setReasonType("8209");

                        if (StringUtils.isNotEmpty(singleSelectEt.getText().toString())) {
                            order.setSignDirection(singleSelectEt.getText().toString());
                        } else {
                            ToastUtils.showShort(context, "");
                            // Returning here leaves the editing lock in place, so the user can
                            // type the reason and save the same number again.
                            return;
                        }
                        break;
                }
        }
        // Saving ends an edit started by tapping a row and unlocks the field and the listen
        // button.
        if (isEditing) {
            isEditing = false;
            setEditTextFocusable(true, etExpressNumber);
            ivListen.setEnabled(true);
        }
        if (this.setting != null && this.setting.isOutPackageCamera()) {
            // The picture name is the number plus the formatted current seconds, while photoPath
            // points at the local file; both go into the stored picture record.
            String path = order.getExpressNo() + "_" + TimeUtil.format(("" + System.currentTimeMillis() / 1000)) + ".jpg";
            order.setSignPicUrl(path);
            savePicture(order, path, photoPath);
        }
        // isJD orders skip the local list and are uploaded at once; other orders replace any row
        // with the same number and go to the top, so saving B over [A, B] gives [B, A], then they
        // are stored through the presenter.
        if (isJD) {
            etExpressNumber.setText("");
            ((PackageOutPresenter2) getPresenter()).uploadOrders(true, order, true);
        } else {
            Iterator<Order> it = orders.iterator();
            while (it.hasNext()) {
                if (it.next().getExpressNo().equals(order.getExpressNo())) {
                    it.remove();
                }
            }
            orders.add(0, order);
            orderAdapter.notifyDataSetChanged();
            etExpressNumber.setText("");
            refreshCount();
            ((PackageOutPresenter2) getPresenter()).insertOrder(order);
        }
    }

    private void refreshCount() {
        // Call after every change to orders so the count on the upload button matches the list.
        start_up.setText("" + orders.size() + ")");
    }

    private void showCompanyPicker() {
        // The picker is created once over expressCompanyNames; an empty name list at that moment
        // shows a toast instead, and later calls only show the existing picker.
        if (expressCompanyPicker == null) {
            expressCompanyPicker = new OptionsPickerView.Builder
                    (context, this::onCompanySelected)
                    .setTitleText("请选择快递公司")
                    .build();
            expressCompanyPicker.setPicker(expressCompanyNames);
            expressCompanyPicker.setCancelable(true);
            if (expressCompanyNames.size() > 0) {
                if (!expressCompanyPicker.isShowing()) {
                    expressCompanyPicker.show();
                }
            } else {
                ToastUtils.showShort(context, "没有支持的派件快递公司，请先在平台添加");
            }
        } else {
            if (!expressCompanyPicker.isShowing()) {
                expressCompanyPicker.show();
            }
        }
    }

    private void onCompanySelected(int index, int options2, int options3, View v) {
        // In the copied-record path the chosen name is turned back into a company code through the
        // local table before the copy is dispatched.
        if (lastOrder != null) {

            copiedOrder.setExpressCompanyId(ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyNames.get(index), 0));
            copiedOrder.setExpressName(expressCompanyNames.get(index));
            dispatchOrder(copiedOrder);
        } else {
            buildOrder(index, -1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 8000 from checkCameraPermission is handled; an empty result array, as
        // from an interrupted request, does nothing, and any exception is swallowed.
        if (requestCode == 8000) {
            try {
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        openCamera();
                    } else {
                        ToastUtils.showLong(context, "开启相机权限失败");
                    }
                }
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 8001 comes from openCamera; a cancelled capture leaves pendingOrder
        // unsaved, and a successful one is compressed before the order goes on to verifyOrder.
        if (requestCode == 8001) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // 拍照成功
            boolean compressed = FileUtils.compressImage(photoPath, 600);
            if (compressed) {
                verifyOrder(pendingOrder);
            } else {
                ToastUtils.showLong(context, "");
            }
        }
    }

    private void openCamera() {
        // ImageCapture action with the "output" extra (MediaStore.EXTRA_OUTPUT) makes the camera
        // write the full image to photoFile; the file is named after the current number, so a
        // second photo for that number overwrites the first.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            File photoDir = FileUtils.getImageDir(context);
            String fileName = etExpressNumber.getText().toString() + ".jpg";
            File photoFile = new File(photoDir, fileName);
            photoPath = photoFile.getAbsolutePath();
            Uri photoUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                photoUri = FileProvider.getUriForFile(context, "com.brirafen.admin.fileprovider", photoFile);
            } else {
                photoUri = Uri.fromFile(photoFile);
            }
            intent.putExtra("output", photoUri);
            startActivityForResult(intent, 8001);
        } else {
            ToastUtils.showLong(context, "相机不可用，请在设置中关掉出库拍照");
        }
    }

    private void savePicture(Order order, String path, String photoPath) {
        // Queues a picture record holding the order's number, company, mobile, the generated name,
        // the local path and the current time in seconds.
        PictureUpdateController.insertPicture
                (new PictureUpdate(null, order.getExpressNo(),
                        order.getExpressCompanyId(), order.getReceiverMobile(), path, photoPath, System.currentTimeMillis() / 1000, 0, 0));
    }

    /**
     * 包裹信息返回后的处理
     *
     * @param info  返回包裹的数据
     * @param order
     */
    @Override
    public void onBagInfoLoaded(BagInformationBean info, Order order) {
        // Stops with a message when the bag type is 0 or no bags have been entered; otherwise sign
        // mode checks payment and return mode asks about review, while for signType 303 no branch
        // runs.
        if (info.getType() == 0) {
            ToastUtils.showShort(context, "该包裹没有入库，不能出库");
            SoundPlayer.getInstance().playFiltered(R.raw.express_number_not_in_warehouse_warning);
            return;
        } else if (info.getEnteredBagQuatity() == 0) {
            ToastUtils.showShort(context, "该包裹没有到站，不能出库");
            return;
        } else {
            if (signType == 301) {
                bagExpressNo = info.getBagExpressNo();
                // More than one entered bag asks the user to confirm in the bag dialog first; a
                // single bag goes straight to the payment query.
                if (info.getEnteredBagQuatity() > 1) {
                    showBagDialog(info, order);
                } else {
                    ((PackageOutPresenter2) getPresenter()).queryJdPayment(StringUtils.getJdExpressNo(info.getBagExpressNo()), order, false);
                }
            } else if (signType == 304) {
                ((PackageOutPresenter2) getPresenter()).judgeReCastFlag(StringUtils.getJdExpressNo(info.getBagExpressNo()), info, order);
            }
        }
    }

    /**
     * 显示包裹信息
     *
     * @param info
     * @param order
     */
    private void showBagDialog(BagInformationBean info, Order order) {
        // The dialog is created once with its listener; later shows pass new info through
        // showInfo, and the listener reads bagInfo and bagOrder so it acts on the latest bag.
        bagInfo = info;
        bagOrder = order;
        if (bagDialog == null) {
            bagDialog = new BagInfoDialog(context, info,
                    new ConfirmDialog5.BagDialogListener() {
                        @Override
                        public void onConfirm() {
                            // Confirming in sign mode checks payment for the bag; in return mode
                            // it saves the order as an immediate upload.
                            if (signType == 301) {
                                ((PackageOutPresenter2) getPresenter()).queryJdPayment(StringUtils.getJdExpressNo(bagInfo.getBagExpressNo()), bagOrder, false);
                            } else if (signType == 304) {
                                saveOrder(bagOrder, true);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
        bagDialog.showInfo(info, "");
    }

    /**
     * 显示包裹数量提示弹窗
     *
     * @param expressNo         快递号
     * @param type
     * @param bagInformationBean
     */
    private void showBagQuantityDialog(String expressNo, int type, BagInformationBean bagInformationBean) {
        reCastExpressNo = expressNo;
        if (bagQuantityDialog == null) {
            bagQuantityDialog = new ReturnAuditDialog(context, new JdOutDialog.OnJdOutListener() {
                @Override
                public void showCloth() {
                    ((PackageOutPresenter2) getPresenter()).submitReCast(StringUtils.getJdExpressNo(reCastExpressNo));
                }

                @Override
                public void hideCloth() {

                }
            });
        }
        // The quantity dialog is given the number, the review flag and the entered bag count; its
        // confirm action submits the review for reCastExpressNo.
        bagQuantityDialog.showReturnState(expressNo, type, bagInformationBean.getEnteredBagQuatity());
    }

    @Override
    public void onJdPaymentLoaded(JDPaymentBean paymentBean, Order order, boolean isQuery) {
        payment = paymentBean;
        payRetryCount = 0;
        // needPay 2 saves and uploads, 1 opens the payment dialog (with an extra toast when this
        // is a re-query after paying), and 0 or any other value only shows the server tip.
        if (paymentBean.getNeedPay() == 1) {
            if (isQuery) {
                ToastUtils.showShort(context, "支付结果确认中，请稍后重试");
            }
            showPaymentDialog(bagExpressNo, paymentBean, order);
        } else if (paymentBean.getNeedPay() == 0) {
            ToastUtils.showShort(context, paymentBean.getMessageTip());
        } else if (paymentBean.getNeedPay() == 2) {
            saveOrder(order, true);
        } else {
            ToastUtils.showShort(context, paymentBean.getMessageTip());
        }
    }

    private void showPaymentDialog(String expressNo, JDPaymentBean paymentBean, Order order) {
        paymentExpressNo = expressNo;
        paymentOrder = order;
        // Created once; the listener reads paymentExpressNo and paymentOrder, so each show must
        // set them first, as done above.
        if (paymentDialog == null) {
            paymentDialog = new JdPayDialog(context);
            paymentDialog.setListener(new JdPayDialog.JdPayListener() {
                @Override
                public void onEnterClick() {
                    // Paying marks status 1 and then re-queries with isQuery true, so an unpaid
                    // result returns to onJdPaymentLoaded and shows this dialog again.
                    paymentDialog.dismiss();
                    ((PackageOutPresenter2) getPresenter()).updatePayStatus(StringUtils.getJdExpressNo(paymentExpressNo), paymentOrder, 1);
                    ((PackageOutPresenter2) getPresenter()).queryJdPayment(StringUtils.getJdExpressNo(paymentExpressNo), paymentOrder, true);
                }

                @Override
                public void onCancelButtonClick() {
                    paymentDialog.dismiss();
                    showPaymentResultDialog(payment, paymentOrder);
                }

                @Override
                public void onCancel() {

                }
            });
        }
        paymentDialog.show();
        paymentDialog.showPayment(expressNo, paymentBean);
    }

    private void showPaymentResultDialog(JDPaymentBean paymentBean, Order order) {
        if (paymentResultDialog == null) {
            paymentResultDialog = new PayConfirmDialog(context);
        }
        paymentResultDialog.show();
        // The listener is replaced on each show, so it captures this call's paymentBean and order.
        paymentResultDialog.setListener(new PayConfirmDialog.PayConfirmListener() {
            @Override
            public void onCancelPay() {
                paymentResultDialog.dismiss();
                // Cancelling in the result dialog goes back to the payment dialog for
                // bagExpressNo.
                showPaymentDialog(bagExpressNo,paymentBean, order);
            }

            @Override
            public void onCancel() {
                paymentResultDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // Confirming reports status 2 for bagExpressNo; its outcome arrives through the
                // presenter's callbacks.
                paymentResultDialog.dismiss();
                ((PackageOutPresenter2) getPresenter()).updatePayStatus(StringUtils.getJdExpressNo(bagExpressNo), order, 2);
            }
        });
    }

    @Override
    public void onPictureUpdated(Order order, String path, int type) {
        // Type 1 is ignored; any other type saves the order as an immediate upload.
        if (type == 1) {
            return;
        }
        saveOrder(order, true);
    }

    /**
     * 京东件等支付时出错的回调
     *
     * @param msg
     * @param order
     * @param type  1-查询支付 2-反馈结果
     */
    @Override
    public void onPayError(String msg, Order order, int type) {
        ToastUtils.showShort(context, msg);
        // A failed query reopens the payment dialog once, if a payment was loaded before; a failed
        // result report still saves and uploads the order.
        if (type == 1) {
            if (payment != null && payRetryCount == 0) {
                payRetryCount++;
                showPaymentDialog(bagExpressNo, payment, order);
            }
        } else {
            saveOrder(order, true);
        }
    }

    /**
     * 根据包裹号判断拒收件是否需要商家审核等操作
     * 如果需要商家审核则显示提交审核dialog
     *
     * @param bean
     * @param info
     */
    @Override
    public void onReCastFlag(JudgeReCastFlagBean bean, BagInformationBean info, Order order) {
        // Flag 1 asks for review, through the quantity dialog for several bags or the review
        // dialog for one; flag 0 saves, through the bag dialog for several bags; flags 2 and 3
        // only show a message, and other values do nothing.
        if (bean.getReCastFlag() == 1) {
            if (info.getEnteredBagQuatity() > 1) {
                showBagQuantityDialog(bean.getExpressNo(), bean.getReCastFlag(), info);
            } else {
                // The review dialog takes the number from the text field, not from the bean.
                showReviewDialog(etExpressNumber.getText().toString());
            }
        } else if (bean.getReCastFlag() == 0) {
            if (info.getEnteredBagQuatity() > 1) {
                showBagDialog(info, order);
            } else {
                saveOrder(order, true);
            }
        } else if (bean.getReCastFlag() == 2) {
            showMessageDialog("商家正在审核您的拒收请求，请耐心等待");
        } else if (bean.getReCastFlag() == 3) {
            showMessageDialog("");
        }
    }

    @Override
    public void onMessage(String msg) {
        // Presenter messages are shown in the shared message dialog, replacing whatever texts and
        // listener it had before.
        showMessageDialog(msg);
    }

    private void showReviewDialog(String expressNo) {

        if (messageDialog == null) {
            messageDialog = new MessageDialog(context);

        }
        messageDialog.show();
        // Confirming submits the review for the getJdExpressNo form of the number; cancelling only
        // closes the dialog.
        messageDialog
                .setTitleText("")
                .setConfirmText("")
                .setMessage(String.format("包裹“%s”退回需要商家审核，是否提交审核？", expressNo))
                .setListener(new MessageDialog.MessageDialogListener() {

                    @Override
                    public void onConfirm() {
                        messageDialog.dismiss();
                        ((PackageOutPresenter2) getPresenter()).submitReCast(StringUtils.getJdExpressNo(expressNo));
                    }

                    @Override
                    public void onCancel() {
                        messageDialog.dismiss();
                    }
                });
    }

    private void showMessageDialog(String msg) {
        if (messageDialog == null) {
            messageDialog = new MessageDialog(context);
        }
        messageDialog.show();
        // Hides the cancel button, and both callbacks only dismiss, so the dialog just informs the
        // user.
        messageDialog.setCancelVisible(false)
                .setTitleText("")
                .setMessage(msg)
                .setCancelVisible(false)
                .setListener(new MessageDialog.MessageDialogListener() {

                    @Override
                    public void onConfirm() {
                        messageDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        messageDialog.dismiss();
                    }
                });
    }

    @Override
    public void onResponse(ResponseBooleanBean bean) {
        // Shows the server's execution message as a toast.
        ToastUtils.showShort(context, bean.getExcuteMsg());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_single_num;
    }
}
