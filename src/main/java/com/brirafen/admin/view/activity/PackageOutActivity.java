/*
 * Shows an outbound screen with two tabs in a pager, one fragment per tab, and routes scanner
 * input to whichever tab is selected. updateSendTypeViews builds the fragments, opens the tab
 * named by the "index" intent extra and starts tracking the selected page in pageIndex.
 * onMessageReceived reads pageIndex and passes the text to the first tab's onMessageReceived or to
 * the second tab's fillAndInsert.
 */
package com.brirafen.admin.view.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.view.fragment.PackageNumOutFragment;
import com.brirafen.admin.view.fragment.SingleNumOutFragment;
import com.brirafen.admin.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PackageOutActivity extends BaseScanActivity {


    @BindView(R.id.stl) SlidingTabLayout tabLayout;
    @BindView(R.id.view_one) View viewOne;
    @BindView(R.id.view_two) View viewTwo;
    @BindView(R.id.vp_out) NoScrollViewPager vp_out;

    /**
     * A fragment's position in this list is its tab position. Index 0 is the single-number
     * fragment and index 1 the package-number fragment, matching the order of the title array.
     */
    private ArrayList<Fragment> pageFragments = new ArrayList<>();

    /**
     * Set from the starting tab, then by onPageSelected.
     */
    private int pageIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_warehouse;
    }
    @Override
    protected String getTitleText() {
        return "出库";
    }
    @Override
    protected void updateSendTypeViews() {
        // Defaults to 0, the first tab, when the extra is absent.
        int index = getIntent().getIntExtra("index",0);

        pageFragments.add(SingleNumOutFragment.newInstance("单号出库"));
        pageFragments.add(PackageNumOutFragment.newInstance("货号出库"));

        tabLayout.setViewPager(vp_out, new String[]{"单号出库","货号出库"}, this, pageFragments);
        tabLayout.setCurrentTab(index);
        // Read after setCurrentTab, so it holds the starting tab even before the listener below
        // reports any page change.
        pageIndex = vp_out.getCurrentItem();
        vp_out.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageIndex = position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Returns null because this screen does not use a presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Forwards scanned text. It is dropped while the selected tab's fragment is not yet added.
     */
    @Override
    public void onMessageReceived(String message) {
        // Each page is found by a tag built from the pager's id and the page position.
        // findFragmentByTag gives null for a page not yet added, and the null checks below skip
        // that case.
        FragmentManager fm = getSupportFragmentManager();
        // The pager adds the starting tab's fragment first, so the tabs are looked up by their tags.
        List<Fragment> fragments = Arrays.asList(fm.findFragmentByTag("android:switcher:" + vp_out.getId() + ":0"),
                fm.findFragmentByTag("android:switcher:" + vp_out.getId() + ":1"));
        Log.e("AATGA",pageIndex+"------------>a"+(fragments == null ? 0 : fragments.size()));
        if(fragments!=null&&fragments.size()>=2){
            // forward the scanned code to the fragment of the selected tab
            switch (pageIndex){
                case 0:
                    Log.e("AATGA",fragments.get(0)+"------------>b");
                    if(fragments.get(0)!=null){
                        // The cast relies on position 0 holding a SingleNumOutFragment, as added
                        // in updateSendTypeViews.
                        SingleNumOutFragment outFragment = (SingleNumOutFragment) fragments.get(0);
                        outFragment.onMessageReceived(message);
                    }
                    break;
                case 1:
                    Log.e("AATGA",fragments.get(1)+"------------>c");
                    if(fragments.get(1)!=null){
                        PackageNumOutFragment packageNumOutFragment = (PackageNumOutFragment) fragments.get(1);
                        // The second tab receives the code through fillAndInsert rather than
                        // onMessageReceived.
                        packageNumOutFragment.fillAndInsert(message);
                    }
                    break;
            }
        }
    }
    /**
     * Lets other code make this screen rerun the inherited express-number query.
     */
    public void refresh() {
        queryExpressNumber();
    }
}
