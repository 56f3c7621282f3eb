/*
 * Fragment that inflates the fragment_express_company layout, does no startup work and returns no
 * presenter, so all its content comes from that layout.
 */
package com.brirafen.admin.view.fragment;

import android.os.Bundle;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseFragment;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

public class UserMessageFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_express_company;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
