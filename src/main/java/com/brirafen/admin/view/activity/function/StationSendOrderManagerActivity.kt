/*
 * Shows three StationSendOrderFragment pages under a tab strip and a ViewPager, with one search
 * box shared by all of them. A search can start from the search button, the keyboard's search key
 * or a scan result, and each of these calls refreshList on every attached
 * StationSendOrderFragment. Tab setup is posted, so it runs after initViews returns. Tab clicks
 * and page swipes both go through highlightTab, which makes the selected title 16sp bold and the
 * others 14sp normal. Each time the activity resumes, it passes itself to PrinterManager.
 */
package com.brirafen.admin.view.activity.function

import android.graphics.Typeface
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityStationSendOrderManagerBinding
import com.brirafen.admin.utils.DensityUtils
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.utils.shelf.PrinterManager
import com.brirafen.admin.view.base.ScanBarActivity
import com.brirafen.admin.view.fragment.StationSendOrderFragment
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * 寄件管理
 */
class StationSendOrderManagerActivity : ScanBarActivity<BaseViewModel, ActivityStationSendOrderManagerBinding>() {

    /**
     * This list is filled once, in setupTabs, and its order follows the tab titles. Index 1 holds
     * the fragment created with argument 2, and index 2 holds the one created with argument 1.
     */
    private val fragments = ArrayList<Fragment>()

    override fun getLayoutId(): Int = R.layout.activity_station_send_order_manager

    override fun getToolbarTitle(): CharSequence = "自送站点"

    override fun initViews() {
        setToolbarBackground()
        initData()

        viewBinding.ivScan.setOnClickListener {
            requestCameraPermission()
        }

        viewBinding.tvSearch.setOnClickListener {
            refreshFragments()
        }

        // The post runs setupTabs on a later pass of the main thread queue, not inline during
        // initViews.
        viewBinding.tvSearch.post {
            setupTabs()
        }
    }

    private fun setupTabs() {
        fragments.add(StationSendOrderFragment.newInstance(0))
        fragments.add(StationSendOrderFragment.newInstance(2))
        fragments.add(StationSendOrderFragment.newInstance(1))

        viewBinding.stlTab.setViewPager(
            viewBinding.viewPager,
            arrayOf("已下单", "已揽收", "已完成"),
            this,
            fragments
        )

        // The keyboard's search action reuses the search button's click handler, so both paths
        // refresh the lists the same way.
        viewBinding.etContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewBinding.tvSearch.performClick()
                true
            } else {
                false
            }
        }

        // Tab 0 is shown first, so it gets the selected style before any select or page event has
        // fired.
        setTabTextStyle(viewBinding.stlTab.getTitleView(0), 16, Typeface.BOLD)

        // Tab clicks and ViewPager swipes both lead to highlightTab, so the title styling stays in
        // step whichever way the page changes.
        viewBinding.stlTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                highlightTab(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })

        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                highlightTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The offscreen limit equals the page count (3), so every page stays attached and
        // refreshFragments can reach each of them.
        viewBinding.viewPager.offscreenPageLimit = fragments.size
    }

    /**
     * Walks every fragment in the activity's fragment manager, not the local list, and refreshes
     * only those of type StationSendOrderFragment.
     */
    private fun refreshFragments() {
        supportFragmentManager.fragments.forEach {
            if (it is StationSendOrderFragment) {
                it.refreshList()
            }
        }
    }

    /**
     * Restyles all tabs on every call. For example, selecting position 2 makes title 2 bold at
     * 16sp and titles 0 and 1 normal at 14sp.
     */
    private fun highlightTab(selectedPosition: Int) {
        for (i in 0 until viewBinding.stlTab.tabCount) {
            val textView = viewBinding.stlTab.getTitleView(i)
            if (i == selectedPosition) {
                setTabTextStyle(textView, 16, Typeface.BOLD)
            } else {
                setTabTextStyle(textView, 14, Typeface.NORMAL)
            }
        }
    }

    /**
     * The sp size is turned into pixels through DensityUtils and applied in pixel units.
     */
    private fun setTabTextStyle(textView: TextView, spSize: Int, style: Int) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.spToPx(this, spSize.toFloat()).toFloat())
        textView.typeface = Typeface.defaultFromStyle(style)
    }

    /**
     * The scanned text replaces the query and the cursor moves to its end. The same refresh as the
     * search button then runs.
     */
    override fun onScanResult(result: String) {
        viewBinding.etContent.setText(result)
        viewBinding.etContent.setSelection(viewBinding.etContent.text.length)
        viewBinding.tvSearch.performClick()
    }

    /**
     * Returns the current text of the search box, read fresh on each call.
     */
    fun getSearchText(): String {
        return viewBinding.etContent.text.toString()
    }

    /**
     * Gives PrinterManager this activity again every time it comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        PrinterManager.getInstance().attachActivity(this)
    }
}
