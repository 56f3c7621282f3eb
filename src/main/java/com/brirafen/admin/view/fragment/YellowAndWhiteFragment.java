package com.brirafen.admin.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.YellowWhiteContract;
import com.brirafen.admin.mvp.presenter.YellowWhitePresenter;
import com.brirafen.admin.adapter.YellowWhiteAdapter;
import com.brirafen.admin.db.entity.YellowWhiteName;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseFragment;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows either the white list or the yellow list, picked by the page_type argument. List changes
 * are sent through the presenter.
 */
public class YellowAndWhiteFragment extends BaseFragment implements YellowWhiteContract.View2 {

    private String paramValue;
    @BindView(R.id.rv)
    RecyclerView rv;
    private YellowWhiteAdapter adapter;
    private LoadingDialog loadingDialog;
    private String keyword;
    // 0: white list, 1: yellow list
    private int pageType = 1;
    /**
     * Handed to the adapter at construction. Methods here change it in place and then notify the
     * adapter.
     */
    private List<YellowWhiteName> items = new ArrayList<>();


    @Override
    public BasePresenter createBasePresenter() {
        return createPresenter();
    }

    public YellowAndWhiteFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments survive fragment re-creation and are read back in initData. Build through here,
     * since initData expects non-null arguments.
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
    protected void initData() {
        super.initData();
        paramValue = (String) getArguments().get("param1");
        // A missing key yields 0 (white list), not this field's default of 1.
        pageType = getArguments().getInt("page_type");
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // The adapter is set before loadData so that a showList callback finds it ready.
        adapter = new YellowWhiteAdapter(context, items);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        ((YellowWhiteContract.Presenter) getPresenter()).loadData();
    }

    public YellowWhiteContract.Presenter<YellowWhiteContract.View2> createPresenter() {
        return new YellowWhitePresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_express_company;
    }

    @Override
    public int getPageType() {
        return pageType;
    }

    @Override
    public void showList(List<YellowWhiteName> list) {
        // A null list leaves the display empty.
        items.clear();
        if (list != null)
            items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // Created once on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Guarded so that hiding before any show, or hiding twice, does nothing.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void addItem(YellowWhiteName item) {
        boolean isExist = false;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPhoneNumber().equals(item)) {
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            // New entries go to the top of the list.
            items.add(0, item);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getKeyword() {
        return keyword;
    }


    public void setEditMode(boolean isEdit) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setEdit(isEdit);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Checks for duplicates by exact string match against the loaded items. A duplicate only shows
     * a toast.
     */
    public void addPhone(String phone) {
        boolean isExist = false;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPhoneNumber().equals(phone)) {
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            ((YellowWhiteContract.Presenter) getPresenter()).addPhone(phone);
        } else {
            ToastUtils.showToast(context, "请勿重复添加");
        }
    }

    public void setKeyword(String keyword) {
        // Stored before search because the presenter reads it back through getKeyword.
        this.keyword = keyword;
        ((YellowWhiteContract.Presenter) getPresenter()).search();
    }

    public void deleteSelected() {
        List<YellowWhiteName> deleteList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelect()) {
                deleteList.add(items.get(i));
            }
        }
        // With nothing selected, nothing is sent. A page type other than 0 or 1 shows no toast.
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
        // Removed locally before the presenter's delete call.
        items.removeAll(deleteList);
        ((YellowWhiteContract.Presenter) getPresenter()).deleteItems(deleteList);
        adapter.notifyDataSetChanged();
    }
}
