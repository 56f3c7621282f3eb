/*
 * Plays back a device channel's recorded video segments in a one-window player, with play/pause, a
 * seek bar and a portrait/fullscreen toggle. initView reads the DHCameraInfo extra, asks the view
 * model for the records and creates the player. Each emission of dHCameraRecordInfoLiveData goes
 * to playRecord, which builds the play parameters and a camera for one segment and starts it.
 * playStatusListener hides the spinner and jumps to the segment offset on the first frame, and
 * moves to the next segment when one finishes. The flags isPlaying, isUserPaused, isPlaybackEnded
 * and isSeeking link the button, the lifecycle callbacks and the player callbacks.
 */
package com.brirafen.admin.view.activity.function.play

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar

import com.android.dahua.dhplaycomponent.camera.PBCamera.LCPBCamera
import com.android.dahua.dhplaycomponent.camera.PBCamera.LCPBCameraParam
import com.android.dahua.dhplaycomponent.camera.PBCamera.LCPBRecordFileInfo
import com.android.dahua.dhplaycomponent.common.PlayStatusType
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityPlayDeviceMonitor1Binding
import com.brirafen.admin.db.bean.device.DHCameraInfo
import com.brirafen.admin.db.bean.device.DHCameraRecordInfo
import com.brirafen.admin.db.bean.play.LCPlayParams
import com.brirafen.admin.utils.ext.isLegacyAndroid
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.ocr.util.DimensionUtils
import com.brirafen.ocr.util.LogUtils2

import media.play.core.helper.SMSSendAdapter
import media.play.core.helper.PlayerListenerAdapter

class PlayDeviceMonitorActivity1 :
    BaseDataBindingVMActivity<PlayDeviceMonitorViewModel, ActivityPlayDeviceMonitor1Binding>() {

    /**
     * Captured in initView before any fullscreen flags are applied, and restored whenever the
     * layout returns to portrait.
     */
    private var savedUiVisibility: Int = 0

    private var player: SMSSendAdapter? = null
    /**
     * Set true by the first streamed frame, flipped by the play/pause button and cleared when a
     * segment finishes.
     */
    private var isPlaying = false
    private var playParams: LCPlayParams? = null
    /**
     * True while the user drags the seek bar, so that onPlayTime does not move the thumb under
     * their finger.
     */
    private var isSeeking = false
    /**
     * Nothing in this class sets it back to true, so segments started later through playRecord
     * skip the first-frame branch.
     */
    private var firstFrame: Boolean = true
    private lateinit var dhCameraInfo: DHCameraInfo
    /**
     * Set when the last segment finishes; the play button then restarts from segment 0 instead of
     * resuming.
     */
    private var isPlaybackEnded = false
    /**
     * Stops onResume from undoing a pause the user chose.
     */
    private var isUserPaused = false

    /**
     * Bounds of the current segment: the record's begin and end times divided by 1000. They are
     * the base for seeking and the range of the seek bar.
     */
    private var startTime = 0L
    private var endTime = 0L
    /**
     * Parsed from the record's offsetTime; 0 when it is absent or not an integer.
     */
    private var offsetSeconds: Int = 0

    override fun getLayoutId(): Int = R.layout.activity_play_device_monitor1
    override fun getPageTitle(): CharSequence = "视频监控"

    override fun initView() {
        setToolbarBackground(this)
        savedUiVisibility = getWindow().getDecorView().getSystemUiVisibility()

        hideTitleBar()
        // On legacy devices the method returns before any listener is attached, so player stays
        // null and the ?. calls in onPause, onResume and onDestroy do nothing.
        if (!isLegacyAndroid()) {
            // The non-null cast throws if the extra is missing or has another type.
            val param = intent.getSerializableExtra("data") as DHCameraInfo
            viewModel.getVideoLocalRecords(param.deviceId,param.channelId, param.beginTime?:"")
            binding.tvOperationTime.text = "操作时间:${param.beginTime}"
            // playRecord reads deviceId and channelId from this, so it must be assigned before any
            // record data arrives.
            dhCameraInfo = param

            // screenOrientation starts as portrait, so this applies the 220dp window.
            updateLayoutForOrientation()
            createPlayer()
        } else {
            showError("版本过低无法播放，请尝试其它手机播放")
            return
        }

        binding.llFullscreen.setOnClickListener {
            // screenOrientation toggles between the portrait Configuration constant and the
            // landscape ActivityInfo constant; updateLayoutForOrientation treats any value other
            // than portrait as landscape. The layout itself changes later, in
            // onConfigurationChanged.
            if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                // 强制横屏
                screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                // 强制竖屏
                screenOrientation = Configuration.ORIENTATION_PORTRAIT
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        binding.llPalyPause.setOnClickListener {
            if (isPlaying) {
                binding.ivPalyPause.setImageResource(R.mipmap.lc_demo_live_video_icon_h_play)
                player?.pause(player?.getSelectedWinIndex() ?: 0)
                isUserPaused = true
            } else {
                isUserPaused = false
                binding.ivPalyPause.setImageResource(R.mipmap.lc_demo_live_video_icon_h_pause)
                // After the last segment has ended there is nothing to resume, so playback
                // restarts from the first segment.
                if (isPlaybackEnded) {
                    viewModel.
                    playPosition = 0
                    playRecord(viewModel.dHCameraRecordInfoLiveData.value!!, viewModel.playPosition)
                    isPlaybackEnded = false
                } else {
                    player?.resume(player?.getSelectedWinIndex() ?: 0)
                }
            }
            // Flipped after either branch, so one tap while playing leaves isPlaying false and the
            // next tap sets it true again.
            isPlaying = !isPlaying
        }
        binding.ivFullBack.setOnClickListener {
            onBackPressed()
        }
        binding.tvFullOut.setOnClickListener {
            // The fullscreen exit button reuses the orientation toggle.
            binding.llFullscreen.performClick()
        }
        binding.progressBar.startSpin()
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeeking = true
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                LogUtils2.logError("onStopTrackingTouch", "${seekBar?.progress}")
                // Progress is seconds into the segment, so the seek target is absolute: startTime
                // 120 and progress 30 seek to 150.
                player?.seek(player?.getSelectedWinIndex() ?: 0, startTime + (seekBar?.progress?.toLong() ?: 0))
                isSeeking = false
            }
        })
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.dHCameraRecordInfoLiveData.observe(this) {
            // Each new record list starts playback again from its first segment.
            playRecord(it,0)
        }
    }

    private fun createPlayer() {
        player = SMSSendAdapter().apply {
            // The player is bound to playWindow and gets the status listener before any camera is
            // added.
            initPlayWindow(this@PlayDeviceMonitorActivity1, 1, 1, binding.playWindow)
            setPlayListener(playStatusListener)
        }
    }


    /**
     * Requires createPlayer to have run, because player is dereferenced with !!, and index must
     * lie within pageData.
     */
    private fun playRecord(dHCameraRecordInfo: DHCameraRecordInfo,index:Int) {
        // A null or empty segment list closes the screen.
        if (dHCameraRecordInfo.videoLocalRecordInfo?.pageData.isNullOrEmpty()) {
            showError("未查询到视频片段")
            finish()
            return
        }
        if (dHCameraRecordInfo.videoLocalRecordInfo == null) {
            showError("未获取到记录请重试一次")
            finish()
            return
        }
        if (dHCameraRecordInfo.getlechangeTokenInfo?.token.isNullOrEmpty()) {
            showError("播放token不能为空")
            finish()
            return
        }

        val videoLocalRecordInfo = dHCameraRecordInfo.videoLocalRecordInfo ?: return
        // isCloud is passed as false here; buildCamera receives it back through playParams.
        playParams = LCPlayParams(
            dHCameraRecordInfo.getlechangeTokenInfo?.token ?: "",
            dhCameraInfo.deviceId,
            dhCameraInfo.channelId.toInt(),
            videoLocalRecordInfo.pageData[index].recordId,
            videoLocalRecordInfo.pageData[index].beginTime.toLong() / 1000,
            videoLocalRecordInfo.pageData[index].endTime.toLong() / 1000,
            videoLocalRecordInfo.pageData[index].offsetTime?.toIntOrNull() ?: 0,
            false
        )

        // Example: beginTime 120000 and endTime 420000 give startTime 120 and endTime 420, so the
        // seek bar max is 300.
        startTime = videoLocalRecordInfo.pageData[index].beginTime.toLong() / 1000
        endTime = videoLocalRecordInfo.pageData[index].endTime.toLong() / 1000
        offsetSeconds = videoLocalRecordInfo.pageData[index].offsetTime?.toIntOrNull() ?: 0

        // The bar covers 0 to the segment length in seconds; an offset past that is capped at the
        // maximum.
        binding.seekBar.max = (endTime - startTime).toInt()

        // buildCamera reads the startTime and endTime fields, so they must be assigned before this
        // call.
        player!!.addCamera(
            player!!.getSelectedWinIndex(),
            buildCamera(
                playParams!!.isCloud,
                dhCameraInfo.channelId.toInt(),
                dhCameraInfo.deviceId,
                dHCameraRecordInfo.getlechangeTokenInfo?.token ?: "",
                videoLocalRecordInfo.pageData[index].recordId
            )
        )

        player!!.play(player!!.getSelectedWinIndex())
    }


    /**
     * The UI changes made in these callbacks are wrapped in runOnUiThread; the seek after the
     * first frame is not.
     */
    private val playStatusListener = object : PlayerListenerAdapter() {
        override fun onPlayStatusCallback(index: Int, type: PlayStatusType?, errorType: Int) {
            super.onPlayStatusCallback(index, type, errorType)
            LogUtils2.logError("onPlayStatusCallback", "$type   ,   $errorType")
            when (type) {
                PlayStatusType.eStreamPlayed -> {
                    if (firstFrame) {
                        firstFrame = false
                        runOnUiThread {
                            isPlaying = true
                            binding.progressBar.cancelAnimator()
                            binding.progressBar.visibility = View.GONE
                            binding.ivPalyPause.setImageResource(R.mipmap.lc_demo_live_video_icon_h_pause)
                        }
                        // 首次出流后跳到片段的偏移位置
                        player?.seek(player?.getSelectedWinIndex()?: 0,startTime+offsetSeconds)
                    }
                }
                PlayStatusType.ePlayOver->{
                    runOnUiThread {
                        isPlaying = false
                        binding.ivPalyPause.setImageResource(R.mipmap.lc_demo_live_video_icon_h_play)
                        // Example: with 3 segments and playPosition 1, 2 > 1, so segment 2 plays
                        // and the flag stays false. At playPosition 2, 2 > 2 fails and playback is
                        // marked ended.
                        isPlaybackEnded = if(viewModel.dHCameraRecordInfoLiveData.value!!.videoLocalRecordInfo!!.pageData.size-1>viewModel.playPosition){
                            viewModel.playPosition++
                            playRecord(viewModel.dHCameraRecordInfoLiveData.value!!, viewModel.playPosition)
                            false
                        }else{
                            true
                        }
                    }
                }
                else -> {}
            }
        }
        override fun onPlayTime(index: Int, time: Long, stamp: Long) {
            super.onPlayTime(index, time, stamp)
           runOnUiThread {
               if (isSeeking) return@runOnUiThread
               // time is absolute, so time 150 with startTime 120 puts the thumb at 30.
               binding.seekBar.progress = (time - startTime).toInt()
           }
        }
    }


    private fun buildCamera(
        isCloud: Boolean,
        channelID: Int,
        deviceID: String,
        token: String,
        recordId: String,
    ): com.android.dahua.dhplaycomponent.camera.inner.Camera {
        // Both the camera parameters and the single file entry below take the segment bounds as
        // Int seconds from the fields set in playRecord.
        val cameraParam = LCPBCameraParam().apply {
            startTime = this@PlayDeviceMonitorActivity1.startTime.toInt()
            endTime = this@PlayDeviceMonitorActivity1.endTime.toInt()
            setIsCloud(isCloud)
            setIsByTime(true)
            this.channelID = channelID
            this.deviceID = deviceID
            encryptKey = deviceID
            setIsByFile(true)
            this.token = token
            // The file list holds exactly one entry, the segment chosen in playRecord.
            this.recordFilelist = ArrayList<LCPBRecordFileInfo>().apply {
                add(
                    LCPBRecordFileInfo().apply {
                        beginTime = this@PlayDeviceMonitorActivity1.startTime.toInt()
                        endTime = this@PlayDeviceMonitorActivity1.endTime.toInt()
                        this.channelID = channelID
                        this.deviceID = deviceID
                        this.recordID = recordId
                        recordType = 1000
                    },
                )
            }
        }
        return LCPBCamera(cameraParam)
    }

    /**
     * Holds either the portrait Configuration constant or the landscape ActivityInfo constant, set
     * by the fullscreen toggle.
     */
    private var screenOrientation: Int = Configuration.ORIENTATION_PORTRAIT

    /**
     * Portrait shows the title bar and a 220dp player with the fullscreen controls hidden.
     * Otherwise the player fills the screen and immersive system UI flags are set.
     */
    private fun updateLayoutForOrientation() {
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏布局
            this.showTitleBar()
            binding.frLiveWindow.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dp2px(220f).toInt())
            binding.rlFullSetting.visibility = View.GONE
            getWindow().getDecorView().setSystemUiVisibility(savedUiVisibility)

            binding.playWindow.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimensionUtils.dp2px(220f).toInt()
            )
            binding.playWindow.requestLayout()
        } else {
            // 横屏布局
            this.hideTitleBar()
            binding.frLiveWindow.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            binding.rlFullSetting.visibility = View.VISIBLE
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

            binding.playWindow.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            binding.playWindow.requestLayout()
        }
    }

    override fun onBackPressed() {
        // In landscape, back first returns to portrait instead of leaving the screen.
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            super.onBackPressed()
        } else {
            binding.llFullscreen.performClick()    // 横屏下点击返回键：强制竖屏
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lays out from the screenOrientation field rather than from newConfig.
        updateLayoutForOrientation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release runs only once a player has been created.
        if(player==null) return
        player?.release()
    }

    override fun onPause() {
        super.onPause()
        // Pauses on every pause of the activity; onResume resumes only when the user had not
        // paused.
        player?.pause(player?.getSelectedWinIndex() ?: 0)
    }

    override fun onResume() {
        super.onResume()
        if (!isUserPaused) player?.resume(player?.getSelectedWinIndex() ?: 0)
    }


    /**
     * Only found views are stored, so an id with no view is looked up again on each call.
     */
    val viewCache56 = mutableMapOf<Int, View>()

    override fun findCachedView(id: Int): View? {
        var view = viewCache56[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache56[id] = view
            }
        }
        return view
    }
}
