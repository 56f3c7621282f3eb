/*
 * Lists the printers with pull-to-refresh and an empty state, and offers an add flow in a
 * PrintEditDialog. initViews builds the adapter on equipmentList and asks the presenter to load.
 * onEquipmentsLoaded refills the list, switches between the list and the empty view, and ends the
 * refresh. To add a printer, the button opens the dialog, a scan fills in the number, and confirm
 * stores the number and name. The presenter then reads them back through getParams, and
 * onSaveResult closes the dialog and reloads. Tapping a row opens EditPrintActivity; if it returns
 * 1002, the list reloads.
 */
package com.brirafen.admin.view.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.PrintContract;
import com.brirafen.admin.mvp.presenter.PrintSettingPresenterImpl;
import com.brirafen.admin.adapter.EquipmentAdapter;
import com.brirafen.admin.db.bean.EquipmentBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.widget.dialog.PrintEditDialog;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Map;

public class PrintSettingActivity extends BaseScanActivity implements View.OnClickListener, PrintContract.PrintSettingView {
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.btn_add_print)
    Button btnPrint;
    @BindView(R.id.rv_print)
    RecyclerView recyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initData. initData must run before initViews, because the adapter is built on
     * this same instance and all later updates refill it in place.
     */
    ArrayList<EquipmentBean> equipmentList;
    /**
     * Wraps equipmentList, so it reflects every in-place refill after notifyDataSetChanged.
     */
    private EquipmentAdapter equipmentAdapter;
    /**
     * Holds the most recently opened dialog; showEditError, onScanResult and onSaveResult act only
     * on that one.
     */
    private PrintEditDialog editDialog;
    private LoadingDialog loadingDialog;

    /**
     * Set in the dialog's onConfirm and read by getParams, so confirm must run before the
     * presenter builds its request.
     */
    private String equipmentNo;
    private String equipmentName;
    /**
     * Set only when the dialog opens in type 2, and sent only for type 2 requests.
     */
    private int printCloudId;

    public BasePresenter initPresenter() {
        return (BasePresenter) createPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        equipmentList = new ArrayList<>();
    }

    @Override
    protected String getTitleText() {
        return "打印机配置";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_print_setting;
    }

    @Override
    protected void initViews() {
        equipmentAdapter = new EquipmentAdapter(mContext, equipmentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(equipmentAdapter);
        ((PrintContract.PrintSettingPresenter) getPresenter()).loadEquipments();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // A pull triggers a full reload. finishRefresh in onEquipmentsLoaded stops the pull
        // indicator.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> onRefresh(refreshLayout1));
        // The position indexes equipmentList directly, so it is valid only while the list matches
        // the adapter.
        equipmentAdapter.setOnItemClickListener(position -> openEditPage(position));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        ((PrintContract.PrintSettingPresenter) getPresenter()).loadEquipments();
    }

    /**
     * Passes the row's name, number, cloud id and default flag as extras. Request code 1001 is
     * matched in onActivityResult.
     */
    private void openEditPage(int position) {
        Intent intent = new Intent(mContext, EditPrintActivity.class);
        intent.putExtra("printName", equipmentList.get(position).getEquipmentName());
        intent.putExtra("printNo", equipmentList.get(position).getEquipmentNo());
        intent.putExtra("printCloudId", equipmentList.get(position).getPrintCloudId());
        intent.putExtra("isDefaultPrinter", equipmentList.get(position).getIsDefaultPrinter());
        startActivityForResult(intent, 1001);
    }

    @Override
    public void showEditError(String errMsg) {
        if (editDialog != null && editDialog.isShowing()) {
            // The error text is shown only while a dialog is still showing. With no open dialog it
            // is dropped.
            ToastUtils.show(mContext, errMsg);
        }
    }

    @Override
    public void onScanResult(String result) {
        // A scan that arrives with no dialog showing is discarded.
        if (editDialog != null && editDialog.isShowing()) {
            editDialog.setEquipmentNo(result);
        }
    }

    public PrintContract.PrintSettingPresenter<PrintContract.PrintSettingView> createPresenter() {
        return new PrintSettingPresenterImpl(mContext);
    }

    @Override
    public void onEquipmentsLoaded(ArrayList<EquipmentBean> equipments) {
        // Refilled in place because the adapter holds this list instance.
        equipmentList.clear();
        equipmentList.addAll(equipments);
        // For example, an empty result hides the refresh layout and shows llEmpty; any non-empty
        // result does the reverse.
        if (equipmentList.size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        equipmentAdapter.notifyDataSetChanged();
        // Also called for loads that were not started by a pull, where it ends no visible refresh.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public Map<String, String> getParams(int pageType) {
        // For example, type 1 sends EquipmentNo and EquipmentName, while type 2 with printCloudId
        // 7 also sends PrintCloudId "7".
        Map<String, String> objectMap = ParamUtils.getBaseParams(this.mContext);
        objectMap.put("EquipmentNo", equipmentNo);
        objectMap.put("EquipmentName", equipmentName);
        if (pageType == 2) {
            objectMap.put("PrintCloudId", String.valueOf(printCloudId));
        }
        return objectMap;
    }

    @Override
    public void onSaveResult(ResponseBooleanBean result) {
        // The server message is shown on both success and failure. Only success closes the dialog
        // and reloads.
        ToastUtils.show(mContext, result.getExcuteMsg());
        if (result.isExcuteResult()) {
            editDialog.dismiss();
            ((PrintContract.PrintSettingPresenter) getPresenter()).loadEquipments();
        }
    }

    @Override
    @OnClick({R.id.btn_add_print})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add_print) {
            // Type 1 means add, and position 0 is ignored, because only type 2 reads the list.
            showEditDialog(1, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The printer was changed on the edit page, reload the list
        if (requestCode == 1001 && resultCode == 1002) {
            ((PrintContract.PrintSettingPresenter) getPresenter()).loadEquipments();
        }
    }

    private void showEditDialog(int pageType, int position) {
        // A new dialog replaces the field on each call, so later callbacks reach this latest
        // dialog.
        editDialog = new PrintEditDialog(mContext);
        editDialog.show();
        editDialog.setPageType(pageType);

        // Type 2 fills the dialog from the chosen row and stores printCloudId for getParams.
        if (pageType == 2) {
            printCloudId = equipmentList.get(position).getPrintCloudId();
            editDialog.setPrintCloudId(printCloudId);
            editDialog.setEquipmentNo(equipmentList.get(position).getEquipmentNo());
            editDialog.setEquipmentName(equipmentList.get(position).getEquipmentName());
        }

        editDialog.setListener(new PrintEditDialog.PrintEditListener() {
            @Override
            public void onCancel() {
                editDialog.dismiss();
            }

            @Override
            public void onScan() {
                // Opens capture through the base scan activity. The scanned text returns through
                // onScanResult into this dialog.
                requestCameraAndCapture(0);
            }

            @Override
            public void onConfirm(String printNo, String printName, int errType, int cloudId) {
                equipmentNo = printNo;
                equipmentName = printName;
                // Number and name are stored for every confirm, but a request is sent only when
                // errType is 1.
                if (errType == 1) {
                    ((PrintContract.PrintSettingPresenter) getPresenter()).addEquipment();
                }
            }
        });
    }

}
