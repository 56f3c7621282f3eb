package com.brirafen.admin.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.adapter.ViewPagerFragmentAdapter
import com.brirafen.admin.R
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.search.PackageManagerSearchActivity
import com.brirafen.admin.view.activity.function.search.fragment.PackageManagerSearchFragment
import com.brirafen.basic.utils.expand.launchResumeUI
import com.google.android.material.tabs.TabLayout

/**
 * 包裹 tab of the main screen: the station's parcels in the lists of the package search screen
 * (全部, 未签收, 已签收), loaded on opening; a typed number, or a row's 全部 with the customer's mobile,
 * opens that screen with it. The "type" argument picks the list: 11 (待出库) the unsigned one, 12 (今日签收)
 * the signed one, any other all parcels.
 */
class PackageManagerFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance() = PackageManagerFragment()
    }

    private val fragments = ArrayList<Fragment>()
    private var pager: ViewPager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activity_package_manager_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewPager = view.requireViewById<ViewPager>(R.id.vp_retention)
        val adapter = ViewPagerFragmentAdapter(childFragmentManager, fragments, listOf("全部", "未签收", "已签收"), 1)
        fragments.clear()
        for (i in 0..2) {
            fragments.add(adapter.findFragment(viewPager, i, PackageManagerSearchFragment.newInstance(i, "")))
        }
        viewPager.adapter = adapter
        viewPager.offscreenPageLimit = 2
        view.requireViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(viewPager)
        pager = viewPager

        val content = view.requireViewById<EditText>(R.id.et_content)
        view.requireViewById<View>(R.id.tv_search).setOnClickListener { search(content.text.toString().trim()) }
        // each list loads as when pulled down (with no keyword the lists load nothing by themselves)
        for (list in fragments) list.lifecycleScope.launchResumeUI { (list as PackageManagerSearchFragment).finishRefresh() }
        selectList()
    }

    fun search(text: String) {
        if (text.isEmpty()) {
            ToastUtils.showNonEmptyText("请输入搜索内容")
        } else {
            startActivity(Intent(requireContext(), PackageManagerSearchActivity::class.java)
                .putExtra("search_content", text)
                .putExtra("search_type", pager?.currentItem ?: 0))
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) selectList()
    }

    private fun selectList() {
        pager?.currentItem = when (arguments?.getInt("type", 0)) {
            11 -> 1
            12 -> 2
            else -> 0
        }
    }
}
