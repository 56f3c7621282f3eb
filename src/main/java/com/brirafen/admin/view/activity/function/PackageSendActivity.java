/*
 * Shows the send list as two SendPackageFragment pages (未完成 and 已完成) in a ViewPager, above which
 * sits a search box. currentPage follows the pager, and each search, whether typed, submitted,
 * clicked or scanned, ends in searchPackage, which hands the keyword to the fragment at that page.
 * The two title bar icons open the new-package and order-search screens.
 */
package com.brirafen.admin.view.activity.function;

import android.content.Intent;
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
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.view.fragment.SendPackageFragment;
import com.brirafen.admin.widget.textwatch.EditTextWatcher;
import com.flyco.tablayout.SlidingTabLayout;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class PackageSendActivity extends BaseScanActivity {

    @BindView(R.id.stl_send_thing)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp_send_thing)
    ViewPager viewPager;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_send_search)
    EditText etSendSearch;
    @BindView(R.id.iv_scan)
    ImageView ivScan;

    /**
     * Insertion order sets tab order: index 0 is 未完成, index 1 is 已完成.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Selected pager page, 0 until the user swipes or taps a tab; searchPackage indexes with it.
     */
    private int currentPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_things;
    }

    @Override
    protected String getTitleText() {
        return "寄件列表";
    }

    @Override
    protected void initData() {
        fragments.add(SendPackageFragment.newInstance("未完成"));
        fragments.add(SendPackageFragment.newInstance("已完成"));
        slidingTabLayout.setViewPager(viewPager, new String[]{"未完成", "已完成"}, this, fragments);
        // The title bar's add (iv_right) and search (iv_right1) icons start hidden in the base layout.
        setRightImage(true, R.drawable.add_icon);
        ImageView searchIcon = findViewById(R.id.iv_right1);
        searchIcon.setImageResource(R.drawable.search_icon);
        searchIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        etSendSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Asks the keyboard for digits without installing a digits-only key listener.
        etSendSearch.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        etSendSearch.addTextChangedListener(new EditTextWatcher(etSendSearch) {
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box searches with an empty keyword; text that passes
                // isValidExpressNo searches as soon as it is typed, and anything else waits for
                // the search action or a click.
                if (s.length() == 0) {
                    ivSearch.performClick();
                } else if (StringUtils.isValidExpressNo(s.toString())) {
                    searchPackage(s.toString().trim());
                }

            }
        });

        etSendSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                //若为回车键，直接搜索
                if (i == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //隐藏输入法
                    KeyboardUtils.hideKeyboard(mContext);
                    // An empty box consumes the action without searching.
                    if (StringUtils.isEmpty(etSendSearch.getText().toString())) {
                        return true;
                    }
                    // Other text takes the same click path, which trims it.
                    ivSearch.performClick();
                    return true;
                }
                // Other actions are left to default handling.
                return false;
            }
        });
    }

    @Override
    protected void onRightImageClick() {
        super.onRightImageClick();
        startActivity(new Intent(this, PackageNewAddActivity.class));
    }

    @Override
    protected void onRightImage1Click() {
        super.onRightImage1Click();

        startActivity(new Intent(this, SendOrderSearchActivity.class));
    }

    @Override
    @OnClick({R.id.iv_search, R.id.iv_scan})
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.iv_search:
                hideKeyboard();
                // Trims first, so " 123 " searches "123".
                searchPackage(etSendSearch.getText().toString().trim());
                break;
            case R.id.iv_scan:
                requestCameraAndCapture(0);
                break;
        }
    }

    @Override
    public void onScanResult(String code) {
        // setText runs the text watcher before the click, which then searches the trimmed code.
        etSendSearch.setText(code);
        ivSearch.performClick();
    }

    private void searchPackage(String expressNumber) {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();

        // Needs both pages attached and indexes the manager's list with currentPage, so it relies
        // on that list holding the pages in pager order; e.g. currentPage 1 searches the 已完成 page.
        // Otherwise the keyword is dropped.
        if (fragmentList != null && fragmentList.size() >= 2 && fragmentList.get(currentPage) != null) {
            if (fragmentList.get(currentPage) instanceof SendPackageFragment) {
                ((SendPackageFragment) fragmentList.get(currentPage)).searchKeyword(expressNumber);
            }
        }
    }
}
