/*
 * Records incoming parcels one at a time: a waybill number (typed, scanned, or filled in by the
 * OCR preview screen) and a phone number (typed or spoken), plus two optional amount fields.
 * insertPackage validates the inputs, saves an ExpressItem through CourierOrderOperator and puts
 * it at the top of the list shown in the RecyclerView. The upload button label always shows the
 * count queried from the store, refreshed by resetInputs after every change. Uploading goes
 * through the presenter, which reports back in onUploadResult. initData must run before
 * initListeners, since initListeners attaches a listener to the adapter that initData creates.
 */
package com.brirafen.courier.view.work.activity;

import android.Manifest;
import android.content.Intent;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.utils.PermissionObserver;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.SpeechRecognizer;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.widget.SwipeItemLayout;
import com.brirafen.courier.mvp.contract.CourierComeContract;
import com.brirafen.courier.mvp.presenter.CourierComePresenter;
import com.brirafen.courier.adapter.CourierPackageComeAdapter;
import com.brirafen.courier.db.dao.CourierOrderOperator;
import com.brirafen.courier.db.entity.ExpressItem;
import com.brirafen.courier.expressscan.PreviewCourierActivity;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 用途：快件录入
 */

public class CourierPackageComeActivity extends BaseScanActivity implements CourierComeContract.View2 {

    @BindView(R.id.btn_start_ocr)
    Button btnStartOcr;
    @BindView(R.id.tv_select_com)
    TextView tvSelectCom;
    @BindView(R.id.et_daofu)
    EditText etDaofu;
    @BindView(R.id.et_daifu)
    EditText etDaifu;
    @BindView(R.id.et_express_no)
    EditText etExpressNo;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.et_phone_no)
    AppCompatAutoCompleteTextView etPhoneNo;
    @BindView(R.id.iv_listen)
    ImageView ivListen;
    @BindView(R.id.ll_input_phone)
    LinearLayout llInputPhone;
    @BindView(R.id.ll_visible_number)
    LinearLayout llVisibleNumber;
    @BindView(R.id.btn_insert)
    Button btnInsert;
    @BindView(R.id.ll_title_ss)
    LinearLayout llTitleSs;
    @BindView(R.id.start_up)
    Button startUp;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created in initData; it stays null until then.
     */
    private CourierPackageComeAdapter adapter;
    /**
     * Fresh result of queryAll; it is used only for the stored count and for reloading packages.
     */
    private List<ExpressItem> courierList;
    /**
     * Backing list handed to the adapter in initData; each later change to it is followed by
     * notifyDataSetChanged, directly or through resetInputs.
     */
    private ArrayList<ExpressItem> packages = new ArrayList<>();

    private String expressName = "";
    /**
     * Stays -1 when no user info is available; insertPackage then sends no company id, because
     * expressName is still empty.
     */
    private int expressId = -1;

    @Override
    public CourierComeContract.Presenter<CourierComeContract.View2> createPresenter() {
        // newPresenter is public and not final, so overriding it changes the presenter returned
        // here.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_courier_pacakge_come;
    }

    @Override
    protected String getTitleText() {
        return "快递录入";
    }

    @Override
    protected void initData() {
        UserInfo info = MyApplication.getInstance().getUserInfo();
        if (info != null) {
            expressName = info.getExpressName();
            expressId = info.getExpressId();
        }
        courierList = CourierOrderOperator.queryAll();
        // The label shows the number of items in the store, not the size of the adapter list,
        // although here the two start equal.
        startUp.setText("上传 (" + courierList.size() + ")");
        packages.addAll(courierList);
        adapter = new CourierPackageComeAdapter(mContext, packages, R.layout.activity_package_come_rv_item2);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rv.setAdapter(adapter);

    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Triggers insertion automatically: as soon as the phone field holds a valid phone number,
        // the keyboard is hidden and the insert button is clicked.
        etPhoneNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int currentPosition = etPhoneNo.getSelectionStart();
                // Guards against reading before index 0, for example when the field was just
                // cleared and the cursor sits at 0.
                if (currentPosition - 1 < 0) {
                    return;
                }
                String str = String.valueOf(s.charAt(currentPosition - 1));
                // A sound plays only when one digit was inserted. Example: typing 5 after
                // "138" leaves the cursor at 4, and the character at index 3 is played.
                if (count == 1 && Character.isDigit(str.charAt(0))) {
                    SoundPlayer.getInstance().play(Integer.parseInt(str));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isPhoneNumber(s.toString())) {

                    hideKeyboard(etPhoneNo);
                    // callOnClick goes through the insert button's bound listener and
                    // onViewClicked to insertPackage, so it runs the same validation as a real
                    // tap.
                    btnInsert.callOnClick();
                }
            }
        });

        adapter.setListener(new CourierPackageComeAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(View item, int position) {
                // Deleting a row only refreshes the list and the stored count here; removing the
                // item itself is left to the adapter.
                resetInputs();
            }
        });


    }

    @OnClick({R.id.btn_start_ocr, R.id.iv_scan, R.id.iv_listen, R.id.btn_insert, R.id.start_up})
    @Override
    public void onViewClicked(View view) {
        // The base class sees every click first; the switch then handles only the five ids this
        // screen binds.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.btn_start_ocr:
                startOcr();
                break;
            case R.id.iv_scan:
                requestCameraAndCapture(0);
                break;
            case R.id.iv_listen:
                SpeechRecognizer.getInstance().start(this, new SpeechRecognizer.SpeechCallback() {
                    @Override
                    public void onResult(String content) {
                        // The recognised text goes into the phone field, so a spoken number that
                        // passes the phone check is inserted straight away by the text watcher.
                        etPhoneNo.setText(content);
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showError(mContext, error);
                    }
                });
                break;
            case R.id.btn_insert:
                insertPackage();
                break;
            case R.id.start_up:
                // Uses the same 100 that insertPackage stores as the entrance and that startOcr
                // passes to the preview screen, before the presenter is asked to upload.
                CourierOrderOperator.prepareUpload(100);
                ((CourierComeContract.Presenter) getPresenter()).upload();
                break;
        }
    }


    /**
     * 校验输入并录入快件
     */
    public void insertPackage() {
        // The checks run in this order and stop at the first failure, moving focus to the field
        // that needs fixing.
        if (TextUtils.isEmpty(etExpressNo.getText().toString())) {
            showTip(0, "单号不能为空");
            etExpressNo.requestFocus();
            return;
        }

        // A 7-character number is rejected here, while an 8-character one passes.
        if (etExpressNo.getText().toString().length() < 8) {
            showTip(0, "快递单号必须大于8位");
            etExpressNo.setSelection(etExpressNo.length());
            etExpressNo.requestFocus();
            return;
        }
        if (!StringUtils.isPhoneNumber(etPhoneNo.getText().toString())) {
            showTip(0, "电话号码不符合规则");
            etPhoneNo.requestFocus();
            return;
        }
        ExpressItem item = new ExpressItem();
        item.setDaifu(etDaifu.getText().toString());
        item.setDaofu(etDaofu.getText().toString());
        item.setExpressNo(etExpressNo.getText().toString());
        item.setExpressName(expressName);
        if (StringUtils.isNotEmpty(expressName)) {
            // The company id is only set when a company name is known, so the -1 default never
            // reaches the item.
            item.setExpressId("" + expressId);
        }
        item.setEntrance(100);
        item.setStatus(0);
        item.setAccountName(SpUtils.getString(mContext, "USER_ACCOUNT_NAME", ""));
        // Creation time is stored in whole seconds, not milliseconds.
        item.setCreateTime(System.currentTimeMillis() / 1000);
        item.setPhone(etPhoneNo.getText().toString());

        //判读是否存在
        for (Iterator<ExpressItem> iterator = packages.iterator(); iterator.hasNext(); ) {
            ExpressItem packge = iterator.next();
            if (packge.getExpressNo().equals(item.getExpressNo())) {
                iterator.remove();
            }
        }
        packages.add(0, item);
        CourierOrderOperator.save(item);
        // Played after a successful save; the same player produces the digit sounds 0 to 9 in the
        // phone watcher.
        SoundPlayer.getInstance().play(10);
        resetInputs();
    }


    /**
     * 申请相机权限后打开OCR识别页
     */
    public void startOcr() {
        new RxPermissions(CourierPackageComeActivity.this)
                .request(new String[]{Manifest.permission.CAMERA}).subscribe(new PermissionObserver() {
            @Override
            public void onNext(Object granted) {
                boolean value = (Boolean) granted;
                if (value) {
                    Intent intent = new Intent(mContext, PreviewCourierActivity.class);
                    intent.putExtra("Entrance", 100);
                    intent.putExtra("Company", expressName);
                    intent.putExtra("CompanyID", expressId);
                    // Request code 500 is what onActivityResult checks for when the preview screen
                    // closes.
                    startActivityForResult(intent, 500);
                } else {
                    ToastUtils.show(mContext, "权限被禁止");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is Android's RESULT_CANCELED, which includes the user leaving with Back;
        // the list is reloaded from the store so that items saved on the preview screen appear.
        if (requestCode == 500 && resultCode == 0) {
            courierList = CourierOrderOperator.queryAll();
            packages.clear();
            packages.addAll(courierList);
            resetInputs();
        }
    }

    private void resetInputs() {
        // Clearing the phone field below fires the text watcher again, so an insert is only
        // triggered again if the empty text passes the phone-number check.
        adapter.notifyDataSetChanged();
        etExpressNo.setText("");
        etPhoneNo.setText("");
        etExpressNo.requestFocus();

        // Re-querying the store keeps the upload count correct after inserts, deletes, OCR results
        // and uploads alike.
        courierList = CourierOrderOperator.queryAll();
        startUp.setText("上传 (" + courierList.size() + ")");
    }

    /** A scanned waybill fills the number field as a typed one would. */
    @Override
    public void onScanResult(String result) {
        showExpressNo(result);
    }

    @Override
    public void showExpressNo(String expressNo) {
        // Focus moves to the number field, then on to the phone field, so the next typed or spoken
        // input goes into the phone number.
        etExpressNo.requestFocus();
        etExpressNo.setText(expressNo);
        etPhoneNo.requestFocus();
    }

    /**
     * 新建快件录入presenter
     */
    public CourierComeContract.Presenter<CourierComeContract.View2> newPresenter() {
        return new CourierComePresenter(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared recogniser instance after the base class has torn down.
        SpeechRecognizer.getInstance().release();
    }

    @Override
    public void onUploadResult(boolean result, String msg) {
        if (result) {
            // Only the on-screen list is cleared; the upload count comes from the store again in
            // resetInputs.
            packages.clear();
            adapter.notifyDataSetChanged();
            resetInputs();
            ToastUtils.show(mContext, "上传成功");
        } else {
            ToastUtils.show(mContext, "上传失败");
        }
    }


    @Override
    public List<ExpressItem> getRecentRecords() {
        // Part of the view contract: it lets the presenter read recent records through
        // CourierOrderOperator.queryRecent with a limit of 10.
        return CourierOrderOperator.queryRecent(10);
    }

    /**
     * 隐藏软键盘
     *
     * @param view
     */
    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // The window token of the passed view decides which window's keyboard is closed.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
