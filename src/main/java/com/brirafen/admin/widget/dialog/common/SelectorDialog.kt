/*
 * Lists titled items in the bottom sheet, marks a tapped item as selected and reports it through
 * OnItemSelectListener without closing the dialog. The adapter keeps a single selected index, and
 * each row compares it with its own position to show a check icon; -1 means nothing is selected.
 * The negative button is preset to a cancel that dismisses.
 */
package com.brirafen.admin.widget.dialog.common

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseRecyclerAdapter.OnItemClickListener
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R

/**
 * 选择框
 */
class SelectorDialog<T : SelectorDialog.SelectorItem>(context: Context) : CommonBottomSheetDialog(
  context
), OnItemClickListener {

  private var itemSelectListener: OnItemSelectListener<T>? = null
  private val adapter = SelectorAdapter<T>()

  init {
    val listView = RecyclerView(context)
    adapter.setOnItemClickListener(this)
    listView.layoutManager = LinearLayoutManager(context)
    listView.adapter = adapter
    // isLarge stays false, so the list wraps its content instead of taking the fixed 3/5 screen
    // height.
    setChildView(listView)
    setNegativeButton("取消", object : DialogButtonClickListener {
      override fun onClick(dialog: CommonBottomSheetDialog) {
        dialog.dismiss()
      }
    })
  }

  fun setItems(items: List<T>) {
    // The index is reset before the data is replaced, so an old index cannot mark a row in the new
    // list.
    adapter.setSelectedPosition(-1)
    adapter.setAll(items)
  }

  fun setSelectedPosition(position: Int) {
    // No redraw happens here, so the check icon only shows correctly if this is called before the
    // rows bind, for example right after setItems.
    adapter.setSelectedPosition(position)
  }

  fun setOnItemClickListener(onItemClickListener: OnItemSelectListener<T>) {
    itemSelectListener = onItemClickListener
  }

  override fun onItemClick(view: View?, position: Int) {
    adapter.setSelectedPosition(position)
    // Redraws every row, so the old check icon is cleared as well as the new one shown.
    adapter.notifyDataSetChanged()
    if (itemSelectListener != null) {
      itemSelectListener!!.onItemSelected(adapter.data[position]!!, position)
    }
  }


  class SelectorAdapter<T : SelectorItem> : BaseRecyclerAdapter<T>(R.layout.dialog_common_selector) {

    private var selectedPosition = -1
    fun setSelectedPosition(selectedPosition: Int) {
      this.selectedPosition = selectedPosition
    }

    override fun convert(mContext: Context?, holder: BaseViewHolder?, item: T?, position: Int) {
      if (selectedPosition == position) {
        holder!!.setVisible(R.id.ivSelectorSelected, true)
      } else {
        holder!!.setVisible(R.id.ivSelectorSelected, false)
      }
      // A null item or title shows as empty text.
      holder.setText3(R.id.tvSelectorTitle, item?.title?:"")
    }
  }


  interface OnItemSelectListener<T> {
    fun onItemSelected(item: T, position: Int)
  }

  interface SelectorItem {
    val title: String?
  }
}
