/*
 * Reports whether the app currently holds each group of runtime permissions the privacy screen
 * lists, and opens the app's system settings page. Each getter checks every permission in its
 * group with ContextCompat.checkSelfPermission. Nothing is requested or cached, so a getter called
 * again after the user returns from settings sees the new state.
 */
package com.brirafen.admin.view.activity.mine.privacyauthority

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.brirafen.basic.core.mvvm.BaseViewModel

/** Grant state of the permissions the privacy screen lists; each check is true when all are held. */
class PrivacyAuthorityViewModel : BaseViewModel() {

    /**
     * True only when every listed permission is PERMISSION_GRANTED; for example, storage with read
     * granted and write denied gives false.
     */
    private fun granted(context: Context, vararg permissions: String) =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun getCameraPermissions(context: Context) = granted(context, Manifest.permission.CAMERA)

    fun getStoragePermissions(context: Context) =
        granted(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun getLocPermissions(context: Context) =
        granted(context, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    fun getAudioPermissions(context: Context) = granted(context, Manifest.permission.RECORD_AUDIO)

    fun getCallPhonePermissions(context: Context) = granted(context, Manifest.permission.CALL_PHONE)

    fun getPhoneStatusPermissions(context: Context) = granted(context, Manifest.permission.READ_PHONE_STATE)

    /** Opens this app's page in the system settings, where a permission can be changed. */
    fun goToSetting(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
