/*
 * Shows a full-width, content-height popup either pinned to the bottom of the screen or dropped
 * below an anchor view, dimming the host activity while it is open. show() sets the content, makes
 * the popup focusable and closable by an outside touch, picks the animation and placement, and
 * registers a dismiss listener that puts the window alpha back to 1.
 */
package com.brirafen.admin.widget.popup2

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.brirafen.admin.R

class PopWindow(private val context: Context?) : PopupWindow(context) {
    private var anchorView: View? = null
    private var contentView: View? = null

    init {
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * 显示popWindow
     * showStyle为0时从屏幕底部弹出，否则在v下方弹出
     */
    fun show(v: View, view: View, showStyle: Int, alpha: Float) {
        this.anchorView = v
        this.contentView = view
        view.let {
            setContentView(it)
            setBackgroundDrawable(BitmapDrawable())
            //设置屏幕透明度
            WindowAlphaHelper.getHelper().applyWindowAlpha(context!!, alpha)
            isTouchable = true
            isFocusable = true
            isOutsideTouchable = true
            // Any showStyle other than 0, for example 1, uses the drop-down placement under v.
            if (showStyle == 0) {
                animationStyle = R.style.popWindow_bottom_animation
                showAtLocation(v, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
            } else {
                animationStyle = R.style.popWindow_view_animation
                showAsDropDown(v)
            }
            //弹窗消失还原屏幕透明度
            setOnDismissListener {
                WindowAlphaHelper.getHelper().applyWindowAlpha(context!!, 1.0f)
            }
        }
    }
}
