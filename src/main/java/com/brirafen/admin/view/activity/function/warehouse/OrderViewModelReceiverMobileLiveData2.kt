/*
 * Factory whose invoke returns a new, empty MutableLiveData holding lists of OCRValidData on every
 * call.
 */
package com.brirafen.admin.view.activity.function.warehouse

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.OCRValidData

internal object OrderViewModelReceiverMobileLiveData2 : Function0<MutableLiveData<List<OCRValidData>>> {
    override fun invoke(): MutableLiveData<List<OCRValidData>> =
        MutableLiveData<List<OCRValidData>>()
}
