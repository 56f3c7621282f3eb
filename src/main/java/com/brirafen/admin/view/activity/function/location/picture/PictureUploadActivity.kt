/*
 * Hosts a two-page ViewPager, with the uploading list at index 0 and the failed-upload list at
 * index 1, and two TextView tabs kept in step with it. A tab tap moves the pager, and each page
 * change reaches updateTabSelection through onPageSelected, so the tab state follows the pager.
 * The failed page calls refreshUploading to reload page 0 and switch back to it.
 */
package com.brirafen.admin.view.activity.function.location.picture

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.adapter.ViewPagerFragmentAdapter
import com.brirafen.admin.R
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.basic.core.activity.QuickActivity

class PictureUploadActivity : QuickActivity(), ViewPager.OnPageChangeListener {
    override fun getTitleText(): String = "图片上传状态"
    override fun getLayoutId(): Int {
        return R.layout.activity_location_order
    }
    /**
     * The order here fixes the page indices used elsewhere: the tabs map to 0 and 1, and
     * refreshUploading casts index 0 to PictureUploadingFragment.
     */
    private val fragments: ArrayList<Fragment> by lazy { ArrayList<Fragment>().apply { add(
        PictureUploadingFragment()
    ); add(PictureUploadFailFragment()) } }
    private val pagerAdapter: ViewPagerFragmentAdapter by lazy { ViewPagerFragmentAdapter(supportFragmentManager, fragments, ArrayList()) }

    private lateinit var tvUploading: TextView
    private lateinit var tvUploadFail: TextView
    private lateinit var viewPager: ViewPager

    private fun onUploadingTabClick(view: View) {
        viewPager.setCurrentItem(0)
    }

    private fun onUploadFailTabClick(view: View) {
        viewPager.setCurrentItem(1)
    }

    /**
     * Any position other than 0 selects the failed tab, so exactly one tab is selected at a time.
     */
    private fun updateTabSelection(position: Int) {
            if (position == 0) {
                tvUploading.isSelected = true
                tvUploadFail.isSelected = false
            } else {
                tvUploading.isSelected = false
                tvUploadFail.isSelected = true
            }
    }

    /**
     * Reloads through the instance held in fragments, then moves the pager to page 0, so it must
     * run after initView has set viewPager.
     */
    fun refreshUploading() {
        (fragments[0] as PictureUploadingFragment).reloadOrders()
        viewPager.currentItem = 0
    }

    override fun initView() {
        setToolbarBackground(this)
        initToolbar()
        tvUploading = findViewById(R.id.tv_uploading)!!
        tvUploadFail = findViewById(R.id.tv_uploadFail)!!
        viewPager = findViewById(R.id.viewpager)!!

        tvUploading.setOnClickListener{ onUploadingTabClick(it) }
        tvUploadFail.setOnClickListener { onUploadFailTabClick(it) }
        viewPager.adapter = pagerAdapter
        // The listener is registered before the notification check below, so moving to page 1
        // there also reaches onPageSelected and selects the failed tab.
        viewPager.addOnPageChangeListener(this)
        // Marks the first tab explicitly, because the pager starts on page 0 without reporting a
        // selection.
        updateTabSelection(0)

        // Opened from a notification: show the failed-uploads page
        if (intent.getStringExtra("from") == "notification") {
            viewPager.currentItem = 1
        }
    }

    override fun onPageScrollStateChanged(position: Int) { }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

    override fun onPageSelected(position: Int) {
            updateTabSelection(position)
    }
}
