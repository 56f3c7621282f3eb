/*
 * Shows a searchable, three-tab list of messages for resending, with each tab backed by its own
 * ResendSMSListFragment. initViews builds the fragments, wires the tabs to the pager and connects
 * the search field, scan icon and clear icon. Every search path ends in onClick for tvSearch:
 * typing then pressing the IME search key, a scan result, and clearing the field. That path pushes
 * the field's text into the fragment on the visible page and has it refresh. The field's text is
 * the shared state: whenever the user switches pages, it is copied into the newly selected
 * fragment.
 */
package com.brirafen.admin.view.activity.function.sendsms

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.adapter.ViewPagerFragmentAdapter
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityResendSmsBinding
import com.brirafen.admin.utils.KeyboardUtils
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.sendsms.fragment.ResendSMSListFragment
import com.brirafen.admin.view.base.ScanBarActivity
import com.brirafen.basic.core.mvvm.BaseViewModel

/**
 * @description:消息重发
 */
class ResendSMSActivity : ScanBarActivity<BaseViewModel, ActivityResendSmsBinding>(),
    View.OnClickListener {

    /**
     * Holds the pages in tab order. Every entry is a ResendSMSListFragment, which is what makes
     * the casts in onClick and onPageSelected hold.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * Set from the "fromSendFail" extra. When true, the screen opens on the second tab instead of
     * the first.
     */
    private var fromSendFail = false

    /**
     * Built lazily from the same list that initViews fills, so the adapter sees all three
     * fragments when it is attached. Titles pair with fragments by position: "全部" with
     * newInstance(-1), "发送失败" with 4, "重发失败" with 7.
     */
    private val fragmentAdapter by lazy {
        ViewPagerFragmentAdapter(
            supportFragmentManager,
            fragments,
            listOf("全部", "发送失败", "重发失败"),
            1
        )
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        setToolbarBackground(this)
        fromSendFail = intent.getBooleanExtra("fromSendFail",false)
        fragments.add(ResendSMSListFragment.newInstance(-1))
        fragments.add(ResendSMSListFragment.newInstance(4))
        fragments.add(ResendSMSListFragment.newInstance(7))
        // A limit of 2 with three pages keeps every fragment alive, whichever page is shown.
        binding.vpResendList.offscreenPageLimit = 2
        binding.vpResendList.adapter = fragmentAdapter
        binding.tabLayout.setupWithViewPager(binding.vpResendList)

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Shows the clear icon while the field has text and the scan icon while it is empty,
            // so the two icons never show together.
            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 0) {
                    binding.ivClear.visibility = View.GONE
                    binding.ivScan.visibility = View.VISIBLE
                } else {
                    binding.ivClear.visibility = View.VISIBLE
                    binding.ivScan.visibility = View.GONE
                }
            }
        })

        binding.etContent.setImeActionLabel("搜索", EditorInfo.IME_ACTION_SEARCH)
        // Only the search action is consumed and routed to the search button. Any other action
        // returns false and gets the default handling.
        binding.etContent.setOnEditorActionListener { view, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    binding.tvSearch.performClick()
                    true
                }
                else -> false
            }
        }

        binding.ivScan.setOnClickListener(this)
        binding.tvSearch.setOnClickListener(this)
        binding.ivClear.setOnClickListener(this)
        binding.vpResendList.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Copies the current text into the page being shown but does not refresh it, so that
            // page's data is unchanged until the next search.
            override fun onPageSelected(position: Int) {
                (fragments[binding.vpResendList.currentItem] as ResendSMSListFragment).setSearchKeyword(
                    binding.etContent.text.toString()
                )
            }
        })
        // Runs after the adapter is attached, so index 1 already exists.
        if (fromSendFail){
            binding.vpResendList.currentItem = 1
        }
    }

    override fun onScanResult(result: String) {
        binding.etContent.setText(result)
        // Puts the cursor after the scanned text before the search runs.
        binding.etContent.setSelection(binding.etContent.length())
        binding.tvSearch.performClick()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_scan -> {
                requestCameraPermission()
            }
            // Clearing the text makes the watcher restore the scan icon. The following click then
            // searches with an empty keyword.
            R.id.iv_clear -> {
                binding.etContent.text.clear()
                binding.tvSearch.performClick()
            }
            R.id.tv_search -> {
                // Only the visible page gets the keyword and refresh. Other pages pick the keyword
                // up when they are selected.
                KeyboardUtils.hideSoftInput(getActivity())
                (fragments[binding.vpResendList.currentItem] as ResendSMSListFragment).setSearchKeyword(
                    binding.etContent.text.toString()
                )
                (fragments[binding.vpResendList.currentItem] as ResendSMSListFragment).refreshData()
            }
        }
    }

    override fun getTitleText(): String = "消息重发"
    override fun getLayoutId(): Int = R.layout.activity_resend_sms
}
