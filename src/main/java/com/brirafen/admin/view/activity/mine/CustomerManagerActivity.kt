/*
 * Builds a tabbed customer list with one CustomerListFragment page per label. initContent shows a
 * search icon and asks the presenter for labels. showLabel stores them and calls setupTabs, which
 * creates each page with its label id under the "TYPE" argument, keeps a title for each page, and
 * binds the pages to the tab layout through a ViewPager. Selecting or leaving a tab switches its
 * custom text view between two text appearances, and the search icon opens CustomerSearchActivity.
 */
package com.brirafen.admin.view.activity.mine

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.brirafen.admin.R
import com.brirafen.admin.control.presenter.LabelPresenter
import com.brirafen.admin.db.bean.LabelBean
import com.brirafen.admin.db.bean.LabelParentBean
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.view.base.BaseManyActivity
import com.brirafen.admin.view.fragment.CustomerListFragment
import com.google.android.material.tabs.TabLayout

import app.adapter.ViewPagerFragmentAdapter
import app.express.contract.LabelDetailView
import app.express.contract.LabelListView

import kotlinx.android.synthetic.main.activity_customer_manager.*

class CustomerManagerActivity : BaseManyActivity<LabelDetailView, LabelListView>(), LabelDetailView {

    // fragments and titles are parallel lists: index i in both is the page for labels[i].
    private var fragments: ArrayList<androidx.fragment.app.Fragment> = ArrayList()
    private val titles: ArrayList<String> = ArrayList()
    private val labels: ArrayList<LabelBean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_customer_manager
    }

    override fun getTitleText(): String {
        return "客户管理"
    }

    //初始化tab
    private fun setupTabs() {
        //生成标签Fragment
        for (labelBean in labels) {
            val argument = Bundle()
            // Each page learns which label to list through "TYPE", set to the label id.
            argument.putInt("TYPE", labelBean.lableId)
            val customerFragment = CustomerListFragment()
            customerFragment.arguments = argument
            fragments.add(customerFragment)
            // A label without a name still gets a page, with an empty title, so titles stay aligned
            // with fragments.
            if (OrderValidator.isNotEmpty(labelBean.lableName)) {
                titles.add(labelBean.lableName!!)
            } else {
                titles.add("")
            }
            // setupWithViewPager below removes all tabs and rebuilds them from the adapter's pages
            // and titles, so the tabs added here do not remain.
            tab_layout.addTab(tab_layout.newTab())
        }

        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // The custom view is created the first time a tab's selection changes, in both
                    // callbacks, so either one can be the first to touch it.
                    if (tab.customView == null) {
                        tab.setCustomView(R.layout.textview)
                    }
                    tab.customView!!.apply {
                        val tabTextView = findViewById<TextView>(android.R.id.text1)!!
                        tabTextView.setTextColor(tab_layout.tabTextColors)
                        tabTextView.setTextAppearance(hostContext, R.style.tablayout_select_textsize)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (tab.customView == null) {
                        tab.setCustomView(R.layout.textview)
                    }
                    tab.customView!!.apply {
                        val tabTextView = findViewById<TextView>(android.R.id.text1)!!
                        tabTextView.setTextAppearance(hostContext, R.style.tablayout_unselect_textsize)
                    }

                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        //设置ViewPager
        val viewPagerAdapter = ViewPagerFragmentAdapter(supportFragmentManager, fragments, titles, 1)
        view_pager!!.adapter = viewPagerAdapter
        // Keeps two pages on each side of the current one alive instead of recreating them when
        // the user swipes.
        view_pager!!.offscreenPageLimit = 2
        tab_layout.setupWithViewPager(view_pager)

    }

    override fun createPresenter(): LabelListView = LabelPresenter(hostContext)

    override fun initContent() {

        setRightImage(true, R.drawable.search)

        presenter.loadLabels()

    }


    override fun onRightImageClick() {
        startActivity(Intent(hostContext, CustomerSearchActivity::class.java))
    }

    override fun showLabel(labelParent: LabelParentBean) {
        // A null or empty list builds no tabs; non-empty results are appended to labels before the
        // tabs are built.
        if (labelParent.lables.isNullOrEmpty()) return
        labels.addAll(labelParent.lables!!)
        setupTabs()
    }
}
