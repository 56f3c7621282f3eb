/*
 * Shows the saved address list with keyword search and pull-to-refresh. Every reload goes through
 * the presenter with the current searchKeyword, and the result arrives in showAddressBooks.
 * Tapping an entry returns its fields to the caller under sender or receiver keys chosen by
 * fromType and closes the screen. Edit (request 1031) and add (request 1032) open
 * AddEditAddressActivity, and a RESULT_OK from either triggers a reload. Delete asks for
 * confirmation before passing the entry id to the presenter.
 */
package com.brirafen.admin.view.activity.function;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirafen.admin.R;
import com.brirafen.admin.control.presenter.AddressBookPresenter;
import com.brirafen.admin.databinding.ActivityAddressBook2Binding;
import com.brirafen.admin.db.bean.AddressBookBean;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.view.base.BaseMany1Activity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.RichMessageDialog;

import app.adapter.AddressBookAdapter;
import app.express.contract.AddressBookView;
import app.express.contract.MessageView;

import java.util.ArrayList;
import java.util.List;

public class AddressBookActivity extends BaseMany1Activity<AddressBookView, MessageView<AddressBookView>, ActivityAddressBook2Binding> implements View.OnClickListener, AddressBookView {
    /**
     * The adapter's backing list, cleared and refilled in place so the adapter keeps the same
     * reference.
     */
    List<AddressBookBean> addressList = new ArrayList<>();

    private AddressBookAdapter adapter;
    private RichMessageDialog confirmDialog;
    LoadingDialog loadingDialog3;
    /**
     * Reused by every reload, including those after an edit or add, so the current filter
     * survives; only pull-to-refresh resets it.
     */
    private String searchKeyword = "";
    /**
     * From the "is_from" extra, or -1 when absent. With neither 1001 nor 1002, tapping an entry
     * closes the screen without setting a result.
     */
    private int fromType = -1;

    @Override
    public MessageView<AddressBookView> createPresenter() {
        return new AddressBookPresenter(hostContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_book2;
    }

    @Override
    public void clearList() {
        // Reloads with the current keyword rather than emptying the list directly.
        getPresenter().showFailure(searchKeyword);
    }

    @Override
    protected String getTitleText() {
        return "地址簿";
    }

    @Override
    public void showToast(String message) {
        // Only ends the refresh animation; the message itself is not displayed.
        binding.slRefresh.finishRefresh();
    }

    @Override
    public void showAddressBooks(List<? extends AddressBookBean> addressBooks) {
        binding.slRefresh.finishRefresh();
        // A null or empty result leaves the list empty before the adapter is told to redraw.
        addressList.clear();
        if (addressBooks != null && addressBooks.size() > 0) {
            addressList.addAll(addressBooks);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initContent() {
        Intent intent = getIntent();
        if (intent != null) {
            fromType = intent.getIntExtra("is_from", -1);
        }
        adapter = new AddressBookAdapter(hostContext, addressList, R.layout.item_address_list);
        binding.rvAddressList.setLayoutManager(new LinearLayoutManager(hostContext));
        binding.rvAddressList.setAdapter(adapter);
        // First load uses the empty keyword, so no filter applies.
        getPresenter().showFailure(searchKeyword);
        confirmDialog = new RichMessageDialog(hostContext);
        binding.llAddAddress.setOnClickListener(this);
        binding.ivSearch.setOnClickListener(this);
    }

    @Override
    protected void onDataReady() {
        super.onDataReady();
        // Pull-to-refresh clears both the keyword and the search box, then reloads everything.
        binding.slRefresh.setOnRefreshListener(refreshLayout -> {
            searchKeyword = "";
            binding.tvSearch.setText("");
            getPresenter().showFailure(searchKeyword);
        });
        // Only refresh is enabled; the whole list arrives in one load.
        binding.slRefresh.setEnableLoadMore(false);
        adapter.setOnItemClickListener((view, position) -> {
            // The 1001 and 1002 branches use the same extra keys that
            // AddEditAddressActivity.finishAnalyze uses for those values.
            AddressBookBean addressBook = addressList.get(position);
            Intent intent = null;
            if (fromType == 1001) {
                intent = new Intent(hostContext, PackageNewAddActivity.class)
                        .putExtra("sendPeopleName", addressBook.getName())
                        .putExtra("sendPhoneNumber", addressBook.getMobile())
                        .putExtra("senderProvinceName", addressBook.getProvinceName())
                        .putExtra("senderCityName", addressBook.getCityName())
                        .putExtra("senderExpAreaName", addressBook.getAreaName())
                        .putExtra("sendDetailAddress", addressBook.getAddress());
            }
            if (fromType == 1002) {
                intent = new Intent(hostContext, PackageNewAddActivity.class)
                        .putExtra("getName", addressBook.getName())
                        .putExtra("getPhone", addressBook.getMobile())
                        .putExtra("receiverProvinceName", addressBook.getProvinceName())
                        .putExtra("receiverCityName", addressBook.getCityName())
                        .putExtra("receiverExpAreaName", addressBook.getAreaName())
                        .putExtra("getDetailAddress", addressBook.getAddress());
            }
            if (null != intent) {
                setResult(RESULT_OK, intent);
            }
            finish();
        });
        adapter.setOnItemChildClickListener(R.id.ll_edit, (view, position) -> {
            AddressBookBean addressBook = addressList.get(position);
            // Passing the id makes AddEditAddressActivity take its update path; the other extras
            // pre-fill its form.
            startActivityForResult(new Intent(hostContext, AddEditAddressActivity.class)
                    .putExtra("sendPeopleName", addressBook.getName())
                    .putExtra("sendPhoneNumber", addressBook.getMobile())
                    .putExtra("senderProvinceName", addressBook.getProvinceName())
                    .putExtra("senderCityName", addressBook.getCityName())
                    .putExtra("senderExpAreaName", addressBook.getAreaName())
                    .putExtra("sendDetailAddress", addressBook.getAddress())
                    .putExtra("id", addressBook.getId()), 1031);
        });
        adapter.setOnItemChildClickListener(R.id.ll_delete, (view, position) -> {
            if ((confirmDialog != null) && (!confirmDialog.isShowing())) {
                confirmDialog.show();
                confirmDialog.setTitleText("温馨提示");
                confirmDialog.setContent("是否删除此地址信息?");
                confirmDialog.setEnterText("删除");
                confirmDialog.setCancelText("取消");
                // The position is captured at tap time, and the entry's id is read from
                // addressList only when the user confirms.
                confirmDialog.setConfirmListener(() ->
                        getPresenter().showSuccess("" + addressList.get(position).getId())
                );
            }
        });
    }

    @Override
    public void showLoading() {
        if (loadingDialog3 == null) {
            loadingDialog3 = new LoadingDialog(hostContext);
        }
        if (!loadingDialog3.isShowing()) {
            loadingDialog3.show();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (loadingDialog3 != null && loadingDialog3.isShowing()) {
            loadingDialog3.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes trigger the same reload, keeping the current keyword.
        if (RESULT_OK == resultCode) {
            if (1031 == requestCode) {
                getPresenter().showFailure(searchKeyword);
            } else if (1032 == requestCode) {
                getPresenter().showFailure(searchKeyword);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                String address = binding.tvSearch.getText().toString();
                // Empty search text clears the filter instead of searching for "".
                if (OrderValidator.isNotEmpty(address)) {
                    searchKeyword = address;
                } else {
                    searchKeyword = "";
                }
                getPresenter().showFailure(searchKeyword);
                break;
            case R.id.ll_add_address:
                // No extras are sent, so the editor opens blank with addressId -1 and creates a
                // new entry.
                startActivityForResult(new Intent(hostContext, AddEditAddressActivity.class), 1032);
                break;
        }
    }
}
