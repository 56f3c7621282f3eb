/*
 * Factory whose invoke returns a new, empty MutableLiveData of String on every call.
 */
package com.brirafen.admin.view.activity.function.warehouse

import androidx.lifecycle.MutableLiveData

internal object OrderViewModelShowExpressCompanyReportLiveData2 : Function0<MutableLiveData<String>> {
    override fun invoke(): MutableLiveData<String> = MutableLiveData<String>()
}
