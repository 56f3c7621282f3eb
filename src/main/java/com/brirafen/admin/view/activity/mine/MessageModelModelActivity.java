/*
 * Shows the short message templates in a list and lets the user delete one after confirming, or
 * select an approved one through the presenter. Setup asks the presenter for tags first.
 * onTagsLoaded refills NameMapping and then requests the messages, so messages are always loaded
 * after tags. Each result callback updates the shared shortMessages list in place and notifies the
 * adapter. The loaded flag starts true and is cleared by the first message result, so onResume
 * reloads only once a list has arrived at least once.
 */
package com.brirafen.admin.view.activity.mine;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.MessageModelContract;
import app.data.repo.NameMapping;
import com.brirafen.admin.mvp.presenter.MessageModelPresenterImpl;
import app.adapter.ShortMessageAdapter;
import com.brirafen.admin.db.bean.ShortMessageBean;
import com.brirafen.admin.db.bean.TagsBean;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.view.activity.mine.notice.sms.MessageModelAddActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.ConfirmDialog3;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageModelModelActivity extends BaseManyActivity implements MessageModelContract.MessageModelView {

    @BindView(R.id.message_model_recy)
    RecyclerView messageModelRecy;

    /**
     * Built in initViews on the shortMessages instance, so it shows whatever that list holds when
     * notified.
     */
    ShortMessageAdapter adapter;
    private LoadingDialog loadingDialog;
    private boolean loaded = true;

    /**
     * The adapter keeps this exact list, so every update clears and refills it. Assigning a new
     * list here would leave the adapter showing the old one.
     */
    private List<ShortMessageBean> shortMessages = new ArrayList<>();
    /**
     * Read from the "pageType" intent extra. Type 1 shows the add button. Type 2 stamps every
     * loaded message with setPage(2).
     */
    private int pageType = 1;

    /**
     * Delegates to createPresenter, so the presenter is built once with mContext when the base
     * class asks for it.
     */
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public MessageModelContract.MessageModelPresenter<MessageModelContract.MessageModelView> createPresenter() {
        return new MessageModelPresenterImpl(mContext);
    }

    @Override
    protected String getTitleText() {
        return "短信设置";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_model_model;
    }

    @Override
    protected void onRightTextClick() {
        startActivity(new Intent(this, MessageModelAddActivity.class));
    }

    @Override
    protected void initViews() {
        // A missing extra falls back to 1, so the page opens in add-enabled mode by default.
        pageType = getIntent().getIntExtra("pageType", 1);
        if (pageType == 1) {
            showRightText(true, "新增");
        }

        messageModelRecy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShortMessageAdapter(this, shortMessages);
        messageModelRecy.setAdapter(adapter);

        // Removal never deletes directly: it opens a confirmation dialog, and only that dialog's
        // confirm calls the presenter.
        adapter.setListener(new ShortMessageAdapter.OnItemActionListener() {
            @Override
            public void onRemove(int i, ShortMessageBean messageBean) {
                confirmDelete(messageBean);
            }

            @Override
            public void onSelect(int i, ShortMessageBean messageBean) {
                // Only an approved template (status 1) can be made the default. Any other status only shows a
                // toast.
                if (messageBean.getAppealStatus() == 1) {
                    ((MessageModelContract.MessageModelPresenter) getPresenter()).appealMessage(messageBean);
                } else {
                    ToastUtils.show(mContext, "该状态无法进行操作");
                }
            }
        });
        ((MessageModelContract.MessageModelPresenter) getPresenter()).loadTags();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload the list when coming back after the first load
        if (!loaded) {
            ((MessageModelContract.MessageModelPresenter) getPresenter()).loadMessages();
        }
    }

    @Override
    public void onTagsLoaded(List<TagsBean> tagsList) {
        // A null or empty tag list keeps the tags already in NameMapping. Messages are loaded in
        // every case.
        if (tagsList != null && tagsList.size() > 0) {
            NameMapping.clear();
            for (int i = 0; i < tagsList.size(); i++) {
                NameMapping.add(tagsList.get(i).getTag(), tagsList.get(i).getName(), tagsList.get(i).getDefaultValue());
            }
        }
        ((MessageModelContract.MessageModelPresenter) getPresenter()).loadMessages();
    }

    @Override
    public void onMessagesLoaded(List<ShortMessageBean> shortMessages) {
        // Cleared even when the list is null, so the next onResume reloads in either case.
        loaded = false;
        // A null result leaves the current list and adapter untouched.
        if (shortMessages != null) {
            if (pageType == 2) {
                for (int i = 0; i < shortMessages.size(); i++) {
                    shortMessages.get(i).setPage(pageType);
                }
            }
            // Clear then addAll keeps the adapter's list instance. For example, 3 old items and 5
            // new ones leave exactly the 5 new ones.
            this.shortMessages.clear();
            this.shortMessages.addAll(shortMessages);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and then reused for every later load.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Calling hide when nothing is showing does nothing, so extra hide calls are harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDeleteResult(boolean success, ShortMessageBean bean) {
        if (success) {
            // List.remove(Object) drops the first element equal to bean; if none matches, the list
            // stays as it was.
            shortMessages.remove(bean);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAppealResult(boolean success, ShortMessageBean bean) {
        // A successful select reloads the whole list rather than patching the one item.
        if (success) {
            ((MessageModelContract.MessageModelPresenter) getPresenter()).loadMessages();
        }
    }

    @Override
    public Map<String, String> getRequestParams() {
        // Every request from this view starts from the base parameters built for mContext.
        return ParamUtils.getBaseParams(mContext);
    }

    private void confirmDelete(ShortMessageBean messageBean) {
        // A new dialog is built on each remove. Cancelling only closes it, so nothing is sent.
        ConfirmDialog3 confirmDialog = new ConfirmDialog3(mContext);
        confirmDialog.show();
        confirmDialog.withTitle("温馨提示")
                .withMessage("确定删除该条短信模板？").withConfirmText("删除").withCancelText("取消")
                .withListener(new ConfirmDialog3.OnEnterClickListener() {
                    @Override
                    public void OnEnterClick() {
                        ((MessageModelContract.MessageModelPresenter) getPresenter()).deleteMessage(messageBean);
                    }
                });
    }

}
