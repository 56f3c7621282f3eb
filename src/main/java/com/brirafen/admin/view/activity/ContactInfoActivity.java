/*
 * Lets the user edit one of three things about their station, chosen by the "page_type" intent
 * extra: contact name and phone, opening and closing times, or the station name (creating the
 * station when the user has none). initData reads the cached station and the logged-in user.
 * initView shows the rows for the current mode and, on its first run, starts loadStationInfo,
 * whose success stores the fetched station and calls initView again to redraw. The confirm button
 * goes through onClick to one request method per mode. Each builds the common parameter map, signs
 * it with the user's token and posts it, and on success writes the changed fields back into the
 * cached SiteInfo and the station store.
 */
package com.brirafen.admin.view.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.StationResult;
import com.brirafen.admin.db.controller.StationController;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.db.entity.SiteInfo;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.JsonBodyBuilder;
import com.brirafen.admin.net.request.ParamSigner;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.service.impl.TakeServiceDataService;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.ConfirmDialog2;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 联系方式
 */

public class ContactInfoActivity extends BaseManyActivity implements View.OnClickListener {
    @BindView(R.id.contact_info_tv)
    TextView contactInfoTv;
    @BindView(R.id.contact_info_time_start_one)
    TextView contactInfoTimeStartOne;
    @BindView(R.id.contact_info_iv)
    ImageView contactInfoIv;
    @BindView(R.id.contact_info_tv2)
    TextView contactInfoTv2;
    @BindView(R.id.contact_info_time_start_two)
    TextView contactInfoTimeStartTwo;
    @BindView(R.id.contact_info_iv2)
    ImageView contactInfoIv2;
    @BindView(R.id.contact_info_time_start)
    TextView contactInfoTimeStart;
    @BindView(R.id.contact_info_name)
    EditText contactInfoName;
    @BindView(R.id.contact_info_time_end)
    TextView contactInfoTimeEnd;
    @BindView(R.id.contact_info_phone)
    EditText contactInfoPhone;
    @BindView(R.id.contact_info_enter)
    Button contactInfoEnter;
    @BindView(R.id.contact_info_rl_one)
    RelativeLayout contactInfoRlOne;
    @BindView(R.id.contact_info_rl_two)
    RelativeLayout contactInfoRlTwo;
    /**
     * Selects the mode for initView and onClick, and stays "update_phone" unless getTitleText
     * finds a "page_type" extra. A value other than the three handled ones gets the station-name
     * layout in initView but matches no branch of the confirm handler.
     */
    private String pageType = "update_phone";
    /**
     * Guards the one-time fetch in initView. The fetch's success calls initView again, so clearing
     * this flag first keeps that second run from starting another fetch.
     */
    private boolean firstLoad = true;
    /**
     * Station held locally. loadStationInfo replaces it with the fetched one, and each successful
     * edit updates it in place. It can be null before then.
     */
    private SiteInfo siteInfo;
    /**
     * User captured in initData. Its token signs every request except the station fetch.
     */
    private UserInfo userInfo;

    /**
     * No presenter; requests are issued directly from this activity.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_info;
    }

    @Override
    protected String getTitleText() {
        // This is the only place pageType changes, so the mode follows the extra only once this
        // method has run.
        if (getIntent().hasExtra("page_type")) {
            this.pageType = getIntent().getStringExtra("page_type");
        }
        switch (this.pageType) {
            case "update_phone":
                return "";
            case "update_name":
                return "";
            case "update_time":
                return "";
            default:
                return "";
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // Both values come from local state, not the network; initView and the success handlers
        // check siteInfo for null before reading it.
        siteInfo = StationController.findStation();
        userInfo = MyApplication.getInstance().getUserInfo();
    }

    @Override
    protected void initView() {
        // Returns early once the bindings have been cleared, since unbind sets the view fields to
        // null. This matters because loadStationInfo's asynchronous success calls back into this
        // method.
        if (contactInfoPhone == null) return;

        // Phone mode prefills name and phone from the station, puts the cursor at the end of each
        // field and shows both clear icons.
        if (this.pageType.equals("update_phone")) {
            if (siteInfo != null) {
                contactInfoTv.setText("");
                contactInfoTv2.setText("");
                contactInfoName.setHint("");
                contactInfoPhone.setHint("");
                contactInfoPhone.setText(siteInfo.getContactPhone());
                contactInfoName.setText(siteInfo.getContactName());
            }
            contactInfoPhone.setVisibility(View.VISIBLE);
            contactInfoPhone.setSelection(contactInfoPhone.getText().length());
            contactInfoName.setVisibility(View.VISIBLE);
            contactInfoName.setSelection(contactInfoName.getText().length());
            contactInfoIv.setVisibility(View.VISIBLE);
            contactInfoIv2.setVisibility(View.VISIBLE);
        } else if (this.pageType.equals("update_time")) {
            if (siteInfo != null) {
                contactInfoTimeStart.setText(siteInfo.getOpenTime());
                contactInfoTimeEnd.setText(siteInfo.getCloseTime());
            }
            contactInfoTv.setText("");
            contactInfoTv2.setText("");
            contactInfoTimeStartOne.setVisibility(View.VISIBLE);
            contactInfoTimeStartTwo.setVisibility(View.VISIBLE);
            contactInfoTimeStart.setVisibility(View.VISIBLE);
            contactInfoTimeEnd.setVisibility(View.VISIBLE);
        } else {
            contactInfoRlTwo.setVisibility(View.GONE);
            contactInfoTv.setText("");
            contactInfoName.setHint("");
            // A station counts as existing when its id is non-empty and not "0". In that case the
            // name is shown read-only, the clear icon and confirm button are disabled, and the
            // button is greyed out, so no rename can be submitted from here.
            if (siteInfo != null && StringUtils.isNotEmpty(siteInfo.getStationId()) && !StringUtils.isEqual(siteInfo.getStationId(), "0")) {
                String stationName = siteInfo.getStationName();
                if (siteInfo.getStationStatus() == 0 && StringUtils.isNotEmpty(siteInfo.getStationName())) {
                    stationName += "";
                }
                contactInfoName.setText(stationName);
                contactInfoName.setEnabled(false);
                contactInfoIv.setEnabled(false);

                contactInfoEnter.setEnabled(false);
                contactInfoEnter.setBackgroundResource(R.drawable.bg_gray_radius_5dp);
                contactInfoEnter.setTextColor(getResources().getColor(R.color.gray));
            }
            contactInfoName.setVisibility(View.VISIBLE);
            contactInfoName.setSelection(contactInfoName.getText().length());
            contactInfoIv.setVisibility(View.VISIBLE);
        }

        // Listeners are attached on every run, including the rerun after the fetch;
        // setOnClickListener replaces the previous listener rather than adding another.
        contactInfoEnter.setOnClickListener(this);
        contactInfoIv.setOnClickListener(this);
        contactInfoIv2.setOnClickListener(this);
        contactInfoTimeStartOne.setOnClickListener(this);
        contactInfoTimeStartTwo.setOnClickListener(this);
        if (firstLoad) {
            firstLoad = false;
            loadStationInfo();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contact_info_enter:
                KeyboardUtils.hideKeyboard();
                if (this.pageType.equals("update_phone")) {
                    if (validateInput()) {
                        updatePhone();
                    }
                } else if (this.pageType.equals("update_time")) {
                    updateTime();
                } else if (this.pageType.equals("update_name")) {
                    // Falls back to createStation when the logged-in user has no first station, or
                    // its id is empty or "0". Only a user with a real station id gets a rename
                    // request.
                    if (MyApplication.getInstance().getUserInfo().getStationFirst() == null ||
                            StringUtils.isEmpty(MyApplication.getInstance().getUserInfo().getStationFirst().getStationId())
                            || MyApplication.getInstance().getUserInfo().getStationFirst().getStationId().equals("0")) {
                        createStation();
                        return;
                    }
                    updateStationName();
                }
                break;
            case R.id.contact_info_time_start_one:
                showTimePicker(true);
                break;
            case R.id.contact_info_time_start_two:
                showTimePicker(false);
                break;
            // The two clear icons empty the name and phone fields respectively.
            case R.id.contact_info_iv:
                contactInfoName.setText("");
                break;
            case R.id.contact_info_iv2:
                contactInfoPhone.setText("");
                break;
        }
    }

    /**
     * 显示时间选择
     */
    private void showTimePicker(final boolean isStart) {
        String title = isStart ? "\u8bf7\u9009\u62e9\u5f00\u59cb\u65f6\u95f4" : "\u8bf7\u9009\u62e9\u7ed3\u675f\u65f6\u95f4";
        final List<String> hours = new ArrayList<>();
        final List<String> separators = new ArrayList<>();
        final List<String> minutes = new ArrayList<>();

        // Builds three columns of two-digit strings: hours "00" to "23", a single ":" column, and
        // minutes "00" to "59". Values below 10 get a leading zero, so every entry has two digits.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(i + "");
            }
        }

        separators.add(":");

        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add(i + "");
            }
        }

        OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(ContactInfoActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The selected indexes map straight into the lists: picking 9, 0 and 5 gives "09"
                // + ":" + "05" = "09:05". isStart decides whether it goes to the start or end
                // view, and the middle index can only be 0.
                String tx = (hours.get(options1)) + (separators.get(options2)) + (minutes.get(options3));
                if (isStart) {
                    contactInfoTimeStart.setText(tx);
                } else {
                    contactInfoTimeEnd.setText(tx);
                }
            }
        }).c(title).build();
        pvNoLinkOptions.A(hours, separators, minutes);
        pvNoLinkOptions.e();
    }

    /**
     * 校验输入框
     */
    private boolean validateInput() {
        // Phone is checked first, so with both fields wrong only the phone message appears; the
        // name is rejected only when StringUtils.isEmpty says so.
        String phone = contactInfoPhone.getText().toString();
        String name = contactInfoName.getText().toString();
        if (!StringUtils.isPhone(phone)) {
            ToastUtils.showShort(mContext, "\u8bf7\u8f93\u51fa\u6b63\u786e\u7684\u624b\u673a\u53f7");
            return false;
        } else {
            if (StringUtils.isEmpty(name)) {
                ToastUtils.showShort(mContext, "\u8bf7\u8f93\u51fa\u6b63\u786e\u7684\u59d3\u540d");
                return false;
            }
        }
        return true;
    }


    /**
     * 修改站点电话和联系人
     */
    private void updatePhone() {
        // Values are read into finals before the request, so the success handler saves exactly
        // what was sent even if the fields change while it is in flight.
        final String phone = contactInfoPhone.getText().toString();
        final String name = contactInfoName.getText().toString();
        Map<String, String> map = CommonParams.getBaseParams(mContext);
        map.put("Name", name);
        map.put("Phone", phone);
        // Signs the base parameters plus the edits with the user's token, then serializes them
        // into a JSON body; the three edit requests and createStation share this shape.
        RequestBody body = JsonBodyBuilder.build(JsonBodyBuilder.toJson(ParamSigner.sign(map, userInfo.getToken())));
        ApiClient.getApi(ContactInfoActivity.this).editStationContact(body).compose(ApiClient.handleResult()).compose(ApiClient.applySchedulers()).subscribe(new ResponseCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean result) {
                ToastUtils.showShort(mContext, result.getExcuteMsg());
                // The cached station changes only on success and only when one exists. Failures
                // are just logged, so the fields keep showing values the server did not accept.
                if (siteInfo != null) {
                    siteInfo.setContactName(name);
                    siteInfo.setContactPhone(phone);
                    StationController.insertStation(siteInfo);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("", code + "" + msg);
            }
        });
    }


    /**
     * 修改营业时间
     */
    private void updateTime() {
        // The times are sent as the views show them, and those views are filled only from the
        // stored station or the picker.
        final String startTime = contactInfoTimeStart.getText().toString();
        final String endTime = contactInfoTimeEnd.getText().toString();

        Map<String, String> map = CommonParams.getBaseParams(mContext);
        map.put("StartTime", startTime);
        map.put("EndTime", endTime);
        RequestBody body = JsonBodyBuilder.build(JsonBodyBuilder.toJson(ParamSigner.sign(map, userInfo.getToken())));
        ApiClient.getApi(ContactInfoActivity.this).editStationTime(body).compose(ApiClient.handleResult()).compose(ApiClient.applySchedulers()).subscribe(new ResponseCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean responseBooleanBean) {
                ToastUtils.showShort(mContext, responseBooleanBean.getExcuteMsg());
                if (siteInfo != null) {
                    siteInfo.setOpenTime(startTime);
                    siteInfo.setCloseTime(endTime);
                    StationController.insertStation(siteInfo);
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("", code + "--editStationInfoTime--" + msg);
            }
        });
    }


    /**
     * 修改站点名称
     */
    private void updateStationName() {
        final String name = contactInfoName.getText().toString();
        Map<String, String> map = CommonParams.getBaseParams(mContext);
        // Sends only the new name; on success the cached station is renamed and stored again.
        map.put("StationName", name);
        RequestBody body = JsonBodyBuilder.build(JsonBodyBuilder.toJson(ParamSigner.sign(map, userInfo.getToken())));
        ApiClient.getApi(ContactInfoActivity.this).editStationName(body).compose(ApiClient.handleResult()).compose(ApiClient.applySchedulers()).subscribe(new ResponseCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean result) {
                ToastUtils.showShort(mContext, result.getExcuteMsg());
                if (siteInfo != null) {
                    siteInfo.setStationName(name);
                    StationController.insertStation(siteInfo);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("", code + "--editStationInfoTime--" + msg);
            }
        });
    }


    /**
     * 创建站点
     */
    private void createStation() {
        Log.e("","");
        final String name = contactInfoName.getText().toString();
        Map<String, String> map = CommonParams.getBaseParams(mContext);
        // StationId is dropped from the common parameters, and the user's company id is sent
        // instead, converted to a string.
        map.remove("StationId");
        map.put("StationName", name);
        map.put("BelongCompanyId", userInfo.getBelongCompanyId() + "");
        RequestBody body = JsonBodyBuilder.build(JsonBodyBuilder.toJson(ParamSigner.sign(map, userInfo.getToken())));
        ApiClient.getApi(ContactInfoActivity.this).createStation(body).compose(ApiClient.handleResult()).compose(ApiClient.applySchedulers()).subscribe(new ResponseCallback<StationResult>() {
            @Override
            public void onSuccess(StationResult result) {
                // The station is recorded only when the server reports success. The returned id
                // and typed name go into siteInfo, which is created if none was cached, and the
                // name field locks. The station then becomes the user's first station in both the
                // user store and the station store. The server message is toasted either way.
                if (result.isResult()) {
                    //新建站点成功
                    if(siteInfo == null){
                        siteInfo = new SiteInfo();
                    }
                    siteInfo.setStationId(result.getStationId());
                    siteInfo.setStationStatus(siteInfo.getStationStatus());
                    siteInfo.setStationName(name);
                    contactInfoName.setEnabled(false);
                    // Reads the current application user rather than the field captured in
                    // initData.
                    UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                    userInfo.setStationFirst(siteInfo);
                    UserInfoController.updateUserState(userInfo);
                    StationController.insertStation(siteInfo);
                }
                ToastUtils.showShort(mContext,result.getExcuteMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("", code + "--editStationInfoTime--" + msg);
            }
        });
    }

    /**
     * 获取站点信息
     */
    private void loadStationInfo() {
        // The fetch uses RequestBodyBuilder with CommonParams.getToken() and no StationId, unlike
        // the edit requests.
        Map<String, String> map = CommonParams.getBaseParams(mContext);
        map.remove("StationId");
        RequestBody body = RequestBodyBuilder.build(map, CommonParams.getToken());
        ApiClient.getApi(mContext).getStationInfo(body).compose(ApiClient.handleResult()).compose(ApiClient.applySchedulers()).subscribe(new ResponseCallback<SiteInfo>() {
            @Override
            public void onSuccess(SiteInfo siteInfo) {
                // The parameter shadows the field, hence the explicit
                // ContactInfoActivity.this.siteInfo assignment below.
                if (siteInfo != null) {
                    //判断站点营业状态
                    SiteInfo siteInfoById = StationController.findStation();
                    if (siteInfoById != null) {
                        // Copies the stored record's id onto the fetched station before
                        // insertStation, then compares statuses. The tip dialog appears only when
                        // the status changed and the new one is 1, for example stored 0 and
                        // fetched 1.
                        siteInfo.setId(siteInfoById.getId());
                        if (siteInfoById.getStationStatus() != siteInfo.getStationStatus() && siteInfo.getStationStatus() == 1) {
                            showTipDialog();
                        }
                    }
                    // Links the station to the account and to the in-memory and stored user before
                    // saving the station itself.
                    UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                    siteInfo.setAccountId(userInfo.getAccountId());
                    userInfo.setStationFirst(siteInfo);
                    MyApplication.getInstance().setUserInfo(userInfo);
                    UserInfoController.updateUserState(userInfo);
                    StationController.insertStation(siteInfo);
                    ContactInfoActivity.this.siteInfo = siteInfo;
                    // Status 1 also starts TakeServiceDataService. initView then redraws with the
                    // fresh data, and firstLoad keeps it from fetching again.
                    if (siteInfo.getStationStatus() == 1)
                        startService(new Intent(ContactInfoActivity.this, TakeServiceDataService.class));
                    initView();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("", code + "-getStationInfoByID-" + msg);
            }
        });
    }

    /**
     * 显示提示框
     */
    private void showTipDialog() {
        // The dialog is shown before its text and listener are set, and confirming only dismisses
        // it.
        final ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(mContext);
        confirmDialog2.show();
        confirmDialog2.setTitle("");
        confirmDialog2.setMessage("");
        confirmDialog2.setButtonText("");
        confirmDialog2.setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onConfirm() {
                confirmDialog2.dismiss();
            }
        });
    }
}
