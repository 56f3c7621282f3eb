/*
 * Validates the new-member form held in editInfo and submits it. submitTeamInfo checks the fields
 * in a fixed order and stops at the first failure with a toast. Only when every check passes does
 * it show the loading dialog, encrypt the password together with the mobile number, and call
 * TeamRepository.addTeamMember. A successful response sets addResult to true; otherwise the
 * server's message is shown.
 */
package com.brirafen.admin.view.activity.mine.team.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.view.activity.mine.team.repository.TeamRepository
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.listener.HttpCallback

class TeamMemberAddViewModel : BaseViewModel() {
    private val mTeamManagementRepository: TeamRepository by lazy {
        TeamRepository()
    }

    /**
     * 用户信息操作
     */
    val editInfo: TeamMemberEditInfo by lazy {
        TeamMemberEditInfo()
    }

    /**
     * 添加是否成功
     */
    val addResult = MutableLiveData<Boolean>()

    /**
     * 提交用户信息
     */
    fun submitTeamInfo() {
        if (TextUtils.isEmpty(editInfo.contactName)) {
            sendShowToastMessage("姓名不能为空！")
            return
        }
        if (TextUtils.isEmpty(editInfo.accountName)) {
            sendShowToastMessage("账号不能为空！")
            return
        }
        // The check counts characters: "abc" is rejected and "abcd" passes.
        if (editInfo.accountName.length < 4) {
            sendShowToastMessage("账号长度不能小于4位")
            return
        }
        // There is no separate empty check for the mobile number. An empty string goes straight to
        // OrderValidator.isValidMobile.
        if (!OrderValidator.isValidMobile(editInfo.accountMobile)) {
            sendShowToastMessage("手机号格式不正确！")
            return
        }
        if (TextUtils.isEmpty(editInfo.password)) {
            sendShowToastMessage("密码不能为空！")
            return
        }
        if (editInfo.password.length < 4) {
            sendShowToastMessage("密码长度不能小于4位")
            return
        }
        // The two entries are compared as plain strings before encryption, so "1234" and "1234 "
        // count as different.
        if (editInfo.password != editInfo.passwordConfirm) {
            sendShowToastMessage("两次密码不一致！")
            return
        }

        sendShowLoadingDialogMessage()
        // The mobile number is passed to encryptPassword along with the password, so the value
        // sent depends on both. The repository sends this value as both password fields.
        val passwordDes = RequestSigner.encryptPassword(editInfo.accountMobile, editInfo.password)
        mTeamManagementRepository.addTeamMember(
            editInfo.contactName,
            editInfo.accountName,
            editInfo.accountMobile,
            passwordDes,
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    // A delivered response can still report a rejected operation. addResult is
                    // only ever set to true, never false, so a rejection shows only as a toast.
                    if (t.isExcuteResult) {
                        addResult.value = true
                    } else {
                        sendShowToastMessage(t.excuteMsg)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendShowToastMessage(errorMsg)
                    sendDismissDialogMessage()
                }
            }
        )
    }
}
