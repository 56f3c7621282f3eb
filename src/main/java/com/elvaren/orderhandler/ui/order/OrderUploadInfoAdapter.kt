/*
 * Fills one row of a paged order list with a pushed order's courier name, bill code, storage
 * method, pickup code, and the sync state of its stock-in record. The stock-out record is shown
 * the same way only when the order has an out time. bindItem writes every status view in every
 * branch, so a reused row never keeps text or visibility from the order it showed before.
 */
package com.elvaren.orderhandler.ui.order

import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import com.elvaren.orderhandler.bean.reponse.self.PushOrderData
import com.brirafen.admin.databinding.ItemOrderUploadinfoBinding
import com.brirafen.admin.widget.adapter.paging.QuickPagingAdapter

class OrderUploadInfoAdapter :
    QuickPagingAdapter<PushOrderData, ItemOrderUploadinfoBinding>() {
    override fun bindItem(
        holder: ItemOrderUploadinfoBinding,
        position: Int,
        item: PushOrderData?
    ): ViewBinding {
        // A null item, such as a paging placeholder, leaves all views as they were, and the
        // binding is returned unchanged.
        if(item!=null) {
            holder.apply {
                tvExpressName.text = item.expressName.toString()
                tvPackageNo.text = item.billCode.toString()
                // Any code outside 201, 202, 203 and 211 shows "其他"; for example, 204 or a null
                // inType.
                tvPackageType.text =
                   when(item.inType){
                       //入柜方式 201-货架 202-快递柜 203-外送 211-智能货架
                       201->{"货架"}
                       202->{"快递柜"}
                       203->{"外送"}
                       211-> {"智能货架"}
                       else -> {
                           "其他"
                       }
                   }
                tvPackagePassword.text = item.pickupCode.toString()
                // A null in time shows only the label line.
                tvExpressInTime.text = "入库时间\n" + (item.orderInTime ?: "")
                // Status 1 shows success in green with its sync time. Status 2 shows failure in
                // red, with the time and the remarks. Any other value, null included, is treated
                // as pending: the time is cleared and the error is hidden.
                when (item.inPushStatus) {
                    //1-成功
                    1 -> {
                        tvExpressInUploadState.text =
                            Html.fromHtml("<font color=#70b603>同步成功</font>")
                        tvExpressInUploadTime.text = "同步时间\n" + item.inPushTime
                        tvExpressInError.text = ""
                        tvExpressInError.visibility = View.GONE
                    }
                    //2-失败
                    2 -> {
                        tvExpressInUploadState.text =
                            Html.fromHtml("<font color=#ff4040>同步失败</font>")
                        tvExpressInUploadTime.text = "同步时间\n" + item.inPushTime
                        // The single remarks field is also used as the reason for a stock-out
                        // failure.
                        tvExpressInError.text = "失败原因: " + item.remarks
                        tvExpressInError.visibility = View.VISIBLE

                    }
                    //待同步
                    else -> {
                        tvExpressInUploadState.text =
                            Html.fromHtml("<font color=#027db4>待同步</font>")
                        tvExpressInUploadTime.text = ""
                        tvExpressInError.text = ""
                        tvExpressInError.visibility = View.GONE
                    }
                }
                // TextUtils.isEmpty treats null and "" the same, so either one hides the whole
                // stock-out block and its error line.
                if (TextUtils.isEmpty(item.orderOutTime)) {
                    llOrderout.visibility = View.GONE
                    tvExpressOutError.visibility = View.GONE
                } else {
                    llOrderout.visibility = View.VISIBLE
                    // The error line is made visible here, but every branch below sets its
                    // visibility again, so it stays shown only for status 2.
                    tvExpressOutError.visibility = View.VISIBLE

                    tvExpressOutTime.text = "出库时间\n" + (item.orderOutTime ?: "")
                    when (item.outPushStatus) {
                        //1-成功
                        1 -> {
                            tvExpressOutUploadState.text =
                                Html.fromHtml("<font color=#70b603>同步成功</font>")
                            tvExpressOutUploadTime.text = "同步时间\n" + item.outPushTime
                            tvExpressOutError.text = ""
                            tvExpressOutError.visibility = View.GONE

                        }

                        //2-失败
                        2 -> {
                            tvExpressOutUploadState.text =
                                Html.fromHtml("<font color=#ff4040>同步失败</font>")
                            tvExpressOutUploadTime.text = "同步时间\n" + item.outPushTime
                            tvExpressOutError.text = "失败原因: " + item.remarks

                            tvExpressOutError.visibility = View.VISIBLE
                        }

                        //待同步
                        else -> {
                            tvExpressOutUploadState.text =
                                Html.fromHtml("<font color=#027db4>待同步</font>")
                            tvExpressOutUploadTime.text = ""
                            tvExpressOutError.text = ""
                            tvExpressOutError.visibility = View.GONE
                        }
                    }
                }
            }
        }
            // The same binding is returned whether or not it was filled.
            return holder
    }
}
