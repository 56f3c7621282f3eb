/*
 * Searches orders by keyword across two ViewPager pages, each an OrderSearchFragment3 created with
 * index 0 or 1. A keyword can come from the text field, a scan result, the launching intent or a
 * history item. Every path except typing goes through onScanResult, which fills the field and
 * clicks the search button, and that leads into performSearch. performSearch checks the length and
 * passes the keyword to the fragment on the current page. Search history is restored from
 * SharedPreferences as JSON in initData, shared with the list adapter, and written back in
 * onPause. Focus on the text field decides whether the history footer or the result list is shown.
 */
package com.brirafen.courier.view.work.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.adapter.SenderSearchOrderAdapter;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.activity.function.OrderSearchScanActivity;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.courier.view.work.fragment.OrderSearchFragment3;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class OrderSearchActivity3 extends BaseScanActivity {

    @BindView(R.id.iv_back_search)
    ImageView iv_back_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.order_search_et)
    EditText order_search_et;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.order_search_his)
    RecyclerView order_search_his;
    @BindView(R.id.order_search_more)
    Button order_search_more;
    @BindView(R.id.order_search_clear)
    Button order_search_clear;
    @BindView(R.id.rl_search_list)
    LinearLayout rl_search_list;

    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Order matches the tab titles and page indexes; here it is only used for setup and a log
     * line, while searches look fragments up through the fragment manager.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.order_search_foot)
    RelativeLayout order_search_foot;

    SenderSearchOrderAdapter searchHistoryAdapter;

    /**
     * The same list instance is handed to the adapter, so changing it needs notifyDataSetChanged
     * for the list to redraw.
     */
    private List<String> searchHistory = new ArrayList<>();

    /**
     * Index of the visible page, kept current by onPageSelected; it picks the fragment in
     * performSearch and the 0/1 type passed to it.
     */
    private int currentPage = 0;

    private String searchKeyword = "";



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code openScanner uses for the scan activity.
        if (requestCode == 100) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    String result = extras.getString("result_string");
                    if (!StringUtils.isNullOrEmpty(result)) {
                        // matches() needs the whole string to fit, so only letters, digits and
                        // dashes up to 30 characters pass: "SF123-45" is accepted, while "AB 12"
                        // or a 31-character code is ignored.
                        Pattern p = Pattern.compile("[a-zA-Z0-9-]{0,30}");
                        int type = extras.getInt("search_type");
                        if (p.matcher(result).matches()) {
                            // search_type counts from 1 and pages from 0, so type 2 opens page 1;
                            // the page is switched before searching so currentPage is already
                            // updated.
                            vp.setCurrentItem(type - 1);
                            onScanResult(result);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onScanResult(String msg) {
        // Going through the field and a simulated click means this path also gets the trim and
        // validation in the tv_search branch of onViewClicked.
        order_search_et.setText(msg);
        order_search_et.setSelection(msg.length());
        tv_search.performClick();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_search2;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        // The null check leaves history empty when nothing usable is stored under this key.
        List<String> strings = new Gson().fromJson(SpUtils.getString(mContext, "sender_order_history_search", ""), new TypeToken<List<String>>() {
        }.getType());
        if (strings != null) searchHistory.addAll(strings);
    }

    @Override
    protected void initView() {
        fragments.add(OrderSearchFragment3.newInstance("派件订单", 0));
        fragments.add(OrderSearchFragment3.newInstance("揽件订单", 1));
        // Titles must stay in the same order as fragments so each tab lines up with its page.
        stl.setViewPager(vp, new String[]{"派件订单", "揽件订单"}, this, fragments);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                onPageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        order_search_his.setLayoutManager(new LinearLayoutManager(mContext));
        searchHistoryAdapter = new SenderSearchOrderAdapter(mContext, searchHistory);
        order_search_his.setAdapter(searchHistoryAdapter);

        // With focus, the history footer shows and the results hide, and losing focus reverses
        // this; performSearch drops focus, which brings the results back.
        order_search_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    order_search_foot.setVisibility(View.VISIBLE);
                    rl_search_list.setVisibility(View.GONE);
                } else {
                    order_search_foot.setVisibility(View.GONE);
                    rl_search_list.setVisibility(View.VISIBLE);
                }
            }
        });
        // Launched with a result already known: type defaults to 1, the first page; the search
        // runs right away and the results view is forced visible.
        if (getIntent().hasExtra("result")) {
            int type = getIntent().getIntExtra("type", 1);
            vp.setCurrentItem(type - 1);
            onScanResult(getIntent().getStringExtra("result"));
            order_search_foot.setVisibility(View.GONE);
            rl_search_list.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Uses the adapter built in initView, so initView has to run before this. Tapping an item
        // searches it again, and tapping the arrow removes it.
        searchHistoryAdapter.setListener(new SenderSearchOrderAdapter.OnSearchItemListener() {
            @Override
            public void onItemClick(int position) {
                onScanResult(searchHistory.get(position));
            }

            @Override
            public void onArrowClick(int position) {
                searchHistory.remove(position);
                searchHistoryAdapter.notifyDataSetChanged();
            }
        });
        order_search_et.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        order_search_et.setInputType(InputType.TYPE_CLASS_TEXT);

        order_search_et.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // setText fires this watcher again, but the second pass has nothing left to strip, so
            // it stops; for example "AB 12#" becomes "AB12" and the cursor moves to the end.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keep only letters, digits and dashes
                String editable = order_search_et.getText().toString();
                String str = Pattern.compile("[^a-zA-Z0-9-]").matcher(editable).replaceAll("").trim();
                if (!editable.equals(str)) {
                    order_search_et.setText(str);
                    order_search_et.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        order_search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                // Handles the keyboard's search action or a hardware Enter and returns true to
                // consume it, even when the field is empty and no search runs.
                if (keyCode == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String scanCode = order_search_et.getText().toString();
                    if (!StringUtils.isEmpty(scanCode)) {
                        performSearch(scanCode);
                    }
                    return true;
                }
                return false;
            }

        });
    }

    /**
     * Turns focus off first, so the focus listener swaps the history for the results.
     */
    private void performSearch(String keyword) {
        order_search_et.setFocusable(false);
        searchKeyword = keyword;
        if (!searchKeyword.equals("") && !StringUtils.isEmpty(searchKeyword)) {
            // Exactly 8 characters is accepted: "12345678" searches, while "1234567" only shows
            // the toast.
            if (searchKeyword.length() < 8) {
                ToastUtils.showToast(mContext, "搜索单号必须大于8位");
            } else {
                Log.e("TGA", keyword + "-------------->" + fragments.size());
                // Assumes the fragment manager's list holds the two pages at indexes 0 and 1 in
                // page order; with fewer than two fragments nothing is searched. The fragment gets
                // type 0 for the first page and 1 for any other.
                List<Fragment> fragments1 = getSupportFragmentManager().getFragments();
                if (fragments1 != null && fragments1.size() >= 2 && fragments1.get(currentPage) != null) {
                    if (fragments1.get(currentPage) instanceof OrderSearchFragment3) {
                        ((OrderSearchFragment3) fragments1.get(currentPage)).search(searchKeyword, currentPage != 0 ? 1 : 0);
                        // Only keywords that were actually sent to a fragment are recorded, and
                        // each one appears only once.
                        if (searchHistory.indexOf(searchKeyword) == -1) {
                            searchHistory.add(searchKeyword);
                        }
                    }
                }
            }
        } else {
            ToastUtils.showToast(mContext, "请输入搜索内容");
        }
    }

    @Override
    @OnClick({R.id.order_search_et, R.id.iv_scan, R.id.tv_search, R.id.order_search_clear, R.id.iv_back_search})
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.iv_back_search:
                finish();
                break;
            case R.id.order_search_clear:
                searchHistory.clear();
                searchHistoryAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_search:
                searchKeyword = order_search_et.getText().toString().trim();
                performSearch(searchKeyword);
                break;
            case R.id.order_search_et:
                // Restores the focusability that performSearch turned off, so tapping the field
                // brings the history panel back.
                order_search_et.setFocusable(true);
                order_search_et.setFocusableInTouchMode(true);
                order_search_et.requestFocus();
                break;
            case R.id.iv_scan:
                openScanner();
                break;
        }
    }

    /**
     * Asks for CAMERA through RxPermissions; the scan activity opens only when permission is
     * granted, and its result comes back to onActivityResult under code 100. A denial does
     * nothing.
     */
    public void openScanner() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.CAMERA).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object value) {
                // The stream emits the grant result as a Boolean.
                onPermissionResult((Boolean) value);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            public void onPermissionResult(Boolean granted) {

                if (granted) {
                    Intent orderScan = new Intent(mContext, OrderSearchScanActivity.class);
                    startActivityForResult(orderScan, 100);
                }
            }
        });
    }

    private void onPageChanged(int position) {
        switch (position) {
            case 0:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves on every pause, so history additions, removals and clears all persist.
        SpUtils.putString(mContext, "sender_order_history_search", new Gson().toJson(searchHistory));
    }
}
