/*
 * Shows SMS templates on two pages, each a MessageSMSFragment, switched by two tab texts or by
 * swiping. Tab clicks set the pager page, and page changes come back through onPageSelected to
 * mark the selected tab. A fromRegister intent flag reaches only the first page. It also changes
 * the back button so it logs out and returns to the login screen.
 */
package com.brirafen.admin.view.activity.mine.notice.sms

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.adapter.ViewPagerFragmentAdapter
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.controller.UserInfoController
import com.brirafen.admin.utils.AppManager
import com.brirafen.admin.view.activity.mine.LoginActivity
import com.brirafen.admin.view.activity.mine.notice.sms.fragment.MessageSMSFragment
import com.brirafen.basic.core.activity.QuickActivity

/**
 * 短信模板
 */
class MessageSMSModelActivity : QuickActivity(), ViewPager.OnPageChangeListener {
    private lateinit var viewPager: ViewPager
    private lateinit var tvShelfType: TextView
    private lateinit var tvBoxType: TextView


    private val fragments = arrayListOf<Fragment>()

    /**
     * Created on first use in initView and holds the same fragments list, which is filled
     * afterwards.
     */
    private val pagerAdapter by lazy {
        ViewPagerFragmentAdapter(supportFragmentManager, fragments, ArrayList())
    }


    /**
     * 更新选择中的 tab
     */
    private fun updateTabSelection(index: Int) {
        // Index 0 marks the first tab, and any other index marks the second.
        if (index == 0) {
            tvShelfType.isSelected = true
            tvBoxType.isSelected = false
        } else {
            tvShelfType.isSelected = false
            tvBoxType.isSelected = true
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_s_m_s_model
    }

    override fun initView() {
        initToolbar(true)

        val fromRegister = intent.getBooleanExtra("fromRegister", false)


        initBackView(fromRegister)

        // Opens the review list, where templates can be edited or removed.
        setRightText("审核状态") {
            //审核状态
            val intent = Intent(this, MessageSMSModelReviewActivity::class.java)
            startActivity(intent)
        }


        tvShelfType = findViewById<TextView>(R.id.tv_shelfType)!!
        tvBoxType = findViewById<TextView>(R.id.tv_boxType)!!
        viewPager = findViewById<ViewPager>(R.id.viewpager)!!

        // Cleared first so that running initView again does not add extra pages.
        fragments.clear()

        // Only the first page receives fromRegister; the second always gets false.
        fragments.add(
            pagerAdapter.findFragment(
                viewPager,
                0,
                MessageSMSFragment.newInstance(1, fromRegister)
            )
        )
        fragments.add(
            pagerAdapter.findFragment(
                viewPager,
                1,
                MessageSMSFragment.newInstance(2, false)
            )
        )

        tvShelfType.setOnClickListener {
            viewPager.currentItem = 0
        }

        tvBoxType.setOnClickListener {
            viewPager.currentItem = 1
        }

        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(this)

        // Sets the initial highlight, since onPageSelected only reports later changes.
        updateTabSelection(0)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        updateTabSelection(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    private fun initBackView(fromRegister: Boolean) {

        if (fromRegister) {
            // On back, clears stored user data, opens the login screen, finishes every other
            // activity except LoginActivity and then finishes this one.
            setLeftImageFinish{_ ->
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)

                UserInfoController.removeAll()
                MyApplication.getInstance().userInfo = null

                AppManager.getActivityStack().finishAllExcept(LoginActivity::class.java)

                finish()
            }

        } else {
            setLeftImageFinish()
        }

    }

    override fun getTitleText(): String {
        return "短信模板"
    }
}
