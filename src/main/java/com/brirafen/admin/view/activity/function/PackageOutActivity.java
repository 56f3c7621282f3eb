/*
 * Hosts the 出库 screen: one SingleNumOutFragment, built from the EXPRESS_NO and EXPRESS_PAGE
 * extras, does the work while the activity feeds it codes from the scanner, camera or voice input.
 * The base button and the back key both run checkUnuploaded, which offers to upload waiting orders
 * or else finishes.
 */
package com.brirafen.admin.view.activity.function;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.brirafen.admin.R;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.utils.SpeechRecognizerHelper;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.setting.OutWareHouseSettingActivity;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.view.fragment.SingleNumOutFragment;
import com.brirafen.admin.widget.dialog.ConfirmDialog2;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class PackageOutActivity extends BaseScanActivity {
    private SingleNumOutFragment numOutFragment;
    /**
     * Set only from the EXPRESS_NO extra, so it is null when that extra is absent.
     */
    public String expressNo;
    private String expressPage;
    List<Order> pendingOrders = new ArrayList<>();
    private ConfirmDialog2 uploadTipDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_warehouse;
    }

    @Override
    protected String getTitleText() {
        return "出库";
    }

    @Override
    protected void initData() {
        expressNo = getIntent().getStringExtra("EXPRESS_NO");
        expressPage = getIntent().getStringExtra("EXPRESS_PAGE");
        numOutFragment = SingleNumOutFragment.newInstance(expressNo, expressPage);
        // Added without a tag on each initData call; the confirm handler later reaches it as the
        // first fragment in the manager.
        getSupportFragmentManager().beginTransaction().add(R.id.llPackageOut, numOutFragment).commit();
        setOnBtnClickListener(() -> checkUnuploaded());
        setRightImage(true, R.drawable.shezhi);
        setTopRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Settings start without a request code, so nothing here reacts when they close.
                startActivity(new Intent(PackageOutActivity.this,OutWareHouseSettingActivity.class));
            }
        });
    }

    /**
     * 检测未上传数据
     */
    private void checkUnuploaded() {
        pendingOrders.clear();
        // Cleared first so only this query counts; an empty result finishes at once.
        pendingOrders.addAll(OrderController.getFinishOrderWithNeedUpByType());

        if (pendingOrders.size() > 0) {
            if (uploadTipDialog == null) {
                uploadTipDialog = new ConfirmDialog2(mContext);
            }
            if (!uploadTipDialog.isShowing()) {
                uploadTipDialog.show();
                uploadTipDialog.setTitleText("温馨提示")
                        .setMessage("您有未上传的快递，请选择是否上传")
                        .setConfirmText("上传")
                        .setCancelText("暂不上传")
                        .setListener(new ConfirmDialog2.ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                // Reads the first fragment from the manager rather than
                                // numOutFragment, so it relies on no other fragment sitting ahead
                                // of it.
                                SingleNumOutFragment fragment = (SingleNumOutFragment) getSupportFragmentManager().getFragments().get(0);
                                fragment.uploadAll();//上传数据
                            }

                            @Override
                            public void onCancel() {
                                finish();
                            }
                        });
            }

            return;
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            checkUnuploaded();
        }
        // Returns false for every key without calling super; back only runs the upload check.
        return false;
    }

    /**
     * 接收扫码枪数据
     *
     * @param code 快递号
     */
    @Override
    public void onScanResult(String code) {
        numOutFragment.onExpressNoReceived(code);
    }

    public void startScan() {
        requestCameraAndCapture(0);
    }

    /** Voice input; the recognised text is handled like a scanned code. */
    public void startListening() {
        SpeechRecognizerHelper.getInstance().startVoiceInput(this, new SpeechRecognizerHelper.VoiceListener() {
            @Override
            public void onResult(String result) {
                // Results StringUtils.isEmpty rejects are dropped; others go through onScanResult
                // just like a scanned code.
                if (!StringUtils.isEmpty(result)) onScanResult(result);
            }

            @Override
            public void onError3(String msg) {
                // Recognition errors are only shown as a toast.
                ToastUtils.showSafe(mContext, msg);
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
