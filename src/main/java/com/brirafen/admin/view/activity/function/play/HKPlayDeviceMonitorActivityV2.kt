/*
 * Plays a recorded clip from a camera channel passed in the launching intent. The activity sets up
 * a player on the layout's surface and hands the channel to HKPlayViewModel, which asks for a
 * playback URL. It then observes eventPlayUrl: a channel starts playback, and null shows a
 * "nothing to play" message. The player is created with the activity and is stopped in onDestroy.
 */
package com.brirafen.admin.view.activity.function.play

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brirafen.admin.databinding.ActivityPlayHkdeviceMonitor2Binding
import com.brirafen.admin.db.bean.device.HKChannel
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.basic.core.mvvm.BaseMVVMActivity
import com.brirafen.basic.utils.expand.launchIO
import com.hikvision.hatomplayer.DefaultHatomPlayer
import com.hikvision.hatomplayer.HatomPlayer
import com.hikvision.hatomplayer.PlayCallback
import com.hikvision.hatomplayer.PlayConfig

class HKPlayDeviceMonitorActivityV2 : BaseMVVMActivity<HKPlayViewModel>() {
    override fun getTitleText(): CharSequence {
        return "视频监控"
    }

    /**
     * Assigned in createView; initView and initPlayer read it, so createView must run first or the
     * lateinit access throws.
     */
    lateinit var viewBinding: ActivityPlayHkdeviceMonitor2Binding
    override fun initView() {
        initTitleBar()
        initPlayer()
        // The cast throws if the "data" extra is missing or is not an HKChannel, so the view
        // model's null branch is not reached from here.
        viewModel.hkCameraInfo = intent.getSerializableExtra("data") as HKChannel
        viewModel.getVideoLocalRecords()
        viewModel.eventPlayUrl.observe(this) {
            // A non-null channel sets the source and starts playback, then returns so the message
            // below is skipped. Only a null value reaches showMessage.
            it?.apply {
                // The player gets the URL without its query part
                player.setDataSource(it.url?.split("?")?.get(0) ?: "", null)
                // start() runs through launchIO on lifecycleScope instead of directly in the
                // observer callback.
                lifecycleScope.launchIO {
                    player.start()
                }
                return@observe
            }
            showMessage("没有可播放的录像")
        }
    }

    private fun initPlayer() {
        // The player draws onto the SurfaceView holder from the binding, so this must follow
        // createView.
        player.setSurfaceHolder(viewBinding.tvPlaycontainer.holder)
        val config = PlayConfig().apply {
            hardDecode = true
            privateData = true
        }
        player.setPlayConfig(config)
        // Every status change is logged under the "hikplay" tag, with its message.
        player.setPlayStatusCallback(PlayStatusLogger())
    }

    /**
     * Built when the activity is constructed, so initPlayer can use it even though it is declared
     * further down.
     */
    val player: HatomPlayer = DefaultHatomPlayer()


    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // Playback is stopped before the base class tears down the activity.
        player.stop()
        super.onDestroy()
    }


    override fun createView(): View? {
        viewBinding = ActivityPlayHkdeviceMonitor2Binding.inflate(LayoutInflater.from(this))
        return viewBinding.root
    }

    override fun getLayoutId(): Int {
        // No layout resource is given; the content view comes from the binding built in
        // createView.
        return -1
    }

    class PlayStatusLogger : PlayCallback.PlayStatusCallback {
        override fun onPlayerStatus(status: PlayCallback.Status, msg: String?) {
            LogUtils2.logWithTag("hikplay", "播放回调: ${status.name} -> ${msg}")
        }
    }
}
