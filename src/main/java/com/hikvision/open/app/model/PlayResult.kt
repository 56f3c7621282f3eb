/*
 * Holds one video play outcome: a PlayCallback status and two code strings, defaulting to SUCCESS
 * and "0".
 */
package com.hikvision.open.app.model

import androidx.annotation.Keep
import com.hikvision.hatomplayer.PlayCallback

/**
 * 视频播放结果
 * <p>
 *  errorCode：默认值“0”。
 *  extraCode：默认值“0”。
 *  status：{@link com.hikvision.hatomplayer.PlayCallback.Status}，默认 SUCCESS
 *
 */
@Keep
data class PlayResult(
    var status: PlayCallback.Status = PlayCallback.Status.SUCCESS,
    var errorCode: String? = "0",
    var extraCode: String = "0"
) {
    /**
     * PLAYBACK_SEEK_SUCCESS is the code "1" for a successful playback seek.
     */
    companion object {
        /**
         * 回放拖动成功
         */
        const val PLAYBACK_SEEK_SUCCESS = "1"
    }
}
