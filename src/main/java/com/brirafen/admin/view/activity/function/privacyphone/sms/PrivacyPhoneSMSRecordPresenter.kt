/*
 * Holds the 1-based page cursor for the SMS record list and issues loads through the model. The
 * view moves the cursor with resetPage or nextPage and then calls loadPage, which sends the
 * current value. The callback hands results back to the view and rolls the cursor back on failure.
 */
package com.brirafen.admin.view.activity.function.privacyphone.sms

import android.content.Context
import com.brirafen.admin.db.bean.BasePageBean
import com.brirafen.admin.db.bean.privacy.SendSMSRecordInfo
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter

class PrivacyPhoneSMSRecordPresenter(context: Context) :
        BasePresenter<PrivacyPhoneSMSRecordView, PrivacyPhoneSMSRecordModel>(context) {

    var pageIndex = 1
        private set

    override fun createModel(): PrivacyPhoneSMSRecordModel {
        return PrivacyPhoneSMSRecordModel(context)
    }

    fun nextPage() {
        pageIndex++
    }

    fun resetPage() {
        pageIndex = 1
    }

    /**
     * showLoading defaults to false, so a caller that omits it gets no loading calls around the
     * request.
     */
    fun loadPage(createTime: String, mailNo: String? = null, showLoading: Boolean = false) {
        if (showLoading) {
            view?.showMessage("")
        }
        model?.requestRecords(createTime, pageIndex, mailNo, RecordLoadCallback(showLoading, this))
    }

    class RecordLoadCallback(
            private val showLoading: Boolean,
            private val presenter: PrivacyPhoneSMSRecordPresenter
    ) : HttpCallback<BasePageBean<SendSMSRecordInfo>>() {
        override fun onSuccess(t: BasePageBean<SendSMSRecordInfo>) {
            if (showLoading) {
                presenter.view?.hideLoading()
            }
            // showRecords runs before stopRefreshing, and both read pageIndex, which still equals
            // the page that was requested.
            presenter.view?.showRecords(t)
            presenter.view?.stopRefreshing()
        }

        /**
         * On error the list is left as it was and pageIndex is rolled back after stopRefreshing.
         */
        override fun onError(i: Int, errorMsg: String) {
            if (showLoading) {
                presenter.view?.hideLoading()
            }
            ToastUtils.showNotNull(presenter.context.applicationContext, errorMsg)
            presenter.view?.stopRefreshing()
            // For example, a failed load of page 3 leaves the cursor at 2, so the next load-more
            // asks for page 3 again; page 1 is never decremented.
            if (presenter.pageIndex > 1) {
                presenter.pageIndex--
            }
        }
    }
}
