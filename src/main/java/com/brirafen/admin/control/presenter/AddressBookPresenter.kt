/*
 * Presents an address book screen: one method sends an id to be saved and clears the view's list
 * once the server reports success, and the other sends a keyword and hands the returned entries to
 * the view. Both build the request from UserGuard's base user parameters plus one extra key. Both
 * pass UserGuard's token to the AddressBookRemote model from createModel, and both show loading
 * before the call. Every callback checks isViewAttached first, so a response that arrives after
 * the view detaches is dropped.
 */
package com.brirafen.admin.control.presenter

import android.content.Context
import app.net.callback.DataCallback
import app.express.contract.AddressBookContract
import app.express.contract.AddressBookView
import app.express.contract.MessageView
import app.data.repo.AddressBookRemote
import com.brirafen.admin.db.bean.AddressBookBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.UserGuard
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter

class AddressBookPresenter(context: Context) : BasePresenter<AddressBookView, AddressBookContract>(context), MessageView<AddressBookView> {

    override fun showSuccess(id: String) {
        view.showLoading()
        val params = UserGuard.getBaseParamsHaveUserInfo(context)
        params["Id"] = id
        model.saveAddressBook(params, UserGuard.getToken(), object : DataCallback<ResponseBooleanBean> {
            override fun onSuccess(bean: ResponseBooleanBean?) {
                if (isViewAttached) {
                    view.hideLoading()
                    // A null bean or a false isExcuteResult leaves the list as it is, but loading
                    // is always hidden first.
                    if (bean != null && bean.isExcuteResult) {
                        view.clearList()
                    }
                }
            }

            override fun onError(code: Int, errorMsg: String?) {
                if (isViewAttached) {
                    view.hideLoading()
                    ToastUtils.showNotNull(context, errorMsg)
                }
            }
        })
    }

    override fun createModel(): AddressBookContract {
        return AddressBookRemote(context)
    }

    override fun showFailure(keyWord: String) {
        view.showLoading()
        val params = UserGuard.getBaseParamsHaveUserInfo(context)
        params["Keyword"] = keyWord
        model.loadAddressBook(params, UserGuard.getToken(), object : DataCallback<List<AddressBookBean>> {
            override fun onSuccess(list: List<AddressBookBean>?) {
                if (isViewAttached) {
                    view.hideLoading()
                    // The list may be null and is passed to the view unchanged.
                    view.showAddressBooks(list)
                }
            }

            override fun onError(code: Int, errorMsg: String?) {
                if (isViewAttached) {
                    view.hideLoading()
                    view.showToast(errorMsg)
                }
            }
        })
    }
}
