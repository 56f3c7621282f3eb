/*
 * Binds each station type entry to one row of the item layout, passing only its name to the row's
 * name view through the base adapter's holder.
 */
package com.brirafen.admin.view.activity.function.register.adapter

import android.content.Context
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.JdStationTypeInfo

class JdStationAdapter(context: Context, list: List<JdStationTypeInfo>) :
    BaseRecyclerAdapter<JdStationTypeInfo>(context, list, R.layout.item_jd_station) {

    override fun convert(mContext: Context, holder: BaseViewHolder, t: JdStationTypeInfo, position: Int) {
        holder.setText3(R.id.jd_stationName, t.name)
    }

}
