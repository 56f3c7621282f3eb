/*
 * Manages the site's bound printers: it lists them, marks one as the default, and adds cloud or
 * Bluetooth printers. The view model's LiveData fields drive the screen. The list, the default
 * printer, the supported-equipment list and the existence check each have an observer in
 * observeStatusData that updates views or opens a dialog. Clicks and dialog callbacks write back
 * into those fields or call view model loaders, and onResume reloads the list each time the screen
 * returns. The EventBus subscription opened in initView and closed in onDestroy refreshes the
 * default-printer panel after a Bluetooth connect attempt.
 */
package com.brirafen.admin.view.activity.function.printer

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.ActivityPrinterManagerBinding
import com.brirafen.admin.db.bean.printer.BindPrinterInfo
import com.brirafen.admin.utils.PrinterInfoCache
import com.brirafen.admin.utils.shelf.PrinterManager
import com.brirafen.admin.view.activity.function.PDFLoadActivity
import com.brirafen.admin.view.activity.function.printer.adapter.BindPrinterAdapter
import com.brirafen.admin.view.activity.function.printer.detail.PrinterDetailActivity
import com.brirafen.admin.view.activity.function.printer.dialog.BluetoothSelectDialog
import com.brirafen.admin.view.activity.mine.CaptureActivity
import com.brirafen.admin.widget.dialog.AddPrintDialog
import com.brirafen.admin.widget.dialog.MessageDialog
import com.brirafen.admin.widget.dialog.PermissionInfoDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import app.event.BluetoothPrinterConnectEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrinterManagerActivity :
    BaseDataBindingVMActivity<PrinterManagerViewModel, ActivityPrinterManagerBinding>() {

    private lateinit var adapter: BindPrinterAdapter
    private var addPrinterDialog: AddPrintDialog? = null
    private var bluetoothDialog: BluetoothSelectDialog? = null

    override fun initView() {
        EventBus.getDefault().register(this)
        initStatusBar(colorRes = R.color.blue2659FE)
        // The current time is appended to the manual URL as a query value, so each request URL is
        // distinct.
        setRightButton("查看帮助") { v: View? ->
            startActivity(
                Intent(
                    this,
                    PDFLoadActivity::class.java
                )
                    .putExtra(
                        "url",
                        "https://static.parcelstation.example/manual/expressAgreement/v1/print.pdf?t=" + System.currentTimeMillis()
                    )
                    .putExtra("title", "打印机设备连接教程")
            )
        }
        initTitleBar()

        adapter = BindPrinterAdapter()
        binding.recyclerViewPrinter.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerViewPrinter.setAdapter(adapter)
        // Choosing a row makes it the default printer. A type 1 row is ignored unless its status
        // is 1. A type 2 row also triggers a printer reconnect after it is cached.
        adapter.setOnItemClickListener { view: View?, position: Int ->
            if (this.adapter.getData()[position].equipType == 1) {
                //云打印机 需要在线才能绑定
                if (this.adapter.getData()[position].status != 1) {
                    return@setOnItemClickListener
                }
            }
            if (this.adapter.getData()[position].equipType == 2  ) {
                // The cache is written before the LiveData is set, so the saved default is already
                // in place when the observer redraws the panel.
                PrinterInfoCache.save(this.adapter.getData()[position])
                viewModel!!.defaultBindPrinterInfoLiveData.value = this.adapter.getData()[position]
                PrinterManager.getInstance().reconnectPrinter()
            } else  {
                PrinterInfoCache.save(this.adapter.getData()[position])
                viewModel!!.defaultBindPrinterInfoLiveData.value = this.adapter.getData()[position]
            }
        }

        binding.tvAddCloudPrinter.setOnClickListener { v: View? -> showAddCloudPrinterDialog() }
        // The dialog only opens once all four Bluetooth and location permissions are granted. If
        // any is refused, the click does nothing.
        binding.tvAddBluetoothPrinter.setOnClickListener { v: View? ->
            PermissionInfoDialog.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
            "搜索蓝牙打印机需要打开定位开关, 并且需要以下权限"
            ) { granted: Boolean ->
                if (granted) {
                    showBluetoothSelectDialog()
                }
            }
        }
        // The detail screen only opens when a default printer is set. While it is null, the panel
        // click is a no-op.
        binding.clConnectDevice.setOnClickListener { v: View? ->
            if (viewModel!!.defaultBindPrinterInfoLiveData.getValue() != null) {
                openPrinterDetail(viewModel!!.defaultBindPrinterInfoLiveData.getValue() as BindPrinterInfo)
            }
        }
        adapter.setOnOperateListener(object : BindPrinterAdapter.OperateListener {
            override fun onOperate(printerInfo: BindPrinterInfo) {
                openPrinterDetail(printerInfo)
            }
        })
        // The add-cloud-printer button is enabled only for accounts where isSpecialAccount returns
        // true.
        binding.tvAddCloudPrinter.setEnabled(MyApplication.getInstance().isSpecialAccount())

        //传递当前界面
        PrinterManager.getInstance().attachActivity(this)
    }

    /**
     * Both the default-printer panel and each row's operate action lead here. The printer is
     * passed under the "DATA_KEY" extra.
     */
    private fun openPrinterDetail(printerInfo: BindPrinterInfo) {
        val intent = Intent(this@PrinterManagerActivity, PrinterDetailActivity::class.java)
        intent.putExtra("DATA_KEY", printerInfo)
        startActivity(intent)
    }

    /**
     * This runs in two passes when the supported list is missing. The first call asks the view
     * model to load it and returns. The supportEquipmentLiveData observer then calls back here
     * once the list is non-empty. If the loaded list is empty, the dialog never opens.
     */
    private fun showBluetoothSelectDialog() {
        if (viewModel!!.supportEquipmentLiveData.value == null || viewModel!!.supportEquipmentLiveData.value!!.isEmpty()) {
            viewModel!!.getSupportEquipment()
            return
        }
        // The dialog is built once. Its found addresses are set only at that point, while its bound
        // addresses are set again on every call.
        if (bluetoothDialog == null) {
            bluetoothDialog =
                BluetoothSelectDialog(this, object : BluetoothSelectDialog.OnDeviceSelectedListener {
                    override fun onDeviceSelected(device: BluetoothDevice) {
                        // The device name serves twice: it picks the printer type through
                        // PrinterManager, and it becomes the stored display name.
                        viewModel!!.addBluetoothEquipment(
                            PrinterManager.getInstance().getPrinterType(device.getName()),
                            device.getName(),
                            device.getAddress()
                        )
                    }
                })
            bluetoothDialog?.setFoundAddresses(viewModel!!.supportEquipmentLiveData.value!!)
        }
        bluetoothDialog?.setBoundAddresses(viewModel!!.bindPrinterInfoListLiveData.value)
        // When the dialog reports it cannot scan, the method returns without showing it. The bound
        // addresses were already refreshed on the line above.
        if (!bluetoothDialog!!.canStartScan()) {
            return
        }
        if (bluetoothDialog != null && !bluetoothDialog!!.isShowing()) {
            bluetoothDialog!!.show()
        }
    }

    /**
     * Both branches set the LiveData to its own value. Setting a value dispatches it to observers
     * again, so the panel is redrawn and re-reads PrinterManager.isConnected for the new
     * connection state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getBluetoothPrinterConnectEvent(event: BluetoothPrinterConnectEvent) {
        if (event.isSuccess) {
            viewModel!!.defaultBindPrinterInfoLiveData.value = viewModel!!.defaultBindPrinterInfoLiveData.value
        } else {
            viewModel!!.defaultBindPrinterInfoLiveData.value = viewModel!!.defaultBindPrinterInfoLiveData.value
        }
    }

    /**
     * A new dialog replaces the field on every call. Later steps that read addPrinterDialog (scan
     * results, the bound-elsewhere confirmation) use the most recent one.
     */
    private fun showAddCloudPrinterDialog() {
        addPrinterDialog = AddPrintDialog(this)
        addPrinterDialog!!.show()
        addPrinterDialog!!.setListener(object : AddPrintDialog.AddPrintListener {
            override fun onScan() {
                startCapture()
            }

            override fun onSave(no: String?, name: String?, type: Int, extra: Int) {
                // Saving only checks whether the equipment exists. The actual add happens later,
                // in showBoundToOtherSiteDialog after the user confirms.
                viewModel!!.getIsEquipmentExist(no!!, name!!)
            }

            override fun cancel() {
                addPrinterDialog!!.dismiss()
            }
        })
    }

    private fun showBoundToOtherSiteDialog() {
        val messageDialog = MessageDialog(this)
        messageDialog.show()
        messageDialog.setContentText("该打印机已配其他站点绑定，继续添加将导致其他站点无法使用！")
        messageDialog.setListener(object : MessageDialog.MessageDialogListener {
            override fun onConfirm() {
                // The number and name are read back from the add dialog rather than from the
                // values passed to onSave, so that dialog must still be referenced when this runs.
                viewModel!!.addCloudEquipment(
                    addPrinterDialog!!.getNumberText(),
                    addPrinterDialog!!.getNameText()
                )
            }

            override fun onCancel() {
            }
        })
    }

    private fun startCapture() {
        val intent =
            Intent(this@PrinterManagerActivity, CaptureActivity::class.java)
        // Request code 100 is the value onActivityResult matches to route the scanned code into
        // the add dialog.
        startActivityForResult(intent, 100)
    }

    @SuppressLint("SetTextI18n")
    override fun observeStatusData() {
        super.observeStatusData()
        viewModel!!.bindPrinterInfoListLiveData.observe(
            this
        ) { result: List<BindPrinterInfo?>? ->
            adapter.setAll(result)
            // An empty list hides the content and shows the empty-state layout. Any other list
            // does the reverse.
            if (result!!.isEmpty()) {
                binding.slEmpty.visibility = View.VISIBLE
                binding.llContent.visibility = View.GONE
            } else {
                binding.slEmpty.visibility = View.GONE
                binding.llContent.visibility = View.VISIBLE
            }
        }
        // The Boolean is not inspected: every emission opens the bound-to-other-site confirmation.
        viewModel!!.existPrinterLiveData.observe(
            this
        ) { exist: Boolean? -> showBoundToOtherSiteDialog() }
        viewModel!!.supportEquipmentLiveData.observe(
            this
        ) { devices -> if (!devices.isNullOrEmpty()) showBluetoothSelectDialog() }
        viewModel!!.defaultBindPrinterInfoLiveData.observe(
            this
        ) { printerInfo: BindPrinterInfo? ->
            if (printerInfo != null) {
                // Type 2 gets the Bluetooth icon and a connection hint taken from PrinterManager
                // at this moment. Other types get the cloud icon and an online or offline label
                // from status 1 versus any other value.
                if (printerInfo.equipType == 2) {//云打印机才显示在线
                    binding.tvConnectDeviceName.text = printerInfo.equipmentName
                    binding.ivConnectDeviceType.setImageResource(R.drawable.ic_printer_type_by_bluetooth)
                    if (PrinterManager.getInstance().isConnected) {
                        binding.tvConnectDeviceHint.text = "已连接"
                    } else {
                        binding.tvConnectDeviceHint.text = "未连接"
                    }
                } else {
                    binding.ivConnectDeviceType.setImageResource(R.drawable.ic_printer_type_by_cloud)
                    if (printerInfo.status == 1) {
                        binding.tvConnectDeviceName.text = printerInfo.equipmentName + "(在线)"
                        binding.tvConnectDeviceHint.text = "已连接"
                    } else {
                        binding.tvConnectDeviceName.text = printerInfo.equipmentName + "(离线)"
                        binding.tvConnectDeviceHint.text = "未连接"
                    }
                }
                binding.ivConnectDeviceDetail.visibility = View.VISIBLE
            } else {
                binding.ivConnectDeviceType.setImageResource(R.drawable.ic_printer_none)
                binding.tvConnectDeviceName.text = "暂无已连接设备"
                binding.tvConnectDeviceHint.text = ""
                binding.ivConnectDeviceDetail.visibility = View.INVISIBLE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (data == null) {
                return
            }
            val bundle = data.extras
            if (bundle == null) {
                return
            }
            // The scanned text is applied only while the add dialog is still open. Otherwise the
            // result is dropped.
            if (addPrinterDialog != null && addPrinterDialog!!.isShowing()) {
                val result = bundle.getString("result_string")
                addPrinterDialog!!.setNumberText(result)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in initView, so the activity stops receiving connect
        // events once destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_printer_manager
    }

    override fun getTitleText(): CharSequence {
        return "打印机设备"
    }

    override fun onResume() {
        super.onResume()
        // The printer list is reloaded on every resume, so changes made in the detail screen or
        // the add flow show up when the user returns.
        viewModel!!.getPrinterEquipment()
    }

}
