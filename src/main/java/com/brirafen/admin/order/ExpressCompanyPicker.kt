/*
 * Wraps a CustomPickerView so the user can choose an express company, and forwards the choice to a
 * listener. setExpressCompanies must run before a pick can be mapped back: with no list stored, a
 * click reports nothing. Dismissal is reported separately through onOptionSelected.
 */
package com.brirafen.admin.order

import android.content.Context
import android.view.View
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.widget.CustomPickerView

class ExpressCompanyPicker(context: Context) {

    private var expressCompanies: List<ExpressCompany>? = null

    private var picker: CustomPickerView<ExpressCompany>? = null

    private var listener: OnExpressPickListener? = null

    init {
        val builder = CustomPickerView.Builder<ExpressCompany>(context) { options1: Int, options2: Int, options3: Int, v: View? ->
            this.handleItemClick(options1, options2, options3, v)
        }
        builder.setTitleText("快递公司选择")
        // Outside taps and cancelling are both turned off, both here on the builder and on the
        // built picker.
        builder.setOutsideCancelable(false)
        picker = builder.build()
        picker?.setCancelable(false)
        picker?.setOnDismissListener(this::handleOptionSelected)
    }

    private fun handleItemClick(options1: Int, options2: Int, options3: Int, v: View?) {

        // Only the first-level index is used and options2 and options3 are ignored. For example,
        // options1 = 2 reports the third company with position 2.
        expressCompanies?.get(options1)?.let {
            listener?.onCompanySelected(it, options1)
        }
    }

    private fun handleOptionSelected(option: Any) {
        listener?.onOptionSelected(option)
    }

    fun dismiss() {
        picker?.dismiss()
    }

    fun isShowing(): Boolean {
        return picker?.isShowing() ?: false
    }

    fun setExpressCompanies(expressCompanyList: List<ExpressCompany>) {
        this.expressCompanies = expressCompanyList
        picker?.setPicker(expressCompanyList)
    }

    fun show() {
        picker?.show()
    }

    fun setOnClickSelectListener(onClickSelectListener: OnExpressPickListener) {
        this.listener = onClickSelectListener
    }

    interface OnExpressPickListener {

        fun onCompanySelected(company: ExpressCompany, position: Int)

        fun onOptionSelected(option: Any)

    }
}
