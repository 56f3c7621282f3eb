/*
 * Fragment that returns 0 as its layout id, does no startup work and has no presenter;
 * onStringReceived takes incoming text but does nothing with it.
 */
package com.brirafen.admin.view.fragment;

import android.os.Bundle;

import com.brirafen.admin.view.base.BaseFragment;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

public class TouGuiFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public void onStringReceived(String incomingMessage) {

    }
}
