package com.brirafen.admin.widget.dialog.bag

import android.content.Context
import android.text.Html
import com.brirafen.admin.db.bean.BagInformationBean
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.widget.dialog.ConfirmDialog5

/**
 * Asks whether every parcel of a scanned bag goes in or out together: the bag's waybill number
 * (the part before the dash), its parcel count and the action word of the screen.
 */
class BagInfoDialog(context: Context, bean: BagInformationBean, private val listener: ConfirmDialog5.BagDialogListener) {

    private val dialog = ConfirmDialog5(context)

    fun showBagInfo(bean: BagInformationBean, action: String) {
        val content =
            "<font color=#666666>运单号“</font><font color=#333333>" + OrderValidator.beforeDash(bean.bagExpressNo) + "</font><font color=#666666>”有</font><font color=#456EFC>" + bean.allbagQuatity +
                    "</font><font color=#666666>个快递包裹，确定全部${action}?</font>"
        if (!dialog.isShowing) dialog.show()
        dialog.setTitleText("温馨提示").setMessage(Html.fromHtml(content)).setListener(listener)
    }

    fun showInfo(bean: BagInformationBean, action: String) = showBagInfo(bean, action)

    fun showBag(bean: BagInformationBean, action: String) = showBagInfo(bean, action)

    fun show(bean: BagInformationBean, action: String) = showBagInfo(bean, action)
}
