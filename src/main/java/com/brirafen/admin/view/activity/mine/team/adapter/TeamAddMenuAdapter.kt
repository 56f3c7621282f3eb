/*
 * Shows the team list with one extra row at the end that works as an add-member button.
 * getItemCount reports the base adapter's count plus one, and getItemViewType marks only the last
 * position as TYPE_MENU. For that type, onCreateViewHolder inflates the add-menu layout, and
 * onBindViewHolder wires its click to the onAddClick lambda the caller supplied. Every other
 * position is handed to the base binding adapter.
 */
package com.brirafen.admin.view.activity.mine.team.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.brirafen.admin.R
import com.brirafen.admin.databinding.LayoutTeamAddMenuBinding
import com.brirafen.admin.db.bean.TeamInfoBean
import com.brirafen.basic.core.adapter.BaseBindingAdapter
import com.brirafen.basic.core.adapter.BindingViewHolder

class TeamAddMenuAdapter(
    private val activity: Activity,
    private val onAddClick: () -> Unit
) : BaseBindingAdapter<TeamInfoBean, ViewDataBinding>(
    69
) {

    companion object {
        private const val TYPE_MENU = 0x01
    }

    override fun getLayoutId(): Int {
        return R.layout.item_team_management
    }

    override fun getItemCount(): Int {
        // The extra one is the add row. With three members the count is 4 and position 3 is the
        // add row; with no members the add row is the only item.
        return super.getItemCount() + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // Only the last position gets TYPE_MENU. All earlier positions return 0, which the
            // base class inflates and binds.
            itemCount - 1 -> TYPE_MENU
            else -> 0
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ViewDataBinding> {
        return when (viewType) {
            TYPE_MENU -> {
                val binding = LayoutTeamAddMenuBinding.inflate(
                    activity.layoutInflater,
                    parent, false
                )
                AddMenuViewHolder(binding)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        // The menu row never reaches the base bind. Its position lies beyond the base adapter's
        // own count, so no TeamInfoBean is looked up for it.
        when (getItemViewType(position)) {
            TYPE_MENU -> {
                holder.itemView.setOnClickListener {
                    handleAddClick(it)
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * 添加新的成员
     */
    private fun handleAddClick(view: View) {
        onAddClick.invoke()
    }

    /**
     * Exists only so the add-row binding can be returned where a
     * BindingViewHolder<ViewDataBinding> is expected.
     */
    private class AddMenuViewHolder(binding: LayoutTeamAddMenuBinding) :
        BindingViewHolder<ViewDataBinding>(binding)
}
