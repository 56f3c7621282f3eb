/*
 * Gives dialog fragments a centered window sized to its content. In onActivityCreated it sets the
 * bottom pop-up animation style on the window, and on every onStart it re-centers the window and,
 * while attached to an activity, clears its background.
 */
package com.brirafen.admin.widget.dialog.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brirafen.admin.R

abstract class BaseCenterDialog : DialogFragment() {

    open fun setCenterWindow() {
        // Both !! throw unless the fragment already has a dialog with a window, so call this only
        // once the dialog exists, as onStart does.
        val window = dialog!!.window!!
        val windowParams = window.attributes
        windowParams.gravity = Gravity.CENTER
        windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Writing the attributes back is what applies the edited params to the window.
        window.attributes = windowParams
        if (activity != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 设置窗口动画
        val window = dialog!!.window
        val wl = window!!.attributes
        wl.windowAnimations = R.style.popWindow_bottom_animation
    }

    override fun onStart() {
        super.onStart()
        setCenterWindow()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
