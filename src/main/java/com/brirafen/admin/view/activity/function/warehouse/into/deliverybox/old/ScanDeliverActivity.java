/*
 * Runs a scan screen for one delivery entry: OCR results or typing fill the waybill number and
 * phone fields, and the shown company comes from the intent, the loaded company list, the picker
 * or a presenter lookup. Presenter callbacks (showExpressAndPhone, setExpressSubmitEnabled,
 * showBagInformation) apply only to the number still in the field, and they set expressMatched.
 * That flag gates every automatic submit. tryAutoSubmit and confirmExit both end in
 * finishWithResult, which returns number, phone and company to the caller under result code 400.
 * State shared across callbacks is expressMatched, expressInfo, companyName and companyCode.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.old;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.control.presenter.ExpressInterceptPresenter;
import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.activity.function.warehouse.OrderViewModel;
import com.brirafen.admin.view.base.BaseOcrActivity;
import com.brirafen.admin.widget.dialog.BackClickDialog;
import com.brirafen.admin.widget.textwatch.ScanInputWatcher;

import app.express.contract.AccountPresenter;
import app.express.contract.ExpressView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the ExpressView for an ExpressInterceptPresenter, so the presenter's callbacks land on
 * the show and set methods below.
 */
public class ScanDeliverActivity extends BaseOcrActivity<ExpressView, AccountPresenter<ExpressView>> implements ExpressView {

  //InputLayout
  @BindView(R.id.et_express_come)
  EditText etExpressNumber;
  @BindView(R.id.et_phone_number)
  EditText etPhoneNumber;
  @BindView(R.id.iv_light_right)
  ImageView ivRight;
  @BindView(R.id.iv_delete)
  ImageView ivDelete;

  @BindView(R.id.tv_title_company)
  TextView tvCompany;
  @BindView(R.id.tv_express_name)
  TextView tvExpressName;

  @BindView(R.id.tv_scan_type)
  TextView tvScanType;
  @BindView(R.id.iv_delete_phone)
  ImageView ivDeletePhone;

  /**
   * Built once, on the first showCompanyPicker call, and reused after that, so its options are
   * those of the list passed on that first call.
   */
  protected com.bigkoo.pickerview.OptionsPickerView companyPicker;
  /**
   * showExpressCompanies appends to this list and never clears it, so each call adds its names
   * again.
   */
  protected List<String> companyNames = new ArrayList<>();
  /**
   * Read once in setupViews. In showExpressAndPhone, companyAuto is checked before companyVoice.
   * queryPackage runs when either is on.
   */
  private boolean companyAuto, companyVoice;

  /**
   * Set true only by a presenter callback whose number equals the field. Reset on each new OCR
   * number and on finish.
   */
  private boolean expressMatched;//单号是否符合预期
  /**
   * Kept so showBagInformation can later fill the phone field from it.
   */
  private ExpressAndPhoneBean expressInfo;//当前单号对应的详情
  public String companyName;
  /**
   * Empty or "-1" counts as no company in checkInputValid; "-1" is what the name lookup yields for
   * an unknown name, as showExpressCompanies checks.
   */
  public String companyCode;

  private OrderViewModel orderViewModel;

  private BackClickDialog unsavedDialog;

  /**
   * Hides the keyboard, then returns false at the first failing check in this order: company
   * balance, empty number, number under 10 characters (e.g. a 9-character scan fails), invalid
   * phone, missing company code. Each failure also shows a message, moves focus or opens the
   * picker.
   */
  private boolean checkInputValid(String expressNo, String receiverMobile) {
    KeyboardUtils.hideKeyboard(context);
    if (!orderViewModel.checkCompanyBalance(tvExpressName.getText().toString())) {
      return false;
    }
    if (TextUtils.isEmpty(expressNo)) {
      showMessage("单号不能为空");
      return false;
    }
    if (expressNo.length() < 10) {
      showMessage("快递单号必须大于等于10位");
      return false;
    }
    if (!OrderValidator.isValidMobile(receiverMobile)) {
      showMessage("电话号码不符合规则");
      etPhoneNumber.requestFocus();
      return false;
    }
    // A missing company plays a sound and opens the picker instead of showing a message.
    if (OrderValidator.isEmpty(companyCode) || companyCode.equals("-1")) {
      SoundPlayer.getInstance().playById(13);
      showCompanyPicker(companyNames, tvCompany, tvExpressName);
      return false;
    }
    return true;
  }

  /**
   * Needs a valid phone and a valid number. The non-forced finish still stays on screen if the
   * company text is blank. The return value reflects only the two checks, not whether the activity
   * finished.
   */
  private boolean tryAutoSubmit(String expressNo, String receiverMobile) {
    boolean valid = OrderValidator.isValidMobile(receiverMobile)
        && OrderValidator.isValidOrderNo(context, expressNo);

    if (valid) {
      SoundPlayer.getInstance().playById(10);
      finishWithResult(false);
      return true;
    }
    return false;
  }

  private void clearInputs() {
    etExpressNumber.setText("");
    etPhoneNumber.setText("");
    // Returns focus to the number field for the next scan.
    etExpressNumber.requestFocus();
  }

  /**
   * force=true skips the empty-field check; confirmExit uses it for both leave-as-is paths.
   */
  private void finishWithResult(boolean force) {
    if (!force) {
      String expressNo = etExpressNumber.getText().toString().trim();
      String phone = etPhoneNumber.getText().toString().trim();
      String company = tvExpressName.getText().toString().trim();

      // Any one blank value among number, phone and company makes this a silent no-op.
      if (OrderValidator.isEmpty(expressNo) ||
          OrderValidator.isEmpty(phone) ||
          OrderValidator.isEmpty(company)) {
        return;
      }
    }

    expressMatched = false;
    // Reuses the launching intent, so the caller gets back its own extras plus these three keys.
    Intent intent = getIntent();
    intent.putExtra("ExpressNo", etExpressNumber.getText().toString().trim());
    intent.putExtra("ReceiverMobile", etPhoneNumber.getText().toString().trim());
    intent.putExtra("company", tvExpressName.getText().toString().trim());
    setResult(400, intent);
    finish();
  }

  private void queryPackage(String expressNo) {
    // With both settings off, no lookup is made and the fields depend on OCR or typing alone.
    if (companyAuto || companyVoice) {
      getPresenter().changeAccountPassword(expressNo, "202");
    }
  }

  @Override
  public void setupViews() {
    // settingBean is read again later in showBagInformation for the arrival rule.
    settingBean = SettingBean.getInstance(context);
    companyAuto = settingBean.isCompanyAuto();
    companyVoice = settingBean.isCompanyVioce();

    // May be null; showExpressCompanies falls back to the first listed company in that case.
    companyName = getIntent().getStringExtra("Company");
  }

  @Override
  public void setupData() {
    getPresenter().checkAccountStatus();
    scheduleOcrRestart();
  }

  @Override
  public void setupListeners() {
    // The phone field is enabled only while a number is present, so a phone cannot be entered
    // first.
    etExpressNumber.addTextChangedListener(new ScanInputWatcher(etExpressNumber) {
      @Override
      public void afterTextChanged(Editable s) {
        // A non-empty number with no valid phone yet switches the hint and scan mode to phone
        // (type 4).
        if (s.length() > 0) {
          ivDelete.setVisibility(View.VISIBLE);
          etPhoneNumber.setEnabled(true);     //电话号码可输入
          //设置手机号提示
          if (!OrderValidator.isValidMobile(etPhoneNumber.getText().toString()))
            showScanHint(4);
        } else {
          ivDelete.setVisibility(View.INVISIBLE);
          etPhoneNumber.setEnabled(false);    //电话号码不可输入
        }
      }
    });
    // Keeps the hint and scan mode in step with what is still missing. Once the phone is valid, it
    // returns to the current scanMode.
    etPhoneNumber.addTextChangedListener(new ScanInputWatcher(etPhoneNumber) {
      @Override
      public void afterTextChanged(Editable s) {
        String phone = s.toString().trim();
        String expressNo = etExpressNumber.getText().toString().trim();

        // 设置提示文本
        if (OrderValidator.isNotEmpty(expressNo) && !OrderValidator.isValidMobile(phone)) {
          showScanHint(4);
        } else {
          showScanHint(scanMode);
        }

        // 控制删除按钮显示
        ivDeletePhone.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);

        // When the phone passes checkOutsourceWarning with argument 2, clicking ivDelete runs
        // onClick's iv_delete case, which clears both fields.
        if (OrderValidator.isValidMobile(s.toString())
            && OrderValidator.checkOutsourceWarning(s.toString(), 2)) {
          ivDelete.performClick();
        }

        // 尝试自动提交
        if (expressMatched) {
          // Auto-submit on typing only after the presenter has matched the current number.
          tryAutoSubmit(expressNo, phone);
        }
      }
    });
  }

  @Override
  @OnClick({
      R.id.iv_back_in, R.id.iv_delete, R.id.iv_light_right,
      R.id.tv_express_name, R.id.iv_audio,
      R.id.iv_delete_phone, R.id.ll_company_choose
  })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back_in:
        confirmExit();
        break;
      case R.id.iv_delete:
        etExpressNumber.setText("");
        etPhoneNumber.setText("");
        break;
      case R.id.iv_light_right:
        // Toggles the selected state. Selecting pauses OCR; deselecting calls stopOcrView.
        if (ivRight.isSelected()) {
          ivRight.setSelected(false);
          stopOcrView();
        } else {
          ivRight.setSelected(true);
          pauseOcr();
        }
        break;
      case R.id.ll_company_choose:
      case R.id.tv_express_name:
        showCompanyPicker(companyNames, tvCompany, tvExpressName);
        break;
      case R.id.iv_delete_phone:
        etPhoneNumber.setText("");
        break;
      case R.id.iv_audio:
        getPresenter().unbindAccount();
        break;
      default:
        break;
    }
  }

  @Override
  public AccountPresenter<ExpressView> createPresenter() {
    return new ExpressInterceptPresenter(context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The ViewModel is scoped to this activity. The fee list is requested right after
    // super.onCreate, before the checkCompanyBalance calls in checkInputValid.
    orderViewModel = new ViewModelProvider(this).get(OrderViewModel.class);
    orderViewModel.getStationCompanySendFeeList(orderViewModel.getWarehouseIntoRepository());
  }



  /**
   * Fills companyNames, then picks the company. The intent name is kept if it has a code;
   * otherwise the first listed name is used. Example: intent name unknown → lookup gives "-1" →
   * the first listed company and its code are used. With an empty list, the name is shown as is
   * and companyCode stays unchanged.
   */
  @Override
  public void showExpressCompanies(List<ExpressCompany> details) {
    //加载数据
    if (details != null) {
      for (int i = 0; i < details.size(); i++) {
        String expName = details.get(i).getExpressName();
        if (!expName.equals("内部快递")) {
          companyNames.add(expName);
        }
      }
    }

    if (!TextUtils.isEmpty(companyName)) {
      String companyCodeTemp = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0);
      if (!"-1".equals(companyCodeTemp)) {
        companyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0);
      } else {
        if (companyNames.size() > 0) { //依靠列表中第一个
          companyName = companyNames.get(0);
          companyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0);
        }
      }
    } else {
      if (companyNames.size() > 0) { //依靠列表中第一个
        companyName = companyNames.get(0);
        companyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0);
      }
    }
    tvCompany.setText(companyName);
    tvExpressName.setText(companyName);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_scan_deliver;
  }

  /**
   * Returns after a toast on a null or empty list. The picker and its callback capture the first
   * list and labels passed in. A selection sets name, code and both labels, then auto-submits if
   * the number was matched. Focus moves to the phone field after the picker opens.
   */
  protected void showCompanyPicker(final List<String> companies, final TextView tvCompany,
      final TextView tvExpressName) {
    KeyboardUtils.hideKeyboard(context);
    List list = companies;
    if (list == null || list.size() == 0) {
      ToastUtils.showNotNull(context, "暂未添加派件快递公司");
      return;
    }
    if (companyPicker == null) {
      com.bigkoo.pickerview.OptionsPickerView.Builder builder = new com.bigkoo.pickerview.OptionsPickerView.Builder(this,
          (options1, options2, options3, v) -> {//返回的分别是三个级别的选中位置
            companyName = companies.get(options1);
            companyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0);
            tvCompany.setText(companyName);
            tvExpressName.setText(companyName);
            //如果单号格式满足，则尝试自动提交
            if (expressMatched) {
              tryAutoSubmit(etExpressNumber.getText().toString().trim(),
                  etPhoneNumber.getText().toString().trim());
            }
          });
      builder.setSubmitText("确认");//确定按钮文字
      builder.setCancelText("取消");//取消按钮文字
      companyPicker = builder.build();
      companyPicker.setPicker(companies);//条件选择器
    }
    companyPicker.show();

    etPhoneNumber.requestFocus();
  }

  @Override
  public void setExpressSubmitEnabled(boolean available, String expressNo) {
    // Drops results for a number no longer in the field; the comparison uses the untrimmed text.
    if (!etExpressNumber.getText().toString().equals(expressNo)) {
      return;
    }
    expressMatched = true;
    // When unavailable and companyAuto is on, the user must choose a company and no submit is
    // tried; otherwise the submit is tried directly.
    if (!available && companyAuto) {
      SoundPlayer.getInstance().playById(13);
      showCompanyPicker(companyNames, tvCompany, tvExpressName);
      return;
    }
    tryAutoSubmit(etExpressNumber.getText().toString().trim(),
        etPhoneNumber.getText().toString().trim());
  }

  @Override
  public void showExpressAndPhone(ExpressAndPhoneBean expressAndPhoneBean) {
    String enteredExpressNo = etExpressNumber.getText().toString();

    //输入框空（X）、输入与查询值不一致（X）   不自动赋值操作
    if (!expressAndPhoneBean.getExpressNo().equals(enteredExpressNo)) {
      return;
    }

    expressMatched = true;
    expressInfo = expressAndPhoneBean;

    // Auto mode uses the first company id. If it has a known name, both labels show it and a sound
    // plays when there are several ids. isCompanyOrderInt then either sends bindAccount and waits,
    // or fills an 11-character phone and tries to submit. An unknown name or an empty id list
    // opens the picker instead.
    if (companyAuto) {
      if (expressAndPhoneBean.getExpressCompanyIds().size() > 0) {
        int expressCode = expressAndPhoneBean.getExpressCompanyIds().get(0);
        if (OrderValidator.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode("" + expressCode))) {
          tvCompany.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode("" + expressCode));
          tvExpressName.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode("" + expressCode));
          if (expressAndPhoneBean.getExpressCompanyIds().size() > 1) {
            SoundPlayer.getInstance().playById(12);
          }
          if (OrderValidator.isCompanyOrderInt(expressCode, expressAndPhoneBean.getExpressNo())) {
            getPresenter().bindAccount(expressAndPhoneBean.getExpressNo(), ""+expressCode);
          } else {
            if (OrderValidator.isNotEmpty(expressAndPhoneBean.getReceiverMobile())
                && expressAndPhoneBean.getReceiverMobile().length() == 11) {
              etPhoneNumber.setText(expressAndPhoneBean.getReceiverMobile());
            }
            String expressNo = etExpressNumber.getText().toString().trim();
            String phone = etPhoneNumber.getText().toString().trim();
            tryAutoSubmit(expressNo, phone);
          }
        } else {
          //自动显示公司列表
          SoundPlayer.getInstance().playById(13);
          showCompanyPicker(companyNames, tvCompany, tvExpressName);
        }
      } else {
        SoundPlayer.getInstance().playById(13);
        showCompanyPicker(companyNames, tvCompany, tvExpressName);
      }
    } else if (companyVoice) {
      if (expressAndPhoneBean.getExpressCompanyIds().size() > 0) {
        int expressCode = expressAndPhoneBean.getExpressCompanyIds().get(0);
        String expressCompanyName = ExpressCompanyDaoManager.getExpressNameWithExpCode("" + expressCode);
        if (expressAndPhoneBean.getExpressCompanyOrigin() == 1
            && OrderValidator.isNotEmpty(expressCompanyName)) {
          tvCompany.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode("" + expressCode));
          tvExpressName.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode("" + expressCode));
          if (OrderValidator.isCompanyOrderInt(expressCode, expressAndPhoneBean.getExpressNo())) {
            getPresenter().bindAccount(expressAndPhoneBean.getExpressNo(), ""+expressCode);
          } else {
            if (OrderValidator.isNotEmpty(expressAndPhoneBean.getReceiverMobile())
                && expressAndPhoneBean.getReceiverMobile().length() == 11) {
              etPhoneNumber.setText(expressAndPhoneBean.getReceiverMobile());
            }
          }
        } else { //提示错误
          if (!("" + expressCode).equals(companyCode)) {
            SoundPlayer.getInstance().playById(12);
          }
        }
      }
      String expressNo = etExpressNumber.getText().toString().trim();
      String phone = etPhoneNumber.getText().toString().trim();
      tryAutoSubmit(expressNo, phone);
    }
  }

  @Override
  public void showBagInformation(BagInformationBean bagInfoBean) {
    // A refusal shows the server message and clears the fields. When compulsory arrival is on and
    // not everything has arrived, it shows the arrival message (or a default) and clears them too.
    if (bagInfoBean.getAllowPut()) {
      // 判断是否到站
      if (settingBean.isJDPackageCompulsoryArrival() && !bagInfoBean.getIsArriveAll()) {
        String message = bagInfoBean.getArrivalMsg() == null ? "请先做到站" : bagInfoBean.getArrivalMsg();
        ToastUtils.showNotNull(context, message);
        clearInputs();
        return;
      }
      // Fills the phone from the stored lookup result before submitting.
      if (expressMatched) {
        etPhoneNumber.setText(expressInfo.getReceiverMobile());
        String expressNo = etExpressNumber.getText().toString().trim();
        String phone = etPhoneNumber.getText().toString().trim();
        tryAutoSubmit(expressNo, phone);
      }
    } else {
      ToastUtils.showNotNull(context, bagInfoBean.getMsg());
      clearInputs();
    }
  }

  @Override
  public void showExpressNo(String expressNo) {
    // Puts the given value into the phone field, but only after a number has been scanned.
    if (OrderValidator.isEmpty(etExpressNumber.getText().toString())) {
      ToastUtils.showNotNull(context, "请先扫描入单号");
      return;
    }
    etPhoneNumber.setText(expressNo);
  }

  /**
   * Type 4 selects the phone hint. Any other value selects the whole-waybill hint. setScanMode
   * gets the same value.
   */
  public void showScanHint(int showType) {
    if (showType == 4) {
      tvScanType.setText("请将手机号放置放入扫描框内");
    } else {
      tvScanType.setText("请将整张面单放入扫描框");
    }

    setScanMode(showType);//切换扫码模式
  }

  @Override
  public void onOcrResult(String expressNo, String receiverMobileAfterExpressNo) {
    // Repeated OCR frames of the same number are ignored, so no repeat sound or query.
    if (etExpressNumber.getText().toString().equals(expressNo)) return;
    if (OrderValidator.isNotEmpty(expressNo)) {
      // A new number invalidates any earlier match before the new query goes out.
      expressMatched = false;
      etExpressNumber.setText(expressNo);
      SoundPlayer.getInstance().playById(14);
      queryPackage(expressNo);
    }
    // The phone is filled only when isPhoneNotIn passes against the number now in the field.
    if (OrderValidator.isPhoneNotIn(receiverMobileAfterExpressNo,
        etExpressNumber.getText().toString())) {
      etPhoneNumber.setText(receiverMobileAfterExpressNo);
    }
  }

  @Override
  public void clearExpressInput() {
    clearInputs();
  }

  /**
   * Asks before leaving only when checkInputValid passes, meaning a complete order is on screen.
   * That check can itself show messages or open the picker. Save does a non-forced finish,
   * don't-save a forced one. Invalid input finishes forced at once. The dialog is created once,
   * and an already showing dialog is left alone.
   */
  private void confirmExit() {
    boolean hasUnsavedData = checkInputValid(
        etExpressNumber.getText().toString(),
        etPhoneNumber.getText().toString()
    );
    if (hasUnsavedData) {
      if(unsavedDialog == null) unsavedDialog = new BackClickDialog(context);
      if (unsavedDialog.isShowing()) return;
      unsavedDialog.show();
      unsavedDialog.setTitleText("温馨提示");
      unsavedDialog.setContentText("您有一条订单未保存");
      unsavedDialog.setEnterText("保存");
      unsavedDialog.setCancelText("不保存");
      unsavedDialog.setListener(new BackClickDialog.OnBackClickListener() {
        @Override
        public void onCancel() {
          finishWithResult(true);
        }

        @Override
        public void onEnter() {
          finishWithResult(false);
        }
      });
    } else {
      finishWithResult(true);
    }
  }
}
