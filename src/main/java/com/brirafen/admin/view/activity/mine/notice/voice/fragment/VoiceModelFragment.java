/*
 * Shows one page of voice templates filtered by the int given to newInstance, talking to its
 * presenter through the VoiceView callbacks. initData binds the views and adapter, then calls
 * getData. The presenter reads getVoiceFilter for its request parameters and answers through
 * showVoiceList, which refills the voiceList the adapter renders. Row actions go back to the
 * presenter or to the VoicePlayer, which onDestroyView releases along with the view. Pull to
 * refresh, becoming visible or unhidden, and a successful setVoiceChecked each lead to another
 * getData.
 */
package com.brirafen.admin.view.activity.mine.notice.voice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.control.presenter.VoiceMessagePresenter;
import com.brirafen.admin.db.bean.VoiceMessageBean;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.utils.VoicePlayer;
import com.brirafen.admin.view.activity.mine.notice.voice.AddVoiceModelActivity;
import com.brirafen.admin.view.base.BaseMvpFragment;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.RichMessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.adapter.VoiceMessageAdapter2;
import app.express.contract.VoicePresenter;
import app.express.contract.VoiceView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VoiceModelFragment extends BaseMvpFragment<VoiceView, VoicePresenter<VoiceView>> implements VoiceView {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    RelativeLayout addVoiceLayout;
    LinearLayout noDataLayout;
    Button addVoiceButton;

    /**
     * The adapter is built on this same list object, and the field is never reassigned, so it is
     * cleared and refilled in place; positions from the row callbacks index into it.
     */
    private List<VoiceMessageBean> voiceList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private VoiceMessageAdapter2 adapter;
    private VoicePlayer voicePlayer;
    private int playingPosition;

    private static final String ARG_PARAM1 = "param1";

    //审核状态，作为 AppealStatus 提交
    private int type = 1;

    public VoiceModelFragment() {}

    /**
     * The status goes into the arguments Bundle so it is kept when the fragment is recreated;
     * initData reads it back and falls back to 1 when it is absent.
     */
    public static VoiceModelFragment newInstance(int param1) {
        VoiceModelFragment fragment = new VoiceModelFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // voicePlayer is only created in initData, so it is still null if the view is torn down
        // before that ran.
        if (voicePlayer != null) {
            voicePlayer.release();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_voice_model;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Read first, because the add-button check further down and every later getVoiceFilter
            // call depend on type.
            type = getArguments().getInt(ARG_PARAM1, 1);
        }
        recyclerView = rootView.findViewById(R.id.recycler_view);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        addVoiceLayout = rootView.findViewById(R.id.rl_add_voice);
        addVoiceButton = rootView.findViewById(R.id.btn_add_voice);
        noDataLayout = rootView.findViewById(R.id.ll_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new VoiceMessageAdapter2(context, voiceList);
        recyclerView.setAdapter(adapter);
        // With no item animator, notifyDataSetChanged after a reload or a removal redraws the rows
        // without change animations.
        recyclerView.setItemAnimator(null);
        // Pulling only asks the presenter to reload; the spinner is stopped by finishRefresh in
        // showVoiceList.
        refreshLayout.setOnRefreshListener(v -> getPresenter().getData());

        voicePlayer = new VoicePlayer();
        voicePlayer.setOnPlayListener(aBoolean -> {
        });
        adapter.setListener(new VoiceMessageAdapter2.VoiceActionListener() {
            @Override
            public void onRemove(int position, VoiceMessageBean bean) {
                showDeleteDialog(bean);
            }

            @Override
            public void onSelect(int position) {
                // position indexes voiceList, which is the same list the adapter draws, so the
                // bean matches the tapped row.
                getPresenter().showVoice(voiceList.get(position));
            }

            @Override
            public void onPlay(int position, SeekBar seekBar, TextView totalTime) {
                VoiceModelFragment.this.playingPosition = position;
                voicePlayer.bindProgressView(seekBar, totalTime);
                VoiceMessageBean bean = voiceList.get(position);
                // play runs on a new thread so it stays off the main thread; the bean is read
                // before the thread starts, so a reload that clears voiceList in the meantime does
                // not change what plays.
                new Thread(() -> voicePlayer.play(bean.getVoiceUrl(), bean.getVoiceTime())).start();
            }
        });

        // Only the type 1 page, the first tab in the manager, wires up the add button; on other
        // pages the layout keeps the visibility its XML gives it.
        if (type == 1){
            addVoiceLayout.setVisibility(View.VISIBLE);
            addVoiceButton.setOnClickListener(v -> startActivity(new Intent(context, AddVoiceModelActivity.class)));
        }
        getPresenter().getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view triggers a refresh, which ends up in getData. After a restore the
        // manager forwards to a fresh instance that never got its view, so it skips the refresh.
        if (!isHidden() && refreshLayout != null){
            refreshLayout.autoRefresh();
        }
    }

    /**
     * show is called before the setters, so the texts are applied to a dialog that is already
     * visible; only the confirm button reaches the presenter, passing the row's bean.
     */
    private void showDeleteDialog(VoiceMessageBean voiceMessage) {
        RichMessageDialog dialog = new RichMessageDialog(context);
        dialog.show();
        dialog.setTitleText("温馨提示");
        dialog.setContent("确定删除该条语音模板？");
        dialog.setEnterText("删除");
        dialog.setCancelText("取消");
        dialog.setConfirmListener(new RichMessageDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                getPresenter().playVoice(voiceMessage);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // rootView is still null if the hint arrives before the view exists; in that case the
        // getData at the end of initData does the first load.
        if (isVisibleToUser && rootView != null) {
            getPresenter().getData();
        }
    }

    @Override
    public Map<String, String> getVoiceFilter() {
        // Starts from the common request parameters and adds a fixed VoiceType of 2 and this
        // page's status, so the second tab sends AppealStatus 2.
        Map<String, String> requestParams = UserGuard.getRequestParams(context);
        requestParams.put("VoiceType", "2");
        requestParams.put("AppealStatus", String.valueOf(type));
        return requestParams;
    }

    @Override
    public void showVoiceList(List<VoiceMessageBean> list) {
        voiceList.clear();
        // Playback is stopped before the rows change, so audio never keeps running for a row that
        // a null or empty result has just removed.
        voicePlayer.stop();
        if (list != null && list.size() > 0) {
            voiceList.addAll(list);
        }
        // The list or the empty placeholder is shown depending on the refilled list, not on the
        // raw argument.
        if (voiceList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        // Ends the refresh animation whether the load came from a pull, from autoRefresh or from a
        // direct getData call.
        refreshLayout.finishRefresh();
    }

    @Override
    public void clearVoice() {
        // Created on first use and reused afterwards; refreshVoice dismisses this same instance.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }

    @Override
    public void refreshVoice() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void updateVoiceChecked(boolean isSuccess, VoiceMessageBean bean) {
        if (isSuccess) {
            // remove drops the first element equal to bean by its equals; on failure the list is
            // left unchanged.
            voiceList.remove(bean);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setVoiceChecked(boolean isSuccess, VoiceMessageBean bean) {
        // On success the whole page is reloaded rather than one row being patched.
        if (isSuccess){
            getPresenter().getData();
        }
    }

    @Override
    public VoicePresenter<VoiceView> createPresenter() {
        return new VoiceMessagePresenter(context);
    }
}
