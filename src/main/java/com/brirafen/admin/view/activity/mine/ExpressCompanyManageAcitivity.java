/*
 * Shows two tabs of express-company lists, delivery ("派件") and sending ("寄件"), in a ViewPager
 * linked to a tab strip. Switching pages changes the add-button text to match the selected tab.
 * The toolbar shows an edit label on the right, and tapping it falls through to the base
 * activity's handling.
 */
package com.brirafen.admin.view.activity.mine;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brirafen.admin.R;
import com.brirafen.admin.databinding.ActivityExpressCompanyManageBinding;
import com.brirafen.admin.view.base.BaseMany1Activity;
import com.brirafen.admin.view.fragment.ExpressListFragment;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

import java.util.ArrayList;

public class ExpressCompanyManageAcitivity
    extends BaseMany1Activity<MvpView, Presenter<MvpView>, ActivityExpressCompanyManageBinding> {


    /**
     * Tab fragments in display order: index 0 is delivery and index 1 is sending.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_company_manage;
    }

    @Override
    protected void initContent() {
        fragments.add(ExpressListFragment.newInstance("派件"));
        fragments.add(ExpressListFragment.newInstance("寄件"));
        // The titles array is passed in the same order as fragments, so each label sits over its
        // own list.
        binding.stl
            .setViewPager(binding.vp, new String[]{"派件","寄件"},this,fragments);

        setRightText(true,"编辑");

        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 and 1 match the two fragments. The label changes only when the
                // selected page changes, so the text shown at start comes from the layout.
                switch (position){
                    case 0:
                        binding.tvEdit.setText("+ 添加派件公司");
                        break;
                    case 1:
                        binding.tvEdit.setText("+ 添加寄件公司");
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
    }
}
