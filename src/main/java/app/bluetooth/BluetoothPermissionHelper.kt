/*
 * Checks Bluetooth and location runtime permissions for an Activity and asks the system for any
 * permission it finds missing. It then handles the answer: a denial shows a dialog that leads to
 * the app's settings page, and a grant dismisses that dialog and shows a toast. The host Activity
 * has to pass its own onRequestPermissionsResult calls on to this class, because requests made
 * here report back there with the shared request code.
 */
package app.bluetooth

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class BluetoothPermissionHelper(private var activity: Activity) {
    /**
     * One code is used both for permission requests and for the settings screen, and results
     * carrying any other code are ignored.
     */
    private val requestCode = 123
    private var dialog: AlertDialog? = null

    /*
      检查蓝牙相关的权限
    */
    fun checkBluetoothPermissions(): Boolean {
        // Short-circuits: if BLUETOOTH is denied, only that permission is requested and false is
        // returned, and coarse location is checked only when fine location is missing.
        return checkPermission(Manifest.permission.BLUETOOTH) && checkPermission(
            Manifest.permission.BLUETOOTH_ADMIN
        ) && (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) || checkPermission(
            Manifest.permission.ACCESS_COARSE_LOCATION
        ))
    }

    private fun checkPermission(permission: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        return if (ContextCompat.checkSelfPermission(
                activity,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Only this one permission is requested, so the result callback finds it at index 0.
            ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
            false
        } else {
            true
        }
    }

    private fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri: Uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivityForResult(intent, requestCode)
    }

    private fun showPermissionDialog() {
        // The dialog is kept so a later grant can dismiss it, and it cannot be cancelled, so only
        // its two buttons close it.
        dialog = AlertDialog.Builder(activity).setTitle("蓝牙打印相关权限被禁止")
            .setMessage("请在-应用设置-权限-中，").setPositiveButton("立即开启") { dialog, which -> openAppSettings() }.setNegativeButton("取消") { dialog, which -> }.setCancelable(false).show()
    }

    /*
      在Activity中需要重写：onRequestPermissionsResult()
      用于在Android6.0以上申请权限后，再次获取权限结果回调
    */
    fun onRequestPermissionsResult(requestCode: Int, vararg permissions: String) {
        if (requestCode == this.requestCode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissions.isEmpty()) {
                return
            }
            if (ContextCompat.checkSelfPermission(
                    activity,
                    permissions[0]
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                showPermissionDialog()
            } else {
                if (dialog != null && dialog!!.isShowing) {
                    dialog?.dismiss()
                }
                Toast.makeText(activity, "权限获取成功", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
