/*
 * Drives an express intake screen: it looks up bag details for an express number and company,
 * fills the express number from voice input, lists express companies from the local database, and
 * checks a queried express record against the intercept manager. Network calls go through the
 * BagModel made in createModel and through ExpressRepository, and results go back to the attached
 * ExpressView. A successfully queried record is kept in expressInfo and cleared on any query
 * error. When a record is intercepted, or the query fails with one of two codes, an OCRWaitEvent
 * is posted and the input is cleared.
 */
package com.brirafen.admin.control.presenter

import android.app.Activity
import android.content.Context
import app.net.callback.DataCallback
import app.express.contract.AccountPresenter
import app.express.contract.BagModel
import app.express.contract.ExpressView
import app.data.repo.BagInfoApiModel
import app.express.repository.ExpressRepository
import app.event.OCRWaitEvent
import com.brirafen.admin.db.bean.BagInformationBean
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.utils.SpeechRecognizerHelper
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.widget.intercept.InterceptOrderManager
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter
import org.greenrobot.eventbus.EventBus

class ExpressInterceptPresenter(context: Context) :
    BasePresenter<ExpressView, BagModel>(context), AccountPresenter<ExpressView> {
    /**
     * Built once in init, with this presenter's context and a null second argument, then reused
     * for every record checked in changeAccountPassword.
     */
    private val interceptManager: InterceptOrderManager

    /**
     * Set to the record from each successful query and reset to null on each failed one.
     */
    private var expressInfo: ExpressAndPhoneBean? = null

    init {
        interceptManager = InterceptOrderManager(context, null)
    }

    /**
     * Adds the express number, the company id and two fixed values to the user-info base params.
     * If model is null, the safe call sends no request and nothing is shown. Both callbacks check
     * isViewAttached, so a detached view gets neither the bag details nor the error toast.
     */
    override fun bindAccount(expressNo: String, companyID: String) {
        val param = UserGuard.getBaseParamsHaveUserInfo(
            context
        )
        param["BagExpressNo"] = expressNo
        param["OrderStatus"] = "2"
        param["ExpressInType"] = "202"
        param["ExpressCompanyId"] = companyID
        model?.queryBagInformation(param, UserGuard.getDeviceId(), object : DataCallback<BagInformationBean> {
            override fun onSuccess(informationBean: BagInformationBean) {
                if (isViewAttached) {
                    view?.showBagInformation(informationBean)
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                if (isViewAttached) {
                    ToastUtils.showToast(context, errorMsg)
                }
            }
        })
    }

    /**
     * Starts speech recognition and writes the recognized text into the express number field with
     * showExpressNo. Recognition errors are toasted with showSafe whether or not a view is
     * attached.
     */
    override fun unbindAccount() {
        // context is cast to Activity. Building this presenter with a non-Activity context throws
        // ClassCastException here.
        SpeechRecognizerHelper.getInstance().startVoiceInput(
            context as Activity,
            object : SpeechRecognizerHelper.VoiceListener {
                override fun onError3(error: String) {
                    ToastUtils.showSafe(context, error)
                }

                override fun onResult(result: String) {
                    if (view == null) return
                    view?.showExpressNo(result)
                }
            }
        )
    }

    /**
     * Reads the companies of type 0 from the local database on the calling thread. A null list
     * shows nothing, while an empty list is still passed to the view.
     */
    override fun checkAccountStatus() {
        val mExpressCompanyList: MutableList<ExpressCompany?>? = ExpressCompanyDaoManager.getExpressCompanyWithType(0)
        if (mExpressCompanyList != null && isViewAttached) {
            view?.showExpressCompanies(mExpressCompanyList)
        }
    }

    override fun createModel(): BagModel {
        return BagInfoApiModel(context)
    }

    /**
     * Clears the view's message with an empty string before querying, and the view is handed to
     * the repository together with the number and the in-type. On success the record is stored and
     * loading is hidden. The intercept check then decides whether the record is shown or the input
     * is cleared.
     */
    override fun changeAccountPassword(ExpressNo: String, ExpressInType: String) {
        view?.showMessage("")
        ExpressRepository.getInstance().queryExpressByNo(context, view, ExpressNo, ExpressInType, object : DataCallback<ExpressAndPhoneBean> {
            override fun onSuccess(expressOrderBeen: ExpressAndPhoneBean) {
                this@ExpressInterceptPresenter.expressInfo = expressOrderBeen
                view?.hideLoading()
                // When the record is intercepted, it is never shown: the return skips
                // showExpressAndPhone once the event is posted and the input cleared.
                if (interceptManager.checkInterceptOrder(expressOrderBeen)) {
                    EventBus.getDefault().post(OCRWaitEvent())
                    view?.clearExpressInput()
                    return
                }
                view?.showExpressAndPhone(expressOrderBeen)
            }

            override fun onError(code: Int, errorMsg: String) {
                view?.hideLoading()
                // Dropped so that a record from an earlier successful query is not kept after a
                // failed one.
                expressInfo = null
                // Error codes -10002 and -10001 are handled like an interception: toast, event,
                // cleared input. Any other error keeps the input and reports the queried number,
                // so the view can ignore an answer for a number no longer entered.
                if (code == -10002 || code == -10001) {
                    ToastUtils.showSafe(context, errorMsg)
                    EventBus.getDefault().post(OCRWaitEvent())
                    view?.clearExpressInput()
                } else {
                    view?.setExpressSubmitEnabled(false, ExpressNo)
                }
            }
        })
    }
}
