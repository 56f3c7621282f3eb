/*
 * Backs a paged customer list used with labels: refreshList fetches a page with the view's own
 * parameters, and an item click saves the clicked customer against a label id. Both calls go to a
 * CustomerPageRemote model. Both are skipped, along with their callback work, when no view is
 * attached.
 */
package com.brirafen.admin.control.presenter

import android.content.Context
import app.express.contract.CustomerItemView
import app.express.contract.CustomerPageBaseView
import app.express.contract.CustomerRequestContract
import app.data.repo.CustomerPageRemote
import com.brirafen.admin.db.bean.CustomerBean
import com.brirafen.admin.db.bean.PageParentBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter

class CustomerLabelPresenter(context: Context) : BasePresenter<CustomerPageBaseView, CustomerRequestContract>(context), CustomerItemView<CustomerPageBaseView> {
    override fun createModel(): CustomerRequestContract {
        return CustomerPageRemote(context)
    }

    override fun refreshList() {
        if (isViewAttached) {
            model.requestCustomerPage(view.getParams(), object : HttpCallback<PageParentBean<CustomerBean>>() {
                override fun onSuccess(t: PageParentBean<CustomerBean>) {
                    if (isViewAttached) {
                        view.showCustomerPage(t)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    if (isViewAttached) {
                        ToastUtils.showNonEmpty(context, errorMsg)
                        // After the toast, the view still receives showCustomerPage with null, so
                        // the view must accept a null page.
                        view.showCustomerPage(null)
                    }
                }

            })
        }
    }

    override fun onCustomerItemClick(customer: CustomerBean, labelId: Int) {
        if (isViewAttached) {
            view.showMessage("")
            // The parameters are the UserGuard base user fields plus CustomerId and LabelId as
            // strings, so customerId 42 with labelId 7 sends "42" and "7".
            val params = UserGuard.getBaseParamsHaveUserInfo(context)
            params["CustomerId"] = customer.customerId.toString()
            params["LabelId"] = labelId.toString()
            model.requestCustomerSave(params, object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    if (isViewAttached) {
                        view.hideLoading()
                        // The server's excuteMsg is toasted whatever the result flag says, and
                        // showDeleteResult then receives both the response and the clicked
                        // customer.
                        ToastUtils.showNonEmpty(context, t.excuteMsg)
                        view.showDeleteResult(t, customer)
                    }
                }

                // Failure hides the loading indicator and keeps the current list.
                override fun onError(code: Int, errorMsg: String) {
                    if (isViewAttached) {
                        view.hideLoading()
                        ToastUtils.showNonEmpty(context, errorMsg)
                    }
                }

            })
        }
    }
}
