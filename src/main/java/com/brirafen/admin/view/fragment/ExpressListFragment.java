/*
 * Shows a vertical list inside the fragment_express_company layout and keeps a type string that
 * newInstance stores under the "param1" argument. initData reads that string back, switches on it
 * and attaches a LinearLayoutManager to the list. No presenter is created.
 */
package com.brirafen.admin.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseMvpFragment;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

import java.util.ArrayList;
import java.util.List;

public class ExpressListFragment extends BaseMvpFragment {
    RecyclerView recyclerView;
    private String type;


    private List<Object> items = new ArrayList<>();


    public static ExpressListFragment newInstance(String type) {
        ExpressListFragment fragment = new ExpressListFragment();
        Bundle args = new Bundle();
        args.putString("param1", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_express_company;
    }

    @Override
    public void initData(Bundle bundle) {
        recyclerView = (RecyclerView) getView().findViewById(R.id.rv);

        // The fragment must be built through newInstance: without "param1" the type is null, and a
        // switch on a null String throws NullPointerException.
        type = (String) getArguments().get("param1");
        switch (type) {
            case "寄件":
                break;
            case "派件":
                break;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }


    @Override public Presenter createPresenter() {
        return null;
    }
}
