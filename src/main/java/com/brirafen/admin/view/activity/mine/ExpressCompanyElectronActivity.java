/*
 * Lets the user choose a waybill sheet type for one express company and, for the electronic type,
 * enter and submit that carrier's account credentials. initData reads the company from a JSON
 * intent extra and seeds the type list with a single first option. refreshView shows the company
 * name and appends a second, electronic option only when DeliverPlatformUtils reports support.
 * Picking index 1 in the type picker runs configInputFields, which uses the company name to choose
 * which of three inputs are required, with their hints and icons. If the company already has a
 * face sheet, it locks the inputs and fetches the stored account to fill them. The submit button
 * uploads the company, submits the account after validation, or does both in sequence, showing a
 * shared loading dialog while each request runs.
 */
package com.brirafen.admin.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ExpressBillAccount;
import com.brirafen.admin.db.bean.ExpressCompanyJijianUpdate;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.UpdateServicsToList;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.http.WebFactory;
import com.brirafen.admin.net.request.JsonEncryptor;
import com.brirafen.admin.net.request.RequestSigner;
import com.brirafen.admin.utils.DeliverPlatformUtils;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.dynetlib.http.callback.ResponseCallback;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 选择电子面单
 */
public class ExpressCompanyElectronActivity extends BaseManyActivity {

    /**
     * Icon next to the type label; clicking it opens the type picker, the same as clicking the
     * label.
     */
    @BindView(R.id.iv_ele_type)
    ImageView ivEleType;
    @BindView(R.id.tv_ele_type)
    TextView tvEleType;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    /**
     * Company card; clicking it opens the company list with type 2 and closes this screen.
     */
    @BindView(R.id.cv_express)
    CardView cvExpress;

    /**
     * Title of the credential section; hidden together with cvEle whenever the electronic type is
     * unavailable or not selected.
     */
    @BindView(R.id.tv_ele_t)
    TextView tvEleT;
    /**
     * Icon for the first credential row; its image comes from the firstIcon argument of
     * setInputFields.
     */
    @BindView(R.id.iv_express_md_one)
    ImageView ivExpressMdOne;
    /**
     * First credential input; which request key it feeds depends on the carrier branch in
     * submitFaceSheet.
     */
    @BindView(R.id.express_md_one)
    EditText expressMdOne;
    /**
     * Row container for the first input; hidden together with the EditText when requireFirst is
     * false.
     */
    @BindView(R.id.rl_express_md_one)
    RelativeLayout rlExpressMdOne;
    @BindView(R.id.iv_express_md_two)
    ImageView ivExpressMdTwo;
    /**
     * Second credential input, disabled together with the other two when the company already has a
     * face sheet.
     */
    @BindView(R.id.express_md_two)
    EditText expressMdTwo;
    @BindView(R.id.rl_express_md_two)
    RelativeLayout rlExpressMdTwo;
    @BindView(R.id.iv_express_md_three)
    ImageView ivExpressMdThree;
    /**
     * Third credential input; several carriers use it alone or as the site field.
     */
    @BindView(R.id.express_md_three)
    EditText expressMdThree;
    @BindView(R.id.rl_express_md_three)
    RelativeLayout rlExpressMdThree;
    @BindView(R.id.iv_express_md_four)
    ImageView ivExpressMdFour;
    /**
     * Submit button; hidden once the company already has a face sheet, so the stored account can
     * only be viewed here.
     */
    @BindView(R.id.express_md_submit)
    Button expressMdSubmit;
    @BindView(R.id.tv_company_title)
    TextView tvCompanyTitle;
    /**
     * Card holding the three credential rows; made visible again by configInputFields after a
     * paper selection hid it.
     */
    @BindView(R.id.cv_ele)
    CardView cvEle;
    @BindView(R.id.tv_ele_title)
    TextView tvEleTitle;

    //表单类型
    private int selectedType = 0;
    /**
     * Picker options; index 0 is added in initData, and index 1 exists only after refreshView
     * appends it for a supported company, so selectedType can be 1 only in that case.
     */
    private List<String> typeNames = new ArrayList<>();
    /**
     * Company chosen on the previous screen, or null when the intent carried no "ExpressCompany"
     * extra; the submit handler toasts and stops in that case.
     */
    private ExpressCompany expressCompany;
    //用户信息
    private UserInfo userInfo;
    /**
     * Rebuilt on every showTypePicker call, so it always lists the current typeNames.
     */
    private OptionsPickerView<String> pickerView;
    /**
     * Set by setInputFields and read by validateInputs. While no carrier branch has run they stay
     * false, and any input then passes as optional.
     */
    private boolean requireFirst,requireSecond,requireThird;
    /**
     * Created on the first showLoading and reused for every later request; the upload and submit
     * requests share the same dialog.
     */
    private LoadingDialog loadingDialog;

    /**
     * Runs before refreshView, because refreshView reads expressCompany and needs typeNames[0] to
     * exist.
     */
    @Override
    protected void initData() {
        super.initData();
        if (getIntent().hasExtra("ExpressCompany")) {
            // Gson rebuilds the entity from the JSON string, so any field missing from the JSON
            // keeps its Java default.
            expressCompany = new Gson().fromJson(getIntent().getStringExtra("ExpressCompany"), ExpressCompany.class);
        }
        // Index 0 is the paper option and is the initial value of selectedType.
        typeNames.add("纸质面单");
        userInfo = MyApplication.getInstance().getUserInfo();
    }

    @Override
    protected void refreshView() {
        // selectedType is still 0 here, so this shows the paper option before any electronic
        // option is appended.
        tvEleType.setText(typeNames.get(selectedType));
        if (!(expressCompany == null)) {
            tvCompanyName.setText(expressCompany.getExpressName());
            // For a supported company, adding the electronic option makes index 1 selectable.
            // Otherwise the credential section is hidden and the picker offers only index 0.
            if (DeliverPlatformUtils.isElectronSheetSupported(expressCompany)) {
                typeNames.add("电子面单");
            } else {
                tvEleT.setVisibility(View.GONE);
                cvEle.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Reached only from the picker with index 1, which exists only when expressCompany is
     * non-null. The branches test the name with contains in a fixed order, so a name matching two
     * keys takes the earlier branch. A name matching none leaves the require flags and hints as
     * they were.
     */
    private void configInputFields() {
        // Undoes the hiding done when paper was picked earlier, so switching back to electronic
        // shows the section again.
        tvEleT.setVisibility(View.VISIBLE);
        cvEle.setVisibility(View.VISIBLE);
        if (expressCompany.getExpressName().contains("EMS")) {
            setInputFields(true, true, false,
                    "请输入大客户号", "请输入密钥", "",
                    R.drawable.icon_user, R.drawable.icon_password_two, 0);
        }
        else if (expressCompany.getExpressName().contains("圆通")){
            setInputFields(true, true, false,
                    "请输入商户代码", "请输入密钥", "",
                    R.drawable.icon_user, R.drawable.icon_password_two, 0);
        }
        else if (expressCompany.getExpressName().contains("百世")){
            setInputFields(true, true, false,
                    "请输入操作编码", "请输入密钥", "",
                    R.drawable.icon_user, R.drawable.icon_password_two, 0);
        }
        else if (expressCompany.getExpressName().contains("顺丰")){
            // Only the third input is required; submitFaceSheet sends it as MonthCode and
            // loadAccount fills it from getMonthCode.
            setInputFields(false, false, true,
                    "", "", "请输入月结号",
                    R.drawable.icon_user, R.drawable.icon_password_two, R.drawable.icon_user);
        }
        else if (expressCompany.getExpressName().contains("中通")){
            setInputFields(true, true, false,
                    "请输入商户id", "请输入商家接口密码", "",
                    R.drawable.icon_user, R.drawable.icon_password_two, 0);
        }
        else if (expressCompany.getExpressName().contains("韵达")){
            setInputFields(true, true, false,
                    "客户ID", "接口联调密码", "",
                    R.drawable.icon_user, R.drawable.icon_password_two, 0);
        }
        else if (expressCompany.getExpressName().contains("申通")){
            // Order differs from most carriers: first input is sent as SendSite, second as
            // CustomerName, third as CustomerPwd, and loadAccount fills them back in that same
            // order.
            setInputFields(true, true, true,
                    "网点名称", "客户简称", "客户密码",
                    R.drawable.icon_user, R.drawable.icon_user, R.drawable.icon_password_two);
        }
        else if (expressCompany.getExpressName().contains("德邦")){
            // Only the first input is required; submitFaceSheet sends just CustomerName for this
            // branch.
            setInputFields(true, false, false,
                    "客户编码", "", "",
                    R.drawable.icon_user, R.drawable.icon_password_two, 0);
        }
        else if (expressCompany.getExpressName().contains("优速")){
            setInputFields(true, true, false,
                    "客户编号", "密钥", "",
                    R.drawable.icon_user, R.drawable.icon_password_two, 0);
        }
        else if (expressCompany.getExpressName().contains("宅急送")){
            // The second input is sent as LogisticCode rather than CustomerPwd, and is filled back
            // from getLogisticCode.
            setInputFields(true, true, false,
                    "标识", "密钥", "",
                    R.drawable.icon_user, R.drawable.icon_password_two, 0);
        }
        else if (expressCompany.getExpressName().contains("京东")){
            setInputFields(true, false, false,
                    "商家编码", "", "",
                    R.drawable.icon_user, R.drawable.icon_password_two, 0);
        }
        else if (expressCompany.getExpressName().contains("信丰")){
            setInputFields(true, true, true,
                    "客户平台ID", "客户平台验证码", "客户商号ＩＤ或仓库ＩＤ",
                    R.drawable.icon_user, R.drawable.icon_password_two, R.drawable.icon_user);
        }
        else if (expressCompany.getExpressName().contains("全峰")){
            setInputFields(true, true, false,
                    "请求生成单号账号名称", "Key值(由站点编号加密生成）", "",
                    R.drawable.icon_user, R.drawable.icon_password_two, 0);
        }
        else if (expressCompany.getExpressName().contains("跨越速运")){
            // Here the first row uses the password icon, and the second and third icons are 0,
            // since only the first input is required.
            setInputFields(true, false, false,
                    "客户密钥", "", "",
                    R.drawable.icon_password_two, 0, 0);
        }
        else if (expressCompany.getExpressName().contains("安能")){
            setInputFields(true, false, false,
                    "客户编码", "", "",
                    R.drawable.icon_user, R.drawable.icon_password_two, 0);
        }
        else if (expressCompany.getExpressName().contains("快捷")){
            // No input is required, so validateInputs always passes and the request carries only
            // the common params and ExpressId.
            setInputFields(false, false, false,
                    "", "", "",
                    R.drawable.icon_user, R.drawable.icon_password_two, 0);
        }
        else if (expressCompany.getExpressName().contains("国通")){
            // The third input is sent and filled back as SendSite.
            setInputFields(true, true, true,
                    "客户简称", "客户密码", "网点名称",
                    R.drawable.icon_user, R.drawable.icon_password_two, R.drawable.icon_wangdianbianhao);
        }
        else if (expressCompany.getExpressName().contains("天天")){
            setInputFields(true, true, true,
                    "客户账号", "客户密码", "网点名称",
                    R.drawable.icon_user, R.drawable.icon_password_two, R.drawable.icon_wangdianbianhao);
        }
        // An account already exists on the server. Locking the inputs and hiding submit makes the
        // screen read-only while loadAccount fills in the stored values.
        if (!(expressCompany == null) && expressCompany.isFaceSheet()){
            expressMdOne.setEnabled(false);
            expressMdTwo.setEnabled(false);
            expressMdThree.setEnabled(false);
            expressMdSubmit.setVisibility(View.GONE);
            loadAccount();
        }
    }

    /**
     * The three booleans both hide rows and drive validateInputs, so a hidden row is never
     * required. Rows are set to GONE here and never set back to visible. Hints and icons are
     * always applied to all three rows, hidden or not.
     */
    private void setInputFields(boolean requireFirst, boolean requireSecond, boolean requireThird,
                                String firstHint, String secondHint, String thirdHint,
                                int firstIcon, int secondIcon, int thirdIcon) {
        this.requireFirst = requireFirst;
        this.requireSecond = requireSecond;
        this.requireThird = requireThird;

        if (!requireFirst) {
            rlExpressMdOne.setVisibility(View.GONE);
            expressMdOne.setVisibility(View.GONE);
        }
        if (!requireSecond) {
            rlExpressMdTwo.setVisibility(View.GONE);
            expressMdTwo.setVisibility(View.GONE);
        }
        if (!requireThird) {
            rlExpressMdThree.setVisibility(View.GONE);
            expressMdThree.setVisibility(View.GONE);
        }
        expressMdOne.setHint(firstHint);
        expressMdTwo.setHint(secondHint);
        expressMdThree.setHint(thirdHint);
        ivExpressMdOne.setImageResource(firstIcon);
        ivExpressMdTwo.setImageResource(secondIcon);
        ivExpressMdThree.setImageResource(thirdIcon);
    }

    /**
     * Lazily creates the dialog with mContext on first use and shows the same instance afterwards.
     */
    private void showLoading() {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
    }

    /**
     * Safe to call when no request ever started or the dialog is already closed, because of the
     * null and isShowing checks.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Puts values from loadAccount into the inputs that configInputFields made visible for the
     * same carrier. Its branch order matches, so each carrier reads the same positions it writes.
     */
    private void fillAccount(String name, String password, String code) {
        // Returns without touching any view when the bound input is null, for example when the
        // account response arrives without bound views.
        if (expressMdOne == null) return;
        if (expressCompany.getExpressName().contains("EMS")) {
            expressMdOne.setText(name);
            expressMdTwo.setText(password);
        }
        else if (expressCompany.getExpressName().contains("圆通")){
            expressMdOne.setText(name);
            expressMdTwo.setText(password);
        }
        else if (expressCompany.getExpressName().contains("百世")){
            expressMdOne.setText(name);
            expressMdTwo.setText(password);
        }
        else if (expressCompany.getExpressName().contains("顺丰")){
            // Only the third argument is used here, matching the single required input for this
            // carrier.
            expressMdThree.setText(code);
        }
        else if (expressCompany.getExpressName().contains("中通")){
            expressMdOne.setText(name);
            expressMdTwo.setText(password);
        }
        else if (expressCompany.getExpressName().contains("韵达")){
            expressMdOne.setText(name);
            expressMdTwo.setText(password);
        }
        else if (expressCompany.getExpressName().contains("申通")){
            expressMdOne.setText(name);
            expressMdTwo.setText(password);
            expressMdThree.setText(code);
        }
        else if (expressCompany.getExpressName().contains("德邦")){
            expressMdOne.setText(name);
        }
        else if (expressCompany.getExpressName().contains("优速")){
            expressMdOne.setText(name);
            expressMdTwo.setText(password);
        }
        else if (expressCompany.getExpressName().contains("宅急送")){
            expressMdOne.setText(name);
            expressMdTwo.setText(password);
        }
        else if (expressCompany.getExpressName().contains("京东")){
            expressMdOne.setText(name);
        }
        else if (expressCompany.getExpressName().contains("信丰")){
            expressMdOne.setText(name);
            expressMdTwo.setText(password);
            expressMdThree.setText(code);
        }
        else if (expressCompany.getExpressName().contains("全峰")){
            expressMdOne.setText(name);
            expressMdTwo.setText(password);
        }
        else if (expressCompany.getExpressName().contains("跨越速运")){
            expressMdOne.setText(name);
        }
        else if (expressCompany.getExpressName().contains("安能")){
            expressMdOne.setText(name);
        }
        else if (expressCompany.getExpressName().contains("快捷")){
            // 快捷无需填写账号
        }
        else if (expressCompany.getExpressName().contains("国通")){
            expressMdOne.setText(name);
            expressMdTwo.setText(password);
            expressMdThree.setText(code);
        }
        else if (expressCompany.getExpressName().contains("天天")){
            expressMdOne.setText(name);
            expressMdTwo.setText(password);
            expressMdThree.setText(code);
        }
    }

    /**
     * One handler serves four bound ids; the two type controls share a case so both open the
     * picker.
     */
    @OnClick({R.id.cv_express, R.id.express_md_submit, R.id.iv_ele_type, R.id.tv_ele_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_express:
                startActivity(new Intent(this, AllExpressCompanyActivity.class).putExtra("type", 2));
                // Closes this screen after launching the company list.
                finish();
                break;
            case R.id.express_md_submit:
                // When the lookup yields "-1", the company is uploaded first, and uploadExpress's
                // success path then submits the face-sheet account if the electronic type is
                // selected. Otherwise a supported company with the electronic type selected goes
                // straight to validation and submission, and any other case is only uploaded.
                if (expressCompany == null) {
                    ToastUtils.show(mContext, "请选择快递公司");
                    break;
                }
                // The DAO lookup uses the company name and flag 1; a result of "-1" sends the flow
                // through uploadExpress first.
                if (ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompany.getExpressName(), 1).equals("-1")) {
                    uploadExpress();
                } else {
                    if (DeliverPlatformUtils.isElectronSheetSupported(expressCompany) && selectedType == 1) {
                        if(validateInputs(true)){
                            submitFaceSheet();
                        }
                    } else {
                        uploadExpress();
                    }
                }
                break;
            case R.id.iv_ele_type:
            case R.id.tv_ele_type:
                showTypePicker();
                break;
            default:
                break;
        }
    }

    /**
     * Checks required inputs in order first, second, third and stops at the first empty one. For
     * example, with only requireFirst true and the first input empty, it shows the first hint plus
     * "未填写" and returns false. An empty input that is not required passes. With showToast false
     * the same checks run silently.
     */
    private boolean validateInputs(boolean showToast) {
        if (requireFirst && StringUtils.isEmpty(expressMdOne.getText().toString())) {
            if (showToast) ToastUtils.show(mContext, expressMdOne.getHint().toString() + "未填写");
            return false;
        }
        if (requireSecond && StringUtils.isEmpty(expressMdTwo.getText().toString())) {
            if (showToast) ToastUtils.show(mContext, expressMdTwo.getHint().toString() + "未填写");
            return false;
        }
        if (requireThird && StringUtils.isEmpty(expressMdThree.getText().toString())) {
            if (showToast) ToastUtils.show(mContext, expressMdThree.getHint().toString() + "未填写");
            return false;
        }
        return true;
    }

    /**
     * Builds the common params, adds ExpressId, maps the inputs to keys per carrier, signs the
     * form with RequestSigner and the sign key, and posts it. Input positions here must match
     * configInputFields and loadAccount, or values would be sent under the wrong key.
     */
    private void submitFaceSheet() {
        showLoading();
        Map<String, String> params = ParamUtils.getCommonParams(mContext);
        String firstDate = expressMdOne.getText().toString();
        String secondData = expressMdTwo.getText().toString();
        String thirdData = expressMdThree.getText().toString();
        // ExpressId is always sent, even for the carrier that sends no credentials.
        params.put("ExpressId", expressCompany.getExpressId());

        if (expressCompany.getExpressName().contains("EMS")) {
            params.put("CustomerName", firstDate);
            params.put("CustomerPwd", secondData);
        }
        else if (expressCompany.getExpressName().contains("圆通")){
            params.put("CustomerName", firstDate);
            params.put("CustomerPwd", secondData);
        }
        else if (expressCompany.getExpressName().contains("百世")){
            params.put("CustomerName", firstDate);
            params.put("CustomerPwd", secondData);
        }
        else if (expressCompany.getExpressName().contains("顺丰")){
            // Only the third input is sent, as MonthCode.
            params.put("MonthCode", thirdData);
        }
        else if (expressCompany.getExpressName().contains("中通")){
            params.put("CustomerName", firstDate);
            params.put("CustomerPwd", secondData);
        }
        else if (expressCompany.getExpressName().contains("韵达")){
            params.put("CustomerName", firstDate);
            params.put("CustomerPwd", secondData);
        }
        else if (expressCompany.getExpressName().contains("申通")){
            // First input becomes SendSite and the other two shift to name and password, matching
            // the row order set in configInputFields.
            params.put("SendSite", firstDate);
            params.put("CustomerName", secondData);
            params.put("CustomerPwd", thirdData);
        }
        else if (expressCompany.getExpressName().contains("德邦")){
            params.put("CustomerName", firstDate);
        }
        else if (expressCompany.getExpressName().contains("优速")){
            params.put("CustomerName", firstDate);
            params.put("CustomerPwd", secondData);
        }
        else if (expressCompany.getExpressName().contains("宅急送")){
            params.put("CustomerName", firstDate);
            // Second input goes out as LogisticCode instead of CustomerPwd.
            params.put("LogisticCode", secondData);
        }
        else if (expressCompany.getExpressName().contains("京东")){
            params.put("CustomerName", firstDate);
        }
        else if (expressCompany.getExpressName().contains("信丰")){
            params.put("CustomerName", firstDate);
            params.put("CustomerPwd", secondData);
            params.put("SendSite", thirdData);
        }
        else if (expressCompany.getExpressName().contains("全峰")){
            params.put("CustomerName", firstDate);
            params.put("CustomerPwd", secondData);
        }
        else if (expressCompany.getExpressName().contains("跨越速运")){
            params.put("CustomerName", firstDate);
        }
        else if (expressCompany.getExpressName().contains("安能")){
            params.put("CustomerName", firstDate);
        }
        else if (expressCompany.getExpressName().contains("快捷")){
            // 快捷无需提交账号
        }
        else if (expressCompany.getExpressName().contains("国通")){
            params.put("CustomerName", firstDate);
            params.put("CustomerPwd", secondData);
            params.put("SendSite", thirdData);
        }
        else if (expressCompany.getExpressName().contains("天天")){
            params.put("CustomerName", firstDate);
            params.put("CustomerPwd", secondData);
            params.put("SendSite", thirdData);
        }
        // The signed body is built from the full map, so every key added above, plus the common
        // params, is covered by the signature.
        RequestBody body = RequestSigner.createBody(params, ParamUtils.getSignKey());
        WebFactory.bindIntoIo(WebFactory.getInstance().getWebManager().submitFaceSheetAccount(body))
                .execute(new ResponseCallback<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean result) {
                        // Skips the callback once the activity is closing, so the dialog, toasts
                        // and views are not touched after finish.
                        if (isFinishing()) return;
                        hideLoading();
                        ToastUtils.show(mContext, result.getExcuteMsg());
                        // Stores the server's answer as the local face-sheet flag. A later
                        // configInputFields on this company then locks the inputs and loads the
                        // account instead.
                        expressCompany.setIsFaceSheet(result.isExcuteResult());
                        ExpressCompanyDaoManager.insertExppress(expressCompany);
                        // The screen closes only on success. On a false result the message is
                        // shown and the inputs stay editable for another try.
                        if (result.isExcuteResult()) {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (isFinishing()) return;
                        hideLoading();
                        // Network or server failure only reports the message; no local state
                        // changes.
                        ToastUtils.show(mContext, msg);
                    }
                });

    }

    /**
     * Fetches the stored account for ExpressId with the same signed-form scheme as
     * submitFaceSheet. Its branches map response fields back to input positions in the same order
     * submitFaceSheet reads them.
     */
    private void loadAccount(){
        Map<String, String> params = ParamUtils.getCommonParams(mContext);
        params.put("ExpressId", expressCompany.getExpressId());
        RequestBody body = RequestSigner.createBody(params, ParamUtils.getSignKey());
        WebFactory.bindIntoIo(WebFactory.getInstance().getWebManager().getExpressBillAccount(body)).execute(new ResponseCallback<ExpressBillAccount>() {
            @Override
            public void onSuccess(ExpressBillAccount result) {
                if (expressCompany.getExpressName().contains("EMS")) {
                    fillAccount(result.getCustomerName(), result.getCustomerPwd(), "");
                }
                else if (expressCompany.getExpressName().contains("圆通")){
                    fillAccount(result.getCustomerName(), result.getCustomerPwd(), "");
                }
                else if (expressCompany.getExpressName().contains("百世")){
                    fillAccount(result.getCustomerName(), result.getCustomerPwd(), "");
                }
                else if (expressCompany.getExpressName().contains("顺丰")){
                    // Only the monthly code is returned into the third position; the first two
                    // arguments are empty.
                    fillAccount("", "", result.getMonthCode());
                }
                else if (expressCompany.getExpressName().contains("中通")){
                    fillAccount(result.getCustomerName(), result.getCustomerPwd(), "");
                }
                else if (expressCompany.getExpressName().contains("韵达")){
                    fillAccount(result.getCustomerName(), result.getCustomerPwd(), "");
                }
                else if (expressCompany.getExpressName().contains("申通")){
                    // Response order is SendSite, name, password, mirroring the keys
                    // submitFaceSheet sends for this carrier.
                    fillAccount(result.getSendSite(), result.getCustomerName(), result.getCustomerPwd());
                }
                else if (expressCompany.getExpressName().contains("德邦")){
                    fillAccount(result.getCustomerName(), "", "");
                }
                else if (expressCompany.getExpressName().contains("优速")){
                    fillAccount(result.getCustomerName(), result.getCustomerPwd(), "");
                }
                else if (expressCompany.getExpressName().contains("宅急送")){
                    // The second position is filled from getLogisticCode, matching the key this
                    // carrier submits.
                    fillAccount(result.getCustomerName(), result.getLogisticCode(), "");
                }
                else if (expressCompany.getExpressName().contains("京东")){
                    fillAccount(result.getCustomerName(), "", "");
                }
                else if (expressCompany.getExpressName().contains("信丰")){
                    fillAccount(result.getCustomerName(), result.getCustomerPwd(), result.getSendSite());
                }
                else if (expressCompany.getExpressName().contains("全峰")){
                    fillAccount(result.getCustomerName(), result.getCustomerPwd(), "");
                }
                else if (expressCompany.getExpressName().contains("跨越速运")){
                    fillAccount(result.getCustomerName(), "", "");
                }
                else if (expressCompany.getExpressName().contains("安能")){
                    fillAccount(result.getCustomerName(), "", "");
                }
                else if (expressCompany.getExpressName().contains("快捷")){
                    // 快捷无账号可回填
                }
                else if (expressCompany.getExpressName().contains("国通")){
                    fillAccount(result.getCustomerName(), result.getCustomerPwd(), result.getSendSite());
                }
                else if (expressCompany.getExpressName().contains("天天")){
                    fillAccount(result.getCustomerName(), result.getCustomerPwd(), result.getSendSite());
                }
            }

            // A failed lookup leaves the disabled inputs as they are, with no toast.
            @Override
            public void onFailure(int code, String msg) {

            }
        });

    }


    /**
     * 上传快递公司
     */
    private void uploadExpress() {
        // Wraps the single company in a list because the update request takes a list. The same
        // final list is stored locally on success.
        final List<ExpressCompany> datas = new ArrayList<>();
        datas.add(expressCompany);
        showLoading();
        Map params = ParamUtils.getCommonParams(mContext);
        // Unlike the form requests, this body is the whole request object serialized with Gson and
        // passed through JsonEncryptor, with the sign key carried inside the object.
        UpdateServicsToList requestObject = new UpdateServicsToList(params, new ExpressCompanyJijianUpdate().getDatas(datas), ParamUtils.getSignKey());
        String json = new Gson().toJson(requestObject);
        RequestBody requestBody = JsonEncryptor.createBody(json);
        WebFactory.bindIntoIo(WebFactory.getInstance().getWebManager().updateExpressCompanies(requestBody)).execute
                (new ResponseCallback<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean result) {
                        if (isFinishing()) return;
                        hideLoading();
                        if (result.isExcuteResult()) {
                            // The company is saved to the local database only after the server
                            // accepts it.
                            ExpressCompanyDaoManager.insertExppress(datas);
                            // For the electronic type the flow goes on to validation and
                            // submitFaceSheet. If validation fails, the company stays uploaded and
                            // the user can fill in the inputs and press submit again.
                            if (selectedType == 1) {
                                if (validateInputs(true)){
                                    submitFaceSheet();
                                }
                            } else {
                                // For the paper type the upload itself is the whole action, so the
                                // server message is shown and the screen closes.
                                ToastUtils.show(mContext, result.getExcuteMsg());
                                finish();
                            }
                        } else {
                            // A false result keeps the screen open with the server message, and
                            // nothing is stored locally.
                            ToastUtils.show(mContext, result.getExcuteMsg());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (isFinishing()) return;
                        hideLoading();
                        ToastUtils.show(mContext, msg);
                    }
                });
    }

    private void showTypePicker() {
        // Builds a fresh picker on each open; its listener holds the only code path that changes
        // selectedType.
        pickerView = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index into typeNames: 0 is paper, and 1 is electronic when
                // present.
                selectedType = options1;
                tvEleType.setText(typeNames.get(options1));
                // Index 1 configures the credential inputs, and possibly loads an existing
                // account; any other index hides the whole credential section.
                if (selectedType == 1) {
                    configInputFields();
                } else {
                    tvEleT.setVisibility(View.GONE);
                    cvEle.setVisibility(View.GONE);
                }
            }
        }).c("请选择面单类型").build();
        // Uses the live typeNames list, so the options match whatever refreshView appended.
        pickerView.setPicker(typeNames);
        pickerView.e();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind then fills every @BindView field and connects the @OnClick handler to
        // the four ids.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String getTitleText() {
        return "选择面单";
    }

    @Override
    public BasePresenter getTopBarConfig() {
        // Returns null, so no presenter is supplied for the top bar.
        return null;
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound above, or ButterKnife.bind fails for the missing
        // view.
        return R.layout.activity_express_company_electron;
    }
}
