package com.brirafen.admin.control.presenter

import android.content.Context
import app.express.contract.CustomerContract
import app.express.contract.ParamEditView
import app.express.contract.ParamsView
import app.data.repo.CustomerRemote
import com.brirafen.admin.db.bean.CustomerBean
import com.brirafen.admin.db.bean.LabelParentBean
import com.brirafen.admin.db.bean.MainDataEvent
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter

/**
 * Each method does nothing without an attached view, and each callback checks again since the view
 * may detach while the request runs.
 */
class CustomerEditPresenter(context: Context) : BasePresenter<ParamsView, CustomerContract>(context)
        , ParamEditView {

    /**
     * Checks the typed customer with the server; an empty tip reports the number free, otherwise
     * the error text is the tip.
     */
    override fun checkPhone() {
        if (isViewAttached) {
            model.requestCustomerStatus(view.customerParams, object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    if (isViewAttached) {
                        view.showAddPhoneTip("")
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    if (isViewAttached) {
                        view.showAddPhoneTip(errorMsg.toString())
                    }
                }
            })
        }
    }

    /**
     * MainDataEvent(3) is handed on only after a successful save; a failed save leaves it unsent
     * and shows a toast instead.
     */
    override fun addCustomer() {
        if (isViewAttached) {
            view.showMessage("")
            model.saveCustomer(view.customerParams, object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    if (isViewAttached) {
                        view.hideLoading()
                        view.showResult(t)
                        org.greenrobot.eventbus.EventBus.getDefault().post(MainDataEvent(3))
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    if (isViewAttached) {
                        view.hideLoading()
                        ToastUtils.showNonEmptyText(errorMsg)
                    }
                }

            })
        }
    }

    /**
     * Uses the view's queryParams, not params, to fetch one customer.
     */
    override fun loadCustomerDetail() {
        if (isViewAttached) {
            model.requestCustomerInfo(HashMap(view.queryParams), object : HttpCallback<CustomerBean>() {
                override fun onSuccess(t: CustomerBean) {
                    if (isViewAttached) {
                        view.hideLoading()
                        view.showCustomer(t)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    if (isViewAttached) {
                        view.hideLoading()
                        ToastUtils.showNonEmptyText(errorMsg)
                    }
                }

            })
        }
    }

    /**
     * Labels are requested with only the user's base params, independent of anything the view
     * holds.
     */
    override fun loadLabels() {
        if (isViewAttached) {
            view.hideLoading()
            val params = UserGuard.getBaseParamsHaveUserInfo(context)
            model.requestLabels(params, object : HttpCallback<LabelParentBean>() {
                override fun onSuccess(t: LabelParentBean) {
                    if (isViewAttached) {
                        view.showLabel(t)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    if (isViewAttached) {
                        view.hideLoading()
                        ToastUtils.showNonEmptyText(errorMsg)
                    }
                }

            })
        }
    }

    /**
     * Same flow as addCustomer, including MainDataEvent(3) on success, with the CustomerId the
     * edit page puts in its params.
     */
    override fun edit() {
        if (isViewAttached) {
            view.showMessage("")
            model.saveCustomer(view.customerParams, object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    if (isViewAttached) {
                        view.hideLoading()
                        view.showResult(t)
                        org.greenrobot.eventbus.EventBus.getDefault().post(MainDataEvent(3))
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    if (isViewAttached) {
                        view.hideLoading()
                        ToastUtils.showNonEmptyText(errorMsg)
                    }
                }

            })
        }
    }

    override fun createModel(): CustomerContract {
        return CustomerRemote(context)
    }
}
