/*
 * Shows a list of yellow or white name entries in a RecyclerView and passes user actions to a
 * YellowWhitePresenter. The arguments carry a string and a page type, where 0 means the white list
 * and 1 the yellow list. Both are read in initViews. initData builds the adapter over the shared
 * items list and then calls the presenter's clearYellowWhite. View callbacks replace or prepend
 * entries and show or dismiss a loading dialog. Public methods (edit mode, add phone, keyword,
 * delete) change items and then refresh the adapter.
 */
package com.brirafen.admin.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirafen.admin.R;
import app.express.contract.YellowWhiteView;
import com.brirafen.admin.control.presenter.YellowWhitePresenter;
import app.adapter.YellowWhiteAdapter;
import com.brirafen.admin.db.entity.YellowWhiteName;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseFragment;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class YellowAndWhiteFragment extends BaseFragment implements YellowWhiteView {

    private String paramValue;
    @BindView(R.id.rv)
    RecyclerView rv;
    private YellowWhiteAdapter adapter;
    private LoadingDialog loadingDialog;
    private String keyword;
    // 0: white list, 1: yellow list
    private int pageType = 1;
    /**
     * Backing list for the adapter. Every change here is followed by notifyDataSetChanged so the
     * rows on screen stay in step.
     */
    private List<YellowWhiteName> items = new ArrayList<>();


    /**
     * Delegates to createPresenter, so the presenter is a YellowWhitePresenter, which the casts of
     * getPresenter() below expect.
     */
    public BasePresenter createBasePresenter() {
        return createPresenter();
    }

    public YellowAndWhiteFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the values under "param1" and "page_type", the keys initViews reads back.
     */
    public static YellowAndWhiteFragment newInstance(String param, int pageType) {
        YellowAndWhiteFragment fragment = new YellowAndWhiteFragment();
        Bundle args = new Bundle();
        args.putString("param1", param);
        args.putInt("page_type", pageType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initViews() {
        paramValue = (String) getArguments().get("param1");
        // If "page_type" is absent, getInt yields 0 and replaces the field default of 1, which
        // turns the page into the white list.
        pageType = getArguments().getInt("page_type");
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter is built over items, so later methods change items and then call
        // notifyDataSetChanged.
        adapter = new YellowWhiteAdapter(context, items);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        ((YellowWhitePresenter) getPresenter()).clearYellowWhite();
    }

    public YellowWhitePresenter createPresenter() {
        return new YellowWhitePresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_express_company;
    }

    @Override
    public int getWhiteCount() {
        // Returns the page type (0 or 1), not a size.
        return pageType;
    }

    @Override
    public void showWhiteList(List<YellowWhiteName> list) {
        // Replaces the contents; a null list leaves the page empty.
        items.clear();
        if (list != null)
            items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clearWhiteList() {
        // The dialog is created once, then reused on each later call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }

    @Override
    public void refreshWhiteList() {
        // Dismisses only when the dialog is showing, so a call with no dialog open does nothing.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void showWhiteItem(YellowWhiteName item) {
        // Linear scan by phone number. If "123" is already listed, an incoming "123" is dropped;
        // otherwise the item is inserted at index 0, the top of the list.
        boolean isExist = false;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPhoneNumber().equals(item.getPhoneNumber())) {
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            items.add(0, item);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getWhiteKeyword() {
        return keyword;
    }


    public void setEditMode(boolean isEdit) {
        // Sets the flag on every item, then refreshes once.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setEdit(isEdit);
        }
        adapter.notifyDataSetChanged();
    }

    public void addPhone(String phone) {
        // Same duplicate check by phone number. A new number goes to the presenter's
        // showYellowWhiteTip, and a duplicate shows a warning toast instead.
        boolean isExist = false;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPhoneNumber().equals(phone)) {
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            ((YellowWhitePresenter) getPresenter()).showYellowWhiteTip(phone);
        } else {
            ToastUtils.showToast(context, "请勿重复添加");
        }
    }

    public void setKeyword(String keyword) {
        // Stored before the refresh call, so getWhiteKeyword returns the new value from then on.
        this.keyword = keyword;
        ((YellowWhitePresenter) getPresenter()).refreshYellowWhite();
    }

    public void deleteSelected() {
        // Collects the rows whose select flag is set.
        List<YellowWhiteName> deleteList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelect()) {
                deleteList.add(items.get(i));
            }
        }
        // With nothing selected, the toast names the white list for type 0 and the yellow list for
        // type 1. Any other type shows no toast. Either way it returns without calling the
        // presenter.
        if (deleteList.size() == 0) {
            switch (pageType) {
                case 0:
                    ToastUtils.showToast(context, "您未选择白名单");
                    break;
                case 1:
                    ToastUtils.showToast(context, "您未选择黄名单");
                    break;
            }
            return;
        }
        // Rows leave items before deleteList, which holds exactly the removed rows, is passed to
        // showYellowWhite.
        items.removeAll(deleteList);
        ((YellowWhitePresenter) getPresenter()).showYellowWhite(deleteList);
        adapter.notifyDataSetChanged();
    }
}
