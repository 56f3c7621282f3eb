/*
 * Hosts three retention-list pages in a tabbed pager, one page per category, with a toolbar button
 * that opens the batch cleanup screen. In initView the pages are built and added to the list the
 * adapter pages over, and then the pager is wired to the tabs. The one-key-out tip dialog opens
 * automatically on the first visit only, because a stored flag records that it was shown. After
 * that it opens only when the title is tapped.
 */
package com.brirafen.admin.view.activity.function.retention

import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.adapter.ViewPagerFragmentAdapter
import com.brirafen.admin.R
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.retention.dialog.OneKeyOutDialog
import com.brirafen.admin.view.activity.function.retention.fragment.RetentionListFragment
import com.brirafen.admin.view.activity.function.retention.recycle.RetentionRecycleActivity
import com.brirafen.basic.core.activity.QuickActivity
import com.google.android.material.tabs.TabLayout
import com.uuzuche.lib_zxing.DisplayUtil

/**
 * 滞留列表页
 */
class RetentionListActivity :
    QuickActivity() {

    private val fragments = arrayListOf<Fragment>()

    lateinit var tabLayout: TabLayout

    lateinit var viewPager: ViewPager

    /**
     * The titles are matched to the fragments list by index, so the n-th fragment added in
     * initView must belong to the n-th title.
     */
    private val fragmentAdapter by lazy {
        ViewPagerFragmentAdapter(
            supportFragmentManager,
            this.fragments,
            listOf("货架","外送","投柜"),
            1
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_retention_list
    }

    override fun getTitleText(): CharSequence {
        return "滞留件"
    }



    override fun initView() {
        setToolbarBackground(this)

        setRightButton("批量清理") {
            startRecycleActivity()
        }
        tabLayout = findViewById(R.id.tab_layout)!!
        viewPager = findViewById(R.id.vp_retention)!!
        // Clearing the list first stops the pages from doubling if initView runs again on this
        // instance.
        fragments.clear()
        // Each page is passed through findFragment with its pager position, and the category
        // argument (1, 2, 3) follows that position order.
        fragments.add(fragmentAdapter.findFragment(viewPager, 0, RetentionListFragment.newInstance(1)))
        fragments.add(
            fragmentAdapter.findFragment(
                viewPager,
                1,
                RetentionListFragment.newInstance(2)
            )
        )
        fragments.add(
            fragmentAdapter.findFragment(
                viewPager,
                2,
                RetentionListFragment.newInstance(3)
            )
        )

        // With three pages, a limit of 2 keeps every page alive whichever tab is selected, so
        // switching tabs does not rebuild pages.
        viewPager.offscreenPageLimit = 2

        viewPager.adapter = fragmentAdapter
        tabLayout.setupWithViewPager(viewPager)

        // The flag is written straight after the dialog is shown, so later launches skip it and
        // the tip stays reachable through the title tap.
        if (!SpUtils.getBoolean2(this,"isReadOneKeyOut",false)){
            OneKeyOutDialog(this).show()
            SpUtils.putBoolean(this,"isReadOneKeyOut",true)
        }

        val tvTitle = findViewById<TextView>(R.id.tvTitle)!!

        val drawable = resources.getDrawable(R.drawable.wen)
        DrawableCompat.setTint(drawable, Color.WHITE)
        val px = DisplayUtil.dip2px(this,14f)
        // setCompoundDrawables draws with the bounds already set on the drawable, so without this
        // the icon would have no size. It is a 14dp square.
        drawable.setBounds(0,0,px,px)
        tvTitle.setCompoundDrawables(null,null,drawable,null)
        tvTitle.compoundDrawablePadding = DisplayUtil.dip2px(this,8f)

        tvTitle.setOnClickListener {
            showTipDialog()
        }
    }

    /**
     * 【跳转】批量清理界面
     */
    private fun startRecycleActivity() {
        val intent = Intent(this, RetentionRecycleActivity::class.java)
        this.startActivity(intent)
    }

    /**
     * 显示一键出库提示对话框
     */
    private fun showTipDialog() {
        val outPackageDialog = OneKeyOutDialog(this)
        outPackageDialog.show()
    }

}
