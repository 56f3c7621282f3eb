/*
 * Dialog that collects an express number. The Confirm button stays disabled until the field has
 * text. Each button dismisses the dialog before notifying the optional listener. Confirm passes on
 * the trimmed text and then empties the field.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.k

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import app.ids.ViewIds
import com.brirafen.admin.R
import com.brirafen.admin.widget.ClearEditTextView

class ExpressNumberDialog(context: Context, private var listener: Listener?) : Dialog(context, R.style.Dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_out_ware_house_edit_express_number)
        // Back press and outside taps cannot close the dialog, so only the Cancel and Confirm
        // buttons end it.
        setCancelable(false)
        // Confirm starts disabled because the watcher below only runs once the text changes.
        findViewById<TextView>(ViewIds.btnConfirm)!!.isEnabled = false
        findViewById<ClearEditTextView>(ViewIds.etExpressNumber)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text enables Confirm, including whitespace. For example, "  "
                // enables the button, but onConfirm then receives "".
                findViewById<TextView>(ViewIds.btnConfirm)!!.isEnabled = s != null && s.isNotEmpty()
            }

        })
        findViewById<TextView>(ViewIds.btnCancel)!!.setOnClickListener(::onCancelClicked)
        findViewById<TextView>(ViewIds.btnConfirm)!!.setOnClickListener(::onConfirmClicked)
    }

    private fun onConfirmClicked(view: View) {
        dismiss()
        // The field is read after dismiss(), which hides the dialog but leaves its views in place.
        listener?.onConfirm(findViewById<ClearEditTextView>(ViewIds.etExpressNumber)!!.text.toString().trim())
        // Clearing the field fires afterTextChanged, which disables Confirm again for the next
        // time the dialog is shown.
        findViewById<ClearEditTextView>(ViewIds.etExpressNumber)?.text?.clear()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
        listener?.onCancel()
    }

    interface Listener {
        fun onConfirm(number: String)
        fun onCancel()
    }
}
