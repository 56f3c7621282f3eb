/*
 * Lists message templates for one review status, read from the "type_state" argument, and lets the
 * user delete them, operate on them or add new ones. In initView the list and its callbacks are
 * set up and the presenter is asked for tags. onTagsLoaded stores those tags in TagsModel and then
 * requests messages, whose results come back through showMessages. Messages are also reloaded on
 * pull-to-refresh, when the fragment becomes visible in a pager, on resume while visible, and
 * after a successful operate. getParams builds request parameters carrying the status.
 */
package com.brirafen.admin.view.fragment;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.adapter.MessageModelAdapter;
import com.brirafen.admin.db.bean.TagsBean;
import com.brirafen.admin.db.bean.VoiceMessageBean;
import com.brirafen.admin.mvp.contract.MessageModelContract;
import com.brirafen.admin.mvp.model.TagsModel;
import com.brirafen.admin.mvp.presenter.MessageModelPresenter;
import com.brirafen.admin.utils.CommonUtil;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.activity.mine.VoiceModelAddActivity;
import com.brirafen.admin.view.base.BaseFragment;
import com.brirafen.admin.widget.dialog.ConfirmDialog;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 短信模板列表
 */

public class MessageModelFragment extends BaseFragment implements MessageModelContract.IView {

    private MessageModelAdapter messageAdapter;
    private LoadingDialog loadingDialog;
    @BindView(R.id.message_model_recy)
    RecyclerView messageModelRecy;
    @BindView(R.id.rl_add_message)
    RelativeLayout rlAddMessage;

    /**
     * The same list object is given to the adapter in initView; showMessages and onDeleteResult
     * change it in place and then notify the adapter.
     */
    private List<VoiceMessageBean> messageList = new ArrayList<>();
    @BindView(R.id.btn_add_message)
    Button btnAddMessage;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Review status of this page, sent as AppealStatus; only status 1 shows the add button.
     */
    private int typeState = 1;
    /**
     * Last value passed to setUserVisibleHint; onResume reloads only while it is true.
     */
    private boolean visibleToUser = false;


    /**
     * Create pages through this method: initView reads getArguments() without a null check, so a
     * page built with the bare constructor has no bundle to read.
     */
    public static MessageModelFragment newInstance(int type) {
        MessageModelFragment blindDeviceFragmentAll = new MessageModelFragment();
        Bundle args = new Bundle();
        args.putInt("type_state", type);
        blindDeviceFragmentAll.setArguments(args);
        return blindDeviceFragmentAll;
    }

    public MessageModelFragment() {
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Falls back to 1 when the bundle lacks the key.
        typeState = getArguments().getInt("type_state", 1);

        messageModelRecy.setLayoutManager(new LinearLayoutManager(mContext));
        messageAdapter = new MessageModelAdapter(mContext, messageList);
        messageModelRecy.setAdapter(messageAdapter);
        messageAdapter.setOnItemActionListener(new MessageModelAdapter.OnItemActionListener() {
            @Override
            public void onDeleteClick(int position, VoiceMessageBean bean) {
                showDeleteDialog(bean);
            }

            @Override
            public void onOperateClick(int position, VoiceMessageBean bean) {
                // Only templates whose appeal status is 1 are sent to the presenter; any other
                // status only shows a toast.
                if (bean.getAppealStatus() == 1) {
                    ((MessageModelContract.IPresenter) getPresenter()).operateMessage(bean);
                } else {
                    ToastUtils.show(mContext, "该状态无法进行操作");
                }
            }
        });


        // 只有已通过的列表可以新增模板
        if (typeState == 1) {
            rlAddMessage.setVisibility(View.VISIBLE);
            btnAddMessage.setOnClickListener(this::onAddMessageClick);
        }


        // The onRefresh callback handed to the refresh layout reloads messages through the
        // presenter.
        refreshLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((MessageModelContract.IPresenter) getPresenter()).loadMessages();
            }
        });
        ((MessageModelContract.IPresenter) getPresenter()).loadTags();
    }

    /**
     * Starts the add screen without reloading; when the user returns, onResume reloads the list if
     * this page is still marked visible.
     */
    private void onAddMessageClick(View view) {
        Intent intent = new Intent(mContext, VoiceModelAddActivity.class);
        mContext.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_model;
    }


    /**
     * The branch tests isHidden() rather than the hidden argument. When it is not hidden, it calls
     * p on the refresh layout.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
            refreshLayout.p();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // Skips the load when the hint arrives before the root view exists, since the bound views
        // are not set up yet.
        if (visibleToUser && rootView != null) {
            ((MessageModelContract.IPresenter) getPresenter()).loadMessages();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser) {
            ((MessageModelContract.IPresenter) getPresenter()).loadMessages();
        }
    }

    public MessageModelContract.IPresenter<MessageModelContract.IView> newPresenter() {
        return new MessageModelPresenter(mContext);
    }

    /**
     * TagsModel is cleared and refilled only for a non-empty list; a null or empty result keeps
     * the earlier tags. Messages are requested in either case.
     */
    @Override
    public void onTagsLoaded(List<TagsBean> tagsBeans) {
        if (tagsBeans != null && tagsBeans.size() > 0) {
            TagsModel.clear();
            for (int i = 0; i < tagsBeans.size(); i++) {
                TagsModel.save(tagsBeans.get(i).getTag(), tagsBeans.get(i).getName(), tagsBeans.get(i).getDefaultValue());
            }
        }
        ((MessageModelContract.IPresenter) getPresenter()).loadMessages();
    }

    /**
     * A null result leaves the old items in place, but the empty-state views and the l call still
     * run. For example, an empty list shows llNoData and hides the RecyclerView.
     */
    @Override
    public void showMessages(List<VoiceMessageBean> tagsBeans) {
        if (tagsBeans != null) {
            messageList.clear();
            messageList.addAll(tagsBeans);
            messageAdapter.notifyDataSetChanged();
        }
        if (messageList.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            messageModelRecy.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            messageModelRecy.setVisibility(View.VISIBLE);
        }
        refreshLayout.l();
    }

    /**
     * One dialog is created on first use and reused for later loads.
     */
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

    /**
     * List.remove(Object) drops the first element equal to msg; on failure the list is left
     * unchanged.
     */
    @Override
    public void onDeleteResult(boolean state, VoiceMessageBean msg) {
        if (state) {
            messageList.remove(msg);
            messageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On success the whole list is fetched again instead of the one item being patched.
     */
    @Override
    public void onOperateResult(boolean state, VoiceMessageBean bean) {
        if (state) {
            ((MessageModelContract.IPresenter) getPresenter()).loadMessages();
        }
    }

    /**
     * Adds VoiceType "1" and this page's status to the shared base parameters; a page created with
     * 2 sends AppealStatus "2".
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = CommonUtil.getBaseParams(mContext);
        map.put("VoiceType", "1");
        map.put("AppealStatus", String.valueOf(typeState));
        return map;
    }

    /**
     * The delete request goes out only when the user confirms, and its outcome arrives in
     * onDeleteResult. The dialog is shown first and then configured through the builder calls.
     */
    private void showDeleteDialog(final VoiceMessageBean bean) {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.show();
        dialog.withTitle("温馨提示").withMessage("确定删除该条短信模板？").withConfirmText("删除").withCancelText("取消")
                .withListener(new ConfirmDialog.OnEnterClickListener() {
                    @Override
                    public void OnEnterClick() {
                        ((MessageModelContract.IPresenter) getPresenter()).deleteMessage(bean);
                    }
                });

    }
}
