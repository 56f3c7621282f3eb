/*
 * Binds each PermissionInfo into an item row by copying its image resource, title and content into
 * the row's icon, title and content views, then returns the same binding it received.
 */
package com.brirafen.admin.widget.dialog

import androidx.viewbinding.ViewBinding
import com.brirafen.admin.databinding.ItemPermissioninfoBinding
import com.brirafen.admin.widget.adapter.QuickAdapter

open class PermissionInfoAdapter : QuickAdapter<ItemPermissioninfoBinding, PermissionInfo>() {
    override fun bindItem(holder: ItemPermissioninfoBinding, position: Int, data: PermissionInfo): ViewBinding {
        holder.ivPermissionIcon.setImageResource(data.image)
        holder.tvTitle.text = data.title
        holder.tvContent.text = data.content
        return holder
    }
}
