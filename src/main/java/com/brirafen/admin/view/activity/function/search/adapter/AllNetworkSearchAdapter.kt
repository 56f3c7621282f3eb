/*
 * Binds each whole-network search result row. Company name, logo, station, address and express
 * type are shown as plain data. The receiver mobile and express number go through LightTextView
 * together with the keyword last stored by setKeyword. Null text fields are shown as empty
 * strings.
 */
package com.brirafen.admin.view.activity.function.search.adapter

import android.content.Context
import android.widget.ImageView
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.WholeNetworkSearchBean.ListDataBean
import com.brirafen.admin.utils.glide.ImageLoader
import com.brirafen.admin.widget.LightTextView

class AllNetworkSearchAdapter : BaseRecyclerAdapter<ListDataBean?>(R.layout.item_search_all_net_work) {

    private var keyword: String? = null

    override fun convert(context: Context?, holder: BaseViewHolder?, bean: ListDataBean?, position: Int) {
        if (holder != null) {
            // The bean must be non-null from here on, and a null item throws at this dereference.
            holder.setText(R.id.tvExpressCompany, bean!!.expressCompanyName)
            ImageLoader.loadImage(context, bean.expressCompanyLogo, holder.getView<ImageView>(R.id.ivExpressCompanyLogo))
            holder.setText(R.id.tvStationName, bean.stationName ?: "")
            holder.getView<LightTextView>(R.id.tvReceiverMobile).setLightText(bean.receiverMobile
                    ?: "", keyword ?: "")
            holder.setText(R.id.tvAddress, bean.address ?: "")
            holder.setText(R.id.tvExpressTypeCn, bean.expressTypeCn ?: "")
            holder.getView<LightTextView>(R.id.tvExpressNo).setLightText(bean.expressNo
                    ?: "", keyword ?: "")
        }
    }

    /**
     * Only stores the keyword and triggers no rebind, so rows already bound keep their old
     * highlight until the list is refreshed.
     */
    fun setKeyword(keyword : String){
        this.keyword = keyword
    }
}
