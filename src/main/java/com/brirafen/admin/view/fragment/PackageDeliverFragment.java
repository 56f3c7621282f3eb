/*
 * Shell fragment on BaseFragment that returns layout id 0 and no presenter, has an empty initData,
 * and lets onCreateView pass straight through to the base implementation.
 */
package com.brirafen.admin.view.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brirafen.admin.view.base.BaseFragment;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

public class PackageDeliverFragment extends BaseFragment{

    private long lastTime = 0;
    private boolean isLoaded = false;

    @Override
    public int getLayoutId() {
        // BaseFragment is handed 0 as the layout id; what it does with that value is decided in
        // BaseFragment.
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Delegates unchanged, so view creation behaves exactly as in BaseFragment.
        return super.onCreateView(inflater,container,savedInstanceState);
    }
}
