/*
 * Lists SMS templates in a RecyclerView and sends add, delete and appeal actions through the
 * MessageModelContract presenter. Loading is chained: initView asks for tags, saveTags stores any
 * returned tags in TagsHelper and then asks for messages, and showMessages refills the shared
 * messages list that the adapter was built on. firstLoad stays true until the first showMessages
 * call, so onResume reloads only after that first load. A successful delete removes the item
 * locally, while a successful appeal triggers a full reload.
 */
package com.brirafen.admin.view.activity;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.MessageModelContract;
import com.brirafen.admin.mvp.model.TagsHelper;
import com.brirafen.admin.mvp.presenter.MessageModelPresenter;
import com.brirafen.admin.adapter.MessageModelAdpater;
import com.brirafen.admin.db.bean.ShortMessageBean;
import com.brirafen.admin.db.bean.TagsBean;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.ConfirmDialog2;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.solbelix.framelibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageModelModelActivity extends BaseManyActivity implements MessageModelContract.View2 {

    @BindView(R.id.message_model_recy)
    RecyclerView messageModelRecy;
    /**
     * Built in initView over the messages list itself, so that list must be changed in place and
     * never reassigned, or the adapter would keep showing the old one.
     */
    MessageModelAdpater adapter;
    private LoadingDialog dialog;
    // The list is only reloaded on resume once it has been loaded the first time
    private boolean firstLoad = true;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to g so the presenter is created with this activity's context.
        return g();
    }

    public MessageModelContract.Presenter<MessageModelContract.View2> g() {
        return new MessageModelPresenter(mContext);
    }

    /**
     * Shared with the adapter; showMessages clears and refills it, and onDeleteResult removes from
     * it.
     */
    private List<ShortMessageBean> messages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_model_model;
    }

    @Override
    protected String getTitleText() {
        return "短信设置";
    }


    @Override
    protected void onRightClick() {

        // Coming back from the add screen runs onResume, which reloads the list once the first
        // load has finished, so a new template shows up.
        Intent intent = new Intent(this, MessageModelAddActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initView() {

        showRightText(true, "新增");
        messageModelRecy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageModelAdpater(this, messages);
        messageModelRecy.setAdapter(adapter);
        adapter.setListener(new MessageModelAdpater.ItemActionListener() {

            @Override
            public void onRemove(int pos, ShortMessageBean item) {
                showDeleteDialog(item);
            }

            @Override
            public void onCheckChanged(int pos, ShortMessageBean item) {
                // Only items with appeal status 1 are sent to the presenter; any other status only
                // shows a toast and makes no request.
                if (item.getAppealStatus() == 1) {
                    ((MessageModelContract.Presenter) getPresenter()).appealMessage(item);
                } else {
                    ToastUtils.showToast(mContext, "该状态无法进行操作");
                }
            }
        });
        ((MessageModelContract.Presenter) getPresenter()).loadTags();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume because initView has already started the loadTags to
        // saveTags to loadMessages chain, which would otherwise send a second request.
        if (!firstLoad)
            ((MessageModelContract.Presenter) getPresenter()).loadMessages();
    }

    @Override
    public void saveTags(List<TagsBean> tags) {
        // A null or empty tag list leaves the existing TagsHelper entries as they are, and
        // messages are still loaded below.
        if (tags != null && tags.size() > 0) {
            // Cleared before re-adding so tags from an earlier load don't linger next to the new
            // ones.
            TagsHelper.clearTags();
            for (int i = 0; i < tags.size(); i++) {

                TagsHelper.addTag(tags.get(i).getTag(), tags.get(i).getName(), tags.get(i).getDefaultValue());
            }
        }
        ((MessageModelContract.Presenter) getPresenter()).loadMessages();
    }

    @Override
    public void showMessages(List<ShortMessageBean> messages) {
        // Set even when messages is null, so later resumes still reload.
        firstLoad = false;
        if (messages != null) {
            Log.e("TGA", new Gson().toJson(messages));
            this.messages.clear();
            this.messages.addAll(messages);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        // Created lazily on first use and then reused for every later call.
        if (dialog == null) {
            dialog = new LoadingDialog(mContext);
        }
        dialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading was never called or the dialog is already dismissed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDeleteResult(boolean isSuccess, ShortMessageBean message) {
        if (isSuccess) {
            // List.remove matches with equals; if no element matches, the list is left unchanged
            // but the adapter is still refreshed.
            messages.remove(message);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAppealResult(boolean isSuccess, ShortMessageBean message) {
        // Reloads the whole list so the item shows its new status.
        if (isSuccess) {
            ((MessageModelContract.Presenter) getPresenter()).loadMessages();
        }
    }


    private void showDeleteDialog(ShortMessageBean item) {
        ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(mContext);
        confirmDialog2.show();
        // Only confirming sends the delete request, and its outcome comes back through
        // onDeleteResult; cancelling sends nothing.
        confirmDialog2.setTitleText("温馨提示").setContent("确定删除该条短信模板？").setConfirmText("删除").setCancelText("取消")
                .setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ((MessageModelContract.Presenter) getPresenter()).deleteMessage(item);
                    }
                });
    }
}
