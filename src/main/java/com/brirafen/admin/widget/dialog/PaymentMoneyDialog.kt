/*
 * Dialog showing a payment amount with a close icon and a confirm button. Each button dismisses
 * the dialog and then calls hideCloth or showCloth on the optional listener. setMoney may be
 * called before or after show, as onCreate reapplies the stored amount.
 */
package com.brirafen.admin.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ids.ViewIds
import com.brirafen.admin.R

class PaymentMoneyDialog(context: Context) : Dialog(context, R.style.Dialog) {
    private var listener: JdOutDialog.OnJdOutListener? = null
    private var money: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_normal_payment_money)
        // Applies an amount stored by setMoney before the views existed; if none was set, the
        // layout's own text stays.
        money?.let { findViewById<TextView?>(ViewIds.tvMoney)?.text = it }
        setCanceledOnTouchOutside(true)
        setCancelable(false)

        findViewById<AppCompatImageView?>(ViewIds.ivClose)?.setOnClickListener { view -> handleCancelClick(view) }
        findViewById<TextView?>(ViewIds.btnConfirm)?.setOnClickListener { view -> handleConfirmClick(view) }
    }

    private fun handleCancelClick(view: View?) {
        dismiss()
        // Closing maps to hideCloth and confirming to showCloth. With no listener, either button
        // only dismisses.
        listener?.hideCloth()
    }

    private fun handleConfirmClick(view: View?) {
        dismiss()
        listener?.showCloth()
    }

    /**
     * Views exist only after onCreate, so the money is kept and applied there when set before
     * show().
     */
    fun setMoney(money: String) {
        this.money = money
        findViewById<TextView?>(ViewIds.tvMoney)?.text = money
    }

    /**
     * Returns the dialog itself, so the call can be chained before show().
     */
    fun setListener(listener: JdOutDialog.OnJdOutListener?) = apply {
        this.listener = listener
    }
}
