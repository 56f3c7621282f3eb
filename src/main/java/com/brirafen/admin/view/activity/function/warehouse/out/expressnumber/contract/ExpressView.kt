/*
 * Callbacks through which the express-number presenter reports each step's result, retry request
 * or failure to its screen.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.contract

import com.brirafen.admin.db.bean.BagInformationBean
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.bean.JDPaymentBean
import com.brirafen.admin.db.bean.JudgeReCastFlagBean
import com.brirafen.admin.db.bean.NotSignedWaybillBean
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.db.entity.Order
import com.solbelix.framelibrary.avtivity.mvp.IBaseView

/** Results of the steps of the out-by-express-number flow, in the order ExpressPresenter runs them. */
interface ExpressView : IBaseView {
    fun onExpressAndPhone(expressAndPhone: ExpressAndPhoneBean)
    fun onExpressError()
    /**
     * Called with true after the first -1 failure of a lookup. The view is expected to start the
     * query again.
     */
    fun onRetryQuery(isRetry: Boolean)
    fun onBagInformation(bagInformation: BagInformationBean)
    fun onNotSignedWaybill(notSignedWaybillBean: NotSignedWaybillBean)
    fun onExpressCompanies(companies: List<out ExpressCompany>)
    fun onJdPayment(jdPaymentBean: JDPaymentBean, isRetry: Boolean)
    fun onPaymentResult(msg: String?, order: Order?, status: Int)
    fun onReCastFlag(bean: JudgeReCastFlagBean, jdPackageBean: BagInformationBean, order: Order)
    fun onSubmitResult(order: Order?, msg: String?, code: Int)
    fun onError(error: String)
    /**
     * True asks for the current number to be dropped as well. The presenter passes true only when
     * the batch-out fails; every other call, including after a successful out, passes false.
     */
    fun showInitError(cancelExpress: Boolean = true)
}
