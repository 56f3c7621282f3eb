/*
 * Backs a package manager screen: it submits a single order notification, submits request params
 * taken from the view, loads the express company list and loads the package list. Each method
 * returns at once when no view is attached, then calls the PackageManagerContract model, which
 * createModel supplies as an ExpressCompanyRepo. Every callback checks isViewAttached again,
 * because the view can detach while a request is in flight. Errors are shown as a showSafe toast,
 * and getData also hands the view a null list.
 */
package com.brirafen.admin.control.presenter

import android.content.Context
import app.express.contract.ExpressOrderView2
import app.express.contract.PackageManagerContract
import app.express.contract.PackageManagerView
import app.data.repo.ExpressCompanyRepo
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.ExpressOrderBean
import com.brirafen.admin.db.bean.PackageManagerParentBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.SendOrderMessageBean
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter

class ExpressNotifyPresenter(context: Context) : BasePresenter<PackageManagerView, PackageManagerContract>(context), ExpressOrderView2<PackageManagerView> {

    /**
     * Wraps the one order in a single-element list of SendOrderMessageBean, built from the express
     * number, the receiver mobile and the company id as a string. Base params come from the
     * application instance, not from this presenter's context.
     */
    override fun showExpressOrder(expressCompany: ExpressOrderBean) {
        if (!isViewAttached) {
            return
        }
        view.showLoading()
        val params = UserGuard.getBaseParamsHaveUserInfo(
            MyApplication.getInstance()
        )
        val list: MutableList<SendOrderMessageBean?> = ArrayList<SendOrderMessageBean?>()
        list.add(
            SendOrderMessageBean(
                expressCompany.getExpressNo(),
                expressCompany.getReceiverMobile(),
                expressCompany.getExpressCompanyId().toString()
            )
        )
        // The base params map holds only String values, so its entries are copied into an
        // Any-valued map that can also carry the order list under "Data".
        val postMap: MutableMap<String, Any?> = HashMap<String, Any?>()
        for (key in params.keys) {
            postMap[key] = params[key]
        }
        postMap["Data"] = list
        model.submitPackage(postMap, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                if (isViewAttached) {
                    view.hideLoading()
                    view.showSubmitResult(t)
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                if (isViewAttached) {
                    view.hideLoading()
                    ToastUtils.showSafe(context, errorMsg)
                }
            }
        })
    }

    /**
     * Posts the view's own request params to the same submitPackage call as showExpressOrder, but
     * reports the answer through showDeleteResult.
     */
    override fun showEmptyView() {
        if (!isViewAttached) {
            return
        }
        view?.showLoading()
        model?.submitPackage(
            view.getRequestParams(),
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    if (isViewAttached) {
                        view.hideLoading()
                        view.showDeleteResult(t)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    if (isViewAttached) {
                        view.hideLoading()
                        ToastUtils.showSafe(context, errorMsg)
                    }
                }
            })
    }

    /**
     * Fetches the company list from the network with the user-info base params. Unlike the two
     * submit methods, it shows no loading indicator.
     */
    override fun showLoadError() {
        if (!isViewAttached) {
            return
        }
        val map: MutableMap<String, String> = UserGuard.getBaseParamsHaveUserInfo(
            context
        )
        model.requestExpressCompanies(
            map,
            object : HttpCallback<List<ExpressCompany>>() {
                override fun onSuccess(t: List<ExpressCompany>) {
                    if (isViewAttached) {
                        view.showExpressCompanies(t)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    if (isViewAttached) {
                        ToastUtils.showSafe(context, errorMsg)
                    }
                }
            })
    }

    override fun getData() {
        if (!isViewAttached) {
            return
        }
        model.requestPackageManager(
            view.getParams(),
            object : HttpCallback<PackageManagerParentBean>() {
                override fun onSuccess(t: PackageManagerParentBean) {
                    if (isViewAttached) {
                        view.showPackageList(t)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    if (isViewAttached) {
                        ToastUtils.showSafe(context, errorMsg)
                        // A failed load still calls showPackageList, with null, so the view is
                        // answered on both outcomes.
                        view!!.showPackageList(null)
                    }
                }
            })
    }

    /**
     * Supplies the repository that every request in this presenter goes through.
     */
    override fun createModel(): PackageManagerContract {
        return ExpressCompanyRepo(context)
    }
}
