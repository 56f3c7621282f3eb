/*
 * Shows one list of voice message templates, filtered by review status, as a page of
 * MessageModelTabFragment. The status given to newInstance is stored in typeState and returned as
 * AppealStatus by getVoiceParams for the presenter to read. Results come back through the view
 * callbacks showVoiceMessages, showTags, setVoiceMessageChecked and updateVoiceMessage. The list
 * reloads when the page becomes visible, on pull-to-refresh, after a successful check and after
 * tags arrive. Only the status-1 page shows the add button, which opens VoiceModelAddActivity.
 */
package com.brirafen.admin.view.activity.mine.notice.voice.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.control.presenter.VoiceMessagePresenter2;
import com.brirafen.admin.db.bean.TagsBean;
import com.brirafen.admin.db.bean.VoiceMessageBean;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.activity.mine.notice.voice.VoiceModelAddActivity;
import com.brirafen.admin.view.base.BaseMvpFragment;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.RichMessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.adapter.VoiceMessageAdapter;
import app.data.repo.NameMapping;
import app.express.contract.VoiceMessagePresenter;
import app.express.contract.VoiceMessageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageModelFragment extends BaseMvpFragment<VoiceMessageView, VoiceMessagePresenter<VoiceMessageView>> implements VoiceMessageView {
    @BindView(R.id.btn_add_message)
    Button btnAddMessage;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_add_message)
    LinearLayout rlAddMessage;
    @BindView(R.id.message_model_recy)
    RecyclerView messageModelRecy;
    private LoadingDialog loadingDialog;
    private VoiceMessageAdapter adapter;
    /**
     * The adapter holds this same list. showVoiceMessages replaces its contents in place rather
     * than swapping the reference, so the adapter keeps seeing the data.
     */
    private List<VoiceMessageBean> voiceMessages = new ArrayList<>();
    /**
     * Review status for this page; it falls back to 1 when the argument is missing.
     */
    private int typeState = 1;
    /**
     * Set by setUserVisibleHint, so onResume reloads only the page that was last reported visible.
     */
    private boolean needRefresh = false;

    public MessageModelFragment() {
    }

    public static MessageModelFragment newInstance(int type) {
        MessageModelFragment fragment = new MessageModelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type_state", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setVoiceMessageChecked(boolean isSuccess, VoiceMessageBean modelInfo) {
        if (isSuccess) {
            getPresenter().refreshVoiceMessages();
        }
    }

    @Override
    public void showVoiceMessages(List<VoiceMessageBean> voiceMessageBeans) {
        // A null result keeps the old items, but the empty-state check and the end of the refresh
        // still run.
        if (voiceMessageBeans != null) {
            voiceMessages.clear();
            voiceMessages.addAll(voiceMessageBeans);
            adapter.notifyDataSetChanged();
        }


        if (voiceMessages.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            messageModelRecy.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            messageModelRecy.setVisibility(View.VISIBLE);
        }

        // Runs on every call, so the pull-to-refresh indicator stops even when nothing was loaded.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_voice_message_model;
    }


    private void showDeleteConfirm(VoiceMessageBean modelInfo) {
        RichMessageDialog dialog = new RichMessageDialog(context);
        dialog.show();
        dialog.setTitleText("温馨提示");
        dialog.setContent("确定删除该条短信模板？");
        dialog.setEnterText("删除");
        dialog.setCancelText("取消");
        dialog.setConfirmListener(new RichMessageDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming only asks the presenter; removal from the list happens later, through
                // updateVoiceMessage.
                getPresenter().deleteVoiceMessageItem(modelInfo);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        typeState = getArguments().getInt("type_state", 1);
        messageModelRecy.setLayoutManager(new LinearLayoutManager(context));
        adapter = new VoiceMessageAdapter(context, voiceMessages);
        messageModelRecy.setAdapter(adapter);
        adapter.setListener(new VoiceMessageAdapter.VoiceActionListener() {
            @Override
            public void onRemove(int pos, VoiceMessageBean bean) {
                showDeleteConfirm(bean);
            }

            @Override
            public void onSelect(int pos, VoiceMessageBean bean) {
                // Only templates whose appeal status is 1 can be played; any other status just
                // shows a toast.
                if (bean.getAppealStatus() == 1) {
                    getPresenter().playVoiceMessage(bean);
                } else {
                    ToastUtils.showSafe(context, "该状态无法进行操作");
                }
            }
        });

        // Only the status-1 page offers the add button; on the other pages its container keeps the
        // layout's default visibility.
        if (typeState == 1) {
            rlAddMessage.setVisibility(View.VISIBLE);
            btnAddMessage.setOnClickListener(view -> {
                Intent intent2 = new Intent(context, VoiceModelAddActivity.class);
                context.startActivity(intent2);
            });
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().refreshVoiceMessages();
            }
        });

        // Any playback is stopped as soon as the page sets up.
        getPresenter().stopVoiceMessage();

    }


    @Override
    public VoiceMessagePresenter<VoiceMessageView> createPresenter() {
        return new VoiceMessagePresenter2(context);
    }

    @Override
    public Map<String, String> getVoiceParams() {
        Map<String, String> param = UserGuard.getRequestParams(context);
        // VoiceType is fixed at 1, and AppealStatus carries this page's status, for example 2 on
        // the second tab.
        param.put("VoiceType", "1");
        param.put("AppealStatus", String.valueOf(typeState));
        return param;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
            // autoRefresh runs the refresh listener, so showing the page again reloads the list.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            getPresenter().refreshVoiceMessages();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void showTags(List<TagsBean> tagList) {
        // The shared name mapping is replaced only when a non-empty tag list arrives; otherwise
        // the earlier entries are kept. VoiceModelAddActivity builds its chips from this mapping.
        if (tagList != null && tagList.size() > 0) {
            NameMapping.clear();
            for (int i = 0; i < tagList.size(); i++) {
                NameMapping.add(tagList.get(i).getTag(), tagList.get(i).getName(), tagList.get(i).getDefaultValue());
            }
        }
        // The list reloads whether or not any tags came back.
        getPresenter().refreshVoiceMessages();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        needRefresh = isVisibleToUser;
        // rootView is still null before the view exists, so an early visibility hint only records
        // needRefresh.
        if (isVisibleToUser && rootView != null) {
            getPresenter().refreshVoiceMessages();
        }
    }

    @Override
    public void updateVoiceMessage(boolean isSuccess, VoiceMessageBean modelInfo) {
        if (isSuccess) {
            // Deletes the matching bean from the shared list so the adapter drops its row without
            // a reload.
            voiceMessages.remove(modelInfo);
            adapter.notifyDataSetChanged();
        }
    }
}
