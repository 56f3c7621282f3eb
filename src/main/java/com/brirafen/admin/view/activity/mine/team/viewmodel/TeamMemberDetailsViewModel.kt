/*
 * Handles deleting and editing one existing team member and reports success through
 * operationResult. Each operation shows the loading dialog and calls the matching TeamRepository
 * method. When the server answers, it dismisses the dialog and sets operationResult to true only
 * if the response's execution flag is set. Otherwise the server's message or the error text is
 * toasted. Edits are first checked for a non-empty name and a valid mobile number before any
 * request is sent.
 */
package com.brirafen.admin.view.activity.mine.team.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.view.activity.mine.team.repository.TeamRepository
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.listener.HttpCallback

class TeamMemberDetailsViewModel : BaseViewModel() {
    private val mTeamManagementRepository: TeamRepository by lazy {
        TeamRepository()
    }

    /**
     * Both delete and update set this value, so an observer sees true without knowing which
     * operation finished. Nothing here ever sets it to false.
     */
    val operationResult = MutableLiveData<Boolean>()
    /**
     * 删除用户
     */
    fun deleteTeamMember(selectUserId: Int?) {
        // A null id returns silently, with no dialog, no toast and no request.
        if (selectUserId == null) return

        sendShowLoadingDialogMessage()
        mTeamManagementRepository.deleteTeamMember(selectUserId,
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    if (t.isExcuteResult) {
                        operationResult.value = true
                        // Only deletion toasts a success message. A successful update just sets
                        // operationResult.
                        sendShowToastMessage("删除成功")
                    } else {
                        sendShowToastMessage(t.excuteMsg)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendShowToastMessage(errorMsg)
                    sendDismissDialogMessage()
                }
            })
    }

    /**
     * 修改用户
     */
    fun updateTeamMember(
        selectUserId: Int,
        contactName: String,
        accountMobile: String,
        isAvailable: Boolean
    ) {
        // An update sends no account name or password, so only the name and mobile number are
        // checked here. isAvailable goes through as given.
        if (TextUtils.isEmpty(contactName)) {
            sendShowToastMessage("姓名不能为空！")
            return
        }
        if (!OrderValidator.isValidMobile(accountMobile)) {
            sendShowToastMessage("手机号格式不正确！")
            return
        }
        sendShowLoadingDialogMessage()
        mTeamManagementRepository.updateTeamMember(
            selectUserId,
            contactName,
            accountMobile,
            isAvailable,
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    if (t.isExcuteResult) { //操作成功
                        operationResult.value = true
                    } else {  //操作失败
                        sendShowToastMessage(t.excuteMsg)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendShowToastMessage(errorMsg)
                    sendDismissDialogMessage()
                }
            })
    }
}
