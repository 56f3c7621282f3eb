package com.brirafen.admin.utils.bottomsheet

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * The scan screens keep the window from resizing for the soft keyboard (SOFT_INPUT_ADJUST_NOTHING),
 * so while the sheet is collapsed this lifts the sheet container just enough that its header stays
 * above the keyboard, and drops it back when the keyboard closes or the helper stops.
 */
class BottomSheetHelper(private var activity: Activity?) : ViewTreeObserver.OnGlobalLayoutListener {
    var rootLayout: View? = null
    var container: View? = null
    private var headerView: View? = null
    private var observed: View? = null

    fun setHeaderView(view: View?) {
        headerView = view
    }

    fun start() {
        if (observed != null) return
        observed = rootLayout ?: activity?.findViewById<View>(android.R.id.content) ?: return
        observed?.viewTreeObserver?.addOnGlobalLayoutListener(this)
        onGlobalLayout()
    }

    fun stop() {
        observed?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        observed = null
        container?.translationY = 0f
    }

    fun release() {
        stop()
        rootLayout = null
        container = null
        headerView = null
        activity = null
    }

    override fun onGlobalLayout() {
        val root = observed ?: return
        val sheet = container ?: return
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val anchor = headerView ?: sheet
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val rootLocation = IntArray(2)
        root.getLocationOnScreen(rootLocation)
        // The bottom as if the sheet were not lifted (a sheet without header counts up to the root's
        // bottom edge), compared with the part of the window the keyboard leaves visible.
        val bottom = minOf(location[1] - sheet.translationY.toInt() + anchor.height, rootLocation[1] + root.height)
        sheet.translationY = -maxOf(0, bottom - visible.bottom).toFloat()
    }
}
