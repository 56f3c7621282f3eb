/*
 * Feeds a fixed list of fragments and their titles to a ViewPager through FragmentPagerAdapter,
 * and can find a page fragment the FragmentManager already holds by rebuilding the tag
 * FragmentPagerAdapter gives each page.
 */
package com.elvaren.orderhandler.ui.order

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

class OrderPagerAdapter : FragmentPagerAdapter  {
    private var fragments: List<Fragment>
    private var fragmentManager: FragmentManager
    private var titles:ArrayList<String>

    /**
     * fragments and titles must line up by index, since getPageTitle reads titles with the same
     * position as getItem; a shorter titles list throws on the missing index.
     */
    constructor(fm: FragmentManager, fragments: List<Fragment>,titles: ArrayList<String>,behavior:Int):super(fm
        ,behavior) {
        this.fragmentManager = fm
        this.fragments = fragments
        this.titles = titles
    }

    fun getTitles(): ArrayList<String> {
        return titles
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    /**
     * 获取缓存的Fragment
     *
     * @param viewPager     ViewPager
     * @param position      Fragment所在下标
     * @param defaultResult 获取不到时候获取的默认Fragment
     * @return Fragment     正确获取的Fragment
     */
    fun findFragment(viewPager: ViewPager, position: Int,defaultResult:Fragment): Fragment {
        // getItemId is not overridden, so the id part is the position; for example, ViewPager id 7
        // at position 2 gives android:switcher:7:2.
        val tag = "android:switcher:" + viewPager.id + ":" + position
        val fragment = fragmentManager.findFragmentByTag(tag)
        // The lookup is null when that page has not been attached yet, and the caller's default is
        // returned instead.
        return fragment ?: defaultResult
    }
}
