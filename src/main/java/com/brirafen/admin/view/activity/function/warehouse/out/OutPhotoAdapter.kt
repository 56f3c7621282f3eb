/*
 * Shows the order's photos in a list, loading each image from its path with Glide. A remove button
 * on each row reports the tapped photo to a listener, if one is set. Photos added automatically
 * get no remove button.
 */
package com.brirafen.admin.view.activity.function.warehouse.out

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brirafen.admin.databinding.ItemPhotoOutBinding
import com.brirafen.admin.utils.glide.ImageLoader
import com.brirafen.admin.widget.adapter.QuickAdapter

class OutPhotoAdapter() : QuickAdapter<ItemPhotoOutBinding, OrderPhoto>() {

    interface OnImageRemoveListener {
        fun onRemove(position: Int, item: OrderPhoto)
    }

    private var removeListener: OnImageRemoveListener? = null

    fun setOnImageRemoveListener(listener: OnImageRemoveListener?) {
        removeListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The click listener is attached once when the holder is created. The position is looked
        // up at click time, so it stays correct after rows are inserted or removed.
        val holder = super.onCreateViewHolder(parent, viewType)
        (holder.binding as ItemPhotoOutBinding).btnRemove.setOnClickListener {
            val position = holder.bindingAdapterPosition
            // Returns NO_POSITION when the row is being removed or is not bound yet; taps at that
            // moment are ignored.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            removeListener?.onRemove(position, items[position])
        }
        return holder
    }

    override fun bindItem(holder: ItemPhotoOutBinding, position: Int, data: OrderPhoto): ItemPhotoOutBinding {
        Glide.with(holder.root.context)
                .load(data.path).apply(ImageLoader.requestOptions
                        .also { it.skipMemoryCache(true) })
                .into(holder.ivContent)
        // A photo whose isAuto flag is set gets no remove button, so it cannot be removed from
        // this list.
        holder.btnRemove.visibility = if (data.isAuto) View.GONE else View.VISIBLE
        return holder
    }
}
