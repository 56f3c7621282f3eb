/*
 * Declares the screen operations that status updates drive: switching among loading, content,
 * empty and error pages, plus loading dialogs, messages and business-error handling.
 */
package com.brirafen.basic.core.mvvm

interface BasicView {
    /**
     * Description:显示内容页面
     */
    fun showContentView()

    /**
     * Description:显示内容为空的页面
     */
    fun showEmptyView()

    /**
     * Description:显示网络错误的页面
     */
    fun showErrorView(status: StatusInfo)

    /**
     * Description:业务级别的错误处理
     */
    fun showBusinessError(status: StatusInfo)

    /**
     * 显示吐司信息
     * @param message
     */
    fun showMessage(message: String)

    /**
     * 显示正在载入窗口
     */
    fun showLoadingDialog(message: String?=null)

    /**
     * 隐藏载入框
     */
    fun hideLoading()

    /**
     * Description:显示加载页面
     */
    fun showLoadingView()
}
