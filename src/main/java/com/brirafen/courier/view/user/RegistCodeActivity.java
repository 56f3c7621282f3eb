/*
 * Shows a searchable list of express companies, indexed by first letter, fetched from the server,
 * and returns the one tapped to the calling screen. On start, loadExpressCompanies shows a loading
 * dialog and requests the list. A non-empty reply goes into both expressList, which is what is
 * displayed, and allExpressList, the master copy. initListViews then tags each company with a
 * letter, sorts them and wires the RecyclerView, side bar, search box and item clicks. Each edit
 * of the search box runs filterExpress, which refills expressList in place from allExpressList and
 * refreshes the adapter.
 */
package com.brirafen.courier.view.user;

import android.content.Intent;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.courier.adapter.RegisterExpressAdpater;
import com.brirafen.courier.utils.TitleItemDecoration;
import com.brirafen.admin.utils.PinyinUtils;
import com.brirafen.courier.utils.LetterComparator;
import com.brirafen.admin.widget.WaveSideBar;
import com.brirafen.entrance.regist.RegisterActivity;
import com.google.gson.Gson;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;

public class RegistCodeActivity extends BaseScanActivity {
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;
    private RegisterExpressAdpater adapter;
    private LinearLayoutManager layoutManager;
    /**
     * This is what the adapter and the title decoration show. After initListViews it is only cleared
     * and refilled in place, because both of them keep this same list instance.
     */
    private List<ExpressCompany> expressList = new ArrayList<>();
    /**
     * Holds every company from the server and is only read by filterExpress, so a shorter query
     * can widen the results again. It holds the same ExpressCompany objects as expressList, so
     * letters set on one list show up in the other.
     */
    private List<ExpressCompany> allExpressList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private TitleItemDecoration titleDecoration;
    /**
     * Created in initListViews before the text watcher is registered, so filterExpress always
     * finds it set.
     */
    private LetterComparator letterComparator;

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the request goes straight through ApiClient.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_code;
    }

    @Override
    protected String getTitleText() {
        return "请选择快递公司";
    }

    @Override
    protected void initData() {
        // Views are not set up here. initListViews runs only from onSuccess, once a non-empty list has
        // arrived.
        loadExpressCompanies();
    }

    private void initListViews(){
        //填充字母
        expressList = assignLetters(expressList);
        //拼音排序
        letterComparator = new LetterComparator();
        // Sorting comes before the adapter and title decoration are built, so both start from the
        // sorted order.
        Collections.sort(expressList, letterComparator);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        adapter = new RegisterExpressAdpater(mContext, expressList);
        // The decoration gets the same list instance as the adapter, so its letter headers follow
        // whatever filterExpress leaves in expressList.
        titleDecoration = new TitleItemDecoration(mContext, expressList);
        rv.addItemDecoration(titleDecoration);
        rv.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rv.setAdapter(adapter);
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                //该字母首次出现的位置
                int position = adapter.getPositionForLetter(letter.charAt(0));
                // A result of -1 means no item was found for the touched letter, and the list is
                // then left where it is.
                if (position != -1) {
                    // An offset of 0 puts the first item of that letter at the very top of the
                    // list.
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        //搜索监听
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every change, including clearing the box, which brings back the full
                // list.
                filterExpress(editable.toString());
            }
        });
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent mIntent = new Intent(mContext, RegisterActivity.class);
                // position indexes expressList, which is the filtered list the adapter shows, so
                // the tapped row maps to the right company even during a search.
                mIntent.putExtra("express_id", expressList.get(position).getExpressId());
                mIntent.putExtra("express_name", expressList.get(position).getExpressName());
                // The caller receives result code 100 with the extras express_id and express_name.
                setResult(100, mIntent);
                RegistCodeActivity.this.finish();
            }
        });
    }

    private void showLoading() {
        // The dialog is created on first use and reused after that.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 为List填充字母，这边只搜索大写字母（集合）
     *
     * @param list 需要填充字母的集合
     * @return 填充后的字母集合
     */
    private List<ExpressCompany> assignLetters(List<ExpressCompany> list) {
        for (int i = 0; i < list.size(); i++) {
            // The first pinyin character is upper-cased; for example, a name whose pinyin starts
            // with "s" gets "S". Anything outside A–Z, such as a digit, falls into "#".
            String header = PinyinUtils.getPinyin(list.get(i).getExpressName()).substring(0, 1).toUpperCase();//拼音
            if (header.matches("[A-Z]")) {//大写
                list.get(i).setLetters(header.toUpperCase());
            } else {
                list.get(i).setLetters("#");
            }
        }
        return list;
    }

    //搜索过滤
    private void filterExpress(String str) {
        List<ExpressCompany> filterExpress = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            // For an empty query filterExpress becomes allExpressList itself, so the sort below
            // reorders the master list in place and every company shows again.
            filterExpress = assignLetters(allExpressList);
        } else {
            filterExpress.clear();
            for (ExpressCompany express : allExpressList) {
                String name = express.getExpressName();
                // A company matches if its name contains the query, or if its pinyin initials
                // start with the query as is, lower-cased or upper-cased. For example, if
                // getInitials gives "SF", then "sf", "SF" and "S" all match.
                if (name.indexOf(str.toString()) != -1
                        || PinyinUtils.getInitials(name).startsWith(str.toString())
                        || PinyinUtils.getInitials(name).toLowerCase().startsWith(str.toString())
                        || PinyinUtils.getInitials(name).toUpperCase().startsWith(str.toString())) {
                    filterExpress.add(express);
                }
            }
        }
        // Letters were set on the shared objects in initListViews, so the comparator can order a
        // filtered subset without calling assignLetters again.
        Collections.sort(filterExpress, letterComparator);
        // The list is cleared and refilled rather than replaced, because the adapter and the title
        // decoration keep this instance.
        expressList.clear();
        expressList.addAll(filterExpress);
        adapter.notifyDataSetChanged();
    }

    private void loadExpressCompanies() {
        showLoading();
        // The body holds only the common parameters, with an empty string as the second argument.
        RequestBody body = RequestBodyBuilder.createBody(CommonParams.getParams(mContext), "");
        ApiClient.getApi(mContext)
                .getExpressCompanies(body)
                .compose(ApiClient.ioThread())
                .compose(ApiClient.mainThread())
                .subscribe(new ResponseCallback<List<ExpressCompany>>() {
                    @Override
                    public void onSuccess(List<ExpressCompany> expressCompanies) {
                        hideLoading();
                        Log.e("TGA", new Gson().toJson(expressCompanies) + "--->");
                        // On a null or empty response the dialog closes but initListViews never runs,
                        // so the list, search and side bar stay unwired.
                        if (expressCompanies == null || expressCompanies.size() <= 0) {
                            return;
                        }
                        // Both lists get the same company objects.
                        expressList.addAll(expressCompanies);
                        allExpressList.addAll(expressCompanies);
                        initListViews();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Log.e("TGA", msg + "-----a-->" + code);
                        // On error only the dialog closes, so the screen stays empty and unwired
                        // until it is opened again.
                        hideLoading();
                    }
                });
    }

    @Override
    public void onScanResult(String str) {

    }
}
