/*
 * Shows a pick list of express companies fetched from the server and returns the chosen one to the
 * caller. initView starts loadCompanies, which shows a loading dialog. On a non-empty response it
 * copies the result into both companies (the rows shown) and allCompanies (the unfiltered source),
 * then setupViews builds the RecyclerView, side bar and search box. Both lists hold the same
 * ExpressCompany objects, so letters set through one are seen through the other. Typing filters
 * allCompanies into companies; tapping a row sends express_id and express_name back with result
 * code 100 and closes the screen.
 */
package com.brirafen.admin.view.activity.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.adapter.ExpressCompanyAdapter;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.request.RequestSigner;
import com.brirafen.admin.utils.SectionItemDecoration;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.PinyinComparator;
import com.brirafen.admin.utils.PinyinUtils;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.widget.WaveSideBar;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.dynetlib.http.callback.ResponseCallback;
import com.google.gson.Gson;
import com.solbelix.framelibrary.adapter.listener.OnItemClickListener;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

//快递公司选择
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

    private LinearLayoutManager layoutManager;
    private SectionItemDecoration sectionDecoration;
    private ExpressCompanyAdapter adapter;
    private LoadingDialog loadingDialog;
    private PinyinComparator pinyinComparator;

    /**
     * The rows currently shown; the adapter, the section decoration and the click handler are all
     * given or index into this list, and filterCompanies refills it in place rather than assigning
     * a new list.
     */
    private List<ExpressCompany> companies = new ArrayList<>();
    /**
     * Every company from the last successful load; the search filter always starts from this list,
     * so clearing the search box brings back all rows.
     */
    private List<ExpressCompany> allCompanies = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_code;
    }

    @Override
    protected String getTitleText() {
        return "请选择快递公司";
    }

    @Override
    public void onScanResult(String result) {
    }

    @Override
    protected void initView() {
        // Views are not wired here; setupViews runs only after a non-empty load, so an empty or
        // failed load leaves the list, side bar and search box without adapters or listeners.
        loadCompanies();
    }

    private void setupViews() {
        // Tags each company with its section letter first; fillLetters returns the same list it
        // was given, so companies still refers to the loaded list.
        companies = fillLetters(companies);
        // 根据a-z进行排序源数据
        pinyinComparator = new PinyinComparator();
        Collections.sort(companies, pinyinComparator);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        // The adapter and the section decoration both get the companies list, which
        // filterCompanies later changes in place.
        adapter = new ExpressCompanyAdapter(mContext, companies);
        sectionDecoration = new SectionItemDecoration(mContext, companies);
        rv.addItemDecoration(sectionDecoration);
        rv.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rv.setAdapter(adapter);

        //初始化，并对导航点击监听
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // Maps the touched letter's first character to the first row of that section; -1
                // means no company falls under that letter, so the list stays where it is.
                int position = adapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    // Offset 0 puts the section's first row at the top of the list rather than
                    // just somewhere in view.
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every edit, including deleting back to an empty box, which restores the
            // full list.
            @Override
            public void afterTextChanged(Editable s) {
                //根据editText的内容进行模糊搜索
                filterCompanies(s.toString());
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes companies, the filtered list, so the chosen row matches
                // what is on screen even after a search.
                Intent intent = new Intent(mContext, RegisterActivity.class);
                intent.putExtra("express_id", companies.get(position).getExpressId());
                intent.putExtra("express_name", companies.get(position).getExpressName());
                // Result code 100 goes back to the caller; RegisterActivity reads the two extras
                // whenever they are present.
                setResult(100, intent);
                finish();
            }
        });
    }

    /**
     * 显示加载进度条
     */
    private void showLoading() {
        // The dialog is created once on first use and reused for later loads.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    /**
     * 隐藏加载进度条
     */
    public void hideLoading() {
        // Does nothing when the dialog was never created or is already hidden, so both load
        // callbacks can call it unconditionally.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    /**
     * 添加首字母
     */
    private List<ExpressCompany> fillLetters(List<ExpressCompany> list) {
        // Changes the given list's items in place and returns that same list, so callers can keep
        // using their own reference.
        for (int i = 0; i < list.size(); i++) {
            // 取出快递公司名字的拼音首字母并转为大写
            String pinyin = PinyinUtils.getPinyin(list.get(i).getExpressName());
            // Takes the first pinyin character, upper-cased; the pinyin must be non-empty, because
            // substring(0, 1) throws on an empty string.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                list.get(i).setLetters((sortString.toUpperCase()));
            } else {
                // Any first character outside A to Z, for example a digit such as '5', files the
                // company under "#".
                list.get(i).setLetters("#");
            }
        }
        return list;
    }

    /**
     * 根据输入内容过滤快递公司列表
     */
    private void filterCompanies(String filterStr) {
        // Builds the rows to show from allCompanies, never from the current companies, so each
        // keystroke filters the full set again.
        List<ExpressCompany> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // An empty box shows every company again; fillLetters re-tags the same objects and
            // hands back allCompanies itself.
            filterDateList = fillLetters(allCompanies);
        } else {
            filterDateList.clear();
            for (ExpressCompany sortModel : allCompanies) {
                String name = sortModel.getExpressName();
                // A company matches if its name contains the text, or if its pinyin initials start
                // with the text as returned, lower-cased or upper-cased. The input itself is never
                // case-changed, so with initials "ST", both "st" and "ST" match but "St" does not.
                if (name.indexOf(filterStr.toString()) != -1 || PinyinUtils.getInitials(name).startsWith(filterStr.toString()) || PinyinUtils.getInitials(name).toLowerCase().startsWith(filterStr.toString()) || PinyinUtils.getInitials(name).toUpperCase().startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // Refills companies in place instead of assigning filterDateList; this works because
        // companies and allCompanies are separate lists, since in the empty-search case
        // filterDateList is allCompanies itself. pinyinComparator is already set, because
        // setupViews creates it before registering the text watcher.
        companies.clear();
        companies.addAll(filterDateList);
        adapter.notifyDataSetChanged();
    }

    private void loadCompanies() {
        showLoading();
        // The request carries only the base parameters, signed together with an empty body string.
        Map<String, String> paramMap2 = ParamUtils.getBaseParams(mContext);
        String reqBody = "";
        RequestBody body = RequestSigner.sign(paramMap2, reqBody);
        ApiClient.getApi(mContext).getExpressCompanies(body).compose(ApiClient.applySchedulers())
                .execute(new ResponseCallback<List<ExpressCompany>>() {
                    @Override
                    public void onSuccess(List<ExpressCompany> response) {
                        hideLoading();
                        Log.e("TGA", new Gson().toJson(response) + "--->");
                        // A null or empty response leaves the screen blank without building the
                        // list views.
                        if (response != null && response.size() > 0) {
                            // The same objects go into both lists, so letters later set through
                            // one list show up in the other.
                            companies.addAll(response);
                            allCompanies.addAll(response);
                            setupViews();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msgError) {
                        // Failures only log and close the dialog; no message is shown and nothing
                        // is retried.
                        Log.e("TGA", msgError + "-----a-->" + errorCode);
                        hideLoading();
                    }
                });
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the list is loaded directly through ApiClient.
        return null;
    }
}
