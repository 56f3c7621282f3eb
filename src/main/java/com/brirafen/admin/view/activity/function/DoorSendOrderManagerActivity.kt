/*
 * Hosts a tabbed order list made of three OrderListFragment pages, with a search field and a
 * barcode scanner that fills that field. Scanning, tapping search or pressing the keyboard's
 * search action all lead to refreshFragments, which asks each attached list fragment to reload its
 * first page. The keyword property exposes the current search text. Tab styling is kept in step
 * with both tab taps and swipes, and the printer manager is bound to this activity on every
 * resume.
 */
package com.brirafen.admin.view.activity.function

import android.graphics.Typeface
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import butterknife.OnClick
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityStationSendOrderManagerBinding
import com.brirafen.admin.utils.DensityUtils
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.utils.shelf.PrinterManager
import com.brirafen.admin.view.base.ScanBarActivity
import com.brirafen.admin.view.fragment.OrderListFragment
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.flyco.tablayout.listener.OnTabSelectListener
import java.util.ArrayList

class DoorSendOrderManagerActivity : ScanBarActivity<BaseViewModel, ActivityStationSendOrderManagerBinding>() {
    override fun getTitleText(): CharSequence = "上门取件"
    private val fragments = ArrayList<Fragment>()

    override fun initViews() {
        setToolbarBackground(this)
        initData()
        binding!!.ivScan.setOnClickListener { requestCameraPermission() }
        binding!!.tvSearch.setOnClickListener { refreshFragments() }
        // Tab setup is queued with post, so it runs after initViews returns instead of inline.
        binding!!.tvSearch.post { this.initTabs() }
    }

    @OnClick(R.id.tv_search, R.id.iv_scan)
    fun OnClick(view: View) {
        val id = view.id
        if (id == R.id.iv_scan) {
            requestCameraPermission()
        } else if (id == R.id.tv_search) {
            refreshFragments()
        }
    }

    private fun initTabs() {
        // Fragment order must match the title order below. The arguments 3, 2 and 1 are passed to
        // newInstance in that sequence.
        fragments.add(OrderListFragment.newInstance(3))
        fragments.add(OrderListFragment.newInstance(2))
        fragments.add(OrderListFragment.newInstance(1))
        binding!!.stlTab.setViewPager(
            binding!!.viewPager,
            arrayOf<String?>("待揽收", "已揽收", "已完成"),
            this,
            fragments
        )

        // Only the IME search action is consumed and turned into a search click; other actions
        // return false, so default handling goes on.
        binding!!.etContent.setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding!!.tvSearch.performClick()
                return@OnEditorActionListener true
            }
            false
        })
        // No select callback fires for the initial page, so tab 0 is styled as selected by hand.
        val tabTextView = binding!!.stlTab.getTitleView(0)
        setTabTextStyle(tabTextView, 16, Typeface.BOLD)

        binding!!.stlTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                updateTabHighlight(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        binding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                updateTabHighlight(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}

        })
        // With three pages, a limit of 3 keeps every list alive, so off-screen tabs are not
        // rebuilt when swiping.
        binding!!.viewPager.offscreenPageLimit = 3
    }

    /**
     * For example, position 1 makes tab 1 16dp bold and tabs 0 and 2 14dp normal.
     */
    private fun updateTabHighlight(selectedPosition: Int) {
        val tabCount = binding!!.stlTab.tabCount
        for (i in 0..<tabCount) {
            val tabTextView = binding!!.stlTab.getTitleView(i)
            if (i == selectedPosition) {
                setTabTextStyle(tabTextView, 16, Typeface.BOLD)
            } else {
                setTabTextStyle(tabTextView, 14, Typeface.NORMAL)
            }
        }
    }

    private fun setTabTextStyle(textView: TextView, sizeDp: Int, style: Int) {
        // The size is converted from dp to pixels and applied in pixel units, so the dp value is
        // not scaled twice.
        val sizePx = DensityUtils.dp2px(this, sizeDp.toFloat())
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx.toFloat())
        textView.setTypeface(Typeface.defaultFromStyle(style))
    }

    override fun onScanResult(result: String) {
        binding!!.etContent.setText(result)
        // Moves the cursor to the end of the scanned text before triggering the search.
        binding!!.etContent.setSelection(binding!!.etContent.text.length)
        binding!!.tvSearch.performClick()
    }

    private fun refreshFragments() {
        // Reads the fragment manager's list rather than the local fragments field, so only
        // fragments currently attached are reloaded.
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment != null && fragment is OrderListFragment) {
                fragment.reloadFirstPage()
            }
        }
    }


    val keyword: String
        get() = binding!!.etContent.text.toString()

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Attached again on every resume, so the printer manager points at this activity whenever
        // it is in front.
        PrinterManager.getInstance().attachActivity(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_station_send_order_manager
}
