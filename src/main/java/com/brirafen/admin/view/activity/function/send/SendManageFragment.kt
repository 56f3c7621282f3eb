/*
 * Send screen fragment: it wires its entries to activities and shows today's send counts, the
 * post-setting tags, a link banner and the printer connection icon. onResume and refreshData each
 * ask SendManagerViewModel for settings, statistics and banner links, then check the printer. The
 * LiveData observers registered in observeStatusData push those results into the views. The
 * printer icon comes from the cached bound printer, or from BluetoothPrinterConnectEvent when the
 * printer type needs PrinterManager.connect. The isActive flag, shared by updatePrinterStatus,
 * refreshData and stopPrinterManager, stops printer checks after a stop until refreshData turns
 * them back on.
 */
package com.brirafen.admin.view.activity.function.send

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.event.BluetoothPrinterConnectEvent
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivitySendManageBinding
import com.brirafen.admin.db.bean.printer.SendBannerUrlInfo
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.PrinterInfoCache
import com.brirafen.admin.utils.ext.isJdSendEnabled
import com.brirafen.admin.utils.glide.GlideImageLoader
import com.brirafen.admin.utils.guide.NewbieGuideManager
import com.brirafen.admin.utils.shelf.PrinterManager
import com.brirafen.admin.view.activity.function.DoorSendOrderManagerActivity
import com.brirafen.admin.view.activity.function.OrderSearchActivitySecond
import com.brirafen.admin.view.activity.function.PDFLoadActivity
import com.brirafen.admin.view.activity.function.PackageNewAddActivity
import com.brirafen.admin.view.activity.function.StationSendOrderManagerActivity
import com.brirafen.admin.view.activity.function.WebViewActivity
import com.brirafen.admin.view.activity.function.printer.PrinterManagerActivity
import com.brirafen.admin.view.activity.function.send.jd.CompanyMailActivity
import com.brirafen.admin.view.activity.function.send.modesetting.PostModeSettingActivity
import com.brirafen.admin.view.activity.function.send.scan.ScanCodeSendActivity
import com.brirafen.admin.view.activity.function.send.scan.SearchCodeActivity
import com.brirafen.admin.view.activity.mine.expresscompany.post.ExpressCompanyPostActivity
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment
import com.brirafen.basic.utils.expand.launchResumeUI
import com.youth.banner.Banner
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 寄件。
 */
class SendManageFragment : BaseDataBindingVMFragment<SendManagerViewModel, ActivitySendManageBinding>(),
    View.OnClickListener {

    /**
     * Gate for updatePrinterStatus. stopPrinterManager clears it and only refreshData sets it
     * again, so onResume alone does not restart printer checks after a stop.
     */
    private var isActive = true

    /**
     * 检测并更新打印机状态
     */
    private fun updatePrinterStatus(){
        if (!isActive){
            return
        }

        // activity!! throws if the fragment is not attached; the manager gets the host activity
        // before any connect call.
        PrinterManager.getInstance().attachActivity(activity!!)
        val bindPrinterInfo = PrinterInfoCache.getBindPrinterInfo()
        // No bound printer in the cache: show the unconnected icon and skip connecting.
        if (bindPrinterInfo == null){
            setPrinterConnected(false)
            return
        }

        // For equipType 2 the icon is not set here; it keeps its current image until the event
        // handler below receives a result. Any other type uses the cached status, where only 1
        // counts as connected.
        if (bindPrinterInfo.equipType == 2) {
            PrinterManager.getInstance().connect()
        } else {
            setPrinterConnected(bindPrinterInfo.status == 1)
        }

    }

    private fun setPrinterConnected(isConnected: Boolean) {
        if (isConnected) {
            dataBinding.ivSendPrinterTag.setImageResource(R.drawable.ic_printer_connected)
        } else {
            dataBinding.ivSendPrinterTag.setImageResource(R.drawable.ic_printer_unconnect)
        }
    }

    /**
     * An empty list hides the banner and stops auto play. The ViewModel publishes an empty list on
     * error, so a failed request also removes the banner.
     */
    private fun setupBanner(banner: Banner, imagesData: List<SendBannerUrlInfo>) {
        if (imagesData.isEmpty()) {
            banner.visibility = View.GONE
            banner.stopAutoPlay()
            return
        }

        banner.visibility = View.VISIBLE
        // Image URLs keep the same order as imagesData so that the click position indexes both
        // lists; a null picUrl becomes an empty string to keep them aligned.
        val bannerList = ArrayList<String>()
        for (item in imagesData) {
            bannerList.add(item.picUrl ?: "")
        }

        banner.apply {
            setImageLoader(GlideImageLoader())
            setImages(bannerList)
            setBannerStyle(1)
            isAutoPlay(true)
            // Slides change every 5000 ms.
            setDelayTime(5000)
            setIndicatorGravity(6)
            // Clicks do nothing unless OrderValidator.isNotEmpty accepts the item's linkUrl; a
            // link containing "pdf" opens PDFLoadActivity, and any other opens WebViewActivity
            // with page_type 10.
            setOnBannerListener { position ->
                if (OrderValidator.isNotEmpty(imagesData[position].linkUrl)) {
                    if (imagesData[position].linkUrl?.contains("pdf") != false) {                         // 是否PDF
                        val intent = Intent(baseContext, PDFLoadActivity::class.java)
                        intent.putExtra(
                            "url", imagesData[position].linkUrl + "?t=" + System.currentTimeMillis()
                        )
                        intent.putExtra("title", "拼多多电子面单教程")
                        startActivity(intent)
                    } else {
                        val intent = Intent(baseContext, WebViewActivity::class.java)
                        intent.putExtra("page_type", 10)
                        intent.putExtra("link", imagesData[position].linkUrl)
                        startActivity(intent)
                    }
                }
            }
            // start() runs after all options are set, and again for every new list, so the banner
            // shows the latest images.
            start()
        }
    }

    override fun initView() {
        super.initView()

        dataBinding.llScanOrder.setOnClickListener(this)
        dataBinding.rlStationSend.setOnClickListener(this)
        dataBinding.rlInSend.setOnClickListener(this)
        dataBinding.llSearchSend.setOnClickListener(this)
        dataBinding.llSendType.setOnClickListener(this)
        dataBinding.llSendCompany.setOnClickListener(this)
        dataBinding.llSendPrinter.setOnClickListener(this)
        dataBinding.llListSearch.setOnClickListener(this)
        dataBinding.ivAdd.setOnClickListener(this)

        // llJdSend only gets a click listener and is made visible when isJdSendEnabled is true;
        // otherwise it keeps its layout visibility.
        if (isJdSendEnabled()) {
            dataBinding.llJdSend.setOnClickListener(this)
            dataBinding.llJdSend.visibility = View.VISIBLE
        }

        // EventBus throws if the same subscriber registers twice, so the check keeps a second
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Waits 1000 ms inside launchResumeUI and then shows the post guide anchored on ivAdd.
        lifecycleScope.launchResumeUI {
            delay(1000)
            NewbieGuideManager.getInstance().showPostNewUserGuide(requireActivity(),dataBinding.ivAdd)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun observeStatusData() {
        super.observeStatusData()
        // Each tag is visible when its setting is false and INVISIBLE, still taking its space,
        // when it is true.
        viewModel.isSettingLiveData().observe(this) {
            if (it.isPostSendType) {
                dataBinding.ivSendTypeTag.visibility = View.INVISIBLE
            } else {
                dataBinding.ivSendTypeTag.visibility = View.VISIBLE
            }

            if (it.isPostSendExpress) {
                dataBinding.ivSendCompanyTag.visibility = View.INVISIBLE
            } else {
                dataBinding.ivSendCompanyTag.visibility = View.VISIBLE
            }
        }

        viewModel.dataSendStatisticsBeanLiveData.observe(this) {
            dataBinding.tvTodaySend.text = it.count.toString()
            dataBinding.tvTodayMoney.text = it.amount.toString()
            // Counts go inside full-width parentheses, e.g. countForZiSong 3 gives 已下单（3）.
            dataBinding.tvStationSendCount.text = "已下单（${it.countForZiSong}）"
            dataBinding.tvInSendCount.text =  "待揽收（${it.countForZiQu}）"
        }

        viewModel.sendBannerUrlLiveData.observe(this) {
            val banner = dataBinding.banner
            setupBanner(banner, it)
        }
    }

    /**
     * Delivered on the main thread so the icon can be set directly; it only arrives while the
     * fragment is registered, from initView until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getBluetoothPrinterConnectEvent(event: BluetoothPrinterConnectEvent) {
        val isConnected: Boolean = event.isSuccess
        setPrinterConnected(isConnected)
    }

    /**
     * Each handled view id opens exactly one activity; any id without a branch does nothing.
     */
    override fun onClick(view: View) {
        when(view.id){
            R.id.llSendCompany -> startActivity(
                Intent(
                    baseContext,
                    ExpressCompanyPostActivity::class.java
                )
            )
            R.id.llSendType -> startActivity(
                Intent(
                    baseContext,
                    PostModeSettingActivity::class.java
                )
            )

            R.id.llSendPrinter -> startActivity(
                Intent(
                    baseContext,
                    PrinterManagerActivity::class.java
                )
            )
            R.id.ivAdd -> startActivity(
                Intent(
                    baseContext,
                    PackageNewAddActivity::class.java
                )
            )
            R.id.ll_scan_order -> startActivity(
                Intent(
                    baseContext,
                    ScanCodeSendActivity::class.java
                )
            )
            R.id.rl_station_send -> startActivity(
                Intent(
                    baseContext,
                    StationSendOrderManagerActivity::class.java
                )
            )

            R.id.rl_in_send -> startActivity(
                Intent(
                    baseContext,
                    DoorSendOrderManagerActivity::class.java
                )
            )
            R.id.ll_search_send -> startActivity(
                Intent(
                    baseContext,
                    SearchCodeActivity::class.java
                )
            )
            R.id.ll_list_search -> startActivity(
                Intent(
                    baseContext,
                    OrderSearchActivitySecond::class.java
                )
            )

            R.id.ll_jd_send -> startActivity(
                Intent(
                    baseContext,
                    CompanyMailActivity::class.java
                )
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_send_manage

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Releases the printer manager and clears isActive through stopPrinterManager, then
     * unregisters from EventBus if still registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopPrinterManager()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Every resume reloads all three data sets and rechecks the printer; the results reach the
     * views through the observers set up in observeStatusData.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getSettingInfo()
        viewModel.getTodayStatistics()
        viewModel.getSendBannerUrls()

        updatePrinterStatus()
    }

    /**
     * Same reload as onResume, but it first sets isActive, which makes it the only path that turns
     * printer checks back on after stopPrinterManager.
     */
    fun refreshData() {
        isActive= true
        viewModel.getSettingInfo()
        viewModel.getTodayStatistics()
        viewModel.getSendBannerUrls()

        updatePrinterStatus()
    }

    /**
     * After this call updatePrinterStatus returns early until refreshData runs.
     */
    fun stopPrinterManager() {
        isActive = false
        PrinterManager.getInstance().release()
    }
}
