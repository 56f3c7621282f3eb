/*
 * Fetches a print link and passes it to the view through showErrorMessage. It calls the main API
 * directly, with a body built from the base user parameters and token. So createModel returns null
 * and no model is used.
 */
package com.brirafen.admin.control.presenter

import android.content.Context
import app.express.contract.CustomerSelectView
import app.express.contract.ErrorMessageView
import app.express.contract.RefreshView
import com.brirafen.admin.db.bean.PrintLinkBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter

class PrintLinkPresenter(context: Context) : BasePresenter<ErrorMessageView, CustomerSelectView>(context), RefreshView<ErrorMessageView> {
    override fun refresh() {
        // The ?. calls skip view work when view is null, where the other presenters check
        // isViewAttached.
        view?.showMessage("")
        val parent = UserGuard.getBaseParamsHaveUserInfo(context)
        val requestBody = RequestParams.buildBody(parent, UserGuard.getToken())

        val response = HttpApiHelper.instance.mainApi.printLink(requestBody)

        HttpApiHelper.handleResponse(response).subscribe(object : ApiErrorObserver<PrintLinkBean>() {
            override fun onSuccess(qiniuBean: PrintLinkBean) {
                view?.showErrorMessage(qiniuBean.PrintLink)
                view?.hideLoading()
            }

            override fun onError(code: Int, errorMsg: String) {
                // Errors only hide loading, and no message is shown.
                view?.hideLoading()
            }

        })
    }

    override fun createModel(): CustomerSelectView? {
        return null
    }

}
