package com.brirafen.admin.view.activity.mine.expresscompany.post.facesheet

import android.content.Context
import android.widget.EditText
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.expresscompany.post.ElectronicConfigBean
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder

class FaceSheetParamAdapter : BaseRecyclerAdapter<ElectronicConfigBean.CodesBean>(R.layout.item_face_sheet_params) {

    override fun convert(context: Context?, holder: BaseViewHolder?, itemBean: ElectronicConfigBean.CodesBean?, position: Int) {
        // Null items or fields fall back to "", so a recycled row never keeps the previous row's
        // name, value or hint.
        holder?.setText3(R.id.tvParamName, itemBean?.name ?: "")

        holder?.setText3(R.id.tvParamInput, itemBean?.currentValue ?: "")
        holder?.findView<EditText>(R.id.tvParamInput)?.hint = itemBean?.hint ?: ""
    }
}
