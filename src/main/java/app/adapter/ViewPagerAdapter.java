/*
 * Serves a fixed list of ready-made views as ViewPager pages. A page's view is added to the
 * container when the page is created and removed when it is destroyed.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * @Description: ViewPager 页面适配器
 */

public class ViewPagerAdapter extends PagerAdapter {
    private List<View> views;

    public ViewPagerAdapter (List<View> views) {
        this.views = views;
    }

    /**
     * 当前页面是否是View
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key is its view itself, as returned by instantiateItem, so an identity
        // comparison is enough.
        return view==object;
    }

    /**
     * 获取当前界面数
     */
    @Override
    public int getCount() {
        return views.size();
    }

    /**
     * 销毁position位置的界面
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added for this position; the view stays in
        // the list for later reuse.
        container.removeView(views.get(position));
    }
    /**
     * 初始化position位置的界面
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inserted at child index 0 and then returned as the page key.
        container.addView(views.get(position), 0);
        return views.get(position);
    }
}
