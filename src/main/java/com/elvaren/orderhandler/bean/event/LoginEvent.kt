/*
 * Event pairing a company config id with one of the status codes below.
 */
package com.elvaren.orderhandler.bean.event

/**
 * Description : LoginEvent
 */
data class LoginEvent(var companyConfigId:String,var status:Int){

    companion object{
        const val LOGGING = 1 //登录中
        const val LOGINED = 2//登录完成
        const val LOGINFAIL = -1 //登录失败
    }
}
