/*
 * Shows dispatch records in three tabbed fragments and lets the user search them by a typed or
 * scanned number, narrowed by optional company, status and type filters. initData builds the three
 * filter lists, each headed by a 全部 entry with id -1, and initViews hands those lists to a
 * StationProductDialog. The filter popup, opened from the right title text, chooses which dialog
 * to show, and the dialog's callback stores the picked index in companyIndex, statusIndex or
 * typeIndex. Every search path ends in searchByKeyword, which forwards the keyword and those three
 * indexes to the fragment of the tab recorded in currentPage.
 */
package com.brirafen.admin.view.activity.function;

import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.MessagePackageBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.view.fragment.CastRecordFragment;
import com.brirafen.admin.widget.dialog.FilterPopupWindow;
import com.brirafen.admin.widget.dialog.StationProductDialog;
import com.brirafen.admin.widget.textwatch.EditTextWatcher;
import com.flyco.tablayout.SlidingTabLayout;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class CastRecordActivity extends BaseScanActivity {
    @BindView(R.id.stl_send)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_send_search)
    EditText etSendSearch;
    @BindView(R.id.iv_scan)
    ImageView ivScan;

    /**
     * Holds the tab fragments in tab order. searchByKeyword indexes this list by currentPage, so
     * its order must match the titles given to slidingTabLayout.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

     private FilterPopupWindow filterPopup;

     /**
      * Index of the selected tab, updated by the page listener. It starts at 0, which is the first
      * tab.
      */
     private int currentPage;

    /**
     * initData fills each list with a 全部 entry of id -1 at index 0, followed by the real entries.
     */
    private List<ExpressCompany> expressCompanies = new ArrayList<>();
    private List<MessagePackageBean> statusList = new ArrayList<>();
    private List<MessagePackageBean> typeList = new ArrayList<>();

     private StationProductDialog stationDialog;

     /**
      * These are -1 when no filter is chosen. The dialog callback in showFilterDialog sets them,
      * each opening of the filter popup resets them to -1, and every search passes them unchanged
      * to the fragment.
      */
     private int companyIndex = -1;
    private int statusIndex = -1;
    private int typeIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cast_record;
    }

    @Override
    protected String getTitleText() {
        return "派件记录";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        // The 全部 company with id -1 goes first, so real companies start at index 1.
        ExpressCompany express = new ExpressCompany();
        express.setExpressId("-1");
        express.setExpressName("全部");
        expressCompanies.add(express);
        List<ExpressCompany> companies = ExpressCompanyDaoManager.getExpressCompanyWithType(0);
        // When there are no companies of type 0, the user only gets a warning. The list still
        // holds the 全部 entry and setup continues.
        if (companies.size() == 0) {
            ToastUtils.show(context, "请配置派件快递公司");
        }
        expressCompanies.addAll(companies);
        statusList.add(new MessagePackageBean(-1, "全部"));
        statusList.add(new MessagePackageBean(2, "发送中"));
        statusList.add(new MessagePackageBean(3, "成功"));
        statusList.add(new MessagePackageBean(4, "失败"));
        statusList.add(new MessagePackageBean(5, "重新发送中"));
        statusList.add(new MessagePackageBean(6, "重发成功"));
        statusList.add(new MessagePackageBean(7, "重发失败"));

        typeList.add(new MessagePackageBean(-1, "全部"));
        typeList.add(new MessagePackageBean(202, "智能柜"));
        typeList.add(new MessagePackageBean(201, "货架"));
        typeList.add(new MessagePackageBean(203, "外送"));
    }

    @Override
    protected void initViews() {

        // The second argument of each fragment is passed through unchanged. The titles on the next
        // line must stay in this same order.
        fragments.add(CastRecordFragment.newInstance("待出库", 8));
        fragments.add(CastRecordFragment.newInstance("已出库", 3));
        fragments.add(CastRecordFragment.newInstance("问题件", 6));
        slidingTabLayout.setViewPager(viewPager, new String[]{"待出库", "已出库", "问题件"},
                this, fragments);
        // The 筛选 right text appears only above KITKAT, that is on API 20 and up. onRightTextClick
        // opens the filter popup from this text.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            showRightText(true, "筛选");
        }

        initFilterPopup();

        // The dialog reads the three lists built in initData, so it depends on initData having
        // filled them first.
        stationDialog = new StationProductDialog(context);
        stationDialog.setExpressCompanies(expressCompanies);
        stationDialog.setStatusList(statusList);
        stationDialog.setTypeList(typeList);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected page is tracked, so a search always goes to the tab that is
                // showing at that moment.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initFilterPopup() {
        if (filterPopup == null) {
            filterPopup = new FilterPopupWindow(context);
        }
        if (filterPopup != null) {
            // Tapping search in the popup clicks ivSearch, so it takes the same path as the icon.
            // Each filter row opens the dialog with its own type: 1 for company, 2 for status, 3
            // for type.
            filterPopup.setFilterListener(new FilterPopupWindow.FilterListener() {
                @Override
                public void onSearchClick() {
                    ivSearch.performClick();
                }

                @Override
                public void onCompanyFilter() {
                    showFilterDialog(1);
                }

                @Override
                public void onStatusFilter() {
                    showFilterDialog(2);
                }

                @Override
                public void onTypeFilter() {
                    showFilterDialog(3);
                }
            });
        }
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        // Each time the popup opens, the three stored indexes are cleared to -1 and the popup is
        // shown anchored to tvRight. A popup that is already showing is left as it is.
        if (filterPopup != null && !filterPopup.isShowing()) {
            companyIndex = -1;
            statusIndex = -1;
            typeIndex = -1;
            filterPopup.show(tvRight);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        etSendSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The keyboard shows digits while the IME action stays set to search.
        etSendSearch.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        etSendSearch.addTextChangedListener(new EditTextWatcher(etSendSearch) {
            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field searches with an empty keyword through ivSearch. Text that
                // passes isValidCode searches at once and skips hideKeyboard.
                if (s.length() == 0) {
                    ivSearch.performClick();
                } else if (StringUtils.isValidCode(s.toString())) {
                    searchByKeyword(s.toString().trim());
                }
            }
        });

        etSendSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, Send or Enter is consumed even when the text is empty, so the keyboard
                // still hides. Only non-empty text starts a search.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_SEND) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideKeyboard(context);
                    if (StringUtils.isEmpty(etSendSearch.getText().toString())) {
                        return true;
                    }
                    ivSearch.performClick();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * The binding class routes clicks on both ids here. Each click passes through the base class
     * handler first.
     */
    @OnClick({R.id.iv_search, R.id.iv_scan})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.iv_search:
                // hideKeyboard runs before each icon-triggered search. The scan button asks for
                // the camera with request 0.
                hideKeyboard();
                searchByKeyword(etSendSearch.getText().toString().trim());
                break;
            case R.id.iv_scan:
                requestCameraAndCapture(0);
                break;
        }
    }

    @Override
    public void onScanResult(String code) {
        // setText fires the text watcher first. An empty code makes the watcher click ivSearch,
        // and a code that passes isValidCode is searched right there. performClick then searches
        // again with the same text, after hiding the keyboard.
        etSendSearch.setText(code);
        ivSearch.performClick();
    }

    private void searchByKeyword(final String keyString) {

        // The fragment manager must hold at least two fragments, with a non-null one at
        // currentPage, or the search is dropped. The search itself is sent to this.fragments at
        // currentPage, not to the manager's list.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null || fragments.size() < 2) {
            return;
        }
        if (fragments.get(currentPage) == null) {
            return;
        }
        // Example: with the 已出库 tab selected, currentPage is 1, so the keyword and the three
        // indexes go to the second fragment in this.fragments.
        if (this.fragments.get(currentPage) instanceof CastRecordFragment) {
            ((CastRecordFragment) this.fragments.get(currentPage)).search(keyString, companyIndex, statusIndex, typeIndex);
        }

    }

    private void showFilterDialog(final int type) {
        // Each call shows the dialog under tvRight and replaces its query listener, so only the
        // latest callback is active.
        stationDialog.setFilterType(type);
        stationDialog.showAsDropDown(tvRight);
        stationDialog.setOnQueryLinsenter(new StationProductDialog.StationProductQueryListener() {
            @Override
            public void onQuery(int type, int companyIndex, String companyName, int statusIndex,
                                String statusName, int typeIndex, String typeName) {
                // The callback's own type shadows the method argument and decides which one index
                // and popup label are updated. Each branch stores the index only when filterPopup
                // is non-null. Picking a value only stores it, and the next search applies it.
                if (type == 1 && filterPopup != null) {
                    filterPopup.setCompanyName(companyName);
                    CastRecordActivity.this.companyIndex = companyIndex;
                } else if (type == 2) {
                    if (filterPopup != null) {
                        filterPopup.setStatusName(statusName);
                        CastRecordActivity.this.statusIndex = statusIndex;
                    }
                } else if (type == 3) {
                    if (filterPopup != null) {
                        filterPopup.setTypeName(typeName);
                        CastRecordActivity.this.typeIndex = typeIndex;
                    }
                }
            }
        });
    }
}
