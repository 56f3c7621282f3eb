/*
 * Overlays a floating panel on an activity's window that shows how many orders are uploading and
 * how many failed. The counts are polled from OrderController once per second and handled on the
 * main thread. attachTo must run first because dataBinding is lateinit; it inflates the panel,
 * adds it to the decor view, registers for lifecycle events and wires the click, drag and
 * auto-collapse handlers. Resume starts polling, pause and destroy dispose it, and destroy also
 * removes the panel. The expanded flag changes only when a slide animation ends, and the poll
 * observer drives the same click handlers to collapse or expand.
 */
package com.brirafen.admin.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.brirafen.admin.R
import com.brirafen.admin.databinding.LayoutOrderUploadPreviewBinding
import com.brirafen.admin.db.controller.OrderController
import com.brirafen.admin.view.activity.function.location.order.OrderUploadActivity
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Counts are kept as strings for the binding; the observer parses them back with toInt.
 */
data class UploadCount(val uploadingCount: String, val uploadFailCount: String)

class UploadPreview : LifecycleObserver {

    private lateinit var dataBinding: LayoutOrderUploadPreviewBinding
    private var decorView: FrameLayout? = null
    private var disposable: Disposable? = null
    private var animator: ObjectAnimator? = null
    private var touchStartY = 0F
    private var dragging = false
    private var expanded = true //默认展开
    /**
     * Stays -1 until the first drag sets the panel's top position.
     */
    private var offsetTop = -1

    @SuppressLint("ClickableViewAccessibility")
    fun attachTo(activity: FragmentActivity) {
        // A second call on the same instance returns here, so the panel is added only once.
        if (this::dataBinding.isInitialized) return
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_order_upload_preview, null, false)
        decorView = activity.window.decorView as FrameLayout
        decorView?.addView(dataBinding.root, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        activity.lifecycle.addObserver(this)
        dataBinding.llParent.setOnClickListener { openUploadActivity(activity, it) }
        dataBinding.viewExpend.setOnClickListener { onExpandClick(it) }
        dataBinding.ivClose.setOnClickListener { onCloseClick(it) }
        // About 1.5 s after attaching, a simulated close click collapses the panel, unless it is
        // already collapsed.
        dataBinding.viewExpend.postDelayed({ performAutoClose() }, 1500)
        // 竖直拖动悬浮窗
        dataBinding.llParent.setOnTouchListener { _: View?, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    dragging = false
                    touchStartY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaY = (event.y - touchStartY).toInt()
                    // Moves of 50 px or less are not treated as drags, so a tap still reaches the
                    // click listener.
                    if (abs(deltaY) > 50) {
                        dragging = true
                        // Only a fifth of the finger movement is applied: a deltaY of 100 moves
                        // the panel 20 px.
                        offsetTop = dataBinding.llParent.top + (deltaY * 0.2).toInt()
                        if (offsetTop <= 10) offsetTop = 10
                        var bottom = offsetTop + dataBinding.llParent.measuredHeight
                        // Clamps the panel so its bottom edge stays 10 px above the window bottom.
                        // With a 1000 px window and a 200 px panel, offsetTop becomes 790.
                        if (bottom >= decorView!!.measuredHeight - 10) {
                            bottom = decorView!!.measuredHeight - 10
                            offsetTop = (decorView!!.measuredHeight - 10) - dataBinding.llParent.measuredHeight
                        }
                        dataBinding.llParent.layout(dataBinding.llParent.left, offsetTop, dataBinding.llParent.right, bottom)
                        dataBinding.llParent.y = offsetTop.toFloat()
                        // Keeps the expand handle centred on the panel: offsetTop 300, a 200 px
                        // panel and a 40 px handle give 300 + 100 - 20 = 380.
                        val viewExpendY = (offsetTop + dataBinding.llParent.measuredHeight / 2 - dataBinding.viewExpend.measuredHeight / 2).toFloat()
                        dataBinding.viewExpend.y = viewExpendY
                        dataBinding.viewExpend.layout(dataBinding.viewExpend.left, viewExpendY.toInt(), dataBinding.viewExpend.right, viewExpendY.toInt() + dataBinding.viewExpend.measuredHeight)
                        return@setOnTouchListener true
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Consumes the release after a drag, so the click listener does not open the
                    // upload screen.
                    if (dragging) {
                        dataBinding.llParent.isPressed = false
                        return@setOnTouchListener true
                    }
                }
            }
            // Unhandled events fall through to the view's own handling, which produces the click
            // for a plain tap.
            false
        }
        // Starts at zero counts, so the first poll only updates the binding when the real counts
        // differ.
        dataBinding.uploadCount = UploadCount("0", "0")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposable?.dispose()
        decorView?.removeView(dataBinding.root)
        animator?.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        disposable?.dispose()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // The condition is true when disposable is null or already disposed. A new subscription
        // then starts on every resume, and onSubscribe replaces the stored disposable.
        if (disposable?.isDisposed != false) {
            disposable?.dispose()
        }
        subscribeUploadCount()
    }

    fun subscribeUploadCount() {
        val observer = object : Observer<UploadCount> {
            override fun onSubscribe(d: Disposable) {
                // Stored so that onPause and onDestroy can stop polling.
                disposable = d
            }

            override fun onNext(t: UploadCount) {
                // Unchanged ticks are skipped, so the panel is not re-bound or toggled every
                // second.
                if (isUploadCountChanged(t)) {
                    dataBinding.uploadCount = t
                    // When both counts are zero the panel collapses through the close button; any
                    // non-zero count reopens it through the expand handle. Both paths reuse those
                    // handlers' guards.
                    if (t.uploadFailCount.toInt() == 0 && t.uploadingCount.toInt() == 0) {
                        if (expanded) {
                            dataBinding.ivClose.performClick()
                        }
                    } else {
                        if (!expanded) {
                            dataBinding.viewExpend.performClick()
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        }
        // interval emits on RxJava's default computation scheduler, so the query in map runs there
        // rather than on io. The first tick comes after 1 s, and results are handled on the main
        // thread.
        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .map { queryUploadCount(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    private fun isUploadCountChanged(uploadCount: UploadCount): Boolean {
        // Compares against the currently bound counts; a null bound value counts as changed.
        return dataBinding.uploadCount?.uploadingCount != uploadCount.uploadingCount || dataBinding.uploadCount?.uploadFailCount != uploadCount.uploadFailCount
    }

    private fun openUploadActivity(activity: FragmentActivity, view: View) {
        val intent = Intent(activity, OrderUploadActivity::class.java)
        activity.startActivity(intent)
    }

    private fun onExpandClick(view: View) {
        // Acts only when collapsed, and hides the handle before sliding the panel back in.
        if (expanded) return
        dataBinding.viewExpend.visibility = View.INVISIBLE
        animateToggle()
    }

    private fun onCloseClick(view: View) {
        if (!expanded) return
        animateToggle()
    }

    private fun animateToggle() {
        val isRunning = animator?.isRunning
        // A toggle that arrives while an animation is running is ignored, so expanded cannot flip
        // twice.
        if (isRunning == true) return
        animator?.cancel()
        // When expanded, the panel slides right by its own width; when collapsed, it slides back
        // to 0.
        animator = if (expanded) ObjectAnimator.ofFloat(dataBinding.llParent, "translationX", 0f, dataBinding.llParent.measuredWidth.toFloat())
        else ObjectAnimator.ofFloat(dataBinding.llParent, "translationX", dataBinding.llParent.measuredWidth.toFloat(), 0f)
        animator?.duration = 500
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // This is the only place the flag flips. After collapsing, the handle is shown so
                // the panel can be reopened.
                expanded = !expanded
                if (!expanded) {
                    dataBinding.viewExpend.visibility = View.VISIBLE
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animator?.start()
    }

    private fun performAutoClose() {
        // Goes through onCloseClick, so its expanded guard still applies.
        dataBinding.ivClose.performClick()
    }

    companion object {
        /**
         * tick is unused. The counts are the sizes of the two order lists, with null treated as 0.
         */
        private fun queryUploadCount(tick: Long): UploadCount {
            val uploadCount = OrderController.getAllUploadingOrder()?.size ?: 0
            val failCount = OrderController.getAllOrderWithUpFail()?.size ?: 0
            return UploadCount(uploadCount.toString(), failCount.toString())
        }
    }
}
