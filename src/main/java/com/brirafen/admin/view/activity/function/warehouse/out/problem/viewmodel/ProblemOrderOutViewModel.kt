/*
 * Holds the form and state for taking a problem parcel out. A problem type is chosen from a list
 * that is first filled from the saved copy and then replaced by the server's list. Once a parcel
 * is located and confirmed, the order either goes straight to commitOrder or, when it is a JD bag,
 * has its bag info fetched. judgeReCastFlag then decides between leaving at once and handing the
 * audit choice to the screen through LiveData. Every network ending clears the current parcel,
 * except a flag-0 re-cast result, which commits it.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.problem.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.ProvinceListCallback
import com.brirafen.admin.db.bean.BagInformationBean
import com.brirafen.admin.db.bean.JudgeReCastFlagBean
import com.brirafen.admin.db.bean.OrderInformationBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.expressout.ProblemOutTypeBean
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.view.activity.function.warehouse.out.BaseOrderOutViewModel
import com.brirafen.admin.view.activity.function.warehouse.out.OutForm
import com.brirafen.dynetlib.http.callback.HttpCallback

/**
 * Problem-parcel out: the parcel leaves under the chosen problem type (Value as the out type,
 * SubValue as the reason type, the type name or the typed "other" reason as the remark). JD bags
 * first ask whether the return needs the merchant's audit.
 */
class ProblemOrderOutViewModel : BaseOrderOutViewModel() {
    /**
     * Shared with the screen. buildLocationOrder and onClearCurrentOrder fill and reset it.
     */
    val viewEditModel: OutForm by lazy { OutForm() }
    var curLocationOrderInfo: Order? = null
    /**
     * The list is cleared and refilled in place, so any reference to it sees the refreshed types.
     */
    val problemOutTypeList = ArrayList<ProblemOutTypeBean>()
    /**
     * The selected problem type. It stays null until a list with at least one entry arrives.
     */
    private var outType: ProblemOutTypeBean? = null
    /**
     * Text typed for the "other" type. When it is not empty it replaces the type name as the
     * remark.
     */
    private var otherReason = ""
    val showJDMultiPackageOutInfo = MutableLiveData<BagInformationBean>()
    val judgeReCastFlag = MutableLiveData<JudgeReCastFlagBean>()

    /** The saved types show at once; the server's list replaces them when it arrives. */
    fun loadProblemType() {
        SpUtils.getProblemOutTypes(MyApplication.getInstance())?.let { setProblemTypes(it) }
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.requestProblemType())
            .subscribe(ProvinceListCallback(object : HttpCallback<List<ProblemOutTypeBean>>() {
                override fun onSuccess(t: List<ProblemOutTypeBean>) {
                    if (t.isEmpty()) return
                    SpUtils.putProblemOutTypes(MyApplication.getInstance(), t)
                    setProblemTypes(t)
                }

                override fun onError(code: Int, msg: String) {
                    if (problemOutTypeList.isEmpty()) sendShowToastMessage(msg)
                }
            }))
    }

    private fun setProblemTypes(types: List<ProblemOutTypeBean>) {
        problemOutTypeList.clear()
        problemOutTypeList.addAll(types)
        // A selection survives a refresh only if a type with the same Value and SubValue is still
        // listed; otherwise the first type is chosen. With an empty list, setOutType leaves things
        // as they are.
        if (outType == null || problemOutTypeList.none { it.Value == outType?.Value && it.SubValue == outType?.SubValue }) setOutType(0)
    }

    /**
     * An index outside the list gives false.
     */
    fun checkOutTypeIsOther(index: Int): Boolean = problemOutTypeList.getOrNull(index)?.Name?.contains("其他") == true

    fun setOutType(index: Int) {
        // An index outside the list keeps the previous type and leaves the form untouched.
        outType = problemOutTypeList.getOrNull(index) ?: return
        // Changing the type drops any typed reason, so a reason typed for one type never follows
        // another.
        otherReason = ""
        viewEditModel.signType = outType?.Name ?: ""
        viewEditModel.exceptionNote = ""
    }

    fun setOtherReason(reason: String) {
        otherReason = reason
        viewEditModel.exceptionNote = reason
    }

    /**
     * Returns 0 while no type is chosen.
     */
    override fun getOutType(): Int = outType?.Value ?: 0

    override fun isNeedTakePicture(): Boolean = viewEditModel.isUploading

    // A problem parcel may leave even when intercepted: that is the way to send it back.
    override fun handleInterceptOrder(info: OrderInformationBean): Boolean = false

    override fun buildLocationOrder(order: Order) {
        curLocationOrderInfo = order
        // These OutForm fields are reused: phone shows the company name, courier shows the number
        // and billCode shows the logo.
        viewEditModel.phone = order.expressCompanyName
        viewEditModel.courier = order.expressNo
        viewEditModel.billCode = order.expressCompanyLogo
        viewEditModel.outName = order.customerName ?: ""
        viewEditModel.isPhotoRequired = true
        viewEditModel.confirmEnable = true
    }

    override fun onClearCurrentOrder(clearPictureFile: Boolean, waitScanTime: Long) {
        // The base reset runs first, then this screen's own fields are cleared. confirmEnable goes
        // back on, so the next parcel can be confirmed.
        super.onClearCurrentOrder(clearPictureFile, waitScanTime)
        viewEditModel.isPhotoRequired = false
        viewEditModel.phone = ""
        viewEditModel.courier = ""
        viewEditModel.billCode = ""
        viewEditModel.outName = ""
        viewEditModel.confirmEnable = true
        curLocationOrderInfo = null
    }

    /** A second confirm for the same parcel is ignored: the screen turns confirmEnable off after the first. */
    fun judgeJdOrderAndOut() {
        if (!viewEditModel.confirmEnable) return
        // With no located parcel, confirming clears the state with clearPictureFile true.
        val order = curLocationOrderInfo ?: return onClearCurrentOrder(true)
        val type = outType ?: return sendShowToastMessage("请选择问题类型")
        // reasonType is set before the branch, so both the bag path and the direct commit carry
        // it.
        order.reasonType = "${type.SubValue}"
        // The bag path is taken only when OrderValidator.isTypeOne accepts isJdReport (-1 when
        // there is no order information) and checkCompanyOrder accepts the company and number.
        if (OrderValidator.isTypeOne(curOrderInformation?.isJdReport ?: -1) && OrderValidator.checkCompanyOrder(order.expressCompanyId, order.expressNo)) {
            getBagInformation(order.expressNo, order.expressCompanyId)
        } else {
            // The remark is the typed reason when there is one. For example, with no typed text
            // and type name X, the remark is X.
            commitOrder(order, otherReason.ifEmpty { type.Name ?: "" })
        }
    }

    override fun onJdBagInformation(bagInfo: BagInformationBean) {
        // Posts the bag info to showJDMultiPackageOutInfo for its observers.
        showJDMultiPackageOutInfo.setValue(bagInfo)
    }

    /** Flag 0 needs no audit and the parcel leaves at once; any other flag goes to the screen. */
    fun judgeReCastFlag(expressNo: String, enteredBagQuatity: Int) {
        sendShowLoadingDialogMessage()
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        params["ExpressNo"] = expressNo
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().shortTimeoutApi.judgeReCastFlag(RequestParams.buildBody(params, UserGuard.getDeviceId())))
            .subscribe(ProvinceListCallback(object : HttpCallback<JudgeReCastFlagBean>() {
                override fun onSuccess(t: JudgeReCastFlagBean) {
                    sendDismissDialogMessage()
                    if (t.reCastFlag == 0) {
                        commitOrder(curLocationOrderInfo, otherReason.ifEmpty { outType?.Name ?: "" })
                        return
                    }
                    // The server's number is kept if it sent one; otherwise the number asked about
                    // is filled in. The entered bag count is attached so the screen gets it back
                    // with the flag.
                    t.expressNo = t.expressNo ?: expressNo
                    t.enteredBagQuatity = enteredBagQuatity
                    judgeReCastFlag.setValue(t)
                }

                override fun onError(code: Int, msg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(msg)
                    // Clears with the default arguments.
                    onClearCurrentOrder()
                }
            }))
    }

    /**
     * Sends the bag for the merchant's audit. The parcel does not leave here, and the current
     * parcel is cleared whether the request succeeds or fails.
     */
    fun submitReview(expressNo: String) {
        sendShowLoadingDialogMessage()
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        params["ExpressNo"] = expressNo
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().shortTimeoutApi.submitReCast(RequestParams.buildBody(params, UserGuard.getDeviceId())))
            .subscribe(ProvinceListCallback(object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(if (t.isExcuteResult) "已提交商家审核" else t.excuteMsg)
                    onClearCurrentOrder()
                }

                override fun onError(code: Int, msg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(msg)
                    onClearCurrentOrder()
                }
            }))
    }
}
