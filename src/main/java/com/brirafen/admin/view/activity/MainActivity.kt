/*
 * Hosts the main tabbed screen: initData wires four tab buttons to switchTab, which swaps
 * fragments inside one container, starts the scanner and background services, and sends users with
 * an incomplete profile to account or station setup. Version updates arrive as local broadcasts;
 * UpdateReceiver stores a VersionBean and calls showUpdateDialog, and the nested
 * UpdateDialogCallback reads the activity's versionBean and updateDialog to decide whether to
 * start UpdateService and whether the dialog may close. EventBus events restart services, and scan
 * results open a package search only from the first tab. Two back presses within two seconds stop
 * the services and kill the process.
 */
package com.brirafen.admin.view.activity

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.jpush.android.api.JPushInterface
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.viewmodel.MainDataViewModel
import com.brirafen.admin.databinding.ActivityMainBinding
import com.brirafen.admin.db.bean.MainDataEvent
import com.brirafen.admin.db.bean.VersionBean
import com.brirafen.admin.service.TakeServiceDataService
import com.brirafen.admin.service.TimeTaskJobService
import com.brirafen.admin.service.UpdateService
import com.brirafen.admin.utils.AppManager
import com.brirafen.admin.utils.BooleanObserver
import com.brirafen.admin.utils.EventTracker
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.SpanUtils
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.ext.hasNotificationPermission
import com.brirafen.admin.utils.ext.isN5sOrEs226Cz
import com.brirafen.admin.utils.ext.isSpecialDevice
import com.brirafen.admin.utils.ext.openNotificationSettings
import com.brirafen.admin.utils.guide.NewbieGuideManager
import com.brirafen.admin.view.activity.function.search.PackageManagerSearchActivity
import com.brirafen.admin.view.activity.function.send.SendManageFragment
import com.brirafen.admin.view.activity.mine.AccountDetailActicity
import com.brirafen.admin.view.activity.mine.StationInfoActivity
import com.brirafen.admin.view.base.ScanBarActivity
import com.brirafen.admin.view.fragment.FunctionFragment
import com.brirafen.admin.view.fragment.MineFragment
import com.brirafen.admin.view.fragment.PackageManagerFragment
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.dialog.RichMessageDialog
import com.brirafen.admin.widget.dialog.RxPermissionsWithDialog
import com.brirafen.admin.widget.dialog.UpgradeDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * binding, viewModel, getActivity() and setStatusBarColor are not declared here and come from the
 * ScanBarActivity base, which also delivers onScanResult.
 */
class MainActivity : ScanBarActivity<MainDataViewModel, ActivityMainBinding>() {
    //广播接收器成员变量在销毁时需要置为null
    private var updateReceiver: UpdateReceiver? = null
    /**
     * Kept so that onDestroy unregisters the receiver from the same manager; both fields are
     * nulled there.
     */
    private var localBroadcastManager: LocalBroadcastManager? = null
    /**
     * Set only by UpdateReceiver; showUpdateDialog returns early while it is null, and an
     * updateMode of 0 disables Ignore and stops every callback from dismissing the dialog.
     */
    private var versionBean: VersionBean? = null
    /**
     * Starting at 0 makes the first back press always exceed the 2000 ms window, so it shows the
     * toast instead of exiting.
     */
    private var lastBackPressTime:Long=0L
    /**
     * Index last passed to switchTab; only 0, 1, 3 and 4 have fragments. It is saved in
     * onSaveInstanceState and restored in onCreate, and onScanResult acts only when it is 0.
     */
    private var position=0
    private var fragmentManager: FragmentManager? = null

    /**
     * These stay null until initFragments finds a restored fragment by tag or switchTab creates
     * one; hideAllFragments skips null entries.
     */
    private var functionFragment:FunctionFragment?=null
    private var sendManageFragment:SendManageFragment?=null
    private var mineFragment:MineFragment?=null
    private var packageManagerFragment:PackageManagerFragment?=null
    /**
     * One dialog is reused across progress updates; UpdateReceiver drops it when a new VersionBean
     * arrives.
     */
    private var updateDialog:UpgradeDialog ?=null


    /**
     * initFragments must run before any tab click, because it assigns fragmentManager, which
     * switchTab dereferences with !!.
     */
    override fun initData() {
        initContent()
        g.p.a.i.e.m(this, binding.root)

        initFragments()

        setupTabListeners()


        enableScanner()

        // 使用 LocalBroadcastManager 注册本地广播
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity())
        // Registered on LocalBroadcastManager, so it only receives broadcasts sent inside this
        // app's process.
        updateReceiver = UpdateReceiver()

        // 注册更新广播
        localBroadcastManager?.registerReceiver(updateReceiver!!, IntentFilter("com.brirafen.admin.update_service"))

        // 检查应用是否在前台
        if (AppManager.isAppInForeground(this)) {
            // The start is guarded by the foreground check because, from Android 8, startService
            // from the background throws IllegalStateException.
            startService(Intent(getActivity(), UpdateService::class.java).putExtra("type", 10).putExtra("page", 1)) }

        val userInfo = MyApplication.getInstance().getUserInfo()

        // accountStatus "1" with a bound station starts the data service and sets the push alias.
        // "1" without a station opens StationInfoActivity. A null user or any other status opens
        // AccountDetailActicity.
        if (userInfo != null && userInfo.accountStatus == "1") {
            if (userInfo.stationFirst == null || OrderValidator.isEmpty(userInfo.stationFirst.stationId)) {
                startActivity(Intent(this, StationInfoActivity::class.java))
                ToastUtils.showSafe(getActivity(), "请先绑定站点")
            } else {
                // 开启数据服务
                if (AppManager.isAppInForeground(this)) {
                    val timerIntent = Intent(this, TakeServiceDataService::class.java)
                    startService(timerIntent)
                }
                // accountId serves both as the integer sequence (via toInt) and as the alias
                // string.
                JPushInterface.setAlias(MyApplication.getInstance(), userInfo.accountId.toInt(), userInfo.accountId)
            }
        } else {
            startActivity(Intent(this, AccountDetailActicity::class.java))
        }

        checkPendingOrderTip()

        // From Android 8 the service must be started with startForegroundService and must call
        // startForeground soon after, or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(Intent(this, TimeTaskJobService::class.java))
        } else {
            startService(Intent(this, TimeTaskJobService::class.java))
        }

        // The guide is shown only for accounts that MyApplication reports as special.
        showPersonalGuide()
        //判断推送权限
        if (!hasNotificationPermission()) {
            showNotificationDialog()
        }
    }

    /**
     * 检查是否存在未处理的投递异常订单，若有则弹出提醒
     */
    private fun checkPendingOrderTip() {
        // The cache is a semicolon-separated string whose first three fields fill the time, order
        // number and slot number in the message. Example: "t;1234567890;A01" splits into 3 parts,
        // and its second part has length 10, so the tip is shown.
        val orderCache = SpUtils.getString2(getActivity(), "package_order_cache", "")
        if (OrderValidator.isEmpty(orderCache)) return

        val cacheArray = orderCache.split(";")
        val isValid = cacheArray.isNotEmpty() &&
                cacheArray.size >= 3 &&
                cacheArray[1].isNotEmpty() &&
                cacheArray[1].length >= 10
        if (!isValid) return

        val warningDialog = RichMessageDialog(getActivity())
        warningDialog.show()

        // String.format fills the three %s slots in order from cacheArray[0..2]; any fields after
        // the third are ignored.
        val message = String.format(
            "您在%s进行【批量投柜】操作，有一个包裹没有投递成功，订单号：(%s)，格口号：(%s)，请立即处理，避免包裹丢失！",
            cacheArray[0], cacheArray[1], cacheArray[2]
        )
        val staticText = "订单号："
        // The highlight runs from the start of the "订单号：" label up to just before "，请", so it
        // covers both the order number and the slot number.
        val start = message.indexOf(staticText)
        val end = message.indexOf("，请")
        warningDialog.setSpannableContent(SpanUtils.boldHighlightRange(message, start, end, 1f))
        warningDialog.setEnterText("确定")
        warningDialog.setCancelVisible(false)
        // The cache key is removed only on confirm, and the cancel button is hidden, so the tip
        // returns each time initData runs until confirm is tapped.
        warningDialog.setConfirmListener { onPendingOrderConfirmed(warningDialog) }
    }

    private fun onPendingOrderConfirmed(dialog: RichMessageDialog) {
        SpUtils.remove(getActivity(), "package_order_cache")
        dialog.dismiss()
    }

    /**
     * 初始化Fragment
     */
    private fun initFragments() {
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        fragmentManager = supportFragmentManager

        // 获取已存在的Fragment
        functionFragment = fragmentManager!!.findFragmentByTag("FUNCTION_FRAGMENT") as FunctionFragment?
        mineFragment = fragmentManager!!.findFragmentByTag("MINE_FRAGMENT") as MineFragment?
        packageManagerFragment = fragmentManager!!.findFragmentByTag("STORE_FRAGMENT") as PackageManagerFragment?
        sendManageFragment = fragmentManager!!.findFragmentByTag("Send_Manage_Fragment") as SendManageFragment?

        binding.rbWork.isSelected = true
        // Always opens on the work tab with type 0.
        switchTab(0, 0)
    }

    /**
     * 设置Tab切换监听器
     */
    private fun setupTabListeners() {
        // All four handlers follow one pattern: select their own button, clear the other three,
        // and call switchTab with their position.
        binding.rbWork.setOnClickListener { onWorkTabClick(it) }
        binding.rbPackage.setOnClickListener { onPackageTabClick(it) }
        binding.rbMessage.setOnClickListener { onMessageTabClick(it) }
        binding.rbPersonal.setOnClickListener { onPersonalTabClick(it) }
    }

    /**
     * 工作Tab点击事件
     */
    private fun onWorkTabClick(view: View) {
        binding.rbWork.isSelected = true
        binding.rbPackage.isSelected = false
        binding.rbMessage.isSelected = false
        binding.rbPersonal.isSelected = false
        switchTab(0, 0)
    }

    /**
     * 包裹Tab点击事件
     */
    private fun onPackageTabClick(view: View) {
        binding.rbWork.isSelected = false
        binding.rbPackage.isSelected = true
        binding.rbMessage.isSelected = false
        binding.rbPersonal.isSelected = false
        // The package tab is position 1; a plain tab click always passes type 0, and only
        // selectPackageTab passes a caller-chosen type.
        switchTab(1, 0)
    }


    /**
     * 消息Tab点击事件
     */
    private fun onMessageTabClick(view: View) {
        binding.rbWork.isSelected = false
        binding.rbPackage.isSelected = false
        binding.rbMessage.isSelected = true
        binding.rbPersonal.isSelected = false
        // The message tab maps to position 3 and the personal tab to 4; no button switches to
        // position 2.
        switchTab(3, 0)
    }
    /**
     * 个人Tab点击事件
     */
    private fun onPersonalTabClick(view: View) {
        binding.rbWork.isSelected = false
        binding.rbPackage.isSelected = false
        binding.rbMessage.isSelected = false
        binding.rbPersonal.isSelected = true
        switchTab(4, 0)
    }

    /**
     * Receives the raw scan text and passes it to the search screen under "search_content".
     */
    private fun startPackageSearch(content: String) {
        val intent = Intent(getActivity(), PackageManagerSearchActivity::class.java)
        intent.putExtra("search_content", content)
        startActivity(intent)
    }


    /**
     * 切换Tab页面
     */
    private fun switchTab(position: Int,type:Int) {
        this.position = position
        // Each switch is one transaction: hide every existing fragment, then add the target (first
        // time) or show it, then commit.
        fragmentManager!!.beginTransaction().let { transaction ->
            hideAllFragments(transaction)

            when (position) {
                0 -> { // 功能页
                    if (functionFragment == null) {
                        functionFragment = FunctionFragment()
                        transaction.add(R.id.fl_container, functionFragment!!, "FUNCTION_FRAGMENT")
                    } else {
                        transaction.show(functionFragment!!)
                    }
                    setStatusBarColor("#2659FE")
                }

                1 -> { // 包裹
                    if (packageManagerFragment == null) {
                        // The type is written into the shared fragmentArgs Bundle and attached as
                        // arguments on both paths, so each switch overwrites the previous "type".
                        packageManagerFragment = PackageManagerFragment.newInstance()
                        fragmentArgs.putInt("type",type)
                        packageManagerFragment?.arguments=fragmentArgs
                        transaction.add(R.id.fl_container, packageManagerFragment!!, "STORE_FRAGMENT")
                    } else {
                        fragmentArgs.putInt("type",type)
                        packageManagerFragment?.arguments=fragmentArgs
                        transaction.show(packageManagerFragment!!)
                    }
                    setStatusBarColor("#ffffff")
                }


                3 -> { // 消息
                    if (sendManageFragment == null) {
                        sendManageFragment = SendManageFragment()
                        transaction.add(R.id.fl_container, sendManageFragment!!, "Send_Manage_Fragment")
                    } else {
                        transaction.show(sendManageFragment!!)
                        // refreshData runs only when the existing fragment is shown again, not on
                        // first creation.
                        sendManageFragment?.refreshData()

                    }
                    setStatusBarColor("#ffffff")
                }


                4 -> { // 个人中心
                    if (mineFragment == null) {
                        mineFragment = MineFragment()
                        transaction.add(R.id.fl_container, mineFragment!!, "MINE_FRAGMENT")
                    } else {
                        transaction.show(mineFragment!!)
                    }
                    setStatusBarColor("#579CFC")
                }

                else -> {
                    // Positions other than 0, 1, 3 and 4 leave all fragments hidden and only
                    // change the status bar colour.
                    setStatusBarColor("#0081EB")
                }
            }

            // commit() runs the transaction asynchronously and throws IllegalStateException if
            // called after the activity has saved its state.
            transaction.commit()
        }
    }
    /**
     * 显示通知权限设置弹窗
     */
    private fun showNotificationDialog() {
        // Confirm opens notification settings with request code 111; cancel does nothing.
        JdOutDialog(this).apply {
            setTitleText("开启通知提醒")
            setEnterText("好的")
            setContentText("打开通知，及时接收订单上传异常情况！")
            setCancelText("以后再说")
            setListener(object : JdOutDialog.OnJdOutListener {
                override fun showCloth() {
                    this@MainActivity.openNotificationSettings(111)
                }

                override fun hideCloth() {}
            })
            show()
        }
    }

    /**
     * 隐藏所有Fragment
     */
    private fun hideAllFragments(transaction: FragmentTransaction) {
        // The function and mine fragments are hidden unconditionally. The send fragment is hidden,
        // and stopPrinterManager called, only if it was visible, so the printer stops only when
        // leaving that tab.
        functionFragment?.let { transaction.hide(it) }
        sendManageFragment?.let {
            if (!it.isHidden) {
                transaction.hide(it)
                it.stopPrinterManager()
            }
        }
        packageManagerFragment?.let {
            if (!it.isHidden) {
                transaction.hide(it)
            }
        }
        mineFragment?.let { transaction.hide(it) }
    }

    /**
     * 选择包裹Tab
     */
    fun selectPackageTab(type:Int) {
        // A public form of the package tab click that passes the caller's type into the package
        // fragment's arguments.
        binding.rbWork.isSelected = false
        binding.rbPackage.isSelected = true
        binding.rbMessage.isSelected = false
        binding.rbPersonal.isSelected = false
        switchTab(1,type)
    }

    /**
     * 显示个人中心新手引导
     */
    private fun showPersonalGuide() {
        // A non-special account returns at once. The callback passed on selects the personal tab
        // when the guide finishes.
        if (!MyApplication.getInstance().isSpecialAccount()) return
        NewbieGuideManager.getInstance()
            .showHomeMineGuide(
                this@MainActivity,
                binding.rbPersonal,
                { selectPersonalTab() }, true
            )
    }

    /**
     * 选中个人中心Tab
     */
    private fun selectPersonalTab() {
        binding.rbWork.isSelected = false
        binding.rbPackage.isSelected = false
        binding.rbMessage.isSelected = false
        binding.rbPersonal.isSelected = true
        switchTab(4, 0)
    }

    /**
     * 显示版本更新对话框
     */
    private fun showUpdateDialog(code:Int, nb:Boolean) {
        // Progress broadcasts are ignored unless this activity is on top and a VersionBean has
        // been received.
        if(!AppManager.isTopActivity(getActivity(),MainActivity::class.java.name)){
            return
        }
        if (versionBean == null){
            return
        }

        // Title and details are set only when the dialog is created, so later calls change only
        // progress, text and buttons.
        if (updateDialog == null) {
            updateDialog= UpgradeDialog(getActivity())
            updateDialog?.show()
            updateDialog?.setTitleText("发现新版本:" + versionBean?.version)
            val updateDetail = versionBean?.updateDetail
            updateDialog?.setContentText(if(OrderValidator.isEmpty(updateDetail)) "无" else updateDetail)
        }
        // An updateMode of 0 removes the Ignore option, and progress is drawn only for progress
        // broadcasts (nb true).
        if (versionBean != null && versionBean?.updateMode == 0) {
            updateDialog?.setIgnoreEnabled(false)
            if (nb) {
                updateDialog?.setProgress(code)
            }
        }

        // The codes map to the dialog text: 100 means the download has finished and the button
        // becomes Install, and 101 means the download failed and the button becomes Re-download.
        // Other values leave the buttons unchanged.
        when (code) {
            100 -> {
                updateDialog?.show()
                updateDialog?.setContentText("新版本已下载完成，点击安装")
                updateDialog?.setUpgradeText("安装")
            }
            101 -> {
                updateDialog?.show()
                updateDialog?.setContentText("下载失败，请检查网络状态")
                updateDialog?.setUpgradeText("重新下载")
            }
        }

        // The listener is replaced on every call, so the callback holds the latest code. Example:
        // update_pro 100 with page 0 calls showUpdateDialog(100, true), and the Install tap then
        // starts UpdateService with type 14.
        updateDialog?.setUpdateListener(
            UpdateDialogCallback(
                fromProgress = nb,
                activity = this@MainActivity,
                code = code
            )
        )
    }

    /**
     * 启用扫码功能
     */
    private fun enableScanner() {
        // 检查设备类型并发送相应的扫描广播
        if (isSpecialDevice()) {
            // Device-specific explicit broadcast to a scanner receiver.
            // FLAG_INCLUDE_STOPPED_PACKAGES lets it reach that package even when the package is
            // stopped. Other devices send nothing.
            val scanIntent = Intent().apply {
                action = "android.intent.action.diyi.scan"
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                component = ComponentName("com.brirafen.hkocr", "com.brirafen.dyscanforhk.service.NLSBroadcastReceiver")
            }
            sendBroadcast(scanIntent)
        } else if (isN5sOrEs226Cz()) {
            val scanIntent = Intent().apply {
                action = "android.intent.action.diyi.scan"
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                component = ComponentName("com.brirafen.signnewlanda", "com.solbelix.newlandocr.NLSBroadcastReceiver")
            }
            sendBroadcast(scanIntent)
        }
    }

    /**
     * Scans on any tab other than position 0 are dropped.
     */
    override fun onScanResult(result: String) {
        if(position==0){
            startPackageSearch(result)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here pairs with unregister in onDestroy; EventBus throws if a subscriber
        // registers twice.
        EventBus.getDefault().register(this)

        // Restores the tab index that onSaveInstanceState wrote under "position".
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Stops both services whenever this activity is destroyed, not only on exit through the
        // back key.
        stopBackgroundServices()
        // 反注册 UpdateReceiver
        updateReceiver?.let {
            localBroadcastManager?.unregisterReceiver(it)
            localBroadcastManager = null
            updateReceiver = null
        }
        // Dismissing here stops the dialog's window from outliving the activity.
        updateDialog?.dismiss()
    }

    /**
     * 停止后台服务
     */
    private fun stopBackgroundServices() {
        stopService(Intent(this, TimeTaskJobService::class.java))
        stopService(Intent(this, TakeServiceDataService::class.java))
    }

    /**
     * 更新广播接收器
     */
    private inner class UpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The two extras are checked independently. A VersionBean with page 1 rebuilds the
            // prompt, and update_pro with page 0 reports progress. Other page values are ignored.
            if (intent.hasExtra("VersionBean")) {
                if (intent.getIntExtra("page", 0) == 1) {
                    // Each new VersionBean dismisses and drops the old dialog, so showUpdateDialog
                    // builds a fresh dialog with the new title and details.
                    updateDialog?.dismiss()
                    updateDialog = null
                    // This is a non-null cast, so a value of another type throws.
                    versionBean= intent.getSerializableExtra("VersionBean") as VersionBean
                    showUpdateDialog(0,false)
                }
            }
            if (intent.hasExtra("update_pro")) {
                if (intent.getIntExtra("page", 0) == 0) {
                    showUpdateDialog(intent.getIntExtra("update_pro", 0), true)
                }
            }
        }
    }

    /**
     * Delivered on the main thread. Type 1 restarts TimeTaskJobService just as initData does, type
     * 3 restarts the data service without a foreground check, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MainDataEvent) {
        if (event.type == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(Intent(this, TimeTaskJobService::class.java))
            } else {
                startService(Intent(this, TimeTaskJobService::class.java))
            }
        } else if (event.type == 3) {
            startService(Intent(this, TakeServiceDataService::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun getTitleText(): String {
        return ""
    }

    /**
     * 更新对话框回调类
     */
    private class UpdateDialogCallback(
        private val fromProgress: Boolean,
        private val activity: MainActivity,
        private val code: Int
    ) : UpgradeDialog.UpdateListener {
        /**
         * From the first prompt (fromProgress false), it requests EventTracker's permissions and
         * then starts the download. From a progress state, only codes 100 and 101 act.
         */
        override fun onUpgrade() {
            if (!fromProgress) {
                val subscriber = PermissionSubscriber(activity)
                val permissionDialog = RxPermissionsWithDialog(activity)
                permissionDialog.setPermissions(*EventTracker.getRequiredPermissions())
                permissionDialog.subscribeObservable(subscriber)
            } else {
                if (code == 100) {
                    // Type 14 follows the downloaded state (code 100), and type 12 is sent both
                    // after a failure and after the permission request.
                    activity.startService(Intent(activity.getActivity(), UpdateService::class.java).putExtra("type", 14))
                    // The same rule repeats in every branch: the dialog closes unless a
                    // VersionBean with updateMode 0 is present.
                    if (activity.versionBean == null || activity.versionBean?.updateMode != 0) {
                        activity.updateDialog?.dismiss()
                    }
                } else if (code == 101) {
                    activity.startService(Intent(activity.getActivity(), UpdateService::class.java).putExtra("type", 12))
                    if (activity.versionBean == null || activity.versionBean?.updateMode != 0) {
                        activity.updateDialog?.dismiss()
                    }
                }
            }
        }
        override fun onIgnore() {
            if (activity.versionBean == null || activity.versionBean?.updateMode != 0) {
                activity.updateDialog?.dismiss()
            }
        }

        /**
         * Turns the permission observable's result into a download start; the start does not
         * depend on the allGranted value.
         */
        private class PermissionSubscriber(private val activity: MainActivity) : BooleanObserver() {
            override fun onNext(bool: Boolean) {
                onPermissionResult(bool)
            }
            fun onPermissionResult(allGranted: Boolean) {
                activity.startService(Intent(activity.getActivity(), UpdateService::class.java).putExtra("type", 12))
                if (activity.versionBean == null || activity.versionBean!!.updateMode != 0) {
                    activity.updateDialog?.dismiss()
                }
            }
        }

    }

    /**
     * Example: with lastBackPressTime 0, a press at 5000 ms shows the toast and stores 5000. A
     * press at 6500 is within 2000 ms, so the app exits; a press at 7500 would show the toast
     * again.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.showSafe(getActivity(),"再按一次退出" + getActivity().getResources().getString(R.string.app_name))
                lastBackPressTime=System.currentTimeMillis()
                return true
            }else {
                stopBackgroundServices()
                AppManager.getStack().finishAll()
                // finishAll runs before the process is killed, so activities are finished even
                // though the kill ends everything; the super call below is reached only on this
                // path or for other keys.
                Process.killProcess(Process.myPid())
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onResume() {
        super.onResume()
        // Asks the view model to re-check authentication on every resume, so a status change made
        // on another screen is picked up on return.
        viewModel.getUserIsAuthentication()
        MyApplication.getInstance().enabled = false

    }

    /**
     * A single Bundle shared by every package-tab switch; each switch only overwrites its "type"
     * key.
     */
    private val fragmentArgs = Bundle()

    /**
     * Only the tab index is saved; fragments are restored by the FragmentManager and found again
     * by tag.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("position", position)
    }
}
