/*
 * Backs a grid of express companies in which one company is marked as selected, starting with the
 * first. The selection is held in two places that these methods keep in step: each
 * ExpressCompany's isSelect flag, which convert copies onto the item view, and selectedPosition,
 * which getSelectedItem reads. None of these methods redraws, so callers must notify the adapter
 * afterwards.
 */
package com.brirafen.admin.view.activity.function.retention.c

import android.content.Context
import android.widget.TextView

import com.brirafen.admin.R
import com.brirafen.admin.db.entity.ExpressCompany

import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder

class CompanySelectAdapter(mContext: Context, mData: List<ExpressCompany>) :
    BaseRecyclerAdapter<ExpressCompany>(mContext, mData, R.layout.item_grid_select_company) {


    private var selectedPosition = 0 // 默认选中第一个位置

    override fun convert(mContext: Context, holder: BaseViewHolder, t: ExpressCompany, position: Int) {
        holder.itemView.run {
            // The cast requires the root of item_grid_select_company to be a TextView.
            this as TextView

            text = t.expressName
            isSelected = t.isSelect
        }
    }

    /**
     * 获取当前用户选中的位置
     */
    fun getSelectedItem(): ExpressCompany? {
        // Returns null only when the list has shrunk below the stored position, such as an empty
        // list.
        return if (selectedPosition < mDatas.size) {
            mDatas[selectedPosition]
        } else {
            null
        }
    }

    /**
     * 清除选择的项,默认选中第一项
     */
    fun clearSelection() {
        // Clears the old flag before marking item 0, so exactly one item stays flagged.
        if (selectedPosition < mDatas.size) {
            mDatas[selectedPosition].isSelect = false
        }
        if (mDatas.size > 0) {
            mDatas[0].isSelect = true
        }

        selectedPosition = 0
    }

    /**
     * 设置选中的位置
     *
     *  @param position 指定位置
     * @param isMul 是否是多选模式，如果是，则不会清除上一次的选中状态
     */
    fun selectPosition(position: Int, isMul: Boolean = false) {
        if (position < mDatas.size) {
            mDatas[position].isSelect = true
        }

        // With isMul the old flag stays set, yet selectedPosition still moves, so getSelectedItem
        // returns only the latest pick.
        if (!isMul && position != selectedPosition) {
            // 清除上一次的选中状态
            mDatas[selectedPosition].isSelect = false
        }

        selectedPosition = position

    }
}
