/*
 * Collects top-level helpers for the admin app. Permission requests run a callback only when the
 * permission is granted. Other helpers open the settings, scanner and voice-input screens, clean
 * and format strings, and convert units. Device checks test Build.MODEL prefixes. The permission
 * helpers cast their receiver to FragmentActivity, so they must be called on one. Wrappers expose
 * several extension functions as plain calls that take the receiver as the first argument. The
 * device checks build on each other: isPdaOrPhone uses isGunModel, which in turn includes
 * isSpecialDevice and isNt20OrEs326Cz.
 */
@file:JvmName("ContextUtilsKt")

package com.brirafen.admin.utils.ext

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.InputFilter
import android.util.Log
import android.util.TypedValue
import android.widget.EditText
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.utils.BooleanObserver
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.SpeechRecognizerHelper
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.mine.CaptureActivity
import com.brirafen.admin.view.base.ScanActivity
import com.brirafen.admin.widget.dialog.RxPermissionsWithDialog
import com.brirafen.basic.core.activity.QuickActivity
import java.io.File
import java.util.regex.Pattern

/**
 *  去除所有空白符
 */
fun String.removeWhitespace(): String {
    // Removes carriage returns, line feeds, tabs and plain spaces only; other whitespace, such as
    // non-breaking spaces, is kept.
    return replace(regex = "[\r\n\t ]".toRegex(), replacement = "")
}

/**
 * 请求摄像头权限
 */
fun Context.requestCameraPermission(success: () -> Unit) {
    // The receiver must be a FragmentActivity or this cast throws. success runs only when the
    // camera permission is granted; otherwise a toast asks the user to enable it.
    val permissions = RxPermissionsWithDialog(this as FragmentActivity)
    permissions.setPermissions(Manifest.permission.CAMERA)
    permissions.subscribeObservable(object : BooleanObserver() {
        override fun onNext(value: Boolean) {
            if (value) {
                success.invoke()
            } else {
                ToastUtils.showNotNull(applicationContext, "请打开拍照权限")
            }
        }
    })
}

/**
 * Opens this app's notification settings, choosing intent extras by API level. The outcome comes
 * back through onActivityResult under the given request code.
 */
fun Activity.openNotificationSettings(requestCode: Int) {
    val intent = Intent()
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // android 8.0引导
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.packageName);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // android 5.0-7.0
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // Before API 26 there is no EXTRA_APP_PACKAGE, so this branch passes the package and
            // uid under these literal keys instead.
            intent.putExtra("app_package", this.packageName);
            intent.putExtra("app_uid", this.applicationInfo.uid);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.data = Uri.parse("package:" + this.packageName);
        }
    } catch (e: Exception) {
        // If building the intent throws, it falls back to the app details page.
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        intent.data = Uri.parse("package:" + this.packageName);
    }
    startActivityForResult(intent, requestCode)
}

fun Context.requestPermission(permission: String, success: () -> Unit) {
    // Same flow as requestCameraPermission, for any single permission string, with a generic
    // denial toast.
    val permissions = RxPermissionsWithDialog(this as FragmentActivity)
    permissions.setPermissions(permission)
    permissions.subscribeObservable(object : BooleanObserver() {
        override fun onNext(value: Boolean) {
            if (value) {
                success.invoke()
            } else {
                ToastUtils.showNotNull(applicationContext, "请打开权限")
            }
        }
    })
}


fun Context.scanMediaFile(file: File?) {
    val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
    // Broadcasts the file's Uri so the system media scanner indexes it, for example so a saved
    // photo appears in galleries.
    scanIntent.data = Uri.fromFile(file)
    sendBroadcast(scanIntent)
}


/**
 * Appends the new filter after the existing ones instead of replacing them.
 */
fun EditText.addRegexInputFilter(regex: String) {
    val filters = this.filters

// 创建新的输入过滤器数组
    val newFilters = arrayOfNulls<InputFilter>(filters.size + 1)

// 复制原有的过滤器
    System.arraycopy(filters, 0, newFilters, 0, filters.size)

// 添加新的过滤器
    newFilters[newFilters.size - 1] =
        InputFilter { source, start, end, dest, dstart, dend ->
            val matcher = Pattern.compile(regex).matcher(source.toString())
            // Each inserted chunk must match the regex in full, not the whole field text. A
            // rejected chunk is replaced by "", so that keystroke or paste is dropped. For
            // example, with "[0-9]+", typing "7" is kept and typing "a" is discarded.
            if (matcher.matches() && source != null) {
                source
            } else {
                ""
            }
        }

// 设置过滤器到 EditText
    this.filters = newFilters
}

/**
 * Applies the white toolbar mode with the shared toolbar background drawable.
 */
fun QuickActivity.setToolbarBackground() {
    this.setWhiteToolbarMode(backgroundRes = R.drawable.ic_toolbar_bg)
}

// The static call forms (receiver as first argument) that callers use
@JvmName("setToolbarBackgroundOf")
fun setToolbarBackground(activity: QuickActivity) = activity.setToolbarBackground()

/**
 * Extension functions take their receiver as the first parameter on the JVM, so each wrapper needs
 * its own JvmName to avoid clashing with the extension it calls.
 */
@JvmName("scanMediaFileOf")
fun scanMediaFile(context: Context, file: File?) = context.scanMediaFile(file)

@JvmName("requestPermissionOf")
fun requestPermission(context: Context, permission: String, success: () -> Unit) = context.requestPermission(permission, success)

@JvmName("requestCameraPermissionOf")
fun requestCameraPermission(context: Context, success: () -> Unit) = context.requestCameraPermission(success)

@JvmName("startScanOf")
fun startScan(activity: ScanActivity<*, *>, callback: ((String) -> Unit)?) = activity.startScan(callback)



/**
 * Despite its name, this starts voice input through SpeechRecognizerHelper. The recognised text
 * goes to callback when one is given, and errors are shown with the activity's showError.
 */
fun ScanActivity<*, *>.startScan(callback: ((String) -> Unit)?) {
    SpeechRecognizerHelper.getInstance().startVoiceInput(this, object : SpeechRecognizerHelper.VoiceListener {
        override fun onResult(result: String) {
            callback?.invoke(result)
        }

        override fun onError3(error: String) {
            showError(error)
        }

    })

}

/**
 * sp转px
 */
fun Context.spToPx(spValue: Float): Float {
    val resources = this.resources
    // Scales by display density and the user's font scale. For example, 14sp at density 2 and font
    // scale 1 gives 28px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, resources.displayMetrics)
}

/**
 * 权限检测
 */
fun Activity.startCommonQRActivity(title: String? = null, needQrCode: Boolean = true) {
    // Launches CaptureActivity only after the camera permission is granted; a denial does nothing.
    // The result returns to this activity's onActivityResult under request code 100. A null title
    // is sent as an empty string.
    val rxPermissions =
        RxPermissionsWithDialog(this as FragmentActivity, "扫描条码/二维码/手机号, 需要使用以下权限")
    rxPermissions.setPermissions(Manifest.permission.CAMERA)
    rxPermissions.subscribeConsumer { granted ->
        if (granted!!) {
            val intent = Intent(this, CaptureActivity::class.java)
            intent.putExtra("title", title?: "")
            intent.putExtra("needQrCode", needQrCode)
            startActivityForResult(intent, 100)
        }
    }
}

// Other names the callers use for startCommonQRActivity
fun startQrCodeScan(activity: Activity, title: String? = null, needQrCode: Boolean = true) =
    activity.startCommonQRActivity(title, needQrCode)

/**
 * Single-argument entry that keeps needQrCode at its default of true.
 */
fun Activity.startQrCodeScanWithDefaults(title: String?) = startCommonQRActivity(title)

/**
 * Strips zeros from the end of the fractional part, and drops the dot if nothing remains. For
 * example, "12.500" becomes "12.5" and "3.00" becomes "3". Strings that do not split into exactly
 * two parts on "." are returned unchanged.
 */
fun String.trimTrailingZeros(): String {
    var newValue = this
    try {
        val strings = split(".")
        if (strings.size == 2) {
            val list = strings[1].toCharArray().toMutableList().map { it.toString() }.toMutableList()
            // Each pass checks the current last digit, so removal stops at the first non-zero from
            // the right. A non-digit there throws, and the catch returns the original string.
            for (i in list.lastIndex downTo 0) {
                if (list[list.size - 1].toInt() == 0) list.removeAt(i) else break
            }
            var reduce = ""
            list.forEach {
                reduce += it
            }
            newValue = strings[0] + if (reduce.isEmpty()) "" else ".$reduce"
        }
    } catch (e: Exception) {

    }
    return newValue
}

fun Activity.hasNotificationPermission(): Boolean {
    // Returns whether notifications are enabled for this app in the system settings.
    return NotificationManagerCompat.from(this).areNotificationsEnabled()
}

fun String.deleteFile(): Boolean {
    LogUtils2.logTraceWithMessage("multi_photo", "删除文件: $this")
    // Returns true once File.delete has been called without throwing; the boolean that delete
    // itself returns is not used. Paths that fail OrderValidator.isNotEmpty return false without
    // touching the disk.
    if (OrderValidator.isNotEmpty(this)) {
        try {
            File(this).delete()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return false
}

/**
 * A null path yields false.
 */
fun deletePhotoFile(path: String?): Boolean = path?.deleteFile() ?: false

fun Context.dpToPx(dpValue: Float): Float {
    val resources = this.resources
    // For example, 10dp at density 3 gives 30px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, resources.displayMetrics)
}

/**
 * 电话号码保留前两位和后两位数字替换成***
 */
fun String.maskMiddle(length: Int): String {
    // The argument is only a length threshold. The first two and last two characters are kept, so
    // "13812345678".maskMiddle(4) gives "13***78". Strings no longer than the threshold are
    // returned as they are.
    return if (this.length > length) {
        // 替换为指定的遮蔽字符
        this.replaceRange(2, this.length - 2, "***").toString()
    } else {
        this
    }
}

fun String.removeBrackets(): String {
    // A string such as "a]b" has no "[" and does not end in "]", so it is returned unchanged.
    return if (this.contains("[") || (this.endsWith("]"))) {
        this.replace("[", "").replace("]", "")
    } else {
        this
    }
}

/**
 * Codes 1 and 2 both show the message (or the default intercepted text), play the intercept sound
 * looped, and pass the same text to callback. They differ only in the Boolean: true for 1, false
 * for 2. The function returns true when it handled a code; any other code causes no side effects
 * and returns false.
 */
fun handleIntercept(code: Int, message: String?, callback: ((result: Boolean, info: String) -> Unit)?): Boolean {
    when (code) {
        1 -> {
            ToastUtils.show(null, message ?: "运单被拦截")
            SoundPlayer.getInstance().playLooped(R.raw.express_number_intercepted, true)
            callback?.invoke(true, message ?: "运单被拦截")
        }

        2 -> {
            ToastUtils.show(null, message ?: "运单被拦截")
            SoundPlayer.getInstance().playLooped(R.raw.express_number_intercepted, true)
            callback?.invoke(false, message ?: "运单被拦截")
        }

        else -> return false
    }
    return true
}

/**
 * Returns true, after showing a toast, when the first company id is 10 and the number fails the
 * pattern, so the caller should stop entry. An empty id list, or any other first id, returns
 * false.
 */
fun checkJdWaybillNo(expressinfo: ExpressAndPhoneBean): Boolean {
    if (expressinfo.expressCompanyIds.isNullOrEmpty()) return false
    val expressCompanyId = expressinfo.expressCompanyIds[0]
    if (expressCompanyId == 10) {
        // matches() needs the whole string to match. Accepted numbers therefore contain at least
        // three hyphens, or the letters N, S and H in that order, such as "A-B-C-D" or "xNySzH".
        val regex = Regex("^(.*-.*-.*-.*)|(.*N.*S.*H.*)$")
        if (!expressinfo.expressNo.matches(regex)) {
            ToastUtils.show(null, "无法录入京东运单号，请录入京东包裹号")
            return true
        }
    }
    return false
}
/**
 * isGunModel also counts these models.
 */
fun isSpecialDevice(): Boolean {
        return Build.MODEL.startsWith("ES326-CH") || Build.MODEL.startsWith("MV-IDP5104-332");
    }

fun isDgjCdl(): Boolean = "DGJ" == "CDL"

/**
 * True for gun models or simulator models.
 */
val isPdaDevice: Boolean
    get() = isGunModel() || isSimulatorModel

fun String.isAlphabetic(): Boolean =
    if (isEmpty()) {
        false
    } else {
        Pattern.compile("^[a-zA-Z]+$").matcher(this).matches()
    }

// 是否是安卓4.4以下的设备
fun isLegacyAndroid(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT

fun String.isNumeric(): Boolean =
    if (isEmpty()) {
        false
    } else {
        Pattern.compile("^[0-9]*$").matcher(this).matches()
    }

val isPhoneDevice: Boolean
    get() {
        // True for simulator models, or when the stored setting isPhoneModel is false.
        return isSimulatorModel || !SettingBean.getInstance(
            MyApplication.getInstance()
        ).isPhoneModel
    }


fun isPdaOrPhone(): Boolean {
        return isGunModel() || isPhoneDevice
    }

fun isEs226Ci(): Boolean = Build.MODEL.startsWith("ES226-CI")

fun isN5sOrEs226Cz() = Build.MODEL.startsWith("N5S") || Build.MODEL.startsWith("ES226-CZ")

/**
 * Logs the model on every call. Matching is by prefix, so "N5S" models count here while
 * isN5OrN2s000 excludes them.
 */
fun isGunModel(): Boolean {
        val model = Build.MODEL
        Log.e("csl_test", "把枪: $model")
        return model.startsWith("idata") || model.startsWith("GP20")
                || model.startsWith("N5S") || model.startsWith("95W")
                || model.startsWith("95S") || model.startsWith("ES125-CZ")
                || model.startsWith("ES226-CZ") || model.startsWith("ES226-CI")
                || isSpecialDevice() || isNt20OrEs326Cz
    }

/**
 * Private; shared by isPdaDevice and isPhoneDevice.
 */
private val isSimulatorModel get() = Build.MODEL.startsWith("simphone") || Build.MODEL.startsWith("N2S-80")


fun isDgjXmfOld(): Boolean = "DGJ" == "XMF_OLD"

fun isDgjXy(): Boolean = "DGJ" == "XY"

fun isDgjZj(): Boolean = "DGJ" == "ZJ"

/** The JD enterprise-mail entry of the send tab belongs to the DGJ flavour. */
fun isJdSendEnabled(): Boolean = "DGJ" == "DGJ"

val isNt20OrEs326Cz: Boolean
    get() = Build.MODEL.startsWith("NT20") || Build.MODEL.startsWith("ES326-CZ")

val isN5OrN2s000: Boolean
    get() = !Build.MODEL.startsWith("N5S") && Build.MODEL.startsWith("N5") || Build.MODEL.startsWith("N2S000")

/**
 * Values 1 to 4 map to the small, medium, large and extra-large slot labels; any other value gives
 * an empty string.
 */
fun getCaliberName(caliber: Int) = when (caliber) {
    1 -> "小格口"
    2 -> "中格口"
    3 -> "大格口"
    4 -> "超大格口"
    else -> ""
}
