/*
 * Screen that edits one property of the user's station, chosen by the "page_type" extra: contact
 * name and phone, business open and close times, or the station name. initContent lays out the
 * shared rows for the chosen mode from the cached SiteInfo. On its first run it also fetches fresh
 * station data, stores it locally and calls itself again to redraw. The confirm button sends one
 * of four signed requests. A successful edit updates the cached stationInfo and writes it back
 * through StationController, and creating a station also attaches it to the user record.
 */
package com.brirafen.admin.view.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.databinding.ActivityContactInfoBinding;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.StationResult;
import com.brirafen.admin.db.controller.StationController;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.db.entity.SiteInfo;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.service.TakeServiceDataService;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.view.base.BaseMany1Activity;
import com.brirafen.admin.widget.dialog.RichMessageDialog;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * No presenter is used; the activity builds and sends every request itself and handles the replies
 * in its own callbacks.
 */
public class ContactInfoActivity extends BaseMany1Activity<MvpView, BasePresenter<MvpView, Releasable>, ActivityContactInfoBinding> implements View.OnClickListener {

    /**
     * Mode of the page, defaulting to the contact mode until getTitleText reads the extra. An
     * unknown value gets an empty title, falls into the station-name branch of initContent, and
     * makes the confirm button do nothing in onClick.
     */
    private String pageType = "update_phone";
    /**
     * Cached station, read from StationController in onViewsReady and replaced by server data in
     * loadStationInfo. It can stay null when nothing is stored, so every use checks for null
     * first.
     */
    private SiteInfo stationInfo;
    /**
     * Lets initContent start loadStationInfo only once. loadStationInfo calls initContent again
     * after a successful fetch, and without this flag the two would call each other in a loop.
     */
    private boolean isFirstLoad = true;
    /**
     * User captured in onViewsReady; its token signs each edit request and its company id goes
     * into station creation.
     */
    private UserInfo userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_info;
    }

    @Override
    public BasePresenter<MvpView, Releasable> createPresenter() {
        // Returning null leaves the activity without a presenter, which matches the raw
        // BasePresenter type parameters.
        return null;
    }

    @Override
    protected String getTitleText() {
        // pageType is set here as a side effect, so the other methods see the requested mode only
        // after the title has been asked for.
        if (getIntent().hasExtra("page_type")) {
            pageType = getIntent().getStringExtra("page_type");
        }

        switch (pageType) {
            case "update_phone":
                return "联系方式";
            case "update_name":
                return "绑定站点";
            case "update_time":
                return "营业时间";
            default:
                return "";
        }
    }

    @Override
    public void onClick(View view) {
        // The two clear icons empty their field, the two time rows open the picker for start or
        // end, and confirm hides the keyboard before dispatching on pageType.
        switch (view.getId()) {
            case R.id.contact_info_iv2:
                binding.contactInfoPhone.setText("");
                break;
            case R.id.contact_info_iv:
                binding.contactInfoName.setText("");
                break;
            case R.id.contact_info_time_start_one:
                showTimePicker(true);
                break;
            case R.id.contact_info_time_start_two:
                showTimePicker(false);
                break;
            case R.id.contact_info_enter:
                KeyboardUtils.hideSoftInput();
                if (pageType.equals("update_phone")) {
                    if (isInputValid()) {
                        updateContactInfo();
                    }
                } else if (pageType.equals("update_time")) {
                    updateBusinessTime();
                } else if (pageType.equals("update_name")) {
                    // A user counts as having no station when the first station is null, its id is
                    // empty, or its id is "0"; that case creates a station, and any other case
                    // renames the existing one.
                    if (MyApplication.getInstance().getUserInfo().getStationFirst() == null || OrderValidator.isEmpty(MyApplication.getInstance().getUserInfo().getStationFirst().getStationId()) || MyApplication.getInstance().getUserInfo().getStationFirst().getStationId().equals("0")) {
                        updateStationNameRemote();
                    } else {
                        updateStationName();
                    }
                }
                break;
        }
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        // Both fields must be filled before initContent reads them. findStation may return null,
        // and the later null checks allow for that.
        stationInfo = StationController.findStation();
        userInfo = MyApplication.getInstance().getUserInfo();
    }

    @Override
    protected void initContent() {
        // Returns without configuring anything when the phone view is absent.
        if (binding.contactInfoPhone == null) {
            return;
        }

        // Contact mode fills both rows from the cached station when there is one, then puts each
        // cursor after the last character.
        if (pageType.equals("update_phone")) {
            if (stationInfo != null) {
                binding.contactInfoTv.setText("姓名");
                binding.contactInfoTv2.setText("联系电话");
                binding.contactInfoName.setHint("请输入姓名");
                binding.contactInfoPhone.setHint("请输入联系电话");
                binding.contactInfoPhone.setText(stationInfo.getContactPhone());
                binding.contactInfoName.setText(stationInfo.getContactName());
            }
            binding.contactInfoPhone.setVisibility(View.VISIBLE);
            binding.contactInfoPhone.setSelection(binding.contactInfoPhone.getText().length());
            binding.contactInfoName.setVisibility(View.VISIBLE);
            binding.contactInfoName.setSelection(binding.contactInfoName.getText().length());

            binding.contactInfoIv.setVisibility(View.VISIBLE);
            binding.contactInfoIv2.setVisibility(View.VISIBLE);
        } else if (pageType.equals("update_time")) {
            if (stationInfo != null) {
                binding.contactInfoTimeStart.setText(stationInfo.getOpenTime());
                binding.contactInfoTimeEnd.setText(stationInfo.getCloseTime());
            }
            binding.contactInfoTv.setText("开始时间");
            binding.contactInfoTv2.setText("结束时间");
            binding.contactInfoTimeStartOne.setVisibility(View.VISIBLE);
            binding.contactInfoTimeStartTwo.setVisibility(View.VISIBLE);
            binding.contactInfoTimeStart.setVisibility(View.VISIBLE);
            binding.contactInfoTimeEnd.setVisibility(View.VISIBLE);

        } else {
            // Any other mode edits only the station name, so the second row is hidden.
            binding.contactInfoRlTwo.setVisibility(View.GONE);
            binding.contactInfoTv.setText("站点名称");
            binding.contactInfoName.setHint("请输入站点名称");

            // A station counts as bound when its id is non-empty and not "0". Its name is then
            // shown read-only, with the clear icon and the confirm button disabled and the button
            // greyed out.
            if (stationInfo != null
                    && OrderValidator.isNotEmpty(stationInfo.getStationId()) && !OrderValidator.isSameString(stationInfo.getStationId(), "0")) {
                String stationName = stationInfo.getStationName();
                String value;
                // Status 0 with a non-empty name adds a review suffix: a name "A" is shown as
                // "A（审核中）". Any other status shows the bare name.
                if (stationInfo.getStationStatus() == 0
                        && OrderValidator.isNotEmpty(stationInfo.getStationName())) {
                    value = stationName + "（审核中）";
                } else {
                    value = stationName;
                }
                binding.contactInfoName.setText(value);
                binding.contactInfoName.setEnabled(false);
                binding.contactInfoIv.setEnabled(false);
                binding.contactInfoEnter.setEnabled(false);
                binding.contactInfoEnter.setBackgroundResource(R.drawable.bg_gray_radius_5dp);
                binding.contactInfoEnter.setTextColor(getResources().getColor(R.color.gray));

            }
            binding.contactInfoName.setVisibility(View.VISIBLE);
            binding.contactInfoName.setSelection(binding.contactInfoName.getText().length());
            binding.contactInfoIv.setVisibility(View.VISIBLE);

        }
        // Listeners are attached on each call, including the redraw after loading; setting them
        // again replaces the same listener.
        binding.contactInfoEnter.setOnClickListener(this);
        binding.contactInfoIv.setOnClickListener(this);
        binding.contactInfoIv2.setOnClickListener(this);
        binding.contactInfoTimeStartOne.setOnClickListener(this);
        binding.contactInfoTimeStartTwo.setOnClickListener(this);

        if (isFirstLoad) {
            isFirstLoad = false;
            loadStationInfo();
        }
    }

    /**
     * The phone is checked first, so at most one toast appears. The phone must pass
     * OrderValidator.isValidMobile, and the name must be non-empty.
     */
    private boolean isInputValid() {
        String phone = binding.contactInfoPhone.getText().toString();
        String name = binding.contactInfoName.getText().toString();
        if (!OrderValidator.isValidMobile(phone)) {
            ToastUtils.showSafe(hostContext, "请输出正确的手机号");
            return false;
        } else if (OrderValidator.isEmpty(name)) {
            ToastUtils.showSafe(hostContext, "请输出正确的姓名");
            return false;
        }
        return true;
    }

    /**
     * Creates a station from the typed name under the user's company. The map starts from
     * UserGuard's common parameters and is signed with the user token only after every field is
     * added. It is then turned into a JSON body.
     */
    private void updateStationNameRemote() {
        Log.e("TGA", "--------a------>");
        final String name = binding.contactInfoName.getText().toString();
        Map map = UserGuard.getRequestParams(hostContext);
        map.put("StationName", name);
        // Appending an empty string sends the company id as text.
        map.put("BelongCompanyId", userInfo.getBelongCompanyId() + "");

        RequestSigner.sign(map, userInfo.getToken());
        RequestBody body = JsonBodies.toRequestBody(JsonBodies.toJson(map));

        HttpApiHelper.Companion helper = HttpApiHelper.Companion;
        helper.handleResponse(helper.getInstance().getMainApi().createStation(body))
                .subscribe(new ApiErrorObserver<StationResult>() {
                    @Override
                    public void onSuccess(StationResult response) {
                        // Local state changes only on a true result. If nothing was cached, a new
                        // SiteInfo is made and given the returned id and the typed name. The name
                        // field is then locked, and the station is saved as the user's first
                        // station and in the station table. The server message is shown as a toast
                        // in every success case.
                        if (response.isResult()) {
                            if (stationInfo == null) {
                                stationInfo = new SiteInfo();
                            }
                            stationInfo.setStationId(response.getStationId());
                            stationInfo.setStationStatus(stationInfo.getStationStatus());
                            stationInfo.setStationName(name);
                            binding.contactInfoName.setEnabled(false);
                            UserInfo info = MyApplication.getInstance().getUserInfo();
                            info.setStationFirst(stationInfo);
                            UserInfoController.updateUserState(info);
                            StationController.insertStation(stationInfo);
                        }
                        ToastUtils.showSafe(hostContext, response.getExcuteMsg());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Log.e("TGA", code + "--editStationInfoTime--" + msg);
                        ToastUtils.showSafe(hostContext, msg);
                    }
                });
    }

    /**
     * Renames the existing station. On success, the typed name is copied into the cached station
     * and saved, if a station is cached.
     */
    private void updateStationName() {
        final String name = binding.contactInfoName.getText().toString();
        Map map = UserGuard.getRequestParams(hostContext);
        map.put("StationName", name);

        RequestSigner.sign(map, userInfo.getToken());
        RequestBody body = JsonBodies.toRequestBody(JsonBodies.toJson(map));

        HttpApiHelper.Companion helper = HttpApiHelper.Companion;
        helper.handleResponse(helper.getInstance().getMainApi().editStationName(body))
                .subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean response) {
                        ToastUtils.showSafe(hostContext, response.getExcuteMsg());
                        if (stationInfo != null) {
                            stationInfo.setStationName(name);
                            StationController.insertStation(stationInfo);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Log.e("TGA", code + "--editStationInfoTime--" + msg);
                        ToastUtils.showSafe(hostContext, msg);
                    }
                });
    }

    /**
     * Sends the typed name and phone; onClick runs isInputValid first. The values are captured as
     * finals, so the success callback stores exactly what was sent even if the fields change
     * during the request.
     */
    private void updateContactInfo() {
        final String phone = binding.contactInfoPhone.getText().toString();
        final String name = binding.contactInfoName.getText().toString();
        Map map = UserGuard.getRequestParams(hostContext);
        map.put("Name", name);
        map.put("Phone", phone);

        RequestSigner.sign(map, userInfo.getToken());
        RequestBody body = JsonBodies.toRequestBody(JsonBodies.toJson(map));

        HttpApiHelper.Companion helper = HttpApiHelper.Companion;
        helper.handleResponse(helper.getInstance().getMainApi().editStationContact(body))
                .subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean response) {
                        ToastUtils.showSafe(hostContext, response.getExcuteMsg());
                        if (stationInfo != null) {
                            stationInfo.setContactName(name);
                            stationInfo.setContactPhone(phone);
                            StationController.insertStation(stationInfo);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Log.e("TGA", code + "-------------->" + msg);
                        ToastUtils.showSafe(hostContext, msg);
                    }
                });
    }

    /**
     * Sends the two time labels as displayed, such as "08:00" and "20:30" from the picker, and on
     * success stores them as the open and close times.
     */
    private void updateBusinessTime() {
        final String start = binding.contactInfoTimeStart.getText().toString();
        final String end = binding.contactInfoTimeEnd.getText().toString();
        Map map = UserGuard.getRequestParams(hostContext);
        map.put("StartTime", start);
        map.put("EndTime", end);

        RequestSigner.sign(map, userInfo.getToken());
        RequestBody body = JsonBodies.toRequestBody(JsonBodies.toJson(map));

        HttpApiHelper.Companion helper = HttpApiHelper.Companion;
        helper.handleResponse(helper.getInstance().getMainApi().editStationTime(body))
                .subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean response) {
                        ToastUtils.showSafe(hostContext, response.getExcuteMsg());
                        if (stationInfo != null) {
                            stationInfo.setOpenTime(start);
                            stationInfo.setCloseTime(end);
                            StationController.insertStation(stationInfo);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Log.e("TGA", code + "--editStationInfoTime--" + msg);
                        ToastUtils.showSafe(hostContext, msg);
                    }
                });
    }

    /**
     * 加载站点信息
     */
    private void loadStationInfo() {
        // Unlike the edit calls, this body comes from RequestParams.buildBody with the device id
        // rather than from the sign-and-serialize steps.
        Map map = UserGuard.getRequestParams(hostContext);
        RequestBody body = RequestParams.buildBody(map, UserGuard.getDeviceId());
        HttpApiHelper.Companion helper = HttpApiHelper.Companion;
        helper.handleResponse(helper.getInstance().getMainApi().getStationInfo(body))
                .subscribe(new ApiErrorObserver<SiteInfo>() {
                    @Override
                    public void onSuccess(SiteInfo response) {
                        // A null response changes nothing.
                        if (response != null) {
                            SiteInfo siteInfo = StationController.findStation();
                            if (siteInfo != null) {
                                // The fetched station takes the id of the stored row, so
                                // insertStation receives the same id as the local record.
                                response.setId(siteInfo.getId());
                                // The approval dialog appears only when a cached copy exists, its
                                // status differs, and the new status is 1, for example 0 changing
                                // to 1. A first fetch with nothing cached shows no dialog.
                                if (siteInfo.getStationStatus() != response.getStationStatus()) {
                                    if (response.getStationStatus() == 1) {
                                        showAuditPassedDialog();
                                    }
                                }
                            }

                            // The fetched station is tied to the current account, set as the
                            // user's first station, and saved in the application, the user table
                            // and the station table. Only then does it replace stationInfo.
                            UserInfo info = MyApplication.getInstance().getUserInfo();
                            response.setAccountId(info.getAccountId());
                            info.setStationFirst(response);
                            MyApplication.getInstance().setUserInfo(info);
                            UserInfoController.updateUserState(info);
                            StationController.insertStation(response);
                            stationInfo = response;

                            // TakeServiceDataService is started on every successful fetch whose
                            // status is 1.
                            if (response.getStationStatus() == 1) {
                                Intent intent = new Intent(ContactInfoActivity.this, TakeServiceDataService.class);
                                startService(intent);
                            }
                            // Redraws with the fresh data; isFirstLoad is already false, so no
                            // second fetch starts.
                            initContent();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failed load is only logged, and the page keeps showing the cached
                        // data.
                        Log.e("TGA", code + "-getStationInfoByID-" + msg);
                    }
                });
    }

    private void showAuditPassedDialog() {
        // The dialog is shown before its texts are set, and its confirm button only closes it.
        final RichMessageDialog dialog = new RichMessageDialog(hostContext);
        dialog.show();
        dialog.setTitleText("温馨提示");
        dialog.setEnterText("确定");
        dialog.setContent("恭喜您，绑定站点审核通过");
        dialog.setConfirmListener(new RichMessageDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds a three-column picker: 24 zero-padded hours, a single ":" column, and 60 zero-padded
     * minutes. For example, indices 8, 0 and 5 give "08:05".
     */
    private void showTimePicker(boolean isStart) {
        String title = "请选择开始时间";
        if (!isStart) {
            title = "请选择结束时间";
        }
        final List<String> hours = new ArrayList<>();
        final List<String> separator = new ArrayList<>();
        final List<String> minutes = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(i + "");
            }
        }
        separator.add(":");
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add(i + "");
            }
        }
        com.bigkoo.pickerview.OptionsPickerView.Builder pickerOptions = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The middle index can only be 0 because the separator list holds one entry.
                String time = hours.get(options1) + separator.get(option2) + minutes.get(options3);
                // The picked time only fills the start or end label; nothing is sent until confirm
                // is pressed.
                if (isStart) {
                    binding.contactInfoTimeStart.setText(time);
                } else {
                    binding.contactInfoTimeEnd.setText(time);
                }
            }
        });
        pickerOptions.setTitleText(title);
        com.bigkoo.pickerview.OptionsPickerView pickerView = pickerOptions.build();
        pickerView.setNPicker(hours, separator, minutes);
        pickerView.show();
    }

}
