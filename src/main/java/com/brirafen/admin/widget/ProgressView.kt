/*
 * Draws a circular button that either spins a short arc around a track or, once switched to status
 * 1, closes the ring and plays a check-mark animation in several steps. One ValueAnimator field is
 * shared by every stage: each stage cancels it and installs or replays one whose update listener
 * writes progress or the tip and end points and then calls invalidate. draw reads status and phase
 * on every frame and advances phase itself, so the order is fixed: phase 0 fills the ring, phase 1
 * grows the first stroke, phase 2 the second, and phase 3 adds the final round end. Status 1
 * relies on an earlier status 0, because it replays whatever animator is present and reuses the
 * arc bounds and paint left by drawTrack.
 */
package com.brirafen.admin.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.brirafen.admin.R
import com.brirafen.ocr.util.DimensionUtils

/**
 * 进度条按钮
 */
class ProgressView : View {
    /**
     * 0转圈   1进度达到100%对勾动画
     */
    private var status = 0

    /**
     * Status 0 goes through startSpin, which replaces the animator. Status 1 cancels the current
     * animator and replays it with 500 ms and no repeat, so after a spin it drives progress from 0
     * to 100 once through updateProgress. Any other value only stores the status, and draw then
     * adds nothing of its own.
     */
    fun setStatus(status: Int) {
        this.status = status
        if (status == 0) {
            animator?.repeatCount = ValueAnimator.INFINITE
            progress = 0
            startSpin()
        } else if (status == 1) {
            phase = 0
            progress = 0
            cancelAnimator()
            animator?.duration = 500
            animator?.repeatCount = 0
            animator?.start()
        }
    }

    /**
     * Runs 0..100 from the animator: in status 0 it sets the arc's start angle, and in phase 0 of
     * status 1 it sets the filled sweep.
     */
    private var progress = 0
    /**
     * 0 while the ring fills, 1 while the first stroke grows, 2 while the second grows, and 3 when
     * finished; it is advanced inside draw and the update listeners.
     */
    private var phase = 0
    /**
     * tip is the end of the first stroke and the start of the second; end is the far end of the
     * second.
     */
    private var tipX = 0f
    private var tipY = 0f
    private var endX = 0f
    private var endY = 0f
    private var animator: ValueAnimator? = null
    private var strokeWidth = 0f
    private var trackWidth = 0f
    private var progressColor = Color.parseColor("#4B96F9")
    private var trackColor = Color.parseColor("#F5F7FA")
    private var sweepAngle = 55f //扇形大小
    private val paint by lazy {
        Paint()
    }
    private var arcRect = RectF()//转圈的整体尺寸

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        strokeWidth = DimensionUtils.toPixels(6f)
        trackWidth = DimensionUtils.toPixels(8f)
        // trackWidth is read from the ProgressView_trackWidth attribute and defaults to the
        // converted 8f; strokeWidth has no attribute.
        val array: TypedArray? = context?.obtainStyledAttributes(attrs, R.styleable.ProgressView)
        trackWidth = array?.getDimension(
            R.styleable.ProgressView_trackWidth,
            trackWidth
        ) ?: trackWidth
        array?.recycle()
    }

    /**
     * 初始化环形进度条的轨迹
     */
    private fun drawTrack(canvas: Canvas?) {
        // The bounds are inset by half the track width so the stroke stays inside the view: a 100
        // px view with an 8 px track gives bounds 4..96.
        arcRect[0.0f + trackWidth / 2, 0.0f + trackWidth / 2, width - trackWidth / 2] =
            height - trackWidth / 2
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = trackWidth
        paint.color = trackColor
        canvas?.drawArc(arcRect, 0f, 360f, false, paint)// 绘制环
        paint.color = progressColor
        // 绘制圆环进度条
        canvas?.drawArc(
            arcRect,
            progress * 3.6f,
            sweepAngle,
            false,
            paint
        )
    }

    override fun draw(canvas: Canvas) {
        // super.draw paints the background and onDraw first, so everything drawn here lands on
        // top.
        super.draw(canvas)
        if (status == 0) {
            drawTrack(canvas)
        } else if (status == 1) {
            // width / 8 is integer division before the float multiply: width 170 gives 21, so
            // fixedX is 42 and fixedY is 73.5.
            val fixedX = width / 8 * 2f
            val fixedY = height / 8 * 3.5f
            if (phase == 0) {
                // 第一阶段，生成对勾的长边
                paint.style = Paint.Style.STROKE
                // Uses the stroke width and colour left by the last drawTrack call; at progress
                // 100 the ring is closed.
                canvas?.drawArc(arcRect, 0f, progress * 3.6f, false, paint)
                // The check animation starts inside draw, on the first frame that sees progress
                // 100.
                if (progress == 100) {
                    phase = 1
                    cancelAnimator()
                    animator = ValueAnimator.ofFloat(0f, width / 8f * 1.5f)
                    animator?.duration = 100
                    animator?.repeatCount = 0
                    animator?.interpolator = LinearInterpolator()
                    animator?.addUpdateListener {
                        // For width 160 the value runs from 0 to 30, which moves the tip from (40,
                        // 70) to (70, 106).
                        this.tipX = fixedX + it.animatedValue as Float
                        this.tipY = fixedY + (it.animatedValue as Float) * 1.2f
                        // Because the animation starts at 0, the last frame yields exactly the end
                        // value, and this equality test catches it to move on to phase 2.
                        if (width / 8f * 1.5f == it.animatedValue as Float?) {
                            phase = 2
                        }
                        invalidate()
                    }
                    animator?.start()
                }
            } else {
                paint.strokeWidth = strokeWidth
                paint.color = progressColor
                paint.style = Paint.Style.FILL
                // A filled disc of radius width/2, centred at (width/2, width/2), forms the
                // background of the check.
                canvas?.drawCircle(
                    width.toFloat() / 2,
                    width / 2.toFloat(),
                    width.toFloat() / 2,
                    paint
                )

                paint.color = Color.WHITE
                paint.strokeWidth = 1f
                // White dots of diameter strokeWidth sit at the joints and give the strokes
                // rounded ends.
                canvas?.drawCircle(fixedX, fixedY, strokeWidth / 2, paint)

                // 第二阶段，长边已画完，短边先不动
                paint.strokeWidth = strokeWidth
                canvas?.drawLine(fixedX, fixedY, tipX, tipY, paint)
                if (phase == 2) {
                    // The second stroke starts only after the first animator has stopped, so the
                    // first animator is not replaced mid-run.
                    if (animator?.isRunning == false) {
                        cancelAnimator()
                        animator = ValueAnimator.ofFloat(0f, width / 8f * 3)
                        animator?.duration = 150
                        animator?.repeatCount = 0
                        animator?.interpolator = LinearInterpolator()
                        animator?.addUpdateListener {
                            // For width 160 the value runs from 0 to 60, taking end from the tip
                            // at (70, 106) to (130, 58).
                            this.endX = tipX + (it.animatedValue as Float)
                            this.endY = tipY - (it.animatedValue as Float) * 0.8f
                            if (width / 8f * 3 == it.animatedValue as Float?) {
                                phase = 3
                            }
                            invalidate()
                        }
                        animator?.start()
                    }
                }

                // 画短边伸缩过程的中间点
                if (phase != 1) {
                    paint.strokeWidth = 1f
                    canvas?.drawCircle(tipX, tipY, strokeWidth / 2, paint)

                    // 画出短边伸缩

                    paint.strokeWidth = strokeWidth
                    canvas?.drawLine(tipX, tipY, endX, endY, paint)
                }

                // 第三阶段，画点的动点的固定端
                if (phase == 3) {
                    paint.strokeWidth = 1f
                    canvas?.drawCircle(endX, endY, strokeWidth / 2, paint)

                    paint.strokeWidth = strokeWidth
                }
            }
        }
    }

    /**
     * 开始转圈
     */
    fun startSpin() {
        // Cancelling before replacing stops the old animator's listener from writing progress.
        cancelAnimator()
        animator = ValueAnimator.ofInt(0, 100)
        animator?.duration = 1500
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.interpolator = LinearInterpolator()
        animator?.addUpdateListener { updateProgress(this, it) }
        animator?.start()
    }

    /**
     * 更新进度值
     */
    private fun updateProgress(view: ProgressView, animation: ValueAnimator) {
        // The cast to Int holds because startSpin builds an ofInt animator, and the status 1
        // replay reuses that same animator.
        view.progress = animation.animatedValue as Int
        view.invalidate()
    }

    /**
     * 取消动画
     */
    fun cancelAnimator() {
        animator?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the repeating animator so it no longer invalidates a view that has left the
        // window.
        cancelAnimator()
    }
}
