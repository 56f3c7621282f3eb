/*
 * Drives a Bluetooth label printer through one of several vendor helpers, chosen by deviceModel.
 * Every connection, status and print outcome becomes a numbered Message for a main-looper Handler,
 * which updates the connected flag and notifies the listeners. Public calls such as connect,
 * print, queryStatus and disconnect push their blocking work onto TaskExecutor's single background
 * thread, so those jobs run one at a time in the order they were submitted. deviceModel must be
 * set and printModel supplied before connect, because the connect branch and the handler's
 * connection handoff both read them.
 */
package app.print.core

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.brirafen.dyprintlib.core.constant.PrinterStatusEnum
import com.brirafen.dyprintlib.entity.DeviceInfo
import com.brirafen.dyprintlib.entity.DeviceModel
import com.brirafen.dyprintlib.entity.PrintResult
import com.printer.sdk.PrinterInstance
import cpcl.PrinterHelper
import tspl.HPRTPrinterHelper
import app.printer.callback.PrinterCountListener
import app.printer.callback.PrinterStatusListener

class PrinterController {
    companion object {
        private var appContext: Context? = null

        /**
         * Stores the context that the PDD connect call later receives.
         */
        fun setup(context: Context?, flag: Boolean? = false) {
            appContext = context
        }
    }

    /**
     * Set only inside this class, in connect's default branch: first to the library's current
     * printer so the queued close reaches it, then to the new instance on the background thread.
     */
    var printerInstance: PrinterInstance? = null
        private set

    /**
     * Cached link state. Only message 101 sets it true; failure, finish, disconnect and unknown
     * codes clear it, and each isOpened call overwrites it.
     */
    private var connected = false
    private var callback: PrinterStatusListener? = null

    /**
     * Receives the live connection on a 101 message and does the actual rendering in
     * sendPrintInfo.
     */
    var printModel: PrintHandler? = null
    var deviceModel = DeviceModel.SPRT

    private var ioDevice: com.lvrenyang.io.b? = null
    private var btManager: com.lvrenyang.io.a? = null

    private var statusListener: PrinterCountListener? = null

    /**
     * Runs on the main looper, so listener callbacks arrive on the UI thread even though the
     * messages are posted from the worker thread; this handler is also passed to
     * PrinterInstance.getPrinterInstance in connect. Codes -3 to 0 are direct statuses, 101 to 104
     * are connection events, 105 carries a status query result in arg1 and 106 carries a print
     * outcome in arg1.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                -3 -> callback?.onStatusChanged(PrinterStatusEnum.OPENED_BOX)

                -2 -> callback?.onStatusChanged(PrinterStatusEnum.LACK_PAPER)

                -1 -> callback?.onStatusChanged(PrinterStatusEnum.ABNORMAL)

                0 -> callback?.onStatusChanged(PrinterStatusEnum.NORMAL)

                // Hands printModel the object that matches the driver: the PDD IO object, null for
                // the PrinterHelper models, or printerInstance otherwise. This happens before
                // onResult, so a listener that prints right away finds printModel wired.
                101 -> {
                    connected = true
                    val result = PrintResult(true, 101, "连接成功")
                    when (deviceModel) {
                        DeviceModel.PDD -> printModel?.setConnection(ioDevice)
                        DeviceModel.N31BT, DeviceModel.HY_A300, DeviceModel.HY_A310 -> printModel?.setConnection(
                            null
                        )

                        else -> printModel?.setConnection(printerInstance)
                    }
                    callback?.onResult(result)
                }

                102 -> {
                    connected = false
                    val result = PrintResult(true, 102, "连接失败")
                    callback?.onResult(result)
                }

                103 -> {
                    connected = false
                    callback?.onFinished()
                }

                104 -> {
                    connected = false
                    val result = PrintResult(true, 103, "未找到设备")
                    callback?.onResult(result)
                }

                // arg1 is 0 when print and printUpright both returned, and -1 when either one
                // threw.
                106 -> {// 打印结果
                    statusListener?.onCount(msg.arg1)
                }

                105 -> {// 状态查询结果

                    // The meaning of arg1 differs per driver: for N41BT it is the
                    // HPRTPrinterHelper status, otherwise it is the PrinterHelper status or the
                    // 0/-1 value built for PDD. A code without a branch is dropped with no
                    // callback.
                    when (deviceModel) {
                        DeviceModel.N41BT -> {
                            when (msg.arg1) { //十进制打印机状态 0 状态正常 1 开盖 2 缺纸 4 打印任务正在进行
                                0 -> callback?.onStatusChanged(PrinterStatusEnum.NORMAL)
                                1 -> callback?.onStatusChanged(PrinterStatusEnum.OPENED_BOX)
                                2 -> callback?.onStatusChanged(PrinterStatusEnum.LACK_PAPER)
                                3 -> callback?.onStatusChanged(PrinterStatusEnum.ABNORMAL)
                                4 -> callback?.onStatusChanged(PrinterStatusEnum.PRINTING)
                                -2 -> callback?.onStatusChanged(PrinterStatusEnum.ABNORMAL)
                            }
                        }

                        else -> {
                            when (msg.arg1) { // 十进制打印机状态返回// 0 状态良好// 2 缺纸// 6 开盖// -1一般性错误
                                -1 -> callback?.onStatusChanged(PrinterStatusEnum.ABNORMAL)
                                0 -> callback?.onStatusChanged(PrinterStatusEnum.NORMAL)
                                2 -> callback?.onStatusChanged(PrinterStatusEnum.LACK_PAPER)
                                6 -> callback?.onStatusChanged(PrinterStatusEnum.OPENED_BOX)
                            }
                        }
                    }
                }

                else -> {
                    connected = false
                    callback?.onStatusChanged(PrinterStatusEnum.ABNORMAL)
                }
            }
        }
    }


    /**
     * Runs on the worker thread. The two print steps run in order; if either throws, the rest is
     * skipped and message 106 reports -1 instead of 0.
     */
    private fun sendPrintInfo(t: DeviceInfo) {
        try {
            printModel?.print(t)
            printModel?.printUpright()
            val msg = handler.obtainMessage()
            msg.what = 106
            msg.arg1 = 0
            handler.sendMessage(msg)

        } catch (e: Exception) {
            e.printStackTrace()
            val msg = handler.obtainMessage()
            msg.what = 106
            msg.arg1 = -1
            handler.sendMessage(msg)
        }
    }

    /**
     * Reads status off the main thread and posts it as message 105 with the code in arg1. SPRT is
     * the exception: its currentStatus is sent as the message code itself, so 0 or a negative
     * status lands in the direct branches, and a missing instance becomes 102. Other models post
     * nothing.
     */
    private fun checkStatus() {

        when (deviceModel) {
            DeviceModel.PDD -> {
                val msg: Message = handler.obtainMessage()
                msg.what = 105
                msg.arg1 = if (isOpened()) 0 else -1
                handler.sendMessage(msg)
            }

            DeviceModel.HY_A300, DeviceModel.N31BT, DeviceModel.HY_A310 -> {
                val msg: Message = handler.obtainMessage()
                msg.what = 105
                msg.arg1 = PrinterHelper.getstatus()
                handler.sendMessage(msg)
            }

            DeviceModel.N41BT -> {
                val msg: Message = handler.obtainMessage()
                msg.what = 105
                msg.arg1 = HPRTPrinterHelper.getPrinterStatus()
                handler.sendMessage(msg)
            }

            DeviceModel.SPRT -> {
                // For example, a currentStatus of -2 posts message -2, which is reported as
                // LACK_PAPER.
                val status = printerInstance?.currentStatus ?: 102
                handler.sendEmptyMessage(status)
            }

            else -> {}
        }

    }


    /**
     * The Boolean result picks 101 or 102; a null btManager counts as failure, and an exception
     * also posts 102.
     */
    private fun connectAdapter(device: BluetoothDevice) {
        try {
            val isSuccess = btManager?.e(device.address, appContext) ?: false
            Log.e("Print", "$isSuccess---------------->")
            val msg = handler.obtainMessage()
            msg.what = if (isSuccess) 101
            else 102
            handler.sendMessage(msg)
        } catch (e: Exception) {
            e.printStackTrace()
            handler.sendEmptyMessage(102)
        }

    }

    /**
     * A return of 0 from the port open means success and posts 101; any other value or an
     * exception posts 102.
     */
    private fun openPortBt(device: BluetoothDevice) {
        try {
            val connection = PrinterHelper.portOpenBT(device.address)
            val msg: Message = handler.obtainMessage()
            msg.what =
                if (connection == 0) 101 else 102
            handler.sendMessage(msg)
        } catch (e: Exception) {
            e.printStackTrace()
            handler.sendEmptyMessage(102)
        }
    }

    /**
     * Same 0-means-success rule as openPortBt, with the address prefixed by the "Bluetooth," port
     * type string.
     */
    private fun openPortHprt(device: BluetoothDevice) {
        try {
            val connection = HPRTPrinterHelper.PortOpen("Bluetooth," + device.address)
            val msg: Message = handler.obtainMessage()
            msg.what =
                if (connection == 0) 101 else 102
            handler.sendMessage(msg)
        } catch (e: Exception) {
            e.printStackTrace()
            handler.sendEmptyMessage(102)
        }
    }

    /**
     * No 101 is posted here; only an exception posts 102.
     */
    private fun openConnection() {
        try {
            printerInstance?.openConnection()
        } catch (e: Exception) {
            e.printStackTrace()
            handler.sendEmptyMessage(102)
        }
    }

    /**
     * Closes every driver regardless of deviceModel, and an exception in one call skips the closes
     * after it.
     */
    private fun closeConnection() {
        try {
            printerInstance?.closeConnection()
            PrinterHelper.portClose()
            btManager?.d()
            HPRTPrinterHelper.PortClose()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The status query is queued before the print job, so on the single worker thread the status
     * message reaches the handler first. The count listener stays set until the next print or
     * disconnect.
     */
    fun print(info: DeviceInfo, countListener: PrinterCountListener?) {
        statusListener = countListener
        queryStatus()
        TaskExecutor.execute { sendPrintInfo(info) }
    }

    fun queryStatus() {
        TaskExecutor.execute { checkStatus() }
    }

    fun clearCallback() {
        this.callback = null
    }


    /**
     * The listener is stored before any work is queued, so the handler can report the outcome;
     * each branch opens the link on the worker thread.
     */
    fun connect(bindDevice: BluetoothDevice, listener: PrinterStatusListener?) {
        this.callback = listener
        Log.e("Print", "$deviceModel---------------->")
        when (deviceModel) {
            DeviceModel.PDD -> {
                // New objects are built on each PDD connect, before the job that uses btManager is
                // queued.
                ioDevice = com.lvrenyang.io.b()
                btManager = com.lvrenyang.io.a()
                ioDevice?.b(btManager)
                TaskExecutor.execute { connectAdapter(bindDevice) }
            }

            DeviceModel.N31BT, DeviceModel.HY_A300, DeviceModel.HY_A310 -> {
                TaskExecutor.execute { openPortBt(bindDevice) }
            }

            DeviceModel.N41BT -> {
                TaskExecutor.execute { openPortHprt(bindDevice) }
            }

            else -> {
                // The current printer is captured and its close queued first, so the old link
                // closes before the new one opens. The new instance is assigned inside the job, so
                // the close job still sees the old one.
                printerInstance = PrinterInstance.mPrinter
                disconnect()
                val newInstance = PrinterInstance.getPrinterInstance(bindDevice, handler)
                TaskExecutor.execute {
                    printerInstance = newInstance
                    openConnection()
                }
            }
        }
    }


    /**
     * The close is only queued, but the flags are cleared at once; only the models listed here get
     * onFinished.
     */
    fun disconnect() {
        TaskExecutor.execute { closeConnection() }
        statusListener = null
        connected = false
        when (deviceModel) {
            DeviceModel.PDD, DeviceModel.N31BT, DeviceModel.HY_A300, DeviceModel.HY_A310, DeviceModel.N41BT -> callback?.onFinished()
            else -> {}
        }
    }

    /**
     * Asks the driver directly and caches the answer in connected; if the call throws, the
     * previous cached value is returned. In the default branch a currentStatus of 0 counts as
     * open, and any other value or no instance counts as closed.
     */
    fun isOpened(): Boolean {
        try {
            connected = when (deviceModel) {
                DeviceModel.PDD -> btManager?.a() ?: false
                DeviceModel.N31BT, DeviceModel.HY_A300, DeviceModel.HY_A310 -> PrinterHelper.IsOpened()
                DeviceModel.N41BT -> HPRTPrinterHelper.IsOpened()
                else -> printerInstance?.currentStatus?.let { it == 0 }
                    ?: false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return connected
    }
}
