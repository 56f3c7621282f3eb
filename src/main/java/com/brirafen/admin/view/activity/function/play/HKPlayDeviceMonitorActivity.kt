/*
 * Plays back recorded video for the HKChannel passed in the "data" extra. Launcher.initPlayerSdk
 * prepares the player before the activity is created, and the view model then loads local records.
 * Each eventPlayUrl value either starts playbackControlView or, when null, shows a message. The
 * full-screen button only flips orientationMode and the requested orientation; the layout change
 * itself comes through onConfigurationChanged calling updateLayoutForOrientation. The play/pause
 * icon is kept in step with the player both from user clicks and from the bound play window's
 * playResultLiveData.
 */
package com.brirafen.admin.view.activity.function.play

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.ActivityPlayHkdeviceMonitorBinding
import com.brirafen.admin.db.bean.device.HKChannel
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.widget.popup.ItemPickerPopup
import com.brirafen.basic.core.mvvm.BaseMVVMActivity
import com.hikvision.hatomplayer.HatomPlayerSDK
import com.hikvision.hatomplayer.core.PlaybackSpeed
import com.hikvision.open.app.ui.preview.PlayWindowView
import com.hikvision.open.app.utils.UnzipWorker
import com.hikvision.open.app.utils.g_2
import com.hikvision.open.app.widget.window.WindowItemView
import java.util.concurrent.Executors

class HKPlayDeviceMonitorActivity : BaseMVVMActivity<HKPlayViewModel>() {

    /**
     * Assigned in createView; initView and the lazy groupHelper read it, so both rely on
     * createView having run first.
     */
    lateinit var viewBinding: ActivityPlayHkdeviceMonitorBinding

    /**
     * Resolved on first access and cached for the rest of the activity's life.
     */
    private val groupHelper by lazy {
        viewBinding.windowGroup.windowGroupAdapter
    }
    /**
     * Mode 1 (portrait) shows the title bar, gives the window group full width with a constrained
     * height, hides the full-screen overlay and restores the saved system UI flags. Any other mode
     * hides the title bar, gives the group full height, shows the overlay and switches to sticky
     * immersive full screen.
     */
    private fun updateLayoutForOrientation() {
        if (this.orientationMode == 1) {
            showTitleBar()
            val layoutParams: ViewGroup.LayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
            viewBinding.windowGroup.layoutParams = layoutParams
            viewBinding.rlFullSetting.visibility = View.GONE
            this.window.decorView.systemUiVisibility = this.savedSystemUiVisibility
            viewBinding.windowGroup.requestLayout()
        } else {
            hideTitleBar()
            val layoutParams2: ViewGroup.LayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            viewBinding.windowGroup.layoutParams = layoutParams2
            viewBinding.rlFullSetting.visibility = View.VISIBLE
            this.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            viewBinding.windowGroup.requestLayout()
        }
    }

    override fun getLayoutId(): Int {
        return -1
    }

    override fun initView() {
        initStatusBar()
        // Captured before any full-screen change so that portrait mode can restore it.
        savedSystemUiVisibility = this.window.decorView.systemUiVisibility
        // Expects the "data" extra to hold an HKChannel, as launch puts it.
        viewModel.hkCameraInfo = intent.getSerializableExtra("data") as HKChannel
        viewBinding.tvOperationTime.text = "操作时间:" + viewModel.hkCameraInfo?.beginTime
        viewModel.getVideoLocalRecords()
        viewBinding.windowGroup.t()
        groupHelper.y(false)
        viewBinding.playbackControlView.windowGroupHelper = groupHelper
        // Applies the portrait layout for the initial orientationMode of 1.
        updateLayoutForOrientation()
        viewBinding.ivFullBack.setOnClickListener { onBackPressed() }
        // Only the mode and the requested orientation change here; the new layout is applied once
        // the configuration change arrives.
        viewBinding.llFullscreen.setOnClickListener {
            if (orientationMode == 1) {
                orientationMode = 0
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            } else {
                orientationMode = 1
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
        }
        // The icon shows the opposite of the new state: play after pausing, pause after resuming.
        viewBinding.llPalyPause.setOnClickListener {
            if (viewBinding.playbackControlView.isPlaying() && !viewBinding.playbackControlView.isPaused()) {
                viewBinding.ivPalyPause.setImageResource(R.mipmap.lc_demo_live_video_icon_h_play)
                viewBinding.playbackControlView.pausePlayback()
            } else {
                viewBinding.ivPalyPause.setImageResource(R.mipmap.lc_demo_live_video_icon_h_pause)
                viewBinding.playbackControlView.resumePlayback()
            }
        }
        // Popup positions map to speeds as 0→HALF, 1→NORMAL, 2→DOUBLE and 3→FOUR. The label
        // changes only when setPlaybackSpeed accepts the speed.
        popWindow = ItemPickerPopup(this, arrayListOf("0.5x", "1x", "2x", "4x")).apply {
            setItemPickedListener(object : ItemPickerPopup.OnItemPickedListener {
                override fun onItemPicked(position: Int, item: String) {
                    var play = PlaybackSpeed.NORMAL
                    when (position) {
                        0 -> play = PlaybackSpeed.HALF
                        2 -> play = PlaybackSpeed.DOUBLE
                        3 -> play = PlaybackSpeed.FOUR
                    }
                    if (viewBinding.playbackControlView.setPlaybackSpeed(play)) {
                        viewBinding.tvVideospeed.text = item
                    }
                    popWindow.dismiss()
                }
            })
        }
        // The speed popup opens anchored to the speed label and closes again on a second tap.
        viewBinding.tvVideospeed.setOnClickListener { v -> popWindow.toggleDropDown(v) }
        // A non-null event fills the URL field, shows the pause icon and plays the range between
        // the two timestamps; a null URL is passed as an empty string.
        viewModel.eventPlayUrl.observe(this) { t ->
            if (t != null) {
                viewBinding.playbackControlView.viewBinding.playbackUrlEdit.setText(t.url)
                viewBinding.ivPalyPause.setImageResource(R.mipmap.lc_demo_live_video_icon_h_pause)
                viewBinding.playbackControlView.startPlayback(
                    t.url ?: "",
                    t.startTimestamp!!,
                    t.endTimestamp!!
                )
            } else {
                showMessage("没有可播放的录像")
            }
        }
        // If no window is bound, no status observer is registered, and the icon changes only
        // through clicks and new play URLs.
        val boundItem = groupHelper?.d() as PlayWindowView?
        boundItem?.let {
            it.getViewModel().playResultLiveData
                .observe(this) { s ->
                    LogUtils2.logWithTag(
                        "hkplay",
                        "收到播放状态: " + s + " -> " + boundItem.getPlayStatus() + " " + boundItem.d0()
                    )
                    // While playing, the icon is play when paused and pause otherwise.
                    if (viewBinding.playbackControlView.isPlaying()) {
                        if (viewBinding.playbackControlView.isPaused()) {
                            viewBinding.ivPalyPause.setImageResource(R.mipmap.lc_demo_live_video_icon_h_play)
                        } else {
                            viewBinding.ivPalyPause.setImageResource(R.mipmap.lc_demo_live_video_icon_h_pause)
                        }
                    } else {
                        // When isPlaying() is false, the speed resets to NORMAL so the label and speed
                        // stay in step for the next playback.
                        viewBinding.playbackControlView.setPlaybackSpeed(PlaybackSpeed.NORMAL)
                        viewBinding.tvVideospeed.text = "1x"
                        viewBinding.ivPalyPause.setImageResource(R.mipmap.lc_demo_live_video_icon_h_play)
                    }
                }
        }
    }

    private var isActive = false

    private var savedSystemUiVisibility = 0
    private lateinit var popWindow: ItemPickerPopup
    /**
     * 1 means portrait and 0 means landscape full screen; the back button and
     * updateLayoutForOrientation both branch on it.
     */
    private var orientationMode = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate. Because launch also calls it, an activity opened through
        // launch initializes the player twice.
        Launcher.initPlayerSdk()
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        // In portrait, back closes the activity. In full screen, it triggers the full-screen
        // button instead, which switches back to portrait.
        if (orientationMode == 1) {
            super.onBackPressed()
        } else {
            viewBinding.llFullscreen.performClick()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutForOrientation()
    }

    override fun onRestart() {
        super.onRestart()
        groupHelper.C(groupHelper.c(), groupHelper.s())
    }

    override fun onResume() {
        super.onResume()
        if (!isActive) {
            isActive = true
        }
    }

    /**
     * Clears userVisibleHint on every window item that still has it set.
     */
    override fun onStop() {
        super.onStop()
        isActive = false
        for (windowItemView: WindowItemView in groupHelper.windowItemStructAllList) {
            if (windowItemView.userVisibleHint) {
                windowItemView.userVisibleHint = false
            }
        }
    }

    override fun getTitleText(): CharSequence {
        return "视频监控"
    }

    override fun createView(): View {
        viewBinding = ActivityPlayHkdeviceMonitorBinding.inflate(LayoutInflater.from(this))
        return viewBinding.root
    }

    companion object Launcher {
        /**
         * The font step runs only when UnzipWorker reports the font missing, and it does not wait
         * for that step before initializing HatomPlayerSDK; any exception from the init call is
         * caught.
         */
        fun initPlayerSdk() {
            g_2.b(MyApplication.getInstance())
            if(UnzipWorker.isFontMissing()) {
                // When the font is missing, the release runs on a new single-thread executor
                // instead of the caller's thread.
                val executor = Executors.newSingleThreadExecutor()
                executor.execute {
                    releaseUnzipWorker()
                }
                // Shutting down after execute still lets the queued task run, and then the thread
                // ends.
                executor.shutdown()
            }
            try {
                HatomPlayerSDK.init(MyApplication.getInstance(), "", true)
            } catch (e: Exception) {
            }
        }
        private fun releaseUnzipWorker(){
            try {
                UnzipWorker.installFont()
            } catch (e: Exception) {
            }
        }
        /**
         * Prepares the player first, then opens the activity with the channel under the "data" key
         * that initView reads.
         */
        fun launch(activity: Activity, channel: HKChannel) {
            this.initPlayerSdk()
            Intent(activity, HKPlayDeviceMonitorActivity::class.java).apply {
                putExtra("data", channel)
            }.also {
                activity.startActivity(it)
            }
        }
    }
}
