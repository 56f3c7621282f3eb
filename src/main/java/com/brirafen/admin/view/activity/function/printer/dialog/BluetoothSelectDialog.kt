/*
 * A dialog that scans for nearby Bluetooth devices, lists them, pairs the one the user taps and
 * hands it to a listener. Calling show() registers a bond-state receiver and a scanner listener
 * and starts a scan. The scanner callbacks fill the adapter, skipping addresses passed to
 * setBoundAddresses, so that call should come before show(). Tapping a row records pendingAddress
 * and starts pairing. A bonded result for that address, from either the broadcast or an
 * already-bonded device, goes to saveAndFinish, which dismisses the dialog. Detaching from the
 * window unregisters the receiver and stops scanning.
 */
package com.brirafen.admin.view.activity.function.printer.dialog

import android.Manifest
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.printer.BindPrinterInfo
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.view.activity.function.printer.adapter.BluetoothDeviceAdapter
import com.brirafen.basic.core.activity.QuickActivity
import com.drarito.IdReader.bluetooth.A2dpDeviceCriteria
import com.drarito.IdReader.bluetooth.BluetoothDeviceCriteria
import com.drarito.IdReader.bluetooth.BluetoothScanner
import com.drarito.IdReader.bluetooth.InputDeviceCriteria
import app.bluetooth.BluetoothUtils
import app.log.ToastUtils

class BluetoothSelectDialog(private val mContext: QuickActivity, private var listener: OnDeviceSelectedListener) :
    Dialog(mContext, R.style.Dialog) {

    /**
     * These views and the adapter are assigned in initViews during onCreate, so they can only be
     * touched once the dialog has been created.
     */
    private lateinit var refreshView: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: BluetoothDeviceAdapter

    /**
     * Created in registerReceivers on each show and unregistered when the dialog leaves the
     * window.
     */
    private var receiver: BroadcastReceiver? = null
    private var scanListener: BluetoothScanner.Listener? = null
    private val requestCode = 123

    /**
     * Addresses of printers that are already bound; scanned devices with these addresses are never
     * added to the list.
     */
    private var boundAddresses: ArrayList<String>? = null

    /**
     * Address of the row the user tapped; a bond broadcast only finishes the dialog when its
     * device has this address.
     */
    private var pendingAddress: String? = null

    interface OnDeviceSelectedListener {
        fun onDeviceSelected(device: BluetoothDevice)
    }

    fun setListener(listener: OnDeviceSelectedListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_bluetooth_select)

        // 设置弹窗位置
        val params = WindowManager.LayoutParams()
        // Copies the current window attributes, then makes the dialog full width, content height
        // and centred.
        val window = window
        params.copyFrom(window?.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window?.attributes = params

        initViews()
    }

    private fun initViews() {
        // 关闭按钮
        findViewById<View>(R.id.rl_cancel)!!.setOnClickListener { v -> onCancelClick(v) }

        // 刷新按钮
        refreshView = findViewById(R.id.tvRefresh)!!

        // 进度条
        progressBar = findViewById(R.id.progressBar)!!

        // 设备列表
        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = BluetoothDeviceAdapter()
        recyclerView.adapter = adapter

        refreshView.setOnClickListener { v -> onRefreshClick(v) }
    }

    /**
     * Rebuilds the list from each printerInfo.address on every call; a null argument leaves an
     * empty list, so no scanned device is filtered out.
     */
    fun setBoundAddresses(boundAddresses: List<BindPrinterInfo>?) {
        if (this.boundAddresses != null) {
            this.boundAddresses!!.clear()
        }
        this.boundAddresses = ArrayList()

        if (boundAddresses != null) {
            for (printerInfo in boundAddresses) {
                if (this.boundAddresses == null) continue
                this.boundAddresses!!.add(printerInfo.address)
            }
        }
    }

    fun setFoundAddresses(list: List<String>) {
    }

    private fun onCancelClick(view: View?) {
        dismiss()
    }

    private fun onRefreshClick(view: View?) {
        startScan()
    }

    /**
     * Needs BLUETOOTH and BLUETOOTH_ADMIN plus either location permission. Because of
     * short-circuiting, if BLUETOOTH is missing only that one is requested. If fine location is
     * missing, coarse is still checked and may also be requested.
     */
    private fun hasBluetoothPermissions(): Boolean {
        return checkPermission(Manifest.permission.BLUETOOTH) && checkPermission(Manifest.permission.BLUETOOTH_ADMIN)
                && (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) || checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    /**
     * Below API 23 permissions are granted at install, so this returns true. Otherwise a missing
     * permission is requested as a side effect and false is returned at once, without waiting for
     * the user's answer.
     */
    private fun checkPermission(permission: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val check = ContextCompat.checkSelfPermission(mContext, permission)
            if (check != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mContext, arrayOf(permission), requestCode)
                return false
            }
        }
        return true
    }

    private fun registerReceivers() {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // Missing bond extras default to BOND_NONE. An ACL_DISCONNECTED intent without them reads
        // as NONE after NONE and matches none of the first three branches.
        this.receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                activity.hideLoading()
                val device =
                    intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                val bondState =
                    intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)
                val prevState =
                    intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE)
                if (bondState == BluetoothDevice.BOND_NONE && prevState == BluetoothDevice.BOND_BONDING) {
                    showMessage("配对失败")
                } else if (bondState == BluetoothDevice.BOND_BONDED && device != null && device.address == pendingAddress) {
                    showMessage("配对成功")
                    saveAndFinish(device)
                } else if (bondState == BluetoothDevice.BOND_BONDING) {
                    showMessage("配对中")
                } else if (intent.action
                    == BluetoothDevice.ACTION_ACL_DISCONNECTED
                ) {
                }
            }
        }
        scanListener = object : BluetoothScanner.Listener() {
            override fun onDeviceAdded(device: BluetoothScanner.Device) {
                activity.hideLoading()
                // The size is checked before the new device is added. The first device leaves the
                // spinner showing, and the second call (size 1) swaps it for the refresh button.
                if (adapter.data.size >= 1) {
                    progressBar.visibility = View.GONE
                    refreshView.visibility = View.VISIBLE
                }

                //判断设备是否为已绑定设备。
                val boundDevice = boundAddresses != null && boundAddresses!!.contains(device.btDevice.address)
                if (boundDevice) {
                    return
                }

                if (device.btDevice.bluetoothClass.majorDeviceClass == 7936) { // 0x1F00：未分类设备，不加入列表
                } else {
                    adapter.data.add(device.btDevice)
                    adapter.notifyDataSetChanged()
                }
            }

            // Drops a device from the list when the scanner reports it gone; the contains check
            // avoids a needless refresh.
            override fun onDeviceRemoved(device: BluetoothScanner.Device) {
                activity.hideLoading()
                super.onDeviceRemoved(device)
                if (adapter.data.contains(device.btDevice)) {
                    adapter.data.remove(device.btDevice)
                    adapter.notifyDataSetChanged()
                }
            }
        }


        // 监听蓝牙连接
        val filter = IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        mContext.registerReceiver(receiver, filter)
        // The click listener is attached here, so rows are only clickable after show().
        adapter.setOnItemClickListener { view: View, position: Int -> onItemClick(view, position) }
        startScan()
    }

    /**
     * The loading indicator is hidden later by the bond receiver or by an immediate pairing
     * failure in pairDevice.
     */
    private fun onItemClick(view: View, position: Int) {
        mContext.showLoading()
        val device = adapter.data[position] as BluetoothDevice
        pendingAddress = device.address
        pairDevice(device)
    }

    private fun unregisterReceivers() {
        mContext.unregisterReceiver(receiver)
        stopScan()
    }

    private fun showMessage(message: String) {
        ToastUtils.show(message)
    }

    private fun stopScan() {
        BluetoothScanner.stopListening(scanListener)
        BluetoothScanner.stopNow()
    }

    /**
     * Scanning is stopped before bonding so the list stops changing while pairing is in progress.
     */
    private fun pairDevice(device: BluetoothDevice) {
        stopScan()
        progressBar.visibility = View.GONE
        refreshView.visibility = View.VISIBLE

        // BOND_NONE starts bonding, whose outcome arrives later through ACTION_BOND_STATE_CHANGED.
        // A false return from createBond is reported at once. Before KitKat the method is reached
        // through reflection. An already bonded device finishes directly, and BOND_BONDING does
        // nothing here.
        if (device.bondState == BluetoothDevice.BOND_NONE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (!device.createBond()) {
                    activity.hideLoading()
                    showMessage("配对失败")
                }
            } else {
                try {
                    BluetoothDevice::class.java.getMethod("createBond").invoke(device)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (device.bondState == BluetoothDevice.BOND_BONDED) {
            activity.hideLoading()
            showMessage("配对成功")
            saveAndFinish(device)
        }
    }

    /**
     * Stores the flag and the MAC address, notifies the listener, then dismisses. The dismissal
     * triggers onDetachedFromWindow cleanup.
     */
    private fun saveAndFinish(device: BluetoothDevice) {
        SpUtils.putBoolean(mContext, "IS_BLUETOOTH_PRINT", true)
        val mac = device.address
        BluetoothUtils.saveDeviceName(mContext, mac)
        listener.onDeviceSelected(device)
        dismiss()
    }

    /**
     * Resets the UI to scanning state and clears old rows. It then listens for input and A2DP
     * devices using the application context, not the dialog's activity.
     */
    private fun startScan() {
        stopScan()
        progressBar.visibility = View.VISIBLE
        refreshView.visibility = View.GONE
        adapter.clear()
        val criteria: ArrayList<BluetoothDeviceCriteria> =
            java.util.ArrayList<BluetoothDeviceCriteria>()
        criteria.add(InputDeviceCriteria())
        criteria.add(A2dpDeviceCriteria())
        BluetoothScanner.stopListening(scanListener)
        BluetoothScanner.startListening(MyApplication.getInstance(), scanListener, criteria)
    }

    /**
     * Checks run in order and stop at the first failure. Turning Bluetooth on returns false so the
     * caller can try again later. Location being off only shows a warning and still returns true.
     */
    fun canStartScan(): Boolean {
        //检查权限
        if (!hasBluetoothPermissions()) {
            showMessage("请先获取蓝牙相关权限")
            return false
        }

        //检查蓝牙是否可用
        if (!BluetoothUtils.isBluetoothAvailable()) {
            showMessage("该设备不支持蓝牙")
            return false
        }


        //检查是否启动蓝牙
        if (!BluetoothUtils.isBluetoothEnabled()) {
            // 蓝牙未启动，提示用户启动蓝牙
            BluetoothUtils.enableBluetooth()
            return false
        }

        //检查是否开启了定位，如果没有开启定位则提示用户开启定位 。
        if (!isLocationEnabled(mContext)) {
            showMessage("搜索蓝牙设备需要开启定位功能")
        }

        return true
    }

    /**
     * Only the GPS provider is checked, so a device with just network location on reports false.
     */
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 检查GPS提供者
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    override fun show() {
        super.show()
        // super.show() runs onCreate on first display, so the views and adapter exist before
        // registering uses them.
        registerReceivers()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Paired with the registration in show(); each show/detach cycle registers and unregisters
        // exactly one receiver.
        unregisterReceivers()
    }

    /**
     * Alias for mContext, used by the callbacks to hide the loading indicator.
     */
    val activity: QuickActivity
        get() = mContext
}
