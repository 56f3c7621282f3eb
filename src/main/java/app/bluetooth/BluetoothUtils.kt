/*
 * Wraps the default BluetoothAdapter to test whether it exists and is enabled and to turn it on,
 * answering false when the device has no adapter, and saves a chosen device name under one
 * preference key.
 */
@file:SuppressLint("MissingPermission")

package app.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context

object BluetoothUtils {
    /**
     * 判断是否有打开蓝牙
     */
    fun isBluetoothEnabled(): Boolean {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        return bluetoothAdapter?.isEnabled ?: false
    }

    /**
     * 判断设备上是否有蓝牙
     */
    fun isBluetoothAvailable(): Boolean {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        return bluetoothAdapter != null
    }

    /**
     * 自动打开蓝牙
     */
    fun enableBluetooth(): Boolean {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // Returns the outcome of the enable request itself, or false when there is no adapter.
        val enabled = bluetoothAdapter?.enable() ?: false
        return enabled
    }

    fun saveDeviceName(context: Context, value: String) {
        PreferenceUtils.put(context.applicationContext, "BlueToothDevice", value)
    }
}
