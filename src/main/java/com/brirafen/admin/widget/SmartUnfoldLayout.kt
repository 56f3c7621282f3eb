/*
 * Lets the user drag this layout's top edge up and down while its bottom edge stays fixed, then
 * finishes the move with a short animation to one end. dispatchTouchEvent records where a touch
 * starts and hands an upward release straight to onTouch. onTouch is installed as the view's own
 * listener; it shifts the top edge on each move event and picks the animation target on release.
 * The first layout fixes the bounds, and setNewLocation repositions the view. The release handler
 * or onAnimationEnd reports the state to an optional OnAutoUnfoldListener.
 */
package com.brirafen.admin.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout

/**
 * 智能拉伸布局，可自动展开及合拢
 */
class SmartUnfoldLayout : LinearLayout, View.OnTouchListener, Animator.AnimatorListener {

    constructor(context: Context?) : super(context) {
        setOnTouchListener(this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setOnTouchListener(this)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setOnTouchListener(this)
    }

    /**
     * The top edge moves between these bounds. Upward drags clamp at collapsedY (the parent's top),
     * downward drags clamp at expandedY, and baseBottom is the fixed bottom edge; the first layout
     * sets expandedY, currentY and baseBottom from where the view was placed.
     */
    private var collapsedY = 0
    private var expandedY = 0
    private var baseBottom = 0
    private var currentY = 0

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // baseBottom doubles as an initialisation flag. Only the first layout with a non-zero
        // bottom captures the bounds, so later layouts caused by setNewLocation leave them
        // unchanged.
        if (baseBottom == 0) {
            expandedY = t
            currentY = t
            baseBottom = b
        }
    }

    /**
     * True while the top edge rests at collapsedY.
     */
    private var unfolded = false

    /**
     * 动画过渡效果
     */
    private fun animateTo(start: Int, end: Int, duration: Long = 200L) {
        // Animates an Int from start to end on an accelerating curve. Each frame goes through
        // applyAnimatedLocation, and this view's listener callbacks fire when it ends.
        val animator = ObjectAnimator.ofInt(start, end)
        animator.duration = duration
        animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator ->
            applyAnimatedLocation(this, animator, animation)
        })
        animator.interpolator = AccelerateInterpolator()
        animator.addListener(this)
        animator.start()
    }

    private fun applyAnimatedLocation(smartUnfoldLayout: SmartUnfoldLayout, animation: ValueAnimator, updatedAnimation: ValueAnimator) {
        smartUnfoldLayout.currentY = animation.animatedValue as Int
        smartUnfoldLayout.setNewLocation(smartUnfoldLayout.currentY)
    }


    private fun setNewLocation(currentY: Int) {
        // Keeps x at 0, the measured width and the stored bottom, so only the top edge moves.
        layout(0, currentY, measuredWidth, baseBottom)
        layout(0, currentY, measuredWidth, baseBottom)
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        // Unlike the release handler, this notifies the listener after every finished animation,
        // even when the state did not change.
        unfolded = currentY == collapsedY
        if (unfoldListener != null) {
            unfoldListener!!.onUnfoldStateChanged(unfolded)
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {

    }

    /**
     * 父事件
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        var moveY: Float
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = ev.y
                Log.e("dispatchTouchEvent", "ACTION_DOWN:$touchStartY")
            }

            MotionEvent.ACTION_UP -> {
                moveY = ev.y - touchStartY
                Log.e("dispatchTouchEvent", "ACTION_UP:moveY$moveY")
                // An upward release is consumed here and sent directly to onTouch, so children do
                // not receive that ACTION_UP. Every other event goes through normal dispatch.
                if (moveY < 0) {
                    onTouch(this, ev)
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    private var unfoldListener: OnAutoUnfoldListener? = null

    interface OnAutoUnfoldListener {
        fun onUnfoldStateChanged(isUnfold: Boolean)
    }

    private var touchStartY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event == null) return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = event.y
                Log.e("ACTION_UP", "startTouchY:$touchStartY")
            }

            MotionEvent.ACTION_MOVE -> {
                // The offset is measured from the down point, not from the previous move, so each
                // move event adds the whole displacement so far. Upward offsets are divided by 10
                // and truncated toward zero: -25 px moves the edge by -2, and -9 px does not move
                // it. Downward offsets apply in full.
                var moveY = event.y - touchStartY
                if (moveY < 0) {
                    moveY /= 10
                    currentY += moveY.toInt()
                    if (currentY < collapsedY) {
                        currentY = collapsedY
                    }
                    setNewLocation(currentY)
                }
                if (moveY > 0) {
                    currentY += moveY.toInt()
                    if (currentY > expandedY) {
                        currentY = expandedY
                    }
                    setNewLocation(currentY)
                }
            }

            MotionEvent.ACTION_UP -> {
                val moveY = event.y - touchStartY
                Log.e("ACTION_UP", "moveY:$moveY")
                Log.e("ACTION_UP", "event.y:" + event.y)
                // If the edge already sits at the bound, the handler flips the state and notifies
                // only on a change, then returns false without animating. Otherwise it animates
                // toward the bound in the drag's direction. A zero offset counts as downward.
                if (moveY < 0) {
                    if (currentY == collapsedY) {
                        if (!unfolded) {
                            unfolded = true
                            unfoldListener?.onUnfoldStateChanged(true)
                        }
                        return false
                    }
                    animateTo(currentY, collapsedY)
                }
                if (moveY >= 0) {
                    if (currentY == expandedY) {
                        if (unfolded) {
                            unfolded = false
                            unfoldListener?.onUnfoldStateChanged(false)
                        }
                        return false
                    }
                    animateTo(currentY, expandedY)
                }
            }
        }
        return true
    }

    fun setOnAutoUnfoldListener(onAutoUnfoldListener: OnAutoUnfoldListener) {
        unfoldListener = onAutoUnfoldListener
    }
}
