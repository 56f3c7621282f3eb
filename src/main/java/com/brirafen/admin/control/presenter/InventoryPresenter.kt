/*
 * Handles the inventory screen's requests through an InventoryRepository model: confirming counts,
 * loading shelves, today's totals and per-shelf lists, saving single items and checking scanned
 * parcels. Each method calls view.showMessage("") before its request and hideLoading in both
 * callbacks while the view is attached, and errors are shown as toasts. The confirm and shelf-list
 * calls copy the string params into an Any? map so they can add a list and non-string values, then
 * sign that map with the user token before sending. The order-check callback sorts its reply into
 * several parcel states and shows one toast per case.
 */
package com.brirafen.admin.control.presenter

import android.content.Context

import com.brirafen.admin.R
import com.brirafen.admin.db.bean.InventoryBean
import com.brirafen.admin.db.bean.InventoryConfirmResultInfo
import com.brirafen.admin.db.bean.InventoryCountBean
import com.brirafen.admin.db.bean.InventoryShelfBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.warehouse.OrderInfo
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.UserGuard
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter

import app.data.repo.InventoryRepository
import app.express.contract.InventoryContract
import app.express.contract.InventoryCountView
import app.express.contract.InventoryShelfView
import app.net.callback.DataCallback

import java.util.ArrayList
import java.util.HashMap

class InventoryPresenter(context: Context) : BasePresenter<InventoryCountView,
        InventoryContract>(context), InventoryShelfView {


    override fun createModel(): InventoryContract? {
        return InventoryRepository(context)
    }

    override fun showInventoryItems(keys: ArrayList<String>?, confirm: Boolean) {
        view.showMessage("")
        val params = UserGuard.getRequestParams(context)
        val body: MutableMap<String, Any?> = HashMap()
        // Copy the string params so the body can also carry non-string values
        for ((key, value) in params) {
            body[key] = value
        }
        // keys must be non-null; if it is null, the !! throws before any request is sent.
        body["SendOrderId"] = keys!!
        // confirm is sent as the text flag "1" or "0", not as a boolean, unlike IsAlone in
        // showShelfItems.
        body["IsShelf"] = if (confirm) "1" else "0"
        // Signing comes after every field is set, so each key above is in the map passed to sign;
        // a field added after this call would be missing from what sign saw.
        RequestSigner.sign(body, UserGuard.getToken())

        model.confirmInventory(body, object : DataCallback<InventoryConfirmResultInfo> {
            public override fun onSuccess(info: InventoryConfirmResultInfo?) {
                if (isViewAttached) {
                    view.hideLoading()
                    // Success plays a completion sound and toasts a fixed message before the
                    // result goes to the view.
                    SoundPlayer.getInstance().playFiltered(R.raw.inventory_complete)
                    ToastUtils.showNonEmptyText("盘库完成")
                    view.showConfirmResult(info)
                }
            }

            public override fun onError(code: Int, message: String?) {
                if (isViewAttached) {
                    view.hideLoading()
                    ToastUtils.showNonEmptyText(message)
                }
            }
        })
    }

    override fun showInventoryInfo(cabinetNumber: String, position: String?) {
        view.showMessage("")
        val params = UserGuard.getRequestParams(context)
        params["cabinetNumber"] = cabinetNumber
        // position may be null and is put in as is under CabinetStorey.
        params["CabinetStorey"] = position
        model.requestShelves(params, object : DataCallback<ArrayList<InventoryShelfBean>> {
            public override fun onSuccess(beans: ArrayList<InventoryShelfBean>?) {
                if (isViewAttached) {
                    view.hideLoading()
                    // The !! turns a null list into an exception instead of passing null on.
                    view.showShelfList(beans!!)
                }
            }

            public override fun onError(code: Int, message: String?) {
                if (isViewAttached) {
                    view.hideLoading()
                    ToastUtils.showNonEmptyText(message)
                }
            }
        })
    }

    override fun showEmpty() {
        view.showMessage("")
        val params = UserGuard.getRequestParams(context)
        // The count is always requested for today's date from DateUtils.currentDate().
        params["Date"] = DateUtils.currentDate()
        model.requestInventoryCount(params, object : DataCallback<InventoryCountBean> {
            public override fun onSuccess(bean: InventoryCountBean?) {
                if (isViewAttached) {
                    view.hideLoading()
                    view.showCount(bean!!)
                }
            }

            public override fun onError(code: Int, message: String?) {
                if (isViewAttached) {
                    view.hideLoading()
                    ToastUtils.showNonEmptyText(message)
                }
            }
        })
    }

    public override fun showShelfItems(expressNo: String, keys: ArrayList<String>?) {
        view.showMessage("")
        val params = UserGuard.getRequestParams(context)
        params["BillCode"] = expressNo
        val body: MutableMap<String, Any?> = HashMap()
        for ((key, value) in params) {
            body[key] = value
        }
        // Same copy-and-sign pattern as showInventoryItems, with BillCode added before the copy
        // and IsAlone sent as a real boolean.
        body["SendOrderId"] = keys!!
        body["IsAlone"] = true
        RequestSigner.sign(body, UserGuard.getToken())
        model.requestInventoryList(body, object : DataCallback<ArrayList<InventoryBean>> {
            public override fun onSuccess(beans: ArrayList<InventoryBean>?) {
                if (isViewAttached) {
                    view.hideLoading()
                    view.showInventoryList(beans)
                }
            }

            public override fun onError(code: Int, message: String?) {
                if (isViewAttached) {
                    view.hideLoading()
                    ToastUtils.showNonEmptyText(message)
                }
            }
        })
    }

    override fun showInventory(expressCompany: InventoryBean) {
        view.showMessage("")
        // The bean is passed as is, without base params or signing, unlike the other requests
        // here.
        model.saveInventory(expressCompany, object : DataCallback<ResponseBooleanBean> {
            public override fun onSuccess(info: ResponseBooleanBean?) {
                if (isViewAttached) {
                    view.hideLoading()
                    // The server message is toasted whether the save succeeded or not; only a true
                    // flag reaches showResult.
                    ToastUtils.showNonEmptyText(info?.excuteMsg)
                    if (info?.isExcuteResult!!) {
                        view.showResult(info)
                    }
                }
            }

            public override fun onError(code: Int, message: String?) {
                if (isViewAttached) {
                    view.hideLoading()
                    ToastUtils.showNonEmptyText(message)
                }
            }
        })
    }

    public override fun showToast(orderInfo: String) {
        view.showMessage("")
        val params = UserGuard.getRequestParams(context)
        params["ExpressNumber"] = orderInfo
        model.requestOrderInfo(params, object : DataCallback<OrderInfo> {
            public override fun onSuccess(info: OrderInfo?) {
                if (isViewAttached) {
                    view.hideLoading()
                    // A null reply and a reply with no orderInfo both give the same
                    // not-found-or-wrong-site toast that onError shows.
                    if (info == null) {
                        ToastUtils.showNonEmptyText("该包裹未入库或该包裹不在当前站点，请核对单号")
                        return
                    }
                    if (info.orderInfo == null) {
                        ToastUtils.showNonEmptyText("该包裹未入库或该包裹不在当前站点，请核对单号")
                        return
                    }
                    if (info.isExist) {
                        // b starts true only when expressInType is 0. In that case the whole
                        // branch is skipped and the code falls through to the not-stored toast,
                        // the same result as when isExist is false.
                        var b = info.orderInfo?.expressInType != null
                                && info.orderInfo?.expressInType == 0
                        if (!b) {
                            // The checks run in order and the first match wins: already taken out,
                            // then type 203, then type 202 with its device code and shelf, then
                            // 201 or 211.
                            if ((info.orderInfo.isExpressOut != null
                                        && info.orderInfo.isExpressOut)
                            ) {
                                ToastUtils.showNonEmptyText("该包裹已被操作出库")
                                return
                            }
                            if ((info.orderInfo.expressInType != null
                                        && info.orderInfo.expressInType == 203)
                            ) {
                                ToastUtils.showNonEmptyText("该包裹是外送订单")
                                return
                            }

                            if ((info.orderInfo.expressInType != null
                                        && info.orderInfo.expressInType == 202)
                            ) {
                                ToastUtils.showNonEmptyText("该包裹是投柜订单," +
                                        "包裹位置在：设备号：" + info.getOrderInfo().deviceCode + "," +
                                        info.getOrderInfo().shelfNo + "格口中")
                                return
                            }
                            if ((info.orderInfo.expressInType != null
                                        && (info.orderInfo.expressInType == 201
                                        || info.orderInfo.expressInType == 211))
                            ) {
                                // Example: expressInType 211 with isExpressOut false passes the
                                // three checks above and sets b. The toast then tells the user to
                                // place the parcel on the shelf given by shelfNo.
                                b = true
                            }
                            if (b) {
                                ToastUtils.showNonEmptyText("该包裹不在当前货架上，请将包裹放置在" + info.getOrderInfo().shelfNo + "货架上")
                                return
                            } else {
                                // Any other type, such as 100 or null, returns without a toast.
                                return
                            }
                        }
                    }
                    ToastUtils.showNonEmptyText("该包裹未入库")
                }
            }

            public override fun onError(code: Int, message: String?) {
                if (isViewAttached) {
                    view.hideLoading()
                    // The error code and message are ignored; every failure shows the fixed
                    // not-found-or-wrong-site text.
                    ToastUtils.showNonEmptyText("该包裹未入库或该包裹不在当前站点，请核对单号")
                }
            }
        })
    }
}
