/*
 * Prints the shelf numbers passed in the launching Intent on a bound Bluetooth printer, one label
 * at a time. The paper picker sets label width and height in millimetres. Start checks the printer
 * cached in onResume, then doPrint connects or prints the label at printedCount. Printer callbacks
 * then drive the loop: a NORMAL status moves printedCount forward and prints the next label, and
 * result code 101 prints the current index again. isPrinting blocks a second start, and
 * isListening lets the dialog's cancel button silence the callbacks.
 */
package com.brirafen.admin.view.activity.function.shelfprint

import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import com.bigkoo.pickerview.OptionsPickerView
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityPrintShelfNumberBinding
import com.brirafen.admin.db.bean.JiJianOrderVO
import com.brirafen.admin.db.bean.printer.BindPrinterInfo
import com.brirafen.admin.utils.KeyboardUtils
import com.brirafen.admin.utils.PrinterInfoCache
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.shelf.PrinterManager
import com.brirafen.admin.view.activity.function.printer.PrinterManagerActivity
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.dyprintlib.core.constant.PrinterStatusEnum
import com.brirafen.dyprintlib.entity.PrintResult
import app.printer.callback.PrinterStatusListener

/**
 * @Describe 打印货架号
 */
class PrintShelfNumberActivity :
    BaseDataBindingVMActivity<PrintShelfNumberViewModel, ActivityPrintShelfNumberBinding>(),
    PrinterStatusListener {

    /**
     * Horizontal bar whose max is set to totalCount and whose progress follows printedCount.
     */
    private var progressDialog: ProgressDialog? = null

    private var paperPicker: OptionsPickerView<String>? = null
    private var mouldPicker: OptionsPickerView<String>? = null

    /**
     * Picker indices map into this list, so its order must match the when branches in
     * initPaperPicker.
     */
    private var paperOptions: List<String>? = null
    /**
     * Set when printing starts; cleared on a false print result, a non-101 result, completion,
     * cancel or onStop, so Start can be pressed again.
     */
    private var isPrinting = false
    /**
     * When false, onStatusChanged and onResult return at once; startPrint sets it back to true.
     */
    private var isListening = true

    private var totalCount = 0
    /**
     * Index into needPrintDatas of the next label to print, reset to 0 by each startPrint.
     */
    private var printedCount = 0

    // 蓝牙或者云打印机绑定信息
    private var printerInfo: BindPrinterInfo? = null

    // 纸张宽度 60mm、50mm
    // 纸张高度 60mm、40mm、30mm
    private var labelWidth = 60
    /**
     * These defaults match the 60mm*40mm option until the picker changes them.
     */
    private var labelHeight = 40

    /**
     * Assigned only after the empty check in initData; an empty or missing array finishes the
     * screen first.
     */
    private lateinit var needPrintDatas: Array<String>

    override fun initView() {
        initToolbar()
        // Opens PrinterManagerActivity; the binding chosen there is read again in onResume when
        // this screen returns.
        setRightButton("打印设置") {
            startActivity(Intent(getContext(), PrinterManagerActivity::class.java))
        }

        bindListeners()
    }

    override fun initData() {
        super.initData()
        initProgressDialog()
        paperOptions = ArrayList<String>().apply {
            add("60mm*60mm")
            add("60mm*40mm")
            add("60mm*30mm")
            add("50mm*30mm")
        }
        initPaperPicker()

        // 模板选项暂未使用
        ArrayList<String>().add("模板一")
        initTemplate()

        // A missing or empty array finishes the screen, so the reads of numbers[0] and
        // numbers.size below always have an item.
        val numbers = intent.extras?.getStringArray("numbers")
        if (numbers == null || numbers.isEmpty()) {
            ToastUtils.showNotNull(this, "无待打印数据")
            finish()
            return
        }

        needPrintDatas = numbers
        val url = intent.extras?.getString("url")
        totalCount = numbers.size
        binding.btnStartPrint.text = "开始打印 ($totalCount)"
        // Shows the first number to be printed.
        binding.tvPrintNo.text = numbers[0].toString()
        binding.etNo.setText(url.toString())
    }

    private fun initTemplate() {

    }

    /**
     * The callback looks up the chosen string and sets the label size; e.g. index 3, "50mm*30mm",
     * falls to the else branch and gives 50 by 30.
     */
    private fun initPaperPicker() {
        val paperPickerBuilder = OptionsPickerView.Builder(
            context
        ) { option1, _, _, _ ->
            val str = paperOptions!![option1]
            binding.tvPaperChoose.text = paperOptions!![option1]
            when (str) {
                "60mm*60mm" -> {
                    labelWidth = 60
                    labelHeight = 60
                }

                "60mm*40mm" -> {
                    labelWidth = 60
                    labelHeight = 40
                }

                "60mm*30mm" -> {
                    labelWidth = 60
                    labelHeight = 30
                }

                else -> {
                    labelWidth = 50
                    labelHeight = 30
                }
            }
        }
        paperPicker = paperPickerBuilder
            .setTitleText("纸张选择")
            .build<String>()
        paperPicker?.run {
            setPicker(paperOptions)
            setCancelable(true)
        }
    }

    private fun initProgressDialog() {
        progressDialog = ProgressDialog(this).apply {
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            setTitle("打印面单")

            // Cancel only clears the two flags and closes the dialog, so later printer callbacks
            // are ignored.
            setButton(DialogInterface.BUTTON_NEGATIVE, "取消") { dialog, which ->
                isListening = false
                isPrinting = false
                dialog.dismiss()
            }
        }
    }

    fun bindListeners() {
        binding.rlPaperChoose.setOnClickListener {
            if (paperPicker != null) {
                KeyboardUtils.hideKeyboard(this)
                paperPicker!!.show()
            }
        }
        binding.rlChooseMould.setOnClickListener {
            if (mouldPicker != null) {
                KeyboardUtils.hideKeyboard(this)
                mouldPicker!!.show()
            }
        }
        // Rejects a second press while a run is active, then marks the run before startPrint;
        // startPrint clears the mark again on its early exits.
        binding.btnStartPrint.setOnClickListener {
            if (isPrinting) {
                ToastUtils.showSafe(context, "请稍等一下")
                return@setOnClickListener
            }
            isPrinting = true
            startPrint()
        }

        // Copies the current text of etNo, which initData fills from the url extra.
        binding.tvCopy.setOnClickListener {
            ToastUtils.showNotNull(context, "已复制到剪切板")
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText(
                "Label",
                binding.etNo.text.toString()
            )
            clipboardManager.setPrimaryClip(clipData)
        }
    }

    /**
     * Aborts without a cached printer binding; equipType 1 is treated as a cloud printer and
     * rejected, so only other types reach doPrint.
     */
    private fun startPrint() {
        isListening = true
        printedCount = 0
        if (printerInfo == null) {
            isPrinting = false
            ToastUtils.showNotNull(context.applicationContext, "请连接打印机")
            return
        }
        if (printerInfo!!.equipType == 1) {
            // 云打印机
            isPrinting = false
            ToastUtils.showNotNull(this, "暂不支持云打印")
        } else {
            // 蓝牙打印机
            doPrint()
        }
    }

    /**
     * Attaches this screen to the printer singleton, then prints the label at printedCount if
     * connected; otherwise it registers for status and asks to connect, and no label is sent on
     * this call.
     */
    private fun doPrint() {
        PrinterManager.getInstance().attachActivity(this)
        if (PrinterManager.getInstance().isConnected) {
            // Shows the dialog only on the first label of a run; later calls from the callbacks
            // keep the same dialog open.
            if (!progressDialog!!.isShowing) {
                progressDialog!!.max = totalCount
                progressDialog!!.show()
            }
            val orderVO = JiJianOrderVO()
            orderVO.trackNo = needPrintDatas[printedCount]
            orderVO.trackCompany = "10001"
            val result =
                PrinterManager.getInstance()
                    .printBarAndNumber(orderVO, labelWidth, labelHeight)
            // A false return clears isPrinting so the run can be restarted; the dialog stays open.
            if (!result) {  //需要判断返回结果
                isPrinting = false
            }
        } else {
            PrinterManager.getInstance().addOnPrintConnectListener(this)
            ToastUtils.showNotNull(
                context.applicationContext,
                "正在连接蓝牙打印机,请耐心等待!"
            )
            PrinterManager.getInstance().connect()
        }
    }

    /**
     * Unregisters this listener before releasing the shared printer manager.
     */
    override fun onDestroy() {
        super.onDestroy()
        PrinterManager.getInstance().removeOnPrintConnectListener(this)
        PrinterManager.getInstance().release()
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume so a binding changed in PrinterManagerActivity takes effect.
        printerInfo = PrinterInfoCache.getBindPrinterInfo()
        PrinterManager.getInstance().addOnPrintConnectListener(this)
    }

    override fun onStop() {
        super.onStop()
        // Lets Start be pressed again after the screen stops; isListening is left unchanged, so
        // callbacks still run.
        isPrinting = false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_print_shelf_number
    }

    override fun onFinished() {
    }

    override fun getTitleText(): CharSequence {
        return "打印货架号"
    }

    /**
     * With 3 numbers: the first NORMAL status makes printedCount 1 and prints index 1, the second
     * prints index 2, and the third reaches 3, equal to totalCount, so the run ends.
     */
    override fun onStatusChanged(printerStatusEnum: PrinterStatusEnum) {
        if (!isListening) return
        // 打印机状态正常
        if (printerStatusEnum == PrinterStatusEnum.NORMAL) {
            printedCount++
            progressDialog!!.progress = printedCount
            if (totalCount > printedCount) {
                doPrint()
            } else {
                // 打印完成
                isPrinting = false
                ToastUtils.showSafe(
                    context,
                    "打印完成"
                )
                progressDialog!!.dismiss()
            }
        }
    }

    /**
     * Code 101 calls doPrint without moving printedCount, so the same label is printed again; any
     * other code ends the run.
     */
    override fun onResult(result: PrintResult) {
        if (!isListening) return
        hideLoading()
        // 结果码为 101 时继续打印
        if (result.code == 101) {
            doPrint()
        } else {
            isPrinting = false
        }
    }

}
