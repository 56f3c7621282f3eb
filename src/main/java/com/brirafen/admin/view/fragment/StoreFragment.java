/*
 * Fragment that shows the fragment_store layout, does no work on startup and implements the base
 * view contract.
 */
package com.brirafen.admin.view.fragment;

import android.os.Bundle;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseFragment;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.solbelix.framelibrary.avtivity.contract.BaseContract;

public class StoreFragment extends BaseFragment implements BaseContract.IView {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    /**
     * Delegates to createPresenter, which returns null, so this fragment runs with no presenter.
     */
    @Override
    public BasePresenter getPresenter() {
        return  createPresenter();
    }

    public BaseContract.IPresenter<BaseContract.IView> createPresenter() {
        return null;
    }


}
