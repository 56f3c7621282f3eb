/*
 * Binds face sheet options to rows showing a logo, a name and a selected-state icon, and passes
 * the tapped item to the constructor callback. Selection lives in each item's checked flag.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.post.dialog

import com.brirafen.admin.databinding.ItemFacesheetCompanyBinding
import com.brirafen.admin.widget.adapter.QuickAdapter

class FaceSheetAdapter(
    private val callback: (FaceSheetInfo) -> Unit
) : QuickAdapter<ItemFacesheetCompanyBinding, FaceSheetInfo>() {

    override fun bindItem(
        holder: ItemFacesheetCompanyBinding,
        position: Int,
        data: FaceSheetInfo
    ): ItemFacesheetCompanyBinding {
        with(holder) {
            ivNormal.isSelected = data.checked
            tvName.text = data.name
            ivCompanyLogo.setImageResource(data.imageId)
        }
        return holder
    }

    override fun onItemClick(position: Int, item: FaceSheetInfo) {
        callback(item)
    }

    /**
     * Only items whose type equals the given one end up checked; with no match, every row ends up
     * unchecked. A tap does not change checked by itself.
     */
    fun selectType(type: Int) {
        items.forEach {
            it.checked = it.type == type
        }
        notifyDataSetChanged()
    }

}
