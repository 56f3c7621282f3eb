package com.brirafen.admin.view.activity.mine.expresscompany.post.facesheet

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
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

        val input = holder?.findView<EditText>(R.id.tvParamInput)
        // The watcher of the item the row showed before goes first, so this item's value is not
        // written into that item.
        (input?.getTag(R.id.tvParamInput) as? TextWatcher)?.let { input.removeTextChangedListener(it) }
        holder?.setText3(R.id.tvParamInput, itemBean?.currentValue ?: "")
        holder?.findView<EditText>(R.id.tvParamInput)?.hint = itemBean?.hint ?: ""
        // What is typed is kept in the item, so it outlives the row being scrolled away and reused.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                itemBean?.currentValue = s?.toString()
            }
        }
        input?.addTextChangedListener(watcher)
        input?.setTag(R.id.tvParamInput, watcher)
    }
}
