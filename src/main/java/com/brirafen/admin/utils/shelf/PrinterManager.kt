/*
 * Keeps one shared Bluetooth label-printer connection and sends shipping labels, shelf and
 * pickup-code labels, barcodes and bitmaps to it. connect() runs checkPermissionsAndConnect, then
 * connectBluetooth, which sets the page config, shows the connecting dialog, starts the timeout
 * watch and calls printCore.connect with this object as the listener. The SDK answers through
 * onResult, onStatusChanged and onFinished. These set the companion flag isPrinterConnected,
 * dismiss the dialog, pass the event to registered listeners and post an EventBus event. Print
 * methods first check that flag and the adapter, then choose a path by the model held in
 * printCore.printModel. attachActivity must come before connect, because connect and the template
 * path use activity!!.
 */
package com.brirafen.admin.utils.shelf

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.print.template.ImagePrinter
import app.print.template.LabelPrinter
import app.print.template.PrintTask
import app.log.ToastUtils
import app.event.BluetoothPrinterConnectEvent
import app.bluetooth.BluetoothPermissionHelper
import app.bluetooth.BluetoothUtils
import app.bluetooth.DeviceModelMatcher
import app.printer.callback.PrinterCountListener
import app.printer.callback.PrinterStatusListener
import app.print.core.PrintHandler
import app.print.core.PrinterController
import app.print.core.TaskExecutor
import com.brirafen.admin.widget.dialog.LoadingDialog
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.constant.ShelfRuleEnum
import com.brirafen.admin.db.bean.JiJianBean
import com.brirafen.admin.db.bean.JiJianOrderVO
import com.brirafen.admin.db.bean.post.SenderOrderBean
import com.brirafen.admin.db.bean.printer.PrintBean
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.PrinterInfoCache
import com.brirafen.admin.utils.ext.maskMiddle
import com.brirafen.admin.view.activity.function.printer.PrinterManagerActivity
import com.brirafen.admin.view.activity.function.printface.PrintPdfFaceDialog
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import com.brirafen.dyprintlib.core.constant.PrinterStatusEnum
import com.brirafen.dyprintlib.entity.DeviceModel
import com.brirafen.dyprintlib.entity.PrintResult
import com.brirafen.dyprintlib.entity.RuleModel
import com.printer.sdk.PrinterInstance
import cpcl.PrinterHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import tspl.HPRTPrinterHelper
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.util.Calendar

/**
 * Implements PrinterStatusListener so it can be passed straight to printCore.connect as the
 * callback. Callers get the shared instance from companion getInstance rather than constructing
 * their own.
 */
class PrinterManager : PrinterStatusListener {
    /**
     * Set when a result with the timeout text is handled; while it stays true, onResult drops
     * every result. It is volatile because the watch thread and the SDK callbacks read it off the
     * main thread.
     */
    @Volatile private var timedOut = false
    /**
     * True from startConnectWatch until onResult or release clears it; the watch thread keeps
     * polling only while it is true.
     */
    @Volatile private var connecting = false
    /**
     * The watch thread measures elapsed time from this value; more than 5000 ms past it counts as
     * a timeout.
     */
    private var connectStartTime: Long = 0
    private var connectWatchThread: Thread? = null
    /**
     * Used for dialogs, runOnUiThread, receiver registration, asset loading and delayed posts;
     * release sets it to null, after which those steps are skipped or fail on the !! uses.
     */
    private var activity: Activity? = null
    private var bluetoothDevice: BluetoothDevice? = null // 缓存已绑定的设备对象
    private var bluetoothAddress: String? = null         // 缓存已绑定的设备地址
    /**
     * Raised only when the permission check fails and reset only when it passes. After two
     * failures it reaches 2, and from then on checkPermissionsAndConnect reports failure without
     * asking again.
     */
    private var retryCount = 0                           // 连接重试计数器
    private var progressDialog: LoadingDialog? = null    // 加载对话框
    private var connectDialog: CommonBottomSheetDialog? = null      // 连接提示对话框
    private var enableBluetoothDialog: CommonBottomSheetDialog? = null // 启用蓝牙提示对话框
    private lateinit var permissionManager: BluetoothPermissionHelper  // 蓝牙权限管理器
    /**
     * Rebuilt by configurePage, setPageSize, printBarAndNumber and printBatchShelfNumber. Each of
     * them then assigns it to printCore.printModel, so its model decides which print path runs.
     */
    private var pageConfig: PrintHandler? = null                // 打印页面规格配置
    /**
     * Created on the first addOnPrintConnectListener call and set to null by release; while it is
     * null, every fan-out loop is skipped.
     */
    private var printConnectListeners: ArrayList<PrinterStatusListener?>? = null  // 连接状态监听器
    /**
     * Set only by release. onResult checks it, together with a null activity, to tear down again
     * instead of showing a toast for a connection that finished late.
     */
    private var released = false                           // 资源释放标记

    // 蓝牙状态广播接收器
    private val boundStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (BluetoothDevice.ACTION_ACL_DISCONNECTED == action) {
                // 打印机已连接时标记为断开
                if (isPrinterConnected) {
                    isPrinterConnected = false
                }
            }
        }
    }

    // 打印回调监听器
    private val printCallback: PrintTask.PrintCallback = PrintTask.PrintCallback { status ->
        if (status == 3) {
            // 不支持该快递公司
            activity?.runOnUiThread {
                showToast("暂不支持该快递公司")
            }
        }
    }

    /**
     * Created on first use. It holds the Bluetooth connection, the device model and the current
     * print model, and every connect, print and status query goes through it.
     */
    private val printCore: PrinterController by lazy {
        PrinterController()
    }

    /**
     * 配置打印页面参数
     */
    private fun configurePage(model: DeviceModel) {
        // 获取存储的打印机配置
        val bean = ShelfManager.getInstance().shelfInfo.printerPageSize
        if (bean != null) {
            pageConfig = PrintHandler(bean.pageWidth, bean.pageHeight)
        }
        if (pageConfig == null) {
            pageConfig = PrintHandler(40, 30) // 默认尺寸 40 x 30
        }

        pageConfig!!.model = model
        pageConfig!!.rule = getRuleModel()
        // 设置打印模板
        printCore.printModel = pageConfig!!
    }

    // 从输入流中读取字节数据
    @Throws(IOException::class)
    private fun readStream(inStream: InputStream): ByteArray {
        val outStream = ByteArrayOutputStream()
        var read: Int
        while ((inStream.read().also { read = it }) != -1) {
            outStream.write(read)
        }
        val data = outStream.toByteArray()
        outStream.close()
        return data
    }

    /**
     * 打印Bitmap图像
     */
    fun printBitmap(bitmap: Bitmap): Boolean {
        if (!checkPrinterReady()) return false

        TaskExecutor.execute {
            // 缩放图像到适合打印的尺寸
            val scaledBitmap = ThumbnailUtils.extractThumbnail(bitmap, 600, 950)

            when (printCore.printModel?.model) {
                DeviceModel.SPRT -> {
                    // 使用SPRT打印标签
                    val state =
                        LabelPrinter.printBitmapLabel(activity, PrinterInstance.mPrinter, scaledBitmap)
                    LogUtils2.logWithTag("print", "打印结果: $state")
                }

                DeviceModel.HY_A300, DeviceModel.N41BT, DeviceModel.N31BT -> {
                    // 其他机型按图像打印
                    ImagePrinter.printImage(activity!!, printCore, scaledBitmap)
                }

                else -> {}
            }
        }
        // Runs on the calling thread right after queueing, not after the background job has
        // finished.
        printCore.queryStatus()
        return true
    }

    //判断是否支持打印货号以及弹窗提示
    private val rejectPrint: Boolean
        get() {
            if (printCore.printModel?.model == DeviceModel.N41BT) {
                val printModel=printCore.printModel?.model
                showToast( printModel?.type + "不支持打印货号")
                return true
            }
            return false
        }

    /**
     * 打印寄件人和收件人信息PDF文件
     */
    fun printJiJianBean(
        context: FragmentActivity,
        jiJianBean: JiJianBean,
        callback: (Boolean) -> Unit
    ): Boolean {
        if (!checkPrinterReady()) return false
        // Fails only when both fields are empty; one of them is enough to go on.
        if (TextUtils.isEmpty(jiJianBean.cmdContent)
            && OrderValidator.isEmpty(jiJianBean.expressNo)) {
            showToast("单号为空")
            return false
        }

        if (printCore.printModel?.model == DeviceModel.SPRT) {
            // 构建寄件信息对象
            val orderBean = SenderOrderBean().apply {
                trackNo = jiJianBean.expressNo
                orderNo = jiJianBean.postOrderId
                expressName=jiJianBean.expressCompanyName?: ""
                expressThisName=jiJianBean.expressCompanyName?: ""
                weight = jiJianBean.chargeWeight
                payFee = jiJianBean.postOrderAmount.toInt()
                packFee = jiJianBean.packageFee.toInt()
                jjFee = jiJianBean.postFee.toInt()
                discountFee = jiJianBean.discountAmount.toInt()
                status = jiJianBean.postOrderStatus
                electronicSheet = 1
                        // 收件人信息
                receiverName = jiJianBean.receiverName ?: ""
                receiverMobile = jiJianBean.receiverMobile ?: ""

                // 寄件人信息
                senderName = jiJianBean.senderName ?: ""
                senderMobile = jiJianBean.senderMobile ?: ""
                senderProvinceName = jiJianBean.senderProvince ?: ""
                senderCityName = jiJianBean.senderCity ?: ""
                senderExpAreaName = jiJianBean.senderArea ?: ""
                senderAddress = jiJianBean.senderAddress ?: ""

                // 收件地区信息
                receiverProvinceName = jiJianBean.receiverProvince ?: ""
                receiverCityName = jiJianBean.receiverCity ?: ""
                receiverExpAreaName = jiJianBean.receiverArea ?: ""
                insuranceFee = jiJianBean.premiumFee.toInt()
                receiverAddress = jiJianBean.receiverAddress ?: ""

                // 商品信息
                productName = jiJianBean.productName ?: ""

                // 格口信息
                position = jiJianBean.markDestination ?: ""
                originName = jiJianBean.originName ?: ""
                 destinatioCode = jiJianBean.destinationCode ?: ""
                packageCode = jiJianBean.packageCode ?: ""
                packageText = jiJianBean.packageText ?: ""
                userRemark = ""
            }

            // 转换为打印对象
            val printOrder = JiJianOrderVO().senderOrderBeanToJiJianOrderVO(
                    orderBean, jiJianBean.originCode, jiJianBean.destSortingCode)
            printOrder.trackCompany = jiJianBean.expressCompanyName ?: ""
            printOrder.trackNo = jiJianBean.expressNo ?: ""

            // 执行打印任务
            printCore.queryStatus()
            // The PrintTask is built and executed on the TaskExecutor thread, with printCallback
            // reporting unsupported companies.
            TaskExecutor.execute {
                val printTask = PrintTask(activity, printCore.printerInstance, printOrder, printCallback)
                printTask.execute()
            }
        } else {
            // 判断打印内容是PDF还是模板
            if (!TextUtils.isEmpty(jiJianBean.cmdContent)) {
                //使用pdf打印
                PrintPdfFaceDialog.show(context, jiJianBean.cmdContent, callback)
                // This branch returns false even though the dialog is shown; its outcome reaches
                // the caller only through callback, which is passed to the dialog.
                return false
            } else {
                printTemplate(jiJianBean)
            }
        }
        return true
    }

    // 解析拼接打印内容
    private fun printTemplate(jiJianBean: JiJianBean) {
        val values = HashMap<String, String>()
        values["[printTime]"] = DateUtils.getDate()
        values["[packageText]"] = jiJianBean.packageText?:""
        values["[expressNo]"] = jiJianBean.expressNo ?: ""
        values["[markDestination]"] = jiJianBean.markDestination ?: ""
        // 收件人信息（脱敏处理）
        values["[receiverName]"] = jiJianBean.receiverName?.maskMiddle(5) ?: ""
        values["[receiverMobile]"] = jiJianBean.receiverMobile ?: ""

        // 处理收件人地址
        val receiverAddresses = splitAddress(jiJianBean.receiverFullAddress)
        values["[receiverAddress1]"] = receiverAddresses[0]
        values["[receiverAddress2]"] = receiverAddresses[1]
        values["[receiverAddress3]"] = receiverAddresses[2]

        // "55" when the address is longer than 28 characters, "8" otherwise.
        values["[receiverAddressSize]"] = getAddressSizeCode(jiJianBean.receiverFullAddress)
        // Each of these three calls splits the address again and takes one entry of the result.
        values["[receiverAddress1y]"] = getSubAddressLineSpace2(true, jiJianBean.receiverFullAddress)[0]
        values["[receiverAddress2y]"] = getSubAddressLineSpace2(true, jiJianBean.receiverFullAddress)[1]
        values["[receiverAddress3y]"] = getSubAddressLineSpace2(true, jiJianBean.receiverFullAddress)[2]

        values["[senderName]"] = jiJianBean.senderName?.maskMiddle(5) ?: ""
        values["[senderMobile]"] = jiJianBean.senderMobile ?: ""

        // 处理寄件人地址
        val senderAddresses = splitAddress(jiJianBean.senderFullAddress)
        values["[senderAddress1]"] = senderAddresses[0]
        values["[senderAddress2]"] = senderAddresses[1]
        values["[senderAddress3]"] = senderAddresses[2]
        values["[senderAddressSize]"] = getAddressSizeCode(jiJianBean.senderFullAddress)
        values["[senderAddress1y]"] = getSubAddressLineSpace2(false, jiJianBean.senderFullAddress)[0]
        values["[senderAddress2y]"] = getSubAddressLineSpace2(false, jiJianBean.senderFullAddress)[1]
        values["[senderAddress3y]"] = getSubAddressLineSpace2(false, jiJianBean.senderFullAddress)[2]

        // Grams are divided by 1000.0, so 2500 becomes 2.5 and 800 becomes 0.8.
        val weight = jiJianBean.chargeWeight / 1000.0 // 转换为kg
        values["[productName]"] = (jiJianBean.productName ?: "") + ",包裹重量(kg):" + weight

        // 根据打印机型加载对应模板
        val inputStream = activity!!.resources.assets.open(if (printCore.printModel?.model == DeviceModel.N41BT)
                "template/TSPL.txt" else "template/CPCL_onelink.txt")
        val templateBytes = inputStream.use { readStream(it) }
        var printContent = String(templateBytes, Charset.forName("utf-8"))

        // 替换模板中的变量
        for (key in values.keys) {
            var value: String? = ""
            if (values.containsKey(key)) value = values[key]
            if (value == null) value = ""
            printContent = printContent.replace(key, value)
        }

        // 执行打印任务
        TaskExecutor.execute {
            // The logo path is looked up on the executor thread; a null or empty path skips the
            // logo in both branches.
            val expressLogo = ExpressLogo.resolveLogoPath(jiJianBean.expressCompanyName)
            when (printCore.printModel?.model) {
                DeviceModel.N41BT -> {
                    HPRTPrinterHelper.PrintData(printContent)
                    // 打印收货地址
                    if (receiverAddresses[0].length <= 14) {
                        // 打印两行的情况
                        HPRTPrinterHelper.printText("64", "440", "2", "0", "1", "1",
                                values["[receiverName]"] + " " + values["[receiverMobile]"])
                        HPRTPrinterHelper.printText("64", "470", "2", "0", "1", "1", values["[receiverAddress1]"])
                        HPRTPrinterHelper.printText("64", "500", "2", "0", "1", "1", values["[receiverAddress2]"])
                    }else{
                        // 打印三行的情况
                        HPRTPrinterHelper.printText("64", "440", "2", "0", "1", "1",
                                values["[receiverName]"] + " " + values["[receiverMobile]"])
                        HPRTPrinterHelper.printText("64", "470", "1", "0", "1", "1", values["[receiverAddress1]"])
                        HPRTPrinterHelper.printText("64", "490", "1", "0", "1", "1", values["[receiverAddress2]"])
                        HPRTPrinterHelper.printText("64", "510", "1", "0", "1", "1", values["[receiverAddress3]"])
                    }

                    // 打印发件人地址
                    if (senderAddresses[0].length <= 14) {
                        // 打印两行的情况
                        HPRTPrinterHelper.printText("64", "560", "2", "0", "1", "1",
                                values["[senderName]"] + " " + values["[senderMobile]"])
                        HPRTPrinterHelper.printText("64", "590", "2", "0", "1", "1", values["[senderAddress1]"])
                        HPRTPrinterHelper.printText("64", "620", "2", "0", "1", "1", values["[senderAddress2]"])
                    }else{
                        // 打印三行的情况
                        HPRTPrinterHelper.printText("64", "560", "2", "0", "1", "1",
                                values["[senderName]"] + " " + values["[senderMobile]"])
                        HPRTPrinterHelper.printText("64", "590", "1", "0", "1", "1", values["[senderAddress1]"])
                        HPRTPrinterHelper.printText("64", "610", "1", "0", "1", "1", values["[senderAddress2]"])
                        HPRTPrinterHelper.printText("64", "630", "1", "0", "1", "1", values["[senderAddress3]"])
                    }

                    // 打印快递公司Logo
                    if (!expressLogo.isNullOrEmpty()) {
                        val logoStream = activity!!.resources.assets.open(expressLogo)
                        val logoBitmap = logoStream.use { BitmapFactory.decodeStream(it) }
                        if (logoBitmap != null) {
                            HPRTPrinterHelper.printImage("10", "20", logoBitmap, true, false)
                            logoBitmap.recycle()
                        }
                    }
                    // 打印标签
                    HPRTPrinterHelper.Print("1", "1")
                }

                else -> {
                    // The CPCL path sends the filled template as one block and draws no separate
                    // address lines.
                    PrinterHelper.printText(printContent)
                    // This writes "" back into the caller's bean when the company name is null or
                    // empty.
                    if (jiJianBean.expressCompanyName.isNullOrEmpty()) {
                        jiJianBean.expressCompanyName = ""
                    }
                    if (!expressLogo.isNullOrEmpty()) {
                        val logoStream = activity!!.resources.assets.open(expressLogo)
                        val logoBitmap = logoStream.use { BitmapFactory.decodeStream(it) }
                        if (logoBitmap != null) {
                            PrinterHelper.Expanded("10", "20", logoBitmap, 0, 0)
                            logoBitmap.recycle()
                        }
                    }
                    // Form then Print ends the CPCL page and starts output.
                    PrinterHelper.Form()
                    PrinterHelper.Print()
                }
            }
        }
        // Queued work may still be running when this status query is sent.
        printCore.queryStatus()
    }

    // 根据货架规则获取打印规则
    private fun getRuleModel(): RuleModel {
        return if (ShelfManager.getInstance().shelfInfo
                        .shelfRuleName==ShelfRuleEnum.AUTO_NUMBER.name)RuleModel.NO_SMALL else RuleModel.DEFAULT
    }

    // 将地址拆分为最多三行
    private fun splitAddress(address: String?): ArrayList<String> {
        var phoneNo = address?:""
        if (phoneNo.isEmpty())
            return arrayListOf("","","")
        // 截取长度
        if (phoneNo.length > 60) phoneNo = phoneNo.substring(phoneNo.length - 60)
        // 每行长度
        var callLength = 14
        if (phoneNo.length > 28) callLength = 20
        // 分行
        val subAddress: String
        val subAddress1: String
        var subAddress2 = ""
        if (phoneNo.length in 15..<40) {
            subAddress = phoneNo.substring(0, callLength)
            subAddress1 = phoneNo.substring(callLength)
        } else if (phoneNo.length >= 40) {
            subAddress = phoneNo.substring(0, callLength)
            subAddress1 = phoneNo.substring(callLength, 2 * callLength)
            if (phoneNo.length != 40) subAddress2 = phoneNo.substring(2 * callLength)
        } else {
            subAddress = phoneNo
            subAddress1 = ""
        }
        return arrayListOf(subAddress, subAddress1, subAddress2)
    }

    // 根据地址行数获取每行的纵坐标
    private fun getSubAddressLineSpace2(showReceiver: Boolean, address: String): ArrayList<String> {

        val mLineSpace = splitAddress(address).filter { it.isNotEmpty() }

        return if (showReceiver) {
            if (mLineSpace.size==3) arrayListOf("470","490","510") else arrayListOf("470","500","0")
        } else {
            if (mLineSpace.size==3) arrayListOf("590","610","630") else arrayListOf("590","620","0")
        }
    }

    // 计算地址字体大小
    private fun getAddressSizeCode(address: String): String =
        if (address.length > 28) "55" else "8"

    /**
     * Returns false while the list is null; otherwise membership is tested with contains, which
     * uses equals.
     */
    private fun containsListener(listener: PrinterStatusListener?): Boolean {
        return printConnectListeners != null && printConnectListeners!!.contains(listener)
    }

    // 检查蓝牙权限并开始连接
    private fun checkPermissionsAndConnect() {
        // 超过重试次数直接回调连接失败
        if (retryCount > 1) {
            showDelayedMessage()
            return
        }
        // 检查蓝牙权限
        if (!permissionManager.checkBluetoothPermissions()) {
            retryCount++ // 增加重试计数
            showToast("请先获取蓝牙相关权限，才能连接打印机哦")
            showDelayedMessage()
            return
        }

        // Reached only after a passing permission check, so the count restarts from zero.
        retryCount = 0 // 重置重试计数器

        // 检查蓝牙硬件是否可用
        if (!BluetoothUtils.isBluetoothAvailable()) {
            showToast("该设备不支持蓝牙")
            showDelayedMessage()
            return
        }

        // 检查蓝牙是否已启用
        if (!BluetoothUtils.isBluetoothEnabled()) {
            showEnableBluetoothDialog()
            showDelayedMessage()
            return
        }

        // 所有条件满足，开始连接
        connectBluetooth()
    }

    /**
     * Reads the companion flag, which is shared by every instance and changed by the receiver and
     * the callbacks.
     */
    val isConnected: Boolean
        get() = isPrinterConnected

    /**
     * Dismisses the connecting dialog, shows the status message and forwards it to every listener;
     * null entries are skipped by the safe call.
     */
    override fun onStatusChanged(status: PrinterStatusEnum) {
        dismissProgressDialog()
        showToast(status.message)
        // 通知监听器连接状态变化
        if (printConnectListeners != null && printConnectListeners!!.isNotEmpty()) {
            for (printConnectListener in printConnectListeners!!) {
                printConnectListener?.onStatusChanged(status)
            }
        }
    }

    /**
     * Replaces the page config with the given label size and the BAR_NUMBER rule, keeping the
     * current device model. SPRT is refused before any work is done. The PrintBean carries only
     * the tracking number as its code.
     */
    fun printBarAndNumber(jiJianOrderVO: JiJianOrderVO, labelWidth: Int, labelHeight: Int): Boolean {
        if (!checkPrinterReady()) return false
        if (!checkModelSupported()) return false
        if (printCore.printModel?.model == DeviceModel.SPRT) {
            showToast("暂不支持该打印机")
            return false
        }
        // This size and rule stay in effect for later prints until setPageSize, updatePageSize or
        // a new connection changes the config again.
        pageConfig = PrintHandler(labelWidth, labelHeight)
        pageConfig?.rule = RuleModel.BAR_NUMBER
        val model1 = printCore.printModel?.model
        if (model1 != null) {
            pageConfig?.model = model1
        }
        printCore.printModel = pageConfig!!

        val tounter = PrintBean()
        tounter.dateTime = ""
        tounter.content = ""
        tounter.code = jiJianOrderVO.trackNo ?: ""
        tounter.smallNo = ""

        if (isPrinterConnected && BluetoothAdapter.getDefaultAdapter().isEnabled) {
            if(printCore.printModel?.model == DeviceModel.SPRT) {
                // 打印机标签
                val printTask = PrintTask(activity, PrinterInstance.mPrinter, jiJianOrderVO, printCallback)
                printTask.execute()
                // 延时查询打印机状态
                GlobalScope.launch {
                    delay(1000)
                    printCore.queryStatus()
                }
            } else {
                printBean(tounter)
            }
            return true
        } else {
            showToast("打印失败,请检查打印机状态!")
            return false
        }
    }

    /**
     * Like printBarAndNumber but with the NO_SMALL rule and the tracking number as content, and
     * SPRT is allowed. For SPRT, the PrintTask is executed on the calling thread rather than
     * through TaskExecutor.
     */
    fun printBatchShelfNumber(jiJianOrderVO: JiJianOrderVO, labelWidth: Int, labelHeight: Int): Boolean {
        if (!checkPrinterReady()) return false
        if (!checkModelSupported()) return false
        pageConfig = PrintHandler(labelWidth, labelHeight)
        pageConfig?.rule = RuleModel.NO_SMALL
        val model1 = printCore.printModel?.model
        if (model1 != null) {
            pageConfig?.model = model1
        }
        printCore.printModel = pageConfig!!

        val tounter = PrintBean()
        tounter.dateTime = ""
        tounter.content = jiJianOrderVO.trackNo ?: ""
        tounter.code = ""
        tounter.smallNo = ""

        if (isPrinterConnected && BluetoothAdapter.getDefaultAdapter().isEnabled) {
            if (printCore.printModel?.model == DeviceModel.SPRT) {
                // 打印机标签
                val printTask = PrintTask(activity, PrinterInstance.mPrinter, jiJianOrderVO, printCallback)
                printTask.execute()
                // 延时查询打印机状态
                GlobalScope.launch {
                    delay(1000)
                    printCore.queryStatus()
                }
            } else {
                printBean(tounter)
            }
            return true
        } else {
            showToast("打印失败,请检查打印机状态!")
        }
        return false
    }

    /**
     * A null order becomes an empty shelf code and an empty express number, and still goes through
     * printShelfLabel's checks.
     */
    fun printOrder(order: Order?, shelfNumberManager: ShelfManager) {
        val shelfCode = order?.huoHao ?: ""
        val code = order?.expressNo ?: ""
        printShelfLabel(shelfCode, code, shelfNumberManager)
    }

    /**
     * Builds the label: the date as month and day (Calendar.MONTH counts from 0, so March 5 gives
     * "3月5日"), then content by shelf rule, the shelf prefix plus "-" as smallNo, and callNo as
     * code. AUTO_NUMBER prints the whole shelf code. The listed bar rules print the part before
     * the first "-", so "A3-0127" becomes "A3". Any other rule leaves content unset.
     */
    fun printShelfLabel(shelfCode: String, callNo: String, shelfN: ShelfManager) {
        LogUtils2.logTraceWithMessage("print",
                "开始打印: 货架号:$shelfCode 打印类型: ${LogUtils2.toJson2(shelfN.shelfInfo)}")
        if (!checkPrinterReady()) return
        if (!checkModelSupported()) return
        val tounter = PrintBean()
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        val month = Calendar.getInstance().get(Calendar.MONTH)
        tounter.dateTime = (month + 1).toString() + "月" + day + "日"  // 当前月份和日期

        val shelfRuleName = shelfN.shelfInfo.shelfRuleName
        if (shelfRuleName==ShelfRuleEnum.AUTO_NUMBER.name) {
            // 直接使用货号
            tounter.content = shelfCode
        } else if (shelfRuleName==ShelfRuleEnum.SHELF_BAR_DATE_AUTO_NUMBER.name) {
            // 按分隔符获取货号
            val split = shelfCode.split("-")
            if (split.isEmpty()) {
                showToast("货号不合法")
                return
            }
            tounter.content = split[0]
        } else if (shelfRuleName==ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER.name
                || shelfRuleName==ShelfRuleEnum.SHELF_BAR_ORDER.name
                || shelfRuleName==ShelfRuleEnum.SHELF_BAR_PHONE.name) {
            val split = shelfCode.split("-")
            if (split.isEmpty()) {
                showToast("货号不合法")
                return
            }
            tounter.content = split[0]
        }
        tounter.smallNo = shelfN.shelfInfo.shelfPrefix +"-"
        tounter.code = callNo

        if (isPrinterConnected && BluetoothAdapter.getDefaultAdapter().isEnabled) {
            printBean(tounter)
        } else {
            showToast("打印失败,请检查打印机状态!")
        }
    }

    // 释放资源
    fun release() {
        isPrinterConnected = false
        released = true
        printCore.disconnect()

        // 注销事件接收器
        try {
            activity?.unregisterReceiver(boundStateReceiver)
        } catch (ignored: Exception) {
        }
        dismissProgressDialog()
        progressDialog = null
        activity = null
        enableBluetoothDialog = null
        connectDialog = null
        instance = null
        // 清空监听器集合
        printConnectListeners = null
        connecting = false
        connectWatchThread?.interrupt()
        connectWatchThread = null
        Log.e("PrinterManager", "release")
    }

    /**
     * Duplicates, compared by equals, are ignored, so each listener gets one callback per event.
     */
    fun addOnPrintConnectListener(onPrintConnectListener: PrinterStatusListener) {
        if (printConnectListeners == null) {
            printConnectListeners = ArrayList()
        }
        // 添加监听器（避免重复添加）
        if (!containsListener(onPrintConnectListener)) {
            printConnectListeners?.add(onPrintConnectListener)
        }
    }

    /**
     * Only asks for status; the answer comes back through the listener callbacks.
     */
    fun flush() {
        printCore.queryStatus()
    }

    /**
     * Does nothing before the first configurePage, because pageConfig is still null then.
     * Afterwards it updates the rule and, when a stored size exists, the size of the existing
     * object instead of building a new one.
     */
    fun updatePageSize() {
        pageConfig?.rule = getRuleModel()
        // 获取存储的打印机配置
        val bean = ShelfManager.getInstance().shelfInfo.printerPageSize
        if (bean != null) {
            pageConfig?.setSize(bean.pageWidth, bean.pageHeight)
        }
    }

    /**
     * 重新绑定Activity并重置对话框
     */
    fun attachActivity(context: Activity) {
        this.activity = context
        this.connectDialog = null
        this.progressDialog = null
        this.enableBluetoothDialog = null
    }

    /**
     * Treated as a disconnect: listeners are told first, then the flag is cleared and a
     * disconnected event is posted.
     */
    override fun onFinished() {
        dismissProgressDialog()
        if (printConnectListeners != null && printConnectListeners!!.isNotEmpty()) {
            for (printConnectListener in printConnectListeners!!) {
                printConnectListener?.onFinished()
            }
        }
        isPrinterConnected = false
        //蓝牙模块连接状态变化通知
        EventBus.getDefault().post(BluetoothPrinterConnectEvent(false))
    }

    /**
     * Same rebuild as the print methods but with no printing: NO_SMALL rule and the current model
     * when there is one.
     */
    fun setPageSize(labelWidth: Int, labelHeight: Int) {
        pageConfig = PrintHandler(labelWidth, labelHeight)
        pageConfig?.rule = RuleModel.NO_SMALL
        val model1 = printCore.printModel?.model
        if (model1 != null) {
            pageConfig?.model = model1
        }
        printCore.printModel = pageConfig!!
    }

    // 断开打印机
    fun disconnectPrinter() {
        isPrinterConnected = false
        printCore.disconnect()
    }

    /**
     * When connected, it disconnects and calls connect 1500 ms later through the decor view's
     * handler; otherwise it connects at once. Both paths reuse the same connecting dialog.
     */
    fun reconnectPrinter() {
        if (activity == null) return
        showToast("连接中，请耐心等待~")
        showConnectingDialog()

        if (isPrinterConnected) {
            disconnectPrinter()
            showConnectingDialog()
            activity?.window?.decorView?.postDelayed({
                connect()
            }, 1500)
        } else {
            connect()
        }
    }

    /**
     * A given name is matched to a model type; otherwise the current model's type is used. When
     * that is empty, it falls back to the bound device name without its last "-" segment. For
     * example, "AB-CD-1234" gives "AB-CD", while a name with no "-" gives "".
     */
    fun getPrinterType(printerName: String?): String {
        var printerType = ""
        if (printerName != null) {
            printerType = DeviceModelMatcher.fromBluetoothName(printerName).type
        } else {
            printerType = printCore.printModel?.model?.type ?: ""
        }
        if (printerType.isEmpty()) {
            val split: List<String> = bluetoothDevice?.name?.split("-") ?: listOf()
            if (split.isEmpty()) return printerType
            for (i in 0..<(split.size - 1)) {
                printerType += split[i]
                if (i != split.size - 2) {
                    printerType += "-"
                }
            }
        }
        return printerType
    }

    // 移除连接状态监听器
    fun removeOnPrintConnectListener(onPrintConnectListener: PrinterStatusListener?) {
        if (containsListener(onPrintConnectListener)) {
            printConnectListeners?.remove(onPrintConnectListener)
        }
    }

    // 连接结果回调处理
    override fun onResult(result: PrintResult) {
        // Once the watch thread has posted a timeout, later results from the SDK are ignored. Only
        // connect and startConnectWatch clear this flag.
        if (timedOut) {
            return
        }
        dismissProgressDialog()
        connecting = false
        connectWatchThread?.interrupt()
        connectWatchThread = null
        // Failure results built by startConnectWatch carry this text; clearing the SDK callback
        // goes together with the timedOut guard above.
        if (result.message.contains("连接超时")) {
            timedOut = true
            printCore.clearCallback()
        }
        // Code 101 counts as connected. The failures this class builds itself use 102.
        isPrinterConnected = (result.code == 101)

        // After release has cleared activity and set released, a late result runs release again so
        // the new connection is disconnected and no toast is shown.
        if (activity == null && released) {
            release()
        } else {
            showToast("蓝牙打印机" + result.message)
            // 通知所有注册的监听器
            if (printConnectListeners != null && printConnectListeners!!.isNotEmpty()) {
                for (printConnectListener in printConnectListeners!!) {
                    printConnectListener?.onResult(result)
                }
            }
        }
        //蓝牙模块连接状态变化通知
        EventBus.getDefault().post(BluetoothPrinterConnectEvent(isPrinterConnected))
    }

    // 初始化打印机连接
    fun connect() {
        if (isPrinterConnected) return

        printCore.disconnect()
        timedOut = false

        // 初始化蓝牙权限管理器
        permissionManager = BluetoothPermissionHelper(activity!!)
        // 初始化蓝牙和SDK
        PrinterController.setup(MyApplication.getInstance())
        checkPermissionsAndConnect() // 开始连接流程

        // 注册蓝牙状态广播接收器
        try {
            val intentFilter = IntentFilter()
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            //注册蓝牙状态监听事件
            activity?.registerReceiver(boundStateReceiver, intentFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 延时回调连接失败结果
    private fun showDelayedMessage(optMsg: String? = null, delayMillis: Long = 2000) {
        activity?.window?.decorView?.postDelayed({
            onResult(PrintResult(false, 102, optMsg ?: "连接失败"))
        }, delayMillis)
    }

    private fun showToast(message: String) {
        ToastUtils.show(message)
    }

    /**
     * Both the shared flag and an enabled adapter are required; otherwise it shows the generic
     * failure toast.
     */
    private fun checkPrinterReady(): Boolean {
        if (isPrinterConnected && BluetoothAdapter.getDefaultAdapter().isEnabled) return true
        showToast("打印失败,请检查打印机状态!")
        return false
    }

    private fun checkModelSupported(): Boolean {
        return !rejectPrint
    }

    /**
     * The toast appears on every call. The dialog is built and shown only when none is cached, and
     * the confirm button opens PrinterManagerActivity with request code 2000.
     */
    private fun showNotConnectedDialog() {
        showToast("未连接打印机，请连接蓝牙打印机")
        if (connectDialog == null) {
            connectDialog = CommonBottomSheetDialog(activity!!).apply {
                setTitleText("请连接蓝牙打印机")
                setContentText("未连接打印机，去连接蓝牙打印机？")
                setPositiveButton("确定", object : CommonBottomSheetDialog.DialogButtonClickListener {
                    override fun onClick(dialog: CommonBottomSheetDialog) {
                        dialog.dismiss()
                        val intent = Intent(this@PrinterManager.activity, PrinterManagerActivity::class.java)
                        this@PrinterManager.activity?.startActivityForResult(intent, 2000)
                    }
                })
                setNegativeButton("取消", DismissConnectDialogListener())
            }
            connectDialog?.show()
        }
    }

    /**
     * Unlike the connect dialog, the cached dialog is shown again on every call. Confirming
     * disconnects the printer before asking BluetoothUtils to enable Bluetooth.
     */
    private fun showEnableBluetoothDialog() {
        showToast("未开启蓝牙，开启蓝牙连接打印机")
        if (enableBluetoothDialog == null) {
            enableBluetoothDialog = CommonBottomSheetDialog(activity!!).apply {
                setTitleText("开启蓝牙")
                setContentText("未开启蓝牙，开启蓝牙连接打印机？")
                setPositiveButton("确定", object : CommonBottomSheetDialog.DialogButtonClickListener {
                    override fun onClick(dialog: CommonBottomSheetDialog) {
                        dialog.dismiss()
                        printCore.disconnect()
                        BluetoothUtils.enableBluetooth()
                    }
                })
                setNegativeButton("取消", DismissEnableBluetoothDialogListener())
            }
        }
        enableBluetoothDialog?.show()
    }

    /**
     * Dismisses on the UI thread and keeps the dialog object for reuse; exceptions are ignored.
     */
    private fun dismissProgressDialog() {
        try {
            activity?.runOnUiThread {
                progressDialog?.dismiss()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Builds a non-cancelable loading dialog once per attached activity and shows it on the UI
     * thread.
     */
    private fun showConnectingDialog() {
        val activity = this.activity ?: return
        activity.runOnUiThread {
            if (progressDialog == null) {
                progressDialog = LoadingDialog(activity).apply {
                    setLoadingText("连接中")
                    setCancelable(false)
                }
            }
            progressDialog?.show()
        }
    }

    /**
     * Resets the timer, replaces any old watch thread and polls every 50 ms. For example, if the
     * connection is still pending 5050 ms after the start, the thread posts an immediate "连接超时"
     * failure on the UI thread. It checks connecting again there, because onResult may have
     * arrived in between.
     */
    private fun startConnectWatch() {
        connecting = true
        connectStartTime = System.currentTimeMillis()
        timedOut = false

        // 重建连接超时监视线程
        connectWatchThread?.let {
            if (!it.isInterrupted) it.interrupt()
            connectWatchThread = null
        }
        if (connectWatchThread == null) {
            connectWatchThread = Thread(Runnable {
                try {
                    while (connecting) {
                        if (System.currentTimeMillis() - connectStartTime > 5000) {
                            activity?.runOnUiThread {
                                if (connecting) showDelayedMessage("连接超时，设备可能被占用", 0)
                            }
                            return@Runnable
                        }
                        try {
                            Thread.sleep(50)
                        } catch (ignored: Exception) {
                        }
                    }
                    connectWatchThread?.interrupt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
        }
        connectWatchThread?.start()
    }


    // 蓝牙连接核心方法
    private fun connectBluetooth() {
        val bindInfo = PrinterInfoCache.getBindInfo()
        bluetoothAddress = bindInfo?.bluetooth

        // 验证是否已绑定打印机
        if (bluetoothAddress.isNullOrEmpty()) {
            showToast("请连接蓝牙打印机")
            showNotConnectedDialog()
            showDelayedMessage()
            return
        }
        // 获取蓝牙设备实例
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(bluetoothAddress)
        bluetoothDevice = device

        if (device == null) {
            showNotConnectedDialog()
            showDelayedMessage()
            return
        }

        // 根据设备名称识别打印机型号
        val model = DeviceModelMatcher.fromBluetoothName(device.name ?: "")
        printCore.deviceModel = model // 更新SDK中的型号信息
        configurePage(model)
        // 显示连接状态并启动连接过程
        showConnectingDialog()
        startConnectWatch()
        // 发起连接
        printCore.connect(bluetoothDevice!!, this)
    }

    // 空监听器，用于打印数量回调
    private class NoOpPrintListener : PrinterCountListener {
        override fun onCount(count: Int) {
        }
    }

    // 执行打印核心方法
    private fun printBean(tounter: PrintBean) {
        val printBean = tounter.printBean
        printCore.print(printBean, NoOpPrintListener()) // 执行打印

    }

    /**
     * The connect dialog's cancel button only dismisses the dialog.
     */
    class DismissConnectDialogListener : CommonBottomSheetDialog.DialogButtonClickListener {
        override fun onClick(dialog: CommonBottomSheetDialog) {
            dialog.dismiss()
        }
    }

    /**
     * The Bluetooth dialog's cancel button only dismisses; Bluetooth stays off and the delayed
     * failure still arrives.
     */
    class DismissEnableBluetoothDialogListener : CommonBottomSheetDialog.DialogButtonClickListener {
        override fun onClick(dialog: CommonBottomSheetDialog) {
            dialog.dismiss()
        }
    }

    /**
     * The singleton is created on the first getInstance call and cleared by the instance's
     * release. isPrinterConnected is the one flag that every print gate reads.
     */
    companion object {
        // 单例实例
        private var instance: PrinterManager? = null

        // 获取单例实例
        fun getInstance(): PrinterManager {
            if (instance == null) {
                instance = PrinterManager()
            }
            return instance!!
        }

        // 打印机连接状态
        var isPrinterConnected: Boolean = false

        /**
         * Does nothing when no instance exists; otherwise it runs the full instance teardown.
         */
        fun release() {
            if (instance != null) {
                instance!!.release()
            }
        }
    }
}
