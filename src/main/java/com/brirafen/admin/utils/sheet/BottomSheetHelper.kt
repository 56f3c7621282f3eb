package com.brirafen.admin.utils.sheet

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Keeps a collapsed bottom sheet out of the way of the soft keyboard: while started, the sheet
 * container is hidden as long as the keyboard covers more than a quarter of the window, so the
 * header's input fields stay in view. stop() restores the container; release() drops the views.
 */
class BottomSheetHelper(private var activity: Activity?) {
    private var headerView: View? = null
    private var container: View? = null
    private var started = false
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { applyKeyboardState() }

    fun setHeaderView(view: View?) { headerView = view }

    fun setContainer(view: View?) { container = view }

    fun start() {
        val root = activity?.window?.decorView ?: return
        if (!started) root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        started = true
        applyKeyboardState()
    }

    fun stop() {
        if (started) activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        started = false
        container?.visibility = View.VISIBLE
    }

    fun release() {
        stop()
        activity = null; headerView = null; container = null
    }

    private fun applyKeyboardState() {
        val root = activity?.window?.decorView ?: return
        val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
        val keyboardShown = root.height - visible.bottom > root.height / 4
        container?.visibility = if (keyboardShown) View.INVISIBLE else View.VISIBLE
    }
}
