/*
 * Shows one shelf-box order's details in a centred, full-width dialog that the back icon closes.
 * onCreate sets the layout and window size, and bindOrderInfo then fills the text views.
 * bindOrderInfo must therefore run after onCreate, which Dialog runs on the first show or
 * create().
 */
package com.brirafen.admin.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.ids.ViewIds
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.shelfbox.ShelfBoxNumberOrderInfo

class ShelfNumberDetailDialog(context: Context) : Dialog(context, R.style.Dialog) {

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Each view is looked up in the content layout and skipped if it is not found, and a null or
     * empty field shows as empty text. If this runs before the layout is set, the lookups find
     * nothing and the values are lost.
     */
    fun bindOrderInfo(shelfNumber: String, shelfBoxNumberOrderInfo: ShelfBoxNumberOrderInfo) {
        findViewById<TextView>(ViewIds.tvShelfNumber)?.let {
            it.text = shelfNumber
        }
        findViewById<TextView>(ViewIds.tvExpressNumber)?.let {
            it.text = if (shelfBoxNumberOrderInfo.expressNumber.isNullOrEmpty()) "" else shelfBoxNumberOrderInfo.expressNumber
        }
        findViewById<TextView>(ViewIds.tvSenderMobile)?.let {
            it.text = if (shelfBoxNumberOrderInfo.senderMobile.isNullOrEmpty()) "" else shelfBoxNumberOrderInfo.senderMobile
        }
        findViewById<TextView>(ViewIds.tvReceiverMobile)?.let {
            it.text = if (shelfBoxNumberOrderInfo.receiverMobile.isNullOrEmpty()) "" else shelfBoxNumberOrderInfo.receiverMobile
        }
        findViewById<TextView>(ViewIds.tvStartTime)?.let {
            it.text = if (shelfBoxNumberOrderInfo.startTime.isNullOrEmpty()) "" else shelfBoxNumberOrderInfo.startTime
        }
        findViewById<TextView>(ViewIds.tvDepositLongTime)?.let {
            it.text = if (shelfBoxNumberOrderInfo.depositLongTime.isNullOrEmpty()) "" else shelfBoxNumberOrderInfo.depositLongTime
        }
        findViewById<TextView>(ViewIds.tvSmsStatus)?.let {
            it.text = if (shelfBoxNumberOrderInfo.smsStatus.isNullOrEmpty()) "" else shelfBoxNumberOrderInfo.smsStatus
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_goods_shelf_number_order_details)
        // Copies the current window attributes first, so only width, height and gravity change.
        val params = WindowManager.LayoutParams().apply {
            copyFrom(window?.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
        window?.attributes = params
        val backIcon = findViewById<ImageView>(ViewIds.ivBack)
        backIcon?.setOnClickListener(View.OnClickListener {
            onCloseClick(it)
        })
    }
}
