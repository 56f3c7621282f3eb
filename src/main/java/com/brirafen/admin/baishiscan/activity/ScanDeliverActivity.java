/*
 * Runs the delivery scanning screen: an OCR scan or manual typing fills an express number and a
 * phone number, and then the screen returns both, with the chosen courier, to the calling
 * activity. Each new express number goes to the presenter for a company lookup and a duplicate
 * check. The presenter answers through the ScanView callbacks, which set expressInfoLoaded and may
 * auto-select the courier or request bag details first. Text watchers, the company picker and
 * those callbacks all end in tryAutoSubmit. That call closes the screen with result code 400 once
 * the phone and express numbers are valid. The back button instead goes through a
 * validate-and-confirm path before closing.
 */
package com.brirafen.admin.baishiscan.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.ScanContract;
import com.brirafen.admin.mvp.presenter.ScanPresenter;
import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.IsExpressInBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.YellewWhiteController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.YellowWhiteName;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.view.activity.sendphone.BaseOcrActivity;
import com.brirafen.admin.widget.dialog.ConfirmDialog2;
import com.brirafen.admin.widget.textwatch.EditTextWatcher;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ScanDeliverActivity extends BaseOcrActivity implements ScanContract.ScanView {
  @BindView(R.id.et_express_come) EditText etExpressNumber;
  @BindView(R.id.et_phone_number) EditText etPhoneNumber;
  @BindView(R.id.iv_light_right) ImageView ivRight;
  @BindView(R.id.tv_title_company) TextView tvCompany;
  @BindView(R.id.tv_express_name) TextView tvExpressName;
  @BindView(R.id.tv_scan_type) TextView tvScanType;

  @BindView(R.id.iv_delete) ImageView ivDelete;
  @BindView(R.id.iv_delete_phone) ImageView ivDeletePhone;

  /**
   * Built on the first showCompanyPicker call and reused after that, so the list and label views
   * it captured on that first call stay bound for the life of the activity.
   */
  protected OptionsPickerView pickerView;
  public String companyName;

  public String companyCode;
  public String expressNo;
  /**
   * Gates auto-submit: false from a new scan until onExpressAndPhoneLoaded or onCheckFailed
   * reports for it, so a valid phone typed before the lookup returns does not close the screen
   * early.
   */
  private boolean expressInfoLoaded;
  /**
   * Filled by onCompanyListLoaded, which appends names, and shared by reference with the picker
   * built in showCompanyPicker.
   */
  protected List<String> companyNames = new ArrayList<>();
  private boolean companyAutoSelect;
  private boolean companyVoiceEnabled;

  private ConfirmDialog2 unsavedDialog;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_scan_deliver;
  }

  @Override
  public BasePresenter createPresenter() {
    return setupOcrView();
  }

  @Override
  public void handleScanResult(String expressNo, String phone) {
    // The flag is cleared before setText on purpose: setText fires the phone watcher's sibling
    // logic and later callbacks, and a stale true would let a lookup result for the previous
    // number trigger auto-submit.
    if (StringUtils.isNotEmpty(expressNo)) {
      expressInfoLoaded = false;
      etExpressNumber.setText(expressNo);
      SoundPlayer.getInstance().play(14);
      queryExpress(expressNo);
    }
    // An unreadable or malformed phone from OCR is ignored, so the field keeps whatever the user
    // already had.
    if (StringUtils.isPhoneNumber(phone)) {
      etPhoneNumber.setText(phone);
    }
  }

  @Override
  public void initData() {
    // Both preference flags are read once here; they decide in queryExpress whether a company
    // lookup is requested and which branch onExpressAndPhoneLoaded takes.
    mSettingBean = SettingBean.getInstance(mContext);
    companyAutoSelect = mSettingBean.isCompanyAuto();
    companyVoiceEnabled = mSettingBean.isCompanyVioce();
    companyName = getIntent().getStringExtra("Company");
  }

  @Override
  public void initListeners() {
    ((ScanContract.ScanContractPresenter) getPresenter()).loadExpressCompanies();
    setBottomMargin(5f);
    setScanLinePosition(6);
    scheduleScanModel();
  }

  @Override
  public void initEvents() {
    etExpressNumber.addTextChangedListener(new EditTextWatcher(etExpressNumber) {
      @Override
      public void afterTextChanged(Editable s) {
        // Enabling the phone field only after an express number exists forces scan order; when the
        // phone is not yet valid, the scanner switches to mode 4 so it looks for the phone next.
        if (s.length() > 0) {
          ivDelete.setVisibility(View.VISIBLE);
          etPhoneNumber.setEnabled(true);
          if (!StringUtils.isPhoneNumber(etPhoneNumber.getText().toString())) {
            updateScanHint(4);
          }
        } else {
          ivDelete.setVisibility(View.INVISIBLE);
          etPhoneNumber.setEnabled(false);
        }
      }
    });
    etPhoneNumber.addTextChangedListener(new EditTextWatcher(etPhoneNumber) {
      @Override
      public void afterTextChanged(Editable s) {
        String phone = s.toString().trim();
        String expressNo = etExpressNumber.getText().toString().trim();
        // With an express number present but no valid phone, the hint stays on mode 4; otherwise
        // it returns to the base class's ocrScanModel.
        if (StringUtils.isNotEmpty(expressNo) && !StringUtils.isPhoneNumber(phone)) {
          updateScanHint(4);
        } else {
          updateScanHint(ocrScanModel);
        }
        if (s.length() > 0) {
          ivDeletePhone.setVisibility(View.VISIBLE);
        } else {
          ivDeletePhone.setVisibility(View.INVISIBLE);
        }
        if (StringUtils.isPhoneNumber(s.toString())) {
          YellowWhiteName whiteListVoByNumber =
              YellewWhiteController.getWhiteListVoByNumber(s.toString());
          if (whiteListVoByNumber != null) {
            // Category 0 clears both fields by clicking the delete icon, which re-enters these
            // watchers with empty text; category 1 only warns and keeps the entry.
            int mCategory = whiteListVoByNumber.getCategory();
            if (mCategory == 0) {
              Toast.makeText(mContext, "此类件需要外送", Toast.LENGTH_LONG).show();
              ivDelete.performClick();
            } else if (mCategory == 1) {
              Toast.makeText(mContext, "此类件为特殊件，慎重对待，以防举报", Toast.LENGTH_LONG).show();
            }
          }
        }
        // Uses values captured at the top of this call; if the category 0 branch just cleared the
        // fields, showInitError(false) reads them again, finds them empty and does nothing.
        if (expressInfoLoaded) {
          tryAutoSubmit(expressNo, phone);
        }
      }
    });
  }

  /**
   * Reaching showInitError(false) finishes the activity, so a true result means the screen is
   * closing; the express check also needs the context, so its rule comes from StringUtils and not
   * from this class.
   */
  private boolean tryAutoSubmit(String expressNo, String phone) {
    if (StringUtils.isPhoneNumber(phone) && StringUtils.isExpressNo(mContext, expressNo)) {
      SoundPlayer.getInstance().play(10);
      showInitError(false);
      return true;
    }
    return false;
  }

  /**
   * Code 4 picks a phone prompt, whose wording depends on whether scanMode is 2; any other code
   * shows the whole-waybill prompt. The code is then passed to setScanModel either way.
   */
  public void updateScanHint(int code) {
    if (code != 4) {
      tvScanType.setText("请将整张面单放入扫描框");
    } else if (scanMode == 2) {
      tvScanType.setText("请将手机号靠近蓝线");
    } else {
      tvScanType.setText("请将手机号放置放入扫描框内");
    }
    setScanModel(code);
  }

  private void queryExpress(String expCode) {
    // The company lookup runs only when auto-select or voice is enabled, but the duplicate-inbound
    // check always runs, so onExpressInChecked fires for every scanned number.
    if (companyAutoSelect || companyVoiceEnabled) {
      ((ScanContract.ScanContractPresenter) getPresenter()).queryExpressCompany(expCode, "202");
    }
    ((ScanContract.ScanContractPresenter) getPresenter()).checkExpressIn(expCode);
  }

  @Override
  @OnClick({
      R.id.iv_back_in, R.id.iv_light_right, R.id.ll_company_choose, R.id.iv_delete,
      R.id.iv_delete_phone, R.id.tv_express_name, R.id.iv_audio
  })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back_in:
        reloadOnScanModeChange();
        break;
      case R.id.iv_light_right:
        // The icon's selected state doubles as the on/off flag, so starting and stopping scanning
        // stay in step with what the icon shows.
        if (ivRight.isSelected()) {
          ivRight.setSelected(false);
          stopScan();
        } else {
          ivRight.setSelected(true);
          startScan();
        }
        break;
      case R.id.ll_company_choose:
      case R.id.tv_express_name:
        showCompanyPicker(companyNames, tvCompany, tvExpressName);
        break;
      case R.id.iv_delete:
        // Clearing the express field also disables the phone field and hides this icon through the
        // express watcher.
        expressNo = "";
        etExpressNumber.setText("");
        etPhoneNumber.setText("");
        break;
      case R.id.iv_delete_phone:
        etPhoneNumber.setText("");
        break;
      case R.id.iv_audio:
        ((ScanContract.ScanContractPresenter) getPresenter()).startVoiceInput();
        break;
    }
  }

  private void reloadOnScanModeChange() {
    // Valid input asks first: confirm re-checks that all three fields are non-empty before
    // returning, and cancel returns without that check. Invalid input closes at once with skip
    // true; validateInput may still have shown a message or the picker as it ran.
    if (validateInput(etExpressNumber.getText().toString(), etPhoneNumber.getText().toString())) {
      if (unsavedDialog == null) {
        unsavedDialog = new ConfirmDialog2(mContext);
      }
      // A single dialog is reused, and a second tap while it is open is ignored, so the listener
      // is not set twice on a visible dialog.
      if (unsavedDialog.isShowing()) {
        return;
      }
      unsavedDialog.show();
      unsavedDialog.setTitleText("温馨提示").setContentText("您有一条订单未保存").setConfirmText("保存").setCancelText("不保存")
          .setListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
              showInitError(false);
            }

            @Override
            public void onCancel() {
              showInitError(true);
            }
          });
    } else {
      showInitError(true);
    }
  }

  /**
   * With skip false, an empty express number, phone or company label leaves the screen open.
   * Otherwise the trimmed texts go into the launching intent under ExpressNo, ReceiverMobile and
   * company, and the activity finishes with result 400.
   */
  private void showInitError(boolean skip) {
    if (!skip) {
      String mNumber = etExpressNumber.getText().toString().trim();
      String mPhone = etPhoneNumber.getText().toString().trim();
      String mCompany = tvExpressName.getText().toString().trim();
      if (StringUtils.isEmpty(mNumber) || StringUtils.isEmpty(mPhone) || StringUtils.isEmpty(mCompany)) {
        return;
      }
    }

    expressInfoLoaded = false;
    Intent mI = getIntent();
    mI.putExtra("ExpressNo", etExpressNumber.getText().toString().trim());
    mI.putExtra("ReceiverMobile", etPhoneNumber.getText().toString().trim());
    mI.putExtra("company", tvExpressName.getText().toString().trim());
    setResult(400, mI);
    finish();
  }

  /**
   * Checks stop at the first failure, in the order: empty, shorter than 10 characters, bad phone,
   * then no company code. For example, a 9-character number like 123456789 fails on length before
   * the phone is checked. A company code that is empty or "-1", the lookup's no-match value, opens
   * the picker.
   */
  private boolean validateInput(String expressNo, String phone) {
    KeyboardUtils.hideKeyboard(mContext);
    if (TextUtils.isEmpty(expressNo)) {
      showMessage(0, "单号不能为空");
      return false;
    }
    if (expressNo.length() < 10) {
      showMessage(0, "快递单号必须大于等于10位");
      return false;
    }
    if (!StringUtils.isPhoneNumber(phone)) {
      showMessage(0, "电话号码不符合规则");
      etPhoneNumber.requestFocus();
      return false;
    }
    if (StringUtils.isEmpty(companyCode) || companyCode.equals("-1")) {
      SoundPlayer.getInstance().play(13);
      showCompanyPicker(companyNames, tvCompany, tvExpressName);
      return false;
    }
    return true;
  }

  @Override
  public void onExpressAndPhoneLoaded(ExpressAndPhoneBean bean) {
    // Responses for a number no longer in the field, after a rescan or deletion, are dropped
    // without setting the flag; the comparison uses the untrimmed field text.
    if (!bean.getExpressNo().equals(etExpressNumber.getText().toString())) {
      return;
    }
    expressInfoLoaded = true;
    if (companyAutoSelect) {
      // Auto-select takes the first candidate id. If that id has a known name, both labels change,
      // but companyCode does not. When there is more than one candidate, a sound warns that the
      // pick may be wrong. When there is no id or no name, the user must choose from the picker.
      if (bean.getExpressCompanyIds().size() > 0) {
        int mSingleId = bean.getExpressCompanyIds().get(0);
        if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode("" + mSingleId))) {
          tvCompany.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode("" + mSingleId));
          tvExpressName.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode("" + mSingleId));

          if (bean.getExpressCompanyIds().size() > 1) {
            SoundPlayer.getInstance().play(12);
          }
          // For numbers that isJdExpressNo accepts, submission waits for onBagInfoLoaded. The
          // returned phone is used only in the other branch, and only if it has exactly 11
          // characters.
          if (StringUtils.isJdExpressNo(bean.getExpressNo())) {
            ((ScanContract.ScanContractPresenter) getPresenter()).queryBagInformation(bean.getExpressNo(), "" + mSingleId);
          } else {
            if (StringUtils.isNotEmpty(bean.getReceiverMobile()) && bean.getReceiverMobile().length() == 11) {
              etPhoneNumber.setText(bean.getReceiverMobile());
            }
            tryAutoSubmit(etExpressNumber.getText().toString().trim(),
                etPhoneNumber.getText().toString().trim());
          }
        } else {
          SoundPlayer.getInstance().play(13);
          showCompanyPicker(companyNames, tvCompany, tvExpressName);
        }
      } else {
        SoundPlayer.getInstance().play(13);
        showCompanyPicker(companyNames, tvCompany, tvExpressName);
      }
    } else if (companyVoiceEnabled) {
      if (bean.getExpressCompanyIds().size() > 0) {
        int mSingleId = bean.getExpressCompanyIds().get(0);
        int mOrigin = bean.getExpressCompanyOrigin();

        String expressNameWithExpCode =
            ExpressCompanyDaoManager.getExpressNameWithExpCode("" + mSingleId);
        // In voice mode the labels are replaced only when the origin is 1 and the name resolves.
        // In any other case, a candidate that differs from the current companyCode only plays a
        // warning sound, and the chosen company is left as it is.
        if (mOrigin == 1 && StringUtils.isNotEmpty(expressNameWithExpCode)) {
          tvCompany.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode("" + mSingleId));
          tvExpressName.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode("" + mSingleId));

          if (StringUtils.isJdExpressNo(bean.getExpressNo())) {
            ((ScanContract.ScanContractPresenter) getPresenter()).queryBagInformation(bean.getExpressNo(), "" + mSingleId);
            // Returning here skips the trailing auto-submit, because onBagInfoLoaded makes that
            // call after its checks.
            return;
          } else {
            if (StringUtils.isNotEmpty(bean.getReceiverMobile()) && bean.getReceiverMobile().length() == 11) {
              etPhoneNumber.setText(bean.getReceiverMobile());
            }
          }
        } else {
          if (!(mSingleId + "").equals(companyCode)) {
            SoundPlayer.getInstance().play(12);
          }
        }
      }
      tryAutoSubmit(etExpressNumber.getText().toString().trim(),
          etPhoneNumber.getText().toString().trim());
    }
  }

  @Override
  public void onCheckFailed(boolean check, String msg) {
    // A failed lookup still counts as loaded, so later edits can auto-submit. Only a negative
    // check in auto-select mode makes the user choose the company.
    expressInfoLoaded = true;
    if (!check && companyAutoSelect) {
      SoundPlayer.getInstance().play(13);
      showCompanyPicker(companyNames, tvCompany, tvExpressName);
    } else {
      tryAutoSubmit(etExpressNumber.getText().toString().trim(),
          etPhoneNumber.getText().toString().trim());
    }
  }

  @Override
  public void onCompanyListLoaded(List<ExpressCompany> data) {
    if (data != null) {
      for (int i = 0; i < data.size(); i++) {
        ExpressCompany mExpressCompany = data.get(i);
        // The "内部快递" company is left out, so it cannot be picked on this screen.
        if (!mExpressCompany.getExpressName().equals("内部快递")) {
          companyNames.add(mExpressCompany.getExpressName());
        }
      }
    }
    // The courier passed in the "Company" extra is kept if its code lookup succeeds. An unknown
    // name such as "X" returns "-1" and falls back to the first listed company, as a missing extra
    // does. With no extra and an empty list, companyName stays null.
    if (!TextUtils.isEmpty(companyName)) {
      if (!"-1".equals(ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0))) {
        companyCode =
            ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0);
      } else {
        if (companyNames.size() > 0) {
          companyName = companyNames.get(0);
          companyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0);
        }
      }
    } else {
      if (companyNames.size() > 0) {
        companyName = companyNames.get(0);
        companyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0);
      }
    }
    tvCompany.setText(companyName);
    tvExpressName.setText(companyName);
  }

  @Override
  public void onPhoneFilled(String data) {
    // Text from voice input is placed only after an express number exists, which keeps the same
    // order that the watchers enforce.
    if (StringUtils.isEmpty(etExpressNumber.getText().toString())) {
      ToastUtils.showToast(mContext, "请先扫描入单号");
    } else {
      etPhoneNumber.setText(data);
    }
  }

  public ScanContract.ScanContractPresenter<ScanContract.ScanView> setupOcrView() {
    return new ScanPresenter(mContext);
  }

  @Override
  public void onExpressInChecked(IsExpressInBean isExpressInBean) {
    // A repeat inbound only shows a warning and plays a sound; the scan still continues toward
    // submission.
    if (isExpressInBean.isExpressIn() && StringUtils.isNotEmpty(isExpressInBean.getExpressNo())) {
      ToastUtils.showToast(mContext, isExpressInBean.getExpressNo() + "重复入库");
      SoundPlayer.getInstance().play(20);
    }
  }

  @Override
  public void onBagInfoLoaded(BagInformationBean bean) {
    // An empty price or "0" means the parcel is not cash on delivery. Any other price, or more
    // than one package, rejects it and clears both fields.
    if (!bean.getPrice().equals("") && !bean.getPrice().equals("0")) {
      ToastUtils.showToast(mContext, "此件为到付件，不能投柜");
      applyScanModel();
      return;
    }
    if (bean.getAllbagQuatity() > 1) {
      ToastUtils.showToast(mContext, "京东多包裹订单不能投柜");
      applyScanModel();
      return;
    }
    int mExpressOrderType = bean.getType();
    // Types 201 and 203 only show a notice when the order cannot be changed; they do not stop the
    // auto-submit below.
    if (!bean.getIsChange()) {
      if (mExpressOrderType == 201) {
        ToastUtils.showToast(mContext, "该订单只能上货架");
      } else if (mExpressOrderType == 203) {
        ToastUtils.showToast(mContext, "该订单只能外送");
      }
    }
    if (expressInfoLoaded) {
      tryAutoSubmit(etExpressNumber.getText().toString().trim(),
          etPhoneNumber.getText().toString().trim());
    }
  }

  private void applyScanModel() {
    // Clearing the express field also disables the phone field through its watcher, so the next
    // scan must start again from the express number.
    etExpressNumber.setText("");
    etPhoneNumber.setText("");
    etExpressNumber.requestFocus();
  }

  protected void showCompanyPicker(List<String> data, TextView tvTitle, TextView tvExpressName) {
    KeyboardUtils.hideKeyboard(mContext);
    if (data == null || data.size() == 0) {
      ToastUtils.showToast(mContext, "暂未添加派件快递公司");
      return;
    }
    // The selection callback sets both the name and the code, unlike auto-select, which only sets
    // the labels. If a lookup has already loaded, the callback then tries to submit.
    if (pickerView == null) {
      pickerView = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
        companyName = data.get(options1);
        companyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0);
        tvTitle.setText(companyName);
        tvExpressName.setText(companyName);
        if (expressInfoLoaded) {
          tryAutoSubmit(etExpressNumber.getText().toString().trim(),
              etPhoneNumber.getText().toString().trim());
        }
      }).a("确认").b("取消").a();
      pickerView.a(data);
    }
    pickerView.e();
    // Focus moves to the phone field after the picker opens, which is where input is expected once
    // a company is chosen.
    etPhoneNumber.requestFocus();
  }
}
