/*
 * Shows notice methods as a list where one entry is marked selected, and saves that choice through
 * the NoticeMethodContract presenter. initView asks for the list; showNotices appends the entries
 * and then asks for the current choice, which selectNotice marks. The save button and switching an
 * entry on both call saveNotice. buildRequestBody returns the JSON body for that save: the base
 * params plus the first selected entry's type, signed with ParamSigner.
 */
package com.brirafen.admin.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.NoticeMethodContract;
import com.brirafen.admin.mvp.presenter.NoticeMethodPresenter;
import com.brirafen.admin.adapter.NoticeMethodAdpater;
import com.brirafen.admin.callback.OnSwitchListener;
import com.brirafen.admin.db.bean.NoticeBean;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageNoticeMethodActivity extends BaseManyActivity implements View.OnClickListener, NoticeMethodContract.View2 {

    @BindView(R.id.message_notice_method_recy)
    RecyclerView recyclerView;
    @BindView(R.id.message_notice_method_save)
    Button messageNoticeMethodSave;
    private NoticeMethodAdpater adapter;
    private List<NoticeBean> notices = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return g();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_notice_method;
    }

    @Override
    protected String getTitleText() {
        return "通知方式";
    }

    @Override
    protected void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new NoticeMethodAdpater(mContext, notices);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new OnSwitchListener() {
            @Override
            public void onSwitch(boolean isChecked) {
                // Switching an entry off does not save; only switching one on does.
                if (isChecked) {
                    ((NoticeMethodContract.Presenter) getPresenter()).saveNotice();
                }
            }
        });
        ((NoticeMethodContract.Presenter) getPresenter()).loadNotices();
    }

    public NoticeMethodContract.Presenter g() {
        return new NoticeMethodPresenter(mContext);
    }


    @OnClick({R.id.message_notice_method_save})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the save button is routed to this handler.
            case R.id.message_notice_method_save:
                ((NoticeMethodContract.Presenter) getPresenter()).saveNotice();
                break;
        }
    }

    private LoadingDialog dialog;

    @Override
    public void showNotices(List<NoticeBean> stationNotifies) {
        if (stationNotifies != null) {
            // Appended rather than replaced, and the selected notice is requested only after a
            // non-null list has arrived, so selectNotice has entries to mark.
            notices.addAll(stationNotifies);
            ((NoticeMethodContract.Presenter) getPresenter()).loadSelectedNotice();
        }
    }

    @Override
    public void selectNotice(NoticeBean station) {
        for (int i = 0; i < notices.size(); i++) {
            // Matches by sendOrderNotifyType and clears every other entry. For example, with
            // entries of types 1, 2 and 3 and a selected type of 2, only the second entry stays
            // selected; if no type matches, none is selected.
            if (notices.get(i).getSendOrderNotifyType() == station.getSendOrderNotifyType()) {
                notices.get(i).setSelect(true);
            } else {
                notices.get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(boolean isSuccess, String message) {

        ToastUtils.showToast(mContext, message);
    }

    @Override
    public String buildRequestBody() {
        Map<String, String> params = CommonParams.getBaseParams(mContext);
        // Only the first selected entry is used; if none is selected, StationNotifyType is left
        // out of the params.
        for (int i = 0; i < notices.size(); i++) {
            if (notices.get(i).isSelect()) {
                params.put("StationNotifyType", String.valueOf(notices.get(i).getSendOrderNotifyType()));
                break;
            }
        }
        // The signature is computed before the Signature key is added, so it covers only the other
        // params; adding it first would change the signed input.
        String signature = com.brirafen.admin.net.request.ParamSigner.sign(params, CommonParams.getSignKey());
        params.put("Signature", signature);
        // Sent as one JSON object of string keys and values.
        return new Gson().toJson(params);
    }

    @Override
    public void showLoading() {
        if (dialog == null) {
            dialog = new LoadingDialog(mContext);
        }
        dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
