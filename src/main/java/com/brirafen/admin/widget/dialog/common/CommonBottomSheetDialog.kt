/*
 * Builds a bottom sheet from one shared layout with a title, plain text, a slot for a custom view,
 * and negative and positive buttons that their setters make visible. Most setters return the
 * dialog so calls can be chained before show(). Dragging is turned off at construction. The sheet
 * is forced to the expanded state on each start, and again shortly after a custom view is set,
 * when the peek height is also matched to the measured layout. By default the close icon dismisses
 * the dialog.
 */
package com.brirafen.admin.widget.dialog.common

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.brirafen.admin.R
import com.brirafen.admin.utils.DensityUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 公共底部对话框
 */
open class CommonBottomSheetDialog(
    context: Context,
    theme: Int = R.style.CommonBottomSheetDialogStyle
) : BottomSheetDialog(context, theme) {

    // 视图引用
    private val contentView: View =
        layoutInflater.inflate(R.layout.dialog_common_bottom_sheet, null, false)
    /**
     * Views are looked up once at construction, so a layout missing any of these ids fails right
     * away through !!.
     */
    private val titleView: TextView = contentView.findViewById(R.id.tvCommonBottomSheetTitle)!!
    private val contentTextView: TextView = contentView.findViewById(R.id.tvCommonBottomSheetContent)!!
    private val contentContainer: FrameLayout =
        contentView.findViewById(R.id.flCommonBottomSheetContent)!!
    private val negativeButton: TextView = contentView.findViewById(R.id.btnCommonBottomSheetNegative)!!
    private val positiveButton: TextView = contentView.findViewById(R.id.btnCommonBottomSheetPositive)!!

    // 行为控制
    //底部弹层默认可以下滑隐藏，手动设置下禁用此功能
    private val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
        get() = behavior

    init {
        setContentView(contentView)

        // The safe call tolerates a layout without the close icon here, while setCloseListener
        // requires it.
        contentView.findViewById<ImageView>(R.id.ivCommonClose)?.setOnClickListener {
            dismiss()
        }

        setupBottomSheet()
    }

    private fun setupBottomSheet() {
        // Swiping down no longer hides the sheet; the close icon or dismiss() still close it.
        bottomSheetBehavior.isDraggable = false
    }

    /**
     * 应用内部子布局参数
     *
     * @param childView 子布局
     * @param isLarge   是否使用较大高度，是则固定高度为屏幕高度的 3/5
     */
    fun applyChildLayout(childView: View, isLarge: Boolean) {
        val screenHeight = DensityUtils.getScreenHeight(context)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        if (isLarge) {
            // Integer math multiplies first so the fraction is not truncated to zero; for example,
            // a 2000 px screen gives 2000 * 3 / 5 = 1200 px.
            val height = screenHeight * 3 / 5
            layoutParams.height = height
        }
        // This replaces any params the child had; when isLarge is false the child matches the
        // parent width and wraps its height.
        childView.layoutParams = layoutParams
    }

    override fun onStart() {
        super.onStart()
        // Expanding on every start keeps the sheet from opening at its collapsed peek height.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * 设置内容布局
     *
     * @param childView 内容布局
     * @param isLarge   内容布局是否使用较大高度（屏幕高度的 3/5），内容中含列表时可设置为 true，对于单纯的文本，可以设置为 false
     */
    fun setChildView(childView: View, isLarge: Boolean = false): CommonBottomSheetDialog {
        if (isLarge) {
            applyChildLayout(childView, isLarge)
        }
        // Only one custom child is kept, so a second call replaces the first.
        contentContainer.removeAllViews()
        contentContainer.addView(childView)
        contentTextView.visibility = View.GONE
        // The 500 ms delay gives the newly added child time to lay out, so measuredHeight reflects
        // it when it becomes the peek height.
        contentView.postDelayed({
            bottomSheetBehavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = contentView.measuredHeight
            }
        }, 500)
        return this
    }

    /**
     * 设置关闭按钮监听
     *
     * @param closeListener 关闭按钮监听
     */
    open fun setCloseListener(closeListener: View.OnClickListener) {
        // This replaces the default dismiss handler, so the listener must dismiss the dialog
        // itself if closing is wanted. The !! throws if the layout has no close icon.
        contentView.findViewById<View>(R.id.ivCommonClose)!!.setOnClickListener { v ->
            closeListener.onClick(v)
        }
    }

    /**
     * 设置内容文本
     *
     * @param content 内容文本
     */
    open fun setContentText(content: CharSequence) {
        contentTextView.text = content
    }

    /**
     * 设置取消按钮
     *
     * @param negativeText     按钮文本
     * @param negativeListener 按钮点击监听
     */
    open fun setNegativeButton(
        negativeText: CharSequence,
        negativeListener: DialogButtonClickListener?
    ): CommonBottomSheetDialog {
        negativeButton.visibility = View.VISIBLE
        negativeButton.text = negativeText
        // The listener receives this dialog and decides whether to dismiss it; a null listener
        // leaves the button with no effect.
        negativeButton.setOnClickListener {
            negativeListener?.onClick(this)
        }
        return this
    }

    /**
     * 设置确定按钮
     *
     * @param positiveText     按钮文本
     * @param positiveListener 按钮点击监听
     */
    open fun setPositiveButton(
        positiveText: CharSequence,
        positiveListener: DialogButtonClickListener?
    ): CommonBottomSheetDialog {
        positiveButton.visibility = View.VISIBLE
        positiveButton.text = positiveText
        positiveButton.setOnClickListener {
            positiveListener?.onClick(this)
        }
        return this
    }

    /**
     * 设置标题文本
     *
     * @param title 标题文本
     */
    fun setTitleText(title: CharSequence): CommonBottomSheetDialog {
        titleView.text = title
        return this
    }

    interface DialogButtonClickListener {
        fun onClick(dialog: CommonBottomSheetDialog)
    }
}
