/*
 * Shows which runtime permissions the app is about to ask for and why, and lets the user grant,
 * cancel or decline before the system prompt appears. Callers go through the companion's
 * requestPermissions (or show). It drops permissions that are already granted and skips storage
 * permissions on Android 13 and later. It stops early with false when a remaining permission
 * carries a stored per_ flag. Only the permissions left after that reach the dialog, which lists
 * them through PermissionInfoAdapter and reports one Boolean to confirmCallback from whichever
 * button is pressed; the commit and reject buttons both set the per_ flags that later calls read.
 */
package com.brirafen.admin.widget.dialog

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.DialogPermissionInfoBinding
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.ToastUtils
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 权限说明弹窗，用户可拒绝
 */
class PermissionInfoDialog : DialogFragment() {

    /**
     * Filled in onCreateView from permissions, one row per distinct PermissionInfo.
     */
    val adapter = PermissionInfoAdapter()
    private var binding: DialogPermissionInfoBinding? = null
    /**
     * These are plain properties, not fragment arguments: requestPermissions sets permissions,
     * title and confirmCallback before show, and onCreateView reads them, so they must be set
     * before the view is created.
     */
    var permissions: Array<String> = emptyArray()
    var title: String? = null
    /**
     * Gets true only from a commit whose request grants everything; cancel and reject both give
     * false, and a null callback means no result is reported.
     */
    var confirmCallback: ((Boolean) -> Unit)? = null

    /**
     * Dismisses without writing any per_ flag, so a later requestPermissions call can show the
     * dialog again for the same permissions.
     */
    private fun onCancelClick(view: View) {
        dismiss()
        confirmCallback?.invoke(false)
    }

    private fun onCommitClick(view: View) {
        dismiss()
        // Writes true under the key per_<permission> for each listed permission; on a later
        // requestPermissions call, any such permission still not granted ends the call with a
        // toast and false instead of this dialog.
        permissions.forEach { SpUtils.putBoolean(activity, "per_" + it, true) }
        // RxPermissions emits one Boolean for the whole set, true only when every permission is
        // granted, and onCommitResult forwards it.
        RxPermissions(activity!!).request(*permissions).subscribe { onCommitResult(it) }
    }

    /**
     * Only an exact true passes, so a null emission is reported as false.
     */
    private fun onCommitResult(aBoolean: Boolean?) {
        // 失败则表示有被拒绝的权限
        confirmCallback?.invoke(aBoolean == true)
    }

    private fun onRejectClick(view: View) {
        dismiss()
        // Sets the same "per_" flags as commit but requests nothing and reports false to
        // confirmCallback.
        permissions.forEach { SpUtils.putBoolean(activity, "per_" + it, true) }
        confirmCallback?.invoke(false)
    }

    /**
     * Starts the activity named by WEB_VIEW_ACTIVITY by class name with a link extra and page_type
     * 4; onPrivacyClick does the same with page_type 5.
     */
    private fun onProtocolClick(view: View) {
        startActivity(
            Intent().setClassName(requireContext(), WEB_VIEW_ACTIVITY).putExtra("link", "https://static.example/docs/UserProtocol.html")
                .putExtra("page_type", 4)
        )
    }

    private fun onPrivacyClick(view: View) {
        startActivity(
            Intent().setClassName(requireContext(), WEB_VIEW_ACTIVITY).putExtra("link", "https://static.example/docs/Privacy.html")
                .putExtra("page_type", 5)
        )
    }

    /**
     * Centres the dialog window at its content size and, while attached to an activity, clears the
     * window background so only the layout itself is drawn.
     */
    fun configureWindow() {
        val window = dialog?.window ?: return
        val windowParams = window.attributes
        windowParams.gravity = Gravity.CENTER
        windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = windowParams
        if (activity != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))    //去除背景
        }
        showsDialog = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window ?: return
        // When a dialog is shown, its window exists by this point in the lifecycle, so the
        // animation style can be set on it here.
        window.attributes.windowAnimations = R.style.popWindow_bottom_animation
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent view; the window size is set later by configureWindow from
        // onStart.
        val binding = DialogPermissionInfoBinding.inflate(inflater)
        this.binding = binding
        // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
        // title view.
        if (TextUtils.isEmpty(title)) {
            binding.tvDialogTitle.visibility = View.GONE
        } else {
            binding.tvDialogTitle.visibility = View.VISIBLE
            binding.tvDialogTitle.text = title
        }
        // Builds one display row per permission; the when picks a fixed label and icon, plus
        // content text for most known permissions.
        val infos = ArrayList<PermissionInfo>()
        for (it in permissions) {
            val item = when (it) {
                // On Android 13 and later, requestPermissions drops the first, second and fourth
                // of these before they get here, so MANAGE_EXTERNAL_STORAGE is the only one of
                // these four that can still arrive.
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission_group.STORAGE -> {
                    PermissionInfo(it, "读取及写入存储器").apply {
                        content = "用于存储上传快递面单照片使用"
                        image = R.drawable.icon_permission_file
                    }
                }

                // INTERNET and the network and Wi-Fi state permissions further down share this
                // label and icon and set no content.
                Manifest.permission.INTERNET -> {
                    PermissionInfo(it, "连接互联网").apply {
                        image = R.drawable.icon_permission_internet
                    }
                }
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION -> {
                    PermissionInfo(it, "定位").apply {
                        content = "为方便您搜索蓝牙设备(需打开定位功能)、快捷录入地址信息、寄件等"
                        image = R.drawable.icon_permission_location
                    }
                }
                Manifest.permission.READ_PHONE_STATE -> {
                    PermissionInfo(it, "获取设备信息").apply {
                        content = "用于监测您的账号安全及修复异常使用"
                        image = R.drawable.icon_permission_info
                    }
                }
                Manifest.permission.POST_NOTIFICATIONS -> {
                    PermissionInfo(it, "发送通知").apply {
                        content = "用于接收更新、公告、快递处理等信息"
                        image = R.drawable.icon_permission_notify
                    }
                }
                Manifest.permission.CALL_PHONE -> {
                    PermissionInfo(it, "拨打电话").apply {
                        content = "为使您更便捷地联系客户"
                        image = R.drawable.icon_permission_call

                    }
                }
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE -> {
                    PermissionInfo(it, "连接互联网").apply {
                        image = R.drawable.icon_permission_internet
                    }
                }
                Manifest.permission.CAMERA -> {
                    PermissionInfo(it, "使用相机(获取相册信息)").apply {
                        content = "通过相机或者图片使用OCR识别快递面单信息"
                        image = R.drawable.icon_permission_camera
                    }
                }
                Manifest.permission.RECORD_AUDIO -> {
                    PermissionInfo(it, "使用麦克风").apply {
                        content = "用于语音录入快递信息使用"
                        image = R.drawable.icon_permission_voice
                    }
                }
                Manifest.permission.REQUEST_INSTALL_PACKAGES -> {
                    PermissionInfo(it, "获取软件安装列表").apply {
                        image = R.drawable.icon_permission_apps
                        content = "为方便您分享图片、支付充值等"
                    }
                }
                else -> {
                    // An unknown permission shows its raw permission string as both arguments.
                    PermissionInfo(it, it)
                }
            }
            // contains relies on PermissionInfo's equality, so whether permissions with identical
            // text, such as the two location ones, merge into one row depends on how that class
            // compares.
            if (!infos.contains(item)) {
                infos.add(item)
            }
        }
        // Rows keep the order of permissions; for example, [ACCESS_FINE_LOCATION, CAMERA] lists
        // location first, then camera.
        adapter.setItems(infos)

        binding.rvPremissions.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPremissions.adapter = adapter

        binding.btnCancel.setOnClickListener { onCancelClick(it) }
        binding.btnCommit.setOnClickListener { onCommitClick(it) }
        binding.btnReject.setOnClickListener { onRejectClick(it) }
        binding.tvRegisterLine.setOnClickListener { onProtocolClick(it) }
        binding.tvRegisterPrivacy.setOnClickListener { onPrivacyClick(it) }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window settings are reapplied each time the fragment starts.
        configureWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        // named, not imported: the dialog is needed before the web screen is in the build
        private const val WEB_VIEW_ACTIVITY = "com.brirafen.admin.view.activity.function.WebViewActivity"

        /**
         * TIRAMISU is API 33: for example, API 32 gives true and API 33 gives false.
         */
        private fun isBelowAndroid13(): Boolean {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
        }

        /**
         * Delegates unchanged to requestPermissions.
         */
        fun show(activity: FragmentActivity, permissions: Array<String>, title: String?, callback: (Boolean) -> Unit) =
            requestPermissions(activity, permissions, title, callback)

        fun requestPermissions(
            activity: FragmentActivity,
            permissions: Array<String>,
            title: String?,
            callback: (Boolean) -> Unit
        ) {
            // Collects the permissions that still need a request, in input order.
            val requests = ArrayList<String>()
            val rxPermissions = RxPermissions(activity)
            for (permission in permissions) {
                // A granted permission is skipped outright, whatever its per_ flag says.
                if (!rxPermissions.isGranted(permission)) {
                    // The skip set leaves out MANAGE_EXTERNAL_STORAGE, so that permission still
                    // goes on to the flag check.
                    if (!isBelowAndroid13()) {
                        // Android 13及以上跳过存储权限
                        if (permission in setOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission_group.STORAGE
                            )
                        ) {
                            continue
                        }
                    }
                    // Reads the flag written by onCommitClick or onRejectClick, defaulting to
                    // false for a permission never shown in the dialog.
                    val preNoRequest = SpUtils.getBoolean2(
                        activity,
                        "per_" + permission,
                        false
                    )
                    // One flagged permission ends the whole call: a toast names it, the callback
                    // gets false, and the permissions collected so far are not requested. For
                    // example, with [CAMERA, RECORD_AUDIO] both ungranted, CAMERA unflagged and
                    // RECORD_AUDIO flagged, the call returns false without showing the dialog.
                    if (preNoRequest) {
                        // 有拒绝过该权限
                        ToastUtils.showNotNull(
                            activity,
                            StringBuilder()
                                .append("您已拒绝获取权限(")
                                .append(
                                    when (permission) {
                                        // These labels mirror the titles in onCreateView; a
                                        // permission added there needs a matching case here, or
                                        // the toast shows its raw name.
                                        Manifest.permission.INTERNET -> {
                                            "连接互联网"
                                        }
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION -> {
                                            "定位"
                                        }
                                        Manifest.permission.READ_PHONE_STATE -> {
                                            "获取设备信息"
                                        }
                                        Manifest.permission.POST_NOTIFICATIONS -> {
                                            "发送通知"
                                        }
                                        Manifest.permission.CALL_PHONE -> {
                                            "拨打电话"
                                        }
                                        Manifest.permission.CHANGE_WIFI_STATE,
                                        Manifest.permission.ACCESS_NETWORK_STATE,
                                        Manifest.permission.ACCESS_WIFI_STATE -> {
                                            "连接互联网"
                                        }
                                        Manifest.permission.CAMERA -> {
                                            "使用相机(获取相册信息)"

                                        }
                                        Manifest.permission.REQUEST_INSTALL_PACKAGES -> {
                                            "获取软件安装列表"
                                        }
                                        Manifest.permission.RECORD_AUDIO -> {
                                            "使用麦克风"
                                        }
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                                        Manifest.permission_group.STORAGE -> {
                                            "读取及写入存储器"
                                        }
                                        else -> {
                                            permission
                                        }
                                    }
                                )
                                .append("), 功能可能无法正常使用. 可在系统应用列表-权限设置中开启")
                                .toString()
                        )
                        LogUtils2.logWithTag("permission", "权限拿不到:$permission")
                        callback(false)
                        return
                    }
                    requests.add(permission)
                }
            }
            // Empty when every permission was granted or skipped, including an empty input array,
            // so the callback gets true at once with no dialog.
            if (requests.isEmpty()) {
                callback(true)
            } else {
                // The dialog receives only the permissions still needed, and the caller's callback
                // becomes its confirmCallback.
                val dialog = PermissionInfoDialog()
                dialog.title = title
                dialog.permissions = requests.toTypedArray()
                dialog.confirmCallback = callback
                dialog.show(activity.supportFragmentManager, "")
            }
        }
    }
}
