/*
 * Lets the user pick a Bluetooth device: it lists the devices the scanner reports, and those of
 * them already bonded, pairs the tapped one and finishes with it as the result. onCreate checks
 * Bluetooth support, binds the views and adapters, registers the bond-state receiver and starts a
 * scan once permissions are held; a later permission grant reruns that setup. The two device lists
 * back the two adapters and change only in scanner callbacks and in startScan, with a
 * notifyDataSetChanged after each change. A device is returned once its bond reaches BOND_BONDED,
 * either at once on tap or later through the receiver, and its address is also saved to
 * preferences.
 */
package com.brirafen.dyprintlib.ui

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drarito.IdReader.bluetooth.A2dpDeviceCriteria
import com.drarito.IdReader.bluetooth.BluetoothDeviceCriteria
import com.drarito.IdReader.bluetooth.BluetoothScanner
import com.drarito.IdReader.bluetooth.InputDeviceCriteria

import app.bluetooth.BluetoothPermissionHelper
import app.bluetooth.PreferenceUtils
import app.bluetooth.BluetoothUtils
import app.drawables.DrawableIds
import app.print.lib.LayoutIds
import app.drawables.ViewIds

@SuppressLint("MissingPermission")
open class PrintLibBlueToothManageActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Devices reported by the current scan, in arrival order; the new-devices adapter reads this
     * list directly, so tapped positions index into it.
     */
    private val visibleDeviceList = ArrayList<BluetoothDevice>()
    /**
     * Scanned devices that were also in the bonded snapshot; this list is never cleared, so its
     * entries persist across scans.
     */
    private val bondedDeviceList = ArrayList<BluetoothDevice>()
    private var openBluetoothButton: TextView? = null
    private var bondedDevicesList: RecyclerView? = null
    private var newDevicesList: RecyclerView? = null
    private var refreshButton: TextView? = null
    private var backButton: TextView? = null
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var newDevicesAdapter: DeviceListAdapter? = null
    private var bondedDevicesAdapter: DeviceListAdapter? = null
    private var bondedDeviceSet: Set<BluetoothDevice>? = null
    private var bondStateReceiver: BroadcastReceiver? = null
    private var scanListener: BluetoothScanner.Listener? = null
    private var permissionHelper: BluetoothPermissionHelper? = null
    private fun showToast(message: String) =
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    /**
     * The address goes to preferences under the same key that the result extra uses, and finish
     * ends the picker after the result is set.
     */
    private fun returnDevice(device: BluetoothDevice) {
        PreferenceUtils.put(applicationContext, "BlueToothDevice", device.address)
        val result = Intent()
        result.putExtra("BlueToothDevice", device)
        setResult(RESULT_OK, result)
        finish()
    }

    private fun setupBluetooth() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (!BluetoothUtils.isBluetoothAvailable()) {
            showToast("该设备不支持蓝牙")
            // finish only marks the activity as finishing, so onCreate checks isFinishing before
            // it binds views that use the adapter.
            finish()
        }
    }

    private fun bindListeners() {
        backButton?.setOnClickListener { finish() }
        // bindViews runs again after a permission grant, so the earlier receiver is unregistered
        // before a new one replaces it; otherwise both would stay registered and both would fire.
        bondStateReceiver?.let { unregisterReceiver(it) }
        bondStateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                val bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)
                val prevBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE)
                when {
                    // Only a drop from BONDING to NONE counts as a failure; a NONE after any other
                    // state falls through with no message.
                    bondState == BluetoothDevice.BOND_NONE && prevBondState == BluetoothDevice.BOND_BONDING -> showToast("配对失败")
                    // Any bond broadcast that reaches BONDED while this screen is registered
                    // returns that device, not only one tapped here.
                    bondState == BluetoothDevice.BOND_BONDED -> { showToast("配对成功"); returnDevice(device!!) }
                    bondState == BluetoothDevice.BOND_BONDING -> showToast("配对中")
                    // If a disconnect intent carries no bond extras, both states default to
                    // BOND_NONE and it lands here with no effect.
                    intent.action == BluetoothDevice.ACTION_ACL_DISCONNECTED -> {}
                }
            }
        }
        scanListener = object : BluetoothScanner.Listener() {
            override fun onDeviceAdded(device: BluetoothScanner.Device) {
                // Duplicates are detected with BluetoothDevice equality, which compares addresses.
                if (!visibleDeviceList.contains(device.btDevice)) {
                    visibleDeviceList.add(device.btDevice)
                    newDevicesAdapter!!.notifyDataSetChanged()
                }
                // A device appears in the bonded list only if the scanner reports it and it was in
                // the bonded snapshot taken when the last scan started.
                if (bondedDeviceSet!!.contains(device.btDevice) && !bondedDeviceList.contains(device.btDevice)) {
                    bondedDeviceList.add(device.btDevice)
                    bondedDevicesAdapter!!.notifyDataSetChanged()
                }
            }
            override fun onDeviceRemoved(device: BluetoothScanner.Device) {
                super.onDeviceRemoved(device)
                if (visibleDeviceList.contains(device.btDevice)) {
                    visibleDeviceList.remove(device.btDevice)
                    newDevicesAdapter!!.notifyDataSetChanged()
                }
            }
        }
        val filter = IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED).apply {
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        }
        registerReceiver(bondStateReceiver, filter)
        newDevicesAdapter?.setOnItemClickListener(object : DeviceListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Positions come from the adapter backed by this same list, so they match only
                    // because every change to the list is followed by a notify.
                    pairDevice(visibleDeviceList[position])
                }
            })

        bondedDevicesAdapter?.setOnItemClickListener(object : DeviceListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    pairDevice(bondedDeviceList[position])
                }
            })
    }

    private fun bindViews() {
        backButton = findViewById(ViewIds.iv_print_lib_back)
        openBluetoothButton = findViewById(ViewIds.btn_print_lib_open_bluetooth)
        bondedDevicesList = findViewById(ViewIds.recyclerview_print_lib_bluetooth_have)
        newDevicesList = findViewById(ViewIds.recyclerview_print_lib_bluetooth_new)
        refreshButton = findViewById(ViewIds.tv_print_lib_refresh_list)
        bondedDevicesAdapter = DeviceListAdapter(bondedDeviceList)
        newDevicesAdapter = DeviceListAdapter(visibleDeviceList)
        bondedDevicesList?.layoutManager = LinearLayoutManager(this)
        newDevicesList?.layoutManager = LinearLayoutManager(this)
        bondedDevicesList?.isNestedScrollingEnabled = false
        newDevicesList?.isNestedScrollingEnabled = false
        newDevicesList?.adapter = newDevicesAdapter
        bondedDevicesList?.adapter = bondedDevicesAdapter
        // This is a snapshot. It is taken again each time a scan starts.
        bondedDeviceSet = bluetoothAdapter!!.bondedDevices
        openBluetoothButton?.setOnClickListener(this)
        refreshButton?.setOnClickListener(this)
        bindListeners()
    }

    private fun loadDevicesIfPermitted() {
        // Without permissions no scan starts here; onRequestPermissionsResult starts one once they
        // are granted.
        if (permissionHelper!!.checkBluetoothPermissions()) startScan()
    }

    private fun pairDevice(device: BluetoothDevice) {
        // Scanning stops before pairing and is not restarted afterward.
        stopScan()
        // A device that is still BONDING matches neither branch, so tapping it again does nothing.
        if (device.bondState == BluetoothDevice.BOND_NONE) {
            // createBond is public from API 19; older releases reach the same method by
            // reflection, and a failure there is only logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                device.createBond()
            } else {
                try {
                    BluetoothDevice::class.java.getMethod("createBond").invoke(device)
                } catch (e: Exception) { e.printStackTrace() }
            }
        } else if (device.bondState == BluetoothDevice.BOND_BONDED) {
            showToast("配对成功")
            returnDevice(device)
        }
    }

    private fun startScan() {
        stopScan()
        // The bonded snapshot is taken again so that devices paired since the last scan are
        // recognised.
        bondedDeviceSet = bluetoothAdapter!!.bondedDevices
        visibleDeviceList.clear()
        newDevicesAdapter?.notifyDataSetChanged()
        val deviceCriteria = ArrayList<BluetoothDeviceCriteria>().apply {
            add(InputDeviceCriteria())
            add(A2dpDeviceCriteria())
        }
        BluetoothScanner.stopListening(scanListener)
        BluetoothScanner.startListening(applicationContext, scanListener, deviceCriteria)
    }

    private fun stopScan() {
        BluetoothScanner.stopListening(scanListener)
        BluetoothScanner.stopNow()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // onResume runs after the enable dialog closes and updates the buttons from the
            // adapter state.
            ViewIds.btn_print_lib_open_bluetooth -> startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10003)
            ViewIds.tv_print_lib_refresh_list -> startScan()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_print_lib_blue_tooth_manage)
        permissionHelper = BluetoothPermissionHelper(this)
        setupBluetooth()
        if (isFinishing) return
        bindViews()
        loadDevicesIfPermitted()
    }

    override fun onDestroy() {
        super.onDestroy()
        // stopScan also detaches the listener, so no scanner callback reaches the adapters after
        // destruction.
        bondStateReceiver?.let { unregisterReceiver(it) }
        stopScan()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper!!.onRequestPermissionsResult(requestCode, *permissions)
        // A grant reruns the full setup: bindViews creates new adapters over the same two lists,
        // whose contents are kept, and it re-registers the receiver.
        if (permissionHelper!!.checkBluetoothPermissions()) { setupBluetooth(); bindViews(); startScan() }
    }

    override fun onResume() {
        super.onResume()
        // When Bluetooth is on, only the refresh button is shown; when it is off, only the enable
        // button is shown, so refresh cannot start a scan.
        if (bluetoothAdapter!!.isEnabled) {
            openBluetoothButton!!.text = "蓝牙已开启"
            openBluetoothButton!!.setBackgroundResource(DrawableIds.shape_print_lib_gray_radius_c3)
            openBluetoothButton!!.visibility = View.GONE
            refreshButton!!.visibility = View.VISIBLE
        } else {
            openBluetoothButton!!.visibility = View.VISIBLE
            refreshButton!!.visibility = View.GONE
        }
    }
}
