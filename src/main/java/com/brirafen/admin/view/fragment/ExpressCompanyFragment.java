/*
 * Reads a type string from the "param1" argument and gives the list a vertical
 * LinearLayoutManager. No adapter is attached here, and the fragment supplies no presenter.
 */
package com.brirafen.admin.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.entity.YellowWhiteName;
import com.brirafen.admin.view.base.BaseFragment;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ExpressCompanyFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    private String type;

    private List<YellowWhiteName> yellowWhiteNames = new ArrayList<>();

    public static ExpressCompanyFragment newInstance(String param) {
        ExpressCompanyFragment fragment = new ExpressCompanyFragment();
        Bundle args = new Bundle();
        args.putString("param1", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_express_company;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = (String) getArguments().get("param1");
        // Every case falls through to default, so every type value gets the same layout manager. A
        // null type, when "param1" was never set, throws NullPointerException at the switch.
        switch (type) {
            case "派件":
            case "寄件":
            default:
                rv.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
