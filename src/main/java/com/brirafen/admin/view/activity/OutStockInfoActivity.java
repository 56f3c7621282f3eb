/*
 * Shows a refreshable list of outbound packages loaded through the presenter, and lets the user
 * sign for one selected package. Signing starts at the button: the first selected row becomes
 * selectedIndex and a confirm dialog opens. When the out-package camera setting is on, camera and
 * storage permissions are requested and a photo is taken to a file named after the express number.
 * The photo is then compressed and recorded locally, and only after that is submitSign called. The
 * presenter reads the three intent parameters through the getters, calls buildSignRequest for the
 * signed JSON body, and reports back through showOutStockList and showSignResult. selectedIndex is
 * an index into outStockList, so it points at the right row only while the list is unchanged.
 */
package com.brirafen.admin.view.activity;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.OutStockContract;
import com.brirafen.admin.mvp.presenter.OutStockPresenter;
import com.brirafen.admin.adapter.OutStockInfoAdpater;
import com.brirafen.admin.db.bean.OrderOutDataBean;
import com.brirafen.admin.db.bean.OutStockInfoBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.PictureUpdateController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.db.entity.PictureUpdate;
import com.brirafen.admin.net.sign.ParamSigner;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.DateUtils;
import com.brirafen.admin.utils.FileUtils;
import com.brirafen.admin.utils.PermissionObserver;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.ConfirmDialog2;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OutStockInfoActivity extends BaseManyActivity implements OutStockContract.View2 {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private OutStockInfoAdpater adapter;
    @BindView(R.id.btn_sign)
    Button btnSign;
    //外层传递
    private String paramOne;
    private String paramTwo;
    private String paramThree;
    private LoadingDialog loadingDialog;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private List<OutStockInfoBean> outStockList = new ArrayList<>();
    private List<ExpressCompany> expressCompanies = new ArrayList<>();
    ConfirmDialog2 confirmDialog;
    private String photoPath;//如果开启了拍照的话，拍照文件位置
    /**
     * Written only by hasSelectedItem; it stays 0 until a selection is found, so buildSignRequest
     * uses row 0 if it is reached before any selection.
     */
    private int selectedIndex = 0;//单选
    /**
     * Reused holder: buildSignRequest clears it and adds exactly one order, so each request
     * carries a single order.
     */
    private List<Order> pendingOrders = new ArrayList<>();
    private SettingBean setting;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Typed for the View2 contract; createPresenter hands it out as a BasePresenter, which is why
     * callers cast getPresenter() back to OutStockContract.Presenter.
     */
    public OutStockContract.Presenter<OutStockContract.View2> newPresenter() {
        return new OutStockPresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_stock_info;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected void initData() {
        super.initData();
        // Each extra is copied only when present, so a missing one leaves its field null and the
        // matching getter returns null to the presenter.
        if (getIntent().hasExtra("params_one")) {
            paramOne = getIntent().getStringExtra("params_one");
        }
        if (getIntent().hasExtra("params_two")) {
            paramTwo = getIntent().getStringExtra("params_two");
        }
        if (getIntent().hasExtra("params_three")) {
            paramThree = getIntent().getStringExtra("params_three");
        }
        setting = SettingBean.getInstance(mContext);
    }

    @Override
    protected void initView() {
        // The company list is filled before the adapter is built, because that list is handed to
        // the adapter's constructor.
        expressCompanies.addAll(ExpressCompanyDaoManager.getExpressCompanyWithType(0));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OutStockInfoAdpater(mContext, outStockList, expressCompanies);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // The refresh listener reloads through the same presenter call that does the first load at
        // the end of this method.
        refreshLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((OutStockContract.Presenter) getPresenter()).loadOutStockList();
            }
        });
        ((OutStockContract.Presenter) getPresenter()).loadOutStockList();
    }

    @OnClick({R.id.btn_sign})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sign:
                // hasSelectedItem also records selectedIndex, which the dialog, the camera file
                // name and the sign request all read later; with nothing selected only a toast
                // appears.
                if (hasSelectedItem()) {
                    showSignDialog();
                } else {
                    ToastUtils.showToast(mContext, "");
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        // Created on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public String getParamOne() {
        return paramOne;
    }

    @Override
    public String getParamTwo() {
        return paramTwo;
    }

    @Override
    public String getParamThree() {
        return paramThree;
    }

    @Override
    public void showOutStockList(List<OutStockInfoBean> list) {
        // Each row's photo flag is copied from the current setting before display; when setting is
        // null the flags stay as delivered.
        for (int i = 0; i < list.size(); i++) {
            if (setting != null)
                list.get(i).setPhotoStatus(setting.isOutPackageCamera());
        }
        // Contents are replaced in place, so the field keeps the same list object that was passed
        // to the adapter in initView.
        outStockList.clear();
        outStockList.addAll(list);
        adapter.notifyDataSetChanged();
        refreshLayout.l();
        refreshLayout.m();
    }

    @Override
    public String buildSignRequest() {
        // The selected row is stamped with the time in whole seconds (5,250 ms gives 5), type 301
        // and an empty direction before being wrapped.
        Order order = outStockList.get(selectedIndex);
        order.setTime(System.currentTimeMillis() / 1000);
        order.setType(301);
        order.setSignDirection("");
        pendingOrders.clear();
        pendingOrders.add(order);
        // Data is put into the map before signing, so the signature covers the base params plus
        // Data; the signed bean is then serialized with Gson.
        Map<String, String> params = CommonParams.buildBaseParams(mContext);
        OrderOutDataBean dataBean = new OrderOutDataBean(params, CommonParams.getClientId(), CommonParams.getClientVersion());
        dataBean.setDataToString(pendingOrders);
        params.put("Data", dataBean.getDataToString());
        dataBean.setSignature(ParamSigner.sign(params, CommonParams.getSignSecret()));
        return new Gson().toJson(dataBean);
    }

    //服务器签收结果返回
    @Override
    public void showSignResult(ResponseBooleanBean booleanBean) {
        // On success, the first row flagged as selected is removed and only that position is
        // notified, and the loop stops after one removal. On failure the server message is
        // toasted, and a null response shows nothing.
        if (booleanBean != null && booleanBean.isExcuteResult()) {
            for (int i = 0; i < outStockList.size(); i++) {
                if (outStockList.get(i).isSelect()) {
                    outStockList.remove(i);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
        } else {
            if (booleanBean != null)
                ToastUtils.showToast(mContext, booleanBean.getExcuteMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8001 is the request code openCamera passes to startActivityForResult; a cancelled
        // capture does nothing and no sign is sent.
        switch (requestCode) {
            case 8001:
                if (resultCode == RESULT_OK) {
                    // After compression succeeds, the picture name is the express number, an
                    // underscore, the formatted time and ".jpg" (AB1 gives AB1_<time>.jpg). It is
                    // stored on the row and saved locally before submitSign, so the request built
                    // afterwards carries the name.
                    if (FileUtils.compressImage(photoPath, 600)) {
                        String expressNo = outStockList.get(selectedIndex).getExpressNo();
                        String pictureName = DateUtils.formatTimestamp((System.currentTimeMillis() / 1000) + "");
                        String complexName = expressNo + "_" + pictureName + ".jpg";
                        outStockList.get(selectedIndex).setSignPicUrl(complexName);
                        savePicture(outStockList.get(selectedIndex), complexName, photoPath);
                        ((OutStockContract.Presenter) getPresenter()).submitSign();
                    } else {
                        ToastUtils.showToast(mContext, "");
                    }
                }
                break;
        }
    }

    /**
     * Scans from the top and stops at the first selected row, so when several rows are flagged
     * only the lowest index is used; selectedIndex is left unchanged when none is found.
     */
    private boolean hasSelectedItem() {
        for (int i = 0; i < outStockList.size(); i++) {
            if (outStockList.get(i).isSelect()) {
                selectedIndex = i;
                return true;
            }
        }
        return false;
    }

    private void showSignDialog() {
        // A fresh dialog is made per click; the field keeps it so the confirm listener can dismiss
        // it.
        confirmDialog = new ConfirmDialog2(mContext);
        confirmDialog.show();
        confirmDialog.setTitleText("");
        confirmDialog.setMessage("" + outStockList.get(selectedIndex).getExpressNo() + "?");
        confirmDialog.setConfirmText("");
        confirmDialog.setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                // The photo step runs only when a setting exists and its flag is on; otherwise the
                // sign is submitted without a picture.
                if (setting != null && setting.isOutPackageCamera()) {
                    checkCameraPermission();
                } else {
                    ((OutStockContract.Presenter) getPresenter()).submitSign();
                }
            }
        });
    }

    private void checkCameraPermission() {
        // Both permissions are requested together, and RxPermissions emits one Boolean that is
        // true only when all of them are granted.
        new RxPermissions(this).request(Manifest.permission.CAMERA
                , Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new PermissionObserver() {
            @Override
            public void onNext(Object o) {
                handlePermission((Boolean) o);
            }

            public void handlePermission(Boolean result) {
                if (result) {
                    openCamera();
                } else {
                    ToastUtils.showToast(mContext, "");
                }
            }
        });
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Continues only if some app can handle the capture intent. The file name comes from the
        // express number, so retakes for the same package reuse the same path.
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            File photoFiles = FileUtils.getPhotoDir(mContext);
            String fileName = outStockList.get(selectedIndex).getExpressNo() + ".jpg";
            File photoFile = new File(photoFiles, fileName);
            photoPath = photoFile.getAbsolutePath();
            Uri outUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                outUri = FileProvider.getUriForFile(mContext, "com.brirafen.admin.fileprovider", photoFile);
            } else {
                outUri = Uri.fromFile(photoFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
            startActivityForResult(intent, 8001);
        } else {
            ToastUtils.showToast(mContext,
                    "\u76f8\u673a\u4e0d\u53ef\u7528\uff0c\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u5173\u6389\u6295\u67dc\u62cd\u7167");
        }
    }

    /**
     * Records the express number, company id, receiver mobile, picture name, local path and the
     * time in seconds, with the two trailing fields passed as 0.
     */
    private void savePicture(Order order, String pictureName, String picturePath) {
        PictureUpdateController.insertPicture(new PictureUpdate(null, order.getExpressNo(), order.getExpressCompanyId(),
                order.getReceiverMobile(), pictureName, picturePath, System.currentTimeMillis() / 1000, 0, 0));
    }
}
