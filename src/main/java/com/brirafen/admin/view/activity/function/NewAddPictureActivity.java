/*
 * Collects a sender and a receiver for a parcel order, with each region chosen from a three-level
 * province/city/area picker, and hands the result back to the calling screen. Pressing next runs
 * validateForm, which copies the inputs into fields, and only on success asks the presenter to
 * reloadRegions. The AnalyzeView callbacks are the presenter's way back in: setAnalyzeEnabled
 * records token readiness and opens the camera, and showAnalyzeParter writes recognised receiver
 * details into the form. finishAnalyze returns every field as a RESULT_OK intent. The photo is
 * read by OCR in onActivityResult and passed to updateRegionState, and the title's right image
 * swaps the two parties.
 */
package com.brirafen.admin.view.activity.function;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.brirafen.admin.R;
import com.brirafen.admin.control.presenter.AddressPresenter;
import com.brirafen.admin.db.bean.AnalyzeParterBean;
import com.brirafen.admin.db.bean.RegionInfo;
import com.brirafen.admin.db.controller.PCAController;
import com.brirafen.admin.utils.CacheFileUtils;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.OcrUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;

import app.express.contract.AnalyzeView;
import app.express.contract.RegionPresenter2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加图片快递的地方
 */
public class NewAddPictureActivity extends BaseManyActivity<AnalyzeView, RegionPresenter2<AnalyzeView>> implements AnalyzeView, View.OnClickListener {

    /**
     * Sender details. The name, phone and detail address are copied from the inputs by
     * validateForm or swapAddresses, while the three region names are set only by the picker or by
     * a swap.
     */
    protected String sendName;
    protected String sendNumber;
    protected String senderProvince;
    protected String senderCity;
    protected String senderArea;
    protected String sendDetailAddress;

    /**
     * Receiver details, filled like the sender ones. showAnalyzeParter can also set the region
     * names, and getAnalyzeParams and finishAnalyze read them.
     */
    protected String getName;
    protected String getPhone;
    protected String receiverProvince;
    protected String receiverCity;
    protected String receiverArea;
    protected String getDetailAddress;

    /**
     * Loading dialog. It stays null until the first resetAnalyzeView creates it, and
     * refreshAnalyze dismisses it.
     */
    private LoadingDialog loadingDialog8;

    // 地址控件
    com.bigkoo.pickerview.OptionsPickerView pickerView;
    /**
     * Picker data as parallel nested lists: cities.get(p) holds the entries shown for
     * provinces.get(p), and areas.get(p).get(c) those for that city.
     */
    private final ArrayList<RegionInfo> provinces = new ArrayList<>();
    private final ArrayList<List<RegionInfo>> cities = new ArrayList<>();
    private final ArrayList<List<List<RegionInfo>>> areas = new ArrayList<>();

    @BindView(R.id.et_real_name)
    EditText etRealName;

    @BindView(R.id.et_number_send)
    EditText etNumberSend;

    @BindView(R.id.tv_head)
    TextView tvSendProvince;

    @BindView(R.id.et_detail_address)
    EditText etSendAddress;

    @BindView(R.id.et_get_name)
    EditText etGetName;

    @BindView(R.id.et_number_get)
    EditText etNumberGet;

    @BindView(R.id.tv_get_head)
    TextView tvGetHead;

    @BindView(R.id.et_detail_address_get)
    EditText etGetAddress;

    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * True while the picker fills the sender region and false for the receiver. onClick sets it
     * just before the picker opens, and it is read inside the selection callback.
     */
    private boolean senderPicking;

    /**
     * tokenReady changes only in setAnalyzeEnabled; formValid is the outcome of the latest
     * validateForm run.
     */
    private boolean tokenReady = false;
    private boolean formValid = false;

    @Override
    public RegionPresenter2<AnalyzeView> createPresenter() {
        // AddressPresenter is the concrete presenter, and every getPresenter() call below reaches
        // it.
        return new AddressPresenter(hostContext);
    }

    @Override
    protected void initContent() {
        getPresenter().dismissRegionPicker();

        // The right-hand title image enabled here is what onRightImageClick answers with
        // swapAddresses.
        setRightImage(true, R.drawable.qiehuan);
        // The three lists are handed to the presenter by reference. showRegionPicker returns early
        // while any of them is still empty, so the picker only appears once they hold data.
        getPresenter().setRegions(provinces, cities, areas);
    }

    /**
     * Shows a long toast when no token is ready and returns the flag, so callers can bail out in
     * one line.
     */
    private boolean checkTokenReady() {
        if (!tokenReady) {
            Toast.makeText(this.getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return tokenReady;
    }

    // 校验所有表单字段，设置 formValid
    private void validateForm() {
        // Reset first so a form that passed before but has since been edited cannot stay valid.
        formValid = false;
        // Checks run in a fixed order and stop at the first failure with one toast, so only that
        // problem is reported. For example, an empty sender name returns before the phone is even
        // read. Fields read before the failing check keep their new values.
        sendName = etRealName.getText().toString();
        if (OrderValidator.isEmpty(sendName)) {
            ToastUtils.showNotNull(hostContext, "请输入寄件人姓名");
            return;
        }
        sendNumber = etNumberSend.getText().toString();
        if (OrderValidator.isEmpty(sendNumber)) {
            ToastUtils.showNotNull(hostContext, "请输入寄件人手机号");
            return;
        }
        if (!OrderValidator.isValidMobile(sendNumber)) {
            ToastUtils.showNotNull(hostContext, "寄件人手机号码不合法");
            return;
        }
        // Region names come from the picker or a swap rather than from an input, so they are only
        // checked, not read.
        if (OrderValidator.isEmpty(senderProvince) || OrderValidator.isEmpty(senderCity) || OrderValidator.isEmpty(senderArea)) {
            ToastUtils.showNotNull(hostContext, "寄件人地址信息有误");
            return;
        }
        sendDetailAddress = etSendAddress.getText().toString().trim();
        if (OrderValidator.isEmpty(sendDetailAddress)) {
            ToastUtils.showNotNull(hostContext, "请填写寄件人详细地址");
            return;
        }
        getName = etGetName.getText().toString().trim();
        if (OrderValidator.isEmpty(getName)) {
            ToastUtils.showNotNull(hostContext, "请输入收件人姓名");
            return;
        }
        getPhone = etNumberGet.getText().toString().trim();
        if (OrderValidator.isEmpty(getPhone)) {
            ToastUtils.showNotNull(hostContext, "请输入收件人手机号码");
            return;
        }
        if (!OrderValidator.isValidMobile(getPhone)) {
            ToastUtils.showNotNull(hostContext, "收件人手机号码不合法");
            return;
        }
        if (OrderValidator.isEmpty(receiverProvince) || OrderValidator.isEmpty(receiverCity) || OrderValidator.isEmpty(receiverArea)) {
            ToastUtils.showNotNull(hostContext, "收件人地址信息有误");
            return;
        }
        getDetailAddress = etGetAddress.getText().toString().trim();
        if (OrderValidator.isEmpty(etGetAddress.getText().toString().trim())) {
            ToastUtils.showNotNull(hostContext, "请填写收件人详细地址");
            return;
        }
        // Reached only when every check passed; onClick reads this right after the call.
        formValid = true;
    }

    /**
     * One picker serves both addresses, so senderPicking is read when a choice is made, not when
     * the picker is built. It is built once; later calls reuse it and call show() only when
     * isShowing() is false.
     */
    private void showRegionPicker() {
        // Any empty list means there is nothing to choose from, so the picker is not built yet and
        // a later tap tries again.
        if (provinces.size() == 0 || cities.size() == 0 || areas.size() == 0) {
            return;
        }
        if (pickerView == null) {
            com.bigkoo.pickerview.OptionsPickerView.Builder builder = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int p, int c, int a, View v) {
                    // The indexes pick one path through the nested lists. With p=1, c=0 and a=2
                    // the names are provinces[1], cities[1][0] and areas[1][0][2], joined with
                    // spaces in the label.
                    if (senderPicking) {
                        senderProvince = provinces.get(p).getPickerViewText();
                        senderCity = cities.get(p).get(c).getPickerViewText();
                        senderArea = areas.get(p).get(c).get(a).getPickerViewText();
                        tvSendProvince.setText(senderProvince + " " + senderCity + " " + senderArea);
                    } else {
                        receiverProvince = provinces.get(p).getPickerViewText();
                        receiverCity = cities.get(p).get(c).getPickerViewText();
                        receiverArea = areas.get(p).get(c).get(a).getPickerViewText();
                        tvGetHead.setText(receiverProvince + " " + receiverCity + " " + receiverArea);
                    }
                }
            });
            builder.setSubmitText("确认");
            builder.setCancelText("取消");
            pickerView = builder.build();
            pickerView.setPicker(provinces, cities, areas);
            pickerView.show();
        } else if (pickerView != null && !pickerView.isShowing()) {
            pickerView.show();
        }
    }

    private void openCamera() {
        // Without a token nothing is launched; checkTokenReady has already shown the toast.
        if (!checkTokenReady()) return;

        Intent intent = new Intent(hostContext, CameraActivity.class);
        // 拍照结果的保存路径
        intent.putExtra("outputFilePath", CacheFileUtils.getCacheFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        // Request code 106 must match the check in onActivityResult, and the photo lands at the
        // cache path that the OCR step later reads.
        startActivityForResult(intent, 106);
    }

    @Override
    public void setAnalyzeEnabled(boolean enabled) {
        // Even with false this calls openCamera, which then only shows the no-token toast, so
        // every call of this callback gives visible feedback.
        tokenReady = enabled;
        openCamera();
    }

    @Override
    public void showAnalyzeMessage(String msg) {

    }

    @Override
    public void clearAnalyzeParter() {

    }

    @Override
    public void showAnalyzeParter(AnalyzeParterBean data) {
        // Only non-empty recognised values overwrite the receiver inputs, so anything the OCR
        // missed keeps what the user typed.
        if (OrderValidator.isNotEmpty(data.getName())) {
            etGetName.setText(data.getName());
        }
        if (OrderValidator.isNotEmpty(data.getMobile())) {
            etNumberGet.setText(data.getMobile());
        }
        // The region triple is taken only when all three names are present, so a half-recognised
        // address never mixes with the old one.
        if (OrderValidator.isNotEmpty(data.getProvinceName()) && OrderValidator.isNotEmpty(data.getCityName()) && OrderValidator.isNotEmpty(data.getAreaName())) {
            receiverProvince = data.getProvinceName();
            receiverCity = data.getCityName();
            receiverArea = data.getAreaName();
            tvGetHead.setText(data.getProvinceName() + data.getCityName() + data.getAreaName());
        }
        if (OrderValidator.isNotEmpty(data.getAddress())) {
            etGetAddress.setText(data.getAddress());
        }
    }

    @Override
    public void finishAnalyze() {
        // Name, phone and detail address come from the fields as the last validateForm or
        // swapAddresses left them, not from the current input text. The activity closes after
        // setting the result.
        Intent intent = new Intent(hostContext, PackageNewAddActivity.class);
        intent.putExtra("sendPeopleName", sendName);
        intent.putExtra("sendPhoneNumber", sendNumber);
        intent.putExtra("senderProvinceName", senderProvince);
        intent.putExtra("senderCityName", senderCity);
        intent.putExtra("senderExpAreaName", senderArea);
        intent.putExtra("sendDetailAddress", sendDetailAddress);

        intent.putExtra("getName", getName);
        intent.putExtra("getPhone", getPhone);
        intent.putExtra("receiverProvinceName", receiverProvince);
        intent.putExtra("receiverCityName", receiverCity);
        intent.putExtra("receiverExpAreaName", receiverArea);
        intent.putExtra("getDetailAddress", getDetailAddress);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void refreshAnalyze() {
        // Only dismisses a dialog that exists and is showing, so a call before resetAnalyzeView
        // does nothing.
        if (loadingDialog8 != null && loadingDialog8.isShowing()) {
            loadingDialog8.dismiss();
        }

    }

    @Override
    public void resetAnalyzeView() {
        // Created once and reused. show() is skipped when the dialog is already visible, so
        // repeated calls leave a single dialog on screen.
        if (loadingDialog8 == null) {
            loadingDialog8 = new LoadingDialog(hostContext);
        }
        if (!loadingDialog8.isShowing()) {
            loadingDialog8.show();
        }
    }

    @Override
    public Map<String, String> getAnalyzeParams() {
        // Sends the receiver only and resolves names to ids in order: province by name, then city
        // within that province id, then area within that city id. Each lookup needs the previous
        // one's result.
        Map<String, String> param = new HashMap<>();
        param.put("Name", getName);
        param.put("Mobile", getPhone);
        String provinceId = PCAController.getProvinceIdIdWithName(receiverProvince);
        param.put("ProvinceId", provinceId);
        String cityId = PCAController.getCityIdWithCityName(receiverCity, provinceId);
        param.put("CityId", cityId);
        String areaId = PCAController.getAreaIdWithAreaName(receiverArea, cityId);
        param.put("AreaId", areaId);
        param.put("Address", getDetailAddress);
        return param;
    }

    private void swapAddresses() {
        // Current input text is captured first, because the next steps overwrite the boxes
        // crosswise.
        sendName = etRealName.getText().toString();
        sendNumber = etNumberSend.getText().toString();
        sendDetailAddress = etSendAddress.getText().toString().trim();

        getName = etGetName.getText().toString().trim();
        getPhone = etNumberGet.getText().toString().trim();
        getDetailAddress = etGetAddress.getText().toString().trim();

        // 三元组互换，省市区一起换
        String tmpProvince = receiverProvince;
        String tmpCity = receiverCity;
        String tmpArea = receiverArea;
        receiverProvince = senderProvince;
        receiverCity = senderCity;
        receiverArea = senderArea;
        senderProvince = tmpProvince;
        senderCity = tmpCity;
        senderArea = tmpArea;

        // The sender boxes now show the former receiver. sendName, sendNumber and
        // sendDetailAddress still hold the pre-swap sender values until validateForm reads the
        // boxes again.
        etRealName.setText(getName);
        etNumberSend.setText(getPhone);
        // An empty province means that side never had a region, so the label is cleared instead of
        // showing "null null null".
        if (OrderValidator.isNotEmpty(senderProvince)) {
            tvSendProvince.setText(senderProvince + " " + senderCity + " " + senderArea);
        } else {
            tvSendProvince.setText("");
        }
        etSendAddress.setText(getDetailAddress);

        etGetName.setText(sendName);
        etNumberGet.setText(sendNumber);
        if (OrderValidator.isNotEmpty(receiverProvince)) {
            tvGetHead.setText(receiverProvince + " " + receiverCity + " " + receiverArea);
        } else {
            tvGetHead.setText("");
        }
        etGetAddress.setText(sendDetailAddress);
    }

    @Override
    protected void onRightImageClick() {
        super.onRightImageClick();
        swapAddresses();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful shot from openCamera (request 106) is recognised. The text is read
        // from the same cache file and passed on to updateRegionState.
        if (requestCode == 106 && resultCode == RESULT_OK) {
            OcrUtils.recognizeGeneral(this, CacheFileUtils.getCacheFile(getApplicationContext()).getAbsolutePath(), new OcrUtils.TextCallback() {
                @Override
                public void onText(String info) {
                    getPresenter().updateRegionState(false, info);
                }
            });
        }
    }

    @Override
    @OnClick({R.id.btn_next, R.id.rl_get_choose, R.id.rl_get_area})
    public void onClick(View view) {
        // The keyboard is hidden before the picker opens. Through senderPicking, rl_get_choose
        // edits the receiver region and rl_get_area the sender region.
        switch (view.getId()) {
            case R.id.rl_get_choose:
                KeyboardUtils.hideKeyboard(hostContext);
                senderPicking = false;
                showRegionPicker();
                break;
            case R.id.rl_get_area:
                KeyboardUtils.hideKeyboard(hostContext);
                senderPicking = true;
                showRegionPicker();
                break;
            case R.id.btn_next:
                validateForm();
                // reloadRegions is asked for only after a fully valid form; a failed check has
                // already shown its toast.
                if (formValid) {
                    getPresenter().reloadRegions();
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_add_picture;
    }

    @Override
    protected String getTitleText() {
        return "传图下单";
    }
}
