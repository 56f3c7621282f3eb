/*
 * Shows the user's saved ID card entries in a list and lets them search, refresh, add, edit,
 * delete or pick one. Every reload goes through the presenter's showNotice with the current
 * searchKeyword. The presenter answers through the IdCardBookView callbacks, and showIdCards
 * refills the shared list in place and notifies the adapter. Adding and editing share one
 * IdCardInputDialog, deleting asks for confirmation first, and tapping a row returns its ID number
 * to the caller with RESULT_OK. initContent sets up the list, search and dialogs; onDataReady
 * attaches the refresh and row listeners.
 */
package com.brirafen.admin.view.activity.function;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.control.presenter.IdCardBookPresenter;
import com.brirafen.admin.db.bean.IDCardBookBean;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.IdCardInputDialog;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.RichMessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.adapter.IdCardBookAdapter;
import app.express.contract.ExpressReceiverView;
import app.express.contract.IdCardBookView;

import java.util.ArrayList;
import java.util.List;

public class IDCardListActivity extends BaseManyActivity<IdCardBookView,
        ExpressReceiverView<IdCardBookView>> implements View.OnClickListener, IdCardBookView {
    @BindView(R.id.rv_address_list)
    RecyclerView rvAddressList;
    @BindView(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;
    @BindView(R.id.ll_add_id_card)
    LinearLayout llAddAddress;

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_search)
    EditText tvSearch;

    /**
     * The filter passed to every showNotice call; an empty string means no filter, and
     * pull-to-refresh resets it to empty.
     */
    private String searchKeyword = "";

    /**
     * One dialog instance serves both add and edit, and each opening replaces its listener.
     */
    IdCardInputDialog editIdCardDialog;
    private IdCardBookAdapter idCardAdapter;
    /**
     * The list handed to the adapter; showIdCards clears and refills this same object, so the
     * field is never reassigned.
     */
    private List<IDCardBookBean> idCardList = new ArrayList<>();
    LoadingDialog loadingDialog;

    private RichMessageDialog deleteConfirmDialog;

    @Override
    protected String getTitleText() {
        return "实名认证";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idcard_list;
    }

    @Override
    public ExpressReceiverView<IdCardBookView> createPresenter() {
        return new IdCardBookPresenter(hostContext);
    }

    /**
     * Creates the loading dialog on first use and shows it only if it is not already visible, so
     * repeated calls do not stack dialogs.
     */
    @Override
    public void showLoading() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this.hostContext);
        }
        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public void showEmptyIdCards() {
        // This callback, clearIdCards and clearSelection all respond by calling showNotice again
        // with the current keyword.
        this.getPresenter().showNotice(searchKeyword);
    }

    @Override
    public void clearIdCards() {
        this.getPresenter().showNotice(searchKeyword);
    }

    @Override
    public void showIdCards(List<? extends IDCardBookBean> idCardBookBeanList) {
        // Ends the pull-to-refresh spinner before the list is replaced; a null or empty argument
        // leaves the list empty, and the adapter still redraws.
        slRefresh.finishRefresh();
        this.idCardList.clear();
        if (idCardBookBeanList != null && idCardBookBeanList.size() > 0) {
            this.idCardList.addAll(idCardBookBeanList);
        }
        this.idCardAdapter.notifyDataSetChanged();
    }

    @Override
    @OnClick({R.id.ll_add_id_card, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // A blank search box clears the filter, so searching with only spaces reloads the
                // unfiltered list.
                String keyword = tvSearch.getText().toString().trim();
                if (OrderValidator.isNotEmpty(keyword)) {
                    searchKeyword = keyword;
                } else {
                    searchKeyword = "";
                }
                this.getPresenter().showNotice(searchKeyword);
                break;
            case R.id.ll_add_id_card:
                // Tapping add while the dialog is open does nothing; the listener, set after show,
                // forwards the entered name and number to showInfo, and cancel does nothing.
                if (!this.editIdCardDialog.isShowing()) {
                    this.editIdCardDialog.show();
                    this.editIdCardDialog.setListener(new IdCardInputDialog.OnIdCardListener() {
                        @Override
                        public void onConfirm(String name, String idCardNumber) {
                            getPresenter().showInfo(name, idCardNumber);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void clearSelection() {
        this.getPresenter().showNotice(searchKeyword);
    }

    @Override
    protected void initContent() {
        this.editIdCardDialog = new IdCardInputDialog(this.hostContext);
        this.idCardAdapter = new IdCardBookAdapter(this.hostContext, idCardList, R.layout.item_id_card_list);
        this.rvAddressList.setLayoutManager(new LinearLayoutManager(this.hostContext));
        this.rvAddressList.setAdapter(this.idCardAdapter);
        this.getPresenter().showNotice(searchKeyword);
        this.deleteConfirmDialog = new RichMessageDialog(this.hostContext);

        // The keyboard's search action goes through ivSearch.performClick and so follows the same
        // path as tapping the icon; only that action is consumed.
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ivSearch.performClick();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onDataReady() {
        super.onDataReady();
        // Pull-to-refresh clears both the keyword and the search box before reloading, so a
        // refresh always asks for the unfiltered list.
        this.slRefresh.setOnRefreshListener(it -> {
            searchKeyword = "";
            tvSearch.setText("");
            this.getPresenter().showNotice(searchKeyword);
        });
        this.slRefresh.setEnableLoadMore(false);

        // Picking a row returns its identity card number under idCardNumber with RESULT_OK to
        // whichever activity started this one, then closes the screen.
        this.idCardAdapter.setOnItemClickListener((view, position) -> {
            IDCardBookBean item = idCardList.get(position);
            Intent intent = new Intent(this.hostContext, PackageNewAddActivity.class);
            intent.putExtra("idCardNumber", item.getIdentityCardNo());
            setResult(RESULT_OK, intent);
            finish();
        });
        // Editing prefills the shared dialog with the row's id, name and number, and hands
        // confirmation to an IdCardBookCallback built with this activity and that row.
        this.idCardAdapter.setOnItemChildClickListener(R.id.ll_edit, (view, position) -> {
            IDCardBookBean item = idCardList.get(position);
            if (!this.editIdCardDialog.isShowing()) {
                this.editIdCardDialog.show();
                IdCardInputDialog dialog = this.editIdCardDialog;
                dialog.setIdCardInfo(item.getId(), item.getName(), item.getIdentityCardNo());
                dialog.setListener(new IdCardBookCallback(this, item));
            }
        });
        // Shows the confirmation only if it is not already open. On confirm, the row's id is
        // turned into a string by concatenation and passed to showError; the position is looked up
        // in idCardList when confirm is pressed, not when the row was tapped.
        this.idCardAdapter.setOnItemChildClickListener(R.id.ll_delete, (view, position) -> {
            if (null != this.deleteConfirmDialog && !this.deleteConfirmDialog.isShowing()) {
                this.deleteConfirmDialog.show();
                RichMessageDialog dialog = this.deleteConfirmDialog;
                dialog.setTitleText("温馨提示");
                dialog.setContent("是否删除此身份信息?");
                dialog.setEnterText("删除");
                dialog.setCancelText("取消");
                this.deleteConfirmDialog.setConfirmListener(() -> {
                    this.getPresenter().showError(""
                            + this.idCardList.get(position).getId());
                });
            }
        });
    }
}
