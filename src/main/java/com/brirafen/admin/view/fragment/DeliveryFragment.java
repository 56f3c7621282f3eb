/*
 * Supplies the layout fragment_delivery to BaseFragment, has an empty initData and builds no
 * presenter, because createPresenter forwards to createPresent, which returns null.
 */
package com.brirafen.admin.view.fragment;

import android.os.Bundle;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseFragment;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.solbelix.framelibrary.avtivity.contract.BaseContract;

/**
 * 快递管理界面
 */

public class DeliveryFragment extends BaseFragment implements BaseContract.View {
    @Override
    public BasePresenter createPresenter() {
        return createPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_delivery;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    public BaseContract.Presenter<BaseContract.View> createPresent() {
        return null;
    }


}
