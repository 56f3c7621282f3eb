/*
 * Lets a courier refuse a pickup order with a reason. The order id comes from the intent extra
 * "PostOrderId". The reason is typed in, or filled in from one of two radio buttons. On confirm,
 * validateInput checks the id and the reason, then submitRefuse posts OrderId and Reason through
 * CourierApi; on success it shows the server's message and closes the screen.
 */
package com.brirafen.courier.view.work.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.courier.net.CourierApi;
import com.google.gson.Gson;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.Map;

import okhttp3.RequestBody;

public class CollectRefusedActivity extends BaseManyActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;

    /**
     * Stays null when the intent lacks the extra, and validateInput then blocks submission.
     */
    private String postOrderId;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_refuse;
    }

    @Override
    protected String getTitleText() {
        return "包裹拒收";
    }

    @Override
    protected void initViews() {
        if (getIntent().hasExtra("PostOrderId")) {
            postOrderId = getIntent().getStringExtra("PostOrderId");
        }
    }

    @OnClick({R.id.rb_one, R.id.rb_two, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_one:
                // Picking a radio button replaces the whole reason text rather than adding to it.
                etContent.setText(rbOne.getText().toString());
                etContent.setSelection(etContent.getText().length());//将光标移至文字末尾
                break;
            case R.id.rb_two:
                etContent.setText(rbTwo.getText().toString());
                etContent.setSelection(etContent.getText().length());
                break;
            case R.id.btn_confirm:
                boolean result = validateInput();
                if (result) {
                    submitRefuse();
                }
                break;
        }
    }

    private boolean validateInput() {
        // A missing order id stops submission with a general error before the reason is checked.
        if (StringUtils.isEmpty(postOrderId)) {
            ToastUtils.showToast(mContext, "系统出现错误，请重试");
            return false;
        }
        if (StringUtils.isEmpty(etContent.getText().toString())) {
            ToastUtils.showToast(mContext, "请如实填写拒收理由");
            return false;
        }
        return true;
    }

    private void submitRefuse() {
        // Starts from the courier's common parameters and adds the order id and the reason under
        // the keys OrderId and Reason.
        Map<String, String> maps = CommonParams.getCourierParams(mContext);
        maps.put("OrderId", postOrderId);
        maps.put("Reason", etContent.getText().toString());
        // Unlike the express list request, this body is built with CommonParams.getRequestKey().
        RequestBody body = RequestBodyBuilder.createBody(maps, CommonParams.getRequestKey());
        CourierApi.getApi(mContext)
                .courierRefuseAccept(body)
                .compose(CourierApi.ioThread())
                .compose(CourierApi.mainThread())
                .subscribe(new ResponseCallback<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean responseBooleanBean) {
                        Log.e("TGA", new Gson().toJson(responseBooleanBean));
                        // The toast shows the server's message, and the screen closes whatever
                        // that bean reports.
                        ToastUtils.showToast(mContext, responseBooleanBean.getExcuteMsg());
                        CollectRefusedActivity.this.finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On error the failure is logged and shown. The screen stays open with the
                        // reason kept, so confirm can be pressed again.
                        Log.e("TGA", code + "-courierRefuseAccept-" + msg);
                        ToastUtils.showToast(mContext, StringUtils.isEmpty(msg) ? "拒收提交失败，请重试" : msg);
                    }
                });
    }
}
