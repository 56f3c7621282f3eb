/*
 * Drives a scan loop on the DecoderHelper decoder. attachTo adds a camera surface view and an
 * optional label overlay, onFrameSize configures the decoder once the preview size is known, and
 * onFrame queues each frame on a single-thread executor. The decoder reports through
 * decoderListener, which passes non-empty text to the ResultListener, draws bounds when labels are
 * shown and then requests one more preview frame, so frames are fetched one after another. release
 * tears down the decoder and executor but keeps the listener object for a later session.
 */
package com.brirafen.dyscanner

import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import com.brirafen.dyscanner.listener.ResultListener
import com.brirafen.dyscanner.listener.ScanFrameListener
import zentano.decoder.DecoderHelper
import zentano.decoder.LabeledBounds
import zentano.decoder.LabeledView
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 掃圖控製器，使用默認的解碼器
 */
class DecoderScanController:
		ScanCameraHelper.PreviewFrameListener, ScanFrameListener  {

	// 掃碼結果監聽器
	private var scanListener: ResultListener? = null
	private var surfaceView: ScanSurfaceView? = null
	private var labelView: LabeledView? = null
	// 是否展示解碼的區域
	private var showLabel = false
	// 解碼線程池
	private var executor: ExecutorService? = null
	// 圖像尺寸是否已初始化
	private var scaleReady = false
	// 條形碼掃描角度過濾器
	private var orientationFilter: BarAlignmentFilter? = null
	// 解碼暫停標誌
	private var decodingPaused = false

	// 解碼器監聽器
	private var decoderListener: DecoderHelper.DecoderHelperListener? = null

	// 最大解碼條碼數
	private var maxBarcodes = 0

	/**
	 * 解碼器返回
	 */
	init {
		// One barcode is the default until attachTo sets the caller's value.
		maxBarcodes = 1
		decoderListener = object : DecoderHelper.DecoderHelperListener {
			override fun ondDecoderHelpListener(s: String?, bounds: LabeledBounds?) {
				if (showLabel) {
					labelView?.clearLine()
				}

				// With no filter every result passes; with one, misaligned results are neither
				// reported nor drawn, but the next frame is still requested.
				if (orientationFilter == null || orientationFilter!!.isAligned(bounds)) {
					// 解碼結果可用
					if (s != null && s.isNotEmpty()) {
						scanListener?.onResults(listOf(s))
					}

					// 繪製框線
					if (showLabel && bounds != null) {
						labelView?.drawLine(bounds)
					}
				}

				// 解碼結束後，暫停解碼，且不觸發獲取下一幀
				if (decodingPaused) {
					return
				}

				// 解碼結束繼續獲取下幅圖像
				surfaceView?.cameraHelper?.requestOneShotPreview()
			}

			// Multi-barcode results skip the orientation filter and are reported as one list.
			override fun ondMultiBarcodeListener(list: List<String>?, listBounds: List<LabeledBounds>?
			) {
				if (showLabel) {
					labelView?.clearLine()
				}

				// 解碼結果可用
				if (list != null && !list.isEmpty()) {
					scanListener?.onResults(list)
				}

				// 繪製框線
				if (showLabel && listBounds != null && !listBounds.isEmpty()) {
					labelView?.drawLineList(listBounds)
				}

				// 解碼暫停時不開始下一幀獲取
				if (decodingPaused) {
					return
				}

				surfaceView?.cameraHelper?.requestOneShotPreview()
			}
		}
	}

	/**
	 * Rejection handler for the executor; because the queue is unbounded it runs only for frames
	 * submitted after shutdown, and then it returns without asking for a frame.
	 */
	private fun onDecodeBusy(r: Runnable?, executor: ThreadPoolExecutor) {
		Log.i("DyDecoderHelper", "decoding busy")
		if (executor.isShutdown) return

		// 解碼忙碌時直接請求下一幀
		surfaceView?.cameraHelper?.requestOneShotPreview()
	}

	/**
	 * For example, maxBarcodes of 1 (or 0) uses single-image decoding, while 3 uses the
	 * multi-barcode call with 3 as its last argument.
	 */
	private fun decodeFrame(source: ByteArray?) {
		// 按最大條碼數選擇單碼或多碼解碼
		if (maxBarcodes <= 1) {
			DecoderHelper.getInstance().FsaDecoderProcessImage(source, false)
		} else {
			DecoderHelper.getInstance().FsaDecoderProcessImageMultiBarcode(source,
					false, false, maxBarcodes)
		}
	}

	override fun onFrameSize(width: Int, height: Int, degrees: Int) {
		// 避免多次初始化
		if (scaleReady) {
			return
		}
		// The flag is set before configuring, so only the first size report configures the
		// decoder; release clears it so the next session configures again.
		scaleReady = true

		if (showLabel) {
			labelView?.calculateScale(width, height, degrees)
		}

		// 初始化解碼器
		DecoderHelper.getInstance().run {
			setSearchTimeout(60)
			setDecodingTimeout(100)
			setPrewAngle(degrees)
			setMirror(false)
			init(width, height)
			addDecoderHelperListener(decoderListener)
		}
	}

	override fun onFrame(input: ByteArray?) {
		executor?.submit {
			decodeFrame(input)
		}
	}

	/**
	 * 組裝掃碼模塊
	 */
	fun attachTo(
		parentView: ViewGroup,
		cameraId: Int,
		scanListener: ResultListener,
		showLabel: Boolean,
		maxBarcode: Int
	):DecoderScanController {
		// 參數賦值
		this.showLabel = showLabel
		maxBarcodes = maxBarcode
		this.scanListener = scanListener

		// 初始化線程池
		if (executor == null || executor!!.isShutdown) {
			// One worker with an unbounded queue, so frames are decoded one at a time in arrival
			// order.
			executor = ThreadPoolExecutor(1, 1,(0).toLong(), TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable?>()
			) { r: Runnable?, e: ThreadPoolExecutor ->
				onDecodeBusy(
					r,
					e
				)
			}
		}

		// 初始化surfaceView
		surfaceView = ScanSurfaceView(parentView.context, cameraId)

		// 構建視圖
		val layoutParams = FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT,
			FrameLayout.LayoutParams.MATCH_PARENT)
		surfaceView?.layoutParams = layoutParams

		if (showLabel) {
			// 初始化掃碼結果提示框
			labelView = LabeledView(parentView.context)
			// Both views are inserted at index 0, so the surface view added next ends up below
			// this label overlay in drawing order.
			parentView.addView(labelView, 0)
		}

		// 添加相機SurfaceView
		parentView.addView(surfaceView, 0)

		// 設置監聽器
		surfaceView?.setCameraInitListener(this)//打开相机的相关设置相关监听 implements ScanFrameListener
		surfaceView?.cameraHelper?.setCameraPreviewListener(this)//预览监听 implements ScanCameraHelper.PreviewFrameListener
		return this
	}

	// 釋放掃碼器及其持有資源
	fun release() {
		// The listener is saved, unregistered and restored after destroy, so a later onFrameSize
		// registers the same object again.
		val listener = decoderListener
		removeDecoderListener()
		executor?.shutdown()
		// shutdownNow drops queued frames and interrupts the worker; awaitTermination then blocks
		// the caller until any running decode returns, before the decoder is destroyed.
		executor?.shutdownNow()
		executor?.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS)
		DecoderHelper.getInstance().destroy()
		decoderListener = listener
		scaleReady = false
		scanListener = null
	}

	/**
	 * Unregisters and nulls the listener; a second call does nothing.
	 */
	fun removeDecoderListener() {
		if (decoderListener == null) {
			return
		}
		DecoderHelper.getInstance().removeDecoderHelperListener(decoderListener)
		decoderListener = null
	}
}
