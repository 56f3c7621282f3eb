/*
 * Shows two ExpressCompanyFragment pages in a ViewPager under a sliding tab strip, and changes the
 * add-company label in tvEdit to match the selected page. The fragment list and the title array
 * are paired by index, page 0 then page 1, and the switch in onPageSelected uses the same
 * positions, so all three must keep one order.
 */
package com.brirafen.admin.view.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.view.fragment.ExpressCompanyFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;

public class ExpressCompanyManageAcitivity extends BaseManyActivity {

  @BindView(R.id.stl) SlidingTabLayout stl;
  @BindView(R.id.vp) ViewPager vp;
  @BindView(R.id.tv_edit) TextView tvEdit;

  private ArrayList<Fragment> fragments = new ArrayList<>();

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_express_company_manage;
  }

  @Override protected String getTitleText() {
    return null;
  }

  @Override protected void initView() {

    fragments.add(ExpressCompanyFragment.newInstance("派件"));
    fragments.add(ExpressCompanyFragment.newInstance("寄件"));

    stl.setViewPager(vp, new String[] { "派件","寄件" }, this, fragments);
    setRightText(true,"编辑");

    vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      // Runs only when the selection changes, so it does not set tvEdit for the first page shown.
      // A position other than 0 or 1 leaves the text as it was.
      @Override public void onPageSelected(int position) {
        switch (position){
          case 0:
            tvEdit.setText("+ 添加派件公司");
            break;

            case 1:
              tvEdit.setText("+ 添加寄件公司");
              break;
        }
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });

  }

  @Override
  protected void initListener() {
    super.initListener();
  }
}
