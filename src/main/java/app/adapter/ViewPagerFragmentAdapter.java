/*
 * Backs a ViewPager with a fixed list of prebuilt fragments and a parallel list of page titles.
 * findFragment looks up the fragment the manager already holds for a page, using the tag
 * FragmentPagerAdapter gives it, and falls back to the caller's instance.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> pageTitles;
    private FragmentManager fragmentManager;

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public Fragment findFragment(ViewPager viewPager, int position, Fragment cur) {//按ViewPager的id和position拼出tag查找已添加的Fragment，找不到则返回cur
        // For a pager with id 100 at position 2, the tag is android:switcher:100:2.
        String tag = "android:switcher:" + viewPager.getId() + ":" + position;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            return fragment;
        }
        return cur;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // pageTitles must be at least as long as fragments, because getCount is based on fragments
        // alone.
        return pageTitles.get(position);
    }

    /**
     * behavior is passed on to FragmentPagerAdapter to choose how off-screen fragments' lifecycles
     * are handled; the other constructor leaves it at the superclass default.
     */
    public ViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> pageTitles, int behavior) {
        super(fm, behavior);
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.pageTitles = pageTitles;
    }

    public ViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> pageTitles) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.pageTitles = pageTitles;
    }

}
