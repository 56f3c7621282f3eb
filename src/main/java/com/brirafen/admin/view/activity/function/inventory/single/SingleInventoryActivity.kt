/*
 * Hosts a scanning screen whose content sits in a bottom sheet that starts collapsed at a height
 * computed from the parent view once layout is done. The pull handle switches the sheet between
 * expanded and collapsed. On devices where isPdaOrPhone() is true, the PDA image is shown and the
 * finder frame is hidden but keeps its space. Every scan result is only shown as a message.
 */
package com.brirafen.admin.view.activity.function.inventory.single

import android.view.View
import android.widget.FrameLayout
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityInventorySingleBinding
import com.brirafen.admin.utils.ext.isPdaOrPhone
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.inventory.shelf.ShelfInventoryViewModel
import com.brirafen.admin.view.base.ScanBarActivity
import com.brirafen.ocr.util.DimensionUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SingleInventoryActivity : ScanBarActivity<ShelfInventoryViewModel, ActivityInventorySingleBinding>() {
    override fun initViews() {
        super.initViews()

        initToolbar()
        setToolbarBackground(this)
        // This must be assigned before the posted layout callback and the pull-handle click,
        // because both read the lateinit field.
        bottomSheetBehavior = BottomSheetBehavior.from(dataBinding.container)
        // Posting defers the call until after the first layout pass, so cdPrentView has a measured
        // height; measured earlier it would be 0.
        dataBinding.container.post { onContainerLaidOut() }
        dataBinding.ivPull.setOnClickListener { b -> toggleBottomSheet(b) }

        val isPda = isPdaOrPhone()
        dataBinding.ivPda.visibility = if (isPda) View.VISIBLE else View.GONE
        dataBinding.finderView.visibility = if (isPda) View.INVISIBLE else View.VISIBLE
    }

    private fun onContainerLaidOut() {
        updatePeekHeight()
    }

    // The collapsed sheet fills the parent except for a fixed 204 offset at the top
    private fun updatePeekHeight() {
        // If cdPrentView measures 1800 px and the 204 offset converts to 612 px, the peek height
        // becomes 1188 px.
        val peekHeight = dataBinding.cdPrentView.measuredHeight - DimensionUtils.toPixels(204).toInt()
        // The value is set only when it changes, so repeated calls leave the behavior untouched.
        if (bottomSheetBehavior.peekHeight != peekHeight) {
            bottomSheetBehavior.peekHeight = peekHeight
        }
    }

    private fun toggleBottomSheet(b: View) {
        // Any state other than expanded (collapsed, dragging or settling) leads to expanding, so a
        // tap during an animation expands the sheet.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onScanResult(result: String) {
        showMessage(result)
    }
    override fun getLayoutId(): Int = R.layout.activity_inventory_single

    override fun getTitleText(): CharSequence = "逐单盘点"

    /**
     * Reading this before initViews runs throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

}
