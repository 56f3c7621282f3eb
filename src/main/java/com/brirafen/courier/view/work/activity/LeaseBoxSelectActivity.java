/*
 * Shows a paged list of smart boxes and lets the user open one, go to search, or open their own
 * leases. On start and on pull-to-refresh it asks for coarse-location permission and, if granted,
 * has the presenter load page 1; load-more raises page and loads directly. Page and coordinates
 * are exposed through the IView getters, and results come back to showSmartBoxes, which replaces
 * or appends to the list shared with the adapter.
 */
package com.brirafen.courier.view.work.activity;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.utils.PermissionObserver;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.courier.mvp.contract.LeaseBoxSelectContract;
import com.brirafen.courier.adapter.SmartAdpater;
import com.brirafen.courier.bean.SmartBox;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能柜
 */
public class LeaseBoxSelectActivity extends BaseManyActivity implements LeaseBoxSelectContract.IView {

    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private SmartAdpater smartBoxAdapter;
    /**
     * Given to the adapter in initView and changed in place afterwards, with notifyDataSetChanged
     * after each change.
     */
    private List<SmartBox> smartBoxes = new ArrayList<>();
    private double latitude = 0;
    private double longitude = 0;
    /**
     * 1 for a first load or a refresh, whose results replace the list; load-more raises it by one
     * before loading.
     */
    private int page = 1;
    private LoadingDialog loadingDialog;

    @Override
    public LeaseBoxSelectContract.IPresenter<LeaseBoxSelectContract.IView> createPresenter() {
        return new com.brirafen.courier.mvp.presenter.LeaseBoxSelectPresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lease_box_select;
    }

    @Override
    protected String getTitleText() {
        return "格口查询";
    }

    @Override
    protected void initView() {
        // The title bar's right-hand text opens MyLeaseActivity through onRightTextClick.
        showRightText(true, "我的租赁");
        setRightTextColor(getResources().getColor(R.color.tab_bar_blue));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        smartBoxAdapter = new SmartAdpater(mContext, smartBoxes);
        recyclerView.setAdapter(smartBoxAdapter);
        smartBoxAdapter.setListener(new SmartAdpater.OnLeaseClickListener() {
            @Override
            public void onLeaseClick(int position) {
                // Opens the box's detail screen. Concatenating with "" sends each value as a
                // String, whatever its type.
                startActivity(new Intent(mContext, SmartBoxInfoActivity.class)
                        .putExtra("params_one", "" + smartBoxes.get(position).getDeviceGroupId())
                        .putExtra("params_two", "" + smartBoxes.get(position).getStationId())
                        .putExtra("params_three", "" + smartBoxes.get(position).getDeviceGroupSN()));
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more goes straight to the presenter without a new permission check.
                page++;
                ((LeaseBoxSelectContract.IPresenter) getPresenter()).loadSmartBoxes();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestLocationPermission();
            }
        });
        // The first load happens here, through the same permission check as refresh.
        requestLocationPermission();
    }

    @Override
    protected void onRightTextClick() {
        startActivity(new Intent(this, MyLeaseActivity.class));
    }

    @OnClick({R.id.rl_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                // Search runs in its own screen, and this list is not changed by it.
                startActivity(new Intent(mContext, LeaseBoxSearchActivity.class));
                break;
        }
    }

    @Override
    public void showSmartBoxes(List<SmartBox> smartBoxList) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 replaces the list and later pages append. A null list adds no items.
        if (page == 1) smartBoxes.clear();
        if (smartBoxList != null) {
            smartBoxes.addAll(smartBoxList);
        }
        smartBoxAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused afterwards.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public int getPage() {
        return page;
    }


    private void requestLocationPermission() {
        new RxPermissions(this).request(
                new String[]{"android.permission.ACCESS_COARSE_LOCATION"}
        ).subscribe(new PermissionObserver() {
            @Override
            public void onNext(Object result) {
                // RxPermissions emits one Boolean telling whether the permission was granted.
                onPermissionResult((Boolean) result);
            }

            public void onPermissionResult(Boolean granted) {
                if (!granted) {
                    // On denial, both indicators are stopped so a pull-to-refresh or load-more
                    // does not keep spinning, and no load is made.
                    ToastUtils.showToast(mContext, "请开启定位权限，再点击搜索");
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } else ((LeaseBoxSelectContract.IPresenter) getPresenter()).loadSmartBoxes();
            }
        });
    }
}
