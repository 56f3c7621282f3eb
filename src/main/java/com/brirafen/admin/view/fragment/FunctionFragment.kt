/*
 * Drives the station home screen: a grid of function tiles, a header of package statistics, an ad
 * banner and a scrolling notice marquee, all filled from FunctionViewModel LiveData and reloaded
 * by pull-to-refresh and on each resume. A tile tap goes through onFunctionClick, which maps the
 * tile's text label to a target screen, and most launches go through startFunctionActivity, which
 * checks station access with UserGuard first. Camera-dependent screens are wrapped in
 * checkCameraPermission, and several branches pick a scanner or phone variant from isPdaOrPhone or
 * the saved phoneModel flag. settingBean and phoneModel are shared state reloaded in initData,
 * onResume and after the first-run device-model dialog, while header click listeners are bound
 * only once the main looper first goes idle after the view is created.
 */
package com.brirafen.admin.view.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.JPushInterface
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.FragmentFunctionBinding
import com.brirafen.admin.db.bean.AdvertisementBean
import com.brirafen.admin.db.bean.DataExpressStatisticsBean
import com.brirafen.admin.db.bean.NoticeMessageBean
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.db.bean.TextPlusImage
import com.brirafen.admin.db.bean.VerificationBean
import com.brirafen.admin.db.controller.UserInfoController
import com.brirafen.admin.utils.BooleanObserver
import com.brirafen.admin.utils.LearnCenterUtils
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.utils.click.ViewClickBinder
import com.brirafen.admin.utils.ext.isDgjCdl
import com.brirafen.admin.utils.ext.isPdaDevice
import com.brirafen.admin.utils.ext.isPdaOrPhone
import com.brirafen.admin.utils.ext.startQrCodeScan
import com.brirafen.admin.utils.glide.GlideImageLoader
import com.brirafen.admin.utils.AppManager
import com.brirafen.admin.view.activity.MainActivity
import com.brirafen.admin.view.activity.function.DataDaysActivity
import com.brirafen.admin.view.activity.function.InterceptActivity
import com.brirafen.admin.view.activity.function.PrintHuoHaoActivity
import com.brirafen.admin.view.activity.function.PrintOrderNumberActivity
import com.brirafen.admin.view.activity.function.ShelvesActivity
import com.brirafen.admin.view.activity.function.SmartBoxListActivity
import com.brirafen.admin.view.activity.function.WebViewActivity
import com.brirafen.admin.view.activity.function.autostation.passrecord.PassRecordActivity
import com.brirafen.admin.view.activity.function.checkcourier.CheckCourierSetUpActivity
import com.brirafen.admin.view.activity.function.datacenter.DataStatisticsActivity
import com.brirafen.admin.view.activity.function.delivery.fee.DeliverFeeActivity
import com.brirafen.admin.view.activity.function.device.DeviceCenterActivity
import com.brirafen.admin.view.activity.function.inventory.InventoryActivity
import com.brirafen.admin.view.activity.function.location.order.OrderUploadActivity
import com.brirafen.admin.view.activity.function.location.picture.PictureUploadActivity
import com.brirafen.admin.view.activity.function.logistics.LogisticsExceptionActivity
import com.brirafen.admin.view.activity.function.mainicon.MainIconEditActivity
import com.brirafen.admin.view.activity.function.multipackage.MultiPackageActivity
import com.brirafen.admin.view.activity.function.network.NetworkDetectionActivity
import com.brirafen.admin.view.activity.function.overdueexpress.InterceptExpressActivity
import com.brirafen.admin.view.activity.function.privacyphone.PrivacyPhoneSMSSendActivity
import com.brirafen.admin.view.activity.function.replace.ReplacementSignOutActivity
import com.brirafen.admin.view.activity.function.retention.RetentionListActivity
import com.brirafen.admin.view.activity.function.search.AllNetworkSearchActivity
import com.brirafen.admin.view.activity.function.search.PackageManagerSearchActivity
import com.brirafen.admin.view.activity.function.sendsms.ResendSMSActivity
import com.brirafen.admin.view.activity.function.station.expressinput.bqmode.ExpressInputByBQActivity
import com.brirafen.admin.view.activity.function.station.expressinput.phonemode.ExpressInputByPhoneModeActivity
import com.brirafen.admin.view.activity.function.warehouse.arrival.ArrivalActivity
import com.brirafen.admin.view.activity.function.warehouse.arrival.pdamode.ArrivalByPdaActivity
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.DeliverDeskSelectActivity
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.SingleBoxDeliverDeskSelectActivity
import com.brirafen.admin.view.activity.function.warehouse.into.pdamode.WarehouseIntoByPdaModeActivity
import com.brirafen.admin.view.activity.function.warehouse.into.phonemode.WarehouseIntoActivity
import com.brirafen.admin.view.activity.function.warehouse.into.robot.RobotEmptyActivity
import com.brirafen.admin.view.activity.function.warehouse.into.robot.WarehouseIntoByRobotActivity
import com.brirafen.admin.view.activity.function.warehouse.into.robot.pdamode.WarehouseIntoRobotByPdaModeActivity
import com.brirafen.admin.view.activity.function.warehouse.move.pdamode.WarehouseMoveByPdaModeActivity
import com.brirafen.admin.view.activity.function.warehouse.move.phonemode.WarehouseMoveActivity
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.SingleOrderOutActivity
import com.brirafen.admin.view.activity.function.warehouse.out.problem.ProblemOrderOutActivity
import com.brirafen.courier.view.message.activity.MessageActivity
import com.brirafen.admin.view.activity.mine.CustomerManagerActivity
import com.brirafen.admin.view.activity.mine.LoginActivity
import com.brirafen.admin.view.activity.mine.charge.ChargeActivityV2
import com.brirafen.admin.view.activity.mine.shelf.GoodsShelfSettingActivity
import com.brirafen.admin.view.fragment.viewmodel.FunctionViewModel
import com.brirafen.admin.widget.dialog.BalanceDialog
import com.brirafen.admin.widget.dialog.JdMessageDialog
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.dialog.RxPermissionsWithDialog
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment
import com.elvaren.orderhandler.ui.order.OrderHandlerActivity
import com.gongwen.marqueen.MarqueeFactory
import com.gongwen.marqueen.util.OnItemClickListener
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.youth.banner.Banner
import app.adapter.FunctionAdapter
import app.data.repo.PictureUploader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Home fragment whose view-model-backed LiveData drives the UI, and which is also the
 * ViewClickBinder listener for the header views bound in showGuideOverlay.
 */
class FunctionFragment :
    BaseDataBindingVMFragment<FunctionViewModel, FragmentFunctionBinding>(),
    ViewClickBinder.OnViewClickListener<View> {

    /**
     * Time in milliseconds of the last tile click that onFunctionClick accepted; starts at 0 so
     * the first click always passes.
     */
    private var lastClickTime = 0L

    /**
     * Routes a tile by its exact contentText label; a label that no branch matches, including an
     * empty string, does nothing. It is called from the grid's click listener and from
     * onActivityResult when the icon editor returns result 403 with a label.
     */
    private fun onFunctionClick(contentText: String) {

        val currentTime = System.currentTimeMillis()
        // Example: a tap accepted at 10,000 ms and the next at 10,300 gives 300 < 500, so the
        // second is dropped and lastClickTime stays 10,000; a tap at 10,600 gives 600 and passes.
        if (currentTime - lastClickTime < 500) {
            return
        }
        lastClickTime = currentTime
        when (contentText) {
            "拦截件查询" -> {
                startFunctionActivity(InterceptExpressActivity::class.java)
            }
            "无人车配送" -> {
                // This branch only asks the view model for the device list and starts no activity
                // itself.
                viewModel.getDeviceList()
            }
            "隐号短信发送" -> {
                startFunctionActivity(PrivacyPhoneSMSSendActivity::class.java)
            }
            "单线锁投柜" -> {
                // When scan pictures are saved, the upload token for slot 7 is refreshed before
                // entering the locker screen; the other locker branches and jumpWarehouseInto do
                // the same.
                if (settingBean?.isSaveScanPic == true) {
                    PictureUploader.getInstance().refreshQiniuToken(7)
                }
                // Opens the same screen as the batch locker branch, but the snark callback adds
                // singleLineLockKey = true to the intent before launch.
                startFunctionActivity(DeliverDeskSelectActivity::class.java, false) {
                    it.putExtra(DeliverDeskSelectActivity.singleLineLockKey, true)
                }
            }
            "智能柜信息" -> {
                startFunctionActivity(SmartBoxListActivity::class.java)
            }
            "货架号打印" -> {
                startFunctionActivity(PrintHuoHaoActivity::class.java)
            }
            "到站" -> {
                // When isDgjCdl is true or picture saving is on, config slot 6 must hold an image
                // directory. If it is empty, the slot 6 token is requested; isDgjCdl devices then
                // stop with a toast and must tap again, while other devices carry on.
                if (isDgjCdl() || settingBean?.isSaveScanPic == true) {
                    val imageDirectory = MyApplication.getApplication().getConfig(6)
                    if (imageDirectory.isNullOrEmpty()) {
                        PictureUploader.getInstance().refreshQiniuToken(6)
                        if (isDgjCdl()) {
                            ToastUtils.showSafe(baseContext.applicationContext, "缺少必要数据，准备中...")
                            return
                        }
                    }
                }
                // PDA or phone devices open the PDA arrival screen with no camera prompt; other
                // devices must grant camera permission first.
                if (isPdaOrPhone()) {
                    startFunctionActivity(ArrivalByPdaActivity::class.java)
                } else {
                    checkCameraPermission {
                        startFunctionActivity(ArrivalActivity::class.java)
                    }
                }
            }
            "商城" -> {
                // Opens an external page with ACTION_VIEW directly, not through
                // startFunctionActivity, so only the access check in the grid listener applies.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://mall.station.example/pages/home/index")
                )
                startActivity(intent)
            }
            "外送" -> {
                // Reuses the inbound flow of jumpWarehouseInto with type 203 instead of the
                // default 0.
                jumpWarehouseInto(203)
            }
            "更多" -> {
                // This is the only tile started for a result; its request code 200 is handled in
                // onActivityResult, which either reloads the icons or replays a chosen label.
                startFunctionActivity(MainIconEditActivity::class.java, true)
            }
            "滞留" -> {
                startFunctionActivity(ShelvesActivity::class.java)
            }
            "盘库" -> {
                startFunctionActivity(InventoryActivity::class.java)
            }
            "移库" -> {
                if (isPdaOrPhone()) {
                    startFunctionActivity(WarehouseMoveByPdaModeActivity::class.java)
                } else {
                    checkCameraPermission {
                        startFunctionActivity(WarehouseMoveActivity::class.java)
                    }
                }
            }
            "代签收" -> {
                startFunctionActivity(ReplacementSignOutActivity::class.java)
            }
            "日报表" -> {
                startFunctionActivity(DataDaysActivity::class.java)
            }
            "派件费" -> {
                startFunctionActivity(DeliverFeeActivity::class.java)
            }
            "问题件" -> {
                startFunctionActivity(ProblemOrderOutActivity::class.java)
            }
            "进出站查询" -> {
                startFunctionActivity(PassRecordActivity::class.java)
            }
            "全网快递查询" -> {
                startFunctionActivity(AllNetworkSearchActivity::class.java)
            }
            "图片上传" -> {
                // Builds the intent by hand instead of using startFunctionActivity, so the only
                // access check is the one in the grid listener.
                val intent = Intent()
                intent.setClass(requireActivity(), PictureUploadActivity::class.java)
                startActivity(intent)
            }
            "多人投柜" -> {
                if (settingBean?.isSaveScanPic == true) {
                    PictureUploader.getInstance().refreshQiniuToken(7)
                }
                startFunctionActivity(SingleBoxDeliverDeskSelectActivity::class.java)
            }
            "学习中心" -> {
                val application = MyApplication.getApplication()
                // Passes the application object, not the fragment's context, to the
                // learning-center helper.
                LearnCenterUtils.openLearnCenter(application)
            }
            "客户管理" -> {
                startFunctionActivity(CustomerManagerActivity::class.java)
            }
            "快递录入" -> {
                // Camera permission is asked first; the phoneModel value cached from settingBean
                // then picks the phone-mode or scanner-mode input screen.
                checkCameraPermission {
                    if (phoneModel) {
                        startFunctionActivity(ExpressInputByPhoneModeActivity::class.java)
                    } else {
                        startFunctionActivity(ExpressInputByBQActivity::class.java)
                    }
                }
            }
            "快递拦截" -> {
                startFunctionActivity(InterceptActivity::class.java)
            }
            "打印货号" -> {
                startFunctionActivity(PrintOrderNumberActivity::class.java)
            }
            "批量投柜" -> {
                if (settingBean?.isSaveScanPic == true) {
                    PictureUploader.getInstance().refreshQiniuToken(7)
                }
                startFunctionActivity(DeliverDeskSelectActivity::class.java)
            }
            "数据统计" -> {
                startFunctionActivity(DataStatisticsActivity::class.java)
            }
            "智能货架" -> {
                // Same inbound flow as jumpWarehouseInto's other callers, with type 211.
                jumpWarehouseInto(211)
            }
            "消息重发" -> {
                startFunctionActivity(ResendSMSActivity::class.java)
            }
            "智能货架设置" -> {
                startFunctionActivity(GoodsShelfSettingActivity::class.java)
            }
            "聚合同步" -> {
                startFunctionActivity(OrderHandlerActivity::class.java)
            }
            "网速测试" -> {
                startFunctionActivity(NetworkDetectionActivity::class.java)
            }
            "自助查件" -> {
                startFunctionActivity(CheckCourierSetUpActivity::class.java)
            }
            "订单上传" -> {
                // Like the picture upload branch, this starts the screen directly and skips the
                // access check in startFunctionActivity.
                val intent = Intent()
                intent.setClass(requireActivity(), OrderUploadActivity::class.java)
                startActivity(intent)
            }
            "设备中心" -> {
                startFunctionActivity(DeviceCenterActivity::class.java)
            }
            "一人多包裹" -> {
                startFunctionActivity(MultiPackageActivity::class.java)
            }
        }
    }
    /**
     * Recreated on each initRecyclerView call, always over the same functionItems list.
     */
    private var adapter: FunctionAdapter<TextPlusImage>? = null
    private var modelChoiceDialog: JdOutDialog? = null
    /**
     * Reloaded from storage in initData, onResume and showSaveSuccessDialog; the branches test
     * isSaveScanPic with a null-safe check.
     */
    private var settingBean: SettingBean? = null//设置项
    /**
     * Cached copy of settingBean.isPhoneModel, read only by the express input branch.
     */
    private var phoneModel = false
    /**
     * Created lazily on the first showInterceptDialog call and reused afterward.
     */
    private var interceptDialog: JdOutDialog? = null
    /**
     * Order: access check, then an optional slot 7 token refresh, then camera permission, then
     * launch. The launch uses each activity's own launch or start helper, so the access check here
     * is the only one on this path.
     */
    private fun jumpWarehouseInto(warehouseIntoType: Int = 0) {
        if (!UserGuard.checkStationAccess(baseContext)) {
            return
        }
        if (settingBean?.isSaveScanPic == true) {
            PictureUploader.getInstance().refreshQiniuToken(7)
        }
        checkCameraPermission {
            if (isPdaOrPhone()) {
                WarehouseIntoByPdaModeActivity.launch(baseContext, warehouseIntoType)
            } else {
                WarehouseIntoActivity.start(baseContext, warehouseIntoType)
            }
        }
    }

    /**
     * Loads settings synchronously, then starts the suspend initIconList in lifecycleScope so it
     * is cancelled with the fragment, and requests the banner data.
     */
    override fun initData() {
        super.initData()
        settingBean = SettingBean.getInstance(baseContext)
        // Relies on SettingBean.getInstance returning a non-null bean.
        phoneModel = settingBean!!.isPhoneModel
        lifecycleScope.launch {
            viewModel.initIconList()
        }
        viewModel.getAdvertisement()
    }

    override fun initView() {
        super.initView()
        // The first-run device-model prompt appears only above KITKAT, on non-PDA devices, and
        // while the is_choose_model flag is still false.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && !isPdaDevice && !SpUtils.getBoolean2(baseContext, "is_choose_model", false)) {
            if (modelChoiceDialog == null) {
                modelChoiceDialog = JdOutDialog(baseContext)
            }
            if (settingBean == null) {
                settingBean = SettingBean.getInstance(baseContext)
            }
            // isDgjCdl devices are put into phone mode without showing the dialog.
            if (isDgjCdl()) {
                settingBean!!.isPhoneModel = true
                return
            } else {
                modelChoiceDialog!!.show()
                modelChoiceDialog!!.setTitleText("")
                modelChoiceDialog!!.setContentText("请确认您的设备是把枪还是手机？")
                modelChoiceDialog!!.setCancelText("把枪版")
                modelChoiceDialog!!.setEnterText("手机版")
                modelChoiceDialog!!.hideCloth()
                // The dialog cannot be dismissed without choosing, so one of the two callbacks
                // below sets the mode.
                modelChoiceDialog!!.makeNotCancelable()
                modelChoiceDialog!!.setListener(object : JdOutDialog.OnJdOutListener {
                    // Sets phone mode, saves the bean, then showSaveSuccessDialog reloads
                    // settingBean and phoneModel from storage so the cached values match what was
                    // saved.
                    override fun showCloth() {
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                            ToastUtils.showNotNull(baseContext,"Android 5.0以下不支持手机版")
                            return
                        }
                        settingBean!!.isPhoneModel = true
                        SettingBean.putSettingBean(baseContext, settingBean)
                        showSaveSuccessDialog()
                    }

                    // Same save path as showCloth, but selects scanner mode by setting
                    // isPhoneModel to false.
                    override fun hideCloth() {
                        settingBean!!.isPhoneModel = false
                        SettingBean.putSettingBean(baseContext, settingBean)
                        showSaveSuccessDialog()
                    }
                })
                // The flag is written when the dialog is shown, so the condition above skips the
                // prompt on later initView calls.
                SpUtils.putBoolean(baseContext, "is_choose_model", true)
            }
        }
        // Builds the tile grid; load-more is turned off because the screen only supports
        // pull-to-refresh.
        initRecyclerView()
        dataBinding.refreshLayout.setEnableLoadMore(false)
        // The header colors are applied after a 1 s delay through postDelayed rather than
        // immediately.
        dataBinding.refreshLayout.postDelayed({ styleRefreshHeader() }, 1000)
        dataBinding.refreshLayout.setOnRefreshListener { onRefreshStart() }
    }

    /**
     * Picture URLs for the banner, cleared and refilled by showBanner and handed to initBanner, in
     * the same order as paramList.
     */
    private val bannerImages = ArrayList<Any>()
    private fun styleRefreshHeader() {
        // Only a ClassicsHeader gets white text and the custom progress drawable; any other header
        // type is left as it is.
        if (dataBinding.refreshLayout.getRefreshHeader() is ClassicsHeader) {
            val header = dataBinding.refreshLayout.getRefreshHeader() as ClassicsHeader
            header.getTitleText().setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            header.getLastUpdateText().setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            header.setProgressResource(R.drawable.image_progress_third)
        }
    }

    /**
     * 刷新
     */
    private fun onRefreshStart() {
        // The spinner is closed after a fixed 1500 ms whether or not the requests started by
        // refreshData have finished.
        refreshData()
        dataBinding.refreshLayout.postDelayed({ this.finishRefresh() }, 1500)
        lifecycleScope.launch {
            viewModel.initIconList()
        }
    }

    /**
     * 加载完成
     */
    private fun finishRefresh() {
        dataBinding.refreshLayout.finishRefresh()
    }


    /**
     * The list backing the adapter; the textPlusImagesLiveData observer changes it in place, so
     * every adapter instance sees the same items.
     */
    private val functionItems: MutableList<TextPlusImage> = ArrayList()
    private fun initRecyclerView() {
        // Four columns; applySpanLookup lets the adapter set per-item span sizes on this manager.
        val gridLayoutManager = GridLayoutManager(context, 4)
        val functionRecyclerView: RecyclerView = dataBinding.rvFunction
        functionRecyclerView.setLayoutManager(gridLayoutManager)

        adapter = FunctionAdapter(baseContext, functionItems)
        adapter?.applySpanLookup(gridLayoutManager)
        functionRecyclerView.setNestedScrollingEnabled(false)
        functionRecyclerView.setAdapter(adapter)
        // The access check runs before routing, and onFunctionClick branches that go through
        // startFunctionActivity check again.
        adapter?.setOnItemClickListern { view: View?, data: TextPlusImage ->
            if (UserGuard.checkStationAccess(baseContext)) {
                val contentText = data.contentText
                onFunctionClick(contentText)
            }
        }
    }

    /**
     * Set once the user opens the retention list from the header; from then on showStatistics
     * shows the dot only when the count has grown.
     */
    private var packageInFilterOn: Boolean = false
    private fun refreshData() {
        // Without user info nothing is refreshed, not even the upload tokens below.
        val accountInfo = MyApplication.getApplication().getUserInfo()?:return
        // Balance and header statistics are requested only when accountStatus is "1" and the
        // account has a station with a non-empty id.
        if (accountInfo.accountStatus=="1" &&
            accountInfo.stationFirst!=null && !OrderValidator.isEmpty(accountInfo.stationFirst.stationId)
        ) {
            viewModel.getBalanceState()
            viewModel.requestHeadData()
        }
        // Upload tokens for slots 3 and 6 are refreshed on every refresh, whatever the account
        // state.
        PictureUploader.getInstance().refreshQiniuToken(3)
        PictureUploader.getInstance().refreshQiniuToken(6)
        viewModel.getAllIntercepts()
        viewModel.requestNoticeMessageList()
        viewModel.getUnReadNoticeMsgCount()
        viewModel.getFunctionMessage()
    }

    /**
     * 页面事件
     *
     * @param view
     */
    override fun onViewClick(view: View) {
        // Header and toolbar actions; the views reach here only after showGuideOverlay binds them.
        when (view.getId()) {
            R.id.iv_function_scan -> activity?.let {
                startQrCodeScan(
                    it,
                    null,
                    false
                )
            }
            R.id.iv_function_message -> startFunctionActivity(MessageActivity::class.java)
            R.id.llWarehouseIn ->jumpWarehouseInto()
            R.id.llWarehouseOut ->checkCameraPermission { startFunctionActivity(SingleOrderOutActivity::class.java) }
            // The count tiles switch MainActivity's package tab with codes 11 to 15; the cast
            // requires the host to be MainActivity.
            R.id.llWaitExpressOutCount -> (requireActivity() as MainActivity).selectPackageTab(11)
            R.id.llLogisticsException -> startActivity(Intent(activity,LogisticsExceptionActivity::class.java))
            R.id.ll_TodaySignInCount -> (requireActivity() as MainActivity).selectPackageTab(12)
            R.id.ll_TodayAbnormalCount -> (requireActivity() as MainActivity).selectPackageTab(13)
            R.id.ll_TodayArrivalCount -> (requireActivity() as MainActivity).selectPackageTab(14)
            R.id.ll_TodayExpressInCount -> (requireActivity() as MainActivity).selectPackageTab(15)
            R.id.ll_package_in_number -> {
                // Set before opening the list, so later statistics updates use the grown-count
                // rule for the dot.
                packageInFilterOn = true
                startActivity(Intent(activity, RetentionListActivity::class.java))
            }
            R.id.ll_message_field ->startActivity(Intent(activity, ResendSMSActivity::class.java))
            R.id.rl_search ->startActivity(Intent(baseContext, PackageManagerSearchActivity::class.java))
            else -> {}
        }
    }

    /**
     * Builds the dialog once, updates its text on every call, and shows it only when it is not
     * already showing, so a repeated count updates the open dialog instead of stacking another.
     */
    fun showInterceptDialog(count: Int) {
        if (interceptDialog == null) {
            val dialog = JdOutDialog(baseContext)
            dialog.hideCloth()
            dialog.setCancelVisible(false)
            dialog.setEnterText("好的")
            dialog.setListener(object : JdOutDialog.OnJdOutListener {
                // Both callbacks are empty, so the button causes no action in this fragment.
                override fun showCloth() {}

                override fun hideCloth() {}
            })
            interceptDialog = dialog
        }
        interceptDialog?.setContentText("您有" + count + "个入库包裹已被拦截，届时请 操作“退回”。 ")
        if (interceptDialog != null && !interceptDialog!!.isShowing) {
            interceptDialog?.show()
        }
    }

    /**
     * Nothing is shown for a null bean or balanceType 1. Type 2 offers recharge or logout; any
     * other type offers logout only. Example: balanceType 3 labels the enter button with the
     * logout text, and onRecharge then clears the session.
     */
    private fun showBalanceDialog(bean: VerificationBean?) {
        if (bean != null && bean.balanceType != 1) {
            // A new dialog is created on every call rather than reused.
            val dialog= BalanceDialog(baseContext)
            dialog.show()
            dialog.setTitleText("余额不足")
            if (bean.balanceType == 2) {
                dialog.setEnterText("立即充值")
                dialog.setCancelText("退出登录")
            } else {
                dialog.setEnterText("退出登录")
            }
            dialog.setContentText(bean.messageTip)
            dialog.setListener(object : BalanceDialog.OnRechargeListener {
                override fun onRecharge() {
                    // Only type 2 dismisses the dialog and opens the charge screen; every other
                    // type logs out.
                    if (bean.balanceType == 2) {
                        dialog.dismiss()
                        startActivity(Intent(baseContext, ChargeActivityV2::class.java))
                    } else {
                        clearSessionAndLogin()
                    }
                }

                // Cancel always logs out, whatever the balance type.
                override fun onCancel() {
                    clearSessionAndLogin()
                }
            })
        }
    }

    /**
     * 页面跳转
     *
     * @param cls        activity.class
     * @param isForeResu 是否需要结果
     */
    private fun startFunctionActivity(
        cls: Class<*>,
        isForeResu: Boolean = false,
        snark: ((Intent) -> Unit)? = null
    ) {
        // When the access check fails, the method returns silently and snark is never called.
        if (!UserGuard.checkStationAccess(baseContext)) {
            return
        }
        val intent = Intent()
        intent.setClass(requireActivity(), cls)
        // Lets callers add extras to the intent before it is started.
        snark?.invoke(intent)
        if (isForeResu) {
            // Request code 200 is the one onActivityResult looks for.
            startActivityForResult(intent, 200)
        } else {
            startActivity(intent)
        }
    }

    private fun showStatistics(bean: DataExpressStatisticsBean) {
        if (bean.lingerFailCount > 0) {
            if (packageInFilterOn) {
                // Example: the filter is on and tvNumberIn still shows 5. A new count of 7 shows
                // the dot; 5 or 3 hide it. Text that is not a number counts as 0.
                if (bean.lingerFailCount > (dataBinding.tvNumberIn.text.toString().toIntOrNull() ?: 0)) {
                    dataBinding.viewNumberIn.visibility = View.VISIBLE
                } else {
                    dataBinding.viewNumberIn.visibility = View.INVISIBLE
                }
            } else {
                dataBinding.viewNumberIn.visibility = View.VISIBLE
            }
        } else {
            // A count of zero or less always hides the dot, whatever the filter state.
            dataBinding.viewNumberIn.visibility = View.INVISIBLE
        }
        dataBinding.tvNumberIn.setText(bean.lingerFailCount.toString())
        dataBinding.tvField.setText(bean.smsNotSignFail.toString())
        dataBinding.tvWaitExpressOutCount.setText(bean.waitExpressOutCount.toString())
        dataBinding.tvTodayExpressInCount.setText(bean.expressInCount.toString())
        dataBinding.tvTodaySignInCount.setText(bean.signedCount.toString())
        dataBinding.tvTodayAbnormalCount.setText(bean.abnormalCount.toString())
        dataBinding.tvTodayArrivalCount.setText(bean.arriveCount.toString())
        dataBinding.tvLogisticsExceptionCount.setText(bean.logisticErrorCount.toString())
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result 203 from the icon editor reloads the icon list; result 403 replays the label
        // returned in contentText, and a missing extra becomes "", which matches no branch.
        if (requestCode == 200 && resultCode == 203) {
            lifecycleScope.launch {
                viewModel.initIconList()
            }
        } else if(requestCode == 200 && resultCode == 403){
            onFunctionClick(data?.getStringExtra("contentText")?:"")
        }
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // Every observer uses the fragment itself as the lifecycle owner.
        viewModel.appAdvertisementList.observe(this) { list: List<AdvertisementBean> ->
            showBanner(list)
        }
        viewModel.noAppAdvertisement.observe(this) { advertisementBeans: Boolean?
            ->
            hideBanner()
        }
        viewModel.headData.observe(this) { statistics: DataExpressStatisticsBean ->
            showStatistics(statistics)
        }

        // clear and addAll keep the same list instance; initRecyclerView then rebuilds the adapter
        // and layout manager over it.
        viewModel.textPlusImagesLiveData.observe(this) { list: ArrayList<TextPlusImage> ->
            functionItems.clear()
            functionItems.addAll(list)
            adapter?.notifyDataSetChanged()
            initRecyclerView()
        }

        viewModel.balanceInfo.observe(this) { verificationBean: VerificationBean? ->
            showBalanceDialog(verificationBean)
        }

        viewModel.showInterceptOrderDialog.observe(this) { count: Int ->
            showInterceptDialog(count)
        }
        viewModel.noticeMessageList.observe(this) { list: List<NoticeMessageBean> ->
            showNoticeMarquee(list)
        }
        // A notice tap opens the web page with page_type 9, passing the notice id and its read
        // state.
        dataBinding.simpleMarqueeView.setOnItemClickListener(object : OnItemClickListener<TextView, NoticeMessageBean> {
            override fun onItemClickListener(textView: TextView?, mData: NoticeMessageBean, position: Int) {
                startActivity(Intent(getActivity(), WebViewActivity::class.java)
                        .putExtra("page_type", 9)
                        .putExtra("noticeMessageId",mData.Id)
                        .putExtra("noticeMessageIsRead",mData.IsRead))
            }

        })
        viewModel.unReadNoticeMsg.observe(this) { hasUnread: Boolean
            ->
            updateUnreadDot(hasUnread)
        }
        //机器人(返回false没有机器人,true有机器人)
        viewModel.hasRobotDeviceLiveData.observe(this) { hasRobot: Boolean ->
            onRobotDeviceChanged(hasRobot)
        }
    }

    /**
     * An empty list hides the container and returns. Otherwise a new factory is built on each
     * call, installed, and flipping restarts.
     */
    private fun showNoticeMarquee(list: List<NoticeMessageBean>) {
        if (list.isEmpty()) {
            dataBinding.llMarqueeView.visibility = View.GONE
            return
        }
        // Each marquee item is a plain TextView showing the notice Title; null data gives null
        // text.
        val simpleMF = object : MarqueeFactory<TextView, NoticeMessageBean>(getActivity()) {
            override fun generateMarqueeItemView(data: NoticeMessageBean?): TextView {
                val tv = TextView(getActivity())
                tv.setText(data?.Title)
                return tv
            }
        }
        simpleMF.setData(list)
        dataBinding.simpleMarqueeView.setMarqueeFactory(simpleMF)
        dataBinding.simpleMarqueeView.startFlipping()
        dataBinding.llMarqueeView.visibility = View.VISIBLE
    }

    /**
     * On each resume the settings are read off the main thread, then the fields are assigned and
     * refreshData runs on Dispatchers.Main.
     */
    override fun onResume() {
        super.onResume()
        GlobalScope.launch {
            val settingBean = SettingBean.getInstance(baseContext)
            withContext(Dispatchers.Main) {
                this@FunctionFragment.settingBean = settingBean
                phoneModel = this@FunctionFragment.settingBean!!.isPhoneModel
                refreshData()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Flipping follows the fragment's start and stop, so the marquee scrolls only while the
        // fragment is started.
        dataBinding.simpleMarqueeView.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        dataBinding.simpleMarqueeView.stopFlipping()
        // The model dialog is closed on stop if one was created.
        if (modelChoiceDialog != null) {
            modelChoiceDialog!!.dismiss()
        }
    }

    /**
     * Hides both the banner and its parent container.
     */
    private fun hideBanner() {
        dataBinding.bannerBa.visibility = View.GONE
        dataBinding.bannerParent.visibility = View.GONE
    }

    /**
     * Only the first advertisement's pictures are used; an empty list or a first entry with no
     * pictures hides the banner.
     */
    private fun showBanner(appAdvertisement: List<AdvertisementBean>) {
        bannerImages.clear()
        if (appAdvertisement.isEmpty()) {
            hideBanner()
            return
        }
        val paramList = appAdvertisement[0].picListModel
        if (paramList == null || paramList.size <= 0) {
            hideBanner()
            return
        }
        for (i in paramList.indices) {
            bannerImages.add(paramList[i].picUrl)
        }
        initBanner(dataBinding.bannerBa, paramList)
    }

    /**
     * Uses Glide as the image loader, auto-plays every 5000 ms, and starts the banner after all
     * options are set.
     */
    private fun initBanner(banner: Banner, paramList: List<AdvertisementBean.PicBean>) {
        banner.setImageLoader(GlideImageLoader())
        banner.setImages(bannerImages)
        banner.setBannerStyle(1)
        banner.isAutoPlay(true)
        banner.setDelayTime(5000)
        banner.setIndicatorGravity(6)
        // The click position indexes paramList, which lines up with bannerImages because both were
        // filled in the same order.
        banner.setOnBannerListener { position: Int -> onBannerClick(paramList, position) }
        //开始
        banner.start()
    }

    /**
     * 轮播图片点击事件
     */
    private fun onBannerClick(
        paramList: List<AdvertisementBean.PicBean>,
        position: Int
    ) {
        // Pictures with an empty link do nothing on click; others open the web page with page_type
        // 3 and the link.
        if (OrderValidator.isNotEmpty(paramList[position].link)) {
            startActivity(Intent(baseContext, WebViewActivity::class.java).putExtra("page_type", 3)
                .putExtra("link", paramList[position].link))
        }
    }

    /**
     * 清除Session和尝试登录
     */
    private fun clearSessionAndLogin() {
        // The push alias is removed only when there is user info with an accountId, which is
        // converted with toInt.
        val info = MyApplication.getApplication().getUserInfo()
        if (info != null && info.accountId != null) {
            JPushInterface.deleteAlias(
                baseContext,
                info.accountId.toInt()
            )
        }
        // The login screen is started first; then local user data, the privacy-phone SMS key and
        // the in-memory user are cleared, and every activity except LoginActivity is finished.
        startActivity(Intent(baseContext, LoginActivity::class.java))
        UserInfoController.removeAll()
        SpUtils.removePrivacyPhoneSmsKey(baseContext)
        MyApplication.getApplication().setUserInfo(null)
        AppManager.getInstance()
            .finishAllExcept(LoginActivity::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //会在Fragment所处的视图第一次绘制完之后回调这里，进入应用后只回调一次
        Looper.myQueue().addIdleHandler{
            showGuideOverlay(view)
            false
        }

    }

    /**
     * Reloads settings from storage, so phoneModel reflects the choice just saved, then shows a
     * reused confirmation dialog.
     */
    private fun showSaveSuccessDialog() {
        settingBean = SettingBean.getInstance(baseContext)
        phoneModel = settingBean!!.isPhoneModel
        if (saveSuccessDialog == null) {
            saveSuccessDialog = JdMessageDialog(baseContext)
        }
        saveSuccessDialog!!.show()
        saveSuccessDialog!!.setTitleText("")
        saveSuccessDialog!!.setContentText("保存成功！可以在我的-系统设置-\n适配机型中进行修改")
        // Both callbacks are empty, so either button only closes the dialog through the dialog's
        // own behavior.
        saveSuccessDialog!!.setListener(object : JdMessageDialog.OnJdMessageListener {
            override fun onCancel() { }
            override fun onEnter() { }
        })
    }


    /**
     * Handles hasRobotDeviceLiveData. With a robot, PDA or phone devices open the robot PDA screen
     * and others do so after the camera check; without one, the empty-robot screen opens.
     */
    private fun onRobotDeviceChanged(hasRobot: Boolean) {
        if (hasRobot) {
            if (isPdaOrPhone()) {
               startFunctionActivity(WarehouseIntoRobotByPdaModeActivity::class.java)
            } else {
                checkCameraPermission {
                    startFunctionActivity(WarehouseIntoByRobotActivity::class.java)
                }
            }
        } else {
            startFunctionActivity(RobotEmptyActivity::class.java)
        }
    }

    private fun updateUnreadDot(hasUnread: Boolean) {
        // The message icon shows a small dot while unread notices exist.
        dataBinding.ivFunctionMessage.setShowSmallDot(hasUnread)
    }


    /**
     * Created on the first showSaveSuccessDialog call and reused afterward.
     */
    private var saveSuccessDialog: JdMessageDialog? = null
    /**
     * Binds click handling for the header views and the toolbar icons to onViewClick; it shows no
     * overlay itself.
     */
    private fun showGuideOverlay(rootView: View):Boolean {
        // iv_search and ll_package_in_number must exist in the layout, or the non-null assertions
        // throw; the other lookups are passed on as found.
        val searchIcon: View = rootView.findViewById<View>(R.id.iv_search)!!
        val searchBar = rootView.findViewById<View>(R.id.rl_search)
        val packageInNumber: View = rootView.findViewById<View>(R.id.ll_package_in_number)!!
        val messageField = rootView.findViewById<View>(R.id.ll_message_field)
        val warehouseIn = rootView.findViewById<View>(R.id.llWarehouseIn)
        val warehouseOut = rootView.findViewById<View>(R.id.llWarehouseOut)
        val waitExpressOut = rootView.findViewById<View>(R.id.llWaitExpressOutCount)
        val logisticsException = rootView.findViewById<View>(R.id.llLogisticsException)
        ViewClickBinder.bind(
            this,
            searchIcon,
            searchBar,
            packageInNumber,
            messageField,
            warehouseIn,
            warehouseOut,
            waitExpressOut,
            logisticsException,
            dataBinding.ivFunctionMessage,
            dataBinding.ivFunctionScan,
            dataBinding.llTodayArrivalCount,
            dataBinding.llTodayExpressInCount,
            dataBinding.llTodaySignInCount,
            dataBinding.llTodayAbnormalCount,
        )
        // The idle handler in onViewCreated ignores this value and returns its own false.
        return false

    }

    /**
     * 照相权限检测
     *
     * @param call 完成操作
     */
    private fun checkCameraPermission(call: () -> Unit) {
        // Requires baseContext to be a FragmentActivity, or the cast throws.
        val rxPermissionsDialog = RxPermissionsWithDialog(baseContext as FragmentActivity)
        rxPermissionsDialog.setPermissions(Manifest.permission.CAMERA)
        // The action passed in runs only after the camera permission is granted; a denial shows a
        // toast and skips it.
        rxPermissionsDialog.subscribeObservable(object : BooleanObserver() {
            override fun onNext(bool: Boolean) {
                onPermissionResult(bool)
            }

            fun onPermissionResult(flag: Boolean) {
                if (flag) {
                    call()
                } else {
                    ToastUtils.showNotNull(baseContext, "请打开拍照权限")
                }
            }
        })
    }

    /**
     * Layout inflated by the base data-binding fragment for dataBinding.
     */
    override fun getLayoutId(): Int = R.layout.fragment_function

}
