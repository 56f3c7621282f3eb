/*
 * Shows a help screen whose TabLayout gets one tab per entry in a fixed title array, with the
 * selected tab's title in bold and the rest in normal weight. initView builds the tabs, bolds the
 * first one by hand, and only then registers a selection listener that switches the typeface as
 * tabs are selected and unselected. Styling works by walking TabLayout's internal child views to
 * reach each tab's title TextView. No presenter is used.
 */
package com.brirafen.courier.view.work.activity;

import android.graphics.Typeface;
import com.google.android.material.tabs.TabLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

public class OnlineHelpActivity extends BaseManyActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Tab titles in display order; the array length sets how many tabs exist, and each index
     * becomes that tab's position.
     */
    String[] titles = new String[]{"格口租赁", "快递录入", "包裹投柜", "智能柜揽件", "短信重发"};

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_help;
    }

    @Override
    protected String getTitleText() {
        return "在线帮助";
    }

    @Override
    protected void initView() {
        initTabs();

    }

    private void initTabs() {
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab().setText(titles[i]);
            tabLayout.addTab(tab);
            // TabLayout selects the first tab added on its own, but the listener is not registered
            // yet, so that tab's bold style has to be applied here.
            if (i == 0) {
                updateTabStyle(tab, true);
            }
        }

        // Registered after the loop so that adding the tabs does not fire these callbacks.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            // Reselecting keeps the tab selected, so it is already bold and nothing changes.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Reaches into TabLayout's view tree: child 0 is the strip, its child at the tab's position is
     * the tab view, and that view holds the title, so this depends on that internal layout.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean select) {
        // the tab's title text is the second child of its tab view
        LinearLayout ll_tab = (LinearLayout) tabLayout.getChildAt(0);
        LinearLayout ll_tab_ = (LinearLayout) ll_tab.getChildAt(tab.getPosition());
        TextView tv_title = (TextView) ll_tab_.getChildAt(1);
        if (select) {
            tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
