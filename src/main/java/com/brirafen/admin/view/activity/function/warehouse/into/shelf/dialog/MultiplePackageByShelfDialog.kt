/*
 * A bottom-sheet dialog that lists a customer's shelf cells through MultiplePackageAdapter;
 * callers set a listener and then call showPackages. Choosing a cell's merge button dismisses the
 * dialog and calls onMerge. The "继续录单" (continue entering orders) button, the close icon and a
 * user cancel each end in onCancel. Without a listener, these choices only close the dialog.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.shelf.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.DialogMultiplePacakgeByShelfBinding
import com.brirafen.admin.db.bean.warehouse.MultiplePackagesInfo
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog

class MultiplePackageByShelfDialog(context: Context) : CommonBottomSheetDialog(context) {


    /**
     * Created the first time it is used, inside init. Its callback dismisses the dialog before
     * calling onMerge.
     */
    private val adapter: MultiplePackageAdapter by lazy {
        MultiplePackageAdapter(
                object : MultiplePackageAdapter.OnMergeClickListener {
                    override fun onSelect(mergeInfo: MultiplePackagesInfo) {
                        dismiss()
                        mergeListener?.onMerge(mergeInfo)
                    }
                }
        )
    }


    private val contentView: View

    private var binding: DialogMultiplePacakgeByShelfBinding? = null


    init {
        contentView = layoutInflater.inflate(R.layout.dialog_multiple_pacakge_by_shelf, null, false);
        binding = DataBindingUtil.bind<DialogMultiplePacakgeByShelfBinding>(contentView)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        setChildView(contentView)

        // dismiss() does not trigger the OnCancelListener, so this path calls onCancel exactly
        // once. The cancel listener below covers back-press and outside-touch cancels.
        this.setPositiveButton("继续录单", object : DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                dialog.dismiss()
                mergeListener?.onCancel()
            }
        })
        this.setOnCancelListener { onDismissed(it) }
        this.setCloseListener { onCloseClicked(it) }
    }

    private fun onDismissed(dialog: DialogInterface) {
        mergeListener?.onCancel()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
        mergeListener?.onCancel()
    }

    /**
     * Declared after the init block, so its null initializer runs after init. Any assignment made
     * in init would be overwritten; it is set only through setMergeListener.
     */
    private var mergeListener: MultiplePackageMergeListener? = null

    @SuppressLint("SetTextI18n")
    fun showPackages(data: ArrayList<MultiplePackagesInfo>) {
        adapter.setAll(data)
        // Passes true when there are more than five entries, for example 6 gives true and 5 gives
        // false.
        applyChildLayout(contentView, data.size > 5)
        // The title uses the first entry's mobile. An empty list leaves the previous title
        // unchanged.
        if (!data.isNullOrEmpty()) {
            binding?.tvTitle?.text = "用户:" + data.first().mobile + "，在以下位置可以追加包裹";
        }
    }

    interface MultiplePackageMergeListener {
        fun onMerge(mergeInfo: MultiplePackagesInfo)

        fun onCancel()
    }

    fun setMergeListener(callback: MultiplePackageMergeListener) {
        this.mergeListener = callback
    }
}
