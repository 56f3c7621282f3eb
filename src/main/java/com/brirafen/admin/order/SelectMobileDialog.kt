/*
 * Shows a non-cancelable dialog listing OCRValidData entries by name, phone and address, and lets
 * the user pick one row. setMobileInfos loads the entries and selects the first row, and
 * MobileAdapter tracks which row was tapped. Enter hands the selected entry and its index to the
 * listener, while Cancel closes the dialog and notifies the listener. Showing the dialog also
 * plays a sound prompting the user to pick a phone.
 */
package com.brirafen.admin.order

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.databinding.DialogSelectMobileBinding
import com.brirafen.admin.db.bean.OCRValidData
import com.brirafen.admin.utils.SoundPlayer

class SelectMobileDialog(context: Context) : Dialog(context, R.style.Dialog) {

    private val adapter by lazy { MobileAdapter() }

    private var listener: OnSelectListener? = null

    @SuppressLint("InflateParams")
    private var contentView: View = LayoutInflater.from(context).inflate(R.layout.dialog_select_mobile, null, false)
    private val binding = DataBindingUtil.bind<DialogSelectMobileBinding>(contentView)!!

    init {
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            dialogMsgCancel.setOnClickListener(this@SelectMobileDialog::onCancelClick)
            dialogMsgEnter.setOnClickListener(this@SelectMobileDialog::onEnterClick)
        }
        // Widens the dialog window to full width; setAttributes is called so the window applies
        // the change.
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
    }

    private fun onCancelClick(view: View) {
        // Cancel closes the dialog before notifying, while Enter notifies before closing.
        dismiss()
        listener?.onCancel(view)
    }

    private fun onEnterClick(view: View) {
        // Indexes the list directly, so it must hold at least one entry. With three entries and
        // the second one tapped, this reports entries[1] and 1.
        listener?.onEnter(adapter.data[adapter.selectPosition], adapter.selectPosition)
        dismiss()
    }


    fun setMobileInfos(mobileInfoList: List<OCRValidData>) {
        // The selection is reset before the data is replaced, so a shorter new list cannot leave
        // it past the end.
        adapter.selectPosition = 0
        adapter.setAll(mobileInfoList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The back key cannot close the dialog, so it closes through the buttons or an explicit
        // dismiss().
        setCancelable(false)
    }

    fun setOnClickSelectListener(onClickSelectListener: OnSelectListener) {
        this.listener = onClickSelectListener
    }

    override fun show() {
        super.show()
        SoundPlayer.getInstance().playFiltered(R.raw.please_select_phone_hint)
    }


    interface OnSelectListener {

        fun onEnter(data: OCRValidData, position: Int)

        fun onCancel(view: Any)

    }

    class MobileAdapter : BaseRecyclerAdapter<OCRValidData>(R.layout.item_select_mobile) {

        var selectPosition = 0

        @SuppressLint("NotifyDataSetChanged")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val holder = super.onCreateViewHolder(parent, viewType)
            holder.itemView.setOnClickListener {
                // Records the tapped row and refreshes every row, so the indicator on the
                // previously selected row is cleared too.
                selectPosition = holder.adapterPosition
                notifyDataSetChanged()
            }
            return holder
        }

        override fun convert(context: Context?, holder: BaseViewHolder?, data: OCRValidData?, position: Int) {
            data?.apply {
                // The check image is marked selected only on the row whose position equals
                // selectPosition.
                holder?.findView<ImageView>(R.id.ivSelect)?.isSelected = selectPosition == position
                holder?.setText3(R.id.tvName, userName ?: "")
                holder?.setText3(R.id.tvPhone, phone ?: "")
                holder?.setText3(R.id.tvAddress, address ?: "")
            }
        }
    }

}
