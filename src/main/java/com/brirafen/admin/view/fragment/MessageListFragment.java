/*
 * Shows a paged list of server messages in a RecyclerView inside a pull-to-refresh layout, with
 * the kind of list chosen by the "param1" argument: type 0 lists SystemMessageBean items and any
 * other value lists AnnouncementBean items. initView reads the type, and initData then builds the
 * matching adapter, so the type must be read before initData runs. Refresh and load-more gestures
 * only toggle the presenter through setSettingEnabled. The presenter reads the page from
 * getServerMsgPage, and results arrive in showServerMessage, which fills the list, advances the
 * page and ends the animations. showIcons copies icons into a list that is passed to whichever
 * adapter exists.
 */
package com.brirafen.admin.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.control.presenter.ServerMsgPresenter;
import com.brirafen.admin.db.bean.AnnouncementBean;
import com.brirafen.admin.db.bean.IconBean;
import com.brirafen.admin.db.bean.ServerMsgsBean;
import com.brirafen.admin.db.bean.SystemMessageBean;
import com.brirafen.admin.view.base.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.SystemMessageAdapter;
import app.adapter.SystemMessageAdapter2;
import app.express.contract.ServerMsgView;
import app.express.contract.SettingPresenter;

import java.util.ArrayList;
import java.util.List;

public class MessageListFragment extends BaseMvpFragment<ServerMsgView, SettingPresenter<ServerMsgView>> implements ServerMsgView {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    private LinearLayoutManager layoutManager;
    private SystemMessageAdapter systemMsgAdapter;
    private SystemMessageAdapter2 announcementAdapter;

    /**
     * Selects the list kind: 0 means system messages and anything else means announcements. The
     * same value is returned by getUnreadMsgCount.
     */
    private int type = 0;

    private List<IconBean> iconList = new ArrayList<>();
    private List<SystemMessageBean> systemMsgList = new ArrayList<>();
    private List<AnnouncementBean> announcementList = new ArrayList<>();

    /**
     * Next page to request, starting at 1. Refresh and initData reset it to 1, and
     * showServerMessage raises it only after a page that held items.
     */
    private int pageNo = 1;


    /**
     * The type is stored under "param1"; initView reads it back with 0 as the default.
     */
    public static MessageListFragment newInstance(int type) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle args = new Bundle();
        args.putInt("param1", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_express_company;
    }

    @Override
    public void showIcons(int result, List<IconBean> icons) {
        getPresenter().setSettingEnabled(true);
        // The list is cleared and refilled in place, then handed to whichever adapter initData
        // created. Before initData both adapters are null, so only the list is updated.
        iconList.clear();
        iconList.addAll(icons);

        if (systemMsgAdapter != null) {
            systemMsgAdapter.setIconList(iconList);
        }
        if (announcementAdapter != null) {
            announcementAdapter.setIcons(iconList);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        type = getArguments().getInt("param1", 0);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Returns before any lookup while the fragment has no view yet.
        if (getView() == null) return;
        recyclerView = (RecyclerView) getView().findViewById(R.id.rv);
        refreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.refresh_layout);

        if (recyclerView != null) {
            layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            if (type == 0) {
                systemMsgAdapter = new SystemMessageAdapter(context, systemMsgList);
                recyclerView.setAdapter(systemMsgAdapter);
            } else {
                announcementAdapter = new SystemMessageAdapter2(context, announcementList);
                recyclerView.setAdapter(announcementAdapter);
            }
        }

        // onRefresh resets to page 1. onLoadMore asks for pageNo as it stands, since the last
        // reply with items already moved it to the next page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                pageNo = 1;
                getPresenter().setSettingEnabled(false);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                getPresenter().setSettingEnabled(false);
            }
        });
        // Type 0 calls resetSettings. Other types reset to page 1 and enable the presenter
        // directly.
        if (type == 0) {
            getPresenter().resetSettings();
        } else {
            pageNo = 1;
            getPresenter().setSettingEnabled(true);
        }
        // If icons have already arrived, any type is reset to page 1 and the presenter is enabled
        // again.
        if (iconList.size() > 0) {
            pageNo = 1;
            getPresenter().setSettingEnabled(true);
        }
    }

    @Override
    public SettingPresenter<ServerMsgView> createPresenter() {
        return new ServerMsgPresenter(context);
    }

    @Override
    public int getUnreadMsgCount() {
        return type;
    }


    /**
     * Calls autoRefresh, which starts the refresh animation and runs the onRefresh listener above,
     * so pageNo goes back to 1.
     */
    public void finishRefresh() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void showServerMessage(ServerMsgsBean orders) {
        // On page 1 both lists are cleared whatever the type. Example: page 1 returns 20 items, so
        // the list holds 20 and pageNo becomes 2; an empty next reply adds nothing and leaves
        // pageNo at 2, so the next load-more asks for page 2 again.
        if (pageNo == 1) {
            systemMsgList.clear();
            announcementList.clear();
        }
        if (type == 0) {
            if (orders != null && orders.getServerMsgs() != null && orders.getServerMsgs().size() > 0) {
                systemMsgList.addAll(orders.getServerMsgs());
                pageNo++;
            }
            systemMsgAdapter.notifyDataSetChanged();
        } else {
            if (orders != null && orders.getAnnouncementOuts() != null && orders.getAnnouncementOuts().size() > 0) {
                announcementList.addAll(orders.getAnnouncementOuts());
                pageNo++;
            }
            announcementAdapter.notifyDataSetChanged();
        }
        // Both finish calls run, so whichever gesture triggered the request is ended.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public int getServerMsgPage() {
        return pageNo;
    }

}
