/*
 * Plays a live camera stream in the layout's play window for one device passed in through the
 * fragment arguments. initView reads the serial, token and device bean, then, unless
 * isLegacyAndroid() holds, creates the player, binds it to the window and listener, sizes the
 * window and calls startPlay, which hands the player a one-camera list. The player field is shared
 * with the lifecycle callbacks, and every call on it goes through ?., so on legacy Android, or
 * after onDestroy, those calls do nothing.
 */
package com.brirafen.admin.view.activity.function.device.dh

import android.util.DisplayMetrics
import com.android.dahua.dhplaycomponent.camera.RTCamera.LCRTCamera
import com.android.dahua.dhplaycomponent.camera.RTCamera.LCRTCameraParam
import com.android.dahua.dhplaycomponent.camera.inner.Camera
import com.brirafen.admin.R
import com.brirafen.admin.databinding.IncludCameraInfoPlayWindowBinding
import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.ext.isLegacyAndroid
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment
import com.brirafen.basic.core.mvvm.BaseViewModel
import g.b.a.a.g_2

class CameraPlayFragment : BaseDataBindingVMFragment<BaseViewModel, IncludCameraInfoPlayWindowBinding>() {
    private var deviceSn: String = ""
    private var token: String = ""
    /**
     * Set only in initView, so buildCamera and startPlay must run after initView has assigned it,
     * or reading it throws.
     */
    private lateinit var deviceInfo: DeviceInfoBean
    /**
     * When true the window takes the full display height; otherwise the height is derived from the
     * width.
     */
    private var isWideScreen = false

    /**
     * Null before initView, when isLegacyAndroid() returned early, and after onDestroy.
     */
    private var player: g_2? = null
    // player callback keeping the default behaviour
    private val playerListener = object : g.b.a.a.a() {}

    override fun getLayoutId() = R.layout.includ_camera_info_play_window

    private fun buildCameraList(): List<Camera> {
        val cameras: MutableList<Camera> = ArrayList()
        val dongleCamera = buildCamera()
        cameras.add(dongleCamera)
        return cameras
    }

    private fun buildCamera(): Camera {
        val initParam = LCRTCameraParam().apply {
            this.token = this@CameraPlayFragment.token
            this.bateMode = 1
            // The channel comes from the bean's serial parsed as an integer, for example "12"
            // gives 12 and "A12" gives 0; a null serial makes !! throw.
            this.channelID = deviceInfo.deviceSN!!.toIntOrNull() ?: 0
            this.deviceID = this@CameraPlayFragment.deviceSn
            this.encryptKey = this@CameraPlayFragment.deviceSn
        }
        return LCRTCamera(initParam)
    }

    /**
     * For a 1080-pixel-wide display in the non-wide case the window becomes 1080 by 810
     * (1080*3/4).
     */
    private fun adjustWindowSize() {
        val info = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(info)
        val width = info.widthPixels
        val height = when {
            isWideScreen -> info.heightPixels
            else -> width*3/4

        }

        val params = binding.playWindow.layoutParams
        params.width = width
        params.height = height
        binding.playWindow.layoutParams = params
        binding.playWindow.setPageSize(width, height)
    }

    private fun startPlay() {
        // The camera list is passed before g() is called; onResume repeats the same g() call.
        player?.b(buildCameraList())
        LogUtils2.log("playlive", "开始播放:deviceID:$deviceSn, token:***, channelID: ${deviceInfo.deviceSN!!.toIntOrNull() ?: 0}")
        player?.g()
    }

    override fun initView() {
        super.initView()

        // A missing "deviceInfo" argument makes this cast throw, because null cannot be cast to
        // the non-null type.
        deviceInfo = arguments?.getSerializable("deviceInfo") as DeviceInfoBean
        deviceSn = arguments?.getString("deviceSN") ?: ""
        token = arguments?.getString("token") ?: ""
        LogUtils2.log("live", "deviceID:${deviceSn}" + "  token:***" + " channelID:${deviceInfo.deviceSN!!.toIntOrNull() ?: 0}")
        // Returning here leaves player null and skips window sizing, so the window keeps its
        // layout size.
        if(isLegacyAndroid()){
            return
        }
        player = g_2()
        player?.e(context, 16, 1, binding.playWindow)
        player?.k(playerListener)
        adjustWindowSize()
        startPlay()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils2.log("playlive", "destroy")
        player?.m()
        // Cleared after m() so a later onPause or onResume makes no call on the same player.
        player = null
    }

    override fun onPause() {
        super.onPause()
        LogUtils2.log("playlive", "pause")
        player?.l()
    }

    override fun onResume() {
        super.onResume()
        LogUtils2.log("playlive", "resume")
        player?.g()
    }


}
