/*
 * Draws a scan window over a camera preview. It dims everything outside a rectangle and outlines
 * that rectangle, with optional centred text above it, corner marks and a scan line that sweeps
 * top to bottom. XML attributes are read once in the constructor. `onMeasure` then derives
 * `telScanRegion` and copies it into `scanRect`, `wireframeRect`, `clipPath` and the animator
 * range, which `drawFrame` reads on every frame. The line's `ValueAnimator` is created on the
 * first draw after the line is enabled, and each tick writes `scanLineY` and requests a redraw.
 * Detaching cancels the animator and recycles the line bitmap.
 */
package com.brirafen.ocr

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import app.res.ids.StyleIds
import com.brirafen.ocr.util.DimensionUtils

class ViewFinderView : View {

    /**
     * 绘制动画的线的 Y 轴
     */
    private var scanLineY = 0

    private var scanAnimatorDuration = 1500
    private var drawMark = false
    /**
     * Its left and right edges follow `telScanRegion`; its top and bottom are overwritten every
     * frame into a 5-pixel strip at `scanLineY` for the bitmap line.
     */
    private val scanRect = Rect()
    private var outBackgroundColor = Color.parseColor("#66666666")
    private var wireframeColor = Color.parseColor("#00B8D4")
    private var topText = ""
    private var topTextColor = Color.parseColor("#FFFFFF")
    private var topTextSize = 16f
    /**
     * Shared by the dim-area rectangle, the border, the top text and the fallback scan line. Each
     * use sets style, colour and width first, because the previous use left its own values.
     */
    private val textPaint = Paint()
    /**
     * Holds the window rectangle and is rebuilt on every measure; the dim fill is clipped to
     * everything outside it.
     */
    private val clipPath = Path()
    private val wireframeRect = RectF()
    private val telScanRegion = Rect()

    /**
     * 获取扫描区域
     */
    fun getTelScanRegion(): Rect {
        return telScanRegion
    }

    /**
     * 扫描框线条宽度
     */
    private var wireframeWidth = 4f

    /**
     * 扫描区据离顶部距离
     */
    private var topMargin = 50f

    /**
     * 扫描区据离左边距离
     */
    private var leftMargin = 20f

    /**
     * 扫描区据离右边距离
     */
    private var rightMargin = 20f

    /**
     * 扫描区的高度
     */
    private var wireframeScopeHeight = 200f

    /**
     * 是否居中，如果没有居中扫描区域将会在顶部
     */
    private var wireframeCenterInParent = false

    /**
     * 是否是小模式
     */
    private var smallModel = false

    /**
     * 小模式扫描高度
     */
    private var smallModelScopeHeight: Float = DimensionUtils.toPixels(60)
    /**
     * 只是一维码打开
     */
    private var onlyBarCode = false
    /**
     * 扫描线颜色
     */
    private var scanLineColor = -0x1
    /**
     * 扫描线是否可用
     */
    private var enableScanLine = false
    private var paint: Paint? = null
    private var scanLineBitmap: Bitmap? = null
    private var scanLineDrawable: Drawable? = null
    private var scanAnimator: ValueAnimator? = null
    private var cornerLength = DimensionUtils.toPixels(10f).toFloat()
    private var scanLineThickness = DimensionUtils.toPixels(1f).toFloat()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(attrs)
    }

    private fun drawCorners(rect: Rect, canvas: Canvas?) {
        paint?.let{
            canvas?.apply {
                drawLine(rect.left.toFloat(), rect.top.toFloat(), rect.left.toFloat() + cornerLength, rect.top.toFloat(), it) // 左上角横线
                drawLine(rect.left.toFloat(), rect.top.toFloat(), rect.left.toFloat(), rect.top.toFloat() + cornerLength, it) // 左上角竖线

                drawLine(rect.right.toFloat(), rect.top.toFloat(), rect.right.toFloat() - cornerLength, rect.top.toFloat(), it) // 右上角横线
                drawLine(rect.right.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.top.toFloat() + cornerLength, it) // 右上角竖线

                drawLine(rect.left.toFloat(), rect.bottom.toFloat(), rect.left.toFloat() + cornerLength, rect.bottom.toFloat(), it) // 左下角横线
                drawLine(rect.left.toFloat(), rect.bottom.toFloat(), rect.left.toFloat(), rect.bottom.toFloat() - cornerLength, it) // 左下角竖线

                drawLine(rect.right.toFloat(), rect.bottom.toFloat(), rect.right.toFloat() - cornerLength, rect.bottom.toFloat(), it) // 右下角横线
                drawLine(rect.right.toFloat(), rect.bottom.toFloat(), rect.right.toFloat(), rect.bottom.toFloat() - cornerLength, it) // 右下角竖线
            }
        }
    }

    private fun drawFrame(canvas: Canvas?) {

        canvas?.apply {
            // The clip is scoped by save and restore, so it limits only the dim fill and not the
            // border, text or line drawn after it.
            save()

            // `clipOutPath` is used above API 26; at or below it, `clipPath` with
            // `Region.Op.DIFFERENCE` keeps the same area outside the window.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                clipOutPath(clipPath)  //设置剪切后剩余部分
            } else {
                clipPath(clipPath, Region.Op.DIFFERENCE) //设置与运算后的部分
            }

            drawColor(outBackgroundColor)

            // 绘制内部矩形
            drawRoundRect(wireframeRect, 0F,0F, textPaint)

            restore()


            // The border is drawn after restore, so it is not clipped and its full stroke
            // straddles the window edge.
            textPaint.apply {
                style = Paint.Style.STROKE
                strokeWidth = wireframeWidth
                color = wireframeColor
            }
            drawRect(wireframeRect, textPaint)

            //绘制附属文本
            if (!TextUtils.isEmpty(topText)) {
                textPaint.apply {
                    style = Paint.Style.FILL
                    color = topTextColor
                    strokeWidth = 1.toFloat()
                }
                // `textAlign` is `CENTER` (set in `readAttributes`), so this x is the text's
                // horizontal centre. The y is its baseline, 15 px above the frame.
                val textX = (measuredWidth / 2).toFloat()
                val textY = wireframeRect.top - 15
                drawText(topText, textX, textY.toFloat(), textPaint)
            }


            if(drawMark){
                drawCorners(telScanRegion,canvas)
            }


            //绘制扫描线
            //判断启用了啥显示
            if(enableScanLine){
                // The animator is created on the first draw after the line is enabled, so that
                // frame draws no line. Its range comes from telScanRegion and is updated on measure.
                if(scanAnimator == null) {
                    startScanAnimation()
                }else{
                    val bitmap = scanLineBitmap
                    // A bitmap recycled elsewhere, or one never set, falls back to a solid line in
                    // `scanLineColor` across the region's width.
                    if (bitmap != null && !bitmap.isRecycled) {
                        scanRect.top = scanLineY
                        scanRect.bottom = scanLineY + 5
                        drawBitmap(bitmap, null, scanRect, paint)
                    } else {
                        textPaint.apply {
                            style = Paint.Style.FILL
                            color = scanLineColor
                            strokeWidth = scanLineThickness
                        }
                        drawLine(telScanRegion.left.toFloat(),
                            scanLineY.toFloat(),
                            telScanRegion.right.toFloat(),
                            scanLineY + DimensionUtils.toPixels(1f), textPaint)
                    }

                }
            }
        }
    }

    /**
     * 读取自定义属性
     *
     * @param attrs attrs
     */
    private fun readAttributes(attrs: AttributeSet?) {
        // Attribute reads start from the field defaults, so any attribute missing in XML keeps the
        // value declared above.
        val array = context.obtainStyledAttributes(attrs, StyleIds.ViewFinderView)
        topText = array.getString(StyleIds.ViewFinderView_topText)?:""
        topTextColor = array.getInt(StyleIds.ViewFinderView_topTextColor, topTextColor)
        topTextSize = array.getDimension(StyleIds.ViewFinderView_topTextSize, topTextSize)
        outBackgroundColor = array.getInt(StyleIds.ViewFinderView_outBackgroundColor, outBackgroundColor)
        wireframeColor = array.getInt(StyleIds.ViewFinderView_wireframeColor, wireframeColor)
        wireframeWidth = array.getDimension(StyleIds.ViewFinderView_wireframeWidth, wireframeWidth)
        topMargin = array.getDimension(StyleIds.ViewFinderView_topMargin, topMargin)
        leftMargin = array.getDimension(StyleIds.ViewFinderView_leftMargin, leftMargin)
        rightMargin = array.getDimension(StyleIds.ViewFinderView_rightMargin, rightMargin)
        wireframeScopeHeight =
            array.getDimension(StyleIds.ViewFinderView_wireframeScopeHeight, wireframeScopeHeight)
        wireframeCenterInParent =
            array.getBoolean(StyleIds.ViewFinderView_wireframeScopeCenterInParent, wireframeCenterInParent)

        //只读取一维码的扫描框
        onlyBarCode = array.getBoolean(StyleIds.ViewFinderView_onlyBarCode, onlyBarCode)

        //是否启用扫描线
        enableScanLine = array.getBoolean(StyleIds.ViewFinderView_isEnableScanLine, false)

        try {
            // `TypedArray.getColor` throws when the attribute holds a non-colour reference such as
            // a drawable, so that case falls into the catch. There it is loaded as a drawable and
            // rasterised. An absent attribute returns `wireframeColor` without throwing.
            scanLineColor = array.getColor(StyleIds.ViewFinderView_scanLineSource, wireframeColor)
        } catch (e: Exception) {
            scanLineDrawable = array.getDrawable(StyleIds.ViewFinderView_scanLineSource)
            updateScanBitmap()
        }

        drawMark = array.getBoolean(StyleIds.ViewFinderView_isDrawMark, true)

        scanAnimatorDuration = array.getInteger(StyleIds.ViewFinderView_scanLineAnimatorDuration, 1500);

        //回收 TypedArray
        array.recycle()

        textPaint.textAlign = Paint.Align.CENTER

        textPaint.isAntiAlias = true

        //设置顶部字体的大小
        textPaint.textSize = topTextSize

        // `paint` is used only for the corner marks; its stroke width ends as 4 dp because the
        // later assignment replaces the earlier 10.
        paint = Paint()
        paint!!.textSize = 35f
        paint!!.strokeWidth = 10f
        paint!!.strokeCap = Paint.Cap.ROUND
        paint!!.strokeJoin = Paint.Join.ROUND
        paint!!.isAntiAlias = true
        paint!!.strokeWidth = DimensionUtils.toPixels(4)
        //设置画笔颜色
        paint!!.color = wireframeColor
    }

    private fun updateScanBitmap() {
        // Converts only when no live bitmap exists, then drops the drawable so the bitmap is the
        // single source afterwards.
        if (scanLineBitmap == null || scanLineBitmap!!.isRecycled) {
            scanLineBitmap = scanLineDrawable?.toBitmap()
            scanLineDrawable = null
        }
    }

    private fun startScanAnimation() {
        if (scanAnimator == null) {
            // The range is inset by the line thickness at both ends: a region from 50 to 250 with
            // a 3-px thickness sweeps 53 to 247. Repeating forever restarts the sweep from the top
            // on each cycle, after `scanAnimatorDuration` milliseconds.
            scanAnimator = ValueAnimator.ofInt(telScanRegion.top + scanLineThickness.toInt(), telScanRegion.bottom - scanLineThickness.toInt()).apply {

                addUpdateListener { animation: ValueAnimator ->
                    updateScanLine(animation)
                }

                duration = scanAnimatorDuration.toLong()
                repeatCount = ValueAnimator.INFINITE
            }

        }
        // Also restarts an existing but stopped animator without recreating it.
        if (scanAnimator != null) {
            if (!scanAnimator!!.isRunning) {
                scanAnimator!!.start()
            }
        }
    }

    private fun updateScanLine(animation: ValueAnimator) {
        scanLineY = animation.animatedValue as Int
        // `postInvalidate` may be called from any thread; it triggers the `drawFrame` pass that
        // reads the new `scanLineY`.
        postInvalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This also recycles a bitmap passed in through `setScanLineBitmap`, so the caller must
        // not reuse it after detach. After reattaching, the line is drawn as a solid colour, and
        // the animator is recreated on the next draw if the line is enabled.
        if (scanLineBitmap != null && !scanLineBitmap!!.isRecycled) {
            scanLineBitmap!!.recycle()
        }
        scanLineBitmap = null
        scanLineDrawable = null
        scanAnimator?.cancel()
        scanAnimator = null
    }

    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)
        drawFrame(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //初始化框框

        telScanRegion.left = leftMargin.toInt()
        telScanRegion.right = (measuredWidth - rightMargin).toInt()
        // The clamp writes back to the field, so a larger height never returns after the view is
        // measured smaller.
        if (wireframeScopeHeight > measuredHeight) {
            wireframeScopeHeight = measuredHeight.toFloat()
        }
        // Example with a measured height of 1000 and a scope height of 200: centred gives 400–600;
        // otherwise, with `topMargin` 50, it gives 50–250.
        telScanRegion.top = (if (wireframeCenterInParent) (measuredHeight - wireframeScopeHeight) / 2 else topMargin).toInt()
        telScanRegion.bottom = (if (wireframeCenterInParent) (measuredHeight + wireframeScopeHeight) / 2 else telScanRegion.top + wireframeScopeHeight).toInt()

        //设置成小模式时
        if (!onlyBarCode && smallModel) {
            // Small mode keeps the computed centre and shrinks the height to
            // `smallModelScopeHeight`: with centre 150 and a height of 60 px, the window becomes
            // 120–180.
            val y = telScanRegion.centerY()
            telScanRegion.top = (y - smallModelScopeHeight / 2).toInt()
            telScanRegion.bottom = (y + smallModelScopeHeight / 2).toInt()
        }
        scanRect.left = telScanRegion.left
        scanRect.right = telScanRegion.right
        scanRect.top = telScanRegion.top
        scanRect.bottom = telScanRegion.bottom
        // `wireframeRect`, `clipPath` and the animator range must all follow `telScanRegion`;
        // otherwise the border, the cut-out and the line would disagree after a size change.
        wireframeRect.set(telScanRegion)
        // Keeps a running scan line inside the frame after it is remeasured.
        scanAnimator?.setIntValues(telScanRegion.top + scanLineThickness.toInt(), telScanRegion.bottom - scanLineThickness.toInt())


        // 绘制外部透明区域
        clipPath.reset()
        // 参数依次为矩形、圆角水平半径、圆角垂直半径和路径方向
        clipPath.addRoundRect(wireframeRect, 0F,0F, Path.Direction.CW)

    }

    /**
     * 是否显示扫描线
     *
     * @param enableScanLine 是否允许扫描线
     */
    fun setEnableScanLine(enableScanLine: Boolean) {
        // Enabling only redraws, and the draw creates the animator from the current region.
        // Disabling discards the animator, so the next enable builds a fresh one.
        this.enableScanLine = enableScanLine
        if (enableScanLine) {
            postInvalidate()
        } else {
            if (scanAnimator != null) {
                scanAnimator!!.cancel()
                scanAnimator = null
            }
        }
    }

    fun setSmallModel() {
        smallModel = true
    }

    /* PUBLIC UTIL METHODS */
    fun setTopText(content: String) {
        this.topText = content
        invalidate()
    }

    /**
     * 设置扫描线bitmap
     *
     * @param bitmap bitmap
     */
    fun setScanLineBitmap(bitmap: Bitmap) {
        // Neither this overload nor `setScanLineColor` invalidates; the change shows on the next
        // frame, which comes soon while the line animates.
        scanLineBitmap = bitmap
    }

    fun setScanLineColor(scanLineColor: Int) {
        this.scanLineColor = scanLineColor
    }

    /**
     * 设置扫描线图片
     *
     * @param res res
     */
    fun setScanLineBitmap(res: Int) {
        try {
            // If decoding yields null, the draw path treats it as no bitmap and falls back to the
            // solid line.
            scanLineBitmap = BitmapFactory.decodeResource(resources, res)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
