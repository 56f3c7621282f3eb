/*
 * Shows one bound printer, passed in the intent under "DATA_KEY", and lets the user rename it,
 * remove it from the account, or disconnect it on this device. initView fills the page from that
 * BindPrinterInfo and wires the buttons. Rename and remove go through dialogs that call the view
 * model, and its LiveData results come back through observeStatusData to onUpdateSuccess and
 * onDeleteSuccess. The local disconnect never calls the view model. bindPrinterInfo is shared and
 * changed in place: a rename writes the new name into it before the request, and a failed update
 * puts previousName back.
 */
package com.brirafen.admin.view.activity.function.printer.detail

import android.view.View
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.ActivityPrinterDetailBinding
import com.brirafen.admin.db.bean.printer.BindPrinterInfo
import com.brirafen.admin.utils.PrinterInfoCache
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.utils.shelf.PrinterManager
import com.brirafen.admin.view.activity.function.printer.dialog.EditNameDialog
import com.brirafen.admin.view.base.measure.MutableDeviceActivity
import com.brirafen.admin.widget.dialog.MessageDialog

/**
 * 打印机详情页
 */
class PrinterDetailActivity : MutableDeviceActivity<PrinterDetailViewModel, ActivityPrinterDetailBinding>() {

    /**
     * Set in initView from the intent extra; the cast throws if the extra is missing or of another
     * type, so every later handler assumes it is set.
     */
    private lateinit var bindPrinterInfo: BindPrinterInfo
    private var renameDialog: EditNameDialog? = null
    /**
     * Name held before the last rename attempt so a failed update can restore it; null until a
     * rename is first confirmed.
     */
    private var previousName: String? = null

    override fun getLayoutId() = R.layout.activity_printer_detail
    override fun getTitleText() = "打印机详情"

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.updatePrintEquipmentSuccessLiveData.observe(this) { onUpdateSuccess(it) }
        viewModel.deletePrintEquipmentSuccessLiveData.observe(this) { onDeleteSuccess(it) }
    }

    override fun initView() {
        initToolbar()
        setToolbarBackground(this)

        bindPrinterInfo = intent.getSerializableExtra("DATA_KEY") as BindPrinterInfo
        binding.tvPrinterName.text = bindPrinterInfo.equipmentName

        // equipType 2 is shown as a Bluetooth printer with equipmentNo in the device row; any
        // other value is shown as a cloud printer with that row hidden.
        if (bindPrinterInfo.equipType == 2) {
            binding.tvType.text = "蓝牙打印机"
            binding.rlDeviceType.visibility = View.VISIBLE
            binding.tvDeviceType.text = bindPrinterInfo.equipmentNo
        } else {
            binding.tvType.text = "云打印机"
            binding.rlDeviceType.visibility = View.GONE
        }

        val printerCloudId = bindPrinterInfo.printCloudId
        // The disconnect button shows only when this printer's cloud id equals the cached
        // printer's; with nothing cached the id is compared against null.
        if (printerCloudId == PrinterInfoCache.get()?.printCloudId) {
            binding.tvPrinterUnConnect.visibility = View.VISIBLE
        } else {
            binding.tvPrinterUnConnect.visibility = View.GONE
        }

        binding.tvPrinterUnConnect.setOnClickListener { onUnbindClick(it) }
        // No-op listener, replaced by the rename listener below
        binding.clPrinterName.setOnClickListener { }
        binding.clPrinterName.setOnClickListener { onRenameClick(it) }
        binding.tvPrinterIgnore.setOnClickListener { onIgnoreClick(it) }

        if (bindPrinterInfo.equipType == 1) {
            // Only type 1 printers tie the ignore button to the special-account flag; for other
            // types its enabled state stays as laid out.
            binding.tvPrinterIgnore.isEnabled = MyApplication.getInstance().isSpecialAccount
        }
    }

    private fun onRenameClick(view: View) {
        showRenameDialog(binding.tvPrinterName.text.toString())
    }

    private fun onIgnoreClick(view: View) {
        showDeleteDialog()
    }

    /**
     * Disconnects and clears the cache locally without any server request, then closes the page.
     */
    private fun onUnbindClick(view: View) {
        showToast("已断开")
        PrinterManager.getInstance().disconnectPrinter()
        PrinterInfoCache.set(null)
        finish()
    }

    private var deleteDialog: MessageDialog? = null
    /**
     * The dialog is built once and reused, and its content text is set again on each call so it
     * names the current equipmentName.
     */
    private fun showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = MessageDialog(hostContext).apply {
                setCancelable(true)
                setListener(object : MessageDialog.MessageDialogListener {
                    override fun onConfirm() {
                        viewModel.deletePrinterEquipment(bindPrinterInfo)
                    }

                    override fun onCancel() {
                    }
                })
                setCancelText("我点错了")
                setEnterText("忽略设备")
            }
            deleteDialog?.show()
        }
        deleteDialog?.setContentText("从你的账户上移除”" + bindPrinterInfo.equipmentName + "”，下次使用要重新配对哦")
        deleteDialog?.show()
    }

    private fun showRenameDialog(name: String?) {
        if (renameDialog == null) {
            renameDialog = EditNameDialog(hostContext).apply {
                setOnOperateListener(object : EditNameDialog.OnNameConfirmListener {
                    override fun onNameConfirmed(dialog: EditNameDialog, name1: String) {
                        dialog.dismiss()
                        previousName = bindPrinterInfo.equipmentName
                        bindPrinterInfo.equipmentName = name1
                        // The new name goes into bindPrinterInfo before the request because
                        // updatePrinterEquipment reads the name from it.
                        viewModel.updatePrinterEquipment(bindPrinterInfo)
                    }
                })
            }
        }
        renameDialog?.setName(name!!)
        renameDialog?.show()
    }

    private fun onDeleteSuccess(b: Boolean?) {
        val cloudPrinterId = PrinterInfoCache.get()?.printCloudId
        if (cloudPrinterId == bindPrinterInfo.printCloudId) {
            // 清空最新一次连接的打印机
            PrinterInfoCache.set(null)
            // 断开连接
            PrinterManager.getInstance().disconnectPrinter()
        }
        finish()
    }

    private fun onUpdateSuccess(b: Boolean?) {
        // Example: renaming "A" to "B" and getting false or null restores "A" and the label shows
        // "A"; on true the label keeps "B".
        if (b != true) {
            previousName?.let { bindPrinterInfo.equipmentName = it }
        }
        binding.tvPrinterName.text = bindPrinterInfo.equipmentName
    }
}
