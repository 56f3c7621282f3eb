/*
 * Provides a bottom sheet holding an inventory list whose height the user can drag or toggle
 * between expanded and collapsed. Touches are taken from child views in onInterceptTouchEvent and
 * handled by handleDragTouch, which resizes the view's own layoutParams and then snaps its height.
 * Snapping rewrites the bottomScrollView height constraint in the host ConstraintLayout. Both the
 * drag limit and the snap heights depend on whether the list is empty. setConstraintLayout must be
 * called before dragging or snapping have any effect.
 */
package com.brirafen.admin.view.activity.function.inventory

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.InventoryAdapter
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.InventoryBean
import com.brirafen.admin.utils.DensityUtils
import kotlin.math.abs

class BottomSheetScrollView : RelativeLayout, View.OnClickListener {
    private var rootLayout: ConstraintLayout? = null
    private var contentView: View? = null
    var scrollView: NestedScrollView? = null
    private var recyclerView: RecyclerView? = null
    private var pullIcon: ImageView? = null
    /**
     * Y of the gesture's ACTION_DOWN in view coordinates, used only to measure the slop before a
     * drag starts.
     */
    private var touchStartY = 0f
    /**
     * Last screen-space Y seen, so each ACTION_MOVE resizes by the change since the previous
     * event.
     */
    private var lastRawY = 0f
    /**
     * Updated only after a snap succeeds, and read by the pull icon toggle and by setOrderInfo.
     */
    private var expanded = false
    private var dragging = false
    private var adapter: InventoryAdapter? = null
    private val inventoryList =  arrayListOf<InventoryBean>()
    private var emptyLayout: RelativeLayout? = null
    private var resendListener: InventoryResendListener?= null
    private var touchSlop: Int = 0
    /**
     * Row whose resend was last requested; notifyResendItem updates this row.
     */
    private var selectedPosition = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Defaults the drag threshold to the platform's scaled touch slop for this context.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, ViewConfiguration.get(context).scaledTouchSlop)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, touchSlop: Int) : super(context, attrs, defStyleAttr){
        this.touchSlop =  touchSlop
        inventoryList.clear()
        if (contentView == null)
            // Inflating with this as the root attaches the layout's views directly under this
            // RelativeLayout.
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_inventory_bottomsheet, this)
        scrollView = contentView?.findViewById(R.id.scrollview)
        recyclerView = contentView?.findViewById(R.id.recyclerview)
        pullIcon = contentView?.findViewById(R.id.ivPull)
        emptyLayout = contentView?.findViewById(R.id.fl_empty)
        pullIcon?.setOnClickListener(this)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = InventoryAdapter(context, inventoryList)
        recyclerView?.adapter = adapter
        adapter?.notifyDataSetChanged()
        // selectedPosition is recorded only when an outside resend listener is set, so without one
        // notifyResendItem still targets the previous row.
        adapter?.setListener(object : InventoryAdapter.OnResendListener{
            override fun onResend(position: Int) {
                if (resendListener != null) {
                    resendListener?.onResend(position)
                    selectedPosition = position
                }
            }
        })
        updateEmptyState()
    }

    /**
     * Shows the empty layout instead of the list whenever inventoryList has no items.
     */
    private fun updateEmptyState() {
        if (inventoryList.size == 0) {
            recyclerView?.visibility = GONE
            emptyLayout?.visibility = VISIBLE
        } else {
            recyclerView?.visibility = VISIBLE
            emptyLayout?.visibility = GONE
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setConstraintLayout(rootLayout: ConstraintLayout) {
        this.rootLayout = rootLayout
        setOnTouchListener { v: View, event: MotionEvent ->
            handleDragTouch(
                v,
                event
            )
        }
    }

    /**
     * Marks the last resend row as resending and redraws only that row; it throws if the list no
     * longer holds selectedPosition.
     */
    fun notifyResendItem() {
        inventoryList[selectedPosition].msgStatusCn = "重新发送中"
        adapter?.notifyItemChanged(selectedPosition)
    }

    /**
     * Always consumes the event. Moving the finger up makes rawY smaller, so the height grows.
     */
    private fun handleDragTouch(v: View, event: MotionEvent): Boolean {
        var layoutParams = v.layoutParams
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                //手指第一次触碰屏幕
                lastRawY = event.rawY
                v.layoutParams = v.layoutParams
                return true
            }
            MotionEvent.ACTION_MOVE ->                 //手指移动
            {
                // Maximum drag height. On a 2000 px screen it is 1639 px when the list is empty
                // and 1418 px otherwise.
                val staff =
                    if (inventoryList.size == 0) (DensityUtils.getScreenHeight(context) / 1.22f).toInt() else (DensityUtils.getScreenHeight(
                        context
                    ) / 1.41f).toInt()
                // Clamped to the range 1 to staff. Example: height 900 with the finger moving 50
                // px up gives 900 - (-50) = 950.
                layoutParams.height = (layoutParams.height - (event.rawY - lastRawY).toInt()).coerceAtMost(staff).coerceAtLeast(1)
                v.layoutParams = layoutParams
                lastRawY = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                // Above screen/1.6 (1250 px on a 2000 px screen) the sheet expands; every lower
                // height collapses, since both other branches call collapseSheet.
                if (layoutParams.height > DensityUtils.getScreenHeight(context) / 1.6) {
                    expandSheet()
                } else if (layoutParams.height < DensityUtils.getScreenHeight(context) / 4) {
                    collapseSheet()
                } else {
                    collapseSheet()
                }

                dragging = false
            }
        }
        return true
    }

    /**
     * Expanded height is screen/1.22 when empty and screen/1.41 otherwise, matching the drag caps
     * in handleDragTouch.
     */
    private fun expandSheet() {
        if (inventoryList.size == 0)
            animateSheet(1.22f, true)
        else
            animateSheet(1.41f, true)
    }

    /**
     * Collapsed height is screen/1.75 when empty and screen/2.2 otherwise: 1142 px or 909 px on a
     * 2000 px screen.
     */
    private fun collapseSheet() {
       if (inventoryList.size == 0)
            animateSheet(1.75f, false)
        else
            animateSheet(2.2f, false)
    }

    /**
     * The height argument is a divisor of the screen height, and flag is the new expanded value.
     * The change is applied straight through the ConstraintSet, with no animation started here.
     */
    private fun animateSheet(height: Float, flag: Boolean) {
        if (rootLayout != null) {
            try {
                // ConstraintSet.clone requires every child to have an id, so children without one
                // get i + 1. Those ids may collide with real resource ids.
                if (rootLayout!!.childCount > 0) {
                    val childCount: Int = rootLayout!!.childCount
                    for (i in 0 until childCount) {
                        val mChildId: Int = rootLayout!!.getChildAt(i).id
                        if (mChildId <= 0) {
                            rootLayout!!.getChildAt(i).id = i + 1
                        }
                    }
                }
                val constraintSet = ConstraintSet()
                constraintSet.clone(rootLayout)
                constraintSet.constrainHeight(
                    R.id.bottomScrollView,
                    (DensityUtils.getScreenHeight(context) / height).toInt()
                )
                // Any exception is swallowed, and expanded stays unchanged if the snap fails.
                constraintSet.applyTo(rootLayout)
                expanded = flag
            } catch (e: Exception) {
            }
        }
    }

    override fun onClick(v: View?) {
        // The pull icon toggles between the two snap states based on the last successful snap.
        if (v?.id == R.id.ivPull) {
            if (expanded) collapseSheet() else expandSheet()
        }
    }

    /**
     * Once dragging is true, every later MOVE is intercepted, so the scroll view and list stop
     * getting that gesture. An upward move past the slop while collapsed is intercepted at once. A
     * downward move only sets dragging, so the next MOVE is taken.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
            MotionEvent.ACTION_MOVE -> {
                // Kept current because an intercepted gesture sends MOVE events to the touch
                // listener without an ACTION_DOWN, so the drag must start from the latest finger
                // position.
                lastRawY = event.rawY
                if (dragging) {
                    return true
                }
                val diffY = event.y - touchStartY
                if (abs(diffY) > touchSlop) {
                    if (diffY > 0) {
                        scrollView!!.scaleY
                        dragging = true
                    } else if (!expanded) {
                        dragging = true
                        return true  /*向上滑动事件拦截*/
                    }
                }
            }
        }
        return false
    }

    interface InventoryResendListener {
        fun onResend(position: Int)
    }

    fun setOnInventoryReSendListener(listener: InventoryResendListener?) {
        this.resendListener = listener
    }

    /**
     * Copies the given items into the sheet's own list. It then re-snaps to the current state,
     * because the snap heights depend on whether the list is now empty.
     */
    fun setOrderInfo(list: ArrayList<InventoryBean>) {
        if (inventoryList.size > 0)
            inventoryList.clear()
        inventoryList.addAll(list)
        adapter?.notifyDataSetChanged()
        updateEmptyState()

        if (expanded) {
            expandSheet()
        } else {
            collapseSheet()
        }
    }

}
