/*
 * Lets the user enter, or view, the electronic waybill account for one courier company, which
 * arrives as a JSON Intent extra. initData parses the company. initView then picks which of the
 * three input rows to show, and their hints, by testing the company name for a substring. The same
 * substring chain is repeated in fillAccount, submitExpress and the load callback to map rows to
 * request keys. If the company already has an account (isFaceSheet), the form turns read-only and
 * loadExpressAccount fills it from the server; otherwise submit runs validateInput and then
 * submitExpress.
 */
package com.brirafen.admin.view.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ExpressBillAccount;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.google.gson.Gson;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 电子面单账号
 */
public class ExpressCompanyElectronActivity extends BaseManyActivity {

    /**
     * Rows one and two hold each account's primary and secondary credentials. Row three carries
     * the site or monthly-account value for the branches that use it, and its text is sent as
     * SendSite or MonthCode.
     */
    @BindView(R.id.express_md_one)
    EditText expressMdOne;
    @BindView(R.id.express_md_two)
    EditText expressMdTwo;
    @BindView(R.id.express_md_three)
    EditText expressMdThree;
    @BindView(R.id.express_md_tv_three)
    TextView expressMdTvThree;
    @BindView(R.id.iv_back_this)
    ImageView ivBack;
    @BindView(R.id.express_md_tv_one)
    TextView expressMdTvOne;
    @BindView(R.id.express_md_tv_two)
    TextView expressMdTvTwo;

    @BindView(R.id.tv_title_electron)
    TextView tvTitle;

    /**
     * Parsed in initData from the "ExpressCompany" extra and null when that extra is absent, in
     * which case initView leaves the layout as inflated. Its name selects every per-courier branch
     * below, and submitExpress updates and stores it.
     */
    private ExpressCompany expressCompany;

    private UserInfo userInfo;
    /**
     * Marks which rows must be non-empty on submit. Only configureFields writes these flags and
     * validateInput reads them. All stay false when no name branch matches, so then no row is
     * required.
     */
    private boolean hasFieldOne;
    private boolean hasFieldTwo;
    private boolean hasFieldThree;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_company_electron;
    }

    /**
     * No title text goes through the base class; the heading is the company name that initView
     * writes to tvTitle.
     */
    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        // Without the extra, expressCompany stays null and initView skips all per-courier setup.
        if (getIntent().hasExtra("ExpressCompany")) {
            expressCompany = new Gson().fromJson(getIntent().getStringExtra("ExpressCompany"), ExpressCompany.class);
        }
        userInfo = MyApplication.getInstance().getUserInfo();
    }

    @Override
    protected void initView() {

        // The branches test substrings in this fixed order and the first hit wins. When none
        // matches, configureFields never runs: all three rows stay as laid out, get no hints, and
        // none is required.
        if (expressCompany != null) {
            tvTitle.setText(expressCompany.getExpressName());
            if (expressCompany.getExpressName().contains("EMS")) {
                configureFields(true, true, false, "请输入大客户号", "请输入密钥", "");

            } else if (expressCompany.getExpressName().contains("圆通")) {
                configureFields(true, true, false, "请输入商户代码", "请输入密钥", "");

            } else if (expressCompany.getExpressName().contains("百世")) {
                configureFields(true, true, false, "请输入操作编码", "请输入密钥", "");

            } else if (expressCompany.getExpressName().contains("顺丰")) {
                configureFields(false, false, true, "", "", "请输入月结号");

            } else if (expressCompany.getExpressName().contains("中通")) {
                configureFields(true, true, false, "请输入商户id", "请输入商家接口密码", "");

            } else if (expressCompany.getExpressName().contains("韵达")) {
                configureFields(true, true, false, "客户ID", "接口联调密码", "");

            } else if (expressCompany.getExpressName().contains("申通")) {
                // Seeds row three with the literal text before configureFields runs. Row three is
                // hidden in this branch, yet submitExpress still reads its text as SendSite.
                fillThirdField("SendSite");
                configureFields(true, true, false, "客户简称", "客户密码", "");

            } else if (expressCompany.getExpressName().contains("德邦")) {
                configureFields(true, false, false, "客户编码", "", "");

            } else if (expressCompany.getExpressName().contains("优速")) {
                configureFields(true, true, false, "客户编号", "密钥", "");

            } else if (expressCompany.getExpressName().contains("宅急送")) {
                // Row three is seeded but hidden here and is not read on submit for this branch;
                // submitExpress sends row two's text as LogisticCode instead.
                fillThirdField("LogisticCode");
                configureFields(true, true, false, "标识", "密钥", "");

            } else if (expressCompany.getExpressName().contains("京东")) {
                configureFields(true, false, false, "商家编码", "", "");

            } else if (expressCompany.getExpressName().contains("信丰")) {
                configureFields(true, true, true, "客户平台ID", "客户平台验证码", "客户商号ＩＤ或仓库ＩＤ");

            } else if (expressCompany.getExpressName().contains("全峰")) {
                configureFields(true, true, false, "请求生成单号账号名称", "Key值(由站点编号加密生成）", "");

            } else if (expressCompany.getExpressName().contains("跨越速运")) {
                configureFields(true, false, false, "客户密钥", "", "");

            } else if (expressCompany.getExpressName().contains("安能")) {
                configureFields(true, false, false, "客户编码", "", "");

            } else if (expressCompany.getExpressName().contains("快捷")) {
                // No row is required, so submit sends only ExpressId plus the common parameters.
                configureFields(false, false, false, "", "", "");

            } else if (expressCompany.getExpressName().contains("国通")) {
                // Row three is visible here and starts with the literal text as its value, so it
                // passes the non-empty check unless the user clears it.
                fillThirdField("SendSite");
                configureFields(true, true, true, "客户简称", "客户密码", "网点名称");

            }

            // An account already exists: the rows become read-only, submit is hidden, and the
            // stored values are fetched. The hints set above stay in place.
            if (expressCompany != null && expressCompany.isFaceSheet()) {
                expressMdOne.setEnabled(false);
                expressMdTwo.setEnabled(false);
                expressMdThree.setEnabled(false);
                findViewById(R.id.express_md_submit).setVisibility(View.GONE);
                loadExpressAccount();
            }
        }


    }

    /**
     * Only ever hides rows with GONE and never shows one, so a row not hidden here keeps its
     * layout visibility. Hints are set on all three boxes, hidden ones included; every call above
     * gives a non-empty hint to each required row, which validateInput relies on for its message.
     */
    private void configureFields(boolean hasFieldOne, boolean hasFieldTwo, boolean hasFieldThree,
                                 String hint1, String hint2, String hint3) {
        this.hasFieldOne = hasFieldOne;
        this.hasFieldTwo = hasFieldTwo;
        this.hasFieldThree = hasFieldThree;
        if (!hasFieldOne) {
            expressMdTvOne.setVisibility(View.GONE);
            expressMdOne.setVisibility(View.GONE);
        }
        if (!hasFieldTwo) {
            expressMdTvTwo.setVisibility(View.GONE);
            expressMdTwo.setVisibility(View.GONE);
        }
        if (!hasFieldThree) {
            expressMdTvThree.setVisibility(View.GONE);
            expressMdThree.setVisibility(View.GONE);
        }
        expressMdOne.setHint(hint1);
        expressMdTwo.setHint(hint2);
        expressMdThree.setHint(hint3);
    }


    /**
     * No presenter; the network calls are made directly from this activity.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Writes fetched values into the rows through the same name chain as initView, filling only
     * the rows that branch uses and ignoring the other arguments. The null check skips the write
     * when the bindings were cleared before the response arrived, because unbind sets these fields
     * to null.
     */
    private void fillAccount(String customerName, String customerPwd, String sendSite) {
        if (expressMdOne != null) {
            if (expressCompany.getExpressName().contains("EMS")) {
                expressMdOne.setText(customerName);
                expressMdTwo.setText(customerPwd);

            } else if (expressCompany.getExpressName().contains("圆通")) {
                expressMdOne.setText(customerName);
                expressMdTwo.setText(customerPwd);

            } else if (expressCompany.getExpressName().contains("百世")) {
                expressMdOne.setText(customerName);
                expressMdTwo.setText(customerPwd);

            } else if (expressCompany.getExpressName().contains("顺丰")) {
                // For this branch, the third argument is the monthly account code passed by
                // loadExpressAccount.
                expressMdThree.setText(sendSite);

            } else if (expressCompany.getExpressName().contains("中通")) {
                expressMdOne.setText(customerName);
                expressMdTwo.setText(customerPwd);

            } else if (expressCompany.getExpressName().contains("韵达")) {
                expressMdOne.setText(customerName);
                expressMdTwo.setText(customerPwd);

            } else if (expressCompany.getExpressName().contains("申通")) {
                expressMdOne.setText(customerName);
                expressMdTwo.setText(customerPwd);
                expressMdThree.setText(sendSite);

            } else if (expressCompany.getExpressName().contains("德邦")) {
                expressMdOne.setText(customerName);

            } else if (expressCompany.getExpressName().contains("优速")) {
                expressMdOne.setText(customerName);
                expressMdTwo.setText(customerPwd);

            } else if (expressCompany.getExpressName().contains("宅急送")) {
                expressMdOne.setText(customerName);
                expressMdTwo.setText(customerPwd);


            } else if (expressCompany.getExpressName().contains("京东")) {
                expressMdOne.setText(customerName);


            } else if (expressCompany.getExpressName().contains("信丰")) {
                expressMdOne.setText(customerName);
                expressMdTwo.setText(customerPwd);
                expressMdThree.setText(sendSite);

            } else if (expressCompany.getExpressName().contains("全峰")) {
                expressMdOne.setText(customerName);
                expressMdTwo.setText(customerPwd);

            } else if (expressCompany.getExpressName().contains("跨越速运")) {
                expressMdOne.setText(customerName);

            } else if (expressCompany.getExpressName().contains("安能")) {
                expressMdOne.setText(customerName);

            } else if (expressCompany.getExpressName().contains("快捷")) {
                // no account fields

            } else if (expressCompany.getExpressName().contains("国通")) {
                expressMdOne.setText(customerName);
                expressMdTwo.setText(customerPwd);
                expressMdThree.setText(sendSite);

            }

        }

    }

    /**
     * Used only by initView, to seed row three before the rows are configured.
     */
    private void fillThirdField(String value) {
        expressMdThree.setText(value);
    }

    /**
     * The view binding attaches this handler to both ids through debounced listeners. Submit sends
     * only when validateInput passes.
     */
    @OnClick({R.id.iv_back_this, R.id.express_md_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_this:
                finish();
                break;
            case R.id.express_md_submit:
                if (validateInput()) {
                    submitExpress();
                }
                break;
        }
    }

    /**
     * 验证输入参数
     */
    private boolean validateInput() {

        // Checks rows in order one, two, three and reports only the first empty required row, as
        // its hint plus "未填写". For example, an empty row one hinted "客户编码" shows "客户编码未填写" and
        // returns false. Rows whose flag is false are never checked, even when visible.
        boolean valid = false;

        if (hasFieldOne && StringUtils.isEmpty(expressMdOne.getText().toString())) {
            ToastUtils.show(context, expressMdOne.getHint().toString() + "未填写");
        } else if (hasFieldTwo && StringUtils.isEmpty(expressMdTwo.getText().toString())) {
            ToastUtils.show(context, expressMdTwo.getHint().toString() + "未填写");
        } else if (hasFieldThree && StringUtils.isEmpty(expressMdThree.getText().toString())) {
            ToastUtils.show(context, expressMdThree.getHint().toString() + "未填写");
        } else {
            valid = true;
        }
        return valid;

    }

    /**
     * 提交开通账号
     */
    private void submitExpress() {
        // Starts from the shared parameter set and always adds ExpressId. The chain below then
        // decides which row texts go under which keys, and it reads texts even from hidden rows.
        Map<String, String> map = CommonParams.createParams(context);
        String customerName = expressMdOne.getText().toString();
        String customerPwd = expressMdTwo.getText().toString();
        // Row three's text, sent as SendSite, or as MonthCode in one branch.
        String sendSite = expressMdThree.getText().toString();
        map.put("ExpressId", expressCompany.getExpressId());
        if (expressCompany.getExpressName().contains("EMS")) {
            map.put("CustomerName", customerName);
            map.put("CustomerPwd", customerPwd);

        } else if (expressCompany.getExpressName().contains("圆通")) {
            map.put("CustomerName", customerName);
            map.put("CustomerPwd", customerPwd);

        } else if (expressCompany.getExpressName().contains("百世")) {
            map.put("CustomerName", customerName);
            map.put("CustomerPwd", customerPwd);

        } else if (expressCompany.getExpressName().contains("顺丰")) {
            map.put("MonthCode", sendSite);

        } else if (expressCompany.getExpressName().contains("中通")) {
            map.put("CustomerName", customerName);
            map.put("CustomerPwd", customerPwd);

        } else if (expressCompany.getExpressName().contains("韵达")) {
            map.put("CustomerName", customerName);
            map.put("CustomerPwd", customerPwd);

        } else if (expressCompany.getExpressName().contains("申通")) {
            map.put("CustomerName", customerName);
            map.put("CustomerPwd", customerPwd);
            map.put("SendSite", sendSite);

        } else if (expressCompany.getExpressName().contains("德邦")) {
            map.put("CustomerName", customerName);

        } else if (expressCompany.getExpressName().contains("优速")) {
            map.put("CustomerName", customerName);
            map.put("CustomerPwd", customerPwd);

        } else if (expressCompany.getExpressName().contains("宅急送")) {
            map.put("CustomerName", customerName);
            // Row two's text goes out as LogisticCode here, not as CustomerPwd; the loader mirrors
            // this by putting getLogisticCode back into row two.
            map.put("LogisticCode", customerPwd);


        } else if (expressCompany.getExpressName().contains("京东")) {
            map.put("CustomerName", customerName);


        } else if (expressCompany.getExpressName().contains("信丰")) {
            map.put("CustomerName", customerName);
            map.put("CustomerPwd", customerPwd);
            map.put("SendSite", sendSite);

        } else if (expressCompany.getExpressName().contains("全峰")) {
            map.put("CustomerName", customerName);
            map.put("CustomerPwd", customerPwd);

        } else if (expressCompany.getExpressName().contains("跨越速运")) {
            map.put("CustomerName", customerName);

        } else if (expressCompany.getExpressName().contains("安能")) {
            map.put("CustomerName", customerName);

        } else if (expressCompany.getExpressName().contains("快捷")) {
            // no account fields

        } else if (expressCompany.getExpressName().contains("国通")) {
            map.put("CustomerName", customerName);
            map.put("CustomerPwd", customerPwd);
            map.put("SendSite", sendSite);

        }
        // The body is built from the parameter map with the request key. The call runs on the IO
        // thread and delivers its result on the main thread, so the callbacks may update views.
        RequestBody requestBody = RequestBodyBuilder.build(map, CommonParams.getRequestKey());
        ApiClient.getApi(context).saveExpressBillAccount(requestBody)
                .compose(ApiClient.ioThread())
                .compose(ApiClient.mainThread())
                .subscribe(new ResponseCallback<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean bean) {
                        ToastUtils.show(context, bean.getExcuteMsg());
                        // The company's isFaceSheet follows the server result and is saved locally
                        // whether or not it succeeded. The screen closes only on success, so after
                        // a failure the form stays open for another try.
                        expressCompany.setFaceSheet(bean.isExcuteResult());
                        ExpressCompanyDaoManager.insertExppress(expressCompany);
                        // Logs the full response as JSON under the ElectronLog tag.
                        Log.e("ElectronLog", new Gson().toJson(bean));
                        if (bean.isExcuteResult()) {
                            finish();
                        }
                    }

                    // Errors show a toast, and the form stays as it was.
                    @Override
                    public void onError(int ErrorCode, String ErrorMsg) {
                        ToastUtils.show(context, ErrorMsg);
                    }
                });

    }

    /**
     * 拉取当前账号
     */
    private void loadExpressAccount() {
        // Asks the server for the saved account of this ExpressId. Only initView calls this, and
        // only when isFaceSheet is true.
        Map<String, String> map = CommonParams.createParams(context);
        map.put("ExpressId", expressCompany.getExpressId());
        RequestBody requestBody = RequestBodyBuilder.build(map, CommonParams.getRequestKey());
        ApiClient.getApi(context).getExpressBillAccount(requestBody)
                .compose(ApiClient.ioThread())
                .compose(ApiClient.mainThread())
                .subscribe(new ResponseCallback<ExpressBillAccount>() {
                    @Override
                    public void onSuccess(ExpressBillAccount bean) {
                        // Chooses which response fields feed which rows with the same name chain,
                        // so each row shows the value that submitExpress sent from it.
                        if (expressCompany.getExpressName().contains("EMS")) {
                            fillAccount(bean.getCustomerName(), bean.getCustomerPwd(),"");

                        } else if (expressCompany.getExpressName().contains("圆通")) {
                            fillAccount(bean.getCustomerName(), bean.getCustomerPwd(),"");

                        } else if (expressCompany.getExpressName().contains("百世")) {
                            fillAccount(bean.getCustomerName(), bean.getCustomerPwd(),"");

                        } else if (expressCompany.getExpressName().contains("顺丰")) {
                            // The monthly code goes to row three through fillAccount's third
                            // parameter.
                            fillAccount("","",bean.getMonthCode());

                        } else if (expressCompany.getExpressName().contains("中通")) {
                            fillAccount(bean.getCustomerName(), bean.getCustomerPwd(),"");

                        } else if (expressCompany.getExpressName().contains("韵达")) {
                            fillAccount(bean.getCustomerName(), bean.getCustomerPwd(),"");

                        } else if (expressCompany.getExpressName().contains("申通")) {
                            fillAccount(bean.getCustomerName(), bean.getCustomerPwd(),bean.getSendSite());

                        } else if (expressCompany.getExpressName().contains("德邦")) {
                            fillAccount(bean.getCustomerName(),"","");

                        } else if (expressCompany.getExpressName().contains("优速")) {
                            fillAccount(bean.getCustomerName(), bean.getCustomerPwd(),"");

                        } else if (expressCompany.getExpressName().contains("宅急送")) {
                            fillAccount(bean.getCustomerName(), bean.getLogisticCode(),"");

                        } else if (expressCompany.getExpressName().contains("京东")) {
                            fillAccount(bean.getCustomerName(),"","");

                        } else if (expressCompany.getExpressName().contains("信丰")) {
                            fillAccount(bean.getCustomerName(), bean.getCustomerPwd(),bean.getSendSite());

                        } else if (expressCompany.getExpressName().contains("全峰")) {
                            fillAccount(bean.getCustomerName(), bean.getCustomerPwd(),"");

                        } else if (expressCompany.getExpressName().contains("跨越速运")) {
                            fillAccount(bean.getCustomerName(), "","");

                        } else if (expressCompany.getExpressName().contains("安能")) {
                            fillAccount(bean.getCustomerName(), "","");

                        } else if (expressCompany.getExpressName().contains("快捷")) {
                            // no account fields

                        } else if (expressCompany.getExpressName().contains("国通")) {
                            fillAccount(bean.getCustomerName(), bean.getCustomerPwd(),bean.getSendSite());
                        }
                    }

                    // Failures are ignored: the read-only rows keep whatever initView left in
                    // them, either empty or the seeded literal.
                    @Override
                    public void onError(int ErrorCode, String ErrorMsg) {

                    }
                });

    }
}
