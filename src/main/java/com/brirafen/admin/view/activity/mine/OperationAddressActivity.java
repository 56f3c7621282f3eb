/*
 * Lets the operator edit one address field and save it to the server. initContent fills the field
 * from the app-wide user info and wires the save button, which checks the text and then calls
 * submitAddress. submitAddress shows a loading dialog and posts the address together with the
 * common request parameters. On a true result it copies the sent address into the in-memory user
 * info and the local database. Both callbacks skip all work once the screen is finishing.
 */
package com.brirafen.admin.view.activity.mine;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.databinding.ActivityOperationAddressBinding;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.view.base.BaseMany1Activity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

import java.util.Map;

public class OperationAddressActivity extends BaseMany1Activity<MvpView, Presenter<MvpView>, ActivityOperationAddressBinding> {

    /**
     * Created on first use by showLoading and reused for every later submit; dismissLoading does
     * nothing while it is null or already hidden.
     */
    private LoadingDialog loadingDialog18;

    private void submitAddress() {
        showLoading();
        // The common parameters come first and OperatorAddress is added to the same map, so the
        // posted body carries both.
        Map<String, String> value = UserGuard.getRequestParams(hostContext);
        final String address = binding.etAddress.getText().toString();
        value.put("OperatorAddress",address);
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().updateOperatorAddress(RequestParams.buildBody(value, UserGuard.getDeviceId()))).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean responseBody) {
                if (!isFinishing()) {
                    dismissLoading();
                    // The server message is shown whether or not the result is true; only a true
                    // result changes stored data.
                    ToastUtils.showSafe(hostContext, responseBody.getExcuteMsg());
                    if (responseBody.isExcuteResult()){
                        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                        // The text sent with the request is stored, not whatever the field
                        // holds at response time.
                        userInfo.setOperatorAddress(address);
                        // The in-memory user info is updated and then the same object is written
                        // to the database, so both hold the new address.
                        MyApplication.getInstance().setUserInfo(userInfo);
                        UserInfoController.insertUserInfo(userInfo);

                    }

                }
            }

            @Override
            public void onError(int code, String msg) {
                if (!isFinishing()) {
                    dismissLoading();
                    ToastUtils.showSafe(hostContext, msg);
                }
            }
        });
    }

    private void showLoading() {
        if (loadingDialog18 == null) {
            loadingDialog18 = new LoadingDialog(hostContext);
        }

        loadingDialog18.show();
    }

    private void dismissLoading() {
        if (loadingDialog18 != null && loadingDialog18.isShowing()) {
            loadingDialog18.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operation_address;
    }

    @Override
    protected String getTitleText() {
        return "操作员地址";
    }

    @Override
    protected void initContent() {
        String operatorAddress = MyApplication.getInstance().getUserInfo().getOperatorAddress();
        if (OrderValidator.isEmpty(operatorAddress)) {
            binding.etAddress.setText(operatorAddress);
        } else {
            binding.etAddress.setText(operatorAddress);
            // With text present, the cursor is placed after the last character so typing continues
            // at the end.
            binding.etAddress.setSelection(binding.etAddress.getText().length());
        }

        binding.btnSave.setOnClickListener(view -> {
            // Accepts only text that is not empty and has at least two characters; a single letter
            // such as "A" fails and shows the invalid-address toast instead of sending.
            if (!OrderValidator.isEmpty(binding.etAddress.getText().toString()) && binding.etAddress.getText().length() >= 2) {
                submitAddress();
            } else {
                ToastUtils.showSafe(hostContext, "请输入正确的地址");
            }
        });
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }
}
