/*
 * Gets a label file, shows it as a PDF and prints a bitmap of what is on screen to a printer
 * through PrinterManager. A remote URL is downloaded by the view model, and a local path is posted
 * straight to eventDownloadFile. The observer for eventDownloadFile retries files that are too
 * small, then loads the PDF. If the PDF fails to load, the file is decoded as an image instead.
 * Either path ends in startPrint, which connects on first use and then prints. The registered
 * listener closes the dialog and reports true once the printer returns to NORMAL, with pdfBitmap
 * and printing shared between these steps.
 */
package com.brirafen.admin.view.activity.function.printface

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.printer.callback.PrinterStatusListener
import com.brirafen.admin.databinding.DialogFacePdfLoadBinding
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.shelf.PrinterManager
import com.brirafen.admin.widget.dialog.common.BaseMVVMDialog
import com.brirafen.basic.utils.expand.launchCreateUI
import com.brirafen.dyprintlib.core.constant.PrinterStatusEnum
import com.brirafen.dyprintlib.entity.PrintResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * PDF 文件打印对话框
 */
class PrintPdfFaceDialog : BaseMVVMDialog<PrintFaceViewModel, DialogFacePdfLoadBinding>() {

    /**
     * This is the bitmap handed to the printer. startPrint captures it from pdfView when it is
     * null, and reloadWithImage fills it from ivFace; onFinished and a successful onResult clear
     * it, so the next print captures again.
     */
    private var pdfBitmap: Bitmap? = null
    /**
     * Set only from printBitmap's return value, so status events that arrive while connecting are
     * ignored by onStatusChanged.
     */
    private var printing = false
    /**
     * Created on the first startPrint call; a non-null value also means the listener is already
     * registered, so it is added once.
     */
    var printerManager: PrinterManager? = null
        private set

    var fileUrl: String = ""
    /**
     * Loaded from SpUtils in initListeners; when true, the render callback starts printing without
     * the button.
     */
    var autoPrint: Boolean = true
        private set
    /**
     * Counts re-download attempts for a too-small file; show resets it to 0.
     */
    var retryCount = 0
    /**
     * Invoked only with true, on a NORMAL status after a print has started.
     */
    var printCallback: ((result: Boolean) -> Unit)? = null

    var onPrintConnectListener: PrinterStatusListener = object : PrinterStatusListener {
        override fun onStatusChanged(printerStatusEnum: PrinterStatusEnum) {
            LogUtils2.logWithTag("print", "设备状态: $printerStatusEnum")
            if (!printing)return
            // While printing, NORMAL counts as the job being done; any other status schedules a
            // flush 300 ms later, once per event.
            if (printerStatusEnum == PrinterStatusEnum.NORMAL) {
                printCallback?.invoke(true)
                dismiss()
                printing = false
            } else {
                lifecycleScope.launchCreateUI {
                    delay(300)
                    printerManager?.flush()
                }
            }

        }

        override fun onFinished() {
            printing = false
            pdfBitmap = null
        }

        // A successful result while a bitmap is still held runs startPrint with it. Clearing it
        // afterwards keeps a later result from repeating the call.
        override fun onResult(result: PrintResult) {
            if (result.success) {
                if (pdfBitmap != null) {
                    startPrint()
                }
                pdfBitmap = null
            }
        }

    }


    companion object {

        /**
         * Builds a fresh dialog with the URL and callback, resets retries and shows it under the
         * tag "printface".
         */
        fun show(activity: FragmentActivity, fileUrl: String, printCallback: (Boolean) -> Unit) {
            LogUtils2.logWithTag("print", "显示pdf文件地址: $fileUrl")
            PrintPdfFaceDialog().apply {
                this.fileUrl = fileUrl
                this.retryCount = 0
                this.printCallback = printCallback
            }.show(activity.supportFragmentManager, "printface")
        }

    }

    override fun initView() {
        // Any string starting with "http" (https too) is downloaded; anything else is taken as a
        // local path. The retry branch of the file observer calls this again.
        if (fileUrl.startsWith("http")) {
            viewModel.downloadFile(fileUrl)
        } else {
            // 直接本地刷新, 不用回调
            viewModel.eventDownloadFile.value = File(fileUrl)
        }
    }

    /**
     * Captures only what the view has already drawn, which is why callers wait 200–300 ms after
     * setting content.
     */
    fun captureViewBitmap(view: View): Bitmap {
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val bitmap = view.drawingCache
        return bitmap
    }


    override fun observeStatus() {
        super.observeStatus()
        viewModel.statusData.observe(this) {
            lifecycleScope.launchCreateUI {
                ToastUtils.show2(it.message.toString())
            }
        }

        viewModel.eventDownloadProgress.observe(this) {

            lifecycleScope.launchCreateUI {
                // For example, 45 shows the bar at 45; 100 or more pins it to 100 and hides it.
                if (it < 100) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.progress = it
                } else {
                    binding.progressBar.progress = 100
                    binding.progressBar.visibility = View.GONE
                }
            }
        }

        viewModel.eventDownloadFile.observe(this) { downloadFile ->

            LogUtils2.logWithTag("print", "开始加载PDF: ${downloadFile.absolutePath} ${downloadFile.length()}")
            lifecycleScope.launchCreateUI {
                // A file of 1000 bytes or more loads at once. For example, with retryCount 0 and a
                // 500-byte file, the code waits 500 ms, sets retryCount to 1 and fetches again.
                // Once retryCount reaches 3, a file still under 1000 bytes shows a toast and
                // closes the dialog.
                if (retryCount >= 3 || downloadFile.length() >= 1000) {  // 重试三次
                    if (downloadFile.length() < 1000) {
                        ToastUtils.show2("面单还未生成, 可尝试再次打印")
                        dismiss()
                        return@launchCreateUI
                    }
                } else {
                    LogUtils2.logWithTag("print", "pdf大小不对, 等待后重新下载")
                    delay(500)
                    retryCount++
                    initView()  // 重试
                    return@launchCreateUI
                }


                // 正式加载
                val configurator = binding.pdfView.fromFile(downloadFile)
                configurator.onLoad { pageCount ->
                    LogUtils2.logWithTag("print", "加载PDF结果: $pageCount")
                }

                // The 300 ms delay lets pdfView finish drawing before startPrint captures it.
                configurator.onRender { pageCount ->
                    binding.pdfView.loadPages()
                    // 实现自动打印
                    if (autoPrint) {
                        lifecycleScope.launchCreateUI {
                            delay(300)
                            startPrint()
                        }
                    }
                }

                // A PDF load failure falls back to decoding the same file as an image.
                configurator.onError {
                    it.printStackTrace()
                    // 加载失败, 按图片刷新
                    lifecycleScope.launchCreateUI {
                        reloadWithImage(downloadFile)
                    }
                }
                // Turning off swipe and double-tap keeps the user from moving the page before it
                // is captured.
                configurator.enableSwipe(false)
                configurator.enableDoubletap(false)
                configurator.load()
            }
        }

    }

    override fun initListeners() {
        // The checkbox writes the same key, with a default of true. Toggling it only swaps the
        // print button's visibility; autoPrint stays fixed for this instance.
        autoPrint = SpUtils.getBoolean2(context, "printconfig_setting", true)
        binding.pdfView.enableAntialiasing(false)
        binding.pdfView.enableRenderDuringScale(false)
        binding.cbAutoprint.isChecked = autoPrint
        binding.cbAutoprint.setOnCheckedChangeListener { buttonView, isChecked ->
            SpUtils.putBoolean(context, "printconfig_setting", isChecked)
            binding.btnPrint.visibility = if (isChecked) View.INVISIBLE else View.VISIBLE
        }
        binding.btnPrint.visibility = if (autoPrint) View.INVISIBLE else View.VISIBLE
        binding.btnPrint.setOnClickListener {
            startPrint()
        }
    }

    /**
     * Hides pdfView and shows ivFace first, so the later capture reads the image view.
     */
    fun reloadWithImage(file: File) {

        // 先显示图片
        binding.pdfView.visibility = View.GONE
        binding.ivFace.visibility = View.VISIBLE
        lifecycleScope.launchCreateUI {
            withContext(Dispatchers.IO) {
                try {
                    val options = BitmapFactory.Options()
                    // Decoding runs on the IO dispatcher. An outWidth or outHeight of -1 means the
                    // file could not be decoded as an image, and the dialog closes.
                    val pdfBitmap: Bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
                    if (options.outWidth == -1 || options.outHeight == -1) {
                        ToastUtils.show2("面单加载错误, 可尝试再次打印")
                        dismiss()
                        return@withContext
                    }
                    // Back on Main, the image is set and given 200 ms to draw before ivFace is
                    // captured. pdfBitmap is then non-null, so startPrint prints this capture
                    // instead of the hidden pdfView.
                    withContext(Dispatchers.Main) {
                        binding.ivFace.setImageBitmap(pdfBitmap)
                        // 自动打印
                        delay(200)
                        this@PrintPdfFaceDialog.pdfBitmap = captureViewBitmap(binding.ivFace)
                        startPrint()
                    }
                } catch (e: Exception) {
                    ToastUtils.show2("面单加载错误, 可尝试再次打印")
                    dismiss()
                }

            }
        }

    }

    /**
     * On the first call, this gets the singleton, registers the listener and attaches the
     * activity. If the printer is not connected, it only starts connect and leaves the bitmap
     * held. Every later call prints directly, and printing takes printBitmap's result.
     */
    fun startPrint() {
        if (pdfBitmap == null) {
            pdfBitmap = captureViewBitmap(binding.pdfView)
        }
        if (printerManager == null) {
            printerManager = PrinterManager.getInstance()
            printerManager!!.addOnPrintConnectListener(onPrintConnectListener)
            printerManager!!.attachActivity(requireActivity())
            if (!printerManager!!.isConnected) {
                ToastUtils.showNotNull(requireContext().applicationContext, "正在连接蓝牙打印机")
                printerManager!!.connect()
            } else {
                LogUtils2.logWithTag("print", "开始打印")
                printing = printerManager!!.printBitmap(pdfBitmap!!)
            }
        } else {
            LogUtils2.logWithTag("print", "开始打印")
            printing = printerManager!!.printBitmap(pdfBitmap!!)
        }
    }

    override fun setupWindow() {
        // Makes the window centered and full screen, dims what is behind it and removes the decor
        // padding; the background is made transparent while an activity is attached.
        dialog!!.window!!.run {
            val lp = attributes
            lp.gravity = Gravity.CENTER
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            decorView.setPadding(0, 0, 0, 0)
            dialog!!.window!!.attributes = lp
            if (activity != null) {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener so later printer events stop reaching this dialog. It is a no-op if
        // startPrint never ran.
        printerManager?.removeOnPrintConnectListener(onPrintConnectListener)
    }
}
