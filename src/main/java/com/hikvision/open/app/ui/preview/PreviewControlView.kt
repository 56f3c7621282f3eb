/*
 * Gives a panel of buttons and text fields that drive playback on whichever play window a window
 * group reports as current, plus a traffic readout across all playing windows that refreshes once
 * per second. Every click goes through onClick, which dispatches by view id to a handler. Each
 * handler fetches the current window, casts it to PlayWindowView and checks its play status, then
 * either calls into the window or shows a toast explaining why nothing happened. The window group
 * is shared state set from outside through setWindowGroupHelper, and until it is set every handler
 * does nothing. Attaching to a window starts the traffic loop, detaching stops it, and each pass
 * reschedules itself on the binding's root view.
 */
package com.hikvision.open.app.ui.preview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.resource.ResourceIds
import app.resource.StringIds
import com.hikvision.hatom.video.player.databinding.ViewPreviewControlBinding
import com.hikvision.hatomplayer.core.CorrectType
import com.hikvision.open.app.model.PlayStatus
import com.hikvision.open.app.utils.TrafficFormatter
import com.hikvision.open.app.widget.window.WindowGroup2
import java.text.MessageFormat

/**
 * Holds only a reference to the window group and the traffic total; play state, sound, recording
 * and fish-eye flags are read from each PlayWindowView.
 */
class PreviewControlView : ConstraintLayout, View.OnClickListener {
    /**
     * Set in initView, which the three-argument constructor runs; the shorter constructors chain
     * into it, so the binding is ready after any constructor.
     */
    private lateinit var viewBinding: ViewPreviewControlBinding
    /**
     * Only seeds the preview URL field at init; startPreview later reads the field, not this
     * property.
     */
    private var previewUrl: String? = "rtsp://10.19.189.162:655/EUrl/mvhDtcI"
    private var talkUrl: String? = "rtsp://10.19.189.162:655/EUrl/nmCwkyk"
    /**
     * Source of both the current window and the full window list; it stays null until
     * setWindowGroupHelper is called.
     */
    private var windowGroup: WindowGroup2? = null
    /**
     * Running sum of positive per-tick traffic deltas; it only grows and is never reset in this
     * class.
     */
    private var accumulatedTraffic = 0L
    /**
     * Inside the lambda, this is the enclosing view, so each run passes this view to
     * updateTraffic.
     */
    private val trafficUpdater = Runnable { updateTraffic(this) }

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView()
    }

    private fun closeFishEye() {
        // The cast throws ClassCastException if the current view is not a PlayWindowView; a null
        // group or null current view skips the whole handler without a toast.
        val currentWindow = windowGroup?.currentView() as PlayWindowView?
        currentWindow?.let {
            // Fish-eye is closed only while playing; in any other status a toast says no video is
            // playing.
            if (it.playStatus == PlayStatus.PLAYING) {
                it.closeFishEye()
                Toast.makeText(context, "关闭鱼眼成功！", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
            }
        }

    }

    private fun closeSound() {
        val currentWindow = windowGroup?.currentView() as PlayWindowView?
        currentWindow?.let {
            if (it.playStatus != PlayStatus.PLAYING) {
                Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
            } else {
                // Acts only when isSound is true, calling the window's openSound and showing the
                // closed toast; with isSound false nothing happens and no toast is shown.
                if (it.isSound) {
                    it.openSound()
                    Toast.makeText(context, "声音已关闭", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun initView() {
        setBackgroundColor(Color.WHITE)
        // Passing this as the parent attaches the inflated children directly to this view.
        viewBinding = ViewPreviewControlBinding.inflate(LayoutInflater.from(context), this)
        viewBinding.previewUrlEdit.setText(previewUrl)
        viewBinding.talkUrlEdit.setText(talkUrl)
        // Every button shares this view as its listener, so onClick must map each id to its
        // action.
        viewBinding.openHardDecodeButton.setOnClickListener(this)
        viewBinding.closeHardDecodeButton.setOnClickListener(this)
        viewBinding.openSmartButton.setOnClickListener(this)
        viewBinding.closeSmartButton.setOnClickListener(this)
        viewBinding.startPreviewButton.setOnClickListener(this)
        viewBinding.stopPreviewButton.setOnClickListener(this)
        viewBinding.startTalkButton.setOnClickListener(this)
        viewBinding.stopTalkButton.setOnClickListener(this)
        viewBinding.openSoundButton.setOnClickListener(this)
        viewBinding.closeSoundButton.setOnClickListener(this)
        viewBinding.captureButton.setOnClickListener(this)
        viewBinding.startRecordButton.setOnClickListener(this)
        viewBinding.stopRecordButton.setOnClickListener(this)
        viewBinding.openFishEyeButton.setOnClickListener(this)
        viewBinding.exitFishEyeButton.setOnClickListener(this)
        viewBinding.fish180Button.setOnClickListener(this)
        viewBinding.fish360Button.setOnClickListener(this)
        viewBinding.fishOriginButton.setOnClickListener(this)
        viewBinding.fishPtzButton.setOnClickListener(this)
        viewBinding.fishCycButton.setOnClickListener(this)
        viewBinding.fishSemButton.setOnClickListener(this)
        viewBinding.fishCycSplButton.setOnClickListener(this)
        viewBinding.fishPlaButton.setOnClickListener(this)
        viewBinding.halfRateButton.setOnClickListener(this)
        viewBinding.getRateButton.setOnClickListener(this)
        viewBinding.decodeButton.setOnClickListener(this)
    }

    private fun openFishEye() {
        val currentWindow = windowGroup?.currentView() as PlayWindowView?
        currentWindow?.let {
            if (it.playStatus == PlayStatus.PLAYING) {
                // openFishEye reports success as a Boolean, which picks the success or failure
                // toast.
                if (it.openFishEye()) {
                    Toast.makeText(context, "打开鱼眼成功！", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, "打开鱼眼失败", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
            }
        }

    }

    private fun openSound() {
        val currentWindow = windowGroup?.currentView() as PlayWindowView?
        currentWindow?.let {
            if (it.playStatus != PlayStatus.PLAYING) {
                Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
            } else {
                // A paused video blocks turning sound on; if sound is already on, nothing happens
                // and no toast is shown.
                if (it.isPaused) {
                    Toast.makeText(context, "视频已暂停", Toast.LENGTH_SHORT).show()
                } else {
                    if (!it.isSound) {
                        it.openSound()
                        Toast.makeText(context, "声音已打开", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun set8ThreadDecode() {
        val currentWindow = windowGroup?.currentView() as PlayWindowView?
        currentWindow?.let {
            if (it.playStatus != PlayStatus.PLAYING) {
                Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
            } else {
                // The returned flag says whether the window accepted the eight-thread setting; the
                // failure toast says only software decoding supports it.
                val set8ThreadDecode = it.set8ThreadDecode()
                if (set8ThreadDecode) {
                    Toast.makeText(context, "设置8线程解码成功", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, "设置8线程解码失败，此操作只支持软解", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    private fun setFrameRate() {
        val currentWindow = windowGroup?.currentView() as PlayWindowView?
        currentWindow?.let {
            if (it.playStatus != PlayStatus.PLAYING) {
                Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
            } else {
                // Empty input and text that toFloatOrNull cannot parse both show the same prompt
                // and return from setFrameRate itself, not only from the let block.
                val rateStr = viewBinding.rateEdit.text.toString()
                if (rateStr.isEmpty()) {
                    Toast.makeText(context, "请输入预期帧率", Toast.LENGTH_SHORT).show()
                    return
                }
                val expectFrameRate = rateStr.toFloatOrNull() ?: run {
                    Toast.makeText(context, "请输入预期帧率", Toast.LENGTH_SHORT).show()
                    return
                }
                // Accepted range is 1 up to the stream's own frame rate, inclusive; for a stream
                // at 25, input 12.5 is applied, while 30 or 0.5 gets the out-of-range toast.
                if (expectFrameRate < 1 || expectFrameRate > it.frameRate) {
                    Toast.makeText(context, "超出码流帧率，设置不生效", Toast.LENGTH_SHORT).show()
                } else {
                    val setFrameRate = it.setFrameRate(expectFrameRate.toFloat())
                    if (setFrameRate) {
                        Toast.makeText(context, "设置帧率成功，帧率改为 $expectFrameRate", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        Toast.makeText(context, "设置帧率失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

    }

    private fun startPreview() {
        val currentWindow = windowGroup?.currentView() as PlayWindowView?
        currentWindow?.let {
            // The URL is read from the edit field on each click, so user edits take effect on the
            // next start.
            val url = viewBinding.previewUrlEdit.text.toString()
            if (url.isEmpty()) {
                Toast.makeText(context, "请输入预览Url", Toast.LENGTH_SHORT).show()
                return
            }
            // A window that is already playing changes stream through switchUrl instead of
            // starting a second play.
            if (it.playStatus == PlayStatus.PLAYING) {
                it.switchUrl(url)
            } else {
                it.play(url)
            }
        }

    }

    private fun stopPreview() {
        val currentWindow = windowGroup?.currentView() as PlayWindowView?
        currentWindow?.let {
            // Stops without checking play status, unlike most other handlers.
            it.stopPreview()
        }

    }

    private fun startTalk() {

    }

    private fun startRecord() {

    }

    private fun stopRecord() {
        val currentWindow = windowGroup?.currentView() as PlayWindowView?
        currentWindow?.let {
            if (it.playStatus != PlayStatus.PLAYING) {
                Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
            } else {
                // Stopping is attempted only while recording; otherwise the click is silent.
                if (it.isRecording) {
                    it.stopRecord()
                    Toast.makeText(context, "关闭录像", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    private fun resetFrameRate() {
        val currentWindow = windowGroup?.currentView() as PlayWindowView?
        currentWindow?.let {
            // Clears and then resets the window's rate setting, and restores the plain button
            // label that getFrameRate overwrites with a number; play status is not checked here.
            it.clearFrameRate()
            it.resetFrameRate()
            viewBinding.getRateButton.text = resources.getString(StringIds.frame_rate_get)
        }

    }

    private fun getFrameRate() {
        val currentWindow = windowGroup?.currentView() as PlayWindowView?
        currentWindow?.let {
            if (it.playStatus != PlayStatus.PLAYING) {
                Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
            } else {
                val frameRate = it.frameRate
                // The rate is shown in the button label itself, for example the label plus ": 25"
                // for a 25 fps stream, until resetFrameRate restores it.
                viewBinding.getRateButton.text = resources.getString(StringIds.frame_rate_get) + ": " + frameRate
            }
        }

    }

    /**
     * 设置鱼眼模式
     *
     * @param fishMode 鱼眼模式
     */
    private fun setFishEyeMode(@CorrectType fishMode: Int) {
        val currentWindow = windowGroup?.currentView() as PlayWindowView?
        currentWindow?.let {
            if (it.playStatus != PlayStatus.PLAYING) {
                Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
            } else {
                // A mode is applied only after fish-eye was opened on this window; fishMode is
                // passed through unchanged.
                if (!it.isFishEyeOn) {
                    Toast.makeText(context, "请先开启鱼眼模式", Toast.LENGTH_SHORT).show()
                } else {
                    it.setFishEye(fishMode)
                }
            }
        }

    }

    private fun setHardDecode(hardDecode: Boolean) {
        val currentWindow = windowGroup?.currentView() as PlayWindowView?
        currentWindow?.let {
            // Hard decoding may change only while not playing, so the flag takes effect on the
            // next play call.
            if (it.playStatus == PlayStatus.PLAYING) {
                Toast.makeText(context, "请在播放之前设置", Toast.LENGTH_SHORT).show()
            } else {
                it.isHardDecodePlay = hardDecode
                Toast.makeText(context, if (hardDecode) "硬解码开" else "硬解码关", Toast.LENGTH_SHORT)
                    .show()
            }
        }

    }

    private fun setSmartDetect(detect: Boolean) {
        val currentWindow = windowGroup?.currentView() as PlayWindowView?
        currentWindow?.let {
            if (it.playStatus == PlayStatus.PLAYING) {
                Toast.makeText(context, "请在播放之前设置", Toast.LENGTH_SHORT).show()
            } else {
                // Same rule as hard decoding: smart detection changes only before playing.
                it.setSmartDetect(detect)
                Toast.makeText(context, if (detect) "智能信息开" else "智能信息关", Toast.LENGTH_SHORT)
                    .show()
            }
        }

    }

    private fun capture() {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the traffic loop; the first update runs about one second after attach.
        scheduleTrafficUpdate()
    }

    private fun scheduleTrafficUpdate() {
        // postDelayed on the binding root runs trafficUpdater on the main thread after 1000 ms.
        viewBinding.root.postDelayed(trafficUpdater, 1000)
    }

    private fun cancelTrafficUpdate() {
        viewBinding.root.removeCallbacks(trafficUpdater)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the pending runnable ends the loop, because each update only reschedules
        // itself.
        cancelTrafficUpdate()
    }

    /**
     * 统计播放中窗口的流量，并在一秒后再次刷新
     */
    private fun updateTraffic(topInfoView: PreviewControlView) {
        // Without a window group or list, the update does nothing and does not reschedule, so the
        // loop stays stopped until the view is attached again.
        topInfoView.windowGroup?.windowList()?.let { windows ->
            var totalTraffic = 0L
            var totalLastTraffic = 0L
            windows.forEach {
                // Every list entry must be a PlayWindowView, or the cast throws and the loop
                // stops.
                val window = it as PlayWindowView
                if (window.playStatus == PlayStatus.PLAYING) {
                    totalTraffic += window.totalTraffic
                    totalLastTraffic += window.lastTotalTraffic
                    // Moving the baseline up makes the next tick count only new traffic; windows
                    // not playing keep their old baseline and are left out of both sums.
                    window.lastTotalTraffic = window.totalTraffic
                }
            }
            // Delta since the previous tick; for example, totals of 5000 and baselines of 3000
            // across playing windows give a speed of 2000.
            val speed = totalTraffic - totalLastTraffic
            // Zero or negative deltas, as when a window stops and drops out of the sums, are still
            // shown as speed but not added to the running total.
            if (speed > 0) {
                accumulatedTraffic += speed
            }
            viewBinding.trafficText.text = MessageFormat.format(
                    "{0} {1}",
                    TrafficFormatter.formatSpeed(speed),
                    TrafficFormatter.formatTotal(accumulatedTraffic)
            )
            // Reschedules only after a pass that found a window list.
            scheduleTrafficUpdate()
        }
    }


    /**
     * Applies the ratio only to windows playing right now; other windows keep their previous value
     * and are not updated when they start later.
     */
    fun setPrivateFatio(ratio: Float) {
        windowGroup?.windowList()?.forEach {
            val window = it as PlayWindowView
            if (window.playStatus == PlayStatus.PLAYING) {
                window.privateFatio = ratio
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view or an unlisted id matches no branch, so the click does nothing.
        when (v?.id) {
            ResourceIds.openHardDecodeButton -> setHardDecode(true)
            ResourceIds.closeHardDecodeButton -> setHardDecode(false)
            ResourceIds.openSmartButton -> setSmartDetect(true)
            ResourceIds.closeSmartButton -> setSmartDetect(false)
            ResourceIds.startPreviewButton -> startPreview()
            // The frame rate reset runs before the stop, while the window may still be playing.
            ResourceIds.stopPreviewButton -> {
                resetFrameRate()
                stopPreview()
            }
            ResourceIds.startTalkButton -> startTalk()
            ResourceIds.stopTalkButton -> stopPreview()
            ResourceIds.openSoundButton -> openSound()
            ResourceIds.closeSoundButton -> closeSound()
            ResourceIds.captureButton -> capture()
            ResourceIds.startRecordButton -> startRecord()
            ResourceIds.stopRecordButton -> stopRecord()
            ResourceIds.openFishEyeButton -> openFishEye()
            ResourceIds.exitFishEyeButton -> closeFishEye()
            // Fish-eye buttons pass fixed integer codes as CorrectType values straight to
            // setFishEye; this table is the only place buttons are tied to modes.
            ResourceIds.fish180Button -> setFishEyeMode(1)
            ResourceIds.fish360Button -> setFishEyeMode(2)
            ResourceIds.fishOriginButton -> setFishEyeMode(3)
            ResourceIds.fishPtzButton -> setFishEyeMode(0)
            ResourceIds.fishSemButton -> setFishEyeMode(4)
            ResourceIds.fishCycButton -> setFishEyeMode(5)
            ResourceIds.fishCycSplButton -> setFishEyeMode(7)
            ResourceIds.fishPlaButton -> setFishEyeMode(6)
            ResourceIds.halfRateButton -> setFrameRate()
            ResourceIds.getRateButton -> getFrameRate()
            ResourceIds.decodeButton -> set8ThreadDecode()
        }
    }

    /**
     * Must be called before any handler or the traffic readout can act; replacing the group sends
     * later clicks and traffic passes to the new one.
     */
    fun setWindowGroupHelper(windowGroupAdapter: WindowGroup2) {
        this.windowGroup = windowGroupAdapter
    }
}
