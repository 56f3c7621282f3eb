/*
 * Hosts a two-tab order search screen, with one OrderSearchFragment2 per tab. Keywords come from
 * typing, a camera scan, a hardware scanner broadcast or the saved history list. Every input path
 * ends in performSearch, which hands the keyword to the fragment of the selected tab (pageIndex)
 * and records it in historyList. historyList is read from preferences in initData, shown through
 * historyAdapter and written back as JSON in onPause. Camera scans go through
 * OrderSearchScanActivity and come back in onActivityResult. initView relies on pageIndex and
 * initialSearch already set by initData, and initListeners relies on historyAdapter built in
 * initView.
 */
package com.brirafen.admin.view.activity.function;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputType;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.view.fragment.OrderSearchFragment2;
import com.brirafen.admin.widget.textwatch.EditTextWatcher;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 订单查询
 */

public class OrderSearchActivityFirst extends BaseScanActivity implements OrderSearchContract.ContractView {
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
     * The two tab fragments in pager order: index 0 is the 派件 tab and index 1 the 寄件 tab, matching
     * the titles given to stl.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    SenderSearchOrderAdapter historyAdapter;

    /**
     * Most recent first, and holds a keyword at most once when it is added through performSearch.
     * It is persisted under the key sender_order_history_search.
     */
    private List<String> historyList = new ArrayList<>();

    /**
     * Selected tab, 0 or 1. It is set from the intent's type extra, kept in step by
     * onPageSelected, and used by performSearch to pick the fragment.
     */
    private int pageIndex = 0;

    private String keyword = "";

    /**
     * Keyword passed in through the result extra; it stays empty when the screen opens without
     * one.
     */
    private String initialSearch = "";


    /**
     * Reports page 0 whichever tab is selected.
     */
    @Override
    public int getPage() {
        return 0;
    }

    @Override
    public void showParcels(List<JiJianBean> mData) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showExpressOrders(List<ExpressOrderBean> mData) {

    }

    /**
     * Builds a new OrderSearchPresenter on each call rather than reusing one.
     */
    @Override
    public OrderSearchContract.ContractPresenter<OrderSearchContract.ContractView> getPresenter() {
        return createPresenter();
    }

    /**
     * Asks for the camera permission and, only if it is granted, opens OrderSearchScanActivity
     * with request code 100, the code onActivityResult checks for. A denial does nothing.
     */
    public void openScanner() {
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean result) {
                        onPermissionResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void onPermissionResult(Boolean result) {
                        if (result) {
                            //扫描页面
                            Intent intent = new Intent(mContext, OrderSearchScanActivity.class);
                            // 分类判断
                            intent.putExtra("isCourier", true);
                            startActivityForResult(intent, 100);
                        }
                    }
                });
    }

    /**
     * Shared entry for scanned and history keywords: it fills the field and then takes the same
     * click path as the search button.
     */
    @Override
    public void onScanResult(String searchKey) {
        if (StringUtils.isEmpty(searchKey)) {
            return;
        }
        order_search_et.setText(searchKey);
        // The text watcher may strip characters from the text just set, leaving the field shorter
        // than searchKey. For example, "AB C" becomes "ABC", so setSelection(4) would throw; the
        // exception is caught here.
        try {
            order_search_et.setSelection(searchKey.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // performClick goes through onViewClicked, so the trimmed text in the field is searched,
        // not searchKey itself.
        tv_search.performClick();
    }

    /**
     * Receives codes from a hardware scanner that broadcasts on the action registered below,
     * reading the code from the scannerdata extra.
     */
    private BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("----777-", "为啥子不走");
            if (intent.getAction().equals("com.android.server.scannerservice.broadcast")) {
                String scanResult = intent.getExtras().getString("scannerdata");
                if (scanResult != null && !scanResult.equals("")) {
                    // A code is searched only if it has at most 30 characters and every character
                    // is in the pattern's class; any other broadcast is ignored.
                    Pattern pattern = Pattern.compile("[a-z\tA-Z0-9\u4E00-]{0,30}");
                    if (pattern.matcher(scanResult).matches()) {
                        // Unlike onScanResult, this path does not move the cursor and goes
                        // straight to the search button's click handling.
                        order_search_et.setText(scanResult);
                        tv_search.performClick();
                    }
                }
            }
        }
    };

    /**
     * Set once registerScanReceiver runs, so that onDestroy unregisters only a receiver that was
     * registered.
     */
    protected boolean isReceiverRegistered = false;

    private void registerScanReceiver() {
        isReceiverRegistered = true;
        IntentFilter intentFilter = new IntentFilter("com.android.server.scannerservice.broadcast");//与对应的扫码枪设备的广播频道保持一致
        registerReceiver(scanReceiver, intentFilter);
    }

    private void unregisterScanReceiver() {
        if (isReceiverRegistered) {
            mContext.unregisterReceiver(scanReceiver);
        }
    }


    @Override
    protected void initData() {
        super.initData();
        // Gson yields null for the empty default string, so on a first launch with no saved
        // history historyList stays empty.
        List<String> list = new Gson().fromJson(SpUtils.getString(mContext, "sender_order_history_search", ""), new TypeToken<List<String>>() {
        }.getType());
        if (list != null) {
            historyList.addAll(list);
        }
        // type 1 selects tab 0 and type 2 selects tab 1. Without a type extra the default of 1
        // gives tab 0.
        if(getIntent().hasExtra("result")){
            pageIndex = getIntent().getIntExtra("type",1)-1;
            initialSearch = getIntent().getStringExtra("result");
        }
    }

    @Override
    protected void initView() {
        registerScanReceiver();
        // Only the starting tab's fragment receives initialSearch. For example, type 2 with result
        // "X" gives tab 0 an empty keyword and tab 1 "X".
        fragments.add(OrderSearchFragment2.newInstance(pageIndex==0?initialSearch:"",0));
        fragments.add(OrderSearchFragment2.newInstance(pageIndex==0?"":initialSearch,1));
        stl.setViewPager(vp, new String[]{"派件订单", "寄件订单"}, this, fragments);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps pageIndex in step with the pager and reruns the current keyword on the
                // newly shown tab, so swiping searches the same text on the other tab.
                pageIndex = i;
                if (StringUtils.isNotEmpty(order_search_et.getText().toString().trim())) {
                    tv_search.performClick();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        order_search_his.setLayoutManager(new LinearLayoutManager(mContext));
        historyAdapter = new SenderSearchOrderAdapter(mContext, historyList);
        order_search_his.setAdapter(historyAdapter);
        // While the field has focus, order_search_foot is shown and rl_search_list hidden; losing
        // focus swaps them back.
        order_search_et.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                order_search_foot.setVisibility(View.VISIBLE);
                rl_search_list.setVisibility(View.GONE);
            } else {
                order_search_foot.setVisibility(View.GONE);
                rl_search_list.setVisibility(View.VISIBLE);
            }
        });

        // The text is set only after switching pages, so if this switch fires onPageSelected the
        // field does not yet hold initialSearch and no second search starts. The fragment already
        // received initialSearch through newInstance.
        vp.setCurrentItem(pageIndex);

        order_search_et.setText(initialSearch);
        order_search_et.setSelection(initialSearch.length());

        // The field starts unfocusable, and the list state is forced to match. A tap on the field,
        // handled in onViewClicked, makes it focusable again.
        order_search_et.setFocusable(false);
        order_search_foot.setVisibility(View.GONE);
        rl_search_list.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            //处理扫描结果（在界面上显示）
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                String result = bundle.getString("result_string");
                if (StringUtils.isEmpty(result)) {
                    return;
                }
                if (StringUtils.isInvalidCode(result)) {
                    return;
                }
                // Only results of 1 to 30 uppercase letters, digits or hyphens are searched.
                // search_type 1 or 2 selects tab 0 or 1 before onScanResult, so the search goes to
                // that tab.
                Pattern pattern1 = Pattern.compile("[A-Z0-9-]{1,30}$");
                // search_type is 1 or 2, taken from the radio buttons on the scan screen.
                int type = bundle.getInt("search_type");
                if (pattern1.matcher(result).matches()) {
                    // If the field already holds text and the tab actually changes, onPageSelected
                    // searches that old text on the new tab before onScanResult replaces it.
                    vp.setCurrentItem(type - 1);
                    onScanResult(result);
                }
            }
        }
    }

    public int getToolbarId() {
        return 0;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_search2;
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // Indexes are historyList positions. Deletions made with the arrow live only in memory
        // until the next onPause saves them.
        historyAdapter.setListener(new SenderSearchOrderAdapter.OnSearchItemListener() {
            @Override
            public void onItemClick(int index) {
                onScanResult(historyList.get(index));
            }

            @Override
            public void onArrowClick(int index) {
                historyList.remove(index);
                historyAdapter.notifyDataSetChanged();
            }
        });
        order_search_et.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // setRawInputType brings up a numeric keyboard without installing a digit-only key
        // listener, so letters can still be entered.
        order_search_et.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        order_search_et.addTextChangedListener(new EditTextWatcher(order_search_et) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String txt = order_search_et.getText().toString();
                // Removes every character outside the allowed class and trims. The field is
                // rewritten only when this changed something, so the setText below re-enters this
                // watcher once and then stops.
                Pattern pattern = Pattern.compile("[^a-z\tA-Z0-9\u4E00-]");
                Matcher m = pattern.matcher(txt);
                txt = m.replaceAll("").trim();
                if (!txt.equals(order_search_et.getText().toString())) {
                    order_search_et.setText(txt);
                    order_search_et.setSelection(txt.length());
                }
                // This check uses s, the text as it was when the callback fired, not the cleaned
                // txt.
                String ch = s.toString();
                if (ch.startsWith("LP") || ch.startsWith("TS")) {
                    ((EditText) view).setText("");
                }
            }
        });
        order_search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard's search or send action and a hardware Enter key. It
                // returns true to consume these even when the field is empty, and false for other
                // actions so they keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideSoftInput(mContext);
                    String input = order_search_et.getText().toString();
                    if (StringUtils.isEmpty(input) == true) {
                        return true;
                    }
                    // Unlike the search button, this path passes the text without trimming it.
                    performSearch(input);
                    return true;
                }
                return false;
            }

        });
    }

    @Override
    @OnClick({R.id.iv_back_search, R.id.tv_search, R.id.order_search_et, R.id.order_search_clear, R.id.iv_scan})
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.iv_back_search://返回
                finish();
                break;
            case R.id.iv_scan:
                openScanner();
                break;
            case R.id.tv_search://搜索
                keyword = order_search_et.getText().toString().trim();
                performSearch(keyword);
                break;
            case R.id.order_search_clear://清除历史
                // Clears only the in-memory list; the empty list replaces the saved one at the
                // next onPause.
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.order_search_et:
                // Restores the focusability removed in initView and performSearch, so the focus
                // listener can show order_search_foot.
                order_search_et.setFocusable(true);
                order_search_et.setFocusableInTouchMode(true);
                //对指定的输入框，请求光标获取焦点
                order_search_et.requestFocus();
                break;
        }
    }

    /**
     * Drops focus from the field first, so the focus listener switches back to rl_search_list,
     * then validates and dispatches the keyword. An empty keyword only shows a toast and leaves
     * history unchanged.
     */
    private void performSearch(String keyword) {
        order_search_et.setFocusable(false);
        this.keyword = keyword;
        if (keyword.equals("") || StringUtils.isEmpty(keyword)) {
            ToastUtils.showToast(mContext, "请输入搜索内容");
        } else {
            Log.e("TGA", keyword + "-------------->" + fragments.size());
            // Uses the fragment the pager added for pageIndex, found by the tag FragmentPagerAdapter
            // gives it. History is only updated when a search was handed to an OrderSearchFragment2.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":" + pageIndex);
            if (fragment instanceof OrderSearchFragment2) {
                ((OrderSearchFragment2) fragment).search(keyword, pageIndex == 0 ? 0 : 1);
                // A keyword already in history keeps its position; only new keywords go to the
                // top. For example, ["B","A"] stays as it is for "A" and becomes ["C","B","A"] for
                // "C".
                if (historyList.indexOf(keyword) == -1) {
                    historyList.add(0, keyword);
                    historyAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // History is written on every pause, so edits made since the last pause are kept even if
        // the activity is destroyed afterwards.
        SpUtils.putString(mContext, "sender_order_history_search", new Gson().toJson(historyList));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerScanReceiver, which runs in initView.
        unregisterScanReceiver();
    }

    public OrderSearchContract.ContractPresenter<OrderSearchContract.ContractView> createPresenter() {
        return new OrderSearchPresenter(mContext);
    }
}
