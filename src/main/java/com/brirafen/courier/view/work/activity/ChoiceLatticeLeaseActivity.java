/*
 * Pages through four sub-cabinets for lattice leasing, one ViewPager page per layout code string,
 * with a row of dot indicators and left and right arrow buttons. The pager adapter gets
 * layoutCodes and decides how each string is drawn. currentPage is shared between the arrows and
 * the page listener: the arrows change it with wrap-around, set the title and move the pager,
 * while page selection stores the new index and recolours the dots.
 */
package com.brirafen.courier.view.work.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.courier.adapter.LatticePagerAdapter;
import com.brirafen.courier.weight.CustomViewPager;
import com.brirafen.courier.weight.LatticePageTransformer;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 格口租赁
 */
public class ChoiceLatticeLeaseActivity extends BaseManyActivity implements View.OnClickListener {
    /**
     * One string per page; keep the count equal to pageTitles, because the adapter is sized from
     * this array while the dots and the arrow wrap-around use pageTitles.length.
     */
    String[] layoutCodes = new String[]{"321111121111122;321111121111122",
            "321111111122;321111111122", "3211111122;3211111122",
            "321111111122;321111111122"};
    CustomViewPager viewPager;
    private LinearLayout indicatorLayout;
    private List<ImageView> indicatorViews;
    private String[] pageTitles = new String[]{"副柜1", "副柜2", "副柜3", "副柜4"};
    private int currentPage = 0;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_lattice;
    }

    @Override
    protected String getTitleText() {
        return pageTitles[0];
    }

    @Override
    protected void initViews() {
        viewPager = (CustomViewPager) findViewById(R.id.view_pager);
        viewPager.setScanScroll(false);
        viewPager.setPageMargin(20);
        // ViewPager keeps up to three pages on each side of the current one alive, so with four
        // pages none are ever destroyed.
        viewPager.setOffscreenPageLimit(3);
        // true reverses the drawing order of the pages while the transformer runs.
        viewPager.setPageTransformer(true, new LatticePageTransformer());
        LatticePagerAdapter adapter = new LatticePagerAdapter(getSupportFragmentManager(), layoutCodes);
        viewPager.setAdapter(adapter);
        initIndicator();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Fires for swipes and for setCurrentItem calls that change the page, keeping
                // currentPage and the dots in step.
                currentPage = position;
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 更新底部指示器状态
     */
    private void updateIndicator(int position) {
        // Goes over the dots actually in indicatorLayout. For example, position 2 turns the third
        // dot blue and the other three gray.
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ImageView iv = (ImageView) indicatorLayout.getChildAt(i);
            if (i == position) {
                iv.setImageResource(R.drawable.cir_blue);
            } else {
                iv.setImageResource(R.drawable.cir_gray);
            }
        }
    }

    /**
     * 初始化底部指示器
     *
     */
    private void initIndicator() {
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator);
        indicatorViews = new ArrayList<>();
        for (int i = 0; i < pageTitles.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(R.drawable.cir_gray);
            indicatorViews.add(iv);
            iv = new ImageView(this);
            if (i == currentPage) {
                iv.setImageResource(R.drawable.cir_blue);
            } else {
                iv.setImageResource(R.drawable.cir_gray);
            }
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                // Margins are in raw pixels, so the dots sit 10 px apart with no margin before the
                // first.
                linearParams.leftMargin = 10;
            }
            iv.setLayoutParams(linearParams);
            indicatorLayout.addView(iv);
        }
    }

    @Override
    @OnClick({R.id.iv_left_one, R.id.iv_right_two})
    public void onClick(View view) {
        // Example: on page 0 the left arrow makes currentPage -1, which wraps to 3, so the title
        // becomes "副柜4" and the pager moves to index 3. The right arrow from 3 reaches 4 and wraps
        // to 0.
        switch (view.getId()) {
            case R.id.iv_left_one:
                currentPage--;
                if (currentPage < 0) {
                    currentPage = pageTitles.length - 1;
                }
                setTitleText(pageTitles[currentPage]);
                // If the page changes, onPageSelected runs and sets currentPage to the same value
                // while redrawing the dots.
                viewPager.setCurrentItem(currentPage);
                break;
            case R.id.iv_right_two:
                currentPage++;
                if (currentPage >= pageTitles.length) {
                    currentPage = 0;
                }
                setTitleText(pageTitles[currentPage]);
                viewPager.setCurrentItem(currentPage);
                break;
        }
    }
}
