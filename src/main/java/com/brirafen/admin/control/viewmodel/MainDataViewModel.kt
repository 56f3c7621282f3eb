/*
 * Decides whether the current account counts as authenticated: a cached flag first, then the
 * account status held by MyApplication, and only if neither settles it, a server check whose
 * answer is saved to the local user record and the application.
 */
package com.brirafen.admin.control.viewmodel

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.AuthenticationRepository
import com.brirafen.admin.db.bean.UserIsAuthenticationBean
import com.brirafen.admin.db.controller.UserInfoController
import com.brirafen.admin.db.entity.UserInfo
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

class MainDataViewModel : BaseViewModel() {

    private val mMainDataRepository: AuthenticationRepository by lazy { AuthenticationRepository() }

    /**
     * Set to true once status 1 is seen, locally or from the server; after that, every call
     * returns at once.
     */
    private var isAuthentication = false

    /**
     * 获取用户认证状态
     */
    fun getUserIsAuthentication() {
        if(isAuthentication){
            return
        }
        val userInfo: UserInfo? = MyApplication.getInstance().userInfo
        if (userInfo != null) {
            if("1" == userInfo.accountStatus){
                isAuthentication = true
                return
            }
        }
        mMainDataRepository.checkAuthentication(object : HttpCallback<UserIsAuthenticationBean>() {
            override fun onSuccess(t: UserIsAuthenticationBean) {
                // A null user drops the answer. The error callback changes nothing, so the flag
                // stays false and the next call asks the server again.
                val userInfo: UserInfo? = MyApplication.getInstance().userInfo
                if (userInfo != null) {
                    isAuthentication = t.accountStatus == 1
                    // For example, 1 is stored as "1", which the local check above then matches on
                    // later calls.
                    userInfo.accountStatus = t.accountStatus.toString() + ""
                    UserInfoController.updateUserState(userInfo)
                    MyApplication.getInstance().userInfo = userInfo
                }
            }

            override fun onError(code: Int, errorMsg: String) {

            }
        })
    }
}
