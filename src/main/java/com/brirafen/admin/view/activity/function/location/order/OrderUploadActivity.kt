/*
 * Shows two pages of upload status, the uploading list and the failed list, in a ViewPager with
 * two text tabs above it. Each fragment reports its item count back through a listener, and that
 * count is written into its tab label. Tab clicks move the pager, and pager page changes update
 * which tab is selected. The failed fragment calls refreshUploadingFragment after it deletes
 * orders, so the other page reloads too.
 */
package com.brirafen.admin.view.activity.function.location.order

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.adapter.ViewPagerFragmentAdapter
import com.brirafen.admin.R
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.basic.core.activity.QuickActivity

class OrderUploadActivity : QuickActivity(), OrderUploadingFragment.UploadCountListener,
        ViewPager.OnPageChangeListener,
        OrderUploadFailFragment.OnFailCountListener {

    override fun getLayoutId(): Int = R.layout.activity_location_order

    /**
     * The adapter is built lazily from the lazy fragment list and gets an empty title list.
     */
    private val pagerAdapter: ViewPagerFragmentAdapter by lazy {
        ViewPagerFragmentAdapter(supportFragmentManager,
            fragments, ArrayList<String?>())
    }

    private val fragments : ArrayList<Fragment> by lazy {
        val value = ArrayList<Fragment>()
        // setListener returns the fragment itself, so the activity is registered as the count
        // listener before the fragment is added.
        val fragment1 = OrderUploadingFragment.newInstance().setListener(this)
        value.add(fragment1)
        val fragment2 = OrderUploadFailFragment.createInstance().setListener(this)
        value.add(fragment2)
        return@lazy value
    }

    override fun getTitleText(): String = "订单上传状态"

    override fun initViews() {
        setToolbarBackground(this)
        initToolbar()

        // These lookups only work after the layout is set; `!!` throws if an id is missing from
        // the layout.
        tvUploading = findViewById(R.id.tv_uploading)!!
        tvUploadFail = findViewById(R.id.tv_uploadFail)!!
        viewPager = findViewById(R.id.viewpager)!!

        tvUploading.setOnClickListener { onTabUploadingClick(it) }
        tvUploadFail.setOnClickListener { onTabFailClick(it) }
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(this)
        // The tabs are marked by hand because the pager does not call onPageSelected for its
        // starting page 0.
        updateTabSelection(0)
        if (intent.getStringExtra("from") == "notification") {
            // Switching to page 1 fires onPageSelected, which moves the tab selection to the
            // failed tab.
            viewPager.currentItem = 1
        }
    }

    private fun onTabUploadingClick(view: View) {
        viewPager.currentItem = 0
    }
    private fun onTabFailClick(view: View) {
        viewPager.currentItem = 1
    }

    /**
     * Any position other than 0 selects the failed tab, which matches the two pages.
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

    private lateinit var tvUploading: TextView
    private lateinit var tvUploadFail: TextView
    private lateinit var viewPager: ViewPager

    override fun onFailCountChanged(count: Int) {
        tvUploadFail.text = "上传失败($count)"
    }

    override fun onCountChanged(count: Int) {
        tvUploading.text = "上传中($count)"
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        updateTabSelection(position)
    }
    fun refreshUploadingFragment() {
        (fragments[0] as OrderUploadingFragment).refreshData()
        viewPager.currentItem = 0
    }
}
