/*
 * Shows one paged list in a RecyclerView: system messages when the type passed to newInstance is
 * 0, and announcements for any other type. initData picks the adapter for that type and calls the
 * presenter. Replies arrive in showServerMessage, which appends to the matching backing list and
 * advances pageIndex. getServerMsgPage and getUnreadMsgCount expose pageIndex and msgType through
 * ServerMsgView. Pull-to-refresh resets pageIndex to 1, so the next reply replaces the list
 * instead of appending to it. initData depends on msgType having already been read from the
 * arguments.
 */
package com.brirafen.admin.view.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.control.presenter.ServerMsgPresenter;
import app.adapter.SystemMessageAdapter;
import app.adapter.SystemMessageAdapter2;
import app.express.contract.ServerMsgView;
import com.brirafen.admin.db.bean.AnnouncementBean;
import com.brirafen.admin.db.bean.IconBean;
import com.brirafen.admin.db.bean.ServerMsgsBean;
import com.brirafen.admin.db.bean.SystemMessageBean;
import com.brirafen.admin.view.base.BaseFragment;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageFragment extends BaseFragment implements ServerMsgView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private SystemMessageAdapter serverMsgAdapter;
    private SystemMessageAdapter2 announcementAdapter;
    private LinearLayoutManager layoutManager;
    private LoadingDialog loadingDialog;

    /**
     * 0 selects system messages and any other value selects announcements. It is read from the
     * arguments in initViews.
     */
    private int msgType = 0;

    /**
     * Icons last delivered by showIcons. This list is refilled in place rather than reassigned and
     * is the object passed to whichever adapter exists.
     */
    private List<IconBean> iconList = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return newMessagePresenter();
    }

    /**
     * 获取 SystemMessageFragment 对象
     *
     * @param messageType 0系统消息 其他为公告信息
     * @return SystemMessageFragment 实例
     */
    public static SystemMessageFragment newInstance(int messageType) {
        SystemMessageFragment fragment = new SystemMessageFragment();
        Bundle args = new Bundle();
        // The key "param1" must match the key read back in initViews.
        args.putInt("param1", messageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Defaults to 0 (system messages) when the bundle has no "param1" entry.
        this.msgType = getArguments().getInt("param1", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_express_company;
    }

    public ServerMsgPresenter newMessagePresenter() {
        return new ServerMsgPresenter(context);
    }

    /**
     * Backing lists for the two adapters. Only the list matching msgType is filled, but both are
     * cleared on a first-page reply.
     */
    private List<SystemMessageBean> serverMsgs = new ArrayList<>();
    private List<AnnouncementBean> announcements = new ArrayList<>();

    /**
     * Page number reported by getServerMsgPage, starting at 1. It is advanced only by replies that
     * carry items and is reset to 1 on refresh.
     */
    private int pageIndex = 1;

    @Override
    public void initData(Bundle savedInstanceState) {

        // The adapter choice is fixed here by msgType and only made when the RecyclerView was
        // bound.
        if (rv != null) {
            layoutManager = new LinearLayoutManager(context);
            rv.setLayoutManager(layoutManager);
            if (msgType == 0) {
                serverMsgAdapter = new SystemMessageAdapter(context, serverMsgs);
                rv.setAdapter(serverMsgAdapter);
            } else {
                announcementAdapter = new SystemMessageAdapter2(context, announcements);
                rv.setAdapter(announcementAdapter);
            }
        }

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The last reply with items already moved pageIndex to the next page, so the
                // presenter asks for that page.
                Log.e("TGA", pageIndex + "------------>");
                ((ServerMsgPresenter) getPresenter()).setSettingEnabled(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the next showServerMessage clear the list before adding, so
                // a refresh replaces the content rather than appending to it.
                pageIndex = 1;
                ((ServerMsgPresenter) getPresenter()).setSettingEnabled(false);
            }
        });
        // Type 0 and other types make different presenter calls at start. For the other types,
        // pageIndex is set back to 1 first.
        if (msgType == 0) {
            ((ServerMsgPresenter) getPresenter()).resetSettings();
        } else {
            pageIndex = 1;
            ((ServerMsgPresenter) getPresenter()).setSettingEnabled(true);
        }
// iconList is non-empty here only if showIcons already ran on this instance. In that case
// pageIndex is reset and setSettingEnabled(true) is called again.
if (iconList.size()>0){
    pageIndex = 1;
    ((ServerMsgPresenter) getPresenter()).setSettingEnabled(true);
}
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void showServerMessage(ServerMsgsBean msgs) {
        // On a first-page reply, both lists are emptied before anything is added. Example:
        // pageIndex 1 and a reply with 10 messages clears the list, adds 10 and moves pageIndex to
        // 2. A later reply with 0 messages adds nothing and leaves pageIndex at 2.
        if (pageIndex == 1) {
            serverMsgs.clear();
            announcements.clear();
        }
        if (msgType == 0) {
            // Null or empty replies leave pageIndex unchanged, so getServerMsgPage keeps returning
            // the same number.
            if (msgs != null && msgs.getServerMsgs() != null && msgs.getServerMsgs().size() > 0) {
                serverMsgs.addAll(msgs.getServerMsgs());
                pageIndex += 1;
            }
            serverMsgAdapter.notifyDataSetChanged();
        } else {
            if (msgs != null && msgs.getAnnouncementOuts() != null && msgs.getAnnouncementOuts().size() > 0) {
                announcements.addAll(msgs.getAnnouncementOuts());
                pageIndex += 1;
            }
            announcementAdapter.notifyDataSetChanged();
        }
        // Both indicators are finished on every reply, whichever gesture started it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public int getServerMsgPage() {
        return pageIndex;
    }

    @Override
    public int getUnreadMsgCount() {
        // Returns msgType, so callers get 0 for system messages and the given type otherwise.
        return msgType;
    }

    public void showLoading() {
        // The dialog is created on first use and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never ran or if the dialog is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showIcons(int type, List<IconBean> iconList) {
        ((ServerMsgPresenter) getPresenter()).setSettingEnabled(true);
        // Refilled in place rather than reassigned, so this.iconList stays the same object that is
        // passed to the adapters.
        this.iconList.clear();
        this.iconList.addAll(iconList);
        // At most one adapter was created in initData, so at most one of these two calls runs;
        // neither runs if no adapter exists yet.
        if (serverMsgAdapter != null) {
            serverMsgAdapter.setIconList(this.iconList);
        }
        if (announcementAdapter != null) {
            announcementAdapter.setIcons(this.iconList);
        }
    }
}
