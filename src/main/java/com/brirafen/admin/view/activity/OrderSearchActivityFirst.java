/*
 * Lets a user look up orders by a keyword that is typed, scanned or picked from history, with
 * results on two tabbed pages. Keywords come from the search button, the keyboard's search action,
 * a history entry, the camera scanner's result or a scanner broadcast. Each of these ends in
 * performSearch, which passes the keyword to the OrderSearchFragment2 the pager created for the
 * current tab. tabIndex, the search box text and searchHistory are shared by all these paths.
 * History is read from preferences in initData and written back as JSON in onPause, and the
 * adapter shows the same list object, so an edit only needs a notify to appear.
 */
package com.brirafen.admin.view.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.brirafen.admin.mvp.contract.OrderSearchContract;
import com.brirafen.admin.mvp.presenter.OrderSearchPresenter;
import com.brirafen.admin.adapter.SenderSearchOrderAdapter;
import com.brirafen.admin.db.bean.ExpressOrderBean;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.view.fragment.OrderSearchFragment2;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderSearchActivityFirst extends BaseScanActivity implements OrderSearchContract.IView {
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
    @BindView(R.id.order_search_foot)
    RelativeLayout order_search_foot;

    /**
     * The two result pages: index 0 is 派件订单 and index 1 is 寄件订单, in the same order as the tab
     * titles given to the pager.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    //历史搜索记录
    private List<String> searchHistory = new ArrayList<>();
    private SenderSearchOrderAdapter adapter;
    //当前页签
    private int tabIndex = 0;
    private String keyword = "";
    /**
     * Comes from the caller's "result" extra and stays empty when that extra is absent, so both
     * fragments then start without a keyword.
     */
    private String initialKeyword = "";

    /**
     * Set once the scan receiver is registered, so onDestroy unregisters only in that case;
     * unregistering a receiver that was never registered throws.
     */
    protected boolean receiverRegistered = false;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onScanResult(String s) {
        // Fills the box, moves the cursor to the end and reuses the search button's click path,
        // which trims the text and calls performSearch; empty results are ignored.
        if (!StringUtils.isEmpty(s)) {
            order_search_et.setText(s);
            order_search_et.setSelection(s.length());
            tv_search.performClick();
        }
    }

    private void registerScanReceiver() {
        receiverRegistered = true;
        // Scan broadcasts with this action reach scanReceiver until onDestroy unregisters it.
        registerReceiver(scanReceiver, new IntentFilter("com.android.server.scannerservice.broadcast"));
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
        //获取搜索历史记录,使用Gson解析
        List<String> list = new Gson().fromJson(SpUtils.getString(mContext, "sender_order_history_search", ""), new TypeToken<List<String>>() {
        }.getType());
        // Gson yields null for the default empty string when nothing has been stored, and the
        // history then stays empty.
        if (null != list) {
            searchHistory.addAll(list);
        }

        //获取传过来的搜索内容
        if (getIntent().hasExtra("result")) {
            // The caller's type is 1-based: type 1 opens tab 0 and type 2 opens tab 1, and a
            // missing type counts as 1.
            tabIndex = getIntent().getIntExtra("type", 1) - 1;
            initialKeyword = getIntent().getStringExtra("result");
        }
    }

    @Override
    protected void initView() {
        registerScanReceiver();

        // Only the fragment of the starting tab gets initialKeyword; the other starts with an
        // empty keyword. The second argument is each fragment's tab index.
        fragments.add(OrderSearchFragment2.newInstance(tabIndex == 0 ? initialKeyword : "", 0));
        fragments.add(OrderSearchFragment2.newInstance(tabIndex == 0 ? "" : initialKeyword, 1));
        stl.setViewPager(vp, new String[]{"派件订单", "寄件订单"}, this, fragments);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Switching tabs runs the current box text again against the newly shown page, so
                // both tabs get searched with the same keyword.
                tabIndex = position;
                if (StringUtils.isNotEmpty(order_search_et.getText().toString().trim())) {
                    tv_search.performClick();
                }
                onTabChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //搜索历史列表
        order_search_his.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SenderSearchOrderAdapter(mContext, searchHistory);
        order_search_his.setAdapter(adapter);

        //搜索框焦点事件
        order_search_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While the box has focus, the history footer replaces the result tabs; losing
                // focus, which performSearch forces, brings the results back.
                if (hasFocus) {
                    order_search_foot.setVisibility(View.VISIBLE);

                    rl_search_list.setVisibility(View.GONE);
                } else {
                    order_search_foot.setVisibility(View.GONE);

                    rl_search_list.setVisibility(View.VISIBLE);
                }
            }
        });

         /*
         * 搜索框作为固定框
         * 首先设置不能输入状态
         */
        vp.setCurrentItem(tabIndex);
        // Starts on the caller's tab and keyword. The box is made non-focusable so that no
        // keyboard or history shows until the user taps it, and onViewClicked then makes it
        // focusable again.
        order_search_et.setText(initialKeyword);
        order_search_et.setSelection(initialKeyword.length());
        order_search_et.setFocusable(false);
        order_search_foot.setVisibility(View.GONE);
        rl_search_list.setVisibility(View.VISIBLE);
    }

    private void unregisterScanReceiver() {
        if (receiverRegistered) {
            mContext.unregisterReceiver(scanReceiver);
        }
    }

    private BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("----777-","为啥子不走");
            String action = intent.getAction();
            if (action.equals("com.android.server.scannerservice.broadcast")) {
                Bundle bundle = intent.getExtras();
                // The scanned text arrives in the "scannerdata" extra; null or empty text is
                // ignored.
                String text2 = bundle.getString("scannerdata");
                if (text2 != null && !text2.equals("")) {
                    // The whole text must match this class with a length of 8 to 20 characters
                    // before it fills the box and triggers the search button.
                    Pattern pattern = Pattern.compile("[a-z\tA-Z0-9一-]{8,20}");
                    Matcher matcher = pattern.matcher(text2);
                    if (matcher.matches()) {
                        order_search_et.setText(text2);
                        tv_search.performClick();
                    }
                }
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫描二维码/条码回传
        if (requestCode == 100 && data != null) {
            Bundle bundle = data.getExtras();

            if (bundle != null) {
                String code = bundle.getString("result_string");
                // A failed decode comes back with an empty result_string and is dropped here.
                if (!StringUtils.isBlank(code)) {
                    // Accepts codes of up to 30 letters, digits or dashes; any other code is
                    // ignored.
                    Pattern compile = Pattern.compile("[a-zA-Z0-9-]{0,30}");

                    int type = bundle.getInt("search_type");
                    if (compile.matcher(code).matches()) {
                        // search_type is 1 or 2, so it maps to tab 0 or 1. Example: code "AB12-3"
                        // with search_type 2 selects tab 1, then onScanResult searches "AB12-3"
                        // there. If the page changes while the box already holds text,
                        // onPageSelected first searches that older text.
                        vp.setCurrentItem(type - 1);
                        onScanResult(code);
                    }
                }
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setListener(new SenderSearchOrderAdapter.ItemActionListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a history entry runs it as a new search.
                onScanResult(searchHistory.get(position));
            }

            @Override
            public void onArrowClick(int position) {
                // The arrow removes one entry; the change is saved at the next onPause.
                searchHistory.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        order_search_et.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //关键词可以由数字和字母组成，允许使用-
        order_search_et.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        order_search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips every character other than letters, digits and dashes, then trims.
                // Example: "AB 12#3" becomes "AB123". setText fires this watcher again, but the
                // cleaned text already matches, so the loop stops after one extra pass.
                String searchString = order_search_et.getText().toString();
                Pattern pattern = Pattern.compile("[^a-zA-Z0-9-]");
                Matcher matcher = pattern.matcher(searchString);
                String result = matcher.replaceAll("").trim();
                if (!searchString.equals(result)) {
                    order_search_et.setText(result);
                    order_search_et.setSelection(result.length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        order_search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME search action and a hardware Enter key; returning true
                // consumes the event. Empty text hides the keyboard but starts no search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideKeyboard(mContext);
                    String key = order_search_et.getText().toString();
                    if (!StringUtils.isEmpty(key)) {
                        performSearch(key);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void requestCameraPermission() {
        // Only a granted camera permission opens the scanner, with isCourier set so it relabels
        // its second option. The result comes back to onActivityResult under request code 100, and
        // a refusal does nothing.
        new RxPermissions(this).request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        onPermissionResult(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void onPermissionResult(Boolean result) {
                        if (result) {
                            //权限申请通过
                            Intent intent = new Intent(mContext, OrderSearchScanActivity.class);
                            intent.putExtra("isCourier", true);
                            startActivityForResult(intent, 100);
                        }
                    }
                });
    }

    private void performSearch(String key) {
        // Dropping focus hides the history footer and shows the result tabs through the focus
        // listener.
        order_search_et.setFocusable(false);
        keyword = key;
        //非空则进行搜索按钮操作
        if (keyword.equals("") || StringUtils.isEmpty(keyword)) {
            ToastUtils.showToast(mContext, "请输入搜索内容");
        } else {
            Log.e("TGA", keyword + "-------------->" + fragments.size());
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The fragment the pager added for tabIndex, found by the tag FragmentPagerAdapter
            // gives it. Without one the search does nothing.
            Fragment current = fragmentManager.findFragmentByTag("android:switcher:" + vp.getId() + ":" + tabIndex);
            if (current != null) {
                if (current instanceof OrderSearchFragment2) {
                    OrderSearchFragment2 fragment = (OrderSearchFragment2) current;
                    // Tab 0 searches with type 0, and any other tab with type 1.
                    int type = 1;
                    if (tabIndex == 0) {
                        type = 0;
                    }
                    //进行搜索操作
                    fragment.searchOrder(keyword, type);
                    //搜索记录
                    if (searchHistory.indexOf(keyword) == -1) {
                        // A new keyword goes to the front; a repeated keyword keeps its place and
                        // is not added twice.
                        searchHistory.add(0, keyword);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    @OnClick({R.id.iv_back_search, R.id.tv_search, R.id.order_search_et, R.id.iv_scan, R.id
            .order_search_clear})
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.iv_back_search:
                finish();
                break;
            case R.id.tv_search:
                // The box text is trimmed before it reaches performSearch.
                keyword = order_search_et.getText().toString().trim();
                performSearch(keyword);
                break;
            case R.id.iv_scan:
                requestCameraPermission();
                break;
            case R.id.order_search_clear:
                //清空搜索记录
                searchHistory.clear();
                // Only the in-memory list is cleared here; onPause then writes the empty list to
                // preferences.
                adapter.notifyDataSetChanged();
                break;
            case R.id.order_search_et:
                // Tapping the box undoes the non-focusable state set by initView and
                // performSearch, and the focus listener then shows the history footer.
                order_search_et.setFocusable(true);
                order_search_et.setFocusableInTouchMode(true);
                order_search_et.requestFocus();
                break;
            default:
                break;
        }
    }

    private void onTabChanged(int tab) {
        switch (tab) {
            case 0:
                break;
            case 1:

                break;
        }
    }

    @Override
    public void showSendOrderList(List<JiJianBean> list) {

    }

    @Override
    public void onSearchStart() {

    }

    @Override
    public void showExpressOrderList(List<ExpressOrderBean> list) {

    }

    @Override
    public void onSearchComplete() {

    }

    @Override
    public int getPageIndex() {
        return 0;
    }

    @Override
    public int getPageSize() {
        return 0;
    }

    @Override
    protected void onPause() {
        super.onPause();
        //存储搜索历史记录
        SpUtils.putString(mContext, "sender_order_history_search", new Gson().toJson(searchHistory));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the scan receiver only if registerScanReceiver ran.
        unregisterScanReceiver();
    }

    public OrderSearchContract.IPresenter<OrderSearchContract.IView> newPresenter() {
        // createPresenter returns this presenter, built with mContext.
        return new OrderSearchPresenter(mContext);
    }
}
