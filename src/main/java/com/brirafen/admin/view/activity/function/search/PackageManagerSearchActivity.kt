/*
 * Search screen with three tabs of PackageManagerSearchFragment, indexes 0, 1 and 2, in a
 * ViewPager. Each fragment is created with the search field's current text. The field can be
 * prefilled from the intent, typed, or filled by a scan. Searching pushes the text to every
 * fragment through refreshKeyword and then calls finishRefresh on the visible one, while switching
 * tabs pushes the text to the newly shown tab. The listeners cast entries of the fragments list by
 * the pager's current item, so the list order must match tab order.
 */
package com.brirafen.admin.view.activity.function.search

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.adapter.ViewPagerFragmentAdapter
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityPackageManagerSearchBinding
import com.brirafen.admin.utils.KeyboardUtils
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.search.fragment.PackageManagerSearchFragment
import com.brirafen.admin.view.base.ScanBarActivity
import com.brirafen.basic.core.mvvm.BaseViewModel

class PackageManagerSearchActivity :
    ScanBarActivity<BaseViewModel, ActivityPackageManagerSearchBinding>(), View.OnClickListener {
    /**
     * Filled in place in initView (clear, then three adds) and handed to the adapter. Listeners
     * index it by vpRetention.currentItem.
     */
    private var fragments = ArrayList<Fragment>()
    /**
     * Created on first access, which happens inside initView. The titles correspond to positions
     * 0, 1 and 2.
     */
    private val fragmentAdapter by lazy {
        ViewPagerFragmentAdapter(
            supportFragmentManager, fragments,
            listOf("全部", "未签收", "已签收"), 1
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_package_manager_search

    override fun getTitleText(): String = "搜索"

    override fun initView() {
        super.initView()
        initTitleBar()
        setToolbarBackground(this)

        // Prefilled text has to be set before the fragments are created below, because each
        // fragment is built with the field's text at that moment.
        if (intent.hasExtra("search_content")) {
            dataBinding.etContent.setText(intent.getStringExtra("search_content"))
            dataBinding.etContent.setSelection(dataBinding.etContent.length())
        }

        fragments.clear()
        // Each tab gets a fragment built from its index and the current field text. Whatever
        // findFragment returns is what the click and page listeners later cast to
        // PackageManagerSearchFragment.
        fragments.add(
            fragmentAdapter.findFragment(
                dataBinding.vpRetention, 0,
                PackageManagerSearchFragment.newInstance(0, dataBinding.etContent.text.toString()))
        )
        fragments.add(
            fragmentAdapter.findFragment(
                dataBinding.vpRetention, 1,
                PackageManagerSearchFragment.newInstance(1, dataBinding.etContent.text.toString()))
        )
        fragments.add(
            fragmentAdapter.findFragment(
                dataBinding.vpRetention, 2,
                PackageManagerSearchFragment.newInstance(2, dataBinding.etContent.text.toString()))
        )
        dataBinding.vpRetention.adapter = fragmentAdapter
        // With three pages and a limit of 2, every page stays within range of the current one, so
        // all three fragments stay alive while switching tabs.
        dataBinding.vpRetention.offscreenPageLimit = 2
        dataBinding.tabLayout.setupWithViewPager(dataBinding.vpRetention)

        dataBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Swaps the clear and scan icons, so after each text change exactly one of them is
                // visible: scan when the field is empty, clear otherwise.
                if (s?.isEmpty() == true) {
                    dataBinding.ivClear.visibility = View.GONE
                    dataBinding.ivScan.visibility = View.VISIBLE
                } else {
                    dataBinding.ivClear.visibility = View.VISIBLE
                    dataBinding.ivScan.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        dataBinding.ivScan.setOnClickListener(this)
        dataBinding.tvSearch.setOnClickListener(this)
        dataBinding.ivClear.setOnClickListener(this)
        dataBinding.vpRetention.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The newly shown fragment gets the field's current text. This may differ from the
            // last searched text if the user typed without searching.
            override fun onPageSelected(position: Int) {
                (fragments[dataBinding.vpRetention.currentItem] as PackageManagerSearchFragment).refreshKeyword(
                    dataBinding.etContent.text.toString()
                )
            }

        })
        // Any editor action, whatever the actionId or event, runs the same path as tapping the
        // search button.
        dataBinding.etContent.setOnEditorActionListener { v, actionId, event ->
            dataBinding.tvSearch.performClick()
            true
        }

        // Values other than 0, 1 or 2 leave the pager on its initial page.
        if (intent.hasExtra("search_type")) {
            when(intent.getIntExtra("search_type", 0)) {
                0-> dataBinding.vpRetention.currentItem = 0
                1-> dataBinding.vpRetention.currentItem = 1
                2-> dataBinding.vpRetention.currentItem = 2
            }
        }

    }

    /**
     * A scan replaces the field text, puts the cursor at its end, and runs the tv_search branch
     * immediately.
     */
    override fun onScanResult(result: String) {
        LogUtils2.logTrace("得到扫码事件: $result")
        dataBinding.etContent.setText(result)
        dataBinding.etContent.setSelection(dataBinding.etContent.length())
        dataBinding.tvSearch.performClick()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Clearing and then clicking search hits the empty-text branch, so the user sees the
            // prompt message and the fragments are not given an empty keyword.
            R.id.iv_clear -> {
                dataBinding.etContent.text.clear()
                dataBinding.tvSearch.performClick()
            }
            R.id.tv_search -> {
                // Empty text only shows a prompt; the fragments keep their previous results.
                if (TextUtils.isEmpty(dataBinding.etContent.text.toString())) {
                    showMessage("请输入搜索内容")
                } else {
                    KeyboardUtils.hideSoftInput(getActivity())
                    // All three fragments receive the keyword, not just the visible one, so
                    // switching tabs afterwards shows results for the same text. Only the visible
                    // fragment then gets finishRefresh.
                    fragments.forEach {
                        (it as PackageManagerSearchFragment).refreshKeyword(
                            dataBinding.etContent.text.toString()
                        )
                    }
                    (fragments[dataBinding.vpRetention.currentItem] as PackageManagerSearchFragment).finishRefresh()
                }
            }
            R.id.iv_scan -> requestCameraPermission()
        }
    }
}
