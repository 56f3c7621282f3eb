/*
 * Runs the shelf check-in screen, where each package gets an express number, a receiver phone, a
 * shelf number and a courier company, and is stored locally as a type 201 order before upload.
 * Form input, camera scans, OCR and voice feed the fields. PackageInPresenter replies through the
 * View2 callbacks with companies, query results, phone suggestions and bag checks. Saved orders go
 * through OrderController into the database, and refreshOrderList reloads them into the list the
 * adapter shows. Edit mode (isUpdate) is shared state: while it is set, scans, list actions and
 * upload are ignored until finishEditing clears it.
 */
package com.brirafen.admin.view.activity.function;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.PackageInContract;
import com.brirafen.admin.mvp.presenter.PackageInPresenter;
import com.brirafen.admin.adapter.PhoneSuggestAdapter;
import com.brirafen.admin.adapter.HuoJiaFragmentAdapter;
import com.brirafen.admin.listener.ItemActionListener;
import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.EquipmentBean;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.PhoneBean;
import com.brirafen.admin.db.bean.PrintNumberAppLinkBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.BlackExpressNoController;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.SpeechRecognizerHelper;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.BagUtils;
import com.brirafen.admin.utils.click.ClickBinder;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.widget.UploadTask;
import com.brirafen.admin.widget.dialog.ActionDialog;
import com.brirafen.admin.widget.dialog.ConfirmDialog2;
import com.brirafen.admin.widget.dialog.ConfirmDialog5;
import com.brirafen.admin.widget.dialog.bag.BagInfoDialog;
import com.brirafen.admin.widget.moverecycler.SwipeItemLayout;
import com.brirafen.admin.widget.textwatch.EditTextWatcher;
import com.brirafen.admin.widget.textwatch.FocusWatcher;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HuojiaNewActivity extends BaseScanActivity implements PackageInContract.View2, ClickBinder.ViewClickListener {
  @BindView(R.id.iv_scan) ImageView ivScan;
  @BindView(R.id.et_express_no) EditText etExpressNo;
  @BindView(R.id.iv_scan_huohao) ImageView ivScanHuohao;
  @BindView(R.id.tv_huohao) EditText tvHuohao;
  @BindView(R.id.et_phone_no) AppCompatAutoCompleteTextView etPhoneNo;
  @BindView(R.id.iv_listen) ImageView ivListen;
  @BindView(R.id.btn_open_ocr) Button btnOpenOcr;
  @BindView(R.id.btn_insert) Button btnInsert;
  @BindView(R.id.tv_select_com_new) TextView tvSelectComNew;
  @BindView(R.id.rv) RecyclerView rv;
  @BindView(R.id.start_up) Button startUp;
  @BindView(R.id.rl_head) RelativeLayout rlHead;
  @BindView(R.id.v_head_ocr) View vHeadOcr;

  /**
   * Holds the unuploaded orders shown by the adapter, which keeps this same list object, so every
   * change here must be followed by notifyDataSetChanged.
   */
  private ArrayList<Order> orderList = new ArrayList<>();
  private HuoJiaFragmentAdapter orderAdapter;

  private List<Order> ruKuOrderList;
  private List<String> companyList = new ArrayList<>();
  private OptionsPickerView pickerView;
  /**
   * "-1" means no company is resolved; saveOrder refuses to save when the code is "-1" or empty.
   */
  private String companyId = "-1";

  private boolean isAfter;
  private boolean isVoice;
  private boolean isChangeMode;
  private boolean flag = false;
  /**
   * Returned by isScanEnabled. The express scan button copies the base class value into it, while
   * the shelf scan button and every activity result set it back to false.
   */
  private boolean scanEnabled = false;
  private SettingBean setting;

  private UploadTask uploadTask;
  private ActionDialog hintDialog;
  private ConfirmDialog2 outDialog;
  private PhoneSuggestAdapter phoneAdapter;

  private InputFilter filter;
  private InputFilter maxlengthfilter;

  List<PhoneBean> phoneBeans = new ArrayList<>();
  /**
   * Edit mode flag, set by editOrderAt and cleared only by finishEditing.
   */
  private boolean isUpdate = false;
  private BagInfoDialog bagDialog;

  /**
   * ClickBinder delivers clicks here, and they are forwarded to onClick.
   */
  public void onViewClicked(Object view) {
    onClick((View) view);
  }

  @Override
  public BasePresenter createPresenter() {
    return buildPresenter();
  }

  @Override
  protected void initData() {
    super.initData();
    ((PackageInPresenter)getPresenter()).loadExpressCompanies();
    setting = SettingBean.getInstance(context);
    isAfter = setting.isCompanyAuto();//是否自动选择公司
    isVoice = setting.isCompanyVioce();//播报公司
    isChangeMode = setting.isGoodsShelves();//是否为四号模式
  }

  /**
   * Overrides the base class answer with the field, so scanning follows the last button pressed.
   */
  @Override public boolean isScanEnabled() {
    return scanEnabled;
  }

  @Override
  public void onExpressCompanies(List<ExpressCompany> expressCompanies) {
    for (int i = 0; i < expressCompanies.size(); i++) {
      companyList.add(expressCompanies.get(i).getExpressName());
    }
    // The first company is only a default until selectDefaultCompany or restoreLastCompany
    // replaces it.
    if (!expressCompanies.isEmpty()) {
      // The first company is only a placeholder code until another code replaces it.
      companyId = expressCompanies.get(0).getExpressId();
    }
    ((PackageInPresenter)getPresenter()).selectDefaultCompany(expressCompanies);
    // Built after companyList is filled, because initCompanyPicker returns early on an empty list
    // and leaves pickerView null.
    initCompanyPicker();

  }

  @Override
  protected void initViews() {
    // On KitKat and older, the OCR header row is hidden.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
      rlHead.setVisibility(View.GONE);
      vHeadOcr.setVisibility(View.GONE);
    }
    // The hint matches the LengthFilter chosen in setEditTextFilter: 4 characters in four-digit
    // mode, otherwise 9.
    if (isChangeMode) {
      tvHuohao.setHint("最长4位");
    } else {
      tvHuohao.setHint("最长9位");
    }
    rv.setLayoutManager(new LinearLayoutManager(context));
    rv.addOnItemTouchListener(new SwipeItemLayout.SwipeTouchListener(context));
    orderAdapter = new HuoJiaFragmentAdapter(context, orderList, R.layout.fragment_huojia_new_item);
    rv.setAdapter(orderAdapter);
    phoneAdapter = new PhoneSuggestAdapter(phoneBeans, context);
    // Clears the inputs and loads the orders not yet uploaded from the database.
    refreshOrderList();

    setEditTextFilter();
  }

  /**
   * Loads an existing order into the form and locks the express number field and both scan
   * buttons, so the order keeps its key. The next save replaces the list entry with that number,
   * and finishEditing unlocks the fields.
   */
  public void editOrderAt(int position) {
    isUpdate = true;
    Order order = orderList.get(position);
    etExpressNo.setText(order.getExpressNo());
    setInputEnabled(false, etExpressNo);
    ivScan.setEnabled(false);

    etPhoneNo.setText(order.getReceiverMobile());
    tvSelectComNew.setText(order.getExpressName());
    tvHuohao.setText(order.getHuoHao());
    ivScanHuohao.setEnabled(false);
  }

  public void deleteOrderAt(int position) {
    String expressNo = orderList.get(position).getExpressNo();
    // Deletes from the database by express number and type 201. The refresh below reloads the list
    // from the database, so the local removal only gives immediate feedback.
    OrderController.deleteOrderByExpressNoAndOperateType(expressNo, 201);
    ToastUtils.show(context, "已经删除订单:" + expressNo);
    orderList.remove(position);
    orderAdapter.notifyDataSetChanged();
    refreshOrderList();
  }

  /**
   * Runs when the express field loses focus. Numbers shorter than 10 characters are not queried,
   * the same minimum that checkInputValid enforces, and nothing is queried in edit mode.
   */
  public void tryQueryExpress() {
    String expressNo = "";
    if (etExpressNo != null) {
      expressNo = etExpressNo.getText().toString().trim();
    }
    if (expressNo.length() < 10) {
      return;
    }
    if (!isUpdate) {
      queryOrderByExpressNo(expressNo);
    }
  }

  private void queryOrderByExpressNo(String expressNo) {
    ((PackageInPresenter)getPresenter()).queryExpressCompany(expressNo, "201");
  }

  @Override protected void initListeners() {
    super.initListeners();
    // List taps and swipe-deletes are ignored while an order is being edited, so the form holds
    // only one order at a time.
    orderAdapter.setListener(new ItemActionListener() {
      @Override public void onItemClick(View v, int position) {
        if (isUpdate) {
          return;
        }
        editOrderAt(position);
      }

      @Override public void onItemDelete(View v, int position) {
        if (isUpdate) {
          return;
        }
        deleteOrderAt(position);
      }
    });
    etExpressNo.setOnFocusChangeListener((v, hasFocus) -> {
      if (!hasFocus) {
        tryQueryExpress();
      }
    });
    etPhoneNo.setOnFocusChangeListener(new FocusWatcher(context, etExpressNo) {
    });
    etExpressNo.addTextChangedListener(new EditTextWatcher(etExpressNo) {
    });
    etPhoneNo.addTextChangedListener(new EditTextWatcher(etPhoneNo) {
      @Override public void afterTextChanged(Editable s) {
        String phone = s.toString().trim();
        // When exactly 5 characters have been typed, suggestions are requested, and onPhoneList
        // shows them.
        if (phone.length() == 5) {
          ((PackageInPresenter)getPresenter()).queryPhoneSuggestions();
        }
        // A complete valid phone number either inserts the order automatically through btnInsert's
        // insert branch in onClick (when checkPhone accepts it and no edit is running), or else
        // clears the form and leaves edit mode.
        if (StringUtils.isPhoneNumber(s.toString())) {
          if (((PackageInPresenter)getPresenter()).checkPhone(phone)) {//底层判断这个手机号是否应该插入
            if (!flag) {
              if (!isUpdate) {
                hideKeyboard();
                btnInsert.callOnClick();
              }
            }
          } else {
            refreshOrderList();
            finishEditing(false);
          }
        }
      }
    });
    // The title bar back button goes through the same exit confirmation as the back key.
    setOnBtnClickListener(() -> handleBackRequest());
    ClickBinder.bind(this, findViewById(R.id.iv_scan), findViewById(R.id.iv_listen),
        findViewById(R.id.tv_select_com_new), findViewById(R.id.btn_insert),
        findViewById(R.id.start_up), findViewById(R.id.iv_scan_huohao),
        findViewById(R.id.btn_open_ocr));
  }

  private void handleBackRequest() {
    confirmExit();
  }

  /**
   * With unuploaded orders, a dialog offers to upload them or to leave. Confirm starts the upload
   * without finishing the activity. The dialog is created once and is not shown again while it is
   * already visible.
   */
  private void confirmExit() {
    if (orderList.size() > 0) {
      if (outDialog == null) {
        outDialog = new ConfirmDialog2(context);
      }
      if (!outDialog.isShowing()) {
        outDialog.show();
        outDialog.setTitleText("温馨提示")
            .setMessageText("您有未上传的快递，请选择是否上传")
            .setConfirmText("上传")
            .setCancelText("暂不上传")
            .setOnConfirmListener(new ConfirmDialog2.ConfirmDialogListener() {
              @Override public void onConfirm() {
                if (isUpdate) {
                  return;
                }
                uploadPendingOrders();
              }

              @Override public void onCancel() {
                finish();
              }
            });
      }
    } else {
      finish();
    }
  }

  /**
   * The back key goes through confirmExit. super is not called, and every key returns false.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      confirmExit();
    }
    return false;
  }

  /**
   * Marks the type 201 orders through setOrderUpdateWithTypeState, then refreshOrderList reloads
   * orderList from the database, and only then does UploadTask receive that same list object. With
   * nothing pending, the count still uploading is reported, and 0 gives the "no data" toast.
   */
  public void uploadPendingOrders() {
    if (orderList.size() > 0) {
      OrderController.setOrderUpdateWithTypeState(201);
      ToastUtils.show(context, "已开始上传数据");
      refreshOrderList();
      uploadTask = new UploadTask(context, orderList, 201);
      uploadTask.start();
    } else {
      int isUpdateNow = OrderController.getHuojiaUpdateNow();
      if (isUpdateNow == 0) {
        ToastUtils.show(context, "暂无数据上传");
      } else {
        ToastUtils.show(context, isUpdateNow + "条数据正在上传");
      }
    }
  }

  @Override
  public void onInputText(String phoneNumber) {
    etPhoneNo.setText(phoneNumber);
  }

  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_scan://扫描快递
        // Both scan buttons use request code 0. onScanResult tells shelf numbers from express
        // numbers by pattern, not by which button was pressed.
        scanEnabled = super.isScanEnabled();
        this.requestCameraAndCapture(0);
        break;
      case R.id.iv_scan_huohao:
        scanEnabled = false;
        this.requestCameraAndCapture(0);
        break;
      case R.id.iv_listen://语音
        ((PackageInPresenter)getPresenter()).startListen();
        break;
      case R.id.btn_open_ocr:
        ((PackageInPresenter)getPresenter()).openOcr(3, tvSelectComNew.getText().toString().trim());
        break;
      case R.id.btn_insert://插入订单
        String expressNo = etExpressNo.getText().toString();
        // checkInputValid returns true when the input is rejected, so true means stop here.
        if (checkInputValid(expressNo)) {
          return;
        }
        // Sub-package numbers are sent for a bag check when that check is enabled. The answer
        // arrives in onBagInfo, which saves with isOut set to true.
        if (((PackageInPresenter)getPresenter()).isBagCheckEnabled()) {
          if (StringUtils.isSubPackageNo(expressNo)) {
            ((PackageInPresenter)getPresenter()).checkBagInformation(expressNo, companyId);
            return;
          }
        }
        saveOrder(false);
        break;
      case R.id.start_up://上传
        if (isUpdate) {
          return;
        }
        // The shelf number is cleared before upload.
        tvHuohao.setText("");
        uploadPendingOrders();
        break;
      case R.id.tv_select_com_new://选择公司

        showCompanyPicker();

        break;
    }
  }

  /**
   * Checks run in order and the first failure shows a toast and returns true. For example,
   * "123456789" (9 characters) fails the length check before the blacklist or the phone is looked
   * at. A blacklisted number also clears the field.
   */
  private boolean checkInputValid(String expressNo) {
    if (TextUtils.isEmpty(expressNo)) {
      ToastUtils.show(context, "单号不能为空");
      etExpressNo.requestFocus();
      return true;
    }
    if (expressNo.length() < 10) {
      ToastUtils.show(context, "快递单号必须大于等于10位");
      return true;
    }
    if (BlackExpressNoController.isBlack(expressNo)) {
      etExpressNo.setText("");
      ToastUtils.show(context, "该运单号已被拦截");
      return true;
    }

    if (!StringUtils.isPhoneNumber(etPhoneNo.getText().toString())) {
      ToastUtils.show(context, "电话号码不符合规则");
      etPhoneNo.requestFocus();
      return true;
    }
    if (StringUtils.isEmpty(tvHuohao.getText().toString().trim())) {
      ToastUtils.show(context, "货号不能为空");
      return true;
    }
    return false;
  }

  private void saveOrder(boolean isOut) {
    Order order = new Order();
    String expressNo = etExpressNo.getText().toString();
    order.setExpressNo(expressNo);
    // The company code is derived again from the displayed name, so the text in tvSelectComNew
    // decides the company. A name with no code gives "-1", and the toast below is shown.
    companyId = ExpressCompanyDaoManager.getExpressCodeWithExpName(tvSelectComNew.getText().toString().trim(), 0);
    if ((!companyId.equals("-1")) && (!companyId.isEmpty())) {
      order.setExpressName(tvSelectComNew.getText().toString());
      order.setExpressCompanyId(companyId);
      String huoHao = tvHuohao.getText().toString();
      // In four-digit mode the stored shelf number becomes the typed one plus "-" plus the last
      // four characters of the express number, or of the main number for sub-packages. For
      // example, shelf "A1" with express "7700123456789" gives "A1-6789".
      if (isChangeMode) {
        if (StringUtils.isSubPackageNo(expressNo)) {
          order.setHuoHao(huoHao + "-" + StringUtils.getMainExpressNo(expressNo).substring(StringUtils.getMainExpressNo(expressNo).length() - 4));
        } else {
          order.setHuoHao(huoHao + "-" + expressNo.substring(expressNo.length() - 4));
        }
      } else {
        order.setHuoHao(huoHao);
      }
      order.setType(201);
      order.setUpStatus(0);
      // Time is stored in seconds.
      order.setTime(System.currentTimeMillis() / 1000);
      order.setReceiverMobile(etPhoneNo.getText().toString());
      UserInfo info = MyApplication.getInstance().getUserInfo();
      String userId = info.getAccountId();
      if (userId == null) {
        userId = "";
      }
      order.setOperateUser(userId);
      order.setDeliveryUser(userId);
      // isOut uploads this single order through the presenter and keeps it out of the local list.
      // Otherwise any entry with the same express number is removed, the new order goes to the top
      // and it is inserted into the database.
      if (isOut) {
        List<Order> orderList = new ArrayList<>();
        orderList.add(order);
        ((PackageInPresenter)getPresenter()).uploadOrders(orderList);
      } else {
        Iterator<Order> iterator = orderList.iterator();
        while (iterator.hasNext()) {
          Order data = iterator.next();
          if (data.getExpressNo().equals(order.getExpressNo())) {
            iterator.remove();
          }
        }
        orderList.add(0, order);
        OrderController.insetNewPackageInOrder(order);
      }
      flag = false;
      SoundPlayer.getInstance().play(10);
      if (isUpdate) {
        // Saving an edited order ends edit mode, and the refresh below reloads the list from the
        // database and clears the inputs.
        finishEditing(true);
      }
      refreshOrderList();
    } else {
      ToastUtils.show(context, "请选择派件快递公司");
    }
  }

  private void setEditTextFilter() {
    filter = (source, start, end, dest, dstart, dend) -> filterInput(source, start, end, dest, dstart, dend);

    if (isChangeMode) {
      maxlengthfilter = new InputFilter.LengthFilter(4);
    } else {
      maxlengthfilter = new InputFilter.LengthFilter(9);
    }
    // The character filter runs before the length limit, so rejected characters do not count
    // toward the 4 or 9 limit.
    tvHuohao.setFilters(new InputFilter[] { filter, maxlengthfilter });
  }

  /**
   * Each character is matched alone against the class of letters, digits, '-' and the Chinese
   * range, and any character that does not match is dropped. For example, "A1#b" becomes "A1b". A
   * new builder is returned even when nothing was removed.
   */
  private static CharSequence filterInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    String regex = "[a-zA-Z0-9-\u4e00-\u9fa5]";
    String s = source.toString();
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      Pattern pattern = Pattern.compile(regex);
      Matcher matcher = pattern.matcher(c + "");

      if (matcher.matches()) {
        sb.append(c);
      }
    }
    return sb;
  }

  //完成编辑
  public void finishEditing(boolean flag) {
    // Ends edit mode and unlocks the express field and both scan buttons; the success toast is
    // shown on every call.
    isUpdate = false;
    setInputEnabled(true, etExpressNo);
    ivScan.setEnabled(true);
    ivScanHuohao.setEnabled(true);
    ToastUtils.show(context, "编辑成功");
  }

  @Override public void onScanResult(String result) {
    // Scans are ignored while an order is being edited.
    if (isUpdate) {
      return;
    }
    Log.e("result", result);
    // The shelf pattern is tested first. A 9-character scan becomes a shelf number in the
    // 9-character mode, while a 12-character one fails it and is taken as an express number if it
    // has 10 to 30 uppercase letters, digits or '-'.
    Pattern number = Pattern.compile("[A-Z0-9-]{10,30}$");
    Pattern shelfNo = isChangeMode ? Pattern.compile("^[a-zA-Z0-9-]{1,4}$") : Pattern.compile("^[a-zA-Z0-9-]{1,9}$");
    if (shelfNo.matcher(result.trim()).matches()) {
      tvHuohao.setText(result);
      // After a shelf scan, focus goes to the first empty field; when both are filled, the order
      // is inserted.
      if (TextUtils.isEmpty(etExpressNo.getText().toString())) {
        etExpressNo.requestFocus();
      } else if (StringUtils.isEmpty(etPhoneNo.getText().toString())) {
        etPhoneNo.requestFocus();
      } else {
        btnInsert.performClick();
      }
    } else if (number.matcher(result.trim()).matches()) {
      if (hintDialog != null && hintDialog.isShowing()) {
        SoundPlayer.getInstance().play(16);
      } else {
        // Focusing the express field, filling it and then moving focus to the phone field makes
        // the focus listener run tryQueryExpress for the scanned number.
        etExpressNo.requestFocus();
        etExpressNo.setText(result);
        etPhoneNo.requestFocus();
      }
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Stops a running upload and releases the speech recognizer.
    if (uploadTask != null) {
      uploadTask.setRunning(false);
    }
    SpeechRecognizerHelper.getInstance().release();
  }

  /**
   * Uses the company saved under LAST_SELECTED_EP_COMPANY when its name still resolves to a code.
   * If it resolves to "-1", the queried company is used only once companies are loaded, and with
   * nothing saved the queried company is always used.
   */
  @Override public void onQueryResult(String expressCompanyName, String lastSelectedEPCompanyId) {
    String param = SpUtils.getString(context, "LAST_SELECTED_EP_COMPANY", "");
    if (StringUtils.isNotEmpty(param)) {
      String value = ExpressCompanyDaoManager.getExpressCodeWithExpName(param, 0);
      if ("-1".equals(value)) {
        if (companyList.size() > 0) {
          tvSelectComNew.setText(expressCompanyName);
          companyId = lastSelectedEPCompanyId;
        }
      } else {
        tvSelectComNew.setText(SpUtils.getString(context, "LAST_SELECTED_EP_COMPANY", ""));
        companyId = value;
      }
    } else {
      tvSelectComNew.setText(expressCompanyName);
      companyId = lastSelectedEPCompanyId;
    }
  }

  @Override public void onExpressInfo(ExpressAndPhoneBean bean) {
    if (bean == null) {
      return;
    }
    String tempExpressNo = etExpressNo.getText().toString().trim();
    if (StringUtils.isEmpty(bean.getExpressNo())) {
      return;
    }
    // Results for a number that is no longer in the field are dropped.
    if (!bean.getExpressNo().equals(tempExpressNo)) {
      return;
    }

    if (StringUtils.isNotEmpty(bean.getShelfNo())) {
      // In four-digit mode, only a shelf number that isShortShelfNo accepts is filled in.
      if (isChangeMode) {
        if (StringUtils.isShortShelfNo(bean.getShelfNo())) {
          tvHuohao.setText(bean.getShelfNo());
        }
      } else {
        tvHuohao.setText(bean.getShelfNo());
      }
    }

    // Auto mode takes the first returned company. Sound 12 warns of several candidates, while no
    // company, or a code with no known name, plays 13 and opens the picker.
    if (isAfter) {
      if (bean.getExpressCompanyIds().size() > 0) {
        int companyCode = bean.getExpressCompanyIds().get(0);
        if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(companyCode + ""))) {
          tvSelectComNew.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(companyCode + ""));
          companyId = companyCode + "";
          fillReceiverPhone(bean);
          if (bean.getExpressCompanyIds().size() > 1) {
            SoundPlayer.getInstance().play(12);
          }
        } else {
          SoundPlayer.getInstance().play(13);
          showCompanyPicker();
        }
      } else {
        SoundPlayer.getInstance().play(13);
        showCompanyPicker();
      }//后台没有返回公司
    }
    // Voice mode runs after auto mode. A company with origin 1 and a known name overrides the
    // selection; otherwise sound 12 plays when the first code differs from companyId.
    if (isVoice) {
      if (bean.getExpressCompanyIds().size() > 0) {
        int companyCode = bean.getExpressCompanyIds().get(0);
        String tempName = ExpressCompanyDaoManager.getExpressNameWithExpCode(companyCode + "");
        if (bean.getExpressCompanyOrigin() == 1 && StringUtils.isNotEmpty(tempName)) {
          tvSelectComNew.setText(tempName);
          companyId = companyCode + "";
          fillReceiverPhone(bean);
        } else {
          if (!companyId.equals(companyCode + "")) {
            SoundPlayer.getInstance().play(12);
          }
        }
      }
    }
  }

  /**
   * Only an 11-character mobile is filled in, which can trigger the phone watcher's automatic
   * insert; otherwise the keyboard opens on the phone field.
   */
  public void fillReceiverPhone(ExpressAndPhoneBean bean) {
    if (StringUtils.isNotEmpty(bean.getReceiverMobile()) && bean.getReceiverMobile().length() == 11) {
      etPhoneNo.setText(bean.getReceiverMobile());
    } else {
      KeyboardUtils.showKeyboard(context, etPhoneNo);
    }
  }

  @Override public String getSettingValue() {
    return tvHuohao.getText().toString();
  }

  /**
   * Types 0 and 201, or a changed order, may be checked in here, either after the bag dialog or
   * directly as an upload with isOut. Anything else is refused and cleared. For example, 5 bags
   * with 3 entered reports 2 missing.
   */
  @Override public void onBagInfo(BagInformationBean bagInfo) {
    if (bagInfo == null) {
      return;
    }
    if (bagInfo.getType() == 0 || bagInfo.getType() == 201 || bagInfo.getIsChange()) {
      if (BagUtils.needShowBagDialog(bagInfo)) {
        showBagDialog(bagInfo);
      } else {
        saveOrder(true);
        ((PackageInPresenter)getPresenter()).clearInput(etExpressNo, etPhoneNo);
      }
    } else {
      if (bagInfo.getIsBagInput()) {
        int num = bagInfo.getAllbagQuatity() - bagInfo.getEnteredBagQuatity();
        ToastUtils.show(context, "该运单下有" + num + "个包裹没有录入系统，请先录入");
      } else {
        if (bagInfo.getType() == 201) {
          ToastUtils.show(context, "该订单只能放货架");
        } else if (bagInfo.getType() == 203) {
          ToastUtils.show(context, "该订单只能外送");
        } else if (bagInfo.getType() == 202) {
          ToastUtils.show(context, "该订单只能投柜");
        }
      }
      ((PackageInPresenter)getPresenter()).clearInput(etExpressNo, etPhoneNo);
    }
  }

  /**
   * The dialog is built once with the first bag info, and later calls pass the new info to
   * showInfo. Confirm uploads directly, and cancel clears both fields.
   */
  private void showBagDialog(BagInformationBean bagInformationBean) {
    if (bagDialog == null) {
      bagDialog = new BagInfoDialog(context, bagInformationBean, new ConfirmDialog5.BagDialogListener() {
        @Override public void onConfirm() {
          saveOrder(true);
        }

        @Override public void onCancel() {

          etPhoneNo.setText("");
          etExpressNo.setText("");
          etExpressNo.requestFocus();
        }
      });
    }
    bagDialog.showInfo(bagInformationBean, "入库");
  }

  @Override
  public void onExpressSelectFail(boolean exist, String msg) {
    Log.i("Tag","----D---"+msg);
    // An unknown express number in auto mode plays sound 13 and asks for a company.
    if (!exist) {
      if (isAfter) {
        SoundPlayer.getInstance().play(13);
        showCompanyPicker();
      }
    }
  }

  @Override
  public String getExpressCode() {
    return etPhoneNo.getText().toString().trim();
  }

  /**
   * The list that phoneAdapter wraps is replaced in place. An empty result keeps the previous
   * suggestions and shows no dropdown.
   */
  @Override public void onPhoneList(List<PhoneBean> phoneBeans) {
    if (phoneBeans.size() > 0) {
      this.phoneBeans.clear();
      this.phoneBeans.addAll(phoneBeans);
      etPhoneNo.setAdapter(phoneAdapter);
      etPhoneNo.showDropDown();
    }
  }

  @Override public void onEquipmentList(List<EquipmentBean> equipmentBeanList) {

  }

  @Override public void onPrintLinkInfo(PrintNumberAppLinkBean data) {

  }

  @Override public void onMessage(String message) {

  }

  @Override public Map<String, String> getPrintParams() {
    return null;
  }

  @Override public void onErrorMessage(String message) {

  }

  /**
   * Does nothing until the picker is built and companies are loaded.
   */
  public void showCompanyPicker() {
    if (pickerView != null && companyList.size() > 0) {
      KeyboardUtils.hideKeyboard(context);
      pickerView.show();
    }
  }

  public PackageInPresenter buildPresenter() {
    return new PackageInPresenter(context);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_huojia_new;
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 3011 with RESULT_OK reloads the list. Any result clears scanEnabled.
    if (resultCode == RESULT_OK && requestCode == 3011) {
      refreshOrderList();
    }
    scanEnabled = false;
  }

  public void refreshOrderList() {
    etExpressNo.setText("");
    etPhoneNo.setText("");
    etExpressNo.requestFocus();
    ruKuOrderList = OrderController.getRuKuOrderHaveNotUpdateYet();
    orderList.clear();
    orderList.addAll(ruKuOrderList);
    orderAdapter.notifyDataSetChanged();
    // The upload button shows the pending count, for example "入库(3)" for three orders.
    startUp.setText("入库(" + ruKuOrderList.size() + ")");
  }


  private void initCompanyPicker() {
    if (companyList.size() == 0) {
      return;
    }
    // The picked name is shown, and its code is resolved from the name in the same way saveOrder
    // does.
    pickerView = new OptionsPickerView.Builder(context, (options1, options2, options3, v) -> {
      tvSelectComNew.setText(companyList.get(options1));
      companyId = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyList.get(options1), 0);
    }).setTitleText("快递公司选择").build();
    pickerView.setPicker(companyList);
    pickerView.setCancelable(true);
  }

  @Override public String getTitleText() {
    return "智能货架";
  }
}
