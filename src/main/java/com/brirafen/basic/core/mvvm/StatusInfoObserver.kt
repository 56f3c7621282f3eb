/*
 * Turns each observed StatusInfo into one call on the wrapped BasicView, chosen by matching the
 * code string.
 */
package com.brirafen.basic.core.mvvm

import androidx.lifecycle.Observer

/**
 * @Description:定义连接界面的实体
 */
class StatusInfoObserver(private val basicView: BasicView) : Observer<StatusInfo> {

    override fun onChanged(statusInfo: StatusInfo) {
        // Codes must match these literals exactly; any other code, including a misspelling, does
        // nothing.
        when (statusInfo.code) {
            "TYPE_ACTION_LOADING_VIEW" -> {
                basicView.showLoadingView()
            }
            "TYPE_ACTION_LOADED" -> {
                basicView.hideLoading()
            }
            "TYPE_ACTION_CONTENT_VIEW" -> {
                // A StatusInfo built with default arguments carries this code.
                basicView.showContentView()
            }
            "TYPE_ACTION_LOADING_DIALOG" -> {
                basicView.showLoadingDialog(statusInfo.message)
            }
            "TYPE_ACTION_MESSAGE" -> {
                // This status also ends loading, so one update can close a dialog and show its
                // message.
                basicView.hideLoading()
                basicView.showMessage(statusInfo.message)
            }
            "TYPE_BUSINESS_CODE_ERROR" -> {
                basicView.showBusinessError(statusInfo)
            }
            "TYPE_EMPTY_DATA" -> {
                basicView.showEmptyView()
            }
            "TYPE_NETWORK_ERROR" -> {//错误
                // Network and unknown errors share showErrorView; the view tells them apart only
                // through statusInfo.code.
                basicView.showErrorView(statusInfo)
            }
            "TYPE_UNKNOWN_ERROR" -> {//未知错误
                basicView.showErrorView(statusInfo)
            }
        }
    }
}
