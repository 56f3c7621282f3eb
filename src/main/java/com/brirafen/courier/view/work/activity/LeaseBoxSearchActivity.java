/*
 * Runs a text search for smart boxes and keeps a search history across sessions. initData loads
 * the history as a JSON string list from SpUtils, and onStop writes it back with Gson under the
 * same key. A search, a pull-to-refresh or a load-more sets page and asks the presenter to load
 * boxes; the first two go through the coarse-location permission check first. Text, coordinates
 * and page are exposed through the IView getters, and results come back to showSmartBoxes. Focus
 * on the input switches between showing the history list and the result list.
 */
package com.brirafen.courier.view.work.activity;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.adapter.SenderSearchOrderAdapter;
import com.brirafen.admin.utils.JsonHelper;
import com.brirafen.admin.utils.PermissionObserver;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.courier.mvp.contract.LeaseBoxSearchContract;
import com.brirafen.courier.adapter.SmartAdpater;
import com.brirafen.courier.bean.SmartBox;
import com.google.gson.Gson;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索格口
 */
public class LeaseBoxSearchActivity extends BaseManyActivity implements LeaseBoxSearchContract.IView {

    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_his)
    RecyclerView recyclerHis;
    private SmartAdpater smartBoxAdapter;
    private SenderSearchOrderAdapter searchHistoryAdapter;
    /**
     * Coordinates exposed through getLatitude and getLongitude; both start at 0.
     */
    private double latitude = 0;
    private double longitude = 0;
    /**
     * Both lists are given to the adapters in initView and are then changed in place, with
     * notifyDataSetChanged after each change.
     */
    private List<String> searchHistory = new ArrayList<>();
    private List<SmartBox> smartBoxes = new ArrayList<>();
    /**
     * A 1-based page number. Page 1 is a fresh load whose results replace the list, and higher
     * pages append. Search and refresh reset it to 1, and load-more raises it by one.
     */
    private int page = 1;
    private LoadingDialog loadingDialog;

    @Override
    public LeaseBoxSearchContract.IPresenter<LeaseBoxSearchContract.IView> createPresenter() {
        return new com.brirafen.courier.mvp.presenter.LeaseBoxSearchPresenter(mContext);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_lease_box_search;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        // History is stored under the key "LeaseBoxSearchActivity" as a JSON array of strings, the
        // same key onStop writes to.
        String history = SpUtils.getString(mContext, "LeaseBoxSearchActivity", "");
        // If nothing is stored yet, parsing is skipped and the history stays an empty list.
        if (!StringUtils.isNotEmpty(history)) return;
        searchHistory.addAll(JsonHelper.parseList(history, String.class));
    }

    @Override
    protected void initView() {
        setTitleBarColor(-1);
        smartBoxAdapter = new SmartAdpater(mContext, smartBoxes);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(smartBoxAdapter);

        recyclerHis.setLayoutManager(new LinearLayoutManager(mContext));
        searchHistoryAdapter = new SenderSearchOrderAdapter(mContext, searchHistory);
        recyclerHis.setAdapter(searchHistoryAdapter);

        // While the input has focus, the history list replaces the result list; losing focus shows
        // the results again.
        edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    recyclerView.setVisibility(View.GONE);
                    recyclerHis.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerHis.setVisibility(View.GONE);
                }
            }
        });

        // A search turns focusability off in OnClick, so tapping the input makes it focusable
        // again and moves focus to it, which brings the history list back.
        edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edittext.setFocusable(true);
                edittext.setFocusableInTouchMode(true);
                edittext.requestFocus();
                edittext.findFocus();
            }
        });

        searchHistoryAdapter.setListener(new SenderSearchOrderAdapter.OnSearchItemListener() {
            @Override
            public void onItemClick(int position) {
                // Picking a history entry fills the input, then runs the same path as tapping the
                // search icon, including validation and the permission request.
                edittext.setText(searchHistory.get(position));
                ivSearch.performClick();
            }

            @Override
            public void onArrowClick(int position) {
                // Removes the entry from memory only; the stored copy changes at the next onStop.
                searchHistory.remove(position);
                searchHistoryAdapter.notifyDataSetChanged();
            }
        });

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
                // Load-more skips the permission check and asks the presenter directly for the
                // next page.
                page++;
                ((LeaseBoxSearchContract.IPresenter) getPresenter()).loadSmartBoxes();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and goes through the permission check before loading.
                page = 1;
                requestLocationPermission();
            }
        });
    }


    @OnClick({R.id.iv_search, R.id.tv_cancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // A new search always starts at page 1, so showSmartBoxes replaces the old
                // results.
                page = 1;
                if (validateInput()) requestLocationPermission();
                // Focus is dropped even when validation fails, which swaps the history list back
                // to the result list.
                edittext.setFocusable(false);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public String getSearchText() {
        return edittext.getText().toString();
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

    @Override
    public void showSmartBoxes(List<SmartBox> smartBoxList) {
        // Both finish calls run on every result, so whichever of refresh or load-more started the
        // request has its indicator stopped.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 replaces the results, and any later page appends.
        if (page == 1) smartBoxes.clear();
        // A null list adds no boxes and leaves the history unchanged.
        if (smartBoxList != null) {
            smartBoxes.addAll(smartBoxList);

            // put the searched text at the top of the history unless it is already there
            String stataion = edittext.getText().toString();
            // Example: with history [b, a], a search for "a" sets isHad and keeps [b, a], while a
            // search for "c" gives [c, b, a].
            boolean isHad = false;
            for (int i = 0; i < searchHistory.size(); i++) {
                if (searchHistory.get(i).equals(stataion)) {
                    isHad = true;
                }
            }
            if (!isHad) searchHistory.add(0, stataion);
        }
        smartBoxAdapter.notifyDataSetChanged();
        searchHistoryAdapter.notifyDataSetChanged();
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
    protected void onStop() {
        super.onStop();
        // Saving on every stop keeps new searches and removals after the screen is left; initData
        // reads them back.
        SpUtils.putString(mContext, "LeaseBoxSearchActivity", new Gson().toJson(searchHistory));
    }

    private boolean validateInput() {
        boolean isRight = true;
        // Blocks the search with a prompt when the input is empty.
        if (StringUtils.isEmpty(edittext.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入搜索内容");
            isRight = false;
        }
        return isRight;
    }

    private void requestLocationPermission() {
        // The result arrives asynchronously, and loading starts only once ACCESS_COARSE_LOCATION
        // is granted.
        new RxPermissions(this).request(
                new String[]{"android.permission.ACCESS_COARSE_LOCATION"}
        ).subscribe(new PermissionObserver() {
            @Override
            public void onNext(Object result) {
                // RxPermissions emits one Boolean per request, telling whether the requested
                // permission was granted.
                onPermissionResult((Boolean) result);
            }

            public void onPermissionResult(Boolean granted) {
                // On denial the user is asked to enable location and search again, and no load is
                // made.
                if (!granted) {
                    ToastUtils.showToast(mContext, "请开启定位权限，再点击搜索");
                } else ((LeaseBoxSearchContract.IPresenter) getPresenter()).loadSmartBoxes();
            }
        });
    }
}
