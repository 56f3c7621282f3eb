/*
 * Shows the phone's bonded Bluetooth devices and the devices found by a scan in two lists, lets
 * the user tap one to pair, and once a device is bonded stores it and closes the host activity
 * with that device as the result. initView builds both adapters before initBluetooth fills the
 * paired list, registers a bond-state receiver, wires taps to pairDevice and starts the
 * BluetoothScanner. Scan results fill unpairedDevices, and results that are also in the bonded set
 * join pairedDevices. Both the receiver and the already-bonded branch of pairDevice end in
 * finishWithDevice. Permissions are checked only after the first scan starts, and granting a
 * requested permission restarts the scan.
 */
package com.brirafen.admin.view.activity.mine.pickcode

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BluetoothDeviceAdapter
import app.bluetooth.BluetoothUtils
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.FragmentBluetoothBinding
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.shelf.PrinterManager
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.drarito.IdReader.bluetooth.A2dpDeviceCriteria
import com.drarito.IdReader.bluetooth.BluetoothDeviceCriteria
import com.drarito.IdReader.bluetooth.BluetoothScanner
import com.drarito.IdReader.bluetooth.InputDeviceCriteria

class BluetoothFragment : BaseDataBindingVMFragment<BaseViewModel, FragmentBluetoothBinding>(),
    View.OnClickListener {
    override fun getLayoutId() = R.layout.fragment_bluetooth
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var bondReceiver: BroadcastReceiver? = null
    /**
     * Set of bonded devices read once in initBluetooth and never refreshed; the scan listener uses
     * it to decide whether a found device also goes into the paired list, and it stays null when
     * the phone has no adapter.
     */
    private var bondedDevices: Set<BluetoothDevice>? = null
    private var scanListener: BluetoothScanner.Listener? = null
    private val permissionRequestCode = 123
    /**
     * These lists are handed to the adapters in initView and are then changed in place, each
     * change followed by notifyDataSetChanged on the matching adapter.
     */
    private val pairedDevices = ArrayList<BluetoothDevice>()
    private val unpairedDevices = ArrayList<BluetoothDevice>()
    private lateinit var visAdapter: BluetoothDeviceAdapter
    private lateinit var noneAdapter: BluetoothDeviceAdapter

    override fun initView() {
        super.initView()
        binding.recyclerViewPairDevice.layoutManager = LinearLayoutManager(baseContext)
        // Both adapters must be assigned before initBluetooth runs, because it calls
        // notifyDataSetChanged and setListener on them and the lateinit fields would throw if
        // unset.
        visAdapter = BluetoothDeviceAdapter(baseContext, pairedDevices)
        binding.recyclerViewPairDevice.adapter = visAdapter
        binding.recyclerViewNoPairDevice.layoutManager = LinearLayoutManager(baseContext)
        noneAdapter = BluetoothDeviceAdapter(baseContext, unpairedDevices)
        binding.recyclerViewNoPairDevice.adapter = noneAdapter
        binding.tvNoPairRefresh.setOnClickListener(this)
        initBluetooth()
        // Runs after initBluetooth has already started a scan, so permission prompts and the
        // enable-Bluetooth request come after that first scan attempt.
        checkBluetoothState()

    }
    /**
     * Stops any earlier listening, then empties both lists. This also removes the bonded devices
     * added in initBluetooth, which re-adds them right after its call; a refresh from onClick does
     * not, so afterwards the paired list holds only bonded devices the scan reports.
     */
    private fun startScan() {
        stopScan()
        pairedDevices.clear()
        visAdapter.notifyDataSetChanged()
        unpairedDevices.clear()
        noneAdapter.notifyDataSetChanged()

        val criteriaList: MutableList<BluetoothDeviceCriteria> =
            java.util.ArrayList<BluetoothDeviceCriteria>()
        criteriaList.add(InputDeviceCriteria())
        criteriaList.add(A2dpDeviceCriteria())
        BluetoothScanner.stopListening(scanListener)
        BluetoothScanner.startListening(
            MyApplication.getInstance(),
            scanListener,
            criteriaList
        )
    }

    private fun stopScan() {
        BluetoothScanner.stopListening(scanListener)
        BluetoothScanner.stopNow()
    }

    /**
     * Releases the printer, sets IS_BLUETOOTH_PRINT to true, saves the device address, returns
     * RESULT_OK with the device under "bltdevice", then finishes; the cast requires baseContext to
     * be an Activity.
     */
    private fun finishWithDevice(device: BluetoothDevice) {
        // 绑定打印机
        PrinterManager.release()
        //绑定完成后关闭页面,
        SpUtils.putBoolean(baseContext, "IS_BLUETOOTH_PRINT", true)
        BluetoothUtils.saveDeviceName(baseContext, device.address)

        val intent = Intent()
        intent.putExtra("isConnect", true)
        intent.putExtra("bltdevice", device)
        (baseContext as Activity).setResult(Activity.RESULT_OK, intent)

        (baseContext as Activity).finish()
    }

    /**
     * Short-circuit order matters: a missing BLUETOOTH permission triggers only that request. With
     * both Bluetooth permissions granted but no location permission, fine location is requested,
     * fails, and coarse location is then requested too, so one call can start two requests.
     */
    private fun hasBluetoothPermissions(): Boolean {
        return (ensurePermission(Manifest.permission.BLUETOOTH)
                && ensurePermission(Manifest.permission.BLUETOOTH_ADMIN)
                && (ensurePermission(Manifest.permission.ACCESS_FINE_LOCATION)
                || ensurePermission(Manifest.permission.ACCESS_COARSE_LOCATION)))
    }

    /**
     * Before Android M permissions are granted at install time, so true is returned. Otherwise a
     * missing permission starts an asynchronous request and returns false at once; the answer
     * arrives in onRequestPermissionsResult.
     */
    private fun ensurePermission(permission: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity!!, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity!!, arrayOf(permission), permissionRequestCode)
            return false
        }
        return true
    }

    // 检查蓝牙打开情况
    private fun checkBluetoothState() {
        // Checks run in order: permissions, then hardware support, then enabled state;
        // enableBluetooth is called only when the first two pass, and the other two cases just
        // show a message.
        if (!hasBluetoothPermissions()) {
            showMessage("请先获取蓝牙相关权限")
        } else if (!BluetoothUtils.isBluetoothAvailable()) {
            showMessage("该设备不支持蓝牙")
        } else if (!BluetoothUtils.isBluetoothEnabled()) {
            BluetoothUtils.enableBluetooth()
        }
    }

    private fun initBluetooth() {
        // Null on hardware without Bluetooth; the paired list then starts empty, but the receiver
        // and scanner are still set up below.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter != null) {
            // 该设备可以连接蓝牙
            bondedDevices = bluetoothAdapter!!.bondedDevices
            // 添加已配对设备
            if (bluetoothAdapter!!.bondedDevices != null) {
                pairedDevices.addAll(bluetoothAdapter!!.bondedDevices)
                visAdapter.notifyDataSetChanged()
            }
        }
        for (device in pairedDevices) {
            Log.e("BU", device.bondState.toString() + "----------->")
        }
        // The receiver is not limited to one device, so any device becoming bonded while this
        // screen is open finishes the page. Failure is reported only for a BONDING to NONE
        // transition. An ACL_DISCONNECTED intent has no bond-state extras, so both states default
        // to NONE, the first three branches fail and the empty last branch is reached.
        bondReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val device =
                    intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                val bondState = intent.getIntExtra(
                    BluetoothDevice.EXTRA_BOND_STATE,
                    BluetoothDevice.BOND_NONE
                )
                val preState = intent.getIntExtra(
                    BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE,
                    BluetoothDevice.BOND_NONE
                )
                if (bondState == BluetoothDevice.BOND_NONE && preState == BluetoothDevice.BOND_BONDING) {
                    // 配对失败
                    showMessage("配对失败")
                } else if (bondState == BluetoothDevice.BOND_BONDED) {
                    // 配对成功
                    showMessage("配对成功")
                    finishWithDevice(device!!)
                } else if (bondState == BluetoothDevice.BOND_BONDING) {
                    // 配对中
                    showMessage("配对中")
                } else if (intent.action == BluetoothDevice.ACTION_ACL_DISCONNECTED) {
                    // 断开连接
                }
            }
        }
        // A found device always goes into the unpaired list if absent; if it is also in the bonded
        // snapshot it is added to the paired list too, so a bonded device can appear in both
        // lists. Removal only affects the unpaired list.
        scanListener = object : BluetoothScanner.Listener() {
            override fun onDeviceAdded(device: BluetoothScanner.Device) {
                if (!unpairedDevices.contains(device.btDevice)) {
                    unpairedDevices.add(device.btDevice)
                    noneAdapter.notifyDataSetChanged()
                }
                if (bondedDevices != null) {
                    if (bondedDevices!!.contains(device.btDevice) && !pairedDevices.contains(
                            device.btDevice
                        )
                    ) {
                        pairedDevices.add(device.btDevice)
                        visAdapter.notifyDataSetChanged()
                    }
                }
            }

            override fun onDeviceRemoved(device: BluetoothScanner.Device) {
                super.onDeviceRemoved(device)
                if (unpairedDevices.contains(device.btDevice)) {
                    unpairedDevices.remove(device.btDevice)
                    noneAdapter.notifyDataSetChanged()
                }
            }
        }
        val intentFilter = IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        // Registered on baseContext and unregistered in onDestroy on the same context; these two
        // calls must stay paired.
        baseContext.registerReceiver(bondReceiver, intentFilter)
        // The tapped position is used as an index into the current contents of the list behind
        // that adapter.
        visAdapter.setListener { pos ->
            pairDevice(pairedDevices[pos])
        }
        noneAdapter.setListener{pos ->
            pairDevice(unpairedDevices[pos])
        }
        startScan()
        // Re-adds the bonded devices cleared by startScan; the contains check skips any the scan
        // listener has already added.
        bondedDevices?.forEach { if (!pairedDevices.contains(it)) pairedDevices.add(it) }
        visAdapter.notifyDataSetChanged()
    }

    /**
     * Scanning stops first. An unbonded device starts bonding, and the outcome arrives through
     * bondReceiver; an already bonded device finishes at once. A device that is still bonding gets
     * no action.
     */
    private fun pairDevice(device: BluetoothDevice) {
        stopScan()
        if (device.bondState == BluetoothDevice.BOND_NONE) {
            // 未配对
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                device.createBond() // 该方法启动配对
            } else {
                try {
                    // Below KitKat, createBond is reached by reflection; any exception is printed
                    // and swallowed, so the user gets no message.
                    val m =
                        BluetoothDevice::class.java.getMethod("createBond")
                    m.invoke(device)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (device.bondState == BluetoothDevice.BOND_BONDED) {
            // 已配对
            showMessage("配对成功")
            finishWithDevice(device)
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_no_pair_refresh) {
            startScan()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        baseContext.unregisterReceiver(bondReceiver)
        stopScan()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first permission in the result is checked, and each request from
        // ensurePermission carries exactly one. If it was granted, the lists are cleared and the
        // scan restarts.
        if (requestCode == this.permissionRequestCode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The array can be empty when the permission request was interrupted.
            if (permissions.isEmpty()) {
                return
            }
            if (androidx.core.content.ContextCompat.checkSelfPermission(
                    activity!!,
                    permissions[0]
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ToastUtils.showNonEmptyText("请先获取蓝牙相关权限")
            } else {
                this.startScan()
            }
        }
    }
}
