/*
 * Hosts two order list pages in a tabbed ViewPager, starts UploadDataService on create, and routes
 * searches and EventBus messages to whichever page is selected. The page listener keeps
 * currentTabIndex up to date, and searchOrder and the log handler use it to pick the fragment.
 * Search text comes from the text field's editor action or from an activity result with request
 * code 100. While resumed, the activity receives count events that rewrite the tab titles and log
 * events that show a toast and, at the end of a run, refresh the current page.
 */
package com.elvaren.orderhandler.ui.order

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.elvaren.orderhandler.bean.event.HandlerLogEvent
import com.elvaren.orderhandler.service.UploadDataService
import com.elvaren.orderhandler.service.upload.ExpressPushSender
import com.elvaren.orderhandler.ui.config.SettingsActivity
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityOrderhandlerBinding
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.ScanUtil
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.basic.core.mvvm.BaseMVVMActivity
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderHandlerActivity : BaseMVVMActivity<BaseViewModel>() {

    lateinit var viewBinding: ActivityOrderhandlerBinding

    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager

    override fun initView() {
        initToolbar()
        setRightButton("我要推送") {
            ExpressPushSender.requestForceLogin()
        }
        // The long-press shortcut to the settings screen is attached only when isDebugMode returns
        // true.
        if (SettingsActivity.SettingsConfig.isDebugMode()) {
            getTitleView()?.setOnLongClickListener {
                startActivity(Intent(this, SettingsActivity::class.java))
                true
            }
        }

        tabLayout = findViewById(R.id.tab_layout)!!
        viewPager = findViewById(R.id.vp_retention)!!
        // The list is cleared first so that running initView again cannot leave more than two
        // entries for the adapter, which holds this same list.
        fragments.clear()
        fragments.add(
            fragmentAdapter.findFragment(viewPager, 0,
                OrderUploadFragment.newInstance(OrderUploadFragment.STATE_IDLE)
            ))
        fragments.add(
            fragmentAdapter.findFragment(viewPager, 1,
                OrderUploadFragment.newInstance(OrderUploadFragment.STATE_LOADED)
            ) )
        // A limit of 2 keeps both pages alive, so either fragment can take a search or a refresh
        // while the other page is shown.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = fragmentAdapter
        tabLayout.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) { // 无
            }

            override fun onPageSelected(position: Int) {
                // Recorded so that searches and refreshes reach the page the user is viewing.
                currentTabIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {  // 无
            }
        })

        // Every editor action, whatever its actionId, runs a search with the field's current text.
        viewBinding.etContent.setOnEditorActionListener { v, actionId, event ->
            searchOrder(viewBinding.etContent.text.toString())
            true
        }
        viewBinding.ivScan.setOnClickListener {
            ScanUtil.startScan(this)
        }
    }

    var currentTabIndex = 0

    override fun getLayoutId(): Int = R.layout.activity_orderhandler

    override fun createView(): View {
        viewBinding = ActivityOrderhandlerBinding.inflate(LayoutInflater.from(this))
        return viewBinding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            // A result without data or extras is ignored, and a null "result_string" leaves the
            // field unchanged.
            if (data == null) return
            val bundle = data.extras ?: return
            val order = bundle.getString("result_string")
            if (order != null) {
                searchOrder(order)
            }
        }
    }

    fun searchOrder(order: String) {
        lifecycleScope.launch {
            // The search writes the text back into the field, so a result from the activity also
            // shows up in the input.
            withContext(Dispatchers.Main) {
                viewBinding.etContent.setText(order)
                if (TextUtils.isEmpty(order)) {
                    ToastUtils.showNotNull(this@OrderHandlerActivity, "请输入有效订单号")
                } else {
                    ToastUtils.showNotNull(this@OrderHandlerActivity, "正在搜索订单")
                    (fragments[currentTabIndex] as OrderUploadFragment).searchKeyword = order
                }
            }
        }
    }

    private var fragments = ArrayList<Fragment>()

    /**
     * Lazy, so the adapter is built on first use in initView. Its titles list is the one
     * onCountEvent edits in place.
     */
    private val fragmentAdapter: OrderPagerAdapter by lazy {
        OrderPagerAdapter(
            supportFragmentManager, fragments, arrayListOf("待同步","同步失败"),
            1
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountEvent(event: OrderUploadFragment.EventItemCount) {
        when (event.pageState) {
            OrderUploadFragment.STATE_LOADED -> {
                val newTitle = "同步失败(${event.count})"
                if (fragmentAdapter.getTitles()[1] == newTitle) return
                fragmentAdapter.getTitles()[1] = newTitle
                fragmentAdapter.notifyDataSetChanged()
            }
            OrderUploadFragment.STATE_IDLE -> {
                val newTitle = "待同步(${event.count})"
                if (fragmentAdapter.getTitles()[0] == newTitle) return
                fragmentAdapter.getTitles()[0] = newTitle
                fragmentAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils2.logWithTag("service","启动驿站通传服务")
        val intent = Intent(this, UploadDataService::class.java)
        // From Android O on, startForegroundService is needed to start a service that runs while
        // the app may be in the background. The service must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //启动前台服务
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }

    val menuId: Int
        get() = -1

    override fun getTitleText(): CharSequence? = "聚合同步"

    override fun onPause() {
        super.onPause()
        // Subscription spans onResume to onPause only, so events posted while paused are not
        // delivered to this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgressEvent(event: HandlerLogEvent) {
        LogUtils2.logWithTag("orderhandler_log", "显示日志: $event")
        ToastUtils.showSafe(this, "${event.tip}")
        // When the event marks the end of a run, only the selected page reloads its orders.
        if (event.isEnd) {
            (fragments[currentTabIndex] as OrderUploadFragment).refreshOrderData()
        }
    }

    override fun onResume() {
        super.onResume()
        // This pairs with the unregister in onPause, so each resume registers exactly once.
        EventBus.getDefault().register(this)
    }

}
