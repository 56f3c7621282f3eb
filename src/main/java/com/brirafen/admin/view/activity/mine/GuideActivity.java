/*
 * Shows a full-screen pager of guide images with no title bar and opens the main screen once the
 * user scrolls on the last page. onCreate sets the window feature and fullscreen flag before the
 * base onCreate, then binds the views. initViews fills the image list and configures the banner
 * with Glide loading, no autoplay and no indicator, then starts it. A page-change listener watches
 * scrolling to decide when to leave.
 */
package com.brirafen.admin.view.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirafen.admin.R;
import com.brirafen.admin.utils.glide.GlideImageLoader;
import com.brirafen.admin.view.activity.MainActivity;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */

public class GuideActivity extends BaseManyActivity {

    @BindView(R.id.banner)
    Banner banner;

    /**
     * Drawable resource ids, one per guide page. The size of this list also decides which page
     * index counts as the last one.
     */
    private ArrayList<Object> images = new ArrayList<>();


    @Override
    protected void initViews() {
        images.add(R.mipmap.ic_launcher);
        images.add(R.mipmap.ic_launcher);
        images.add(R.mipmap.ic_launcher);
        images.add(R.mipmap.ic_launcher);

        // An empty list is set first and replaced by images below, before start is called.
        List<Object> list = new ArrayList<>();
        banner.setImages(list);
        banner.setImageLoader(new GlideImageLoader());
        banner.isAutoPlay(false);
        banner.setBannerAnimation(Transformer.Default);

        // Banner's start applies the settings made before it, so every setter here has to run
        // ahead of that call.
        banner.setImages(images);
        banner.isAutoPlay(false);
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.start();
        // 滑到最后一页时进入主页
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // i is the position of the page being scrolled. With four images, any scroll while
                // on index 3 starts MainActivity with the zoom-in and zoom-out transition.
                if (i == images.size() - 1) {
                    Intent intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);

                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature only works before content is added to the window, so it and the
        // fullscreen flag come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected String getTitleText() {
        // The page has no title text and no presenter, so both factory methods return null.
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
