/*
 * Shows package types as a single-choice list. Each row's selected state and check icon follow the
 * item's check flag, and selectPosition rewrites those flags and redraws the list.
 */
package com.brirafen.admin.view.activity.function.send.jd.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.PostPackageType
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder

class PostPackageTypeAdapter(
    mContext: Context,
    mData: List<PostPackageType>
) : BaseRecyclerAdapter<PostPackageType>(mContext, mData, R.layout.item_post_package_type) {


    override fun convert(
        mContext: Context, holder: BaseViewHolder, t: PostPackageType, position: Int,
    ) {
        holder.run {
            t.run {
                setText3(R.id.tv_content, packageTypeName)
                itemView.isSelected = check
                findView<ImageView>(R.id.iv_checked).visibility = if (check) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Sets check to true only for the item at position and to false for all others, so a position
     * outside the list clears every item. The full refresh rebinds every row, which removes the
     * old selection mark.
     */
    fun selectPosition(position: Int) {
        data.forEachIndexed { index, postPackageType ->
            postPackageType.check = position == index
        }
        notifyDataSetChanged()
    }

}
