/*
 * Callbacks the presenter uses to deliver a page of SMS records and close the active spinner.
 */
package com.brirafen.admin.view.activity.function.privacyphone.sms

import com.brirafen.admin.db.bean.BasePageBean
import com.brirafen.admin.db.bean.privacy.SendSMSRecordInfo
import com.solbelix.framelibrary.avtivity.mvp.MvpView

interface PrivacyPhoneSMSRecordView : MvpView {

    fun stopRefreshing()

    fun showRecords(data: BasePageBean<SendSMSRecordInfo>)

}
