/*
 * Shows a refreshable list of out-stock orders and lets the operator sign one selected order out,
 * optionally after taking a photo. Intent extras read in initData reach the presenter through the
 * three param getters. initView builds the adapter over the shared outStockInfos list and asks the
 * presenter for data, which comes back through showOutStockInfos. A sign tap records the first
 * checked row in selectedIndex and asks for confirmation. After that, signOut runs either at once
 * or at the end of the camera path (permission, capture, compression, local record) in
 * onActivityResult. The presenter takes the request body from getSignJson and reports back through
 * onSignResult.
 */
package com.brirafen.admin.view.activity.function;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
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
import com.brirafen.admin.mvp.contract.OutStockInfoContract;
import com.brirafen.admin.mvp.presenter.OutStockInfoPresenter;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.utils.PermissionObserver;
import com.brirafen.admin.utils.FileUtils;
import app.util.StringUtils2;
import com.brirafen.admin.utils.RequestParamsUtil;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.ConfirmDialog;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 出库清单
 *
 */
public class OutStockInfoActivity extends BaseManyActivity implements OutStockInfoContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Recreated on each sign attempt; the field lets the enter listener dismiss it.
     */
    ConfirmDialog signDialog;

    /**
     * This is the same list instance the adapter renders, so it is cleared and refilled rather
     * than replaced, and each change is followed by a notify call.
     */
    private List<OutStockInfoBean> outStockInfos = new ArrayList<>();
    private List<ExpressCompany> expressCompanies = new ArrayList<>();
    /**
     * Holds the single order sent in the latest sign request; getSignJson rebuilds it each time.
     */
    private List<Order> selectedOrders = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private OutStockInfoAdpater adapter;

    /**
     * Optional intent extras that stay null when absent; the presenter reads them through the
     * getters.
     */
    private String firstParam;
    private String secondParam;
    private String thirdParam;
    /**
     * Position of the first checked row, set by hasSelectedOrder and read by the dialog, camera,
     * JSON and photo-result steps; it keeps its last value when nothing is checked.
     */
    private int selectedIndex = 0;
    private SettingBean setting;
    /**
     * Absolute path of the file the camera writes to; it is set in takePhoto and read back in
     * onActivityResult.
     */
    private String photoPath;


    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    public OutStockInfoContract.Presenter<OutStockInfoContract.View> buildPresenter() {
        return new OutStockInfoPresenter(mContext);
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_stock_info;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent().hasExtra("params_one")) {
            firstParam = getIntent().getStringExtra("params_one");
        }
        if (getIntent().hasExtra("params_two")) {
            secondParam = getIntent().getStringExtra("params_two");
        }
        if (getIntent().hasExtra("params_three")) {
            thirdParam = getIntent().getStringExtra("params_three");
        }
        // Its out-package camera flag decides both each row's photo status and whether signing
        // goes through the camera.
        setting = SettingBean.getInstance(mContext);
    }

    @Override
    protected void initView() {
        // Express companies of type 0 have to be loaded before the adapter is built, because the
        // adapter receives this list in its constructor.
        expressCompanies.addAll(ExpressCompanyDaoManager.getExpressCompanyWithType(0));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OutStockInfoAdpater(mContext, outStockInfos, expressCompanies);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // Pull-to-refresh reloads the whole list with the same presenter call as the first load.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((OutStockInfoContract.Presenter) getPresenter()).loadOutStockInfos();
            }
        });
        // 获取列表数据
        ((OutStockInfoContract.Presenter) getPresenter()).loadOutStockInfos();
    }


    @OnClick({R.id.btn_sign})
    public void OnClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_sign) {
            // Signing needs a checked row; hasSelectedOrder also stores its position in
            // selectedIndex.
            if (hasSelectedOrder()) {
                showSignDialog();
            } else {
                ToastUtils.showToast(mContext, "");
            }
        }
    }

    @Override
    public void showLoading() {
        // Created on first use and reused for later loads.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this.mContext);
        }
        this.loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if ((this.loadingDialog != null) && (this.loadingDialog.isShowing())) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public String getFirstParam() {
        return firstParam;
    }

    @Override
    public String getSecondParam() {
        return secondParam;
    }

    @Override
    public String getThirdParam() {
        return thirdParam;
    }

    /**
     * 显示出库清单
     */
    @Override
    public void showOutStockInfos(List<OutStockInfoBean> infos) {
        //处理拍照逻辑
        for (int i = 0; i < infos.size(); i++) {
            // Every row's photo status follows the global setting; without a setting, the status
            // from the loaded data stays.
            if (setting != null) {
                infos.get(i).setPhotoStatus(setting.isOutPackageCamera());
            }
        }
        outStockInfos.clear();
        // The old selection is dropped because the rows it referred to are being replaced.
        selectedOrders.clear();
        outStockInfos.addAll(infos);
        adapter.notifyDataSetChanged();
        // Both the refresh and the load-more indicators are stopped, whichever one triggered the
        // load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }

    @Override
    public String getSignJson() {
        // An empty list gives null, so there is nothing to sign.
        if (outStockInfos == null || outStockInfos.size() == 0) {
            return null;
        }
        selectedOrders = new ArrayList<>();
        // The OutStockInfoBean row is used as an Order and changed in place, so the time, type and
        // sign direction also stay on the list data.
        Order order = outStockInfos.get(selectedIndex);
        // The time is sent in whole seconds; for example, 12345678 ms becomes 12345.
        order.setTime(System.currentTimeMillis() / 1000);
        order.setType(301);
        order.setSignDirection("");
        selectedOrders.add(order);

        Map<String, String> map = RequestParamsUtil.getCommonParams(mContext);
        OrderOutDataBean dataBean = new OrderOutDataBean(map, RequestParamsUtil.getToken(), RequestParamsUtil.getStationId());
        dataBean.setDataToString(selectedOrders);

        // Data has to be in the map before signing, so the signature covers the serialized orders
        // along with the common parameters.
        map.put("Data", dataBean.getDataToString());
        dataBean.setSignature(RequestSigner.sign(map, RequestParamsUtil.getSignKey()));
        return new Gson().toJson(dataBean);
    }

    /**
     * 出库回调
     */
    @Override
    public void onSignResult(ResponseBooleanBean result) {
        // On failure the list is left unchanged; a message appears only when the server returned a
        // result.
        if (result == null || !result.isExcuteResult()) {
            if (result != null) {
                ToastUtils.showToast(mContext, result.getExcuteMsg());
            }
            return;
        }
        // Only the first checked row is removed, which is the one hasSelectedOrder picked;
        // notifyItemRemoved updates just that position.
        for (int i = 0; i < outStockInfos.size(); i++) {
            if (outStockInfos.get(i).isSelect()) {
                outStockInfos.remove(i);
                adapter.notifyItemRemoved(i);
                break;
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8001 is takePhoto's request code; a cancelled capture leaves the order unsigned.
        if (requestCode == 8001) {
            if (resultCode != RESULT_OK) {
                return;
            }
            // Compression works on the file the camera wrote at photoPath, and signing continues
            // only if it succeeds.
            boolean isCompressedSuccess = FileUtils.compressImage(photoPath, 600);
            if (isCompressedSuccess) {
                // The name is the express number, an underscore, the MD5 hex of the current time
                // in seconds, then .jpg. For example, A1 gives A1_ followed by 32 hex digits and
                // .jpg, so photos taken in different seconds get different names.
                String fileName = outStockInfos.get(selectedIndex).getExpressNo() + "_" + StringUtils2.INSTANCE.md5Hex((System.currentTimeMillis() / 1000 + "").getBytes()) + ".jpg";
                outStockInfos.get(selectedIndex).setSignPicUrl(fileName);

                // The upload record is stored locally before signOut, and the row already carries
                // the picture name that getSignJson will serialize.
                insertPictureRecord(outStockInfos.get(selectedIndex), fileName, photoPath);
                ((OutStockInfoContract.Presenter) getPresenter()).signOut();
            } else {
                ToastUtils.showToast(mContext, "");
            }
        }
    }

    /**
     * 是否有选中的订单
     */
    private boolean hasSelectedOrder() {
        // Scans in order and stops at the first checked row.
        boolean hasSelected = false;
        for (int i = 0; i < outStockInfos.size(); i++) {
            if (outStockInfos.get(i).isSelect()) {
                hasSelected = true;
                selectedIndex = i;
                break;
            }
        }
        return hasSelected;
    }

    /**
     * 显示签收功能
     */
    private void showSignDialog() {
        signDialog = new ConfirmDialog(mContext);
        signDialog.show();
        signDialog.setTitle("");
        signDialog.setMessage("" + outStockInfos.get(selectedIndex).getExpressNo() + "");
        signDialog.setHint("");
        signDialog.setOnEnterClickListener(new ConfirmDialog.OnEnterClickListener() {
            @Override
            public void OnEnterClick() {
                signDialog.dismiss();
                // With the camera setting on, signing waits for a photo; otherwise the presenter
                // signs out at once.
                if (setting != null && setting.isOutPackageCamera()) {
                    requestCameraPermission();
                } else {
                    ((OutStockInfoContract.Presenter) getPresenter()).signOut();
                }
            }
        });
    }


    private void requestCameraPermission() {
        RxPermissions rxPermisssion = new RxPermissions(this);
        // Camera and storage permissions are requested together; RxPermissions emits true only if
        // all of them are granted.
        rxPermisssion.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new PermissionObserver() {
                    @Override
                    public void onNext(Object result) {
                        onResult((Boolean) result);
                    }

                    public void onResult(Boolean grant) {
                        if (grant) {
                            takePhoto();
                        } else {
                            ToastUtils.showToast(mContext, "");
                        }
                    }
                });
    }

    /**
     * 相机拍照
     */
    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(mContext.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoDir = FileUtils.getPhotoDir(mContext);
            // The capture file is named after the express number, so a retake for the same order
            // overwrites it.
            String fileName = outStockInfos.get(selectedIndex).getExpressNo() + ".jpg";
            File photoFile = new File(photoDir, fileName);
            photoPath = photoFile.getAbsolutePath();
            Uri photoURI;
            // From Android N onward a file URI cannot be handed to another app, so a FileProvider
            // content URI with read and write grants is used; older versions take the plain file
            // URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                photoURI = FileProvider.getUriForFile(mContext, "com.brirafen.admin.fileprovider", photoFile);
            } else {
                photoURI = Uri.fromFile(photoFile);
            }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePictureIntent, 8001);
        } else {
            ToastUtils.showToast(mContext, "相机不可用，请在设置中关掉投柜拍照");
        }
    }

    /**
     * 生成拍照记录
     */
    private void insertPictureRecord(Order order, String fileName, String picturePath) {
        // The id is passed as null, the creation time is stamped in seconds, and the two trailing
        // zeros are stored as given.
        PictureUpdate pictureUpdate = new PictureUpdate(null,
                order.getExpressNo(), order.getExpressCompanyId(), order.getReceiverMobile(),
                fileName, picturePath, System.currentTimeMillis() / 1000, 0, 0);
        PictureUpdateController.insertPicture(pictureUpdate);
    }
}
