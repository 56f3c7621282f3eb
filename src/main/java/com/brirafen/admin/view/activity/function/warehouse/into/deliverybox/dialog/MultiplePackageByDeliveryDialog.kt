/*
 * A bottom sheet that lists the cells where the receiver already has parcels. A row choice, the
 * positive button, the close icon and a cancel each make one mergeListener call. dismiss() does
 * not fire the cancel listener, so the dismissing paths never also report onContinue through it.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.dialog

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.DialogMultiplePacakgeByShelfBinding
import com.brirafen.admin.db.bean.warehouse.MultiplePackagesInfo
import com.brirafen.admin.view.activity.function.warehouse.into.shelf.dialog.MultiplePackageAdapter
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog

/**
 * The recipient already has parcels in locker cells: a row's merge puts the new parcel in that cell
 * (onPackageMerged); the button, close, back and touching outside go on with a new cell (onContinue).
 */
class MultiplePackageByDeliveryDialog(context: Context) : CommonBottomSheetDialog(context) {

    /**
     * When this is null, choices only close the sheet.
     */
    var mergeListener: MultiplePackageMergeListener? = null

    private val adapter = MultiplePackageAdapter(object : MultiplePackageAdapter.OnMergeClickListener {
        override fun onSelect(info: MultiplePackagesInfo) {
            dismiss()
            mergeListener?.onPackageMerged(info)
        }
    })

    private val contentView: View = layoutInflater.inflate(R.layout.dialog_multiple_pacakge_by_shelf, null, false)
    private val binding = DataBindingUtil.bind<DialogMultiplePacakgeByShelfBinding>(contentView)

    init {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        setChildView(contentView)
        setPositiveButton("继续投柜", object : DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                dialog.dismiss()
                mergeListener?.onContinue()
            }
        })
        // Back and touching outside cancel the sheet. A cancel reaches this listener; a dismiss
        // does not.
        setOnCancelListener { mergeListener?.onContinue() }
        setCloseListener {
            dismiss()
            mergeListener?.onContinue()
        }
    }

    /** Lists the cells and shows the dialog. */
    fun showPackages(data: ArrayList<MultiplePackagesInfo>) {
        adapter.setAll(data)
        // The second argument is true only above five rows: 6 rows give true and 5 give false.
        applyChildLayout(contentView, data.size > 5)
        if (data.isNotEmpty()) {
            // The title uses the first row's mobile; an empty list leaves the old title in place.
            binding?.tvTitle?.text = "用户:" + data.first().mobile + "，在以下柜格可以追加包裹"
        }
        if (!isShowing) show()
    }

    /**
     * The var mergeListener already generates a JVM setMergeListener with the same signature, so
     * this method needs another JVM name.
     */
    @JvmName("assignMergeListener")
    fun setMergeListener(listener: MultiplePackageMergeListener) {
        mergeListener = listener
    }

    interface MultiplePackageMergeListener {
        fun onPackageMerged(mergeInfo: MultiplePackagesInfo)

        fun onContinue()
    }
}
