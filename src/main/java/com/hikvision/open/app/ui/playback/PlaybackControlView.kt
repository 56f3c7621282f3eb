/*
 * Button panel that drives playback in whichever window windowGroupHelper reports as selected.
 * Each click goes through onClick, which maps the button id to a method. Those methods fetch the
 * selected window, cast it to PlayWindowView, check its playStatus, isPaused, isSound or
 * isRecording, then call into it and usually show a toast. Until windowGroupHelper is set, or
 * while no window is selected, the window actions do nothing. The last url and time range passed
 * to startPlayback are kept so resumePlayback can restart a stopped window.
 */
package com.hikvision.open.app.ui.playback

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.hikvision.hatom.video.player.R
import com.hikvision.hatom.video.player.databinding.ViewPlaybackControlBinding
import com.hikvision.hatomplayer.core.PlaybackSpeed
import com.hikvision.open.app.model.PlayStatus
import com.hikvision.open.app.ui.preview.PlayWindowView
import com.hikvision.open.app.utils.TimeUtils
import com.hikvision.open.app.widget.window.WindowGroup2

class PlaybackControlView : ConstraintLayout, View.OnClickListener {

    /**
     * Assigned in initView during construction, so it is ready once any constructor returns.
     */
    lateinit var viewBinding: ViewPlaybackControlBinding

    /**
     * Last url given to startPlayback; it stays empty until then, and resumePlayback restarts only
     * when it is non-empty. initView fills the edit field from it while it is still empty.
     */
    private var playbackUrl = ""

    /**
     * Time range in milliseconds used by the start button; initView sets a default that each
     * startPlayback call overwrites.
     */
    private var startTime = 0L
    private var endTime = 0L

    /**
     * Supplies the selected window; while it is null, every window action falls through without
     * effect.
     */
    var windowGroupHelper: WindowGroup2? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The shorter constructors delegate here with null attributes and style 0, so all setup runs
     * once through initView.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    private fun initView() {
        setBackgroundColor(Color.WHITE)
        // Inflates the layout with this view as parent before the listener setup below reads any
        // binding field.
        viewBinding =
            ViewPlaybackControlBinding.inflate(LayoutInflater.from(context), this)
        viewBinding.playbackUrlEdit.setText(playbackUrl)
        // Registers this view for all 17 buttons; onClick tells them apart by id.
        viewBinding.openHardDecodeButton.setOnClickListener(this)
        viewBinding.closeHardDecodeButton.setOnClickListener(this)
        viewBinding.openSmartButton.setOnClickListener(this)
        viewBinding.closeSmartButton.setOnClickListener(this)
        viewBinding.startPlaybackButton.setOnClickListener(this)
        viewBinding.stopPlaybackButton.setOnClickListener(this)
        viewBinding.pauseButton.setOnClickListener(this)
        viewBinding.resumeButton.setOnClickListener(this)
        viewBinding.openSoundButton.setOnClickListener(this)
        viewBinding.closeSoundButton.setOnClickListener(this)
        viewBinding.captureButton.setOnClickListener(this)
        viewBinding.startRecordButton.setOnClickListener(this)
        viewBinding.stopRecordButton.setOnClickListener(this)
        viewBinding.speedOneButton.setOnClickListener(this)
        viewBinding.speedTwoButton.setOnClickListener(this)
        viewBinding.speedFourButton.setOnClickListener(this)
        viewBinding.speedEightButton.setOnClickListener(this)
        // Default range: the start comes from TimeUtils.getStartCalendar, and the end is computed
        // from that start by TimeUtils.getEndTime.
        startTime = TimeUtils.getStartCalendar().timeInMillis
        endTime = TimeUtils.getEndTime(startTime)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.openHardDecodeButton -> setHardDecode(true)
            R.id.closeHardDecodeButton -> setHardDecode(false)
            R.id.openSmartButton -> setSmartDetect(true)
            R.id.closeSmartButton -> setSmartDetect(false)
            R.id.startPlaybackButton -> {
                // Reads the url from the edit field at click time; an empty field shows a toast
                // and returns before any stored state changes.
                val url = viewBinding.playbackUrlEdit.text.toString()
                if (url.isEmpty()) {
                    Toast.makeText(context, "请输入回放Url", Toast.LENGTH_SHORT).show()
                    return
                }
                startPlayback(url, startTime, endTime)
            }
            R.id.stopPlaybackButton -> stopPlayback()
            R.id.pauseButton -> pausePlayback()
            R.id.resumeButton -> resumePlayback()
            R.id.openSoundButton -> openSound()
            R.id.closeSoundButton -> closeSound()
            R.id.captureButton -> capture()
            R.id.startRecordButton -> startRecording()
            R.id.stopRecordButton -> stopRecording()
            R.id.speedOneButton -> setPlaybackSpeed(PlaybackSpeed.NORMAL)
            R.id.speedTwoButton -> setPlaybackSpeed(PlaybackSpeed.DOUBLE)
            R.id.speedFourButton -> setPlaybackSpeed(PlaybackSpeed.FOUR)
            R.id.speedEightButton -> setPlaybackSpeed(PlaybackSpeed.EIGHT)
        }
    }

    /**
     * 启动回放
     */
    fun startPlayback(playbackUrl: String, startTime: Long, endTime: Long) {
        // Stores the url and range before the window lookup, so resumePlayback keeps them even
        // when no window is selected.
        this.startTime = startTime
        this.endTime = endTime
        this.playbackUrl = playbackUrl
        // The as PlayWindowView? cast passes a null selection on to the safe call but throws
        // ClassCastException for a window of any other type; the same lookup starts every window
        // method below.
        windowGroupHelper?.apply {
            (getSelectedWindow() as PlayWindowView?)?.startPlayback(playbackUrl, startTime, endTime)
        }
    }

    /**
     * Stops and then releases the selected window; the stored url is kept, so a later resume can
     * start it again.
     */
    private fun stopPlayback() {
        windowGroupHelper?.apply {
            (getSelectedWindow() as PlayWindowView?)?.apply {
                stopPlayback()
                release()
            }
        }
    }

    fun pausePlayback() {
        windowGroupHelper?.apply {
            (getSelectedWindow() as PlayWindowView?)?.apply {
                // This return leaves pausePlayback itself, which Kotlin allows because apply is
                // inline.
                if (playStatus != PlayStatus.PLAYING) {
                    Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
                    return
                }
                // A window that is already paused is skipped, so repeated clicks do nothing.
                if (!isPaused) {
                    pause()
                }
            }
        }
    }

    fun resumePlayback() {
        windowGroupHelper?.apply {
            (getSelectedWindow() as PlayWindowView?)?.apply {
                if (playStatus != PlayStatus.PLAYING) {
                    // When nothing is playing, resume restarts playback from the stored url and
                    // range instead, once a url has been stored.
                    if (this@PlaybackControlView.playbackUrl.isNotEmpty()) {
                        // The qualified receiver selects this view's startPlayback, which stores
                        // the range, not the window's method of the same name.
                        this@PlaybackControlView.startPlayback(playbackUrl, startTime, endTime)
                    } else {
                        Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
                    }
                    return
                }

                // Resume also calls the window's pause(), and only while it reports isPaused, so a
                // running window is left alone.
                if (isPaused) {
                    pause()
                }
            }
        }
    }

    /**
     * 设置播放速度
     */
    fun setPlaybackSpeed(speed: PlaybackSpeed): Boolean {
        // Returns true only when a selected window is PLAYING and the speed was passed on;
        // otherwise it returns false and shows no toast.
        windowGroupHelper?.apply {
            (getSelectedWindow() as PlayWindowView?)?.apply {
                if (playStatus != PlayStatus.PLAYING) {
                    return false
                }
                // The toast label follows the speed, e.g. FOUR shows 4倍速; any value other than the
                // five listed shows 1倍速.
                Toast.makeText(
                    context, when (speed) {
                        PlaybackSpeed.NORMAL -> {
                            "1倍速"
                        }
                        PlaybackSpeed.DOUBLE -> {
                            "2倍速"
                        }
                        PlaybackSpeed.FOUR -> {
                            "4倍速"
                        }
                        PlaybackSpeed.EIGHT -> {
                            "8倍速"
                        }
                        PlaybackSpeed.HALF -> {
                            "0.5倍速"
                        }
                        else -> {
                            "1倍速"
                        }
                    }, Toast.LENGTH_SHORT
                ).show()
                // Kotlin looks up this unqualified name on the apply receiver, the window, before
                // this view's own setPlaybackSpeed.
                setPlaybackSpeed(speed)
                return true
            }
        }

        return false
    }

    /**
     * 设置硬解码
     */
    private fun setHardDecode(isHard: Boolean) {
        windowGroupHelper?.apply {
            (getSelectedWindow() as PlayWindowView?)?.apply {
                // The decoding mode can change only while the window is not PLAYING; otherwise a
                // toast asks for it to be set before playing.
                if (playStatus == PlayStatus.PLAYING) {
                    Toast.makeText(context, "请在播放之前设置", Toast.LENGTH_SHORT).show()
                    return
                }
                setHardDecodePlay(isHard)
                Toast.makeText(context, if (isHard) "硬解码开" else "硬解码关", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * 开启、关闭智能信息。
     *
     * @param open 是否开启
     */
    private fun setSmartDetect(open: Boolean) {
        windowGroupHelper?.apply {
            (getSelectedWindow() as PlayWindowView?)?.apply {
                // Same rule as hard decode: smart info can be switched only while the window is
                // not PLAYING.
                if (playStatus == PlayStatus.PLAYING) {
                    Toast.makeText(context, "请在播放之前设置", Toast.LENGTH_SHORT).show()
                    return
                }
                setSmartDetect(open)
                Toast.makeText(context, if (open) "智能信息开" else "智能信息关", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * 开启声音
     */
    fun openSound() {
        windowGroupHelper?.apply {
            (getSelectedWindow() as PlayWindowView?)?.apply {
                if (playStatus != PlayStatus.PLAYING) {
                    Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
                    // return@apply leaves only the inner lambda; nothing follows it, so openSound
                    // ends there as well.
                    return@apply
                }
                if (isPaused) {
                    Toast.makeText(context, "视频已暂停", Toast.LENGTH_SHORT).show()
                    return@apply
                }
                // Opens the sound only when it is off, so a second click changes nothing and shows
                // no toast.
                if (!isSound) {
                    openSound()
                    Toast.makeText(context, "声音已打开", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * 关闭声音
     */
    fun closeSound() {
        windowGroupHelper?.apply {
            (getSelectedWindow() as PlayWindowView?)?.apply {
                if (playStatus != PlayStatus.PLAYING) {
                    Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
                    return@apply
                }
                // When the sound is already off, the call is skipped and no toast appears.
                if (isSound) {
                    // the same call switches the sound on and off
                    openSound()
                    Toast.makeText(context, "声音已关闭", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * 设备当前是否暂停
     */
    fun isPaused(): Boolean {
        // Reports the selected window's isPaused property; with no helper or no selected window it
        // returns false.
        windowGroupHelper?.apply {
            (getSelectedWindow() as PlayWindowView?)?.apply {
                return isPaused
            }
        }

        return false
    }

    /**
     * 设备当前是否播放中
     */
    fun isPlaying(): Boolean {
        windowGroupHelper?.apply {
            (getSelectedWindow() as PlayWindowView?)?.apply {
                // Only PLAYING counts; any other status, or no selected window, gives false.
                return playStatus == PlayStatus.PLAYING
            }
        }

        return false
    }

    fun capture() {
    }

    private fun startRecording() {

    }

    /**
     * 停止录像
     */
    private fun stopRecording() {
        // Stopping needs a PLAYING window; when that window is not recording, nothing happens and
        // no toast is shown.
        windowGroupHelper?.apply {
            (getSelectedWindow() as PlayWindowView?)?.apply {
                if (playStatus != PlayStatus.PLAYING) {
                    Toast.makeText(context, "没有视频在播放", Toast.LENGTH_SHORT).show()
                    return
                }
                if (isRecording) {
                    stopRecord()
                    Toast.makeText(context, "关闭录像", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
