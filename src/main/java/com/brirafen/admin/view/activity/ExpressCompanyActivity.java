/*
 * Shows two tabs, 派件 and 寄件, each an ExpressCompanyMeFragment, in a swipeable pager, and drives
 * one shared title-bar button that switches the visible tab between edit and normal mode. Each tab
 * keeps its own edit flag, so a tab left in edit mode keeps that state after the user swipes away.
 * The page listener records the current page and repaints the button for it. A button press flips
 * the current page's flag, repaints the button and pushes the new flag into that page's fragment.
 */
package com.brirafen.admin.view.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.view.fragment.ExpressCompanyMeFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ExpressCompanyActivity extends BaseManyActivity {

    @BindView(R.id.express_company_tab)
    SlidingTabLayout      expressCompanyTab;
    @BindView(R.id.express_company_viewpager)
    ViewPager             expressCompanyViewpager;
    /**
     * Holds the two pages in tab order: index 0 is the 派件 page and index 1 the 寄件 page, matching
     * the values of currentPage.
     */
    private ArrayList<Fragment> fragments            = new ArrayList<>();
    private boolean             firstPageEditing     = false; // Fragment 1 是否在编辑状态
    private boolean             secondPageEditing    = false; // Fragment 2 是否在编辑状态
    /**
     * Changed only in onPageSelected, so it is 0 until the user selects another page.
     */
    private int                 currentPage          = 0;     // 当前页面

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the base class receives null.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_company;
    }

    @Override
    protected void initViews() {
        // The button starts as 编辑 because both edit flags start false and the pager opens on page
        // 0.
        this.setRightText(true, "编辑");

        // The index passed to newInstance matches the page's position in fragments and in the tab
        // titles.
        ExpressCompanyMeFragment expressCompanyMeFragment = ExpressCompanyMeFragment.newInstance("派件", 0);
        this.fragments.add(expressCompanyMeFragment);
        ExpressCompanyMeFragment expressCompanyMeFragmen1 = ExpressCompanyMeFragment.newInstance("寄件", 1);
        this.fragments.add(expressCompanyMeFragmen1);
        // Titles and pages are passed in the same order, so tab i shows fragments.get(i).
        this.expressCompanyTab.setViewPager(this.expressCompanyViewpager, new String[]{"派件", "寄件"}, this, this.fragments);

        // 监听 ViewPager 页面变化，更新编辑按钮状态
        expressCompanyViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stored before the repaint so that a later button press toggles the page now on
                // screen.
                currentPage = position;
                updateEditButton(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected String getTitleText() {
        return "快递公司";
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        // Each press of the edit/cancel button flips the visible page's edit flag, for example
        // from false to true.
        toggleEditMode(); // 切换编辑/取消状态
    }

    /**
     * 根据当前页面和编辑状态更新按钮文字和颜色
     */
    private void updateEditButton(int position) {
        // Positions other than 0 and 1 leave the button unchanged. For example, on page 1 with
        // secondPageEditing true the button reads 取消 in tab_bar_blue.
        switch (position) {
            case 0:
                if (firstPageEditing) {
                    this.setRightText(true, "取消");
                    this.setRightTextColor(this.getResources().getColor(R.color.tab_bar_blue));
                } else {
                    this.setRightText(true, "编辑");
                    this.setRightTextColor(this.getResources().getColor(R.color.primarytext));
                }
                break;
            case 1:
                if (secondPageEditing) {
                    this.setRightText(true, "取消");
                    this.setRightTextColor(this.getResources().getColor(R.color.tab_bar_blue));
                } else {
                    this.setRightText(true, "编辑");
                    this.setRightTextColor(this.getResources().getColor(R.color.primarytext));
                }
                break;
        }
    }

    /**
     * 切换当前页面的编辑模式
     */
    private void toggleEditMode() {
        // Every page other than 0 is treated as the second page.
        if (currentPage == 0) {
            firstPageEditing = !firstPageEditing;
        } else {
            secondPageEditing = !secondPageEditing;
        }
        updateEditButton(currentPage);

        // 切换当前 Fragment 的编辑模式
        List<Fragment> fragmentsList = getSupportFragmentManager().getFragments();
        if (fragmentsList != null && fragmentsList.size() >= 2 && fragmentsList.get(currentPage) != null
                && fragmentsList.get(currentPage) instanceof ExpressCompanyMeFragment) {
            ((ExpressCompanyMeFragment) fragmentsList.get(currentPage))
                    .setEditMode(currentPage == 0 ? firstPageEditing : secondPageEditing);
        }
    }
}
