package com.brirafen.admin.control.presenter

import android.content.Context
import app.express.contract.CustomerInfoView
import app.express.contract.CustomerPageListContract
import app.express.contract.CustomerPageView
import app.data.repo.CustomerPageQueryRemote
import com.brirafen.admin.db.bean.CustomerBean
import com.brirafen.admin.db.bean.PageParentBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter

class CustomerListPresenter(context: Context) : BasePresenter<CustomerPageView, CustomerPageListContract>(context), CustomerInfoView {

    override fun createModel(): CustomerPageListContract {
        return CustomerPageQueryRemote(context)
    }

    /**
     * Paging params come from the view; on error only a toast is shown and the view is not told.
     */
    override fun loadCustomerPage() {
        if (isViewAttached) {
            model.requestCustomerPageList(view.params, object : HttpCallback<PageParentBean<CustomerBean>>() {
                override fun onSuccess(t: PageParentBean<CustomerBean>) {
                    if (isViewAttached) {
                        view.showCustomerPageResult(t)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    if (isViewAttached) {
                        ToastUtils.showNonEmptyText(errorMsg)
                    }
                }

            })
        }
    }

    /**
     * Sends only the customer id as "CustomerId"; the same bean is returned with the result so the
     * view can match it to the selected customer.
     */
    override fun selectCustomer(customerBean: CustomerBean) {
        if (isViewAttached) {
            val params = UserGuard.getBaseParamsHaveUserInfo(context)
            params["CustomerId"] = customerBean.customerId.toString()
            model.requestCustomerSave(params, object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    if (isViewAttached) {
                        view.showCustomerResult(t, customerBean)
                    }
                }

                // Failure shows the error text without notifying the view.
                override fun onError(code: Int, errorMsg: String) {
                    if (isViewAttached) {
                        ToastUtils.showNonEmptyText(errorMsg)
                    }
                }


            })
        }
    }
}
